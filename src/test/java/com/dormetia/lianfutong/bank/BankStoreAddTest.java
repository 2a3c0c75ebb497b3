/*
 * Drives the bank store-add form through its four step fragments under Robolectric, fills each
 * step with the FormSteps helpers, then checks the success screen, the stored store record and the
 * success page. StoreAddActivity is built from an Intent whose Params names the parent merchant,
 * so every step works from that merchant. Two recreations in the middle check that the shown step,
 * and later the chosen photos, survive the activity being rebuilt. The form reference must be read
 * again from the controller after each one.
 */
package com.dormetia.lianfutong.bank;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.bank.store.addedit.StoreBaseInfoFragment;
import com.dormetia.lianfutong.bank.store.addedit.StoreLoginInfoFragment;
import com.dormetia.lianfutong.bank.store.addedit.StorePhotoFragment;
import com.dormetia.lianfutong.bank.store.addedit.StoreSettlementFragment;
import com.dormetia.lianfutong.general.store.addedit.StoreAddSuccessActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.weight.step.HorizontalStepView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.dormetia.lianfutong.general.incoming.FormSteps.advance;
import static com.dormetia.lianfutong.general.incoming.FormSteps.choose;
import static com.dormetia.lianfutong.general.incoming.FormSteps.photo;
import static com.dormetia.lianfutong.general.incoming.FormSteps.step;
import static com.dormetia.lianfutong.general.incoming.FormSteps.tap;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A bank store added in four steps, as the merchant list opens the form, against the gateway
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BankStoreAddTest {

    @Before
    public void setUp() {
        BankLogin.login();
    }

    @Test
    public void addsStoreInFourSteps() throws Exception {
        // Only the merchant's code, short name and full name are set here; every store field is
        // entered on screen in the steps below.
        Params params = new Params();
        params.setMerchantCode("M2001");
        params.setMerchantName("鑫源超市");
        params.setMerchantFullName("许昌鑫源超市有限公司");
        // setup() takes the activity through create, start and resume, so the first step fragment
        // is already visible when type() looks it up through FormSteps.step.
        ActivityController<StoreAddActivity> controller = Robolectric.buildActivity(StoreAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreAddActivity.class).putExtra("key_params", params)).setup();
        StoreAddActivity form = controller.get();
        type(form, R.id.id_tv_store_full_name, "鑫源超市(东关店)");
        type(form, R.id.id_tv_store_name, "东关店");
        choose(form, R.id.id_address_layout, 0);
        type(form, R.id.id_tv_detail_address, "东关大街9号");
        type(form, R.id.id_tv_contact, "孙丽");
        type(form, R.id.id_tv_contact_phone, "13900031077");
        // advance taps Next again and again, for up to ten seconds and waiting up to 1.1 seconds
        // after each tap, until the login-info fragment is the visible one.
        advance(form, R.id.id_tv_next_step, StoreLoginInfoFragment.class);
        // back on the first step, a rotation keeps that step
        form.onBackPressed();
        // recreate destroys the activity and builds a new one, so the form read before this line
        // is stale.
        controller.recreate();
        form = controller.get();
        assertTrue(step(form) instanceof StoreBaseInfoFragment);
        // Only the shown step is asserted after the rebuild; the address is picked again before
        // moving on.
        choose(form, R.id.id_address_layout, 0);
        advance(form, R.id.id_tv_next_step, StoreLoginInfoFragment.class);
        // no login name: the contact's phone is the login name
        type(form, R.id.id_tv_login_password, "abc123");
        type(form, R.id.id_tv_confirm_password, "abc123");
        advance(form, R.id.id_tv_next_step, StoreSettlementFragment.class);
        // an empty account is refused, and the step stays
        AppSteps.pause(1100);
        // Every account field is still empty here, so this Next tap must be refused and leave the
        // settlement fragment shown.
        tap(form, R.id.id_tv_next_step);
        assertTrue(step(form) instanceof StoreSettlementFragment);
        choose(form, R.id.id_account_category_layout, 0);
        choose(form, R.id.id_bank_layout, 0);
        type(form, R.id.id_tv_subbranch_name, "许昌农信东关支行");
        type(form, R.id.id_tv_bank_card_no, "6230520400306666");
        type(form, R.id.id_tv_account_holder, "许昌鑫源超市有限公司");
        type(form, R.id.id_tv_contact_number, "13900031077");
        choose(form, R.id.id_credentials_type_layout, 0);
        type(form, R.id.id_tv_id_card, "411002198512121233");
        AppSteps.pause(1100);
        tap(form, R.id.id_tv_next_step);
        // The latest toast is the failure message, so if the step did not move the refusal text is
        // reported.
        assertTrue(ShadowToast.getTextOfLatestToast(), step(form) instanceof StorePhotoFragment);
        // Posts photos for slots 0 to 3: each photo() call writes a small temp file and posts its
        // path and slot on AppBus.
        for (int i = 0; i < 4; i++) {
            photo(i);
        }
        // Lets the posted photo events be handled before the activity is rebuilt.
        AppSteps.idle();
        // a rotation keeps the step and the chosen photos
        controller.recreate();
        form = controller.get();
        // Step 4 of the HorizontalStepView must still be current after the second rebuild.
        assertEquals(4, ((HorizontalStepView) form.findViewById(R.id.stepview)).getCurrentStep());
        AppSteps.pause(1100);
        tap(form, R.id.id_tv_submit);
        // The started intent is read here; if submit started nothing, the assert below fails and
        // reports the latest toast.
        Intent success = AppSteps.awaitStarted(form);
        assertNotNull(ShadowToast.getTextOfLatestToast(), success);
        assertEquals(StoreAddSuccessActivity.class.getName(), success.getComponent().getClassName());
        Params added = success.getParcelableExtra("key_params");
        assertEquals("鑫源超市(东关店)", added.getStoreFullName());
        // The store code is given by the save, not typed, so only its presence is checked before
        // it is used to find the record in the gateway's stores.
        assertNotNull(added.getStoreCode());
        JsonObject store = Gateway.server().find("stores", "storeCode", added.getStoreCode());
        // No login name was typed, so the stored login name must equal the contact phone typed on
        // the first step.
        assertEquals("13900031077", store.get("loginName").getAsString());
        assertTrue(store.get("identificationOppositeUrl").getAsString().startsWith("http"));
        // Robolectric records an activity start instead of performing it, so the success screen is
        // started here by hand from the recorded intent.
        Activity done = AppSteps.start(success);
        assertEquals("13900031077", ((TextView) done.findViewById(R.id.id_tv_store_login_name)).getText().toString());
        assertTrue(done.findViewById(R.id.id_tv_continue_add_store).isShown());
    }
}
