/*
 * Binds a withdrawal amount row to the WithdrawalItemViewModel in item. The EditText is two-way
 * bound to item.content, the inherited text view shows item.balanceText, and the submit view takes
 * item.clickListener and is enabled only while content is non-empty. Dirty bits: 0x1 content
 * changed, 0x2 balanceText changed, 0x4 item replaced, 0x8 full refresh. executeBindings uses 0xd
 * for the input and enabled state, 0xe for the balance text, 0xc for the click listener, and 0x8
 * alone for attaching the text watcher.
 */
package app.databinding;

import app.main.res.R;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.user.binding.WithdrawalItemViewModel;

public final class WithdrawMoneyInputBinding extends TextItemBinding3 {

    @Nullable
    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views with no expression are found by id at slots 4 to 6, which is why mapBindings
        // asks for seven slots.
        sViewsWithIds.put(R.id.kit_adapter_user_withdrawal_money_item_bottom_title, 4);
        sViewsWithIds.put(R.id.kit_adapter_user_withdrawal_money_item_bottom_unit, 5);
        sViewsWithIds.put(R.id.kit_adapter_user_withdrawal_money_item_bottom_line, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText inputView;
    @NonNull
    public final android.widget.TextView submitView;
    // writes the edited text back into item.content
    public final InverseBindingListener inputViewandroidTextAttrChanged = new InverseBindingListener() {
        // Copies each edit into item.content; with no item or a null content field the edit stays
        // only in the view.
        @Override
        public final void onChange() {
            java.lang.String tmpStringValue = TextViewBindingAdapter.getTextString(WithdrawMoneyInputBinding.this.inputView);
            // item
            WithdrawalItemViewModel item = WithdrawMoneyInputBinding.this.item;
            if (item != null) {
                ObservableField<String> itemInputText = item.content;
                if (itemInputText != null) {
                    itemInputText.set(tmpStringValue);
                }
            }
        }
    };

    /**
     * mapBindings fills slots 0 to 3 from tags and 4 to 6 through sViewsWithIds.
     */
    public WithdrawMoneyInputBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are mapped before the superclass constructor runs
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WithdrawMoneyInputBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 goes to the superclass, which exposes it as text, so its tag is cleared through
        // that field.
        super(bindingComponent, root, (TextView) bindings[2]);
        this.text.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputView = (android.widget.EditText) bindings[1];
        this.inputView.setTag(null);
        this.submitView = (android.widget.TextView) bindings[3];
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xd, 0xe and 0xc, so the first pass sets every view and attaches
                // the watcher.
                mDirtyFlags = 0x8L;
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
        // Only id 112 is accepted; other ids return false and mark nothing dirty.
        if (112 == variableId) {
            this.item = (WithdrawalItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(112);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Handles local id 1, the balanceText field; only fieldId 0, the whole-value change, marks
     * 0x2.
     */
    public final boolean onChangeItemTipText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is content and local id 1 is balanceText, matching the two updateRegistration
        // calls.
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
                return onChangeItemTipText(fieldId);
        }
        return false;
    }

    /**
     * Example: typing "50" sets content to "50" and marks 0x1; 0x1 & 0xd is nonzero, so "50" is
     * read, its length 2 is over 0 and submit is enabled; 0x1 & 0xe and 0x1 & 0xc are 0, so the
     * balance text and listener are untouched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawalItemViewModel item = this.item;
        boolean itemInputTextLengthGt0 = false;
        ObservableField<String> ItemInputText = null;
        SpannableStringBuilder itemTipText = null;
        java.lang.String itemInputTextGet = null;
        ObservableField<SpannableStringBuilder> ItemTipText = null;
        android.view.View.OnClickListener itemSubmitClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.content
                        ItemInputText = item.content;
                    }
                    // Keeps local id 0 attached to the current content field, or drops it when
                    // item is null.
                    updateRegistration(0, ItemInputText);

                    if (ItemInputText != null) {
                        // read item.content.get()
                        itemInputTextGet = ItemInputText.get();
                    }

                    // read item.content.get().length() > 0
                    if ((itemInputTextGet != null ? itemInputTextGet.length() : 0) > 0) {
                        // Reached only for non-null, non-empty content; null and empty both count
                        // as length 0 and leave submit disabled.
                        itemInputTextLengthGt0 = true;
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemInputTextLengthGt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
                // Runs on balanceText change, item replacement or full refresh, never on a content
                // edit.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.balanceText
                            ItemTipText = item.balanceText;
                        }
                        updateRegistration(1, ItemTipText);

                        if (ItemTipText != null) {
                            // read item.balanceText.get()
                            itemTipText = ItemTipText.get();
                        }
                }
            // 0xc covers only item replacement and full refresh, so field changes never re-read
            // the listener.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (item != null) {
                        // read item.clickListener
                        itemSubmitClickListener = item.clickListener;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemTipText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.inputView, itemInputTextGet);
            // The enabled state is recomputed under the same mask as the input text, so the two
            // always come from the same read.
            this.submitView.setEnabled(itemInputTextLengthGt0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full refresh, so it is installed once and, reading item on each
            // edit, follows later item swaps.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitView.setOnClickListener(itemSubmitClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
