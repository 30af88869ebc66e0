/*
 * Item view model for one mass-message row that wraps a MessageExtra and exposes, for data
 * binding, click and long-click listeners built around itself. Playback goes through playAudio,
 * which downloads the message's audio body and lets AudioDownloadCallback start the shared player
 * on the row's animation. Identity is the pair of login id and message id, so two wrappers of the
 * same message compare equal and hash alike.
 */
package app.message.chat;

import app.res.main.R;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.google.gson.Gson;
import com.lanbevan.message.vm.MassMessageViewModel;
import com.selmetix.imlib.connect.http.HttpFileTransfer;
import com.selmetix.imlib.db.entity.MessageExtra;

import app.message.AudioMessageBody;
import base.BaseItemViewModel;

import java.util.Objects;

public final class MassMessageItemViewModel extends BaseItemViewModel {
    /**
     * Holds the wrapped message, which is set in the constructor. equals, hashCode and playAudio
     * all read it without a null check, so it must stay set.
     */
    public final ObservableField<MessageExtra> extra = new ObservableField<>();
    public final ObservableInt index = new ObservableInt(0);
    public final ObservableLong lastUpdate;
    public final MassMessageCardClickListener copyAction;
    public final ItemClickListener deleteAction;
    public final VideoPreviewClickListener resendAction;
    public final ImagePreviewClickListener revokeAction;
    public final MessageLongClickListener forwardAction;
    public final MassMessageClickListener clickListener = new MassMessageClickListener(this);

    public MassMessageItemViewModel(MassMessageViewModel viewModel, MessageExtra item) {
        super(viewModel);
        ObservableInt position = new ObservableInt();
        this.lastUpdate = new ObservableLong(0L);
        this.copyAction = new MassMessageCardClickListener(this);
        this.deleteAction = new ItemClickListener(this);
        this.resendAction = new VideoPreviewClickListener(this);
        this.revokeAction = new ImagePreviewClickListener(this);
        this.forwardAction = new MessageLongClickListener(this);
        this.extra.set(item);
        position.set(viewModel.messages.indexOf(this));
        this.lastUpdate.set(0L);
    }

    /**
     * Returns the parent view model's single loading flag, so every row reports the same value.
     */
    public final ObservableBoolean isChecked() {
        return ((MassMessageViewModel) this.viewModel).loading;
    }

    public final void playAudio(View v, int position) {
        // The view must contain the audio animation image, and that image's drawable must be an
        // AnimationDrawable, or the casts throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) v.findViewById(R.id.message_single_item_audio_anim)).getDrawable();
        // The message content is a JSON string parsed into an AudioMessageBody, which is handed to
        // the downloader along with the callback.
        HttpFileTransfer.downLoadAudio(new Gson().fromJson(this.extra.get().getContent(), AudioMessageBody.class), new AudioDownloadCallback(this, position, animationDrawable));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MassMessageItemViewModel.class != obj.getClass()) {
            return false;
        }
        MassMessageItemViewModel massMessageItemViewModel = (MassMessageItemViewModel) obj;
        ObservableField<MessageExtra> observableField = this.extra;
        return observableField.get().getLoginId() == massMessageItemViewModel.extra.get().getLoginId() && Objects.equals(observableField.get().getMessageId(), massMessageItemViewModel.extra.get().getMessageId());
    }

    @Override
    public final int hashCode() {
        ObservableField<MessageExtra> observableField = this.extra;
        return Objects.hash(observableField.get().getMessageId(), observableField.get().getLoginId());
    }
}
