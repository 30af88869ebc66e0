/*
 * Holds the views of a red-pack form (name and remark inputs, amount view, toolbar and submit
 * text) and a bindable UserRedPackViewModel. Subclasses locate each view and pass it to the
 * constructor, where the two EditText parameters must stay in name-then-remark order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserRedPackViewModel;

public abstract class UserRedPackBinding3 extends ViewDataBinding {

        // views
        @NonNull
    public final android.widget.EditText nameInput;
        @NonNull
    public final android.widget.EditText remarkInput;
        @NonNull
    public final com.selmetix.kit.ui.widget.WindNoPaddingTextView amountView;
        @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
        @NonNull
    public final android.widget.TextView submitView;
        @Bindable
      public UserRedPackViewModel mViewModel;

        public UserRedPackBinding3(Object _bindingComponent,  View _root
        ,android.widget.EditText nameInput
        ,android.widget.EditText remarkInput
        ,com.selmetix.kit.ui.widget.WindNoPaddingTextView amountView
        ,androidx.appcompat.widget.Toolbar toolbar
        ,android.widget.TextView submitView
        ) {
            // Three observable slots, local field ids 0 to 2, for subclasses to register through
            // updateRegistration.
            super(_bindingComponent, _root, 3);
                this.nameInput = nameInput;
                this.remarkInput = remarkInput;
                this.amountView = amountView;
                this.toolbar = toolbar;
                this.submitView = submitView;
          }
}
