/*
 * Inflates activity_main into a bare activity through DataBindingUtil and checks the class name of
 * the binding it returns. The check shows that the mapper resolved this layout to the splash
 * binding class and not to some other binding.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmetix.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Data binding finds each layout's binding class through the app's mapper.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {

    @Test
    public void splashLayoutBindsToSplashBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        // Comparing the name string means the test needs no compile-time reference to the
        // generated class.
        assertEquals("app.databinding.SplashBinding", binding.getClass().getName());
    }
}
