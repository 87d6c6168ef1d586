/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package app.ui.compose;

public interface Marker {
}
