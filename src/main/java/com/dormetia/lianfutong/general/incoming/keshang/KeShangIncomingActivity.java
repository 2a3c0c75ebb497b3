/*
 * Hosts four step fragments in R.id.id_content: bank info, merchant info, settlement and photos.
 * Each show method creates its step on first use, adds it next to the previous step and records it
 * with addStepFragments. Later calls only switch from the previous step and update the step view.
 * After recreation, the steps are taken from the fragment manager instead of being created again.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.os.Bundle;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.KeShangConfigDetail;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.model.Step;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.RegionPicker;

public class KeShangIncomingActivity
    extends IncomingActivity<KeShangConfigDetail, BankInfoConfigFragment, KeShangMerchantInfoFragment, SettlementFragment, IncomingPhotoFragment> {
  /**
   * The layout must contain id_content, where every step fragment is added.
   */
  @Override protected int getLayoutId() {
    return R.layout.activity_wang_shang_incoming;
  }

  @Override protected PassType getPassType() {
    return PassType.KE_SHANG;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      // Recreated: pick up the step fragments the fragment manager restored.
      firstStepFragment = findFragment(BankInfoConfigFragment.class);

      secondStepFragment = findFragment(KeShangMerchantInfoFragment.class);

      stepThree = findFragment(SettlementFragment.class);

      stepFour = findFragment(IncomingPhotoFragment.class);

      addStepFragments(firstStepFragment, secondStepFragment, stepThree, stepFour);
    } else {
      // A fresh start creates only the first step; each later step waits for its show method.
      firstStepFragment = BankInfoConfigFragment.newInstance(params);

      addStepFragments(firstStepFragment);

      FragmentUtils.addFragment(getSupportFragmentManager(), firstStepFragment, R.id.id_content);
    }

    RegionPicker.getInstance().loadRegions(this);
  }

  public void showMerchantInfoStep() {
    if (secondStepFragment == null) {
      secondStepFragment = KeShangMerchantInfoFragment.newInstance(params);

      addStepFragments(secondStepFragment);

      FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), firstStepFragment,
          secondStepFragment, R.id.id_content);
    } else {
      FragmentUtils.switchFragment(getSupportFragmentManager(), firstStepFragment,
          secondStepFragment);
    }

    // currentStep is assigned and then passed in the same expression.
    updateStepView(currentStep = Step.SECOND);
  }

  public void showSettlementStep() {
    if (stepThree == null) {
      stepThree = SettlementFragment.newInstance();

      addStepFragments(stepThree);

      FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), secondStepFragment,
          stepThree, R.id.id_content);
    } else {
      FragmentUtils.switchFragment(getSupportFragmentManager(), secondStepFragment, stepThree);
    }

    updateStepView(currentStep = Step.THIRD);
  }

  /**
   * A new photo step gets the account type through its arguments. An existing one gets it through
   * onAccountTypeChanged, which adds or removes photo FOUR.
   */
  public void showPhotoStep(AccountType accountType) {
    if (stepFour == null) {
      stepFour = IncomingPhotoFragment.newInstance(accountType, params);

      addStepFragments(stepFour);

      // Each step is switched from the one before it, so the show methods are expected in order;
      // stepThree must already exist here.
      FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), stepThree,
          stepFour, R.id.id_content);
    } else {
      stepFour.onAccountTypeChanged(accountType);
      FragmentUtils.switchFragment(getSupportFragmentManager(), stepThree, stepFour);
    }

    updateStepView(currentStep = Step.FOURTH);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // The photo state lives in the enum constants, so clear it when leaving. A recreated screen
    // keeps the photos; an upload ends with this screen either way.
    for (QualificationPhoto each : QualificationPhoto.values()) {
      if (isFinishing()) {
        each.photoUrl = null;
        each.ltUrl = null;
        each.wftUrl = null;
      }
      each.uploading = false;
    }
  }

}
