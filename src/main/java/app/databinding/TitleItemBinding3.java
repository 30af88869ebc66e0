/*
 * Abstract data-binding base for a row holding an icon and a title, plus a bindable
 * SearchMoreItemViewModel; the super call reserves two observable slots and subclasses do the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchMoreItemViewModel;

public abstract class TitleItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  public SearchMoreItemViewModel mViewModel;

  public TitleItemBinding3(Object _bindingComponent, View _root,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, 2);
    this.icon = icon;
    this.title = title;
  }
}
