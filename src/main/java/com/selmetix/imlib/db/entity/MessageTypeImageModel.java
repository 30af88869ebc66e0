package com.selmetix.imlib.db.entity;

import app.message.ImageMessageBody;

/** A quoted image message: the quoted message with its parsed image body. */
public class MessageTypeImageModel extends MessageTypeModel {

    /**
     * body stays null until set; nothing here parses the quoted content.
     */
    private ImageMessageBody body;

    public ImageMessageBody getBody() {
        return body;
    }

    public void setBody(ImageMessageBody body) {
        this.body = body;
    }
}
