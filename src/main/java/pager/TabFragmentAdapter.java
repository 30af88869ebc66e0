/*
 * Serves a fixed list of fragments as ViewPager pages, one page per list entry, with the position
 * indexing the list directly.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments (the tabs of the contacts screen).
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the page on screen is resumed; the others stop at STARTED, so their onResume runs
        // when they become the current page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
