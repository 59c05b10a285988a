/*
 * Declares two license request kinds, NEW and RENEW, in this order.
 */
package ro.prinezo.licensing.noarch.v2024;

public enum LicenseRequestType {
	NEW, RENEW
}
