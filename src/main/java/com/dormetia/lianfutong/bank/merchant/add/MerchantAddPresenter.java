/*
 * Sends two kinds of request for adding a merchant: a file upload through PictureClient and a
 * merchant submission through ApiClient. Each reply is routed to the attached view. Both methods
 * read the context from mView first, so they need an attached view when called. Both callbacks
 * recheck mView because the reply arrives after the method has returned. A failure from either
 * request reaches the user only as a toast of its error text.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MerchantAddPresenter extends BasePresenter<MerchantAddContract.View>
        implements MerchantAddContract.Presenter {
    /**
     * Sends the files string as one form field under the upload service name, passed through
     * exactly as given.
     */
    public void uploadFile(String files) {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "agent_app_upload_file");
        params.put("files", files);
        PictureClient.create2(context).uploadFiles(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) mView.showError(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) mView.showToast(errorMsg);
            }
        });
    }

    /**
     * Maps the fields of data into one request map and posts it. Both arguments must be non-null:
     * a null mode makes the enum switch throw NullPointerException, and a null data fails at the
     * first getter.
     */
    public void submitMerchant(AgentAppMerchantInfo data, Mode mode) {
        Context context = mView.getContext();
        Map<String, Object> params = new HashMap<>();
        // The mode only chooses the service name, and the rest of the body is the same for both
        // modes; any Mode value other than SINGLE and CHAIN leaves "service" unset.
        switch (mode) {
            case SINGLE:
                params.put("service", "agent_app_bank_add_merchant_single");
                break;
            case CHAIN:
                params.put("service", "agent_app_bank_add_merchant");
                break;
        }
        // The agent number comes from stored preferences rather than from data.
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantFullName", data.getMerchantFullName());
        params.put("merchantName", data.getMerchantName());
        // The key is salesmanNo, but its value comes from the salesman id getter.
        params.put("salesmanNo", data.getSalesmanId());
        params.put("salesmanName", data.getSalesmanName());
        params.put("contactName", data.getContactName());
        params.put("contactPhone", data.getContactPhone());
        params.put("contactEmail", data.getContactEmail());
        params.put("provinceId", data.getProvinceId());
        params.put("province", data.getProvince());
        params.put("cityId", data.getCityId());
        params.put("city", data.getCity());
        params.put("areaId", data.getAreaId());
        params.put("area", data.getArea());
        params.put("loginName", data.getLoginName());
        params.put("loginPwd", data.getLoginPwd());
        params.put("loginConfirmPwd", data.getLoginConfirmPwd());
        params.put("accountType", data.getAccountType());
        params.put("bank", data.getBank());
        params.put("subbranchName", data.getSubbranchName());
        params.put("cardNo", data.getCardNo());
        params.put("accountHolder", data.getAccountHolder());
        params.put("mobile", data.getMobile());
        params.put("certificateType", data.getCertificateType());
        params.put("certificateNo", data.getCertificateNo());
        //营业执照路径
        params.put("businessLicenseUrl", data.getBusinessLicenseUrl());
        //开户许可证 证书路径
        params.put("certificateUrl", data.getCertificateUrl());
        //身份证正面
        params.put("identificationFrontUrl", data.getIdentificationFrontUrl());
        //身份证反面
        params.put("identificationOppositeUrl", data.getIdentificationOppositeUrl());
        params.put("address", data.getAddress());
        /*
         * 添加商户
         */
        ApiClient.create(context).send(params, new ResultCallback<AgentAppMerchantInfo>() {
            @Override
            public void onSuccess(AgentAppMerchantInfo result) {
                // A successful submit returns a merchant info object, which the view displays.
                if (mView != null) mView.showMerchantInfo(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) mView.showToast(errorMsg);
            }
        });
    }
}
