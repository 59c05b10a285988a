/*
 * Sorts account entries oldest first by localDateTime2; an entry without a date makes compare
 * throw.
 */
package unnamed;

import java.util.Comparator;

public class AccountEntryComparator implements Comparator<AccountEntry> {

	@Override
	public final int compare(AccountEntry a, AccountEntry b) {
		return Long.compare(a.localDateTime2.getTime(), b.localDateTime2.getTime());
	}
}
