package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.gui.util.FileDialogUtil;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.application.nodes.ApplicationNode;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;

/**
 * Utilities for the application/global state of DBMT, including serializing 
 * and deserializing the application state from persistence.
 */
@SuppressWarnings("nls")
public class ApplicationHelper
{
  /** Instance of the application object 'application/global' state. */
  private static final Application s_app;
  
  static
  {
    // Built eagerly when the class loads; the constructor also registers with ExtentionManager at
    // that point.
    s_app = ApplicationImpl.createApplication();
  }
  
  /** Returns the application instance. */
  public static Application 
    app()
  {
    return s_app;
  } 

  private static final String APPLICATION_STATE_FILE_NAME = "DBMTApplicationState.xml";
  
  private static PrintStream
    getApplicationStateOutputStream()
  {
    File
      file;
    
    file = new File(System.getProperty("user.home"));
    
    file = new File(file.getAbsolutePath() + File.separatorChar + 
        APPLICATION_STATE_FILE_NAME);
        
    try
    {
     // Creating the stream truncates any existing state file; the stream is not closed here, so
     // writeApplicationState leaves it open.
     return new PrintStream(file); 
    } catch (IOException e)
    {
      // Failure to open is reported only as null, and the caller then skips writing.
      return null;
    }
  }
  
  /**
   * Returns an input stream from users home if the file on disk exists
   * else returns null.
   * 
   * @return stream of the application state file, or null.
   */
  private static InputStream
    getApplicationStateInputStream()
  {
    File
      file;
    
    file = new File(System.getProperty("user.home"));
    
    file = new File(file.getAbsolutePath() + File.separatorChar + APPLICATION_STATE_FILE_NAME);
    
    // A missing file means no saved state, and the read is skipped quietly.
    if (! file.exists()) return null;
    
    try
    {
      return new FileInputStream(file);
    } catch (IOException e)
    {
      return null;
    }
  }
  
  /**
   * Writes the state of a dbmt instance to the application state on disk.
   */
  public static void
    writeApplicationState()
  {
    PrintStream out;
    
    out = getApplicationStateOutputStream();
    
    if (out == null) return;
    
    writeApplicationToStream(app(), out);
  }
  
  /**
   * Read the state of a prior DBMT invocation back into the application state.
   */
  public static void
    readApplicationState() 
  {
    InputStream in;
    
    in = getApplicationStateInputStream();
    
    if (in == null) return;
    
    readApplicationFromStream(app(), in);
  }
  
  public static void
    writeApplicationToStream(
      Application app,
      PrintStream out)
  {
    // Values are written without XML escaping, so a quote, '<' or '&' in a property or directory
    // value makes the file fail to parse on the next read.
    out.println("<?xml version=\"1.0\"?>");
    out.println();
    
    out.print("<application>");
    
    Iterable<ServerInfo>
      servers;
    
    servers = app.getConnections();
    
    for (ServerInfo server : servers)
    {
      out.print(getServerElement(server));
    }
    
    // write out the user directory info
    
    out.println("<user-directories>");
    
    writeUserDirectories(out);
    
    out.println("</user-directories>");
    
    out.println("</application>");
  }
  
  private static void
    writeUserDirectories(
      PrintStream out)
  {
    Set<Map.Entry<String, String>> 
      dirs;
    
    dirs = FileDialogUtil.getEntrySet();
    
    for (Map.Entry<String, String> dir : dirs)
    {
      out.println("<userdir key=\"" + dir.getKey() + "\" location=\"" + dir.getValue() + "\"/>"); 
    }
  }
  
  private static String
    getServerElement(
      ServerInfo server)
  {
    StringBuffer str;
    
    str = new StringBuffer();
    
    // A server type other than the three listed leaves type null and writes an element named
    // "null".
    String type = null;
    
    if (server.getType() == ServerType.ORACLE)
    {
      type = "oracle";
    } else if (server.getType() == ServerType.SQLSERVER)
    {
      type = "mssql";
    } else if (server.getType() == ServerType.SYBASE)
    {
      type = "sybase";
    }
    
    str.append("<" + type);
    
    for (Map.Entry<Object, Object> property : server.serverProperties().entrySet())
    {
      str.append(" " + property.getKey() + "=" + quote((String)property.getValue()));
    }
    
    str.append("/>");
    
    return str.toString();
  }
  
  private static String
    quote(
      Object object)
  {
    // Null values are written as an empty attribute, so they read back as "" and not as null.
    if (object == null) return "\"\"";
    
    return "\"" + object.toString() + "\"";
  }
  
  /**
   * Reads the persisted state information for the DBMT application instance
   * from the stream. If the stream is correctly formated the data is read
   * from the stream into the application instance.
   * 
   * @param app application to read in configuration data from the stream.
   * @param in stream holding the persisted state, ignored when null.
   */
  public static void 
    readApplicationFromStream(
      final Application app,
      InputStream in)
  {
    try
    {
      if (in == null) return;
      
      SAXParserFactory factory = SAXParserFactory.newInstance();
      
      // the state file needs no external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      
      SAXParser parser;
      
      parser = factory.newSAXParser();
      
      parser.parse(in, new SimpleHandler(getRootNode(app)));
    } catch (Throwable t)
    {
      DBMTLogger.error(Channel.USER, "Problem reading application state: " + t);
    }    
  }
  
  private static NodeLink
    getRootNode(
      final Application app)
  {
    return new NodeLink()
    {
      public NodeHandler 
        nextNode(
          String tag, 
          Attributes attrs)
      {
        // Only a root element named "application" is handled; any other root yields null and is
        // not read.
        if (tag.equals("application"))
        {
          return new ApplicationNode(app, attrs);
        }
        
        return null;
      }
      public String path() { return ""; }
    }; 
  }
}
