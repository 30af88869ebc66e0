/*
 * Binds a transfer-details screen in which four view-model observables drive the avatar and name,
 * the comment and amount, a status line, and a formatted transfer time. setVariable and the
 * onFieldChange handlers each set a dirty bit under the object lock and lead to a rebind.
 * executeBindings snapshots and clears those bits, re-registers and reads only the observables
 * whose bits are set, and updates only the matching views. Bits 4 and 5 are part of every mask, so
 * a new view model or invalidateAll refreshes everything.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.format.AvatarBindingAdapter;
import app.message.TransferBody;
import app.message.chat.ServiceLocator;
import app.track.UserSession;
import com.lanbevan.message.vm.UserTransferViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class UserTransferInfoBinding extends TransferInfoBaseBinding {

    /**
     * Maps the toolbar and two line views to slots 7 to 9 of the 10-slot bindings array; slots 0
     * to 6 hold the root and the bound views that mapBindings finds.
     */
    @Nullable
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    // bits 0-3: observed view model fields, bit 4: view model, bit 5: full rebind
    public long dirtyFlags = -1L;
    /**
     * Kept here rather than in the base class and assigned from slot 6 in the private constructor.
     */
    @NonNull
    public final TextView transferTimeText;

    static {
        idToIndexMap.put(R.id.toolbar, 7);
        idToIndexMap.put(R.id.kit_user_transfer_info_line1, 8);
        idToIndexMap.put(R.id.kit_user_transfer_info_line2, 9);
    }

    public UserTransferInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idToIndexMap));
    }

    private UserTransferInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 1, 5, 3, 2, 4 and 7 into the base constructor, so a layout change that moves
        // these slots breaks the casts.
        super(bindingComponent, root, (ImageView) bindings[1],
            (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[4],
            (Toolbar) bindings[7]);
        // Once the bound views are mapped, their tags are reset to null.
        this.avatarImage.setTag(null);
        this.commentText.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.transferTimeText = (TextView)bindings[6];
        this.transferTimeText.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then sets bit 5, so the
        // first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 32 is bit 5 alone, and it overlaps every mask in executeBindings, so all four
                // groups are recomputed.
                dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 111 is the view model variable id; storing the view model sets bit 4 (0x10), which all
        // four masks include.
        if (111 == variableId) {
            this.mViewModel = (UserTransferViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            // notifyPropertyChanged tells observers of this binding that the variable changed, and
            // requestRebind schedules executeBindings.
            notifyPropertyChanged(111);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is transferAmount, 1
        // transferInfo, 2 friendExtra and 3 transferTime. fieldId 0 means the whole observable
        // changed, and returning true makes the binding rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onInfoChanged(fieldId);
            case 2 :
                return onExtraChanged(fieldId);
            case 3 :
                return onTransferTimeChanged(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 1, so only the comment and amount (mask 0x32) are refreshed.
     */
    public final boolean onInfoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, so only the avatar and name (mask 0x34) are refreshed.
     */
    public final boolean onExtraChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3, so only the time text (mask 0x38) is refreshed.
     */
    public final boolean onTransferTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTransferInfoMoneyJava1ImplLocalizedTransferAmountCommentItf1 = null;
        String ViewModelTransferInfoComment = null;
        String myself = null;
        String ViewModelExtraAvatar = null;
        TransferBody ViewModelTransferInfo = null;
        ObservableLong ViewModelTime = null;
        FriendExtra ViewModelExtra = null;
        long ViewModelTranferMoney = 0;
        long ViewModelTranferTime = 0;
        UserTransferViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5, so any set bit means at least one group must be recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 combines bit 0 (transferAmount) with bits 4 and 5.
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableLong ViewModelTransferAmount = null;
                    if (viewModel != null) {
                        ViewModelTransferAmount = viewModel.transferAmount;
                    }
                    // Registering at index 0 replaces any earlier observable there, so switching
                    // view models stops listening to the old field, and null unregisters it.
                    updateRegistration(0, ViewModelTransferAmount);

                    long transferAmountValue = 0;
                    if (ViewModelTransferAmount != null) {
                        transferAmountValue = ViewModelTransferAmount.get();
                    }

                    // Compares the current user id with the observed transferAmount value; a null
                    // view model or field gives 0, so a user id of 0 would count as self.
                    boolean isSelf = UserSession.getUserId() == transferAmountValue;
                if((dirtyFlags & 0x31L) != 0) {
                    if(isSelf) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Picks one of two fixed status strings based on isSelf.
                    myself = isSelf ?
            "已存入钱包中"
            :
            "已存入对方钱包中";
            }
            // Mask 0x32 combines bit 1 (transferInfo) with bits 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<TransferBody> ViewModelTransfer = null;
                    if (viewModel != null) {
                        ViewModelTransfer = viewModel.transferInfo;
                    }
                    updateRegistration(1, ViewModelTransfer);

                    if (ViewModelTransfer != null) {
                        ViewModelTransferInfo = ViewModelTransfer.get();
                    }

                    if (ViewModelTransferInfo != null) {
                        ViewModelTransferInfoComment = ViewModelTransferInfo.getComment();
                        ViewModelTranferMoney = ViewModelTransferInfo.getMoney();
                    }

                    // ServiceLocator.concat joins the label and the comment; when there is no
                    // TransferBody, the comment passed in is null.
                    viewModelTransferInfoMoneyJava1ImplLocalizedTransferAmountCommentItf1 = ServiceLocator.concat("备注：", ViewModelTransferInfoComment);
            }
            // Mask 0x34 combines bit 2 (friendExtra) with bits 4 and 5; the whole extra, not only
            // its avatar, feeds the name view.
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<FriendExtra> ViewModelFriendExtra = null;
                    if (viewModel != null) {
                        ViewModelFriendExtra = viewModel.friendExtra;
                    }
                    updateRegistration(2, ViewModelFriendExtra);

                    if (ViewModelFriendExtra != null) {
                        ViewModelExtra = ViewModelFriendExtra.get();
                    }

                    if (ViewModelExtra != null) {
                        ViewModelExtraAvatar = ViewModelExtra.getAvatar();
                    }
            }
            // Mask 0x38 combines bit 3 (transferTime) with bits 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        ViewModelTime = viewModel.transferTime;
                    }
                    updateRegistration(3, ViewModelTime);


                    if (ViewModelTime != null) {
                        ViewModelTranferTime = ViewModelTime.get();
                    }
            }
        }
        // View writes run after all reads, each behind the same mask as its read block, so a view
        // changes only when its inputs may have changed; for example, onExtraChanged sets 0x4 and
        // only the avatar and name update.
        if ((dirtyFlags & 0x34L) != 0) {
            ImageBindings.loadCircleAvatar(this.avatarImage, ViewModelExtraAvatar);
            NameBindings.setFriendName(this.nameText, ViewModelExtra);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, viewModelTransferInfoMoneyJava1ImplLocalizedTransferAmountCommentItf1);
            // Money stays 0 when transferInfo or its value is null.
            AvatarBindingAdapter.bindFormattedLong(this.amountText, ViewModelTranferMoney);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, myself);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Date takes milliseconds, and with no time value 0 is formatted, giving the epoch in
            // the default time zone, for example 1970-01-01 08:00:00 at UTC+8; a new formatter is
            // built on every pass.
            this.transferTimeText.setText("转账时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ViewModelTranferTime)));
        }
    }
}
