/*
 * One image slot in the post screen's list, identified by its File path; an item with an empty
 * path is the add button. Tapping a slot hands its file to
 * MomentPostActivity.reopenPickerIfPathEmpty. Removing a slot takes it out of the view model's
 * items and puts an empty-path item back at index 0 if none is present. equals and hashCode
 * compare paths, which is what lets that contains check find an existing add button.
 */
package app.moment.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.moment.MomentPostActivity;
import com.lanbevan.moment.vm.MomentPostViewModel;

import java.io.File;
import java.util.Objects;

import base.BaseItemViewModel;

public final class MomentPostItem extends BaseItemViewModel<MomentPostViewModel> {

    public final ObservableField<File> imageFile = new ObservableField<>();

    public final View.OnClickListener imagePickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            File path = imageFile.get();
            MomentPostViewModel.Callback callback = viewModel.callback;
            if(null != callback) {
                ((MomentPostActivity)callback).reopenPickerIfPathEmpty(path);
            }
        }
    };

    public final View.OnClickListener imageRemoveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final MomentPostViewModel viewModel = MomentPostItem.this.viewModel;
            //### :将此item移除
            viewModel.items.remove(MomentPostItem.this);
            //###: 判断列表中是否已有添加按钮,没有就在首位重新加入
            MomentPostItem pickItem = new MomentPostItem(viewModel, new File(""));
            // contains uses the path-based equals, so any existing empty-path item counts, and
            // removing several images never adds a second add button.
            if (!viewModel.items.contains(pickItem)) {
                viewModel.items.add(0, pickItem);
            }
        }
    };

    public MomentPostItem(MomentPostViewModel viewModel, File file) {
        super(viewModel);
        imageFile.set(file);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) { return true;}
        if(o == null || getClass() != o.getClass()) {return false;}
        // Both imageFile values must be non-null, or getPath throws NullPointerException here and
        // in hashCode.
        MomentPostItem item = (MomentPostItem) o;
        //判断是否为空，不为空就进行比较
        return Objects.equals(imageFile.get().getPath(), item.imageFile.get().getPath());
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageFile.get().getPath());
    }

}
