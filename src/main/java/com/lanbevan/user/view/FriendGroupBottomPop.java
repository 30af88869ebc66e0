/*
 * Bottom sheet that lists friend-group actions, one row per entry in the list it is given, with a
 * cancel button. Each row's click handler passes its action to the adapter's listener. That
 * listener is a wrapper built in onCreate, which forwards the action to the caller's listener and
 * then dismisses the sheet.
 */
package com.lanbevan.user.view;

import app.shared.resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.FriendGroupOptionListener;

import com.selmetix.kit.ui.popup.BaseBottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class FriendGroupBottomPop extends BaseBottomPopupView {



    /**
     * The rows are shown in list order, and duplicates give duplicate rows. A null list gives zero
     * rows.
     */
    public final List<GroupAction> groups;
    /**
     * The caller's FriendGroupOptionListener is stored as a GroupAdapter.OnGroupActionListener, so
     * it has to be usable as that type.
     */
    public final GroupAdapter.OnGroupActionListener actionListener;
    public RecyclerView recyclerView;

    public FriendGroupBottomPop(FragmentActivity context, ArrayList group, FriendGroupOptionListener actionListener) {
        super(context);
        this.groups=group;
        this.actionListener = actionListener;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.kit_pop_bottom_friend_group_setting_menu;
    }

    public enum GroupAction {
        CreateGroup, ChangeName, DeleteGroup,
    }


    @Override
    public final void onCreate() {
        recyclerView = findViewById(R.id.kit_pop_bottom_friend_group_bottom_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row selection first notifies the caller and then closes the sheet, so the caller
        // sees the action before dismissal.
        recyclerView.setAdapter(new GroupAdapter(this.groups, new GroupAdapter.OnGroupActionListener() {
            @Override
            public void onGroupActionSelected(GroupAction action) {
                actionListener.onGroupActionSelected(action);
                dismiss();
            }
        }));

        // Cancel only dismisses the sheet and never calls the action listener.
        findViewById(R.id.kit_pop_bottom_friend_group_bottom_cancel).setOnClickListener(v -> dismiss());
    }

    public static final class GroupAdapter extends RecyclerView.Adapter {
        public final List<GroupAction> groups;

        public final OnGroupActionListener listener;

        public GroupAdapter(List<GroupAction> groups, OnGroupActionListener listener) {
            super();
            this.groups = groups;
            this.listener = listener;
        }

        public final class GroupViewHolder extends RecyclerView.ViewHolder {
            public final TextView textView;

            public GroupViewHolder(View view) {
                super(view);
                this.textView = (TextView) view.findViewById(R.id.adapter_item_friend_group_bottom_list_item_text);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            return new GroupViewHolder(from.inflate(R.layout.adapter_item_friend_group_bottom_list, viewGroup,
                    false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GroupViewHolder holder = (GroupViewHolder) viewHolder;

           GroupAction action = groups.get(i);

            // ChangeName shows the rename label and CreateGroup shows the add label; any other
            // value, DeleteGroup or null, shows the delete label.
            if (action != GroupAction.ChangeName) {
                if (action == GroupAction.CreateGroup) {
                    holder.textView.setText("添加分组");
                } else {
                    holder.textView.setText("删除分组");
                }
            } else {
                holder.textView.setText("修改分组");
            }

            // Only the text view is clickable, so taps outside it elsewhere in the row trigger
            // nothing.
            holder.textView.setOnClickListener(new GroupActionClickListener(this, action));
        }

        @Override
        public final int getItemCount() {
            return (groups != null) ? groups.size() : 0;
        }

        public interface OnGroupActionListener {
            void onGroupActionSelected(GroupAction action);
        }
    }
}
