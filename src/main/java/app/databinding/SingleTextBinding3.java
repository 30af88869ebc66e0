/*
 * Holds a single TextView and a bindable MassMessageItemViewModel; subclasses supply the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class SingleTextBinding3 extends ViewDataBinding {

        // views
        @NonNull
    public final android.widget.TextView textView;
        @Bindable
      public MassMessageItemViewModel mViewModel;

        public SingleTextBinding3(Object _bindingComponent,  View _root
        ,android.widget.TextView textView
        ) {
            // Two observable slots, local field ids 0 and 1.
            super(_bindingComponent, _root, 2);
                this.textView = textView;
          }
}
