/*
 * Gson type token that keeps the generic type List of ErpSapByRpssEanCode, which erasure would
 * otherwise lose.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssEanCode;

public class EanCodeListTypeToken extends TypeToken<List<ErpSapByRpssEanCode>> {
	public EanCodeListTypeToken() {
	}
}
