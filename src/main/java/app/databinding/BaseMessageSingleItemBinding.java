/*
 * Stores the three views and the bound mass-message item view model of a single message row, ready
 * for a concrete subclass to fill. The subclass finds the views and passes them in. This base
 * keeps them in final fields and reserves four observable field slots in ViewDataBinding. Those
 * slots are indexed 0 to 3 by the subclass's registrations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.ItemClickListener;
import app.message.chat.MassMessageClickListener;
import app.message.chat.MassMessageItemViewModel;
import app.message.chat.MessageLongClickListener;
import app.resources.R;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MessageSingleItemBinding: the views it binds by slot and its bound variable.
 */
public abstract class BaseMessageSingleItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @Bindable
    public MassMessageItemViewModel viewModel;

    /**
     * Unlike the multi-item base, this one takes the binding component first and root second. The
     * view arguments follow the field order.
     */
    protected BaseMessageSingleItemBinding(Object bindingComponent, View root, LinearLayout container, ImageView icon, TextView titleText) {
        // Four observable local field slots are reserved, so slot ids used by the subclass must
        // fall within 0 to 3.
        super(bindingComponent, root, 4);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
    }
}
