/*
 * Robolectric tests that drive the merchant screens through the app's own views, starting from the
 * home screen returned by a login. They cover searching and paging the merchant list, adding a
 * chain and a single merchant through the multi-step form, editing a merchant and resetting its
 * password, and listing a merchant's bank channel configurations. Each test starts with
 * Gateway.reset() followed by a login, and the row counts asserted depend on the data present
 * after that reset: four merchants, or five once one is added. Replies are awaited with
 * AppSteps.idleUntil conditions rather than read at once. openMerchant, openRow and texts are
 * public static so that other test classes can reuse them, as StoresTest does.
 */
package com.dormetia.lianfutong.general.merchant;

import static com.dormetia.lianfutong.testing.AppSteps.again;
import static com.dormetia.lianfutong.testing.AppSteps.error;
import static com.dormetia.lianfutong.testing.AppSteps.layout;
import static com.dormetia.lianfutong.testing.AppSteps.open;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static com.dormetia.lianfutong.testing.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.merchant.addedit.MerchantAddSuccessActivity;
import com.dormetia.lianfutong.general.merchant.channel.BankChannelConfigActivity;
import com.dormetia.lianfutong.general.merchant.detail.MerchantDetailActivity;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MerchantsTest {

    private Activity main;

    @Before
    public void login() {
        // The reset runs before the login, so the login and every later request start from the
        // same server data.
        Gateway.reset();
        main = AppSteps.login("admin", "123456");
    }

    @Test
    public void merchantListSearchesPagesAndShowsAnEmptyResult() {
        Gateway.server().review(110, 6, "");
        Activity list = open(main, R.id.id_tv_merchant_manage);
        RecyclerView rows = list.findViewById(R.id.activity_merchant_manager_recycler);
        // Four rows is the full, unfiltered list after the reset.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 4));

        TextView keyword = list.findViewById(R.id.activity_merchant_manager_searchet);
        keyword.setText("书店");
        // The search is sent through the editor's search action, as pressing the keyboard's search
        // key would send it, and the rows are then awaited until only the match is left.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        assertTrue(texts(rows).contains("开封鼓楼书店"));
        // its passed KeShang application shows on its detail as on its row
        Activity shop = openRow(list, rows, "开封鼓楼书店");
        assertTrue(AppSteps.idleUntil(() -> ((ViewGroup) shop.findViewById(R.id.id_channel_layout)).getChildCount() == 1));

        keyword.setText("没有这家");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches nothing empties the adapter to zero items rather than leaving the
        // earlier rows.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 0));

        // clearing the keyword lists all again; a pull from the bottom adds the next (empty) page
        keyword.setText("");
        // Setting the empty text is enough to reload the full list; no editor action is sent here.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 4));
        ((com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout.OnRefreshListener) list)
                .onRefresh(com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM);
        // A plain wait for loading is used because the count is already 4 before the pull, so
        // waiting for a count of 4 would succeed before the page arrives.
        AppSteps.idleUntilLoaded();
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void chainMerchantIsRefusedWhenIncompleteThenAddedAndListed() {
        // Opens two screens in turn: the add-merchant choice from home, then the chain form from
        // that choice.
        Activity add = open(open(main, R.id.id_tv_addmerchant), R.id.id_chain_layout);
        AppSteps.idleUntilLoaded();
        // Pressing Next on an empty form keeps the base-info step and sets an error on the
        // full-name field, which is read back as the error text.
        AppSteps.click(add, R.id.activity_create_merchant_next);
        assertEquals(add.getString(R.string.please_input_merchant_full_name), error(add, R.id.fragment_base_info_merchant_fullname));

        fillBaseInfo(add, "郑州新天地商贸有限公司", "新天地");
        // Every press of the Next button after its first in a test goes through again, and the
        // first goes through click; the single-merchant test follows the same split.
        again(add, R.id.activity_create_merchant_next);
        type(add, R.id.fragment_login_info_merchant_loginname, "xintiandi");
        type(add, R.id.fragment_login_info_merchant_psw, "abc12345");
        type(add, R.id.fragment_login_info_merchant_repsw, "abc12345");
        // The salesman picked in the base info is kept so it can be compared with the store form
        // opened from the success screen.
        String salesman = text(add, R.id.fragment_base_info_merchant_employee_name);
        again(add, R.id.activity_create_merchant_next);
        // awaitStarted yields the Intent the form started on submit, and start launches it, so
        // done is the screen shown after a successful add.
        Activity done = AppSteps.start(AppSteps.awaitStarted(add));
        assertTrue(done instanceof MerchantAddSuccessActivity);
        assertEquals("xintiandi", text(done, R.id.id_tv_merchant_login_name));
        // A chain merchant's success screen hides the store-login block; the single-merchant test
        // expects it to be visible.
        assertEquals(View.GONE, done.findViewById(R.id.id_store_login_name_layout).getVisibility());
        // adding a store from here starts with the merchant's salesman
        Activity storeAdd = open(done, R.id.activity_createmerchant_success_createstore);
        AppSteps.idleUntilLoaded();
        assertEquals(salesman, text(storeAdd, R.id.id_tv_employee));

        Activity list = open(main, R.id.id_tv_merchant_manage);
        RecyclerView rows = list.findViewById(R.id.activity_merchant_manager_recycler);
        // Five rows: the four merchants present after the reset plus the one just added.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 5));
        assertTrue(texts(rows).contains("郑州新天地商贸有限公司"));
    }

    @Test
    public void singleMerchantIsAddedWithItsStoreLogin() {
        Activity add = open(open(main, R.id.id_tv_addmerchant), R.id.id_single_layout);
        AppSteps.idleUntilLoaded();
        fillBaseInfo(add, "郑州一品香茶庄", "一品香");
        AppSteps.click(add, R.id.activity_create_merchant_next);
        type(add, R.id.fragment_login_info_merchant_loginname, "yipinxiang");
        type(add, R.id.fragment_login_info_merchant_psw, "abc12345");
        type(add, R.id.fragment_login_info_merchant_repsw, "abc12345");
        again(add, R.id.activity_create_merchant_next);
        Activity done = AppSteps.start(AppSteps.awaitStarted(add));
        // A single merchant's success screen shows a store login, and the test requires it to be
        // non-empty.
        assertEquals(View.VISIBLE, done.findViewById(R.id.id_store_login_name_layout).getVisibility());
        assertTrue(text(done, R.id.id_tv_store_login_name).length() > 0);
    }

    @Test
    public void merchantDetailIsEditedAndItsPasswordReset() {
        Activity detail = openMerchant(main, "郑州好再来餐饮有限公司");
        assertTrue(AppSteps.idleUntil(() -> text(detail, R.id.id_tv_merchant_full_name).length() > 0));
        // The full name is kept to check that editing only the contact leaves it unchanged.
        String fullName = text(detail, R.id.id_tv_merchant_full_name);

        Activity edit = open(detail, R.id.id_tv_edit);
        type(edit, R.id.activity_merchant_edit_cotactname, "赵六");
        AppSteps.click(edit, R.id.activity_merchant_edit_commit);
        // The edit screen finishes after a successful commit; the detail is then started again
        // from its own Intent so it reloads from the server.
        assertTrue(AppSteps.idleUntil(edit::isFinishing));
        Activity reloaded = AppSteps.start(detail.getIntent());
        assertTrue(AppSteps.idleUntil(() -> "赵六".equals(text(reloaded, R.id.id_tv_contact))));
        assertEquals(fullName, text(reloaded, R.id.id_tv_merchant_full_name));

        AppSteps.click(reloaded, R.id.id_tv_reset_password);
        // The latest dialog is the confirmation opened by the reset-password press.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定重置密码吗？", ((TextView) dialog.findViewById(R.id.id_tv_prompt)).getText().toString());
        dialog.findViewById(R.id.id_tv_confirm).performClick();
        // The same dialog is reused after confirming: its prompt changes to one containing the new
        // password and its cancel button is hidden.
        assertTrue(AppSteps.idleUntil(() -> ((TextView) dialog.findViewById(R.id.id_tv_prompt)).getText().toString().contains("新密码")));
        assertEquals(View.GONE, dialog.findViewById(R.id.id_tv_cancel).getVisibility());
    }

    @Test
    public void channelConfigurationsListConfiguredAndAuditRecords() {
        Activity detail = openMerchant(main, "郑州好再来餐饮有限公司");
        assertTrue(AppSteps.idleUntil(() -> text(detail, R.id.id_tv_merchant_full_name).equals("郑州好再来餐饮有限公司")));
        Activity configs = open(detail, R.id.id_bank_guang_da_config);
        assertTrue(configs instanceof BankChannelConfigActivity);
        RecyclerView rows = configs.findViewById(R.id.id_recycler_view);
        // One configured record is listed first, before the audit records are requested.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        assertTrue(texts(rows).contains("好再来光大配置"));

        AppSteps.click(configs, R.id.id_tv_audit_record);
        // The audit-record tab reloads the same RecyclerView, which then holds two rows, one of
        // them the pending record.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        assertTrue(texts(rows).contains("好再来光大配置(待审)"));
        assertTrue(AppSteps.failedPullStops(configs));
    }

    /** Opens the merchant list of the home screen and the detail of the merchant shown so. */
    public static Activity openMerchant(Activity main, String fullName) {
        Activity list = open(main, R.id.id_tv_merchant_manage);
        RecyclerView rows = list.findViewById(R.id.activity_merchant_manager_recycler);
        // Only a non-empty list is awaited, not a fixed count, so this works both before and after
        // merchants are added.
        assertTrue(AppSteps.idleUntil(() -> rows.getAdapter().getItemCount() > 0));
        Activity detail = openRow(list, rows, fullName);
        assertTrue(detail instanceof MerchantDetailActivity);
        return detail;
    }

    /** Taps the row of the list that shows the text and returns the screen it opened. */
    public static Activity openRow(Activity list, RecyclerView rows, String shown) {
        // Laying the list out first binds its rows. Only attached children are searched, so a row
        // that is not laid out is not found.
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(shown)) {
                rows.getChildAt(i).performClick();
                // idle lets the click start its screen; the Intent recorded on the list's shadow
                // is then started and returned.
                AppSteps.idle();
                return AppSteps.start(shadowOf(list).getNextStartedActivity());
            }
        }
        // Reached when no laid-out row contains the text.
        throw new AssertionError(shown + " not listed");
    }

    private static void fillBaseInfo(Activity add, String fullName, String name) {
        type(add, R.id.fragment_base_info_merchant_fullname, fullName);
        type(add, R.id.fragment_base_info_merchant_simplename, name);
        // Each picker opens on a click and AppSteps.pick chooses entries by index. The area pick
        // is three levels deep, and the employee and version picks take the first entry.
        AppSteps.click(add, R.id.fragment_base_info_merchant_areall);
        AppSteps.pick(3, 0, 1); // 河南省 郑州市 金水区
        type(add, R.id.id_et_address, "金水路100号");
        AppSteps.click(add, R.id.fragment_base_info_merchant_employeell);
        AppSteps.pick(0);
        type(add, R.id.fragment_base_info_merchant_cotactname, "王五");
        type(add, R.id.fragment_base_info_merchant_cotactphone, "13912345678");
        AppSteps.click(add, R.id.fragment_base_info_merchant_versionll);
        AppSteps.pick(0);
        // The three chosen area levels are shown joined by single spaces.
        assertEquals("河南省 郑州市 金水区", text(add, R.id.fragment_base_info_merchant_area));
    }

    /** The texts shown in the rows of the list. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A RecyclerView is laid out first so that its rows exist as children before they are
        // walked.
        if (view instanceof RecyclerView) {
            layout((RecyclerView) view);
        }
        // The walk is depth-first in child order: a TextView adds its own text, a ViewGroup adds
        // the texts of all its descendants, and any other view adds nothing. For example, a row
        // holding two TextViews contributes both of their texts, in order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
