/*
 * Binds the views of the review-result section into a CheckLayout and releases them again. The
 * constructor looks up each id under the given source view and stores the view in the matching
 * field of the target. ButterKnife.bind finds this class by the target's class name plus
 * _ViewBinding. unbind must follow construction and may run only once: it clears the stored target
 * first, so a second call throws IllegalStateException, and then it nulls every bound field so the
 * CheckLayout no longer holds the views.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormetia.lianfutong.R;

public class WangShangConfigDetailActivity$CheckLayout_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and nulled by unbind, so it also records whether the bindings have
     * been released.
     */
    private WangShangConfigDetailActivity.CheckLayout target;

    public WangShangConfigDetailActivity$CheckLayout_ViewBinding(WangShangConfigDetailActivity.CheckLayout target,
                                                                 View source)
    {
        this.target = target;

        // Each lookup throws if its id is missing under source, and the quoted description names
        // the field in that error, so the inflated layout must contain all eight ids.
        target.mTvReviewTime = Utils.findRequiredViewAsType(source, R.id.id_tv_review_time,
                "field 'mTvReviewTime'", TextView.class);
        target.mTvAuditor = Utils.findRequiredViewAsType(source, R.id.id_tv_auditor,
                "field 'mTvAuditor'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.id_tv_reason,
                "field 'mTvReason'", TextView.class);
        target.mTvPayConfigNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_pay_config_number,
                "field 'mTvPayConfigNumber'", TextView.class);
        target.mReasonLayout = Utils.findRequiredView(source, R.id.id_reason_layout,
                "field 'mReasonLayout'");
        target.mPayConfigLayout = Utils.findRequiredView(source, R.id.id_pay_config_layout,
                "field 'mPayConfigLayout'");
        target.mPlatfromMerchantNoLayout = Utils.findRequiredView(source, R.id.id_platform_merchant_no_layout,
                "field 'mPlatfromMerchantNoLayout'");
        target.platformMerchantNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_platform_merchant_number,
                "field 'platformMerchantNumber'", TextView.class);
    }

    @Override
    public void unbind()
    {
        WangShangConfigDetailActivity.CheckLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvReviewTime = null;
        target.mTvAuditor = null;
        target.mTvReason = null;
        target.mTvPayConfigNumber = null;
        target.mReasonLayout = null;
        target.mPayConfigLayout = null;
        target.mPlatfromMerchantNoLayout = null;
        target.platformMerchantNumber = null;
    }
}
