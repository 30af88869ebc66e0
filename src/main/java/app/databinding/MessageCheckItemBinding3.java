/*
 * Holds the views of a selectable chat item (avatar, multi-check box, icon and name) and a
 * bindable ChatItemPresenter; subclasses pass the views in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

public abstract class MessageCheckItemBinding3 extends ViewDataBinding {

        // views
        @NonNull
    public final android.widget.ImageView avatarView;
        @NonNull
    public final com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox;
        @NonNull
    public final android.widget.ImageView iconView;
        @NonNull
    public final android.widget.TextView nameView;
        @Bindable
      public ChatItemPresenter mItem;

        public MessageCheckItemBinding3(Object _bindingComponent,  View _root
        ,android.widget.ImageView avatarView
        ,com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox
        ,android.widget.ImageView iconView
        ,android.widget.TextView nameView
        ) {
            // Five observable slots are reserved, local field ids 0 to 4.
            super(_bindingComponent, _root, 5);
                this.avatarView = avatarView;
                this.checkBox = checkBox;
                this.iconView = iconView;
                this.nameView = nameView;
          }
}
