package app.user.binding;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.functions.Function;
import com.selmetix.imlib.WindClient;

import java.io.File;

/**
 * Builds a stream that uploads one log file to the client's HTTP address and maps the reply
 * through UploadLogResultMapper.
 */
public final class DebugLogUploadFunction implements Function<File, ObservableMap> {

    @Override
    public ObservableMap apply(File file) throws Exception {
        za.d_2 progressListener = new za.d_2();

        String proAddress = WindClient.getInstance().getHttpAddress();
        final String uploadUrl = proAddress + "/api/file/uploadDebugLog";
        fb.b_2 request = new fb.b_2<>(uploadUrl);
        request.h(file);
        request.q_2 = progressListener;
        ib.a_2 observable = request.a(new cg.d_2());

        return new ObservableMap<>(observable, new UploadLogResultMapper());
    }

}
