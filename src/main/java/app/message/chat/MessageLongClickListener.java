/*
 * On a long press of a mass-send message, builds the actions its type allows. It then hides the
 * soft keyboard and shows MessageBottomPop over the activity. The chosen action goes to
 * MassSendBottomPopListener together with the row and the pressed view. The method returns true in
 * every case, so the long press is consumed.
 */
package app.message.chat;

import android.view.View;

import app.message.MessageType;

import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lanbevan.message.vm.MassMessageViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.utils.KeyboardUtil;

import java.util.ArrayList;

import app.groupmessage.MassSendBottomPopListener;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MassMessageItemViewModel host;

    public MessageLongClickListener(MassMessageItemViewModel massMessageExtra) {
        host = massMessageExtra;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageExtra messageExtra = host.extra.get();
        MassMessageViewModel massMessageViewModel = (MassMessageViewModel) host.viewModel;
        massMessageViewModel.getClass();
        // With no message or no callback, no popup is shown, but the press is still consumed.
        if (messageExtra != null && massMessageViewModel.callback != null) {
            ArrayList arrayList = new ArrayList();
            // Actions are appended in a fixed order: type-specific ones, Forward, Collect, Delete,
            // then Withdraw.
            if (MessageType.Text == messageExtra.getMessageType()) {
                arrayList.add(MessageBottomPop.MessageAction.Copy);
            }
            if (MessageType.Video == messageExtra.getMessageType()) {
                arrayList.add(MessageBottomPop.MessageAction.VideoMutePlay);
            }
            if (MessageType.Audio == messageExtra.getMessageType()) {
                arrayList.add(MessageBottomPop.MessageAction.AudioSpeaker);
                arrayList.add(MessageBottomPop.MessageAction.AudioEar);
            }
            // Forward is offered for every type except Card, UserRedPack and Transfer.
            if (MessageType.Card != messageExtra.getMessageType() && MessageType.UserRedPack != messageExtra.getMessageType() && MessageType.Transfer != messageExtra
                    .getMessageType()) {
                arrayList.add(MessageBottomPop.MessageAction.Forward);
            }
            if (messageExtra.getMessageType() == MessageType.Image) {
                arrayList.add(MessageBottomPop.MessageAction.Collect);
            }
            // Delete is offered for every message.
            arrayList.add(MessageBottomPop.MessageAction.Delete);
            // own messages can be withdrawn within two minutes
            if (messageExtra.isSend() && System.currentTimeMillis() -
                    messageExtra.getTime() <= 120000) {
                arrayList.add(MessageBottomPop.MessageAction.Withdraw);
            }
            // The callback must be a KitMassSendMessageActivity, since it is cast here and used as
            // the popup's host.
            KitMassSendMessageActivity kitMassSendMessageActivity = (KitMassSendMessageActivity) massMessageViewModel.callback;
            kitMassSendMessageActivity.getClass();
            KeyboardUtil.hideSoftInput(kitMassSendMessageActivity);
            com.lxj.xpopup.core.PopupInfo popupConfig = new com.lxj.xpopup.core.PopupInfo();
            popupConfig.h = Boolean.FALSE;
            BasePopupView popup = new MessageBottomPop(
                kitMassSendMessageActivity,
                arrayList,
                new MassSendBottomPopListener(kitMassSendMessageActivity, host, view)
            );

            if (popup instanceof CenterPopupView) {
            }
            popup.a = popupConfig;
            popup.m();
        }
        return true;
    }
}
