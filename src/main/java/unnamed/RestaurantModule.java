/*
 * A module that is initialized with the arguments and a table, then reports the panels it
 * contributes.
 */
package unnamed;

import java.util.Collection;
import java.util.Hashtable;

public interface RestaurantModule {
	void init(String[] args, Hashtable menuItems);

	Collection getPanels();
}
