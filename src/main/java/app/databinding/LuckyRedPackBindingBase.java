/*
 * Abstract base for a red-pack form binding. It keeps the amount, count and message inputs, a tip
 * text and a title view, and exposes a LuckyRedPackViewModel as its bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.LuckyRedPackViewModel;
import com.selmetix.kit.ui.widget.WindNoPaddingTextView;

public abstract class LuckyRedPackBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText amountInput;
    @NonNull
    public final android.widget.EditText countInput;
    @NonNull
    public final com.selmetix.kit.ui.widget.WindNoPaddingTextView titleView;
    @NonNull
    public final android.widget.EditText messageInput;
    @NonNull
    public final android.widget.TextView tipView;
    @Bindable
    public com.lanbevan.user.vm.LuckyRedPackViewModel viewModel;

    /**
     * Views arrive in a different order from the field declarations, and the binding component
     * comes last. Each argument is stored in the field of the same name, and six observable slots
     * are reserved for the concrete binding.
     */
    public LuckyRedPackBindingBase(View root
        , EditText amountInput
        , EditText countInput
        , EditText messageInput
        , TextView tipView
        , WindNoPaddingTextView titleView
        , Object bindingComponent
    ) {
        super(bindingComponent, root, 6);
        this.amountInput = amountInput;
        this.countInput = countInput;
        this.titleView = titleView;
        this.messageInput = messageInput;
        this.tipView = tipView;
    }
}
