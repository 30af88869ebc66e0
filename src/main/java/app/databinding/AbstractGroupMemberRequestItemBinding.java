package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.group.action.JoinRequestItem;

/**
 * Base binding for one join-request row. The avatar and rejectButton views are supplied by the concrete
 * subclass.
 */
public abstract class AbstractGroupMemberRequestItemBinding extends ViewDataBinding{
    @NonNull
    public final TextView rejectButton;
    @NonNull
    public final ImageView avatar;

    @Bindable
    public JoinRequestItem item;

    public AbstractGroupMemberRequestItemBinding(View view, ImageView imageView, TextView textView, Object obj) {
        // Reserves two observable-field slots for subclass registrations.
        super(obj, view, 2);
        this.rejectButton = textView;
        this.avatar = imageView;
    }
}
