package unnamed;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

// the request part of a LicenseBeacon; the fragment sets none of its content
public class LicenseRequest implements Serializable, ProguardKeepMethods, ProguardKeepNames {
}
