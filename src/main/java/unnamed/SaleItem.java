/*
 * One sale line, with quantity, price and value held as Strings.
 */
package unnamed;

public final class SaleItem {
	public String product;
	public String quantity;
	public String price;
	public String value;
}
