// Stand-in for ADF Business Components: the client proxy of an application module, forwarding each
// call to the server module that it is attached to.
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;

public class ApplicationModuleImpl implements ApplicationModule {

  private ApplicationModule serverModule;

  public void attach(ApplicationModule serverModule) {
    this.serverModule = serverModule;
  }

  public ViewObject findViewObject(String name) {
    return serverModule.findViewObject(name);
  }

  public void remove() {
    serverModule.remove();
  }

  /** Invokes the server module's method of that name and parameter type names (null: none). */
  public Object riInvokeExportedMethod(Object proxy, String methodName, String[] paramTypeNames, Object[] args) {
    try {
      Class<?>[] paramTypes = new Class<?>[paramTypeNames == null ? 0 : paramTypeNames.length];
      for (int i = 0; i < paramTypes.length; i++) {
        paramTypes[i] = Class.forName(paramTypeNames[i]);
      }
      return serverModule.getClass().getMethod(methodName, paramTypes).invoke(serverModule, args);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
