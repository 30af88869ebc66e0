/*
 * Holds two icon views and a WindNoScrollViewPager for a layout with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selmetix.kit.ui.widget.WindNoScrollViewPager;

public abstract class NoScrollPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final WindNoScrollViewPager pager;

    public NoScrollPagerBinding(Object _bindingComponent, View _root,
                                   ImageView leftIcon,
                                   ImageView rightIcon,
                                   WindNoScrollViewPager pager) {
        // Passing 0 reserves no observable local field slots, matching the absence of any bindable
        // variable.
        super(_bindingComponent, _root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.pager = pager;
    }
}
