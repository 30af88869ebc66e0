/*
 * Connects the SMS-code registration layout to a RegisterPhoneCodeViewModel. setVariable and
 * onFieldChange only set dirty bits and ask for a rebind. executeBindings then reads and clears
 * those bits under the lock, re-reads the view-model state, and updates the submit button's
 * enabled state and click listener. updateRegistration makes later changes of submitEnabled come
 * back as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.RegisterPhoneCodeViewModel;
import com.selmetix.kit.ui.widget.WindCodeInputView;

import app.R;

/**
 * Binds the SMS-code step of registration (layout activity_register_phone_code): the submit
 * button follows submitEnabled and sends submitClickListener. Bits: 0x1 submitEnabled, 0x2 the
 * view model, 0x4 a full refresh.
 */
public final class ActivityRegisterPhoneCodeBinding extends RegisterPhoneCodeBinding {

    /**
     * Maps view ids to slots of the bindings array that mapBindings fills. Slot 0 is the root, and
     * slots 1 to 4 are the views with these ids, so mapBindings is asked for 5 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.register_phone_code_input_container, 2);
        viewIdMap.put(R.id.register_phone_code_input, 3);
        viewIdMap.put(R.id.register_phone_code_submit, 4);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-refresh bit.
     */
    public long dirtyFlags = -1;

    public ActivityRegisterPhoneCodeBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private ActivityRegisterPhoneCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[2], (AppCompatButton) bindings[4],
                (Toolbar) bindings[1], (WindCodeInputView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 128 is the only variable this layout accepts. Any other id is refused with false, so the
        // caller knows it was not set.
        if (variableId != 128) {
            return false;
        }
        mViewModel = (RegisterPhoneCodeViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (submitEnabled) with field id 0 is watched; other notifications are
        // ignored and return false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        RegisterPhoneCodeViewModel viewModel = mViewModel;
        boolean enabled = false;
        View.OnClickListener submitClick = null;
        // Mask 0x7 means any change at all (the flag, the view model or a full refresh), and each
        // one re-reads the enabled state and re-registers the observable.
        if ((flags & 0x7L) != 0) {
            ObservableBoolean submitEnabled = viewModel != null ? viewModel.submitEnabled : null;
            updateRegistration(0, submitEnabled);
            enabled = submitEnabled != null && submitEnabled.get();
            submitClick = viewModel != null ? viewModel.submitClickListener : null;
        }
        if ((flags & 0x7L) != 0) {
            submitButton.setEnabled(enabled);
        }
        // The listener comes only from the view model, so a change of submitEnabled alone (0x1)
        // skips resetting it. Only 0x2 or 0x4 set it again.
        if ((flags & 0x6L) != 0) {
            submitButton.setOnClickListener(submitClick);
        }
    }
}
