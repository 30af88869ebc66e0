/*
 * Keeps a multi-select group message row in step with a GroupMessageItem view model. setVariable
 * stores the model, and onFieldChange records a change in any of its six observable fields as one
 * bit in mDirtyFlags. executeBindings later takes those bits, rereads only the fields whose bit is
 * set, re-registers listeners on them and pushes the values into the views. A new model sets 0x40
 * and invalidateAll sets 0x80; both bits are in every mask, so either one refreshes every view.
 * The index given to updateRegistration for a field must match its localFieldId branch in
 * onFieldChange.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

public final class MessageMultiItemBinding2 extends MessageMultiCheckCardBinding {

    /**
     * Maps the view id of the untagged content layout to slot 10 of the array filled by
     * mapBindings, so that view is found by its id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0x1-0x20 mark the observed fields, 0x40 the view model, 0x80 a full rebind.
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeView;

    static {
        sViewsWithIds.put(R.id.message_group_item_content, 10);
    }

    /**
     * mapBindings walks the inflated view tree into an 11-slot array, indices 0 to 10, which the
     * private constructor casts to the typed views.
     */
    public MessageMultiItemBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private MessageMultiItemBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // The superclass receives the icon, avatar, title, card and check box views; each slot
        // index must match the position mapBindings gave that view from the layout.
        super(view, (ImageView) bindings[7], (ImageView) bindings[2], (TextView) bindings[1], (CardView) bindings[3], (MessageMultiCheckBox) bindings[9], component);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[10];
        // Clearing a tag removes the marker mapBindings used to locate that view.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[4];
        this.nicknameView.setTag(null);
        this.contentView = (TextView) bindings[5];
        this.contentView.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.timeView = (TextView) bindings[8];
        this.timeView.setTag(null);
        this.checkBox.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then replaces the initial
        // -1 with the full-rebind bit 0x80 and schedules the first executeBindings.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so a bit set by a field-change
        // callback is not lost against the snapshot-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (36 == variableId) {
            mViewModel = (GroupMessageItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            return onChangeViewModelSelectMode(fieldId);
                        }
                        return onChangeViewModelTime(fieldId);
                    }
                    return onChangeViewModelSelected(fieldId);
                }
                return onChangeViewModelProgress(fieldId);
            }
            return onChangeViewModelEditable(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Each handler sets one bit and returns true, which makes the framework request a rebind;
     * returning false leaves the change ignored.
     */
    public final boolean onChangeViewModelEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSelectMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GroupMessageItem viewModel = mViewModel;
        View.OnClickListener zipClick;
        MessageExtra extra;
        String avatar;
        int timeVisibility;
        int progress;
        boolean selected;
        View.OnClickListener selectClick;
        int checkBoxVisibility;
        View.OnClickListener contentClick;
        long extraTime;
        long time;
        // Every mask below lies inside 0xff, and each setter tests the same mask as its read, so
        // the defaults assigned in the else branches are never written to a view.
        if ((0xffL & dirtyFlags) != 0L) {
            // The click listeners are plain fields, not observables, so they are reread only for a
            // new model or a full rebind. With a null model they become null, which removes the
            // listeners from the views.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                // read viewModel.zipClick, viewModel.contentClick and viewModel.selectClick
                zipClick = viewModel.zipClick;
                contentClick = viewModel.contentClick;
                selectClick = viewModel.selectClick;
            } else {
                zipClick = null;
                contentClick = null;
                selectClick = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<MessageExtra> extraField;
                if (viewModel != null) {
                    // read viewModel.extra
                    extraField = viewModel.extra;
                } else {
                    extraField = null;
                }
                // Re-registering on each pass moves the index-0 listener to the current model's
                // extra field, or drops it when there is none, so an earlier model's extra stops
                // marking this binding.
                updateRegistration(0, extraField);
                if (extraField != null) {
                    extra = extraField.get();
                } else {
                    extra = null;
                }
                // A missing extra gives time 0 and a null avatar, and the extra itself goes to the
                // status adapters below as null.
                if (extra != null) {
                    extraTime = extra.getTime();
                    avatar = extra.getAvatar();
                } else {
                    extraTime = 0L;
                    avatar = null;
                }
            } else {
                extra = null;
                extraTime = 0L;
                avatar = null;
            }
            // editable drives only the time view's visibility. A null model or a null editable
            // field counts as false, which hides the time view.
            long editableFlags = dirtyFlags & 0xc2L;
            if (editableFlags != 0L) {
                ObservableBoolean editable;
                if (viewModel != null) {
                    // read viewModel.getEditable()
                    editable = viewModel.getEditable();
                } else {
                    editable = null;
                }
                updateRegistration(1, editable);
                boolean editableGet;
                if (editable != null) {
                    editableGet = editable.get();
                } else {
                    editableGet = false;
                }
                if (editableFlags != 0L) {
                    // 2048 and 1024 are branch bits above 0xff that record which side of editable
                    // was taken. Nothing later in this pass tests them.
                    dirtyFlags |= editableGet ? 2048L : 1024L;
                }
                if (!editableGet) {
                    // INVISIBLE instead of GONE keeps the time view's space in the layout when
                    // editable is false.
                    timeVisibility = View.INVISIBLE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                timeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableInt progressField;
                if (viewModel != null) {
                    // read viewModel.progress
                    progressField = viewModel.progress;
                } else {
                    progressField = null;
                }
                updateRegistration(2, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean selectedField;
                if (viewModel != null) {
                    // read viewModel.selected
                    selectedField = viewModel.selected;
                } else {
                    selectedField = null;
                }
                updateRegistration(3, selectedField);
                if (selectedField != null) {
                    selected = selectedField.get();
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
            // This time feeds the title text; the extra's own time goes to the time view.
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableLong timeField;
                if (viewModel != null) {
                    // read viewModel.time
                    timeField = viewModel.time;
                } else {
                    timeField = null;
                }
                updateRegistration(4, timeField);
                if (timeField != null) {
                    time = timeField.get();
                } else {
                    time = 0L;
                }
            } else {
                time = 0L;
            }
            // A false selectMode, including a null model, gives GONE, so the check box takes no
            // space outside select mode.
            long selectModeFlags = dirtyFlags & 0xe0L;
            if (selectModeFlags != 0L) {
                ObservableBoolean selectMode;
                if (viewModel != null) {
                    // read viewModel.selectMode
                    selectMode = viewModel.getSelectMode();
                } else {
                    selectMode = null;
                }
                updateRegistration(5, selectMode);
                boolean selectModeGet;
                if (selectMode != null) {
                    selectModeGet = selectMode.get();
                } else {
                    selectModeGet = false;
                }
                if (selectModeFlags != 0L) {
                    dirtyFlags |= selectModeGet ? 512L : 256L;
                }
                if (!selectModeGet) {
                    checkBoxVisibility = View.GONE;
                } else {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                checkBoxVisibility = View.VISIBLE;
            }
        } else {
            checkBoxVisibility = View.VISIBLE;
            selectClick = null;
            zipClick = null;
            extra = null;
            avatar = null;
            progress = 0;
            contentClick = null;
            timeVisibility = View.VISIBLE;
            selected = false;
            extraTime = 0L;
            time = 0L;
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.iconImage.setOnClickListener(contentClick);
            this.rootLayout.setOnClickListener(selectClick);
            this.cardView.setOnClickListener(zipClick);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // All views drawn from the extra are refreshed together whenever the extra changes,
            // including the time text built from extraTime.
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.iconImage, extra);
            MessageBindingAdapters2.setZipMessageTitle(this.nicknameView, extra);
            MessageBindingAdapters2.setZipMessageContent(this.contentView, extra);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extra);
            MessageBindingAdapters2.setMessageTime(this.timeView, extraTime);
            ImageBindings.loadCircleAvatar(this.avatarImage, avatar);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        // The time view's visibility has its own bit, so toggling editable does not reformat the
        // time text.
        if ((0xc2L & dirtyFlags) != 0L) {
            this.timeView.setVisibility(timeVisibility);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            this.checkBox.setChecked(selected);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.titleText, time);
        }
    }
}
