package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the home screen: one page per bottom tab, in the order the tabs were added.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled by the owner before the pager is attached. Page i is the i-th fragment added, and the
     * count follows the list size.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        // With this behaviour only the shown page reaches RESUMED. The other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
