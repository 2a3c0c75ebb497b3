/*
 * Base activity for the app's MVP screens. onCreate tints the status bar white, registers the
 * activity in ActivityStack, inflates and binds the subclass layout, and then builds the presenter
 * by reflection from the subclass's generic argument, attaching this activity as its view.
 * onDestroy undoes the binding, the presenter attachment and the stack registration. The class
 * also runs runtime permission requests through a single stored PermissionCallback, forwards
 * lifecycle and touch events to Bugtags, and answers authority checks from stored preferences.
 */
package com.dormetia.lianfutong.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bugtags.library.Bugtags;
import com.dormetia.lianfutong.model.Authority;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.LogUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.ToastUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class BaseActivity<T extends MvpPresenter> extends AppCompatActivity implements MvpView{
    /**
     * 具体子类操作介绍器
     */
    protected T presenter;
    /**
     *  绑定Activity
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, android.R.color.white), 1.0f);
        ActivityStack.getInstance().addActivity(this);
        LogUtils.logLong("Activity : " + getClass().getName());
        // A subclass that keeps the default layout id 0 gets no content view and no ButterKnife
        // binding, so unbinder stays null; onDestroy checks for that.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        // Instantiate the presenter from the generic type argument of the subclass
        Type superClass = getClass().getGenericSuperclass();
        // Only a class declared like EmployeeAddActivity extends
        // BaseActivity<EmployeeAddPresenterImpl> has a parameterized superclass here. A raw
        // subclass, or a deeper subclass whose direct parent is not parameterized, sees a plain
        // Class and gets no presenter.
        if (superClass instanceof ParameterizedType) {
            Type actualType = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
            try {
                // toString of a class type reads like "class
                // com.dormetia.lianfutong.employee.EmployeeAddPresenterImpl". Stripping the
                // leading "class " leaves the name that Class.forName loads. A type argument that
                // is itself parameterized does not reduce to a loadable name, so it ends in
                // ClassNotFoundException.
                Class<?> presenterClass = Class.forName(actualType.toString().replaceFirst("^class\\s+", "").trim());
                Class viewClass = null;
                // getInterfaces lists only the interfaces declared directly on the runtime class,
                // so the MvpView that BaseActivity implements does not count here. The concrete
                // screen must declare its own MvpView sub-interface.
                for (Class interfaceClass : getClass().getInterfaces()) {
                    if (MvpView.class.isAssignableFrom(interfaceClass)) {
                        viewClass = interfaceClass;
                        break;
                    }
                }
                if (viewClass == null) {
                    // This exception is caught below like the others, so a missing view interface
                    // only prints a stack trace and leaves presenter null.
                    throw  new IllegalAccessException(getClass().getName() + " no implements BaseView interface");
                }
                // The presenter class needs a public no-argument constructor; otherwise
                // NoSuchMethodException is caught and presenter stays null.
                Constructor constructor = presenterClass.getConstructor();
                presenter = (T) constructor.newInstance();
                if(presenter != null)
                    presenter.attachView(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclasses override this to return their layout resource.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 显示Toast
     * @param content
     */
    @Override
    public void showToast(String content) {
        ToastUtils.showShort(this, content);
    }

    /**
     * 获取当前的上下文
     */
    @Override
    public Context getContext() {
        return this;
    }
    
    /**
     * Holds only the most recent callback. A second request made before the first result arrives
     * replaces it, and both results then go to the newer callback.
     */
    private PermissionCallback permissionCallback;

    /**
     * 系统权限授权回调
     */
    public interface PermissionCallback {
        /**
         * 授权通过
         */
        void onPermissionsGranted(int requestCode);

        /**
         * 授权失败
         * @param deniedPermissions
         */
        void onPermissionsDenied(int requestCode, List<String> deniedPermissions);
    }

    /**
     * Uses request code 0.
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        requestPermissionsWithCode(permissions, callback, 0);
    }

    public void requestPermissionsWithCode(String[] permissions, PermissionCallback callback, int requestCode) {
        // A null or empty permission list returns without calling the callback at all.
        if (permissions == null || permissions.length == 0) return;
        if (callback == null) throw new NullPointerException("permissions is null");
        permissionCallback = callback;
        List<String> enablePermissions = new LinkedList<>();
        for (String permission : permissions) {
            // Only permissions still denied are requested. For example, asking for CALL_PHONE and
            // SEND_SMS when CALL_PHONE is already granted sends just SEND_SMS to the system.
            if (ContextCompat.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_DENIED)
                enablePermissions.add(permission);
        }
        if (enablePermissions.isEmpty()) {
            // When nothing is missing, the callback fires synchronously, before this method
            // returns, with no system dialog.
            permissionCallback.onPermissionsGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this,
                    enablePermissions.toArray(new String[enablePermissions.size()]), requestCode);
        }
    }

    /**
     * 重写 onRequestPermissionsResult 回调权限授权结果
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which Android delivers when the request interaction is
        // interrupted, produces neither callback.
        if (permissionCallback == null || grantResults.length == 0) return;
        List<String> deniedList = new LinkedList<>();
        // permissions and grantResults are parallel arrays, so index i pairs a name with its
        // result. Any single denial routes to onPermissionsDenied with just the denied names.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                deniedList.add(permissions[i]);
        }
        if (deniedList.isEmpty()) {
            permissionCallback.onPermissionsGranted(requestCode);
        } else {
            permissionCallback.onPermissionsDenied(requestCode, deniedList);
        }
    }
    

    @Override
    protected void onDestroy() {
        // Views are released and the presenter detached before super.onDestroy runs. The activity
        // then leaves ActivityStack and its ClickFilter entry is cleared.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(presenter != null)
            presenter.detachView();
        ActivityStack.getInstance().removeActivity(this);
        ClickFilter.getInstance().clear(getClass().getName());
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to Bugtags before normal dispatch, and the return value is left
        // to the framework.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 获取authority
     * @param authority
     * @return true 有权限  false  无权限
     */
    protected boolean hasAuthority(Authority authority) {
        if(authority  == null)
            return false;
        String auth = authority.getName();
        // An admin flag in preferences grants every authority. Otherwise the authority's name must
        // appear in the stored string set, and a missing set means no authority.
        boolean isAdmin = PrefsUtils.getBoolean(this, "key_admin");
        if (!isAdmin) {
            Set<String> authorities = PrefsUtils.getStringSet(this, "sp_authority");
            boolean authorityResult = false;
            if (authorities != null)
                authorityResult = authorities.contains(auth);
            return authorityResult;
        } else {
            return true;
        }
    }
}
