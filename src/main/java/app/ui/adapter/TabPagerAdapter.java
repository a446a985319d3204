package app.ui.adapter;

import b.m.a.j;
import b.m.a.r;

public class TabPagerAdapter extends r {
    /**
     * Adds nothing; fm and behavior go straight to the superclass constructor.
     */
    public TabPagerAdapter(j fm, int behavior) {
        super(fm, behavior);
    }
}
