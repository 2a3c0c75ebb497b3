/*
 * Final step of the Guangda merchant onboarding flow. It shows a two-column grid of qualification
 * photos, uploads each picked image as soon as it arrives, and submits the audit request once
 * every required photo is marked uploaded. Picked images arrive as an Otto event and go to the
 * presenter by one of two upload paths. Results come back through showPictureUploaded or
 * showFileUploaded, which write the resulting URLs into the shared request and, if the user
 * already pressed submit, retry the submission. The per-photo uploading and uploaded flags,
 * together with submitRequested and submitting, decide when trySubmit actually calls the
 * presenter. Company accounts get an extra group of photos spliced into the list at index 9, and a
 * resubmission first restores earlier URLs into the photos and the request.
 */
package com.dormetia.lianfutong.general.incoming.guangda;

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
import com.dormetia.lianfutong.general.incoming.wangshang.TextItemDelegate;
import com.dormetia.lianfutong.general.incoming.wangshang.IncomingImageDelegate;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.ConfigureCebAudit;
import com.dormetia.lianfutong.model.ConfigureCebAuditParamsOut;
import com.dormetia.lianfutong.model.ConfigureGdAuditOutRequest;
import com.dormetia.lianfutong.model.GuangDaQualificationPhoto;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.Request;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ProgressNotifier;
import com.dormetia.lianfutong.utils.source.Cancelable;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class IncomingPhotoFragment extends StepFragment<GdAuditPresenter, ConfigureGdAuditOutRequest> implements View.OnClickListener, UploadContract.View {

    /**
     * The arguments are read back under the same keys: the account type in onViewCreated, and the
     * params in showSubmitSuccess, where they are forwarded to the success screen.
     */
    public static IncomingPhotoFragment newInstance(AccountType type, Params params) {
        IncomingPhotoFragment fragment = new IncomingPhotoFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_account_type", type);
        args.putParcelable("key_params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shows progress from submit until trySubmit calls the presenter; its cancel callback clears
     * both submit flags.
     */
    private ProgressNotifier uploader;
    /**
     * The adapter's backing list. The indexes used by onSelectPhoto, onClick and the upload
     * callbacks are positions in this list, so splicing companyPhotos in or out shifts every later
     * index.
     */
    private List<GuangDaQualificationPhoto> allPhotos;
    private List<GuangDaQualificationPhoto> companyPhotos;
    private MultiItemTypeAdapter<GuangDaQualificationPhoto> photoAdapter;

    private AccountType accountType;

    /**
     * True from the moment trySubmit calls the presenter until showError or a cancel clears it; it
     * blocks a second submission while one is in flight.
     */
    private boolean submitting;

    /**
     * Server URLs of the two merchant agreement images, kept separately so the request's merchant
     * agreement URL can be rebuilt as "first;second" when either one changes.
     */
    private String firstAgreementUrl;

    private String secondAgreementUrl;

    /**
     * Set when the user presses submit and passes validation. Upload callbacks call trySubmit only
     * while it is true, so a submit pressed before uploads finish completes on a later callback.
     */
    private boolean submitRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onSelectPhoto receive picked images from the bus; it is undone in
        // onDestroy.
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

        companyPhotos = GuangDaQualificationPhoto.createData1();
        allPhotos = GuangDaQualificationPhoto.createData2();

        final GuangDaIncomingActivity activity = (GuangDaIncomingActivity) getActivity();
        accountType = (AccountType) getArguments().getSerializable("key_account_type");
        // For a resubmission, the company photos are inserted at the end of restoreUploadedPhotos
        // instead of here. That method addresses the base list by fixed indexes, which an
        // insertion at 9 would shift.
        if (accountType == AccountType.COMPANY && !activity.hasResubmit()) {
            allPhotos.addAll(9, companyPhotos);
        }

        photoAdapter = new MultiItemTypeAdapter<>(getActivity(), allPhotos);

        final TextItemDelegate<GuangDaQualificationPhoto> textDelegate = new TextItemDelegate<>(getActivity());
        photoAdapter.addItemViewDelegate(textDelegate);

        photoAdapter.addItemViewDelegate(new IncomingImageDelegate(getActivity(), allPhotos, this));

        // Two spans per row: text items fill the whole row and each image item takes one span, so
        // images sit two side by side.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return textDelegate.isForViewType(allPhotos.get(position), position) ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(photoAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Runs after the adapter is set because it calls notifyDataSetChanged on it.
        restoreUploadedPhotos();
    }

    /**
     * Acts only on a resubmission. It copies the earlier audit's URLs into the photo items,
     * marking them uploaded so isAllUploaded will not upload them again, and into the request, so
     * unchanged photos need no new upload. The fixed indexes 0, 3, 6, 9, 12, 15 and 16 refer to
     * the list before company photos are spliced in.
     */
    private void restoreUploadedPhotos() {
        GuangDaIncomingActivity activity = (GuangDaIncomingActivity) getActivity();
        if (activity.hasResubmit()) {
            ConfigureCebAudit params = activity.getResubmit();
            request.setConfigureCommonAuditId(params.getConfigureCommonAuditId());
            // The resubmit object is cast to the subtype that carries the URL getters; the cast
            // throws if the activity holds another kind.
            ConfigureCebAuditParamsOut waParams = (ConfigureCebAuditParamsOut) params;
            if (accountType == AccountType.COMPANY) {
                // Company photos are not yet in allPhotos at this point, so this item is reached
                // through companyPhotos directly.
                GuangDaQualificationPhoto photo = companyPhotos.get(0); // 开户许可证
                photo.uploaded = true;
                photo.imageUri = waParams.getOpeningPermitUrl();
                request.setOpeningPermitUrl(waParams.getOpeningPermitUrl());
                request.setOpeningPermitCebUrl(waParams.getOpeningPermitCebUrl());
            }

            GuangDaQualificationPhoto photo = allPhotos.get(0); // 身份证正面
            photo.uploaded = true;
            photo.imageUri = waParams.getIdentificationFrontUrl();
            request.setIdentificationFrontUrl(waParams.getIdentificationFrontUrl());
            request.setIdentificationFrontCebUrl(waParams.getIdentificationFrontCebUrl());

            photo = allPhotos.get(3); // 身份证反面
            photo.uploaded = true;
            photo.imageUri = waParams.getIdentificationOppositeUrl();
            request.setIdentificationOppositeUrl(waParams.getIdentificationOppositeUrl());
            request.setIdentificationOppositeCebUrl(waParams.getIdentificationOppositeCebUrl());

            photo = allPhotos.get(6); // 营业执照
            photo.uploaded = true;
            photo.imageUri = waParams.getBusinessLicenseUrl();
            request.setBusinessLicenseUrl(waParams.getBusinessLicenseUrl());
            request.setBusinessLicenseCebUrl(waParams.getBusinessLicenseCebUrl());

            photo = allPhotos.get(9); // 门头照
            photo.uploaded = true;
            photo.imageUri = waParams.getDoorUrl();
            request.setDoorUrl(waParams.getDoorUrl());
            request.setDoorCebUrl(waParams.getDoorCebUrl());

            photo = allPhotos.get(12); // 补充材料
            photo.uploaded = true;
            photo.imageUri = waParams.getSupplementaryMaterial();
            request.setSupplementaryMaterial(waParams.getSupplementaryMaterial());

            request.setMerchantAgreementCebUrl(waParams.getMerchantAgreementCebUrl());
            String merchantAgreementUrl = waParams.getMerchantAgreementUrl();
            if (!TextUtils.isEmpty(merchantAgreementUrl)) {
                // A stored value such as "a;b" restores "a" into position 15 and "b" into position
                // 16. It also fills the two fields that showFileUploaded and onClick use to
                // rebuild the joined string; a single value fills only position 15.
                String[] agreements = merchantAgreementUrl.split(";");
                if (agreements.length >= 1) {
                    firstAgreementUrl = agreements[0];
                    photo = allPhotos.get(15);
                    photo.uploaded = true;
                    photo.imageUri = firstAgreementUrl;
                }

                if (agreements.length >= 2) {
                    secondAgreementUrl = agreements[1];
                    photo = allPhotos.get(16);
                    photo.uploaded = true;
                    photo.imageUri = secondAgreementUrl;
                }
                request.setMerchantAgreementUrl(merchantAgreementUrl);
            }

            if (accountType == AccountType.COMPANY) {
                allPhotos.addAll(9, companyPhotos);
            }

            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Released together with the view; onViewCreated builds a new adapter.
        photoAdapter = null;
        super.onDestroyView();
    }

    @OnClick(R.id.id_tv_submit)
    public void submit(View view) {
        // Repeated taps that ClickFilter reports as a double click are ignored.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }

        // Validation stops at the first required photo with no chosen image. The toast names the
        // item two positions after it, using that item's text with any "*" removed; for a photo at
        // index 1, the text comes from index 3.
        for (GuangDaQualificationPhoto photo : allPhotos) {
            if (StringUtils.isBlank(photo.imageUri) && !photo.allowNull) {
                GuangDaQualificationPhoto firstPhoto = allPhotos.get(allPhotos.indexOf(photo) + 2);
                ToastUtils.showShort(getActivity(), getString(R.string.please_select) + getString(firstPhoto.textRes).replace("*", ""));
                return;
            }
        }

        // From here the submission waits for uploads: trySubmit runs now and again after each
        // upload callback until isAllUploaded holds.
        submitRequested = true;
        // Cancelling the progress clears both flags, so later upload callbacks stop trying to
        // submit and a pending submission no longer blocks a new one.
        uploader = new ProgressNotifier(getActivity(), new Cancelable() {
            @Override
            public void cancelAll() {
                submitRequested = submitting = false;
            }
        });

        uploader.sendStart();

        trySubmit();
    }

    @com.squareup.otto.Subscribe
    public void onSelectPhoto(Pair<String, Integer> uriAndPosition) {
        if (uriAndPosition.first instanceof String) {
            GuangDaQualificationPhoto photo = allPhotos.get(uriAndPosition.second);
            photo.imageUri = (String) uriAndPosition.first;
            photo.uploaded = false;
            photo.uploading = true;
            photoAdapter.notifyItemChanged(uriAndPosition.second);

            File file = new File(photo.imageUri);
            // Only files of at most 512000 bytes (500 × 1024) are uploaded here. A missing file
            // reports length 0 and is still passed on. Larger files are left for isAllUploaded.
            if (file.length() <= 512000L) {
                uploadPhoto(photo);
            } else {
                photo.uploading = false;
            }
        }
    }

    /**
     * Returns true only when no photo is mid-upload and every photo without allowNull is uploaded;
     * allowNull photos count only while uploading. As a side effect, it restarts the upload of any
     * required photo that has an image but is neither uploaded nor uploading, such as one over the
     * size limit or one whose upload failed.
     */
    private boolean isAllUploaded() {
        boolean result = true;
        for (GuangDaQualificationPhoto photo : allPhotos) {
            if (photo.uploading) {
                result = false;
            } else if (!photo.uploaded && !photo.allowNull) {
                if (!StringUtils.isBlank(photo.imageUri)) {
                    uploadPhoto(photo);
                }
                result = false;
            }
        }
        return result;
    }

    /**
     * Sends only when submitRequested is set, isAllUploaded holds and no submission is in flight.
     * The service name depends on whether the activity holds a resubmission. Progress is stopped
     * before the presenter call, and the outcome arrives in showSubmitSuccess or showError.
     */
    private void trySubmit() {
        if (isAllUploaded() && submitRequested && isAllUploaded() && !submitting) {
            submitting = true;
            IncomingActivity activity = (IncomingActivity) getActivity();
            if (activity.hasResubmit()) {
                request.setService("agent_app_ceb_reset");
            } else {
                request.setService("agent_app_add_ceb");
            }
            uploader.sendStop();
            presenter.submitAudit(request);
        }
    }

    /**
     * uploadWFT picks the path: those photos go through uploadPictures with their picture type,
     * the others through uploadFile. The photo's current index in allPhotos is passed along for
     * the result callbacks, which look photos up by position.
     */
    private void uploadPhoto(GuangDaQualificationPhoto photo) {
        String filePath = photo.imageUri;
        int position = allPhotos.indexOf(photo);

        if (photo.uploadWFT){
            Request.MchPayInfo request = new Request.MchPayInfo();
            if (photo.picType != null) {
                request.picType = photo.picType.type;
            }
            request.picFile = filePath;
            presenter.uploadPictures(request, position);
        }else {
            presenter.uploadFile(filePath, position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incoming_photo;
    }

    /**
     * On a resubmission, the detail screen is closed and a toast is shown; otherwise the success
     * screen is opened with the params this fragment was created with. Either way the host
     * activity finishes.
     */
    @Override
    public void showSubmitSuccess() {
        if (((GuangDaIncomingActivity) getActivity()).hasResubmit()) {
            ActivityStack.getInstance().finishActivity(ConfigDetailActivity.class);
            ToastUtils.showShort(getActivity(), R.string.resubmit_success);
        } else {
            Intent intent = new Intent(getActivity(), IncomingSuccessActivity.class);
            intent.putExtra("key_params", (Parcelable) getArguments().getParcelable("key_params"));
            startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * Clearing submitting lets the next submit press, or the next upload callback while
     * submitRequested is still set, send again.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showShort(getActivity(), msg);
        submitting = false;
    }

    /**
     * filePath may hold several parts separated by "|", and only the first is used, so "u1|u2"
     * yields "u1". An empty value leaves the photo not uploaded and writes null into the request.
     * The URL goes into the supplementary material when the photo is authorized, otherwise into
     * the merchant agreement URL.
     */
    @Override
    public void showFileUploaded(String filePath, int position) {
        String serverUri = null;
        if (!TextUtils.isEmpty(filePath)) {
            String[] array = filePath.split("\\|");
            serverUri = array[0];
        }

        GuangDaQualificationPhoto photo = allPhotos.get(position);
        photo.uploaded = serverUri != null;
        photo.uploading = false;

        if (photo.authorized) {
            request.setSupplementaryMaterial(serverUri);
        } else {
            // Agreement URLs are joined as "first;second". Example: firstAgreementUrl is "a" and
            // the request already holds "a" when the last photo returns "b", so the request
            // becomes "a;b". If the request holds nothing yet, the new URL is stored alone
            // whichever photo it is.
            if (request.getMerchantAgreementUrl() == null) {
                request.setMerchantAgreementUrl(serverUri);
            } else if (photo.last) {
                if (TextUtils.isEmpty(firstAgreementUrl)) {
                    request.setMerchantAgreementUrl(serverUri);
                } else {
                    request.setMerchantAgreementUrl(firstAgreementUrl + ";" + serverUri);
                }
            } else {
                if (TextUtils.isEmpty(secondAgreementUrl)) {
                    request.setMerchantAgreementUrl(serverUri);
                } else {
                    request.setMerchantAgreementUrl(serverUri + ";" + secondAgreementUrl);
                }
            }

            // Records the new URL in its slot so that later uploads or removals can rebuild the
            // joined value.
            if (photo.last) {
                secondAgreementUrl = serverUri;
            } else {
                firstAgreementUrl = serverUri;
            }
        }

        if (submitRequested) {
            trySubmit();
        }
    }

    /**
     * Only uploading is cleared and uploaded stays false, so the next isAllUploaded pass uploads
     * the photo again while its image is still set.
     */
    @Override
    public void showUploadError(String msg, int position) {
        GuangDaQualificationPhoto photo = allPhotos.get(position);
        photo.uploading = false;
    }

    /**
     * pictureResponse is null when onClick removes a photo. Then both URLs stay null, the photo is
     * marked not uploaded, and the matching request fields are cleared. Otherwise the first
     * "|"-separated part of each URL list is used.
     */
    @Override
    public void showPictureUploaded(PictureResponse pictureResponse, int index) {
        String openUrl = null;
        if (pictureResponse != null){
            openUrl = pictureResponse.getLtUrlArray().split("\\|")[0];
        }
        String cebUrl = null;
        if (pictureResponse != null){
            cebUrl = pictureResponse.getBankUrlArray().split("\\|")[0];
        }

        GuangDaQualificationPhoto photo = allPhotos.get(index);
        photo.uploaded = pictureResponse != null;
        photo.uploading = false;

        // The picture type picks which request fields receive the pair, and ID card photos are
        // told apart by front. A merchant license also writes its bank URL into the merchant
        // agreement bank URL.
        switch (photo.picType) {
            case MERCHANT_LICENSE: // 开户许可证
                request.setOpeningPermitUrl(openUrl);
                request.setOpeningPermitCebUrl(cebUrl);
                request.setMerchantAgreementCebUrl(cebUrl);
                break;

            case ID_CARD: // 身份证正反面
                if (photo.front) {
                    request.setIdentificationFrontUrl(openUrl);
                    request.setIdentificationFrontCebUrl(cebUrl);
                } else {
                    request.setIdentificationOppositeUrl(openUrl);
                    request.setIdentificationOppositeCebUrl(cebUrl);
                }
                break;

            case BUSINESS_LICENSE: // 营业执照
                request.setBusinessLicenseUrl(openUrl);
                request.setBusinessLicenseCebUrl(cebUrl);
                break;

            case DOOR_PHOTO: // 门头照
                request.setDoorUrl(openUrl);
                request.setDoorCebUrl(cebUrl);
                break;

            default:
                break;
        }

        if (submitRequested) {
            trySubmit();
        }
    }

    // 当商户类型变更时需要重置企业资质照片列表
    public void setAccountType(AccountType accountType) {
        // Nothing changes when the type is the same, so existing company photos keep their images.
        // Otherwise the company group and any merchant-license item are removed and the company
        // photos' images are cleared. The group is then re-inserted at index 9 only for COMPANY.
        if (this.accountType == accountType) {
            return;
        }

        this.accountType = accountType;

        resetPhotoList();

        for (GuangDaQualificationPhoto photo : companyPhotos) {
            photo.imageUri = null;
        }

        if (this.accountType == AccountType.COMPANY) {
            allPhotos.addAll(9, companyPhotos);
        }

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every company photo plus any merchant-license item from allPhotos, clearing that
     * item's image and image resource first. The iterator's remove is used so that removing items
     * during the loop is allowed.
     */
    private void resetPhotoList() {
        Iterator<GuangDaQualificationPhoto> iterator = allPhotos.iterator();
        while (iterator.hasNext()) {
            GuangDaQualificationPhoto photo = iterator.next();
            if (photo.picType == GuangDaQualificationPhoto.PicType.MERCHANT_LICENSE) {
                photo.imageUri = null;
                photo.imageRes = 0;
                iterator.remove();
            } else if (companyPhotos.contains(photo)) {
                iterator.remove();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The clicked view's tag holds the item's position in allPhotos.
        Integer position = (Integer) v.getTag();
        GuangDaQualificationPhoto photo = allPhotos.get(position);
        photo.imageUri = null;
        photoAdapter.notifyItemChanged(position);

        // Clearing a photo also clears what the request holds for it. Typed photos are cleared
        // through showPictureUploaded with null, the authorized one directly, and agreement images
        // by keeping only the other agreement URL.
        if (photo.uploadWFT){
            showPictureUploaded(null, position);
        }else if (photo.authorized) {
            request.setSupplementaryMaterial(null);
        }else {
            if (TextUtils.isEmpty(request.getMerchantAgreementUrl())) {
                secondAgreementUrl = firstAgreementUrl = null;
            } else {
                // With "a;b" stored, removing the last photo leaves "a" and removing the first
                // leaves "b". With a single URL, both slots and the request are cleared, and other
                // counts leave the request unchanged.
                String[] agreements = request.getMerchantAgreementUrl().split(";");
                if (agreements.length == 1) {
                    secondAgreementUrl = firstAgreementUrl = null;
                    request.setMerchantAgreementUrl(null);
                } else if (agreements.length == 2) {
                    if (photo.last) {
                        secondAgreementUrl = null;
                        request.setMerchantAgreementUrl(firstAgreementUrl);
                    } else {
                        firstAgreementUrl = null;
                        request.setMerchantAgreementUrl(secondAgreementUrl);
                    }
                }
            }
        }
    }

}
