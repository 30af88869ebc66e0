/*
 * Binds a layout that has no bound expressions: it accepts one view-model variable but never reads
 * it, so each rebind only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchItemViewModel;

public final class EmptyItemBinding extends PlainBinding {
  public EmptyItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings collects the single tagged view, the root, into a one-element array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private EmptyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // With no expressions to evaluate, this bit only makes hasPendingBindings report true until
      // executeBindings resets it to 0.
      mDirtyFlags = 0x2L;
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
      // Variable id 86 is the only one accepted; any other id returns false, which tells the
      // caller this layout has no such variable.
      if (86 == variableId) {
        // the view model is accepted but not kept; nothing in this layout is bound to it
        SearchItemViewModel viewModel = (SearchItemViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing here is registered as an observer, so no field change ever calls for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
