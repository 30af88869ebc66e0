/*
 * Binds one message row from a ChatItemPresenter: avatar, name, progress bar, status icon, bottom
 * time, time view, content view and check box all follow the presenter. Six presenter observables
 * each own a listener slot and a dirty bit; onFieldChange sets that bit under the lock, and
 * setVariable sets the presenter bit 0x40, which every mask includes. executeBindings snapshots
 * and clears the bits, re-reads only the observables whose masks match, re-registers their
 * listeners, and applies views in groups. Four listeners are plain presenter fields that are
 * refreshed only when the presenter changes.
 */
package app.databinding;

import resources.generated.ids.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MessageUserItemBinding2 extends MessageItemBindingBase2  {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // This view is found by resource id alone and fills slot 10, which is why the array needs
        // eleven slots.
        viewsWithIds.put(R.id.message_user_item_content, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.TextView timeText;

    public MessageUserItemBinding2(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // There are eleven slots: 0 is the root layout, slots 1 to 3 and 9 go to the superclass, 4
        // is the avatar image, 5 the name text, 6 the progress bar, 7 the status icon, 8 the time
        // text and 10 the id-only view.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    private MessageUserItemBinding2(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives slots 3, 2, 1 and 9 in that order, as a FrameLayout, ImageView,
        // TextView and MessageMultiCheckBox, with the binding component last.
        super(root,
            (android.widget.FrameLayout) bindings[3],
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[1],
           (com.lanbevan.message.ui.widget.MessageMultiCheckBox) bindings[9],bindingComponent);
        this.statusIcon = (android.widget.ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.timeText = (android.widget.TextView) bindings[8];
        this.timeText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and sits in every mask, so one assignment schedules
                // a complete pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 100 is taken; other ids return false. Bit 0x40 marks a new presenter, so the
        // next pass re-reads every field and moves all six registrations.
        if (100 == variableId) {
            this.presenter = (app.message.chat.ChatItemPresenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
        // The slots are 0 extra, 1 type, 2 timeVisible, 3 time, 4 multiSelect and 5 selected, and
        // each sets the bit 1 << slot. A fieldId other than 0 returns false.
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
                return onChangePresenterType(fieldId);
            case 2 :
                return onChangePresenterTimeVisible(fieldId);
            case 3 :
                return onChangePresenterTime(fieldId);
            case 4 :
                return onChangePresenterMultiSelect(fieldId);
            case 5 :
                return onChangePresenterSelected(fieldId);
        }
        return false;
    }
    public final boolean onChangePresenterType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresenterTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresenterTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresenterMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresenterSelected(int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        int presenterTypeGet = 0;
        boolean presenterMultiSelectGet = false;
        androidx.databinding.ObservableField<com.selmetix.imlib.db.entity.MessageExtra> presenterExtra = null;
        androidx.databinding.ObservableInt presenterType = null;
        android.view.View.OnLongClickListener presenterItemLongClickListener = null;
        androidx.databinding.ObservableLong presenterTime = null;
        boolean presenterTimeVisibleGet = false;
        java.lang.String presenterExtraAvatar = null;
        int timeViewVISIBLEPresenterTimeVisibleGetVISIBLE4 = 0;
        android.view.View.OnClickListener presenterRedPackClickListener = null;
        com.selmetix.imlib.db.entity.MessageExtra presenterExtraGet = null;
        boolean presenterSelectedGet = false;
        androidx.databinding.ObservableBoolean presenterMultiSelect = null;
        long presenterTimeGet = 0;
        androidx.databinding.ObservableBoolean presenterTimeVisible = null;
        android.view.View.OnClickListener presenterDoubleTapListener = null;
        int checkBoxVISIBLEPresenterMultiSelectGetVISIBLE8 = 0;
        androidx.databinding.ObservableBoolean presenterSelected = null;
        long presenterExtraTime = 0;
        android.view.View.OnClickListener presenterResendClickListener = null;
        app.message.chat.ChatItemPresenter presenter = this.presenter;

        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc0 is only the presenter bit plus full rebind. The four listeners are plain
            // fields with no observable, so nothing else refreshes them.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (presenter != null) {
                    // read presenter.itemLongClickListener
                    presenterItemLongClickListener = presenter.itemLongClickListener;
                    // read presenter.resendClickListener
                    presenterResendClickListener = presenter.resendClickListener;
                    // read presenter.redPackClickListener
                    presenterRedPackClickListener = presenter.redPackClickListener;
                    // read presenter.doubleTapListener
                    presenterDoubleTapListener = presenter.doubleTapListener;
                }
            }
            // Mask 0xc1 adds the extra bit. One MessageExtra feeds all six adapter calls in the
            // 0xc1 block below, so an extra change re-runs them together.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (presenter != null) {
                            // read presenter.extra
                            presenterExtra = presenter.extra;
                        }
                        updateRegistration(0, presenterExtra);


                        if (presenterExtra != null) {
                            // read presenter.extra.get()
                            presenterExtraGet = presenterExtra.get();
                        }


                        // Without an extra, the avatar stays null and the time stays 0, and the
                        // adapters below are still called with a null extra.
                        if (presenterExtraGet != null) {
                            // read presenter.extra.get().getAvatar()
                            presenterExtraAvatar = presenterExtraGet.getAvatar();
                            // read presenter.extra.get().getTime()
                            presenterExtraTime = presenterExtraGet.getTime();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (presenter != null) {
                            // read presenter.type
                            presenterType = presenter.type;
                        }
                        updateRegistration(1, presenterType);


                        if (presenterType != null) {
                            // read presenter.type.get()
                            presenterTypeGet = presenterType.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        // timeVisible and multiSelect are read through getters, while the other
                        // observables are read through fields.
                        if (presenter != null) {
                            // read presenter.timeVisible
                            presenterTimeVisible = presenter.getTimeVisible();
                        }
                        updateRegistration(2, presenterTimeVisible);


                        if (presenterTimeVisible != null) {
                            // read presenter.timeVisible.get()
                            presenterTimeVisibleGet = presenterTimeVisible.get();
                        }
                // Bits 0x800 and 0x400 note the chosen branch only in the local snapshot; they
                // never reach mDirtyFlags.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(presenterTimeVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // read presenter.timeVisible.get() ? View.VISIBLE : View.INVISIBLE
                        timeViewVISIBLEPresenterTimeVisibleGetVISIBLE4 = ((presenterTimeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Example: a time change sets 0x8, and 0x8 & 0xc8 is nonzero, so this branch and
            // setMessageTime run. Meanwhile 0x8 & 0xc1 is 0, so the extra-driven views are left
            // alone.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (presenter != null) {
                            // read presenter.time
                            presenterTime = presenter.time;
                        }
                        updateRegistration(3, presenterTime);


                        if (presenterTime != null) {
                            // read presenter.time.get()
                            presenterTimeGet = presenterTime.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (presenter != null) {
                            // read presenter.multiSelect
                            presenterMultiSelect = presenter.getMultiSelect();
                        }
                        updateRegistration(4, presenterMultiSelect);


                        if (presenterMultiSelect != null) {
                            // read presenter.multiSelect.get()
                            presenterMultiSelectGet = presenterMultiSelect.get();
                        }
                // As with timeVisible, these two branch bits stay local to this pass.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(presenterMultiSelectGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read presenter.multiSelect.get() ? View.VISIBLE : View.GONE
                        checkBoxVISIBLEPresenterMultiSelectGetVISIBLE8 = ((presenterMultiSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe0 re-reads selected; with no presenter the check box is set unchecked.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (presenter != null) {
                            // read presenter.selected
                            presenterSelected = presenter.selected;
                        }
                        updateRegistration(5, presenterSelected);


                        if (presenterSelected != null) {
                            // read presenter.selected.get()
                            presenterSelectedGet = presenterSelected.get();
                        }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null presenter passes null here, which removes all four handlers.
            this.rootLayout.setOnClickListener(presenterDoubleTapListener);
            this.statusIcon.setOnClickListener(presenterResendClickListener);
            this.contentView.setOnClickListener(presenterRedPackClickListener);
            this.contentView.setOnLongClickListener(presenterItemLongClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            app.binding.MessageBindingAdapters.setUserRedPackBackground(this.avatarImage, presenterExtraGet);
            app.binding.MessageBindingAdapters2.setUserRedPackAlias(this.nameText, presenterExtraGet);
            app.binding.MessageStatusBindingAdapters.updateMessageSending(this.progressBar, presenterExtraGet);
            app.binding.MessageStatusBindingAdapters.updateMessageErrorIcon(this.statusIcon, presenterExtraGet);
            app.binding.MessageBindingAdapters2.setBottomTime(this.timeText, presenterExtraTime);
            ui.binding.ImageBindings.loadCircleAvatar(this.avatarView, presenterExtraAvatar);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The type integer is written directly as the progress bar's progress.
            this.progressBar.setProgress(presenterTypeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // INVISIBLE keeps the time text's layout space when it is hidden, unlike the GONE used
            // for the check box.
            this.timeText.setVisibility(timeViewVISIBLEPresenterTimeVisibleGetVISIBLE4);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.checkBox.setChecked(presenterSelectedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // GONE collapses the check box outside multi-select. Its checked state is set
            // separately under mask 0xe0, whatever its visibility.
            this.checkBox.setVisibility(checkBoxVISIBLEPresenterMultiSelectGetVISIBLE8);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Only the time bit, the presenter bit or a full rebind reach this call.
            app.binding.MessageBindingAdapters2.setMessageTime(this.timeView, presenterTimeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.extra
        flag 1 (0x2L): presenter.type
        flag 2 (0x4L): presenter.timeVisible
        flag 3 (0x8L): presenter.time
        flag 4 (0x10L): presenter.multiSelect
        flag 5 (0x20L): presenter.selected
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): presenter.multiSelect ? View.VISIBLE : View.GONE
        flag 9 (0x200L): presenter.multiSelect ? View.VISIBLE : View.GONE
        flag 10 (0x400L): presenter.timeVisible ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): presenter.timeVisible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
