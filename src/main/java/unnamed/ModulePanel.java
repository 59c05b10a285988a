/*
 * Pairs a class name with a display title.
 */
package unnamed;

public class ModulePanel {
	public String className;
	public String title;

	public ModulePanel(String className, String title) {
		this.className = className;
		this.title = title;
	}
}
