/*
 * Loads /settings.properties from the classpath once into a lazily created shared instance, which
 * answers key lookups.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import ro.prinezo.utils.noarch.Logger;

public final class Settings {
	private static Settings instance;
	private Properties values = new Properties();

	private Settings() {
		InputStream in = Settings.class.getResourceAsStream("/settings.properties");
		try {
			// A missing resource leaves the values empty, so get falls back to its default.
			if (in != null) {
				values.load(in);
				in.close();
			}
		} catch (IOException e) {
			Logger.logException(this, e);
		}
	}

	public static synchronized Settings getInstance() {
		if (instance == null) {
			instance = new Settings();
		}
		return instance;
	}

	public final String get(String key, String def) {
		return values.getProperty(key, def);
	}

	public final int getInt(String key) {
		// Throws when the key is absent or its value is not an integer.
		return Integer.parseInt(values.getProperty(key).trim());
	}
}
