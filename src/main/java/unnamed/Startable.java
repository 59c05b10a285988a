/*
 * Something that can be asked to reload its content, as ModuleHost does for a tab when it is
 * selected.
 */
package unnamed;

public interface Startable {
	void refresh();
}
