/*
 * Binds one row of a group join-request list from a JoinRequestItem, which supplies an observable
 * group name, an observable FriendRequest, and accept and reject click listeners. The group name
 * fills timeText; the request's name, message and avatar fill nameText, messageText and the
 * circular avatar. The listeners go to actionButton and rejectButton. Group name and request are
 * observed as fields 0 and 1, each change sets its own dirty bit, and executeBindings updates only
 * the views tied to the set bits.
 */
package app.databinding;

import im.client.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.ImageBindings;
import app.chat.FriendRequest;
import com.selmetix.kit.ui.widget.WindSwipeMenuLayout;
import app.group.action.JoinRequestItem;

public final class GroupMemberRequestItemBinding extends AbstractGroupMemberRequestItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The content view has no binding expression and is reached by id in slot 7 of the eight
        // slots; slots 1 and 6 go to the base class as avatar and rejectButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_group_member_request_item_content, 7);
    }
    // views
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton actionButton;
    // variables
    public long dirtyFlags = -1;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    public GroupMemberRequestItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private GroupMemberRequestItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (TextView) bindings[6], component);
        this.rejectButton.setTag(null);
        this.avatar.setTag(null);
        ((WindSwipeMenuLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[5];
        this.actionButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full invalidation; the other bits are 0x1 group name, 0x2 request
                // and 0x4 a new item.
                this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            // The cast throws ClassCastException for any non-null value that is not a
            // JoinRequestItem.
            this.item = (JoinRequestItem) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(50);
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
                // Local field 0 is the groupName observable; only a whole-value change, field id
                // 0, counts.
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeItemRequest(fieldId);
        }
        return false;
    }

    /**
     * Called for notifications from the request observable at slot 1; it marks bit 0x2 so the 0xe
     * branch refreshes avatar, name and message.
     */
    public final boolean onChangeItemRequest(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> itemGroupName = null;
        ObservableField<FriendRequest> itemRequest = null;
        FriendRequest itemRequestGet = null;
        View.OnClickListener itemAcceptListener = null;
        JoinRequestItem item = this.item;
        View.OnClickListener itemRejectListener = null;
        String itemRequestGetAvatar = null;
        String itemRequestGetMessage = null;
        String itemRequestGetName = null;
        String itemGroupNameGet = null;

        // 0xd matches a group-name change, a new item or invalidation; a request change alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.groupName
                    itemGroupName = item.groupName;
                }
                this.updateRegistration(0, itemGroupName);


                if (itemGroupName != null) {
                    // read item.groupName.get()
                    itemGroupNameGet = itemGroupName.get();
                }
        }
        // The listeners are plain fields of the item, read again only when the item is replaced or
        // everything is invalidated (mask 0xc).
        if ((dirtyFlags & 0xcL) != 0) {
            if (item != null) {
                // read item.acceptListener
                itemAcceptListener = item.acceptListener;
                // read item.rejectListener
                itemRejectListener = item.rejectListener;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.request
                    itemRequest = item.request;
                }
                // Registration runs even when itemRequest is null, which drops observation of the
                // previous item's request.
                this.updateRegistration(1, itemRequest);


                if (itemRequest != null) {
                    // read item.request.get()
                    itemRequestGet = itemRequest.get();
                }


                // A null request leaves all three strings null, so the text views get null and the
                // avatar loader receives null.
                if (itemRequestGet != null) {
                    // read item.request.get().getName()
                    itemRequestGetName = itemRequestGet.getName();
                    // read item.request.get().getMessage()
                    itemRequestGetMessage = itemRequestGet.getMessage();
                    // read item.request.get().getAvatar()
                    itemRequestGetAvatar = itemRequestGet.getAvatar();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rejectButton.setOnClickListener(itemRejectListener);
            this.actionButton.setOnClickListener(itemAcceptListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The group name string is what timeText displays.
            TextViewBindingAdapter.setText(this.timeText, itemGroupNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a new request value sets only 0x2, so flags 0x2 pass this 0xe test but not
            // 0xd or 0xc, leaving timeText and the listeners untouched.
            ImageBindings.loadCircleAvatar(this.avatar, itemRequestGetAvatar);
            TextViewBindingAdapter.setText(this.nameText, itemRequestGetName);
            TextViewBindingAdapter.setText(this.messageText, itemRequestGetMessage);
        }
    }
}
