/*
 * Adds one panel to the restaurant application: a ModulePanel that names its GUI class by a fully
 * qualified string and shows the title "Pontaj". init needs no setup.
 */
package ro.ixsanix.restaurant.modules.pontaj;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.ModulePanel;
import unnamed.RestaurantModule;

public class Module implements RestaurantModule {
	
	@Override
	public final void init(String[] args, Hashtable menuItems) {
	}
	
	@Override
	public final Collection getPanels() {
		// A new Vector on each call, so every caller gets its own list holding the single panel
		// entry.
		Vector modules = new Vector();
		modules.add(new ModulePanel("ro.ixsanix.pontaj.gui.PontajPanel", "Pontaj"));
		return modules;
	}
}
