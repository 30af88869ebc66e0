/*
 * Click handler for one row of the member action list: on click it reads the adapter's listener
 * and passes that row's action to it.
 */
package com.lanbevan.group.widget;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final GroupMemberBottomPop.ActionAdapter adapter;
    public final GroupMemberBottomPop.MemberAction memberAction;

    public ActionClickListener(GroupMemberBottomPop.ActionAdapter adapter, GroupMemberBottomPop.MemberAction memberAction) {
        this.adapter = adapter;
        this.memberAction = memberAction;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after binding still gets clicks; if none
        // is set, the click does nothing.
        GroupMemberBottomPop.ActionAdapter.OnActionClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onActionClick(memberAction);
        }
    }
}
