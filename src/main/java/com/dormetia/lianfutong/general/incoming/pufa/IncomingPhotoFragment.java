/*
 * Shows the qualification-photo slots for one step of a merchant application, checks that each
 * required slot is filled, uploads newly picked files, then writes every slot's returned address
 * into the step's request and submits it through the presenter. Photo state lives on the shared
 * QualificationPhoto constants: photoUrl holds the picked file and ltUrl the uploaded address.
 * That state outlasts this fragment until clearPhotoUrls resets it. On submit, two paths run
 * together. The presenter uploads files and calls back onFileUploaded, which releases uploadLatch.
 * Meanwhile PhotoSubmitTask waits on that latch on a background thread, builds the request, and
 * passes it to presenter.submitConfigure.
 */
package com.dormetia.lianfutong.general.incoming.pufa;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.general.incoming.IncomingSuccessActivity;
import com.dormetia.lianfutong.model.AgentAppConfigurePfAuditParameter;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.ConfigurePfAuditOutRequest;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class IncomingPhotoFragment extends StepFragment<PufaSettlementPresenter, ConfigurePfAuditOutRequest> implements PufaSettlementContract.View {

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    private QualificationPhotoAdapter adapter;
    /**
     * Slots shown by the adapter, in display order; FOUR appears only for account type 2.
     */
    private List<QualificationPhoto> photos;
    /**
     * Slots sent in the current upload, in the same order as the file paths passed to
     * presenter.uploadFiles; onFileUploaded resolves returned indexes against this list.
     */
    private List<QualificationPhoto> uploadedPhotos;
    /**
     * Set only when the activity has a resubmit; the task reads its audit id.
     */
    private ConfigureCebAudit audit;
    // Released once the selected photos have been uploaded; the submit task waits on it.
    private CountDownLatch uploadLatch;
    /**
     * Most recent submit task, kept so cancelSubmit can stop it.
     */
    private PhotoSubmitTask submitTask;

    /**
     * Account type and params are stored as arguments so they survive fragment recreation.
     */
    public static IncomingPhotoFragment newInstance(int accountType, Params params) {

        IncomingPhotoFragment fragment = new IncomingPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_account_type", accountType);
        bundle.putParcelable("key_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the bus so onSelectPhoto receives events; undone in onDestroy.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photos = new ArrayList<>();
        photos.add(QualificationPhoto.ONE);
        photos.add(QualificationPhoto.TWO);
        photos.add(QualificationPhoto.THREE);
        // For example, account type 2 gives eight slots (ONE to THREE, FOUR, FIVE to SEVEN); any
        // other type gives seven.
        if (getArguments().getInt("key_account_type") == 2) {
            photos.add(QualificationPhoto.FOUR);
        }
        // Creates a latch before any submit so awaitUploads always has one to wait on.
        uploadLatch = new CountDownLatch(1);
        photos.add(QualificationPhoto.FIVE);
        photos.add(QualificationPhoto.SIX);
        photos.add(QualificationPhoto.SEVEN);
        adapter = new QualificationPhotoAdapter(getActivity(), photos);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        activity.getScrollView().smoothScrollTo(0, 0);

        // Must run after the adapter is set, because it calls notifyDataSetChanged.
        refreshPhotoUrls();
    }

    /**
     * On a resubmit, fills each slot's ltUrl from the earlier audit. Required slots then pass the
     * check in submit, and submit only uploads a slot whose ltUrl is blank or not an http address.
     */
    private void refreshPhotoUrls() {
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            audit = activity.getResubmit();
            AgentAppConfigurePfAuditParameter parameter = (AgentAppConfigurePfAuditParameter) audit;
            QualificationPhoto.ONE.ltUrl = parameter.getIdentificationFrontPfUrl();
            QualificationPhoto.TWO.ltUrl = parameter.getIdentificationOppositePfUrl();
            QualificationPhoto.THREE.ltUrl = parameter.getBusinessLicensePfUrl();
            // The null check stops a null account type from being unboxed.
            if (audit.getAccountType() != null && audit.getAccountType() == 2) {
                QualificationPhoto.FOUR.ltUrl = parameter.getOpeningPermitPfUrl();
            }
            QualificationPhoto.FIVE.ltUrl = parameter.getLegalPersonPfUrl();
            QualificationPhoto.SIX.ltUrl = parameter.getOrganizationCodePfUrl();
            QualificationPhoto.SEVEN.ltUrl = parameter.getSupplementaryMaterialPfUrl();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incoming_photo;
    }

    @OnClick(R.id.id_tv_submit)
    public void submit(View view) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        boolean isError = false;
        // A required slot passes with either a picked file or an address. The first slot that has
        // neither shows a toast and stops the submit.
        for (QualificationPhoto photo : photos) {
            if (photo.allowNull) {
                continue;
            }
            if (TextUtils.isEmpty(photo.photoUrl) && TextUtils.isEmpty(photo.ltUrl)) {
                // Strips the asterisk that marks the slot as required from its label.
                ToastUtils.showShort(getActivity(), getString(photo.desc).replace("*", "") + getString(R.string.photo_not_select));
                isError = true;
                break;
            }
        }
        if (!isError) {
            uploadedPhotos = new ArrayList<>();
            // A new latch for each submit, because a latch released by an earlier run would no
            // longer block.
            uploadLatch = new CountDownLatch(1);
            StringBuilder photos = new StringBuilder();
            // Only local photos that have no remote address yet need uploading
            for (QualificationPhoto photo : this.photos) {
                if (!StringUtils.isBlank(photo.photoUrl)) {
                    // Uploads when ltUrl is blank or not an http address, e.g. a freshly picked
                    // photo with ltUrl null.
                    if (StringUtils.isBlank(photo.ltUrl) || (!photo.ltUrl.startsWith("http") && !photo.ltUrl.startsWith("https"))) {
                        // Paths are joined with '|' and leave a trailing separator, e.g.
                        // "a.jpg|b.jpg|".
                        photos.append(photo.photoUrl).append("|");
                        uploadedPhotos.add(photo);
                    }
                }
            }
            // With nothing to upload, the latch is released at once so the task proceeds with the
            // existing addresses.
            if (StringUtils.isBlank(photos)) {
                uploadLatch.countDown();
            } else {
                presenter.uploadFiles(photos.toString());
            }

            // Starts even while an upload is pending; its background thread blocks until the latch
            // is released or the task is cancelled.
            PhotoSubmitTask task = new PhotoSubmitTask(this);
            submitTask = task;
            task.executeOnExecutor(DormetiaApplication.threadPool);
        }
    }

    @com.squareup.otto.Subscribe
    public void onSelectPhoto(Pair<String, Integer> event) {
        // True for any non-null first value, so only events with a null first are skipped.
        if (event.first instanceof String) {
            adapter.updatePhotoUrl(event);
        }
    }

    @Override
    public void onSubmitSuccess() {
        PufaIncomingActivity activity = (PufaIncomingActivity) getActivity();
        // A resubmit only shows a toast. A new application opens the success screen with the
        // merchant code from the request. Either way the activity finishes and the shared photo
        // state is cleared.
        if (activity.hasResubmit()) {
            ToastUtils.showShort(getActivity(), "重提成功");
        } else {
            Intent intent = new Intent(getActivity(), IncomingSuccessActivity.class);
            Params params = getArguments().getParcelable("key_params");
            params.setMerchantCode(getRequest().getCoreMerchantCode());
            intent.putExtra("key_params", params);
            startActivity(intent);
        }
        getActivity().finish();
        clearPhotoUrls();
    }

    @Override
    public void onFileUploaded(String url) {
        // The upload result is a '|'-separated list of addresses. Its count must equal
        // uploadedPhotos, or the submit is cancelled.
        String[] photos = url.split("\\|");
        if (photos.length == uploadedPhotos.size()) {
            try {
                for (String photo : photos) {
                    // The index of the uploaded photo is the character before the file extension
                    int index = -1;
                    try {
                        // The index is the single character before the last '.'. For "x/img_1.png"
                        // that gives 1, i.e. the second uploaded slot. If that character is not a
                        // digit, the last character of the whole string is parsed instead.
                        index = Integer.parseInt(photo.substring(photo.lastIndexOf(".") - 1, photo.lastIndexOf(".")));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        index = Integer.parseInt(photo.substring(photo.length() - 1));
                    }
                    if (index != -1) {
                        uploadedPhotos.get(index).ltUrl = photo;
                    } else {
                        showToast("上传图片出错，返回图片索引找不到");
                        cancelSubmit();
                        return;
                    }
                }
            } catch (Exception e) {
                // Exceptions here are only logged. Any slot still left without an address is then
                // caught by the check below.
                e.printStackTrace();
            }
            // Every uploaded slot must now have an address, or the submit is cancelled.
            for (QualificationPhoto photo : uploadedPhotos) {
                if (TextUtils.isEmpty(photo.ltUrl)) {
                    ToastUtils.showShort(getActivity(), getString(photo.desc).replace("*", "") + "返回地址为空");
                    cancelSubmit();
                    return;
                }
            }
            // Releases the waiting task to build and submit the request.
            uploadLatch.countDown();
        } else {
            showToast("上传图片出错，返回的图片地址个数与上传图片个数不一致");
            cancelSubmit();
        }
    }

    /**
     * Stops the waiting submit task without submitting the form.
     */
    private void cancelSubmit() {
        if (submitTask != null) {
            // With true, the worker thread blocked in awaitUploads is interrupted. AsyncTask then
            // skips onPostExecute, so submitConfigure is never called.
            submitTask.cancel(true);
        }
    }

    private void clearPhotoUrls() {
        // Clears every constant, not just the slots listed here, since the state is shared.
        for (QualificationPhoto photo : QualificationPhoto.values()) {
            photo.photoUrl = null;
            photo.ltUrl = null;
            photo.wftUrl = null;
        }
    }

    /**
     * Changing to or from type 2 adds or removes FOUR and clears all photo state; a type that
     * already matches the list leaves it alone. An added FOUR goes at the end, not after THREE.
     */
    public void setAccountType(int accountType) {
        getArguments().putInt("key_account_type", accountType);
        if (accountType == 2) {
            if (!photos.contains(QualificationPhoto.FOUR)) {
                photos.add(QualificationPhoto.FOUR);
                clearPhotoUrls();
            }
        } else {
            if (photos.contains(QualificationPhoto.FOUR)) {
                photos.remove(QualificationPhoto.FOUR);
                clearPhotoUrls();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Blocks until the selected photos are uploaded; throws if cancelSubmit interrupts the thread.
     */
    private void awaitUploads() throws InterruptedException {
        uploadLatch.await();
    }

    /**
     * Holds the fragment weakly so a waiting task does not keep a destroyed fragment alive.
     */
    static class PhotoSubmitTask extends AsyncTask<Object, Void, ConfigurePfAuditOutRequest> {

        WeakReference<IncomingPhotoFragment> fragmentRef;

        public PhotoSubmitTask(IncomingPhotoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected ConfigurePfAuditOutRequest doInBackground(Object... params) {
            return buildRequest(params);
        }

        @Override
        protected void onPostExecute(ConfigurePfAuditOutRequest request) {
            deliverResult(request);
        }

        /**
         * Runs on the background thread. It waits for uploads, then copies each slot's ltUrl into
         * the request; FOUR is copied only for type 2. A resubmit also sets the audit id and
         * service name.
         */
        protected ConfigurePfAuditOutRequest buildRequest(Object... params) {
            IncomingPhotoFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            PufaIncomingActivity activity = (PufaIncomingActivity) fragment.getActivity();
            try {
                fragment.awaitUploads();
                fragment.getRequest().setIdentificationFrontPfUrl(QualificationPhoto.ONE.ltUrl);
                fragment.getRequest().setIdentificationOppositePfUrl(QualificationPhoto.TWO.ltUrl);
                fragment.getRequest().setBusinessLicensePfUrl(QualificationPhoto.THREE.ltUrl);
                if (fragment.getArguments().getInt("key_account_type") == 2) {
                    fragment.getRequest().setOpeningPermitPfUrl(QualificationPhoto.FOUR.ltUrl);
                }
                fragment.getRequest().setLegalPersonPfUrl(QualificationPhoto.FIVE.ltUrl);
                fragment.getRequest().setOrganizationCodePfUrl(QualificationPhoto.SIX.ltUrl);
                fragment.getRequest().setSupplementaryMaterialPfUrl(QualificationPhoto.SEVEN.ltUrl);
                if (activity.hasResubmit()) {
                    fragment.getRequest().setConfigureCommonAuditId(fragment.audit.getConfigureCommonAuditId());
                    fragment.getRequest().setService("agent_app_pf_reset_configure");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return fragment.getRequest();
        }

        protected void deliverResult(ConfigurePfAuditOutRequest request) {
            IncomingPhotoFragment fragment = fragmentRef.get();
            // Submits only if the fragment can still be reached on the main thread.
            if (fragment != null) {
                fragment.presenter.submitConfigure(request);
            }
        }
    }
}
