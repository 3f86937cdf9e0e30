/*
 * Immutable, serializable holder that ties a text and its numeric id to the code and title of its
 * category. A null text, code or title is rejected in the constructor with a NullPointerException
 * from the Kotlin intrinsics check, so the getters never return null.
 */
package com.garvolor.mersal.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CategorizedText implements Serializable {
    private final String categoryCode;
    private final String categoryTitle;
    private final int id;
    private final String text;

    public CategorizedText(int id, String text, String categoryCode, String categoryTitle) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        Intrinsics.checkNotNullParameter(categoryTitle, "categoryTitle");
        this.id = id;
        this.text = text;
        this.categoryCode = categoryCode;
        this.categoryTitle = categoryTitle;
    }

    public final String getCategoryCode() {
        return this.categoryCode;
    }

    public final String getCategoryTitle() {
        return this.categoryTitle;
    }

    public final int getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }
}
