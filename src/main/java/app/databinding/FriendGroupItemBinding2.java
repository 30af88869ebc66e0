/*
 * Binds one friend-group row: the name text follows the view model's entity observable, the expand
 * icon's visibility follows its selected flag, and a click on the container goes to its
 * selectClick listener. setVariable, the observer callbacks and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and touches only the
 * views whose inputs changed. Bits 0x1 and 0x2 mean the entity or selected observable fired, 0x4
 * means a new view model and 0x8 a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.user.binding.FriendGroupSetItem;

import com.selmetix.imlib.db.entity.FriendGroupEntity;

public final class FriendGroupItemBinding2 extends ViewModelBinding {
  // views
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Three tagged views are mapped: index 0 is the container, 1 the name text and 2 the expand
   * icon; no view is looked up by id.
   */
  public FriendGroupItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private FriendGroupItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.container = (LinearLayout) bindings[0];
    // Each tag is cleared after mapping, so the view is no longer marked for binding lookup.
    this.container.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.expandIcon = (ImageView) bindings[2];
    this.expandIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 is present in all three update masks (0xd, 0xe and 0xc), so a full invalidation
      // rewrites the name, the visibility and the click listener.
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
      // Id 27 is the view-model variable. Setting it raises 0x4, which also falls inside every
      // update mask, because any value may now come from a different object.
      if (27 == variableId) {
        this.mViewModel = (FriendGroupSetItem) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding are told that the view-model property changed before the
        // rebind is queued.
        notifyPropertyChanged(27);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 watches entity and 1 watches
    // selected. A true result makes the library schedule a rebind.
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
        return onChangeViewModelSelected(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelSelected(int fieldId) {
    // Only fieldId 0, a change of the whole ObservableBoolean, marks selected as dirty; other ids
    // are ignored.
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
    // The bits are copied and cleared under the lock, so a change that arrives while the views are
    // being updated sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener viewModelSelectClick = null;
    java.lang.String viewModelEntityGetName = null;
    int expandIconAndroidVisibilityVisibleViewGONE = 0;
    // The view model is read once, so every step of this pass uses the same object.
    FriendGroupSetItem viewModel = mViewModel;

    // Example: toggling selected sets only 0x2. Both 0x2 & 0xd and 0x2 & 0xc are 0, so the name
    // and the listener are left alone and only the visibility is recomputed.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.entity
            ObservableField<FriendGroupEntity> viewModelEntity = null;
            if (viewModel != null) {
                viewModelEntity = viewModel.entity;
            }
            // Slot 0 is re-pointed at the current entity observable, so the entity of a new view
            // model is watched, and a null one stops the watching.
            updateRegistration(0, viewModelEntity);

            FriendGroupEntity viewModelEntity_get = null;
            if (viewModelEntity != null) {
                viewModelEntity_get = viewModelEntity.get();
            }

            // A null view model, entity field or entity value leaves the name null, and that null
            // is passed to the text view as it is.
            if (viewModelEntity_get != null) {
                // read viewModel.entity.get().getName()
                viewModelEntityGetName = viewModelEntity_get.getName();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.selected
            ObservableBoolean viewModelSelected = null;
            if (viewModel != null) {
                viewModelSelected = viewModel.selected;
            }
            updateRegistration(1, viewModelSelected);

            // The value stays false when the view model or its selected field is null, which hides
            // the icon with GONE.
            boolean viewModelSelectedGet = false;
            if (viewModelSelected != null) {
                viewModelSelectedGet = viewModelSelected.get();
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.selected.get() ? View.VISIBLE : View.GONE
                expandIconAndroidVisibilityVisibleViewGONE = ((viewModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // selectClick is a plain field, not an observable, so it is re-read only when the view
        // model is replaced or all bindings are invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.selectClick
                viewModelSelectClick = viewModel.selectClick;
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // With a null view model the listener passed is null, which removes any earlier click
        // handler.
        this.container.setOnClickListener(viewModelSelectClick);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.nameText, viewModelEntityGetName);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.expandIcon.setVisibility(expandIconAndroidVisibilityVisibleViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.entity
      flag 1 (0x2L): viewModel.selected
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.selected.get() ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.selected.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
