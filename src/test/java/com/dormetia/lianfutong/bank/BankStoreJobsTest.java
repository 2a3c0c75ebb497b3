/*
 * Exercises the bank store detail screen and the edit screen opened from it. Each test starts
 * StoreDetailActivity for a store code with the extras a store-list row passes. It then waits
 * until the full-name view holds text, which marks the detail as loaded. From there the tests pick
 * a pay configuration and change the settlement account in the settlement step fragment. Others
 * follow the Alipay channel into its configuration list and detail, or edit the contact and check
 * what comes back on the detail screen.
 */
package com.dormetia.lianfutong.bank;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.store.addedit.StoreEditActivity;
import com.dormetia.lianfutong.bank.store.config.ConfigDetailActivity;
import com.dormetia.lianfutong.bank.store.addedit.StoreSettlementFragment;
import com.dormetia.lianfutong.bank.store.detail.StoreDetailActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Bank store jobs against the gateway stand-in: the detail with its pay configuration and
 * settlement account, and the store edit.
 */
@RunWith(RobolectricTestRunner.class)
public class BankStoreJobsTest {

    @Before
    public void setUp() {
        BankLogin.login();
    }

    /** The detail as a store-list row opens it. */
    private StoreDetailActivity detail() {
        // S2001 is the store most tests use; its full name is checked so that a wrong store fails
        // here and not in a later, less clear assert.
        StoreDetailActivity detail = detail("S2001");
        assertEquals("鑫源超市(魏都店)", ((TextView) detail.findViewById(R.id.id_tv_store_full_name)).getText().toString());
        return detail;
    }

    private StoreDetailActivity detail(String storeCode) {
        // The cast holds because the intent names StoreDetailActivity; position 0 and status "0"
        // go along with the store code.
        StoreDetailActivity detail = (StoreDetailActivity) AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("key_position", 0).putExtra("key_store_code", storeCode).putExtra("key_status", "0"));
        TextView name = detail.findViewById(R.id.id_tv_store_full_name);
        // The name view stays empty until the detail request answers; idleUntil returns false if
        // it never fills, and the test fails.
        assertTrue(AppSteps.idleUntil(() -> name.getText().length() > 0));
        return detail;
    }

    @Test
    public void picksPayConfigurationAndChangesSettlement() {
        StoreDetailActivity detail = detail();
        // choose taps the WeChat configuration row until a picker opens and takes option 0; the
        // save answers with the 修改成功 (changed) toast waited for below.
        choose(detail, R.id.id_wechat_config_layout, 0);
        assertTrue(AppSteps.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // the pick adds its icon to the strip, and the channel rows stay
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.id_channel_layout)).getChildCount());
        assertTrue(detail.findViewById(R.id.id_wechat_channel_layout).isShown());
        // Clears the toast so the later wait for 修改成功 can only be met by the settlement save.
        ShadowToast.reset();
        tap(detail, R.id.id_bank_channel_config);
        // tap idles after the click, so the settlement fragment is already the visible step when
        // it is checked.
        assertTrue(step(detail) instanceof StoreSettlementFragment);
        AppSteps.click(detail, R.id.tv_right);
        type(detail, R.id.id_tv_bank_card_no, "6230520400308888");
        // Waits past the one-second click filter before the Next tap.
        AppSteps.pause(1100);
        tap(detail, R.id.id_tv_next_step);
        assertTrue(AppSteps.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The detail's bank number row must show the new card number once the save is answered.
        assertEquals("6230520400308888", ((TextView) detail.findViewById(R.id.id_tv_bank_number)).getText().toString());
        // shown again, the settlement holds the saved account
        AppSteps.pause(1100);
        tap(detail, R.id.id_bank_channel_config);
        // Opened again, the settlement fragment shows the card number just saved, not the one it
        // first loaded.
        assertEquals("6230520400308888", ((TextView) detail.findViewById(R.id.id_tv_bank_card_no)).getText().toString());
    }

    @Test
    public void aStoreWithoutPayConfigurationsHasNothingToPick() {
        // S2002 has no pay configurations; tapping its Alipay row must open no picker, and the set
        // label reads 无 (none).
        StoreDetailActivity detail = detail("S2002");
        tap(detail, R.id.id_alipay_config_layout);
        assertNull(AppSteps.picker());
        assertEquals("无", ((TextView) detail.findViewById(R.id.id_tv_alipay_set)).getText().toString());
    }

    @Test
    public void showsSignedAlipayConfiguration() {
        StoreDetailActivity detail = detail();
        tap(detail, R.id.id_alipay_channel_layout);
        // Robolectric records activity starts instead of performing them, so each screen in this
        // chain is started by hand from the recorded intent.
        Intent open = AppSteps.awaitStarted(detail);
        assertNotNull(open);
        Activity list = AppSteps.start(open);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        // The configuration list must hold exactly one row; layout then gives the RecyclerView a
        // child view that can be clicked.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        AppSteps.layout(rows);
        rows.getChildAt(0).performClick();
        ConfigDetailActivity config = (ConfigDetailActivity) AppSteps.start(AppSteps.awaitStarted(list));
        TextView rate = config.findViewById(R.id.id_tv_rate_name);
        // The rate name fills only when the configuration detail has loaded, so it is the wait
        // condition for the checks below.
        assertTrue(AppSteps.idleUntil(() -> rate.getText().length() > 0));
        // the incoming type of the Alipay configuration, not the add/change label
        assertEquals("企业商户", ((TextView) config.findViewById(R.id.id_tv_incoming_type)).getText().toString());
        // the filled merchant and certification rows are on screen
        assertTrue(config.findViewById(R.id.id_tv_full_name).isShown());
        assertTrue(config.findViewById(R.id.id_tv_contact_type).isShown());
    }

    @Test
    public void editsStore() {
        StoreDetailActivity detail = detail();
        // a pay configuration picked before the edit stays picked after it
        choose(detail, R.id.id_wechat_config_layout, 0);
        assertTrue(AppSteps.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The WeChat label is read now, to compare with the label after the edit returns.
        String picked = ((TextView) detail.findViewById(R.id.id_tv_wechat_set)).getText().toString();
        AppSteps.pause(1100);
        tap(detail, R.id.id_tv_edit);
        Intent open = AppSteps.awaitStarted(detail);
        assertNotNull(open);
        StoreEditActivity edit = (StoreEditActivity) AppSteps.start(open);
        // a wrong phone number is refused
        ((TextView) edit.findViewById(R.id.id_tv_contact_phone)).setText("1390003");
        AppSteps.click(edit, R.id.id_tv_submit);
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.id_tv_contact_phone)).setText("13900031009");
        ((TextView) edit.findViewById(R.id.id_tv_contact)).setText("周明");
        AppSteps.again(edit, R.id.id_tv_submit);
        // A successful edit finishes the edit screen; if it does not, the latest toast is reported
        // as the reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppSteps.idleUntil(edit::isFinishing));
        TextView contact = detail.findViewById(R.id.id_tv_contact);
        // The detail shows the new contact after the edit, waited for since the update arrives
        // only after the edit screen closes.
        assertTrue(AppSteps.idleUntil(() -> "周明".equals(contact.getText().toString())));
        assertEquals(picked, ((TextView) detail.findViewById(R.id.id_tv_wechat_set)).getText().toString());
    }
}
