package installdata;

/**
 * Stand-in for the OpenInstall SDK's Error (not served here): why no data came back.
 */
public class AppError {
    public int code;
    public String message = "";
}
