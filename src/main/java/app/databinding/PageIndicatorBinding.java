/*
 * Abstract binding that holds a ViewPager and a PageIndicatorView and has no bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class PageIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PageIndicatorView pageIndicator;

  public PageIndicatorBinding(Object _bindingComponent, View _root,
      ViewPager viewPager, PageIndicatorView pageIndicator) {
    // Tracks zero observable fields, since there is no view model to observe.
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
  }
}
