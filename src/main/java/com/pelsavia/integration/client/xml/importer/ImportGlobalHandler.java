/*
 * Builds a BONode tree from a hierarchical XML stream whose root element is BusinessObjects,
 * acting as the SAX handler that parse() gives the parser. Each element is sorted into a class
 * node or an attribute node. A class node becomes a child BONode and switches parentBOHelper to
 * that class's helper. An attribute node's text is gathered into buf by characters and stored as a
 * name/value pair on currentNode. Project elements near the top are skipped whole through an
 * ignore mode, and all parse state lives in fields shared by the callbacks.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ImportGlobalHandler extends DefaultHandler
{
  /**
   * Class name mapped to the fields saved even when skipReadonlyField is on and the helper says
   * they are not writable; for example ThresholdParameter keeps ObjectId, Type and Name.
   */
  private static final Map<String, List<String>> s_fieldsToKeep = new HashMap<String, List<String>>();
  
  
  static 
  {
    s_fieldsToKeep.put("ThresholdParameter", 
                       Arrays.asList(new String[]{"ObjectId", "Type", "Name"} ));    
  }
  
  
  // xmlRootNode is the root of the node tree as we read the xml.
  BONode xmlRootNode;
  /**
   * Node that new class nodes are appended under and field values stored on; it moves down in
   * enterClassNode and back up in exitClassNode.
   */
  BONode currentNode;
  
  /** 
   * The level of current node, base 0. 
   */
  int currentLevel = 0;
  
  InternalBOHelper parentBOHelper;
  
  /**
   * While inIgnoreMode is set, elements are neither classified nor stored, until the element named
   * ignoreNodeName closes at ignoreLevel.
   */
  boolean inIgnoreMode = false;
  int ignoreLevel = 0;
  String ignoreNodeName;
  
  /**
   * Text of the field being saved; characters may arrive in several chunks, so they are appended
   * and read only at the end tag.
   */
  StringBuffer buf = new StringBuffer();
  
  boolean saveValue = false;
  
  /**
   * When set to true, fields that are not writable are skipped unless
   * they are listed as fields to keep.
   */
  boolean skipReadonlyField = true;
  
  public boolean getSkipReadonlyField() {
    return skipReadonlyField;
  }

  public void setSkipReadonlyField(boolean skipReadonlyField) {
    this.skipReadonlyField = skipReadonlyField;
  }

  /**
   * Also called at the end tag, when currentNode is the element itself rather than its parent, so
   * checks on the parent name can fail there; the same-name check below is what keeps those
   * closing tags classified as class nodes.
   */
  private boolean isClassNode(String nodeName)
  {
    if(nodeName.equals("Codes"))
    {
      return true;
    }
    
    if(nodeName.equals("Code") &&
       parentBOHelper.getClassName().equals("Resource")
      )
    {
      return true;
    }
    
    if( (nodeName.equals("StandardWorkWeek") ||
         nodeName.equals("HolidayOrExceptions")) &&
        currentNode.getName().equals("Calendar"))
    {
      return true;
    }
    
    if(nodeName.equals("StandardWorkHours") &&
       currentNode.getName().equals("StandardWorkWeek"))
    {
      return true;
    }
    
    if(nodeName.equals("HolidayOrException") &&
       currentNode.getName().equals("HolidayOrExceptions"))
    {
      return true;
    }
    
    if(nodeName.equals("WorkTime") &&
       (currentNode.getName().equals("StandardWorkHours") ||
        currentNode.getName().equals("HolidayOrException")))
    {
      return true;
    }
    
    if(nodeName.equals("UDF") || nodeName.equals("UDFs"))
    {
      return true;
    }
    else if (nodeName.equals("Values") && 
             currentNode.getName().equals("ResourceCurve")) 
    {
      return true;
    }
    else if(currentLevel == 1)
    {
      return true;
    }
    if(currentNode != null &&
       nodeName.equals(currentNode.getName()))
    {
      return true;
    }
      
    return parentBOHelper.isAssociatedClass(nodeName);
                
  }
  
  boolean isWritableField(String nodeName)
  {
    return parentBOHelper.isWritableField(nodeName);
  }
  
  protected InternalBOHelper findSpecialBOHelper(String className)
  {
    return null;
  }
  
  /**
   * Special names get new dedicated helper instances and all others are looked up in BOHelperMap.
   * An unknown name throws, except BusinessObjects, which lets exitClassNode return to the root.
   */
  InternalBOHelper getBOHelper(String className)
    throws SAXException
  {
    String target = className;
    
    if(className.equals("Codes"))
    {
      return new GlobalDummyCodes();
    }
    
    if(className.equals("Code") &&
       parentBOHelper.getClassName().equals("Resource")
      )
    {
      return new GlobalDummyCodeHelper();
    }
    
    if(className.equals("StandardWorkWeek"))
    {
      return new StandardWorkWeekHelper();
    }
    
    if(className.equals("StandardWorkHours"))
    {
      return new StandardWorkHoursHelper();
    }
    
    if(className.equals("WorkTime"))
    {
      return new WorkTimeHelper();
    }
    
    if(className.equals("HolidayOrExceptions"))
    {
      return new HolidayOrExceptionsHelper();
    }
    
    if(className.equals("HolidayOrException"))
    {
      return new HolidayOrExceptionHelper();
    }
    
    if (className.equals("Values") && 
        parentBOHelper.getClassName().equals("ResourceCurve")) 
    {
        return new ValuesHelper();
    }
    
    if(className.equals("ShiftPeriod"))
    {
      return new ShiftPeriodExHelper();
    }
    
    if(className.equals("MemberProject"))
    {
      return new MemberProjectHelper();
    }
    
    if(className.equals("MemberRole"))
    {
      return new MemberRoleHelper();
    }
    
    if(className.equals("MemberResource"))
    {
      return new MemberResourceHelper();
    }
    
    if(className.equals("UDF"))
    {
      return new UDFHelper();
    }
    
    if(className.equals("UDFs"))
    {
      return new UDFsHelper();
    }
    
    // A flat-schema document's first element sits at level 1, so it is classified as a class node
    // and rejected here before any tree is built.
    if(className.equals("APIBusinessObjects"))
    {
      // Note: This method is called for every class node found in xml.
      throw new SAXException("This importer cannot handle flat schema xml file with APIBusinessObjects as root element. Expecting hierarchical schema xml file with BusinessObjects as root element.");      
    }
    
    InternalBOHelper<? extends BusinessObject> boh = (InternalBOHelper) BOHelperMap.getBOHelper(target);    

        
    if(boh==null && !target.equals("BusinessObjects")) 
    {
      throw new SAXException("Unrecognized class node:" + target);
    }
    
    return boh;            
  }
  
  private void setSaveValue(String nodeName)
  {
    saveValue = true;
  }
  
  private boolean shouldSaveValue()
  {
    return saveValue;
  }
  
  /**
   * Clears buf only when a value was being saved; text of skipped fields is never appended, so buf
   * stays empty between saved fields.
   */
  private void resetSaveValue()
  {
    if(saveValue)
    {
      saveValue = false;
      buf.delete(0, buf.length());
    }
  }
  
  /**
   * For example, <BusinessObjects><Project> puts Project at level 1, so Project and everything
   * inside it are skipped until </Project> at level 1.
   */
  void checkAndEnterIgnore(int level, String name)
  {
    if(level<=2 && name.equals("Project"))
    {
      // APIObjects are found directly under the "BusinessObject" top tag.
      // There is no need to continue looking farther down the tree in this
      // APIObject.
      ignoreLevel = level;
      ignoreNodeName = name;
      inIgnoreMode = true;
    }
  }
  
  void checkAndExitIgnore(int level, String name)
  {
    if(level==ignoreLevel && name.equals(ignoreNodeName))
    {
      inIgnoreMode = false;
    }
  }
  
  boolean isInIgnore()
  {
    return inIgnoreMode;
  }
    
  private boolean isToKeepField(String fieldName)
  {
    
    List<String> toKeepFields = s_fieldsToKeep.get(parentBOHelper.getClassName());    
    
    if (toKeepFields == null)
      return false;
    
    return toKeepFields.contains(fieldName);

  }  
  
  /**
   * getBOHelper runs before the tree is touched, so an unrecognized or flat-schema element throws
   * before currentNode is used.
   */
  void enterClassNode(String nodeName)
    throws SAXException
  {
    if(!isInIgnore())
    {
      parentBOHelper = getBOHelper(nodeName);
            
      BONode newNode = new BONode(nodeName);
      currentNode.addChildNode(newNode);
      newNode.setParent(currentNode);
      currentNode = newNode;
    }
  }
  
  /**
   * Runs onExitClassNode while the finished node is still current, then moves to the parent and
   * reloads the parent's helper by name.
   */
  void exitClassNode(String nodeName)
    throws SAXException
  {
    if(!isInIgnore())
    {
      onExitClassNode(currentNode);
      
      currentNode = (BONode)currentNode.getParent();
      parentBOHelper = getBOHelper(currentNode.getName());
    }
  }
  
  /**
   * Text is saved if read-only skipping is off, the helper reports the field writable, or it is
   * listed in s_fieldsToKeep; otherwise it is dropped.
   */
  void enterAttrNode(String nodeName)
  {
     if( !skipReadonlyField || isWritableField(nodeName) || 
         isToKeepField(nodeName) ) 
    {
      setSaveValue(nodeName);
    }    
  }
  
  /**
   * An element with no text stores an empty string.
   */
  void exitAttrNode(String nodeName)
  {
    if(shouldSaveValue())
    {
      currentNode.addNVPair(nodeName, buf.toString());
      resetSaveValue();
    }
  }
  
  /**
   * Text outside a saved field, such as whitespace between elements, is discarded.
   */
  void saveAttrText(char[] strBuf, int offset, int len)
  {
    if(shouldSaveValue())
    {
      buf.append(strBuf, offset, len);
    }
  }
  
  /**
   * Turns off external entities and external DTD loading and turns on secure processing before the
   * parse runs.
   */
  public BONode parse(InputStream ins)
    throws ParserConfigurationException, SAXException, IOException
  {
    SAXParserFactory factory = SAXParserFactory.newInstance();    
    // external entities are not resolved
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
    
    SAXParser saxParser = factory.newSAXParser();
    
    saxParser.parse(ins, this);
    
    return xmlRootNode;
  }
  
  @Override
  public void startDocument()
    throws SAXException
  {
    ;
  }
  
  @Override
  public void endDocument()
    throws SAXException 
  {
    ;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
    throws SAXException
  {            
    // The document root is not counted in currentLevel, so its children sit at level 1.
    if(qName.equals("BusinessObjects"))
    {
      xmlRootNode = new BONode(qName);
      currentNode = xmlRootNode;      
      return;
    }
     
    currentLevel++;    
    
    checkAndEnterIgnore(currentLevel, qName);
    
    
    if(!isInIgnore())
    {
      if(isClassNode(qName))
      {
        enterClassNode(qName);
      }
      else
      {
        enterAttrNode(qName);
      }
    }
    
  }
  
  @Override
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {                 
    
    if(qName.equals("BusinessObjects"))
    {    
      return;
    }
    
    // The ignore check runs before checkAndExitIgnore, so the closing tag of an ignored Project is
    // itself skipped.
    if(!isInIgnore())
    {      
      if(isClassNode(qName))
      {
        exitClassNode(qName);
      }
      else
      {
        exitAttrNode(qName);
      }       
    }      
    
    checkAndExitIgnore(currentLevel, qName);  
    
    currentLevel--;
  }
  
  @Override
  public void characters(char[] strBuf, int offset, int len)
    throws SAXException
  {
    saveAttrText(strBuf, offset, len);    
  }
    
   
 
  /**
   * Takes DataType and DataValue for a UDF from the first typed value present, in the order start
   * date, finish date, integer, double, text, cost, indicator; IntegerValue 5 adds INTEGER's value
   * and 5. A UDF with none of these gets neither pair.
   */
  protected void onExitClassNode(BONode n)
  {
    // To be overriden for special processing...
    String dt = "DataType";
    String dv = "DataValue";
    
    if(n.getName().equals("UDF"))
    {
      if(n.getValue("StartDateValue")!=null)
      {
        n.addNVPair(dt, UDFDataType.START_DATE.getValue());
        n.addNVPair(dv, n.getValue("StartDateValue"));
      }
      else if(n.getValue("FinishDateValue")!=null)
      {                            
        n.addNVPair(dt, UDFDataType.FINISH_DATE.getValue());
        n.addNVPair(dv, n.getValue("FinishDateValue"));
      }
      else if(n.getValue("IntegerValue")!=null)
      {
        n.addNVPair(dt, UDFDataType.INTEGER.getValue());
        n.addNVPair(dv, n.getValue("IntegerValue"));
      }
      else if(n.getValue("DoubleValue")!=null)
      {
        n.addNVPair(dt, UDFDataType.DOUBLE.getValue());
        n.addNVPair(dv, n.getValue("DoubleValue"));
      }
      else if(n.getValue("TextValue")!=null)
      {
        n.addNVPair(dt, UDFDataType.TEXT.getValue());
        n.addNVPair(dv, n.getValue("TextValue"));
      }
      else if(n.getValue("CostValue")!=null)
      {
        n.addNVPair(dt, UDFDataType.COST.getValue());
        n.addNVPair(dv, n.getValue("CostValue"));
      }
      else if(n.getValue("IndicatorValue")!=null)
      {
        n.addNVPair(dt, UDFDataType.INDICATOR.getValue());
        n.addNVPair(dv, n.getValue("IndicatorValue"));
      }
      
    }
    
  }
  
  static void print(String s)
  {
  }
  
  void dump()
  {
    dumpNode("  ", xmlRootNode);
  }
  
  /**
   * Walks depth first, listing a node's pairs before its children and indenting each level by six
   * more spaces.
   */
  static void dumpNode(String prefix, BONode n)
  {
    print(prefix+"<"+n.getName()+">");
    
    Iterator<ImportNode.FieldNV> nvIt = n.getFieldNVIterator();
    while(nvIt.hasNext())
    {
      ImportNode.FieldNV nv = nvIt.next();
      print(prefix+" "+nv.getName()+"       ->        "+nv.getValue());      
    }      
    
    Iterator<ImportNode> nvChild = n.getChildrenIterator();
    while(nvChild.hasNext())
    {
      BONode bn = (BONode)nvChild.next();
      dumpNode(prefix + "      ", bn);
    }
    print(prefix+"</"+n.getName()+">");
  }
  
}
