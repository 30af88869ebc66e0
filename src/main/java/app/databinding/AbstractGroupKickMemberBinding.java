/*
 * Abstract binding for a group kick-member screen, holding the list, search box and toolbar views
 * and a bindable GroupKickUserViewModel that a concrete subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupKickUserViewModel;

public abstract class AbstractGroupKickMemberBinding extends ViewDataBinding{
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public GroupKickUserViewModel viewModel;

    public AbstractGroupKickMemberBinding(View view, EditText editText, Toolbar toolbar, RecyclerView recyclerView, Object obj) {
        // The third argument is the local field count, so up to two observables can be registered
        // for change tracking; the view references are stored as given.
        super(obj, view, 2);
        this.recyclerView = recyclerView;
        this.searchInput = editText;
        this.toolbar = toolbar;
    }
}
