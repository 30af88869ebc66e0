/*
 * Forwards expandable-list child clicks to the childClickListener of the GroupListViewModel,
 * reached by casting the handler to GroupListBinding2.
 */
package ui.listener;

import app.databinding.GroupListBinding2;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanbevan.group.vm.GroupListViewModel;

public final class ChildClickAdapter implements ExpandableListView.OnChildClickListener {

    public interface ChildClickHandler {
    }

    public final ChildClickHandler handler;

    public ChildClickAdapter(ChildClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The handler must be a GroupListBinding2; any other implementation throws
        // ClassCastException here.
        GroupListViewModel viewModel = ((GroupListBinding2) handler).viewModel;

        if (viewModel != null) {
            ExpandableListView.OnChildClickListener childClickListener = viewModel.childClickListener;
            if (childClickListener != null) {
                childClickListener.onChildClick(parent, v, groupPosition, childPosition, id);
            }
        }

        // Always reports the click as not handled, whatever the view-model listener did.
        return false;
    }
}
