/*
 * Maps swipes on the detail screen onto the activity's image selector: a left swipe shifts it with
 * 2 and a right swipe with 1.
 */
package app.ui.listener;

import android.content.Context;

import app.ui.gesture.SwipeTouchListener;

import com.valtavo.freelivetalkdatingapp.ui.activity.DetailedViewActivity;

/**
 * Swiping actions
 * */
public class DetailedViewSwipeListener extends SwipeTouchListener {

    public final DetailedViewActivity activity;

    /**
     * The context goes to the parent's GestureDetector, and the activity is kept for the swipe
     * handlers.
     */
    public DetailedViewSwipeListener(final DetailedViewActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSwipeLeft() {
        activity.binding.imageSelector.shift(2);
    }

    @Override
    public void onSwipeRight() {
        activity.binding.imageSelector.shift(1);
    }
}
