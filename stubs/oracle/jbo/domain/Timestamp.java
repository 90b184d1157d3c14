// Stand-in for ADF Business Components: the date-time domain type, bound to JDBC as it is.
package oracle.jbo.domain;

public class Timestamp extends java.sql.Timestamp {

  public Timestamp(long time) {
    super(time);
  }
}
