/*
 * Decides whether a card shown at an entry reader opens the gate, records the entry and broadcasts
 * the result. getResponse first lets in cards found in CardRegistry, with a PontajDatabase
 * check-in. For other cards it looks up their subscriptions and accepts the first one whose
 * contract name matches a configured type and whose status is 1, 2 or 3. Refusals and grants are
 * published on ACCESS_CONTROL_CHANNEL through publishAccessEvent. Every database path ends with a
 * commit or rollback, then releaseConnection on the shared pool.
 */
package ro.ixsanix.acces.soyal.rules;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.AccessAlertInterface;
import ro.ixsanix.acces.soyal.SoyalCardNumber;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

import unnamed.AbonamentDatabase;
import unnamed.CardAccess;
import unnamed.ContractType;
import unnamed.ClientDatabase;
import unnamed.ClientCard;
import unnamed.CardRegistry;
import unnamed.DateUtils;
import unnamed.Settings;
import unnamed.ConnectionPool;
import unnamed.MessageBus;
import unnamed.TextPadder;
import unnamed.PontajDatabase;

public class InReader extends AccesInterface {

	/**
	 * Contract type names accepted at this reader, compared ignoring case. A null or empty vector
	 * refuses every card that is not in CardRegistry.
	 */
	private Vector<String> tipContracteName = new Vector<String>();

	/**
	 * Passed unchanged to AbonamentDatabase.checkIn on every granted entry.
	 */
	private boolean consumeSedinte;
	private ConnectionPool pool = ConnectionPool.getInstance();

	private String readerName;
	private AccessAlertInterface alertInterface;

	public InReader(String readerName, boolean consumeSedinte) {
		this.readerName = readerName;
		this.consumeSedinte = consumeSedinte;
	}

	public AccessAlertInterface getAlertInterface() {
		return alertInterface;
	}

	public void setAlertInterface(AccessAlertInterface alertInterface) {
		this.alertInterface = alertInterface;
	}

	public void setTipAbonamente(Vector<String> tipContracteName) {
		this.tipContracteName = tipContracteName;
	}

	/**
	 * nowTime only goes to the alert interface. The time text placed in events comes from a new
	 * Date() taken further down.
	 */
	public boolean getResponse(String externalCardNumber, Date nowTime) {
		String cn = externalCardNumber;
		Logger.logDebug(this, "receptionat card:" + externalCardNumber);

		// verific daca nu este cumva temporar
		ClientCard temporaryPass;
		// Registry cards skip all the subscription checks below and get in as long as the check-in
		// and the commit succeed.
		if ((temporaryPass = CardRegistry.getInstance().findByCardNumber(cn)) != null) {
			Logger.logDebug(this, "Gasit utilizator: " + temporaryPass.name);
			// las sa intre !

			String notice = "";

			try {
				PontajDatabase.getInstance().checkIn(temporaryPass.id, notice);
				pool.commit();
				if (alertInterface != null)
					alertInterface.logEntry(temporaryPass, readerName, nowTime);
			} catch (SQLException e) {
				Logger.logException(this, e);
				try {
					pool.rollback();
				} catch (SQLException e1) {
					Logger.logException(this, e1);
				}
				// A SQL failure on this path refuses entry after the rollback, and the finally
				// block releases the connection on both outcomes.
				return false;
			} finally {
				pool.releaseConnection();
			}
			return true;
		}

		if (tipContracteName == null || tipContracteName.size() == 0) {
			Logger.logWarning(this, " Nici un tip de abonament configurat pentru clienti !! Nu dau acces !!");
			return false;
		}

		String now = Formatters.DATE_AND_TIME_FORMAT.format(new Date());
		// Events expire 60 * 24 = 1440 times MILLIS_PER_MINUTE after the current time.
		long expire = DateUtils.currentTime() + DateUtils.MILLIS_PER_MINUTE * 60L * 24L;

		Vector<CardAccess> abonamentList = AbonamentDatabase.getInstance().getAbonamenteForCard(cn);

		if (abonamentList.size() <= 0) {
			try {
				// nu exista nici un abonament configurat pentru cardul asta
				String notice = now + " Card necunoscut " + cn;
				// No client is known here, so the event carries only the "s" and "t" keys.
				publishAccessEvent(4, notice, expire, null);

				pool.commit();
				return false;
			} catch (SQLException e) {
				Logger.logException(this, e);
				try {
					pool.rollback();
				} catch (SQLException e1) {
					Logger.logException(this, e1);
				}
				return false;
			} finally {
				pool.releaseConnection();
			}
		}

		int idClientLinkedWithCard;
		CardAccess abonamentValid = null;
		CardAccess abonament = null;
		// When no subscription is valid, the client of the first subscription in the list is the
		// one reported.
		idClientLinkedWithCard = abonamentList.get(0).idClient;
		// caut abonamentul valid si active pentru cardul asta
		boolean foundValid = false;
		// Subscriptions are tried in list order and the first acceptable one wins. For example,
		// with types ["Lunar"] and subscriptions [Lunar status 4, lunar status 2], the first is
		// skipped and the second is chosen, because the name match ignores case.
		for (int i = 0; i < abonamentList.size() && foundValid == false; i++) {
			abonament = abonamentList.get(i);
			Logger.logDebug(this, "Analizez " + abonament.description + " status : " + abonament.status);

			// verific daca abonamentul are alt tip decat cele acceptate
			int idContract = abonament.idContract;
			// incarc contractul
			ContractType contract = AbonamentDatabase.getInstance().getContract(idContract);
			// verific pt fiecare tip de abonament configurat pentru grupul de
			// clienti
			Logger.logDebug(this, "Tip contract : " + contract.name);
			for (String contractType : tipContracteName) {
				if (!contract.name.equalsIgnoreCase(contractType)) {
					Logger.logDebug(this, "Not matching : contractname=" + contractType + " , tip contract=" + contract.name);
					continue;
				}
				Logger.logDebug(this, "Matching : contractname=" + contractType + " , tip contract=" + contract.name);
				// am gasit un contract de tipul corespunzator.
				boolean validStatus = false;
				// doar statusurile 1, 2 si 3 permit accesul
				if (abonament.status == 1 || abonament.status == 2 || abonament.status == 3)
					validStatus = true;
				if (validStatus) {
					// am gasit abonamentul BUN pt cardul asta !
					Logger.logDebug(this, "ACCES GRANTED");
					foundValid = true;
					abonamentValid = abonament;
					break;
				}
				Logger.logDebug(this, "ACCES DENIED");

			} // enf for each contracttype
			// The inner break leaves only the type loop; this break stops the scan of the
			// remaining subscriptions.
			if (foundValid)
				break;
		}

		if (abonamentValid == null) {
			// nici un abonament valid pt cardul asta !
			// trb ca cardul sa fie la un client
			// verific apartenenta nr card
			Client clientFromCard;
			try {
				clientFromCard = ClientDatabase.getInstance().getClient(idClientLinkedWithCard);

				String notice = now + " Nici un ab valid pt : " + clientFromCard.toString() + " card : " + cn;
				publishAccessEvent(4, notice, expire, clientFromCard);

				pool.commit();
				return false;
			} catch (SQLException e) {
				Logger.logException(this, e);
				try {
					pool.rollback();
				} catch (SQLException e1) {
					Logger.logException(this, e1);
				}
				return false;
			} finally {
				pool.releaseConnection();
			}
		}

		// abonamentul este valid
		int idClientOfValidAbonament;
		// verific care-i clientul care detine abonamentul in curs

		Logger.logDebug(this, "Gasit client: " + abonamentValid.clientName + " status: " + abonamentValid.statusName);
		idClientOfValidAbonament = abonamentValid.idClient;
		Client clientFromDb;
		try {
			clientFromDb = ClientDatabase.getInstance().getClient(idClientOfValidAbonament);
			Timestamp ts = PontajDatabase.getInstance().getLastCheckIn(idClientOfValidAbonament);
			if (ts == null) {
				Logger.logWarning(this, "lastCheckin is null . Setting to start of days");
				// With no earlier check-in on record, the start of the day is what checkIn
				// receives.
				ts = DateUtils.startOfDay();
			}

			Logger.logDebug(this, "Gasit client by id: " + clientFromDb.toString());

			int abonamenteCheckInSeconds = Settings.getInstance().getInt("abonamenteCheckInSeconds");

			boolean accessGranted = true;
			// The loop above only picks a status of 1, 2 or 3. For each of these, the text
			// returned by AbonamentDatabase.checkIn is appended to the event as the validity, and
			// accessGranted stays true.
			switch (abonamentValid.status) {

				case 1:
					publishAccessEventWithValidity(1, now, clientFromDb,
							AbonamentDatabase.getInstance().checkIn(abonamentValid, clientFromDb, ts, abonamenteCheckInSeconds, cn,
									consumeSedinte),
							expire);

					break;
				case 2:
					publishAccessEventWithValidity(2, now, clientFromDb,
							AbonamentDatabase.getInstance().checkIn(abonamentValid, clientFromDb, ts, abonamenteCheckInSeconds, cn,
									consumeSedinte),
							expire); // send event that client checked in with abonamentValid from this card
					break;
				case 3:
					publishAccessEventWithValidity(3, now, clientFromDb,
							AbonamentDatabase.getInstance().checkIn(abonamentValid, clientFromDb, ts, abonamenteCheckInSeconds, cn,
									consumeSedinte),
							expire);
					break;
				case 4:
					publishAccessEventWithValidity(4, now, clientFromDb, null, expire);

					accessGranted = false;
					break;
				default:
			}

			// The alert is sent before the commit, so it is logged even if the commit then throws.
			if (alertInterface != null)
				alertInterface.logEntry(clientFromDb, readerName, nowTime);

			pool.commit();
			return accessGranted;
		} catch (SQLException e) {
			Logger.logException(this, e);
			try {
				pool.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
			return false;
		} finally {
			pool.releaseConnection();
		}

	}

	/**
	 * Builds a table with "u" (the client id, only when a client is given), "s" (the status) and
	 * "t" (the text). It is encoded with TextPadder and published with the given expiry time.
	 */
	private static void publishAccessEvent(int status, String notice, long expire, Client client) throws SQLException {
		// trimit un eveniment
		Hashtable<String, String> message = new Hashtable<String, String>();
		if (client != null)
			message.put("u", client.getId() + "");
		message.put("s", String.valueOf(status));
		message.put("t", notice);

		String ev = TextPadder.encode(message);
		MessageBus.getInstance().publish("ACCESS_CONTROL_CHANNEL", ev, expire);
	}

	/**
	 * For example, a notice N, a client C and a validity V give "N C (valabil V)". A null validity
	 * drops the part in brackets.
	 */
	private static void publishAccessEventWithValidity(int status, String notice, Client client, String validity, long expire)
			throws SQLException {
		String messageText = notice + " " + client.toString();
		if (validity != null) {
			messageText += " (valabil " + validity + ")";
		}
		publishAccessEvent(status, messageText, expire, client);
	}

	@Override
	public boolean getResponse(short[] externalCardNumber) {
		// Turns the raw reader words into the card-number string and evaluates that card at the
		// current time.
		return getResponse(SoyalCardNumber.getCardNumberOnline(externalCardNumber), new Date());

	}

}
