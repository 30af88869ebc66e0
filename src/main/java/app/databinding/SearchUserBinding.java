/*
 * Abstract base for a search screen binding. It holds the search input, the hint text view and the
 * toolbar as final fields, plus a bindable SearchUserViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.SearchUserViewModel;

public abstract class SearchUserBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText mSearchInput;
    @NonNull
    public final TextView mSearchHint;
    @NonNull
    public final Toolbar mToolbar;
    @Bindable
    public SearchUserViewModel mViewModel;

    public SearchUserBinding(Object _bindingComponent, View _root
            , AppCompatEditText searchInput
            , TextView searchHint
            , Toolbar toolbar
    ) {
        // The 1 is the number of observable slots the base class reserves for subclasses'
        // updateRegistration calls.
        super(_bindingComponent, _root, 1);
        this.mSearchInput = searchInput;
        this.mSearchHint = searchHint;
        this.mToolbar = toolbar;
    }
}
