/*
 * A module that names the modules it depends on, and is started with the arguments and a shared
 * table.
 */
package unnamed;

import java.util.Collection;
import java.util.Hashtable;

public interface ServerModule {
	Collection getDependencies();

	void start(String[] parameters, Hashtable members);
}
