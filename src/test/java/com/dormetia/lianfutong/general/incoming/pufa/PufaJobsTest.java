/*
 * Drives the PuFa application and record screens under Robolectric, each test starting from a
 * reset Gateway and an admin login. The submit test enters through the channel chooser with
 * store-sourced Params, picks a WeChat rate, and fills the merchant, settlement and photo steps
 * before reading the newest audit row. The detail test opens record 105 and checks its fields and
 * photo count. The resubmit test clears two validation errors on that record and retypes its bank,
 * then checks the stored row, including that the legal-person photo URL is the record's own.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingSuccessActivity;
import com.dormetia.lianfutong.general.incoming.SelectChannelActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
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

import static com.dormetia.lianfutong.general.incoming.FormSteps.advance;
import static com.dormetia.lianfutong.general.incoming.FormSteps.choose;
import static com.dormetia.lianfutong.general.incoming.FormSteps.openRecord;
import static com.dormetia.lianfutong.general.incoming.FormSteps.photo;
import static com.dormetia.lianfutong.general.incoming.FormSteps.suggest;
import static com.dormetia.lianfutong.general.incoming.FormSteps.tap;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static com.dormetia.lianfutong.general.incoming.FormSteps.view;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * PuFa jobs against the gateway stand-in: an application submitted from the channel chooser, a
 * rejected record viewed from the records list, and that record resubmitted.
 */
@RunWith(RobolectricTestRunner.class)
public class PufaJobsTest {

    @Before
    public void setUp() {
        // Resetting first gives every test the same record 105 and an audit list whose newest row
        // is the one the test added.
        Gateway.reset();
        assertNotNull(AppSteps.login("admin", "123456"));
    }

    @Test
    public void submitsFromTheChannelChooser() throws Exception {
        // As the store list opens the channel chooser.
        Params params = new Params();
        // Store-sourced Params carry the store fields as well as the merchant fields; the storeNo
        // asserted after submit comes from setStoreCode.
        params.setSource(Source.STORE);
        params.setMerchantCode("M1002");
        params.setMerchantName("惠民便利");
        params.setMerchantFullName("郑州惠民便利店");
        params.setStoreCode("S1003");
        params.setStoreName("文化路店");
        params.setStoreFullName("惠民便利店(文化路店)");
        Activity chooser = AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), SelectChannelActivity.class)
                .putExtra("key_params", params));
        // Clicking the PuFa row makes the chooser start the form; the form is built from that
        // started intent.
        chooser.findViewById(R.id.id_pufa_layout).performClick();
        ActivityController<PufaIncomingActivity> controller =
                Robolectric.buildActivity(PufaIncomingActivity.class, AppSteps.awaitStarted(chooser)).setup();
        PufaIncomingActivity form = controller.get();

        choose(form, R.id.id_channel_layout, 0);
        // This channel takes a WeChat rate rather than the alipay rate picked by the other forms.
        choose(form, R.id.id_wechat_layout, 0);
        advance(form, R.id.id_tv_next_step, PufaMerchantInfoFragment.class);

        choose(form, R.id.id_business_category_layout, 0);
        type(form, R.id.id_tv_consumer_hotline, "037166001003");
        choose(form, R.id.category_select_layout, 0);
        type(form, R.id.id_tv_principal_name, "赵敏");
        type(form, R.id.id_tv_id_card_number, "410105198805061231");
        choose(form, R.id.id_address_layout, 0);
        type(form, R.id.id_et_address, "文化路88号");
        choose(form, R.id.business_license_type_layout, 0);
        type(form, R.id.id_tv_business_license_no, "91410105MA44001003");
        // advance is given the settlement fragment class this form expects next.
        advance(form, R.id.id_tv_next_step, PufaSettlementFragment.class);

        // The partial bank name goes through the suggestions; the full bankName asserted after
        // submit is the suggested entry, not the typed text.
        suggest(form, R.id.id_tv_open_account_bank, "浦东");
        type(form, R.id.id_tv_bank_card_no, "6225880200123459");
        // The company name needs at least three characters, as the resubmit test shows by typing a
        // shorter one.
        type(form, R.id.id_tv_company_name, "郑州惠民便利店");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);

        // ID front and back, licence, opening permit and the legal person's photo.
        for (int position = 0; position < 5; position++) {
            photo(position);
        }
        tap(form, R.id.id_tv_submit);

        Intent success = AppSteps.awaitStarted(form);
        assertNotNull(success);
        assertEquals(IncomingSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject added = Gateway.latest("audits");
        // passType and storeNo show the row was written for this channel and this store.
        assertEquals(6, added.get("passType").getAsInt());
        assertEquals("S1003", added.get("storeNo").getAsString());
        assertEquals("上海浦东发展银行", added.get("bankName").getAsString());
        assertTrue(added.get("openingPermitPfUrl").getAsString().startsWith("http"));
        // Sent under the name the record is read back with.
        assertTrue(added.get("legalPersonPfUrl").getAsString().startsWith("http"));
        controller.pause().stop().destroy();
    }

    @Test
    public void showsARejectedRecord() {
        ActivityController<PufaConfigDetailActivity> controller =
                openRecord(PufaConfigDetailActivity.class, Source.STORE, PassType.PU_FA, 105);
        PufaConfigDetailActivity detail = controller.get();
        // The merchant full name arrives with the asynchronously loaded record, so the test waits
        // for it first.
        assertTrue(AppSteps.idleUntil(() -> "郑州惠民便利店".equals(text(detail, R.id.id_tv_merchant_full_name))));
        assertEquals("浦发进件详情", ((CustomTitleBar) detail.findViewById(R.id.id_title_bar)).getTitle());
        assertEquals("浦发银行通道", text(detail, R.id.id_tv_channel_name));
        assertEquals("李明", text(detail, R.id.id_tv_principal_name));
        assertEquals("对公", text(detail, R.id.id_tv_account_category));
        assertEquals("重新提交", text(detail, R.id.tv_right));
        // Seven photo rows for this record, two more than the five uploaded in the submit test.
        assertEquals(7, ((RecyclerView) detail.findViewById(R.id.id_recycler_view)).getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void resubmitsARejectedRecord() {
        ActivityController<PufaConfigDetailActivity> controller =
                openRecord(PufaConfigDetailActivity.class, Source.STORE, PassType.PU_FA, 105);
        PufaConfigDetailActivity detail = controller.get();
        // Waiting for the resubmit label confirms the record has loaded before the click.
        assertTrue(AppSteps.idleUntil(() -> "重新提交".equals(text(detail, R.id.tv_right))));
        detail.findViewById(R.id.tv_right).performClick();
        ActivityController<PufaIncomingActivity> formController =
                Robolectric.buildActivity(PufaIncomingActivity.class, AppSteps.awaitStarted(detail)).setup();
        PufaIncomingActivity form = formController.get();

        // The channel step passes with the record's values.
        advance(form, R.id.id_tv_next_step, PufaMerchantInfoFragment.class);
        // The record's ID number fails the check digit, and it was rejected for the account name.
        tap(form, R.id.id_tv_next_step);
        assertEquals("身份证号码有误", ((TextView) view(form, R.id.id_tv_id_card_number)).getError().toString());
        type(form, R.id.id_tv_id_card_number, "410105198805061231");
        advance(form, R.id.id_tv_next_step, PufaSettlementFragment.class);
        // The settlement step then refuses the loaded company name for being under three
        // characters.
        tap(form, R.id.id_tv_next_step);
        assertEquals("公司名称至少3个字", ((TextView) view(form, R.id.id_tv_company_name)).getError().toString());
        type(form, R.id.id_tv_company_name, "郑州惠民便利店");
        // the record's bank is retyped as another listed bank, without a tap on a suggestion
        type(form, R.id.id_tv_open_account_bank, "中国工商银行");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);
        // Submit goes out with the record's photos unchanged; legalPersonPfUrl ending in
        // 105_legalPerson.png shows the record's own file was sent back.
        tap(form, R.id.id_tv_submit);

        // A resubmit ends with a toast and finishes the form; the stored row is then looked up by
        // record id 105.
        assertTrue(AppSteps.idleUntil(() -> "重提成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        JsonObject record = Gateway.server().find("audits", "configureCommonAuditId", "105");
        assertEquals(2, record.get("auditorStatus").getAsInt());
        assertEquals("郑州惠民便利店", record.get("accountHolder").getAsString());
        assertEquals("102", record.get("bank").getAsString());
        assertTrue(record.get("legalPersonPfUrl").getAsString().endsWith("105_legalPerson.png"));
        formController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
