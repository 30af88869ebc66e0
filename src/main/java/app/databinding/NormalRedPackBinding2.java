/*
 * Binds a NormalRedPackViewModel both ways to a red packet form with three inputs, a send view and
 * several labels. Three InverseBindingListener fields copy input edits back into the view model's
 * amount, count and comment. Six observable fields sit in slots 0 to 5; a change in any of them, a
 * new view model or invalidateAll each set their own bit in mDirtyFlags. executeBindings reads
 * only the fields whose bits are set and updates the matching views. Last, it validates amount and
 * count, posts an error string on the normal_red_pack_input_error bus and enables the send view.
 */
package app.databinding;

import app.kit.res.R;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.chat.ServiceLocator;
import router.ArouterUtils;
import ui.binding.format.AvatarBindingAdapter;
import com.lanbevan.user.vm.NormalRedPackViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.kit.ui.widget.WindNoPaddingTextView;

public final class NormalRedPackBinding2 extends NormalRedPackBinding {

    /**
     * Gives the money unit view, which has no binding tag, slot 9 in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Copies the amountInput text into viewModel.amount and drops the edit when the view model or
     * the field is null. The set() fires slot 0 and a rebind, and TextViewBindingAdapter.setText
     * leaves unchanged text alone, so the edit does not loop.
     */
    public final InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(amountInput);
            NormalRedPackViewModel viewModel = NormalRedPackBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> amount = viewModel.amount;
                if (amount != null) {
                    amount.set(text);
                }
            }
        }
    };
    /**
     * Copies the descriptionInput text into viewModel.count, which feeds the same validation as
     * the amount.
     */
    public final InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionInput);
            NormalRedPackViewModel viewModel = NormalRedPackBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> count = viewModel.count;
                if (count != null) {
                    count.set(text);
                }
            }
        }
    };
    /**
     * Copies the countInput text into viewModel.comment; slot 5 then brings the value back to
     * countInput.
     */
    public final InverseBindingListener tipTextInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(countInput);
            NormalRedPackViewModel viewModel = NormalRedPackBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> comment = viewModel.comment;
                if (comment != null) {
                    comment.set(text);
                }
            }
        }
    };
    /**
     * Bits: 0x1 amount, 0x2 tipText, 0x4 pendingTotal, 0x8 count, 0x10 placeholder, 0x20 comment,
     * 0x40 new view model, 0x80 full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * Shows tipText and carries the change-type click listener.
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * Shows the pending total text.
     */
    @NonNull
    public final TextView mboundView4;
    /**
     * Shows the placeholder text.
     */
    @NonNull
    public final TextView mboundView6;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kit_user_red_pack_normal_show_money_unit, 9);
    }

    public NormalRedPackBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: indexes 0 to 8 come from binding tags and index 9 from sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NormalRedPackBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base constructor receives the EditTexts at indexes 1, 3 and 5 and the views at
        // indexes 8 and 7.
        super(root,
            (EditText) bindings[1],
            (EditText) bindings[3],
            (EditText) bindings[5],
            (TextView) bindings[8],
            (WindNoPaddingTextView) bindings[7],
            bindingComponent);
        WindNoPaddingTextView moneyUnit = (WindNoPaddingTextView) bindings[9];
        this.amountInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.countInput.setTag(null);
        this.sendText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x80 installs the text watchers, so the inverse listeners are attached
                // on the first pass and again after any later invalidateAll.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public final boolean onChangeViewmodelPlaceholder(int fieldId) {
        // fieldId 0 means the whole field was replaced through set(); other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 amount, 1
        // tipText, 2 pendingTotal, 3 count, 4 placeholder, 5 comment.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                return onChangeViewmodelTipText(fieldId);
            }
            case 2 : {
                return onChangeViewmodelPendingTotal(fieldId);
            }
            case 3 : {
                return onChangeViewmodelCount(fieldId);
            }
            case 4 : {
                return onChangeViewmodelPlaceholder(fieldId);
            }
            case 5 : {
                return onChangeViewmodelComment(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelPendingTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
            // Only id 77 is accepted. Bit 0x40 is in every read mask in executeBindings, so a new
            // view model re-reads and re-registers all six fields and swaps both click listeners.
            if (77 == variableId) {
                this.viewModel = (NormalRedPackViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(77);
                super.requestRebind();
                variableSet = true;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public final boolean onChangeViewmodelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewmodelComment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewmodelTipText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a change during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NormalRedPackViewModel viewModel = NormalRedPackBinding2.this.viewModel;
        String viewModelAmount;
        String viewModelCount;
        SpannableStringBuilder viewModelTipText;
        String PendingTotalJavaLangStringViewModelPendingTotalLong;
        String viewModelTip;
        View.OnClickListener viewModelSendClick;
        com.lanbevan.user.vm.NormalRedPackChangeTypeClickListener viewModelChangeTypeClick;
        String viewModelTitle;

        // 0xff covers every bit; with no bit set, all values stay null and none of the view
        // updates below run.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc9 covers amount, count, a new view model and a full pass; both fields are read
            // together because the validation at the end needs both.
            if ((dirtyFlags & 0xc9L) != 0) {
                ObservableField<String> amountField;
                ObservableField<String> countField;
                if (viewModel != null) {
                    amountField = viewModel.amount;
                    countField = viewModel.count;
                } else {
                    amountField = null;
                    countField = null;
                }
                updateRegistration(0, amountField);
                // A null field unregisters its slot, so a view model without that field no longer
                // keeps the old one observed.
                updateRegistration(3, countField);
                if (amountField != null) {
                    viewModelAmount = amountField.get();
                } else {
                    viewModelAmount = null;
                }
                if (countField != null) {
                    viewModelCount = countField.get();
                } else {
                    viewModelCount = null;
                }
            } else {
                viewModelAmount = null;
                viewModelCount = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<SpannableStringBuilder> tipTextField;
                if (viewModel != null) {
                    tipTextField = viewModel.tipText;
                } else {
                    tipTextField = null;
                }
                updateRegistration(1, tipTextField);
                if (tipTextField != null) {
                    viewModelTipText = tipTextField.get();
                } else {
                    viewModelTipText = null;
                }
            } else {
                viewModelTipText = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableLong ViewModelPendingTotal;
                if (viewModel != null) {
                    ViewModelPendingTotal = viewModel.pendingTotal;
                } else {
                    ViewModelPendingTotal = null;
                }
                updateRegistration(2, ViewModelPendingTotal);
                // The total defaults to 0 when the field is missing; with 12 pending, a fixed
                // prefix followed by 12 is joined with a fixed suffix by ArouterUtils.concat.
                PendingTotalJavaLangStringViewModelPendingTotalLong = ArouterUtils.concat(
                        ("\u672c\u7fa4\u5171" + (ViewModelPendingTotal != null ? ViewModelPendingTotal.get() : 0L)),
                        "\u4eba");
            } else {
                PendingTotalJavaLangStringViewModelPendingTotalLong = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> placeholderField;
                if (viewModel != null) {
                    placeholderField = viewModel.placeholder;
                } else {
                    placeholderField = null;
                }
                updateRegistration(4, placeholderField);
                if (placeholderField != null) {
                    viewModelTip = placeholderField.get();
                } else {
                    viewModelTip = null;
                }
            } else {
                viewModelTip = null;
            }
            // The listeners are plain fields, not observables, so they refresh only with a new
            // view model or a full pass.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelSendClick = viewModel.sendClick;
                viewModelChangeTypeClick = viewModel.changeTypeClick;
            } else {
                viewModelSendClick = null;
                viewModelChangeTypeClick = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> commentField;
                if (viewModel != null) {
                    commentField = viewModel.comment;
                } else {
                    commentField = null;
                }
                updateRegistration(5, commentField);
                if (commentField != null) {
                    viewModelTitle = commentField.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
        } else {
            viewModelTitle = null;
            viewModelAmount = null;
            viewModelCount = null;
            PendingTotalJavaLangStringViewModelPendingTotalLong = null;
            viewModelTip = null;
            viewModelSendClick = null;
            viewModelTipText = null;
            viewModelChangeTypeClick = null;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The same raw amount string also refreshes sendText through
            // AvatarBindingAdapter.bindFormattedString.
            TextViewBindingAdapter.setText(this.amountInput, viewModelAmount);
            AvatarBindingAdapter.bindFormattedString(this.sendText, viewModelAmount);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Each input gets its inverse listener as the text-change callback; the null arguments
            // leave out the before, on and after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.countInput, null, null, null, tipTextInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, viewModelCount);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // countInput shows viewModel.comment, the same field its inverse listener writes.
            TextViewBindingAdapter.setText(this.countInput, viewModelTitle);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // mboundView2 receives the change-type click and hintText acts as the send button.
            this.mboundView2.setOnClickListener(viewModelChangeTypeClick);
            this.hintText.setOnClickListener(viewModelSendClick);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTipText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, PendingTotalJavaLangStringViewModelPendingTotalLong);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTip);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            // Validates amount and count, reports the input error and enables the send view only when both are valid
            TextView sendView = this.hintText;
            try {
                // Disabling first means that any path which does not enable the view leaves
                // sending off.
                sendView.setEnabled(false);
                Double amountDouble;
                if (!TextUtils.isEmpty(viewModelAmount)) {
                    amountDouble = Double.parseDouble(viewModelAmount);
                } else {
                    amountDouble = null;
                }
                // An amount of "250" takes the first error branch and "0" or "-1" take the second;
                // both post their error and sending stays disabled, while "200" passes on to the
                // count check.
                if (amountDouble != null && amountDouble > 200.0) {
                    LiveEventBus.get("normal_red_pack_input_error", String.class)
                            .post("\u5355\u4e2a\u7ea2\u5305\u91d1\u989d\u4e0d\u53ef\u8d85\u8fc7200\u5143");
                } else if (amountDouble != null && amountDouble <= 0.0) {
                    LiveEventBus.get("normal_red_pack_input_error", String.class)
                            .post("\u5355\u4e2a\u7ea2\u5305\u4e0d\u53ef\u4f4e\u4e8e0.01\u5143");
                } else {
                    // Reached even with an empty amount, but sending is enabled only when an
                    // amount is present as well as a valid count.
                    Integer countInteger = null;
                    // With amount "12.5" and count "3" the error is cleared and sending is
                    // enabled; count "300" posts the count error, and count "0" falls to the else
                    // branch.
                    if (!TextUtils.isEmpty(viewModelCount)) {
                        countInteger = Integer.parseInt(viewModelCount);
                    }
                    // Count must be present, greater than 0 and no greater than 200. An empty
                    // string is posted to clear any earlier error.
                    if (viewModelCount != null && countInteger != null && countInteger.intValue() > 0) {
                        if (countInteger.intValue() > 200) {
                            LiveEventBus.get("normal_red_pack_input_error", String.class)
                                    .post("\u4e00\u6b21\u6700\u591a\u53d1200\u4e2a\u7ea2\u5305");
                        } else {
                            LiveEventBus.get("normal_red_pack_input_error", String.class).post("");
                            // An empty amount reaches this point with amountDouble null, so the
                            // error clears but sending stays off.
                            sendView.setEnabled(amountDouble != null);
                        }
                    } else {
                        sendView.setEnabled(false);
                        LiveEventBus.get("normal_red_pack_input_error", String.class).post("");
                    }
                }
            } catch (NumberFormatException e) {
                // Text such as "abc" in the amount or "1.5" in the count ends here: sending stays
                // off and any error shown is cleared.
                e.printStackTrace();
                sendView.setEnabled(false);
                LiveEventBus.get("normal_red_pack_input_error", String.class).post("");
            }
        }
    }
}
