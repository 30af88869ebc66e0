/*
 * Keeps a chat message row's views in step with a ChatItemPresenter through the androidx data
 * binding cycle. setVariable stores the presenter and onFieldChange records changes to its
 * observable fields. Each does this by setting one bit of mDirtyFlags under the object's lock, and
 * setVariable also asks for a rebind. executeBindings later takes and clears those bits, reads
 * only the values the set bits call for, and pushes them to the views and binding adapters. The
 * constructor runs invalidateAll after all fields are assigned, so the first pass binds
 * everything.
 */
package app.databinding;

import im.client.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import app.message.chat.ChatItemPresenter;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageContentItemBinding extends MessageCheckItemBinding2 {

  /**
   * Views found by layout id instead of by binding tag: the content view is put in slot 9 of the
   * array mapBindings returns.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_user_item_content, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView textView;

  // bits 0x1-0x10: observed fields, 0x20: view model, 0x40: full rebind
  public long mDirtyFlags = -1L;
  /**
   * The array has 10 slots: slots 0 to 8 hold tagged views, which go to the parent or are kept
   * below, and slot 9 holds the id-mapped view.
   */
  public MessageContentItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));

  }
  /**
   * Four views go to the parent class, which holds checkBox, iconImage, labelText and rootLayout;
   * the rest are kept here. Each setTag(null) clears the binding tag the layout carried for lookup
   * once the view is found, and setRootTag ties this binding to root.
   */
  private MessageContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[3]
    , (MessageMultiCheckBox) bindings[8]
    , (android.widget.ImageView) bindings[2]
    , (android.widget.TextView) bindings[1]
    );
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.avatarView = (android.widget.ImageView) bindings[4];
    this.avatarView.setTag(null);
    this.nameView = (android.widget.TextView) bindings[5];
    this.nameView.setTag(null);
    this.timeView = (android.widget.TextView) bindings[6];
    this.timeView.setTag(null);
    this.textView = (android.widget.TextView) bindings[7];
    this.textView.setTag(null);
    this.checkBox.setTag(null);
    this.iconImage.setTag(null);
    this.labelText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the -1 starting value of mDirtyFlags with the full-rebind bit and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The bit is assigned rather than ORed in, because 0x40 alone refreshes every block in
    // executeBindings: each block's mask includes it.
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any bit is waiting for executeBindings, which sets mDirtyFlags back to zero as it
    // starts.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (100 == variableId) {
      this.viewModel = (ChatItemPresenter) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(100);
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
        return onChangeViewModelTimeVisible(fieldId);
      case 2 :
        return onChangeViewModelTime(fieldId);
      case 3 :
        return onChangeViewModelMultiSelect(fieldId);
      case 4 :
        return onChangeViewModelChecked(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTimeVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTime(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelMultiSelect(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelChecked(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    long viewModelExtraTime = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean viewModelTimeVisible = null;
    boolean viewModelTimeVisibleGet = false;
    // The presenter is read once, so every block in this pass uses the same one.
    ChatItemPresenter viewModel = this.viewModel;
    int viewModelTimeVisibleViewVISIBLEViewINVISIBLE = 0;
    ObservableField<MessageExtra> viewModelExtra = null;
    MessageExtra viewModelExtraGet = null;
    int viewModelMultiSelectViewVISIBLEViewGONE = 0;
    ObservableBoolean viewModelMultiSelect = null;
    boolean viewModelMultiSelectGet = false;
    ObservableBoolean viewModelChecked = null;
    boolean viewModelCheckedGet = false;
    ObservableLong viewModelTime = null;
    long viewModelTimeGet = 0;
    View.OnLongClickListener viewModelItemLongClickListener = null;
    String viewModelExtraAvatar = null;
    View.OnClickListener viewModelProfileClickListener = null;
    View.OnClickListener viewModelFileClickListener = null;
    View.OnClickListener viewModelDoubleTapListener = null;

    if ((dirtyFlags & 0x7fL) != 0) {


      if ((dirtyFlags & 0x60L) != 0) {


            if (viewModel != null) {
                // read viewModel.itemLongClickListener
                viewModelItemLongClickListener = viewModel.itemLongClickListener;
                // read viewModel.fileClickListener
                viewModelFileClickListener = viewModel.fileClickListener;
                // read viewModel.profileClickListener
                viewModelProfileClickListener = viewModel.profileClickListener;
                // read viewModel.doubleTapListener
                viewModelDoubleTapListener = viewModel.doubleTapListener;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {


            if (viewModel != null) {
                // read viewModel.extra
                viewModelExtra = viewModel.extra;
            }
            // Points slot 0 at the current extra observable, so its later changes come back to
            // onFieldChange as local id 0. With a null presenter, null is passed, which drops the
            // earlier listener.
            updateRegistration(0, viewModelExtra);
            if (viewModelExtra != null) {
                // read viewModel.extra.get()
                viewModelExtraGet = viewModelExtra.get();
            }


            // With no extra value, avatar stays null and time stays 0, and these defaults are
            // still passed to the adapters below.
            if (viewModelExtraGet != null) {
                // read viewModel.extra.avatar
                viewModelExtraAvatar = viewModelExtraGet.getAvatar();
                // read viewModel.extra.time
                viewModelExtraTime = viewModelExtraGet.getTime();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {


            if (viewModel != null) {
                // read viewModel.getTimeVisible()
                viewModelTimeVisible = viewModel.getTimeVisible();
            }
            updateRegistration(1, viewModelTimeVisible);
            if (viewModelTimeVisible != null) {
                // read viewModel.getTimeVisible().get()
                viewModelTimeVisibleGet = viewModelTimeVisible.get();
            }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelTimeVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModel.getTimeVisible() ? View.VISIBLE : View.INVISIBLE
            viewModelTimeVisibleViewVISIBLEViewINVISIBLE = ((viewModelTimeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x64L) != 0) {


            if (viewModel != null) {
                // read viewModel.time
                viewModelTime = viewModel.time;
            }
            updateRegistration(2, viewModelTime);
            if (viewModelTime != null) {
                // read viewModel.time.get()
                viewModelTimeGet = viewModelTime.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {


            if (viewModel != null) {
                // read viewModel.getMultiSelect()
                viewModelMultiSelect = viewModel.getMultiSelect();
            }
            updateRegistration(3, viewModelMultiSelect);
            if (viewModelMultiSelect != null) {
                // read viewModel.getMultiSelect().get()
                viewModelMultiSelectGet = viewModelMultiSelect.get();
            }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelMultiSelectGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read viewModel.getMultiSelect() ? View.VISIBLE : View.GONE
            viewModelMultiSelectViewVISIBLEViewGONE = ((viewModelMultiSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x70L) != 0) {


            if (viewModel != null) {
                // read viewModel.checked
                viewModelChecked = viewModel.checked;
            }
            updateRegistration(4, viewModelChecked);
            if (viewModelChecked != null) {
                // read viewModel.checked.get()
                viewModelCheckedGet = viewModelChecked.get();
            }
        }
    }
    // The listeners change only with the presenter, so they are reattached only for 0x20 or 0x40.
    // A null presenter sets all four to null, which detaches the earlier ones.
    if ((dirtyFlags & 0x60L) != 0) {

        this.contentLayout.setOnClickListener(viewModelDoubleTapListener);
        this.rootLayout.setOnClickListener(viewModelFileClickListener);
        this.rootLayout.setOnLongClickListener(viewModelItemLongClickListener);
        this.iconImage.setOnClickListener(viewModelProfileClickListener);
    }
    // One extra value feeds five views: the icon, file name and size through the adapters, the
    // bottom time on textView, and the round avatar on iconImage.
    if ((dirtyFlags & 0x61L) != 0) {

        MessageBindingAdapters.setFileMessageIcon(this.avatarView, viewModelExtraGet);
        MessageBindingAdapters2.setFileName(this.nameView, viewModelExtraGet);
        MessageBindingAdapters2.setFileSize(this.timeView, viewModelExtraGet);
        MessageBindingAdapters2.setBottomTime(this.textView, viewModelExtraTime);
        ImageBindings.loadCircleAvatar(this.iconImage, viewModelExtraAvatar);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // INVISIBLE rather than GONE keeps the bottom text's space in the layout while it is
        // hidden.
        this.textView.setVisibility(viewModelTimeVisibleViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.checkBox.setChecked(viewModelCheckedGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // GONE takes the check box out of the layout when not in multi-select.
        this.checkBox.setVisibility(viewModelMultiSelectViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // labelText shows the presenter's own time observable, not the time carried in extra.
        MessageBindingAdapters2.setMessageTime(this.labelText, viewModelTimeGet);
    }
  }
}
