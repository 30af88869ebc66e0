/*
 * Bottom popup that lists the member actions the caller passes in and reports which one the user
 * picks. onCreate sets up a RecyclerView with an ActionAdapter, which shows one text label per
 * action. A tap on a row goes through ActionClickListener to the adapter's itemClickListener. That
 * listener closes the popup and then hands the action to the listener given to the constructor.
 * The cancel text only closes the popup.
 */
package com.lanbevan.group.widget;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import group.GroupMemberActionListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.ui.GroupMemberListActivity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberBottomPop extends BottomPopupView {

    public final List<MemberAction> actions;
    public final ActionAdapter.OnActionClickListener listener;

    public RecyclerView recyclerView;

    /**
     * The caller decides which actions appear and in what order; the list is kept as given, not
     * copied here.
     */
    public GroupMemberBottomPop(GroupMemberListActivity activity, ArrayList<MemberAction> actions, GroupMemberActionListener actionListener) {
        super(activity);
        this.actions = actions;
        this.listener = actionListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.kit_pop_bottom_group_member_setting_menu;
    }

    @Override
    public int getMaxHeight() {
        // The popup is capped at 80% of the screen height, so on a 2000-pixel-tall display the
        // limit is 1600 pixels.
        return (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8f);
    }

    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.kit_pop_bottom_group_member_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ActionAdapter adapter = new ActionAdapter(actions);
        recyclerView.setAdapter(adapter);
        // The popup is dismissed before the outer listener runs, so the listener's work starts
        // with the sheet already closing.
        adapter.itemClickListener = action -> {
            dismiss();
            listener.onActionClick(action);
        };

        TextView cancel = findViewById(R.id.kit_pop_bottom_group_member_cancel);
        // Cancel only dismisses, and the outer listener is never called.
        cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
    }

    /**
     * The order of these constants does not affect the display; row order comes only from the list
     * handed to the adapter.
     */
    public enum MemberAction {

        SetAdmin,
        CancelAdmin,
        ForbidSpeck,
        CancelForbidSpeck,
        Kick,

    }

    /**
     * The adapter only ever creates ActionViewHolder rows and keeps the click callback in a public
     * field that the popup fills in after construction.
     */
    public static final class ActionAdapter extends RecyclerView.Adapter {
        public final List<MemberAction> items;

        public OnActionClickListener itemClickListener;

        public ActionAdapter(List<MemberAction> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View constraintLayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_group_member_bottom_list, parent, false);
            return new ActionViewHolder(constraintLayout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast is sound because onCreateViewHolder only returns ActionViewHolder.
            ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            MemberAction action = items.get(position);
            // Each of the five actions sets its own fixed label, so a recycled row always has its
            // old text overwritten.
            if (action == MemberAction.SetAdmin) {
                actionViewHolder.textView.setText("设置管理员");
            } else if (action == MemberAction.CancelAdmin) {
                actionViewHolder.textView.setText("取消管理员");
            } else if (action == MemberAction.ForbidSpeck) {
                actionViewHolder.textView.setText("禁言用户");

            } else if (action == MemberAction.CancelForbidSpeck) {
                actionViewHolder.textView.setText("取消禁言");

            } else if (action == MemberAction.Kick) {
                actionViewHolder.textView.setText("移除群聊");

            }

            // A new listener is set on every bind, so a recycled row fires the action it now
            // shows, not the one it showed before.
            actionViewHolder.textView.setOnClickListener(new ActionClickListener(this, action));
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return items != null ? items.size() : 0;
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder {

            public final TextView textView;

            public ActionViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.adapter_item_group_member_bottom_list_item_text);
            }
        }

        public interface OnActionClickListener {

            void onActionClick(MemberAction action);

        }
    }
}
