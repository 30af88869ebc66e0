package com.selmetix.imlib.db.entity;

import app.message.VideoContent;

/** A quoted video message: the quoted message with its parsed video body. */
public class MessageTypeVideoModel extends MessageTypeModel {

    /**
     * Parsed video body. The inherited content keeps the raw text, and neither setter updates the
     * other.
     */
    private VideoContent body;

    public VideoContent getBody() {
        return body;
    }

    public void setBody(VideoContent body) {
        this.body = body;
    }
}
