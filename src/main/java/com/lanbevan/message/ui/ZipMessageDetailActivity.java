/*
 * Puts a ZipMessageDetailFragment, built from the "messageIds" extra, into the layout's container
 * the first time the activity is created.
 */
package com.lanbevan.message.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.R;
import com.lanbevan.message.ui.fragment.ZipMessageDetailFragment;
import com.lanbevan.message.vm.ZipMessageDetailActivityViewModel;
import com.selmetix.kit.common.BaseActivity;

import java.util.ArrayList;

import app.databinding.FrameBinding;

/**
 * A merged-forward record ("chat history"): hosts the list fragment with the record's message ids
 * (extra "messageIds"). A record inside the record opens this screen again.
 */
@Route(path = "/message/zip/detail")
public class ZipMessageDetailActivity extends BaseActivity<FrameBinding, ZipMessageDetailActivityViewModel> {

    @Override
    public final int getLayoutId() {
        return R.layout.message_activity_zip_message_detail;
    }

    @Override
    public final int getVariableId() {
        return 117;
    }

    @Override
    public final ZipMessageDetailActivityViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ZipMessageDetailActivityViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so creating another
        // here would add a second copy.
        if (savedInstanceState == null) {
            ArrayList<String> ids = getIntent().getStringArrayListExtra("messageIds");
            // A missing extra becomes an empty list, so the fragment always gets a non-null list.
            Fragment fragment = ZipMessageDetailFragment.newInstance(ids == null ? new ArrayList<String>() : ids);
            // commitNow applies the replace synchronously, so the fragment is attached before
            // onCreate returns; replace also removes whatever the container held.
            getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), fragment).commitNow();
        }
    }
}
