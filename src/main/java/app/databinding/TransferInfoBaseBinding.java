package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.vm.UserTransferViewModel;

/**
 * Base of the transfer-details screen binding: the friend's avatar and name, the amount, status,
 * comment and the toolbar. Four observable field slots (the view model's observed fields).
 */
public abstract class TransferInfoBaseBinding extends ViewDataBinding {

    /**
     * Stays null until a UserTransferViewModel is set on the binding.
     */
    @Bindable
    public UserTransferViewModel mViewModel;

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Four TextViews follow the avatar in the order comment, amount, name, status. They share a
     * type, so a reordered call compiles but shows each value in the wrong place.
     */
    public TransferInfoBaseBinding(Object bindingComponent, View root, ImageView avatarImage,
            TextView commentText, TextView amountText, TextView nameText, TextView statusText,
            Toolbar toolbar) {
        super(bindingComponent, root, 4);
        this.avatarImage = avatarImage;
        this.commentText = commentText;
        this.amountText = amountText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }
}
