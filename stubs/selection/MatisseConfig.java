package selection;

import imageloader.PickerImageEngine;

import picker.MimeType;

import java.util.Set;

/**
 * Stand-in for Matisse's SelectionSpec (Matisse is not served here): the one shared picker setting
 * that the launching screen fills in before it starts the picker.
 */
public final class MatisseConfig {

    public static final class Holder {
        public static final MatisseConfig INSTANCE = new MatisseConfig();

        private Holder() {
        }
    }

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable = 1;
    public boolean capture;
    public AuthImageEngine captureStrategy;
    public int spanCount = 3;
    public int gridExpectedSize;
    public float thumbnailScale = 0.5F;
    public PickerImageEngine imageEngine;
    public boolean originalEnabled;
    public int maxOriginalSize = Integer.MAX_VALUE;
    public boolean showPreview = true;

    private MatisseConfig() {
    }
}
