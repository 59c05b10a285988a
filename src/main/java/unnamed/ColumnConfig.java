package unnamed;

/* preferred column widths in pixels, by column index */
public final class ColumnConfig {
	public int[] widths;

	public ColumnConfig(int... widths) {
		this.widths = widths;
	}
}
