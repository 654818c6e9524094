/*
 * Acts as the top action container: the simple name of the class given by "type" becomes the
 * second segment of every action key. The template map filled by imports is shared with all nested
 * sets, actions, dialogs and pages through delegation. Properties reaching it are held in a map,
 * so a later put with the same key replaces the earlier value, and output order follows the map,
 * not the document.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.SubNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Responsible for printing out all the properties gathered by the other
 * nodes in the context; action sets, actions and imported templates
 * are declared in this node.
 */
public class ContextNode extends SubNodeAdapter implements ActionContainer
{
  public ContextNode(Attributes attrs, PrintStream out)
  {
    super("context", attrs);
    String name = null;
    try
    {
      // Loads the class named in "type". If it cannot be found, the trace is printed and the name
      // stays null, which then shows as "null" in every key.
      name = Class.forName(attrs.getValue("type")).getSimpleName();
    }
    catch (ClassNotFoundException cnfe)
    {
      cnfe.printStackTrace();
    }
    m_contextClass = name;
    m_out = out;    
  }
  
  public NodeHandler nextNode(String name, Attributes attrs)
  {
    if (name.equals("actionset"))
    {
      return new ActionSetNode(this, attrs);
    }
    else if (name.equals("action"))
    {
      return new ActionNode(this, attrs);
    }
    else if (name.equals("import"))
    {
      return new ImportNode(this,attrs);
    }
    
    return super.nextNode(name, attrs);
  }
  
  public String path()
  {
    return "/" + getElemName();
  }

  //=== ActionContainer ===
  public String containerPath()
  {
    // Example: type "com.x.Foo" gives the prefix action.Foo.
    return "action." + m_contextClass;
  }
  
  public void addProperty(String key, String property)
  {
    // Collected here and printed out when the context ends
    m_propertyMap.put(key,property);
  }
  
  @Override
  public void onEnd() throws SAXException
  {
    for (Map.Entry<String,String> entry : m_propertyMap.entrySet())
    {
     // One key=value line per property, in the HashMap's unspecified order.
     m_out.println(entry.getKey() + "=" + entry.getValue());
    }
  }
  
  public void addTemplateIds(Map<String, Map<String, Identification>>ids)
  {
    // putAll replaces any template already registered under the same name.
    m_templateIds.putAll(ids);
  }

  public Map<String, Identification> getTemplate(String templateName)
  {
    // Null for a name never registered; ReferenceNode logs a warning in that case.
    return m_templateIds.get(templateName);
  }
  
  
  private final PrintStream m_out;
  private final String m_contextClass;  
  private final Map<String,String> m_propertyMap = new HashMap<String,String>();
  private final Map<String, Map<String, Identification>> m_templateIds = new HashMap<String,Map<String,Identification>>();
}
