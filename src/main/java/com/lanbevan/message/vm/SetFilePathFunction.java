/*
 * Stores the string emitted by a file upload into the held file message and emits that same
 * mutated message.
 */
package com.lanbevan.message.vm;

import app.message.FileMessageBody;

import io.reactivex.functions.Function;

public final class SetFilePathFunction implements Function {
    public final FileMessageBody message;

    public SetFilePathFunction(FileMessageBody message) {
        this.message = message;
    }

    @Override
    public Object apply(Object o) throws Exception {
        String filePath = (String) o;
        message.setFilePath(filePath);
        return message;
    }
}
