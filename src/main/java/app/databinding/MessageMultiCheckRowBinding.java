/*
 * Holds the views of a selectable group message row (multi-check box, avatar, name, content layout
 * and time) and a bindable GroupMessageItem for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class MessageMultiCheckRowBinding extends ViewDataBinding {

        // views
        @NonNull
    public final com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox;
        @NonNull
    public final android.widget.ImageView avatarView;
        @NonNull
    public final android.widget.TextView nameView;
        @NonNull
    public final android.widget.LinearLayout contentLayout;
        @NonNull
    public final android.widget.TextView timeView;
        @Bindable
      public GroupMessageItem mItem;

        /**
         * The root comes first and the binding component last, and the views come in a different
         * order from the fields; the two TextView parameters must not be swapped.
         */
        public MessageMultiCheckRowBinding(View _root
        ,android.widget.ImageView avatarView 
        ,android.widget.LinearLayout  contentLayout
        ,android.widget.TextView  nameView
        ,android.widget.TextView timeView
        ,com.lanbevan.message.ui.widget.MessageMultiCheckBox checkBox
        ,Object _bindingComponent
        ) {
            // Six observable slots, local field ids 0 to 5.
            super(_bindingComponent, _root, 6);
                this.checkBox = checkBox;
                this.avatarView = avatarView;
                this.nameView = nameView;
                this.contentLayout = contentLayout;
                this.timeView = timeView;
          }
}
