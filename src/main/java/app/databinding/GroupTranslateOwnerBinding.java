/*
 * Abstract data binding for an owner-transfer screen, holding a member RecyclerView, a search
 * EditText, a toolbar and a bindable GroupTranslateOwnerViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupTranslateOwnerViewModel;

public abstract class GroupTranslateOwnerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public GroupTranslateOwnerViewModel viewModel;

    /**
     * Parameters arrive as search input, toolbar, then member list, unlike the field order, so
     * callers must follow this signature.
     */
    public GroupTranslateOwnerBinding(View _root, EditText searchInput, Toolbar toolbar, RecyclerView memberList, Object _bindingComponent) {
        // Passes 1 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 1);

        this.memberList = memberList;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
}
