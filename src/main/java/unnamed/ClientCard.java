package unnamed;

// a temporary or staff pass (carduri.temporar = true)
public class ClientCard {
	public int id;
	public String name;

	@Override
	public String toString() {
		return name;
	}
}
