/*
 * Downloads a file message's content into the app's file directory and then opens it with another
 * app. The click listeners choose between the two from two flags: downloading is true while a
 * transfer runs, and downloaded becomes true only after the file is fully written and renamed into
 * place. Progress arrives as percentages on the main thread. The local name comes from fileName
 * and the address from fileUrl, so both must be set before a tap.
 */
package com.lanbevan.message.vm;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.selmetix.imlib.WindClient;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import base.AbstractRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import storage.AppStorage;

/**
 * File message screen (/v20/file/content): downloads the file from the file server into the app's
 * file directory (with progress) and then opens it with another app.
 */
public class KitFileViewModel extends BaseViewModel {

    /** The screen. */
    public interface KitFileListener {
    }

    public KitFileListener listener;
    public String fileUrl;
    public final ObservableField<String> fileName = new ObservableField<>("");
    public final ObservableField<String> sizeText = new ObservableField<>("");
    /** The size line under the name (the same field). */
    public final ObservableField<String> fileDetail = sizeText;
    public final ObservableField<Boolean> downloaded = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> downloading = new ObservableField<>(Boolean.FALSE);
    public final ObservableInt progress = new ObservableInt(0);

    /** Download, or open once downloaded. */
    public final View.OnClickListener actionListener = v -> {
        // Once downloaded, a tap opens the file; while a transfer runs, a further tap does
        // nothing, so this button does not start a second download.
        if (Boolean.TRUE.equals(downloaded.get())) {
            open(v);
        } else if (!Boolean.TRUE.equals(downloading.get())) {
            download();
        }
    };
    /**
     * The icon only opens a finished file; it never starts a download.
     */
    public final View.OnClickListener iconListener = v -> {
        if (Boolean.TRUE.equals(downloaded.get())) {
            open(v);
        }
    };

    public KitFileViewModel(@NonNull Application application) {
        super(application);
    }

    public final File localFile() {
        // Only the last name segment of fileName is used, so "a/b/report.pdf" is stored as
        // report.pdf directly in the file directory; "." and ".." become "_." and "_.." so they do
        // not name the directory itself or its parent.
        String name = new File(fileName.get()).getName();
        return new File(AppStorage.getFileDir(), "..".equals(name) || ".".equals(name) ? "_" + name : name);
    }

    /** The server path as a download address (paths of the file server are below /plate/). */
    public final String downloadUrl() {
        // A null url gives null, which download() reports as an invalid address.
        if (fileUrl == null) {
            return null;
        }
        // Addresses starting with "http" are used unchanged; any other path is appended as it
        // stands to getPlateUrl().
        return fileUrl.startsWith("http") ? fileUrl : WindClient.getInstance().getPlateUrl() + fileUrl;
    }

    public final void download() {
        String url = downloadUrl();
        if (url == null) {
            showMessage("文件地址无效");
            return;
        }
        // The flags are set on the calling thread before the request starts, so the action button
        // ignores taps from this point.
        downloading.set(Boolean.TRUE);
        progress.set(0);
        File target = localFile();
        // The blocking OkHttp call and the copy run inside create on the io scheduler; anything
        // thrown here, including the HTTP status error, reaches the error consumer.
        addDisposable(Observable.<Integer>create(emitter -> {
            Response response = AbstractRequest.getDefaultClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                long total = body.contentLength();
                // Bytes go to a ".part" file beside the target and are renamed only after the
                // whole body is copied, so an interrupted transfer does not leave a partial file
                // under the final name.
                File part = new File(target.getPath() + ".part");
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // contentLength is -1 when the server gives no length; then no percentages
                        // are emitted and completion sets 100. Example: 4096 of 16384 bytes gives
                        // 4096 * 100 / 16384 = 25, computed in long arithmetic before the cast.
                        if (total > 0) {
                            emitter.onNext((int) (done * 100 / total));
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IllegalStateException("cannot save " + target);
                }
                emitter.onComplete();
            } finally {
                // The response is closed in finally on both success and failure, after the body
                // stream's own try has closed.
                response.close();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress::set, e -> {
                    // On failure only downloading is reset, so the button offers the download
                    // again while downloaded stays false.
                    downloading.set(Boolean.FALSE);
                    showMessage("下载失败");
                }, () -> {
                    // Set explicitly because no percentages arrive when the length is unknown.
                    progress.set(100);
                    downloading.set(Boolean.FALSE);
                    downloaded.set(Boolean.TRUE);
                }));
    }

    /** Opens the downloaded file with an app that handles its type. */
    public final void open(View view) {
        File file = localFile();
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(view.getContext(), WindClient.getInstance().getFileProviderAuthority(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the chosen app open the content URI; NEW_TASK is added because the
        // context comes from a view and need not be an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            showMessage("没有可以打开该文件的应用");
        }
    }
}
