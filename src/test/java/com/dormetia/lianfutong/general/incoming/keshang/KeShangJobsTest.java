/*
 * Drives the KeShang application and record screens under Robolectric against a freshly reset
 * Gateway. The submit test builds the form straight from an intent with merchant Params, shows
 * that the merchant step refuses an empty licence number, and walks on to the photo step. It then
 * recreates the activity mid-way to show that a finished upload survives a rotation. The detail
 * test opens three records (a rejected one, one edited to a personal account, and a passed one)
 * and checks which settlement fields each shows. The resubmit test corrects a rejected record and
 * checks which photo URLs reach the stored row.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingSuccessActivity;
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

import java.util.Arrays;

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
 * KeShang jobs against the gateway stand-in: an application submitted in four steps after a
 * refused missing licence number, records viewed with a company and a personal settlement, and a
 * rejected record resubmitted.
 */
@RunWith(RobolectricTestRunner.class)
public class KeShangJobsTest {

    @Before
    public void setUp() {
        // Each test starts from reset gateway data so that the record ids 110, 111 and 112 hold
        // the same contents every time.
        Gateway.reset();
        assertNotNull(AppSteps.login("admin", "123456"));
    }

    @Test
    public void submitsAnApplication() throws Exception {
        // As the channel choice opens the form for a merchant.
        Params params = new Params();
        params.setSource(Source.MERCHANT);
        params.setMerchantCode("M1004");
        params.setMerchantName("鼓楼书店");
        params.setMerchantFullName("开封鼓楼书店");
        // The channel chooser is skipped; the form gets the Params under "key_params" directly.
        ActivityController<KeShangIncomingActivity> controller = Robolectric.buildActivity(KeShangIncomingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeShangIncomingActivity.class).putExtra("key_params", params)).setup();
        KeShangIncomingActivity form = controller.get();

        choose(form, R.id.id_channel_layout, 0);
        choose(form, R.id.id_alipay_layout, 0);
        advance(form, R.id.id_tv_next_step, KeShangMerchantInfoFragment.class);

        choose(form, R.id.id_operate_category_layout, 0);
        type(form, R.id.id_tv_principal_phone, "0378-22001004");
        choose(form, R.id.id_address_layout, 0);
        type(form, R.id.id_tv_detail_address, "鼓楼街1004号");
        // A licence type is chosen but the licence number is left empty, which is what the next
        // tap is meant to refuse.
        choose(form, R.id.id_license_type_layout, 0);
        // refused: no licence number
        tap(form, R.id.id_tv_next_step);
        // The expected error is read from the form's own string resource, so the check follows any
        // change to the wording.
        assertEquals(form.getString(R.string.please_input_business_license_no),
                ((TextView) view(form, R.id.id_tv_license_no)).getError().toString());
        // The refused tap must leave the form on the merchant step.
        assertTrue(step(form) instanceof KeShangMerchantInfoFragment);
        type(form, R.id.id_tv_license_no, "91410204MA44001004");
        advance(form, R.id.id_tv_next_step, SettlementFragment.class);

        // The first account-type entry; the accountType "1" asserted after submit follows from
        // this choice.
        choose(form, R.id.id_account_type_layout, 0);
        suggest(form, R.id.id_tv_open_account_bank, "招商");
        type(form, R.id.id_tv_bank_card_no, "6225880137001004");
        type(form, R.id.id_tv_account_holder, "吴磊");
        type(form, R.id.id_tv_holder_id_card, "410105198805061231");
        type(form, R.id.id_tv_bank_reserve_phone_number, "13800011004");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);

        // the licence, uploaded before a rotation, stays
        photo(0);
        assertTrue(AppSteps.idleUntil(() -> Arrays.stream(QualificationPhoto.values()).noneMatch(each -> each.uploading)));
        // recreate destroys the activity and builds a new one from saved state; form is reassigned
        // because the old reference now points at the destroyed instance.
        controller.recreate();
        form = controller.get();
        // ID front and back; submit is tapped while they are still uploading
        for (int position : new int[]{1, 2}) {
            photo(position);
        }
        // Submit is tapped while both ID uploads are still running; the
        // identificationOppositeKsUrl check below shows the submission waited for the back photo.
        tap(form, R.id.id_tv_submit);

        Intent success = AppSteps.awaitStarted(form);
        assertEquals(IncomingSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject added = Gateway.latest("audits");
        // passType, alipayRateId and the configureName prefix all come from the first-entry
        // choices and the merchant full name set in Params.
        assertEquals(8, added.get("passType").getAsInt());
        assertEquals(2, added.get("auditorStatus").getAsInt());
        assertEquals("1", added.get("accountType").getAsString());
        assertEquals("8011", added.get("alipayRateId").getAsString());
        assertTrue(added.get("configureName").getAsString().startsWith("开封鼓楼书店客商配置"));
        assertTrue(added.get("identificationOppositeKsUrl").getAsString().startsWith("http"));
        controller.pause().stop().destroy();
    }

    @Test
    public void showsCompanyAndPersonalSettlements() {
        // Record 111 has a company settlement and a rejection reason.
        ActivityController<KeShangConfigDetailActivity> controller =
                openRecord(KeShangConfigDetailActivity.class, Source.STORE, PassType.KE_SHANG, 111);
        KeShangConfigDetailActivity company = controller.get();
        // The detail screen loads asynchronously, so the test waits for the reason text before it
        // reads the other fields.
        assertTrue(AppSteps.idleUntil(() -> "门头照片与门店名称不符".equals(text(company, R.id.id_tv_reason))));
        assertEquals("客商进件详情", ((com.dormetia.lianfutong.utils.weight.CustomTitleBar) company.findViewById(R.id.id_title_bar)).getTitle());
        assertEquals("企业", text(company, R.id.id_tv_account_type));
        assertEquals("6226660200123456", text(company, R.id.id_tv_public_account));
        assertEquals("营业执照", text(company, R.id.id_tv_business_license_type));
        assertEquals("重新提交", text(company, R.id.tv_right));
        // The platform merchant number row is hidden for this rejected record; the passed record
        // below is the one that shows it.
        assertEquals(View.GONE, company.findViewById(R.id.id_platform_merchant_no_layout).getVisibility());
        controller.pause().stop().destroy();

        // a pending application with a personal account
        Gateway.server().find("audits", "configureCommonAuditId", "110").addProperty("accountType", 1);
        controller = openRecord(KeShangConfigDetailActivity.class, Source.STORE, PassType.KE_SHANG, 110);
        KeShangConfigDetailActivity personal = controller.get();
        assertTrue(AppSteps.idleUntil(() -> "个人".equals(text(personal, R.id.id_tv_account_type))));
        assertEquals("6226660200123456", text(personal, R.id.id_tv_bank_card_no));
        assertEquals("13800011001", text(personal, R.id.id_tv_bank_reserve_phone_number));
        // For a personal account the public account view is absent from the layout, not just
        // hidden, so findViewById returns null.
        assertTrue(personal.findViewById(R.id.id_tv_public_account) == null);
        controller.pause().stop().destroy();

        // a passed application shows the platform merchant number the bank gave
        controller = openRecord(KeShangConfigDetailActivity.class, Source.STORE, PassType.KE_SHANG, 112);
        KeShangConfigDetailActivity passed = controller.get();
        // The platform merchant number arrives with the loaded record, so the test waits for its
        // prefix.
        assertTrue(AppSteps.idleUntil(() -> text(passed, R.id.id_tv_platform_merchant_number).startsWith("KS")));
        controller.pause().stop().destroy();
    }

    @Test
    public void resubmitsARejectedRecord() {
        ActivityController<KeShangConfigDetailActivity> controller =
                openRecord(KeShangConfigDetailActivity.class, Source.STORE, PassType.KE_SHANG, 111);
        KeShangConfigDetailActivity detail = controller.get();
        // Waiting for the resubmit label confirms the record has loaded before the click.
        assertTrue(AppSteps.idleUntil(() -> "重新提交".equals(text(detail, R.id.tv_right))));
        detail.findViewById(R.id.tv_right).performClick();
        ActivityController<KeShangIncomingActivity> formController =
                Robolectric.buildActivity(KeShangIncomingActivity.class, AppSteps.awaitStarted(detail)).setup();
        KeShangIncomingActivity form = formController.get();

        // The first two steps must pass with the record's values alone.
        advance(form, R.id.id_tv_next_step, KeShangMerchantInfoFragment.class);
        advance(form, R.id.id_tv_next_step, SettlementFragment.class);
        // the legal person's ID number on record fails the check digit; the agent corrects it
        tap(form, R.id.id_tv_next_step);
        assertEquals(form.getString(R.string.id_card_number_format_error),
                ((TextView) view(form, R.id.id_tv_legal_person_id_card)).getError().toString());
        type(form, R.id.id_tv_legal_person_id_card, "410105198805061231");
        advance(form, R.id.id_tv_next_step, IncomingPhotoFragment.class);
        // the kept photos show the record's own pictures, not the bank-side copies
        assertEquals("http://files.example/seed/111_identificationFront.png", QualificationPhoto.ONE.ltUrl);
        tap(form, R.id.id_tv_submit);

        // This form's success toast reads differently from the GuangDa one, and only the form is
        // checked as finishing.
        assertTrue(AppSteps.idleUntil(() -> "重提成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        JsonObject record = Gateway.server().find("audits", "configureCommonAuditId", "111");
        assertEquals(2, record.get("auditorStatus").getAsInt());
        // KeShang stores the ID under certNo, while GuangDa uses certificateNo.
        assertEquals("410105198805061231", record.get("certNo").getAsString());
        // The bank-side URL on the stored row is still the _ks copy after the resubmit.
        assertEquals("http://files.example/seed/111_identificationFront_ks.png", record.get("identificationFrontKsUrl").getAsString());
        formController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
