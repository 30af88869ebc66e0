package callbacks;

import com.selmetix.kit.common.ConfirmDialog;

/**
 * Listener of the confirm dialog's two buttons.
 */
public interface ConfirmCallback extends ConfirmDialog.ConfirmDialogListener {
}
