// Stand-in for ADF Business Components: the client view of an application module.
package oracle.jbo;

public interface ApplicationModule {

  ViewObject findViewObject(String name);

  void remove();
}
