/*
 * Binds a date-title row: the model's observable date title string is shown in the inherited title
 * view. setVariable stores the model and sets a dirty bit, a change to the observable title sets
 * another through onFieldChange, and invalidateAll sets a third for a full refresh.
 * executeBindings takes and clears these bits under the lock, re-registers the title field and
 * writes its current value. It writes null when the model or the field is missing.
 */
package app.databinding;

import app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class MessageTimeBinding2 extends TitleTextBinding2 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.kit_message_zip_message_detail_item_time_line1, 2);
        sViewsWithIds.put(R.id.kit_message_zip_message_detail_item_time_line2, 3);
    }
    /**
     * Bits: 0x1 means the title field changed, 0x2 means the model was replaced and 0x4 means a
     * full refresh.
     */
    public long mDirtyFlags = -1L;

    public MessageTimeBinding2(@androidx.annotation.NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: 0 is the ConstraintLayout root, 1 the title TextView, and 2 and 3 the line
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MessageTimeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // the two lines are only checked for their types, neither is kept
        View line1 = (View) bindings[2];
        View line2 = (View) bindings[3];
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts only variable id 118; any other id returns false without touching state.
        if (118 == variableId) {
            this.model = (app.message.chat.ZipMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(118);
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
                return onChangeModelDateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDateTitle(androidx.databinding.ObservableField<java.lang.String> modelDateTitle, int fieldId) {
        // Any other field id reported for the title is ignored and counted as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        java.lang.String modelDateTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelDateTitle = null;
        app.message.chat.ZipMessageItem model = this.model;

        // Each of the three bits leads to the same work, since there is only one view to update;
        // for example, a title change (0x1) still re-reads model.dateTitle before calling get().
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.dateTitle
                modelDateTitle = model.dateTitle;
            }
            // Moves observation slot 0 to the current model's field and drops the previous one, so
            // a replaced model's old title no longer triggers rebinds.
            updateRegistration(0, modelDateTitle);


            if (modelDateTitle != null) {
                // read model.dateTitle.get()
                modelDateTitleGet = modelDateTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelDateTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.dateTitle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
