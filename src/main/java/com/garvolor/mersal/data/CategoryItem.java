package com.garvolor.mersal.data;

import r8.Checks;

/**
 * Field names map to the short serialized keys in the annotations, so renaming a field does not
 * change the stored or received form.
 */
public final class CategoryItem {
    @fb.b_2("d")
    private int Count;

    @fb.b_2("e")
    private int NewCount;

    @fb.b_2("c")
    private int Order;

    @fb.b_2("a")
    private String Id = "";

    @fb.b_2("b")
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

    public final void setId(String value) {
        Checks.checkNotNullParameter(value, "<set-?>");
        this.Id = value;
    }

    public final void setName(String value) {
        Checks.checkNotNullParameter(value, "<set-?>");
        this.Name = value;
    }

    public final void setNewCount(int value) {
        this.NewCount = value;
    }

    public final void setOrder(int value) {
        this.Order = value;
    }
}
