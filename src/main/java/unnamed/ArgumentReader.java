package unnamed;

public class ArgumentReader extends Args {

	public static final String getArgument(String name, String[] args, String def) {
		return get(name, args, def);
	}
}
