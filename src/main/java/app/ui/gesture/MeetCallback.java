package app.ui.gesture;

/**
 * The Meet tab, as MainActivity keeps it in tabController.
 */
public interface MeetCallback {
}
