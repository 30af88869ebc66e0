/*
 * Holds the bottom navigation bar, the container and the pager of a tabbed main screen. No
 * bindable variable is declared, so the class only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selmetix.kit.ui.widget.WindNoScrollViewPager;

public abstract class MainTabBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WindNoScrollViewPager viewPager;

  public MainTabBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, LinearLayout container,
      WindNoScrollViewPager viewPager) {
    // Zero observer slots are reserved, because nothing on this layout is observed.
    super(_bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.viewPager = viewPager;
  }
}
