package mention;

import java.util.regex.Pattern;

/**
 * Patterns of @mentions in the chat input: "@" followed by a member name up to the next space.
 */
public final class MentionPatterns {
    public static final Pattern DEFAULT_PATTERN = Pattern.compile("@[^\\s@]+\\s");

    private MentionPatterns() {
    }
}
