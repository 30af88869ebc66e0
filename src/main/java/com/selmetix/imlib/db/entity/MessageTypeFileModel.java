package com.selmetix.imlib.db.entity;

import app.message.FileMessageBody;

/** A quoted file message: the quoted message with its parsed file body. */
public class MessageTypeFileModel extends MessageTypeModel {

    /**
     * body stays null until set; nothing here parses the quoted content.
     */
    private FileMessageBody body;

    public FileMessageBody getBody() {
        return body;
    }

    public void setBody(FileMessageBody body) {
        this.body = body;
    }
}
