/*
 * Starts a PDA server from command-line options by choosing the sections and locations to serve,
 * reading the port and building a PdaServer with them. Sections default to those from
 * BarcodeLogic.loadSectii(1) unless -sectii gives a comma list, each resolved through findSectie.
 * Locations default to getAllLocations(1) unless -locations lists them. Exceptions are logged, and
 * start returns normally.
 */
package ro.ixsanix.restaurant.modules.pda5;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.PdaServer;
import unnamed.CommandLineArgs;
import unnamed.ServerModule;
import unnamed.TextPadder;
import unnamed.BarcodeLogic;

public class Module implements ServerModule {
    @Override
    public final Collection getDependencies() {
        return null;
    }


    /*
    Arguments: -pda4serverport <port> -sectii <comma-separated list> -locations <comma-separated list>
     */
    @Override
    public final void start(String[] parameters, Hashtable members) {
        //launch PDA server
        try {
            String locatii = CommandLineArgs.getArgumentOrDefault("-locations", parameters, "");
            String sectii = CommandLineArgs.getArgumentOrDefault("-sectii", parameters, "");
            // This vector is reused: with -sectii it is cleared and refilled, so only the listed
            // sections remain.
            Vector sectii_in_lucru = BarcodeLogic.getInstance().loadSectii(1);
            if (Validators.correctString(sectii)) {
                sectii_in_lucru.clear();
                Vector<String> sectii_numar = TextPadder.split(sectii, ',');
                for (String test : sectii_numar)
                    sectii_in_lucru.add(BarcodeLogic.getInstance().findSectie(test));
            }

            // Defaults to 8091. A non-numeric value throws NumberFormatException, an
            // IllegalArgumentException caught below, so no server is built.
            int pda4server_port = Integer.parseInt(CommandLineArgs.getArgumentOrDefault(
                    "-pda4serverport",
                    parameters,
                    "8091"));
            Vector locatii_numere = TextPadder.split(locatii, ',');
            Vector locatii_in_lucru = new Vector();
            if (!Validators.correctString(locatii)) {
                locatii_in_lucru = RestLogic.getInstance().getAllLocations(1);
            } else {
                locatii_in_lucru = RestLogic.getInstance().getLocations(locatii_numere);
            }
            final PdaServer server = new PdaServer(sectii_in_lucru, locatii_in_lucru, pda4server_port);
        }
        catch (IllegalArgumentException e) {
            Logger.logException(this, e);
        }
        catch (Exception e) {
            Logger.logException(this, e);
        }
    }
}
