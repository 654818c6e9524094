/*
 * Builds a new action tree manager from an XML resource found through the system class loader. A
 * SAX handler rooted at an ActionHandlerRootNode fills the manager as elements are parsed.
 * Failures are logged rather than thrown, so callers always get a manager back, which may be empty
 * or only partly filled.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionHandlerRootNode;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Loads the action schema from an input resource.
 */
public class ActionLoader
{
  public static ActionLogicManager
    loadFromResource(
      String resource_name)
  {
    ActionLogicManagerImpl inst = new ActionLogicManagerImpl();
    
    try
    {
      InputStream reader;
      
      reader = ClassLoader.getSystemClassLoader().getResourceAsStream(resource_name);

      if (reader == null)
      {
        DBMTLogger.error(Channel.DEV, "Unable to find the resource (" + resource_name + ") from property " + resource_name);
        // A missing resource gives an empty manager, and merging an empty tree into another
        // manager adds nothing.
        return inst;
      }
      
      SimpleHandler 
        handler = new SimpleHandler(new ActionHandlerRootNode(inst));
      
      // Parsing fills inst through the handler.
      SAXParserFactory.newInstance().newSAXParser().parse(reader, handler);
    } catch (Throwable t)
    {
      DBMTLogger.error(Channel.USER, "Unable to load actions from " + resource_name + ": " + t);
      
      t.printStackTrace();
    }    
    
    return inst;
  }
}
