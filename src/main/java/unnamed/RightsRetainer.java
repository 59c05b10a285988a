/*
 * Two Boolean flags, visible and required, each of which may also be null.
 */
package unnamed;

public class RightsRetainer {
	public Boolean visible;
	public Boolean required;
}
