/*
 * Standalone screen that shows FeatureFragment full-screen in the content root, with its own
 * status bar colour.
 */
package com.dormetia.lianfutong.main.feature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;

public class FeatureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.main_color_disable), 1.0F);
        //防止重叠加载fragment
        FeatureFragment fragment2 = (FeatureFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        // After recreation the fragment manager restores the earlier FeatureFragment into
        // android.R.id.content, so a new one is added only on first creation.
        if (fragment2 == null) {
            fragment2 = FeatureFragment.newInstance3();
            FragmentUtils.addFragment(getSupportFragmentManager(),fragment2,android.R.id.content);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
