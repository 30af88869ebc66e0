/*
 * Holds a bindable CreateGroupViewModel and a submit text and toolbar for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.group.vm.CreateGroupViewModel;

/**
 * 创建群聊
 */
public abstract class  CreateGroupBinding extends ViewDataBinding {

    @Bindable
    public CreateGroupViewModel viewModel;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final Toolbar toolbar;

    public CreateGroupBinding(Object bindingComponent, View root, TextView submitText, Toolbar toolbar) {
        // The last argument reserves room for one observable registration.
        super(bindingComponent, root, 1);
        this.submitText = submitText;
        this.toolbar = toolbar;
    }
}
