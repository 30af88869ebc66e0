/*
 * Binds a red-pack screen. The title shows the view model's current red-pack record as money text,
 * the send button gets the wallet listener, and the recycler view is fed the observable item list
 * through an adapter made from the item binder. Changes only set bits in mDirtyFlags and request a
 * rebind; executeBindings then clears them and updates the views each bit covers. Bits 0x1 and 0x2
 * mean redPack or items fired, 0x4 a new view model and 0x8 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding.MessageBindingAdapters2;
import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;
import app.redpack.RedPackRecord;

import com.lanbevan.message.vm.UserRedPackViewModel;
import com.lanbevan.message.vm.RedPackItemBinder;
import com.lanbevan.message.vm.WalletClickListener;

public final class UserRedPackBinding2 extends UserRedPackBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the toolbar has no binding expression, so it is found by id and placed in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  // views
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sendButton;

  public UserRedPackBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // There are five slots: 0 is the root layout, 1 the title, 2 the send button and 3 the
    // recycler view, all tagged, and 4 is the toolbar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private UserRedPackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar and the recycler view go to the superclass, which takes the root first and the
    // binding component last.
    super(root
        , (Toolbar) bindings[4]
        , (RecyclerView) bindings[3]
        , bindingComponent
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.sendButton = (TextView) bindings[2];
    this.sendButton.setTag(null);
    // The recycler view came from the superclass arguments but is bound here, so its tag is
    // cleared too.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
      // 104 is the only variable id accepted.
      if (104 == variableId) {
        this.mViewModel = (UserRedPackViewModel) variable;
        synchronized(this) {
          // 0x4 lies in all three masks, so a new view model refreshes the title, the listener and
          // the list.
          mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 watches redPack and slot 1 watches the items list.
    switch (localFieldId) {
      case 0 :
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModelItems(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelItems(int fieldId) {
    // A list registered through updateRegistration reports insertions, removals and changes with
    // fieldId 0, so any edit of items sets 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are snapshotted and cleared under the lock, so a change arriving during the pass is
    // kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserRedPackViewModel viewModel = mViewModel;
    ObservableArrayList viewModelItems = null;
    RedPackItemBinder viewModelItemBinder = null;
    RedPackRecord viewModelRedPackGet = null;
    WalletClickListener viewModelWalletClickListener = null;

    // Example: adding a record to items sets 0x2. Only 0xe contains it, so the list is rebound
    // while the title and the listener are untouched.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelWalletClickListener = viewModel.walletClickListener;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<RedPackRecord> viewModelRedPack = null;
            if (viewModel != null) {
                viewModelRedPack = viewModel.redPack;
            }
            updateRegistration(0, viewModelRedPack);
            if (viewModelRedPack != null) {
                viewModelRedPackGet = viewModelRedPack.get();
            }
        }
        // itemBinder is read together with items but is not observed; a different binder takes
        // effect only with a new view model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelItems = viewModel.items;
                viewModelItemBinder = viewModel.itemBinder;
            }
            // Registering null when there is no view model stops the watching of the previous
            // list.
            updateRegistration(1, viewModelItems);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The record may be null; it is passed to setMoneyText as it is.
        MessageBindingAdapters2.setMoneyText(this.titleText, viewModelRedPackGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.sendButton.setOnClickListener(viewModelWalletClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // HeaderBindingAdapter.create is called on every pass that reaches this line, including a
        // pass caused only by a change in the list.
        RecyclerBindingAdapter.bind(this.recyclerView, HeaderBindingAdapter.create(viewModelItemBinder), viewModelItems);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.redPack
      flag 1 (0x2L): viewModel.items
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
