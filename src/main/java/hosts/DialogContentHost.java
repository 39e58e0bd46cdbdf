/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package hosts;

public interface DialogContentHost {
}
