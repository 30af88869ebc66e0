/*
 * Binds a file-message list row to a MassMessageItemViewModel: the file icon, name, size, send
 * progress, error icon, times and avatar all come from the model's observable fields. setVariable
 * stores the model, onFieldChange records which observable changed, and both only set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose mask overlaps them. Bits 0x1 to 0x8 stand for
 * index, lastUpdate, checked and extra, 0x10 for a new model and 0x20 for invalidateAll.
 */
package app.databinding;

import app.main.res.R;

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

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.MassMessageClickListener;
import app.message.chat.MassMessageItemViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageGroupFileBinding extends ImageTextItemBinding  {

    /**
     * Maps two view ids to binding slots 9 and 10 so mapBindings collects those views too; the
     * constructor keeps no field for either slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_send_video_parent, 9);
        sViewsWithIds.put(R.id.message_group_item_file_content, 10);
    }
    /**
     * Pending-change bits shared by the methods below, each of which reads or writes them under
     * synchronized(this); starting at -1 means every bit is set before the first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final ProgressBar mboundView6;
    @NonNull
    public final ImageView mboundView7;
    @NonNull
    public final TextView mboundView8;

    /**
     * Sizes the slot array at 11, one entry for each position from 0 to 10 used by the private
     * constructor and sViewsWithIds.
     */
    public MessageGroupFileBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Takes the views collected by mapBindings, indexed by their binding position
    private MessageGroupFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 2 as imageView and slot 1 as textView; slots 3 to 8 become
        // the mboundView fields below.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no
        // observable ever fires.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x20 alone passes every mask in
                // executeBindings (0x31, 0x32, 0x30, 0x34, 0x38) because each includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits, so a caller can tell whether the
            // views still lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 65 is accepted and cast to MassMessageItemViewModel; any other id
            // returns false and leaves model untouched, and an object of the wrong type throws
            // ClassCastException.
            if (65 == variableId) {
                this.model = (MassMessageItemViewModel) variable;
                synchronized(this) {
                    // Bit 0x10 is in every mask, so a new model rereads all fields and moves every
                    // observable registration to the new model's objects.
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(65);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 index, 1
        // lastUpdate, 2 checked, 3 extra. Only fieldId 0 marks a bit; any other value returns
        // false and leaves the flags unchanged.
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
                return onChangeModelLastUpdate(fieldId);
            case 2 :
                return onChangeModelChecked(fieldId);
            case 3 :
                return onChangeModelExtra(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelLastUpdate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelExtra(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelExtraAvatar = null;
        long modelExtraTime = 0L;
        long modelLastUpdate = 0L;
        int modelCheckedGetViewVISIBLEViewINVISIBLE = 0;
        MessageExtra modelExtra = null;
        boolean modelCheckedGet = false;
        int modelIndexGet = 0;
        ObservableField<MessageExtra> modelExtra1 = null;
        ObservableLong modelLastUpdate1 = null;
        MassMessageClickListener modelClickListener = null;
        ObservableBoolean modelChecked = null;
        MassMessageItemViewModel model = this.model;
        ObservableInt modelIndex = null;

        if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.index
                    modelIndex = model.index;
                }
                // Ties slot 0 to the current index observable so its changes come back through
                // onFieldChange case 0; when model is null, null is registered.
                updateRegistration(0, modelIndex);

                if (modelIndex != null) {
                    // read model.index.get()
                    modelIndexGet = modelIndex.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.lastUpdate
                    modelLastUpdate1 = model.lastUpdate;
                }
                updateRegistration(1, modelLastUpdate1);

                if (modelLastUpdate1 != null) {
                    // read model.lastUpdate.get()
                    modelLastUpdate = modelLastUpdate1.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (model != null) {
                    // read model.clickListener
                    modelClickListener = model.clickListener;
                }
        }
        // checked drives only the visibility of mboundView8: true shows it, while false, a null
        // model or a null observable makes it INVISIBLE, so it keeps its space in the layout.
        if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.checked
                    modelChecked = model.isChecked();
                }
                updateRegistration(2, modelChecked);

                if (modelChecked != null) {
                    // read model.checked.get()
                    modelCheckedGet = modelChecked.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(modelCheckedGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read model.checked.get() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                modelCheckedGetViewVISIBLEViewINVISIBLE = (modelCheckedGet) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        // When extra or its holder is null, the avatar stays null and the time stays 0, and the
        // adapters below still receive those defaults.
        if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.extra
                    modelExtra1 = model.extra;
                }
                updateRegistration(3, modelExtra1);

                if (modelExtra1 != null) {
                    // read model.extra.get()
                    modelExtra = modelExtra1.get();
                }

                if (modelExtra != null) {
                    // read model.extra.get().getAvatar() and getTime()
                    modelExtraAvatar = modelExtra.getAvatar();
                    modelExtraTime = modelExtra.getTime();
                }
        }
        // Runs after all reads. Example: if only extra changed, the flags are 0x8; 0x38 matches,
        // so these seven views refresh, while 0x8 & 0x31 is 0, so the progress taken from index is
        // not rewritten.
        if ((dirtyFlags & 0x38L) != 0) {

            MessageBindingAdapters.setFileMessageIcon(this.mboundView3, modelExtra);
            MessageBindingAdapters2.setFileName(this.mboundView4, modelExtra);
            MessageBindingAdapters2.setFileSize(this.mboundView5, modelExtra);
            MessageStatusBindingAdapters.updateMessageSending(this.mboundView6, modelExtra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.mboundView7, modelExtra);
            MessageBindingAdapters2.setMessageTime(this.mboundView8, modelExtraTime);
            ImageBindings.loadCircleAvatar(this.imageView, modelExtraAvatar);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When both masks match, this runs after updateMessageSending has handled mboundView6
            // in the same pass, so the index value is the last progress written.
            this.mboundView6.setProgress(modelIndexGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // clickListener is a plain field with no registration, so it is reread only for a new
            // model or a full invalidation.
            this.mboundView7.setOnClickListener(modelClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView8.setVisibility(modelCheckedGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // lastUpdate sets the time on textView, separate from the extra time shown on
            // mboundView8.
            MessageBindingAdapters2.setMessageTime(this.textView, modelLastUpdate);
        }
    }
}
