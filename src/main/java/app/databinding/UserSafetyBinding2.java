/*
 * Binds the account-safety screen: a UserSafetyViewModel supplies six click listeners and an
 * observable flag saying whether a pay password exists. The flag chooses which rows show: the
 * container when it is true, the top and clear rows when it is false. setVariable and the flag's
 * callback only set dirty bits and request a rebind. executeBindings snapshots those bits,
 * re-registers the flag and updates listeners or visibility under separate masks.
 */
package app.databinding;

import im.client.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyViewModel;
import com.lanbevan.user.vm.ChangePasswordClickListener;
import com.lanbevan.user.vm.SetPayPasswordClickListener;
import com.lanbevan.user.vm.ChangePayPasswordClickListener;
import com.lanbevan.user.vm.FindPayPasswordClickListener;
import com.lanbevan.user.vm.ClientHistoryClickListener;

public final class UserSafetyBinding2 extends UserSafetyBinding  {

    /**
     * Gives the untagged toolbar slot 8 in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sIdMap;
    
    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(R.id.toolbar, 8);
    }

    @NonNull
    public final TextView tvBlock;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final TextView tvClear;

    /**
     * Bits: 0x1 flag changed, 0x2 view model replaced, 0x4 full rebind; with only one variable and
     * one observable, the full-rebind bit here is 0x4, not 0x8.
     */
    public long mDirtyFlags = -1L;

    public UserSafetyBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root at 0, seven tagged views at 1 to 7, and the toolbar at 8 from
        // sIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sIdMap));
    }

    private UserSafetyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar goes to the base class; the root at slot 0 is only untagged.
        super(bindingComponent, root, (Toolbar) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvBlock = (TextView) bindings[1];
        this.tvBlock.setTag(null);
        this.tvReport = (TextView) bindings[2];
        this.tvReport.setTag(null);
        this.llContainer = (LinearLayout) bindings[3];
        this.llContainer.setTag(null);
        this.tvDelete = (TextView) bindings[4];
        this.tvDelete.setTag(null);
        this.tvRemark = (TextView) bindings[5];
        this.tvRemark.setTag(null);
        this.tvTop = (TextView) bindings[6];
        this.tvTop.setTag(null);
        this.tvClear = (TextView) bindings[7];
        this.tvClear.setTag(null);
        setRootTag(root);
        // A full rebind at construction makes the first pass apply both the listeners and the
        // visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x7 and 0x6, so a full rebind covers every update.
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
        // Only variable id 109 sets the view model; any other id returns false.
        if (109 == variableId) {
            this.mViewModel = (UserSafetyViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(109);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the pay-password flag, is ever registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasPayPassword((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasPayPassword(ObservableBoolean ViewModelHasPayPassword, int fieldId) {
        // Only fieldId 0 marks the flag dirty; other ids return false.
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
            // Snapshot and clear under the lock, so a change arriving mid-pass schedules another
            // rebind.
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelHasPayPassword = null;
        SetPayPasswordClickListener viewModelSetPayPasswordClick = null;
        ClientHistoryClickListener viewModelClientHistoryClick = null;
        int viewModelHasPayPasswordViewGONEViewVISIBLE = 0;
        ChangePasswordClickListener viewModelChangePasswordClick = null;
        UserSafetyViewModel viewModel = mViewModel;
        FindPayPasswordClickListener viewModelFindPayPasswordClick = null;
        int viewModelHasPayPasswordViewVISIBLEViewGONE = 0;
        View.OnClickListener viewModelReportClick = null;
        ChangePayPasswordClickListener viewModelChangePayPasswordClick = null;
        boolean viewModelHasPayPasswordGet = false;

        // Mask 0x7 means any change re-reads and re-registers the flag.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasPayPassword
                    viewModelHasPayPassword = viewModel.hasPayPassword;
                }
                // Registering null when there is no view model unhooks the previous view model's
                // flag.
                updateRegistration(0, viewModelHasPayPassword);


                if (viewModelHasPayPassword != null) {
                    // read viewModel.hasPayPassword.get()
                    viewModelHasPayPasswordGet = viewModelHasPayPassword.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasPayPasswordGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.hasPayPassword.get() ? View.GONE : View.VISIBLE
                viewModelHasPayPasswordViewGONEViewVISIBLE = ((viewModelHasPayPasswordGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.hasPayPassword.get() ? View.VISIBLE : View.GONE
                viewModelHasPayPasswordViewVISIBLEViewGONE = ((viewModelHasPayPasswordGet) ? (View.VISIBLE) : (View.GONE));


            // The listeners are plain fields, read only for a new view model (0x2) or a full
            // rebind (0x4); a flag change alone (0x1) leaves them as they are.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {


                    // read viewModel.changePasswordClick
                    viewModelChangePasswordClick = viewModel.changePasswordClick;
                    // read viewModel.setPayPasswordClick
                    viewModelSetPayPasswordClick = viewModel.setPayPasswordClick;
                    // read viewModel.changePayPasswordClick
                    viewModelChangePayPasswordClick = viewModel.changePayPasswordClick;
                    // read viewModel.findPayPasswordClick
                    viewModelFindPayPasswordClick = viewModel.findPayPasswordClick;
                    // read viewModel.reportClick
                    viewModelReportClick = viewModel.reportClick;
                    // read viewModel.clientHistoryClick
                    viewModelClientHistoryClick = viewModel.clientHistoryClick;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The view names and listener names differ, so this pairing alone decides which row
            // runs which action.
            this.tvBlock.setOnClickListener(viewModelChangePasswordClick);
            this.tvReport.setOnClickListener(viewModelReportClick);
            this.tvDelete.setOnClickListener(viewModelFindPayPasswordClick);
            this.tvRemark.setOnClickListener(viewModelChangePayPasswordClick);
            this.tvTop.setOnClickListener(viewModelSetPayPasswordClick);
            this.tvClear.setOnClickListener(viewModelClientHistoryClick);
        }
        // Example: the flag flips from false to true, giving flags 0x1; 0x1 & 0x7 is nonzero, so
        // visibility updates, while 0x1 & 0x6 is zero, so the listeners stay.
        if ((dirtyFlags & 0x7L) != 0) {

            this.llContainer.setVisibility(viewModelHasPayPasswordViewVISIBLEViewGONE);
            // tvTop and tvClear share one value, so they always show or hide together, opposite to
            // the container.
            this.tvTop.setVisibility(viewModelHasPayPasswordViewGONEViewVISIBLE);
            this.tvClear.setVisibility(viewModelHasPayPasswordViewGONEViewVISIBLE);
        }
    }

}
