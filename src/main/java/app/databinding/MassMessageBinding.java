/*
 * Stores the view references and the view model of the mass-send screen for a concrete subclass.
 * The constructor keeps each view in a final field, and several fields use names other than their
 * parameters. It also copies three of the views into five alias fields, so code written against
 * any of those names reaches the same object. As both are assigned from the same arguments, an
 * alias always matches its original.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.message.vm.MassMessageViewModel;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageRootLinearLayout;

/**
 * Base binding of the mass-send screen (message_mass_send_activity, implemented by
 * MessageInputBinding): the sent list, the input bar with its panel buttons, the extra panel and
 * the toolbar. Some views are read under two names (inputEdit / messageInput /
 * messageSingleInputContainer, recyclerView / messageList / messageSingleList,
 * sendButton / messageSingleSendMsg).
 */
public abstract class MassMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView messageSingleBottomEmotion;
    @NonNull
    public final ImageView messageSingleBottomExtra;
    @NonNull
    public final ImageView messageSingleBottomGallery;
    /**
     * This field is set from the sendButton parameter and is aliased below by
     * messageSingleSendMsg.
     */
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final ImageView messageSingleBottomVoice;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final KitMessageRootLinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 messageViewpager;
    @NonNull
    public final KitMessageExtraFrameLayout messageSingleExtraContainer;
    @NonNull
    public final Toolbar toolbar;

    public final ImageView messageSingleSendMsg;
    public final AppCompatEditText messageInput;
    public final AppCompatEditText messageSingleInputContainer;
    public final RecyclerView messageList;
    public final RecyclerView messageSingleList;

    @Bindable
    public MassMessageViewModel viewModel;

    /**
     * The parameter names differ from the field names (emotion, extra, gallery, voice, viewPager,
     * extraContainer). The order is positional, and several arguments share a type, so a swap
     * compiles but binds the wrong view.
     */
    public MassMessageBinding(Object bindingComponent, View root, ImageView emotion, ImageView extra, ImageView gallery,
                              ImageView sendButton, ImageView voice, AppCompatEditText inputEdit,
                              KitMessageRootLinearLayout rootLayout, RecyclerView recyclerView, ViewPager2 viewPager,
                              KitMessageExtraFrameLayout extraContainer, Toolbar toolbar) {
        // Three observables of the view model are watched (see MessageInputBinding).
        super(bindingComponent, root, 3);
        // The five bottom-bar image views come in as parameters in the order emotion, extra,
        // gallery, send, voice.
        this.messageSingleBottomEmotion = emotion;
        this.messageSingleBottomExtra = extra;
        this.messageSingleBottomGallery = gallery;
        this.sendButton = sendButton;
        this.messageSingleBottomVoice = voice;
        this.inputEdit = inputEdit;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // The viewPager parameter is stored under the field name messageViewpager.
        this.messageViewpager = viewPager;
        this.messageSingleExtraContainer = extraContainer;
        this.toolbar = toolbar;
        // All the aliases are assigned last, from the same parameters. messageInput and
        // messageSingleInputContainer are therefore the same object as inputEdit, and messageList
        // and messageSingleList the same as recyclerView.
        this.messageSingleSendMsg = sendButton;
        this.messageInput = inputEdit;
        this.messageSingleInputContainer = inputEdit;
        this.messageList = recyclerView;
        this.messageSingleList = recyclerView;
    }
}
