package unnamed;

import java.sql.PreparedStatement;

public interface DatabaseConnection {
	PreparedStatement prepare(String sql);
}
