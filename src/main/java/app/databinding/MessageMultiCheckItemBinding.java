/*
 * Holds the views of a selectable group message item (content layout, multi-check box, avatar and
 * name) and a bindable GroupMessageItem for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class MessageMultiCheckItemBinding extends ViewDataBinding {

        // views
        @NonNull
    public final android.widget.LinearLayout contentLayout;
        @NonNull
    public final com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox;
        @NonNull
    public final android.widget.ImageView avatarView;
        @NonNull
    public final android.widget.TextView nameView;
        @Bindable
      public GroupMessageItem mItem;

        public MessageMultiCheckItemBinding(Object _bindingComponent,  View _root
        ,android.widget.LinearLayout contentLayout
        ,com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox
        ,android.widget.ImageView avatarView
        ,android.widget.TextView nameView
        ) {
            // Five observable slots, local field ids 0 to 4.
            super(_bindingComponent, _root, 5);
                this.contentLayout = contentLayout;
                this.checkBox = checkBox;
                this.avatarView = avatarView;
                this.nameView = nameView;
          }
}
