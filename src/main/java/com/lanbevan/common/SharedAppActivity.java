/*
 * Share screen whose share buttons all run one action. That action sends the view model's QR
 * content as plain text through the system share chooser.
 */
package com.lanbevan.common;

import app.main.res.R;

import app.databinding.SharedAppBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.common.vm.SharedAppViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * 分享: the QR code of the user's profile link; the share buttons send the link as text.
 */
@Route(path = "/common/shared")
public class SharedAppActivity extends BaseActivity<SharedAppBinding, SharedAppViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.comm_activity_shared_app;
    }

    @Override
    public int getVariableId() {
        return 91;
    }

    @Override
    public SharedAppViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SharedAppViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        View.OnClickListener share = v -> shareLink();
        // One listener serves all five buttons, so none of them targets a particular app.
        for (View button : new View[]{binding.wechat, binding.wechatMoment, binding.tencent, binding.tencentZone, binding.download}) {
            // A button absent from the current layout's binding is null and is skipped.
            if (button != null) {
                button.setOnClickListener(share);
            }
        }
    }

    public void shareLink() {
        String link = viewModel.qrContent.get();
        // Does nothing while the QR content is null or empty.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // createChooser lets the user pick any app that accepts plain text, with the share title
        // from resources as the heading.
        startActivity(Intent.createChooser(intent, getString(R.string.home_share_title)));
    }
}
