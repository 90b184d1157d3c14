// Stand-in for ADF Business Components: reads a component definition (XML) from the class path.
package oracle.jbo.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XmlDefinition {

  private XmlDefinition() {
  }

  /** The root element of the resource that the dotted name and the extension give. */
  public static Element read(String name, String extension) {
    String path = name.replace('.', '/') + extension;
    try (InputStream in = XmlDefinition.class.getClassLoader().getResourceAsStream(path)) {
      if (in == null) {
        throw new IllegalArgumentException("No definition " + path);
      }
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    } catch (Exception e) {
      throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    }
  }

  /** A new instance of the class that a definition names. */
  public static Object newInstance(String className) {
    try {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The child elements of parent, in document order, whose tag is one of tags. */
  public static List<Element> children(Element parent, String... tags) {
    List<Element> found = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      for (String tag : tags) {
        if (n instanceof Element && tag.equals(n.getNodeName())) {
          found.add((Element) n);
        }
      }
    }
    return found;
  }
}
