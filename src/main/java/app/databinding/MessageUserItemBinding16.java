/*
 * Binds one chat list row from a ChatItemPresenter. The extra field supplies the avatar, title,
 * content and bottom time; the presenter's own time goes on the title text; and further fields
 * control time visibility plus a multi-select check box's visibility and checked state. Five
 * observable fields are watched through registration slots 0 to 4, each setting its own bit in
 * mDirtyFlags; a new presenter and invalidateAll set two more bits. executeBindings snapshots the
 * bits, then re-reads and re-registers only the fields whose masks match, and writes only the
 * matching views.
 */
package app.databinding;

import app.client.res.R;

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

import app.message.chat.ChatItemPresenter;
import app.binding.MessageBindingAdapters2;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding16 extends CardCheckItemBinding3 {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;

    /**
     * Bits are 0x1 extra, 0x2 timeVisible, 0x4 time, 0x8 multiSelect, 0x10 selected, 0x20 new
     * presenter and 0x40 full invalidation. Each field mask in executeBindings is 0x60 plus that
     * field's bit.
     */
    public long mDirtyFlags = -1L;

    static {
        // The view with id message_user_item_content is found by id rather than by binding tag,
        // and it is placed in slot 8 of the nine-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.message_user_item_content, 8);
    }

    public MessageUserItemBinding16(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // the views are mapped once and handed on here
    private MessageUserItemBinding16(View root, DataBindingComponent bindingComponent, Object[] os) {
        // The inherited views come from slots 2, 1, 3 and 7, in the order the superclass
        // constructor takes them. Slots 0, 4, 5 and 6 are kept as fields of this class.
        super(root, (ImageView) os[2], (TextView) os[1], (CardView) os[3], (MessageMultiCheckBox) os[7], bindingComponent);

        mboundView0 = (ConstraintLayout) os[0];
        mboundView0.setTag(null);

        mboundView4 = (TextView) os[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) os[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) os[6];
        mboundView6.setTag(null);
        checkBox.setTag(null);
        iconImage.setTag(null);
        titleText.setTag(null);
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 100 is accepted. Its bit 0x20 is in every mask executeBindings tests,
        // so each field and listener is reread from the new presenter.
        if (100 == variableId) {
            this.mViewModel = (ChatItemPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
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
        // localFieldId is the slot passed to updateRegistration: 0 extra, 1 timeVisible, 2 time, 3
        // multiSelect and 4 selected. Only field id 0, meaning the whole value changed, sets a
        // bit; any other id returns false.
        switch (localFieldId) {
            case 0:
                // viewModel.extra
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
                return onChangeSelected(fieldId);
        }
        return false;
    }

    public final boolean onChangeTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExtraAvatar = null;
        long viewModelTimeGet = 0;
        android.view.View.OnClickListener viewModelZipClickListener = null;
        ChatItemPresenter viewModel = this.mViewModel;
        boolean viewModelMultiSelectGet = false;
        ObservableField<MessageExtra> viewModelExtra = null;
        boolean viewModelTimeVisibleGet = false;
        int viewModelTimeVisibleViewVISIBLEViewINVISIBLE = 0;
        android.view.View.OnClickListener viewModelProfileClickListener = null;
        MessageExtra viewModelExtraGet = null;
        int viewModelMultiSelectViewVISIBLEViewGONE = 0;
        long viewModelExtraGetTime = 0;
        ObservableLong viewModelTime = null;
        ObservableBoolean viewModelTimeVisible = null;
        boolean viewModelSelectedGet = false;
        android.view.View.OnClickListener viewModelDoubleTapListener = null;
        ObservableBoolean viewModelSelected = null;
        ObservableBoolean viewModelMultiSelect = null;

        // Mask 0x7f is the union of every bit the methods can set in mDirtyFlags, so any pending
        // change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The three listeners are plain fields with no registration, so they are reread only
            // when bit 0x20 or 0x40 is set.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {

                // read viewModel::zipClickListener
                viewModelZipClickListener = viewModel.zipClickListener;
                // read viewModel::profileClickListener
                viewModelProfileClickListener = viewModel.profileClickListener;
                // read viewModel::doubleTapListener
                viewModelDoubleTapListener = viewModel.doubleTapListener;
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                    // read viewModel::extra
                    viewModelExtra = (viewModel != null) ? viewModel.extra : null;
                // This keeps slot 0 on the current presenter's extra field, so a replaced
                // presenter's field stops reaching onFieldChange.
                updateRegistration(0, viewModelExtra);


                if (viewModelExtra != null) {
                    // read viewModel.extra.get()
                    viewModelExtraGet = viewModelExtra.get();
                }


                // If extra is missing, the avatar stays null and the time stays 0, and those
                // defaults are still pushed to the views below.
                if (viewModelExtraGet != null) {
                    // read viewModel.extra.get().avatar
                    viewModelExtraAvatar = viewModelExtraGet.getAvatar();
                    // read viewModel.extra.get().time
                    viewModelExtraGetTime = viewModelExtraGet.getTime();
                }
            }
            // For example, if timeVisible is false or its field is absent, the bottom time view
            // gets View.INVISIBLE, which keeps its space in the layout instead of collapsing it.
            if (((dirtyFlags & 0x62L) != 0)) {

                    // read viewModel::timeVisible
                    viewModelTimeVisible = (viewModel != null) ? viewModel.getTimeVisible() : null;
                updateRegistration(1, viewModelTimeVisible);


                    // read viewModel.timeVisible.get()
                    viewModelTimeVisibleGet = (viewModelTimeVisible != null) ? viewModelTimeVisible.get() : false;
                // The branch taken is recorded in bit 0x400 or 0x200 of the local copy only;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelTimeVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.timeVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelTimeVisibleViewVISIBLEViewINVISIBLE = ((viewModelTimeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                    // read viewModel::time
                    viewModelTime = (viewModel != null) ? viewModel.time : null;
                updateRegistration(2, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            // A false or missing multiSelect maps to View.GONE, so the check box takes no layout
            // space when selection mode is off.
            if (((dirtyFlags & 0x68L) != 0)) {

                    // read viewModel::multiSelect
                    viewModelMultiSelect = (viewModel != null) ? viewModel.getMultiSelect() : null;
                updateRegistration(3, viewModelMultiSelect);


                    // read viewModel.multiSelect.get()
                    viewModelMultiSelectGet = (viewModelMultiSelect != null) ? viewModelMultiSelect.get() : false;
                // As with time visibility, bits 0x100 and 0x80 mark the branch in the local copy
                // only.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelMultiSelectGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.multiSelect.get() ? View.VISIBLE : View.GONE
                    viewModelMultiSelectViewVISIBLEViewGONE = ((viewModelMultiSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A missing selected field counts as false and leaves the box unchecked.
            if (((dirtyFlags & 0x70L) != 0)) {

                    // read viewModel::selected
                    viewModelSelected = (viewModel != null) ? viewModel.selected : null;
                updateRegistration(4, viewModelSelected);


                    // read viewModel.selected.get()
                    viewModelSelectedGet = (viewModelSelected != null) ? viewModelSelected.get() : false;
            }
        }
        // With a null presenter all three listeners are null, which clears the row, avatar and
        // card click handlers.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView0.setOnClickListener(viewModelDoubleTapListener);
            this.iconImage.setOnClickListener(viewModelProfileClickListener);
            this.cardView.setOnClickListener(viewModelZipClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The title and content adapters receive the extra object itself, or null when it is
            // missing, while the bottom time uses its time value, 0 when extra is missing.
            MessageBindingAdapters2.setZipMessageTitle(this.mboundView4, viewModelExtraGet);
            MessageBindingAdapters2.setZipMessageContent(this.mboundView5, viewModelExtraGet);
            MessageBindingAdapters2.setBottomTime(this.mboundView6, viewModelExtraGetTime);
            ImageBindings.loadCircleAvatar(this.iconImage, viewModelExtraAvatar);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView6.setVisibility(viewModelTimeVisibleViewVISIBLEViewINVISIBLE);
        }
        // For example, after the selected field toggles, flags are 0x10: only mask 0x70 matches,
        // so this pass calls setChecked and leaves listeners, text, time and visibility untouched.
        if ((dirtyFlags & 0x70L) != 0) {

            this.checkBox.setChecked(viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.checkBox.setVisibility(viewModelMultiSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // titleText shows the presenter's own time observable, which is separate from the
            // extra's time shown in the bottom time view.
            MessageBindingAdapters2.setMessageTime(this.titleText, viewModelTimeGet);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone sits in every mask executeBindings tests, so the next pass rebinds
            // every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
