/*
 * Binds one outgoing chat message row to a ChatItemPresenter. messageExtra drives the sending
 * indicator, the error icon, the bottom time, the avatar and the message text. progress feeds the
 * progress bar. timeVisible, time, multiSelect and selected drive the time visibility, the time
 * text and the check box. Four presenter listeners are attached, including a resend click. The six
 * observables use registration slots 0 to 5, each setting bit 1<<n on change. setVariable sets
 * 0x40 and invalidateAll sets 0x80. Every block mask in executeBindings is its own bit plus 0xc0,
 * so either of those two reruns every block.
 */
package app.databinding;

import app.im.client.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserSendingItemBinding extends CheckItemBinding  {

    /**
     * Only the content id is mapped, to slot 8. Slots 0 to 7 are read by index in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.message_user_item_content, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeView;

    /**
     * Bit 0x1 is messageExtra, 0x2 progress, 0x4 timeVisible, 0x8 time, 0x10 multiSelect, 0x20
     * selected, 0x40 a new presenter and 0x80 a full rebind, giving the 0xff mask.
     */
    public long dirtyFlags = -1L;

    public MessageUserSendingItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 9 sizes the bindings array for slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private MessageUserSendingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 7, 2, 3 and 1. Slot 0 and slots 4 to 6 become this class's
        // own view fields.
        super(bindingComponent, root, (MessageMultiCheckBox) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (ProgressBar) bindings[4];
        this.progressView.setTag(null);
        this.avatarView = (ImageView) bindings[5];
        this.avatarView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.checkBox.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Queues a pass with 0x80 so every view is bound once after construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside every block mask, so this rereads all values and reattaches all
                // listeners.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 100 is accepted. Its bit 0x40 appears in every block mask, so swapping the
        // presenter re-points all six registrations.
        if (100 == variableId) {
            this.viewModel = (ChatItemPresenter) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration below. Only fieldId 0, the
        // whole-value change, marks a bit.
        switch (localFieldId) {
            case 0 :
                // viewModel.messageExtra changed
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelProgress(fieldId);
            case 2 :
                return onChangeViewModelTimeVisible(fieldId);
            case 3 :
                return onChangeViewModelTime(fieldId);
            case 4 :
                return onChangeViewModelMultiSelect(fieldId);
            case 5 :
                return onChangeViewModelSelected(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 (progress) marks 0x2. Example: progress.set(40) sets 0x2. 0x2 & 0xc2 is nonzero while
     * 0x2 & 0xc1 is zero, so only setProgress(40) runs and the messageExtra adapters are skipped.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (timeVisible) marks 0x4, reaching only the 0xc4 visibility block.
     */
    public final boolean onChangeViewModelTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (time) marks 0x8, reaching only the 0xc8 block that feeds timeText.
     */
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (multiSelect) marks 0x10, reaching only the 0xd0 check box visibility block.
     */
    public final boolean onChangeViewModelMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (selected) marks 0x20, reaching only the 0xe0 block that sets the checked state.
     */
    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means updates arriving during this pass
            // are kept for a following pass.
            this.dirtyFlags = 0;
        }
        View.OnLongClickListener viewModelContentLongClick = null;
        View.OnClickListener viewModelItemClick = null;
        ObservableLong viewModelTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMessageExtra = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInt0 = 0;
        View.OnClickListener viewModelResendClick = null;
        int viewModelMultiSelectViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelMultiSelect = null;
        ObservableBoolean viewModelTimeVisible = null;
        boolean viewModelTimeVisibleGet = false;
        ObservableBoolean viewModelSelected = null;
        long viewModelMessageExtraGetTime = 0;
        MessageExtra viewModelMessageExtra1 = null;
        boolean viewModelSelectedGet = false;
        long viewModelTimeGet = 0;
        int viewModelTimeVisibleViewVISIBLEViewINVISIBLE = 0;
        View.OnClickListener viewModelContentClick = null;
        ObservableField<MessageExtra> viewModelMessageExtra2 = null;
        boolean viewModelMultiSelectGet = false;
        String viewModelMessageExtra1GetAvatar = null;
        ObservableInt viewModelProgress = null;
        // Read once so every block in this pass uses the same presenter.
        ChatItemPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0xffL) != 0) {



                // Runs for bit 0x1, a new presenter or a full rebind.
                if ((dirtyFlags & 0xc1L) != 0) {
                        viewModelMessageExtra1 = null;
                                if (viewModel != null) {
                                    // read viewModel.messageExtra
                                    viewModelMessageExtra2 = viewModel.messageExtra;
                                }
                        // Passing null when there is no presenter unregisters slot 0 from the
                        // previous observable.
                        updateRegistration(0, viewModelMessageExtra2);

                                if (viewModelMessageExtra2 != null) {
                                    // read viewModel.messageExtra.get()
                                    viewModelMessageExtra1 = viewModelMessageExtra2.get();
                                }
                                // viewModel.messageExtra != null
                                androidxDatabindingViewDataBindingSafeUnboxViewModelMessageExtra = (viewModelMessageExtra1) != (null);


                                // With a null messageExtra the avatar URL stays null and the time
                                // 0. The status adapters and setMessageText still receive the null
                                // object.
                                if (androidxDatabindingViewDataBindingSafeUnboxViewModelMessageExtra) {
                                        // read viewModel.messageExtra.avatar
                                        viewModelMessageExtra1GetAvatar = viewModelMessageExtra1.getAvatar();
                                        // read viewModel.messageExtra.time
                                        viewModelMessageExtraGetTime = viewModelMessageExtra1.getTime();
                                }
                }


                // With no presenter or no progress observable, the bar is set to 0.
                if ((dirtyFlags & 0xc2L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.progress
                                    viewModelProgress = viewModel.progress;
                                }
                        updateRegistration(1, viewModelProgress);



                                if (viewModelProgress != null) {
                                    // read viewModel.progress.get()
                                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInt0 = viewModelProgress.get();
                                }
                }


                // INVISIBLE keeps the time view's space in the layout when hidden.
                if ((dirtyFlags & 0xc4L) != 0) {
                        viewModelTimeVisible = null;
                                if (viewModel != null) {
                                    // read viewModel.timeVisible
                                    viewModelTimeVisible = viewModel.getTimeVisible();
                                }
                        updateRegistration(2, viewModelTimeVisible);

                                if (viewModelTimeVisible != null) {
                                    // read viewModel.timeVisible.get()
                                    viewModelTimeVisibleGet = viewModelTimeVisible.get();
                                }
                        if((dirtyFlags & 0xc4L) != 0) {
                            if(viewModelTimeVisibleGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                                // read viewModel.timeVisible.get() ? View.VISIBLE : View.INVISIBLE
                                viewModelTimeVisibleViewVISIBLEViewINVISIBLE = ((viewModelTimeVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
                }


                if ((dirtyFlags & 0xc8L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.time
                                    viewModelTime = viewModel.time;
                                }
                        updateRegistration(3, viewModelTime);



                                if (viewModelTime != null) {
                                    // read viewModel.time.get()
                                    viewModelTimeGet = viewModelTime.get();
                                }
                }


                // GONE removes the check box from the layout outside multi-select mode.
                if ((dirtyFlags & 0xd0L) != 0) {
                        viewModelMultiSelect = null;
                                if (viewModel != null) {
                                    // read viewModel.multiSelect
                                    viewModelMultiSelect = viewModel.getMultiSelect();
                                }
                        updateRegistration(4, viewModelMultiSelect);

                                if (viewModelMultiSelect != null) {
                                    // read viewModel.multiSelect.get()
                                    viewModelMultiSelectGet = viewModelMultiSelect.get();
                                }
                        if((dirtyFlags & 0xd0L) != 0) {
                            if(viewModelMultiSelectGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                                // read viewModel.multiSelect.get() ? View.VISIBLE : View.GONE
                                viewModelMultiSelectViewGONEViewVISIBLE = ((viewModelMultiSelectGet) ? (View.VISIBLE) : (View.GONE));
                }


                // With no presenter, the check box is set unchecked.
                if ((dirtyFlags & 0xe0L) != 0) {
                        viewModelSelected = null;
                                if (viewModel != null) {
                                    // read viewModel.selected
                                    viewModelSelected = viewModel.selected;
                                }
                        updateRegistration(5, viewModelSelected);

                                if (viewModelSelected != null) {
                                    // read viewModel.selected.get()
                                    viewModelSelectedGet = viewModelSelected.get();
                                }
                }
                // The four listeners are plain fields, so they change only with a new presenter or
                // a full rebind. With no presenter they are all set to null.
                if ((dirtyFlags & 0xc0L) != 0) {

                                if (viewModel != null) {
                                    viewModelResendClick = viewModel.resendClick;
                                    viewModelContentClick = viewModel.contentClick;
                                    viewModelContentLongClick = viewModel.contentLongClick;
                                    viewModelItemClick = viewModel.itemClick;
                                }

                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.rootLayout.setOnClickListener(viewModelItemClick);
            // The view given the error icon by updateMessageErrorIcon also receives the resend
            // click. nameText, which shows the message text, takes the content click and long
            // click.
            this.avatarView.setOnClickListener(viewModelResendClick);
            this.nameText.setOnClickListener(viewModelContentClick);
            this.nameText.setOnLongClickListener(viewModelContentLongClick);
        }
        // This block precedes the 0xc1 block, so when both are pending, setProgress runs before
        // updateMessageSending sees the same progress view.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressView.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInt0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // These five adapters share the 0xc1 mask and refresh together on any messageExtra
            // change.
            MessageStatusBindingAdapters.updateMessageSending(this.progressView, viewModelMessageExtra1);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.avatarView, viewModelMessageExtra1);
            MessageBindingAdapters2.setBottomTime(this.timeView, viewModelMessageExtraGetTime);
            ImageBindings.loadCircleAvatar(this.avatar, viewModelMessageExtra1GetAvatar);
            MessageBindingAdapters2.setMessageText(this.nameText, viewModelMessageExtra1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.timeView.setVisibility(viewModelTimeVisibleViewVISIBLEViewINVISIBLE);
        }
        // The checked state (0xe0) is bound apart from the visibility (0xd0), so leaving
        // multi-select does not reset it.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.checkBox.setChecked(viewModelSelectedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.checkBox.setVisibility(viewModelMultiSelectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // timeText shows the presenter's time observable, not the messageExtra time used for
            // timeView.
            MessageBindingAdapters2.setMessageTime(this.timeText, viewModelTimeGet);
        }
    }
}
