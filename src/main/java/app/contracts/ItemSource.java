/*
 * Joins Source and Element into one type that adds no members.
 */
package app.contracts;

import core.Element;

public interface ItemSource extends Source, Element {

}
