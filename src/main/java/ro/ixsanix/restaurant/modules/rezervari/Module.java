/*
 * Registers the reservations tab with the plugin host and copies the location, section and
 * controller settings from the command-line arguments into static fields of TouchMain2.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;

import unnamed.CommandLineArgs;
import unnamed.PluginModule;
import unnamed.TabDescriptor;
import unnamed.TextPadder;

public class Module implements PluginModule {
  @Override
  public final Collection getTabs() {
    Vector list = new Vector();
    list.add(new TabDescriptor("ro.ixsanix.restaurant.modules.rezervari.RezervariPanel", "Rezervari"));
    return list;    
  }
  @Override
  public final void configure( String[] sysArgs, Hashtable connection ) {
    Vector locations = TextPadder.split( CommandLineArgs.getArgumentOrDefault( "-locations", sysArgs, "" ), ',' );
    Vector sections = TextPadder.split( CommandLineArgs.getArgumentOrDefault( "-sectii", sysArgs, "" ), ',' );
    TouchMain2.locations = locations;
    TouchMain2.sections = sections;
    // Boolean.valueOf is true only for "true" in any letter case, so the controller stays on by
    // default, and any other value, such as "no" or "1", disables it.
    TouchMain2.controllerDisabled = !Boolean.valueOf( CommandLineArgs.getArgumentOrDefault( "-controller", sysArgs, "true" ) ).booleanValue();
  }
}
