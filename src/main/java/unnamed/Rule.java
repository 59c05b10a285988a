/*
 * A timekeeping rule with an id, a name that toString returns, and three minute values.
 */
package unnamed;

public final class Rule {
	public int id;
	public String name;
	// minutes
	public int before;
	public int delay;
	public int extra;

	@Override
	public final String toString() {
		return name;
	}
}
