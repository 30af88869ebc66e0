package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SharedAppViewModel;

/**
 * Abstract base for the shared app screen; the concrete subclass assigns the view fields and does
 * the binding work.
 */
public abstract class SharedAppBinding extends ViewDataBinding {

    @Bindable
    public SharedAppViewModel viewModel;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public SharedAppBinding(Object _bindingComponent, View _root, TextView titleView, ImageView backImage, TextView subtitleView, TextView actionText, ImageView avatarImage, FrameLayout contentFrame, ImageView leftIcon, ImageView rightIcon, ImageView closeIcon, ImageView moreIcon, Toolbar toolbar) {
        // The 4 passed to ViewDataBinding is the number of observable fields the subclass may
        // register for change tracking.
        super(_bindingComponent, _root, 4);

        // Parameters arrive in a different order than the fields are declared, so match each
        // assignment by name, not by position.
        this.titleView = titleView;
        this.backImage = backImage;
        this.subtitleView = subtitleView;
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.contentFrame = contentFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.toolbar = toolbar;
    }
}
