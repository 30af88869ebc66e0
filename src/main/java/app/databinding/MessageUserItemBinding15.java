/*
 * Keeps a user message row with a multi-select check box in step with a ChatItemPresenter view
 * model. Six observable fields (extra, progress, timeVisible, time, multiSelect, selected) each
 * own one bit of mDirtyFlags, set from onFieldChange. executeBindings rereads only the marked
 * fields, re-registers their listeners and updates the matching views. A new model (0x40) or a
 * full rebind (0x80) is in every mask and refreshes everything. The bit order differs from the
 * group row: here multiSelect is 0x10 and selected is 0x20.
 */
package app.databinding;

import app.R;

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
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding15 extends MessageMultiCheckItemBinding3 {

    /**
     * Maps the ids of two untagged views to slots 9 and 10 of the mapBindings array, so they are
     * found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0x1-0x20 mark the observed fields, 0x40 the view model, 0x80 a full rebind.
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeView;

    static {
        sViewsWithIds.put(R.id.message_user_item_content, 9);
        sViewsWithIds.put(R.id.message_user_item_audio_anim, 10);
    }

    /**
     * mapBindings fills an 11-slot array, indices 0 to 10, which the private constructor casts to
     * typed views.
     */
    public MessageUserItemBinding15(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private MessageUserItemBinding15(View view, DataBindingComponent component, Object[] bindings) {
        // The superclass receives the icon, container, title and check box views; each slot index
        // must match the position mapBindings gave that view from the layout.
        super(view, (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1], (MessageMultiCheckBox) bindings[8], component);
        ImageView audioAnimView = (ImageView) bindings[10];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.timeView = (TextView) bindings[7];
        this.timeView.setTag(null);
        this.container.setTag(null);
        this.checkBox.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then swaps the initial -1
        // for 0x80 and schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        if (100 == variableId) {
            mViewModel = (ChatItemPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(100);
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
                            return onChangeViewModelSelected(fieldId);
                        }
                        return onChangeViewModelMultiSelect(fieldId);
                    }
                    return onChangeViewModelTime(fieldId);
                }
                return onChangeViewModelTimeVisible(fieldId);
            }
            return onChangeViewModelProgress(fieldId);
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
     * Setting the bit and returning true makes the framework request a rebind; false leaves the
     * change ignored.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSelected(int fieldId) {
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
        ChatItemPresenter viewModel = mViewModel;
        View.OnClickListener resendClick;
        MessageExtra extra;
        int timeVisibility;
        String content;
        boolean selected;
        int progress;
        View.OnLongClickListener itemLongClick;
        View.OnClickListener audioPlayClick;
        View.OnClickListener itemClick;
        String avatar;
        long time;
        long extraTime;
        int checkBoxVisibility;
        if ((0xffL & dirtyFlags) != 0L) {
            // These listeners are plain fields, reread only for a new model or a full rebind; with
            // a null model they are all null and the views lose their listeners.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                // read viewModel.itemLongClick, resendClick, audioPlayClick and itemClick
                itemLongClick = viewModel.itemLongClick;
                resendClick = viewModel.resendClick;
                audioPlayClick = viewModel.audioPlayClick;
                itemClick = viewModel.itemClick;
            } else {
                itemLongClick = null;
                resendClick = null;
                itemClick = null;
                audioPlayClick = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<MessageExtra> extraField;
                if (viewModel != null) {
                    // read viewModel.extra
                    extraField = viewModel.extra;
                } else {
                    extraField = null;
                }
                // Re-registering at index 0 follows the current model's extra field, or drops the
                // listener when there is none.
                updateRegistration(0, extraField);
                if (extraField != null) {
                    extra = extraField.get();
                } else {
                    extra = null;
                }
                // A missing extra gives time 0 and a null avatar and content; the extra goes to
                // the status adapters as null.
                if (extra != null) {
                    avatar = extra.getAvatar();
                    content = extra.getContent();
                    extraTime = extra.getTime();
                } else {
                    extraTime = 0L;
                    avatar = null;
                    content = null;
                }
            } else {
                extra = null;
                extraTime = 0L;
                avatar = null;
                content = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableInt progressField;
                if (viewModel != null) {
                    // read viewModel.progress
                    progressField = viewModel.progress;
                } else {
                    progressField = null;
                }
                updateRegistration(1, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            // A false timeVisible, including a null model, gives INVISIBLE, so the time view keeps
            // its space in the layout.
            long timeVisibleFlags = dirtyFlags & 0xc4L;
            if (timeVisibleFlags != 0L) {
                ObservableBoolean timeVisible;
                if (viewModel != null) {
                    // read viewModel.timeVisible
                    timeVisible = viewModel.getTimeVisible();
                } else {
                    timeVisible = null;
                }
                updateRegistration(2, timeVisible);
                boolean timeVisibleGet;
                if (timeVisible != null) {
                    timeVisibleGet = timeVisible.get();
                } else {
                    timeVisibleGet = false;
                }
                if (timeVisibleFlags != 0L) {
                    // The 2048/1024 and 512/256 bits added here lie outside every mask tested
                    // later in the pass.
                    dirtyFlags |= timeVisibleGet ? 2048L : 1024L;
                }
                if (!timeVisibleGet) {
                    timeVisibility = View.INVISIBLE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                timeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableLong timeField;
                if (viewModel != null) {
                    // read viewModel.time
                    timeField = viewModel.time;
                } else {
                    timeField = null;
                }
                updateRegistration(3, timeField);
                if (timeField != null) {
                    time = timeField.get();
                } else {
                    time = 0L;
                }
            } else {
                time = 0L;
            }
            // A false multiSelect, including a null model, gives GONE, so the check box takes no
            // space.
            long multiSelectFlags = dirtyFlags & 0xd0L;
            if (multiSelectFlags != 0L) {
                ObservableBoolean multiSelect;
                if (viewModel != null) {
                    // read viewModel.multiSelect
                    multiSelect = viewModel.getMultiSelect();
                } else {
                    multiSelect = null;
                }
                updateRegistration(4, multiSelect);
                boolean multiSelectGet;
                if (multiSelect != null) {
                    multiSelectGet = multiSelect.get();
                } else {
                    multiSelectGet = false;
                }
                if (multiSelectFlags != 0L) {
                    dirtyFlags |= multiSelectGet ? 512L : 256L;
                }
                if (!multiSelectGet) {
                    checkBoxVisibility = View.GONE;
                } else {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                checkBoxVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableBoolean selectedField;
                if (viewModel != null) {
                    // read viewModel.selected
                    selectedField = viewModel.selected;
                } else {
                    selectedField = null;
                }
                updateRegistration(5, selectedField);
                if (selectedField != null) {
                    selected = selectedField.get();
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
        } else {
            timeVisibility = View.VISIBLE;
            selected = false;
            checkBoxVisibility = View.VISIBLE;
            audioPlayClick = null;
            resendClick = null;
            itemLongClick = null;
            content = null;
            avatar = null;
            extra = null;
            progress = 0;
            itemClick = null;
            extraTime = 0L;
            time = 0L;
        }
        // avatarView takes resendClick and, below, the error icon drawn from the extra; the
        // container takes both the tap and the long-press listener.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.rootLayout.setOnClickListener(itemClick);
            this.avatarView.setOnClickListener(resendClick);
            this.container.setOnClickListener(audioPlayClick);
            this.container.setOnLongClickListener(itemLongClick);
        }
        // All views drawn from the extra refresh together whenever the extra changes; the avatar
        // image is loaded into iconImage.
        if ((dirtyFlags & 0xc1L) != 0L) {
            MessageBindingAdapters2.setAudioDuration(this.contentView, content);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.avatarView, extra);
            MessageBindingAdapters2.setMessageTime(this.timeView, extraTime);
            ImageBindings.loadCircleAvatar(this.iconImage, avatar);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            this.timeView.setVisibility(timeVisibility);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            this.checkBox.setChecked(selected);
        }
        // The check box visibility follows multiSelect's 0x10 bit and its checked state follows
        // selected's 0x20 bit, so the two update independently.
        if ((0xd0L & dirtyFlags) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        // titleText shows the model's own time, while timeView shows the extra's time.
        if ((dirtyFlags & 0xc8L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.titleText, time);
        }
    }
}
