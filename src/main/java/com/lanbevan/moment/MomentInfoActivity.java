/*
 * Shows one moment and then its comments, in one list that shows the items of the view model's
 * comments collection. initData requests the moment by the "momentId" extra, and the load observer
 * fills the view model. For each row the adapter picks a layout, runs the generic binding, and
 * then showRow writes the names, texts and images by hand. An item with no moment is a comment
 * row. A moment row's layout is chosen by its number of images.
 */
package com.lanbevan.moment;

import app.main.res.R;

import app.databinding.MomentInfoBindingBase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moment.MomentRequests;
import app.moment.binding.MomentBindingAdapter;
import app.moment.item.MomentInfoItem;
import app.moment.item.MomentInfoLoadObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.moment.vm.MomentInfoViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.ImagePagerActivity;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

import java.util.ArrayList;

/**
 * One moment's detail ("momentId"): the moment, then its comments.
 */
@Route(path = "/moment/info/")
public class MomentInfoActivity extends BaseActivity<MomentInfoBindingBase, MomentInfoViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.kit_moment_activity_info;
    }

    @Override
    public int getVariableId() {
        return 72;
    }

    @Override
    public MomentInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MomentInfoViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // the moment's row takes the layout of its image count; comment rows the plain one
        ObservableValue<MomentInfoItem> rows = ObservableValue.of((value, item) -> {
            value.variableId = 71;
            // Comment rows (null moment) use layout 0; a moment row uses the layout for its image
            // count capped at 9, e.g. 4 images give kit_moment_info_image_4 and 12 give
            // kit_moment_info_image_9.
            value.layoutId = item.moment.get() == null ? ROW_LAYOUTS[0] : ROW_LAYOUTS[Math.min(item.imageList.size(), 9)];
        });
        // the row bindings bind nothing: the texts and images are filled here
        RecyclerBindingAdapter<MomentInfoItem> adapter = new RecyclerBindingAdapter<MomentInfoItem>(rows) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The base binding runs first, then showRow overwrites the row's views from the
                // item at that position.
                super.onBindViewHolder(holder, position);
                showRow(holder.itemView, getAdapterItem(position));
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // The adapter shows the items of viewModel.comments, the list the load observer fills.
        adapter.setItems(viewModel.comments);
    }

    /**
     * Indexed by image count from 0 to 9; the layout choice clamps the index with Math.min.
     */
    private static final int[] ROW_LAYOUTS = {R.layout.kit_moment_info_image_0, R.layout.kit_moment_info_image_1,
            R.layout.kit_moment_info_image_2, R.layout.kit_moment_info_image_3, R.layout.kit_moment_info_image_4,
            R.layout.kit_moment_info_image_5, R.layout.kit_moment_info_image_6, R.layout.kit_moment_info_image_7,
            R.layout.kit_moment_info_image_8, R.layout.kit_moment_info_image_9};
    /**
     * Nine image slots; slot i shows image i of the moment.
     */
    private static final int[] IMAGE_IDS = {R.id.kit_moment_main_item_image_1, R.id.kit_moment_main_item_image_2,
            R.id.kit_moment_main_item_image_3, R.id.kit_moment_main_item_image_4, R.id.kit_moment_main_item_image_5,
            R.id.kit_moment_main_item_image_6, R.id.kit_moment_main_item_image_7, R.id.kit_moment_main_item_image_8,
            R.id.kit_moment_main_item_image_9};

    /**
     * Name and text of the moment or comment; the moment's images, each opening the image viewer.
     */
    private void showRow(View row, MomentInfoItem item) {
        TextView name = row.findViewById(R.id.kit_moment_main_item_name);
        TextView content = row.findViewById(R.id.kit_moment_main_item_content);
        // A null moment marks a comment row, which shows only the comment's name and content and
        // no images.
        if (item.moment.get() == null) {
            name.setText(item.comment.get().getName());
            content.setText(item.comment.get().getContent());
            return;
        }
        name.setText(item.moment.get().getMoment().getName());
        content.setText(item.moment.get().getMoment().getContent());
        // At most nine images are filled, bounded both by the list and by IMAGE_IDS, which matches
        // the capped layout choice.
        for (int i = 0; i < item.imageList.size() && i < IMAGE_IDS.length; i++) {
            ImageView image = row.findViewById(IMAGE_IDS[i]);
            MomentBindingAdapter.loadMomentImage(image, item.imageList.get(i));
            // A per-iteration copy of i for the lambda; the viewer opens at that index with a new
            // list copied from all the moment's images.
            int position = i;
            image.setOnClickListener(v -> startActivity(new Intent(this, ImagePagerActivity.class)
                    .putExtra("position", position).putStringArrayListExtra("imageList", new ArrayList<>(item.imageList))));
        }
    }

    @Override
    public void initData() {
        // Without the extra the id is 0, and that id is requested as it is.
        long momentId = getIntent().getLongExtra("momentId", 0L);
        MomentRequests.getMoment(momentId, new MomentInfoLoadObserver(viewModel));
    }
}
