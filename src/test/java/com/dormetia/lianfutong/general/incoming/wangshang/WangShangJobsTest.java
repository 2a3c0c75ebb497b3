/*
 * Drives the WangShang application and record screens under Robolectric against a reset Gateway.
 * The submit test covers the SMS code flow, including the countdown reset when stepping back, and
 * the glossary screens on the merchant and settlement steps. It also covers a camera picture over
 * 500 KB that goes through PhotoPreviewActivity and CompressBitmapService before upload, and the
 * success page's add-store button. The detail test opens merchant-sourced record 108. The resubmit
 * test adds the missing principal data and a fresh SMS code, replaces a public account that was a
 * personal card number, and checks that the kept photo URLs reach the stored row.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingSuccessActivity;
import com.dormetia.lianfutong.general.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.photo.PhotoPreviewActivity;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.image.CompressBitmapService;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.dormetia.lianfutong.general.incoming.FormSteps.advance;
import static com.dormetia.lianfutong.general.incoming.FormSteps.choose;
import static com.dormetia.lianfutong.general.incoming.FormSteps.openRecord;
import static com.dormetia.lianfutong.general.incoming.FormSteps.photo;
import static com.dormetia.lianfutong.general.incoming.FormSteps.step;
import static com.dormetia.lianfutong.general.incoming.FormSteps.suggest;
import static com.dormetia.lianfutong.general.incoming.FormSteps.tap;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static com.dormetia.lianfutong.general.incoming.FormSteps.view;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WangShang jobs against the gateway stand-in: an application submitted in four steps (with the
 * SMS code, and once refused for the missing code) ending on the success page, a rejected record
 * viewed, and that record resubmitted.
 */
@RunWith(RobolectricTestRunner.class)
public class WangShangJobsTest {

    @Before
    public void setUp() {
        // Resetting clears any SMS codes and records left by earlier tests, so smsCode lookups
        // return only codes issued in the current test.
        Gateway.reset();
        assertNotNull(AppSteps.login("admin", "123456"));
    }

    @Test
    public void submitsAnApplicationAndAddsAStoreFromTheSuccessPage() throws Exception {
        // As the channel choice opens the form for a merchant.
        Params params = new Params();
        params.setSource(Source.MERCHANT);
        params.setMerchantCode("M1002");
        params.setMerchantName("惠民便利");
        params.setMerchantFullName("郑州惠民便利店");
        // The form is built directly with merchant Params; the same merchant code later travels to
        // the add-store screen.
        ActivityController<WangShangIncomingActivity> controller = Robolectric.buildActivity(WangShangIncomingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WangShangIncomingActivity.class).putExtra("key_params", params)).setup();
        WangShangIncomingActivity form = controller.get();

        choose(form, R.id.id_channel_layout, 0);
        choose(form, R.id.id_alipay_layout, 0);
        // The channel name shows as soon as the channel is chosen, before the next step.
        assertEquals("网商银行通道", ((TextView) view(form, R.id.id_tv_channel_name)).getText().toString());
        advance(form, R.id.id_tv_next_step, WangShangMerchantInfoFragment.class);

        // Index 1 picks the second merchant type; the merchantType "02" asserted after submit
        // follows from this choice.
        choose(form, R.id.id_merchant_type_layout, 1);
        tap(form, R.id.id_iv_glossary);
        // The glossary icon starts another activity; getNextStartedActivity takes that intent from
        // the shadow, and AppSteps.start builds the screen so that its text can be read.
        Activity types = AppSteps.start(shadowOf(form).getNextStartedActivity());
        assertTrue(((TextView) types.findViewById(R.id.id_tv_glossary)).getText().toString().contains("个体工商户"));
        choose(form, R.id.id_operate_category_layout, 0);
        type(form, R.id.id_tv_license_no, "91410105MA44001002");
        type(form, R.id.id_tv_principal_phone, "13800011002");
        tap(form, R.id.id_tv_get_sms);
        TextView getSms = (TextView) view(form, R.id.id_tv_get_sms);
        // The button is disabled right after the tap, before the "SMS is being sent" toast
        // arrives, so it cannot be pressed twice while the request is in flight.
        assertFalse(getSms.isEnabled());
        assertTrue(AppSteps.idleUntil(() -> "短信正在发送".equals(ShadowToast.getTextOfLatestToast())));
        choose(form, R.id.id_address_layout, 0);
        type(form, R.id.id_tv_detail_address, "建设路1002号");
        // the rows stand one under another, each as wide as the screen, below the type row
        for (int row : new int[]{R.id.id_tv_license_no, R.id.id_tv_principal_phone, R.id.id_tv_detail_address}) {
            // A width above zero shows each row has been measured and laid out, not just inflated.
            assertTrue(view(form, row).getWidth() > 0);
        }
        // refused: no SMS code typed
        tap(form, R.id.id_tv_next_step);
        assertEquals("请输入验证码", ((TextView) view(form, R.id.id_tv_sms_code)).getError().toString());
        assertTrue(step(form) instanceof WangShangMerchantInfoFragment);
        // The code is read from what Gateway issued for this phone number, so it matches whatever
        // the request above produced.
        type(form, R.id.id_tv_sms_code, Gateway.server().smsCode("13800011002"));
        advance(form, R.id.id_tv_next_step, SettlementFragment.class);

        // back to the merchant step: the countdown is dropped and the button can be used again
        tap(form, R.id.id_tv_previous_step);
        assertTrue(step(form) instanceof WangShangMerchantInfoFragment);
        // Going back cancels the countdown: the button is enabled again and shows its original
        // label.
        assertTrue(getSms.isEnabled());
        assertEquals("获取验证码", getSms.getText().toString());
        advance(form, R.id.id_tv_next_step, SettlementFragment.class);
        // With no choice made, the settlement account type shows personal.
        assertEquals("个人", ((TextView) view(form, R.id.id_tv_account_type)).getText().toString());
        tap(form, R.id.id_iv_glossary);
        // This glossary lists seven banks.
        Activity banks = AppSteps.start(shadowOf(form).getNextStartedActivity());
        assertEquals(7, ((RecyclerView) banks.findViewById(R.id.id_recycler_view)).getAdapter().getItemCount());
        suggest(form, R.id.id_tv_open_account_bank, "招商");
        // The partial name is replaced by the full suggested name; the bank code "308" asserted
        // after submit comes from this pick.
        assertEquals("招商银行", ((TextView) view(form, R.id.id_tv_open_account_bank)).getText().toString());
        type(form, R.id.id_tv_bank_card_no, "6225880137001002");
        type(form, R.id.id_tv_account_holder, "李明");
        type(form, R.id.id_tv_hold_card_address, "郑州市金水区建设路1002号");
        type(form, R.id.id_tv_hold_card_id, "410105198805061231");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);

        // licence, ID front and back (the licence also goes up as the organization-code
        // certificate; the back is a picture over 500 KB, which is compressed before its upload)
        IncomingPhotoFragment photos = (IncomingPhotoFragment) step(form);
        // the ID-card front slot opens the camera under its caption, which the card outline needs
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) view(form, R.id.id_recycler_view)).findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.id_iv_image).performClick();
        assertEquals(R.string.incoming_photo_one, shadowOf(form).getNextStartedActivity().getIntExtra("key_title", 0));
        // Positions 0 and 6 go through the plain photo helper; position 9 goes through the camera
        // path below.
        photo(0);
        photo(6);
        // a picture over 500 KB taken with the camera: the preview hands it to the compression
        // service, which posts the compressed copy
        File large = File.createTempFile("large", ".png");
        try (FileOutputStream out = new FileOutputStream(large)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            out.write(new byte[600 * 1024]);
        }
        // Applying in the preview with key_position 9 ties the picture to that slot.
        Robolectric.buildActivity(PhotoPreviewActivity.class, new Intent(form, PhotoPreviewActivity.class)
                .putExtra("key_path", large.getPath()).putExtra("key_position", 9)).setup().get()
                .findViewById(R.id.id_tv_apply).performClick();
        // Robolectric does not run a started service by itself, so the intent the preview started
        // is taken from the shadow application and the service is created and given one start
        // command by hand.
        Robolectric.buildService(CompressBitmapService.class, shadowOf(form.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        // The wait covers the organization-code URL, filled from the licence, and the ID back URL,
        // filled from the compressed picture; both must be set before submit.
        assertTrue(AppSteps.idleUntil(() -> photos.getRequest().getOrganizationCodeWsUrl() != null
                && photos.getRequest().getIdentificationOppositeWsUrl() != null));
        tap(form, R.id.id_tv_submit);

        Intent success = AppSteps.awaitStarted(form);
        assertEquals(IncomingSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject added = Gateway.latest("audits");
        // The passType, merchantType, bank and alipayRateId values each follow from a choice or
        // suggestion made above.
        assertEquals(7, added.get("passType").getAsInt());
        assertEquals(2, added.get("auditorStatus").getAsInt());
        assertEquals("02", added.get("merchantType").getAsString());
        assertEquals("308", added.get("bank").getAsString());
        assertEquals("7011", added.get("alipayRateId").getAsString());
        assertTrue(added.get("organizationCodeWsUrl").getAsString().startsWith("http"));
        // The form is torn down before the success page is built from the intent it started.
        controller.pause().stop().destroy();

        Activity done = AppSteps.start(success);
        assertEquals("商户进件提交成功，请等待审核", ((TextView) done.findViewById(R.id.id_tv_success_prompt)).getText().toString());
        // The add-store button starts StoreAddActivity; idle lets it finish before the assertions.
        done.findViewById(R.id.id_tv_add_sotre).performClick();
        Intent addStore = AppSteps.awaitStarted(done);
        AppSteps.idle();
        assertEquals(StoreAddActivity.class.getName(), addStore.getComponent().getClassName());
        // The Params handed on carry the merchant code from the original Params, and the success
        // page finishes itself.
        assertEquals("M1002", ((Params) addStore.getParcelableExtra("key_params")).getMerchantCode());
        assertTrue(done.isFinishing());
    }

    @Test
    public void showsARejectedRecord() {
        ActivityController<WangShangConfigDetailActivity> controller =
                openRecord(WangShangConfigDetailActivity.class, Source.MERCHANT, PassType.WANG_SHANG, 108);
        WangShangConfigDetailActivity detail = controller.get();
        // The reason text (legal person ID expired) arrives with the loaded record, so the test
        // waits for it first.
        assertTrue(AppSteps.idleUntil(() -> "法人身份证已过期".equals(text(detail, R.id.id_tv_reason))));
        assertEquals("网商进件详情", ((CustomTitleBar) detail.findViewById(R.id.id_title_bar)).getTitle());
        assertEquals("企业", text(detail, R.id.id_tv_merchant_type));
        assertEquals("网商银行通道", text(detail, R.id.id_tv_channel_name));
        assertEquals("支付宝标准费率 0.38", text(detail, R.id.id_tv_alipay_rate));
        assertEquals("6226660200123456", text(detail, R.id.id_tv_public_account));
        // For this company record the personal settlement block is hidden and the public account
        // is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.id_personal_layout).getVisibility());
        assertEquals("重新提交", text(detail, R.id.tv_right));
        // licence, opening permit, ID front and back, supplementary
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.id_recycler_view)).getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void resubmitsARejectedRecord() {
        ActivityController<WangShangConfigDetailActivity> controller =
                openRecord(WangShangConfigDetailActivity.class, Source.MERCHANT, PassType.WANG_SHANG, 108);
        WangShangConfigDetailActivity detail = controller.get();
        // Waiting for the resubmit label confirms the record has loaded before the click.
        assertTrue(AppSteps.idleUntil(() -> "重新提交".equals(text(detail, R.id.tv_right))));
        detail.findViewById(R.id.tv_right).performClick();
        ActivityController<WangShangIncomingActivity> formController =
                Robolectric.buildActivity(WangShangIncomingActivity.class, AppSteps.awaitStarted(detail)).setup();
        WangShangIncomingActivity form = formController.get();

        advance(form, R.id.id_tv_next_step, WangShangMerchantInfoFragment.class);
        // The licence number is filled in from the record, not typed.
        assertEquals("91410105MA44001001", ((TextView) view(form, R.id.id_tv_license_no)).getText().toString());
        // the record has no principal ID number nor a mobile number, and a fresh SMS code is needed
        type(form, R.id.id_tv_principal_credentials, "410105198805061231");
        type(form, R.id.id_tv_principal_phone, "13800011001");
        // A fresh code is requested for the newly typed number; the test waits until Gateway has
        // one for that phone before typing it in.
        tap(form, R.id.id_tv_get_sms);
        assertTrue(AppSteps.idleUntil(() -> Gateway.server().smsCode("13800011001") != null));
        type(form, R.id.id_tv_sms_code, Gateway.server().smsCode("13800011001"));
        advance(form, R.id.id_tv_next_step, SettlementFragment.class);
        // its public account was a personal card number
        tap(form, R.id.id_tv_next_step);
        assertEquals("对公账户不能是个人银行卡号", ((TextView) view(form, R.id.id_tv_public_account)).getError().toString());
        type(form, R.id.id_tv_public_account, "1502020109000012345");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);
        // Submit goes out with the record's photos unchanged.
        tap(form, R.id.id_tv_submit);

        // A resubmit ends with a toast and finishes both the form and the detail screen.
        assertTrue(AppSteps.idleUntil(() -> "重新提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        assertTrue(detail.isFinishing());
        JsonObject record = Gateway.server().find("audits", "configureCommonAuditId", "108");
        assertEquals(2, record.get("auditorStatus").getAsInt());
        // cardNo holds the replacement public account typed above.
        assertEquals("1502020109000012345", record.get("cardNo").getAsString());
        // the photos kept, the organization-code certificate from its own URLs
        assertEquals("http://files.example/seed/108_organizationCode_ws.png", record.get("organizationCodeWsUrl").getAsString());
        assertEquals("http://files.example/seed/108_openingPermit_ws.png", record.get("openingPermitWsUrl").getAsString());
        formController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
