/*
 * Joins SourceExtension and Invocable into one type that adds no members.
 */
package app.contracts;

import function.Invocable;

public interface ItemSourceExt extends SourceExtension, Invocable {
}
