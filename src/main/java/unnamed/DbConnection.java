package unnamed;

import java.sql.PreparedStatement;

public interface DbConnection {
	PreparedStatement prepareStatement(String sql);
}
