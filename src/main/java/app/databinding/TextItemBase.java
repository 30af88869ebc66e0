/*
 * Holds no view fields at all, only the RedPackItemViewModel variable, with one observable slot
 * reserved for the runtime to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.message.chat.RedPackItemViewModel;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextItemBinding2: the views it binds by slot and its bound variable.
 */
public abstract class TextItemBase extends ViewDataBinding {
    @Bindable
    public RedPackItemViewModel viewModel;

    protected TextItemBase(Object bindingComponent, View root) {
        // One observable slot, so only index 0 can be tracked.
        super(bindingComponent, root, 1);
    }
}
