/*
 * Declares the abstract binding for a layout with a RecyclerView and a Toolbar, holding both as
 * final fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
abstract public class RecyclerToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    public RecyclerToolbarBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        // Zero observable slots: this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
