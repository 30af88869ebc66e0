/*
 * Connects the red-pack form to UserRedPackViewModel through three observable string fields and a
 * click listener. comment and amount flow both ways: executeBindings pushes their values into
 * remarkInput and nameInput, and the two InverseBindingListener fields write typed text back. Each
 * amount value is also checked in executeBindings, which enables submitView only for a parsed
 * value in range and posts a message or an empty string on the user_normal_red_pack_input_error
 * LiveEventBus channel. The text watchers are attached only on the full bind that invalidateAll
 * starts, which the constructor triggers.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import ui.binding.format.AvatarBindingAdapter;
import com.lanbevan.user.vm.UserRedPackViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.kit.ui.widget.WindNoPaddingTextView;

/**
 * Binds the red-pack entry screen to UserRedPackViewModel. The amount and comment inputs are
 * two-way, and the amount text also decides whether submitView is enabled.
 */
public final class UserRedPackBinding4 extends UserRedPackBinding3 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids are located by id and fill slots 6 to 8 of the nine-slot array; only the
        // toolbar in slot 7 is passed on.
        sViewsWithIds.put(R.id.kit_user_red_pack_background, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.kit_user_red_pack_normal_show_money_unit, 8);
    }
    /**
     * Runs when the user edits nameInput and stores its text in viewModel.amount; that set raises
     * flag 0x4, so the same text is validated in the next executeBindings.
     */
    public final InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.get()
            //         is viewModel.amount.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            UserRedPackViewModel viewModel = mViewModel;
            // With no view model or a null amount field, the typed text is not stored anywhere.
            if (viewModel != null) {
                // viewModel.amount
                ObservableField<String> viewModelAmount = viewModel.amount;
                if (viewModelAmount != null) {
                    viewModelAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes user input in remarkInput back to viewModel.comment, with the same null handling as the
     * amount listener.
     */
    public final InverseBindingListener remarkInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.get()
            //         is viewModel.comment.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkInput);
            // viewModel
            UserRedPackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.comment
                ObservableField<String> viewModelComment = viewModel.comment;
                if (viewModelComment != null) {
                    viewModelComment.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    public final TextView userRedPackTitle;

    public UserRedPackBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slots 1 to 5 come from binding tags: the two inputs (1, 2), the title (3), amountView
        // (4) and submitView (5).
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private UserRedPackBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1], (EditText) bindings[2], (WindNoPaddingTextView) bindings[4]
            , (Toolbar) bindings[7], (TextView) bindings[5]
            );
        this.nameInput.setTag(null);
        this.remarkInput.setTag(null);
        this.amountView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.userRedPackTitle = (TextView) bindings[3];
        this.userRedPackTitle.setTag(null);
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask and is the only flag that attaches the text watchers, so
                // only invalidateAll, including the constructor's call, wires the inputs.
                mDirtyFlags = 0x10L;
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
        // Only id 106 is taken; other ids return false. Flag 0x8 is in every section mask, so a
        // new view model rereads all three fields and the click listener.
        if (106 == variableId) {
            this.mViewModel = (UserRedPackViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(106);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 comment, 1 hint, 2 amount. The sendClick listener is not observed and is
        // re-read only on a view model change.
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
                return onChangeViewModelHint(fieldId);
            case 2 :
                return onChangeViewModelAmount(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2, which makes executeBindings refresh only the title text.
     */
    public final boolean onChangeViewModelHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A set on amount, including one made by the nameInput watcher, sets 0x4 and reruns the amount
     * group and its validation.
     */
    public final boolean onChangeViewModelAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so changes during the pass raise new bits for
        // a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAmountGet = null;
        ObservableField<String> viewModelComment = null;
        View.OnClickListener viewModelSendClick = null;
        String viewModelHintGet = null;
        String viewModelCommentGet = null;
        ObservableField<String> viewModelHint = null;
        UserRedPackViewModel viewModel = mViewModel;
        ObservableField<String> viewModelAmount = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comment
                        viewModelComment = viewModel.comment;
                    }
                    // Registering null unhooks the previous view model's comment when the view model
                    // is replaced or cleared.
                    updateRegistration(0, viewModelComment);


                    if (viewModelComment != null) {
                        // read viewModel.comment.get()
                        viewModelCommentGet = viewModelComment.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                    updateRegistration(1, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            // sendClick is a plain field, so it is reread only for a new view model or a full
            // invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendClick
                        viewModelSendClick = viewModel.sendClick;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    // Moves the slot 2 listener to the current amount field, or removes it when
                    // null.
                    updateRegistration(2, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so the value the watcher just stored is not written back into nameInput.
            TextViewBindingAdapter.setText(this.nameInput, viewModelAmountGet);
            AvatarBindingAdapter.bindFormattedString(this.amountView, viewModelAmountGet);
            // validate the entered amount: enable submitting only for a valid value, report errors otherwise
            TextView submitView = this.submitView;
            try {
                // The button starts disabled on every pass and is enabled only in the last branch
                // below.
                submitView.setEnabled(false);
                Double amount;
                if (TextUtils.isEmpty(viewModelAmountGet)) {
                    amount = null;
                } else {
                    // Double.parseDouble turns "12.5" into 12.5, while "12,5" or "abc" throws
                    // NumberFormatException.
                    amount = Double.parseDouble(viewModelAmountGet);
                }
                // Above 5000 the button stays disabled and a message is posted; 5000 itself passes
                // this test.
                if (amount != null && amount > 5000.0) {
                    LiveEventBus.get("user_normal_red_pack_input_error", String.class)
                            .post("\u5355\u4e2a\u7ea2\u5305\u91d1\u989d\u4e0d\u53ef\u8d85\u8fc75000\u5143");
                } else if (amount != null && amount <= 0.0) {
                    LiveEventBus.get("user_normal_red_pack_input_error", String.class)
                            .post("\u5355\u4e2a\u7ea2\u5305\u4e0d\u53ef\u4f4e\u4e8e0.01\u5143");
                } else if (amount == null) {
                    submitView.setEnabled(false);
                    LiveEventBus.get("user_normal_red_pack_input_error", String.class).post("");
                } else {
                    LiveEventBus.get("user_normal_red_pack_input_error", String.class).post("");
                    submitView.setEnabled(true);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                submitView.setEnabled(false);
                LiveEventBus.get("user_normal_red_pack_input_error", String.class).post("");
            }
        }
        // Runs only on a full invalidation, so each input gets its watcher once per invalidateAll
        // rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // remarkInput follows viewModel.comment; with no view model or comment it is given
            // null.
            TextViewBindingAdapter.setText(this.remarkInput, viewModelCommentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.userRedPackTitle, viewModelHintGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A missing view model yields a null listener, which clears the click handler.
            this.submitView.setOnClickListener(viewModelSendClick);
        }
    }
    /**
     * Starts with all bits set and becomes 0x10 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.comment
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
