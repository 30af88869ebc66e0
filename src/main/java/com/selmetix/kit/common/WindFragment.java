/*
 * Fragment counterpart of BaseActivity. The layout is inflated through data binding in
 * onCreateView, and onViewCreated obtains the view model, binds it, registers it with the fragment
 * lifecycle and installs this fragment as its ViewCallback before initView and initData run. The
 * ViewCallback requests are carried out against the host activity: progress popup, toasts and
 * ConfirmDialog, while finishView closes the whole activity. Unlike the activity, it has no
 * beforeBind hook and no entry in the screen registry.
 */
package com.selmetix.kit.common;

import app.kit.res.R;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import toast.ToastUtils2;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class WindFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment implements BaseViewModel.ViewCallback {

    /**
     * The binding variable
     */
    public int variableId;

    public V binding;

    /**
     * The ViewModel
     */
    public VM viewModel;


    public ProgressDialog progressDialog;





    /**
     * load content layout id of this fragment
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    /**
     * initialize ViewModel binding variable id
     *
     * @return id
     */
    public abstract int getVariableId();

    /**
     * Init view model if exists before binding
     *
     * @return view model
     */
    public BaseViewModel createViewModel() {
        // Returning null, the default, makes onViewCreated resolve the view model from the class's
        // second type argument.
        return null;
    }

    /**
     * Init views
     */
    public void initView() {
    }

    /**
     * Init view model data after binding
     */
    public void initData() {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
             // Drops the binding's references when the view goes away; a later onCreateView
             // inflates a new binding.
             binding.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        variableId = getVariableId();
        // This setup runs each time the view is created. After a return from the back stack, the
        // same provider-held view model is bound to the new binding and given this fragment again.
        viewModel = (VM) createViewModel();

        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass;

            if (type instanceof ParameterizedType) {
                // Index 1 is VM, for example ContactsViewModel for a class extending
                // WindFragment<FragmentContactsBinding, ContactsViewModel>; a non-parameterized
                // superclass falls back to BaseViewModel.
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = (Class<VM>) BaseViewModel.class;
            }

            // Scoped to this fragment, not its activity, so sibling fragments do not share the
            // instance.
            viewModel = ViewModelProviders.of(this).get(modelClass);
        }

        binding.setVariable(variableId, viewModel);
        getLifecycle().addObserver(viewModel);
        new WeakReference<>(this);
        viewModel.view = this;

        initView();
        initData();
    }


    // Loading dialog
    @Override
    public final void showLoading() {
        if (progressDialog == null) {
            // Created against the host activity and reused until dismissLoading clears it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.x = R.layout.wind_dialog_progress;
            progressDialog.message = "正在加载...";
            progressDialog.updateView();
        }

        progressDialog.m();
    }

    @Override
    public final void dismissLoading() {
        if (progressDialog == null) return;

        progressDialog.dismiss();
        progressDialog = null;
    }

    // Toast
    @Override
    public final void showMessage(String message) {
        ToastUtils2.showMessage(message);
    }

    @Override
    public final void showError(String message) {
        ToastUtils2.showError(message);
    }


    // confirm dialog
    @Override
    public final void showConfirmDialog(String title, String content, String okText, boolean isTextRed, ConfirmDialog.ConfirmDialogListener listener) {
        int color = isTextRed ? getResources().getColor(R.color.kitColorWarningText) : 0;

        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.boldText = false;
        confirmDialog.textColor = color;
        confirmDialog.title = title;
        confirmDialog.okText = okText;
        confirmDialog.content = content;
        confirmDialog.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        // A detached fragment yields a null activity, in which case ConfirmDialog.show returns
        // without showing anything.
        confirmDialog.show(getActivity(), listener);
    }

    @Override
    public final void finishView() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    public final void showInputDialog(String title, String message, String defaultText, InputDialog.InputDialogListener listener) {
        FragmentActivity activity = getActivity();

        InputDialog inputDialog = new InputDialog();
        inputDialog.title = title;
        // The hint and button labels are fixed; only the title and default text come from the
        // caller.
        inputDialog.hint = "分组名";
        inputDialog.okText = "确认";
        inputDialog.cancelText = "取消";
        inputDialog.context = activity;
        inputDialog.defaultText = defaultText;

        inputDialog.show(listener);
    }

}
