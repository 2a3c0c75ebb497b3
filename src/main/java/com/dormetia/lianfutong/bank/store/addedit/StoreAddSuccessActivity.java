/*
 * Shown after a store is added, this screen offers two ways on: add another store for the same
 * merchant, or start channel entry for the new store. Both paths copy the merchant's code, name
 * and full name from the launching intent. The channel path also copies the store's code, name and
 * full name and sets the source to a store. The screen finishes after starting the next one, so it
 * does not stay on the back stack.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.bank.incoming.ChannelChooseActivity;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;

public class StoreAddSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_add_success;
    }

    @OnClick({R.id.id_tv_continue_add_store, R.id.id_tv_store_incoming})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // ClickFilter ignores a quick second tap, keyed on this class and the view, so the next
        // screen is not started twice.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) {
            return;
        }

        Intent intent = new Intent();

        // The merchant extras are read once for both paths; an extra that is missing reads as null
        // and is passed on as null.
        String merchantCode = getIntent().getStringExtra("key_merchant_code");
        String merchantName = getIntent().getStringExtra("key_merchant_name");
        String merchantFullName = getIntent().getStringExtra("key_merchant_full_name");

        switch (view.getId()) {
            case R.id.id_tv_continue_add_store: // 继续加门店
                intent.putExtra("key_merchant_code", merchantCode);
                intent.putExtra("key_merchant_name", merchantName);
                intent.putExtra("key_merchant_full_name", merchantFullName);
                intent.setClass(this, StoreAddActivity.class);
                break;
            case R.id.id_tv_store_incoming: // 门店进件
                String storeCode = getIntent().getStringExtra("key_store_code");
                String storeName = getIntent().getStringExtra("key_store_name");
                String storeFullName = getIntent().getStringExtra("key_store_full_name");
                intent.putExtra("key_store_code", storeCode);
                intent.putExtra("key_store_name", storeName);
                intent.putExtra("key_store_full_name", storeFullName);
                intent.putExtra("key_merchant_code", merchantCode);
                intent.putExtra("key_merchant_name", merchantName);
                intent.putExtra("key_merchant_full_name", merchantFullName);
                intent.putExtra("key_source", Source.STORE);
                intent.setClass(this, ChannelChooseActivity.class);
                break;
            // Only the two ids in the @OnClick list reach this method through the binding, so this
            // branch is not taken from a click.
            default:
                break;
        }

        startActivity(intent);
        finish();
    }

}
