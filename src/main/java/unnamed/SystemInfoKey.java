/*
 * The four keys under which system information values are stored.
 */
package unnamed;

public enum SystemInfoKey {
	OS_NAME, OS_VERSION, JAVA_VERSION, HOST_NAME
}
