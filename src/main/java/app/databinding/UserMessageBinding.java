/*
 * Holds the views of the chat screen: seven ImageViews for the input bar and panel buttons, the
 * text input, a ViewPager2, the extra frame and panel, the root layout, the message list and the
 * toolbar. Everything is bound from a UserMessageViewModel. A subclass finds these views and
 * passes them to the constructor, which stores each in a final field. From then on the runtime
 * reads the viewModel field and tracks the observables counted in the superclass call.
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

import com.lanbevan.message.vm.UserMessageViewModel;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageRootLinearLayout;

/**
 * Base binding of the one-to-one chat screen (message_user_activity): the message list, the input
 * bar with its panel buttons, the extra panel and the toolbar.
 */
public abstract class UserMessageBinding extends ViewDataBinding {
    /**
     * The first of seven ImageView fields. They are taken by the constructor in declared order, so
     * a swapped argument compiles but wires the wrong icon.
     */
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final ImageView emotionIcon;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final ImageView galleryIcon;
    @NonNull
    public final ImageView messageBottomMore;
    @NonNull
    public final ImageView messageBottomMoreIcon;
    @NonNull
    public final ImageView voiceIcon;
    /**
     * The message text field. It is an AppCompatEditText, so it can carry text spans as an
     * Editable.
     */
    @NonNull
    public final AppCompatEditText messageInput;
    /**
     * A ViewPager2 that sits beside the extra frame layout, kept here so the screen can switch its
     * page.
     */
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The custom extra frame, held separately from messageExtraPanel, the plain LinearLayout
     * below.
     */
    @NonNull
    public final KitMessageExtraFrameLayout extraLayout;
    @NonNull
    public final LinearLayout messageExtraPanel;
    /**
     * The screen's root layout, a custom LinearLayout subtype.
     */
    @NonNull
    public final KitMessageRootLinearLayout messageRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public UserMessageViewModel viewModel;

    /**
     * Takes the binding component, the root, then fourteen views in field order. Runs of
     * same-typed ImageViews mean only position distinguishes them.
     */
    public UserMessageBinding(Object bindingComponent, View root, ImageView cameraIcon, ImageView emotionIcon,
                              ImageView extraIcon, ImageView galleryIcon, ImageView messageBottomMore,
                              ImageView messageBottomMoreIcon, ImageView voiceIcon, AppCompatEditText messageInput,
                              ViewPager2 viewPager, KitMessageExtraFrameLayout extraLayout, LinearLayout messageExtraPanel,
                              KitMessageRootLinearLayout messageRoot, RecyclerView recyclerView, Toolbar toolbar) {
        // Seven observables of the view model are watched (see ChatBinding).
        super(bindingComponent, root, 7);
        // Each field is set once here and, being final, stays the same view for the binding's
        // lifetime.
        this.cameraIcon = cameraIcon;
        this.emotionIcon = emotionIcon;
        this.extraIcon = extraIcon;
        this.galleryIcon = galleryIcon;
        this.messageBottomMore = messageBottomMore;
        this.messageBottomMoreIcon = messageBottomMoreIcon;
        this.voiceIcon = voiceIcon;
        this.messageInput = messageInput;
        this.viewPager = viewPager;
        this.extraLayout = extraLayout;
        this.messageExtraPanel = messageExtraPanel;
        this.messageRoot = messageRoot;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
