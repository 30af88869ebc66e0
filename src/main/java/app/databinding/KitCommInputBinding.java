/*
 * Abstract data-binding base exposing a bindable KitCommInputViewModel and final references to an
 * AppCompatEditText and a Toolbar, which the constructor stores after ViewDataBinding is set up
 * with four observable-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selmetix.kit.vm.KitCommInputViewModel;

public abstract class KitCommInputBinding extends ViewDataBinding {

    @Bindable
    public KitCommInputViewModel viewModel;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final Toolbar toolbar;

    public KitCommInputBinding(Object _bindingComponent, View _root, AppCompatEditText inputEdit, Toolbar toolbar) {
        super(_bindingComponent, _root, 4);

        this.inputEdit = inputEdit;
        this.toolbar = toolbar;
    }
}
