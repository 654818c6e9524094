/*
 * Handles an "import" element by parsing a second XML file as soon as the start tag is seen. The
 * file is found on the system class path at the "location" attribute. That nested parse uses its
 * own SAX parser, whose root accepts only a "templateset" element and passes it this import's
 * parent container. Failures to find, configure or read the resource are rethrown as SAXException.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ImportNode extends PropSubNode<ActionContainer>
{
  public ImportNode(ActionContainer parent, Attributes attrs)
  {
    super(parent, "import", attrs);
    m_location = attrs.getValue("location");
  }
  
  public String getLocation()
  {
    return m_location;
  }
  
  public void onStart() throws SAXException
  {
    // Actually load the XMLs
    // In a sense, we're recursively parsing here
    
    try
    {
      // The location is a class path resource name resolved by the system class loader, not a file
      // path or URL.
      InputStream istream = ClassLoader.getSystemClassLoader().getResourceAsStream(getLocation());
      if (istream == null)
      {
        DBMTLogger.error(Channel.DEV, "Unable to find the resource " + getLocation());
        // A missing resource is logged and then thrown, so it is not skipped silently.
        throw new SAXException("Unable to find resource " + getLocation());
      }

      SAXParserFactory factory = SAXParserFactory.newInstance();
      // Do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser parser = factory.newSAXParser();
      // SimpleHandler wraps TemplateHandlerRoot, and the import's container is passed down so the
      // template set node gets the container that references later look in.
      parser.parse(istream, new SimpleHandler(new TemplateHandlerRoot(getParent())));
      
    }
    catch (ParserConfigurationException pce)
    { 
      // Wrapped so callers deal only with SAXException.
      throw new SAXException(pce);
    }
    catch (IOException ioe)
    {
      throw new SAXException(ioe);
    }
  }

  /**
   * Root link for the imported document: a top-level "templateset" gets a handler, and any other
   * top-level element yields null.
   */
  public class TemplateHandlerRoot implements NodeLink
  {
    public TemplateHandlerRoot(ActionContainer parent)
    {
      m_actionContainer = parent;
    }

    public NodeHandler nextNode(String name, Attributes attrs)
    {
      if (name.equals("templateset"))
        return new TemplateSetNode(getActionContainer(), attrs);
      else 
        return null;      
    }

    public String path()
    {
      // Empty, since the imported document's root has no enclosing element.
      return "";
    }

    public final ActionContainer getActionContainer()
    {
      return m_actionContainer;
    }
    
    private final ActionContainer m_actionContainer;
    
  }
  
  private final String m_location;
}
