/*
 * Once loaded as a restaurant module, turns on the platform through the static
 * RestLogic.platformEnabled flag during init, and offers no panels.
 */
package ro.ixsanix.restaurant.modules.platphorma;

import java.util.Collection;
import java.util.Hashtable;

import ro.ixsanix.restaurant.logic.RestLogic;

import unnamed.RestaurantModule;

public class Module implements RestaurantModule {
	/**
	 * Nothing to do here
	 */
	@Override
	public final Collection getPanels() {
		return null;
	}

	@Override
	public final void init(String[] args, Hashtable menuItems) {
		RestLogic.platformEnabled = true;
	}
}
