/*
 * Walks MerchantAddActivity in single mode through four fragments: base info, login info,
 * settlement and photos. next keeps pressing the form's own next button until the wanted fragment
 * shows, and fails after ten seconds with the latest toast. After submitting, the test opens the
 * success page and reads the stored merchant back from the gateway server to check the chosen
 * area.
 */
package com.dormetia.lianfutong.bank;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.merchant.add.LoginInfoFragment;
import com.dormetia.lianfutong.bank.merchant.add.MerchantAddActivity;
import com.dormetia.lianfutong.bank.merchant.add.MerchantPhotoFragment;
import com.dormetia.lianfutong.bank.merchant.add.MerchantSettlementFragment;
import com.dormetia.lianfutong.general.merchant.addedit.MerchantAddSuccessActivity;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dormetia.lianfutong.general.incoming.FormSteps.choose;
import static com.dormetia.lianfutong.general.incoming.FormSteps.photo;
import static com.dormetia.lianfutong.general.incoming.FormSteps.step;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A bank merchant added in four steps, as the mode choice opens the form, against the gateway
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BankMerchantAddTest {

    @Before
    public void setUp() {
        BankLogin.login();
    }

    /** Taps the screen's own next button (again after a second) until the step is shown. */
    static void next(Activity form, Class<? extends Fragment> step) {
        // The wall-clock deadline turns a step that never appears into a failed assertion instead
        // of an endless loop.
        long end = System.currentTimeMillis() + 10000;
        // step() is read again on each pass, so the loop stops as soon as the form has moved on.
        while (!step.isInstance(step((MerchantAddActivity) form))) {
            assertTrue(ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            AppSteps.again(form, R.id.id_tv_next_step);
        }
    }

    @Test
    public void addsMerchantInFourSteps() throws Exception {
        MerchantAddActivity form = (MerchantAddActivity) AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), MerchantAddActivity.class)
                .putExtra("key_mode", Mode.SINGLE));
        type(form, R.id.fragment_base_info_merchant_fullname, "许昌新华书店有限公司");
        type(form, R.id.fragment_base_info_merchant_simplename, "新华书店");
        choose(form, R.id.id_area_layout, 0);
        type(form, R.id.id_et_address, "七一路88号");
        // Lets pending work run before the clerk is chosen.
        AppSteps.idleFor(300);
        choose(form, R.id.id_clerk_layout, 0);
        type(form, R.id.fragment_base_info_merchant_cotactname, "周明");
        // a wrong mobile number is refused
        type(form, R.id.fragment_base_info_merchant_cotactphone, "1390002");
        // The seven-digit number fails the mobile check, so the form stays on the first step and
        // shows the toast checked below.
        AppSteps.click(form, R.id.id_tv_next_step);
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.fragment_base_info_merchant_cotactphone, "13900021088");
        next(form, LoginInfoFragment.class);
        type(form, R.id.fragment_login_info_merchant_loginname, "xhsd_mch");
        type(form, R.id.fragment_login_info_merchant_psw, "abc123");
        type(form, R.id.fragment_login_info_merchant_repsw, "abc123");
        next(form, MerchantSettlementFragment.class);
        choose(form, R.id.id_account_category_layout, 1);
        choose(form, R.id.id_bank_layout, 0);
        type(form, R.id.id_tv_subbranch_name, "许昌农信魏都支行");
        type(form, R.id.id_tv_bank_card_no, "6230520400307777");
        type(form, R.id.id_tv_account_holder, "周明");
        type(form, R.id.id_tv_contact_number, "13900021088");
        choose(form, R.id.id_credentials_type_layout, 0);
        type(form, R.id.id_tv_id_card, "411002198512121233");
        next(form, MerchantPhotoFragment.class);
        // Supplies photos for indices 0 to 3 through FormSteps.photo before the final submit.
        for (int i = 0; i < 4; i++) {
            photo(i);
        }
        AppSteps.idle();
        AppSteps.pause(1100);
        // the screen's own submit button, below the steps (the hidden settlement step has one too)
        ViewGroup content = form.findViewById(R.id.id_content);
        // findViewById on the whole form would return the first match in the tree. Searching only
        // child 1 of id_content's parent reaches the button in the container below.
        ViewGroup below = (ViewGroup) ((ViewGroup) content.getParent()).getChildAt(1);
        below.findViewById(R.id.id_tv_next_step).performClick();
        Intent success = AppSteps.awaitStarted(form);
        assertNotNull(ShadowToast.getTextOfLatestToast(), success);
        assertEquals(MerchantAddSuccessActivity.class.getName(), success.getComponent().getClassName());
        // the success page keeps its buttons for a bank product
        Activity done = AppSteps.start(success);
        assertTrue(done.findViewById(R.id.activity_createmerchant_success_back).isShown());
        // the gateway keeps the region that was picked
        JsonObject added = Gateway.server().find("merchants", "merchantFullName", "许昌新华书店有限公司");
        assertEquals("110000", added.get("provinceId").getAsString());
    }
}
