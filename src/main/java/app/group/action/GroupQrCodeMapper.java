package app.group.action;

import android.graphics.Bitmap;

import com.lanbevan.group.vm.GroupQRCodeViewModel;

import app.base.res.R;
import applink.AppLinkHelper;
import applink.QrCodeGenerator;
import http.BaseHttpResult;
import ri.j_2;
import vi.c_2;

/**
 * Turns the server's group id result into a QR bitmap encoding a "join_group" app link.
 */
public final class GroupQrCodeMapper implements c_2<BaseHttpResult<String>, j_2<Bitmap>> {
    public final GroupQRCodeViewModel viewModel;

    public GroupQrCodeMapper(GroupQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public j_2<Bitmap> apply(BaseHttpResult<String> incomingResult) throws Exception {
        String groupId = incomingResult.get();
        AppLinkHelper appLinkHelper = AppLinkHelper.getInstance();
        String appLink = appLinkHelper.createLink("join_group", groupId);
        // The dimension is in pixels and truncated to int, so the bitmap matches the size_qr_code
        // dimension.
        return j_2.f(QrCodeGenerator.generate((int) viewModel.getApplication()
                .getResources()
                .getDimension(R.dimen.size_qr_code), appLink)
        );
    }
}
