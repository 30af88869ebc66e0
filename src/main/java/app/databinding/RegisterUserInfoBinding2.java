/*
 * Binds the user-info registration form. The avatar image, the name edit text and the text in the
 * gender row follow three observable strings of the view model, and the avatar, gender row and
 * submit button get its click listeners. Views are located once in the constructor; after that,
 * every change only sets bits in mDirtyFlags and requests a rebind. executeBindings clears the
 * bits and updates just the views those bits cover. Bits 0x1, 0x2 and 0x4 mark avatar, name and
 * sex changes, 0x8 a new view model and 0x10 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;

import com.lanbevan.wind.vm.RegisterUserInfoViewModel;
import com.lanbevan.wind.vm.RegisterUserInfoViewModel.GenderClickListener;

import ui.binding.ImageBindings;

public final class RegisterUserInfoBinding2 extends RegisterUserInfoBinding {
  /**
   * Views that have no binding expression are found by id; this table maps each id to its slot, 6
   * to 13, in the array that mapBindings fills.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.holder, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.male, 8);
    sViewsWithIds.put(R.id.male_icon_bg, 9);
    sViewsWithIds.put(R.id.male_icon, 10);
    sViewsWithIds.put(R.id.female, 11);
    sViewsWithIds.put(R.id.female_icon_bg, 12);
    sViewsWithIds.put(R.id.female_icon, 13);
  }

  // views
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView nicknameText;

  public RegisterUserInfoBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 14 is the total slot count: slots 0 to 5 come from tagged views and slots 6 to 13 from the
    // id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private RegisterUserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the views with ids female, female_icon, female_icon_bg, holder,
    // male, male_icon and male_icon_bg, then the edit text from slot 2 and the button from slot 5,
    // in this fixed order.
    super(bindingComponent, root
        , (LinearLayout) bindings[11]
        , (ImageView) bindings[13]
        , (RelativeLayout) bindings[12]
        , (View) bindings[6]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[10]
        , (RelativeLayout) bindings[9]
        , (EditText) bindings[2]
        , (AppCompatButton) bindings[5]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.avatarView = (ImageView) bindings[1];
    this.avatarView.setTag(null);
    this.genderLayout = (LinearLayout) bindings[3];
    this.genderLayout.setTag(null);
    this.nicknameText = (TextView) bindings[4];
    this.nicknameText.setTag(null);
    // The edit text and the button handed to the superclass are also bound here, so their tags are
    // cleared as well.
    this.inputEdit.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x10 falls in every update mask (0x18, 0x19, 0x1a and 0x1c), so the first pass sets all
      // listeners and texts and loads the avatar.
      mDirtyFlags = 0x10L;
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
      // 82 is the view-model variable id; any other id is left unhandled and returns false.
      if (82 == variableId) {
        this.mViewModel = (RegisterUserInfoViewModel) variable;
        synchronized(this) {
          // 0x8 is also in every mask, since all values must be re-read from the new object.
          mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots follow the updateRegistration calls: 0 is avatar, 1 is name and 2 is sex. Each
    // raises its own bit, so only the matching view is redone.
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
        return onChangeViewModelName(fieldId);
      case 2 :
        return onChangeViewModelSex(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSex(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are snapshotted and cleared under the lock; changes that land during the pass set
    // new bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RegisterUserInfoViewModel viewModel = mViewModel;
    View.OnClickListener viewModelAvatarClickListener = null;
    View.OnClickListener viewModelSubmitClickListener = null;
    GenderClickListener viewModelGenderClickListener = null;
    String viewModelAvatarUrlGet = null;
    String viewModelNameGet = null;
    String viewModelSexGet = null;

    // Example: editing name sets 0x2. Of the masks, only 0x1a contains it, so inputEdit gets the
    // new text, while the avatar is not reloaded and the listeners stay as they are.
    if ((dirtyFlags & 0x1fL) != 0) {
        // The three listeners are plain fields, read only when the view model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelAvatarClickListener = viewModel.avatarClickListener;
            viewModelSubmitClickListener = viewModel.submitClickListener;
            viewModelGenderClickListener = viewModel.genderClickListener;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> viewModelAvatarUrl = null;
            if (viewModel != null) {
                viewModelAvatarUrl = viewModel.avatar;
            }
            // Slot 0 is moved to the current avatar observable; with a null view model the slot
            // watches nothing.
            updateRegistration(0, viewModelAvatarUrl);
            if (viewModelAvatarUrl != null) {
                viewModelAvatarUrlGet = viewModelAvatarUrl.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> viewModelName = null;
            if (viewModel != null) {
                viewModelName = viewModel.name;
            }
            updateRegistration(1, viewModelName);
            if (viewModelName != null) {
                viewModelNameGet = viewModelName.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> viewModelSex = null;
            if (viewModel != null) {
                viewModelSex = viewModel.sex;
            }
            updateRegistration(2, viewModelSex);
            if (viewModelSex != null) {
                viewModelSexGet = viewModelSex.get();
            }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // A null view model passes null listeners, which removes the earlier handlers from all
        // three views.
        this.avatarView.setOnClickListener(viewModelAvatarClickListener);
        this.genderLayout.setOnClickListener(viewModelGenderClickListener);
        this.submitButton.setOnClickListener(viewModelSubmitClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // The string is null when the view model, its avatar field or the field's value is null,
        // and it is passed on unchanged.
        ImageBindings.loadCircleAvatar(this.avatarView, viewModelAvatarUrlGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // nicknameText is filled from the sex value, while inputEdit below takes the name value.
        TextViewBindingAdapter.setText(this.nicknameText, viewModelSexGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.inputEdit, viewModelNameGet);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.avatarUrl
      flag 1 (0x2L): viewModel.name
      flag 2 (0x4L): viewModel.sex
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
