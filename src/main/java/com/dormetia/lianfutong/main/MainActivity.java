/*
 * Hosts three tabs (FeatureFragment, PerformanceFragment, SettingFragment) in a view pager.
 * onCreate builds a fixed fragment array and a matching list of tab views, and a page-change
 * listener cross-fades the tab icons while the user swipes. Tab taps arrive in onClick, which
 * reads the target page from the tapped view's tag. hasPerformanceAccess gates the performance tab
 * in two places: it clears pager scrolling at startup and it refuses taps on that tab.
 */
package com.dormetia.lianfutong.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.performance.PerformanceFragment;
import com.dormetia.lianfutong.main.feature.FeatureFragment;
import com.dormetia.lianfutong.main.setting.SettingFragment;
import com.dormetia.lianfutong.model.Authority;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.weight.ControlScrollViewPager;
import com.dormetia.lianfutong.utils.weight.GradualChangeIconWithTextView;
import com.dormetia.lianfutong.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseActivity{
    @BindView(R.id.viewPager)
    ControlScrollViewPager mViewPager;
    @BindView(R.id.id_home_page)
    GradualChangeIconWithTextView mHomePage;
    @BindView(R.id.id_performance)
    GradualChangeIconWithTextView mPerformance;
    @BindView(R.id.id_mine)
    GradualChangeIconWithTextView mMine;

    /**
     * Its length sets both the adapter's page count and the size of the fragment array.
     */
    @BindArray(R.array.bottom_navigation_bar)
    String[] mTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.main_color_enable), 1.0F);
        // Slot order must match iconViews order (0 with mHomePage, 1 with mPerformance, 2 with
        // mMine), because onPageScrolled fades iconViews by page position.
        final Fragment[] fragments = new Fragment[mTitles.length];
        final List<GradualChangeIconWithTextView> iconViews;
        iconViews = new ArrayList<>();
        iconViews.add(mHomePage);
        iconViews.add(mPerformance);
        iconViews.add(mMine);
        fragments[0] = FeatureFragment.newInstance3();
        fragments[1] = PerformanceFragment.newInstance();
        fragments[2] = SettingFragment.newInstance();
        // The adapter hands back the prebuilt fragments instead of creating a new one for each
        // position.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        };

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
                // fade the current tab icon out and the next one in while swiping
                if(offset >= 0 && position < iconViews.size() - 1) {
                    // The position bound skips the last page, which has no right neighbour. For
                    // example, position 0 with offset 0.3 gives the home icon alpha 0.7 and the
                    // performance icon alpha 0.3.
                    GradualChangeIconWithTextView left = iconViews.get(position);
                    GradualChangeIconWithTextView right = iconViews.get(position + 1);
                    left.setViewAlpha(1 - offset);
                    right.setViewAlpha(offset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        mViewPager.setAdapter(mAdapter);
        // Without performance access the pager's scroll flag is cleared, and taps on the
        // performance tab are refused separately in onClick.
        if (!hasPerformanceAccess()) {
            mViewPager.setScroll(false);
        }
    }

    /**
     * Shared tap handler for the three tabs. The access check runs before any page change, so a
     * refused tap leaves the current page as it is.
     */
    @OnClick({R.id.id_home_page,R.id.id_performance,R.id.id_mine})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before any early return.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.id_performance) {
            if (!hasPerformanceAccess()) {
                ToastUtils.showShort(this, R.string.no_authority);
                return;
            }
        }

        try {
            // The tab's view tag holds the page index as text. A missing or non-numeric tag throws
            // NumberFormatException, which is caught and printed, so the tap changes nothing.
            int page = Integer.parseInt(String.valueOf(v.getTag()));
            mViewPager.setCurrentItem(page, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Admins (key_admin true) always pass. Other users pass only if the stored sp_authority set
     * exists and contains the PERFORMANCE authority name; a null set means no access.
     */
    private boolean hasPerformanceAccess() {
        if (!PrefsUtils.getBoolean(this, "key_admin")) {
            Set<String> authoritySet = PrefsUtils.getStringSet(this, "sp_authority");
            if (authoritySet == null || !authoritySet.contains(Authority.PERFORMANCE.getName())) {
                return false;
            }
        }
        return true;
    }
}
