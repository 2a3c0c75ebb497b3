/*
 * Lets the user edit an existing merchant's details, region, salesman and four qualification
 * photos, then saves them through MerchantEditPresenter. onCreate fills the form from the
 * AgentAppMerchantInfo in the intent, seeds the four BankQualificationPhoto constants with their
 * stored server urls and asks the presenter for the employee list. On submit, the fields are
 * validated and copied into merchantInfo, newly picked local photos are sent for upload, and a
 * SaveMerchantTask waits on uploadLatch until showUploadedUrls has written the returned urls into
 * the photo constants, then calls updateMerchant. Picked photos arrive as bus events carrying a
 * local path and a slot position, and onDestroy clears the photo constants.
 */
package com.dormetia.lianfutong.bank.merchant.edit;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.store.config.ConfigPhotoAdapter;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.photo.AlbumCameraActivity;
import com.dormetia.lianfutong.utils.CityPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MerchantEditActivity extends BaseActivity<MerchantEditPresenter> implements
        MerchantEditContract.View2, CityPicker.OnAddressSelectedListener, ItemClickSupport.OnItemClickListener,
        PickerContract.PickerListener {

    @BindView(R.id.activity_merchant_edit_fullname)
    EditText fullname;
    @BindView(R.id.activity_merchant_edit_simplename)
    EditText simplename;
    @BindView(R.id.activity_merchant_edit_cotactname)
    EditText contactName;
    @BindView(R.id.activity_merchant_edit_cotactphone)
    EditText contactPhone;
    @BindView(R.id.activity_merchant_edit_cotactemail)
    EditText contactEmail;
    @BindView(R.id.fragment_base_info_merchant_areall)
    LinearLayout areall;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_merchant_edit_area)
    TextView mTvAddress;

    @BindView(R.id.id_et_address)
    EditText mEtAddress;
    @BindView(R.id.activity_merchant_edit_loginname)
    TextView loginName;
    @BindView(R.id.activity_merchant_edit_merchantid)
    TextView merchantID;
    @BindView(R.id.activity_merchant_edit_employee_name)
    TextView mTvEmployeeName;

    /**
     * The region currently chosen; onCreate fills names and ids from merchantInfo and
     * onAddressSelected replaces the objects. submitForm and publishMerchantInfo parse the ids
     * back with Integer.parseInt, so each id must be a numeric string or those calls throw
     * NumberFormatException.
     */
    private Province province = new Province();
    private City city = new City();
    private Area area = new Area();

    /**
     * Count one while the photos being uploaded still lack server urls, zero once they all have
     * them (or at once when nothing needs uploading); SaveMerchantTask blocks on it. It is
     * replaced in submitForm only after it has reached zero.
     */
    private CountDownLatch uploadLatch;
    /**
     * The last started save task; submitForm checks its status before starting another, and
     * onDestroy cancels it.
     */
    private AsyncTask uploadTask;
    private AgentAppMerchantInfo merchantInfo;
    private String salesmanId;
    private String salesmanName;
    private ConfigPhotoAdapter photoAdapter;
    /**
     * Backs the adapter in the fixed order ONE, TWO, THREE, FOUR, so a list position equals the
     * photo slot that onSelectPhoto and AlbumCameraActivity refer to.
     */
    private List<BankQualificationPhoto> photos;
    /**
     * The photos sent in the current upload, in the same order as the '|' separated paths;
     * showUploadedUrls checks its size against the returned url count and indexes into it.
     */
    private List<BankQualificationPhoto> uploadedPhotos = new ArrayList<>();

    /**
     * Stays null until showEmployees receives a non-null list; the employee picker is handed it as
     * it is.
     */
    private List<EmployeeInfoBean> employees;
    /**
     * Starts at 0 and is given to the picker as its initial selection, then updated in
     * onOptionSelected.
     */
    private int selectedEmployeeIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //读取商户详细信息
        merchantInfo = getIntent().getParcelableExtra("key_agent_app_merchant_info");

        //加载默认的地址信息
        province.setName(merchantInfo.getProvince());
        // Ids are kept as strings here and turned back into ints when the form is saved.
        province.setId(String.valueOf(merchantInfo.getProvinceId()));

        city.setName(merchantInfo.getCity());
        city.setId(String.valueOf(merchantInfo.getCityId()));

        area.setName(merchantInfo.getArea());
        area.setId(String.valueOf(merchantInfo.getAreaId()));

        mTvAddress.setText(getString(R.string.province_city_area, province.getName(), city.getName(), area
                .getName()));
        //获取业务员相关信息
        salesmanName = merchantInfo.getSalesmanName();
        salesmanId = merchantInfo.getSalesmanId();

        //设置商户基本信息
        fullname.setText(merchantInfo.getMerchantFullName());
        simplename.setText(merchantInfo.getMerchantName());
        contactName.setText(merchantInfo.getContactName());
        contactPhone.setText(merchantInfo.getContactPhone());
        contactEmail.setText(merchantInfo.getContactEmail());
        loginName.setText(merchantInfo.getLoginName());
        merchantID.setText(merchantInfo.getMerchantCode());
        mTvEmployeeName.setText(merchantInfo.getSalesmanName());

        mEtAddress.setText(merchantInfo.getAddress());

        //初始化商户资质照片
        photos = new ArrayList<>();
        // The adapter shares the photos list, so items added below appear after
        // notifyDataSetChanged.
        photoAdapter = new ConfigPhotoAdapter(this, photos);
        mRecyclerView.setAdapter(photoAdapter);
        //添加分割线代码
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(0);
        // 14.5dp spacing between the two-column grid cells, drawn in white.
        dividerDecoration.setSpacing((float) DensityUtils.dp2px(this, 14.5f));
        dividerDecoration.setDivider(ContextCompat.getDrawable(this, android.R.color.white));
        mRecyclerView.addItemDecoration(dividerDecoration);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The order of these adds fixes which constant sits at each grid position.
        photos.add(BankQualificationPhoto.ONE);
        photos.add(BankQualificationPhoto.TWO);
        photos.add(BankQualificationPhoto.THREE);
        photos.add(BankQualificationPhoto.FOUR);

        // ltUrl holds a slot's server url. These are enum constants, so the values are shared
        // static state that lasts until onDestroy clears it; a slot that keeps an http url here is
        // not uploaded again unless a new photo is picked, which clears ltUrl.
        BankQualificationPhoto.ONE.ltUrl = merchantInfo.getBusinessLicenseUrl();
        BankQualificationPhoto.TWO.ltUrl = merchantInfo.getCertificateUrl();
        BankQualificationPhoto.THREE.ltUrl = merchantInfo.getIdentificationFrontUrl();
        BankQualificationPhoto.FOUR.ltUrl = merchantInfo.getIdentificationOppositeUrl();
        photoAdapter.notifyDataSetChanged();
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        //注册事件通信总线
        AppBus.getInstance().register(this);

        //初始化倒数计数器
        uploadLatch = new CountDownLatch(1);
        //加载业务员列表
        presenter.loadEmployees();
    }

    /**
     * Hides the keyboard first, then drops repeated clicks through ClickFilter, keyed by this
     * class's name and the clicked view.
     */
    @OnClick({R.id.fragment_base_info_merchant_areall, R.id.activity_merchant_edit_commit, R.id.fragment_base_info_merchant_employeell})
    public void setClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view))
            return;
        switch (view.getId()) {
        case R.id.activity_merchant_edit_commit:
            submitForm();
            break;
        case R.id.fragment_base_info_merchant_areall:
            CityPicker.getInstance().showThreeLevelPicker(this, this);
            break;
        case R.id.fragment_base_info_merchant_employeell: {
            // The choice comes back through onOptionSelected with this pickerId as its
            // requestCode.
            PickerContract.OptionPicker picker = new PickerContract.OptionPicker(this);
            picker.setItems(employees)
                    .setPickerId(R.id.fragment_base_info_merchant_employeell)
                    .setTitle(R.string.choose_clerk)
                    .setListener(this)
                    .setSelectedIndex(selectedEmployeeIndex);
            picker.show();
        }
        break;
        default:
            break;
        }
    }

    /**
     * Checks run in order and only the first failing one shows its message; the email is optional
     * and only checked for format when not blank. When all pass, the method starts any photo
     * upload, copies the form into merchantInfo and starts the save task.
     */
    private void submitForm() {
        if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(fullname)))
            ToastUtils.showShort(this, "商户名称不能为空！");
        else if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(simplename)))
            ToastUtils.showShort(this, "商户简称不能为空！");
        else if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(contactName)))
            ToastUtils.showShort(this, "联系人姓名不能为空！");
        else if (StringUtils.isBlank(VdsAgent.trackEditTextSilent(contactPhone)))
            ToastUtils.showShort(this, "联系人手机号不能为空！");
        else if (!ValidationUtils.isPhoneNumber(VdsAgent.trackEditTextSilent(contactPhone).toString().trim()))
            ToastUtils.showShort(this, "联系人手机号格式不正确！");
        else if (!StringUtils.isBlank(VdsAgent.trackEditTextSilent(contactEmail))
                && !ValidationUtils.isEmail(VdsAgent.trackEditTextSilent(contactEmail).toString().trim()))
            ToastUtils.showShort(this, "联系人邮箱格式不正确！");
        else {
            uploadedPhotos.clear();
            // A latch already at zero from an earlier submit would let the new task through
            // without waiting, so a fresh one is made. If it is still at one because an earlier
            // upload never completed, it is kept, so any task still waiting on it keeps waiting.
            if (uploadLatch.getCount() == 0) {
                uploadLatch = new CountDownLatch(1);
            }
            StringBuilder uploadPhotoUrls = new StringBuilder();
            // A slot is uploaded when it has a local photoUrl and its ltUrl is blank or not an
            // http url. Example: ONE keeps its server url and is skipped, TWO was just picked with
            // photoUrl "/sdcard/a.jpg" and ltUrl null, giving "/sdcard/a.jpg|" and uploadedPhotos
            // [TWO].
            for (BankQualificationPhoto qualificationPhoto : BankQualificationPhoto.values()) {
                if ((StringUtils.isBlank(qualificationPhoto.ltUrl) || !(qualificationPhoto.ltUrl.startsWith("http") || qualificationPhoto.ltUrl.startsWith("https"))) && !StringUtils.isBlank(qualificationPhoto.photoUrl)) {
                    uploadPhotoUrls.append(qualificationPhoto.photoUrl).append("|");
                    uploadedPhotos.add(qualificationPhoto);
                }
            }
            // Nothing to upload, so the latch opens at once and the task saves with the urls
            // already held.
            if (StringUtils.isBlank(uploadPhotoUrls)) {
                uploadLatch.countDown();
            } else {
                // The joined paths end with '|'; the answer comes back through showUploadedUrls.
                presenter.uploadPhotos(uploadPhotoUrls.toString());
            }

            // StringUtils.removeSpaces is applied to the text fields, unlike publishMerchantInfo,
            // which only trims them.
            merchantInfo.setMerchantFullName(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(fullname)));
            merchantInfo.setMerchantName(StringUtils.removeSpaces(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(simplename))));
            merchantInfo.setSalesmanId(salesmanId);
            merchantInfo.setSalesmanName(salesmanName);
            merchantInfo.setContactName(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(contactName)));
            merchantInfo.setContactPhone(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(contactPhone)));
            merchantInfo.setContactEmail(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(contactEmail)));
            merchantInfo.setProvinceId(Integer.parseInt(province.getId()));
            merchantInfo.setProvince(province.getName());
            merchantInfo.setCityId(Integer.parseInt(city.getId()));
            merchantInfo.setCity(city.getName());
            merchantInfo.setAreaId(Integer.parseInt(area.getId()));
            merchantInfo.setArea(area.getName());
            merchantInfo.setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)));
            // Runs on the shared pool because doInBackground blocks on the latch until the upload
            // answers.
            // A task still waiting on the latch submits once the upload succeeds, so no second one is
            // started.
            if (uploadTask == null || uploadTask.getStatus() == AsyncTask.Status.FINISHED) {
                uploadTask = new SaveMerchantTask(this, merchantInfo);
                uploadTask.executeOnExecutor(DormetiaApplication.threadPool);
            }
        }
    }

    /**
     * Static and holding the activity only weakly, so a task blocked on the latch does not keep a
     * destroyed activity alive. The background step waits for the urls and copies them into
     * merchantInfo; the main-thread step sends the update.
     */
    static class SaveMerchantTask extends AsyncTask<Object, Object, Void> {

        private AgentAppMerchantInfo merchantInfo;
        private WeakReference<MerchantEditActivity> activityRef;

        public SaveMerchantTask(MerchantEditActivity activity, AgentAppMerchantInfo merchantInfo) {
            this.merchantInfo = merchantInfo;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Object... params) {

            // If the activity is already gone, nothing is awaited or copied, and onPostExecute
            // checks the reference again before sending.
            MerchantEditActivity activity = activityRef.get();
            try {
                if (activity != null) {
                    // wait until the photo upload has delivered its urls
                    activity.uploadLatch.await();
                    // Read after await, so the urls written on the main thread by showUploadedUrls
                    // are visible here; CountDownLatch guarantees that ordering.
                    merchantInfo.setBusinessLicenseUrl(BankQualificationPhoto.ONE.ltUrl);
                    merchantInfo.setCertificateUrl(BankQualificationPhoto.TWO.ltUrl);
                    merchantInfo.setIdentificationFrontUrl(BankQualificationPhoto.THREE.ltUrl);
                    merchantInfo.setIdentificationOppositeUrl(BankQualificationPhoto.FOUR.ltUrl);
                }
            } catch (InterruptedException e) {
                // On interruption the urls are not copied; unless the task was cancelled,
                // onPostExecute still sends the update with the urls merchantInfo already holds.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // After cancel, AsyncTask calls onCancelled instead of this method, so a cancelled
            // task sends no update.
            MerchantEditActivity activity = activityRef.get();
            if (activity != null) {
                activity.presenter.updateMerchant(merchantInfo);
            }
        }
    }

    /**
     * Copies the trimmed form values into merchantInfo and posts it on AppBus, so subscribers
     * elsewhere receive the edited merchant; only the address goes through removeSpaces here.
     */
    private void publishMerchantInfo() {
        merchantInfo.setMerchantFullName(VdsAgent.trackEditTextSilent(fullname).toString().trim());
        merchantInfo.setMerchantName(VdsAgent.trackEditTextSilent(simplename).toString().trim());
        merchantInfo.setSalesmanId(salesmanId);
        merchantInfo.setSalesmanName(salesmanName);
        merchantInfo.setContactName(VdsAgent.trackEditTextSilent(contactName).toString().trim());
        merchantInfo.setContactPhone(VdsAgent.trackEditTextSilent(contactPhone).toString().trim());
        merchantInfo.setContactEmail(VdsAgent.trackEditTextSilent(contactEmail).toString().trim());
        merchantInfo.setProvinceId(Integer.parseInt(province.getId()));
        merchantInfo.setProvince(province.getName());
        merchantInfo.setCityId(Integer.parseInt(city.getId()));
        merchantInfo.setCity(city.getName());
        merchantInfo.setAreaId(Integer.parseInt(area.getId()));
        merchantInfo.setArea(area.getName());
        merchantInfo.setAddress(StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtAddress)));
        AppBus.getInstance().post(merchantInfo);
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        mTvAddress.setText(getString(R.string.province_city_area, province.getName(), city.getName(), area
                .getName()));
        this.province = province;
        this.city = city;
        this.area = area;
    }

    @Override
    public void onOptionSelected(int requestCode, int selectedIndex, int startIndex, int endIndex) {
        switch (requestCode) {
        case R.id.fragment_base_info_merchant_employeell:
            // The salesman id is taken from the chosen employee's login name, and the display text
            // from the employee's toString.
            mTvEmployeeName.setText(employees.get(selectedEmployeeIndex = selectedIndex).toString());
            selectedEmployeeIndex = selectedIndex;
            salesmanName = employees.get(selectedEmployeeIndex).getEmployeeName();
            salesmanId = employees.get(selectedEmployeeIndex).getLoginName();
            break;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, final int position, View v) {
        requestPermissions(new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE" },
                new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        Intent intent = new Intent(MerchantEditActivity.this, AlbumCameraActivity.class);
                        intent.putExtra("key_position", position);
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        ToastUtils.showShort(MerchantEditActivity.this, "您拒绝了相机或相册的权限");
                    }
                });
    }

    @Subscribe
    public void onSelectPhoto(Pair<String, Integer> eventData) {
        if (eventData.first instanceof String) {
            String uploadImageUrl = eventData.first;
            int position = eventData.second;
            photos.get(position).photoUrl = uploadImageUrl;
            photos.get(position).ltUrl = null;
            photoAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showUploadedUrls(String message) {
        // String.split drops trailing empty strings, so a trailing '|' does not add to the count.
        String[] uploadedUrlArray = message.split("\\|");
        if (uploadedUrlArray.length == uploadedPhotos.size()) {
            try {
                for (String uploadedUrl : uploadedUrlArray) {
                    int index;
                    try {
                        index = Integer.parseInt(uploadedUrl.substring(uploadedUrl.lastIndexOf(".") - 1, uploadedUrl.lastIndexOf(".")));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        index = Integer.parseInt(uploadedUrl.substring(uploadedUrl.length() - 1));
                    }
                    if (index == -1) {
                        showToast("上传图片出错，返回图片索引找不到");
                        return;
                    }
                    uploadedPhotos.get(index).ltUrl = uploadedUrl;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (BankQualificationPhoto qualificationPhoto : uploadedPhotos) {
                if (TextUtils.isEmpty(qualificationPhoto.ltUrl)) {
                    // desc is a string resource; '*' characters are removed from its text in the
                    // message.
                    ToastUtils.showShort(this, getString(qualificationPhoto.desc).replace("*", "") + "返回地址为空");
                    return;
                }
            }
            uploadLatch.countDown();
        } else {
            showToast("上传图片出错，返回的图片地址个数与上传图片个数不一致");
        }
    }

    @Override
    public void showEmployees(List<EmployeeInfoBean> employeeInfoBeen) {
        if (employeeInfoBeen != null) {
            if (employees == null) {
                employees = new ArrayList<>();
            }
            employees.addAll(employeeInfoBeen);
        }
    }

    @Override
    public void showMerchantUpdated(AgentAppMerchantInfo merchantInfo) {
        ToastUtils.showShort(this, "编辑商户信息成功!");
        finish();
        publishMerchantInfo();
    }

    @Override
    protected void onDestroy() {
        ItemClickSupport.detach(mRecyclerView);
        AppBus.getInstance().unregister(this);
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }
        for (BankQualificationPhoto qualificationPhoto : BankQualificationPhoto.values()) {
            qualificationPhoto.photoUrl = null;
            qualificationPhoto.ltUrl = null;
        }
        super.onDestroy();
    }
}
