package com.selmetix.imlib.db.entity;

import app.message.AudioMessageBody;

/** A quoted audio message: the quoted message with its parsed audio body. */
public class MessageTypeAudioModel extends MessageTypeModel {

    /**
     * body stays null until set; nothing here parses the quoted content.
     */
    private AudioMessageBody body;

    public AudioMessageBody getBody() {
        return body;
    }

    public void setBody(AudioMessageBody body) {
        this.body = body;
    }
}
