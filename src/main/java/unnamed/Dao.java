/*
 * Contract for a data-access class that builds its prepared statements.
 */
package unnamed;

public interface Dao {
	void buildPreparedStatements();
}
