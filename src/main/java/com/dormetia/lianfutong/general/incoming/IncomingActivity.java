/*
 * Base class for the four-step onboarding screens: the inherited StepActivity drives the first two
 * step fragments, and this class holds slots for the third and fourth. initFragments() lays out
 * the four labelled step indicators and marks the current step. onCreate() picks the title from
 * the source in params and the subclass's getPassType(). A resubmission entity, when present,
 * arrives as the "key_resubmit" intent extra. When the screen finishes for good, onDestroy()
 * clears the upload URLs held on every QualificationPhoto constant.
 */
package com.dormetia.lianfutong.general.incoming;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.widget.ScrollView;

import butterknife.BindView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepActivity;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.dormetia.lianfutong.utils.weight.step.StepItem;

import java.util.Map;

/**
 * 进件 Activity 基类
 *
 * @param <RESUBMIT> 待续行实体
 * @param <S1> Step One Fragment
 * @param <S2> Step Two Fragment
 * @param <S3> Step Three Fragment
 * @param <S4> Step Four Fragment
 */
public abstract class IncomingActivity<RESUBMIT, S1 extends StepFragment, S2 extends StepFragment,
    S3 extends StepFragment, S4 extends StepFragment> extends StepActivity<S1, S2> {
    @BindView(R.id.id_title_bar)
    protected CustomTitleBar mTitleBar;
    @BindView(R.id.id_parent)
    protected ScrollView mScrollView;
    protected S3 stepThree;
    protected S4 stepFour;

    /**
     * Two-level lookup from source, then pass type, to a title string resource. Only STORE and
     * MERCHANT, each with PU_FA, GUANG_DA, WANG_SHANG and KE_SHANG, are filled in, which gives
     * eight titles in all.
     */
    protected static class ConfigTextMap {
        public static Map<Source, Map<PassType, ConfigText>> textMap = new ArrayMap<>();

        static {
            Map<PassType, ConfigText> storeMap = new ArrayMap<>();
            storeMap.put(PassType.PU_FA, ConfigText.STORE_PU_FA);
            storeMap.put(PassType.GUANG_DA, ConfigText.STORE_GUANG_DA);
            storeMap.put(PassType.WANG_SHANG, ConfigText.STORE_WANG_SHANG);
            storeMap.put(PassType.KE_SHANG, ConfigText.STORE_KE_SHANG);
            textMap.put(Source.STORE, storeMap);
            Map<PassType, ConfigText> merchantMap = new ArrayMap<>();
            merchantMap.put(PassType.PU_FA, ConfigText.MERCHANT_PU_FA);
            merchantMap.put(PassType.GUANG_DA, ConfigText.MERCHANT_GUANG_DA);
            merchantMap.put(PassType.WANG_SHANG, ConfigText.MERCHANT_WANG_SHANG);
            merchantMap.put(PassType.KE_SHANG, ConfigText.MERCHANT_KE_SHANG);
            textMap.put(Source.MERCHANT, merchantMap);
        }

        /**
         * Each constant only carries a string resource id; the static block above decides which
         * one belongs to each source and pass type pair.
         */
        public enum ConfigText {
            STORE_PU_FA(R.string.store_pu_fa),
            MERCHANT_PU_FA(R.string.merchant_pu_fa),
            STORE_GUANG_DA(R.string.store_guang_da),
            MERCHANT_GUANG_DA(R.string.merchant_guang_da),
            STORE_WANG_SHANG(R.string.store_wang_shang),
            MERCHANT_WANG_SHANG(R.string.merchant_wang_shang),
            STORE_KE_SHANG(R.string.store_ke_shang),
            MERCHANT_KE_SHANG(R.string.merchant_ke_shang);

            private int textRes;

            ConfigText(int textRes) {
                this.textRes = textRes;
            }

            public int getTextRes() {
                return textRes;
            }
        }
    }

    /**
     * Subclasses supply their pass type, which is the second key of the title lookup in onCreate.
     */
    protected abstract PassType getPassType();

    public boolean hasResubmit() {
        return getIntent().getParcelableExtra("key_resubmit") != null;
    }

    /**
     * The element type is inferred as RESUBMIT, so a subclass gets its own entity type without a
     * cast. The result is null when no extra was passed, which is the case hasResubmit() tests
     * for.
     */
    public RESUBMIT getResubmit() {
        return getIntent().getParcelableExtra("key_resubmit");
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }

    @Override
    protected void initFragments() {
        StepItem stepOne = new StepItem(getString(R.string.bank_info_config),
                1);
        StepItem stepTwo = new StepItem(getString(R.string.merchant_info),
                -1);
        StepItem stepThree = new StepItem(getString(R.string.settlement_info),
                -1);
        StepItem stepFour = new StepItem(getString(R.string.incoming_photo),
            -1);
        // Items are added in display order, so each StepItem's position in the list is its
        // position in the step indicator.
        stepItems.add(stepOne);
        stepItems.add(stepTwo);
        stepItems.add(stepThree);
        stepItems.add(stepFour);
        // Completed lines and completed text share one colour resource, and uncompleted lines and
        // text share another.
        mStepView.setTextSize(11)
                .setCompletedLineColor(ContextCompat.getColor(getBaseContext(), R.color.completed_text_color))
                .setUncompletedLineColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))
                .setCompletedTextColor(ContextCompat.getColor(getBaseContext(), R.color.completed_text_color))
                .setUncompletedTextColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))
                .setSteps(stepItems)
                .setCurrentStep(Step.FIRST.getValue() + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both get calls must find an entry. A source other than STORE or MERCHANT, or a pass type
        // outside the four mapped ones, yields null, and the chained getTextRes() then throws.
        mTitleBar.setTitle(ConfigTextMap.textMap.get(params.getSource()).get(getPassType()).getTextRes());
    }

    @Override
    protected void onDestroy() {
        //清空所有上传资资质的Url缓存
        // Enum constants live for the whole process. Without this reset when the screen finishes,
        // uploaded URLs would carry over into the next onboarding screen. A recreated screen keeps
        // them.
        if (isFinishing()) {
            for (QualificationPhoto photo : QualificationPhoto.values()) {
                photo.ltUrl = "";
                photo.wftUrl = "";
                photo.photoUrl = "";
            }
        }
        super.onDestroy();
    }
}
