// Stand-in for ADF Business Components: a view object instance, or the rows of an entity accessor.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import oracle.jbo.AttributeList;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import org.w3c.dom.Element;

/**
 * Builds a SELECT from an XML definition or from an accessor's matched values, turns each :Name
 * into a JDBC parameter and fetches the rows on first access; entity rows go through the
 * transaction so that one instance stands for each stored row.
 */
public class ViewObjectImpl implements ViewObject {

  private static final Pattern BIND_VARIABLE = Pattern.compile(":(\\w+)");

  private final DBTransaction transaction;
  /** The entity whose instances are the rows, or null: rows of rowClass from sqlQuery. */
  private final EntityDefImpl entityDef;
  private final String rowClass;
  private final String sqlQuery;
  private final List<AttributeDefImpl> attributeDefs;
  private final String orderBy;
  private final Map<String, Object> params = new HashMap<>();
  private final List<String> bindNames = new ArrayList<>();
  private String where;
  /** An accessor's matched values: new rows get them, and unsaved rows holding them belong here. */
  private final Map<String, Object> accessorValues;
  private List<Row> rows;
  private Row currentRow;

  ViewObjectImpl(DBTransaction transaction, String definitionName) {
    Element definition = XmlDefinition.read(definitionName, ".xml");
    this.transaction = transaction;
    this.entityDef = definition.hasAttribute("Entity")
        ? EntityDefImpl.findDefObject(definition.getAttribute("Entity")) : null;
    this.rowClass = definition.getAttribute("RowClass");
    this.sqlQuery = definition.getAttribute("SQLQuery");
    this.attributeDefs = entityDef != null ? entityDef.attributeDefs : AttributeDefImpl.read(definition);
    this.orderBy = definition.getAttribute("OrderBy");
    this.accessorValues = null;
    for (Element variable : XmlDefinition.children(definition, "Variable")) {
      params.put(variable.getAttribute("Name"), null);
    }
    setWhere(definition.getAttribute("Where"));
  }

  ViewObjectImpl(DBTransaction transaction, EntityDefImpl entityDef, Map<String, Object> accessorValues) {
    this.transaction = transaction;
    this.entityDef = entityDef;
    this.rowClass = this.sqlQuery = this.orderBy = "";
    this.attributeDefs = entityDef.attributeDefs;
    this.accessorValues = accessorValues;
    StringJoiner where = new StringJoiner(" AND ");
    for (String name : accessorValues.keySet()) {
      where.add(AttributeDefImpl.find(attributeDefs, name).columnName + " = :" + name);
    }
    params.putAll(accessorValues);
    setWhere(where.toString());
  }

  /** Each :Name of the where clause becomes a JDBC parameter. */
  private void setWhere(String whereClause) {
    Matcher matcher = BIND_VARIABLE.matcher(whereClause);
    StringBuffer sql = new StringBuffer();
    while (matcher.find()) {
      bindNames.add(matcher.group(1));
      matcher.appendReplacement(sql, "?");
    }
    where = matcher.appendTail(sql).toString();
  }

  public void setNamedWhereClauseParam(String name, Object value) {
    if (!params.containsKey(name)) {
      throw new IllegalArgumentException("No bind variable " + name);
    }
    params.put(name, value);
  }

  public void executeQuery() {
    String sql = (entityDef != null ? "SELECT " + entityDef.columns(false, "%s", ", ") + " FROM " + entityDef.tableName
        : sqlQuery) + (where.isEmpty() ? "" : " WHERE " + where) + (orderBy.isEmpty() ? "" : " ORDER BY " + orderBy);
    Object[] values = new Object[bindNames.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = params.get(bindNames.get(i));
    }
    rows = new ArrayList<>();
    try (PreparedStatement statement = transaction.prepare(sql, values); ResultSet rs = statement.executeQuery()) {
      while (rs.next()) {
        RowImpl row = entityDef != null ? entityDef.createInstance(transaction) : (RowImpl) XmlDefinition.newInstance(rowClass);
        row.attributeDefs = attributeDefs;
        row.load(rs);
        rows.add(entityDef != null ? transaction.register((EntityImpl) row) : row);
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
    if (accessorValues != null) {
      for (EntityImpl row : transaction.pending) {
        if (row.definition == entityDef && row.state == EntityImpl.STATUS_NEW && holdsAccessorValues(row)) {
          rows.add(row);
        }
      }
    }
    currentRow = rows.isEmpty() ? null : rows.get(0);
  }

  private boolean holdsAccessorValues(Row row) {
    for (Map.Entry<String, Object> value : accessorValues.entrySet()) {
      if (!Objects.equals(value.getValue(), row.getAttribute(value.getKey()))) {
        return false;
      }
    }
    return true;
  }

  /** The rows, queried on first access; removed rows are left out. */
  private List<Row> rows() {
    if (rows == null) {
      executeQuery();
    }
    rows.removeIf(row -> row instanceof EntityImpl && ((EntityImpl) row).state >= EntityImpl.STATUS_DELETED);
    return rows;
  }

  /**
   * For a view object without an entity, entityDef is null and this throws NullPointerException,
   * whereas ADF's createRow makes a view row.
   */
  public Row createRow() {
    EntityImpl row = entityDef.createInstance(transaction);
    row.create(accessorValues == null ? null : new AttributeList() {
      public Object getAttribute(String name) {
        return accessorValues.get(name);
      }

      public String[] getAttributeNames() {
        return accessorValues.keySet().toArray(new String[0]);
      }
    });
    return row;
  }

  public void insertRow(Row row) {
    if (!rows().contains(row)) {
      rows.add(row);
    }
    currentRow = row;
  }

  public Row getCurrentRow() {
    rows();
    return currentRow;
  }

  public boolean setCurrentRow(Row row) {
    if (!rows().contains(row)) {
      return false;
    }
    currentRow = row;
    return true;
  }

  public int getRowCount() {
    return rows().size();
  }

  public Row[] getAllRowsInRange() {
    return rows().toArray(new Row[0]);
  }
}
