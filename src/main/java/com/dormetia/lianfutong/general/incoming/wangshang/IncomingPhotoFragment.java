/*
 * Shows a two-column grid of qualification photos for a merchant onboarding request, uploads each
 * photo through the presenter as soon as it is picked, and copies the returned URL pairs into the
 * shared request object. Picked images arrive as bus events, upload results come back through the
 * View2 callbacks, and the delete button on an image clears both the item and its request fields.
 * Pressing submit sets submitRequested and shows a progress notifier, then every upload callback
 * re-runs submitIfReady. The request is sent only once no item is still uploading or awaiting a
 * result. When the host activity carries a resubmission, the existing URLs are preloaded into both
 * the items and the request.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.general.incoming.IncomingSuccessActivity;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.Request.MchPayInfo;
import com.dormetia.lianfutong.model.WangShangIncomingDetail;
import com.dormetia.lianfutong.model.WangShangIncomingRequest;
import com.dormetia.lianfutong.model.WangShangMerchantType;
import com.dormetia.lianfutong.model.WangShangQualificationPhoto;
import com.dormetia.lianfutong.model.WangShangQualificationPhoto.PicType;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ProgressNotifier;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.source.Cancelable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class IncomingPhotoFragment extends StepFragment<WangShangIncomingPresenter, WangShangIncomingRequest>
        implements WangShangIncomingContract.View2 {

    @BindView(R.id.id_recycler_view) RecyclerView mRecyclerView;

    private MultiItemTypeAdapter<WangShangQualificationPhoto> photoAdapter;
    private List<WangShangQualificationPhoto> photos;
    private ProgressNotifier loadingDialog;
    /**
     * Set by submit and cleared only by cancelling the progress notifier, so every later upload
     * callback keeps trying to send.
     */
    private boolean submitRequested;
    /**
     * Guards against sending twice while a submission is in flight; it is reset on failure or
     * cancel.
     */
    private boolean submitting;
    /**
     * Path of the most recently uploaded business license image, reused to retry the organization
     * code certificate upload when that upload fails.
     */
    private String lastBusinessLicenseUrl;

    /**
     * Kept apart from the request so submit can tell whether a certificate copy still has to be
     * uploaded.
     */
    private String organizationCodeUrl;
    private String organizationCodeWsUrl;
    private WangShangMerchantType merchantType;
    /**
     * The business license block, prepended to photos for any type other than NATURAL_PERSON; its
     * indexes 3 and 5 are changed per merchant type.
     */
    private List<WangShangQualificationPhoto> defaultPhotos;

    /**
     * The merchant type is stored as Serializable and the params as Parcelable; the params are
     * later forwarded unchanged to the success screen.
     */
    public static IncomingPhotoFragment newInstance(WangShangMerchantType merchantType, Params params) {
        IncomingPhotoFragment fragment = new IncomingPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_params", params);
        bundle.putSerializable("key_merchant_type", merchantType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registration must match the unregister in onDestroy so that onSelectPhoto receives bus
     * events only while the fragment exists.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }
    
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        
        photos = new ArrayList<>();

        // The order matters: the default rules run on defaultPhotos before it is merged into
        // photos.
        merchantType = (WangShangMerchantType) getArguments().getSerializable("key_merchant_type");
        defaultPhotos = WangShangQualificationPhoto.createData1();
        photos = WangShangQualificationPhoto.createData2();
        applyMerchantTypeRules();
        
        WangShangIncomingActivity activity = (WangShangIncomingActivity) getActivity();
        // On resubmission, the defaults are merged later in fillPhotosFromDetail, after it has
        // indexed photos without them.
        if (merchantType != WangShangMerchantType.NATURAL_PERSON && !activity.hasResubmit()) {
            photos.addAll(0, defaultPhotos);
        }

        photoAdapter = new MultiItemTypeAdapter<WangShangQualificationPhoto>(getActivity(), photos);
        TextItemDelegate textItemDelegate = new TextItemDelegate<WangShangQualificationPhoto>(getActivity());
        photoAdapter.addItemViewDelegate(textItemDelegate);
        IncomingImageDelegate delegate = new IncomingImageDelegate<WangShangQualificationPhoto>(
                getActivity(), photos, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The view tag holds the adapter position. Passing nulls to updatePhotoUrls clears
                // that photo's URL pair in the request, so submit will ask for it again.
                VdsAgent.onClick(this, v);
                int position = (int) v.getTag();
                WangShangQualificationPhoto item = photos.get(position);
                item.imageUri = null;
                photoAdapter.notifyItemChanged(position);
                updatePhotoUrls(item.picType.type, null, null, item.last);
            }
        });
        photoAdapter.addItemViewDelegate(delegate);

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Text rows take both columns of the two-column grid, and image rows take one
                // each.
                return textItemDelegate.isForViewType(photos.get(position), position) ? 2 : 1;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(photoAdapter);

        fillPhotosFromDetail();
    }

    /**
     * Only acts on resubmission. Indexes 0, 3, 6 and 7 refer to photos before defaultPhotos is
     * prepended at the end, so moving that addAll earlier would shift every index.
     */
    private void fillPhotosFromDetail() {
        WangShangIncomingActivity activity = (WangShangIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            // 所有图片 URL 要保持不变！
            WangShangIncomingDetail detail = activity.getResubmit();

            request.setConfigureCommonAuditId(detail.getConfigureCommonAuditId());

            if (merchantType != WangShangMerchantType.NATURAL_PERSON) {
                // 营业执照
                WangShangQualificationPhoto licensePhoto = defaultPhotos.get(0);
                // Marking items as uploaded makes allPhotosReady treat the preloaded URLs as done
                // rather than uploading them again.
                licensePhoto.uploaded = true;
                String url = detail.getBusinessLicenseUrl();
                licensePhoto.imageUri = url;
                request.setBusinessLicenseUrl(detail.getBusinessLicenseUrl());
                request.setBusinessLicenseWsUrl(detail.getBusinessLicenseWsUrl());

                // 开户许可证
                url = detail.getOpeningPermitUrl();
                String wsUrl = detail.getOpeningPermitWsUrl();
                WangShangQualificationPhoto permitPhoto = defaultPhotos.get(3);
                permitPhoto.uploaded = true;
                permitPhoto.imageUri = url;
                request.setOpeningPermitUrl(url);
                request.setOpeningPermitWsUrl(wsUrl);
                // 组织机构代码证书(用来帮助营业执照其他类型)
                organizationCodeUrl = detail.getOrganizationCodeUrl();
                request.setOrganizationCodeUrl(organizationCodeUrl);
                organizationCodeWsUrl = detail.getOrganizationCodeWsUrl();
                request.setOrganizationCodeWsUrl(organizationCodeWsUrl);
            }

            // 身份证正面
            WangShangQualificationPhoto photo = photos.get(0);
            photo.uploaded = true;
            String url = detail.getIdentificationFrontUrl();
            photo.imageUri = url;
            url = detail.getIdentificationFrontUrl();
            request.setIdentificationFrontUrl(url);
            url = detail.getIdentificationFrontWsUrl();
            request.setIdentificationFrontWsUrl(url);
            // 身份证反面
            photo = photos.get(3);
            photo.uploaded = true;
            url = detail.getIdentificationOppositeUrl();
            photo.imageUri = url;
            url = detail.getIdentificationOppositeUrl();
            request.setIdentificationOppositeUrl(url);
            url = detail.getIdentificationOppositeWsUrl();
            request.setIdentificationOppositeWsUrl(url);
            // 辅助证件1
            url = detail.getSupplementaryMaterialUrl1();
            String wsUrl = detail.getSupplementaryMaterialWsUrl1();
            photo = photos.get(6);
            // Supplementary photos count as uploaded only when the detail has a non-empty URL for
            // them.
            photo.uploaded = !TextUtils.isEmpty(url);
            photo.imageUri = url;
            request.setSupplementaryMaterialUrl1(url);
            request.setSupplementaryMaterialWsUrl1(wsUrl);
            // 辅助证件2
            url = detail.getSupplementaryMaterialUrl2();
            wsUrl = detail.getSupplementaryMaterialWsUrl2();
            photo = photos.get(7);
            photo.uploaded = !TextUtils.isEmpty(url);
            photo.imageUri = url;
            request.setSupplementaryMaterialUrl2(url);
            request.setSupplementaryMaterialWsUrl2(wsUrl);

            if (merchantType != WangShangMerchantType.NATURAL_PERSON)
                photos.addAll(0, defaultPhotos);

            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is dropped together with the view; callbacks that call notify on it after
        // this point would hit null.
        photoAdapter = null;
        super.onDestroyView();
    }

    /**
     * Checks that every photo is present, backfills the organization certificate if needed, then
     * starts the progress notifier and tries to submit.
     */
    @OnClick(R.id.id_tv_submit)
    public void submit(View v) {
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), v)) {
            return;
        }
        
        // The first blank item that is not allowNull stops the submit. The toast label is taken
        // from the item two positions further on, with any asterisk removed.
        for (WangShangQualificationPhoto item : photos) {
            if (StringUtils.isBlank(item.imageUri) && !item.allowNull) {
                //本地为空是没有请求上传的，所以不能更新属性
                WangShangQualificationPhoto errorPhoto = photos.get(photos.indexOf(item) + 2);
                ToastUtils.showShort(getActivity(), getString(R.string.please_select) +
                        getString(errorPhoto.textRes).replace("*", ""));
                return;
            }
        }

        /*
         * 组织机构代码证缺失时，用第一张营业执照照片补传一份
         */
        if (merchantType != WangShangMerchantType.NATURAL_PERSON
                && (StringUtils.isBlank(organizationCodeUrl) || StringUtils.isBlank(organizationCodeWsUrl))) {
            // Only the first BUSINESS_LICENSE item is used, and nothing is uploaded if its image
            // is empty.
            for (WangShangQualificationPhoto photo : photos) {
                if (photo.picType == PicType.BUSINESS_LICENSE) {
                    String url = photo.imageUri;
                    if (!TextUtils.isEmpty(url)) {
                        uploadOrganizationCertificate(url);
                    }
                    break;
                }
            }
        }

        submitRequested = true;
        loadingDialog = new ProgressNotifier(getActivity(), new Cancelable() {
            @Override
            public void cancelAll() {
                // Cancelling the notifier resets both flags, so pending upload callbacks no longer
                // trigger a submission.
                submitting = submitRequested = false;
            }
        });
        loadingDialog.sendStart();
        submitIfReady();
    }

    /**
     * Receives a Pair of local image path and adapter position. The item is marked uploading at
     * once so submit waits for it.
     */
    @com.squareup.otto.Subscribe
    public void onSelectPhoto(Pair<String, Integer> result) {
        if (!(result.first instanceof String)) return;
        WangShangQualificationPhoto photo = photos.get(result.second);
        photo.imageUri = result.first;
        photo.uploaded = false;
        photo.uploading = true;
        photoAdapter.notifyItemChanged(result.second);
        
        uploadPhoto(photo);
    }

    private void uploadPhoto(WangShangQualificationPhoto photo) {
        MchPayInfo info = new MchPayInfo();
        info.picType = photo.picType.type;
        info.picFile = photo.imageUri;
        photo.tag = info;
        // The tag is the exact MchPayInfo that was sent, and callbacks compare against it to
        // discard stale results. Files larger than 500 * 1024 = 512000 bytes are not passed to the
        // presenter, yet they keep this tag and the uploading state.
        photo.uploaded = false;
        photo.uploading = true;

        /* 文件大小检查通过后才上传 */
        if (new File(photo.imageUri).length() <= 500 * 1024) {
            presenter.uploadPicture(info, photo.last, submitRequested);

            // 上传营业执照时同时上传一份作为“组织结构代码证”（用以帮助营业执照其他类型）
            if (photo.picType == PicType.BUSINESS_LICENSE) {
                lastBusinessLicenseUrl = photo.imageUri;
                uploadOrganizationCertificate(lastBusinessLicenseUrl);
            }
        }
    }

    /**
     * Sends the given image again under the organization code certificate type, with last set to
     * false, so its result updates the organization code fields.
     */
    private void uploadOrganizationCertificate(String url) {
        MchPayInfo info = new MchPayInfo();
        info.picType = PicType.ORGANIZATION_CODE_CERTIFICATE.type;
        info.picFile = url;
        presenter.uploadPicture(info, false, submitRequested);
    }

    /**
     * Walks every item rather than stopping at the first that is not ready, and starts uploads as
     * a side effect. For example, a required item with a local path that is not uploaded gets
     * uploadPhoto and makes the result false.
     */
    private boolean allPhotosReady() {
        boolean ready = true;
        for (WangShangQualificationPhoto item : photos) {
            if (item.uploading || item.tag != null) {
                ready = false;
            } else if (!item.uploaded && !item.allowNull) {
                if (!StringUtils.isBlank(item.imageUri))
                    uploadPhoto(item);
                ready = false;
            }
        }
        return ready;
    }

    /**
     * Both guards are needed: readiness makes sure no upload is pending, and the flags make sure
     * the user asked to submit and nothing is in flight.
     */
    private void submitIfReady() {
        if (!allPhotosReady()) return;
        if (!submitRequested || submitting) return;

        submitting = true;
        // The service name chooses between resetting an existing application and adding a new one.
        boolean isResubmit = ((IncomingActivity) getActivity()).hasResubmit();
        if (isResubmit) {
            request.setService("agent_app_mybank_reset");
        } else {
            request.setService("agent_app_add_mybank");
        }

        // This second readiness pass can start uploads again; if it returns false, submitting
        // stays true.
        if (allPhotosReady()) {
            loadingDialog.sendStop();
            presenter.submitIncoming(request);
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incoming_photo;
    }

    /**
     * On resubmission this closes the detail screen and shows a toast; otherwise it opens the
     * success screen with the original params. The host activity finishes in both cases.
     */
    @Override
    public void showSubmitSuccess() {
        WangShangIncomingActivity activity = (WangShangIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            // 关闭详情页面
            ActivityStack.getInstance().finishActivity(WangShangConfigDetailActivity.class);
            ToastUtils.showShort(getActivity(), R.string.resubmit_success);
        } else {
            Intent intent = new Intent(getActivity(), IncomingSuccessActivity.class);
            intent.putExtra("key_params", (Parcelable) getArguments().getParcelable("key_params"));
            startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * Only submitting is cleared, so submitRequested stays true and the next upload callback or
     * submit can retry.
     */
    @Override
    public void showSubmitFailed(String message) {
        ToastUtils.showShort(getActivity(), message);
        submitting = false;
    }

    /**
     * Matches the result to an item by type string and by the last flag. When the echoed info
     * differs from the item's tag, the result belongs to a replaced upload and is dropped.
     */
    @Override
    public void showPictureUploaded(PictureResponse response, MchPayInfo info, boolean tag) {
        String picType = info.picType;

        WangShangQualificationPhoto photo = null;
        for (WangShangQualificationPhoto item : photos) {
            if (item.picType != null && TextUtils.equals(picType, item.picType.type) && item.last == tag) {
                photo = item;
                break;
            }
        }

        if (photo != null) {
            if (info.equals(photo.tag)) {
                photo.tag = null;
            } else {
                return;
            }
        }

        // Only the first entry of each pipe-separated list is kept, so "a|b" becomes "a". A null
        // response stores null URLs.
        String url = (response == null ? null : response.getLtUrlArray().split("\\|")[0]);
        String wsUrl = (response == null ? null : response.getBankUrlArray().split("\\|")[0]);
        updatePhotoUrls(picType, url, wsUrl, tag);
        if (photo != null) {
            photo.uploaded = true;
            photo.uploading = false;
        }
        // Even without a submit request, this callback runs allPhotosReady, which may start
        // uploads for pending items.
        if (submitRequested || allPhotosReady()) {
            submitIfReady();
        }
    }

    /**
     * Clears the item's request fields and leaves it neither uploaded nor uploading, so the next
     * readiness pass uploads it again if it has a local path.
     */
    @Override
    public void showUploadFailed(MchPayInfo info, String message, boolean tag) {
        String picType = info.picType;

        WangShangQualificationPhoto photo = null;
        for (WangShangQualificationPhoto item : photos) {
            if (item.picType != null && TextUtils.equals(picType, item.picType.type) && item.last == tag) {
                photo = item;
                break;
            }
        }

        if (photo != null) {
            if (info.equals(photo.tag)) {
                photo.tag = null;
            } else {
                return;
            }
        }

        updatePhotoUrls(picType, null, null, tag);

        // 组织结构代码证上传失败时需要重新上传一份（用以帮助营业执照其他类型）
        if (TextUtils.equals(picType, PicType.ORGANIZATION_CODE_CERTIFICATE.type)) {
            // A failed certificate copy is retried right away from the last business license path.
            organizationCodeUrl = organizationCodeWsUrl = null;
            uploadOrganizationCertificate(lastBusinessLicenseUrl);
        }

        if (photo != null) {
            photo.uploaded = false;
            photo.uploading = false;
        }
        if (submitRequested || allPhotosReady()) {
            submitIfReady();
        }
    }

    /**
     * Maps a type string to its request fields. OTHER uses the supplement flag to choose between
     * the two supplementary slots.
     */
    private void updatePhotoUrls(String picType, String url, String wsUrl, boolean supplement) {
        switch (PicType.typeOf(picType)) {
            case ID_CARD_FRONT:// 身份证正面
                request.setIdentificationFrontUrl(url);
                request.setIdentificationFrontWsUrl(wsUrl);
                break;
            case ID_CARD_BACK:// 身份证反面
                request.setIdentificationOppositeUrl(url);
                request.setIdentificationOppositeWsUrl(wsUrl);
                break;
            case BUSINESS_LICENSE:// 营业执照
                request.setBusinessLicenseUrl(url);
                request.setBusinessLicenseWsUrl(wsUrl);
                break;
            case ORGANIZATION_CODE_CERTIFICATE:// 组织结构代码证
                organizationCodeUrl = url;
                request.setOrganizationCodeUrl(url);
                organizationCodeWsUrl = wsUrl;
                request.setOrganizationCodeWsUrl(wsUrl);
                break;
            case OPENING_PERMIT:// 开户许可证
                request.setOpeningPermitUrl(url);
                request.setOpeningPermitWsUrl(wsUrl);
                break;
            case OTHER:// 辅助证件
                setSupplementaryUrls(supplement, url, wsUrl);
                break;
        }
    }

    /**
     * Does nothing if the type is unchanged. Otherwise it strips the license block, reapplies the
     * rules, and prepends the block again only for types other than NATURAL_PERSON.
     */
    public void setMerchantType(WangShangMerchantType merchantType) {
        if (this.merchantType != merchantType) {
            this.merchantType = merchantType;
            removeOptionalPhotos();
            applyMerchantTypeRules();
            if (merchantType != WangShangMerchantType.NATURAL_PERSON)
                photos.addAll(0, defaultPhotos);
            photoAdapter.notifyDataSetChanged();
        }
    }

    // 删除营业执照、开户许可证及默认照片项
    private void removeOptionalPhotos() {
        // The license and permit images are cleared before removal, so they appear empty when
        // defaultPhotos is added back.
        Iterator<WangShangQualificationPhoto> it = photos.iterator();
        while (it.hasNext()) {
            WangShangQualificationPhoto photo = it.next();
            if (photo.picType == PicType.OPENING_PERMIT) {
                photo.imageUri = null;
                it.remove();
            } else if (photo.picType == PicType.BUSINESS_LICENSE) {
                photo.imageUri = null;
                it.remove();
            } else if (defaultPhotos.contains(photo)) {
                it.remove();
            }
        }
    }

    /**
     * Changes only GONG_SHANG_HU and COMPANY. The permit at index 3 is optional for GONG_SHANG_HU
     * and required for COMPANY, and the label at index 5 differs between them.
     */
    private void applyMerchantTypeRules() {
        if (merchantType != WangShangMerchantType.NATURAL_PERSON) {
            WangShangQualificationPhoto photo = defaultPhotos.get(3);
            if (merchantType == WangShangMerchantType.GONG_SHANG_HU) {
                photo.allowNull = true;
            } else if (merchantType == WangShangMerchantType.COMPANY) {
                photo.allowNull = false;
            }
            photo = defaultPhotos.get(5);
            if (merchantType == WangShangMerchantType.GONG_SHANG_HU) {
                photo.textRes = R.string.incoming_photo_four_wang_shang;
            } else if (merchantType == WangShangMerchantType.COMPANY) {
                photo.textRes = R.string.incoming_photo_four;
            }
        }
    }

    /**
     * When last is true the URLs go into slot 2; otherwise they go into slot 1.
     */
    private void setSupplementaryUrls(boolean last, String url, String wsUrl) {
        if (last) {
            request.setSupplementaryMaterialUrl2(url);
            request.setSupplementaryMaterialWsUrl2(wsUrl);
        } else {
            request.setSupplementaryMaterialUrl1(url);
            request.setSupplementaryMaterialWsUrl1(wsUrl);
        }
    }
}
