/*
 * Abstract binding with no views of its own, only a bindable emotion item view model and one
 * locally observed field declared to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.EmotionItem;

public abstract class SimpleViewBinding extends ViewDataBinding {

    @Bindable
    public EmotionItem viewModel;

    public SimpleViewBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 1);
    }
}
