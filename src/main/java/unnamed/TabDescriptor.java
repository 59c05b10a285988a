/*
 * A ModulePanel built from a class name and a title, adding nothing.
 */
package unnamed;

public class TabDescriptor extends ModulePanel {

	public TabDescriptor(String className, String title) {
		super(className, title);
	}
}
