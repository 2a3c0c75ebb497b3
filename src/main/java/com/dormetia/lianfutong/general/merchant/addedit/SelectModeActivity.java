/*
 * Lets the user choose chain or single mode, then opens the merchant-add screen with that choice
 * as the key_mode extra. The target activity depends on the product id stored in preferences: the
 * XU_CHANG and XIN_YANG products open the bank package's MerchantAddActivity, and the GENERAL ones
 * open this package's MerchantAddActivity.
 */
package com.dormetia.lianfutong.general.merchant.addedit;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.PrefsUtils;

public class SelectModeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_mode;
    }



    @OnClick({R.id.id_chain_layout, R.id.id_single_layout})
    public void onClick(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        int id = v.getId();
        // The intent is created without a target; its class is set below once the product id is
        // known.
        Intent intent = new Intent();
        switch (id) {
            case R.id.id_chain_layout:
                intent.putExtra("key_mode", Mode.CHAIN);
                break;
            case R.id.id_single_layout:
                intent.putExtra("key_mode", Mode.SINGLE);
                break;
        }
        // ProductId.idOf maps the stored key_product_id string to the enum used in the switch.
        ProductId idx = ProductId.idOf(PrefsUtils.getString(this, "key_product_id"));
        switch (idx) {
            case XU_CHANG_OFFLINE:
            case XU_CHANG_ONLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(this, com.dormetia.lianfutong.bank.merchant.add.MerchantAddActivity.class);
                break;
            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                intent.setClass(this, MerchantAddActivity.class);
                break;

        }
        startActivity(intent);
    }

}
