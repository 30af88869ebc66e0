/*
 * Declares the views of an avatar-picking screen, an avatar list, a confirm button and a toolbar,
 * plus a bindable view model, for a concrete binding to extend. It keeps the view references that
 * the subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.wind.vm.RegisterSelectAvatarViewModel;

public abstract class RegisterSelectAvatarBinding extends ViewDataBinding {

    @Bindable 
    public RegisterSelectAvatarViewModel viewModel;

    @NonNull
    public final RecyclerView avatarList;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final Toolbar toolbar;
  
    public RegisterSelectAvatarBinding(Object _bindingComponent, View _root, RecyclerView avatarList, AppCompatButton confirmButton, Toolbar toolbar) {
        // The 2 is the number of local ids under which the subclass may register observables.
        super(_bindingComponent, _root, 2);
        this.avatarList = avatarList;
        this.confirmButton = confirmButton;
        this.toolbar = toolbar;
      }
}
