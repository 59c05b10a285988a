/*
 * Looks up active products by barcode using one prepared SQL query. The query is built in the
 * constructor on the given Database, and findByBarcode reuses it for every call. Each result row
 * becomes a ProductBarcodeBean, and price and stock id are filled only when productReferenceOnly
 * is false.
 */
package ro.ixsanix.restaurant.modules.productbarcodeserver;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Dao;
import unnamed.Database;

public class ProductBarcodeDao implements Dao {
	/**
	 * A single statement shared by all callers, which is why findByBarcode is synchronized:
	 * concurrent calls would overwrite each other's parameters.
	 */
	private PreparedStatement statement;
	private Database connection;

	@Override
	public void buildPreparedStatements() {
		// The outer joins let a product without stock still match. coalesce then gives the unit
		// 'BUC', and stock id and price -1. The barcode is bound twice, parameters 1 and 3, and
		// the language id is parameter 2.
		this.statement = connection.prepareStatement("select products.label as nume_produs, short_label, sectie_label, subcategories.label as nume_categorie, categories.label as nume_sectie, products_barcodes.barcode as cod_bare, coalesce(messages.label, 'BUC') as unitate_masura, coalesce(stocks.id, -1) as unique_stock_id, coalesce(stocks.sell_price, -1) as pret_vanzare " +
						"from products " +
						"inner join products_barcodes on (products.id = products_barcodes.id_product and products_barcodes.barcode = ?) " +
						"inner join subcategories on products.id_subcategory = subcategories.id " +
						"inner join categories on subcategories.id_category = categories.id " +
						"left outer join produse_finite on products.id = produse_finite.id_product " +
						"left outer join stocks on produse_finite.id_stock = stocks.id " +
						"left outer join units on stocks.id_unit = units.id " +
						"left outer join keys on units.id_key = keys.id " +
						"left outer join messages on (keys.id = messages.id_key and id_lang = ?) " +
						"where products_barcodes.barcode = ? and products.status = 1");
	}

	public ProductBarcodeDao(Database connection) {
		this.connection = connection;
		// Must run after connection is assigned, because preparing the statement uses it.
		buildPreparedStatements();
	}

	/**
	 * Returns an empty list when no product with status 1 has this barcode. A product with several
	 * produse_finite rows can give more than one bean.
	 */
	public final synchronized List<ProductBarcodeBean> findByBarcode(String barcode, boolean productReferenceOnly) throws SQLException {
		ArrayList<ProductBarcodeBean> productBarcodeList = new ArrayList<ProductBarcodeBean>();
		statement.setString(1, barcode);
		// The message language is fixed to id 1. This fits the "Romana" label set on every bean
		// below.
		statement.setInt(2, 1);
		statement.setString(3, barcode);
		ResultSet rs = statement.executeQuery();
		while (rs.next()) {
			ProductBarcodeBean productBarcode = new ProductBarcodeBean();
			productBarcode.setBarcode(rs.getString("cod_bare"));
			// Column names cross over here: sectie gets the category label, numeSectie gets
			// sectie_label and numeCasa gets short_label.
			productBarcode.setSectie(rs.getString("nume_sectie"));
			productBarcode.setCategorie(rs.getString("nume_categorie"));
			productBarcode.setNumeProdus(rs.getString("nume_produs"));
			productBarcode.setNumeSectie(rs.getString("sectie_label"));
			productBarcode.setNumeCasa(rs.getString("short_label"));
			productBarcode.setUnitateMasura(rs.getString("unitate_masura"));
			productBarcode.setLanguage("Romana");
			// In reference-only mode pret and idStock stay null, so toJson sends them as null
			// values.
			if (!productReferenceOnly) {
				productBarcode.setPret(rs.getDouble("pret_vanzare"));
				productBarcode.setIdStock(rs.getInt("unique_stock_id") + "");
			}
			productBarcodeList.add(productBarcode);
		}
		rs.close();
		return productBarcodeList;
	}

}
