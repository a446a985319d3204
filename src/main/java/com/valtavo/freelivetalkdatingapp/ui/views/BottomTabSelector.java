package com.valtavo.freelivetalkdatingapp.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import c.d.b.c.i0.b_2;
import c.d.f.ImageLoader;

import com.valtavo.freelivetalkdatingapp.R;

import java.util.Objects;

/**
 * Tab strip bound to a ViewPager; each tab's custom view is an ImageView whose background swaps
 * between a normal and a pressed drawable.
 */
public class BottomTabSelector extends b_2 implements b_2.d_2 {
    /**
     * Indexed by tab position, so both arrays need at least getTabCount() entries, in page order,
     * or the selection loop throws ArrayIndexOutOfBoundsException.
     */
    public int[] tabIconIds = new int[]{
            R.drawable.selector_meet,
            R.drawable.selector_nearby,
            R.drawable.selector_hot,
            R.drawable.selector_chat,
            R.drawable.selector_profile
    };

    public int[] tabPressedIds = new int[]{
            R.drawable.btn_meet_press,
            R.drawable.btn_nearby_press,
            R.drawable.btn_hot_press,
            R.drawable.btn_chat_press,
            R.drawable.btn_profile_press
    };

    public ViewPager viewPager;
    public Context context;

    public BottomTabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setPadding(0, 0, 0, 0);
    }

    /**
     * Needs viewPager set by setupTabs first. All tabs are reset before the chosen one is pressed,
     * so exactly one tab shows the pressed drawable.
     */
    private void setSelectedTabItem(b_2.g_2 tab) {
        int position = tab.d;

        viewPager.setCurrentItem(position);

        // The background swap runs later on this thread's looper, not within this call.
        new Handler().post(() -> {
            for (int i = 0; i < getTabCount(); i += 1) {
                Objects.requireNonNull(Objects.requireNonNull(b(i)).e).setBackgroundResource(tabIconIds[i]);
            }

            Objects.requireNonNull(Objects.requireNonNull(b(position)).e).setBackgroundResource(tabPressedIds[position]);
        });
    }

    /**
     * currentTab must be a valid tab index, otherwise requireNonNull throws. parent only supplies
     * layout params, because the inflated view is not attached.
     */
    public void setupTabs(ViewPager viewPager, ViewGroup parent, int currentTab) {
        this.viewPager = viewPager;

        // Tabs are read after this call, so the loop below covers every tab it creates.
        setupWithViewPager(viewPager);
        // register this view as a tab selection listener only once
        if (!F.contains(this)) {
            F.add(this);
        }

        for (int i = 0; i < getTabCount(); i += 1) {
            ViewHolder tabLayoutHolder = ViewHolder.inflate(LayoutInflater.from(context), R.layout.layout_tab, parent, false);
            ImageLoader.load(context, tabLayoutHolder.ivTabIcon, 216, 160);

            b_2.g_2 tab = Objects.requireNonNull(b(i));
            tab.e = tabLayoutHolder.root;
            tab.a();
        }

        setSelectedTabItem(Objects.requireNonNull(b(currentTab)));
    }

    @Override
    public void c(b_2.g_2 tab) {
        setSelectedTabItem(tab);
    }

    @Override
    public void a(b_2.g_2 tab) {

    }

    @Override
    public void b(b_2.g_2 tab) {

    }

    /**
     * The layout root must itself be an ImageView containing iv_tab_icon, or construction throws.
     */
    static class ViewHolder {
        ImageView root;
        ImageView ivTabIcon;

        static ViewHolder inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean shouldAttachToParentImmediately) {
            View view = inflater.inflate(layout, parent, shouldAttachToParentImmediately);
            return new ViewHolder(view);
        }

        ViewHolder(View view) {
            ImageView icon = (ImageView) view.findViewById(R.id.iv_tab_icon);
            if (icon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("ivTabIcon"));
            }
            ivTabIcon = icon;
            root = (ImageView) view;
        }
    }
}
