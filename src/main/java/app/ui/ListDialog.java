/*
 * Builds and shows a dialog with an optional title, up to two optional buttons and a vertical list
 * of strings. Callers fill the public fields and then call show(), which inflates the layout,
 * hides any title or button whose text is empty, and binds the list through ItemAdapter. A row tap
 * travels from the TextView to PositionClickListener to the adapter's listener, a
 * DismissingClickListener, which dismisses the dialog and then calls itemClickListener with the
 * position. Both buttons only dismiss.
 */
package app.ui;

import app.client.res.R;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.selmetix.kit.common.BaseActivity;
import dialogs.CommonDialog;
import dialogs.DialogStyles;
import customview.DialogUtil;
import util.AccountFormatter;

public final class ListDialog {

    /**
     * Must be set before show(); ItemAdapter keeps this same list and calls size() on it, so a
     * null list fails.
     */
    public List<String> items;
    public String title;
    public String negativeText;
    public String positiveText;
    /**
     * Read at tap time rather than at show(), so it can be set later; when it is null, a tap only
     * dismisses the dialog.
     */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static final class ItemAdapter extends RecyclerView.Adapter {

        public final List<String> items;
        /**
         * Assigned by show() after construction; PositionClickListener reads it on each tap and
         * ignores the tap when it is null.
         */
        public ItemClickListener listener;

        public ItemAdapter(List<String> list) {
            items = list;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TextViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.kit_adapter_dialog_list_item, parent, false)
            );
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                           @SuppressLint("RecyclerView") int position) {
            final TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.textView.setText(items.get(position));
            // A fresh listener per bind captures the current position, so a recycled holder
            // reports the row it now shows.
            textViewHolder.textView.setOnClickListener(new PositionClickListener(this, position));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public final class TextViewHolder extends RecyclerView.ViewHolder {

            public final TextView textView;

            public TextViewHolder(View v) {
                super(v);
                textView = v.findViewById(R.id.kit_adapter_dialog_list_text);
            }
        }
    }

    public final void show(BaseActivity baseActivity) {
        CommonDialog dialog = new CommonDialog(baseActivity, DialogStyles.DEFAULT);
        DialogUtil.setContentLayout(dialog, R.layout.kit_list_dialog, true, true);
        dialog.cancelable = false;
        dialog.cancelOnTouchOutside = false;
        dialog.show();
        // Width is 288 dp converted to pixels, and the height wraps the content. The window
        // is sized after show().
        dialog.getWindow().setLayout(AccountFormatter.dpToPx(288f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);

        View contentView = DialogUtil.getContentView(dialog);

        final TextView titleTv, negativeTv, positiveTv;
        final RecyclerView recyclerView;

        titleTv = (TextView) contentView.findViewById(R.id.kit_list_dialog_title);
        negativeTv = (TextView) contentView.findViewById(R.id.kit_list_dialog_negative);
        positiveTv = (TextView) contentView.findViewById(R.id.kit_list_dialog_positive);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.kit_list_dialog_rv);

        // TextUtils.isEmpty treats null like an empty string, so an unset title hides the view.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        // Both buttons share this one listener, which only dismisses; neither button reaches any
        // callback.
        final CommonDialog shownDialog = dialog;
        View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shownDialog.dismiss();
            }
        };
        if (TextUtils.isEmpty(negativeText)) {
            negativeTv.setVisibility(View.GONE);
        } else {
            negativeTv.setText(negativeText);
            negativeTv.setOnClickListener(buttonClickListener);
        }
        if (TextUtils.isEmpty(positiveText)) {
            positiveTv.setVisibility(View.GONE);
        } else {
            positiveTv.setText(positiveText);
            positiveTv.setOnClickListener(buttonClickListener);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));

        final ItemAdapter adapter = new ItemAdapter(items);
        // Passing the dialog lets an item tap dismiss it before the caller's itemClickListener
        // runs.
        adapter.listener = new DismissingClickListener(this, dialog);
        recyclerView.setAdapter(adapter);
    }
}
