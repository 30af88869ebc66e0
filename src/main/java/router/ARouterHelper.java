package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import r.RouterSetup;

/**
 * The app's entry to ARouter: set-up at start, building routes, injecting route extras and
 * looking up provider services.
 */
public final class ARouterHelper {

    private static final ARouterHelper INSTANCE = new ARouterHelper();

    private ARouterHelper() {
    }

    public static ARouterHelper getInstance() {
        return INSTANCE;
    }

    /** Router options set before init: stack traces of routing errors go to the log. */
    public static void configure() {
        // Belongs before initRouter, as options are set before init.
        ARouter.printStackTrace();
    }

    /** Starts ARouter and registers the route tables of the class path (see RouterSetup). */
    public static void initRouter(Application application) {
        // Keep this order: seed runs before ARouter.init, and the group registration after it.
        RouterSetup.seed(application);
        ARouter.init(application);
        RouterSetup.useApplication(application);
        RouterSetup.registerGroups();
    }

    /**
     * Builds a Postcard only; nothing navigates until navigation() is called on it.
     */
    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * Gives null when no provider is registered for that class.
     */
    public static <T extends IProvider> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
