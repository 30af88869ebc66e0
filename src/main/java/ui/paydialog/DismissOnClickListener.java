/*
 * Holds one dialog and dismisses it on each click, whatever view fired the click.
 */
package ui.paydialog;

import android.view.View;

import dialogs.CommonDialog;

/**
 * 点击后关闭对话框的点击监听器 比如弹窗上的关闭按钮
 */
public final class DismissOnClickListener implements View.OnClickListener {

    public final CommonDialog dialog;

    public DismissOnClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
