package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.im.R;
import com.wechat.ulbs.ReflectiveBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Data binding finds each layout's binding class: through the app's mapper, and through its
 * stand-by (used when the mapper is left out of the build); a view without a layout tag binds to
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {

    @Test
    public void splashLayoutBindsToSplashBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        assertEquals("app.databinding.SplashBinding", binding.getClass().getName());
    }

    @Test
    public void standByMapperBindsByLayoutTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_main, new FrameLayout(activity), false);
        ViewDataBinding binding = new ReflectiveBinderMapper().getDataBinder(null, root, R.layout.activity_main);
        assertEquals("app.databinding.SplashBinding", binding.getClass().getName());
        assertEquals(R.layout.activity_main, new ReflectiveBinderMapper().getLayoutId("layout/activity_main_0"));
    }

    @Test
    public void unknownTagBindsToNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setTag("layout/no_such_layout_0");
        assertNull(new ReflectiveBinderMapper().getDataBinder(null, view, 0));
    }
}
