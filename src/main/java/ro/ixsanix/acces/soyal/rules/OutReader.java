/*
 * Handles the exit reader. It never refuses a card and only records the exit in PontajDatabase.
 * Registry cards are checked out under their own id. Other cards are checked out under the client
 * of their first subscription, and a card with no subscriptions leaves no record.
 */
package ro.ixsanix.acces.soyal.rules;

import java.util.Date;
import java.util.Vector;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.soyal.SoyalCardNumber;
import ro.prinezo.utils.noarch.Formatters;

import unnamed.AbonamentDatabase;
import unnamed.CardAccess;
import unnamed.ClientCard;
import unnamed.CardRegistry;
import unnamed.PontajDatabase;

public class OutReader extends AccesInterface {

    public OutReader() {
    }

    public void setTipAbonamente(Vector<String> tipContracteName) {
    }

    // lasa verificarile pentru intrare. doar pontez !
    @Override
    public boolean getResponse(short[] externalCardNumber) {
        String cn = SoyalCardNumber.getCardNumberOnline(externalCardNumber);
        System.out.println(Formatters.TIME_FORMAT_SECS.format(new Date()) + " OutReader: receptionat card:" + cn);

        // verific daca nu este cumva temporar
        ClientCard temporaryPass;
        if ((temporaryPass = CardRegistry.getInstance().findByCardNumber(cn)) != null) {
            // las sa iasa
            PontajDatabase.getInstance().checkOut(temporaryPass.id);
            return true;
        }

        Vector<CardAccess> abonamentList = AbonamentDatabase.getInstance().getAbonamenteForCard(cn);
        // Only the first subscription's client is used, whatever that subscription's status is.
        if (abonamentList.size() > 0) {
            CardAccess abonamentValid = abonamentList.elementAt(0);
            // marcheaza evenimentul de iesire in pontaj !
            PontajDatabase.getInstance().checkOutClient(abonamentValid.idClient);
        }
        // in orice caz, ii permit iesirea
        return true;
    }

}
