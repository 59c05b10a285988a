package ro.ixsanix.restaurant.gui.touch2;

import java.util.Vector;

/** What the touch screens work with; set by the modules at start. */
public final class TouchMain2 {
	/** ids (texts) of the locations shown; empty means all */
	public static Vector locations = new Vector();
	/** ids (texts) of the sections worked with; empty means all */
	public static Vector sections = new Vector();
	public static boolean controllerDisabled;

	private TouchMain2() {
	}
}
