/*
 * Sends the edit screen's three requests, photo upload, employee list and merchant update, each as
 * a parameter map naming its service, and hands the result or the failure message back to the
 * view. Each method first reads mView.getContext(), so it must be called while a view is attached.
 * Callbacks check mView for null so that an answer arriving after the view is gone is dropped.
 */
package com.dormetia.lianfutong.bank.merchant.edit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantEditPresenter extends BasePresenter<MerchantEditContract.View2> implements MerchantEditContract.Presenter {

    /**
     * files is the '|' joined list of local paths built in submitForm; the success data is a '|'
     * joined url string that showUploadedUrls splits. A failure only shows a toast and leaves
     * uploadLatch closed.
     */
    public void uploadPhotos(String files) {
        Context context = mView.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("service", "agent_app_upload_file");
        params.put("files", files);
        PictureClient.create2(context)
                .uploadFiles(params, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.showUploadedUrls(data);
                        }
                    }

                    @Override
                    public void onFailure(String info) {
                        if (mView != null) {
                            mView.showToast(info);
                        }
                    }
                });
    }

    /**
     * The merchantId parameter is read from the stored "key_agentid" preference, and one page of
     * size 100 is requested.
     */
    public void loadEmployees() {
        Context context = mView.getContext();
        Map params = new HashMap<>();
        params.put("service", "cc_employee_list_query");
        params.put("merchantId", PrefsUtils.getString(context, "key_agentid"));
        params.put("pageSize", "100");
        ApiClient.create(context)
                .send(params, new ResultCallback<List<EmployeeInfoBean>>() {
                    @Override
                    public void onSuccess(List<EmployeeInfoBean> data) {
                        if (mView != null) {
                            mView.showEmployees(data);
                        }
                    }

                    @Override
                    public void onFailure(String info) {
                        if (mView != null) {
                            mView.showToast(info);
                        }
                    }
                });
    }

    /**
     * Each merchantInfo field goes into its own parameter; salesmanNo carries salesmanId, which
     * the activity fills with the chosen employee's login name. The region ids are passed as ints
     * and the photo urls as merchantInfo holds them after SaveMerchantTask. Success leads to
     * showMerchantUpdated.
     */
    public void updateMerchant(AgentAppMerchantInfo merchantInfo) {
        Context context = mView.getContext();
        Map params = new HashMap<>();
        params.put("service", "agent_app_bank_modify_merchant");
        params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));
        params.put("merchantCode", merchantInfo.getMerchantCode());
        params.put("agentMerchantRelationId", merchantInfo.getAgentMerchantRelationId());
        params.put("merchantFullName", merchantInfo.getMerchantFullName());
        params.put("merchantName", merchantInfo.getMerchantName());
        params.put("salesmanNo", merchantInfo.getSalesmanId());
        params.put("salesmanName", merchantInfo.getSalesmanName());
        params.put("contactName", merchantInfo.getContactName());
        params.put("contactPhone", merchantInfo.getContactPhone());
        params.put("contactEmail", merchantInfo.getContactEmail());
        params.put("provinceId", merchantInfo.getProvinceId());
        params.put("province", merchantInfo.getProvince());
        params.put("cityId", merchantInfo.getCityId());
        params.put("city", merchantInfo.getCity());
        params.put("areaId", merchantInfo.getAreaId());
        params.put("area", merchantInfo.getArea());
        params.put("businessLicenseUrl", merchantInfo.getBusinessLicenseUrl());
        params.put("certificateUrl", merchantInfo.getCertificateUrl());
        params.put("identificationFrontUrl", merchantInfo.getIdentificationFrontUrl());
        params.put("identificationOppositeUrl", merchantInfo.getIdentificationOppositeUrl());
        params.put("address", merchantInfo.getAddress());
        ApiClient.create(context)
                .send(params, new ResultCallback<AgentAppMerchantInfo>() {
                    @Override
                    public void onSuccess(AgentAppMerchantInfo data) {
                        if (mView != null) {
                            mView.showMerchantUpdated(data);
                        }
                    }

                    @Override
                    public void onFailure(String info) {
                        if (mView != null) {
                            mView.showToast(info);
                        }
                    }
                });
    }
}
