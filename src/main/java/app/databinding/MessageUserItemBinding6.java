/*
 * Binds a user file-message row to a ChatItemPresenter: file icon, name, size, upload progress,
 * resend icon, bottom time, avatar, a time label, a multi-select checkbox and four click
 * listeners. setVariable and the onChange handlers only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears those bits under the object lock, rereads the
 * observables whose bit is set, re-registers them and updates just the matching views. Bits 0x1 to
 * 0x20 are extra, uploadProgress, timeVisible, time, multiSelect and checked; 0x40 is a new model
 * and 0x80 invalidateAll, and both sit in every mask.
 */
package app.databinding;

import app.main.res.R;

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

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding6 extends MessageLinearItemBinding  {

    /**
     * Adds two view ids at slots 11 and 12 so mapBindings collects those views; no field here
     * keeps either one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_content, 11);
        sViewsWithIds.put(R.id.message_user_item_send_video_parent, 12);
    }
    /**
     * Pending-change bits, read and written under synchronized(this) in each method below; -1 sets
     * every bit until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView10;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final ProgressBar mboundView7;
    @NonNull
    public final ImageView mboundView8;
    @NonNull
    public final TextView mboundView9;

    /**
     * 13 slots cover the positions 0 to 12 used below and by sViewsWithIds.
     */
    public MessageUserItemBinding6(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Takes the views collected by mapBindings, indexed by their binding position
    private MessageUserItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slot 3 as rootLayout, slot 10 as checkBox, slot 2 as avatarView and
        // slot 1 as nameView.
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
            , (MessageMultiCheckBox) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView10 is filled from slot 4, not slot 10; slot 10 already went to checkBox above.
        this.mboundView10 = (ImageView) bindings[4];
        this.mboundView10.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view is filled before any observable reports a change.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask in executeBindings, so the next pass rereads all
                // fields and rebinds all listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 100 is accepted; the value is cast to ChatItemPresenter, where a
            // wrong type throws, and any other id returns false without touching model.
            if (100 == variableId) {
                this.model = (ChatItemPresenter) variable;
                synchronized(this) {
                    // 0x40 is in every mask, so swapping the model rereads all six observables,
                    // moves each registration to the new model's objects and rebinds the four
                    // listeners.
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
        // Slot numbers match the updateRegistration calls in executeBindings: 0 extra, 1
        // uploadProgress, 2 timeVisible, 3 time, 4 multiSelect, 5 checked. Only fieldId 0 sets a
        // bit; any other value returns false.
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
                return onChangeModelUploadProgress(fieldId);
            case 2 :
                return onChangeModelTimeVisible(fieldId);
            case 3 :
                return onChangeModelTime(fieldId);
            case 4 :
                return onChangeModelMultiSelect(fieldId);
            case 5 :
                return onChangeModelChecked(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelUploadProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelChecked(int fieldId) {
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
            // Taking and zeroing the bits in one locked step means a change during this pass sets
            // new bits and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableLong modelTime = null;
        String modelExtraAvatar = null;
        long modelExtraTime = 0L;
        ObservableBoolean modelTimeVisible = null;
        MessageExtra modelExtra = null;
        boolean modelTimeVisibleGet = false;
        ChatItemPresenter model = this.model;
        ObservableField<MessageExtra> modelExtra1 = null;
        ObservableInt modelUploadProgress = null;
        ObservableBoolean modelMultiSelect = null;
        boolean modelMultiSelectGet = false;
        long modelTime1 = 0;
        int modelMultiSelectGetViewVISIBLEViewGONE = 0;
        int modelTimeVisibleGetViewVISIBLEViewINVISIBLE = 0;
        View.OnLongClickListener modelItemLongClickListener = null;
        View.OnClickListener modelDoubleTapListener = null;
        boolean modelCheckedGet = false;
        View.OnClickListener modelFileClickListener = null;
        ObservableBoolean modelChecked = null;
        int modelUploadProgressGet = 0;
        View.OnClickListener modelResendClickListener = null;

        // Every read sits under this outer test; when no bit is set, every local keeps its default
        // and none of the view updates below match either.
        if ((dirtyFlags & 0xffL) != 0) {

            // The four listeners are plain fields with no registration, so they are reread only
            // for a new model (0x40) or a full invalidation (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (model != null) {
                        // read model.itemLongClickListener
                        modelItemLongClickListener = model.itemLongClickListener;
                        // read model.resendClickListener
                        modelResendClickListener = model.resendClickListener;
                        // read model.fileClickListener
                        modelFileClickListener = model.fileClickListener;
                        // read model.doubleTapListener
                        modelDoubleTapListener = model.doubleTapListener;
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.extra
                        modelExtra1 = model.extra;
                    }
                    // Registers slot 0 on the extra holder so a new MessageExtra leads to
                    // onFieldChange case 0; with a null model the slot gets null.
                    updateRegistration(0, modelExtra1);

                    if (modelExtra1 != null) {
                        // read model.extra.get()
                        modelExtra = modelExtra1.get();
                    }

                    // A null extra leaves the avatar null and the time 0, and those defaults still
                    // reach the adapters below.
                    if (modelExtra != null) {
                        // read model.extra.get().getAvatar() and getTime()
                        modelExtraAvatar = modelExtra.getAvatar();
                        modelExtraTime = modelExtra.getTime();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.uploadProgress
                        modelUploadProgress = model.uploadProgress;
                    }
                    updateRegistration(1, modelUploadProgress);

                    if (modelUploadProgress != null) {
                        // read model.uploadProgress.get()
                        modelUploadProgressGet = modelUploadProgress.get();
                    }
            }
            // timeVisible true gives VISIBLE; false or a null model gives INVISIBLE, which hides
            // mboundView9 while keeping its space in the layout.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.timeVisible
                        modelTimeVisible = model.getTimeVisible();
                    }
                    updateRegistration(2, modelTimeVisible);

                    if (modelTimeVisible != null) {
                        // read model.timeVisible.get()
                        modelTimeVisibleGet = modelTimeVisible.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelTimeVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read model.timeVisible.get() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    modelTimeVisibleGetViewVISIBLEViewINVISIBLE = (modelTimeVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.time
                        modelTime = model.time;
                    }
                    updateRegistration(3, modelTime);

                    if (modelTime != null) {
                        // read model.time.get()
                        modelTime1 = modelTime.get();
                    }
            }
            // multiSelect uses GONE rather than INVISIBLE, so a hidden checkBox takes no space; a
            // null model counts as false.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.multiSelect
                        modelMultiSelect = model.getMultiSelect();
                    }
                    updateRegistration(4, modelMultiSelect);

                    if (modelMultiSelect != null) {
                        // read model.multiSelect.get()
                        modelMultiSelectGet = modelMultiSelect.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(modelMultiSelectGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read model.multiSelect.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    modelMultiSelectGetViewVISIBLEViewGONE = (modelMultiSelectGet) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.checked
                        modelChecked = model.checked;
                    }
                    updateRegistration(5, modelChecked);

                    if (modelChecked != null) {
                        // read model.checked.get()
                        modelCheckedGet = modelChecked.get();
                    }
            }
        }
        // doubleTapListener goes on the outer container mboundView0, resendClickListener on
        // mboundView8 (the view updateMessageErrorIcon also sets), and both the file click and the
        // long click on rootLayout; a null model passes null to all four setters.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setOnClickListener(modelDoubleTapListener);
            this.mboundView8.setOnClickListener(modelResendClickListener);
            this.rootLayout.setOnClickListener(modelFileClickListener);
            this.rootLayout.setOnLongClickListener(modelItemLongClickListener);
        }
        // Example: a new MessageExtra sets only 0x1; 0xc1 matches, so these seven calls run, while
        // 0x1 & 0xc2 is 0, so setProgress below keeps its last value.
        if ((dirtyFlags & 0xc1L) != 0) {

            MessageBindingAdapters.setFileMessageIcon(this.mboundView10, modelExtra);
            MessageBindingAdapters2.setFileName(this.mboundView5, modelExtra);
            MessageBindingAdapters2.setFileSize(this.mboundView6, modelExtra);
            MessageStatusBindingAdapters.updateMessageSending(this.mboundView7, modelExtra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.mboundView8, modelExtra);
            // The extra's own time goes to mboundView9 through setBottomTime, unlike the
            // presenter's time observable, which goes to nameView.
            MessageBindingAdapters2.setBottomTime(this.mboundView9, modelExtraTime);
            ImageBindings.loadCircleAvatar(this.avatarView, modelExtraAvatar);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // When both masks match, this runs after updateMessageSending has handled mboundView7
            // in the same pass, so the uploadProgress value is written last.
            this.mboundView7.setProgress(modelUploadProgressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView9.setVisibility(modelTimeVisibleGetViewVISIBLEViewINVISIBLE);
        }
        // Example: multiSelect turns true and sets 0x10; 0xe0 & 0x10 is 0, so setChecked is
        // skipped and only the 0xd0 branch below shows the checkBox.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.checkBox.setChecked(modelCheckedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.checkBox.setVisibility(modelMultiSelectGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Rewritten only when time changes (0x8), a new model arrives or everything is
            // invalidated; a null model or observable passes 0.
            MessageBindingAdapters2.setMessageTime(this.nameView, modelTime1);
        }
    }
}
