/*
 * Sends the store-editing screen's update and file-upload requests and passes results back to the
 * attached view. modifyStore copies an AgentAppStoreInfo field by field into a parameter map and
 * adds the agent number from preferences. On success it calls onModifySuccess and ignores the
 * store returned by the server. uploadFile works like StoreAddPresenter's upload and passes the
 * returned string to onFileUploaded. Failures from either request go to a toast, and mView must be
 * attached when either method is called, since both read its context first.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class StoreModifyPresenter extends BasePresenter<StoreModifyContract.View2> implements StoreModifyContract.Presenter {
  public void modifyStore(AgentAppStoreInfo storeInfo) {
    Context context = mView.getContext();
    Map params = new HashMap<>();

    params.put("service", "agent_app_bank_modify_store");

    // The store code identifies which store is being changed; the four keys after it are always
    // sent as empty strings, whatever storeInfo holds.
    params.put("storeCode", storeInfo.getStoreCode());
    params.put("tradeType", "");
    params.put("tradeTypeName", "");
    params.put("operationLoginName", "");
    params.put("operationName", "");

    params.put("merchantCode", storeInfo.getMerchantCode());
    // The agent number is read from saved preferences under key_agentno rather than taken from
    // storeInfo.
    params.put("agentNo", PrefsUtils.getString(context, "key_agentno"));

    params.put("storeFullName", storeInfo.getStoreFullName());
    params.put("storeName", storeInfo.getStoreName());
    params.put("contactName", storeInfo.getContactName());
    params.put("contactPhone", storeInfo.getContactPhone());
    params.put("contactEmail", storeInfo.getContactEmail());

    // Region ids are sent as text through String.valueOf, so an id of 310000 goes as "310000",
    // while the names beside them are sent as they are.
    params.put("provinceNo", String.valueOf(storeInfo.getProvinceId()));
    params.put("province", storeInfo.getProvince());
    params.put("cityNo", String.valueOf(storeInfo.getCityId()));
    params.put("city", storeInfo.getCity());
    params.put("area", storeInfo.getArea());
    params.put("areaNo", String.valueOf(storeInfo.getAreaId()));

    params.put("loginName", storeInfo.getLoginName());
    params.put("businessLicenseUrl", storeInfo.getBusinessLicenseUrl());
    params.put("certificateUrl", storeInfo.getCertificateUrl());
    params.put("identificationFrontUrl", storeInfo.getIdentificationFrontUrl());
    params.put("identificationOppositeUrl", storeInfo.getIdentificationOppositeUrl());

    params.put("address", storeInfo.getAddress());

    ApiClient.create(context).send(params, new ResultCallback<AgentAppStoreInfo>() {
      @Override
      public void onSuccess(AgentAppStoreInfo data) {
        // Only success is reported; the returned store data is not passed on to the view.
        if (mView != null)
          mView.onModifySuccess();
      }

      @Override
      public void onFailure(String error) {
        if (mView != null)
          mView.showToast(error);
      }
    });
  }

  public void uploadFile(String filePath) {
    Context context = mView.getContext();
    Map<String, String> params = new HashMap<>();

    params.put("service", "agent_app_upload_file");
    params.put("files", filePath);

    PictureClient.create2(context).uploadFiles(params, new ResultCallback<String>() {
      @Override
      public void onSuccess(String data) {
        // Skipped when the view has already been detached, as in modifyStore's callbacks.
        if (mView != null)
          mView.onFileUploaded(data);
      }

      @Override
      public void onFailure(String error) {
        if (mView != null)
          mView.showToast(error);
      }
    });
  }
}
