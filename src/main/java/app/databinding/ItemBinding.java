/*
 * Base binding whose only state is a bindable RedPackItemViewModel2 item, with two observable
 * listener slots reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.RedPackItemViewModel2;

public abstract class ItemBinding extends ViewDataBinding {
    @Bindable
    public RedPackItemViewModel2 item;

    public ItemBinding(Object obj, View view) {
        super(obj, view, 2);
    }
}
