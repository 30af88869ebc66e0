/*
 * Receives the account balance as a long and builds the balance row's text. The raw value is
 * stored in the item's withdrawAmount, then divided by 100, formatted with two decimals and
 * followed by a colored, clickable WithdrawAllSpan. The span reads withdrawAmount when clicked, so
 * storing the raw value first is what makes the click use this balance. API errors become toasts;
 * completion does nothing.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import observer.ApiObserver;
import app.client.res.R;
import exception.ApiException;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;
import com.selmetix.imlib.WindClient;

import java.math.BigDecimal;
import java.text.NumberFormat;

public final class WithdrawalBalanceObserver extends ApiObserver<Long> {
    public final WithdrawalItemViewModel item;
    public final UserWithdrawalMoneyViewModel viewModel;

    public WithdrawalBalanceObserver(WithdrawalItemViewModel withdrawalItemViewModel, UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel) {
        this.item = withdrawalItemViewModel;
        this.viewModel = userWithdrawalMoneyViewModel;
    }

    @Override
    public void onApiComplete() {
    }

    @Override
    public void onApiError(ApiException apiException) {
        this.viewModel.showToast(apiException.getDisplayMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(Long l) {
        WithdrawalItemViewModel withdrawalItemViewModel = this.item;
        withdrawalItemViewModel.withdrawAmount.set(l.longValue());
        // getInstance follows the default locale for grouping and decimal marks. With exactly two
        // fraction digits, 12345 becomes 123.45 and 100 becomes 1.00; in an English locale,
        // 1234567 becomes 12,345.67.
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMinimumFractionDigits(2);
        instance.setMaximumFractionDigits(2);
        instance.setMaximumIntegerDigits(100);
        instance.setMinimumIntegerDigits(1);
        double doubleValue = new BigDecimal(this.item.withdrawAmount.get()).divide(new BigDecimal(Float.toString(100.0f))).doubleValue();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("余额 ¥");
        spannableStringBuilder.append((CharSequence) instance.format(doubleValue));
        spannableStringBuilder.append("，全部提现");
        // The trailing four characters are colored and clickable
        spannableStringBuilder.setSpan(new ForegroundColorSpan(WindClient.getApplication().getResources().getColor(R.color.colorPrimary)), spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new WithdrawAllSpan(this.item), spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        withdrawalItemViewModel.balanceText.set(spannableStringBuilder);
    }
}
