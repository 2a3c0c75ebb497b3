/*
 * Checks the application-records screen of the general products and the channel chooser that a
 * store row opens. Each test starts after the gateway is reset and the administrator has logged
 * in. The records test narrows the list by tab, search text and the title bar's filter popup, then
 * opens the last row left and checks the Params the detail receives. The chooser test starts
 * SelectChannelActivity with a store's Params and checks which incoming activity each channel row
 * starts.
 */
package com.dormetia.lianfutong.general.incoming;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.keshang.KeShangIncomingActivity;
import com.dormetia.lianfutong.general.incoming.wangshang.WangShangConfigDetailActivity;
import com.dormetia.lianfutong.general.incoming.wangshang.WangShangIncomingActivity;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The general products' application records (filtered by state and searched by name, a row opening
 * its bank's detail) and the bank channel choice.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingRecordsTest {

    @Before
    public void setUp() {
        Gateway.reset();
        assertNotNull(AppSteps.login("admin", "123456"));
    }

    @Test
    public void filtersRecordsAndOpensTheDetailOfTheRowsBank() {
        // As the home feature opens the records of a general product.
        Activity records = AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), IncomingInfoActivity.class));
        RecyclerView list = records.findViewById(R.id.id_recycler_view);
        // Ten records on the first load, waited for since they arrive from a request.
        assertTrue(AppSteps.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        assertTrue(AppSteps.failedPullStops(records));

        // the "不通过" tab, a search for one merchant, then its merchant-level records only
        ((TabLayout) records.findViewById(R.id.id_tab_layout)).getTabAt(3).select();
        assertTrue(AppSteps.idleUntil(() -> list.getAdapter().getItemCount() == 4));
        EditText search = records.findViewById(R.id.id_et_search);
        search.setText("惠民");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppSteps.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        records.findViewById(R.id.tv_right).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.popup_incomming_merchant).performClick();
        // Both the adapter count and the laid-out child count must be 1, so that getChildAt(0)
        // below is the filtered row.
        assertTrue(AppSteps.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        // Picking a filter option must also close the popup.
        assertFalse(filter.isShowing());

        // its rejected WangShang application
        View row = list.getChildAt(0);
        assertEquals("不通过", ((TextView) row.findViewById(R.id.id_tv_state)).getText().toString());
        assertEquals("郑州惠民便利店", ((TextView) row.findViewById(R.id.id_tv_firm)).getText().toString());
        row.performClick();
        Intent detail = AppSteps.awaitStarted(records);
        assertEquals(WangShangConfigDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row hands its audit number, the WangShang pass type and the review-record state to
        // the detail in the Params extra.
        Params params = detail.getParcelableExtra("key_params");
        assertEquals(108, params.getAgentAuditNo());
        assertEquals(PassType.WANG_SHANG, params.getPassType());
        assertEquals(Params.State.REVIEW_RECORD, params.getState());
    }

    @Test
    public void choosesABankChannelForAStore() {
        // As a store row opens the channel choice.
        Params params = new Params();
        params.setSource(Source.STORE);
        params.setStoreCode("S1001");
        params.setMerchantCode("M1001");
        Activity chooser = AppSteps.start(new Intent(RuntimeEnvironment.getApplication(), SelectChannelActivity.class)
                .putExtra("key_params", params));
        // A Params with Source.STORE makes the chooser show the store title.
        assertEquals("门店进件通道选择", ((CustomTitleBar) chooser.findViewById(R.id.id_title_bar)).getTitle());

        chooser.findViewById(R.id.id_wangshang_layout).performClick();
        Intent next = AppSteps.awaitStarted(chooser);
        assertEquals(WangShangIncomingActivity.class.getName(), next.getComponent().getClassName());
        // The store code of the Params passed in must reach the WangShang incoming form.
        assertEquals("S1001", ((Params) next.getParcelableExtra("key_params")).getStoreCode());

        // Runs the pending work of the first start before the second channel row is clicked.
        AppSteps.idle();
        chooser.findViewById(R.id.id_keshang_layout).performClick();
        assertEquals(KeShangIncomingActivity.class.getName(), AppSteps.awaitStarted(chooser).getComponent().getClassName());
        AppSteps.idle();
    }
}
