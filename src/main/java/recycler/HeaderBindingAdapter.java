/*
 * Adapts any per-item layout chooser to an OnItemBind. An OnItemBind passes through; for any other
 * object, reflection finds a public instance method taking an ObservableValue and an item, and a
 * generated OnItemBind invokes it. Every public factory ends in of, which wraps the result in an
 * ObservableValue.
 */
package recycler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Turns a per-item layout chooser into an ObservableValue. The screens' choosers implement
 * differently named interfaces (resolve/select/bind/...): any object with one public method taking
 * (ObservableValue, item) is accepted, and an OnItemBind is used as is.
 */
public final class HeaderBindingAdapter {

    private HeaderBindingAdapter() {
    }

    public static <T> ObservableValue<T> of(Object binder) {
        return new ObservableValue<>(toOnItemBind(binder));
    }

    /**
     * Same as of; this and the factories below are only other names the bindings may call.
     */
    public static <T> ObservableValue<T> create(Object binder) {
        return of(binder);
    }

    public static <T> ObservableValue<T> adapt(Object binder) {
        return of(binder);
    }

    public static <T> ObservableValue<T> fromSelector(Object binder) {
        return of(binder);
    }

    public static <T> ObservableValue<T> createHeaderBinder(Object binder) {
        return of(binder);
    }

    public static <T> ObservableValue<T> createHeaderAdapter(Object binder) {
        return of(binder);
    }

    @SuppressWarnings("unchecked")
    static <T> OnItemBind<T> toOnItemBind(final Object binder) {
        // Null gives an ObservableValue without a chooser, whose onItemBind then does nothing.
        if (binder == null) {
            return null;
        }
        if (binder instanceof OnItemBind) {
            return (OnItemBind<T>) binder;
        }
        final Method method = findBindMethod(binder.getClass());
        if (method == null) {
            throw new IllegalArgumentException("no (ObservableValue, item) method on " + binder.getClass());
        }
        return new OnItemBind<T>() {
            @Override
            public void onItemBind(ObservableValue<T> itemBinding, T item) {
                try {
                    // A RuntimeException from the chooser is rethrown as it is; any other cause,
                    // checked exception or Error, is wrapped in IllegalStateException.
                    method.invoke(binder, itemBinding, item);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private static Method findBindMethod(Class<?> type) {
        Method found = null;
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            // The first parameter must accept an ObservableValue without being Object, and the
            // method must be an instance method because it is invoked on binder.
            if (params.length == 2 && params[0].isAssignableFrom(ObservableValue.class)
                    && params[0] != Object.class && !Modifier.isStatic(method.getModifiers())) {
                // A bridge method takes Object for the item; prefer the typed one.
                if (found == null || found.isBridge()) {
                    // A bridge candidate is replaced by a later match, but the first non-bridge
                    // match is kept; among several typed matches the winner depends on getMethods
                    // order, which is unspecified.
                    found = method;
                }
            }
        }
        if (found != null) {
            // Lets the call succeed when the public method belongs to a non-public class, such as
            // an anonymous or private nested one.
            found.setAccessible(true);
        }
        return found;
    }
}
