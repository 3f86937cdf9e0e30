/*
 * Mutable category record filled by Gson, whose SerializedName annotations map the single-letter
 * JSON keys a to e onto the id, name, order, count and new-count fields. Id and Name start as
 * empty strings and the three counts start at 0, so a key missing from the JSON leaves that
 * default in place.
 */
package com.garvolor.mersal.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {
    @SerializedName("d")
    private int Count;

    @SerializedName("e")
    private int NewCount;

    @SerializedName("c")
    private int Order;

    @SerializedName("a")
    private String Id = "";

    @SerializedName("b")
    private String Name = "";

    public final int getCount() {
        return this.Count;
    }

    public final String getId() {
        return this.Id;
    }

    public final String getName() {
        return this.Name;
    }

    public final int getNewCount() {
        return this.NewCount;
    }

    public final int getOrder() {
        return this.Order;
    }

    public final void setCount(int value) {
        this.Count = value;
    }

    /**
     * Passing null throws a NullPointerException from the intrinsics check. Gson writes fields
     * directly by reflection and does not go through these setters.
     */
    public final void setId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Id = value;
    }

    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.Name = value;
    }

    public final void setNewCount(int value) {
        this.NewCount = value;
    }

    public final void setOrder(int value) {
        this.Order = value;
    }
}
