/*
 * Binds one row of a group message list to a GroupMessageItem. One view model variable feeds six
 * observable slots (extra, editable, progress, checked, time, selectMode) and four click listeners
 * onto the row's views. Each observable change, variable change or full invalidation sets its own
 * bit in mDirtyFlags, and requestRebind schedules executeBindings. That method takes a snapshot of
 * the bits, clears them, and re-reads only the values whose bits are set. It also re-registers the
 * observables it reads, so their later changes come back through onFieldChange; the constructor
 * ends with invalidateAll so the first pass binds every view.
 */
package app.databinding;

import app.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageMultiItemBinding extends BaseMessageMultiItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message_group_item_content, 9);
        sViewsWithIds.put(R.id.message_group_item_audio_anim, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ProgressBar sendProgress;
    @NonNull
    public final TextView timeText;

    /**
     * Collects 11 views from the inflated hierarchy into an array indexed by binding tag or by
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public MessageMultiItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private MessageMultiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 2, 3, 1 and 8 go to the base class fields; each cast fails if the layout puts a
        // different view type in that slot.
        super(root, (ImageView) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[1], (MessageMultiCheckBox) bindings[8], bindingComponent);
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.sendProgress = (ProgressBar) bindings[5];
        this.sendProgress.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.contentLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll must come last so the
        // first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves 0x80 as the only pending bit; every mask
                // tested in executeBindings includes 0x80, so each block runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 left by invalidateAll, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted: it stores the GroupMessageItem, sets bit 0x40 and
        // schedules a rebind, while any other id returns false and changes nothing. A null view
        // model is stored as well, and the next pass then gives the views null listeners, null
        // extra and false or zero values.
        if (36 == variableId) {
            this.viewModel = (GroupMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelEditable(fieldId);
            case 2 :
                return onChangeViewModelProgress(fieldId);
            case 3 :
                return onChangeViewModelChecked(fieldId);
            case 4 :
                return onChangeViewModelTime(fieldId);
            case 5 :
                return onChangeViewModelSelectMode(fieldId);
        }
        return false;
    }
    /**
     * Slot 1, editable: bit 0x2 is tested only by the 0xc2 blocks, which refresh timeText
     * visibility.
     */
    public final boolean onChangeViewModelEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, progress: bit 0x4 drives only the sendProgress.setProgress call through mask 0xc4.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, checked: bit 0x8 drives only the checkbox checked state through mask 0xc8.
     */
    public final boolean onChangeViewModelChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, time: bit 0x10 drives only the time shown in nameText through mask 0xd0.
     */
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, selectMode: bit 0x20 drives only the checkbox visibility through mask 0xe0.
     */
    public final boolean onChangeViewModelSelectMode(int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and zeroing mDirtyFlags under the lock means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost. For example,
        // if only progress changed, dirtyFlags is 0x4: 0x4 & 0xc4 is nonzero, so the progress
        // block runs, while 0x4 & 0xc1 is zero and the views fed from extra are left alone.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel or one of its observables is
        // null: progress 0, flags false, text and listeners null.
        int viewModelProgress = 0;
        boolean viewModelEditableViewVISIBLEViewINVISIBLE = false;
        ObservableBoolean viewModelEditable = null;
        boolean viewModelSelectModeViewVISIBLEViewGONE = false;
        GroupMessageItem viewModel = this.viewModel;
        ObservableField<MessageExtra> viewModelExtra = null;
        String localExtraContent = null;
        long viewModelTime = 0;
        String localExtraAvatar = null;
        long localExtraTime = 0;
        MessageExtra localExtra = null;
        ObservableInt viewModelProgress1 = null;
        ObservableBoolean viewModelChecked = null;
        ObservableLong viewModelTime1 = null;
        View.OnLongClickListener viewModelMessageLongClick = null;
        View.OnClickListener viewModelContentClick = null;
        ObservableBoolean viewModelSelectMode = null;
        View.OnClickListener viewModelSelectClick = null;
        int viewModelSelectModeViewVISIBLE = 0;
        int viewModelEditableViewVISIBLE = 0;
        boolean viewModelCheckedGetViewModelCheckedViewModelCheckedSet=false;
        View.OnClickListener viewModelAudioClick = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // The extra block runs on bit 0x1 or on a new view model or full invalidation (0x40,
            // 0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        viewModelExtra = viewModel.extra;
                    }
                    // Registering on every pass, even with null, keeps slot 0 pointed at the
                    // current view model's extra field, so its changes are observed and any
                    // earlier registration in that slot is dropped.
                    updateRegistration(0, viewModelExtra);


                    if (viewModelExtra != null) {
                        localExtra = viewModelExtra.get();
                    }


                    if (localExtra != null) {
                        localExtraContent = localExtra.getContent();
                        localExtraAvatar = localExtra.getAvatar();
                        localExtraTime = localExtra.getTime();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateRegistration(1, viewModelEditable);


                    if (viewModelEditable != null) {
                        viewModelEditableViewVISIBLEViewINVISIBLE = viewModelEditable.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelEditableViewVISIBLEViewINVISIBLE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // A false or missing editable flag makes timeText INVISIBLE, so it still takes
                    // its space in the layout.
                    viewModelEditableViewVISIBLE = ((viewModelEditableViewVISIBLEViewINVISIBLE) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The listeners are plain fields rather than observables, so they are re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    viewModelMessageLongClick = viewModel.messageLongClick;
                    viewModelContentClick = viewModel.contentClick;
                    viewModelSelectClick = viewModel.selectClick;
                    viewModelAudioClick = viewModel.audioClick;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        viewModelProgress1 = viewModel.progress;
                    }
                    updateRegistration(2, viewModelProgress1);


                    if (viewModelProgress1 != null) {
                        viewModelProgress = viewModelProgress1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelChecked = viewModel.checked;
                    }
                    updateRegistration(3, viewModelChecked);


                    if (viewModelChecked != null) {
                        viewModelCheckedGetViewModelCheckedViewModelCheckedSet = viewModelChecked.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        viewModelTime1 = viewModel.time;
                    }
                    updateRegistration(4, viewModelTime1);


                    if (viewModelTime1 != null) {
                        viewModelTime = viewModelTime1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        viewModelSelectMode = viewModel.getSelectMode();
                    }
                    updateRegistration(5, viewModelSelectMode);


                    if (viewModelSelectMode != null) {
                        viewModelSelectModeViewVISIBLEViewGONE = viewModelSelectMode.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelSelectModeViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // Leaving select mode makes the checkbox GONE, so it takes no space, unlike
                    // timeText above.
                    viewModelSelectModeViewVISIBLE = ((viewModelSelectModeViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // icon gets contentClick, the root layout gets selectClick, and contentLayout gets
            // both audioClick and messageLongClick; a null view model sets all four to null.
            this.icon.setOnClickListener(viewModelContentClick);
            this.rootLayout.setOnClickListener(viewModelSelectClick);
            this.contentLayout.setOnClickListener(viewModelAudioClick);
            this.contentLayout.setOnLongClickListener(viewModelMessageLongClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // All five calls read the same MessageExtra, so a change to extra or a new view model
            // refreshes the error icon, duration text, sending state, bottom time and avatar
            // together; localExtra may be null here.
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.icon, localExtra);
            MessageBindingAdapters2.setAudioDuration(this.contentText, localExtraContent);
            MessageStatusBindingAdapters.updateMessageSending(this.sendProgress, localExtra);
            MessageBindingAdapters2.setBottomTime(this.timeText, localExtraTime);
            ImageBindings.loadCircleAvatar(this.avatar, localExtraAvatar);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.sendProgress.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.timeText.setVisibility(viewModelEditableViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.selectCheckBox.setChecked(viewModelCheckedGetViewModelCheckedViewModelCheckedSet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.selectCheckBox.setVisibility(viewModelSelectModeViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // nameText shows viewModel.time and is refreshed on bits 0x10, 0x40 or 0x80,
            // separately from the bottom time in timeText, which comes from extra.
            MessageBindingAdapters2.setMessageTime(this.nameText, viewModelTime);
        }
    }
    // pending rebind flags, one bit per observed value
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
