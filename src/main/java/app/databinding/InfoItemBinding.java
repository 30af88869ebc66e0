/*
 * Holds the avatar, badge, title and subtitle views, the root layout, and a bindable
 * ChatRoomItemViewModel; the constructor only stores the views a subclass maps and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatRoomItemViewModel;

import com.selmetix.kit.ui.widget.WindNoPaddingTextView;

public abstract class InfoItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final WindNoPaddingTextView subtitleText;

    @NonNull
    public final WindNoPaddingTextView titleText;

    @Bindable
    public ChatRoomItemViewModel viewModel;

    public InfoItemBinding(Object _bindingComponent, View _root, ImageView avatarView, ConstraintLayout rootLayout, WindNoPaddingTextView titleText, WindNoPaddingTextView subtitleText, TextView badgeText) {
        // The third argument, 1, is the number of observable registration slots a subclass may
        // use.
        super(_bindingComponent, _root, 1);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
    }

}
