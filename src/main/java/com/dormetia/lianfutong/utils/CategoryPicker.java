/*
 * Builds a three-level tree out of the flat asset list by matching each entry's p_id to its
 * parent's c_id, holds it as three index-aligned lists, and shows them in a three-wheel
 * OptionsPickerView. loadCategories must run before show; it appends to the lists, so each call
 * adds the whole tree again. The wheel positions confirmed in one show become the preselected ones
 * of the next.
 */
package com.dormetia.lianfutong.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dormetia.lianfutong.model.Category;
import com.dormetia.lianfutong.utils.source.AssetLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level business category picker over category.json, whose entries name their parent by
 * p_id (empty for the first level). Each instance keeps its own lists and last selection.
 */
public class CategoryPicker {

    public interface OnCategorySelectedListener {
        void onCategorySelected(Category first, Category second, Category third);
    }

    /**
     * Index-aligned: secondLevel.get(i) lists the children of firstLevel.get(i), and
     * thirdLevel.get(i).get(j) the children of secondLevel.get(i).get(j), the shape setPicker
     * reads.
     */
    private final List<Category> firstLevel = new ArrayList<>();
    private final List<List<Category>> secondLevel = new ArrayList<>();
    private final List<List<List<Category>>> thirdLevel = new ArrayList<>();
    /**
     * Last confirmed wheel positions, 0 until a choice is made; passed to setSelectOptions.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;

    private CategoryPicker() {
    }

    public static CategoryPicker create() {
        return new CategoryPicker();
    }

    public void loadCategories(Context context) {
        List<Category> all = AssetLoader.loadFromAssets(context, "category.json", Category.class);
        // Each children call scans the whole list, so a first-level entry with no children still
        // gets an empty second-level list and an empty third-level list.
        for (Category first : children(all, "")) {
            List<Category> seconds = children(all, first.getC_id());
            List<List<Category>> thirds = new ArrayList<>();
            for (Category second : seconds) {
                thirds.add(children(all, second.getC_id()));
            }
            firstLevel.add(first);
            secondLevel.add(seconds);
            thirdLevel.add(thirds);
        }
    }

    private static List<Category> children(List<Category> all, String parentId) {
        List<Category> result = new ArrayList<>();
        for (Category category : all) {
            // A null p_id counts as empty, so entries with p_id null or "" both become
            // first-level.
            if (TextUtils.equals(parentId, category.getP_id() == null ? "" : category.getP_id())) {
                result.add(category);
            }
        }
        return result;
    }

    public void show(Context context, final OnCategorySelectedListener listener) {
        KeyboardUtils.hideKeyboard(context);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Saved before the listener runs so the next show opens on this choice.
                firstIndex = options1;
                secondIndex = options2;
                thirdIndex = options3;
                listener.onCategorySelected(firstLevel.get(options1), secondLevel.get(options1).get(options2),
                        thirdLevel.get(options1).get(options2).get(options3));
            }
        }).setTitleText("经营类目选择")
                .setTitleColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setOutSideCancelable(false)
                .setSelectOptions(firstIndex, secondIndex, thirdIndex).build();
        pickerView.setPicker(firstLevel, secondLevel, thirdLevel);
        pickerView.show();
    }
}
