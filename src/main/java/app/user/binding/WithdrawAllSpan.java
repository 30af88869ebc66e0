/*
 * Non-underlined clickable span on the balance row. A click fills the row's content with the whole
 * balance, capped at the configured single-withdrawal maximum.
 */
package app.user.binding;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;

import java.math.BigDecimal;

public final class WithdrawAllSpan extends ClickableSpan {
    public final WithdrawalItemViewModel item;

    public WithdrawAllSpan(WithdrawalItemViewModel withdrawalItemViewModel) {
        this.item = withdrawalItemViewModel;
    }

    @Override
    public void onClick(View view) {
        WithdrawalItemViewModel withdrawalItemViewModel = this.item;
        // Example: a balance of 50000 with a cashMax of 20000 takes this branch, shows a toast
        // with the limit and sets content to "200.0". A balance of 12345 skips it and sets
        // "123.45". A balance equal to the maximum uses the balance branch.
        if (withdrawalItemViewModel.withdrawAmount.get() > this.item.config.get().getCashMax()) {
            double doubleValue = new BigDecimal(this.item.config.get().getCashMax()).divide(new BigDecimal(Float.toString(100.0f))).doubleValue();
            ((UserWithdrawalMoneyViewModel) this.item.viewModel).showToast("单次提现最大金额为：" + doubleValue);
            withdrawalItemViewModel.content.set(String.valueOf(doubleValue));
            return;
        }
        withdrawalItemViewModel.content.set(String.valueOf(new BigDecimal(this.item.withdrawAmount.get()).divide(new BigDecimal(Float.toString(100.0f))).doubleValue()));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super applies the default link styling, and then only the underline is turned off.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
