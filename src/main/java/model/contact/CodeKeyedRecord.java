/*
 * Serializable data holder with public fields. Equality ignores code, detail and items. An
 * argument of another type fails the cast, is logged, and falls back to identity comparison.
 */
package model.contact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Record compared by its title, ignoring case.
 */
public final class CodeKeyedRecord implements Serializable {

    public String code;

    public String title;

    public IgnoreCaseText detail;

    public ArrayList items;

    @Override
    public final boolean equals(Object object) {
        try {
            return title.equalsIgnoreCase(((CodeKeyedRecord)object).title);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return super.equals(object);
    }
}
