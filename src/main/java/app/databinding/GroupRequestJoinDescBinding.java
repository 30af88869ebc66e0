/*
 * Base binding that holds a toolbar and a bindable GroupRequestJoinDescViewModel in mViewModel;
 * the super call reserves one observable listener slot for subclasses to register against.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.group.vm.GroupRequestJoinDescViewModel;

public abstract class GroupRequestJoinDescBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public GroupRequestJoinDescViewModel mViewModel;

    public GroupRequestJoinDescBinding(Object obj, View view, Toolbar toolbar) {
        super(obj, view, 1);
        this.toolbar = toolbar;
    }
}
