/*
 * Reuses the friend-index header decoration for the bill list. It hands that decoration the bill
 * items and forwards every offset and draw call to it unchanged.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.decor.IndexSideDecoration;
import app.decor.SectionItem;

/**
 * Month headers over the bill list: the same headers as the friend index, over every row.
 */
public final class BillItemDecoration extends RecyclerView.ItemDecoration {
    public final IndexSideDecoration headers;

    public BillItemDecoration(Context context, List<? extends SectionItem> items) {
        // The index decoration is constructed over a throwaway list holding one null entry, and
        // its items field is replaced with the bill items right after construction.
        ObservableArrayList<Object> placeholder = new ObservableArrayList<>();
        placeholder.add(null);
        headers = new IndexSideDecoration(context, placeholder);
        headers.items = items;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        headers.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        headers.onDraw(c, parent, state);
    }
}
