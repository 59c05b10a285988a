package unnamed;

import java.util.Vector;

/**
 * Feeds a drill-down panel one level at a time, starting from level 0.
 */
public interface ItemDataProvider {

	/* the items that fill the given level under parent; null when parent is a leaf (a selection) */
	public abstract Vector getItems(int level, Object parent);
}
