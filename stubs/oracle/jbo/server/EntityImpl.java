// Stand-in for ADF Business Components: an entity row, its state in the transaction and its DML.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import oracle.jbo.AttributeList;
import oracle.jbo.Key;

public class EntityImpl extends RowImpl {

  public static final int DML_INSERT = 1;
  public static final int DML_UPDATE = 2;
  public static final int DML_DELETE = 3;

  static final int STATUS_INITIALIZED = 0;
  static final int STATUS_NEW = 1;
  static final int STATUS_UNMODIFIED = 2;
  static final int STATUS_MODIFIED = 3;
  static final int STATUS_DELETED = 4;
  static final int STATUS_DEAD = 5;

  EntityDefImpl definition;
  DBTransaction transaction;
  int state = STATUS_INITIALIZED;

  /** Applies the values given and joins the transaction as a new row. */
  protected void create(AttributeList attributeList) {
    if (attributeList != null) {
      for (String name : attributeList.getAttributeNames()) {
        setAttribute(name, attributeList.getAttribute(name));
      }
    }
    state = STATUS_NEW;
    transaction.join(this);
  }

  public void remove() {
    state = STATUS_DELETED;
    transaction.join(this);
  }

  @Override
  protected Object getAttributeInternal(int index) {
    AttributeDefImpl def = attributeDefs.get(index);
    return def.accessorEntity != null ? accessor(def) : super.getAttributeInternal(index);
  }

  @Override
  protected void setAttributeInternal(int index, Object value) {
    super.setAttributeInternal(index, value);
    if (state == STATUS_UNMODIFIED) {
      state = STATUS_MODIFIED;
      transaction.join(this);
    }
  }

  /** The rows of the accessor's entity whose matched attributes hold this row's values. */
  private Object accessor(AttributeDefImpl def) {
    Map<String, Object> match = new LinkedHashMap<>();
    for (String name : def.accessorAttributes) {
      match.put(name, getAttribute(name));
    }
    ViewObjectImpl rows = new ViewObjectImpl(transaction, EntityDefImpl.findDefObject(def.accessorEntity), match);
    if (def.many) {
      return rows;
    }
    return rows.getRowCount() == 0 ? null : rows.getAllRowsInRange()[0];
  }

  /** Runs the INSERT, UPDATE or DELETE of this row over the definition's table and columns. */
  protected void doDML(int operation, TransactionEvent e) {
    String table = definition.tableName;
    String keys = definition.columns(true, "%s = ?", " AND ");
    List<Object> params = values(operation == DML_DELETE);
    String sql;
    if (operation == DML_INSERT) {
      sql = "INSERT INTO " + table + " (" + definition.columns(false, "%s", ", ") + ") VALUES ("
          + definition.columns(false, "?", ", ") + ")";
    } else if (operation == DML_UPDATE) {
      sql = "UPDATE " + table + " SET " + definition.columns(false, "%s = ?", ", ") + " WHERE " + keys;
      params.addAll(values(true));
    } else {
      sql = "DELETE FROM " + table + " WHERE " + keys;
    }
    try (PreparedStatement statement = transaction.prepare(sql, params.toArray())) {
      statement.executeUpdate();
    } catch (SQLException ex) {
      throw new IllegalStateException(ex);
    }
  }

  /** The values of the columns, or of the key columns only, in attribute order. */
  private List<Object> values(boolean keysOnly) {
    List<Object> values = new ArrayList<>();
    for (AttributeDefImpl def : definition.columnDefs(keysOnly)) {
      values.add(super.getAttributeInternal(def.index));
    }
    return values;
  }

  Key key() {
    return new Key(values(true).toArray());
  }

  int operation() {
    return state == STATUS_NEW ? DML_INSERT : state == STATUS_DELETED ? DML_DELETE : DML_UPDATE;
  }
}
