package unnamed;

/* what the host does when an add/edit panel is done */
public interface AddEditAction {

	/* after a save or a delete (row is null after a delete) */
	public abstract void saved(Object row);

	public abstract void back();
}
