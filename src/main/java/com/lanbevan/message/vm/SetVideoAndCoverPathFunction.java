/*
 * Combines two upload results into the captured video message and returns that message.
 */
package com.lanbevan.message.vm;

import app.message.VideoContent;

import io.reactivex.functions.BiFunction;

public final class SetVideoAndCoverPathFunction implements BiFunction {
    public final VideoContent message;

    public SetVideoAndCoverPathFunction(VideoContent message) {
        this.message = message;
    }

    @Override
    public Object apply(Object o, Object o2) throws Exception {
        // Argument order matters: the first is the video path and the second is the cover path,
        // matching the zip order in ChatVideoUploadFunction.
        String videoPath = (String) o;
        String coverPath = (String) o2;
        message.setVideoPath(videoPath);
        message.setCoverPath(coverPath);
        return message;
    }
}
