/*
 * Click handler for one bottom-sheet row. It passes the row's fixed action to the adapter's
 * listener, which the sheet wraps to notify its caller and then dismiss.
 */
package com.lanbevan.user.view;

import android.view.View;

public final class GroupActionClickListener implements View.OnClickListener {
    public final FriendGroupBottomPop.GroupAdapter adapter;
    public final FriendGroupBottomPop.GroupAction action;

    public GroupActionClickListener(FriendGroupBottomPop.GroupAdapter adapter,
                             FriendGroupBottomPop.GroupAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onGroupActionSelected(this.action);
    }
}
