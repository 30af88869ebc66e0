/*
 * Drives the lucky red packet form for a group. Text fields hold the typed values, and tipText
 * shows a hint whose last four characters are red and tappable to switch packet type. sendListener
 * turns the inputs into a GroupRedPackRequest of type 2. The request is sent through
 * WalletRequests with a balance check, and LuckyRedPackObserver receives the result together with
 * the amount in cents. The host must set groupId before sending, since it is copied into the
 * request as is.
 */
package com.lanbevan.user.vm;

import com.lanbevan.app.R;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.selmetix.imlib.WindClient;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.utils.KeyboardUtil;

import java.math.BigDecimal;

import app.wallet.WalletRequests;
import redpack.GroupRedPackRequest;

public class LuckyRedPackViewModel extends BaseViewModel {

    public long groupId;

    public interface RedPackView {

    }

    public RedPackView view;
    public final ObservableLong totalMoney = new ObservableLong(0);
    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> count = new ObservableField<>("");
    public final ObservableField<String> unitAmount = new ObservableField<>("");

    public final ObservableField<String> comment = new ObservableField<>("");

    public final ObservableField<SpannableStringBuilder> tipText = new ObservableField<>();

    public LuckyRedPackViewModel(@NonNull Application application) {
        super(application);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String userSpan = "当前为拼手气红包，改为普通红包";
        builder.append(userSpan);
        // Both spans cover builder.length() - 4 to the end, so the tappable text and the red text
        // are the same last four characters.
        builder.setSpan(new RedPackTypeSpan(), builder.length() - 4, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(WindClient.getApplication().getResources().getColor(R.color.kit_red_pack_text_color_red)), builder.length() - 4, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tipText.set(builder);
    }

    public final View.OnClickListener sendListener = v -> {
        // The keyboard is hidden even when the input is rejected below.
        KeyboardUtil.hideKeyboard(v);

        String sumAmountYuanString = count.get();
        // Multiplier that converts the typed yuan amount to cents.
        BigDecimal jOther = new BigDecimal("100");
        long sumAmountCentLong;
        int pieceInt;
        try {
            // An empty or non-numeric total is rejected here, and the request is not sent.
            BigDecimal jMoney = new BigDecimal(sumAmountYuanString);
            // Example: "12.34" × 100 gives 1234 cents. longValue drops any fraction, so "0.015"
            // becomes 1.
            sumAmountCentLong = jMoney.multiply(jOther).longValue();

            String unitAmountYuanString = unitAmount.get();
            // The piece count must be a plain integer string, or the request is not sent.
            pieceInt = Integer.parseInt(unitAmountYuanString);
        } catch (NumberFormatException e) {
            // Invalid input ends the click silently, with no message shown.
            return;
        }

        GroupRedPackRequest request = new GroupRedPackRequest();
        request.setMoney(sumAmountCentLong);
        request.setComment(comment.get());
        request.setGroupId(groupId);
        // Type code 2 is fixed for every request sent from this form.
        request.setRedType(2);
        request.setCount(pieceInt);

        WalletRequests.sendGroupRedPackWithBalanceCheck(request, new LuckyRedPackObserver(this, sumAmountCentLong));
    };

    /**
     * Posts the same type-change event as the hint's tappable span.
     */
    public final RedPackTypeChangeClick typeChangeListener = new RedPackTypeChangeClick();
}
