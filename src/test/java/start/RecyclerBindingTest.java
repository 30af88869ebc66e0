package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recycler.HeaderBindingAdapter;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

/**
 * List screens bind rows through an item binding: a per-item layout chooser (any class with a
 * (ObservableValue, item) method), rows follow the observable list, and an adapter the screen set
 * itself is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerBindingTest {

    /** A chooser shaped like the screens' (LayoutSelector.select, ItemBinder.bind, ...). */
    public static final class Chooser {
        public void select(ObservableValue<String> binding, String item) {
            binding.variableId = 0;
            binding.layoutId = R.layout.activity_main;
        }
    }

    @Test
    public void rowsFollowTheListThroughTheChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, 720, 1280);
        activity.setContentView(root);
        ObservableArrayList<String> items = new ObservableArrayList<>();
        items.add("first");

        RecyclerBindingAdapter.bind(list, HeaderBindingAdapter.fromSelector(new Chooser()), items);
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getChildCount());
        items.add("second");
        assertEquals(2, list.getAdapter().getItemCount());

        RecyclerBindingAdapter<String> own = new RecyclerBindingAdapter<>();
        list.setAdapter(own);
        RecyclerBindingAdapter.setAdapter(list, ObservableValue.of(0, R.layout.activity_main), items);
        assertSame(own, list.getAdapter());
        assertEquals(2, own.getItemCount());
    }
}
