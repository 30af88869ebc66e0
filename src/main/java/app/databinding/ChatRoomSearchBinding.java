/*
 * Binds a ChatRoomViewModel to a chat-room search screen. The search text fills the title marquee
 * and decides whether the divider and result row show, preloadEnabled hides or shows the cancel
 * text, the rooms list feeds the RecyclerView, and three click listeners go onto the layouts. A
 * new model arrives through setVariable and changes to its observables arrive through
 * onFieldChange; each handled change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and writes only the views whose mask
 * overlaps them, so all view updates happen in that one method.
 */
package app.databinding;

import app.generated.res.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.message.chat.ChatRoomItemViewModel;
import com.lanbevan.message.vm.ChatRoomViewModel;
import com.lanbevan.message.vm.ChatRoomViewModel.MarqueeClickListener;
import com.lanbevan.message.vm.ChatRoomViewModel.SearchClickListener;
import com.selmetix.kit.ui.widget.KitMarqueeTextView;
import binding.ItemBinder;
import recycler.RecyclerBindingAdapter;

public final class ChatRoomSearchBinding extends ChatRoomBinding {

    /**
     * Maps layout ids that carry no binding expression to slots in the array built by mapBindings;
     * tagged views take slots 0 to 6, so these ids take 7 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.toolbar, 7);
        sViewIds.put(R.id.home_menu_icon, 8);
        sViewIds.put(R.id.kit_message_chat_room_search_edit, 9);
    }
    // views
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final KitMarqueeTextView titleMarquee;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView cancelText;

    public ChatRoomSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 10 is the slot count covering tagged slots 0 to 6 and the three id slots; the null
        // means the layout has no included layouts to map.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private ChatRoomSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The menu icon, list and toolbar go to the superclass constructor, which receives those
        // fields; slot 9, the search edit, is looked up but not passed on from here.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[7]
            );
        this.cancelText = (TextView) bindings[5];
        // Each setTag(null) clears the marker tag that mapBindings read to place this view in its
        // slot.
        this.cancelText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.searchLayout = (LinearLayout) bindings[1];
        this.searchLayout.setTag(null);
        this.resultLayout = (LinearLayout) bindings[2];
        this.resultLayout.setTag(null);
        this.titleMarquee = (KitMarqueeTextView) bindings[3];
        this.titleMarquee.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be found from the
        // view later.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point; invalidateAll
        // narrows it to 0x10, which every mask in executeBindings contains, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit with no source property; because each mask below includes it,
                // setting it alone forces every view to update.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for a later pass rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any nonzero value means executeBindings still
        // has views to update.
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
        // 6 is this layout's id for the viewModel variable; any other id returns false so the
        // caller knows this layout does not use it. A null model is accepted and leads
        // executeBindings to pass null, false or 0 to the views.
        if (6 == variableId) {
            this.mViewModel = (ChatRoomViewModel) variable;
            synchronized(this) {
                // 0x8 marks the model itself as replaced, and every mask below includes it, so all
                // views refresh from the new model.
                mDirtyFlags |= 0x8L;
            }
            // Tells observers of this binding's bindable viewModel property that it changed,
            // before the view update is scheduled.
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // searchText, 1 is rooms, 2 is preloadEnabled. Returning true reports that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                // Only field id 0, the whole-value change, sets a bit; a change reported under any
                // other id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelRooms(fieldId);
            case 2 :
                return onChangeViewModelPreloadEnabled(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2 so the next pass rebinds the list adapter and leaves the other views alone.
     */
    public final boolean onChangeViewModelRooms(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4 so the next pass recomputes only the cancel text's visibility.
     */
    public final boolean onChangeViewModelPreloadEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being set raises a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0 so a missing model or field flows through as these
        // defaults instead of throwing.
        String viewModelSearchTextGet = null;
        ItemBinder<ChatRoomItemViewModel> viewModelItemBinding = null;
        MarqueeClickListener viewModelMarqueeClickListener = null;
        View.OnClickListener viewModelWirelessSettingsClickListener = null;
        SearchClickListener viewModelSearchClickListener = null;
        ObservableArrayList viewModelRooms = null;
        ObservableField<String> viewModelSearchText = null;
        int viewModelSearchTextGetJavaLangStringEmptyInt0 = 0;
        int viewModelPreloadEnabledBooleanViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelPreloadEnabled = null;
        ChatRoomViewModel viewModel = mViewModel;
        boolean viewModelPreloadEnabledGet = false;
        boolean viewModelSearchTextGetJavaLangStringEmpty = false;

        // 0x1f is the union of the five source bits; each nested mask pairs one property bit with
        // the model bit 0x8 and the full bit 0x10. Example: a rooms change alone gives 0x2, which
        // matches only 0x1a, so only the list is rebound.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.searchText;
                    }
                    // Re-registering on each pass moves the listener to whichever searchText field
                    // the current model holds; with no model, null is passed and the old
                    // registration is dropped.
                    updateRegistration(0, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }

                    // TextUtils.isEmpty treats null and "" alike, so a missing model, a null field
                    // and an empty string all hide the divider and result row, while "ab" shows
                    // them.
                    viewModelSearchTextGetJavaLangStringEmpty = TextUtils.isEmpty(viewModelSearchTextGet);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelSearchTextGetJavaLangStringEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // read TextUtils.isEmpty(viewModel.searchText.get()) ? View.GONE : View.VISIBLE
                    viewModelSearchTextGetJavaLangStringEmptyInt0 = ((viewModelSearchTextGetJavaLangStringEmpty) ? (View.GONE) : (View.VISIBLE));
            }
                // The listeners are plain fields with no change notification, so they are reread
                // only when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.wirelessSettingsClickListener
                            viewModelWirelessSettingsClickListener = viewModel.wirelessSettingsClickListener;
                            // read viewModel.marqueeClickListener
                            viewModelMarqueeClickListener = viewModel.marqueeClickListener;
                            // read viewModel.searchClickListener
                            viewModelSearchClickListener = viewModel.searchClickListener;
                        }
                }
                // preloadEnabled true yields GONE for the cancel text; false, including the
                // no-model default, yields VISIBLE.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.preloadEnabled
                            viewModelPreloadEnabled = viewModel.preloadEnabled;
                        }
                        updateRegistration(2, viewModelPreloadEnabled);


                        if (viewModelPreloadEnabled != null) {
                            // read viewModel.preloadEnabled.get()
                            viewModelPreloadEnabledGet = viewModelPreloadEnabled.get();
                        }
                    // read viewModel.preloadEnabled.get() ? View.GONE : View.VISIBLE
                    viewModelPreloadEnabledBooleanViewGONEViewVISIBLE = ((viewModelPreloadEnabledGet) ? (View.GONE) : (View.VISIBLE));
                }
                // The item binder and rooms are read under the same mask, so the adapter receives
                // both from the same model.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.rooms
                            viewModelRooms = viewModel.rooms;
                        }
                        // Slot 1 makes changes to the rooms list arrive in onChangeViewModelRooms.
                        updateRegistration(1, viewModelRooms);


                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // cancelText takes the wireless-settings listener and resultLayout the marquee
            // listener; passing null removes any listener set earlier.
            this.cancelText.setOnClickListener(viewModelWirelessSettingsClickListener);
            this.resultLayout.setOnClickListener(viewModelMarqueeClickListener);
            this.searchLayout.setOnClickListener(viewModelSearchClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The divider and result row share one visibility value, so they appear and disappear
            // together.
            this.divider.setVisibility(viewModelSearchTextGetJavaLangStringEmptyInt0);
            this.resultLayout.setVisibility(viewModelSearchTextGetJavaLangStringEmptyInt0);
            // A null search text shows as an empty title.
            TextViewBindingAdapter.setText(this.titleMarquee, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.cancelText.setVisibility(viewModelPreloadEnabledBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both the item binder and the list may be null here when there is no model.
            RecyclerBindingAdapter.bind(this.recyclerView, viewModelItemBinding, viewModelRooms);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.rooms
        flag 2 (0x4L): viewModel.preloadEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.searchText.get()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.searchText.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
