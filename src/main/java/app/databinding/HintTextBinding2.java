/*
 * Holds a single hint TextView and a bindable ChatItemPresenter for a concrete binding to fill;
 * the 2 passed to ViewDataBinding reserves two observable local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

public abstract class HintTextBinding2 extends ViewDataBinding {
    @Bindable
    public ChatItemPresenter mItem;
    @NonNull
    public final TextView hintView;

    public HintTextBinding2(Object _bindingComponent, View _root,
                               TextView hintView) {
        super(_bindingComponent, _root, 2);
        this.hintView = hintView;
    }
}
