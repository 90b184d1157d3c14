// Stand-in for ADF Business Components: named attribute values, as handed to a new row.
package oracle.jbo;

public interface AttributeList {

  Object getAttribute(String name);

  String[] getAttributeNames();
}
