/*
 * Abstract data binding holding a message RecyclerView and a bindable MessageCustomViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.MessageCustomViewModel;

public abstract class MessageCustomBinding extends ViewDataBinding {

    @Bindable
    public MessageCustomViewModel viewModel;

    @NonNull
    public final RecyclerView messageList;

    public MessageCustomBinding(Object _bindingComponent, View _root, RecyclerView messageList) {
        // Passes 1 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 1);
        this.messageList = messageList;
    }
}
