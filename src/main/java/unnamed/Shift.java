package unnamed;

import java.sql.Timestamp;

public final class Shift {
	public static final int PROGRAM = 0;
	public static final int OVERTIME = 1;

	// only the time of day counts
	public Timestamp start;
	public Timestamp stop;
	public int type;
}
