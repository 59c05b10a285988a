package unnamed;

public interface PreparedDao extends Dao {
}
