/*
 * Holds the views of a tabbed screen, a ViewPager2 pager, a MagicIndicator and a toolbar, with no
 * bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MainTabBinding2 extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final Toolbar toolbar;

    public MainTabBinding2(Object _bindingComponent, View _root, ViewPager2 pager, MagicIndicator indicator, Toolbar toolbar) {
        // Zero observable slots, which fits the lack of any bindable variable here.
        super(_bindingComponent, _root, 0);
        this.pager = pager;
        this.indicator = indicator;
        this.toolbar = toolbar;
    }
}
