package app.ui.listener;

import c.d.b.b.a.p;

import com.valtavo.freelivetalkdatingapp.ui.activity.MainActivity;

public class MainAdClosedListener extends p.a_2 {

    public final MainActivity activity;

    public MainAdClosedListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: triggering this listener changes nothing in MainActivity.
     */
    @Override
    public void a() {
    }
}
