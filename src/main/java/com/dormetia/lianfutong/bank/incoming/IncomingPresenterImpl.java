/*
 * Builds a flat parameter map from an IncomingRequest plus the stored agent number and sends it
 * through ApiClient. The service name depends on whether the request is a resubmission. The
 * callback forwards the raw result string to the view's onSuccess, or the failure message to
 * showToast, in each case only while a view is still attached.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.IncomingRequest;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class IncomingPresenterImpl extends BasePresenter<IncomingContract.View2> implements IncomingContract.Presenter {

    /**
     * Takes the context from mView before anything else, so a view must be attached when this is
     * called. Every request field is copied under its own key, null or not, because HashMap
     * accepts null values; nothing is validated here.
     */
    public void submitRequest(IncomingRequest request, boolean resubmit) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        // The agent number comes from preferences under key_agentno, not from the request.
        String agentno = PrefsUtils.getString(context, "key_agentno");
        params.put("agentNo", agentno);
        params.put("coreMerchantCode", request.getCoreMerchantCode());
        params.put("storeNo", request.getStoreNo());
        params.put("alipaySettlementConfigureName", request.getAlipaySettlementConfigureName());
        params.put("alipaySettlementRateId", request.getAlipaySettlementRateId());
        params.put("fullNameCn", request.getFullNameCn());
        params.put("nameCn", request.getNameCn());
        params.put("customerPhone", request.getCustomerPhone());
        params.put("tradeType", request.getTradeType());
        params.put("tradeTypeName", request.getTradeTypeName());
        params.put("configureType", request.getConfigureType());
        params.put("contactType", request.getContactType());
        params.put("contactName", request.getContactName());
        params.put("certificateNo", request.getCertificateNo());
        params.put("contactPhone", request.getContactPhone());
        params.put("contactMobile", request.getContactMobile());
        params.put("contactEmail", request.getContactEmail());
        params.put("remark", request.getRemark());
        params.put("province", request.getProvince());
        params.put("provinceId", request.getProvinceId());
        params.put("city", request.getCity());
        params.put("cityId", request.getCityId());
        params.put("area", request.getArea());
        params.put("areaId", request.getAreaId());
        params.put("address", request.getAddress());
        params.put("businessLicenseType", request.getBusinessLicenseType());
        params.put("businessLicenseNo", request.getBusinessLicenseNo());
        params.put("cardNo", request.getCardNo());
        params.put("cardHolderName", request.getCardHolderName());
        // A resubmission targets the reset service and must also carry the audit id of the earlier
        // record. A first submission uses the add service and sends no audit id.
        if (resubmit) {
            params.put("service", "agent_app_bank_reset_alipay_configure");
            params.put("configureCommonAuditId", request.getConfigureCommonAuditId());
        } else {
            params.put("service", "agent_app_bank_add_alipay_configure");
        }
        ApiClient.create(context).send(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The null check covers a view that was detached while the request was in flight;
                // the result is then dropped.
                if (mView != null) mView.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                // Failures only surface as a toast; the view gets no other signal.
                if (mView != null) mView.showToast(msg);
            }
        });
    }
}
