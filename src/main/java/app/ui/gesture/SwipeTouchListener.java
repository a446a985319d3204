/*
 * Turns raw touch events on a view into left or right swipe callbacks. onTouch feeds every event
 * to a GestureDetector, whose inner fling listener compares the gesture's start and end points and
 * then calls onSwipeLeft or onSwipeRight, which subclasses override.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * recognizes swiping for views
 * */
public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(final Context context) {
        gestureDetector = new GestureDetector(context, new FlingGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the detector tracking the gesture, so it can report
            // onFling later.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffYAxis = e2.getY() - e1.getY();
                float diffXAxis = e2.getX() - e1.getX();
                // The larger axis wins: a fling from (0,0) to (150,40) counts as horizontal, 150
                // passes the distance threshold of 100, and with velocityX above 100 the positive
                // difference calls onSwipeRight.
                if (Math.abs(diffXAxis) > Math.abs(diffYAxis)) {
                    if (Math.abs(diffXAxis) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffXAxis > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffYAxis) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Vertical flings are consumed without an action.
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
