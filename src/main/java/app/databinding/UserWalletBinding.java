/*
 * Binds a wallet layout: the view model's observable balance is formatted into titleText, and two
 * plain listener fields go to balanceText and withdrawButton. A balance change or a new view model
 * sets bits in mDirtyFlags under the lock. executeBindings snapshots and clears them, re-registers
 * the balance observable and writes only the affected views.
 */
package app.databinding;

import resources.generated.ids.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserWalletBinding extends UserWalletBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // These three views are found by resource id into slots 4 to 6. Only the toolbar is passed
        // on, and none of them is tagged.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.user_wallet_logo, 5);
        viewsWithIds.put(R.id.user_wallet_money_tag, 6);
    }
    @NonNull
    public final android.widget.TextView balanceText;

    public UserWalletBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private UserWalletBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4, 1 and 2 go to the superclass after the component and root; slot 3 is the
        // balance text.
        super(bindingComponent, root,
            (androidx.appcompat.widget.Toolbar) bindings[4],
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.balanceText = (android.widget.TextView) bindings[3];
        this.balanceText.setTag(null);
        this.titleText.setTag(null);
        this.withdrawButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so this schedules a full pass.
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
        // Only id 115 is taken; other ids return false. Bit 0x2 is in both masks, so a new view
        // model rebinds everything.
        if (115 == variableId) {
            this.viewModel = (com.lanbevan.user.vm.UserWalletViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(115);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the balance, is ever registered. Any other slot, or a fieldId other than 0,
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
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
        androidx.databinding.ObservableLong viewModelBalance = null;
        com.lanbevan.user.vm.WithdrawalClickListener viewModelWithdrawalClickListener = null;
        android.view.View.OnClickListener viewModelBalanceClickListener = null;
        long viewModelBalanceGet = 0;
        com.lanbevan.user.vm.UserWalletViewModel viewModel = this.viewModel;

        // Mask 0x7 is every bit, so the balance is read on any pass. With no view model it stays
        // 0, and that 0 is still written.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.balance;
                    }
                    updateRegistration(0, viewModelBalance);

                    if (viewModelBalance != null) {
                        // read viewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }

            // Example: a balance change sets only 0x1, and 0x1 & 0x6 is 0, so the listeners are
            // not re-read and only the formatted text updates.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.withdrawalClickListener
                        viewModelWithdrawalClickListener = viewModel.withdrawalClickListener;
                        // read viewModel.balanceClickListener
                        viewModelBalanceClickListener = viewModel.balanceClickListener;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.balanceText.setOnClickListener(viewModelBalanceClickListener);
            this.withdrawButton.setOnClickListener(viewModelWithdrawalClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The balance is written into titleText, not balanceText, which only carries the
            // balance click listener.
            ui.binding.format.AvatarBindingAdapter.bindFormattedLong(this.titleText, viewModelBalanceGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
