/*
 * Writes a stream's bytes into a random-access file that is sized up front, and lets subclasses
 * hook the array write path.
 */
package app.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import storage.AppStorage;
import log.Logger;

public class RandomFileOutputStream extends OutputStream {
    public final RandomAccessFile file;

    public RandomFileOutputStream(File file, int size) throws IOException {
        RandomAccessFile randomAccessFile = null;
        try {
            // Mode rwd pushes each content write synchronously to the storage device; setLength
            // then grows or truncates the file to exactly size bytes.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            randomAccessFile.setLength(size);
        } catch (FileNotFoundException e) {
            Logger.error("RandomFileOutputStream", "create  file stream failed");
            throw e;
        } catch (IOException e) {
            // Only this path closes the file, because on FileNotFoundException no file object was
            // created and the variable is still null.
            AppStorage.closeQuietly(randomAccessFile);
            Logger.error("RandomFileOutputStream", "create  file stream failed");
            throw e;
        }
        // If opening or sizing fails, the constructor throws that error to its caller.
        this.file = randomAccessFile;
    }

    @Override
    public final void close() throws IOException {
        file.close();
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.file.write(b, off, len);
    }

    @Override
    public final void write(int b) throws IOException {
        // Routes through the array write, so a subclass override such as progress counting also
        // sees single bytes.
        this.write(new byte[]{(byte) b}, 0, 1);
    }
}
