/*
 * Serializable wrapper around one string whose equals compares text ignoring case, so "Abc" equals
 * "aBC". An argument of another type fails the cast, is logged, and falls back to identity.
 */
package model.contact;

import java.io.Serializable;

public final class IgnoreCaseText implements Serializable {

    public String text;

    public IgnoreCaseText(String text) {
        this.text = text;
    }

    public IgnoreCaseText() {
    }

    @Override
    public final boolean equals(Object object) {
        try {
            return text.equalsIgnoreCase(((IgnoreCaseText) object).text);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return super.equals(object);
    }
}
