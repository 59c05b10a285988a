package unnamed;

// a subscription reachable with a card
public class CardAccess {
	public int id;
	public int idClient;
	public int idContract;
	public int status;
	public String description;
	public String clientName;
	public String statusName;
}
