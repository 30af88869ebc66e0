/*
 * Writes the uploaded path it receives into the held audio message and returns that same message
 * instance, as a map step after an upload.
 */
package com.lanbevan.message.vm;

import app.message.AudioMessageBody;

import io.reactivex.functions.Function;

public final class SetAudioPathFunction implements Function {
    public final AudioMessageBody message;

    public SetAudioPathFunction(AudioMessageBody message) {
        this.message = message;
    }

    @Override
    public Object apply(Object o) throws Exception {
        String videoPath = (String) o;
        message.setAudioPath(videoPath);
        return message;
    }
}
