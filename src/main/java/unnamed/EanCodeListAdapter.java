package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssEanCode;

public class EanCodeListAdapter extends TypeToken<List<ErpSapByRpssEanCode>> {
	public EanCodeListAdapter() {
	}
}
