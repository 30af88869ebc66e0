/*
 * Keeps a settings layout in step with a CommSettingViewModel. Five switches mirror five
 * observable booleans, a sixth boolean drives the container's visibility, and seven text views
 * take click listeners straight from the model. A call to setVariable or a change in a watched
 * observable ORs one bit into mDirtyFlags under the lock and asks for a rebind. executeBindings
 * then takes the bits, re-reads only the inputs whose masks match, moves its observer
 * registrations and writes only the affected views. Switch toggles flow the other way: each one
 * goes through a CheckedChangeAdapter into onItemChecked, which forwards it to the model's
 * listener for that switch.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lanbevan.user.vm.CommSettingViewModel;
import com.lanbevan.user.vm.PushEnableCheckedListener;
import com.lanbevan.user.vm.NoOpCheckedListener;
import com.lanbevan.user.vm.AudioEarsCheckedListener;
import com.lanbevan.user.vm.WaiverClickListener;

import ui.listener.CheckedChangeAdapter;

/**
 * Binding for the communication settings screen. Each dirty bit marks one input: bit 0x1 is
 * strongPushEnable, 0x2 flag, 0x4 videoPlayAuto, 0x8 hasBackground, 0x10 audioEars,
 * 0x20 pushEnable, 0x40 the view model itself and 0x80 a full rebind.
 */
public final class CommSettingBinding extends SettingBaseBinding implements CheckedChangeAdapter.CheckedChangeHandler {
  /**
   * Maps view ids that have no binding expression to slots in the array built by mapBindings, so
   * those views can still be found by id.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The toolbar lands in slot 14, which the private constructor passes up to the base class.
    VIEW_IDS.put(R.id.toolbar, 14);
  }

  // views
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final SwitchCompat switchThird;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final SwitchCompat switchFourth;

  @NonNull
  public final SwitchCompat switchFifth;

  // listeners
  @Nullable
  public final CheckedChangeAdapter checkListener5;

  @Nullable
  public final CheckedChangeAdapter checkListener3;

  @Nullable
  public final CheckedChangeAdapter checkListener1;

  @Nullable
  public final CheckedChangeAdapter checkListener4;

  @Nullable
  public final CheckedChangeAdapter checkListener2;

  // internal values
  public long mDirtyFlags = -1L;

  /**
   * Builds the 15-slot view array (indices 0–14) from the inflated root before delegating, so
   * every cast in the private constructor can index into it.
   */
  public CommSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
  }

  /**
   * Casts each slot to its view type and clears the binding tags that mapBindings relied on. The
   * adapters are created before invalidateAll, so they exist when the first full bind attaches
   * them.
   */
  private CommSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[14]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.layoutContainer = (LinearLayout) bindings[1];
    this.layoutContainer.setTag(null);

    this.titleText = (TextView) bindings[10];
    this.titleText.setTag(null);

    this.subtitleText = (TextView) bindings[11];
    this.subtitleText.setTag(null);

    this.actionText = (TextView) bindings[12];
    this.actionText.setTag(null);

    this.detailText = (TextView) bindings[13];
    this.detailText.setTag(null);

    this.switchFirst = (SwitchCompat) bindings[2];
    this.switchFirst.setTag(null);

    this.switchSecond = (SwitchCompat) bindings[3];
    this.switchSecond.setTag(null);

    this.switchThird = (SwitchCompat) bindings[4];
    this.switchThird.setTag(null);

    this.labelFirst = (TextView) bindings[5];
    this.labelFirst.setTag(null);

    this.labelSecond = (TextView) bindings[6];
    this.labelSecond.setTag(null);

    this.labelThird = (TextView) bindings[7];
    this.labelThird.setTag(null);

    this.switchFourth = (SwitchCompat) bindings[8];
    this.switchFourth.setTag(null);

    this.switchFifth = (SwitchCompat) bindings[9];
    this.switchFifth.setTag(null);

    setRootTag(root);
    // listeners
    this.checkListener5 = new CheckedChangeAdapter(this, 5);
    this.checkListener3 = new CheckedChangeAdapter(this, 3);
    this.checkListener1 = new CheckedChangeAdapter(this, 1);
    this.checkListener4 = new CheckedChangeAdapter(this, 4);
    this.checkListener2 = new CheckedChangeAdapter(this, 2);
    // Replaces the initial all-ones value of mDirtyFlags with the full-rebind bit 0x80. That bit
    // is part of every mask in executeBindings, so the first pass reads and writes everything,
    // including the listener hookup.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x80 already covers every other bit.
      mDirtyFlags = 0x80L;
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
    // Only variable id 9 is accepted. It stores the model, marks bit 0x40 and requests a rebind;
    // any other id returns false and changes nothing. With 0x40 set, executeBindings re-reads the
    // model and all its observables and listeners, but does not reattach the switch adapters,
    // because those need 0x80.
    if (9 == variableId) {
      this.mViewModel = (CommSettingViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(9);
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
        return onChangeFlag(fieldId);
      case 2 :
        return onChangeVideoPlayAuto(fieldId);
      case 3 :
        return onChangeHasBackground(fieldId);
      case 4 :
        return onChangeAudioEars(fieldId);
      case 5 :
        return onChangePushEnable(fieldId);
    }
    return false;
  }
  /**
   * Like the handlers that follow, this one marks a single bit (0x2 for flag) only when the whole
   * value changed, so the next executeBindings touches just the switch that depends on it.
   */
  public final boolean onChangeFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVideoPlayAuto(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHasBackground(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeAudioEars(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePushEnable(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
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
    // These defaults are what the views receive when the model or one of its observables is null:
    // switches unchecked, click listeners removed and the container hidden.
    boolean viewModelStrongPushEnableGet = false;
    boolean viewModelFlagGet = false;
    boolean viewModelVideoPlayAutoGet = false;
    boolean viewModelHasBackgroundGet = false;
    boolean viewModelAudioEarsGet = false;
    boolean viewModelPushEnableGet = false;
    View.OnClickListener viewModelClearChatHistoryClickListener = null;
    View.OnClickListener viewModelClearBackgroundClickListener = null;
    View.OnClickListener viewModelUnsupportedClickListener = null;
    WaiverClickListener viewModelWaiverClickListener = null;
    View.OnClickListener viewModelBackgroundSelectClickListener = null;
    View.OnClickListener viewModelLogoutClickListener = null;
    View.OnClickListener viewModelClearLocalFilesClickListener = null;
    CommSettingViewModel viewModel = this.mViewModel;
    ObservableBoolean viewModelStrongPushEnable = null;
    ObservableBoolean viewModelFlag = null;
    ObservableBoolean viewModelVideoPlayAuto = null;
    ObservableBoolean viewModelHasBackground = null;
    ObservableBoolean viewModelAudioEars = null;
    ObservableBoolean viewModelPushEnable = null;
    int viewModelHasBackgroundViewVISIBLEViewGONE = 0;

    // 0xff covers all eight input bits, so the read phase is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {


        // 0xc1 is strongPushEnable, the model or a full rebind. updateRegistration moves slot 0's
        // observer to the current observable, or drops it when that is null, so later changes come
        // back through onFieldChange case 0.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.strongPushEnable
                    viewModelStrongPushEnable = viewModel.strongPushEnable;
                }
            updateRegistration(0, viewModelStrongPushEnable);


                if (viewModelStrongPushEnable != null) {
                    // read viewModel.strongPushEnable.get()
                    viewModelStrongPushEnableGet = viewModelStrongPushEnable.get();
                }
        }
        // The click listeners are plain fields with no observer, so they are read again only when
        // the model itself changes (0x40) or on a full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    viewModelLogoutClickListener = viewModel.logoutClickListener;
                    viewModelWaiverClickListener = viewModel.waiverClickListener;
                    viewModelClearChatHistoryClickListener = viewModel.clearChatHistoryClickListener;
                    viewModelClearLocalFilesClickListener = viewModel.clearLocalFilesClickListener;
                    viewModelClearBackgroundClickListener = viewModel.clearBackgroundClickListener;
                    viewModelUnsupportedClickListener = viewModel.unsupportedClickListener;
                    viewModelBackgroundSelectClickListener = viewModel.backgroundSelectClickListener;
                }
        }
        // Uses the same pattern on slot 1. For example, a flag change sets 0x2, and 0x2 & 0xc2 is
        // nonzero, so only flag is re-read and only switchSecond is updated.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.flag
                    viewModelFlag = viewModel.flag;
                }
            updateRegistration(1, viewModelFlag);


                if (viewModelFlag != null) {
                    // read viewModel.flag.get()
                    viewModelFlagGet = viewModelFlag.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.videoPlayAuto
                    viewModelVideoPlayAuto = viewModel.videoPlayAuto;
                }
            updateRegistration(2, viewModelVideoPlayAuto);


                if (viewModelVideoPlayAuto != null) {
                    // read viewModel.videoPlayAuto.get()
                    viewModelVideoPlayAutoGet = viewModelVideoPlayAuto.get();
                }
        }
        // If the observable is null, hasBackgroundGet stays false and the container is set to
        // GONE.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasBackground
                    viewModelHasBackground = viewModel.hasBackground;
                }
            updateRegistration(3, viewModelHasBackground);


                if (viewModelHasBackground != null) {
                    // read viewModel.hasBackground.get()
                    viewModelHasBackgroundGet = viewModelHasBackground.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelHasBackgroundGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.hasBackground.get() ? View.VISIBLE : View.GONE
                viewModelHasBackgroundViewVISIBLEViewGONE = ((viewModelHasBackgroundGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xd0 combines audioEars (0x10) with the model and full-rebind bits.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.audioEars
                    viewModelAudioEars = viewModel.audioEars;
                }
            updateRegistration(4, viewModelAudioEars);


                if (viewModelAudioEars != null) {
                    // read viewModel.audioEars.get()
                    viewModelAudioEarsGet = viewModelAudioEars.get();
                }
        }
        // 0xe0 combines pushEnable (0x20) with the model and full-rebind bits.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pushEnable
                    viewModelPushEnable = viewModel.pushEnable;
                }
            updateRegistration(5, viewModelPushEnable);


                if (viewModelPushEnable != null) {
                    // read viewModel.pushEnable.get()
                    viewModelPushEnableGet = viewModelPushEnable.get();
                }
        }
    }
    // Each write below uses the same mask as the read that produced its value, so no view receives
    // a value that was not recomputed in this pass.
    if ((dirtyFlags & 0xc8L) != 0) {

        this.layoutContainer.setVisibility(viewModelHasBackgroundViewVISIBLEViewGONE);
    }
    // When the model is null, all seven listeners are null, so any earlier handlers are removed.
    if ((dirtyFlags & 0xc0L) != 0) {

        this.titleText.setOnClickListener(viewModelClearLocalFilesClickListener);
        this.subtitleText.setOnClickListener(viewModelClearChatHistoryClickListener);
        this.actionText.setOnClickListener(viewModelWaiverClickListener);
        this.detailText.setOnClickListener(viewModelLogoutClickListener);
        this.labelFirst.setOnClickListener(viewModelUnsupportedClickListener);
        this.labelSecond.setOnClickListener(viewModelBackgroundSelectClickListener);
        this.labelThird.setOnClickListener(viewModelClearBackgroundClickListener);
    }
    // switchFirst shows pushEnable. On the first pass it is set before its adapter is attached, so
    // its initial value is not echoed into the model's listener.
    if ((dirtyFlags & 0xe0L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.switchFirst, viewModelPushEnableGet);
    }
    // The adapters are final, so they are attached only on a full rebind. For example, setVariable
    // sets 0x40, and 0x40 & 0x80 is zero, so this is skipped. setChecked only changes a switch
    // whose state differs.
    if ((dirtyFlags & 0x80L) != 0) {

        CompoundButtonBindingAdapter.setListeners(this.switchFirst, this.checkListener1, null);
        CompoundButtonBindingAdapter.setListeners(this.switchSecond, this.checkListener2, null);
        CompoundButtonBindingAdapter.setListeners(this.switchThird, this.checkListener3, null);
        CompoundButtonBindingAdapter.setListeners(this.switchFourth, this.checkListener4, null);
        CompoundButtonBindingAdapter.setListeners(this.switchFifth, this.checkListener5, null);
    }
    // switchSecond shows flag, switchThird strongPushEnable, switchFourth videoPlayAuto and
    // switchFifth audioEars. On the first pass these four are set after their adapters are
    // attached, so a true initial value reaches onItemChecked.
    if ((dirtyFlags & 0xc2L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.switchSecond, viewModelFlagGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.switchThird, viewModelStrongPushEnableGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.switchFourth, viewModelVideoPlayAutoGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.switchFifth, viewModelAudioEarsGet);
    }
  }
  // callback impls
  @Override
  public final void onItemChecked(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
    // The model is read at callback time, so toggles reach whichever model is current. With no
    // model, or no matching listener, a toggle is dropped.
    switch(sourceId) {
        case 1: {
            CommSettingViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // Source 1 is switchFirst, whose checked state is bound to pushEnable.
                PushEnableCheckedListener viewModelPushEnableListener = viewModel.pushEnableListener;
                if (viewModelPushEnableListener != null) {
                    viewModelPushEnableListener.onCheckedChanged(callbackArg_0, callbackArg_1);
                }
            }
            break;
        }
        // Source 2 is switchSecond, whose checked state comes from flag, while its toggles go to
        // fcmTokenListener.
        case 2: {
            CommSettingViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                CompoundButton.OnCheckedChangeListener viewModelFcmTokenListener = viewModel.fcmTokenListener;
                if (viewModelFcmTokenListener != null) {
                    viewModelFcmTokenListener.onCheckedChanged(callbackArg_0, callbackArg_1);
                }
            }
            break;
        }
        // Source 3 is switchThird, bound to strongPushEnable.
        case 3: {
            CommSettingViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                CompoundButton.OnCheckedChangeListener viewModelStrongPushListener = viewModel.strongPushListener;
                if (viewModelStrongPushListener != null) {
                    viewModelStrongPushListener.onCheckedChanged(callbackArg_0, callbackArg_1);
                }
            }
            break;
        }
        // Source 4 is switchFourth, bound to videoPlayAuto. Unlike the other cases, the model's
        // listener object is not invoked here.
        case 4: {
            CommSettingViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                CompoundButton.OnCheckedChangeListener viewModelNoOpCheckedListener = viewModel.noOpCheckedListener;
                if (viewModelNoOpCheckedListener != null) {
                    // this listener only reads whether the switch was pressed
                    callbackArg_0.isPressed();
                }
            }
            break;
        }
        // Source 5 is switchFifth, bound to audioEars.
        case 5: {
            CommSettingViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                CompoundButton.OnCheckedChangeListener viewModelAudioEarsListener = viewModel.audioEarsListener;
                if (viewModelAudioEarsListener != null) {
                    viewModelAudioEarsListener.onCheckedChanged(callbackArg_0, callbackArg_1);
                }
            }
            break;
        }
    }
  }
}
