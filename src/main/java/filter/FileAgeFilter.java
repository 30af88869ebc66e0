package filter;

import java.io.File;
import java.io.FileFilter;

/** Accepts files last changed before the cut-off time (milliseconds, as a decimal string). */
public final class FileAgeFilter implements FileFilter {
    private final long cutoff;

    public FileAgeFilter(String cutoffMillis) {
        // Bad text throws NumberFormatException here, when the filter is built.
        this.cutoff = Long.parseLong(cutoffMillis);
    }

    @Override
    public boolean accept(File file) {
        // lastModified is 0 for a missing file, so such a file passes any positive cut-off.
        return file.lastModified() < cutoff;
    }
}
