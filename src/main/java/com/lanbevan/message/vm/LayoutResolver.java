/*
 * Chooses the row layout for one chat item from its message type and whether the current user sent
 * it, and writes the choice into the ObservableValue the list binds with. System messages take the
 * notice layout in either direction. Other types choose between a sent and a received layout, and
 * unlisted types fall back to an error-type layout. Every branch sets the same variableId of 100,
 * so only layoutId varies.
 */
package com.lanbevan.message.vm;

import com.lanbevan.R;

import app.binding.ItemLayoutResolver;
import recycler.ObservableValue;
import app.message.MessageType;
import app.message.chat.ChatItemPresenter;

import androidx.annotation.NonNull;

import com.selmetix.imlib.db.entity.MessageExtra;

public final class LayoutResolver implements ItemLayoutResolver<ChatItemPresenter> {
    /**
     * Called for each item. The ObservableValue is written in place rather than returned, so a
     * path that sets nothing leaves its previous values untouched.
     */
    @Override
    public void resolve(@NonNull ObservableValue<ChatItemPresenter> observableValue, ChatItemPresenter chatItemPresenter) {
        // The message is read from the presenter's observable field only when resolve runs, so the
        // layout reflects the message at that moment.
        MessageExtra messageExtra = (MessageExtra) chatItemPresenter.message.get();
        // While a presenter's message is still null, neither field is touched.
        if (messageExtra != null) {
            // System is tested before direction, so sent and received system messages look the
            // same and never reach either switch.
            if (messageExtra.getMessageType() == MessageType.System) {
                observableValue.variableId = 100;
                observableValue.layoutId = R.layout.message_user_adapter_item_notice;
            } else if (messageExtra.isSend()) {
                switch (messageExtra.getMessageType()) {
                    case Text:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_text;
                        break;
                    case Image:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_image;
                        break;
                    case Audio:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_audio;
                        break;
                    // RedPackSystem and Withdrawal use the same layout in both switches. Apart
                    // from the default, these are the only types not split by direction.
                    case RedPackSystem:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_red_pack_get;
                        break;
                    case Withdrawal:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_withdraw;
                        break;
                    // Reply has its own layout, separate from plain Text, in each direction.
                    case Reply:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_text_reply;
                        break;
                    case Video:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_video;
                        break;
                    case Transfer:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_transfer;
                        break;
                    case Card:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_card;
                        break;
                    case UserRedPack:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_redpack;
                        break;
                    case File:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_file;
                        break;
                    case Map:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_map;
                        break;
                    case ZipMessage:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_zip;
                        break;
                    // Any type not listed in this switch gets the error-type layout rather than
                    // leaving the row unset.
                    default:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_error_type;
                        break;
                }
            } else {
                // Received messages mirror the sent switch case for case, using _receive layouts
                // wherever the two differ.
                switch (messageExtra.getMessageType()) {
                    case Text:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_text_receive;
                        break;
                    case Image:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_image_receive;
                        break;
                    case Audio:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_audio_receive;
                        break;
                    case RedPackSystem:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_red_pack_get;
                        break;
                    case Withdrawal:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_withdraw;
                        break;
                    case Reply:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_text_receive_reply;
                        break;
                    case Video:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_video_receive;
                        break;
                    case Transfer:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_transfer_receive;
                        break;
                    case Card:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_card_receive;
                        break;
                    case UserRedPack:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_redpack_receive;
                        break;
                    case File:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_file_receive;
                        break;
                    case Map:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_map_receive;
                        break;
                    case ZipMessage:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_zip_receive;
                        break;
                    // This is the same fallback as the sent switch, so an unlisted type looks
                    // alike in both directions.
                    default:
                        observableValue.variableId = 100;
                        observableValue.layoutId = R.layout.message_user_adapter_item_error_type;
                        break;
                }
            }
        }
    }
}
