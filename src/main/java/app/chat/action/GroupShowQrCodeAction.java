/*
 * Runs as an RxJava mapping step after the QR code API call. It ignores the ApiResult, writes the
 * show-QR-code flag for the request's group to the local database, and emits one empty string so
 * the chain continues.
 */
package app.chat.action;

import app.api.request.GroupQrCodeRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @className GroupShowQrCodeAction
 * @descriptionion 群二维码隐藏/显示
 */
public class GroupShowQrCodeAction implements Function<ApiResult,Observable<String>> {
    public final GroupQrCodeRequest request;
    public GroupShowQrCodeAction(GroupQrCodeRequest request) {
        this.request = request;
    }

    @Override
    public Observable<String> apply(ApiResult familyShareApiResultResponse) throws Exception {
        // A change of 1 stores true (shown), and any other value stores false.
        GroupDaoImpl.updateGroupShowQRCode(request.getGroupId(),request.getChange()==1);
        return Observable.just("");
    }
}
