/*
 * Shows the merchant-edit success screen, whose exits all lead back to FeatureActivity.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.main.feature.FeatureActivity;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.ClickFilter;

public class MerchantEditSucActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_edit_suc;
    }

    @OnClick({R.id.activity_merchant_edit_suc_back, R.id.activity_merchant_edit_suc_finish})
    public void clickListener(View v){
        // Taps that ClickFilter reports as repeats are ignored.
        if(ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)){
            return;
        }
        switch (v.getId()){
            // Both buttons do the same thing: finish every activity in ActivityStack, start
            // FeatureActivity, then finish this one.
            case R.id.activity_merchant_edit_suc_finish:
            case R.id.activity_merchant_edit_suc_back:
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(this, FeatureActivity.class));
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            ActivityStack.getInstance().finishAll();
            startActivity(new Intent(this, FeatureActivity.class));
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
