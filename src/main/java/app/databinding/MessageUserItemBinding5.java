/*
 * Binds a chat-item presenter to a user message row with a select box, avatar, name, time and
 * content text. Five observables are tracked in slots 0 to 4 (extra, timeVisible, time,
 * multiSelect and selected), and each has its own dirty bit. The view model has bit 0x20 and a
 * full invalidate has bit 0x40. setVariable, onFieldChange and invalidateAll only set bits and
 * request a rebind. executeBindings then takes the bits, re-reads just the inputs behind them,
 * re-registers each observable it reads, and updates only the views those inputs feed.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding5 extends MessageSelectBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 extra, 0x2 timeVisible, 0x4 time, 0x8 multiSelect, 0x10 selected, 0x20 view model,
     * and 0x40 full invalidate. executeBindings may also add bits 0x80 to 0x400 to its local copy.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView contentText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_content, 6);
    }

    public MessageUserItemBinding5(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots cover the root, the five tagged views and the id-mapped content view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private MessageUserItemBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index mapping: 5 is the select box, 2 the icon image, 3 the name text and 1 the time
        // text; the superclass stores these as fields.
        super(bindingComponent, view, (MessageMultiCheckBox) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Index 4 is the content text.
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.selectBox.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during binding trigger a later
            // pass instead of being dropped.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableField<MessageExtra> extra = null;
        android.view.View.OnClickListener cardClickListener = null;
        MessageExtra extra1 = null;
        android.view.View.OnLongClickListener itemLongClickListener = null;
        ObservableBoolean timeVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxTimeVisible = 0;
        int multiSelectVisible = 0;
        android.view.View.OnClickListener profileClickListener = null;
        androidx.databinding.ObservableLong time = null;
        String extraAvatar = null;
        android.view.View.OnClickListener doubleTapListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        ObservableBoolean multiSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMultiSelect = false;
        androidx.databinding.ObservableBoolean selected = null;
        ChatItemPresenter viewModel = this.viewModel;
        long extraTime = 0;
        long androidxDatabindingViewDataBindingSafeUnboxTime = 0;
        // 0x7f is the union of every base bit. Nothing is read when no bit is set.
        if ((dirty & 0x7fL) != 0) {

            // The four listeners depend only on the view model or a full invalidate, not on any
            // observable.
            if ((dirty & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardClickListener
                    cardClickListener = viewModel.cardClickListener;
                    // read viewModel.itemLongClickListener
                    itemLongClickListener = viewModel.itemLongClickListener;
                    // read viewModel.profileClickListener
                    profileClickListener = viewModel.profileClickListener;
                    // read viewModel.doubleTapListener
                    doubleTapListener = viewModel.doubleTapListener;
                }
            }
            // The extra observable: its bit 0x1 plus the view-model and invalidate bits.
            if ((dirty & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extra
                    extra = viewModel.extra;
                }
                // Registers slot 0 on the current extra, so a later set call reaches onFieldChange
                // case 0.
                updateRegistration(0, extra);

                if (extra != null) {
                    // read viewModel.extra.get()
                    extra1 = extra.get();
                }


                // With no extra, the avatar stays null and the time stays 0 when passed to the
                // adapters below.
                if (extra1 != null) {
                    // read viewModel.extra.get().avatar
                    extraAvatar = extra1.getAvatar();
                    // read viewModel.extra.get().time
                    extraTime = extra1.getTime();
                }
            }
            // The timeVisible observable: its bit 0x2 plus 0x60.
            if ((dirty & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeVisible
                    timeVisible = viewModel.getTimeVisible();
                }
                updateRegistration(1, timeVisible);

                // A missing observable counts as false.
                boolean timeVisibleValue = timeVisible != null && timeVisible.get();
                if ((dirty & 0x62L) != 0) {
                    if (timeVisibleValue) {
                        dirty |= 0x400L;
                    } else {
                        dirty |= 0x200L;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden view still keeps its
                // space in the layout.
                androidxDatabindingViewDataBindingSafeUnboxTimeVisible = timeVisibleValue ? 0 : 4;
            }
            // The time observable: its bit 0x4 plus 0x60.
            if ((dirty & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    time = viewModel.time;
                }
                updateRegistration(2, time);

                if (time != null) {
                    // read viewModel.time.get()
                    androidxDatabindingViewDataBindingSafeUnboxTime = time.get();
                }
            }
            // The multiSelect observable: its bit 0x8 plus 0x60.
            if ((dirty & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.multiSelect
                    multiSelect = viewModel.getMultiSelect();
                }
                updateRegistration(3, multiSelect);


                // read viewModel.multiSelect.get()
                androidxDatabindingViewDataBindingSafeUnboxMultiSelect = multiSelect != null && multiSelect.get();
                if ((dirty & 0x68L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxMultiSelect) {
                        dirty |= 0x100L;
                    } else {
                        dirty |= 0x80L;
                    }
                }
                // multiSelectVisible keeps its default 0 (View.VISIBLE) when multi-select is on.
                // Otherwise it is 8 (View.GONE), so the box takes no space.
                if (androidxDatabindingViewDataBindingSafeUnboxMultiSelect) {
                } else {
                    multiSelectVisible = 8;
                }
            }
            // The selected observable: its bit 0x10 plus 0x60. A null observable unchecks the box.
            if ((dirty & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    selected = viewModel.selected;
                }
                updateRegistration(4, selected);


                // read viewModel.selected.get()
                androidxDatabindingViewDataBindingSafeUnboxSelected = selected != null && selected.get();
            }
        }
        // The listeners are reset together only when the view model changes or on a full
        // invalidate.
        if ((dirty & 0x60L) != 0) {
            this.contentLayout.setOnClickListener(doubleTapListener);
            this.iconImage.setOnClickListener(profileClickListener);
            this.nameText.setOnClickListener(cardClickListener);
            this.nameText.setOnLongClickListener(itemLongClickListener);
        }
        if ((dirty & 0x62L) != 0) {
            // The content text's visibility follows timeVisible, using the 0/4 value computed
            // above.
            this.contentText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTimeVisible);
        }
        if ((dirty & 0x61L) != 0) {
            // The content text gets the extra's time, the icon gets the avatar, and the name text
            // gets the whole extra, which may be null.
            MessageBindingAdapters2.setBottomTime(this.contentText, extraTime);
            ImageBindings.loadCircleAvatar(this.iconImage, extraAvatar);
            MessageBindingAdapters2.setMessageText(this.nameText, extra1);
        }
        if ((dirty & 0x70L) != 0) {
            // For example, if only selected changed, dirty is 0x10 and only this block and its
            // read above run.
            this.selectBox.setChecked(androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
        if ((dirty & 0x68L) != 0) {
            // Applied on a multiSelect change. For example, dirty 0x8 sets the visibility to 0 or
            // 8 here and leaves the other views untouched.
            this.selectBox.setVisibility(multiSelectVisible);
        }
        if ((dirty & 0x64L) != 0) {
            // Time is 0 when the view model or its time observable is null.
            MessageBindingAdapters2.setMessageTime(this.timeText, androidxDatabindingViewDataBindingSafeUnboxTime);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this one bit rebinds every view.
            dirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 100 is the id of the viewModel variable; other ids return false.
        if (100 == variableId) {
            this.viewModel = (ChatItemPresenter) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty bit. For example, multiSelect.set(true) reports
        // slot 3 with field 0, which sets 0x8, and the next pass then runs only the 0x68 blocks.
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the extra observable; field 0 is a whole-value change.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onFieldChangeTimeVisible(fieldId);
            }
            case 2: {
                return onFieldChangeTime(fieldId);
            }
            case 3: {
                return onFieldChangeMultiSelect(fieldId);
            }
            case 4: {
                return onFieldChangeSelected(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 1: a whole-value change of timeVisible sets 0x2; other field ids are ignored.
     */
    public final boolean onFieldChangeTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2: a whole-value change of time sets 0x4.
     */
    public final boolean onFieldChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3: a whole-value change of multiSelect sets 0x8.
     */
    public final boolean onFieldChangeMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4: a whole-value change of selected sets 0x10.
     */
    public final boolean onFieldChangeSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
