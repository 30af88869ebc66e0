/*
 * Chooses the layout for each entry of a packed message detail list. Time entries, with itemType
 * 1, get the time layout. Other entries get a layout picked from the message type of their stored
 * message. Every branch binds under variable id 118, and red pack types and unmatched types use
 * the text layout.
 */
package com.lanbevan.message.vm;

import app.base.res.R;

import app.message.chat.ZipMessageItem;

import androidx.annotation.NonNull;

import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

import binding.ItemBinder;
import recycler.ObservableValue;

public final class ZipItemBinder implements ItemBinder<ZipMessageItem> {
    @Override
    public final void bind(@NonNull ObservableValue observableValue, ZipMessageItem zipMessageItem) {
        // The log calls only trace which branch runs and do not affect binding.
        log.Logger.log("555555555555555550-0-0-0111");
        if (zipMessageItem.itemType == 1) {
            observableValue.variableId = 118;
            observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_time;
        } else {
            log.Logger.log("555555555555555550-0-0-0222");
            // The extra is read from the item's holder and cast to MessageExtra, so a different
            // stored type throws ClassCastException.
            MessageEntity messageEntity = (MessageExtra) zipMessageItem.messageExtra.get();
            // With no stored message, nothing is set, so the holder keeps its previous layout and
            // variable id.
            if (messageEntity != null) {
                log.Logger.log(messageEntity.getContent() + "555555555555555550-0-0-0333" + messageEntity.getMessageType());
                // A null message type makes this switch throw NullPointerException, as with any
                // enum switch in Java.
                switch (messageEntity.getMessageType()) {
                    //文本
                    case Text:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_text;
                        break;
                    //图片
                    case Image:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_image;
                        break;
                    case Video:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_video;
                        break;
                    case Audio:
                        //音频
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_audio;
                        break;
                    //地图
                    case Map:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_map;
                        break;
                    case Card:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_card;
                        break;
                    case File:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_file;
                        break;
                    //打包
                    case ZipMessage:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_zip_message;
                        break;
                    //回复
                    case Reply:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_text_reply;
                        break;
                    // These red pack types are listed explicitly, yet they get the same text
                    // layout as the default branch.
                    case GroupFixRedPack:
                    case GroupRedPackOutTime:
                    case GroupRandomRedPack:
                    case GroupRedPackWasGet:
                    case GroupRedPackGetFinish:
                    case RedPackSystem:
                    case UserRedPackOutTime:
                    case UserRedPackWasGet:
                    case UserRedPack:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_text;
                        break;
                    // Any type without its own case falls back to the plain text layout.
                    default:
                        observableValue.variableId = 118;
                        observableValue.layoutId = R.layout.message_adapter_zip_message_detail_item_text;
                        break;
                }
            }
        }
    }
}
