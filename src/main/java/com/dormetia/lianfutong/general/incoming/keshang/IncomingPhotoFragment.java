/*
 * Drives the photo step of KeShangIncomingActivity. Picked files arrive as bus events in
 * onSelectPhoto; small files upload at once, and the rest upload during submit. submit validates
 * the list, sets submitRequested and calls trySubmit, which sends only when allPhotosReady finds
 * nothing missing or uploading. Each onPhotoUploaded callback calls trySubmit again, so the last
 * upload to finish triggers the send. Photo state lives in fields of the QualificationPhoto
 * constants and is shared by every user of them. For that reason it is set from the resubmit
 * detail on start and cleared after a successful submit.
 */
package com.dormetia.lianfutong.general.incoming.keshang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.StepFragment;
import com.dormetia.lianfutong.general.incoming.IncomingActivity;
import com.dormetia.lianfutong.general.incoming.IncomingSuccessActivity;
import com.dormetia.lianfutong.model.AccountType;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.KeShangConfigDetail;
import com.dormetia.lianfutong.model.KeShangIncomingRequest;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.model.QualificationPhoto;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ProgressNotifier;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.dormetia.lianfutong.utils.source.Cancelable;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IncomingPhotoFragment
    extends StepFragment<KeShangIncomingPresenter, KeShangIncomingRequest>
    implements QualificationPhotoContract.View2 {
  @BindView(R.id.id_recycler_view)
  RecyclerView mRecyclerView;

  /**
   * Photos in display order. Adapter positions and the index carried by onSelectPhoto both refer
   * to this list.
   */
  private List<QualificationPhoto> photoList;
  private QualificationPhotoAdapter photoAdapter;
  private AccountType accountType;

  /**
   * submitting is true from the moment the request is sent until it fails. submitRequested is true
   * from a valid submit tap until a cancel or an upload failure, and while it is set, upload
   * callbacks resume the submit.
   */
  private boolean submitting;
  private boolean submitRequested;
  /**
   * Created on each valid submit. The upload-failure path uses it only while submitRequested is
   * set, and submit sets that flag right before creating the dialog.
   */
  private ProgressNotifier loadingDialog;

  /**
   * The account type decides whether photo FOUR is listed; params is passed on to the success
   * screen.
   */
  public static IncomingPhotoFragment newInstance(AccountType accountType, Params params) {
    IncomingPhotoFragment fragment = new IncomingPhotoFragment();
    Bundle args = new Bundle();
    args.putSerializable("key_account_type", accountType);
    args.putParcelable("key_params", params);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_incoming_photo_ke_shang;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registering on the bus is what lets onSelectPhoto receive picked files; the fragment stays
    // registered until onDestroy.
    AppBus.getInstance().register(this);
  }

  @Override public void onDestroy() {
    AppBus.getInstance().unregister(this);

    super.onDestroy();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The list order is THREE, ONE, TWO, then FOUR for a company account only, then SIX, FIVE,
    // SEVEN. That gives seven items for a company account and six for a personal one.
    photoList = new ArrayList<>();
    photoList.add(QualificationPhoto.THREE);
    photoList.add(QualificationPhoto.ONE);
    photoList.add(QualificationPhoto.TWO);
    accountType = (AccountType) getArguments().getSerializable("key_account_type");
    if (accountType == AccountType.COMPANY) {
      photoList.add(QualificationPhoto.FOUR);
    }
    photoList.add(QualificationPhoto.SIX);
    photoList.add(QualificationPhoto.FIVE);
    photoList.add(QualificationPhoto.SEVEN);

    photoAdapter = new QualificationPhotoAdapter(getActivity(), photoList);

    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    mRecyclerView.setAdapter(photoAdapter);
    KeShangIncomingActivity activity = (KeShangIncomingActivity) getActivity();
    // Assumes the host is KeShangIncomingActivity. Scrolling back to the top makes the step start
    // at its first photo.
    activity.getScrollView().smoothScrollTo(0, 0);

    // On a resubmit the earlier uploaded URLs are preloaded into ltUrl. Validation and
    // allPhotosReady then treat those photos as done without picking new files.
    if (activity.hasResubmit()) {
      KeShangConfigDetail detail = activity.getResubmit();
      QualificationPhoto.ONE.ltUrl = detail.getIdentificationFrontUrl();
      QualificationPhoto.TWO.ltUrl = detail.getIdentificationOppositeUrl();
      QualificationPhoto.THREE.ltUrl = detail.getBusinessLicenseUrl();
      if (null != accountType && accountType == AccountType.COMPANY) {
        QualificationPhoto.FOUR.ltUrl = detail.getOpeningPermitUrl();
      }
      QualificationPhoto.FIVE.ltUrl = detail.getCertificateUrl();
      QualificationPhoto.SIX.ltUrl = detail.getOrganizationCodeUrl();
      QualificationPhoto.SEVEN.ltUrl = detail.getSupplementaryMaterialUrl();

      photoAdapter.notifyDataSetChanged();

      detail.setRequestUrl(request);
    }
  }

  @OnClick(R.id.id_tv_submit)
  public void submit(View source) {
    // ClickFilter drops a second tap on the same source from this class when it counts the tap as
    // a double click.
    if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), source)) {
      return;
    }

    boolean unSelect = false;
    // Stops at the first required photo that has neither a local file nor an uploaded URL. The
    // toast strips the '*' from that photo's description and appends the not-selected text.
    for (QualificationPhoto item : photoList) {
      if (!item.allowNull && TextUtils.isEmpty(item.photoUrl) && TextUtils.isEmpty(item.ltUrl)) {
        unSelect = true;
        ToastUtils.showShort(getActivity(),
            getString(item.desc).replace("*", "") + getString(R.string.photo_not_select));
        break;
      }
    }

    if (!unSelect) {
      // Cancelling the progress dialog clears both flags, so later upload callbacks no longer
      // resume the submit.
      submitRequested = true;
      loadingDialog = new ProgressNotifier(getActivity(), new Cancelable() {
        @Override
        public void cancelAll() {
          submitRequested = submitting = false;
        }
      });
      loadingDialog.sendStart();
      trySubmit();
    }
  }

  private void trySubmit() {
    // allPhotosReady runs first and may start uploads as a side effect. When it reports not ready,
    // the dialog stays up and onPhotoUploaded calls back in here.
    if (allPhotosReady() && !submitting) {
      submitting = true;
      // The dialog closes before sending; after this point, onSubmitSucceeded or onSubmitFailed
      // reports the result.
      loadingDialog.sendStop();

      // A resubmit and a first submit go to different service names.
      if (((IncomingActivity) getActivity()).hasResubmit()) {
        request.setService("agent_app_ksh_reset_configure");
      } else {
        request.setService("agent_app_ksh_add_configure");
      }

      presenter.submitIncoming(request);
    }
  }

  // Photos still missing an uploaded URL are sent again when a local file exists and no upload of
  // it is in flight.
  private boolean allPhotosReady() {
    boolean ready = true;

    for (QualificationPhoto item : photoList) {
      // The condition groups as (required and no ltUrl) or uploading. So an optional photo whose
      // upload is in flight also holds the submit back, until its callback clears uploading.
      if (!item.allowNull && TextUtils.isEmpty(item.ltUrl) || item.uploading) {
        ready = false;

        if (!item.uploading && !StringUtils.isBlank(item.photoUrl)) {
          item.uploading = true;
          presenter.uploadPhoto(item, false);
        }
      }
    }

    return ready;
  }

  @Subscribe public void onSelectPhoto(Pair<String, Integer> data) {
    String path = data.first;
    int index = data.second;
    // index must be a valid position in photoList, or get throws.
    QualificationPhoto photo = photoList.get(index);
    photo.photoUrl = path;
    // The old uploaded URLs are dropped so a new pick is never sent with the previous file's URL.
    // allPhotosReady counts the photo as missing until the new upload finishes.
    photo.ltUrl = null;
    photo.wftUrl = null;
    photoAdapter.notifyItemChanged(index);

    // Only small files are uploaded right away.
    File file = new File(photo.photoUrl);
    // The limit is 500 * 1024 = 512000 bytes. A 600 KB file (614400 bytes) skips this branch and
    // is uploaded by allPhotosReady after submit. A path with no file has length 0, so it is sent
    // here.
    if (file.length() <= 500 * 1024) {
      photo.uploading = true;
      presenter.uploadPhoto(photo, false);
    }
  }

  @Override public void onSubmitSucceeded() {
    // A resubmit only shows a short toast. A first submit opens IncomingSuccessActivity with
    // params that now carry the request's core merchant code.
    if (((KeShangIncomingActivity) getActivity()).hasResubmit()) {
      ToastUtils.showShort(getActivity(), "\u91cd\u63d0\u6210\u529f");
    } else {
      Intent intent = new Intent(getActivity(), IncomingSuccessActivity.class);

      Params params = getArguments().getParcelable("key_params");
      params.setMerchantCode(getRequest().getCoreMerchantCode());
      intent.putExtra("key_params", params);

      startActivity(intent);
    }

    // The activity finishes in both cases, and the shared photo state is cleared afterwards so the
    // next flow starts empty.
    getActivity().finish();

    resetPhotos();
  }

  @Override public void onSubmitFailed(String msg) {
    // Only submitting is reset here, so another submit tap can send the request again.
    submitting = false;
    ToastUtils.showShort(getActivity(), msg);
  }

  /**
   * While a submit is pending, trySubmit is retried after each upload; once the last required
   * photo has its ltUrl, the request is sent.
   */
  @Override public void onPhotoUploaded(PictureResponse response, QualificationPhoto photo) {
    applyUploadResult(response, photo);

    if (submitRequested) {
      trySubmit();
    }
  }

  /**
   * Stores the result in the photo and in the request fields that match its constant. A null
   * response clears both.
   */
  private void applyUploadResult(PictureResponse response, QualificationPhoto photo) {
    photo.uploading = false;
    // Example: a bank URL list of 'a|b' gives wftUrl 'a'. An empty list or a null response gives
    // null.
    String ltUrl = (null == response) ? null : response.getLtUrl();
    // The bank URLs come as a '|' separated list; only the first one is used.
    String wftUrl = (null == response) ? null
        : (TextUtils.isEmpty(response.getBankUrlArray()) ? null
            : response.getBankUrlArray().split("\\|")[0]);
    photo.ltUrl = ltUrl;

    switch (photo) {
      case ONE:
        request.setIdentificationFrontUrl(ltUrl);
        request.setIdentificationFrontKsUrl(wftUrl);
        break;
      case TWO:
        request.setIdentificationOppositeUrl(ltUrl);
        request.setIdentificationOppositeKsUrl(wftUrl);
        break;
      case THREE:
        request.setBusinessLicenseUrl(ltUrl);
        request.setBusinessLicenseKsUrl(wftUrl);
        break;
      case FOUR:
        request.setOpeningPermitUrl(ltUrl);
        request.setOpeningPermitKsUrl(wftUrl);
        break;
      case FIVE:
        request.setCertificateUrl(ltUrl);
        request.setCertificateKsUrl(wftUrl);
        break;
      case SIX:
        request.setOrganizationCodeUrl(ltUrl);
        request.setOrganizationCodeKsUrl(wftUrl);
        break;
      case SEVEN:
        request.setSupplementaryMaterialUrl(ltUrl);
        request.setSupplementaryMaterialKsUrl(wftUrl);
        break;
      default:
        break;
    }
  }

  @Override public void onPhotoUploadFailed(String msg, QualificationPhoto photo) {
    // A failure clears the URLs like an empty response; the next submit uploads the file again.
    applyUploadResult(null, photo);
    ToastUtils.showShort(getActivity(), msg);
    // Only a pending submit that has not been sent yet is abandoned. The flag is dropped and the
    // dialog closed, so the user has to tap submit again.
    if (submitRequested && !submitting) {
      submitRequested = false;
      loadingDialog.sendStop();
    }
  }

  private void resetPhotos() {
    // Every constant is cleared, not only those in photoList, because their state outlives this
    // fragment.
    for (QualificationPhoto each : QualificationPhoto.values()) {
      each.photoUrl = null;
      each.ltUrl = null;
      each.wftUrl = null;
      each.uploading = false;
    }
  }

  public void onAccountTypeChanged(AccountType accountType) {
    // The new type is written back to the arguments, so onViewCreated builds the matching list if
    // the view is created again.
    if (accountType != this.accountType) {
      this.accountType = accountType;
      getArguments().putSerializable("key_account_type", accountType);
      switch (accountType) {
        case COMPANY:
          // For a company account, FOUR is inserted at position 1, right after THREE.
          photoList.add(1, QualificationPhoto.FOUR);
          break;
        case PERSONAL:
          // Removing FOUR also clears its URLs and the request's opening permit fields, so nothing
          // from that photo is submitted.
          photoList.remove(QualificationPhoto.FOUR);
          QualificationPhoto.FOUR.ltUrl = null;
          QualificationPhoto.FOUR.wftUrl = null;
          QualificationPhoto.FOUR.photoUrl = null;

          request.setOpeningPermitUrl(null);
          request.setOpeningPermitKsUrl(null);
          break;
        default:
          break;
      }
      photoAdapter.notifyDataSetChanged();
    }
  }
}
