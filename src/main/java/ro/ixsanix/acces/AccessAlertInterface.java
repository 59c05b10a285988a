/*
 * Callback reporting a gate entry: who passed, at which reader, and when.
 */
package ro.ixsanix.acces;

import java.util.Date;

public interface AccessAlertInterface {

	void logEntry(Object who, String readerName, Date time);
}
