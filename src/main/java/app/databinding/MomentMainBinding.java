/*
 * Abstract holder for the moment screen. It keeps final references to the app bar, toolbar, list,
 * comment input, send button, two images, input row, refresh layout and header, plus the bindable
 * MomentMainViewModel, for a concrete subclass to fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanbevan.moment.vm.MomentMainViewModel;

public abstract class MomentMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatEditText commentInput;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView postImage;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @Bindable
    public MomentMainViewModel viewModel;

    public MomentMainBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, Toolbar toolbar, RecyclerView recyclerView, AppCompatEditText commentInput, Button sendButton, ImageView avatarImage, ImageView postImage, LinearLayout inputLayout, SwipeRefreshLayout refreshLayout, ConstraintLayout headerLayout) {
        // The 5 passed to ViewDataBinding is the number of local observable slots reserved for
        // updateRegistration. A subclass can therefore use slots 0 to 4.
        super(_bindingComponent, _root, 5);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.commentInput = commentInput;
        this.sendButton = sendButton;
        this.avatarImage = avatarImage;
        this.postImage = postImage;
        this.inputLayout = inputLayout;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
    }
}
