/*
 * Robolectric tests of the performance dashboard tab and of its pay-way, merchant and store
 * statistics screens, checked against fixed figures computed from the server data after
 * Gateway.reset(). Each test calls openDashboard, which logs in, keeps the home activity in the
 * home field and returns the dashboard fragment's view. It then waits for that view's figures,
 * taps into a statistics screen and moves between days. open(Class) reads the Intent started from
 * home, so it works only after openDashboard. Date changes come from the dashboard's calendar
 * dialog and from the before and after arrows on each screen.
 */
package com.dormetia.lianfutong.general.performance;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static com.dormetia.lianfutong.testing.AppSteps.idle;
import static com.dormetia.lianfutong.testing.AppSteps.rowTexts;
import static com.dormetia.lianfutong.testing.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The performance dashboard (home screen tab, after logging in as the agent's administrator) and
 * its three statistics screens, with the figures the gateway stand-in computes from its seeded
 * trades (stubs/gateway/seed.json): yesterday has 8 trades of the agent A3001 worth 3167.13, the
 * day before 5 worth 2337.88, and 4 days ago has none.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceJobsTest {

    /**
     * Set by openDashboard; open(Class) reads the next started activity from it, so it is null
     * until the dashboard has been opened.
     */
    private Activity home;

    @Before
    public void setUp() {
        // Only the reset happens here; the login is part of openDashboard.
        Gateway.reset();
    }

    @Test
    public void dashboardShowsYesterdayAndADayWithoutTrades() {
        View page = openDashboard();
        // Only the transaction money is awaited; the day figures asserted right after are read at
        // once, so they rely on being filled by the same load.
        waitFor(() -> "3167.13".equals(text(page, R.id.id_tv_transaction_money)));
        assertEquals("3.79", text(page, R.id.id_tv_income));
        assertEquals("34.88", text(page, R.id.id_tv_date_up_percent));
        assertEquals("8", text(page, R.id.id_tv_transaction_count));
        // Trade count change from the day before: 8 against 5 gives (8-5)/5 = 60.00%. The money
        // change below is (3167.13-2337.88)/2337.88 = 829.25/2337.88, which is about 35.47%.
        assertEquals("60.00%", text(page, R.id.id_tv_transaction_count_day_up_percent));
        assertEquals("35.47%", text(page, R.id.id_tv_transaction_money_day_up_percent));
        assertEquals("6939.05", text(page, R.id.id_tv_total_transaction_money));
        assertEquals("19", text(page, R.id.id_tv_total_transaction_count));
        assertEquals("8.32", text(page, R.id.id_tv_total_income_money));
        assertEquals("1223.71", text(page, R.id.id_tv_alipay_transaction_money));
        assertEquals("4", text(page, R.id.id_tv_alipay_transaction_count));
        assertEquals("1943.42", text(page, R.id.id_tv_wechat_transaction_money));
        assertEquals("4", text(page, R.id.id_tv_wechat_transaction_count));
        // The merchant and store counts are awaited on their own, apart from the trade figures.
        waitFor(() -> "4".equals(text(page, R.id.id_tv_total_merchant_count)));
        assertEquals("1", text(page, R.id.id_tv_new_merchant_count));
        assertEquals("1", text(page, R.id.id_tv_new_store_count));
        assertEquals("4", text(page, R.id.id_tv_total_store_count));

        // Four days ago, picked from the calendar, had no trades.
        page.findViewById(R.id.id_tv_today).performClick();
        idle();
        View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -4);
        // When four days ago falls in the previous month, for example on the 2nd of a month, the
        // calendar is first moved back one month with "<".
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            assertTrue(tap(calendar, "<"));
        }
        // tap returns false when no text view shows the day number, which fails the assertion.
        assertTrue(tap(calendar, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        // The chosen day is shown as yyyy-MM-dd in the default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()),
                text(page, R.id.id_tv_today));
        waitFor(() -> "0.00".equals(text(page, R.id.id_tv_transaction_money)));
        assertEquals("0", text(page, R.id.id_tv_transaction_count));
        // With no trades, the money change shows "--" instead of a percentage.
        assertEquals("--", text(page, R.id.id_tv_transaction_money_day_up_percent));
        assertEquals("0.00", text(page, R.id.id_tv_alipay_transaction_money));
        waitFor(() -> "0".equals(text(page, R.id.id_tv_new_merchant_count)));
    }

    @Test
    public void dashboardRefusesDaysAfterYesterday() {
        View page = openDashboard();
        waitFor(() -> "3167.13".equals(text(page, R.id.id_tv_transaction_money)));
        String yesterday = text(page, R.id.id_tv_today);
        // The after arrow would move from yesterday to today, which is refused with a toast and
        // leaves the shown date as it was.
        page.findViewById(R.id.id_iv_after).performClick();
        idle();
        assertEquals("请选择今天之前的日期", ShadowToast.getTextOfLatestToast());
        assertEquals(yesterday, text(page, R.id.id_tv_today));
    }

    @Test
    public void payWayStatisticsSplitsTheDayByChannel() {
        View page = openDashboard();
        waitFor(() -> "3167.13".equals(text(page, R.id.id_tv_transaction_money)));
        page.findViewById(R.id.id_tv_pay_way_statistics).performClick();
        // open also checks that the started Intent names this activity before launching it.
        PayWayStatisticsActivity activity = open(PayWayStatisticsActivity.class);

        assertEquals("3167.13", text(activity.getWindow().getDecorView(), R.id.id_tv_total_transaction_money));
        RecyclerView rows = activity.findViewById(R.id.id_recycler_view);
        assertEquals(Arrays.asList("支付宝官方", "微信官方", "支付宝客商", "微信客商", "支付宝网商", "微信网商", "支付宝光大", "微信光大"),
                rowTexts(rows, R.id.id_tv_pay_way));
        assertEquals(Arrays.asList("1", "2", "1", "0", "1", "0", "1", "1"), rowTexts(rows, R.id.id_tv_transaction_count));
        // The four Alipay rows add up to the dashboard's Alipay figures:
        // 470.14+351.12+74.49+327.96 = 1223.71 over 1+1+1+1 = 4 trades.
        assertEquals(Arrays.asList("470.14", "1419.60", "351.12", "0.00", "74.49", "0.00", "327.96", "49.25"),
                rowTexts(rows, R.id.id_tv_transaction_money));
        assertEquals("1.70", rowTexts(rows, R.id.id_tv_income).get(1));

        // The day before, loaded by this screen itself.
        activity.findViewById(R.id.id_iv_before).performClick();
        waitFor(() -> "2337.88".equals(text(activity.getWindow().getDecorView(), R.id.id_tv_total_transaction_money)));
        assertEquals("781.48", rowTexts(rows, R.id.id_tv_transaction_money).get(0));
        // After the reload the list still has exactly one item decoration, not one more per load.
        assertEquals(1, rows.getItemDecorationCount());
    }

    @Test
    public void merchantRankingFollowsTheChosenOrder() {
        View page = openDashboard();
        waitFor(() -> "4".equals(text(page, R.id.id_tv_total_merchant_count)));
        page.findViewById(R.id.id_tv_merchant_statistics).performClick();
        MerchantStatisticsActivity activity = open(MerchantStatisticsActivity.class);
        View screen = activity.getWindow().getDecorView();
        assertEquals("1", text(screen, R.id.id_tv_new_merchant_count));
        assertEquals("4", text(screen, R.id.id_tv_total_merchant_count));
        assertEquals("3.79", text(screen, R.id.id_tv_merchant_income));

        RecyclerView rows = activity.findViewById(R.id.id_recycler_view);
        // By trade count: two merchants with 3 trades, two with 1.
        waitFor(() -> rowTexts(rows, R.id.id_tv_merchant_full_name).equals(Arrays.asList(
                "郑州好再来餐饮有限公司", "开封鼓楼书店", "郑州惠民便利店", "洛阳老城烟酒商行")));
        // The four merchants' amounts add up to the day's total: 1486.28+1278.40+327.96+74.49 =
        // 3167.13, over 3+3+1+1 = 8 trades.
        assertEquals(Arrays.asList("1486.28", "1278.40", "327.96", "74.49"), rowTexts(rows, R.id.id_tv_transaction_money));
        assertEquals(Arrays.asList("3", "3", "1", "1"), rowTexts(rows, R.id.id_tv_transaction_count));
        assertEquals("1.78", rowTexts(rows, R.id.id_tv_total_income).get(0));

        // The day before: summary and list of that day.
        activity.findViewById(R.id.id_iv_before).performClick();
        waitFor(() -> "2.81".equals(text(screen, R.id.id_tv_merchant_income)));
        assertEquals("3", text(screen, R.id.id_tv_total_merchant_count));
        // The day before still lists four merchants, one of them at 0.00: 1423.88+132.52+781.48 =
        // 2337.88, the total shown for that day.
        waitFor(() -> rowTexts(rows, R.id.id_tv_transaction_money).equals(Arrays.asList("1423.88", "132.52", "781.48", "0.00")));

        // Ordering by store count puts the merchant with 2 stores first and the one with 0 last.
        activity.findViewById(R.id.id_tv_order_by_store_count).performClick();
        waitFor(() -> rowTexts(rows, R.id.id_tv_merchant_full_name).equals(Arrays.asList(
                "郑州好再来餐饮有限公司", "郑州惠民便利店", "洛阳老城烟酒商行", "开封鼓楼书店")));
        assertEquals(Arrays.asList("2", "1", "1", "0"), rowTexts(rows, R.id.id_tv_total_store_count));
    }

    @Test
    public void storeRankingListsTheDaysStores() {
        View page = openDashboard();
        waitFor(() -> "4".equals(text(page, R.id.id_tv_total_store_count)));
        page.findViewById(R.id.id_tv_store_statistics).performClick();
        StoreStatisticsActivity activity = open(StoreStatisticsActivity.class);
        View screen = activity.getWindow().getDecorView();
        assertEquals("1", text(screen, R.id.id_tv_new_store_count));
        assertEquals("4", text(screen, R.id.id_tv_total_store_count));

        RecyclerView rows = activity.findViewById(R.id.id_recycler_view);
        waitFor(() -> rowTexts(rows, R.id.id_tv_store_full_name).equals(Arrays.asList(
                "好再来餐饮(花园路店)", "惠民便利店(文化路店)", "老城烟酒商行(中州路店)", "好再来餐饮(经三路店)")));
        assertEquals(Arrays.asList("3", "1", "1", "0"), rowTexts(rows, R.id.id_tv_transaction_count));
        assertEquals(Arrays.asList("1486.28", "327.96", "74.49", "0.00"), rowTexts(rows, R.id.id_tv_transaction_money));
        // Each store row also shows its merchant's full name.
        assertEquals("郑州好再来餐饮有限公司", rowTexts(rows, R.id.id_tv_merchant_full_name).get(0));

        activity.findViewById(R.id.id_iv_before).performClick();
        waitFor(() -> "3".equals(text(screen, R.id.id_tv_total_store_count)));
        assertEquals("0", text(screen, R.id.id_tv_new_store_count));
        assertEquals("2.81", text(screen, R.id.id_tv_store_income));
        // The day before's store amounts add up to that day's total: 950.23+473.65+132.52+781.48 =
        // 2337.88.
        waitFor(() -> rowTexts(rows, R.id.id_tv_transaction_money).equals(Arrays.asList("950.23", "473.65", "132.52", "781.48")));
    }

    /** Logs in as the agent's administrator and opens the home screen's performance tab. */
    private View openDashboard() {
        // The login result is kept in home because the statistics screens are started from it and
        // open(Class) reads them from there.
        home = AppSteps.login("admin", "123456");
        assertNotNull(home);
        AppSteps.click(home, R.id.id_performance);
        // The dashboard is found by type among the support fragments attached after the tab click,
        // and its root view is returned.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PerformanceFragment) {
                return fragment.getView();
            }
        }
        // Reached when no PerformanceFragment is attached to the home activity.
        throw new AssertionError("no performance page");
    }

    private <T extends Activity> T open(Class<T> type) {
        // The statistics screens are started from home, the dashboard's host activity, so that is
        // where the started Intent is read.
        Intent next = AppSteps.awaitStarted(home);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return type.cast(AppSteps.start(next));
    }

    /** Taps the first text view under root that shows exactly the words. */
    private static boolean tap(View root, String words) {
        // The first match wins, in the order that AppSteps.find returns views; idle then lets the
        // click take effect.
        for (TextView view : AppSteps.find(root, TextView.class)) {
            if (words.equals(view.getText().toString())) {
                view.performClick();
                idle();
                return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) {
        // A condition that idleUntil never sees true fails the test here.
        assertTrue(AppSteps.idleUntil(condition));
    }
}
