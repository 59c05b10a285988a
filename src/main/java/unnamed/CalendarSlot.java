/*
 * Pairs a calendar entry id with a table id.
 */
package unnamed;

public class CalendarSlot {
	public int id;
	public int tableId;
}
