/*
 * Final step of adding a merchant: shows four qualification photo slots, uploads any locally
 * picked photos through the presenter, then submits the merchant request. submit starts the
 * upload, or skips it when every slot already holds an http address, and then starts a
 * PhotoUploadTask that waits on uploadLatch off the main thread. showError parses the returned
 * addresses and counts the latch down. That lets the task copy the addresses into the request and
 * hand it to the presenter. showMerchantInfo then opens the success screen. Photo addresses live
 * on the BankQualificationPhoto constants, so they are shared with any other code using them.
 */
package com.dormetia.lianfutong.bank.merchant.add;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.incoming.PhotoAdapter;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.general.merchant.addedit.MerchantAddSuccessActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.Mode;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 拍照上传
 */
public class MerchantPhotoFragment extends StepFragment<MerchantAddPresenter, AgentAppMerchantInfo> implements MerchantAddContract.View {

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_submit_layout)
    View mSubmitLayout;
    /**
     * The photos sent in the current upload, in the order their paths were joined; showError maps
     * returned addresses onto this list by index.
     */
    private List<BankQualificationPhoto> photos = new ArrayList<>();

    private PhotoAdapter photoAdapter;
    private Params params;

    /**
     * Counted down once addresses for the current submit are ready; PhotoUploadTask blocks on it
     * before filling the request.
     */
    private CountDownLatch uploadLatch;
    private AsyncTask uploadTask;

    /**
     * The params stored under key_params must be present: onViewCreated reads its source and
     * showMerchantInfo its mode.
     */
    public static MerchantPhotoFragment newInstance(Params params) {
        MerchantPhotoFragment fragment = new MerchantPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life so onSelectPhoto receives picked photos until
        // onDestroy unregisters it.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        // Cancelling with interrupt wakes a task blocked on the latch, and a cancelled AsyncTask
        // skips onPostExecute, so no submit follows destruction.
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MerchantAddActivity) getActivity()).getScrollView().smoothScrollTo(0, 0);

        List<BankQualificationPhoto> dataList = new ArrayList<>();
        dataList.add(BankQualificationPhoto.ONE);
        dataList.add(BankQualificationPhoto.TWO);
        dataList.add(BankQualificationPhoto.THREE);
        dataList.add(BankQualificationPhoto.FOUR);

        photoAdapter = new PhotoAdapter(getActivity(), dataList);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(photoAdapter);

        // Made per view, and made again by submit once it has been counted down, so each submit
        // waits for its own upload.
        uploadLatch = new CountDownLatch(1);

        params = getArguments().getParcelable("key_params");
        // Merchant-sourced flows hide the submit area, so submit cannot be tapped there.
        if (params.getSource() == Source.MERCHANT) {
            mSubmitLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.id_tv_submit)
    public void submit(View v) {
        KeyboardUtils.hideKeyboard(getActivity());

        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            return;
        }

        // A latch already at zero is replaced, so a task started now waits for this submit's
        // upload instead of passing straight through.
        if (uploadLatch.getCount() == 0) {
            uploadLatch = new CountDownLatch(1);
        }
        // The upload is skipped only if every constant's ltUrl is non-blank and starts with http;
        // one blank or local entry takes the upload path.
        BankQualificationPhoto[] photos = BankQualificationPhoto.values();
        boolean isLtUrl = true;
        for (BankQualificationPhoto item : photos) {
            isLtUrl &= !StringUtils.isBlank(item.ltUrl) && (item.ltUrl.startsWith("http") || item.ltUrl.startsWith("https"));
        }
        if (isLtUrl) {
            uploadLatch.countDown();
        } else {
            this.photos.clear();

            // Joins each non-blank local path with a trailing bar. For example, picks in slots ONE
            // and THREE give "p1|p3|", and photos then holds ONE and THREE in that order.
            StringBuilder sb = new StringBuilder();
            for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
                if (!StringUtils.isBlank(photo.photoUrl)) {
                    sb.append(photo.photoUrl).append("|");
                    this.photos.add(photo);
                }
            }
            // With no picked photos there is nothing to upload, so the task is released at once
            // with whatever ltUrl values the constants already hold.
            if (StringUtils.isBlank(sb)) {
                uploadLatch.countDown();
            } else {
                presenter.uploadFile(sb.toString());
            }
        }

        // Runs on the application's thread pool so waiting on the latch never blocks the main
        // thread.
        // A task still waiting on the latch submits once the upload succeeds, so no second one is
        // started.
        if (uploadTask == null || uploadTask.getStatus() == AsyncTask.Status.FINISHED) {
            uploadTask = new PhotoUploadTask(this);
            uploadTask.executeOnExecutor(DormetiaApplication.threadPool);
        }
    }

    @Subscribe
    public void onSelectPhoto(Pair<String, Integer> event) {
        if (event.first instanceof String) {
            photoAdapter.onPhotoPicked(event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_photo;
    }

    @Override
    public void showError(String msg) {
        // Treats msg as the uploaded addresses joined by bars. split drops the trailing empty
        // piece, so "a|b|" yields two entries, which must equal photos.size().
        String[] urls = msg.split("\\|");
        if (urls.length != photos.size()) {
            showToast("上传图片出错，返回的图片地址个数与上传图片个数不一致");
            return;
        }
        // Clearing first means any photo left without an address after the loop is caught by the
        // check below, and the latch stays closed.
        for (BankQualificationPhoto photo : photos) {
            photo.ltUrl = null;
        }
        try {
            for (String url : urls) {
                // 返回的文件名中"."前的一位数字是图片序号
                int index = -1;
                try {
                    // The digit just before the last dot picks the entry in photos, so "img_1.jpg"
                    // gives index 1, the second entry. A non-digit there falls back to the URL's
                    // last character.
                    index = Integer.parseInt(url.substring(url.lastIndexOf(".") - 1, url.lastIndexOf(".")));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    index = Integer.parseInt(url.substring(url.length() - 1));
                }
                if (index == -1) {
                    showToast("上传图片出错，返回图片索引找不到");
                    return;
                }
                photos.get(index).ltUrl = url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (BankQualificationPhoto photo : photos) {
            if (TextUtils.isEmpty(photo.ltUrl)) {
                ToastUtils.showShort(getActivity(),
                        getString(photo.desc).replace("*", "") + "返回地址为空");
                return;
            }
        }

        // Reached only when every uploaded photo got an address; this releases the waiting task so
        // it can submit.
        uploadLatch.countDown();
    }

    @Override
    public void showMerchantInfo(AgentAppMerchantInfo merchantCode) {
        // Runs after the presenter accepts the submit. Copies the returned merchant code and the
        // request's names into params for the success screen, then closes the host activity.
        Intent intent = new Intent(getActivity(), MerchantAddSuccessActivity.class);
        params.setMerchantCode(merchantCode.getMerchantCode());
        params.setMerchantName(getRequest().getMerchantName());
        params.setMerchantFullName(getRequest().getMerchantFullName());
        Mode mode = params.getMode();
        switch (mode) {
            case SINGLE: {
                params.setStoreLoginName(merchantCode.getStoreLoginName());
                params.setMerchantLoginName(merchantCode.getMerchantLoginName());
                break;
            }
            case CHAIN: {
                // Chain merchants use the request's login name, or the contact phone when that is
                // empty; modes other than SINGLE and CHAIN set no login name.
                params.setMerchantLoginName(TextUtils.isEmpty(getRequest().getLoginName()) ? getRequest().getContactPhone() : getRequest().getLoginName());
                break;
            }
        }
        intent.putExtra("key_params", params);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Bridges upload and submit: the background step blocks on the latch and fills the request,
     * then the main-thread step hands it to the presenter.
     */
    static class PhotoUploadTask extends AsyncTask<Object, Void, Void> {

        /**
         * Weak, so a pending wait does not keep the fragment reachable; once it has been cleared,
         * both steps do nothing.
         */
        WeakReference<MerchantPhotoFragment> fragmentRef;

        public PhotoUploadTask(MerchantPhotoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        protected Void waitAndSetUrls(Object[] params) {
            try {
                MerchantPhotoFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    // 等待图片上传完成
                    fragment.uploadLatch.await();

                    // Copies each constant's address into its request field, from ONE for the
                    // business licence through FOUR for the opposite side of the identification.
                    fragment.getRequest().setBusinessLicenseUrl(BankQualificationPhoto.ONE.ltUrl);
                    fragment.getRequest().setCertificateUrl(BankQualificationPhoto.TWO.ltUrl);
                    fragment.getRequest().setIdentificationFrontUrl(BankQualificationPhoto.THREE.ltUrl);
                    fragment.getRequest().setIdentificationOppositeUrl(BankQualificationPhoto.FOUR.ltUrl);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void notifyPresenter(Void result) {
            MerchantPhotoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Runs on the main thread once the wait returns, sending the filled request with
                // the flow's mode.
                Mode mode = fragment.params.getMode();
                fragment.presenter.submitMerchant(fragment.getRequest(), mode);
            }
        }

        @Override
        protected Void doInBackground(Object[] params) {
            return waitAndSetUrls(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            notifyPresenter(result);
        }
    }
}
