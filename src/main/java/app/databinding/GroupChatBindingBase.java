/*
 * Stores every view reference and the view model of the group chat screen for a concrete subclass,
 * which binds six observables. The constructor keeps each view in a final field once. It also
 * copies three of them into extra alias fields, so code using either name gets the same object.
 * Because the aliases are assigned from the same arguments, they can never point at different
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.message.vm.GMessageViewModel;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;

/**
 * Base binding of the group chat screen (message_group_activity): the message list, the input bar
 * with its panel buttons, the extra panel and the toolbar. Some views are read under two names
 * (messageEdit / inputEditText / messageInput, messageRecyclerView / recyclerView,
 * inputActionView / sendIcon).
 */
public abstract class GroupChatBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final ImageView emotionIcon;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final ImageView galleryIcon;
    /**
     * This is a LinearLayout and separate from extraLayout below, so the two names refer to
     * different views.
     */
    @NonNull
    public final LinearLayout messageExtraLayout;
    @NonNull
    public final ImageView inputActionView;
    /**
     * This view has no alias. sendIcon points at inputActionView, not at this one.
     */
    @NonNull
    public final ImageView secondInputActionView;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    public final AppCompatEditText messageEdit;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final KitMessageExtraFrameLayout extraLayout;
    @NonNull
    public final RecyclerView messageRecyclerView;
    @NonNull
    public final Toolbar toolbar;

    public final AppCompatEditText inputEditText;
    public final AppCompatEditText messageInput;
    public final RecyclerView recyclerView;
    public final ImageView sendIcon;

    @Bindable
    public GMessageViewModel viewModel;

    /**
     * The thirteen views must be passed in this exact positional order. Several share the
     * ImageView type, so a swap compiles but wires the wrong view.
     */
    public GroupChatBindingBase(Object bindingComponent, View root, ImageView cameraIcon, ImageView emotionIcon,
                                ImageView extraIcon, ImageView galleryIcon, LinearLayout messageExtraLayout,
                                ImageView inputActionView, ImageView secondInputActionView, ImageView voiceIcon,
                                AppCompatEditText messageEdit, ViewPager2 viewPager, KitMessageExtraFrameLayout extraLayout,
                                RecyclerView messageRecyclerView, Toolbar toolbar) {
        // Six observables of the view model are watched (see GroupChatBinding).
        super(bindingComponent, root, 6);
        this.cameraIcon = cameraIcon;
        this.emotionIcon = emotionIcon;
        this.extraIcon = extraIcon;
        this.galleryIcon = galleryIcon;
        this.messageExtraLayout = messageExtraLayout;
        this.inputActionView = inputActionView;
        this.secondInputActionView = secondInputActionView;
        this.voiceIcon = voiceIcon;
        this.messageEdit = messageEdit;
        this.viewPager = viewPager;
        this.extraLayout = extraLayout;
        this.messageRecyclerView = messageRecyclerView;
        this.toolbar = toolbar;
        // The aliases are set after the originals from the same parameters. Both inputEditText and
        // messageInput hold the same object as messageEdit.
        this.inputEditText = messageEdit;
        this.messageInput = messageEdit;
        this.recyclerView = messageRecyclerView;
        // sendIcon aliases the first action view, inputActionView.
        this.sendIcon = inputActionView;
    }
}
