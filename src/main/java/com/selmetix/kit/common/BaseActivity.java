/*
 * Base screen for data-bound activities. onCreate inflates the layout through data binding and
 * obtains the view model, from createViewModel or, if that returns null, from the ViewModel
 * provider using the class's second type argument. It then binds the view model to the layout,
 * registers it as a lifecycle observer and installs this activity as its ViewCallback before the
 * subclass hooks run. The activity carries out every ViewCallback request itself: a single lazily
 * built progress popup, toasts, ConfirmDialog and finish. Creation and destruction keep a registry
 * of live screens in PushHelper up to date.
 */
package com.selmetix.kit.common;

import app.kit.res.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import app.event.PushHelper;

import app.lifecycle.LifecycleActivity;

import toast.ToastUtils2;

import com.selmetix.imlib.WindClient;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.utils.KeyboardUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import statusbar.StatusBarConfig;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends LifecycleActivity implements BaseViewModel.ViewCallback {



    /**
     * The binding variable
     */
    public int variableId;

    public V binding;

    /**
     * The ViewModel
     */
    public VM viewModel;


    /**
     * Non-null only while a loading popup created by showLoading has not yet been dismissed
     * through dismissLoading.
     */
    public ProgressDialog progressDialog;


    /**
     * load content layout id of this activity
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
    public abstract BaseViewModel createViewModel();

    /**
     * Called after binding, before the view model gets this screen as its view
     */
    public void beforeBind() {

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

    /**
     * Call from initView with the layout's toolbar; when showBackButton is true the up arrow
     * appears, and onOptionsItemSelected finishes the activity when it is pressed.
     */
    public final void initToolbar(Toolbar toolbar, boolean showBackButton) {

        // On supported devices the status bar is tinted white with dark icons and padded so the
        // toolbar sits below it.
        if (StatusBarConfig.isSupported()) {
            StatusBarConfig barConfig = StatusBarConfig.with(this);
            barConfig.darkStatusBarText(true);
            barConfig.barParams.color = Color.WHITE;
            barConfig.fitsSystemWindows(true);
            barConfig.titleBar(toolbar).apply();
        }
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar; the title text is hidden so that only the layout's own toolbar content
        // shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keyed by simple class name, so a second live instance of the same screen replaces the
        // first entry, and whichever instance is destroyed first removes it.
        PushHelper.getInstance().activities.put(this.getClass().getSimpleName(), this);

        WindClient.getInstance().awakeConnections();



        binding = DataBindingUtil.setContentView(this, getLayoutId());

        variableId = getVariableId();
        viewModel = (VM) createViewModel();

        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass;

            if (type instanceof ParameterizedType) {
                // Index 1 is VM: for a class declared as extends
                // BaseActivity<ActivityLoginBinding, LoginViewModel> this yields LoginViewModel. A
                // screen whose superclass is not parameterized gets a plain BaseViewModel.
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = (Class<VM>) BaseViewModel.class;
            }

            // Scoped to this activity by the provider, so the same instance is returned after a
            // configuration change recreates the screen.
            viewModel = ViewModelProviders.of(this).get(modelClass);
        }

        // The id from getVariableId must match the variable declared in the layout, or the layout
        // expressions never see the view model.
        binding.setVariable(variableId, viewModel);
        getLifecycle().addObserver(viewModel);
        new WeakReference<>(this);

        // beforeBind runs before the view model is given this screen, so view requests made there
        // do not reach this activity; initView and initData run after the hookup.
        beforeBind();
        viewModel.view = this;

        initView();
        initData();

    }

    @Override
    public void onDestroy() {

        // remove stack info by screen
        super.onDestroy();

        PushHelper.getInstance().activities.remove(this.getClass().getSimpleName());


        if (binding != null) {
            // Releases the binding's references to views and the view model when the screen goes
            // away.
            binding.unbind();
        }


    }

    /**
     * Adds callback to field until this screen is destroyed: the view model outlives a recreated
     * screen and would otherwise keep calling the old one.
     */
    public void addUntilDestroy(final Observable field, final Observable.OnPropertyChangedCallback callback) {
        field.addOnPropertyChangedCallback(callback);
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                field.removeOnPropertyChangedCallback(callback);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        // close soft input
        KeyboardUtil.closeSoftInput(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    // Loading dialog
    @Override
    public final void showLoading() {
        // Built once and reused by later calls until dismissLoading drops it. The kit's progress
        // layout replaces the popup's default, and the message is what updateView writes into the
        // title once that view has been found.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.x = R.layout.wind_dialog_progress;
            progressDialog.message = "正在加载...";
            progressDialog.updateView();
        }

        progressDialog.m();

    }

    @Override
    public final void dismissLoading() {
        // Calling with no popup open does nothing; clearing the field makes the next showLoading
        // build a fresh popup.
        if (progressDialog == null) return;

        progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Same as dismissLoading; the login and avatar screens call it by this name.
     */
    public final void hideLoading() {
        dismissLoading();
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

        // 0 means no override, which ConfirmDialog.show replaces with the primary colour, so only
        // red-text requests pass the warning colour. The content text is left-aligned, vertically
        // centred and not bold.
        int color = isTextRed ? getResources().getColor(R.color.kitColorWarningText) : 0;

        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.boldText = false;
        confirmDialog.textColor = color;
        confirmDialog.title = title;
        confirmDialog.okText = okText;
        confirmDialog.content = content;
        confirmDialog.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        confirmDialog.show(this, listener);

    }

    @Override
    public final void finishView() {
        finish();
    }

}
