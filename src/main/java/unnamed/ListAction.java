package unnamed;

/* what the host does with a row double clicked in a list panel */
public interface ListAction {

	/**
	 * row is the list's own element object, for example a Product in WidgetsExample.
	 */
	public abstract void rowSelected(Object row);
}
