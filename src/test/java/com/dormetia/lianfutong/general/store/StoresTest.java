/*
 * Robolectric tests of the store screens: the store list and detail, editing a store, adding two
 * stores to one merchant, and switching a store's Alipay and WeChat configurations. Each test
 * resets the Gateway and logs in first. Four stores are listed after the reset and six after the
 * two adds. MerchantsTest's openMerchant, openRow and texts helpers find rows and open screens.
 * Gateway.server().find reads and changes server records directly, both to set up a case and to
 * check what was saved.
 */
package com.dormetia.lianfutong.general.store;

import static com.dormetia.lianfutong.general.merchant.MerchantsTest.openMerchant;
import static com.dormetia.lianfutong.general.merchant.MerchantsTest.openRow;
import static com.dormetia.lianfutong.general.merchant.MerchantsTest.texts;
import static com.dormetia.lianfutong.testing.AppSteps.again;
import static com.dormetia.lianfutong.testing.AppSteps.error;
import static com.dormetia.lianfutong.testing.AppSteps.open;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static com.dormetia.lianfutong.testing.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.general.store.addedit.StoreAddSuccessActivity;
import com.dormetia.lianfutong.general.store.detail.StoreDetailActivity;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private Activity main;

    @Before
    public void login() {
        Gateway.reset();
        main = AppSteps.login("admin", "123456");
    }

    @Test
    public void storesOfAllAndOfOneMerchantAreListedAndAnEditShowsInTheList() {
        Activity list = open(main, R.id.id_tv_store_manage);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        // Four rows is the full store list after the reset.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 4));

        Activity detail = openRow(list, rows, "好再来餐饮(花园路店)");
        assertTrue(AppSteps.idleUntil(() -> text(detail, R.id.id_tv_store_full_name).length() > 0));
        // the store's salesman has moved to another agent, so the edit's employee list lacks him
        Gateway.server().find("employees", "loginName", "sales01").addProperty("agentId", "3002");
        // The employee record is changed before the edit screen opens, so the edit's employee list
        // is loaded without that salesman.
        Activity edit = open(detail, R.id.id_tv_edit);
        // The store's current salesman is still shown, even though the loaded list lacks him.
        assertEquals("王强", text(edit, R.id.id_tv_employee));
        type(edit, R.id.id_tv_store_full_name, "好再来餐饮(花园路旗舰店)");
        // The edit screen's loads finish before submitting.
        AppSteps.idleUntilLoaded();
        AppSteps.click(edit, R.id.id_tv_submit);
        assertTrue(AppSteps.idleUntil(edit::isFinishing));
        // After the edit finishes, the new name appears in the detail and in the list without
        // restarting either screen.
        assertEquals("好再来餐饮(花园路旗舰店)", text(detail, R.id.id_tv_store_full_name));
        assertTrue(texts(rows).contains("好再来餐饮(花园路旗舰店)"));
        // the salesman the store had stays
        Activity reloaded = AppSteps.start(detail.getIntent());
        assertTrue(AppSteps.idleUntil(() -> text(reloaded, R.id.id_tv_store_full_name).equals("好再来餐饮(花园路旗舰店)")));
        assertEquals("王强", text(reloaded, R.id.id_tv_employee));

        Activity merchantDetail = openMerchant(main, "郑州好再来餐饮有限公司");
        // The count on a merchant's detail opens the list of that merchant's stores, two of them
        // here.
        Activity ofMerchant = open(merchantDetail, R.id.id_tv_count);
        RecyclerView merchantRows = ofMerchant.findViewById(R.id.id_recycler_view);
        assertTrue(AppSteps.idleUntil(() -> merchantRows.getAdapter().getItemCount() == 2));
    }

    @Test
    public void twoStoresAreAddedForOneMerchantAfterARefusedInput() {
        Activity list = open(main, R.id.id_tv_store_manage);
        // The right-hand title action opens the merchant selection that comes before adding a
        // store.
        Activity select = open(list, R.id.tv_right);
        RecyclerView merchants = select.findViewById(R.id.id_recycler_view);
        assertTrue(AppSteps.idleUntil(() -> merchants.getAdapter().getItemCount() == 4));
        assertTrue(AppSteps.failedPullStops(select));
        Activity add = openRow(select, merchants, "郑州惠民便利店");
        assertTrue(add instanceof StoreAddActivity);
        AppSteps.idleUntilLoaded();
        // The add form opens with the employee 王强 already selected.
        assertEquals("王强", text(add, R.id.id_tv_employee));

        AppSteps.click(add, R.id.id_tv_next_step);
        // Pressing next with an empty form sets an error on the full-name field and stays on the
        // first step.
        assertEquals(add.getString(R.string.please_input_store_full_name), error(add, R.id.id_tv_store_full_name));
        // true because next was already pressed once on this form, so addStore presses it through
        // again.
        Activity done = addStore(add, "惠民便利店(大学路店)", "大学路店", "huimindx", true);
        assertEquals("huimindx", text(done, R.id.id_tv_store_login_name));

        AppSteps.click(done, R.id.id_tv_continue_add_store);
        // Continuing starts a new add form for the same merchant, launched from the Intent that
        // the success screen started.
        Activity second = AppSteps.start(AppSteps.awaitStarted(done));
        AppSteps.idleUntilLoaded();
        // false because this is a fresh form whose next button has not been pressed yet.
        Activity done2 = addStore(second, "惠民便利店(农业路店)", "农业路店", "huiminny", false);
        assertEquals("huiminny", text(done2, R.id.id_tv_store_login_name));

        Activity again = open(main, R.id.id_tv_store_manage);
        RecyclerView rows = again.findViewById(R.id.id_recycler_view);
        // Six rows: the four stores present after the reset plus the two just added.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 6));
        assertTrue(texts(rows).contains("惠民便利店(农业路店)"));
    }

    @Test
    public void storeDetailSwitchesItsAlipayConfiguration() {
        Activity list = open(main, R.id.id_tv_store_manage);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 4));
        Activity detail = openRow(list, rows, "好再来餐饮(花园路店)");
        assertTrue(detail instanceof StoreDetailActivity);
        // the store's pay configurations come with the detail's reply
        assertTrue(AppSteps.idleUntil(() -> "无".equals(text(detail, R.id.id_tv_alipay_set))));

        AppSteps.click(detail, R.id.id_alipay_config_layout);
        // The second entry of the configuration picker is chosen; its name shows at once, and the
        // toast confirms the save after the reply.
        AppSteps.pick(1);
        assertEquals("花园路店网商配置", text(detail, R.id.id_tv_alipay_set));
        assertTrue(AppSteps.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));

        // after an edit of the store, a WeChat pick keeps the Alipay one
        Activity edit = open(detail, R.id.id_tv_edit);
        AppSteps.idleUntilLoaded();
        AppSteps.click(edit, R.id.id_tv_submit);
        assertTrue(AppSteps.idleUntil(edit::isFinishing));
        assertEquals("花园路店网商配置", text(detail, R.id.id_tv_alipay_set));
        // Clearing the toasts makes the next wait see a new success toast rather than the earlier
        // one.
        ShadowToast.reset();
        again(detail, R.id.id_wechat_config_layout);
        AppSteps.pick(0);
        assertTrue(AppSteps.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The server record is checked directly: after the WeChat change, both the Alipay and the
        // WeChat ids are non-empty.
        JsonObject store = Gateway.server().find("stores", "storeCode", "S1001");
        assertFalse(store.get("alipayTransitionId").getAsString().isEmpty());
        assertFalse(store.get("wechatTransitionId").getAsString().isEmpty());

        // Restarting the detail from its own Intent reloads it from the server, which still holds
        // the Alipay choice.
        Activity reloaded = AppSteps.start(detail.getIntent());
        assertTrue(AppSteps.idleUntil(() -> "花园路店网商配置".equals(text(reloaded, R.id.id_tv_alipay_set))));
    }

    private static Activity addStore(Activity add, String fullName, String name, String login, boolean afterRefusal) {
        type(add, R.id.id_tv_store_full_name, fullName);
        type(add, R.id.id_tv_store_name, name);
        AppSteps.click(add, R.id.id_address_layout);
        AppSteps.pick(3, 0, 1);
        type(add, R.id.id_et_address, "大学路8号");
        type(add, R.id.id_tv_contact, "周七");
        type(add, R.id.id_tv_contact_phone, "13912345679");
        // A form whose next button was refused earlier is pressed through again, and a fresh form
        // through click.
        if (afterRefusal) {
            again(add, R.id.id_tv_next_step);
        } else {
            AppSteps.click(add, R.id.id_tv_next_step);
        }
        // The login fields belong to the second step, which is only reached once the first step is
        // accepted.
        type(add, R.id.id_tv_login_name, login);
        type(add, R.id.id_tv_login_password, "abc12345");
        type(add, R.id.id_tv_confirm_password, "abc12345");
        AppSteps.click(add, R.id.id_tv_submit);
        // The Intent started on submit is launched, and the test requires it to open the success
        // screen.
        Activity done = AppSteps.start(AppSteps.awaitStarted(add));
        assertTrue(done instanceof StoreAddSuccessActivity);
        return done;
    }

}
