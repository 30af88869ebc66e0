package app.group.action;

import android.graphics.Bitmap;

import com.lanbevan.group.vm.GroupQRCodeViewModel;

import app.base.res.R;
import applink.AppLinkHelper;
import applink.QrCodeGenerator;
import log.Logger;
import ri.j_2;
import vi.c_2;

/**
 * Like GroupQrCodeMapper but takes the group id directly and logs the generated link first.
 */
public final class GroupQrCodeLogMapper implements c_2<String, j_2<Bitmap>> {
    public final GroupQRCodeViewModel viewModel;

    public GroupQrCodeLogMapper(GroupQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public j_2<Bitmap> apply(String groupId) throws Exception {
        AppLinkHelper appLinkHelper = AppLinkHelper.getInstance();
        String appLink = appLinkHelper.createLink("join_group", groupId);
        Logger.debug(appLink);
        // The int cast truncates any fractional pixel size of size_qr_code.
        return j_2.f(QrCodeGenerator.generate((int) viewModel.getApplication()
                .getResources()
                .getDimension(R.dimen.size_qr_code), appLink)
        );
    }
}
