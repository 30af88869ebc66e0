/*
 * Binds a layout made of a ViewPager and a page indicator, neither of which receives data. The two
 * ids are mapped only so mapBindings collects those views for the base class, and executeBindings
 * just clears the dirty flags. setVariable accepts only id 92, without storing the value or
 * scheduling a rebind.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.lanbevan.message.vm.SystemEmotionViewModel;
import com.rd.PageIndicatorView;

public final class SystemEmotionBinding extends PageIndicatorBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_system_emotion_vp, 1);
    sViewsWithIds.put(R.id.pageIndicatorView, 2);
  }

  public long mDirtyFlags = -1L;

  public SystemEmotionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Three slots: 0 is the root LinearLayout, 1 the pager and 2 the indicator, matching the
    // indices in sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SystemEmotionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ViewPager) bindings[1], (PageIndicatorView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (92 == variableId) {
      // the model is accepted but not bound to any view
      SystemEmotionViewModel viewModel = (SystemEmotionViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is all a pass does, so hasPendingBindings returns false afterwards until
    // invalidateAll sets 0x2 again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
