/*
 * Sends the store-adding screen's two network requests and routes each result back to the attached
 * view. uploadFile posts one local file path and hands the returned string to onFileUploaded.
 * addStore turns a BankStoreAddRequest into a parameter map and hands the created store to
 * onAddSuccess. Both show failures as a toast, and both read mView's context when called, so a
 * view must be attached at that moment.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.content.Context;

import com.dormetia.lianfutong.base.BasePresenter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.BankStoreAddRequest;
import com.dormetia.lianfutong.utils.ParamsUtils;
import com.dormetia.lianfutong.utils.source.ApiClient;
import com.dormetia.lianfutong.utils.source.PictureClient;
import com.dormetia.lianfutong.utils.source.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class StoreAddPresenter extends BasePresenter<StoreAddContract.View2> implements StoreAddContract.Presenter {

  public void uploadFile(String filePath) {
    Context context = mView.getContext();
    Map<String, String> params = new HashMap<>();

    params.put("service", "agent_app_upload_file");
    params.put("files", filePath);

    PictureClient.create2(context).uploadFiles(params, new ResultCallback<String>() {
      @Override
      public void onSuccess(String data) {
        // The view may have been detached by the time the response arrives, so the result is
        // dropped when mView is null.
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

  public void addStore(BankStoreAddRequest request) {
    Context context = mView.getContext();
    Map<String, Object> params = ParamsUtils.toMap(request);

    // The service key is put after the conversion, so it replaces any same-named entry taken from
    // the request.
    params.put("service", "agent_app_bank_add_store");

    ApiClient.create(context).send(params, new ResultCallback<AgentAppStoreInfo>() {
      @Override
      public void onSuccess(AgentAppStoreInfo data) {
        if (mView != null)
          mView.onAddSuccess(data);
      }

      @Override
      public void onFailure(String error) {
        if (mView != null)
          mView.showToast(error);
      }
    });
  }
}
