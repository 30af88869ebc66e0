/*
 * List item for one selectable registration avatar. It holds a SortableImage, and a click copies
 * that image's path into the parent view model's avatar field, which makes it the chosen avatar.
 */
package app.wind.account;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.wind.vm.RegisterSelectAvatarViewModel;

import app.chat.SortableImage;

import base.BaseItemViewModel;

public final class RegisterAvatarItemViewModel extends BaseItemViewModel<RegisterSelectAvatarViewModel> {
    public final ObservableField<SortableImage> avatar = new ObservableField<>();

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            RegisterSelectAvatarViewModel parent = viewModel;
            String url = avatar.get().getImagePath();
            parent.avatar.set(url);
        }
    };

    public RegisterAvatarItemViewModel(RegisterSelectAvatarViewModel viewModel, SortableImage avatar) {
        super(viewModel);
        // The image is held in an ObservableField so layouts bound to the item can read it.
        this.avatar.set(avatar);
    }
}
