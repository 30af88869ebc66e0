/*
 * Binds a row to a ForwardGroupItem: it shows the group's avatar and name and hands taps on the
 * whole row to the model's forward listener. setVariable stores the model and sets dirty bit 0x2,
 * onFieldChange sets 0x1 when the observed groupExtra field changes, and invalidateAll sets 0x4.
 * executeBindings then reads whichever values those bits require and pushes them to the views. The
 * constructor's invalidateAll ensures the first pass binds everything.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.chat.ForwardGroupItem;
import ui.binding.ImageBindings;

import com.selmetix.imlib.db.inner.GroupExtra;

public final class GroupExtraItemBinding extends IconTitleItemBinding {

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
   * constructor's invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public GroupExtraItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills three slots from the inflated tree: 0 is the root layout, 1 the icon and 2
    // the title, as the private constructor casts them.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, null));
  }

  private GroupExtraItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    if (23 == variableId) {
      this.viewModel = (ForwardGroupItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(23);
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
        // Only slot 0, the groupExtra field registered in executeBindings, is watched, and only a
        // whole-object change (fieldId 0, which ObservableField.set reports) marks the row dirty.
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
    // Reading and clearing the flags in one locked step means a change that lands mid-pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelGroupExtraAvatar = null;
    GroupExtra viewModelGroupExtraGet = null;
    ForwardGroupItem viewModel = this.viewModel;
    java.lang.String viewModelGroupExtraName = null;
    android.view.View.OnClickListener viewModelForwardClickListener = null;
    ObservableField<GroupExtra> viewModelGroupExtra = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.groupExtra
          viewModelGroupExtra = viewModel.groupExtra;
        }
        // Registration runs on every pass, so slot 0 follows the current model's field; with no
        // model it registers null and stops listening to the old one.
        updateRegistration(0, viewModelGroupExtra);


        if (viewModelGroupExtra != null) {
          // read viewModel.groupExtra.get()
          viewModelGroupExtraGet = viewModelGroupExtra.get();
        }


        if (viewModelGroupExtraGet != null) {
          // read viewModel.groupExtra.get().avatar
          viewModelGroupExtraAvatar = viewModelGroupExtraGet.getAvatar();
          // read viewModel.groupExtra.get().name
          viewModelGroupExtraName = viewModelGroupExtraGet.getName();
        }
    }
    // The listener is re-read only for 0x2 or 0x4; a groupExtra change alone (0x1 & 0x6 = 0)
    // leaves the row's click listener untouched.
    if ((dirtyFlags & 0x6L) != 0) {



        if (viewModel != null) {
          // read viewModel.forwardClickListener
          viewModelForwardClickListener = viewModel.forwardClickListener;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no model, or a groupExtra holding null, both values stay null and are passed on as
      // null.
      ImageBindings.loadCircleAvatar(this.iconImage, viewModelGroupExtraAvatar);
      TextViewBindingAdapter.setText(this.titleText, viewModelGroupExtraName);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView0.setOnClickListener(viewModelForwardClickListener);
    }
  }
}
