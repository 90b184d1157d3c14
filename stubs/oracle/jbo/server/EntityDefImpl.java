// Stand-in for ADF Business Components: an entity definition, read once from its XML.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import org.w3c.dom.Element;

public class EntityDefImpl {

  private static final Map<String, EntityDefImpl> DEFINITIONS = new HashMap<>();

  final String tableName;
  final List<AttributeDefImpl> attributeDefs;
  private final String rowClass;

  private EntityDefImpl(String name) {
    Element definition = XmlDefinition.read(name, ".xml");
    tableName = definition.getAttribute("DBObjectName");
    rowClass = definition.getAttribute("RowClass");
    attributeDefs = AttributeDefImpl.read(definition);
  }

  public static synchronized EntityDefImpl findDefObject(String name) {
    return DEFINITIONS.computeIfAbsent(name, EntityDefImpl::new);
  }

  EntityImpl createInstance(DBTransaction transaction) {
    EntityImpl row = (EntityImpl) XmlDefinition.newInstance(rowClass);
    row.attributeDefs = attributeDefs;
    row.definition = this;
    row.transaction = transaction;
    return row;
  }

  /** The attributes stored in a column, or only the key attributes when keysOnly. */
  List<AttributeDefImpl> columnDefs(boolean keysOnly) {
    List<AttributeDefImpl> defs = new ArrayList<>();
    for (AttributeDefImpl def : attributeDefs) {
      if (def.columnName != null && (def.primaryKey || !keysOnly)) {
        defs.add(def);
      }
    }
    return defs;
  }

  /** Each column of columnDefs(keysOnly) written with format, joined with separator. */
  String columns(boolean keysOnly, String format, String separator) {
    StringJoiner joined = new StringJoiner(separator);
    for (AttributeDefImpl def : columnDefs(keysOnly)) {
      joined.add(String.format(format, def.columnName));
    }
    return joined.toString();
  }
}
