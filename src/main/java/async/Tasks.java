package async;

import app.api.result.DeleteCommentResult;
import app.chat.SortableImage;

import com.lanbevan.wind.vm.LoginByAccountViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Background loads of the register screens.
 */
public final class Tasks {

    private Tasks() {
    }

    /**
     * Loads the server's preset avatars off the main thread and hands them to observer on it.
     */
    public static void execute(Observer<DeleteCommentResult<List<SortableImage>>> observer) {
        LoginByAccountViewModel.apiService().getAvatarList()
                .compose(HttpResultTransformer.<List<SortableImage>>handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
