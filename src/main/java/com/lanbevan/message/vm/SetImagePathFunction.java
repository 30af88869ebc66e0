/*
 * Puts an uploaded image path into the captured image message, then returns that message so the
 * stream carries it onward.
 */
package com.lanbevan.message.vm;

import app.message.ImageMessageBody;

import io.reactivex.functions.Function;

public final class SetImagePathFunction implements Function {
    public final ImageMessageBody message;

    public SetImagePathFunction(ImageMessageBody message) {
        this.message = message;
    }

    @Override
    public Object apply(Object o) throws Exception {
        String imagePath = (String) o;
        message.setImagePath(imagePath);
        return message;
    }
}
