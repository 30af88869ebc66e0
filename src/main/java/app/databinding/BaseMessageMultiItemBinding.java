/*
 * Stores the views and the bound message item of a multi-select message row, for a concrete
 * subclass to fill. The subclass finds the views and hands them to the constructor, which stores
 * them once in final fields. The class also reserves six observable field slots in
 * ViewDataBinding. The subclass's own registrations must use slot ids 0 to 5.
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
import app.message.chat.GroupMessageItem;
import app.resources.R;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MessageMultiItemBinding: the views it binds by slot and its bound variable.
 */
public abstract class BaseMessageMultiItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MessageMultiCheckBox selectCheckBox;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @Bindable
    public GroupMessageItem viewModel;

    /**
     * The parameter order differs from the field order: root comes first, the binding component
     * last, and avatar comes before contentLayout. Callers must pass arguments in this declared
     * order.
     */
    protected BaseMessageMultiItemBinding(View root, ImageView icon, ImageView avatar, LinearLayout contentLayout, TextView nameText, MessageMultiCheckBox selectCheckBox, Object bindingComponent) {
        // The 6 is the number of observable local field slots ViewDataBinding allocates for this
        // binding. Registrations made by the subclass must use slot ids from 0 to 5.
        super(bindingComponent, root, 6);
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.selectCheckBox = selectCheckBox;
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
