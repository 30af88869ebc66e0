/*
 * Abstract data-binding base exposing a bindable GroupAnnouncementViewModel and final references
 * to a WindCheckBox, an AppCompatEditText and a Toolbar. The constructor stores these views after
 * passing the binding component and root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.group.vm.GroupAnnouncementViewModel;
import com.selmetix.kit.ui.widget.WindCheckBox;

public abstract class GroupAnnouncementBinding extends ViewDataBinding {

    @Bindable
    public GroupAnnouncementViewModel viewModel;
    @NonNull
    public final WindCheckBox agreeCheckBox;
    @NonNull
    public final AppCompatEditText announcementEdit;
    @NonNull
    public final Toolbar toolbar;

    public GroupAnnouncementBinding(Object _bindingComponent, View _root, WindCheckBox agreeCheckBox, AppCompatEditText announcementEdit, Toolbar toolbar) {
        // Reserves four observable-field slots in ViewDataBinding for this binding.
        super(_bindingComponent, _root, 4);

        this.agreeCheckBox = agreeCheckBox;
        this.announcementEdit = announcementEdit;
        this.toolbar = toolbar;
    }
}
