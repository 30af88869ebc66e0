/*
 * Gives the share screen the user's account, the app name, and a QR code for the user's profile
 * link. Account and app name are filled at once from the session and AppUtils. Then the user's own
 * entity is loaded from the database on an io thread. There the account is replaced with the
 * stored one, the link is built and the QR bitmap is drawn. The bitmap is delivered to qrCode on
 * the main thread.
 */
package com.lanbevan.common.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.databinding.ObservableField;

import app.resources.common.R;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import applink.AppLinkHelper;
import app.user.binding.QrCodeGenerator;

import app.track.UserSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;


/**
 * Shows the user's account, the app's name (held in versionName) and a QR code whose content is a
 * profile link built from the session uid.
 */
public class SharedAppViewModel extends BaseViewModel {
    //我的账号
    public final ObservableField<String> account = new ObservableField<>("");

    public final ObservableField<String> versionName = new ObservableField<>("");

    //二维码图片
    public final ObservableField<Bitmap> qrCode = new ObservableField<>();

    //二维码内容
    public final ObservableField<String> qrContent = new ObservableField<>("");

    public SharedAppViewModel(Application application) {
        super(application);

        // Shows the session's account at once; it is replaced when the database emits the user.
        account.set(UserSession.getAccount());
        versionName.set(com.blankj.utilcode.util.AppUtils.getAppName());
        Observable<UserEntity> mineRx = UserDaoImpl.getMineRx();
        // The map body runs on an io thread, so the account and qrContent updates happen there;
        // only qrCode is set on the main thread. Each emission of mineRx builds a new link and
        // bitmap.
        mineRx.map(new Function<UserEntity, Bitmap>() {
            @Override
            public Bitmap apply(UserEntity user) throws Exception {
                //把数据库的账号数据同步到前端
                account.set(user.getAccount());
                //生成二维码内容
                String content = AppLinkHelper.getInstance().createLink("user_profile", String.valueOf(UserSession.getUid()));
                //要生成二维码的内容放到前端显示
                qrContent.set(content);
                // getDimension returns pixels as a float, and the cast drops the fraction; for
                // example, 200.7 becomes a 200-pixel square.
                int size = (int) getApplication().getResources().getDimension(R.dimen.common_size_qr_code);
                return QrCodeGenerator.createQrCode(size, content);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class's addDisposable, tying its lifetime to
                // this view model.
                addDisposable(d);
            }

            @Override
            public void onNext(Bitmap value) {
                // Each new bitmap replaces the previous one.
                qrCode.set(value);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is only logged, and qrCode keeps its previous value, which
                // is null if no bitmap arrived.
                e.printStackTrace();
                Log.e("ERR", e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
