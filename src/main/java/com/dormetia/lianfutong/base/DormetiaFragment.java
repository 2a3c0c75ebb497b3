/*
 * Base fragment that creates its presenter by reflection from the first generic type argument of
 * its direct superclass. It attaches itself as that presenter's view in onAttach and detaches in
 * onDetach. onCreateView inflates getLayoutId() and binds the views; onDestroyView unbinds them
 * and clears this class's click-filter entries. It also checks user authorities stored in
 * preferences and forwards lifecycle events to GrowingIO's VdsAgent.
 */
package com.dormetia.lianfutong.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.model.Authority;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.LogUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

@Instrumented
public abstract class DormetiaFragment<T extends MvpPresenter> extends Fragment implements MvpView {

    // <editor-fold desc="fields">
    protected T presenter;
    protected Unbinder unbinder;
    // </editor-fold>

    // <editor-fold desc="implements">
    @Override
    public void showToast(String str) {
        ToastUtils.showShort(getActivity(), str);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getGenericSuperclass looks only one level up. For a class declared as Foo extends
        // DormetiaFragment<FooPresenter>, the argument is FooPresenter, and for a StepFragment
        // subclass the first argument is likewise the presenter. A subclass whose parent is not
        // parameterized gets no presenter.
        Class cls = this.getClass();
        Type genericSuperclass = cls.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] valueArray = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            Type actualTypeArgument = com.google.gson.internal.$Gson$Types.canonicalize(valueArray[0]); // 获取第一个泛型T的类
            try {
                // The type's string form "class a.b.FooPresenter" becomes "a.b.FooPresenter" after
                // removing the leading "class" prefix and trimming.
                cls = Class.forName(actualTypeArgument.toString().replaceFirst("^class\\s+", "").trim());
                Class[] interfaceArray = getClass().getInterfaces();
                Class view2 = null;
                // Only interfaces declared directly on the runtime class are searched, so one
                // inherited from a parent fragment does not count. The first one extending MvpView
                // is taken and is not checked against the presenter's view type.
                for (Class i : interfaceArray) {
                    if (MvpView.class.isAssignableFrom(i)) {
                        view2 = i;
                        break;
                    }
                }
                if (view2 == null) {  // 判断是否实现 BaseView接口
                    throw new IllegalAccessException(getClass().getName() + " no implements BaseView interface");
                }
                // The presenter needs a public no-argument constructor. Any reflection failure,
                // including a missing MvpView interface, is caught below and only printed, which
                // leaves presenter null.
                presenter = (T) cls.getConstructor().newInstance(); // 创建 presenter 实例
                if (presenter != null) {
                    presenter.attachView(DormetiaFragment.this);  // 将activity，fragment作为mvpp中的view反转到Presenter中
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        // presenter is null here when its creation failed in onAttach.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; onDestroyView
        // therefore relies on onCreateView having run.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        LogUtils.logLong(getClass().getName());
        // Drops ClickFilter records kept under this class's name so they do not outlive the view.
        ClickFilter.getInstance().clear(getClass().getName());
        unbinder.unbind();
        super.onDestroyView();
    }
    // </editor-fold>

    // <editor-fold desc="methods">
    protected abstract int getLayoutId();
    // </editor-fold>

    // <editor-fold desc="assist">
    protected boolean hasAuthority(Authority authority) {
        // Example: with key_admin true, every non-null authority passes. Otherwise an authority
        // named X passes only if the sp_authority set contains X, and a missing set denies
        // everything.
        if (authority == null) return false;
        if (getActivity() == null) return false;
        String authorityName = authority.getName();
        boolean admin = PrefsUtils.getBoolean(getActivity(), "key_admin");
        if (admin) return true;
        Set<String> authoritySet = PrefsUtils.getStringSet(getActivity(), "sp_authority");
        if (authoritySet == null) return false;
        return authoritySet.contains(authorityName);
    }

    // </editor-fold>

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
