// Stand-in for ADF Business Components: creates a root application module from its configuration.
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.XmlDefinition;
import org.w3c.dom.Element;

public class Configuration {

  /**
   * Reads configName from bc4j.xcfg in the module's common package, creates the server module with
   * its view object instances, and returns its client proxy attached to it.
   */
  public static ApplicationModule createRootApplicationModule(String amDefName, String configName) {
    String commonPackage = amDefName.substring(0, amDefName.lastIndexOf('.')) + ".common";
    for (Element config : XmlDefinition.children(XmlDefinition.read(commonPackage + ".bc4j", ".xcfg"), "AppModuleConfig")) {
      if (config.getAttribute("Name").equals(configName)) {
        Element definition = XmlDefinition.read(amDefName, ".xml");
        oracle.jbo.server.ApplicationModuleImpl server =
            (oracle.jbo.server.ApplicationModuleImpl) XmlDefinition.newInstance(definition.getAttribute("ComponentClass"));
        server.initialize(definition, config.getAttribute("JDBCURL"));
        oracle.jbo.client.remote.ApplicationModuleImpl proxy =
            (oracle.jbo.client.remote.ApplicationModuleImpl) XmlDefinition.newInstance(definition.getAttribute("ClientProxyName"));
        proxy.attach(server);
        return proxy;
      }
    }
    throw new IllegalArgumentException("No configuration " + configName);
  }

  public static void releaseRootApplicationModule(ApplicationModule am, boolean remove) {
    if (remove) {
      am.remove();
    }
  }
}
