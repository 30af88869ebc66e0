/*
 * Backs the normal red packet form for a group. The view binds amount, count and comment, and
 * sendClick turns them into a GroupRedPackRequest that goes to WalletRequests with a
 * NormalRedPackObserver. The constructor builds tipText once and makes its last words red and
 * clickable. Tapping those words, or the view wired to changeTypeClick, posts 0 on the
 * group_red_pack_type_change bus channel. groupId must be set before sending, because it goes into
 * the request unchanged.
 */
package com.lanbevan.user.vm;

import app.main.res.R;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.selmetix.imlib.WindClient;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.utils.KeyboardUtil;

import java.math.BigDecimal;

import app.wallet.WalletRequests;

import redpack.GroupRedPackRequest;

public class NormalRedPackViewModel extends BaseViewModel {

    public NormalRedPackCallback callback;
    public long groupId;

    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> count = new ObservableField<>("");
    public final ObservableField<SpannableStringBuilder> tipText = new ObservableField<>();
    public final ObservableLong pendingTotal = new ObservableLong(0);
    public final ObservableField<String> comment = new ObservableField<>("");
    public final ObservableField<String> placeholder = new ObservableField<>("");

    public final View.OnClickListener sendClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            KeyboardUtil.hideKeyboard(v);
            String amountStr = amount.get();
            String countStr = count.get();

            long money;
            int packCount;
            try {
                // The total in hundredths is per-packet amount × 100 × count. For example, amount
                // "1.5" and count "3" give 150 × 3 = 450. longValue drops any fraction that is
                // left, and empty or non-numeric text throws here and ends the click.
                money = new BigDecimal(amountStr).multiply(new BigDecimal(100)).multiply(new BigDecimal(countStr)).longValue();
                packCount = Integer.parseInt(countStr);
            } catch (NumberFormatException e) {
                return;
            }

            GroupRedPackRequest request = new GroupRedPackRequest();
            request.setMoney(money);
            request.setComment(comment.get());
            request.setGroupId(groupId);
            // Type 1 is what this screen sends for a normal packet; the count was parsed
            // separately above, and a non-integer count string stops the send there.
            request.setRedType(1);
            request.setCount(packCount);

            // The observer gets the same total that went into the request.
            WalletRequests.sendGroupRedPackWithBalanceCheck(request, new NormalRedPackObserver(NormalRedPackViewModel.this, money));

        }
    };

    public final NormalRedPackChangeTypeClickListener changeTypeClick = new NormalRedPackChangeTypeClickListener();

    public NormalRedPackViewModel(Application application) {
        super(application);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("当前为普通红包，改为拼手气红包");
        NormalRedPackChangeTypeSpan span = new NormalRedPackChangeTypeSpan();
        // Both spans cover the last five characters of the tip. EXCLUSIVE_INCLUSIVE means text
        // appended after them later would join both spans.
        builder.setSpan(span, builder.length() - 5, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(WindClient.getApplication().getResources().getColor(R.color.kit_red_pack_text_color_red)), builder.length() - 5, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tipText.set(builder);
    }

    public interface NormalRedPackCallback {
    }
}
