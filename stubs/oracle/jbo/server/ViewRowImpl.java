// Stand-in for ADF Business Components: a row of a view object that is not based on an entity.
package oracle.jbo.server;

public class ViewRowImpl extends RowImpl {

  /** Only entity rows are removed here. */
  public void remove() {
    throw new UnsupportedOperationException("remove() of a view row");
  }
}
