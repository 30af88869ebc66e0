/*
 * Binds a contacts screen's view model to its views: nine click listeners read from the view model
 * go onto buttons and a container layout, and two observable booleans choose the visibility of two
 * text views. mDirtyFlags records why a rebind is needed: 0x1 means the group-request badge
 * observable changed, 0x2 the new-friend badge observable, 0x4 that the view model was replaced,
 * and 0x8 a full invalidation. executeBindings tests masks built from these bits, so each group of
 * views is touched only when its inputs changed. The two badge observables are registered in slots
 * 0 and 1, which route their notifications back through onFieldChange.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lanbevan.user.vm.ContactsViewModel;
import com.lanbevan.user.vm.BlankUserListClick;
import com.lanbevan.user.vm.ClientHistoryClick;
import com.lanbevan.user.vm.CreateGroupClick;
import com.lanbevan.user.vm.SearchAccountClick;
import com.lanbevan.user.vm.SearchFriendListClick;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public final class KitUserContactsBinding extends ContactsBindingBase  {

    /**
     * Maps 26 view ids to slots 12 to 37 of the bindings array. Slots 0 to 11 are views located
     * through layout tags, as the constructor's casts show.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.home_menu_icon, 13);
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.kit_message_chat_room_search_edit, 15);
        sViewsWithIds.put(R.id.kit_user_contacts_line1, 16);
        sViewsWithIds.put(R.id.kit_user_contacts_line2, 17);
        sViewsWithIds.put(R.id.kit_user_contacts_line3, 18);
        sViewsWithIds.put(R.id.kit_user_contacts_line4, 19);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_add_friend, 20);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_create_group, 21);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_scan, 22);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_new_friend_notice, 23);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_new_group_member_join_notice, 24);
        sViewsWithIds.put(R.id.kit_user_contacts_line5, 25);
        sViewsWithIds.put(R.id.kit_user_contacts_line6, 26);
        sViewsWithIds.put(R.id.kit_user_contacts_line7, 27);
        sViewsWithIds.put(R.id.kit_user_contacts_line8, 28);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_client_history, 29);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_blank_list, 30);
        sViewsWithIds.put(R.id.kit_user_contacts_iv_sign_in, 31);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_sign_in, 32);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_collect, 33);
        sViewsWithIds.put(R.id.kit_user_contacts_iv_more, 34);
        sViewsWithIds.put(R.id.kit_user_contacts_tv_more, 35);
        sViewsWithIds.put(R.id.magic, 36);
        sViewsWithIds.put(R.id.viewpager, 37);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView emptyStateText;
    @NonNull
    public final TextView badgeText;
    /**
     * Receives the view model's searchFriendListListener as its click listener.
     */
    @NonNull
    public final LinearLayout containerLayout;

    public KitUserContactsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Requests 38 slots, one more than the highest index (37) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    private KitUserContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 is cast to the app bar, 13 and 4 to 11 to image views, 36 to the indicator, 12
        // to the toolbar and 37 to the pager. The casts fail at construction if the layout puts
        // another view type in any of these slots.
        super(bindingComponent, root
            , (AppBarLayout) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (MagicIndicator) bindings[36]
            , (Toolbar) bindings[12]
            , (ViewPager) bindings[37]
        );
        // Clears the tags that located these views during mapping; once the fields hold the views,
        // the tags are not needed.
        this.clientHistoryButton.setTag(null);
        this.searchAccountButton.setTag(null);
        this.createGroupButton.setTag(null);
        this.newFriendButton.setTag(null);
        this.blankUserListButton.setTag(null);
        this.unsupportedButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 is shown only while hasNewFriendBadge reads true, and slot 2 only while
        // hasGroupRequestBadge does. Both are hidden when the view model or its observable is
        // null.
        this.emptyStateText = (TextView) bindings[1];
        this.emptyStateText.setTag(null);
        this.groupRequestButton.setTag(null);
        this.scanButton.setTag(null);
        this.badgeText = (TextView) bindings[2];
        this.badgeText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass binds all
        // nine listeners and both visibilities.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only id 129 is accepted. The view model is stored, bit 0x4 set and a rebind requested,
        // while any other id returns false. Because 0x4 lies in masks 0xc, 0xd and 0xe, a new view
        // model refreshes the listeners and both badges.
        if (129 == variableId) {
            this.viewModel = (ContactsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(129);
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
                // Slot 0 holds hasGroupRequestBadge. A whole-object notification sets 0x1, which
                // among the branch masks only 0xd covers, so only badgeText is refreshed.
                if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelHasNewFriendBadge(fieldId);
        }
        return false;
    }
    /**
     * Handles slot 1, the hasNewFriendBadge observable. A BR._all notification sets 0x2 and
     * returns true so the base class schedules a rebind; other field ids are ignored and return
     * false.
     */
    public final boolean onChangeViewModelHasNewFriendBadge(int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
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
            // Copying, then zeroing under the lock, lets a change made during this pass set new
            // bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.blankUserListListener
        BlankUserListClick viewModelBlankUserListListener = null;
        // viewModel.groupRequestListener
        View.OnClickListener viewModelGroupRequestListener = null;
        // viewModel.createGroupListener
        CreateGroupClick viewModelCreateGroupListener = null;
        // viewModel.hasGroupRequestBadge
        ObservableBoolean viewModelHasGroupRequestBadge = null;
        // viewModel.scanListener2
        View.OnClickListener viewModelScanListener2 = null;
        // viewModel.clientHistoryListener
        ClientHistoryClick viewModelClientHistoryListener = null;
        // viewModel
        ContactsViewModel viewModel = this.viewModel;
        // viewModel.toastUnsupportedListener
        View.OnClickListener viewModelToastUnsupportedListener = null;
        // viewModel.hasGroupRequestBadge != null ? viewModel.hasGroupRequestBadge.get() : false
        boolean viewModelHasGroupRequestBadgeViewModelHasGroupRequestBadgeGetViewModelHasGroupRequestBadgeJavaLangObjectNull = false;
        // viewModel.newFriendListener
        View.OnClickListener viewModelNewFriendListener = null;
        // viewModel.hasNewFriendBadge
        ObservableBoolean viewModelHasNewFriendBadge = null;
        // viewModel.searchAccountListener
        SearchAccountClick viewModelSearchAccountListener = null;
        // viewModel.hasNewFriendBadge != null ? viewModel.hasNewFriendBadge.get() : false
        boolean viewModelHasNewFriendBadgeViewModelHasNewFriendBadgeGetViewModelHasNewFriendBadgeJavaLangObjectNull = false;
        // viewModel.searchFriendListListener
        SearchFriendListClick viewModelSearchFriendListListener = null;


        // Example: with only bit 0x2 set, 0x2 & 0xc and 0x2 & 0xd are both 0, so the listeners and
        // the group-request badge are left alone. 0x2 & 0xe is nonzero, so the new-friend badge is
        // reread and emptyStateText's visibility is reapplied.
        if ((dirtyFlags & 0xfL) != 0) {



                // Listeners change only with the view model itself, so they are read on bits 0x4
                // or 0x8. A null view model leaves all nine null, and each button then gets a null
                // listener below.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.groupRequestListener
                            viewModelGroupRequestListener = viewModel.groupRequestListener;
                            // read viewModel.scanListener2
                            viewModelScanListener2 = viewModel.scanListener2;
                            // read viewModel.clientHistoryListener
                            viewModelClientHistoryListener = viewModel.clientHistoryListener;
                            // read viewModel.toastUnsupportedListener
                            viewModelToastUnsupportedListener = viewModel.toastUnsupportedListener;
                            // read viewModel.searchAccountListener
                            viewModelSearchAccountListener = viewModel.searchAccountListener;
                            // read viewModel.newFriendListener
                            viewModelNewFriendListener = viewModel.newFriendListener;
                            // read viewModel.searchFriendListListener
                            viewModelSearchFriendListListener = viewModel.searchFriendListListener;
                            // read viewModel.blankUserListListener
                            viewModelBlankUserListListener = viewModel.blankUserListListener;
                            // read viewModel.createGroupListener
                            viewModelCreateGroupListener = viewModel.createGroupListener;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasGroupRequestBadge
                            viewModelHasGroupRequestBadge = viewModel.hasGroupRequestBadge;
                        }
                        // Re-registering slot 0 on each pass moves the change callback to
                        // whichever observable the current view model holds, and passing null
                        // drops it.
                        updateRegistration(0, viewModelHasGroupRequestBadge);


                        // A missing view model or observable leaves the flag false, so badgeText
                        // ends up GONE.
                        if (viewModelHasGroupRequestBadge != null) {
                            // read viewModel.hasGroupRequestBadge.get()
                            viewModelHasGroupRequestBadgeViewModelHasGroupRequestBadgeGetViewModelHasGroupRequestBadgeJavaLangObjectNull = viewModelHasGroupRequestBadge.get();
                        }
                        // records which branch of the visibility choice was taken
                        dirtyFlags |= viewModelHasGroupRequestBadgeViewModelHasGroupRequestBadgeGetViewModelHasGroupRequestBadgeJavaLangObjectNull ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasNewFriendBadge
                            viewModelHasNewFriendBadge = viewModel.hasNewFriendBadge;
                        }
                        // Slot 1 follows the same rule for hasNewFriendBadge, so its notifications
                        // reach onChangeViewModelHasNewFriendBadge.
                        updateRegistration(1, viewModelHasNewFriendBadge);


                        if (viewModelHasNewFriendBadge != null) {
                            // read viewModel.hasNewFriendBadge.get()
                            viewModelHasNewFriendBadgeViewModelHasNewFriendBadgeGetViewModelHasNewFriendBadgeJavaLangObjectNull = viewModelHasNewFriendBadge.get();
                        }
                        // records which branch of the visibility choice was taken
                        dirtyFlags |= viewModelHasNewFriendBadgeViewModelHasNewFriendBadgeGetViewModelHasNewFriendBadgeJavaLangObjectNull ? 0x20L : 0x10L;
                }
        }

        // Each write block tests the same mask as the read block that filled its values. A view is
        // therefore written only in a pass that just read its value, never with the null or false
        // default of a skipped read.
        if ((dirtyFlags & 0xcL) != 0) {

            this.clientHistoryButton.setOnClickListener(viewModelClientHistoryListener);
            this.searchAccountButton.setOnClickListener(viewModelSearchAccountListener);
            this.createGroupButton.setOnClickListener(viewModelCreateGroupListener);
            this.newFriendButton.setOnClickListener(viewModelNewFriendListener);
            this.blankUserListButton.setOnClickListener(viewModelBlankUserListListener);
            this.unsupportedButton.setOnClickListener(viewModelToastUnsupportedListener);
            this.groupRequestButton.setOnClickListener(viewModelGroupRequestListener);
            this.scanButton.setOnClickListener(viewModelScanListener2);
            this.containerLayout.setOnClickListener(viewModelSearchFriendListListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // GONE rather than INVISIBLE, so the hidden text takes no layout space.
            this.emptyStateText.setVisibility((viewModelHasNewFriendBadgeViewModelHasNewFriendBadgeGetViewModelHasNewFriendBadgeJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.badgeText.setVisibility((viewModelHasGroupRequestBadgeViewModelHasGroupRequestBadgeGetViewModelHasGroupRequestBadgeJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
    }
}
