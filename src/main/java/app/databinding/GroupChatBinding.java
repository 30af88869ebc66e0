/*
 * Keeps the group chat screen's views in step with a GMessageViewModel. setVariable stores the
 * model. Each observable the model exposes is registered through updateRegistration, and any
 * change to one sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the object's lock, reads only the model fields whose bits are set, and
 * pushes the name, announcement, visibilities, click listeners, text and message list into the
 * views. The edit box is two-way: typing flows back into the model's message field, and changes to
 * that field flow back into the box.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chat.client.R;

import app.binding.MessageBindingAdapters;

import com.lanbevan.message.vm.GMessageViewModel;
import com.lanbevan.message.vm.GMessageViewModel.MessageItemLayoutSelector;
import com.lanbevan.message.vm.MessageViewModel;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.ui.widget.KitMarqueeTextView;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageRootLinearLayout;

import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class GroupChatBinding extends GroupChatBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get their slot in the bindings array
        // from this table. They take slots 18 to 28, after the slots 0 to 17 held by views that
        // have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.message_bottom_voice, 19);
        sViewsWithIds.put(R.id.message_bottom_emotion, 20);
        sViewsWithIds.put(R.id.message_bottom_emotion_click, 21);
        sViewsWithIds.put(R.id.anchor, 22);
        sViewsWithIds.put(R.id.message_bottom_extra, 23);
        sViewsWithIds.put(R.id.message_bottom_extra_click, 24);
        sViewsWithIds.put(R.id.message_bottom_camera, 25);
        sViewsWithIds.put(R.id.message_bottom_gallery, 26);
        sViewsWithIds.put(R.id.message_extra_parent, 27);
        sViewsWithIds.put(R.id.message_extra_fragment_parent, 28);
    }

    // Writes the edited text back into the view model's message field
    public final InverseBindingListener messageEditTextChanged = new InverseBindingListener() {
        // Stores the box's current text only when both the model and its message field exist, so
        // edits made while no model is set are dropped.
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(messageEdit);
            GMessageViewModel viewModel = GroupChatBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> message = viewModel.message;
                if (message != null) {
                    message.set(text);
                }
            }
        }
    };
    @NonNull
    public final TextView groupNameView;
    @NonNull
    public final ConstraintLayout inputBarLayout;
    @NonNull
    public final LinearLayout selectMenuLayout;
    @NonNull
    public final TextView menuFirstView;
    @NonNull
    public final TextView menuSecondView;
    @NonNull
    public final TextView menuThirdView;
    @NonNull
    public final ImageView titleIconView;
    @NonNull
    public final LinearLayout announcementLayout;
    @NonNull
    public final KitMarqueeTextView announcementView;
    @NonNull
    public final ImageView unreadIndicatorView;
    @NonNull
    public final TextView messageExtraText;
    @NonNull
    public final ImageView messageExtraCloseView;

    /**
     * mapBindings walks the inflated tree and fills a 29-slot array, one slot for each tagged or
     * id-listed view. The private constructor then splits that array between the base class and
     * the fields here.
     */
    public GroupChatBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 29, null, sViewsWithIds));
    }
    private GroupChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views it declares, including id-only ones such as the
        // toolbar at slot 18. The order of these casts must match the base constructor's parameter
        // order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28]
            , (com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        ((KitMessageRootLinearLayout) bindings[0]).setTag(null);
        // Clearing each view's tag removes the marker mapBindings used to find it once the view is
        // held in a field.
        this.groupNameView = (TextView) bindings[1];
        this.groupNameView.setTag(null);
        this.inputBarLayout = (ConstraintLayout) bindings[10];
        this.inputBarLayout.setTag(null);
        this.selectMenuLayout = (LinearLayout) bindings[14];
        this.selectMenuLayout.setTag(null);
        this.menuFirstView = (TextView) bindings[15];
        this.menuFirstView.setTag(null);
        this.menuSecondView = (TextView) bindings[16];
        this.menuSecondView.setTag(null);
        this.menuThirdView = (TextView) bindings[17];
        this.menuThirdView.setTag(null);
        this.titleIconView = (ImageView) bindings[2];
        this.titleIconView.setTag(null);
        this.announcementLayout = (LinearLayout) bindings[3];
        this.announcementLayout.setTag(null);
        this.announcementView = (KitMarqueeTextView) bindings[4];
        this.announcementView.setTag(null);
        this.unreadIndicatorView = (ImageView) bindings[6];
        this.unreadIndicatorView.setTag(null);
        this.messageExtraText = (TextView) bindings[8];
        this.messageExtraText.setTag(null);
        this.messageExtraCloseView = (ImageView) bindings[9];
        this.messageExtraCloseView.setTag(null);
        this.messageExtraLayout.setTag(null);
        this.inputActionView.setTag(null);
        this.secondInputActionView.setTag(null);
        this.messageEdit.setTag(null);
        this.messageRecyclerView.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll must come last, so
        // every field above is assigned before the first pass can read it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x80 rather than OR-ing drops any partial bits, because the
                // all bit alone satisfies every field mask tested in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first pass, since the initializer sets every
        // bit and invalidateAll then leaves 0x80.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 37 is the binding id of the view model variable
        if (37 == variableId) {
            this.viewModel = (GMessageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 select mode, 1 unread count, 2
        // message items, 3 group extra, 4 message text, 5 message extra. Returning true reports a
        // change that needs a rebind.
        switch (localFieldId) {
            case 0 :
                // Only a change to the whole observable (field id 0) counts; a change reported for
                // a single property id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeUnreadMessageCount(fieldId);
            case 2 :
                return onChangeMessageItems(fieldId);
            case 3 :
                return onChangeGroupExtra(fieldId);
            case 4 :
                return onChangeMessage(fieldId);
            case 5 :
                return onChangeMessageExtra(fieldId);
        }
        return false;
    }
    /**
     * Each helper below follows the case 0 pattern: a whole-value change sets its own dirty bit
     * and returns true, and anything else returns false.
     */
    public final boolean onChangeUnreadMessageCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGroupExtra(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageExtra(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GMessageViewModel viewModel = this.viewModel;
        MessageItemLayoutSelector itemLayoutSelector;
        GroupExtra groupExtra;
        String messageShow;
        ObservableArrayList messageItems;
        int inputBarVisibility;
        String groupName;
        String messageText;
        View.OnClickListener titleIconClickListener;
        boolean hasAnnouncement;
        View.OnClickListener announcementClickListener;
        View.OnClickListener menuFirstClickListener;
        View.OnClickListener menuThirdClickListener;
        String announcement;
        int messageExtraVisibility;
        int selectMenuVisibility;
        View.OnClickListener menuSecondClickListener;
        View.OnClickListener extraCloseClickListener;
        int unreadCount;
        boolean selectMode;
        View.OnClickListener unreadClickListener;
        View.OnClickListener inputActionClickListener;

        // Each section below tests its own bit together with 0x40 (new model) and 0x80 (full
        // invalidation), which is why every mask contains 0xc0.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners are plain model fields, not observables, so they change only with the
            // model itself. With no model they become null, which clears them from the views
            // further down.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                extraCloseClickListener = viewModel.extraCloseClickListener;
                menuThirdClickListener = viewModel.menuThirdClickListener;
                inputActionClickListener = viewModel.inputActionClickListener;
                titleIconClickListener = viewModel.titleIconClickListener;
                menuSecondClickListener = viewModel.menuSecondClickListener;
                unreadClickListener = viewModel.unreadClickListener;
                announcementClickListener = viewModel.announcementClickListener;
                menuFirstClickListener = viewModel.menuFirstClickListener;
            } else {
                extraCloseClickListener = null;
                menuThirdClickListener = null;
                titleIconClickListener = null;
                menuSecondClickListener = null;
                menuFirstClickListener = null;
                inputActionClickListener = null;
                unreadClickListener = null;
                announcementClickListener = null;
            }
            // Select mode and unread count share one section because setBottomFloatStatus needs
            // both. For example, a dirty 0x2 alone still re-reads select mode, so the indicator
            // always gets a current pair.
            if ((dirtyFlags & 0xc3L) != 0) {
                ObservableBoolean isSelectMode;
                ObservableInt unreadMessageCount;
                if (viewModel != null) {
                    isSelectMode = viewModel.isSelectMode;
                    unreadMessageCount = viewModel.unreadMessageCount;
                } else {
                    unreadMessageCount = null;
                    isSelectMode = null;
                }
                // Registering the current observables, or null when there is no model, moves the
                // listeners off any previous model's fields, so slots 0 and 1 follow the live
                // ones.
                updateRegistration(0, isSelectMode);
                updateRegistration(1, unreadMessageCount);
                if (isSelectMode != null) {
                    selectMode = isSelectMode.get();
                } else {
                    selectMode = false;
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= selectMode ? 32768L : 16384L;
                }
                if (unreadMessageCount != null) {
                    unreadCount = unreadMessageCount.get();
                } else {
                    unreadCount = 0;
                }
                // Visibilities are worked out only when select mode or the model changed, so an
                // unread-count change alone leaves the bars untouched. Example: isSelectMode true
                // gives the select menu VISIBLE and the input bar GONE; false gives the reverse.
                long selectModeDirty = dirtyFlags & 0xc1L;
                if (selectModeDirty != 0) {
                    boolean notSelectMode = !selectMode;
                    selectMenuVisibility = selectMode ? View.VISIBLE : View.GONE;
                    if (selectModeDirty != 0) {
                        dirtyFlags |= notSelectMode ? 8192L : 4096L;
                    }
                    inputBarVisibility = notSelectMode ? View.VISIBLE : View.GONE;
                } else {
                    // These zeros never reach a view, because the bars are written only under the
                    // same 0xc1 test.
                    inputBarVisibility = 0;
                    selectMenuVisibility = 0;
                }
            } else {
                unreadCount = 0;
                selectMode = false;
                inputBarVisibility = 0;
                selectMenuVisibility = 0;
            }
            // The layout selector and the item list are sent together, so a change to the list
            // also passes the selector again.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    itemLayoutSelector = viewModel.messagePager;
                    messageItems = viewModel.messageItems;
                } else {
                    itemLayoutSelector = null;
                    messageItems = null;
                }
                updateRegistration(2, messageItems);
            } else {
                itemLayoutSelector = null;
                messageItems = null;
            }
            long groupExtraDirty = dirtyFlags & 0xc8L;
            // The group name and the announcement come from a single GroupExtra snapshot. A
            // missing model, field or value leaves both null.
            if (groupExtraDirty != 0) {
                ObservableField<GroupExtra> groupExtraField;
                if (viewModel != null) {
                    groupExtraField = viewModel.groupExtra;
                } else {
                    groupExtraField = null;
                }
                updateRegistration(3, groupExtraField);
                if (groupExtraField != null) {
                    groupExtra = groupExtraField.get();
                } else {
                    groupExtra = null;
                }
                if (groupExtra != null) {
                    groupName = groupExtra.getName();
                    announcement = groupExtra.getAnnouncement();
                } else {
                    announcement = null;
                    groupName = null;
                }
                // Bit 0x200 records that the announcement is not an empty string, and only then is
                // the pinned flag read from GroupExtra further down.
                hasAnnouncement = !"".equals(announcement);
                if (groupExtraDirty != 0) {
                    if (hasAnnouncement) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                announcement = null;
                hasAnnouncement = false;
                groupExtra = null;
                groupName = null;
            }
            // With no model or no message field the text is null, and the edit box receives null.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> messageField;
                if (viewModel != null) {
                    messageField = viewModel.message;
                } else {
                    messageField = null;
                }
                updateRegistration(4, messageField);
                if (messageField != null) {
                    messageText = messageField.get();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            long messageExtraDirty = dirtyFlags & 0xe0L;
            // Without a MessageExtra its text is null and the row is GONE. Any non-null extra
            // shows the row with its getMessageShow text.
            if (messageExtraDirty != 0) {
                ObservableField<MessageExtra> messageExtraField;
                if (viewModel != null) {
                    messageExtraField = viewModel.messageExtra;
                } else {
                    messageExtraField = null;
                }
                updateRegistration(5, messageExtraField);
                MessageEntity messageExtra;
                if (messageExtraField != null) {
                    messageExtra = messageExtraField.get();
                } else {
                    messageExtra = null;
                }
                messageShow = messageExtra != null ? messageExtra.getMessageShow() : null;
                boolean hasMessageExtra = messageExtra != null;
                if (messageExtraDirty != 0) {
                    dirtyFlags |= hasMessageExtra ? 2048L : 1024L;
                }
                messageExtraVisibility = hasMessageExtra ? View.VISIBLE : View.GONE;
            } else {
                messageExtraVisibility = 0;
                messageShow = null;
            }
        } else {
            // Nothing is dirty here. These defaults only satisfy definite assignment, since every
            // view write below is guarded by a flag test that fails in this case.
            selectMenuVisibility = 0;
            groupName = null;
            inputBarVisibility = 0;
            announcementClickListener = null;
            announcement = null;
            hasAnnouncement = false;
            extraCloseClickListener = null;
            menuThirdClickListener = null;
            titleIconClickListener = null;
            menuSecondClickListener = null;
            menuFirstClickListener = null;
            inputActionClickListener = null;
            unreadClickListener = null;
            messageText = null;
            messageExtraVisibility = 0;
            messageShow = null;
            selectMode = false;
            itemLayoutSelector = null;
            unreadCount = 0;
            groupExtra = null;
            messageItems = null;
        }
        boolean announcementTop;
        // The pinned flag is read only when 0x200 was set, so it stays false for an empty
        // announcement or a missing GroupExtra.
        if ((dirtyFlags & 0x200L) != 0 && groupExtra != null) {
            announcementTop = groupExtra.isAnnouncementTop();
        } else {
            announcementTop = false;
        }
        long groupExtraDirty = dirtyFlags & 0xc8L;
        int announcementVisibility;
        if (groupExtraDirty != 0) {
            // the announcement bar shows only for a non-empty announcement pinned to the top
            if (!hasAnnouncement) {
                announcementTop = false;
            }
            if (groupExtraDirty != 0) {
                dirtyFlags |= announcementTop ? 131072L : 65536L;
            }
            // Example: a non-empty announcement whose isAnnouncementTop is true gives VISIBLE. The
            // same announcement with the flag false, or an empty one, gives GONE.
            announcementVisibility = announcementTop ? View.VISIBLE : View.GONE;
        } else {
            announcementVisibility = 0;
        }

        // The name, the announcement text and the bar's visibility all come from GroupExtra, so
        // they are written together under its mask.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.groupNameView, groupName);
            this.announcementLayout.setVisibility(announcementVisibility);
            TextViewBindingAdapter.setText(this.announcementView, announcement);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.inputBarLayout.setVisibility(inputBarVisibility);
            this.selectMenuLayout.setVisibility(selectMenuVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.menuFirstView.setOnClickListener(menuFirstClickListener);
            this.menuSecondView.setOnClickListener(menuSecondClickListener);
            this.menuThirdView.setOnClickListener(menuThirdClickListener);
            this.titleIconView.setOnClickListener(titleIconClickListener);
            this.announcementLayout.setOnClickListener(announcementClickListener);
            this.unreadIndicatorView.setOnClickListener(unreadClickListener);
            this.messageExtraCloseView.setOnClickListener(extraCloseClickListener);
            // Both input action views share one listener from the model.
            this.inputActionView.setOnClickListener(inputActionClickListener);
            this.secondInputActionView.setOnClickListener(inputActionClickListener);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // The unread indicator is redrawn from the count and select mode together.
            MessageBindingAdapters.setBottomFloatStatus(this.unreadIndicatorView, unreadCount, selectMode);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.messageExtraText, messageShow);
                this.messageExtraLayout.setVisibility(messageExtraVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Writing the model's text into the box fires the watcher, which stores the same
            // string back into the model. TextViewBindingAdapter.setText leaves the view alone
            // when the text is unchanged, which stops that round trip from repeating.
            TextViewBindingAdapter.setText(this.messageEdit, messageText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watcher is installed only on a full invalidation, in practice the first pass
            // after construction, so later passes do not reinstall it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditTextChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // HeaderBindingAdapter.adapt wraps the model's layout selector before
            // RecyclerBindingAdapter.setItems gets it together with the observable list.
            RecyclerBindingAdapter.setItems(this.messageRecyclerView, HeaderBindingAdapter.adapt(itemLayoutSelector), messageItems);
        }
    }
    // dirty bits: 0x1 select mode, 0x2 unread count, 0x4 message items, 0x8 group extra,
    // 0x10 message text, 0x20 message extra, 0x40 view model, 0x80 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
