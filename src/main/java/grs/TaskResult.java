package grs;

/**
 * Result of one background request task: its response text and status code.
 */
public class TaskResult {
    /**
     * Zero and null until the task fills them.
     */
    public int code;
    public String body;
}
