/*
 * Static helpers that run moment requests through the shared result transformer, subscribe on the
 * IO scheduler and deliver to the given Observer on the Android main thread. The like and
 * delete-comment helpers chain a fresh getMoment call so the observer receives the moment's
 * updated state rather than the action's own reply. Each call creates its API proxy through
 * ApiServiceFactory.
 */
package app.moment;

import androidx.appcompat.widget.ApiServiceFactory;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import app.api.result.DeleteCommentResult;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import moment.model.Moment;

import java.util.ArrayList;
import java.util.List;

// 客户端动态请求处理类，提供获取动态、点赞、删除动态、删除评论等操作。
public final class MomentRequests {

    /**
     * Emits the moment list starting from startMomentId; a null list from the server becomes an
     * empty ArrayList, so this observer gets a list even when there are no moments.
     */
    public static void getMoments(long startMomentId, Observer<List<Moment>> onResult) {
        ApiServiceFactory.create(MomentApi.class)
                .getMoments(startMomentId)
                .compose(HttpResultTransformer.handle_result())
                .map(response -> {
                    List<Moment> moments = response.getIncludeNull();
                    return moments == null ? new ArrayList<Moment>() : moments;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult);
    }

    public static void getMoment(long momentId, Observer<Moment> onResult) {
        ApiServiceFactory.create(MomentApi.class)
                .getMoment(momentId)
                .compose(HttpResultTransformer.handle_result())
                .map(response -> {
                    Moment moment = response.getIncludeNull();
                    // The null check leaves the value unchanged; with RxJava 2 a null returned
                    // from map reaches the observer as a NullPointerException through onError
                    // instead of onNext.
                    return moment == null ? null : moment;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult);
    }

    public static void likeMoment(long momentId, Observer<Moment> onResult) {
        // The same proxy is reused for the follow-up getMoment so both calls go through one
        // service instance.
        MomentApi api = ApiServiceFactory.create(MomentApi.class);
        api.likeMoment(momentId)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(resp -> api.getMoment(momentId)
                        .compose(HttpResultTransformer.handle_result())
                        .map(resp2 -> {
                            Moment moment = resp2.getIncludeNull();
                            return moment == null ? null : moment;
                        }))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult);
    }

    /**
     * Passes the transformer's result straight to the observer, with no reload of the list or
     * moment.
     */
    public static void deleteMoment(long momentId, Observer<DeleteCommentResult<String>> onResult) {
        ApiServiceFactory.create(MomentApi.class)
                .deleteMoment(momentId)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult);
    }

    public static void deleteCommentAndFetchMoment(long momentId, long commentId, Observer<Moment> onResult) {
        MomentApi api = ApiServiceFactory.create(MomentApi.class);
        api.deleteComment(commentId)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(resp -> api.getMoment(momentId)
                        .compose(HttpResultTransformer.handle_result())
                        .map(response -> {
                            Moment moment = response.getIncludeNull();
                            return moment == null ? null : moment;
                        }))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult);
    }
}
