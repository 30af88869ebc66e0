/*
 * Binds one chat card item to a ChatItemPresenter. The presenter's messageExtra drives the avatar,
 * card name and bottom time. Its timeVisible, time, multiSelect and selected observables drive the
 * time visibility, a time text and the check box. Its click listeners go on the root, card and
 * avatar. Five observables sit in registration slots 0 to 4, and a change in slot n sets bit 1<<n.
 * setVariable sets 0x20 and invalidateAll sets 0x40. executeBindings reruns only the blocks whose
 * mask, its own bit plus 0x60, shares a bit with the pending flags.
 */
package app.databinding;

import app.im.client.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding4 extends CardCheckItemBinding  {

    /**
     * Only the content id is mapped, to slot 8. The constructor reads slots 0 to 7 directly by
     * index.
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
    public final ImageView avatarView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView timeView;

    /**
     * Bit 0x1 is messageExtra, 0x2 timeVisible, 0x4 time, 0x8 multiSelect, 0x10 selected, 0x20 a
     * new presenter and 0x40 a full rebind. Together these are the 0x7f mask tested in
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public MessageUserItemBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 9 sizes the bindings array for slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private MessageUserItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 2, 1, 3 and 7. Slot 0 and slots 4 to 6 become this class's
        // own view fields.
        super(root, (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (CardView) bindings[3]
                , (MessageMultiCheckBox) bindings[7]
                , bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.nicknameView = (TextView) bindings[5];
        this.nicknameView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.card.setTag(null);
        this.checkBox.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets 0x40 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every block mask, so the next pass rereads every presenter value
                // and reattaches all listeners.
                dirtyFlags = 0x40L;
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
        // Only id 100 is accepted. Its bit 0x20 is in every block mask, so a new presenter rebinds
        // everything and moves each registration slot onto the new presenter's observables.
        if (100 == variableId) {
            this.viewModel = (ChatItemPresenter) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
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
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Only
        // fieldId 0, the whole-value change, marks a bit, so other property ids on the same
        // observable do not trigger a rebind.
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
                return onChangeViewModelTimeVisible(fieldId);
            case 2 :
                return onChangeViewModelTime(fieldId);
            case 3 :
                return onChangeViewModelMultiSelect(fieldId);
            case 4 :
                return onChangeViewModelSelected(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 (timeVisible) marks 0x2, which reaches only the 0x62 block that sets the time view's
     * visibility.
     */
    public final boolean onChangeViewModelTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (time) marks 0x4, which reruns only the 0x64 block feeding setMessageTime.
     */
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (multiSelect) marks 0x8, which reaches only the 0x68 block for check box visibility.
     */
    public final boolean onChangeViewModelMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (selected) marks 0x10. Example: selected.set(true) sets 0x10. 0x10 & 0x70 is nonzero
     * but 0x10 & 0x68 is zero, so only setChecked(true) runs.
     */
    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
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
            // The snapshot and clear happen under the lock, so a change landing mid-pass sets new
            // bits and schedules another pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelItemClick = null;
        boolean viewModelMessageExtraJavaLangObjectNull = false;
        MessageExtra viewModelMessageExtra = null;
        boolean viewModelTimeVisibleGet = false;
        ObservableBoolean viewModelTimeVisible = null;
        View.OnLongClickListener viewModelContentLongClick = null;
        ObservableLong viewModelTime = null;
        long viewModelTimeGet = 0;
        int viewModelTimeVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelMultiSelectGet = false;
        ObservableBoolean viewModelMultiSelect = null;
        ObservableField<MessageExtra> viewModelMessageExtra1 = null;
        boolean viewModelSelectedGet = false;
        String viewModelMessageExtraGetAvatar = null;
        int viewModelMultiSelectViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelSelected = null;
        View.OnClickListener viewModelAvatarClick = null;
        long viewModelMessageExtraGetTime = 0;
        View.OnClickListener viewModelContentClick = null;
        // Reading the field once means the whole pass binds against a single presenter even if
        // setVariable replaces it meanwhile.
        ChatItemPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0x7fL) != 0) {



                // Runs for bit 0x1, a new presenter (0x20) or a full rebind (0x40).
                if ((dirtyFlags & 0x61L) != 0) {
                        viewModelMessageExtra = null;
                                if (viewModel != null) {
                                    // read viewModel.messageExtra
                                    viewModelMessageExtra1 = viewModel.messageExtra;
                                }
                        // Registering null when there is no presenter drops the listener on the
                        // previous messageExtra observable.
                        updateRegistration(0, viewModelMessageExtra1);

                                if (viewModelMessageExtra1 != null) {
                                    // read viewModel.messageExtra.get()
                                    viewModelMessageExtra = viewModelMessageExtra1.get();
                                }
                                // viewModel.messageExtra != null
                                viewModelMessageExtraJavaLangObjectNull = (viewModelMessageExtra) != (null);


                                // When messageExtra is null, the avatar URL stays null and the
                                // time stays 0. The adapters below still receive the null
                                // MessageExtra itself.
                                if (viewModelMessageExtraJavaLangObjectNull) {
                                        // read viewModel.messageExtra.avatar
                                        viewModelMessageExtraGetAvatar = viewModelMessageExtra.getAvatar();
                                        // read viewModel.messageExtra.time
                                        viewModelMessageExtraGetTime = viewModelMessageExtra.getTime();
                                }
                }


                // INVISIBLE rather than GONE keeps the time view's space in the layout while it is
                // hidden.
                if ((dirtyFlags & 0x62L) != 0) {
                        viewModelTimeVisible = null;
                                if (viewModel != null) {
                                    // read viewModel.timeVisible
                                    viewModelTimeVisible = viewModel.getTimeVisible();
                                }
                        updateRegistration(1, viewModelTimeVisible);

                                if (viewModelTimeVisible != null) {
                                    // read viewModel.timeVisible.get()
                                    viewModelTimeVisibleGet = viewModelTimeVisible.get();
                                }
                        if((dirtyFlags & 0x62L) != 0) {
                            if(viewModelTimeVisibleGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                                // read viewModel.timeVisible.get() ? View.VISIBLE : View.INVISIBLE
                                viewModelTimeVisibleViewVISIBLEViewINVISIBLE = ((viewModelTimeVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
                }


                // With no presenter or no time observable, the value stays 0 and is still passed
                // to setMessageTime.
                if ((dirtyFlags & 0x64L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.time
                                    viewModelTime = viewModel.time;
                                }
                        updateRegistration(2, viewModelTime);



                                if (viewModelTime != null) {
                                    // read viewModel.time.get()
                                    viewModelTimeGet = viewModelTime.get();
                                }
                }


                // Uses GONE, unlike the time view, so the check box takes no room outside
                // multi-select mode.
                if ((dirtyFlags & 0x68L) != 0) {
                        viewModelMultiSelect = null;
                                if (viewModel != null) {
                                    // read viewModel.multiSelect
                                    viewModelMultiSelect = viewModel.getMultiSelect();
                                }
                        updateRegistration(3, viewModelMultiSelect);

                                if (viewModelMultiSelect != null) {
                                    // read viewModel.multiSelect.get()
                                    viewModelMultiSelectGet = viewModelMultiSelect.get();
                                }
                        if((dirtyFlags & 0x68L) != 0) {
                            if(viewModelMultiSelectGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                                // read viewModel.multiSelect.get() ? View.VISIBLE : View.GONE
                                viewModelMultiSelectViewGONEViewVISIBLE = ((viewModelMultiSelectGet) ? (View.VISIBLE) : (View.GONE));
                }


                // With no presenter, the check box is set unchecked.
                if ((dirtyFlags & 0x70L) != 0) {
                        viewModelSelected = null;
                                if (viewModel != null) {
                                    // read viewModel.selected
                                    viewModelSelected = viewModel.selected;
                                }
                        updateRegistration(4, viewModelSelected);

                                if (viewModelSelected != null) {
                                    // read viewModel.selected.get()
                                    viewModelSelectedGet = viewModelSelected.get();
                                }
                }
                // The listeners are plain fields, not observables, so they are reread only on 0x20
                // or 0x40. With no presenter, all four are set to null, which removes the
                // listeners.
                if ((dirtyFlags & 0x60L) != 0) {

                                if (viewModel != null) {
                                    viewModelContentClick = viewModel.cardClickListener;
                                    viewModelContentLongClick = viewModel.contentLongClick;
                                    viewModelAvatarClick = viewModel.avatarClick;
                                    viewModelItemClick = viewModel.itemClick;
                                }

                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.rootLayout.setOnClickListener(viewModelItemClick);
            this.card.setOnClickListener(viewModelContentClick);
            this.card.setOnLongClickListener(viewModelContentLongClick);
            this.avatar.setOnClickListener(viewModelAvatarClick);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // All four adapters share the 0x61 mask, so one messageExtra change refreshes the
            // avatar view, nickname, bottom time and circle avatar together.
            MessageBindingAdapters.loadCardMessageAvatar(this.avatarView, viewModelMessageExtra);
            MessageBindingAdapters2.setCardName(this.nicknameView, viewModelMessageExtra);
            MessageBindingAdapters2.setBottomTime(this.timeView, viewModelMessageExtraGetTime);
            ImageBindings.loadCircleAvatar(this.avatar, viewModelMessageExtraGetAvatar);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.timeView.setVisibility(viewModelTimeVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The checked state (0x70) and the visibility (0x68) are applied separately, so
            // toggling multiSelect leaves the checked state as it was.
            this.checkBox.setChecked(viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.checkBox.setVisibility(viewModelMultiSelectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // This view shows the presenter's own time observable, formatted by setMessageTime,
            // not the messageExtra time used for timeView.
            MessageBindingAdapters2.setMessageTime(this.nameText, viewModelTimeGet);
        }
    }
}
