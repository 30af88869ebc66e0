/*
 * Binds the group profile screen to its view model. The member list, group details, the current
 * member's record and the group id each come from an observable the binding watches, and the view
 * model also supplies every click and switch listener. Each source has its own dirty bit: 1 for
 * members, 2 for group details, 4 for the member record and 8 for the group id. Bit 16 marks a new
 * view model and bit 32 a full invalidation. executeBindings takes and clears the bits under the
 * lock, then updates only the views whose source bit, 16 or 32 is set, so a change to one
 * observable leaves the other views alone.
 */
package app.databinding;

import app.main.res.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import app.group.action.GroupProfileMemberItem;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import role.GroupRole;
import profile.GroupExtraBindingAdapter;

public final class GroupProfileBinding2 extends GroupProfileBinding
{
    /**
     * Views without binding tags that still need slots: the toolbar goes to slot 18 and the member
     * row's right-hand image to slot 19, past the tagged slots 0 to 17.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 18);
        viewIds.put(R.id.kit_group_profile_member_item_right, 19);
    }
    
    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout qrCodeLayout;
    @NonNull
    public final LinearLayout memberLayout;
    @NonNull
    public final SwitchCompat topSwitch;
    @NonNull
    public final SwitchCompat muteSwitch;
    @NonNull
    public final TextView announcementView;
    @NonNull
    public final TextView announcementLayout;
    @NonNull
    public final TextView exitButton;
    @NonNull
    public final LinearLayout adminLayout;
    @NonNull
    public final LinearLayout inviteLayout;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView idView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView roleView;
    @NonNull
    public final TextView groupNameView;
    @NonNull
    public final TextView clearHistoryView;

    public GroupProfileBinding2(@NonNull View root, @Nullable DataBindingComponent DataBindingComponent) {

        // The parent holds the member list from slot 3 and the toolbar from slot 18, out of 20
        // slots.
        super(DataBindingComponent, root, (RecyclerView)GroupProfileBinding2.bindAtGroupProfileBinding(DataBindingComponent, root, 20)[3], (Toolbar)GroupProfileBinding2.bindAtGroupProfileBinding(DataBindingComponent, root, 20)[18]);
        Object[] varArray = GroupProfileBinding2.bindAtGroupProfileBinding(DataBindingComponent, root, 20);
        ImageView memberRightView = (ImageView)varArray[19];
        this.recyclerView.setTag(null);
        ((LinearLayout)varArray[0]).setTag(null); 
        // Tagged slots are 1 header, 2 group id, 4 admin row, 5 name, 6 role, 7 invite row, 8
        // group name, 9 clear history, 10 QR row, 11 member row, 12 and 13 announcement text and
        // row, 14 and 15 top and mute switches, 16 action and 17 exit.
        headerLayout = (RelativeLayout)varArray[1];
        this.headerLayout.setTag(null);
        qrCodeLayout = (LinearLayout)varArray[10];
        this.qrCodeLayout.setTag(null);
        memberLayout = (LinearLayout)varArray[11];
        this.memberLayout.setTag(null);
        announcementView = (TextView)varArray[12];
        this.announcementView.setTag(null);
        announcementLayout = (TextView)varArray[13];
        this.announcementLayout.setTag(null);
        topSwitch = (SwitchCompat)varArray[14];
        this.topSwitch.setTag(null);
        muteSwitch = (SwitchCompat)varArray[15];
        this.muteSwitch.setTag(null);
        actionView = (TextView)varArray[16];
        this.actionView.setTag(null);
        exitButton = (TextView)varArray[17];
        this.exitButton.setTag(null);
        idView = (TextView)varArray[2];
        this.idView.setTag(null);
        adminLayout = (LinearLayout)varArray[4];
        this.adminLayout.setTag(null);
        nameTextView = (TextView)varArray[5];
        this.nameTextView.setTag(null);
        roleView = (TextView)varArray[6];
        this.roleView.setTag(null);
        inviteLayout = (LinearLayout)varArray[7];
        this.inviteLayout.setTag(null);
        groupNameView = (TextView)varArray[8];
        this.groupNameView.setTag(null);
        clearHistoryView = (TextView)varArray[9];
        this.clearHistoryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long varLong;
        synchronized(this)
        {
            // Taking and clearing the bits in one locked step keeps a change that arrives mid-pass
            // as a new bit for the next pass.
            varLong = dirtyFlags;
            dirtyFlags = 0L;
        }

        GroupProfileViewModel varViewModel = viewModel;
        View.OnClickListener varOnRoleClick = null;
        View.OnClickListener varOnHeaderClick = null;
        ObservableArrayList varMembers = null;
        ObservableValue<GroupProfileMemberItem> varMemberItemBinding = null;
        CompoundButton.OnCheckedChangeListener varOnMuteCheckedChanged = null;
        View.OnClickListener varOnExitClick = null;
        View.OnClickListener varOnAnnouncementClick = null;
        View.OnClickListener varOnInviteClick = null;
        View.OnClickListener varOnNameClick = null;
        CompoundButton.OnCheckedChangeListener varOnTopCheckedChanged = null;
        ObservableField<GroupMemberExtra> varMemberExtraField = null;
        ObservableField<String> varGroupIdField = null;
        View.OnClickListener varOnMemberClick = null;
        boolean varHandlerIsMute = false;
        View.OnClickListener varOnClearHistoryClick = null;
        boolean varHandlerIsTop = false;
        String varAnnouncementNotNull = null;
        String varName = null;
        int varAnnouncementVisibility = 0;
        ObservableField<GroupExtra> varGroupExtraField = null;
        GroupMemberExtra varMemberExtra = null;
        String varGroupId = null;
        GroupExtra varHandler = null;
        View.OnClickListener varOnActionClick = null;
        View.OnClickListener varOnQrCodeClick = null;
        // Mask 63 covers all six bits; each block below tests its own subset.
        if ((varLong & 63) != 0L) {

            // Mask 48 is bits 16 and 32; the listeners come only from the view model, so data
            // changes do not re-read them.
            if (((varLong & 48) != 0L) && varViewModel != null) {

                varOnRoleClick = varViewModel.onRoleClick;
                varOnHeaderClick = varViewModel.onHeaderClick;
                varOnMuteCheckedChanged = varViewModel.onMuteCheckedChanged;
                varOnTopCheckedChanged = varViewModel.onTopCheckedChanged;
                varOnExitClick = varViewModel.onExitClick;
                varOnAnnouncementClick = varViewModel.onAnnouncementClick;
                varOnInviteClick = varViewModel.onInviteClick;
                varOnNameClick = varViewModel.onNameClick;
                varOnClearHistoryClick = varViewModel.onClearHistoryClick;
                varOnActionClick = varViewModel.onActionClick;
                varOnQrCodeClick = varViewModel.onQrCodeClick;
                varOnMemberClick = varViewModel.onMemberClick;
            }

            // Mask 49 adds bit 1, so the list is re-read when the members list reports a change;
            // registering slot 0 keeps that list observed, or drops it when null.
            if ((varLong & 49) != 0L) {

                if (varViewModel != null) {

                    varMemberItemBinding = varViewModel.memberItemBinding;
                    varMembers = varViewModel.members;
                }

                updateRegistration(0, varMembers);
            }

            if ((varLong & 50) != 0L) {

                if (varViewModel != null)
                    varGroupExtraField = varViewModel.groupExtra;

                // Slot 1 watches the group details; a change there sets bit 2 through
                // onGroupExtraChange.
                updateRegistration(1, varGroupExtraField);

                if (varGroupExtraField != null)
                    varHandler = varGroupExtraField.get();

                // With no details, the announcement and name stay null and both switch states stay
                // false.
                if (varHandler != null) {

                    varAnnouncementNotNull = varHandler.getAnnouncementNotNull();
                    varHandlerIsTop = varHandler.isTop();
                    varHandlerIsMute = varHandler.isMute();
                    varName = varHandler.getName();
                }

                // A null or empty announcement gives GONE, so with no group details the
                // announcement text is hidden.
                varAnnouncementVisibility = TextUtils.isEmpty(varAnnouncementNotNull) ? View.GONE : View.VISIBLE;
            }
            if ((varLong & 52) != 0L) {

                if (varViewModel != null)
                    varMemberExtraField = varViewModel.memberExtra;

                // Slot 2 watches the current member's record, which only decides the exit button
                // label.
                updateRegistration(2, varMemberExtraField);

                if (varMemberExtraField != null)
                    varMemberExtra = varMemberExtraField.get();

            }
            if ((varLong & 56) != 0L) {

                if (varViewModel != null)
                    varGroupIdField = varViewModel.groupIdText;

                // Slot 3 watches the group id text; a change there sets bit 8 through
                // onStringChange.
                updateRegistration(3, varGroupIdField);

                if (varGroupIdField != null)
                    varGroupId = varGroupIdField.get();

            }
        }
        // Passes both the row binding and the list, so a members change and a new view model
        // rebind the list the same way.
        if ((varLong & 49) != 0L)
            RecyclerBindingAdapter.bindMembers(recyclerView, varMemberItemBinding, varMembers);

        if ((varLong & 48) != 0L) {

            headerLayout.setOnClickListener(varOnHeaderClick);
            qrCodeLayout.setOnClickListener(varOnQrCodeClick);
            memberLayout.setOnClickListener(varOnMemberClick);
            announcementLayout.setOnClickListener(varOnAnnouncementClick);

            // The null third argument means no two-way binding writes the switch state back.
            CompoundButtonBindingAdapter.setListeners(topSwitch, varOnTopCheckedChanged, null);
            CompoundButtonBindingAdapter.setListeners(muteSwitch, varOnMuteCheckedChanged, null);

            actionView.setOnClickListener(varOnActionClick);
            exitButton.setOnClickListener(varOnExitClick);
            nameTextView.setOnClickListener(varOnNameClick);
            roleView.setOnClickListener(varOnRoleClick);
            inviteLayout.setOnClickListener(varOnInviteClick);
            clearHistoryView.setOnClickListener(varOnClearHistoryClick);
        }
        // Runs on bits 2, 16 or 32. A null details value hides the QR row; otherwise a role number
        // smaller than Member's shows it, and for other roles the group's allow-show-QR flag
        // decides.
        if ((varLong & 50) != 0L) {

            // The QR code entry is shown to roles above a plain member, or when the group allows it
            if (varHandler == null)
                qrCodeLayout.setVisibility(View.GONE);
            else if (varHandler.getRole() < GroupRole.Member.getRole())
                qrCodeLayout.setVisibility(View.VISIBLE);
            else if (varHandler.isAllowShowQRCode())
                qrCodeLayout.setVisibility(View.VISIBLE);
            else
                qrCodeLayout.setVisibility(View.GONE);

            TextViewBindingAdapter.setText(this.announcementView, varAnnouncementNotNull);
            this.announcementView.setVisibility(varAnnouncementVisibility);

            // bindRoleLimit is applied here to the announcement row and below to the admin row,
            // each time with the details value, which may be null.
            GroupExtraBindingAdapter.bindRoleLimit(announcementLayout, varHandler);

            // The adapter calls setChecked only when the state differs. Because the checked-change
            // listeners may already have been attached in this same pass, a state change made here
            // also reaches them.
            CompoundButtonBindingAdapter.setChecked(topSwitch, varHandlerIsTop);
            CompoundButtonBindingAdapter.setChecked(muteSwitch, varHandlerIsMute);

            GroupExtraBindingAdapter.bindRoleLimit(adminLayout, varHandler);

            TextViewBindingAdapter.setText(groupNameView, varName);
        }
        if ((varLong & 52) != 0L) {

            // Only the owner role gets the second label; any other role, or a missing member
            // record, gets the first.
            if (varMemberExtra == null)
                exitButton.setText("退出群聊");

            else if (varMemberExtra.getGroupRole() == GroupRole.Owner.getRole())
                exitButton.setText("解散群聊");

            else
                exitButton.setText("退出群聊");
        }
        if ((varLong & 56) != 0L) {

            TextViewBindingAdapter.setText(idView, varGroupId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone triggers every block, since each mask includes it.
            dirtyFlags = 32L;
        }
        requestRebind();
    }
    
    /**
     * Handles slot 3, the group id text: only notification id 0 sets bit 8.
     */
    public final boolean onStringChange(int varModuleField) {
        
        switch (varModuleField) {
            case 0: {
                
                synchronized(this) {
                    
                    dirtyFlags = dirtyFlags | 8L ;
                }
                
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * The slot index chooses the handler: 0 is the members list, 1 the group details, 2 the member
     * record and 3 the group id. Only the list case breaks out of the switch; the others return
     * their handler's result.
     */
    @Override
    public final boolean onFieldChange(int index, Object object, int i1) {
        boolean shouldContinue = false;
        
        switch (index) {
            case 0: {
                
                ObservableList object1 = ((ObservableList) object);
                
                if (i1 == 0) {
                    
                    synchronized(this) {
                        
                        dirtyFlags = dirtyFlags | 1L ;
                    }
                    
                    shouldContinue = true;
                }
                break;
            }
            case 1: {
                
                ObservableField object1 = ((ObservableField) object);
                
                return onGroupExtraChange(i1);
            }
            case 2: {
                
                ObservableField object1 = ((ObservableField) object);
                
                return onMemberExtraChange(i1);
            }
            case 3: {
                
                ObservableField object1 = ((ObservableField) object);
                
                return onStringChange(i1);
            }
        }
        
        return shouldContinue;
    }
    
    /**
     * Slot 1 handler: id 0 sets bit 2, so the group details block runs again.
     */
    public final boolean onGroupExtraChange(int varModuleField) {
        
        switch (varModuleField) {
            case 0: {
                
                synchronized(this) {
                    
                    dirtyFlags = dirtyFlags | 2L ;
                }
                
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public final boolean setVariable(int varIndex, @Nullable Object varObject) {
        boolean shouldContinue = false;
        
        // Variable id 53 carries the view model; setting it marks bit 16, which re-reads the
        // listeners and re-registers all four observables.
        if (53 == varIndex) {
            
            viewModel = ((GroupProfileViewModel) varObject);
            
            synchronized(this) {
                
                dirtyFlags = dirtyFlags | 16L ;
            }
            
            notifyPropertyChanged(53);
            
            super.requestRebind();
            shouldContinue = true;
        }
        
        return shouldContinue;
    }
    
    /**
     * Slot 2 handler: id 0 sets bit 4, which reruns only the exit label block.
     */
    public final boolean onMemberExtraChange(int varModuleField) {
        
        switch (varModuleField) {
            case 0: {
                
                synchronized(this) {
                    
                    dirtyFlags = dirtyFlags | 4L ;
                }
                
                return true;
            }
        }
        
        return false;
    }
    
    private static Object[] bindAtGroupProfileBinding(DataBindingComponent DataBindingComponent, View root, int numBindings) {

        // The viewIds table places the untagged toolbar and member image into slots 18 and 19.
        return ViewDataBinding.mapBindings(DataBindingComponent, root, numBindings, null, viewIds);
    }
}
