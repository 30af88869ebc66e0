/*
 * Holds the toolbar, the tab indicator and the ViewPager2 of a tabbed screen header. No bindable
 * variable is declared, so the class only gives typed access to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public TabHeaderBinding(Object _bindingComponent, View _root,
      Toolbar toolbar, MagicIndicator magicIndicator, ViewPager2 viewPager) {
    // No observer slots are reserved, because nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
