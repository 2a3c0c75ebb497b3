/*
 * Drives the GuangDa application screens under Robolectric, with every test starting from a reset
 * Gateway and an admin login made in setUp. The submit test enters from the channel chooser and
 * walks the channel, merchant, settlement and photo steps with the FormSteps helpers. It then
 * reads the newest "audits" row from Gateway to check which input ended up in which field. The
 * other two tests open audit record 102 through openRecord: one reads the detail screen, and the
 * other presses its resubmit button and checks that row 102 itself now holds the corrected values.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingSuccessActivity;
import com.dormetia.lianfutong.general.incoming.SelectChannelActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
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
import static com.dormetia.lianfutong.general.incoming.FormSteps.openRecord;
import static com.dormetia.lianfutong.general.incoming.FormSteps.photo;
import static com.dormetia.lianfutong.general.incoming.FormSteps.step;
import static com.dormetia.lianfutong.general.incoming.FormSteps.suggest;
import static com.dormetia.lianfutong.general.incoming.FormSteps.tap;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static com.dormetia.lianfutong.general.incoming.FormSteps.view;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * GuangDa jobs against the gateway stand-in: an application submitted in four steps after a
 * refused card, a rejected record viewed, and that record resubmitted.
 */
@RunWith(RobolectricTestRunner.class)
public class GuangDaJobsTest {

    @Before
    public void setUp() {
        // Reset comes before login so that rows written by one test, such as the resubmitted
        // record 102, are gone before the next test starts, and the login runs against that fresh
        // state.
        Gateway.reset();
        // A null login result fails setUp, so no test body runs without a session.
        assertNotNull(AppSteps.login("admin", "123456"));
    }

    @Test
    public void submitsAfterARefusedCard() throws Exception {
        // As the merchant list opens the channel chooser.
        Params params = new Params();
        // A merchant-sourced Params carries only merchant fields; the coreMerchantCode asserted
        // after submit comes from the code set here.
        params.setSource(Source.MERCHANT);
        params.setMerchantCode("M1001");
        params.setMerchantName("好再来餐饮");
        params.setMerchantFullName("郑州好再来餐饮有限公司");
        // The Params travel under "key_params"; AppSteps.start returns the chooser activity built
        // from this intent.
        Activity chooser = AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), SelectChannelActivity.class)
                .putExtra("key_params", params));
        // Clicking the GuangDa row makes the chooser start the form; awaitStarted hands back that
        // intent, so the form is built with whatever extras the chooser put on it, not with the
        // Params above directly.
        chooser.findViewById(R.id.id_guangda_layout).performClick();
        ActivityController<GuangDaIncomingActivity> controller =
                Robolectric.buildActivity(GuangDaIncomingActivity.class, AppSteps.awaitStarted(chooser)).setup();
        GuangDaIncomingActivity form = controller.get();

        // Index 0 picks the first entry in each list; the alipay rate text checked two lines down
        // follows from this first alipay choice.
        choose(form, R.id.id_channel_layout, 0);
        choose(form, R.id.id_alipay_layout, 0);
        assertEquals("支付宝标准费率 0.38", ((TextView) view(form, R.id.id_tv_alipay_rate)).getText().toString());
        // advance is given the fragment class the form should be on after the tap, so a step that
        // refuses its input fails here rather than later.
        advance(form, R.id.id_tv_next_step, GuangDaMerchantInfoFragment.class);
        choose(form, R.id.id_merchant_type_layout, 0);
        choose(form, R.id.id_industry_category_layout, 0);
        choose(form, R.id.id_address_layout, 0);
        type(form, R.id.id_et_address, "花园路100号");
        type(form, R.id.id_tv_license_no, "91410105MA44001001");
        type(form, R.id.id_tv_corporate, "赵敏");
        type(form, R.id.id_tv_contact_phone, "13800011001");
        type(form, R.id.id_tv_contact_email, "zm@mch.example");
        advance(form, R.id.id_tv_next_step, SettlementFragment.class);
        // Unlike type, suggest goes through the bank suggestions with a partial name; the
        // subbranchBankNo asserted after submit comes from that pick.
        suggest(form, R.id.id_tv_open_account_bank, "光大");
        type(form, R.id.id_tv_bank_card_no, "6226660200123466");
        type(form, R.id.id_tv_account_holder, "赵敏");
        // This address choice belongs to the settlement step and is separate from the merchant
        // address chosen earlier.
        choose(form, R.id.id_address_layout, 0);
        type(form, R.id.id_tv_id_card, "410102199001011234");
        type(form, R.id.id_tv_phone_number, "13800011001");
        // A plain tap, not advance, because this tap is expected to fail: the first ID number
        // makes the bank card four-element check disagree, so the test waits for that toast and
        // checks the form has stayed on SettlementFragment.
        tap(form, R.id.id_tv_next_step);
        assertTrue(AppSteps.idleUntil(() -> "银行卡四要素验证不一致".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(step(form) instanceof SettlementFragment);

        // Only the ID number is retyped; the other settlement fields keep their values, and this
        // number is the certificateNo checked in the submitted row.
        type(form, R.id.id_tv_id_card, "410105198805061231");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);

        // ID front and back, licence and door photo, then the supplementary photo, which is still
        // uploading when submit is tapped and so is the last upload to finish.
        IncomingPhotoFragment photos = (IncomingPhotoFragment) step(form);
        // The four uploads are started without waiting between them; the check below looks only at
        // the URLs on the fragment's request.
        for (int position : new int[]{0, 3, 6, 9}) {
            photo(position);
        }
        // All four URLs must be set before photo(12) is added, so that when submit is tapped the
        // supplementary photo is the only upload still running.
        assertTrue(AppSteps.idleUntil(() -> photos.getRequest().getDoorCebUrl() != null
                && photos.getRequest().getBusinessLicenseCebUrl() != null
                && photos.getRequest().getIdentificationFrontCebUrl() != null
                && photos.getRequest().getIdentificationOppositeCebUrl() != null));
        photo(12);
        // Submit is tapped while photo 12 is still uploading; the check that supplementaryMaterial
        // starts with http shows the submission carried that late upload.
        tap(form, R.id.id_tv_submit);

        // The intent the form starts after a successful submit; a refused submit leaves it null
        // and fails the next assertion.
        Intent success = AppSteps.awaitStarted(form);
        assertNotNull(success);
        assertEquals(IncomingSuccessActivity.class.getName(), success.getComponent().getClassName());
        // latest reads the newest row, which is the one this submit added because setUp reset the
        // gateway; each field below traces back to an input above: merchant code from Params,
        // subbranch number from the suggested bank, certificate number from the corrected ID.
        JsonObject added = Gateway.latest("audits");
        assertEquals(2, added.get("auditorStatus").getAsInt());
        assertEquals("M1001", added.get("coreMerchantCode").getAsString());
        assertEquals("1", added.get("merchantType").getAsString());
        assertEquals("303491000015", added.get("subbranchBankNo").getAsString());
        assertEquals("410105198805061231", added.get("certificateNo").getAsString());
        assertTrue(added.get("supplementaryMaterial").getAsString().startsWith("http"));
        // Tears the form down so that it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void showsARejectedRecordAndLeavesTheSharedPhotoLabels() {
        // Opens store-sourced GuangDa record 102 in the detail screen.
        ActivityController<ConfigDetailActivity> controller =
                openRecord(ConfigDetailActivity.class, Source.STORE, PassType.GUANG_DA, 102);
        ConfigDetailActivity detail = controller.get();
        // The record loads asynchronously, so the test waits for the rejection reason before it
        // reads the other fields without waiting.
        assertTrue(AppSteps.idleUntil(() -> "营业执照照片不清晰".equals(text(detail, R.id.id_tv_reason))));
        assertEquals("光大进件详情", ((com.dormetia.lianfutong.utils.weight.CustomTitleBar) detail.findViewById(R.id.id_title_bar)).getTitle());
        assertEquals("郑州好再来餐饮有限公司", text(detail, R.id.id_tv_merchant_full_name));
        assertEquals("光大银行直连通道", text(detail, R.id.id_tv_channel_name));
        assertEquals("重新提交", text(detail, R.id.tv_right));
        // ID front and back, licence, opening permit, door, supplementary and two agreements.
        assertEquals(8, ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.id_recycler_view)).getAdapter().getItemCount());
        // The enum checks below run after the screen is destroyed, so they see whatever the screen
        // left in the shared QualificationPhoto entries.
        controller.pause().stop().destroy();
        // EIGHT and NINE must both still point at incoming_photo_eight; the detail screen may not
        // rewrite these desc fields, which every later screen and test reads.
        assertEquals(R.string.incoming_photo_eight, QualificationPhoto.EIGHT.desc);
        assertEquals(R.string.incoming_photo_eight, QualificationPhoto.NINE.desc);
    }

    @Test
    public void resubmitsARejectedRecord() {
        ActivityController<ConfigDetailActivity> controller =
                openRecord(ConfigDetailActivity.class, Source.STORE, PassType.GUANG_DA, 102);
        ConfigDetailActivity detail = controller.get();
        // Waiting for the button text confirms the record has loaded, so the click below acts on
        // the loaded record.
        assertTrue(AppSteps.idleUntil(() -> "重新提交".equals(text(detail, R.id.tv_right))));
        // The resubmit button starts the form for this record; the form is built from the intent
        // the detail screen started.
        detail.findViewById(R.id.tv_right).performClick();
        ActivityController<GuangDaIncomingActivity> formController =
                Robolectric.buildActivity(GuangDaIncomingActivity.class, AppSteps.awaitStarted(detail)).setup();
        GuangDaIncomingActivity form = formController.get();

        // Both first steps advance with no input, so the values loaded from the record must
        // already pass them.
        advance(form, R.id.id_tv_next_step, GuangDaMerchantInfoFragment.class);
        advance(form, R.id.id_tv_next_step, SettlementFragment.class);
        // The record's legal person ID number fails the check digit; the agent corrects it.
        tap(form, R.id.id_tv_next_step);
        // The refusal shows as an error on the ID field rather than as a toast, and the form stays
        // on the settlement step.
        assertEquals("身份证号码格式错误", ((TextView) view(form, R.id.id_tv_id_card)).getError().toString());
        type(form, R.id.id_tv_id_card, "410105198805061231");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);
        // Submit is tapped at once with the record's photos; none are replaced.
        tap(form, R.id.id_tv_submit);

        // A resubmit ends with a toast instead of the success page, and it finishes both the form
        // and the detail screen beneath it.
        assertTrue(AppSteps.idleUntil(() -> "重新提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        assertTrue(detail.isFinishing());
        // The record is looked up by its own id, so the assertions below check an update to row
        // 102 rather than a newly added row.
        JsonObject record = Gateway.server().find("audits", "configureCommonAuditId", "102");
        assertEquals(2, record.get("auditorStatus").getAsInt());
        assertEquals("410105198805061231", record.get("certificateNo").getAsString());
        // Both controllers are torn down, form first, since it was started on top of the detail
        // screen.
        formController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
