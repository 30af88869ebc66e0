package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Plain dialog holding a custom content view (see customview.DialogUtil). Whether back press and
 * outside taps close it is read from the public flags when it is shown.
 */
public class CommonDialog extends Dialog {

    public final DialogStyles style;

    /** Back press closes the dialog (both flags must allow it). */
    public boolean cancelable = true;
    public boolean clickBack2Close = true;

    /** A tap outside the window closes the dialog (both flags must allow it). */
    public boolean cancelOnTouchOutside = true;
    public boolean clickEmpty2Close = true;

    public View customView;

    public CommonDialog(Context context, DialogStyles style) {
        super(context);
        // A null style falls back to the shared centred default.
        this.style = style == null ? DialogStyles.DEFAULT : style;
        // Must run before any content is set, because window features cannot be requested after
        // that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        // Back press closes the dialog only when both back flags allow it.
        setCancelable(cancelable && clickBack2Close);
        // The back flags are part of this test because passing true here also makes the dialog
        // cancelable. With back closing off, outside taps never close it either.
        setCanceledOnTouchOutside(cancelable && clickBack2Close && cancelOnTouchOutside && clickEmpty2Close);
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The flags and style are read at each show, so changes made before show take effect.
            window.setGravity(style.gravity);
            if (style.matchWidth) {
                // A transparent background lets only the content view draw across the full width.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
