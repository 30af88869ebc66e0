/*
 * Abstract binding base holding a title TextView, a RecyclerView and a Toolbar handed in by a
 * subclass, plus a bindable view-model field. The 1 passed to ViewDataBinding reserves one
 * observable field slot for the subclass's bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.UserFriendGroupSelectViewModel;

public abstract class UserFriendGroupSelectBinding extends ViewDataBinding {


    public UserFriendGroupSelectBinding(Object _bindingComponent, View _root, TextView titleText, RecyclerView groupList, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.groupList = groupList;
        this.toolbar = toolbar;
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView groupList;
    @NonNull
    public final Toolbar toolbar;


    @Bindable
    public UserFriendGroupSelectViewModel mViewModel;
}
