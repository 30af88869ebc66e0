/*
 * Binds a chat screen layout to a UserMessageViewModel through data binding. The constructor fills
 * one 28-slot array from tagged views and from the ids in viewIdIndexes. Each observable the model
 * exposes is registered under a local field id, so a change to it sets one bit in mDirtyFlags.
 * setVariable and invalidateAll also set bits and request a rebind. executeBindings then snapshots
 * and clears the bits, reads only the model values whose bits are set, and writes them to the
 * matching views, while edits in the input box flow back into the model's replyText through
 * inputTextListener.
 */
package app.databinding;

import app.client.res.R;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.message.vm.MessageViewModel;
import com.lanbevan.message.vm.UserMessageViewModel;
import com.lanbevan.message.vm.LayoutResolver;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageRootLinearLayout;
import app.binding.MessageBindingAdapters;
import app.chat.OnlineStatus;
import app.context.AppContextHolder;
import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;
import app.util.TimeUtils;
import ui.binding.NameBindings;

public final class ChatBinding extends UserMessageBinding {

    /**
     * Maps layout ids that have no binding tag to their slots. Tagged views fill slots 0 to 16 and
     * these ids take slots 17 to 27, which is why mapBindings is asked for 28 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.toolbar, 17);
        viewIdIndexes.put(R.id.message_bottom_voice, 18);
        viewIdIndexes.put(R.id.message_bottom_emotion, 19);
        viewIdIndexes.put(R.id.message_bottom_emotion_click, 20);
        viewIdIndexes.put(R.id.anchor, 21);
        viewIdIndexes.put(R.id.message_bottom_extra, 22);
        viewIdIndexes.put(R.id.message_bottom_extra_click, 23);
        viewIdIndexes.put(R.id.message_bottom_camera, 24);
        viewIdIndexes.put(R.id.message_bottom_gallery, 25);
        viewIdIndexes.put(R.id.message_extra_parent, 26);
        viewIdIndexes.put(R.id.message_extra_fragment_parent, 27);
    }
    // Writes the edited input text back into the view model
    public final InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text of messageInput as a String. When no model is bound, or its
            // replyText is null, the edit is dropped rather than stored.
            String textString = TextViewBindingAdapter.getTextString(messageInput);
            MessageViewModel viewModel = ChatBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> replyText = viewModel.replyText;
                if (replyText != null) {
                    // Once executeBindings has registered replyText under local id 2, a change
                    // here comes back through onInputTextChanged as bit 0x4, and the next pass
                    // writes the text into messageInput again.
                    replyText.set(textString);
                }
            }
        }
    };
    /**
     * Views held by this class beyond those passed to the superclass; each is taken from a fixed
     * slot in the private constructor and never reassigned.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout unreadLayout;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView onlineStatusText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView messageShowText;
    @NonNull
    public final ImageView friendIcon;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Entry point for inflation: mapBindings walks the view tree once, places tagged views by
     * their tag number and untagged ids through viewIdIndexes, then hands the array to the private
     * constructor.
     */
    public ChatBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, null, viewIdIndexes));
    }

    /**
     * Casts each slot to its view type, so the slot numbers must match the layout's tags and
     * viewIdIndexes; a mismatch fails with ClassCastException or puts a view in the wrong field.
     */
    private ChatBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view,
            (ImageView) bindings[24], // message_bottom_camera
            (ImageView) bindings[19], // message_bottom_emotion
            (ImageView) bindings[22], // message_bottom_extra
            (ImageView) bindings[25], // message_bottom_gallery
            (ImageView) bindings[11],
            (ImageView) bindings[12],
            (ImageView) bindings[18], // message_bottom_voice
            (AppCompatEditText) bindings[10],
            (ViewPager2) bindings[27], // message_extra_fragment_parent
            (KitMessageExtraFrameLayout) bindings[26], // message_extra_parent
            (LinearLayout) bindings[6],
            (KitMessageRootLinearLayout) bindings[0],
            (RecyclerView) bindings[4],
            (Toolbar) bindings[17] // toolbar
        );
        this.titleText = (TextView) bindings[1];
        // Clearing the tag removes the marker mapBindings relied on, which frees the view's tag
        // for other code; the same is done for each tagged view below, including those held by the
        // superclass.
        this.titleText.setTag(null);
        this.unreadLayout = (LinearLayout) bindings[13];
        this.unreadLayout.setTag(null);
        this.nicknameText = (TextView) bindings[14];
        this.nicknameText.setTag(null);
        this.timeText = (TextView) bindings[15];
        this.timeText.setTag(null);
        this.badgeText = (TextView) bindings[16];
        this.badgeText.setTag(null);
        this.onlineStatusText = (TextView) bindings[2];
        this.onlineStatusText.setTag(null);
        this.avatarImage = (ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.moreImage = (ImageView) bindings[5];
        this.moreImage.setTag(null);
        this.messageShowText = (TextView) bindings[7];
        this.messageShowText.setTag(null);
        this.friendIcon = (ImageView) bindings[8];
        this.friendIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[9];
        this.rootLayout.setTag(null);
        this.messageBottomMore.setTag(null);
        this.messageBottomMoreIcon.setTag(null);
        this.messageInput.setTag(null);
        this.messageExtraPanel.setTag(null);
        this.messageRoot.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(view);
        // Sets bit 0x100, so the first executeBindings reads every model value and installs the
        // text watcher.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x100 is part of every mask executeBindings
     * tests, so this one bit forces every block, including the watcher setup that only 0x100
     * triggers.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a field change, setVariable or invalidateAll has not yet been
     * consumed by executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 101, and any other id returns false. The value is cast to
     * UserMessageViewModel, so another type throws ClassCastException, while null is allowed and
     * makes executeBindings treat every model value as absent. Bit 0x80 is in every mask that
     * reads from the model, so a new model rereads all of it.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            this.viewModel = (UserMessageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(101);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings: 0 items, 1
     * messageExtra, 2 replyText, 3 friendInfo, 4 userProfile, 5 unreadCount and 6 selectMode. Each
     * owns one dirty bit, from 0x1 up to 0x40. Only fieldId 0 counts as a change, and an unknown
     * local id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean handled = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 1 : {
                return onMessageExtraChanged(fieldId);
            }
            case 2 : {
                return onInputTextChanged(fieldId);
            }
            case 3 : {
                return onFriendExtraChanged(fieldId);
            }
            case 4 : {
                return onOnlineStatusChanged(fieldId);
            }
            case 5 : {
                return onUnreadCountChanged(fieldId);
            }
            case 6 : {
                return onExpandedChanged(fieldId);
            }
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass reread messageExtra and refresh both messageShowText and the
     * extra panel's visibility.
     */
    public final boolean onMessageExtraChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass copy replyText into messageInput.
     */
    public final boolean onInputTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass recompute the title through NameBindings.setFriendName.
     */
    public final boolean onFriendExtraChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass rebuild the online-status text.
     */
    public final boolean onOnlineStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns setBottomFloatStatus on moreImage, but on its own it does not recompute the
     * unreadLayout and rootLayout visibilities.
     */
    public final boolean onUnreadCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives changes of selectMode, which executeBindings registers under local id 6. Bit 0x40
     * recomputes both layout visibilities and the bottom float status.
     */
    public final boolean onExpandedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being updated sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserMessageViewModel viewModel = this.viewModel;
        String inputText;
        OnlineStatus onlineStatusGet;
        View.OnClickListener viewModelResendListener;
        View.OnClickListener viewModelZipListener;
        int unreadLayoutVisibility;
        boolean viewModelSelectModeGet;
        FriendExtra friendExtraGet;
        int messageExtraVisibility;
        View.OnClickListener viewModelForeachListener;
        View.OnClickListener viewModelDeleteListener;
        View.OnClickListener viewModelScrollToEndListener;
        LayoutResolver viewModelLayoutResolver;
        int rootLayoutVisibility;
        ObservableArrayList messageItems;
        int unreadCountGet;
        View.OnClickListener viewModelProfileListener;
        View.OnClickListener viewModelClearInputListener;
        String messageExtraGetMessageShow;
        // Each mask below is a field's own bit plus 0x80 (new model) and 0x100 (full invalidate).
        // For example, 0x184 is 0x4 | 0x80 | 0x100, so replyText is reread only when it changed,
        // the model was replaced or everything was invalidated. The defaults assigned in else
        // branches are never written to views, because each write further down is guarded by the
        // same mask.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    messageItems = viewModel.items;
                    viewModelLayoutResolver = viewModel.layoutResolver;
                } else {
                    messageItems = null;
                    viewModelLayoutResolver = null;
                }
                // Moves the list listener to the current items list, or drops it when the model or
                // its list is null, so a previous model's list no longer marks this binding dirty.
                updateRegistration(0, messageItems);
            } else {
                messageItems = null;
                viewModelLayoutResolver = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<MessageExtra> messageExtra = viewModel != null ? viewModel.messageExtra : null;
                updateRegistration(1, messageExtra);
                MessageEntity messageExtraEntity = messageExtra != null ? messageExtra.get() : null;
                // A null model, a null field or an empty field all leave the entity null. That
                // hides messageExtraPanel with GONE and passes null text to messageShowText.
                boolean hasMessageExtra = messageExtraEntity != null;
                dirtyFlags |= hasMessageExtra ? 0x4000L : 0x2000L;
                messageExtraGetMessageShow = messageExtraEntity != null ? messageExtraEntity.getMessageShow() : null;
                messageExtraVisibility = hasMessageExtra ? View.VISIBLE : View.GONE;
            } else {
                messageExtraVisibility = 0;
                messageExtraGetMessageShow = null;
            }
            // The click listeners are plain fields, not observables, so they are reread only when
            // the model changes or on a full invalidate. With no model, all seven become null.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                viewModelResendListener = viewModel.resendListener;
                viewModelZipListener = viewModel.zipListener;
                viewModelClearInputListener = viewModel.clearInputListener;
                viewModelForeachListener = viewModel.foreachListener;
                viewModelScrollToEndListener = viewModel.scrollToEndListener;
                viewModelDeleteListener = viewModel.deleteListener;
                viewModelProfileListener = viewModel.profileListener;
            } else {
                viewModelScrollToEndListener = null;
                viewModelDeleteListener = null;
                viewModelForeachListener = null;
                viewModelProfileListener = null;
                viewModelZipListener = null;
                viewModelClearInputListener = null;
                viewModelResendListener = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.replyText
                ObservableField<String> inputText$1 = viewModel != null ? viewModel.replyText : null;
                updateRegistration(2, inputText$1);
                inputText = inputText$1 != null ? inputText$1.get() : null;
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.friendInfo
                ObservableField<FriendExtra> friendExtra = viewModel != null ? viewModel.friendInfo : null;
                updateRegistration(3, friendExtra);
                friendExtraGet = friendExtra != null ? friendExtra.get() : null;
            } else {
                friendExtraGet = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.userProfile
                ObservableField<OnlineStatus> userProfile = viewModel != null ? viewModel.userProfile : null;
                updateRegistration(4, userProfile);
                // A null status leaves onlineStatusGet null, and the status block below then skips
                // the view entirely.
                onlineStatusGet = userProfile != null ? userProfile.get() : null;
            } else {
                onlineStatusGet = null;
            }
            if ((dirtyFlags & 0x1e0L) != 0) {
                ObservableInt unreadCount;
                ObservableBoolean selectMode;
                if (viewModel != null) {
                    unreadCount = viewModel.unreadCount;
                    selectMode = viewModel.selectMode;
                } else {
                    selectMode = null;
                    unreadCount = null;
                }
                updateRegistration(5, unreadCount);
                updateRegistration(6, selectMode);
                // With no model, the count defaults to 0 and selectMode to false.
                unreadCountGet = unreadCount != null ? unreadCount.get() : 0;
                viewModelSelectModeGet = selectMode != null ? selectMode.get() : false;
                // The visibilities depend only on selectMode, so a pass triggered by unreadCount
                // alone (0x20) skips them.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    dirtyFlags |= viewModelSelectModeGet ? 0x1000L : 0x800L;
                    dirtyFlags |= !viewModelSelectModeGet ? 0x400L : 0x200L;
                    // read viewModel.selectMode ? View.VISIBLE : View.GONE
                    unreadLayoutVisibility = viewModelSelectModeGet ? View.VISIBLE : View.GONE;
                    // read viewModel.selectMode ? View.GONE : View.VISIBLE
                    rootLayoutVisibility = viewModelSelectModeGet ? View.GONE : View.VISIBLE;
                } else {
                    unreadLayoutVisibility = 0;
                    rootLayoutVisibility = 0;
                }
            } else {
                viewModelSelectModeGet = false;
                unreadCountGet = 0;
                unreadLayoutVisibility = 0;
                rootLayoutVisibility = 0;
            }
        } else {
            friendExtraGet = null;
            viewModelSelectModeGet = false;
            viewModelScrollToEndListener = null;
            unreadCountGet = 0;
            rootLayoutVisibility = 0;
            viewModelDeleteListener = null;
            viewModelClearInputListener = null;
            viewModelResendListener = null;
            viewModelForeachListener = null;
            viewModelProfileListener = null;
            unreadLayoutVisibility = 0;
            messageExtraGetMessageShow = null;
            viewModelZipListener = null;
            messageItems = null;
            viewModelLayoutResolver = null;
            inputText = null;
            messageExtraVisibility = 0;
            onlineStatusGet = null;
        }

        if ((dirtyFlags & 0x188L) != 0) {
            // A null FriendExtra is passed to setFriendName unchanged.
            NameBindings.setFriendName(this.titleText, friendExtraGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.unreadLayout.setVisibility(unreadLayoutVisibility);
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Each listener is set even when null, which replaces any earlier click handler.
            // messageBottomMore and messageBottomMoreIcon share the resend listener, so a tap on
            // either does the same thing.
            this.nicknameText.setOnClickListener(viewModelForeachListener);
            this.timeText.setOnClickListener(viewModelZipListener);
            this.badgeText.setOnClickListener(viewModelDeleteListener);
            this.avatarImage.setOnClickListener(viewModelProfileListener);
            this.moreImage.setOnClickListener(viewModelScrollToEndListener);
            this.friendIcon.setOnClickListener(viewModelClearInputListener);
            this.messageBottomMore.setOnClickListener(viewModelResendListener);
            this.messageBottomMoreIcon.setOnClickListener(viewModelResendListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextView onlineStatusText = this.onlineStatusText;
            // A null status skips the block, so the previous text stays on screen rather than
            // being cleared.
            if (onlineStatusGet != null) {
                boolean status = onlineStatusGet.isStatus();
                // Online / offline label followed by the last online time, label tinted by status
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Each of the two labels is two characters long, which is why the color span below
                // covers exactly the range 0 to 2.
                builder.append(status ? "\u5728\u7ebf" : "\u79bb\u7ebf");
                String lastOnlineTime = onlineStatusGet.getLastOnlineTime();
                // The two spaces are appended before parsing. If lastOnlineTime is null or not a
                // decimal number, Long.parseLong throws, the stack trace is printed, and the text
                // ends as the label plus two spaces with no time.
                try {
                    builder.append("  ");
                    builder.append(TimeUtils.formatTime(Long.parseLong(lastOnlineTime)));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The color is taken from the application's resources rather than the view's
                // context; flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                builder.setSpan(new ForegroundColorSpan(AppContextHolder.getApplication().getResources()
                        .getColor(status ? R.color.kitMessageOnlineStatusColor : R.color.kitMessageOutlineStatusColor)),
                        0, 2, 34);
                onlineStatusText.setText(builder);
            }
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            // Receives both the unread count and selectMode, and reruns when either of them or the
            // model changes.
            MessageBindingAdapters.setBottomFloatStatus(this.moreImage, unreadCountGet, viewModelSelectModeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Both writes share mask 0x182, so whenever there is no entity the panel is hidden and
            // messageShowText is set to null in the same pass.
            TextViewBindingAdapter.setText(this.messageShowText, messageExtraGetMessageShow);
            this.messageExtraPanel.setVisibility(messageExtraVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Writes replyText into the input; the watcher installed below sends user edits the
            // other way.
            TextViewBindingAdapter.setText(this.messageInput, inputText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full invalidate (0x100), so the watcher that calls inputTextListener
            // is installed at construction and after each invalidateAll, not on every model
            // change.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Reruns when the items list changes, not only when it is replaced, so
            // createHeaderAdapter is called again with the current resolver and list on each such
            // change; with no model, both arguments are null.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, HeaderBindingAdapter.createHeaderAdapter(viewModelLayoutResolver), messageItems);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
