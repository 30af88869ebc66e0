/*
 * Binds a group red-pack layout with four parts. A layout is shown only when the received amount
 * is above zero, and a text shows that amount formatted. An open button is wired to the wallet
 * click listener, and a recycler view is fed from the view model's item list through its item
 * binder. The view model and its two observables set bits in mDirtyFlags under the binding's lock;
 * executeBindings snapshots and clears them and updates just the views whose inputs changed.
 */
package app.databinding;

import resources.generated.ids.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GroupRedPackFixedBinding extends GroupRedPackBinding  {

    /**
     * The toolbar is found by its resource id rather than a binding tag and lands in slot 5; the
     * constructor clears no tag on it.
     */
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 5);
    }
    @NonNull
    public final android.widget.LinearLayout redPackLayout;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView openButton;

    public GroupRedPackFixedBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // There are six slots: 0 is the root layout, 1 the red-pack layout, 2 the count text, 3
        // the open button, 4 the recycler view and 5 the toolbar.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private GroupRedPackFixedBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // This superclass takes the root first and the binding component last, with the toolbar
        // and recycler view between them.
        super(root,
            (androidx.appcompat.widget.Toolbar) bindings[5],
           (androidx.recyclerview.widget.RecyclerView) bindings[4],bindingComponent);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.openButton = (android.widget.TextView) bindings[3];
        this.openButton.setTag(null);
        this.redPackLayout = (android.widget.LinearLayout) bindings[1];
        this.redPackLayout.setTag(null);
        this.recyclerView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is the full-rebind bit and falls in every mask below, so assigning it
                // schedules a complete pass.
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
        // Only id 56 is taken; other ids return false. Bit 0x4 marks the view model as replaced
        // and, like 0x8, sits in every mask.
        if (56 == variableId) {
            this.viewModel = (com.lanbevan.message.vm.GroupRedPackFixedViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the receive field and slot 1 the item list, matching the updateRegistration
        // calls in executeBindings. A fieldId other than 0 is ignored.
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
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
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
            // Zeroing under the lock keeps any bit set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelReceiveGetMoneyBooleanViewVISIBLEViewGONE0 = 0;

        androidx.databinding.ObservableArrayList viewModelItems = null;
        int viewModelReceiveGetMoney = 0;
        com.lanbevan.message.vm.GroupRedPackFixedViewModel viewModel = this.viewModel;
        binding.ItemBinder viewModelItemBinder = null;
        androidx.databinding.ObservableField<app.redpack.GroupRedPackInfo.GroupRedPackReceive> viewModelReceive = null;
        app.redpack.GroupRedPackInfo.GroupRedPackReceive viewModelReceiveGet = null;
        boolean viewModelReceiveGetMoneyBoolean = false;
        com.lanbevan.message.vm.WalletClickListener viewModelWalletClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers receive, view model and full rebind; both the layout visibility and
            // the count text come from the same amount.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.receive
                            viewModelReceive = viewModel.receive;
                        }
                        updateRegistration(0, viewModelReceive);


                        if (viewModelReceive != null) {
                            // read viewModel.receive.get()
                            viewModelReceiveGet = viewModelReceive.get();
                        }


                // A missing view model, observable or receive value leaves the amount at 0.
                // Example: an amount of 0 gives false and View.GONE, hiding the layout while the
                // count text is still bound with 0; an amount of 150 gives View.VISIBLE.
                if (viewModelReceiveGet != null) {
                    // read viewModel.receive.get().getMoney()
                    viewModelReceiveGetMoney = viewModelReceiveGet.getMoney();

                }


                // read (viewModel.receive.get().getMoney()) > (0)
                viewModelReceiveGetMoneyBoolean = (viewModelReceiveGetMoney) > (0);
                // Bits 0x20 and 0x10 record which visibility branch was taken, but only in the
                // local snapshot; mDirtyFlags never receives them.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelReceiveGetMoneyBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read (viewModel.receive.get().getMoney()) > (0) ? View.VISIBLE : View.GONE
                viewModelReceiveGetMoneyBooleanViewVISIBLEViewGONE0 = ((viewModelReceiveGetMoneyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe covers the item list, view model and full rebind. The item binder is a
            // plain field, so it is re-read together with the list.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinder
                            viewModelItemBinder = viewModel.itemBinder;
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                        }
                        // Registering slot 1 on the list routes its changes to
                        // onChangeViewModelItems.
                        updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.walletClickListener
                            viewModelWalletClickListener = viewModel.walletClickListener;
                        }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The item binder goes through HeaderBindingAdapter.of before the list is handed to
            // RecyclerBindingAdapter.setAdapter. With no view model, null goes into of and the
            // list is null.
            recycler.RecyclerBindingAdapter.setAdapter(this.recyclerView, recycler.HeaderBindingAdapter.of(viewModelItemBinder), viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.redPackLayout.setVisibility(viewModelReceiveGetMoneyBooleanViewVISIBLEViewGONE0);
            ui.binding.format.AvatarBindingAdapter.bindFormattedLong(this.countText, viewModelReceiveGetMoney);
        }
        // The wallet listener is a plain field, so it changes only with a new view model or a full
        // rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            this.openButton.setOnClickListener(viewModelWalletClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.receive
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.receive.get().getMoney() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.receive.get().getMoney() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
