/*
 * Holder of a single guest id, with no behaviour.
 */
package unnamed;

public class AssociatedRoom {
	public int guestId;
}
