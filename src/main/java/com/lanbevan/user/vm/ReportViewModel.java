/*
 * View model of the report form. submitClick trims the typed reason and passes it to submit.
 * submit refuses an empty reason with an error; otherwise it posts targetId, type and the reason
 * as a map body to the report endpoint and hands the outcome to a ReportObserver.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.text.TextUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import app.chat.ApiResponse;
import app.user.binding.ReportObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Report a user or content: the typed reason goes to the server with the target's id.
 */
public class ReportViewModel extends BaseViewModel {

    /** The report endpoint. */
    public interface ReportApi {
        @POST("/api/user/report")
        Observable<ApiResponse<Boolean>> report(@Body Map<String, Object> body);
    }

    public long targetId;
    public int type;
    /** The typed reason. */
    public final ObservableField<String> content = new ObservableField<>("");
    /**
     * A null field counts as empty, and trimming means a reason of only spaces, for example "   ",
     * reaches submit as "" and is refused.
     */
    public final View.OnClickListener submitClick = v -> submit(content.get() == null ? "" : content.get().trim());

    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    public void submit(String content) {
        if (TextUtils.isEmpty(content)) {
            showError("请输入举报内容");
            return;
        }
        // targetId and type go in as they are when submit runs; both are 0 unless assigned.
        Map<String, Object> body = new HashMap<>();
        body.put("targetId", targetId);
        body.put("type", type);
        body.put("content", content);
        ApiServiceFactory.create(ReportApi.class)
                .report(body)
                .compose(HttpResultTransformer.<Boolean>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportObserver(this));
    }
}
