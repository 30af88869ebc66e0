/*
 * Builds the emoji panel's pages: each of three pages takes its slice of the emoji list and lays
 * it out as a 3-by-9 table of cells. Text cells get an EmojiClickListener, and the "X" marker
 * becomes a delete button with a DeleteKeyListener. Both listeners reach the input field through
 * the shared listener field, which must be set before any tap arrives.
 */
package app.emoji.ui;

import app.chat.client.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import util.CommonUtils;

public final class EmojiPagerAdapter extends PagerAdapter {

    public final Context context;
    public final List<String> emojis;

    /**
     * Set from outside after construction; the click listeners read it when tapped, not when they
     * are built.
     */
    public EmojiPanelListener listener;

    public interface EmojiPanelListener {

    }

    public EmojiPagerAdapter(FragmentActivity activity, ArrayList<String> emojis) {
        this.emojis = emojis;
        context = activity;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at three pages whatever the list length, so the emoji list needs at least 54
        // entries, or subList throws for the last page.
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int line = 3;
        int row = 9;
        // Each page holds 27 entries: page 1 takes indices 27 to 54, and the last page stops at
        // the list size if the list has fewer than 81.
        final List<String> pageIndexEmotion = emojis.subList(position * line * row, Math.min(emojis.size(), (position + 1) * line * row));
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_emoji_panel, container, false);
        container.addView(view);
        TableLayout tableLayout = view.findViewById(R.id.emoji_panel);
        int size = pageIndexEmotion.size();
        for (int i = 0; i < line; i++) {
            TableRow tableRow = new TableRow(tableLayout.getContext());
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Row weight 1 splits the table height evenly among the three rows.
            layoutParams.weight = 1;
            tableRow.setLayoutParams(layoutParams);
            // Weight sum 9, with each cell weighted 1 at zero width, gives every cell one ninth of
            // the row, even when a short last row stops early.
            tableRow.setWeightSum(row);
            for (int j = 0; j < row; j++) {
                int index = i * row + j;
                // Stops once the page's slice runs out, leaving the rest of the row empty.
                if (index >= size) {
                    break;
                }
                View childView;
                String emoji = pageIndexEmotion.get(index);
                TypedValue outValue = new TypedValue();
                // Resolves the theme's selectable background so that cells show press feedback.
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                if ("X".equals(emoji)) {
                    ImageView imageView = new ImageView(tableRow.getContext());
                    childView = imageView;
                    imageView.setImageResource(R.mipmap.ic_duck_chat_bottom_delete);
                    imageView.setBackgroundResource(outValue.resourceId);
                    int param = CommonUtils.dp2px(context, 8.0F);
                    imageView.setPadding(param, param, param, param);
                    imageView.setOnClickListener(new DeleteKeyListener(this));

                } else {
                    TextView text = new TextView(tableRow.getContext());
                    childView = text;
                    text.setGravity(Gravity.CENTER);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    text.setTextColor(context.getResources().getColor(R.color.textBlack));
                    text.setBackgroundResource(outValue.resourceId);
                    // An "N" entry stays a blank cell with no text and no click handler, so it
                    // only holds its slot in the grid.
                    if (!"N".equals(emoji)) {
                        text.setText(emoji);
                        childView.setOnClickListener(new EmojiClickListener(this,text));
                    }
                }

                TableRow.LayoutParams params = new TableRow.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.gravity = Gravity.CENTER;
                childView.setLayoutParams(params);
                childView.setLayoutParams(params);
                tableRow.addView(childView);

            }
            tableLayout.addView(tableRow);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so an identity comparison is enough
        // here.
        return view == object;
    }
}
