/*
 * Binds a chat message item to its views: it keeps a ChatItemPresenter, watches six of its
 * observable fields, and pushes their values into text, progress, icon, visibility, check-state
 * and click-listener setters. Changes arrive through setVariable, invalidateAll or the
 * onFieldChange callbacks, each of which ORs a bit into bindingFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the values whose
 * bits (or the item or full-refresh bits) are set, re-registers each observable it read, and then
 * updates just the affected views.
 */
package app.databinding;

import app.client.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public final class MessageUserItemBinding9 extends CheckBoxCardBinding  {
  /**
   * Views with no binding expression, keyed by resource id, mapped to slots 10 and 11 of the
   * bindings array that mapBindings fills.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
      VIEW_ID_MAP.put(R.id.message_user_item_content, 10);
      VIEW_ID_MAP.put(R.id.message_user_item_transfer_logo, 11);
  }

  /**
   * Pending dirty bits, guarded by synchronized(this); starts at -1 so every bit is set, and the
   * constructor's invalidateAll then replaces it with the full-refresh bit 0x80.
   */
  public long bindingFlags = -1L;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageView transferLogo;
  @NonNull
  public final TextView timeText;

  public MessageUserItemBinding9(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks the inflated view tree once and returns a 12-slot array: tagged views land
    // at the index in their binding tag, and views listed in VIEW_ID_MAP land at the mapped index.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12,  null, VIEW_ID_MAP));
  }

  private MessageUserItemBinding9(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      // The five views shared with the base class are passed up from slots 2, 1, 4, 3 and 9; the
      // remaining slots go to this class's own fields below.
      super(root, ( ImageView ) bindings[2], ( TextView ) bindings[1], ( TextView ) bindings[4], ( CardView ) bindings[3], ( MessageMultiCheckBox ) bindings[9], bindingComponent);
    this.contentLayout = ( ConstraintLayout ) bindings[0];
    // Clears the binding tag mapBindings used to find the view, so it does not stay on the view
    // after lookup.
    this.contentLayout.setTag(null);
    this.contentText = ( TextView ) bindings[5];
    this.contentText.setTag(null);
    this.progressBar = ( ProgressBar ) bindings[6];
    this.progressBar.setTag(null);
    this.transferLogo = ( ImageView ) bindings[7];
    this.transferLogo.setTag(null);
    this.timeText = ( TextView ) bindings[8];
    this.timeText.setTag(null);
    this.selectBox.setTag(null);
    this.iconView.setTag(null);
    this.cardView.setTag(null);
    this.descText.setTag(null);
    this.titleText.setTag(null);
    // Marks the root view as belonging to this binding so the binding can later be retrieved from
    // it.
    setRootTag(root);
    // Schedules the first full bind; nothing is written to the views until executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 is contained in every mask executeBindings tests (0xff, 0xc0, 0xc1, 0xc2, 0xc4,
        // 0xc8, 0xd0, 0xe0), so a full invalidation refreshes every view; assigning instead of
        // ORing drops narrower bits, which the full refresh covers anyway.
        bindingFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from the moment any change is recorded until executeBindings clears the flags.
        if (bindingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 100 is accepted and stored as the item presenter; any other id is ignored
    // and false tells the caller it was not handled. A null item is stored as-is, and
    // executeBindings then passes nulls and zeros to every setter.
    if (100 == variableId) {
      this.mItemData = (ChatItemPresenter) variable;
      synchronized(this) {
        // 0x40 is the item bit; like 0x80 it appears in every block mask, so swapping the item
        // rebinds all views and listeners.
        bindingFlags |= 0x40L;
      }
      // Notifies callbacks registered on this binding for the item property before the rebind is
      // requested.
      notifyPropertyChanged(100);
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
    // localFieldId is the slot passed to updateRegistration in executeBindings (0 extra, 1 type, 2
    // time visibility, 3 time, 4 multi-select, 5 selected), and each maps to bit 1 << slot. Only
    // fieldId 0, a whole-value change, is acted on; any other id returns false and records
    // nothing.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              bindingFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onProgressFieldChange(fieldId);
      case 2 :
        return onLogoFieldChange(fieldId);
      case 3 :
        return onTimeFieldChange(fieldId);
      case 4 :
        return onUnreadFieldChange(fieldId);
      case 5 :
        return onCheckedFieldChange(fieldId);
    }
    return false;
  }
  /**
   * Slot 1 holds itemData.type; bit 0x2 reruns only the block masked 0xc2, which sets the progress
   * bar's value.
   */
  public final boolean onProgressFieldChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          bindingFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onLogoFieldChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          bindingFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTimeFieldChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          bindingFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4, the multi-select flag: bit 0x10 lies only in mask 0xd0 (besides the outer 0xff), so
   * only the select box visibility is redone.
   */
  public final boolean onUnreadFieldChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          bindingFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5, the selected flag: bit 0x20 lies only in mask 0xe0, so only the select box's check
   * state is rewritten.
   */
  public final boolean onCheckedFieldChange(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          bindingFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a change arriving while the views are being updated
      // sets fresh bits for the next pass instead of being wiped by this one.
      dirtyFlags = bindingFlags;
      bindingFlags = 0;
    }
    ChatItemPresenter itemData = mItemData;
    android.view.View.OnClickListener itemDataTransferClickListener = null;
    int itemDataTimeVisibleGetViewVISIBLEViewINVISIBLE = 0;
    java.lang.String itemDataAvatar = null;
    boolean itemDataSelectedGet = false;
    int itemDataProgressGetInt0 = 0;
    int itemDataMultiSelectGetViewVISIBLEViewGONE = 0;
    long itemDataTimeGet = 0;
    boolean itemDataTimeVisibleGet = false;
    com.selmetix.imlib.db.entity.MessageExtra itemDataExtra = null;
    boolean itemDataMultiSelectGet = false;
    androidx.databinding.ObservableInt itemDataProgress = null;
    android.view.View.OnClickListener itemDataDoubleTapListener = null;
    androidx.databinding.ObservableBoolean itemDataTimeVisible = null;
    androidx.databinding.ObservableLong itemDataTime = null;
    androidx.databinding.ObservableBoolean itemDataMultiSelect = null;
    androidx.databinding.ObservableField<com.selmetix.imlib.db.entity.MessageExtra> itemDataExtraField = null;
    android.view.View.OnClickListener itemDataResendClickListener = null;
    androidx.databinding.ObservableBoolean itemDataSelected = null;
    long itemDataExtraTime = 0;

    // 0xff covers bits 0 through 7; if none is set, no value is read and every view block below is
    // skipped as well.
    if ((dirtyFlags & 0xffL) != 0) {


        // Listeners depend only on the item itself, so they are read only for the item bit 0x40 or
        // full refresh 0x80; with a null item they stay null and the views' click listeners are
        // cleared.
        if ((dirtyFlags & 0xc0L) != 0 && itemData != null) {
            // read itemData.transferClickListener
            itemDataTransferClickListener = itemData.transferClickListener;
            // read itemData.resendClickListener
            itemDataResendClickListener = itemData.resendClickListener;
            // read itemData.doubleTapListener
            itemDataDoubleTapListener = itemData.doubleTapListener;
        }


        if ((dirtyFlags & 0xc1L) != 0) {
                if (itemData != null) {
                    // read itemData.extra
                    itemDataExtraField = itemData.extra;
                }
                // Moves the slot-0 listener onto the current extra field, dropping any
                // registration on a previous item's field; a null field just unregisters the slot.
                // Without this, later set calls on the field would not reach onFieldChange.
                updateRegistration(0, itemDataExtraField);


                if (itemDataExtraField != null) {
                    // read itemData.extra.get()
                    itemDataExtra = itemDataExtraField.get();
                }


                // A null extra leaves the avatar null and the extra time 0, and the setters below
                // receive those defaults.
                if (itemDataExtra != null) {
                    // read itemData.extra.get().getAvatar()
                    itemDataAvatar = itemDataExtra.getAvatar();
                    // read itemData.extra.get().getTime()
                    itemDataExtraTime = itemDataExtra.getTime();
                }
        }


        if ((dirtyFlags & 0xc2L) != 0) {
                if (itemData != null) {
                    // read itemData.type
                    itemDataProgress = itemData.type;
                }
                // itemData.type is tracked in slot 1 and its int is used directly as the progress
                // value, e.g. 40 gives setProgress(40).
                updateRegistration(1, itemDataProgress);


                if (itemDataProgress != null) {
                    // read itemData.type.get()
                    itemDataProgressGetInt0 = itemDataProgress.get();
                }
        }


        if ((dirtyFlags & 0xc4L) != 0) {
                if (itemData != null) {
                    // read itemData.getTimeVisible()
                    itemDataTimeVisible = itemData.getTimeVisible();
                }
                updateRegistration(2, itemDataTimeVisible);


                // A false or missing flag yields View.INVISIBLE, so the time text keeps its layout
                // space while hidden; true yields View.VISIBLE.
                if (itemDataTimeVisible != null) {
                    // read itemData.getTimeVisible().get()
                    itemDataTimeVisibleGet = itemDataTimeVisible.get();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(itemDataTimeVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read itemData.getTimeVisible().get() ? View.VISIBLE : View.INVISIBLE
                itemDataTimeVisibleGetViewVISIBLEViewINVISIBLE = ((itemDataTimeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }


        if ((dirtyFlags & 0xc8L) != 0) {
                if (itemData != null) {
                    // read itemData.time
                    itemDataTime = itemData.time;
                }
                // itemData.time feeds descText below, not timeText, which takes its time from
                // extra instead.
                updateRegistration(3, itemDataTime);


                if (itemDataTime != null) {
                    // read itemData.time.get()
                    itemDataTimeGet = itemDataTime.get();
                }
        }


        if ((dirtyFlags & 0xd0L) != 0) {
                if (itemData != null) {
                    // read itemData.getMultiSelect()
                    itemDataMultiSelect = itemData.getMultiSelect();
                }
                updateRegistration(4, itemDataMultiSelect);


                // Unlike the time text, a false or missing multi-select flag yields View.GONE, so
                // the select box gives up its space.
                if (itemDataMultiSelect != null) {
                    // read itemData.getMultiSelect().get()
                    itemDataMultiSelectGet = itemDataMultiSelect.get();
                }
            if((dirtyFlags & 0xd0L) != 0) {
                if(itemDataMultiSelectGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read itemData.getMultiSelect().get() ? View.VISIBLE : View.GONE
                itemDataMultiSelectGetViewVISIBLEViewGONE = ((itemDataMultiSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0xe0L) != 0) {
                if (itemData != null) {
                    // read itemData.selected
                    itemDataSelected = itemData.selected;
                }
                updateRegistration(5, itemDataSelected);


                if (itemDataSelected != null) {
                    // read itemData.selected.get()
                    itemDataSelectedGet = itemDataSelected.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc0L) != 0) {

            // Click targets: double tap on the content layout, resend on the transfer logo,
            // transfer on the card view; a null value clears a listener.
            this.contentLayout.setOnClickListener(itemDataDoubleTapListener);
            this.transferLogo.setOnClickListener(itemDataResendClickListener);
            this.cardView.setOnClickListener(itemDataTransferClickListener);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

                // Every view fed from extra is refreshed as one group, so a change to extra or a
                // new item redraws the content text, both status views, the bottom time, the
                // avatar and the title together.
                app.binding.MessageBindingAdapters2.setTransferAlias(this.contentText, itemDataExtra);
                app.binding.MessageStatusBindingAdapters.updateMessageSending(this.progressBar, itemDataExtra);
                app.binding.MessageStatusBindingAdapters.updateMessageErrorIcon(this.transferLogo, itemDataExtra);
                app.binding.MessageBindingAdapters2.setBottomTime(this.timeText, itemDataExtraTime);
                ui.binding.ImageBindings.loadCircleAvatar(this.iconView, itemDataAvatar);
                app.binding.MessageBindingAdapters2.setTransferMoney(this.titleText, itemDataExtra);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

                this.progressBar.setProgress(itemDataProgressGetInt0);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

                this.timeText.setVisibility(itemDataTimeVisibleGetViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

                // Check state (bit 0x20) and visibility (bit 0x10) are applied in separate blocks,
                // so one can change without touching the other.
                this.selectBox.setChecked(itemDataSelectedGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

                this.selectBox.setVisibility(itemDataMultiSelectGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

                // Bound from itemData.time via slot 3; a null item or time field gives 0.
                app.binding.MessageBindingAdapters2.setMessageTime(this.descText, itemDataTimeGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemData.extra
      flag 1 (0x2L): itemData.type
      flag 2 (0x4L): itemData.getTimeVisible()
      flag 3 (0x8L): itemData.time
      flag 4 (0x10L): itemData.getMultiSelect()
      flag 5 (0x20L): itemData.selected
      flag 6 (0x40L): itemData
      flag 7 (0x80L): null
      flag 8 (0x100L): !itemData.getMultiSelect().get()
      flag 9 (0x200L): itemData.getMultiSelect().get()
      flag 10 (0x400L): !itemData.getTimeVisible().get()
      flag 11 (0x800L): itemData.getTimeVisible().get()
    flag mapping end*/
}
