/*
 * Binds a mass-message image row to a MassMessageItemViewModel using the same dirty-bit cycle.
 * setVariable and onFieldChange set bits in mDirtyFlags under the lock, and executeBindings takes
 * and clears them, re-reading only the observables whose bits are set. The message extra drives
 * the image, the sending and error indicators, the size text's time and the avatar. index drives
 * the progress bar, isChecked the size text's visibility, and lastUpdate the label time. The view
 * model's three listeners handle clicks on the image and the retry icon.
 */
package app.databinding;

import im.client.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import app.message.chat.ImagePreviewClickListener;
import app.message.chat.MassMessageClickListener;
import app.message.chat.MassMessageItemViewModel;
import app.message.chat.MessageLongClickListener;
import app.binding.MessageStatusBindingAdapters;
import ui.binding.ImageBindings;
import app.binding.MessageBindingAdapters2;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageImageItemBinding extends ImageTextItemBinding2 {

  /**
   * Slot 7 of the bindings array is found by this layout id instead of by a binding tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_user_item_send_image_parent, 7);
  }
  // views
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageView retryIcon;
  @NonNull
  public final TextView sizeText;

  // bits 0x1-0x8: observed fields, 0x10: view model, 0x20: full rebind
  public long mDirtyFlags = -1L;
  /**
   * The array has eight slots: slots 0 to 6 hold tagged views, and slot 7 holds the id-mapped
   * parent of the sent image.
   */
  public MessageImageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));

  }
  /**
   * The parent takes slots 2 and 1 and holds iconImage and labelText. The root ConstraintLayout in
   * slot 0 only has its tag cleared and is not stored. invalidateAll comes after every field is
   * assigned, since the pass it schedules reads them.
   */
  private MessageImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.ImageView) bindings[2]
    , (android.widget.TextView) bindings[1]
    );
    this.imageView = (android.widget.ImageView) bindings[3];
    this.imageView.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.retryIcon = (android.widget.ImageView) bindings[5];
    this.retryIcon.setTag(null);
    this.sizeText = (android.widget.TextView) bindings[6];
    this.sizeText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.iconImage.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Here 0x20 is the full-rebind bit. Every block mask in executeBindings includes it, along
      // with 0x10, the view-model bit.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (65 == variableId) {
      this.viewModel = (MassMessageItemViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(65);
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
        return onChangeViewModelLastUpdate(fieldId);
      case 2 :
        return onChangeViewModelIsChecked(fieldId);
      case 3 :
        return onChangeViewModelExtra(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelLastUpdate(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsChecked(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelExtra(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    ObservableInt viewModelIndex = null;
    int viewModelIndexGet = 0;
    ObservableLong viewModelLastUpdate = null;
    long viewModelLastUpdateGet = 0;
    ObservableBoolean viewModelIsChecked = null;
    boolean viewModelIsCheckedGet = false;
    String viewModelExtraAvatar = null;
    ObservableField<MessageExtra> viewModelExtra = null;
    MessageExtra viewModelExtraGet = null;
    int viewModelIsCheckedViewVISIBLEViewINVISIBLE = 0;
    ImagePreviewClickListener viewModelRevokeAction = null;
    MassMessageClickListener viewModelClickListener = null;
    long viewModelExtraTime = 0;
    MassMessageItemViewModel viewModel = this.viewModel;
    MessageLongClickListener viewModelForwardAction = null;

    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
              // read viewModel.index
              viewModelIndex = viewModel.index;
            }
            // Registering index under slot 0 is what makes its later changes come back to
            // onFieldChange as local id 0.
            updateRegistration(0, viewModelIndex);
            if (viewModelIndex != null) {
              // read viewModel.index.get()
              viewModelIndexGet = viewModelIndex.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.lastUpdate
                viewModelLastUpdate = viewModel.lastUpdate;
            }
            updateRegistration(1, viewModelLastUpdate);
            if (viewModelLastUpdate != null) {
                // read viewModel.lastUpdate.get()
                viewModelLastUpdateGet = viewModelLastUpdate.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {


            if (viewModel != null) {
                // read viewModel.revokeAction
                viewModelRevokeAction = viewModel.revokeAction;
                // read viewModel.clickListener
                viewModelClickListener = viewModel.clickListener;
                // read viewModel.forwardAction
                viewModelForwardAction = viewModel.forwardAction;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {


            if (viewModel != null) {
                // read viewModel.isChecked()
                viewModelIsChecked = viewModel.isChecked();
            }
            updateRegistration(2, viewModelIsChecked);
            if (viewModelIsChecked != null) {
                // read viewModel.isChecked().get()
                viewModelIsCheckedGet = viewModelIsChecked.get();
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelIsCheckedGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read viewModel.isChecked() ? View.VISIBLE : View.INVISIBLE
            viewModelIsCheckedViewVISIBLEViewINVISIBLE = ((viewModelIsCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x38L) != 0) {


            if (viewModel != null) {
                // read viewModel.extra
                viewModelExtra = viewModel.extra;
            }
            updateRegistration(3, viewModelExtra);
            if (viewModelExtra != null) {
                // read viewModel.extra.get()
                viewModelExtraGet = viewModelExtra.get();
            }


            // With a null extra value, avatar stays null and time stays 0, and the adapters below
            // still receive the null extra.
            if (viewModelExtraGet != null) {
                // read viewModel.extra.avatar
                viewModelExtraAvatar = viewModelExtraGet.getAvatar();
                // read viewModel.extra.time
                viewModelExtraTime = viewModelExtraGet.getTime();
            }
        }
    }
    // The three listeners come straight from the view model, so they are reattached only for 0x10
    // or 0x20. imageView gets both a click and a long-click listener.
    if ((dirtyFlags & 0x30L) != 0) {

        this.imageView.setOnClickListener(viewModelRevokeAction);
        this.imageView.setOnLongClickListener(viewModelForwardAction);
        this.retryIcon.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        ImageBindings.loadMessageImage(this.imageView, viewModelExtraGet);
        MessageStatusBindingAdapters.updateMessageSending(this.progressBar, viewModelExtraGet);
        MessageStatusBindingAdapters.updateMessageErrorIcon(this.retryIcon, viewModelExtraGet);
        // sizeText is given the extra's time here, and its visibility follows isChecked further
        // down.
        MessageBindingAdapters2.setMessageTime(this.sizeText, viewModelExtraTime);
        ImageBindings.loadCircleAvatar(this.iconImage, viewModelExtraAvatar);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.progressBar.setProgress(viewModelIndexGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // INVISIBLE keeps sizeText's space in the layout when the item is unchecked.
        this.sizeText.setVisibility(viewModelIsCheckedViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // labelText shows lastUpdate, which is kept apart from the extra's time shown on sizeText.
        MessageBindingAdapters2.setMessageTime(this.labelText, viewModelLastUpdateGet);
    }
  }
}
