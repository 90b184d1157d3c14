// Stand-in for ADF Business Components: a server application module with its view object instances.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import org.w3c.dom.Element;

public class ApplicationModuleImpl implements ApplicationModule {

  private DBTransaction transaction;
  private final Map<String, ViewObjectImpl> viewObjects = new HashMap<>();

  /** Connects to jdbcUrl and creates the view object instances that the definition's ViewUsages name. */
  public void initialize(Element definition, String jdbcUrl) {
    transaction = new DBTransaction(jdbcUrl);
    for (Element usage : XmlDefinition.children(definition, "ViewUsage")) {
      viewObjects.put(usage.getAttribute("Name"), new ViewObjectImpl(transaction, usage.getAttribute("ViewObjectName")));
    }
  }

  public ViewObject findViewObject(String name) {
    return viewObjects.get(name);
  }

  public DBTransaction getDBTransaction() {
    return transaction;
  }

  public void remove() {
    transaction.close();
  }
}
