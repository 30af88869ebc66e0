/*
 * Binds a message preview row, with avatar, title, time, card image and card name, to a
 * ZipMessageItem whose observable messageExtra supplies every value. setVariable stores the model
 * and sets 0x2, onFieldChange sets 0x1 when messageExtra changes, and invalidateAll sets 0x4.
 * executeBindings reads the current MessageExtra once and hands it, or values taken from it, to
 * the binding adapters. Because every view depends on that same field, any of the three bits
 * reruns all five view updates.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.message.chat.ZipMessageItem;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageZipItemBinding extends AvatarTextBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_zip_message_detail_item_image, 6);
  }
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView nameText;

  /**
   * All bits are set at the start, so hasPendingBindings is true until the first pass; the
   * constructor's invalidateAll narrows this to 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public MessageZipItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are the bound views cast below, and 6 is
    // the id-only view from sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MessageZipItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);


    ((ConstraintLayout) bindings[0]).setTag(null);
    this.imageView = (ImageView) bindings[3];
    this.imageView.setTag(null);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    this.avatarView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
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
    if (118 == variableId) {
      this.mViewModel = (ZipMessageItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(118);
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
        // Only slot 0, messageExtra as registered in executeBindings, with a whole-object change
        // (fieldId 0, sent by ObservableField.set), marks the row dirty.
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
    // Taking and clearing the flags together under the lock means a change that lands during the
    // pass sets new bits for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMessageExtraAvatar = null;
    ZipMessageItem viewModel = mViewModel;
    long viewModelMessageExtraTime = 0;
    MessageExtra viewModelMessageExtraGet = null;
    ObservableField<MessageExtra> viewModelMessageExtra = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.messageExtra
          viewModelMessageExtra = viewModel.messageExtra;
        }
        // Registering on each pass keeps slot 0 on the current model's field; with a null model it
        // registers null and stops listening to the old field.
        updateRegistration(0, viewModelMessageExtra);


        if (viewModelMessageExtra != null) {
          // read viewModel.messageExtra.get()
          viewModelMessageExtraGet = viewModelMessageExtra.get();
        }


        // When messageExtra holds null, time stays 0 and avatar stays null, and these defaults
        // reach the adapters along with the null MessageExtra.
        if (viewModelMessageExtraGet != null) {
          // read viewModel.messageExtra.get().time
          viewModelMessageExtraTime = viewModelMessageExtraGet.getTime();
          // read viewModel.messageExtra.get().avatar
          viewModelMessageExtraAvatar = viewModelMessageExtraGet.getAvatar();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      MessageBindingAdapters.loadCardMessageAvatar(this.imageView, viewModelMessageExtraGet);
      MessageBindingAdapters2.setCardName(this.nameText, viewModelMessageExtraGet);
      ImageBindings.loadCircleAvatar(this.avatarView, viewModelMessageExtraAvatar);
      NameBindings.setMessageName(this.titleText, viewModelMessageExtraGet);
      MessageBindingAdapters2.setBottomTime(this.subtitleText, viewModelMessageExtraTime);
    }
  }
}
