/*
 * Builds a three-level trade category picker from one flat asset list whose names join three
 * levels with '-', and posts the chosen leaf on the app bus. loadData starts parsing on the shared
 * pool; show waits for it, builds the picker once, and reopens it at the last selection;
 * onOptionSelected is the callback the picker contract routes back here. Each newInstance has its
 * own lists, context, latch and saved indices.
 */
package com.dormetia.lianfutong.utils;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Trade;
import com.dormetia.lianfutong.utils.source.AssetLoader;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TradePicker implements PickerContract.PickerListener {

    private List<Trade> firstLevel;
    /**
     * secondLevel.get(i) holds the second-level entries under firstLevel.get(i).
     */
    private List<List<Trade>> secondLevel;
    /**
     * thirdLevel.get(i).get(j) holds the leaf entries under secondLevel.get(i).get(j), each
     * keeping its asset code.
     */
    private List<List<List<Trade>>> thirdLevel;

    /**
     * Last confirmed indices, reapplied by show through setSelectOptions.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;

    private Context context;
    private OptionsPickerView pickerView;
    /**
     * Recreated by every loadData, so show must not run before loadData.
     */
    private CountDownLatch loadLatch;
    private Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // Lists already exist, so this only releases a waiting show.
            if (firstLevel != null
                    && secondLevel != null
                    && thirdLevel != null) {
                loadLatch.countDown();
                return;
            }

            if (context == null) {
                return;
            }

            List<Trade> tradeList = AssetLoader.loadFromAssets(context, "trade.json", Trade.class);
            firstLevel = new ArrayList<>();
            secondLevel = new ArrayList<>();
            thirdLevel = new ArrayList<>();

            List<Trade> fList = firstLevel;
            List<List<Trade>> sList = secondLevel;
            List<List<List<Trade>>> tList = thirdLevel;
            Trade oTrade;
            Trade tTrade;
            Trade threeTrade;
            String oName;
            String tName;
            String threeName;
            // 名称格式为"一级-二级-三级"，按层级拆分
            for (int i = 0, len = tradeList.size(); i < len; i++) {
                // Each name must have at least three parts: "A-B-C" gives first level "A", second
                // level "B" and leaf "C", which keeps the entry's code. A name with fewer parts
                // throws ArrayIndexOutOfBoundsException.
                String[] names = tradeList.get(i).getName().split("-");
                oName = names[0];
                tName = names[1];
                threeName = names[2];
                oTrade = new Trade(oName);
                tTrade = new Trade(tName);
                threeTrade = new Trade(tradeList.get(i).getCode(), threeName);


                // contains and indexOf merge repeated names through Trade.equals. Each new
                // first-level entry gets empty child lists at the same index, so the three lists
                // stay aligned.
                if (!fList.contains(oTrade)) {
                    fList.add(oTrade);
                    sList.add(new ArrayList<Trade>());
                    tList.add(new ArrayList<List<Trade>>());
                }

                // These locals shadow the saved-selection fields, which stay unchanged while
                // loading.
                int firstIndex = fList.indexOf(oTrade);
                List<Trade> tmpSecondList = sList.get(firstIndex);
                List<List<Trade>> tmpThreeList = tList.get(firstIndex);

                // Same merge for the second level: a new name gets an empty leaf list at its
                // index.
                if (!tmpSecondList.contains(tTrade)) {
                    tmpSecondList.add(tTrade);
                    tmpThreeList.add(new ArrayList<Trade>());
                }

                int secondIndex = tmpSecondList.indexOf(tTrade);
                tmpThreeList.get(secondIndex).add(threeTrade);
            }

            loadLatch.countDown();
        }
    };

    public void loadData(Context context) {
        this.context = context;
        loadLatch = new CountDownLatch(1);
        DormetiaApplication.threadPool.execute(loadTask);
    }

    private TradePicker() {

    }

    public static TradePicker newInstance() {
        return new TradePicker();
    }

    /**
     * The picker is built once and then reused; only the selection is reset before each show.
     */
    public void show() {
        KeyboardUtils.hideKeyboard(context);
        if (pickerView == null) {
            try {
                loadLatch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without showing anything.
                Thread.currentThread().interrupt();
                return;
            }
            pickerView = new OptionsPickerView.Builder(context, new PickerContract.OptionPicker.PickerOptionsListener(this))
                    .setTitleText(context.getString(R.string.industry_category))
                    .build();
            pickerView.setPicker(firstLevel, secondLevel, thirdLevel);
        }
        pickerView.setSelectOptions(firstIndex, secondIndex, thirdIndex);
        pickerView.show();
    }

    @Override
    public void onOptionSelected(int options1, int options2, int options3, int options4) {
        Trade fTrade = firstLevel.get(this.firstIndex = options2);
        Trade sTrade = secondLevel.get(firstIndex).get(secondIndex = options3);
        Trade itemTrade = thirdLevel.get(firstIndex).get(secondIndex).get(thirdIndex = options4);

        List<Trade> trades = new ArrayList<>();
        trades.add(sTrade);
        trades.add(itemTrade);

        // Formats R.string.trade with the three names and posts a new Trade that has the leaf's
        // code and that full label as its name.
        String trade = context.getString(R.string.trade, fTrade.getName(), sTrade.getName(), itemTrade.getName());
        itemTrade = new Trade(itemTrade.getCode(), trade);

        AppBus.getInstance().post(itemTrade);
    }
}
