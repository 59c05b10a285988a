/*
 * Plugin contract: configure receives the system arguments and a connection Hashtable, and getTabs
 * returns the plugin's tabs.
 */
package unnamed;

import java.util.Collection;
import java.util.Hashtable;

public interface PluginModule {
	void configure(String[] sysArgs, Hashtable connection);

	Collection getTabs();
}
