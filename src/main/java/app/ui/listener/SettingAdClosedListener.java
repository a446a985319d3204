package app.ui.listener;

import c.d.b.b.a.p;

import com.valtavo.freelivetalkdatingapp.ui.activity.Setting_Acrivity;

public class SettingAdClosedListener extends p.a_2 {

    public final Setting_Acrivity activity;

    public SettingAdClosedListener(final Setting_Acrivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: triggering this listener changes nothing in Setting_Acrivity.
     */
    @Override
    public void a() {
    }
}
