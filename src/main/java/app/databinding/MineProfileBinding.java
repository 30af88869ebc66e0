/*
 * Binds a user's own profile screen: a MineProfileViewModel supplies seven click listeners and an
 * observable UserEntity whose avatar, name, account, signature, sex and age are shown in the rows
 * and text views. setVariable and onFieldChange record dirty bits in bindingFlags and request a
 * rebind; executeBindings takes and clears them, reattaching listeners only when the view model
 * changes and redrawing the profile views whenever the view model, the profile field or a full
 * refresh is flagged. The profile field is re-registered on each such pass so its later changes
 * come back through onFieldChange.
 */
package app.databinding;

import app.client.res.R;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.MineProfileViewModel;

public final class MineProfileBinding extends MineProfileToolbarBinding  {
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
      // The toolbar has no binding expression, so it is located by id and placed in slot 13, from
      // which the base class receives it.
      VIEW_ID_MAP.put(R.id.toolbar, 13);
  }
  // views
  @NonNull
  public final LinearLayout headRow;
  @NonNull
  public final LinearLayout nicknameRow;
  @NonNull
  public final TextView signatureText;
  @NonNull
  public final LinearLayout sexRow;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final LinearLayout accountRow;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final TextView accountText;
  @NonNull
  public final TextView maleButton;
  @NonNull
  public final TextView femaleButton;
  @NonNull
  public final LinearLayout ageRow;
  @NonNull
  public final TextView ageText;

  /**
   * Dirty bits: 0x1 profile field, 0x2 view model, 0x4 full refresh; -1 until the constructor's
   * invalidateAll sets 0x4.
   */
  public long bindingFlags = -1;

  public MineProfileBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 14 slots: 0 is the root layout, 1 to 12 the bound views by their tags, 13 the toolbar from
    // VIEW_ID_MAP.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14,  null, VIEW_ID_MAP));
  }

  private MineProfileBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root,  ( Toolbar ) bindings[13]);
    this.headRow = ( LinearLayout ) bindings[1];
    this.headRow.setTag(null);
    this.nicknameRow = ( LinearLayout ) bindings[10];
    this.nicknameRow.setTag(null);
    this.signatureText = ( TextView ) bindings[11];
    this.signatureText.setTag(null);
    this.sexRow = ( LinearLayout ) bindings[12];
    this.sexRow.setTag(null);
    this.avatarImage = ( ImageView ) bindings[2];
    this.avatarImage.setTag(null);
    this.accountRow = ( LinearLayout ) bindings[3];
    this.accountRow.setTag(null);
    this.nicknameText = ( TextView ) bindings[4];
    this.nicknameText.setTag(null);
    this.accountText = ( TextView ) bindings[5];
    this.accountText.setTag(null);
    this.maleButton = ( TextView ) bindings[6];
    this.maleButton.setTag(null);
    this.femaleButton = ( TextView ) bindings[7];
    this.femaleButton.setTag(null);
    this.ageRow = ( LinearLayout ) bindings[8];
    this.ageRow.setTag(null);
    this.ageText = ( TextView ) bindings[9];
    this.ageText.setTag(null);
    (( LinearLayout ) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks executeBindings tests (0x6 and 0x7), so a full refresh rebinds
        // listeners and profile views alike.
        bindingFlags = 0x4L;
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
    // Only id 127 is accepted; the view-model bit 0x2 is in both masks, so a new view model, or
    // null, rebinds everything.
    if (127 == variableId) {
      this.mViewModel = (MineProfileViewModel) variable;
      synchronized(this) {
        bindingFlags |= 0x2L;
      }
      notifyPropertyChanged(127);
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
    // Only slot 0, the userProfile field, is observed; a whole-value change (fieldId 0) sets 0x1,
    // which lies only in mask 0x7, so the listeners are left as they are.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              bindingFlags |= 0x1L;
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
      dirtyFlags = bindingFlags;
      bindingFlags = 0;
    }
    com.lanbevan.user.vm.MineProfileViewModel viewModel = mViewModel;
    java.lang.String viewModelUserProfileAvatar = null;
    android.view.View.OnClickListener viewModelAgeEditClickListener = null;
    java.lang.String viewModelUserProfileName = null;
    android.view.View.OnClickListener viewModelNicknameClickListener = null;
    android.view.View.OnClickListener viewModelAvatarClickListener = null;
    android.view.View.OnClickListener viewModelNameClickListener = null;
    androidx.databinding.ObservableField<com.selmetix.imlib.db.entity.UserEntity> viewModelUserProfile = null;
    int viewModelUserProfileSex = 0;
    android.view.View.OnClickListener viewModelAgeClickListener = null;
    java.lang.String viewModelUserProfileSignature = null;
    android.view.View.OnClickListener viewModelSignClickListener = null;
    android.view.View.OnClickListener viewModelQrCodeClickListener = null;
    int viewModelUserProfileAge = 0;
    java.lang.String viewModelUserProfileAccount = null;
    com.selmetix.imlib.db.entity.UserEntity viewModelUserProfileGet = null;

    if ((dirtyFlags & 0x7L) != 0) {


        // Listeners are read only when the view model itself changed or on a full refresh; a null
        // view model leaves them null, which clears the rows' listeners.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarClickListener
                    viewModelAvatarClickListener = viewModel.avatarClickListener;
                    // read viewModel.signClickListener
                    viewModelSignClickListener = viewModel.signClickListener;
                    // read viewModel.qrCodeClickListener
                    viewModelQrCodeClickListener = viewModel.qrCodeClickListener;
                    // read viewModel.ageEditListener
                    viewModelAgeEditClickListener = viewModel.ageEditListener;
                    // read viewModel.nicknameClickListener
                    viewModelNicknameClickListener = viewModel.nicknameClickListener;
                    // read viewModel.ageClickListener
                    viewModelAgeClickListener = viewModel.ageClickListener;
                    // read viewModel.nameClickListener
                    viewModelNameClickListener = viewModel.nameClickListener;
                }
        }


                // No inner mask here: it would equal the outer 0x7, so this runs on every pass
                // that gets this far.
                if (viewModel != null) {
                    // read viewModel.userProfile
                    viewModelUserProfile = viewModel.userProfile;
                }
                // Re-registers slot 0 on the current userProfile field, replacing any registration
                // on a previous view model's field.
                updateRegistration(0, viewModelUserProfile);


                if (viewModelUserProfile != null) {
                    // read viewModel.userProfile.get()
                    viewModelUserProfileGet = viewModelUserProfile.get();
                }


                // A missing view model, field or entity leaves the strings null and sex and age 0,
                // so the views show empty text, both sex buttons in the normal style and an age of
                // "0".
                if (viewModelUserProfileGet != null) {
                    // read viewModel.userProfile.get().getAvatar()
                    viewModelUserProfileAvatar = viewModelUserProfileGet.getAvatar();
                    // read viewModel.userProfile.get().getAge()
                    viewModelUserProfileAge = viewModelUserProfileGet.getAge();
                    // read viewModel.userProfile.get().getName()
                    viewModelUserProfileName = viewModelUserProfileGet.getName();
                    // read viewModel.userProfile.get().getSignature()
                    viewModelUserProfileSignature = viewModelUserProfileGet.getSignature();
                    // read viewModel.userProfile.get().getAccount()
                    viewModelUserProfileAccount = viewModelUserProfileGet.getAccount();
                    // read viewModel.userProfile.get().getSex()
                    viewModelUserProfileSex = viewModelUserProfileGet.getSex();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        // Each row and button gets the listener field assigned here, e.g. the sex row gets
        // qrCodeClickListener and the male button ageClickListener.
        this.headRow.setOnClickListener(viewModelAvatarClickListener);
        this.nicknameRow.setOnClickListener(viewModelSignClickListener);
        this.sexRow.setOnClickListener(viewModelQrCodeClickListener);
        this.accountRow.setOnClickListener(viewModelNameClickListener);
        this.maleButton.setOnClickListener(viewModelAgeClickListener);
        this.femaleButton.setOnClickListener(viewModelNicknameClickListener);
        this.ageRow.setOnClickListener(viewModelAgeEditClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
        // current one.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, viewModelUserProfileSignature);
        ui.binding.ImageBindings.loadCircleAvatar(this.avatarImage, viewModelUserProfileAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelUserProfileName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, viewModelUserProfileAccount);
        // Sex code 2 highlights maleButton and 1 highlights femaleButton; both buttons are
        // restyled on every pass, so any other value, e.g. 0 from a missing profile, leaves both
        // in the normal style.
        if (viewModelUserProfileSex == 2) {
            this.maleButton.setBackgroundResource(R.drawable.shape_user_profile_sex_select);
            this.maleButton.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            this.maleButton.setBackgroundResource(R.drawable.shape_user_profile_sex_normal);
            this.maleButton.setTextColor(Color.parseColor("#464954"));
        }
        if (viewModelUserProfileSex == 1) {
            this.femaleButton.setBackgroundResource(R.drawable.shape_user_profile_sex_select);
            this.femaleButton.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            this.femaleButton.setBackgroundResource(R.drawable.shape_user_profile_sex_normal);
            this.femaleButton.setTextColor(Color.parseColor("#464954"));
        }
        // String.valueOf is needed because setText with an int would be taken as a string resource
        // id.
        this.ageText.setText(String.valueOf(viewModelUserProfileAge));
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.userProfile
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
