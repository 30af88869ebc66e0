/*
 * Abstract binding base that holds a toolbar and a bindable UserProfileSettingViewModel slot for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserProfileSettingViewModel;

public abstract class UserProfileSettingBinding2 extends ViewDataBinding {
    @Bindable
    public UserProfileSettingViewModel viewModel;
    @NonNull
    public final Toolbar toolbar;

    public UserProfileSettingBinding2(Object obj, View view, Toolbar toolbar) {
        // Reserves one observable slot for subclass registrations.
        super(obj, view, 1);
        this.toolbar = toolbar;
    }
}
