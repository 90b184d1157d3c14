// Stand-in for ADF Business Components: one row of a view object or accessor.
package oracle.jbo;

public interface Row {

  Object getAttribute(String name);

  void setAttribute(String name, Object value);

  void remove();
}
