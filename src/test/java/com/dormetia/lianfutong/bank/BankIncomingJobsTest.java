/*
 * Drives bank channel applications from start to success. open builds merchant Params, passes them
 * to ChannelChooseActivity under "key_params", taps a channel, and builds the IncomingActivity
 * that the chooser started. The form moves through its fragments with the FormSteps helpers, and
 * submit waits for the next activity, which must be IncomingSuccessActivity.
 * keepsTheStepWhenRecreated builds the form without the chooser, so it sets the pass type in
 * Params itself.
 */
package com.dormetia.lianfutong.bank;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.incoming.CertificationInfoFragment;
import com.dormetia.lianfutong.bank.incoming.ChannelChooseActivity;
import com.dormetia.lianfutong.bank.incoming.IncomingActivity;
import com.dormetia.lianfutong.bank.incoming.IncomingSuccessActivity;
import com.dormetia.lianfutong.bank.incoming.InfoFragment;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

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
import static com.dormetia.lianfutong.general.incoming.FormSteps.step;
import static com.dormetia.lianfutong.general.incoming.FormSteps.tap;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static com.dormetia.lianfutong.general.incoming.FormSteps.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Bank channel applications against the gateway stand-in: WeChat in two steps and Alipay in three,
 * from the channel chooser that the merchant list opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BankIncomingJobsTest {

    @Before
    public void setUp() {
        BankLogin.login();
    }

    /** Opens the chooser as the merchant list does and taps the channel. */
    private IncomingActivity open(int channel) {
        Params params = new Params();
        params.setSource(Source.MERCHANT);
        params.setMerchantCode("M2001");
        params.setMerchantName("鑫源超市");
        params.setMerchantFullName("许昌鑫源超市有限公司");
        Activity chooser = AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), ChannelChooseActivity.class)
                .putExtra("key_params", params));
        chooser.findViewById(channel).performClick();
        // The chooser only requests the form; building it from the awaited Intent passes on
        // whatever the chooser put in it.
        return Robolectric.buildActivity(IncomingActivity.class, AppSteps.awaitStarted(chooser)).setup().get();
    }

    @Test
    public void appliesToWechat() {
        IncomingActivity form = open(R.id.id_wechat_layout);
        assertEquals("商户进件-微信", ((CustomTitleBar) form.findViewById(R.id.id_title_bar)).getTitle());
        choose(form, R.id.id_rate_layout, 0);
        advance(form, R.id.id_tv_next_step, InfoFragment.class);
        // This value was only given to the chooser in Params, so seeing it here shows the Params
        // reach the second step.
        assertEquals("许昌鑫源超市有限公司", ((TextView) view(form, R.id.id_tv_full_name)).getText().toString());
        choose(form, R.id.id_operate_category_layout, 0);
        // a missing hotline is refused
        tap(form, R.id.id_tv_next_step);
        assertEquals("客服电话不可为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.id_tv_consumer_hotline, "0374-5601001");
        Intent success = submit(form);
        assertEquals(IncomingSuccessActivity.class.getName(), success.getComponent().getClassName());
    }

    @Test
    public void keepsTheStepWhenRecreated() {
        Params params = new Params();
        params.setSource(Source.MERCHANT);
        params.setMerchantCode("M2001");
        params.setMerchantFullName("许昌鑫源超市有限公司");
        params.setPassType(com.dormetia.lianfutong.model.PassType.WECHAT_TWO);
        ActivityController<IncomingActivity> controller = Robolectric.buildActivity(IncomingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomingActivity.class).putExtra("key_params", params)).setup();
        choose(controller.get(), R.id.id_rate_layout, 0);
        advance(controller.get(), R.id.id_tv_next_step, InfoFragment.class);
        // recreate destroys and rebuilds the activity as a configuration change would, so the form
        // must restore its current step from saved state.
        controller.recreate();
        AppSteps.idle();
        assertTrue(step(controller.get()) instanceof InfoFragment);
    }

    @Test
    public void appliesToAlipay() {
        IncomingActivity form = open(R.id.id_alipay_layout);
        // Alipay uses rate option 1 and has a third step; its last step submits through
        // id_tv_submit rather than the next button.
        choose(form, R.id.id_rate_layout, 1);
        advance(form, R.id.id_tv_next_step, InfoFragment.class);
        choose(form, R.id.id_operate_category_layout, 0);
        type(form, R.id.id_tv_consumer_hotline, "0374-5601001");
        choose(form, R.id.incoming_type_layout, 2);
        advance(form, R.id.id_tv_next_step, CertificationInfoFragment.class);
        choose(form, R.id.category_select_layout, 0);
        type(form, R.id.id_tv_name, "孙丽");
        type(form, R.id.id_tv_id_card_number, "411002198512121233");
        choose(form, R.id.id_address_layout, 0);
        type(form, R.id.id_tv_address, "七一路1号");
        choose(form, R.id.business_license_type_layout, 0);
        type(form, R.id.id_tv_business_license_no, "91411002MA45001001");
        type(form, R.id.id_tv_settlement_bank_account, "6230520400301001");
        type(form, R.id.id_tv_account_name, "许昌鑫源超市有限公司");
        Intent success = submit(form, R.id.id_tv_submit);
        assertEquals(IncomingSuccessActivity.class.getName(), success.getComponent().getClassName());
    }

    private Intent submit(IncomingActivity form) {
        return submit(form, R.id.id_tv_next_step);
    }

    /**
     * Pauses before tapping, then returns the Intent the form started. A null result fails with
     * the latest toast as the message, so the refusal reason shows.
     */
    private Intent submit(IncomingActivity form, int button) {
        AppSteps.pause(1100);
        tap(form, button);
        Intent next = AppSteps.awaitStarted(form);
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        return next;
    }
}
