/*
 * Edits an existing store: onCreate fills the form from the AgentAppStoreInfo extra, the user may
 * pick a new province/city/area and replace qualification photos, and a valid submit uploads any
 * local photos and then saves through presenter.modifyStore. The BankQualificationPhoto constants
 * hold state shared across the screen. photoUrl is a locally picked path and ltUrl is an uploaded
 * address. onCreate seeds ltUrl, onSelectPhoto sets photoUrl and clears ltUrl, onFileUploaded
 * fills ltUrl, and onDestroy clears both. Saving is split across threads: onClick starts
 * WaitAndSaveTask, which blocks on uploadLatch until onFileUploaded (or onClick, when nothing
 * needs uploading) counts it down. It then copies the addresses into storeInfo and submits, and
 * onModifySuccess posts storeInfo on AppBus and finishes.
 */
package com.dormetia.lianfutong.bank.store.addedit;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.bank.store.config.ConfigPhotoAdapter;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.photo.AlbumCameraActivity;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class StoreEditActivity extends BaseActivity<StoreModifyPresenter> implements StoreModifyContract.View2, CityPicker.OnAddressSelectedListener, ItemClickSupport.OnItemClickListener {

    @BindView(R.id.id_tv_area)
    TextView mTvAddress;

    @BindView(R.id.id_tv_address)
    EditText mTvDetailAddress;

    @BindView(R.id.id_tv_store_name)
    TextView mTvStoreName;

    @BindView(R.id.id_tv_store_full_name)
    TextView mTvStoreFullName;

    @BindView(R.id.id_tv_contact)
    TextView mTvContactName;

    @BindView(R.id.id_tv_contact_phone)
    EditText mTvContactPhone;

    @BindView(R.id.id_tv_contact_mail)
    EditText mTvContactMail;

    @BindView(R.id.id_tv_login_name)
    TextView mTvLoginName;

    @BindView(R.id.id_tv_merchant_id)
    TextView mTvMerchantId;

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Parcelled store from the intent; each validated field and the chosen region are written into
     * it before it is submitted.
     */
    private AgentAppStoreInfo storeInfo;

    private ConfigPhotoAdapter adapter;

    /**
     * Same list object the adapter shows, so items added after construction appear once
     * notifyDataSetChanged runs.
     */
    private List<BankQualificationPhoto> photos;

    /**
     * Count-1 latch that WaitAndSaveTask awaits; it is counted down only when every photo of the
     * current submit has an address.
     */
    private CountDownLatch uploadLatch;
    /**
     * Last WaitAndSaveTask started; onClick checks its status to avoid a second waiting task, and
     * onDestroy cancels it.
     */
    private AsyncTask uploadTask;

    // Waits until all photos are uploaded, then submits the modified store info
    static class WaitAndSaveTask extends AsyncTask<Object, Void, Void> {

        /**
         * Holding the activity weakly lets it be collected after finish; both callbacks then skip
         * their work.
         */
        WeakReference<StoreEditActivity> activityRef;

        public WaitAndSaveTask(StoreEditActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Object... objects) {
            try {
                StoreEditActivity activity = activityRef.get();
                if (activity != null) {
                    // Blocks the pool thread. Reading the field here means the task waits on
                    // whichever latch is current when it starts.
                    activity.uploadLatch.await();
                    // ltUrl is either the server address seeded in onCreate for an untouched
                    // photo, or the one onFileUploaded assigned for a new photo.
                    activity.storeInfo.setBusinessLicenseUrl(BankQualificationPhoto.ONE.ltUrl);
                    activity.storeInfo.setCertificateUrl(BankQualificationPhoto.TWO.ltUrl);
                    activity.storeInfo.setIdentificationFrontUrl(BankQualificationPhoto.THREE.ltUrl);
                    activity.storeInfo.setIdentificationOppositeUrl(BankQualificationPhoto.FOUR.ltUrl);
                }

            } catch (InterruptedException e) {
                // An interrupt skips copying the addresses; unless the task was cancelled,
                // onPostExecute still submits storeInfo.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            StoreEditActivity activity = activityRef.get();
            if (activity != null) {
                // Runs on the main thread; the presenter's success reply comes back through
                // onModifySuccess.
                activity.presenter.modifyStore(activity.storeInfo);
            }
        }
    }

    /**
     * Photos sent in the current upload, in the same order as their paths in the upload string, so
     * onFileUploaded can index into it.
     */
    private List<BankQualificationPhoto> uploadedPhotos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_store_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // No null check: without this extra, the getter calls below throw.
        storeInfo = getIntent().getParcelableExtra("key_store_list_bean");
        mTvStoreName.setText(storeInfo.getStoreName());
        mTvStoreFullName.setText(storeInfo.getStoreFullName());
        mTvContactName.setText(storeInfo.getContactName());
        mTvContactPhone.setText(storeInfo.getContactPhone());
        mTvContactMail.setText(storeInfo.getContactEmail());

        mTvLoginName.setText(storeInfo.getLoginName());
        mTvMerchantId.setText(storeInfo.getMerchantCode());
        mTvAddress.setText(getString(R.string.province_city_area, storeInfo.getProvince(), storeInfo.getCity(), storeInfo.getArea()));
        mTvDetailAddress.setText(storeInfo.getAddress());

        photos = new ArrayList<>();
        adapter = new ConfigPhotoAdapter(this, photos);
        mRecyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(0);
        // 14.5 dp gap between cells of a two-column grid, so the four photos sit in two rows.
        decoration.setSpacing((float) DensityUtils.dp2px(StoreEditActivity.this, 14.5f));
        decoration.setDivider(android.support.v4.content.ContextCompat.getDrawable(StoreEditActivity.this, android.R.color.white));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(StoreEditActivity.this, 2));

        // Adapter positions 0 to 3 map to ONE to FOUR; onItemClick passes this position to the
        // picker, and onSelectPhoto uses it to find the photo.
        photos.add(BankQualificationPhoto.ONE);
        photos.add(BankQualificationPhoto.TWO);
        photos.add(BankQualificationPhoto.THREE);
        photos.add(BankQualificationPhoto.FOUR);

        // Seeding with the saved addresses keeps unchanged photos out of the upload in onClick.
        BankQualificationPhoto.ONE.ltUrl = storeInfo.getBusinessLicenseUrl();
        BankQualificationPhoto.TWO.ltUrl = storeInfo.getCertificateUrl();
        BankQualificationPhoto.THREE.ltUrl = storeInfo.getIdentificationFrontUrl();
        BankQualificationPhoto.FOUR.ltUrl = storeInfo.getIdentificationOppositeUrl();

        adapter.notifyDataSetChanged();
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);

        // Needed for onSelectPhoto to receive picker results; onDestroy unregisters it.
        AppBus.getInstance().register(this);

        uploadLatch = new CountDownLatch(1);
    }

    @OnClick(R.id.id_address_layout)
    public void selectAddress(View view) {

        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }

        // 收起键盘
        if (getCurrentFocus() != null) {
            KeyboardUtils.hideKeyboard(getCurrentFocus(), getContext());
        } else {
            // With nothing focused, the store name view is passed to hideKeyboard instead.
            KeyboardUtils.hideKeyboard(mTvStoreName, getContext());
        }

        CityPicker.getInstance().showThreeLevelPicker(this, this);
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {

        storeInfo.setProvince(province.getName());
        storeInfo.setCity(city.getName());
        storeInfo.setArea(area.getName());
        // Ids are kept as strings, e.g. an id of 110000 becomes "110000".
        storeInfo.setProvinceId(String.valueOf(province.getId()));
        storeInfo.setCityId(String.valueOf(city.getId()));
        storeInfo.setAreaId(String.valueOf(area.getId()));

        mTvAddress.setText(getString(R.string.province_city_area, storeInfo.getProvince(), storeInfo.getCity(), storeInfo.getArea()));
    }

    @Override
    public void onModifySuccess() {
        // Subscribers elsewhere receive the edited store before this screen closes.
        AppBus.getInstance().post(storeInfo);
        finish();
    }

    @Override
    public void onFileUploaded(String value) {
        // The pipe is escaped because split takes a regex. The count must match: three uploaded
        // photos need three addresses. On a mismatch the latch stays held, so the waiting task
        // keeps blocking.
        String[] urls = value.split("\\|");
        if (urls.length != uploadedPhotos.size()) {
            showToast("上传图片出错，返回的图片地址个数与上传图片个数不一致");
            return;
        }

        try {
            for (String url : urls) {
                int index;
                try {
                    // the photo index is the character right before the file extension
                    int startIndex = url.lastIndexOf(".") - 1;
                    // Example: ".../img2.jpg" gives the substring "2", so index 2 in
                    // uploadedPhotos. With no dot, startIndex is -2 and substring throws an index
                    // error; only the outer catch takes that, ending the loop.
                    int lastIndex = url.lastIndexOf(".");
                    index = Integer.parseInt(url.substring(startIndex, lastIndex));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Fallback takes the last character of the address as the index.
                    index = Integer.parseInt(url.substring(url.length() - 1));
                }

                if (index == -1) {
                    showToast("上传图片出错，返回图片索引找不到");
                    return;
                }

                // The index is a position in uploadedPhotos, not an adapter position.
                uploadedPhotos.get(index).ltUrl = url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (BankQualificationPhoto photo : uploadedPhotos) {

            // Every uploaded photo must now have an address; otherwise a toast names it (its desc
            // text without "*") and the latch is not released.
            if (TextUtils.isEmpty(photo.ltUrl)) {

                String name = getString(photo.desc);
                ToastUtils.showShort(StoreEditActivity.this, (name.replace("*", "")) + "返回地址为空");

                return;
            }
        }

        // Lets WaitAndSaveTask copy the addresses and save.
        uploadLatch.countDown();
    }

    @OnClick(R.id.id_tv_submit)
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before the double-click filter runs.
        VdsAgent.onClick(this, view);

        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }

        // Fields are checked in form order, and each accepted value is written into storeInfo
        // before the next check, so a later failure leaves earlier fields already updated.
        if (StringUtils.isBlank(mTvStoreFullName.getText())) {
            ViewUtils.showError(mTvStoreFullName, "门店名称不可为空");
        } else {
            storeInfo.setStoreFullName(mTvStoreFullName.getText().toString());
            if (StringUtils.isBlank(mTvStoreName.getText())) {
                ViewUtils.showError(mTvStoreName, "门店简称不可为空");
            } else {
                storeInfo.setStoreName(mTvStoreName.getText().toString());
                if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvDetailAddress))) {
                    ViewUtils.showError(mTvDetailAddress, "详细地址不可为空");
                    mTvDetailAddress.setSelection(mTvDetailAddress.length());
                } else {
                    // Detail address is stored with spaces removed.
                    storeInfo.setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mTvDetailAddress)));
                    if (StringUtils.isBlank(mTvContactName.getText())) {
                        ViewUtils.showError(mTvContactName, "联系人姓名不可为空");
                    } else {
                        storeInfo.setContactName(mTvContactName.getText().toString());
                        if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactPhone)) || !ValidationUtils.isMobilePhone(VdsAgent.trackEditTextSilent(mTvContactPhone).toString())) {
                            ViewUtils.showError(mTvContactPhone, "请输入合法手机号");
                            mTvContactPhone.setSelection(VdsAgent.trackEditTextSilent(mTvContactPhone).length());
                        } else {
                            storeInfo.setContactPhone(VdsAgent.trackEditTextSilent(mTvContactPhone).toString());

                            // Email is optional: blank text passes and is stored as is; non-blank
                            // text must pass isEmail.
                            if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(mTvContactMail)) || ValidationUtils.isEmail(VdsAgent.trackEditTextSilent(mTvContactMail).toString())) {
                                storeInfo.setContactEmail(VdsAgent.trackEditTextSilent(mTvContactMail).toString());

                                // Starts a fresh list so the indexes in onFileUploaded refer only
                                // to this submit's upload order.
                                uploadedPhotos.clear();

                                // collect local photos that have not been uploaded yet
                                StringBuilder urls = new StringBuilder();
                                for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {

                                    // Since && binds tighter than ||, a photo qualifies when ltUrl
                                    // is blank or not an http address, and it is uploaded only if
                                    // it has a local path. For example, a photo just picked has
                                    // ltUrl null and a photoUrl.
                                    if (StringUtils.isBlank(photo.ltUrl) || !photo.ltUrl.startsWith("http") && !photo.ltUrl.startsWith("https")) {

                                        if (!StringUtils.isBlank(photo.photoUrl)) {
                                            // Each path gets a trailing pipe, e.g. "a.jpg|b.jpg|".
                                            urls.append(photo.photoUrl).append("|");
                                            uploadedPhotos.add(photo);
                                        }
                                    }
                                }

                                // A released latch is replaced so this save waits for its own upload.
                                if (uploadLatch.getCount() == 0) {
                                    uploadLatch = new CountDownLatch(1);
                                }

                                if (StringUtils.isBlank(urls)) {
                                    // Nothing to upload, so the task may save at once.
                                    uploadLatch.countDown();
                                } else {
                                    // The returned addresses arrive in onFileUploaded.
                                    presenter.uploadFile(urls.toString());
                                }

                                // Started on every valid submit. The task waits on the latch
                                // instead of on the upload call.
                                // A task still waiting on the latch submits once the upload succeeds, so no second one is
                                // started.
                                if (uploadTask == null || uploadTask.getStatus() == AsyncTask.Status.FINISHED) {
                                    uploadTask = new WaitAndSaveTask(this);
                                    // Runs on the app's shared pool, because the task may block
                                    // for as long as the upload takes.
                                    uploadTask.executeOnExecutor(DormetiaApplication.threadPool);
                                }

                            } else {
                                ViewUtils.showError(mTvContactMail, "请输入合法邮箱");
                                mTvContactMail.setSelection(VdsAgent.trackEditTextSilent(mTvContactMail).length());
                            }

                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onSelectPhoto(Pair<String, Integer> pair) {

        // The instanceof test also rejects a null path.
        if (pair.first instanceof String) {
            String photoUrl = pair.first;
            int position = pair.second.intValue();
            photos.get(position).photoUrl = photoUrl;
            // Clearing the address marks the photo for upload on the next submit.
            photos.get(position).ltUrl = null;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {

        Intent intent = new Intent(this, AlbumCameraActivity.class);
        // The picker returns this position in the Pair that onSelectPhoto receives.
        intent.putExtra("key_position", position);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        ItemClickSupport.detach(mRecyclerView);
        AppBus.getInstance().unregister(this);

        // A save still waiting on the latch is cancelled so its pool thread is freed.
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }

        // The constants outlive the activity, so their paths and addresses are cleared for the
        // next screen that uses them.
        for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
            photo.photoUrl = null;
            photo.ltUrl = null;
        }

        super.onDestroy();
    }

}
