package callback;

import androidx.databinding.ObservableArrayList;

import app.group.action.GroupMemberItem;

/**
 * Receives the member list items a member-list view model builds, so a screen can show them
 * (for example in its own index or search) without holding the view model.
 */
public class ListCallback {
    /**
     * Null until something assigns it; the list is observable, so changes can be watched.
     */
    public ObservableArrayList<GroupMemberItem> memberItems;
}
