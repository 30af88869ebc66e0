/*
 * Holds the RecyclerView and toolbar of a new-friend screen and a bindable NewFriendViewModel;
 * subclasses locate the views and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.NewFriendViewModel;

public abstract class NewFriendBinding extends ViewDataBinding {

        // views
        @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
        @Bindable
      public NewFriendViewModel mViewModel;

        /**
         * The toolbar comes before the recycler view and the binding component comes last, unlike
         * the field order.
         */
        public NewFriendBinding(View _root
        ,androidx.appcompat.widget.Toolbar toolbar
        ,androidx.recyclerview.widget.RecyclerView recyclerView
        ,Object _bindingComponent
        ) {
            // One observable slot, local field id 0.
            super(_bindingComponent, _root, 1);
                this.recyclerView = recyclerView;
                this.toolbar = toolbar;
          }
}
