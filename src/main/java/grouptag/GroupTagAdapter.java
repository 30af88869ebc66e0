/*
 * Drives an ExpandableListView of tag groups, where each TagGroup is a header row and its items
 * are the child rows. Group rows show the group name and an arrow whose image follows the expanded
 * state. Child rows cast each item to GroupExtra and show its name and a circular avatar. Both row
 * kinds reuse recycled views through holder objects kept in the view tag. List positions serve as
 * the IDs.
 */
package grouptag;

import app.chat.kit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ImageBindings;
import tagmodel.TagGroup;

public final class GroupTagAdapter extends BaseExpandableListAdapter {
    /**
     * The list passed in is kept as is, not copied; after changing it, notifyDataSetChanged is
     * needed for the list to redraw.
     */
    public final List<TagGroup> groups;

    public GroupTagAdapter(ArrayList<TagGroup> groups) {
        this.groups = groups;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs repeat across groups; for example, the first child of every group has ID 0.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder;
        // A row is inflated and its holder created only when no recycled view is available.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_group_tag_parent, parent, false);
            holder = new ParentHolder();
            holder.titleView = convertView.findViewById(R.id.info);
            holder.arrow = convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }
        holder.titleView.setText(groups.get(groupPosition).name);
        // Expanded groups show arrow_2 and collapsed groups show arrow_1.
        if (isExpanded) {
            holder.arrow.setImageResource(R.mipmap.ic_kit_expand_parent_arrow_2);
        } else {
            holder.arrow.setImageResource(R.mipmap.ic_kit_expand_parent_arrow_1);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_group_tag_child, parent, false);
            holder = new ChildHolder();
            holder.infoView = convertView.findViewById(R.id.info);
            holder.avatar = convertView.findViewById(R.id.avatar);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Every item in a group must be a GroupExtra, or this cast throws.
        GroupExtra bean = (GroupExtra) groups.get(groupPosition).items.get(childPosition);
        holder.infoView.setText(bean.getName());
        // The avatar is reloaded only when the recycled ImageView's group_id tag holds a different
        // value, so rebinding the same member does not load the image again. String.valueOf turns
        // a null avatar into "null", so two null avatars count as equal.
        if (!String.valueOf(bean.getAvatar()).equals(holder.avatar.getTag(R.id.group_id))) {
            holder.avatar.setTag(R.id.group_id, String.valueOf(bean.getAvatar()));
            ImageBindings.loadCircleAvatar(holder.avatar, bean.getAvatar());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static final class ParentHolder {
        public ImageView arrow;

        public TextView titleView;
    }

    public static final class ChildHolder {
        public ImageView avatar;

        public TextView infoView;
    }
}
