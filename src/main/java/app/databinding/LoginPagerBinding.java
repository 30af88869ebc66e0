/*
 * Abstract data-binding base for a layout with a logo, a ViewPager2 pager, two tab labels, a back
 * icon and a toolbar inside a RelativeLayout. It only keeps those seven views and a @Bindable
 * LoginViewModel slot that starts null, with no wiring between the tabs and the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.wind.vm.LoginViewModel;

public abstract class LoginPagerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Toolbar toolbar;

  // variables
  @Bindable
  public LoginViewModel viewModel;

  public LoginPagerBinding(Object _bindingComponent, View _root,ImageView logo,
      RelativeLayout container, ViewPager2 pager, TextView tabOne, TextView tabTwo,
      ImageView backIcon, Toolbar toolbar) {
    // One observable slot is reserved in the base class. The arguments follow the field order, so
    // swapping two views of the same type, such as tabOne and tabTwo, would still compile.
    super(_bindingComponent, _root, 1);
    this.logo = logo;
    this.container = container;
    this.pager = pager;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
  }
}
