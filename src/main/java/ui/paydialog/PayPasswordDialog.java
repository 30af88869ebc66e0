/*
 * Shows a bottom-style password dialog with the amount to pay and the balance, both given in
 * hundredths and shown with two decimals. The dialog closes on its close button, or when the input
 * view reports a code, after the caller's callback has run.
 */
package ui.paydialog;

import app.main.res.R;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selmetix.kit.ui.widget.WindNoPaddingTextView;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;
import com.selmetix.kit.ui.widget.password.KitPasswordInputMiniView;

import customview.DialogUtil;
import dialogs.CommonDialog;
import dialog.DialogLayoutMode;
import sheet.DialogSheet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 支付密码对话框
 */
public final class PayPasswordDialog {

    public static void showPayPasswordDialog(FragmentActivity activity, long needPayAmount, long balance, KitBasePasswordInputView.NumberCodeCallback callback) {
        CommonDialog dialog = new CommonDialog(activity, new DialogSheet(DialogLayoutMode.WRAP_CONTENT));

        //初始化密码输入框对话框
        DialogUtil.setCustomView(dialog, R.layout.dialog_user_pay_password_input, false, false);
        dialog.show();
        View view = DialogUtil.getCustomView(dialog);
        KitPasswordInputMiniView passwordInput = view.findViewById(R.id.kit_user_pay_password_input);

        //绑定点击关闭对话框事件
        view.findViewById(R.id.kit_user_pay_password_close).setOnClickListener(new DismissOnClickListener(dialog));

        //设置支付金额
        WindNoPaddingTextView payMoney = (WindNoPaddingTextView) view.findViewById(R.id.kit_user_pay_password_pay_money);
        // The amount is divided by 100 and given exactly two decimals. For example, 12345 gives
        // 123.45 and 100 gives 1.00.
        payMoney.setText(new BigDecimal(needPayAmount).divide(new BigDecimal(Float.toString(100))).setScale(2, RoundingMode.FLOOR).toString());
        //设置余额
        String balanceTips = "余额(" + new BigDecimal(balance).divide(new BigDecimal(Float.toString(100))).setScale(2, RoundingMode.FLOOR).toString() + ")";
        passwordInput.setTips(balanceTips);
        //绑定自定义的关闭对话框监听器
        passwordInput.setNumberCodeCallback(new DismissingPasswordCallback(callback, dialog));
    }
}
