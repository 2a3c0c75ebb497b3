package com.dormetia.lianfutong.general.performance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.testing.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The performance dashboard and its three statistics screens, with the figures the gateway
 * stand-in computes from its seeded trades (stubs/gateway/seed.json): yesterday has 8 trades of the
 * agent A3001 worth 3167.13, the day before 5 worth 2337.88, and 4 days ago has none.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceJobsTest {

    private FragmentActivity host;

    @Before
    public void setUp() {
        Gateway.reset();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE).edit()
                .putString("key_loginName", "admin").putString("key_employee_id", "1001")
                .putString("key_employee_name", "张伟").putString("key_agentid", "3001")
                .putString("key_agentno", "A3001").putString("key_platformno", "PL0001")
                .putString("key_merchantinnerpartnerid", "P3001")
                .putString("key_merchantinnerpartnerkey", "K3001f8a2c9d4e7b6")
                .putString("key_product_id", "456").putBoolean("key_admin", true).commit();
    }

    @Test
    public void dashboardShowsYesterdayAndADayWithoutTrades() {
        View page = openDashboard();
        waitFor(() -> "3167.13".equals(text(page, R.id.id_tv_transaction_money)));
        assertEquals("3.79", text(page, R.id.id_tv_income));
        assertEquals("34.88", text(page, R.id.id_tv_date_up_percent));
        assertEquals("8", text(page, R.id.id_tv_transaction_count));
        assertEquals("60.00%", text(page, R.id.id_tv_transaction_count_day_up_percent));
        assertEquals("35.47%", text(page, R.id.id_tv_transaction_money_day_up_percent));
        assertEquals("6939.05", text(page, R.id.id_tv_total_transaction_money));
        assertEquals("19", text(page, R.id.id_tv_total_transaction_count));
        assertEquals("8.32", text(page, R.id.id_tv_total_income_money));
        assertEquals("1223.71", text(page, R.id.id_tv_alipay_transaction_money));
        assertEquals("4", text(page, R.id.id_tv_alipay_transaction_count));
        assertEquals("1943.42", text(page, R.id.id_tv_wechat_transaction_money));
        assertEquals("4", text(page, R.id.id_tv_wechat_transaction_count));
        waitFor(() -> "4".equals(text(page, R.id.id_tv_total_merchant_count)));
        assertEquals("1", text(page, R.id.id_tv_new_merchant_count));
        assertEquals("1", text(page, R.id.id_tv_new_store_count));
        assertEquals("4", text(page, R.id.id_tv_total_store_count));

        for (int i = 0; i < 3; i++) {
            page.findViewById(R.id.id_iv_before).performClick();
            idle();
        }
        waitFor(() -> "0.00".equals(text(page, R.id.id_tv_transaction_money)));
        assertEquals("0", text(page, R.id.id_tv_transaction_count));
        assertEquals("--", text(page, R.id.id_tv_transaction_money_day_up_percent));
        assertEquals("0.00", text(page, R.id.id_tv_alipay_transaction_money));
        waitFor(() -> "0".equals(text(page, R.id.id_tv_new_merchant_count)));
    }

    @Test
    public void payWayStatisticsSplitsTheDayByChannel() {
        View page = openDashboard();
        waitFor(() -> "3167.13".equals(text(page, R.id.id_tv_transaction_money)));
        page.findViewById(R.id.id_tv_pay_way_statistics).performClick();
        PayWayStatisticsActivity activity = open(PayWayStatisticsActivity.class);

        assertEquals("3167.13", text(activity.getWindow().getDecorView(), R.id.id_tv_total_transaction_money));
        RecyclerView rows = activity.findViewById(R.id.id_recycler_view);
        assertEquals(Arrays.asList("支付宝官方", "微信官方", "支付宝客商", "微信客商", "支付宝网商", "微信网商", "支付宝光大", "微信光大"),
                rowTexts(rows, R.id.id_tv_pay_way));
        assertEquals(Arrays.asList("1", "2", "1", "0", "1", "0", "1", "1"), rowTexts(rows, R.id.id_tv_transaction_count));
        assertEquals(Arrays.asList("470.14", "1419.60", "351.12", "0.00", "74.49", "0.00", "327.96", "49.25"),
                rowTexts(rows, R.id.id_tv_transaction_money));
        assertEquals("1.70", rowTexts(rows, R.id.id_tv_income).get(1));

        // The day before, loaded by this screen itself.
        activity.findViewById(R.id.id_iv_before).performClick();
        waitFor(() -> "2337.88".equals(text(activity.getWindow().getDecorView(), R.id.id_tv_total_transaction_money)));
        assertEquals("781.48", rowTexts(rows, R.id.id_tv_transaction_money).get(0));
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
        assertEquals(Arrays.asList("1486.28", "1278.40", "327.96", "74.49"), rowTexts(rows, R.id.id_tv_transaction_money));
        assertEquals(Arrays.asList("3", "3", "1", "1"), rowTexts(rows, R.id.id_tv_transaction_count));
        assertEquals("1.78", rowTexts(rows, R.id.id_tv_total_income).get(0));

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
        assertEquals("郑州好再来餐饮有限公司", rowTexts(rows, R.id.id_tv_merchant_full_name).get(0));
    }

    /** The dashboard page, shown for the first time, as the home screen's performance tab does. */
    private View openDashboard() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PerformanceFragment fragment = PerformanceFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        assertNotNull(fragment.getView());
        return fragment.getView();
    }

    private <T extends Activity> T open(Class<T> type) {
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 5 s");
    }
}
