// Stand-in for ADF Business Components: the rows of a view object or of an entity accessor.
package oracle.jbo;

public interface RowIterator {

  Row createRow();

  void insertRow(Row row);

  Row getCurrentRow();

  boolean setCurrentRow(Row row);

  int getRowCount();

  Row[] getAllRowsInRange();
}
