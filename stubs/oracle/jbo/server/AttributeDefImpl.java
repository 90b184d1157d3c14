// Stand-in for ADF Business Components: one attribute of an entity or view definition.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import oracle.jbo.domain.Timestamp;
import org.w3c.dom.Element;

public class AttributeDefImpl {

  final String name;
  final int index;
  /** The column, or null for a transient or accessor attribute. */
  final String columnName;
  final boolean primaryKey;
  /** For an accessor: the entity reached, the attributes matched on both sides, and whether it gives many rows. */
  final String accessorEntity;
  final String[] accessorAttributes;
  final boolean many;
  private final String type;

  private AttributeDefImpl(Element e, int index) {
    this.name = e.getAttribute("Name");
    this.index = index;
    this.columnName = e.hasAttribute("ColumnName") ? e.getAttribute("ColumnName") : null;
    this.primaryKey = "true".equals(e.getAttribute("PrimaryKey"));
    this.accessorEntity = e.hasAttribute("Entity") ? e.getAttribute("Entity") : null;
    this.accessorAttributes = e.getAttribute("Attributes").split(" ");
    this.type = e.getAttribute("Type");
    this.many = "oracle.jbo.RowIterator".equals(type);
  }

  /** The attributes of a definition, indexed in document order. */
  static List<AttributeDefImpl> read(Element definition) {
    List<AttributeDefImpl> attributes = new ArrayList<>();
    for (Element e : XmlDefinition.children(definition, "Attribute", "AccessorAttribute", "ViewAttribute")) {
      attributes.add(new AttributeDefImpl(e, attributes.size()));
    }
    return attributes;
  }

  static AttributeDefImpl find(List<AttributeDefImpl> attributes, String name) {
    for (AttributeDefImpl def : attributes) {
      if (def.name.equals(name)) {
        return def;
      }
    }
    throw new IllegalArgumentException("No attribute " + name);
  }

  /** A value read from JDBC, as the attribute's Java type. */
  Object convert(Object value) {
    if (value == null || value.getClass().getName().equals(type)) {
      return value;
    }
    if (Integer.class.getName().equals(type)) {
      return ((Number) value).intValue();
    }
    if (Timestamp.class.getName().equals(type)) {
      return new Timestamp(((Date) value).getTime());
    }
    return value.toString();
  }
}
