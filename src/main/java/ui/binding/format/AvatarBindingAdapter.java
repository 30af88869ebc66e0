/*
 * Data-binding adapters that format money amounts for text views and label a friend group with its
 * member count.
 */
package ui.binding.format;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.kit.ui.widget.WindNoPaddingTextView;

import java.text.NumberFormat;

public final class AvatarBindingAdapter {
    @BindingAdapter({"formatMoneyLong"})
    public static void bindFormattedLong(TextView textView, long j) {
        try {
            NumberFormat decimalFormat = NumberFormat.getInstance();
            decimalFormat.setMinimumFractionDigits(2);
            // Two fraction digits are fixed, so a whole amount still shows decimals; for example,
            // 500 shows as ¥5.00.
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMaximumIntegerDigits(100);
            decimalFormat.setMinimumIntegerDigits(1);
            // The long is divided by 100, so 123456 becomes 1234.56 and shows as ¥1,234.56 under a
            // locale that groups with commas; any exception falls back to ¥0.00.
            textView.setText(String.format("\u00a5%s", decimalFormat.format(j / 100.00)));
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText("\u00a50.00");
        }
    }

    @BindingAdapter({"formatMoneyString"})
    public static void bindFormattedString(WindNoPaddingTextView windNoPaddingTextView, String str) {
        String str2 = "0.00";
        try {
            // Empty or unparsable input shows 0.00, because a parse failure is caught below;
            // unlike the long form, no currency sign is added.
            if (TextUtils.isEmpty(str)) {
                windNoPaddingTextView.setText(str2);
                return;
            }
            double parseDouble = Double.parseDouble(str);
            NumberFormat decimalFormat = NumberFormat.getInstance();
            decimalFormat.setMinimumFractionDigits(2);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMaximumIntegerDigits(100);
            decimalFormat.setMinimumIntegerDigits(1);
            windNoPaddingTextView.setText(decimalFormat.format(parseDouble));
        } catch (Exception e) {
            e.printStackTrace();
            windNoPaddingTextView.setText(str2);
        }
    }

    /**
     * With requireAll set, the adapter runs only when both attributes are set on the view.
     */
    @BindingAdapter(value = {"showFriendGroupName", "friendGroupCount"}, requireAll = true)
    public static void bindFriendGroupName(TextView textView, FriendGroupEntity friendGroupEntity, int i) {
        // A null group falls back to the default friends label, still followed by the count in
        // parentheses.
        if (friendGroupEntity == null) {
            textView.setText("我的好友(" + i + ")");
        } else {
            textView.setText(friendGroupEntity.getName() + "(" + i + ")");
        }
    }
}
