/*
 * Exercises the bank product's merchant detail. detail builds a list row holding only a merchant
 * code and status, starts MerchantDetailActivity with it under "AgentAppMerchantInfo", and waits
 * for the full name to load. The tests change the settlement account inside the detail and edit
 * the merchant through the screen the detail starts. They also walk the channel configuration list
 * and its audit tab into ConfigDetailActivity. Changes are checked by opening the detail again,
 * which reloads what the gateway stored during the test.
 */
package com.dormetia.lianfutong.bank;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.merchant.add.MerchantSettlementFragment;
import com.dormetia.lianfutong.bank.merchant.channel.BankChannelConfigActivity;
import com.dormetia.lianfutong.bank.merchant.detail.MerchantDetailActivity;
import com.dormetia.lianfutong.bank.store.config.ConfigDetailActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.testing.AppSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dormetia.lianfutong.general.incoming.FormSteps.choose;
import static com.dormetia.lianfutong.general.incoming.FormSteps.step;
import static com.dormetia.lianfutong.general.incoming.FormSteps.tap;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Bank merchant jobs against the gateway stand-in: the detail with its settlement account, and
 * the channel configurations.
 */
@RunWith(RobolectricTestRunner.class)
public class BankMerchantJobsTest {

    @Before
    public void setUp() {
        BankLogin.login();
    }

    /** The detail as a merchant-list row opens it. */
    private MerchantDetailActivity detail() {
        // Only the code and status are set, so every other value on the screen must come from the
        // detail request.
        AgentAppMerchantInfo row = new AgentAppMerchantInfo();
        row.setMerchantCode("M2001");
        row.setStatus("0");
        MerchantDetailActivity detail = (MerchantDetailActivity) AppSteps.start(
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("AgentAppMerchantInfo", row));
        TextView name = detail.findViewById(R.id.id_tv_merchant_full_name);
        // Waiting for the name shows the detail request has finished before any button is tapped.
        assertTrue(AppSteps.idleUntil(() -> name.getText().length() > 0));
        assertEquals("许昌鑫源超市有限公司", name.getText().toString());
        return detail;
    }

    @Test
    public void changesTheSettlementAccount() {
        MerchantDetailActivity detail = detail();
        tap(detail, R.id.id_bank_channel_config);
        // The settlement fragment is shown inside the detail activity itself, not in a new screen.
        assertTrue(step(detail) instanceof MerchantSettlementFragment);
        AppSteps.click(detail, R.id.tv_right);
        // a personal account in place of the company one
        choose(detail, R.id.id_account_category_layout, 1);
        choose(detail, R.id.id_bank_layout, 0);
        type(detail, R.id.id_tv_subbranch_name, "许昌农商银行魏都支行");
        type(detail, R.id.id_tv_bank_card_no, "6230520400309999");
        type(detail, R.id.id_tv_account_holder, "钱进");
        type(detail, R.id.id_tv_contact_number, "13700003001");
        choose(detail, R.id.id_credentials_type_layout, 0);
        type(detail, R.id.id_tv_id_card, "411002198203031234");
        AppSteps.pause(1100);
        tap(detail, R.id.id_tv_next_step);
        // Success is seen only through the toast. The same detail's bank number row must then show
        // the new card.
        assertTrue(AppSteps.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("6230520400309999", ((TextView) detail.findViewById(R.id.id_tv_bank_number)).getText().toString());
        // opened again, the settlement shows the personal rows
        MerchantDetailActivity again = detail();
        tap(again, R.id.id_bank_channel_config);
        // isShown needs the view and every ancestor to be visible, so these checks also prove the
        // company section is hidden for a personal account.
        assertTrue(again.findViewById(R.id.id_tv_account_holder).isShown());
        assertEquals("钱进", ((TextView) again.findViewById(R.id.id_tv_account_holder)).getText().toString());
        assertEquals("银行卡号", ((TextView) again.findViewById(R.id.id_tv_bank_card_number_text)).getText().toString());
        assertFalse(again.findViewById(R.id.id_tv_company_name).isShown());
    }

    @Test
    public void editsMerchant() {
        MerchantDetailActivity detail = detail();
        tap(detail, R.id.id_tv_edit);
        Intent open = AppSteps.awaitStarted(detail);
        assertNotNull(open);
        Activity edit = AppSteps.start(open);
        // a blank short name is refused
        ((TextView) edit.findViewById(R.id.activity_merchant_edit_simplename)).setText(" ");
        AppSteps.click(edit, R.id.activity_merchant_edit_commit);
        // A single space is refused like an empty name, so the check treats whitespace-only input
        // as blank.
        assertEquals("商户简称不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.activity_merchant_edit_simplename)).setText("鑫源生活超市");
        AppSteps.again(edit, R.id.activity_merchant_edit_commit);
        assertTrue(ShadowToast.getTextOfLatestToast(), AppSteps.idleUntil(edit::isFinishing));
        assertEquals("编辑商户信息成功!", ShadowToast.getTextOfLatestToast());
        TextView name = detail.findViewById(R.id.id_tv_merchant_name);
        // The earlier detail instance must update its short name once the edit screen finishes,
        // without being reopened.
        assertTrue(AppSteps.idleUntil(() -> "鑫源生活超市".equals(name.getText().toString())));
    }

    @Test
    public void listsChannelConfigurations() {
        // The pass type, merchant flag and merchant code go to the list as extras, the way a
        // caller opens it.
        Activity list = AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), BankChannelConfigActivity.class)
                .putExtra("key_pass_type", PassType.WECHAT_TWO)
                .putExtra("key_merchant_flag", MerchantFlag.MERCHANT)
                .putExtra("key_merchant_code", "M2001"));
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        AppSteps.layout(rows);
        assertEquals("鑫源微信配置", ((TextView) rows.getChildAt(0).findViewById(R.id.id_tv_config_name)).getText().toString());
        // a signed configuration opens with its rate
        rows.getChildAt(0).performClick();
        Intent open = AppSteps.awaitStarted(list);
        assertNotNull(open);
        ConfigDetailActivity config = (ConfigDetailActivity) AppSteps.start(open);
        TextView rate = config.findViewById(R.id.id_tv_rate_name);
        assertTrue(AppSteps.idleUntil(() -> rate.getText().length() > 0));
        assertTrue(rate.getText().toString(), rate.getText().toString().startsWith("微信优惠费率"));
        // the audit records tab shows the application with its review state
        AppSteps.click(list, R.id.id_tv_audit_record);
        // The rows change after the tab switch, so each pass lays the list out again before
        // counting children and reading the state label.
        assertTrue(AppSteps.idleUntil(() -> {
            AppSteps.layout(rows);
            return rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.id_tv_state).getVisibility() == android.view.View.VISIBLE;
        }));
        // the passed WeChat application shows its sub-merchant number, and no Alipay rows
        rows.getChildAt(0).performClick();
        // The list, not the config detail, starts the audit detail, so the Intent is awaited from
        // the list.
        ConfigDetailActivity audit = (ConfigDetailActivity) AppSteps.start(AppSteps.awaitStarted(list));
        TextView number = audit.findViewById(R.id.id_tv_merchant_number);
        assertTrue(AppSteps.idleUntil(() -> number.getText().length() > 0));
        assertTrue(number.isShown());
        assertTrue(audit.findViewById(R.id.id_tv_pay_config_number).isShown());
        assertFalse(audit.findViewById(R.id.id_tv_contact_type).isShown());
    }
}
