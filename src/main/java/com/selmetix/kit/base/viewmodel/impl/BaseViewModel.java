/*
 * Base view model that lets screens drive UI feedback without holding a screen reference: every
 * show, dismiss and finish request is forwarded to the ViewCallback in view, which BaseActivity or
 * WindFragment assigns after binding. While view is null, each request is dropped. RxJava
 * subscriptions registered through addDisposable are collected in one container and disposed
 * together in onCleared. The lifecycle callbacks are final and empty, so subclasses react to
 * screen state only through onCleared and onDestroy.
 */
package com.selmetix.kit.base.viewmodel.impl;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lifecycle.LifecycleCallbacks;

import collections.ObserverList;

import storage.AppStorage;

import io.reactivex.disposables.Disposable;
import disposal.DisposableContainer;

import com.selmetix.kit.common.ConfirmDialog;

public class BaseViewModel<M extends AppStorage> extends AndroidViewModel implements LifecycleCallbacks {


    /**
     * Created eagerly; addDisposable creates a new container if this has been set to null.
     */
    public DisposableContainer disposables = new DisposableContainer();

    /**
     * Implemented by BaseActivity and WindFragment, which turn each request into a toast, the
     * progress popup, a ConfirmDialog or finishing the activity.
     */
    public interface ViewCallback {

        void showLoading();

        void dismissLoading();

        void finishView();

        void showMessage(String message);
        void showError(String message);

        void showConfirmDialog(final String title, final String content, String okText, boolean isTextRed, final ConfirmDialog.ConfirmDialogListener listener);
    }

    /**
     * While this is null, every forwarding method below is a no-op, so requests made before a
     * screen attaches itself are lost rather than queued.
     */
    public ViewCallback view;

    public BaseViewModel(Application application) {
        super(application);
    }

    public final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new DisposableContainer();
        }
        disposables.add(disposable);
    }

    public final void dismissLoading() {
        // Read once into a local so that the null check and the call see the same callback even if
        // view is reassigned between them.
        ViewCallback callback = this.view;
        if (callback != null) {
            callback.dismissLoading();
        }
    }

    public final void finishView() {
        ViewCallback callback = this.view;
        if (callback != null) {
            callback.finishView();
        }
    }

    public final void showConfirmDialog(String title, String content, String okText, boolean isTextRed, ConfirmDialog.ConfirmDialogListener listener) {
        ViewCallback callback = this.view;
        if (callback != null) {
            callback.showConfirmDialog(title, content, okText, isTextRed, listener);
        }
    }

    public final void showLoading() {
        ViewCallback callback = this.view;
        if (callback != null) {
            callback.showLoading();
        }
    }

    public final void showMessage(String message) {
        ViewCallback callback = this.view;
        if (callback != null) {
            callback.showMessage(message);
        }
    }

    public final void showError(String message) {
        ViewCallback callback = this.view;
        if (callback != null) {
            callback.showError(message);
        }
    }

    // The names the screens' observers use for the four requests above.
    public final void hideLoading() {
        dismissLoading();
    }

    public final void closeScreen() {
        finishView();
    }

    public final void showToast(String message) {
        showMessage(message);
    }

    public final void showConfirm(String title, String content, String okText, boolean isTextRed, ConfirmDialog.ConfirmDialogListener listener) {
        showConfirmDialog(title, content, okText, isTextRed, listener);
    }

    /**
     * Final and empty, like the other lifecycle callbacks here, so subclasses cannot hook these
     * events; onDestroy is the one left overridable.
     */
    @Override
    public final void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }



    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {
    }

    /**
     * Subclasses that override this must call super, or their subscriptions outlive the view
     * model.
     */
    @Override
    public void onCleared() {
        super.onCleared();

        // The entries are detached while holding the container's monitor and disposed after
        // leaving it, so dispose work does not run under the lock. The re-check inside guards
        // against the container being disposed between the outer test and taking the lock.
        DisposableContainer container = this.disposables;
        if (container != null && !container.disposed) {
            ObserverList<Disposable> pending;
            synchronized (container) {
                if (container.disposed) {
                    return;
                }
                pending = container.entries;
                container.entries = null;
            }
            DisposableContainer.disposeAll(pending);
        }
    }

    @Override
    public void onDestroy() {

    }

    public BaseViewModel() {
        super(null);
        throw null;
    }

}
