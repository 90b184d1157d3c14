// Stand-in for ADF Business Components: attribute values by index, shared by entity and view rows.
package oracle.jbo.server;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.jbo.Row;

/**
 * Keeps attribute values in a map keyed by attribute index; getAttribute and setAttribute find the
 * definition by name and go through the accessor hooks, which in this stub only read or write that
 * map.
 */
public abstract class RowImpl implements Row {

  List<AttributeDefImpl> attributeDefs;
  private final Map<Integer, Object> values = new HashMap<>();

  protected Object getAttributeInternal(int index) {
    return values.get(index);
  }

  protected void setAttributeInternal(int index, Object value) {
    values.put(index, value);
  }

  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    return getAttributeInternal(index);
  }

  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    setAttributeInternal(index, value);
  }

  public Object getAttribute(String name) {
    AttributeDefImpl def = AttributeDefImpl.find(attributeDefs, name);
    try {
      return getAttrInvokeAccessor(def.index, def);
    } catch (Exception e) {
      throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    }
  }

  public void setAttribute(String name, Object value) {
    AttributeDefImpl def = AttributeDefImpl.find(attributeDefs, name);
    try {
      setAttrInvokeAccessor(def.index, value, def);
    } catch (Exception e) {
      throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    }
  }

  /** Takes the value of each attribute that has a column from the current row of rs. */
  void load(ResultSet rs) throws SQLException {
    for (AttributeDefImpl def : attributeDefs) {
      if (def.columnName != null) {
        setAttributeInternal(def.index, def.convert(rs.getObject(def.columnName)));
      }
    }
  }
}
