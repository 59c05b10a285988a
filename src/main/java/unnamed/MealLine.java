package unnamed;

// a meal booked with a stay: product and number of persons
public class MealLine {
	/**
	 * Plain public fields with no checks here, so zero persons is accepted.
	 */
	public int productId;
	public int persons;
	public String label;
}
