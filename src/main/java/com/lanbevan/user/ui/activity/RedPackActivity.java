/*
 * Hosts a two-tab screen: a MagicIndicator tab strip above a ViewPager2 whose pages are fragments
 * looked up by ARouter path and given the group id. TITLES and PATHS are parallel arrays indexed
 * by tab position, and both the strip and the pager take their page count from TITLES. initData
 * registers this activity as the view model's callback, reads the group id, builds the strip and
 * the pager, and links them with a page-change callback.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.MainTabBinding2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.user.vm.RedPackViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Group red packet ("groupId" extra): normal and lucky tabs, each a form paid with the pay password.
 */
@Route(path = "/user/pay/red/pack")
public class RedPackActivity extends BaseActivity implements RedPackViewModel.RedPackCallback {

    /** Unused marker read by listeners. */
    public static final int DEFAULT_VALUE = 0;
    /**
     * TITLES and PATHS must keep the same length and order. The title at index i labels the page
     * built from PATHS[i], and PATHS is never bounds-checked against TITLES.
     */
    public static final String[] TITLES = {"普通红包", "拼手气红包"};
    public static final String[] PATHS = {"/user/red/pack/normal", "/user/red/pack/lucky"};

    /**
     * Set in initData and captured each time a page fragment is created; it is 0 when the intent
     * carries no groupId.
     */
    public long groupId;

    /** The tab strip's titles; a tap switches the pager. */
    public static final class TabAdapter extends CommonNavigatorAdapter {
        /**
         * Holds the owning activity; getTitleView passes this adapter itself, with the tab index,
         * to each title's click listener.
         */
        public final RedPackActivity activity;

        public TabAdapter(RedPackActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // A fresh title view is built per index, with opaque ARGB colours: one for unselected
            // titles and white for the selected one.
            SimplePagerTitleView title = new SimplePagerTitleView(context);
            title.setText(TITLES[index]);
            title.setNormalColor(0xFFFFE0B2);
            title.setSelectedColor(0xFFFFFFFF);
            title.setOnClickListener(new RedPackTabClickListener(this, index));
            return title;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // MODE_WRAP_CONTENT sizes the underline to the title's content rather than the whole
            // tab cell.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(0xFFFFFFFF);
            return indicator;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_activity_redpack;
    }

    @Override
    public final int getVariableId() {
        return 80;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RedPackViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((MainTabBinding2) binding).toolbar, true);
    }

    @Override
    public void initData() {
        ((RedPackViewModel) viewModel).callback = this;
        // Read before the pager adapter is set, so every page fragment gets the real id; a missing
        // extra yields 0.
        groupId = getIntent().getLongExtra("groupId", 0L);
        MainTabBinding2 b = (MainTabBinding2) binding;
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabAdapter(this));
        b.indicator.setNavigator(navigator);
        // FragmentStateAdapter calls createFragment for a position only when that page is needed,
        // so fragments are built lazily.
        b.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // withLong puts groupId into the routed fragment's arguments; navigation() returns
                // an Object, hence the cast. For example, position 1 builds the fragment at
                // "/user/red/pack/lucky".
                return (Fragment) ARouter.getInstance().build(PATHS[position]).withLong("groupId", groupId).navigation();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        // Reuses UserBillActivity's callback to forward ViewPager2 scroll and selection events to
        // the tab strip, so swiping moves the underline and the highlighted title.
        b.pager.registerOnPageChangeCallback(new UserBillActivity.IndicatorPageCallback(b.indicator));
    }
}
