/*
 * ORMLite-mapped row of table promotion_items: a generated id and a product reference, which
 * ORMLite refreshes automatically when the row is read.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

@DatabaseTable(tableName = "promotion_items")
public class Promotion_items implements Serializable, ProguardKeepMethods, ProguardKeepNames {
	@DatabaseField(generatedId = true, unique = true)
	private Integer id;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Produs id_produs;
}
