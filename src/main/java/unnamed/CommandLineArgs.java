/*
 * Static helpers that read name–value pairs from an argument array and write integer lists as SQL
 * IN text.
 */
package unnamed;

import java.util.Vector;

public class CommandLineArgs {

	public static final String getArgumentOrDefault(String name, String[] args, String def) {
		// The loop stops one element short, so a name in the last position, which has no value
		// after it, falls back to the default.
		for (int i = 0; args != null && i < args.length - 1; i++) {
			if (name.equals(args[i])) {
				return args[i + 1];
			}
		}
		return def;
	}

	public static final String getArgument(String name, String[] args) {
		return getArgumentOrDefault(name, args, null);
	}

	/**
	 * For example, [3, 7] gives (3,7), and an empty vector gives ().
	 */
	public static final String toInList(Vector<Integer> values) {
		StringBuilder res = new StringBuilder("(");
		for (int i = 0; i < values.size(); i++) {
			if (i > 0) {
				res.append(',');
			}
			res.append(values.get(i).intValue());
		}
		return res.append(')').toString();
	}
}
