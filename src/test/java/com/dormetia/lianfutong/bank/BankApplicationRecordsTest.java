/*
 * Covers the bank product's application records. rejected() opens IncomingInfoActivity and
 * switches to the rejected tab. open() taps a row and starts the ConfigDetailActivity that the tap
 * requested. The tests check the row's state, the detail's reason and the resubmission back
 * through IncomingActivity. Each test logs in again, and BankLogin resets the gateway first, so a
 * resubmission in one test does not carry into the next. Data loads asynchronously, so each screen
 * is awaited with AppSteps.idleUntil before it is read.
 */
package com.dormetia.lianfutong.bank;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.incoming.CertificationInfoFragment;
import com.dormetia.lianfutong.bank.incoming.IncomingActivity;
import com.dormetia.lianfutong.bank.incoming.IncomingInfoActivity;
import com.dormetia.lianfutong.bank.incoming.InfoFragment;
import com.dormetia.lianfutong.bank.store.config.ConfigDetailActivity;
import com.dormetia.lianfutong.testing.AppSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dormetia.lianfutong.general.incoming.FormSteps.advance;
import static com.dormetia.lianfutong.general.incoming.FormSteps.tap;
import static com.dormetia.lianfutong.general.incoming.FormSteps.type;
import static com.dormetia.lianfutong.general.incoming.FormSteps.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The bank applications list, one rejected record opened from it, and that record resubmitted.
 */
@RunWith(RobolectricTestRunner.class)
public class BankApplicationRecordsTest {

    @Before
    public void setUp() {
        BankLogin.login();
    }

    /** The list as the home feature opens it, filtered to the rejected records. */
    private IncomingInfoActivity rejected() {
        IncomingInfoActivity list = (IncomingInfoActivity) AppSteps.start(
                new Intent(RuntimeEnvironment.getApplication(), IncomingInfoActivity.class));
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        // The first tab must reach six rows and the tab at index 3 two, so the data is known to
        // have loaded both before and after the switch.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 6));
        TabLayout tabs = list.findViewById(R.id.id_tab_layout);
        tabs.getTabAt(3).select();
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        return list;
    }

    /** Taps the first row and opens the detail it starts. */
    private ConfigDetailActivity openFirst(IncomingInfoActivity list) {
        return open(list, 0);
    }

    private ConfigDetailActivity open(IncomingInfoActivity list, int row) {
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        // Rows exist as child views only after a layout pass; without it getChildAt returns null.
        AppSteps.layout(rows);
        rows.getChildAt(row).performClick();
        // The click only requests the detail; awaitStarted returns that Intent, and start builds
        // the activity from it.
        Intent detail = AppSteps.awaitStarted(list);
        assertNotNull(detail);
        return (ConfigDetailActivity) AppSteps.start(detail);
    }

    @Test
    public void listsApplicationsByState() {
        IncomingInfoActivity list = rejected();
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        AppSteps.layout(rows);
        assertEquals("不通过", ((TextView) rows.getChildAt(0).findViewById(R.id.id_tv_state)).getText().toString());
        assertTrue(AppSteps.failedPullStops(list));
    }

    @Test
    public void showsARejectedRecord() {
        ConfigDetailActivity detail = openFirst(rejected());
        TextView reason = detail.findViewById(R.id.id_tv_reason);
        assertTrue(AppSteps.idleUntil(() -> reason.getText().length() > 0));
        // The loaded reason is the failure message, so a mismatch shows what actually arrived.
        assertTrue(reason.getText().toString(), reason.getText().toString().endsWith("不符"));
        assertEquals("重新提交", ((TextView) detail.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void resubmitsARejectedRecord() {
        ConfigDetailActivity detail = openFirst(rejected());
        TextView reason = detail.findViewById(R.id.id_tv_reason);
        assertTrue(AppSteps.idleUntil(() -> reason.getText().length() > 0));
        detail.findViewById(R.id.tv_right).performClick();
        Intent again = AppSteps.awaitStarted(detail);
        // Resubmission reopens the same IncomingActivity form that new applications use, with the
        // record carried in the Intent.
        assertEquals(IncomingActivity.class.getName(), again.getComponent().getClassName());
        IncomingActivity form = Robolectric.buildActivity(IncomingActivity.class, again).setup().get();
        // Gives the form time to fill itself from the record before the steps are advanced.
        AppSteps.idleFor(500);
        // the rejected Alipay record comes back filled in, in three steps
        advance(form, R.id.id_tv_next_step, InfoFragment.class);
        advance(form, R.id.id_tv_next_step, CertificationInfoFragment.class);
        // the reason given was the contact's ID number, which the user corrects
        type(form, R.id.id_tv_id_card_number, "411002198512121233");
        AppSteps.pause(1100);
        tap(form, R.id.id_tv_submit);
        // Waiting for the form to finish shows the submission was accepted. The latest toast is
        // the failure message, so a refusal shows its text.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppSteps.idleUntil(form::isFinishing));
        assertEquals("重提成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resubmitsAStoreRecordUnderItsShortName() {
        // the rejected WeChat application of the store 红旗商贸(东城店)
        ConfigDetailActivity detail = open(rejected(), 1);
        TextView reason = detail.findViewById(R.id.id_tv_reason);
        assertTrue(AppSteps.idleUntil(() -> reason.getText().length() > 0));
        detail.findViewById(R.id.tv_right).performClick();
        IncomingActivity form = Robolectric.buildActivity(IncomingActivity.class, AppSteps.awaitStarted(detail)).setup().get();
        AppSteps.idleFor(500);
        advance(form, R.id.id_tv_next_step, InfoFragment.class);
        // The store's short name and full name must land in separate fields, which is what this
        // second record checks.
        assertEquals("东城店", ((TextView) view(form, R.id.id_tv_name)).getText().toString());
        assertEquals("红旗商贸(东城店)", ((TextView) view(form, R.id.id_tv_full_name)).getText().toString());
    }
}
