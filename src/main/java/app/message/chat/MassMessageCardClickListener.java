/*
 * Click listener for a card message in the mass message list. When the holder's current message is
 * a Card, it parses the content as a CardMessageBody and opens the profile page for the card's
 * user id. It ignores other message types.
 */
package app.message.chat;

import android.view.View;

import app.message.CardMessageBody;
import app.message.MessageType;
import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageEntity;

public final class MassMessageCardClickListener implements View.OnClickListener {

    public final MassMessageItemViewModel holder;

    public MassMessageCardClickListener(MassMessageItemViewModel holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {

        final MessageEntity messageExtra = holder.extra.get();
        boolean isCardMsg = MessageType.Card == messageExtra.getMessageType();
        if (isCardMsg) {
            CardMessageBody cardBody = this.getCardBody(messageExtra);

            router.ArouterUtils.build("/v9/user/profile").withLong("uid", cardBody.getUserId()).navigation();
        }
    }

    private CardMessageBody getCardBody(MessageEntity msg) {
        return new Gson().fromJson(msg.getContent(), CardMessageBody.class);
    }
}
