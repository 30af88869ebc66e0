/*
 * Reads the message ids from the arguments and loads the matching MessageExtra rows on an io
 * thread. On the main thread, show then rebuilds the view model's items with header rows between
 * days. The subscription is handed to viewModel.addDisposable, and any load error is only printed.
 */
package com.lanbevan.message.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.R;
import com.lanbevan.message.vm.ZipMessageDetailViewModel;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.common.WindFragment;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import adapter.MessageListAdapter;
import app.databinding.ZipMessageDetailBinding2;
import app.message.chat.ZipMessageItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The messages of a merged-forward record, oldest first, with a date header wherever the day
 * changes (argument "messageIds").
 */
@Route(path = "/message/zip/detail/fragment")
public class ZipMessageDetailFragment extends WindFragment<ZipMessageDetailBinding2, ZipMessageDetailViewModel> {

    /**
     * The ids travel in the arguments bundle, so they are still there when the system re-creates
     * the fragment.
     */
    public static ZipMessageDetailFragment newInstance(ArrayList<String> messageIds) {
        ZipMessageDetailFragment fragment = new ZipMessageDetailFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("messageIds", messageIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.message_fragment_zip_message_detail;
    }

    @Override
    public final int getVariableId() {
        return 119;
    }

    @Override
    public final ZipMessageDetailViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ZipMessageDetailViewModel.class);
    }

    @Override
    public final void initView() {
        binding.recyclerView.setLayoutManager(new KitLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new MessageListAdapter<>());
        // The toolbar becomes the action bar only when the host is an AppCompatActivity; otherwise
        // it stays a plain view.
        if (getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
            ((androidx.appcompat.app.AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        }
    }

    @Override
    public final void initData() {
        ArrayList<String> ids = getArguments() == null ? null : getArguments().getStringArrayList("messageIds");
        // A missing or empty id list runs no query and leaves the list empty.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // show assumes the rows arrive in time order, because it inserts a header only when a
        // row's day differs from the row before it.
        viewModel.addDisposable(MessageDaoRxImpl.getMessageExtraRxAsc(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, Throwable::printStackTrace));
    }

    /** Fills the list: a date header, then that day's messages. */
    public final void show(List<MessageExtra> messages) {
        // Days are bucketed with the device's default locale and time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String lastDay = null;
        List<ZipMessageItem> rows = new ArrayList<>();
        for (MessageExtra message : messages) {
            String date = day.format(new Date(message.getTime()));
            // lastDay starts null, so the first message always gets a header. For example, two
            // messages on one day and one on the next give five rows: header, message, message,
            // header, message.
            if (!date.equals(lastDay)) {
                rows.add(new ZipMessageItem(viewModel, date));
                lastDay = date;
            }
            rows.add(new ZipMessageItem(viewModel, message));
        }
        // The rows are built first and then swapped in with one clear and one addAll, so the list
        // never shows a half-built state.
        viewModel.items.clear();
        viewModel.items.addAll(rows);
    }
}
