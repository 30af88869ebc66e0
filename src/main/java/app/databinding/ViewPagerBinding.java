/*
 * Abstract binding holder for a layout whose only bound view is a ViewPager; it has no variables
 * and reserves no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    public ViewPagerBinding(Object bindingComponent, View root, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
    }

}
