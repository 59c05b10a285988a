/*
 * Gson TypeToken that captures List<Sales> for deserializing a list of Sales.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.prinezo.android.foodtablet.dao.Sales;

public class SalesListToken extends TypeToken<List<Sales>> {
	public SalesListToken() {
	}
}
