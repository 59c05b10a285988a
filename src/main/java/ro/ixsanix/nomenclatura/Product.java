/*
 * Read-only product record: the constructor sets the id, name and code once, and only final
 * getters expose them.
 */
package ro.ixsanix.nomenclatura;

public class Product {
	private int id;
	private String name;
	private String cod;

	public Product(int id, String name, String cod) {
		this.id = id;
		this.name = name;
		this.cod = cod;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getCod() {
		return cod;
	}
}
