/*
 * Holds four final references for a tabbed screen: a root, a frame container, a custom
 * BottomTabSelector and a ViewPager. Nothing here connects the selector to the pager, so a caller
 * must link tab selection and page changes itself.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.valtavo.freelivetalkdatingapp.ui.views.BottomTabSelector;

public final class MainTabsBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomTabSelector bottomTabs;

  @NonNull
  public final ViewPager pager;

  public MainTabsBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout container,
      @NonNull BottomTabSelector bottomTabs, @NonNull ViewPager pager) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.bottomTabs = bottomTabs;
    this.pager = pager;
  }
}
