/*
 * Serializable marker interface with no methods, separate from the data package's same-named
 * interface.
 */
package com.garvolor.mersal.adapter.holder;

import java.io.Serializable;

public interface RecyclerItem extends Serializable {
}
