/*
 * Keeps the single text view and the bound group message item of a tip row. A concrete subclass
 * fills them and does the text work. Two observable field slots are reserved in ViewDataBinding,
 * for ids 0 and 1.
 */
package app.databinding;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import app.binding.MessageBindingAdapters2;
import app.message.RedPackSystemMessageBody;
import app.message.chat.GroupMessageItem;
import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageExtra;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MessageTipBinding: the views it binds by slot and its bound variable.
 */
public abstract class BaseMessageTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    public GroupMessageItem viewModel;

    /**
     * The view must be passed already found in the layout; this constructor only stores it.
     */
    protected BaseMessageTipBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 2);
        this.textView = textView;
    }
}
