/*
 * Holds the views of a card-style selectable chat item (multi-check box, avatar, name, time and
 * card) and a bindable ChatItemPresenter for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

public abstract class MessageCheckCardBinding extends ViewDataBinding {

        // views
        @NonNull
    public final com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox;
        @NonNull
    public final android.widget.ImageView avatarView;
        @NonNull
    public final android.widget.TextView nameView;
        @NonNull
    public final android.widget.TextView timeView;
        @NonNull
    public final androidx.cardview.widget.CardView  cardView;
        @Bindable
      public ChatItemPresenter mItem;

        /**
         * The root comes first and the binding component last, and the views are listed in a
         * different order from the fields; callers must match this order, since several parameters
         * share a type.
         */
        public MessageCheckCardBinding(View _root
        ,android.widget.ImageView avatarView 
        ,android.widget.TextView  nameView
        ,android.widget.TextView  timeView
        ,androidx.cardview.widget.CardView cardView
        ,com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox
        ,Object _bindingComponent
        ) {
            // Five observable slots, local field ids 0 to 4.
            super(_bindingComponent, _root, 5);
                this.checkBox = checkBox;
                this.avatarView = avatarView;
                this.nameView = nameView;
                this.timeView = timeView;
                this.cardView = cardView;
          }
}
