package unnamed;

public interface DaoInterface extends Dao {
}
