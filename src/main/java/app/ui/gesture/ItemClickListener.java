/*
 * Callback contract that passes a clicked view and its position to the implementer.
 */
package app.ui.gesture;

import android.view.View;

/**
 * receives click items
 * */
public interface ItemClickListener {
    public void onItemClick(View view, int position);
}
