/*
 * Abstract binding base for a settings screen, keeping the toolbar view and a bindable
 * CommSettingViewModel; the super call reserves six local fields for observable registrations.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.CommSettingViewModel;

public abstract class SettingBaseBinding extends ViewDataBinding{

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public CommSettingViewModel mViewModel;

    public SettingBaseBinding(Object obj, View view, Toolbar toolbar) {
        super(obj, view, 6);
        this.toolbar = toolbar;
    }

}
