package unnamed;

public class CommandLineArgs extends Args {

	public static final String getArgumentOrDefault(String name, String[] args, String def) {
		return get(name, args, def);
	}

	public static final String getArgument(String name, String[] args) {
		return get(name, args, null);
	}
}
