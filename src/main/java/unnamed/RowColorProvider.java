/*
 * Gives the color to paint for a given table row index.
 */
package unnamed;

import java.awt.Color;

public abstract interface RowColorProvider {
	public abstract Color getColor(int row);
}
