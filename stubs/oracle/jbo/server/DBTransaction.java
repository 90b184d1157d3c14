// Stand-in for ADF Business Components: the module's JDBC connection, its entity cache and pending rows.
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBTransaction {

  private final Connection connection;
  /** One instance per stored row: keyed by its definition and its key. */
  private final Map<List<Object>, EntityImpl> stored = new HashMap<>();
  /** New, modified and deleted rows, in the order they joined. */
  final List<EntityImpl> pending = new ArrayList<>();

  DBTransaction(String jdbcUrl) {
    try {
      connection = DriverManager.getConnection(jdbcUrl);
      connection.setAutoCommit(false);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  public PreparedStatement createPreparedStatement(String sql, int noRowsPrefetch) {
    try {
      return connection.prepareStatement(sql);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  PreparedStatement prepare(String sql, Object[] params) throws SQLException {
    PreparedStatement statement = createPreparedStatement(sql, 0);
    for (int i = 0; i < params.length; i++) {
      statement.setObject(i + 1, params[i]);
    }
    return statement;
  }

  /** The instance already held for a row just read, or that row, now held as stored. */
  EntityImpl register(EntityImpl row) {
    EntityImpl held = stored.putIfAbsent(Arrays.asList(row.definition, row.key()), row);
    if (held != null) {
      return held;
    }
    row.state = EntityImpl.STATUS_UNMODIFIED;
    return row;
  }

  void join(EntityImpl row) {
    if (!pending.contains(row)) {
      pending.add(row);
    }
  }

  /** Posts each pending row in the order it joined, then commits. */
  public void commit() {
    try {
      for (EntityImpl row : pending) {
        row.doDML(row.operation(), new TransactionEvent());
      }
      connection.commit();
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
    for (EntityImpl row : pending) {
      List<Object> key = Arrays.asList(row.definition, row.key());
      if (row.state == EntityImpl.STATUS_DELETED) {
        stored.remove(key);
        row.state = EntityImpl.STATUS_DEAD;
      } else {
        stored.put(key, row);
        row.state = EntityImpl.STATUS_UNMODIFIED;
      }
    }
    pending.clear();
  }

  void close() {
    try {
      connection.close();
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }
}
