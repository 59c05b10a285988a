package unnamed;

public interface PreparedStatementOwner extends Dao {
}
