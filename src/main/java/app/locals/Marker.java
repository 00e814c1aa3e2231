/*
 * Declares an empty public interface with no methods or constants.
 */
package app.locals;

public interface Marker {
}
