/*
 * Serializable bean for one EAN-13 barcode and its unit, with getters and setters named after the
 * fields; the unit is "BUC" until setUNIT changes it.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class ErpSapByRpssEanCode implements Serializable, ProguardKeepMethods, ProguardKeepNames {
	private String EAN13;
	private String UNIT = "BUC";

	public String getEAN13() {
		return EAN13;
	}

	public void setEAN13(String Value) {
		this.EAN13 = Value;
	}

	public String getUNIT() {
		return UNIT;
	}

	public void setUNIT(String Value) {
		this.UNIT = Value;
	}
}
