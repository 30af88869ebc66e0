/*
 * Abstract Float-valued Property base; the platform constructor receives null for both type and
 * name.
 */
package app.anim;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    protected FloatProperty() {
        super(null, null);
    }
}
