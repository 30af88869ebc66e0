/*
 * Abstract data binding holding a toolbar and a bindable KitFileViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.vm.KitFileViewModel;

public abstract class KitFileBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public KitFileViewModel viewModel;

    public KitFileBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
        // Passes 5 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 5);
        this.toolbar = toolbar;
    }


}
