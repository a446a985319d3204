/*
 * Supplies the five fragments of a tabbed pager, creating a new fragment for each position the
 * pager asks for.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.profile.ChatFragment;
import app.profile.MeetFragment;
import app.profile.NearByFragment;
import app.profile.ProfileFragment;
import app.profile.TopPicksFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * The pages in BottomTabSelector's icon order: meet, nearby, hot, chat, profile.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MeetFragment();
            case 1:
                return new NearByFragment();
            case 2:
                return new TopPicksFragment();
            case 3:
                return new ChatFragment();
            // Position 4, and any other value, gives the profile page.
            default:
                return new ProfileFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay at five so the pager reaches the default branch at position 4 and goes no
        // further.
        return 5;
    }
}
