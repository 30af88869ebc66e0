/*
 * Shows the view model's group sections in an ExpandableListView. initView wraps model.groups in
 * GroupAdapter, expands the sections, registers itself as the view model's callback and refreshes.
 * GroupAdapter turns each GroupSection into a header row showing its title. Each GroupExtra in a
 * section becomes a child row showing its name. Both row kinds are built from the platform's plain
 * text rows.
 */
package com.lanbevan.group;

import com.lanbevan.kit.R;

import app.databinding.GroupListBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupListViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

import java.util.List;

import section.GroupSection;

/**
 * Contacts tab listing my groups in three sections (created, managed, joined); a tap on a group
 * opens its chat.
 */
@Route(path = "/group/list")
public class GroupListFragment extends WindFragment implements GroupListViewModel.Callback {
    /**
     * Created in initView, so it is null before the view is set up.
     */
    public GroupAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_group_fragment_list;
    }

    @Override
    public final int getVariableId() {
        return 126;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupListViewModel.class);
    }

    @Override
    public final void initView() {
        GroupListViewModel model = (GroupListViewModel) viewModel;
        // The adapter reads model.groups itself, not a copy, so changes the view model makes to
        // that list show after notifyDataSetChanged. The expand loop below only reaches the
        // sections present at this moment.
        adapter = new GroupAdapter(model.groups);
        ((GroupListBinding) binding).listView.setAdapter(adapter);
        // All three sections start open.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            ((GroupListBinding) binding).listView.expandGroup(i);
        }
        // Registers this fragment as the view model's callback once the adapter exists, then
        // redraws the list once.
        model.callback = this;
        adapter.notifyDataSetChanged();
    }

    /**
     * Sections as list groups, their groups as children; rows show the section title and the
     * group name.
     */
    public static final class GroupAdapter extends BaseExpandableListAdapter {
        /**
         * A raw list that must hold GroupSection entries whose items are GroupExtra. Every getter
         * casts to these types, so any other element throws ClassCastException.
         */
        public final List sections;

        public GroupAdapter(List sections) {
            this.sections = sections;
        }

        @Override
        public int getGroupCount() {
            return sections.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return ((GroupSection) sections.get(groupPosition)).items.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return sections.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return ((GroupSection) sections.get(groupPosition)).items.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Section ids are simply positions.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids are the groups' getGid values.
            return ((GroupExtra) getChild(groupPosition, childPosition)).getGid();
        }

        @Override
        public boolean hasStableIds() {
            // The ids are not declared stable, so the list does not rely on them across data
            // changes.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView view = row(convertView, parent, android.R.layout.simple_expandable_list_item_1);
            view.setText(((GroupSection) sections.get(groupPosition)).title);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView view = row(convertView, parent, android.R.layout.simple_list_item_1);
            view.setText(((GroupExtra) getChild(groupPosition, childPosition)).getName());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Reuses a recycled row when it is a TextView, and otherwise inflates the given platform
         * layout. In both platform layouts used here the root is the text1 TextView itself, and
         * findViewById also matches the view it is called on.
         */
        private static TextView row(View convertView, ViewGroup parent, int layout) {
            if (convertView instanceof TextView) {
                return (TextView) convertView;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
