/*
 * Binds a red-pack entry form to a LuckyRedPackViewModel in both directions: observable strings
 * and a long in the view model fill three EditTexts and several TextViews, and three
 * InverseBindingListener objects write edited text back into the view model. Six observables are
 * registered under local ids 0 to 5, each with its own dirty bit, while setVariable sets 0x40 and
 * invalidateAll sets 0x80. executeBindings reads and clears these bits and writes only the views
 * whose mask matches. When the count or unitAmount bits are set, the same pass checks the entered
 * values, posts an error string on a LiveEventBus channel and enables tipView only when every
 * check passes.
 */
package app.databinding;

import com.app.client.R;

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

import com.lanbevan.user.vm.LuckyRedPackViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.kit.ui.widget.WindNoPaddingTextView;

public final class LuckyRedPackBinding extends LuckyRedPackBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no binding expression, and listing it here gives it slot 9 in
        // the mapped array.
        sViewsWithIds.put(R.id.kit_user_red_pack_lucky_show_money_unit, 9);
    }

    // writes the edited text back into viewModel.unitAmount
    public final InverseBindingListener blessingWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // This listener is attached to countInput in executeBindings and fires after its text
            // changes. A null viewModel or field drops the text.
            String textString = TextViewBindingAdapter.getTextString(countInput);
            LuckyRedPackViewModel viewModel = LuckyRedPackBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUnitAmount = viewModel.unitAmount;
                if (viewModelUnitAmount != null) {
                    // Setting the field notifies local id 4, and the rebind then writes the same
                    // text back to countInput. TextViewBindingAdapter.setText leaves the view
                    // alone when the text is equal, so the round trip does not disturb editing.
                    viewModelUnitAmount.set(textString);
                }
            }
        }
    };

    // writes the edited text back into viewModel.comment
    public final InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // This listener is attached to messageInput, and it drops the text when viewModel or
            // comment is null.
            String textString = TextViewBindingAdapter.getTextString(messageInput);
            LuckyRedPackViewModel viewModel = LuckyRedPackBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelComment = viewModel.comment;
                if (viewModelComment != null) {
                    viewModelComment.set(textString);
                }
            }
        }
    };

    // writes the edited text back into viewModel.count
    public final InverseBindingListener countWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // This listener is attached to amountInput. Its write to count sets 0x20, which reruns
            // the validation below.
            String textString = TextViewBindingAdapter.getTextString(amountInput);
            LuckyRedPackViewModel viewModel = LuckyRedPackBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCount = viewModel.count;
                if (viewModelCount != null) {
                    viewModelCount.set(textString);
                }
            }
        }
    };

    /**
     * Bits: 0x1 amount, 0x2 tipText, 0x4 comment, 0x8 totalMoney, 0x10 unitAmount, 0x20 count,
     * 0x40 new viewModel and 0x80 full refresh. Each mask below is one or more field bits plus
     * 0xc0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView mboundView2;

    @NonNull
    public final TextView mboundView4;

    @NonNull
    public final TextView mboundView6;

    public LuckyRedPackBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 10 slots: slot 0 is the root LinearLayout, slots 1 to 8 are the bound
        // views, and slot 9 is the unit view named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // the views are mapped before the base constructor runs
    private LuckyRedPackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
            (EditText) bindings[3],(EditText) bindings[5],(EditText) bindings[1],(TextView) bindings[8],(WindNoPaddingTextView) bindings[7],bindingComponent);
        countInput.setTag(null);
        messageInput.setTag(null);
        titleView.setTag(null);
        amountInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit that attaches the text watchers, and it lies inside every
                // mask, so the first pass writes and wires every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing viewModel or field clears the matching view
        // rather than leaving old text in it.
        SpannableStringBuilder androidxDatabindingViewDataBindingIfViewModelTipTextGet = null;
        String androidxDatabindingViewDataBindingIfViewModelCountGet = null;
        String androidxDatabindingViewDataBindingIfViewModelAmountGet = null;
        String androidxDatabindingViewDataBindingIfViewModelUnitAmountGet = null;
        String mboundView4TotalMoneyText = null;
        String androidxDatabindingViewDataBindingIfViewModelCommentGet = null;
        LuckyRedPackViewModel viewModel = LuckyRedPackBinding.this.viewModel;
        android.view.View.OnClickListener viewModelSendListener = null;
        com.lanbevan.user.vm.RedPackTypeChangeClick viewModelTypeChangeListener = null;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<String> viewModelAmount = null;

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(0, viewModelAmount);

                    if (viewModelAmount != null) {
                        androidxDatabindingViewDataBindingIfViewModelAmountGet = viewModelAmount.get();
                    }
            }

            // The send and type-change listeners are plain fields, not observables, so only a new
            // viewModel or a full refresh reads them.
            if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sendListener
                            viewModelSendListener = viewModel.sendListener;
                            // read viewModel.typeChangeListener
                            viewModelTypeChangeListener = viewModel.typeChangeListener;
                        }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<SpannableStringBuilder> viewModelTipText = null;

                    if (viewModel != null) {
                        // read viewModel.tipText
                        viewModelTipText = viewModel.tipText;
                    }
                    updateRegistration(1, viewModelTipText);

                    if (viewModelTipText != null) {
                        androidxDatabindingViewDataBindingIfViewModelTipTextGet = viewModelTipText.get();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<String> viewModelComment = null;

                    if (viewModel != null) {
                        // read viewModel.comment
                        viewModelComment = viewModel.comment;
                    }
                    updateRegistration(2, viewModelComment);

                    if (viewModelComment != null) {
                        androidxDatabindingViewDataBindingIfViewModelCommentGet = viewModelComment.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableLong viewModelTotalMoney = null;

                    if (viewModel != null) {
                        // read viewModel.totalMoney
                        viewModelTotalMoney = viewModel.totalMoney;
                    }
                    updateRegistration(3, viewModelTotalMoney);
                    // totalMoney falls back to 0 when viewModel or the field is null. The number
                    // is appended to a fixed prefix, and the result goes to joinSuffix with a
                    // fixed suffix, so a value of 12 yields the prefix followed by "12" plus that
                    // suffix.
                    mboundView4TotalMoneyText = ArouterUtils.joinSuffix(("本群共" + (viewModelTotalMoney != null ? viewModelTotalMoney.get() : 0L)), "人");
            }


            // 0xf0 joins the unitAmount bit (0x10) and the count bit (0x20), so both are read
            // whenever either changes, because the validation at the end needs both values.
            if ((dirtyFlags & 0xf0L) != 0) {
                    ObservableField<String> viewModelUnitAmount = null;
                    ObservableField<String> viewModelCount = null;

                    if (viewModel != null) {
                        // read viewModel.unitAmount
                        viewModelUnitAmount = viewModel.unitAmount;
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    // Local ids 4 and 5 must match the onFieldChange cases that set 0x10 and 0x20.
                    updateRegistration(4, viewModelUnitAmount);
                    updateRegistration(5, viewModelCount);

                    if (viewModelUnitAmount != null) {
                        androidxDatabindingViewDataBindingIfViewModelUnitAmountGet = viewModelUnitAmount.get();
                    }
                    if (viewModelCount != null) {
                        androidxDatabindingViewDataBindingIfViewModelCountGet = viewModelCount.get();
                    }
            }
        }
        // countInput shows unitAmount under mask 0xd0, so a change to count alone (0x20) does not
        // rewrite it even though the 0xf0 block read it.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.countInput, androidxDatabindingViewDataBindingIfViewModelUnitAmountGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watchers are attached only on full invalidation. A new viewModel does not need
            // them reattached, because each watcher reads viewModel when it fires.
            TextViewBindingAdapter.setTextWatcher(this.countInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, blessingWatcher);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, countWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, androidxDatabindingViewDataBindingIfViewModelCommentGet);
        }
        // count feeds two views: titleView through AvatarBindingAdapter.bindFormattedString and
        // amountInput as plain text.
        if ((dirtyFlags & 0xe0L) != 0) {
            AvatarBindingAdapter.bindFormattedString(this.titleView, androidxDatabindingViewDataBindingIfViewModelCountGet);
            TextViewBindingAdapter.setText(this.amountInput, androidxDatabindingViewDataBindingIfViewModelCountGet);
        }
        // The type-change listener goes on mboundView2 and the send listener goes on tipView.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView2.setOnClickListener(viewModelTypeChangeListener);
            this.tipView.setOnClickListener(viewModelSendListener);
        }
        // The tip text is a SpannableStringBuilder, which setText accepts as a CharSequence, so
        // its spans reach the view.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingIfViewModelTipTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4TotalMoneyText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingIfViewModelAmountGet);
        }


        // The validation runs after every view is written, on any count or unitAmount change and
        // on a new viewModel or full refresh.
        if ((dirtyFlags & 0xf0L) != 0) {
            // validates the input and enables the send button only for valid values
            {

				// The view starts disabled, so every path that misses the final success branch,
				// the catch included, leaves sending off.
				tipView.setEnabled(false);
                Double countDouble;
                Integer unitAmountInt = null;
                try {
                    // count is the total and may be fractional. Empty text becomes null instead of
                    // a parse error, while text such as "." throws and goes to the catch.
                    countDouble = !TextUtils.isEmpty(androidxDatabindingViewDataBindingIfViewModelCountGet) ? Double.parseDouble(androidxDatabindingViewDataBindingIfViewModelCountGet) : null;

                    // The checks run in order: first the total against 40000, then unitAmount
                    // against 200, then the per-pack quotient. Each step that passes first posts
                    // "" to clear an earlier message. For example, a count of 50000 posts the
                    // first error and stops without parsing unitAmount.
                    if (countDouble != null && countDouble > 40000) {
                        LiveEventBus.get("lucky_red_pack_input_error", String.class).post("总金额不得超过四万");
                    } else {
                        LiveEventBus.get("lucky_red_pack_input_error", String.class).post("");

                        if (!TextUtils.isEmpty(androidxDatabindingViewDataBindingIfViewModelUnitAmountGet)) {
                            // Integer.parseInt rejects fractional or out-of-range text such as
                            // "1.5", which lands in the catch.
                            unitAmountInt = Integer.parseInt(androidxDatabindingViewDataBindingIfViewModelUnitAmountGet);
                        }

                        if (unitAmountInt != null && unitAmountInt > 200) {
                            LiveEventBus.get("lucky_red_pack_input_error", String.class).post("一次最多发200个红包");
                        } else {
                            LiveEventBus.get("lucky_red_pack_input_error", String.class).post("");

                            if (countDouble != null && unitAmountInt != null) {
                                // The quotient is computed in double arithmetic. With count 100
                                // and unitAmount 10 it is 10.0, which lies between 0.01 and 200,
                                // so tipView is enabled. With 1 and 200 it is 0.005, which posts
                                // the low-limit error, and with 500 and 2 it is 250, which posts
                                // the high-limit error. A positive count with unitAmount 0 gives
                                // Infinity and the high-limit error.
                                if (countDouble / unitAmountInt > 200) {
                                    LiveEventBus.get("lucky_red_pack_input_error", String.class).post("单个红包金额不可超过200元");
                                } else if (countDouble / unitAmountInt < 0.01) {
                                    LiveEventBus.get("lucky_red_pack_input_error", String.class).post("单个红包不可低于0.01元");
                                } else {
                                    LiveEventBus.get("lucky_red_pack_input_error", String.class).post("");
                                    tipView.setEnabled(true);
                                }
                            } else {
                                // If either value is empty, tipView stays disabled and the only
                                // posting is the cleared message from above.
                                tipView.setEnabled(false);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A parse failure clears the error message and keeps tipView disabled, so
                    // malformed input shows no text.
                    tipView.setEnabled(false);
                    LiveEventBus.get("lucky_red_pack_input_error", String.class).post("");
                }
            }
        }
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
        switch(variableId) {
            // 64 selects viewModel and sets 0x40, which lies in every mask except the watcher-only
            // 0x80 check. Any other id returns false.
            case 64 :
                viewModel = (LuckyRedPackViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(64);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The cases follow the local ids given to updateRegistration: 0 amount, 1 tipText, 2
            // comment, 3 totalMoney, 4 unitAmount and 5 count.
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                return onChangeViewModelTipText(fieldId);
            }
            case 2 : {
                return onChangeViewModelComment(fieldId);
            }
            case 3 : {
                return onChangeViewModelTotalMoney(fieldId);
            }
            case 4 : {
                return onChangeViewModelUnitAmount(fieldId);
            }
            case 5 : {
                return onChangeViewModelCount(fieldId);
            }
        }
        return false;
    }
    /**
     * Each helper below sets its own bit only for fieldId 0 and returns true so the base class
     * schedules a rebind. Any other fieldId returns false.
     */
    public final boolean onChangeViewModelTipText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelComment(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalMoney(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x10 reruns both the countInput text and the validation, since both masks include
     * this bit.
     */
    public final boolean onChangeViewModelUnitAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x20 refreshes titleView and amountInput and reruns the validation.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
