/*
 * Feeds a fixed list of prebuilt fragments and titles to a ViewPager by position. The adapter only
 * hands out the instances it was given, and titles are optional and may be shorter than the
 * fragment list.
 */
package quaralix.esaisj.basic_core.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：第 i 页为 fragments[i]，标题为 titles[i]。
 * 只有当前页进入 resumed，其余页停在 started，配合 BaseFragment 的可见性回调
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public SearchPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so a null list, which counts as 0, is
        // never indexed here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or too few titles give null for that page instead of an exception.
        if (titles == null || position < 0 || position >= titles.length) {
            return null;
        }
        return titles[position];
    }
}
