/*
 * Turns a choice from a message's bottom pop-up menu on the mass-send screen into an action on one
 * message item. The item view model holds the message in its extra field. Gson parses that
 * message's JSON content into whatever body type the action needs. The activity supplies the
 * clipboard, the video player and the screen view model, and the anchor view goes to playback.
 * Copy and Collect are checked first, then the three playback actions; any other action does
 * nothing.
 */
package app.groupmessage;

import app.message.chat.MassMessageItemViewModel;
import app.message.chat.MassMessageCollectObserver;
import app.message.TextMessageBody;
import app.message.ImageMessageBody;
import app.message.VideoContent;
import app.message.MessageType;
import app.chat.action.ContactRepository;
import app.api.request.CollectEmotionRequest;
import toast.ToastUtils2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lanbevan.message.vm.MassMessageViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MassSendBottomPopListener implements MessageBottomPop.ActionAdapter.OnActionClickListener {
    /**
     * Screen that owns the menu; it serves as the Context for the clipboard and supplies the view
     * model and the video player.
     */
    public final KitMassSendMessageActivity activity;

    /**
     * Item whose message every action reads; its playAudio also handles the two audio actions.
     */
    public final MassMessageItemViewModel audioController;

    /**
     * Item view handed to the video player and to playAudio.
     */
    public final View anchorView;

    public MassSendBottomPopListener(KitMassSendMessageActivity kitMassSendMessageActivity, MassMessageItemViewModel massMessageItemViewModel, View view) {
        this.activity = kitMassSendMessageActivity;
        this.audioController = massMessageItemViewModel;
        this.anchorView = view;
    }

    @Override
    public final void onItemClick(MessageBottomPop.MessageAction messageAction) {
        KitMassSendMessageActivity kitMassSendMessageActivity = this.activity;
        MassMessageItemViewModel massMessageItemViewModel = this.audioController;
        if (messageAction == MessageBottomPop.MessageAction.Copy) {
            ((ClipboardManager) kitMassSendMessageActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, new Gson().fromJson(((MessageExtra) massMessageItemViewModel.extra.get()).getContent(), TextMessageBody.class).getContent()));
            ToastUtils2.show("复制成功");
        } else {
            if (messageAction != MessageBottomPop.MessageAction.Collect) {
                View view = this.anchorView;
                // Any action other than Collect and the three playback ones falls through this
                // chain and does nothing.
                if (messageAction == MessageBottomPop.MessageAction.VideoMutePlay) {
                    // The video path comes from the content parsed as VideoContent.
                    String string = new Gson().fromJson(((MessageExtra) massMessageItemViewModel.extra.get()).getContent(), VideoContent.class).getVideoPath();
                    int i = KitMassSendMessageActivity.DEFAULT_INDEX;
                    kitMassSendMessageActivity.openVideoPlayer(view, string, true);
                } else if (messageAction == MessageBottomPop.MessageAction.AudioEar) {
                    // AudioEar and AudioSpeaker differ only in the mode number passed to
                    // playAudio, 2 or 3.
                    massMessageItemViewModel.playAudio(view, 2);
                } else if (messageAction == MessageBottomPop.MessageAction.AudioSpeaker) {
                    massMessageItemViewModel.playAudio(view, 3);
                }
            } else {
                int i = KitMassSendMessageActivity.DEFAULT_INDEX;
                MassMessageViewModel massMessageViewModel = (MassMessageViewModel) kitMassSendMessageActivity.viewModel;
                MessageExtra messageEntities = (MessageExtra) massMessageItemViewModel.extra.get();
                massMessageViewModel.getClass();
                // Only image messages can be collected; a Collect tap on any other type is
                // ignored. The image's path, height, width and original value are copied into a
                // collect request, and an observer bound to the screen view model receives the
                // result.
                if (messageEntities.getMessageType() == MessageType.Image) {
                    ImageMessageBody imageMessageBody = new Gson().fromJson(messageEntities.getContent(), ImageMessageBody.class);
                    ContactRepository.syncCustomEmotions(CollectEmotionRequest.Builder.anApiCollectCustomEmotionRequest().withImagePath(imageMessageBody.getImagePath()).withHeight(imageMessageBody.getHeight()).withWidth(imageMessageBody.getWidth()).withOriginal(imageMessageBody.getOriginal()).build(), new MassMessageCollectObserver(massMessageViewModel));
                }
            }
        }
    }
}
