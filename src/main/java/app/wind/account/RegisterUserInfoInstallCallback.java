/*
 * Receives install attribution data for the user-info registration step and copies its channel and
 * custom data onto the view model. When the data's string form is empty, the channel is set to an
 * empty string and an error is logged asking for init(Context) to be called first.
 */
package app.wind.account;

import android.text.TextUtils;
import android.util.Log;

import com.lanbevan.wind.vm.RegisterUserInfoViewModel;

import install.InstallData;
import install.InstallError;
import installstate.InstallState;
import listener.InstallAdapter;

public final class RegisterUserInfoInstallCallback extends InstallAdapter {
    public final RegisterUserInfoViewModel viewModel;

    public RegisterUserInfoInstallCallback(RegisterUserInfoViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onInstall(InstallData result) {
        // The check uses the result's toString(), so whether it counts as empty depends on how
        // InstallData renders itself.
        if (TextUtils.isEmpty(result.toString())) {
            viewModel.channel = "";
            Log.e("OpenInstall", String.format("请先调用 init(Context) 初始化"));
            InstallError error = InstallError.fromState(InstallState.Status.NOT_INIT);
            if (error != null && (error.code == -1 || error.code == -4 || error.code == -8)) {
                viewModel.channel = "";
            } else {
                viewModel.channel = ((InstallData) null).channel;
                viewModel.data = ((InstallData) null).data;
            }

        } else {
            // 渠道统计 统计渠道信息
            viewModel.channel = result.channel;
            // 获取自定义数据
            viewModel.data = result.data;
        }
    }
}
