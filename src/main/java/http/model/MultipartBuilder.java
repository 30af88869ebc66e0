package http.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The file parts of an upload request: each file with its form field name.
 */
public final class MultipartBuilder {

    public static final class Part {
        public final File file;
        public final String name;

        Part(File file, String name) {
            this.file = file;
            this.name = name;
        }
    }

    public final List<Part> parts = new ArrayList<>();

    public MultipartBuilder addPart(File file, String name) {
        // Parts keep the order they were added in; neither the file nor the name is checked, and a
        // repeated name adds another part.
        parts.add(new Part(file, name));
        return this;
    }

    public boolean isEmpty() {
        return parts.isEmpty();
    }
}
