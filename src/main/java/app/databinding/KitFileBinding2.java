/*
 * Binds a file view to KitFileViewModel. The file name goes to two text views and the detail text
 * to a third, while a progress bar follows an observable int. Two Boolean observables pick the
 * action button's label and whether the button or the control layout is shown. Each of the five
 * observables sits in its own registration slot, and a change to one sets only its own dirty bit,
 * so executeBindings re-reads and rewrites just the views that depend on it. setVariable marks the
 * view model bit and invalidateAll the all bit, and every write path also runs on those two.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.message.vm.KitFileViewModel;

public final class KitFileBinding2 extends KitFileBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The toolbar lands at index 8 of the mapped array; indexes 0 to 7 are the root and the seven
    // views cast in the private constructor.
    sViewsWithIds.put(R.id.toolbar, 8);
  }
  /**
   * Bits: 0x1 downloading, 0x2 progress, 0x4 fileName, 0x8 fileDetail, 0x10 downloaded, 0x20 a new
   * view model, 0x40 everything. Each mask in executeBindings is one field bit combined with 0x60,
   * or 0x60 alone for the listeners.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView detailView;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final LinearLayout controlLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageView iconView;

  public KitFileBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private KitFileBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // The parent constructor takes the binding component first and only the toolbar; the other
    // views become fields of this class.
    super(bindingComponent, view, (Toolbar) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.detailView = (TextView) bindings[3];
    this.detailView.setTag(null);
    this.actionButton = (Button) bindings[4];
    this.actionButton.setTag(null);
    this.controlLayout = (LinearLayout) bindings[5];
    this.controlLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[6];
    this.progressBar.setTag(null);
    this.iconView = (ImageView) bindings[7];
    this.iconView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 16 is accepted; setting it marks 0x20, which reaches every mask in executeBindings.
    if (16 == variableId) {
      viewModel = (KitFileViewModel) variable;
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls in executeBindings: 0 downloading, 1 progress, 2
    // fileName, 3 fileDetail, 4 downloaded; an unknown slot returns false.
    switch (localFieldId) {
      case 0 : {
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        return onChangeViewModelProgress(fieldId);
      }
      case 2 : {
        return onChangeViewModelFileName(fieldId);
      }
      case 3 : {
        return onChangeViewModelFileDetail(fieldId);
      }
      case 4 : {
        return onChangeViewModelDownloaded(fieldId);
      }
    }
    return false;
  }

  /**
   * Marks the downloaded bit 0x10 when the notification has field id 0; other field ids are
   * ignored and return false.
   */
  public final boolean onChangeViewModelDownloaded(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
      }
    }
    return false;
  }

  /**
   * Marks fileName's bit 0x4, which repaints both the name and title views.
   */
  public final boolean onChangeViewModelFileName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }

  /**
   * Marks progress's bit 0x2, which only updates the progress bar.
   */
  public final boolean onChangeViewModelProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  /**
   * Marks fileDetail's bit 0x8, which only updates the detail view.
   */
  public final boolean onChangeViewModelFileDetail(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets a change during this pass set bits for the
    // next one instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    KitFileViewModel viewModel = this.viewModel;
    String viewModelFileDetailText;
    View.OnClickListener viewModelActionListener;
    String actionText;
    int controlVisibility;
    String viewModelFileNameText;
    int viewModelProgressValue;
    int actionVisibility;
    View.OnClickListener viewModelIconListener;

    // 0x7f is every bit. When none is set, the else branch assigns the locals only because Java
    // requires it, and no write below runs because each later mask lies inside 0x7f.
    if ((0x7fL & dirtyFlags) != 0) {
        long downloadingFlags = dirtyFlags & 0x61L;
        if (downloadingFlags != 0) {
            ObservableField<Boolean> viewModelDownloading;
            if (viewModel != null) {
                // read viewModel.downloading
                viewModelDownloading = viewModel.downloading;
            } else {
                viewModelDownloading = null;
            }
            // Registers slot 0 on the current downloading field, or clears it when there is none,
            // so later changes reach onFieldChange.
            updateRegistration(0, viewModelDownloading);
            // safeUnbox turns a missing view model, a missing field or a null value into false.
            boolean downloading = ViewDataBinding.safeUnbox(viewModelDownloading != null ? viewModelDownloading.get() : null);
            if (downloadingFlags != 0) {
                if (downloading) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. While downloading, the action button is gone
            // and the control layout shown, and otherwise the reverse.
            actionVisibility = downloading ? 8 : 0;
            controlVisibility = downloading ? 0 : 8;
        } else {
            // These zeros are never written, since the visibility writes need a bit in 0x61, the
            // same mask just found empty.
            actionVisibility = 0;
            controlVisibility = 0;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableInt viewModelProgress;
            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.progress;
            } else {
                viewModelProgress = null;
            }
            updateRegistration(1, viewModelProgress);
            // A missing progress field yields 0, so the bar is set to 0.
            if (viewModelProgress != null) {
                viewModelProgressValue = viewModelProgress.get();
            } else {
                viewModelProgressValue = 0;
            }
        } else {
            viewModelProgressValue = 0;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<String> viewModelFileName;
            if (viewModel != null) {
                // read viewModel.fileName
                viewModelFileName = viewModel.fileName;
            } else {
                viewModelFileName = null;
            }
            updateRegistration(2, viewModelFileName);
            if (viewModelFileName != null) {
                viewModelFileNameText = viewModelFileName.get();
            } else {
                viewModelFileNameText = null;
            }
        } else {
            viewModelFileNameText = null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<String> viewModelFileDetail;
            if (viewModel != null) {
                // read viewModel.fileDetail
                viewModelFileDetail = viewModel.fileDetail;
            } else {
                viewModelFileDetail = null;
            }
            updateRegistration(3, viewModelFileDetail);
            if (viewModelFileDetail != null) {
                viewModelFileDetailText = viewModelFileDetail.get();
            } else {
                viewModelFileDetailText = null;
            }
        } else {
            viewModelFileDetailText = null;
        }
        // The listeners are plain fields, not observables, so they are only re-read on a new view
        // model or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            viewModelActionListener = viewModel.actionListener;
            viewModelIconListener = viewModel.iconListener;
        } else {
            viewModelActionListener = null;
            viewModelIconListener = null;
        }
        long downloadedFlags = dirtyFlags & 0x70L;
        if (downloadedFlags != 0) {
            ObservableField<Boolean> viewModelDownloaded;
            if (viewModel != null) {
                // read viewModel.downloaded
                viewModelDownloaded = viewModel.downloaded;
            } else {
                viewModelDownloaded = null;
            }
            updateRegistration(4, viewModelDownloaded);
            // A null downloaded value counts as false, so the button gets the second of the two
            // fixed labels.
            boolean downloaded = ViewDataBinding.safeUnbox(viewModelDownloaded != null ? viewModelDownloaded.get() : null);
            if (downloadedFlags != 0) {
                dirtyFlags |= downloaded ? 0x400L : 0x200L;
            }
            actionText = downloaded ? "\u6253\u5f00" : "\u4e0b\u8f7d";
        } else {
            actionText = null;
        }
    } else {
        controlVisibility = 0;
        viewModelProgressValue = 0;
        viewModelIconListener = null;
        actionText = null;
        viewModelFileDetailText = null;
        viewModelActionListener = null;
        actionVisibility = 0;
        viewModelFileNameText = null;
    }
    // Example: a fileName change alone leaves dirtyFlags at 0x4. Only this mask matches, so only
    // the name and title texts are rewritten.
    if ((0x64L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.nameView, viewModelFileNameText);
        TextViewBindingAdapter.setText(this.titleView, viewModelFileNameText);
    }
    if ((0x68L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.detailView, viewModelFileDetailText);
    }
    if ((0x60L & dirtyFlags) != 0) {
        this.actionButton.setOnClickListener(viewModelActionListener);
        this.iconView.setOnClickListener(viewModelIconListener);
    }
    if ((0x70L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.actionButton, actionText);
    }
    // Both views are set together from one downloading value, so exactly one of them is visible
    // whenever this write runs.
    if ((0x61L & dirtyFlags) != 0) {
        this.actionButton.setVisibility(actionVisibility);
        this.controlLayout.setVisibility(controlVisibility);
    }
    if ((0x62L & dirtyFlags) != 0) {
        this.progressBar.setProgress(viewModelProgressValue);
    }
  }
}
