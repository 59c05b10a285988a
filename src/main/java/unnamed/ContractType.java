/*
 * Holds a contract type's name.
 */
package unnamed;

public class ContractType {
	public String name;
}
