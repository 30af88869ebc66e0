/*
 * Keeps a layout with an avatar picker in step with a RegisterSelectAvatarViewModel. The chosen
 * avatar string is loaded into avatarImage, the avatar list feeds a RecyclerView, and the model's
 * listeners handle the avatar and camera icon taps and the confirm button. A change to the avatar
 * list or the avatar field, or a new model, sets a bit in mDirtyFlags: 0x1 for the list, 0x2 for
 * the field, 0x4 for the model and 0x8 for a full rebind. executeBindings then refreshes only the
 * views tied to those bits. The list, confirm button and toolbar come from the base class, which
 * receives them from the constructor.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.wind.account.RegisterAvatarItemViewModel;

import com.lanbevan.wind.vm.RegisterSelectAvatarViewModel;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

import ui.binding.ImageBindings;

public final class SelectAvatarBinding extends RegisterSelectAvatarBinding {
  /**
   * Maps three view ids that have no binding expression to slots 5, 6 and 7 of the mapBindings
   * array. Only slot 6, the toolbar, is passed on.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.iv_register_select_avatar_bg, 5);
    VIEW_IDS.put(R.id.toolbar, 6);
    VIEW_IDS.put(R.id.tv_user_info_select_avatar_tag, 7);
  }

  // views
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView cameraIcon;

  // internal values
  public long mDirtyFlags = -1L;

  public SelectAvatarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Builds an 8-slot view array (indices 0–7) from the inflated root, covering both the bound
    // views and the ones in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  private SelectAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class takes the RecyclerView from slot 3, the button from slot 4 and the toolbar
    // from slot 6. That is why avatarList and confirmButton can have their tags cleared below.
    super(bindingComponent, root, (RecyclerView) bindings[3], (AppCompatButton) bindings[4], (Toolbar) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.avatarImage = (ImageView) bindings[1];
    this.avatarImage.setTag(null);

    this.cameraIcon = (ImageView) bindings[2];
    this.cameraIcon.setTag(null);

    this.avatarList.setTag(null);

    this.confirmButton.setTag(null);

    setRootTag(root);
    // Marks the full-rebind bit, so the first pass reads the model and sets up all views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every mask in executeBindings (0xc, 0xd, 0xe), so a full rebind reaches
      // every branch.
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
    // Only variable id 128 is accepted. It stores the model and marks bit 0x4; any other id
    // returns false and leaves the flags unchanged.
    if (128 == variableId) {
      this.viewModel = (RegisterSelectAvatarViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(128);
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
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeAvatar(fieldId);
    }
    return false;
  }
  public final boolean onChangeAvatar(int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableArrayList<RegisterAvatarItemViewModel> viewModelAvatars = null;
    View.OnClickListener viewModelConfirmClickListener = null;
    RegisterSelectAvatarViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelAvatar = null;
    View.OnClickListener viewModelSelectClickListener = null;
    String viewModelAvatarGet = null;
    ObservableValue<RegisterAvatarItemViewModel> viewModelAvatarAdapterItems = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // The listeners are not observed, so they are re-read only for a new model (0x4) or a full
        // rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelSelectClickListener = viewModel.selectClickListener;
                    viewModelConfirmClickListener = viewModel.confirmClickListener;
                }
        }
        // The items and the list are read together, but only the avatars list is registered. When
        // the model is replaced, a list change (0x1) re-reads both and rebinds the RecyclerView.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatars
                    viewModelAvatars = viewModel.avatars;
                    // read viewModel.avatarAdapterItems
                    viewModelAvatarAdapterItems = viewModel.avatarAdapterItems;
                }
            updateRegistration(0, viewModelAvatars);
        }
        // For example, setting the avatar field sets 0x2, and 0x2 & 0xe is nonzero, so only the
        // circle image reloads. With no model or no field, null is loaded.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
            updateRegistration(1, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // One select listener serves both the avatar image and the camera icon, so tapping either
        // one does the same thing.
        this.avatarImage.setOnClickListener(viewModelSelectClickListener);
        this.cameraIcon.setOnClickListener(viewModelSelectClickListener);
        this.confirmButton.setOnClickListener(viewModelConfirmClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        ImageBindings.loadCircleAvatar(this.avatarImage, viewModelAvatarGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Both the item source and the observable list go to the adapter, and both are null when
        // there is no model.
        RecyclerBindingAdapter.setItems(this.avatarList, viewModelAvatarAdapterItems, viewModelAvatars);
    }
  }
}
