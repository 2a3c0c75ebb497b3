/*
 * Runs the final step of adding a store. It shows four qualification photo slots, uploads the
 * picked photos in one joined request, writes the returned addresses into the request, and then
 * submits the store. submit gathers the BankQualificationPhoto constants that have a local
 * photoUrl, joins them with "|", and asks the presenter to upload them. A PhotoUploadTask on a
 * thread pool waits on uploadLatch, copies each constant's ltUrl into the request, and calls
 * presenter.addStore on the main thread. The latch is counted down by onFileUploaded once every
 * uploaded entry has an address, or by submit when nothing needs uploading. Photo state lives in
 * fields of the constants, so it persists beyond this fragment until onAddSuccess clears it.
 */
package com.dormetia.lianfutong.bank.store.addedit;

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
import com.dormetia.lianfutong.general.store.addedit.StoreAddSuccessActivity;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.BankStoreAddRequest;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.KeyboardUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The View2 callbacks onFileUploaded and onAddSuccess are how presenter results reach this
 * fragment.
 */
public class StorePhotoFragment extends StepFragment<StoreAddPresenter, BankStoreAddRequest> implements StoreAddContract.View2 {

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_submit_layout)
    View mSubmitLayout;

    /**
     * Holds the entries sent in the latest upload, in the same order as the joined string.
     * onFileUploaded indexes into this list, not into the full set of constants.
     */
    private List<BankQualificationPhoto> photos = new ArrayList<>();

    private PhotoAdapter photoAdapter;

    //CountDownLatch是一个同步计数器，构造时传入int参数，该参数就是计数器的初始值，每调用一次countDown()方法，计数器减1,
    //计数器大于0时，await()方法会阻塞程序继续执行
    //后台任务await()阻塞，直到图片上传完成（或无需上传）时countDown()到计数器值为0
    private CountDownLatch uploadLatch;
    /**
     * Kept so submit does not start a second task while one is still waiting, and so onDestroy can
     * cancel it.
     */
    private AsyncTask uploadTask;

    /**
     * Read from the arguments in onViewCreated, then filled with the new store's details in
     * onAddSuccess and passed on.
     */
    private Params params;

    /**
     * Stores params under "key_params", the same key onViewCreated reads back.
     */
    public static StorePhotoFragment newInstance(Params params) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("key_params", params);
        StorePhotoFragment fragment = new StorePhotoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onSelectPhoto receive bus events. It is paired with the unregister in
        // onDestroy.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        if (uploadTask != null) {
            // cancel(true) interrupts a task blocked in await. A cancelled AsyncTask then does not
            // run onPostExecute, so addStore is not called.
            uploadTask.cancel(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_photo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((StoreAddActivity) getActivity()).getScrollView().smoothScrollTo(0, 0);

        // The slot order ONE to FOUR matches the order in which PhotoUploadTask maps addresses
        // onto the request.
        List<BankQualificationPhoto> photoList = new ArrayList<>();
        photoList.add(BankQualificationPhoto.ONE);
        photoList.add(BankQualificationPhoto.TWO);
        photoList.add(BankQualificationPhoto.THREE);
        photoList.add(BankQualificationPhoto.FOUR);
        photoAdapter = new PhotoAdapter(getActivity(), photoList);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(photoAdapter);

        // Count one: one countDown releases the waiting task.
        uploadLatch = new CountDownLatch(1);

        params = getArguments().getParcelable("key_params");
        // For the MERCHANT source the submit area is hidden, so submit cannot be triggered from
        // this screen.
        if (params.getSource() == Source.MERCHANT) {
            mSubmitLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.id_tv_submit)
    public void submit(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        // A filtered double click returns before any upload or task is started.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        // A latch already at zero would let a new task pass at once and use stale addresses, so a
        // fresh one is made for this round. A latch still at one is reused, so the task already
        // waiting on it is released by this round's upload.
        if (uploadLatch.getCount() == 0) {
            uploadLatch = new CountDownLatch(1);
        }

        // 如果所有图片都已经上传，则不会重新上传图片
        boolean allPhotoUploaded = true;
        // Every constant must hold an ltUrl starting with "http". For example, one blank ltUrl
        // makes the result false and triggers a fresh upload.
        for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
            allPhotoUploaded &= !StringUtils.isBlank(photo.ltUrl) &&
                    (photo.ltUrl.startsWith("http") || photo.ltUrl.startsWith("https"));
        }
        if (allPhotoUploaded) {
            // Nothing needs uploading, so the task is released immediately.
            uploadLatch.countDown();
        } else {
            photos.clear();
            // 重新收集待上传的图片，其顺序须与返回的图片地址顺序一致
            StringBuilder sb = new StringBuilder();
            // Example: if only TWO and FOUR have a photoUrl, the string is "a|b|" and photos is
            // [TWO, FOUR].
            for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
                if (!StringUtils.isBlank(photo.photoUrl)) {
                    sb.append(photo.photoUrl);
                    sb.append("|");
                    photos.add(photo);
                }
            }
            // 没有需要上传的图片
            if (StringUtils.isBlank(sb)) {
                // Nothing was picked, so the task proceeds with whatever ltUrl values are already
                // stored, which may be null.
                uploadLatch.countDown();
            } else {
                // 将选择的图片合并成一个字符串上传
                presenter.uploadFile(sb.toString());
            }
        }

        // 在后台等待图片上传完成后提交门店信息
        // A task still waiting on the latch submits once the upload succeeds, so no second one is
        // started.
        if (uploadTask == null || uploadTask.getStatus() == AsyncTask.Status.FINISHED) {
            // The task is given the fragment and holds only a weak reference to it.
            uploadTask = new PhotoUploadTask(this);
            uploadTask.executeOnExecutor(DormetiaApplication.threadPool);
        }
    }

    /**
     * 静态内部类，只持有Fragment的弱引用，避免内存泄漏。
     */
    static class PhotoUploadTask extends AsyncTask {

        WeakReference<StorePhotoFragment> fragmentRef;

        public PhotoUploadTask(StorePhotoFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Void doInBackground(Object[] params) {
            StorePhotoFragment fragment = fragmentRef.get();
            // The fragment may already have been collected. Returning early skips setting the
            // addresses.
            if (fragment == null) {
                return null;
            }
            try {
                // Blocks until submit or onFileUploaded counts down. A failed upload leaves the
                // count at one, so the task keeps waiting until a later upload succeeds or
                // onDestroy cancels it.
                fragment.uploadLatch.await();
                // Maps ONE to the business licence, TWO to the certificate, and THREE and FOUR to
                // the front and back of the identification.
                fragment.getRequest().setBusinessLicenseUrl(BankQualificationPhoto.ONE.ltUrl);
                fragment.getRequest().setCertificateUrl(BankQualificationPhoto.TWO.ltUrl);
                fragment.getRequest().setIdentificationFrontUrl(BankQualificationPhoto.THREE.ltUrl);
                fragment.getRequest().setIdentificationOppositeUrl(BankQualificationPhoto.FOUR.ltUrl);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // 图片地址设置完成后提交门店信息
            StorePhotoFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.presenter.addStore(fragment.getRequest());
        }
    }

    @Subscribe
    public void onSelectPhoto(Pair<String, Integer> path) {
        // Passes the whole pair to the adapter, which updates the matching slot.
        if (path.first instanceof String) {
            photoAdapter.onPhotoPicked(path);
        }
    }

    @Override
    public void onFileUploaded(String fileUrl) {
        // 接口返回的图片地址以"|"分隔
        String[] pathArray = fileUrl.split("\\|");
        // Each returned address must match one sent photo. On a mismatch the method returns
        // without counting down, and the task keeps waiting.
        if (pathArray.length != photos.size()) {
            showToast("上传图片出错，返回的图片地址个数与上传图片个数不一致");
            return;
        }

        for (BankQualificationPhoto photo : photos) {
            // Clears old addresses first, so that any entry this response does not fill fails the
            // empty check below.
            photo.ltUrl = null;
        }

        try {
            for (String url : pathArray) {
                // 取出扩展名前的一位数字作为图片索引，如groupImage2.png取出2
                int startIndex, endIndex;
                int index;
                try {
                    // Takes the single character before the last dot. For "groupImage2.png" the
                    // dot is at position 11, substring(10, 11) is "2", and the address goes to
                    // photos.get(2).
                    startIndex = url.lastIndexOf(".") - 1;
                    endIndex = url.lastIndexOf(".");
                    index = Integer.parseInt(url.substring(startIndex, endIndex));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // If that character is not a digit, the last character of the address is
                    // parsed instead. A non-digit there throws out to the outer catch.
                    startIndex = url.length() - 1;
                    index = Integer.parseInt(url.substring(startIndex));
                }
                if (index == -1) {
                    showToast("上传图片出错，返回图片索引找不到");
                    return;
                }
                // The index is a position in photos, not a constant's ordinal. An index outside
                // photos throws and ends the loop through the outer catch.
                photos.get(index).ltUrl = url;
            }
        } catch (Exception e) {
            // Any exception stops the assignment loop. Entries left null are then reported by the
            // check below.
            e.printStackTrace();
        }

        for (BankQualificationPhoto photo : photos) {
            // The first entry without an address shows a message built from its desc text with "*"
            // removed. The method then returns without counting down.
            if (!TextUtils.isEmpty(photo.ltUrl)) {
                continue;
            }
            ToastUtils.showShort(getActivity(), getString(photo.desc).replace("*", "") + "返回地址为空");
            return;
        }

        // Every uploaded entry has an address, so the waiting task may copy the addresses and
        // submit.
        uploadLatch.countDown();
    }

    @Override
    public void onAddSuccess(AgentAppStoreInfo info) {
        Intent intent = new Intent(getActivity(), StoreAddSuccessActivity.class);
        // The success screen receives the store code from the response and the names from the
        // request that was sent.
        params.setStoreCode(info.getStoreCode());
        params.setStoreName(getRequest().getStoreName());
        // 参数显示门店全称
        params.setStoreFullName(getRequest().getStoreFullName());
        // 没有登录名称的时候使用门店联系人手机号
        String loginName = TextUtils.isEmpty(getRequest().getLoginName()) ?
                getRequest().getContactPhone() : getRequest().getLoginName();
        params.setStoreLoginName(loginName);
        intent.putExtra("key_params", params);
        // Finishing the activity removes the whole add flow from the back stack after the success
        // screen opens.
        startActivity(intent);
        getActivity().finish();

        // 清空图片的存储地址
        for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
            // Both fields are cleared on every constant because they outlive this screen.
            // Otherwise the next store would start with these photos and addresses.
            photo.photoUrl = null;
            photo.ltUrl = null;
        }
    }
}
