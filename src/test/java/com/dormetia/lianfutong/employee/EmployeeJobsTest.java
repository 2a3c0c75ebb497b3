/*
 * Logs in through AppSteps and opens employee management from the home screen. It then checks the
 * employee list and search, the detail dialog, the role picker and the add form against the
 * records Gateway holds. Gateway.reset before each test gives every test the same data, so names,
 * phone numbers and row counts are written as literals. Most waits go through waitFor, because
 * rows, roles and toasts appear only after asynchronous requests.
 */
package com.dormetia.lianfutong.employee;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;
import com.google.gson.JsonObject;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static com.dormetia.lianfutong.testing.AppSteps.rowTexts;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static com.dormetia.lianfutong.testing.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Employee jobs against the gateway stand-in, after logging in as the agent's administrator:
 * list, search and an empty search; an employee's details with the role, and a call; adding an
 * employee with a role after a refused phone number and a login name the gateway refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest {

    @Before
    public void setUp() {
        // Without this reset an employee added by one test would show up in another test's list
        // and break its exact row checks.
        Gateway.reset();
    }

    @Test
    public void listsSearchesAndFindsNoOne() {
        EmployeeManageActivity activity = openEmployees("admin");
        RecyclerView list = activity.findViewById(R.id.id_recycler_view);
        // Active employees of the agent, without the one logged in and without 赵敏 (status 0).
        waitFor(() -> rowTexts(list, R.id.id_tv_employee_name).equals(Arrays.asList("李娜", "王强")));
        // The phone column comes in the same order as the names checked above.
        assertEquals(Arrays.asList("13800001002", "13800001003"), rowTexts(list, R.id.id_tv_employee_phone_number));

        // The query with a space must still narrow the list to a single row.
        search(activity, "王 强");
        waitFor(() -> rowTexts(list, R.id.id_tv_employee_name).equals(Collections.singletonList("王强")));

        search(activity, "无此人");
        // A query that matches nobody must leave the adapter with no rows.
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        ((EditText) activity.findViewById(R.id.id_et_search)).setText("");
        // Clearing the box brings back both rows without a search action being fired.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppSteps.failedPullStops(activity));
    }

    @Test
    public void showsDetailsWithTheRole() {
        EmployeeManageActivity activity = openEmployees("admin");
        RecyclerView list = activity.findViewById(R.id.id_recycler_view);
        waitFor(() -> rowTexts(list, R.id.id_tv_employee_name).size() == 2);

        // Row 1 is the second employee; the detail opens as a DialogFragment tagged with
        // EmployeeDetailFragment's class name.
        list.getChildAt(1).performClick();
        AppSteps.idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EmployeeDetailFragment.class.getName());
        assertNotNull(dialog);
        View content = dialog.getView();
        assertEquals("王强", text(content, R.id.id_tv_name));
        assertEquals("sales01", text(content, R.id.id_tv_login_name));
        assertEquals("wq@zylf.example", text(content, R.id.id_tv_email));
        assertEquals("13800001003", text(content, R.id.id_tv_phone_number));
        // The role text fills in later than the other fields, so it is waited for while the rest
        // are checked at once.
        waitFor(() -> "业务员".equals(text(content, R.id.id_tv_role)));

        // With CALL_PHONE granted, the call button must start ACTION_CALL with tel: followed by
        // the number shown in the dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        content.findViewById(R.id.id_tv_call).performClick();
        Intent call = AppSteps.awaitStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001003", call.getDataString());
    }

    @Test
    public void addsAnEmployeeWithARoleAfterRefusedInput() {
        EmployeeManageActivity manage = openEmployees("admin");
        // The add button is clicked twice in a row; after the one recorded start is taken, the
        // null check below proves that no second start was recorded.
        AppSteps.click(manage, R.id.tv_right);
        AppSteps.click(manage, R.id.tv_right);
        EmployeeAddActivity add = (EmployeeAddActivity) AppSteps.start(AppSteps.awaitStarted(manage));
        assertNull(shadowOf(manage).getNextStartedActivity());

        AppSteps.click(add, R.id.id_employee_role_layout);
        SelectEmployeeRoleActivity roles = (SelectEmployeeRoleActivity) AppSteps.start(AppSteps.awaitStarted(add));
        RecyclerView roleList = roles.findViewById(R.id.id_recycler_view);
        // The administrator also sees the administrator role (groupType 1).
        waitFor(() -> rowTexts(roleList, R.id.id_tv_role).equals(Arrays.asList("管理员", "业务员")));
        // Row 1 is the sales role; picking it must finish the picker and write the role name back
        // into the add form.
        roleList.getChildAt(1).performClick();
        AppSteps.idle();
        assertTrue(roles.isFinishing());
        assertEquals("业务员", ((TextView) add.findViewById(R.id.id_tv_employee_role)).getText().toString());

        type(add, R.id.id_tv_employee_name, "周杰");
        // Seven digits are refused: save sets an error on the phone field and stores nothing,
        // which the lookup by name confirms.
        type(add, R.id.id_tv_employee_phone_number, "1380000");
        type(add, R.id.id_tv_employee_email, "zj@zylf.example");
        AppSteps.click(add, R.id.id_tv_save);
        assertNotNull(((EditText) add.findViewById(R.id.id_tv_employee_phone_number)).getError());
        assertNull(Gateway.server().find("employees", "employeeName", "周杰"));

        // The gateway refuses a login name that is taken; the form stays open.
        type(add, R.id.id_tv_employee_phone_number, "13800001111");
        type(add, R.id.id_tv_employee_login_name, "sales01");
        // The save button takes no second tap within a second.
        AppSteps.again(add, R.id.id_tv_save);
        waitFor(() -> "登录名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // An empty login name is the case the stored record checks below.
        type(add, R.id.id_tv_employee_login_name, "");
        AppSteps.again(add, R.id.id_tv_save);
        waitFor(add::isFinishing);
        assertEquals("添加员工成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = Gateway.server().find("employees", "employeeName", "周杰");
        // An empty login name falls back to the phone number.
        assertEquals("13800001111", added.get("loginName").getAsString());
        assertEquals("zj@zylf.example", added.get("email").getAsString());
        assertEquals("2", added.get("permissionGroupId").getAsString());
        assertEquals("3001", added.get("agentId").getAsString());

        // Back on the list, a pull from the top shows the new employee.
        manage.onRefresh(SwipyRefreshLayoutDirection.TOP);
        RecyclerView list = manage.findViewById(R.id.id_recycler_view);
        waitFor(() -> rowTexts(list, R.id.id_tv_employee_name).contains("周杰"));
    }

    @Test
    public void offersNoAdministratorRoleToOthers() {
        // A login that is not the administrator; the role picker is then built on its own, without
        // going through the home screen.
        AppSteps.login("clerk", "123456");
        SelectEmployeeRoleActivity roles = Robolectric.buildActivity(SelectEmployeeRoleActivity.class).setup().get();
        RecyclerView roleList = roles.findViewById(R.id.id_recycler_view);
        waitFor(() -> rowTexts(roleList, R.id.id_tv_role).equals(Collections.singletonList("业务员")));
        assertTrue(AppSteps.failedPullStops(roles));
    }

    /** Logs in and opens employee management from the home screen's feature grid. */
    private static EmployeeManageActivity openEmployees(String user) {
        // Every user in these tests uses the same password; login returns null when it fails,
        // which the assert catches.
        Activity home = AppSteps.login(user, "123456");
        assertNotNull(home);
        return (EmployeeManageActivity) AppSteps.open(home, R.id.id_employee_manage);
    }

    private static void search(Activity activity, String words) {
        EditText box = activity.findViewById(R.id.id_et_search);
        box.setText(words);
        // Fires the keyboard's search action, so the search runs as it does when the key is
        // pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void waitFor(BooleanSupplier condition) {
        // idleUntil returns false when the condition never holds, so a row or toast that never
        // arrives fails at this point.
        assertTrue(AppSteps.idleUntil(condition));
    }
}
