/*
 * Fills one record row from the view model's observable receive entry. The avatar is loaded as a
 * circle, nameText gets the money as a two-decimal amount followed by a unit character, timeText
 * gets the receiver's name and amountText gets the creation time. Setting the view model or
 * changing the receive value raises a dirty bit, and executeBindings redoes the whole row in a
 * single group.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.chat.RedPackItemViewModel2;
import app.redpack.GroupRedPackInfo;
import ui.binding.ImageBindings;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Binds one record row from RedPackItemViewModel2.receive: avatar, money, name and creation time.
 */
public final class TransferRecordBinding extends ItemInfoBinding {

    public TransferRecordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No ids are mapped, so all five slots are filled from the layout's binding tags; slot 0
        // is the root ConstraintLayout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TransferRecordBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.amountText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation redraws the row.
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
        // Only id 55 is accepted; other ids return false and change nothing.
        if (55 == variableId) {
            this.mViewModel = (RedPackItemViewModel2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(55);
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
                // fieldId 0 is the whole-value change of the receive field; other ids are ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        String viewModelReceiveGetAvatar = null;
        RedPackItemViewModel2 viewModel = mViewModel;
        ObservableField<GroupRedPackInfo.GroupRedPackReceive> viewModelReceive = null;
        GroupRedPackInfo.GroupRedPackReceive viewModelReceiveGet = null;
        String viewModelReceiveGetName = null;

        // Flags 0x1 (receive changed), 0x2 (new view model) and 0x4 (invalidation) all lead to the
        // same full reread.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.receive
                    viewModelReceive = viewModel.receive;
                }
                // Registering null unhooks the previous receive observable when the view model is
                // swapped.
                updateRegistration(0, viewModelReceive);


                if (viewModelReceive != null) {
                    // read viewModel.receive.get()
                    viewModelReceiveGet = viewModelReceive.get();
                }


                // With no receive entry, name and avatar stay null and are still pushed to the
                // views.
                if (viewModelReceiveGet != null) {
                    // read viewModel.receive.get().name
                    viewModelReceiveGetName = viewModelReceiveGet.getName();
                    // read viewModel.receive.get().avatar
                    viewModelReceiveGetAvatar = viewModelReceiveGet.getAvatar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindings.loadCircleAvatar(this.avatarImage, viewModelReceiveGetAvatar);
            // money is stored in cents, shown with two decimals
            TextView nameText = this.nameText;
            try {
                NumberFormat format = NumberFormat.getInstance();
                // Exactly two fraction digits: getMoney 12345 becomes 123.45 and 5 becomes 0.05;
                // the default locale decides grouping and decimal separators.
                format.setMinimumFractionDigits(2);
                format.setMaximumFractionDigits(2);
                format.setMaximumIntegerDigits(100);
                format.setMinimumIntegerDigits(1);
                // When receive.get() is null the getMoney call throws, and the catch below shows
                // 0.00 instead.
                nameText.setText(format.format(viewModelReceiveGet.getMoney() / 100.0));
            } catch (Exception e) {
                e.printStackTrace();
                nameText.setText("0.00");
            }
            // The unit character is appended after either branch, so it follows both a formatted
            // amount and the 0.00 fallback.
            nameText.append("\u5143");
            TextViewBindingAdapter.setText(this.timeText, viewModelReceiveGetName);
            // Without a receive entry amountText keeps whatever it showed before.
            if (viewModelReceiveGet != null) {
                // records from today show only the time of day
                TextView transferRecordAmount = this.amountText;
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                Calendar created = Calendar.getInstance();
                created.setTimeInMillis(viewModelReceiveGet.getCreateTime());
                // Same day means equal year and day of year in the default time zone: a record
                // created at 09:15:07 today shows 09:15:07, while one from yesterday shows the
                // full date and time.
                if (now.get(Calendar.YEAR) == created.get(Calendar.YEAR)
                        && now.get(Calendar.DAY_OF_YEAR) == created.get(Calendar.DAY_OF_YEAR)) {
                    transferRecordAmount.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(viewModelReceiveGet.getCreateTime())));
                } else {
                    transferRecordAmount.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(viewModelReceiveGet.getCreateTime())));
                }
            }
        }
    }
    /**
     * Starts fully set and is replaced by 0x4 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.receive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
