/*
 * An order line with product, quantity and value, all kept as strings.
 */
package unnamed;

public final class OrderItem {
	public String product;
	public String quantity;
	public String value;
}
