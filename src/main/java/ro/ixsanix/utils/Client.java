/*
 * Client id and name; toString returns only the name.
 */
package ro.ixsanix.utils;

public class Client {

	private int id;
	private String name;

	public Client(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public final int getId() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
