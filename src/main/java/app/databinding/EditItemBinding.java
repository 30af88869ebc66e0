/*
 * Binds one withdrawal-form row from the item's selectedConfig, an observable that holds a
 * FieldInfo. The FieldInfo supplies the label text, whether the input is enabled, and the input's
 * starting text. setVariable swaps the item and onFieldChange reacts when the observed
 * selectedConfig changes; both only set bits in dirtyFlags and request a rebind. executeBindings
 * then walks the whole item → selectedConfig → FieldInfo chain again and writes all three view
 * properties together.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.wallet2.CashWithdrawalSettings;
import router.ArouterUtils;
import app.user.binding.WithdrawalItemViewModel;

public final class EditItemBinding extends ModelItemBinding {

    @NonNull
    public final TextView labelView;
    @NonNull
    public final EditText valueInput;
    // status bit flags
    public long dirtyFlags = -1L;

    public EditItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root LinearLayout, the label and the input. No id map is passed because
        // all three views are taken by position.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private EditItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.valueInput = (EditText) bindings[2];
        this.valueInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full pass. The other bits are 0x2 (new item) and 0x1
            // (selectedConfig changed), and mask 0x7 covers all three.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 112 is accepted; any other id returns false without touching
        // dirtyFlags.
        if (112 == variableId) {
            this.item = (WithdrawalItemViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(112);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the selectedConfig observable, and only a change with field id 0 marks bit
        // 0x1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a change that lands during this pass
            // re-marks its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field itemSelectedConfig
        ObservableField<CashWithdrawalSettings.FieldInfo> itemSelectedConfig = null;
        // field itemSelectedConfig.get()
        CashWithdrawalSettings.FieldInfo itemSelectedConfigGet = null;
        // field itemSelectedConfig.get().getField()
        String itemSelectedConfigGetFieldGetField = null;
        // field itemSelectedConfigGetIsEditableEqualsTwo
        boolean itemSelectedConfigGetIsEditableEqualsTwo = false;
        // field itemSelectedConfig.get().getIsEditable()
        int itemSelectedConfigGetIsEditable1 = 0;
        // field itemSelectedConfigGetDefaultContent
        String itemSelectedConfigGetDefaultContent = null;
        // field item
        WithdrawalItemViewModel item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.selectedConfig
                    itemSelectedConfig = item.selectedConfig;
                }
            // Registers on the current selectedConfig so that replacing its value calls
            // onFieldChange. A null item passes null and drops the registration.
            updateRegistration(0, itemSelectedConfig);


                if (itemSelectedConfig != null) {
                    // read item.selectedConfig.get()
                    itemSelectedConfigGet = itemSelectedConfig.get();
                }

                // If the item, its selectedConfig or the held FieldInfo is null, isEditable stays
                // 0 and the field name and default content stay null, so the row is shown
                // disabled.
                if (itemSelectedConfigGet != null) {
                    // read item.selectedConfig.get().getIsEditable()
                    itemSelectedConfigGetIsEditable1 = itemSelectedConfigGet.getIsEditable();
                    // read item.selectedConfig.get().getField()
                    itemSelectedConfigGetFieldGetField = itemSelectedConfigGet.getField();
                    // read item.selectedConfig.get().getDefaultContent()
                    itemSelectedConfigGetDefaultContent = itemSelectedConfigGet.getDefaultContent();
                }


                // read item.selectedConfig.get().getIsEditable() == 2
                itemSelectedConfigGetIsEditableEqualsTwo = (itemSelectedConfigGetIsEditable1) == (2);

                // read ArouterUtils.concat(item.selectedConfig.get().getField(), ":")
                itemSelectedConfigGetFieldGetField = ArouterUtils.concat(itemSelectedConfigGetFieldGetField, ":");

                if(itemSelectedConfigGetIsEditableEqualsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The label text is whatever ArouterUtils.concat returns for the field name and ":".
            TextViewBindingAdapter.setText(this.labelView, itemSelectedConfigGetFieldGetField);
            // The input is enabled only when getIsEditable() returns exactly 2. For example, 2
            // gives true and enables it, while 1, 0 or any other value gives false and disables
            // it.
            this.valueInput.setEnabled(itemSelectedConfigGetIsEditableEqualsTwo);
            // TextViewBindingAdapter.setText writes only when the text differs, so any rebind
            // after the user has typed puts the default content back in place of the typed text.
            TextViewBindingAdapter.setText(this.valueInput, itemSelectedConfigGetDefaultContent);
        }
    }
}
