/*
 * Binds a form holding amount and remark inputs for a chosen friend to a UserTransferViewModel in
 * both directions: the friend's avatar and name, the amount and the remark flow from observable
 * fields into the views, and edits in the two text fields flow back into those fields. Forward
 * changes are recorded as bits in bindingFlags by setVariable and onFieldChange and applied in
 * executeBindings, which re-registers the three observables it reads. The reverse path runs
 * through the two InverseBindingListener fields, which are attached as text watchers only on a
 * full refresh and look up the current view model each time they fire.
 */
package app.databinding;

import app.client.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserTransferViewModel;

public final class UserTransferBinding2 extends UserTransferBinding  {
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
      // Views with no binding expression are found by id and stored at slots 6 to 9; slot 6, the
      // toolbar, is passed up to the base class.
      VIEW_ID_MAP.put(R.id.toolbar, 6);
      VIEW_ID_MAP.put(R.id.user_transfer_title, 7);
      VIEW_ID_MAP.put(R.id.user_transfer_money_input_unit, 8);
      VIEW_ID_MAP.put(R.id.user_transfer_money_input_line, 9);
  }

  /**
   * Dirty bits: 0x1 amount, 0x2 friend, 0x4 remark (viewModel.comment), 0x8 view model, 0x10 full
   * refresh.
   */
  public long bindingFlags = -1L;

  public UserTransferBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10,  null, VIEW_ID_MAP));
  }

  private UserTransferBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      // The five bound views come from slots 1 to 5 and the toolbar from slot 6; slot 0 is the
      // root layout.
      super(bindingComponent, root,  ( Toolbar ) bindings[6], ( ImageView ) bindings[1], ( TextView ) bindings[5], ( EditText ) bindings[3], ( EditText ) bindings[4], ( TextView ) bindings[2]);
    this.backIcon.setTag(null);
    this.hintText.setTag(null);
    this.inputEdit.setTag(null);
    this.titleText.setTag(null);
    this.confirmEdit.setTag(null);
    (( ConstraintLayout ) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask, and the text-watcher block tests 0x10 alone, so only a full
        // refresh attaches the watchers.
        bindingFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (bindingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 110 is accepted; bit 0x8 lies in every value mask but not in the watcher mask 0x10,
    // so a new view model rebinds values and the click listener while the attached watchers stay,
    // reading mViewModel afresh on each change.
    if (110 == variableId) {
      this.mViewModel = (UserTransferViewModel) variable;
      synchronized(this) {
        bindingFlags |= 0x8L;
      }
      notifyPropertyChanged(110);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // fieldId 0 means every property of the observable changed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 amount, 1 toFriend, 2 comment, matching the updateRegistration calls; each
    // whole-value change sets bit 1 << slot.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              bindingFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onFriendFieldChange(fieldId);
      case 2 :
        return onRemarkFieldChange(fieldId);
    }
    return false;
  }
  public final boolean onFriendFieldChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          bindingFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onRemarkFieldChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          bindingFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = bindingFlags;
      bindingFlags = 0;
    }
    com.lanbevan.user.vm.UserTransferViewModel viewModel = mViewModel;
    java.lang.String viewModelRemarkGet = null;
    java.lang.String viewModelAmountGet = null;
    java.lang.String viewModelFriendGetAvatar = null;
    android.view.View.OnClickListener viewModelTransferClickListener = null;
    com.selmetix.imlib.db.inner.FriendExtra viewModelFriendGet = null;
    androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.FriendExtra> viewModelFriend = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;

    // 0x1f covers all five bits; when none is set nothing is read or written.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.amount;
                }
                // Re-registered on each read so a set on the amount field, including one made by
                // the inverse listener, comes back as a slot-0 change.
                updateRegistration(0, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
        }


        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toFriend
                    viewModelFriend = viewModel.toFriend;
                }
                updateRegistration(1, viewModelFriend);


                if (viewModelFriend != null) {
                    // read viewModel.toFriend.get()
                    viewModelFriendGet = viewModelFriend.get();
                }


                // A null friend leaves the avatar null; the friend object, possibly null, is also
                // passed to the name adapter below.
                if (viewModelFriendGet != null) {
                    // read viewModel.toFriend.get().getAvatar()
                    viewModelFriendGetAvatar = viewModelFriendGet.getAvatar();
                }
        }


        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.transferClickListener
                    viewModelTransferClickListener = viewModel.transferClickListener;
                }
        }


        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelRemark = viewModel.comment;
                }
                updateRegistration(2, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.comment.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {

        // The friend's avatar is loaded into backIcon and the friend's name with alias into
        // hintText; both redraw on bit 0x2, a new view model or a full refresh.
        ui.binding.ImageBindings.loadCircleAvatar(this.backIcon, viewModelFriendGetAvatar);
        ui.binding.NameBindings.setFriendNameWithAlias(this.hintText, viewModelFriendGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.titleText.setOnClickListener(viewModelTransferClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Amount edits round-trip: typing sets viewModel.amount through inputEdittextAttrChanged,
        // which marks 0x1 and rebinds here; setText skips the write when the text already matches,
        // so the cursor is not reset and the loop stops.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelAmountGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // With null for the three plain callbacks, the adapter reports each text change only to
        // the given InverseBindingListener, which copies the text into the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputEdittextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmEdittextAttrChanged);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEdit, viewModelRemarkGet);
    }
  }
  /**
   * Field initializers run before the constructor body, so both listeners exist before
   * invalidateAll schedules the first bind that attaches them.
   */
  public final androidx.databinding.InverseBindingListener inputEdittextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.amount.get()
        //         is viewModel.amount.set((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
        // localize variables for thread safety
        com.lanbevan.user.vm.UserTransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.amount
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        // viewModel.amount != null
        boolean viewModelAmountJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The typed text is dropped when there is no view model or amount field; otherwise it is
        // stored as-is, an empty input giving an empty string.
        if (viewModelJavaLangObjectNull) {


            viewModelAmount = viewModel.amount;

            viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
            if (viewModelAmountJavaLangObjectNull) {




                viewModelAmount.set(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };
  public final androidx.databinding.InverseBindingListener confirmEdittextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.comment.get()
        //         is viewModel.comment.set((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmEdit);
        // localize variables for thread safety
        com.lanbevan.user.vm.UserTransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.comment
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        // viewModel.comment != null
        boolean viewModelRemarkJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Same path for the remark input: its text goes into viewModel.comment, which slot 2
        // observes, so the next pass writes it back to confirmEdit only if it differs.
        if (viewModelJavaLangObjectNull) {


            viewModelRemark = viewModel.comment;

            viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
            if (viewModelRemarkJavaLangObjectNull) {




                viewModelRemark.set(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };
  /* flag mapping
      flag 0 (0x1L): viewModel.amount
      flag 1 (0x2L): viewModel.toFriend
      flag 2 (0x4L): viewModel.comment
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
