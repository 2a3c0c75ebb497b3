/*
 * Hosts SettingFragment in the window's content area and tints the status bar with the disabled
 * main colour.
 */
package com.dormetia.lianfutong.main.setting;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;

public class SettingActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.main_color_disable),1.0f);
        // After a recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none is found, which keeps duplicates from stacking.
        SettingFragment settingFragment = (SettingFragment)getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (settingFragment == null){
            settingFragment = SettingFragment.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), settingFragment, android.R.id.content);
        }
    }
}
