/*
 * Binds one chat message row to a ChatItemPresenter. setVariable stores the presenter,
 * onFieldChange and its helpers record which of five observables changed, and executeBindings
 * turns the recorded bits into view updates. Every method reads or writes mDirtyFlags under the
 * object's lock. executeBindings takes a snapshot and clears it, re-registers each observable it
 * reads into slots 0 to 4, and then touches only the views whose mask matches the snapshot. Click
 * listeners are plain presenter fields, so they are reapplied only when the presenter is replaced
 * or everything is invalidated.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding7 extends MessageLinearCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0; it receives the presenter's item click listener.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    // dirty bits: 0x01 data, 0x02 timeVisible, 0x04 time, 0x08 multiSelect,
    // 0x10 checkedState, 0x20 model, 0x40 everything
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id instead of binding tag, and they land at indexes 18
        // and 19 of the 20-slot array built by views.
        sViewsWithIds.put(R.id.message_user_item_content, 18);
        sViewsWithIds.put(R.id.message_user_item_audio_anim, 19);
    }

    /**
     * Slot 10 row: it receives the content click listener and is passed to setFileContentVisible
     * with the message data.
     */
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final ImageView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final ImageView mboundView14;
    @NonNull
    public final TextView mboundView15;
    /**
     * Slot 16 text view: it shows the bottom time from the message data and is the only view whose
     * visibility follows timeVisible.
     */
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final RelativeLayout mboundView5;
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final ImageView mboundView7;
    /**
     * Slot 8 row: it receives the double-event click listener and is passed to
     * setAudioIconVisibility.
     */
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final TextView mboundView9;

    public MessageUserItemBinding7(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, views(bindingComponent, root));
    }

    private MessageUserItemBinding7(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The views at indexes 2, 3, 1 and 17 go to the superclass constructor; this class later
        // uses the superclass fields checkBox, avatarView, rootLayout and nameView.
        super(root
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[1]
                , (MessageMultiCheckBox) bindings[17]
                , bindingComponent
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, so the tag no
        // longer holds binding data.
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Called last so the first rebind covers every view even before a presenter is set. With
        // no presenter, the listeners are cleared, the adapters receive null data and zero times,
        // the bottom time becomes INVISIBLE and the checkbox becomes GONE.
        invalidateAll();
    }

    private static Object[] views(DataBindingComponent bindingComponent, View root) {
        // The 20 slots cover indexes 0 to 19: tagged views at 0 to 17 plus the two id-mapped
        // views.
        return ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because the all bit alone satisfies every
            // mask tested in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 data, 1 timeVisible, 2
        // time, 3 multiSelect, 4 checkedState. Only fieldId 0, meaning the whole
        // observable changed, marks the binding dirty.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeTimeVisible(fieldId);
            case 2:
                return onChangeTime(fieldId);
            case 3:
                return onChangeMultiSelect(fieldId);
            case 4:
                return onChangeCheckedState(fieldId);
        }
        // Unknown slots are ignored, so no rebind is requested.
        return false;
    }

    /**
     * fieldId 0 means the whole ObservableBoolean changed. Returning true lets the base class
     * schedule a rebind; any other fieldId is reported as no change.
     */
    public final boolean onChangeTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the time ObservableLong. It sets only bit 0x04, so executeBindings
     * recomputes just the nameView time.
     */
    public final boolean onChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x08, which the 0x68 mask turns into a fresh checkBox visibility.
     */
    public final boolean onChangeMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x10, which the 0x70 mask turns into a new checked state without touching visibility.
     */
    public final boolean onChangeCheckedState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 100 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (100 == variableId) {
            // A value that is not a presenter throws ClassCastException here. Null is allowed and
            // clears the listeners and data on the next pass.
            this.model = (ChatItemPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(100);
            // Requested after the bit is set, so the pass it schedules reads 0x20 and rebuilds
            // every section that depends on the presenter.
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by a change that arrives while views are
        // being updated remain for a later pass instead of being wiped by a late reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatItemPresenter model = this.model;
        View.OnClickListener modelClickCardEvent;
        View.OnClickListener modelClickStatusEvent;
        View.OnLongClickListener modelClickCardLongEvent;
        View.OnClickListener modelClickContentEvent;
        View.OnClickListener modelClickUserEvent;
        View.OnClickListener modelClickImageEvent;
        MessageExtra modelDataGetValue;
        View.OnClickListener modelClickDoubleEvent;
        View.OnClickListener modelClickItemEvent;
        String modelDataAvatar;
        long androidxDatabindingViewDataBindingSafeUnboxModelDataTime;
        int modelTimeVisibility;
        long modelTimeGetValue;
        boolean modelCheckedStateGetValue;
        int modelMultiSelectVisibility;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Listeners are read only when the presenter or everything changed. With a null
            // presenter they all stay null, so the block at the end removes the old listeners.
            if ((dirtyFlags & 0x60L) != 0 && model != null) {
                // read the model's listeners
                modelClickCardEvent = model.clickCardEvent;
                modelClickStatusEvent = model.clickStatusEvent;
                modelClickDoubleEvent = model.clickDoubleEvent;
                modelClickCardLongEvent = model.clickCardLongEvent;
                modelClickContentEvent = model.clickContentEvent;
                modelClickUserEvent = model.clickUserEvent;
                modelClickImageEvent = model.clickImageEvent;
                modelClickItemEvent = model.clickItemEvent;
            } else {
                modelClickCardEvent = null;
                modelClickStatusEvent = null;
                modelClickUserEvent = null;
                modelClickImageEvent = null;
                modelClickCardLongEvent = null;
                modelClickContentEvent = null;
                modelClickDoubleEvent = null;
                modelClickItemEvent = null;
            }
            // Example: a new MessageExtra in the data field sets 0x01, which matches 0x61, so the
            // avatar, the time and all data adapters refresh while the listeners, the checkbox and
            // nameView are left alone.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<MessageExtra> modelData;
                if (model != null) {
                    // read model.data
                    modelData = model.messageExtra;
                } else {
                    modelData = null;
                }
                // Re-registering slot 0 on each pass moves the listener to the current presenter's
                // field, or removes it when the field is null, so an old presenter's changes stop
                // reaching this row.
                updateRegistration(0, modelData);
                if (modelData != null) {
                    modelDataGetValue = modelData.get();
                } else {
                    modelDataGetValue = null;
                }
                if (modelDataGetValue != null) {
                    // read model.data.avatar
                    modelDataAvatar = modelDataGetValue.getAvatar();
                    // read model.data.time
                    androidxDatabindingViewDataBindingSafeUnboxModelDataTime = modelDataGetValue.getTime();
                } else {
                    // A missing message gives time 0 and a null avatar, which is what
                    // setBottomTime and loadCircleAvatar then receive.
                    androidxDatabindingViewDataBindingSafeUnboxModelDataTime = 0L;
                    modelDataAvatar = null;
                }
            } else {
                modelDataGetValue = null;
                androidxDatabindingViewDataBindingSafeUnboxModelDataTime = 0L;
                modelDataAvatar = null;
            }
            // Example: only timeVisible flips to false, so dirtyFlags is 0x02. 0x02 & 0x62 is
            // nonzero and the visibility becomes INVISIBLE, while 0x02 & 0x60 and 0x02 & 0x61 are
            // zero, so the listeners and data views are not rewritten.
            long timeVisibleFlags = dirtyFlags & 0x62L;
            if (timeVisibleFlags != 0) {
                ObservableBoolean modelTimeVisible;
                if (model != null) {
                    modelTimeVisible = model.getTimeVisible();
                } else {
                    modelTimeVisible = null;
                }
                updateRegistration(1, modelTimeVisible);
                boolean modelTimeVisibleGetValue;
                if (modelTimeVisible != null) {
                    modelTimeVisibleGetValue = modelTimeVisible.get();
                } else {
                    modelTimeVisibleGetValue = false;
                }
                if (timeVisibleFlags != 0) {
                    dirtyFlags |= modelTimeVisibleGetValue ? 0x400L : 0x200L;
                }
                if (!modelTimeVisibleGetValue) {
                    // INVISIBLE rather than GONE keeps the bottom time's space in the layout when
                    // timeVisible is false.
                    modelTimeVisibility = View.INVISIBLE;
                } else {
                    modelTimeVisibility = View.VISIBLE;
                }
            } else {
                modelTimeVisibility = View.VISIBLE;
            }
            // Slot 2 tracks the presenter's time ObservableLong. A null presenter or field yields
            // 0, which setMessageTime then receives.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableLong modelTime;
                if (model != null) {
                    modelTime = model.time;
                } else {
                    modelTime = null;
                }
                updateRegistration(2, modelTime);
                if (modelTime != null) {
                    modelTimeGetValue = modelTime.get();
                } else {
                    modelTimeGetValue = 0L;
                }
            } else {
                modelTimeGetValue = 0L;
            }
            long multiSelectFlags = dirtyFlags & 0x68L;
            if (multiSelectFlags != 0) {
                ObservableBoolean modelMultiSelect;
                if (model != null) {
                    modelMultiSelect = model.getMultiSelect();
                } else {
                    modelMultiSelect = null;
                }
                updateRegistration(3, modelMultiSelect);
                boolean modelMultiSelectGetValue;
                if (modelMultiSelect != null) {
                    modelMultiSelectGetValue = modelMultiSelect.get();
                } else {
                    modelMultiSelectGetValue = false;
                }
                if (multiSelectFlags != 0) {
                    dirtyFlags |= modelMultiSelectGetValue ? 0x100L : 0x80L;
                }
                // GONE, unlike the time's INVISIBLE, means the checkbox takes no space when
                // multi-select is off.
                if (!modelMultiSelectGetValue) {
                    modelMultiSelectVisibility = View.GONE;
                } else {
                    modelMultiSelectVisibility = View.VISIBLE;
                }
            } else {
                modelMultiSelectVisibility = View.VISIBLE;
            }
            // Checked state is read in its own section, so changing one row's selection (bit 0x10)
            // only calls setChecked.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean modelCheckedState;
                if (model != null) {
                    modelCheckedState = model.checkedState;
                } else {
                    modelCheckedState = null;
                }
                updateRegistration(4, modelCheckedState);
                if (modelCheckedState != null) {
                    modelCheckedStateGetValue = modelCheckedState.get();
                } else {
                    modelCheckedStateGetValue = false;
                }
            } else {
                modelCheckedStateGetValue = false;
            }
        } else {
            // Reached when none of the seven bits in 0x7f is set. These defaults never reach a
            // view, because every mask tested below is a subset of 0x7f.
            modelTimeVisibility = View.VISIBLE;
            modelCheckedStateGetValue = false;
            modelClickDoubleEvent = null;
            modelClickCardEvent = null;
            modelClickStatusEvent = null;
            modelClickUserEvent = null;
            modelClickImageEvent = null;
            modelClickCardLongEvent = null;
            modelClickContentEvent = null;
            modelMultiSelectVisibility = View.VISIBLE;
            modelClickItemEvent = null;
            modelDataAvatar = null;
            modelDataGetValue = null;
            androidxDatabindingViewDataBindingSafeUnboxModelDataTime = 0L;
            modelTimeGetValue = 0L;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Listeners are presenter fields with no observer. New listeners assigned to the same
            // presenter show up only after setVariable or invalidateAll sets 0x20 or 0x40.
            this.mboundView0.setOnClickListener(modelClickItemEvent);
            this.mboundView10.setOnClickListener(modelClickContentEvent);
            this.mboundView14.setOnClickListener(modelClickImageEvent);
            this.mboundView6.setOnClickListener(modelClickStatusEvent);
            this.mboundView8.setOnClickListener(modelClickDoubleEvent);
            this.avatarView.setOnClickListener(modelClickUserEvent);
            this.rootLayout.setOnClickListener(modelClickCardEvent);
            this.rootLayout.setOnLongClickListener(modelClickCardLongEvent);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Each adapter receives the same MessageExtra, which is null when the presenter, the
            // field or the value is absent.
            MessageBindingAdapters2.setFileContentVisible(this.mboundView10, modelDataGetValue);
            MessageBindingAdapters.setFileMessageIcon(this.mboundView11, modelDataGetValue);
            MessageBindingAdapters2.setFileName(this.mboundView12, modelDataGetValue);
            MessageBindingAdapters2.setFileSize(this.mboundView13, modelDataGetValue);
            MessageBindingAdapters2.setReplyImageContent(this.mboundView14, modelDataGetValue);
            MessageBindingAdapters2.setMessageText(this.mboundView15, modelDataGetValue);
            MessageBindingAdapters2.setBottomTime(this.mboundView16, androidxDatabindingViewDataBindingSafeUnboxModelDataTime);
            MessageBindingAdapters2.setReplyPreview(this.mboundView4, modelDataGetValue);
            MessageBindingAdapters2.setWithdrawVisibility(this.mboundView5, modelDataGetValue);
            MessageBindingAdapters2.setReplyVideoImage(this.mboundView6, modelDataGetValue);
            MessageBindingAdapters2.setReplyVideoPlayIcon(this.mboundView7, modelDataGetValue);
            MessageBindingAdapters2.setAudioIconVisibility(this.mboundView8, modelDataGetValue);
            MessageBindingAdapters2.setReplyAudioDuration(this.mboundView9, modelDataGetValue);
            // The avatar comes from the message data, not the presenter, so it changes with bit
            // 0x01.
            ImageBindings.loadCircleAvatar(this.avatarView, modelDataAvatar);
        }
        // Visibility is applied only for bit 0x02, 0x20 or 0x40, so the VISIBLE default set in the
        // skipped branches never reaches the view.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView16.setVisibility(modelTimeVisibility);
        }
        // Checked state and checkbox visibility use separate masks, so each can change without
        // rewriting the other.
        if ((dirtyFlags & 0x70L) != 0) {
            this.checkBox.setChecked(modelCheckedStateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.checkBox.setVisibility(modelMultiSelectVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // nameView receives the presenter's time through setMessageTime rather than a name.
            MessageBindingAdapters2.setMessageTime(this.nameView, modelTimeGetValue);
        }
    }
}
