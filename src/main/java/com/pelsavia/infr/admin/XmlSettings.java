package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.RWSimpleHashMap;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class for managing Xml-based settings. The caches are keyed by element
 * name.
 */
public class XmlSettings
{
  
  /** Lock for synchronizing the Xml document access */
  private final Object lock = new Object();
  
  /** Xml document backing these settings */
  private Document document;
  
  /** Root element node of this document */
  private Element root;
  
  /**
   * Cache for holding non-duplicated settings.
   * <p>
   * <code>
   * [name : String] : [String of setting value]
   * </code>
   */
  private final Map<String, Object> valueCache = new RWSimpleHashMap<String, Object>();
  
  /**
   * Cache for holding tree settings.
   * <p>
   * <code>
   * [name : String] : [String of setting value]
   * <br>&nbsp;&nbsp;value : { Map<key : String, value : String> }
   * </code>
   */
  private final Map<String, Object> treeCache = new RWSimpleHashMap<String, Object>();
  
  /** Set of settings that have encrypted values */
  private final Set<String> encryptedKeys = new HashSet<String>();
  
  /**
   * Construct a new settings manager from an InputStream file.
   * @throws PhoenixException
   */
  public XmlSettings(InputStream stream) throws PhoenixException
  {
    try {
      // A parse failure leaves document null; the error is only logged here, so initialize() is
      // still reached and fails there.
      document = XmlUtil2.parseDocumentStream(stream);
    } catch(Exception e) {
      // initialize() then fails with a NullPointerException
      LogMgrRegistry.getLogger2(XmlSettings.class).error("can not parse xml", e);
    }
    initialize();
  }
  
  /**
   * Construct a new settings manager from an XML string.
   * @throws PhoenixException  if the configuration version is too low
   */
  public XmlSettings(String xml) throws PhoenixException
  {
    try {
      document = XmlUtil2.parseDocumentString(xml);
    } catch(Exception e) {
      // initialize() then fails with a NullPointerException
      LogMgrRegistry.getLogger2(XmlSettings.class).error("can not parse xml", e);
    }
    initialize();
  }
  
  /**
   * Gets the backing Xml Document for these settings.
   */
  Document getDocument()
  {
    return document;
  }
  
  /**
   * Initialize the settings object. Throws a PhoenixException if the
   * file version is lower than the minimum version.
   */
  private void initialize() throws PhoenixException
  {
    // Requires a parsed document whose root carries a numeric version attribute; a missing or
    // non-numeric attribute makes parseDouble throw NumberFormatException.
    root = document.getDocumentElement();
    // Versions below 6.2054 are rejected, so a root with version="6.2" fails while "6.21" passes.
    if (6.2054 > Double.parseDouble(root.getAttribute("version"))) 
      throw new PhoenixException(
          "Configuration does not meet the minimum version requirement, " +
          "please upgrade the configuration");
    
    try {
      XPathFactory xpf = XPathFactory.newInstance();
      XPath xp = xpf.newXPath();
      // Selects every element anywhere below the root whose encrypt attribute is exactly "true".
      NodeList nl = (NodeList) xp.evaluate("//*[@encrypt=\"true\"]", root, 
          XPathConstants.NODESET);
      for (int i = 0; i < nl.getLength(); i++) {
        StringBuilder key = new StringBuilder(50);
        Node n = nl.item(i);
        String dot = "";
        // Walks from the matched element up to, but not including, the root, so the root name
        // never appears in the key.
        while ((n != null) && !n.equals(root)) {
          // The separator is empty on the first pass, so the key never ends with a dot.
          key.insert(0, dot);
          Node node = n.getAttributes().getNamedItem("id");
          if (node != null) {
            String id = node.getNodeValue();
            // An element with a non-empty id is written as name.#id, as collectSettings names it:
            // a path through server id="a" down to password gives server.#a.password.
            if (id != null && id.length() > 0) {
              key.insert(0, id);
              key.insert(0, "#");
              // This dot sits between the name and the #id part; the one inserted above sits
              // between the id and the part already built.
              key.insert(0, dot);
            }
          }
          dot = ".";
          key.insert(0, n.getNodeName());
          n = n.getParentNode();
        }
        // Duplicates collapse in the set, so two matches with the same dotted path yield one key.
        encryptedKeys.add(key.toString());
      }
    } catch (Exception e) {
      // Errors here are ignored
    }
  }
  
  /**
   * Returns a Set of encrypted keys. These keys are the names of all settings
   * that have the "encrypt" attribute set as "true".
   */
  public Set<String> getEncryptedKeys()
  {
    // The live set is returned, so a caller's changes show up in later calls.
    return encryptedKeys;
  }
  
  /**
   * Gets the value of a particular setting.
   * @return  the value of the setting or an empty string on error
   */
  public String getSetting(String name)
  {
    try {
      // A null from the cache means not yet looked up; a looked-up null result is stored again and
      // looked up on every call.
      String s = (String) valueCache.get(name);
      if (s == null) {
        // The document is read only while holding lock, so lookups and saveSettings never touch
        // the DOM at the same time.
        synchronized (lock) {
          s = XmlUtil2.getTextByPath(root, name);
        }
        valueCache.put(name, s);
      }
      return s;
    } catch (Exception e) {
      LogMgrRegistry.getLogger2(XmlSettings.class).error("Error getting setting: " 
          + name + " " + e.getMessage());
    }
    // Any lookup failure is logged and turned into an empty string, which callers cannot tell
    // apart from an empty setting.
    return "";
  }
  
  /**
   * Gets the value of a particular setting or returns the default value
   * on error.
   * @return  the value of the setting or the default on error
   */
  public String getSettingOrDefault(String name, String strDefault)
  {
    try {
      String value = (String) valueCache.get(name);
      if (value == null) {
        synchronized (lock) {
          value = XmlUtil2.getTextByPath(root, name);
        }
        valueCache.put(name, value);
      }
      // A looked-up null is returned as null; the default is used only when the lookup throws.
      return value;
    } catch (Exception e) {
      // Safe to silently ignore. return the default
    }
    return strDefault;
  }

  
  /**
   * Gets an attribute of an element.
   * @return  the value of the attribute
   */
  public String getSettingByPath(String name, String attributeName) 
  {
    try {
      // Attribute lookups share valueCache with plain settings, and the @ keeps name@attr apart
      // from a setting called name.
      String cacheKey = name + "@" + attributeName;
      String s = (String) valueCache.get(cacheKey);
      if (s == null) {
        synchronized (lock) {
          s = XmlUtil2.getAttributeByPath(root, name, attributeName);
        }
        valueCache.put(cacheKey, s);
      }
      return s;
    } catch (Exception e) {
      LogMgrRegistry.getLogger2(XmlSettings.class).error("Invalid setting name: " + name, e);
      return null;
    }
  }
  
  /**
   * Gets a collection of elements.
   * @return  a Collection with Maps of each of the elements or 
   *  null if the path could not be resolved.
   */
  @SuppressWarnings("unchecked")
  public Collection<Map<String, String>> getElementList(String name)
  {
    try {
      Collection<Map<String, String>> col;
      // The # prefix keeps list entries from colliding with plain setting names in valueCache.
      String key = "#" + name;
      col = (Collection<Map<String, String>>)valueCache.get(key);
      if (col == null) {
        col = new ArrayList<Map<String, String>>();
        synchronized (lock) {  
          NodeList nl = XmlUtil2.getElementsByPath(root, name);
          for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);      
            Map<String, String> m = XmlUtil2.getChildTextMap(e);
            String id = e.getAttribute("id");
            // Every map gets an id entry, empty when the element has no id attribute, and it
            // replaces any child element named id.
            m.put("id", id);
            col.add(m);
          }
        }
        // The cached collection is the one returned to every caller, so changes made by a caller
        // are seen by later calls.
        valueCache.put(key, col);
      }
      return col;
    } catch(NoSuchFieldException nse) {
      // Safe to silently ignore. return Null
    }
    return null;
  }
 
  /**
   * Finds a particular element with an element whose value matches a parameter.
   * @return  a Map of all of the child elements's name:value pairs. 
   *  Returns Null if no matches are found.
   */
  public Map<String, String> findSubSettings(String name, String key, String value, String subname)
  {
    try {
      Map<String, String> settings;
      // All four parts are joined with #, so values containing # can give the same key for
      // different queries.
      String cacheKey = new StringBuilder(35).append(name).append('#').
          append(key).append('#').append(value).append('#').append(subname).
          toString(); 
      settings = (Map<String, String>)valueCache.get(cacheKey);
      if (settings == null) {
        synchronized (lock) {
          NodeList nl = XmlUtil2.getElementsByPath(root, name);
          for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);      
            Map<String, String> m = XmlUtil2.getChildTextMap(e);
            String regValue = m.get(key);
            // Matching ignores case, and only the first matching element is used even when later
            // ones also match.
            if ((regValue != null) && regValue.equalsIgnoreCase(value)) {
              Element subnameElement = XmlUtil2.findElementByPath(e, subname);
              settings = XmlUtil2.getChildTextMap(subnameElement);
              valueCache.put(cacheKey, settings);
              return settings;       // found it, more won't be found
            }
          }
        }
        // Misses are not cached, so a failed search walks the document again on every call.
        return null;    // no match found
      } else {
        return settings;
      }
    } catch(NoSuchFieldException nse) {
      // Safe to silently ignore. return Null
    }
    return null;
  }
  
  /**
   * Finds a particular element with an attribute whose value matches a parameter.
   * @return  a Map of all of the child elements's name:value pairs. 
   *  Returns Null if no matches are found.
   */
  public Map<String, String> findSubSettingsByAttribute(String name, String key, 
      String value, String subname)
  {
    try {
      Map<String, String> settings;
      String cacheKey = new StringBuilder(35).append(name).append('#').
          append(key).append('#').append(value).append('#').append(subname).
          toString(); 
      // Unlike findSubSettings, this one caches in treeCache.
      settings = (Map<String, String>)treeCache.get(cacheKey);
      if (settings == null) {
        synchronized (lock) {
          NodeList nl = XmlUtil2.getElementsByPath(root, name);
          for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);      
            String regValue = e.getAttribute(key);
            // getAttribute returns an empty string, not null, for a missing attribute, so an empty
            // value matches elements that lack the key.
            if ((regValue != null) && regValue.equalsIgnoreCase(value)) {
              Element subnameElement = XmlUtil2.findElementByPath(e, subname);
              settings = XmlUtil2.getChildTextMap(subnameElement);
              treeCache.put(cacheKey, settings);
              return settings;       // found it, more won't be found
            }
          }
        }
        return null;    // no match found
      } else {
        return settings;
      }
    } catch(NoSuchFieldException nse) {
      // Safe to silently ignore. return Null
    }
    return null;
  }
  
  /**
   * Searches the settings file for a particular setting that is nested inside
   * two levels of element nesting.
   * @param name  name of the setting as a path to the parent value
   * @param baseKey  name of first level attribute in outer element
   * @param baseValue  value of first level attribute in outer element
   * @param nestedName  name of nested setting as a path from outer element
   * @param nestedKey  attribute name of nested setting
   * @param nestedValue  value of nested attribute to match
   * @return  A Map of the name/value pairs for the first matching nested
   *  setting with matching outer and inner attributes or null if no match
   *  was found.
   */
  public Map<String, String> findNestedSettings(String name, String baseKey, 
      String baseValue, String nestedName, String nestedKey, String nestedValue)
  {
    try {
      String cacheKey = new StringBuilder(35).append(name).append('#').
          append(baseKey).append('#').append(baseValue).append('#').
          append(nestedName).append('#').append(nestedKey).append('#').
          append(nestedValue).toString(); 
      Map<String, String> subTreeMap = (Map<String, String>)treeCache.get(cacheKey);
      if (subTreeMap != null) {
        return subTreeMap;
      }
      synchronized (lock) {
        NodeList nl = XmlUtil2.getElementsByPath(root, name);   // get elements at 1st level
        for (int i = 0; i < nl.getLength(); i++) {
          Element e = (Element) nl.item(i);   // element that matches the path 
          String regValue = e.getAttribute(baseKey);  // check its 1st level attribute
          if ((regValue != null) && regValue.equalsIgnoreCase(baseValue)) {  // match?
            NodeList nestednl = XmlUtil2.getElementsByPath(e, nestedName);
            // Outer elements are tried in document order, and inside each the first nested match
            // wins.
            for (int j = 0; j < nestednl.getLength(); j++) {
              Element nestedEl = (Element) nestednl.item(j); 
              String regNestedValue = nestedEl.getAttribute(nestedKey);  
              if ((regNestedValue != null) && regNestedValue.equalsIgnoreCase(nestedValue)) {  // match?
                subTreeMap = XmlUtil2.getChildTextMap(nestedEl);
                treeCache.put(cacheKey, subTreeMap);
                return subTreeMap;  // found it 
              } 
            }
          }
        }
      }
      // Reached when no outer and inner pair matched; misses are not cached.
      return null;    // nothing found at parent level
    } catch (NoSuchFieldException e) {
     // Safe to silently ignore. return Null
    }
    return null;
  }
  
  /**
   * Saves a collection of settings back into the settings. 
   * @param singleMap  Map of setting names and their values that are
   *  to be stored back
   * @param duplicatedMap  Map of setting names and their values that are
   *  to be stored back to every matching occurrence
   */
  public void saveSettings(Map<String, String> singleMap, 
      Map<String, String> duplicatedMap)
  {
    // Writes go to the DOM under the same lock as reads, but no cache is cleared, so cached values
    // stay stale until removeCached is called.
    synchronized (lock) {
      XmlUtil2.collectSettings(root, singleMap, duplicatedMap);
    }
  }

  /**
   * Removes a cached value.
   * @param name The cache key to be removed
   */
  protected void removeCached(String name)
  {
    // Takes the exact cache key, so an attribute entry needs name@attr and a list entry needs
    // #name.
    valueCache.remove(name);
  }
}
