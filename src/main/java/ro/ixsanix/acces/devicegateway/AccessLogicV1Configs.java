/*
 * Holds one gate's access-logic settings, which readFromFile loads from a JSON file through Gson.
 * Gson fills the private fields by reflection, so the field names are the JSON keys. Getters and
 * setters expose the values, and main prints a sample document in that same shape.
 */
package ro.ixsanix.acces.devicegateway;

import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class AccessLogicV1Configs implements ProguardKeepMethods, ProguardKeepNames, Serializable {

	private String inReaderDevice;

	private String outReaderDevice;

	private String relayDevice;

	private List<Integer> openRelayInwardsCodes;

	private List<Integer> openRelayOutwardsCodes;

	/**
	 * Stays 0 when the JSON omits this key, because Gson builds the object through the implicit
	 * no-argument constructor and so keeps field initializers for absent keys.
	 */
	private double refuseAccesInBelowThreshold = 0;

	private List<String> locations;

	private boolean scadeValoareContInwards;

	/**
	 * Defaults to 10 in the same way when the key is absent.
	 */
	private int secondsForUniquePay = 10;

	private String gateName;

	/**
	 * Starts empty. If the JSON has this key, Gson puts in a map it builds itself, so after
	 * loading the value need not be a Hashtable.
	 */
	private Map<String, Integer> productIdsForPromotions = new Hashtable<String, Integer>();

	private Integer idUser;

	private Map<String, Map<String, String>> clientsAccessSchedule;

	private Map<String, Map<String, String>> employeesAccessSchedule;

	/**
	 * Prints a sample configuration. Gson skips null fields by default, so gateName and both
	 * schedule maps are left out, while the two defaulted numbers appear as 0.0 and 10.
	 */
	public static final void main(String[] args) {
		AccessLogicV1Configs c = new AccessLogicV1Configs();
		c.inReaderDevice = "turnichet1.reader_IN_dummy";
		c.outReaderDevice = "turnichet1.reader_OUT_dummy";
		c.relayDevice = "turnichet1.relay_dummy";
		c.openRelayInwardsCodes = Arrays.asList(1);
		c.openRelayOutwardsCodes = Arrays.asList(2);
		c.scadeValoareContInwards = true;
		c.locations = Arrays.asList("Piscina");

		c.idUser = 1;

		c.productIdsForPromotions.put("ADULT", 1);
		c.productIdsForPromotions.put("COPIL", 2);
		c.productIdsForPromotions.put("BEBE", 3);

		System.out.println(new GsonBuilder().setPrettyPrinting().create().toJson(c));
	}

	/**
	 * An empty file makes Gson return null instead of an object, and malformed JSON throws Gson's
	 * unchecked JsonSyntaxException rather than IOException. The try-with-resources closes the
	 * reader in every case.
	 */
	public static AccessLogicV1Configs readFromFile(String conf) throws IOException {
		try (FileReader reader = new FileReader(conf)) {
			return new GsonBuilder().create().fromJson(reader, AccessLogicV1Configs.class);
		}
	}

	public Integer getIdUser() {
		return this.idUser;
	}

	public boolean isScadeValoareContInwards() {
		return scadeValoareContInwards;
	}

	public List<String> getLocations() {
		return locations;
	}

	/**
	 * Returns the stored map itself, so a change made by one caller is seen by every other holder
	 * of this config.
	 */
	public Map<String, Integer> getProductIdsForPromotions() {
		return productIdsForPromotions;
	}

	public String getInReaderDevice() {
		return inReaderDevice;
	}

	public String getOutReaderDevice() {
		return outReaderDevice;
	}

	public String getRelayDevice() {
		return relayDevice;
	}

	public List<Integer> getOpenRelayInwardsCodes() {
		return openRelayInwardsCodes;
	}

	public List<Integer> getOpenRelayOutwardsCodes() {
		return openRelayOutwardsCodes;
	}

	public int getSecondsForUniquePay() {
		return secondsForUniquePay;
	}

	public void setSecondsForUniquePay(int secondsForUniquePay) {
		this.secondsForUniquePay = secondsForUniquePay;
	}

	public double getRefuseAccesInBelowThreshold() {
		return refuseAccesInBelowThreshold;
	}

	public void setRefuseAccesInBelowThreshold(double refuseAccesInBelowThreshold) {
		this.refuseAccesInBelowThreshold = refuseAccesInBelowThreshold;
	}

	public Map<String, Map<String, String>> getClientsAccessSchedule() {
		return this.clientsAccessSchedule;
	}

	public void setClientsAccessSchedule(Map<String, Map<String, String>> clientsAccessSchedule) {
		this.clientsAccessSchedule = clientsAccessSchedule;
	}

	public Map<String, Map<String, String>> getEmployeesAccessSchedule() {
		return this.employeesAccessSchedule;
	}

	public void setEmployeesAccessSchedule(Map<String, Map<String, String>> employeesAccessSchedule) {
		this.employeesAccessSchedule = employeesAccessSchedule;
	}

	public String getGateName() {
		return this.gateName;
	}

	public void setGateName(String gateName) {
		this.gateName = gateName;
	}
}
