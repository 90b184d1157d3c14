// Stand-in for ADF Business Components: the event handed to doDML while a transaction posts.
package oracle.jbo.server;

public class TransactionEvent {
}
