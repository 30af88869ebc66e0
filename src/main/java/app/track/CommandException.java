package app.track;

/**
 * A command that could not run or be undone.
 */
public class CommandException extends Exception {
    /**
     * Checked, so callers must catch or declare it; it carries a message but no cause.
     */
    public CommandException(String message) {
        super(message);
    }
}
