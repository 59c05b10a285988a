/*
 * Text and optional background color of a button that either panel shows.
 */
package unnamed;

import java.awt.Color;

public interface Item {

	public abstract String toString();

    public abstract Color getColor();
}
