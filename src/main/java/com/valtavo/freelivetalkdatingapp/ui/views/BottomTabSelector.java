/*
 * Bottom tab bar tied to a ViewPager that gives each tab an inflated image view and swaps its
 * background between a normal and a pressed drawable. setupTabs must run first: it stores the
 * pager, creates one tab per page, installs the custom views and selects the starting tab. Later
 * selections go through onTabSelected, which moves the pager and then, in a posted task, resets
 * every tab's background and marks the chosen one pressed.
 */
package com.valtavo.freelivetalkdatingapp.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import app.util.ImageLoader;

import com.valtavo.freelivetalkdatingapp.R;

import java.util.Objects;

public class BottomTabSelector extends TabLayout implements TabLayout.OnTabSelectedListener {
    /**
     * Indexed by tab position, so the bar must have at most five tabs or the background loops go
     * out of bounds.
     */
    public int[] tabIconIds = new int[]{
            R.drawable.selector_meet,
            R.drawable.selector_nearby,
            R.drawable.selector_hot,
            R.drawable.selector_chat,
            R.drawable.selector_profile
    };

    /**
     * Pressed backgrounds, matched index by index with tabIconIds.
     */
    public int[] tabPressedIds = new int[]{
            R.drawable.btn_meet_press,
            R.drawable.btn_nearby_press,
            R.drawable.btn_hot_press,
            R.drawable.btn_chat_press,
            R.drawable.btn_profile_press
    };

    /**
     * Set only in setupTabs; any selection before that call has no pager to move.
     */
    public ViewPager viewPager;
    public Context context;

    public BottomTabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setPadding(0, 0, 0, 0);
    }

    private void setSelectedTabItem(TabLayout.Tab tab) {
        int position = tab.getPosition();

        viewPager.setCurrentItem(position);

        // Handler() uses the calling thread's looper, so the background update runs after the
        // current message finishes. All tabs are reset first, then the selected one is set
        // pressed; for position 2, tabs 0 to 4 get their normal drawable and tab 2 then gets
        // btn_hot_press.
        new Handler().post(() -> {
            for (int i = 0; i < getTabCount(); i += 1) {
                Objects.requireNonNull(Objects.requireNonNull(getTabAt(i)).getCustomView()).setBackgroundResource(tabIconIds[i]);
            }

            Objects.requireNonNull(Objects.requireNonNull(getTabAt(position)).getCustomView()).setBackgroundResource(tabPressedIds[position]);
        });
    }

    public void setupTabs(ViewPager viewPager, ViewGroup parent, int currentTab) {
        this.viewPager = viewPager;

        // Creates one tab per adapter page, which fixes the count the loop below uses.
        setupWithViewPager(viewPager);
        // register this view as a tab selection listener only once
        addOnTabSelectedListener(this);

        for (int i = 0; i < getTabCount(); i += 1) {
            ViewHolder tabLayoutHolder = ViewHolder.inflate(LayoutInflater.from(context), R.layout.layout_tab, parent, false);
            ImageLoader.resize(context, tabLayoutHolder.ivTabIcon, 216, 160);

            TabLayout.Tab tab = Objects.requireNonNull(getTabAt(i));
            tab.setCustomView(tabLayoutHolder.root);
        }

        // currentTab must be a valid tab index, or requireNonNull throws.
        setSelectedTabItem(Objects.requireNonNull(getTabAt(currentTab)));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setSelectedTabItem(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The inflated layout's root must itself be an ImageView, or the cast throws
     * ClassCastException.
     */
    static class ViewHolder {
        ImageView root;
        ImageView ivTabIcon;

        static ViewHolder inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean shouldAttachToParentImmediately) {
            View view = inflater.inflate(layout, parent, shouldAttachToParentImmediately);
            return new ViewHolder(view);
        }

        ViewHolder(View view) {
            ImageView icon = view.findViewById(R.id.iv_tab_icon);
            if (icon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("ivTabIcon"));
            }
            ivTabIcon = icon;
            root = (ImageView) view;
        }
    }
}
