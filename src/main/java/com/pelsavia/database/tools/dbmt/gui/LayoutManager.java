/*
 * Keeps one shared registry of dialog and wizard-page layout specs, filled by SAX-parsing XML
 * class-path resources whose handler writes straight into the two maps. Callers first load
 * resources through addFromProperty or addFromResource, then look layouts up by name. Lookups
 * never return null at the wizard or dialog level: an unknown wizard yields an empty page map and
 * an unknown dialog a default spec. Load failures are logged and swallowed, so loading carries on
 * without those layouts.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.ApplicationProperties;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.gui.dialogs.GUIInteractorXMLParserHandler;
import com.pelsavia.database.tools.dbmt.gui.dialogs.GUILayoutSpec;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * The manager of all of the dialog layouts
 */
public class LayoutManager 
{
  private final static LayoutManager s_instance = new LayoutManager();
  /**
   * Shared fallback for unknown wizards; WizardLayoutMap copies its entries with putAll rather
   * than keeping this map.
   */
  private final static Map<String, GUILayoutSpec> s_emptyMap = new HashMap<String, GUILayoutSpec>();

  /**
   * The outer key is the wizard name and the inner key is the page id, as read by getWizardLayouts
   * and WizardLayoutMap.get.
   */
  private final Map<String, Map<String, GUILayoutSpec>> m_wizMap = new HashMap<String, Map<String, GUILayoutSpec>>();
  private final Map<String, GUILayoutSpec> m_dlgMap = new HashMap<String, GUILayoutSpec>();

  /**
   * Get the single instance of this manager 
   */
  public static LayoutManager inst()
  {
    return s_instance;
  }

  /**
   * Add interactor layout specs from the resource named by the passed property
   */
  private void addInteractorLayoutsFromProperty(String p)
  {
    String val = ApplicationProperties.getProps().getProperty(p);
    // A missing property is logged on the DEV channel and no resource is loaded.
    if (val == null)
      DBMTLogger.error(Channel.DEV, "Unabel to find value for property " + p);
    else
      addInteractorLayoutsFromResource(val);
  }

  /**
   * Add interactor layout specs from a resource on the class path
   */
  private void addInteractorLayoutsFromResource(String resPath)
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      SAXParser saxParser = factory.newSAXParser();

      // The system class loader resolves the path from the class-path root, so a leading slash
      // would not match.
      ClassLoader loader = ClassLoader.getSystemClassLoader();
      
      InputStream is = loader.getResourceAsStream(resPath);

      // If the resource could not be loaded, we're done
      if (is == null) {
        DBMTLogger.error(Channel.DEV, "Unable to find the resource ("+resPath+")");
        return;
      }

      GUIInteractorXMLParserHandler handler = new GUIInteractorXMLParserHandler(
          m_wizMap, m_dlgMap);
      saxParser.parse(is, handler);
    }
    catch (Throwable t)
    {
      DBMTLogger.error(Channel.USER, "Unable to load interactor layouts from "
          + resPath + ": " + t);
      t.printStackTrace();
    }
  }

  /**
   * The argument is a property name whose value is the resource path, not a file name.
   */
  public static final void addFromProperty(String fileName)
  {
    inst().addInteractorLayoutsFromProperty(fileName);
  }

  public static final void addFromResource(String fileName)
  {
    inst().addInteractorLayoutsFromResource(fileName);
  }


  /**
   * For an unknown wizard every page lookup returns null, except commit pages.
   */
  public static WizardLayoutMap getWizardLayouts(String name, WizardInteractorData data)
  {
    Map<String, GUILayoutSpec> map = inst().m_wizMap.get(name);
    if (map == null)
      map = s_emptyMap;

    return new WizardLayoutMap(map, data);
  }

  public static GUILayoutSpec getDialogLayout(String name)
  {
    GUILayoutSpec spec = inst().m_dlgMap.get(name);
    // A new default spec is built on each miss and is not stored in m_dlgMap.
    if (spec == null)
      spec =  new GUILayoutSpec(new StandardWizardLayoutLogic(),
        new HashMap<>());
    return spec;
  }

  public static class WizardLayoutMap 
  {
    private final Map<String, GUILayoutSpec> m_map = new HashMap<String, GUILayoutSpec>();
    private final WizardInteractorData m_data;

    public WizardLayoutMap(Map<String, GUILayoutSpec> map, WizardInteractorData data)
    {
      m_map.putAll(map);
      m_data = data;
    }

    public final GUILayoutSpec get(String pageId, GuiWizardRunner runner) 
    {
      // A commit page always gets a new CommitPageLayoutLogic spec, even if the map has an entry
      // for that page id.
      if (m_data.isCommit(pageId))
        return new GUILayoutSpec(new CommitPageLayoutLogic(), 
          new HashMap<>());
      else
        return m_map.get(pageId);
    }
  }
}
