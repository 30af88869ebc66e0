/*
 * Binds one row of a mass-message list to a MassMessageItemViewModel. Four observable slots
 * (index, lastUpdate, isChecked, extra) and three listeners feed the row's views. mDirtyFlags
 * holds one bit per slot (0x1 to 0x8), plus 0x10 for a new view model and 0x20 for full
 * invalidation. onFieldChange and setVariable set bits, and executeBindings takes and clears them,
 * then updates only the views whose masks match and re-registers the observables it read.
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
import app.message.chat.ItemClickListener;
import app.message.chat.MassMessageClickListener;
import app.message.chat.MassMessageItemViewModel;
import app.message.chat.MessageLongClickListener;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageSingleItemBinding extends BaseMessageSingleItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the animation view lacks a binding expression, so it is found by id and placed in
        // slot 8, after the tagged views in slots 0 to 7; it is not kept as a field.
        sViewsWithIds.put(R.id.message_single_item_audio_anim, 8);
    }
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ProgressBar audioProgress;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeText;

    public MessageSingleItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Gathers 9 views from the inflated hierarchy into an array indexed by binding tag or by
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MessageSingleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 go to the base class; the root ConstraintLayout in slot 0 only has its
        // tag cleared and is not stored.
        super(bindingComponent, root, (LinearLayout) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.audioProgress = (ProgressBar) bindings[5];
        this.audioProgress.setTag(null);
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        // The root must be linked to this binding before invalidateAll requests the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings, so this single bit makes each
                // block run once.
                mDirtyFlags = 0x20L;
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
        // Only variable id 65 is accepted. It stores the view model, sets bit 0x10 and schedules a
        // rebind; any other id returns false.
        if (65 == variableId) {
            this.viewModel = (MassMessageItemViewModel) variable;
            synchronized(this) {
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
                return onChangeViewModelLastUpdate(fieldId);
            case 2 :
                return onChangeViewModelIsChecked(fieldId);
            case 3 :
                return onChangeViewModelExtra(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLastUpdate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExtra(int fieldId) {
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
        // Taking and zeroing the bits under the lock lets concurrent changes land in the next
        // pass. For example, a checked change gives dirtyFlags 0x4: 0x4 & 0x34 runs the visibility
        // block, while 0x4 & 0x38 is zero, so the views fed from extra are not touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever viewModel or an observable is null: progress 0,
        // text null, listeners null.
        int viewModelIndex = 0;
        boolean viewModelIsCheckedViewVISIBLEViewINVISIBLE = false;
        ObservableInt viewModelIndex1 = null;
        MassMessageClickListener viewModelClickListener = null;
        int viewModelIsCheckedViewVISIBLEViewINVISIBLEViewINVISIBLEViewGONE = 0;
        ItemClickListener viewModelDeleteAction = null;
        MassMessageItemViewModel viewModel = this.viewModel;
        String localExtraAvatar = null;
        long viewModelLastUpdate = 0;
        String localExtraContent = null;
        ObservableField<MessageExtra> viewModelExtra = null;
        ObservableBoolean viewModelIsChecked = null;
        long localExtraTime = 0;
        MessageExtra localExtra = null;
        MessageLongClickListener viewModelForwardAction = null;
        ObservableLong viewModelLastUpdate1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelIndex1 = viewModel.index;
                    }
                    // Re-registering slot 0 on every pass follows a replaced view model to its new
                    // index field; passing null drops the old registration.
                    updateRegistration(0, viewModelIndex1);


                    if (viewModelIndex1 != null) {
                        viewModelIndex = viewModelIndex1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelLastUpdate1 = viewModel.lastUpdate;
                    }
                    updateRegistration(1, viewModelLastUpdate1);


                    if (viewModelLastUpdate1 != null) {
                        viewModelLastUpdate = viewModelLastUpdate1.get();
                    }
            }
            // The three listeners are plain fields, so they refresh only when the view model is
            // replaced or everything is invalidated (0x10 or 0x20).
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    viewModelClickListener = viewModel.clickListener;
                    viewModelForwardAction = viewModel.forwardAction;
                    viewModelDeleteAction = viewModel.deleteAction;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelIsChecked = viewModel.isChecked();
                    }
                    updateRegistration(2, viewModelIsChecked);


                    if (viewModelIsChecked != null) {
                        viewModelIsCheckedViewVISIBLEViewINVISIBLE = viewModelIsChecked.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsCheckedViewVISIBLEViewINVISIBLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // An unchecked or missing flag gives INVISIBLE, so timeText keeps its layout
                    // space while hidden.
                    viewModelIsCheckedViewVISIBLEViewINVISIBLEViewINVISIBLEViewGONE = ((viewModelIsCheckedViewVISIBLEViewINVISIBLE) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelExtra = viewModel.extra;
                    }
                    updateRegistration(3, viewModelExtra);


                    if (viewModelExtra != null) {
                        localExtra = viewModelExtra.get();
                    }


                    // With no MessageExtra, the content, avatar and time stay null or 0 and are
                    // still passed to the adapters below.
                    if (localExtra != null) {
                        localExtraAvatar = localExtra.getAvatar();
                        localExtraContent = localExtra.getContent();
                        localExtraTime = localExtra.getTime();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // One MessageExtra feeds five views: duration text, sending state on audioProgress,
            // error icon on avatarView, time in timeText, and avatar in icon. They all refresh
            // together on bit 0x8 or on a new view model.
            MessageBindingAdapters2.setAudioDuration(this.contentText, localExtraContent);
            MessageStatusBindingAdapters.updateMessageSending(this.audioProgress, localExtra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.avatarView, localExtra);
            MessageBindingAdapters2.setMessageTime(this.timeText, localExtraTime);
            ImageBindings.loadCircleAvatar(this.icon, localExtraAvatar);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // audioProgress receives the item's index value whenever that observable changes.
            this.audioProgress.setProgress(viewModelIndex);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passing these listener types straight to setOnClickListener and
            // setOnLongClickListener requires them to implement the view listener interfaces;
            // container gets deleteAction for clicks and forwardAction for long clicks.
            this.avatarView.setOnClickListener(viewModelClickListener);
            this.container.setOnClickListener(viewModelDeleteAction);
            this.container.setOnLongClickListener(viewModelForwardAction);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.timeText.setVisibility(viewModelIsCheckedViewVISIBLEViewINVISIBLEViewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // titleText shows lastUpdate and is refreshed on bit 0x2 or on a new view model or
            // full invalidation.
            MessageBindingAdapters2.setMessageTime(this.titleText, viewModelLastUpdate);
        }
    }
    // pending rebind flags, one bit per observed value
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
