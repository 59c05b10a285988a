/*
 * Adds a web application at the /paging context, served from ./webapps/paging/, to the Jetty
 * server that the host passes in the members table under "Runtime_Jetty_Key".
 */
package ro.ixsanix.restaurant.modules.paging;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;

import org.mortbay.jetty.Server;

import ro.prinezo.utils.noarch.Logger;

import unnamed.ServerModule;

public class Module implements ServerModule {
    @Override
    public final Collection getDependencies() {
        return null;
    }

    @Override
    public final void start(String[] parameters, Hashtable members) {
        try {
            // If the key is missing, get returns null and the next line throws
            // NullPointerException, which the last catch logs; start always returns normally.
            Server jettyServer = (Server) members.get("Runtime_Jetty_Key");
            jettyServer.addWebApplication("/paging", "./webapps/paging/");
        }
        catch (IllegalArgumentException e) {
            Logger.logException(this, e);
        }
        catch (IOException e) {
            Logger.logException(this, e);
        }
        catch (Exception e) {
            Logger.logException(this, e);
        }
    }
}
