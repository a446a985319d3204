package app.ui.listener;

import c.d.b.b.a.p;

import com.valtavo.freelivetalkdatingapp.ui.activity.VALTAVO_WaitingActivity;

public class WaitingAdClosedListener extends p.a_2 {

    public final VALTAVO_WaitingActivity activity;

    public WaitingAdClosedListener(final VALTAVO_WaitingActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: triggering this listener changes nothing in VALTAVO_WaitingActivity.
     */
    @Override
    public void a() {
    }
}
