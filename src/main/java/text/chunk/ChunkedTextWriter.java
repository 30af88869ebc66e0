package text.chunk;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds a queue of strings and writes them to a pair of writers in buffer-sized chunks.
 */
public final class ChunkedTextWriter implements Iterable<String> {

    public ConcurrentLinkedQueue<String> lines = null;

    public AtomicInteger count = null;

    public ChunkedTextWriter() {
        lines = new ConcurrentLinkedQueue<>();
        count = new AtomicInteger(0);
    }

    /**
     * Writes all queued strings to both writers in buffer-sized chunks, then flushes them.
     *
     * @param writers a pair of writers to which buffer-sized chunks of text lines will be written
     * @param buffer  a buffer to hold the transferring data
     */
    public final void writeChunks(final Writer writers[], final char[] buffer) throws IOException {
        // An empty or missing buffer writes and flushes nothing.
        if (buffer == null || buffer.length == 0) {
            return;
        }

        // Both slots must exist, though either writer may be null and is then skipped.
        if (writers.length < 2) {
            return;
        }

        final Writer out1 = writers[0], out2 = writers[1];

        final int bufferCapacity = buffer.length;
        int remainingRoom = bufferCapacity;
        int currentOffset = 0, nextOffset = 0, charsRead = 0;
        // Iterates the live queue, so strings added concurrently may or may not be included.
        for (String line : this) {
            charsRead = line.length();
            int linePosition = 0;
            while (charsRead > 0) {
                // Copies as much of the line as fits, so one line may span several chunks.
                nextOffset = remainingRoom > charsRead ? charsRead : remainingRoom;

                line.getChars(linePosition, linePosition + nextOffset, buffer, currentOffset);

                // Update the fill state
                remainingRoom -= nextOffset;
                currentOffset += nextOffset;
                charsRead -= nextOffset;
                linePosition += nextOffset;

                // A full buffer goes out as one chunk of exactly bufferCapacity chars; e.g.
                // capacity 4 and lines "abc","de" write "abcd" here and "e" after the loop.
                if (remainingRoom == 0) {
                    if (out1 != null) {
                        try {
                            // A failure on one writer is passed to the caller and stops the other
                            // writer and later chunks.
                            out1.write(buffer, 0, bufferCapacity);
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    if (out2 != null) {
                        try {
                            out2.write(buffer, 0, bufferCapacity);
                        } catch (Exception e) {
                            throw e;
                        }
                    }

                    // Reset the state for the next fill
                    remainingRoom = bufferCapacity;
                    // Later chunks overwrite the buffer from the start, so the caller's buffer
                    // holds the last chunk's data afterwards.
                    currentOffset = 0;
                }
            }
        }

        // Dump the characters in the buffer, if any, to the given writers.
        if (currentOffset > 0) {
            // Only the partial tail up to currentOffset is written, not stale chars from earlier
            // chunks.
            if (out1 != null) {
                try {
                    out1.write(buffer, 0, currentOffset);
                } catch (Exception e) {
                    throw e;
                }
            }
            if (out2 != null) {
                try {
                    out2.write(buffer, 0, currentOffset);
                } catch (Exception e) {
                    throw e;
                }
            }
        }

        // We need to flush all writers so that nothing will be left
        if (out1 != null) {
            try {
                out1.flush();
            } catch (Exception e) {
                throw e;
            }
        }
        if (out2 != null) {
            try {
                out2.flush();
            } catch (Exception e) {
                throw e;
            }
        }
    }

    @Override
    public final Iterator<String> iterator() {
        // Weakly consistent iterator of the concurrent queue; it never throws on concurrent
        // modification.
        return lines.iterator();
    }
}
