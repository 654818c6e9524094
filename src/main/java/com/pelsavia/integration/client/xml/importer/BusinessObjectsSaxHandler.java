/*
 * Builds a BONode tree from a hierarchical business-objects XML stream with SAX. startElement and
 * endElement track depth and use isContainerNode to decide whether each element becomes a child
 * node (startNode/endNode) or a field on the current node (startLeaf/endLeaf, with characters
 * filling a shared buffer in between). currentNode and currentHelper move down and back up
 * together, and the helper from createHelper decides which leaves are recorded. Project elements
 * at the first two levels are skipped with their whole subtree, and UDF nodes get
 * DataType/DataValue fields when closed.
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
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * DefaultHandler used to parse input XML document element by element. The
 * importer uses a simple object tree structure (BONode) to store the
 * parsed results before creating/updating business objects in the database.
 * 
 */
class BusinessObjectsSaxHandler extends DefaultHandler
{
  /**
   * Field names, per helper class name, that startLeaf records even when skipReadonlyFields is set
   * and the helper reports them unwritable.
   */
  private static final Map<String, List<String>> keepFieldsByClass =
    new HashMap<String, List<String>>();

  BONode rootNode; // This is the root node of the xml file
                          // hierarchical schema

  BONode currentNode;

  /**
   * Nesting level below the BusinessObjects root, which leaves it unchanged, so the root's direct
   * children are at depth 1.
   */
  int depth = 0;

  /**
   * Helper for the element the current node stands for; it is rebuilt on each startNode and
   * endNode and is consulted for writable fields and associated classes.
   */
  InternalBOHelper currentHelper;

  /**
   * Set while inside a skipped Project element; projectLevel and projectName record where it
   * opened, so only the matching end tag clears it.
   */
  boolean inProject = false;

  int projectLevel = 0;

  String projectName;

  /**
   * Text can arrive in several characters calls, which all append here; it is recorded only
   * between startLeaf and endLeaf of a chosen leaf.
   */
  StringBuffer textBuffer = new StringBuffer();

  boolean collectingText = false;

  /**
   * When false, every leaf is recorded; when true, only writable leaves or those listed in
   * keepFieldsByClass are recorded.
   */
  boolean skipReadonlyFields = true;

  static
  {
    // For example, a ThresholdParameter ObjectId that the helper treats as read-only is still
    // stored.
    keepFieldsByClass.put("ThresholdParameter",
      Arrays.asList("ObjectId", "Type", "Name"));
  }

  public void setSkipReadonlyFields(boolean skipReadonlyField)
  {
    this.skipReadonlyFields = skipReadonlyField;
  }

  /**
   * Some names count as containers only under a given parent, e.g. WorkTime under
   * StandardWorkHours or HolidayOrException. Every depth-1 element, every element repeating its
   * parent's name, and every associated class of the helper is also a node; all other elements
   * become fields.
   */
  private boolean isContainerNode(String nodeName)
  {
    if (nodeName.equals("Codes"))
      return true;
    if (nodeName.equals("Code")
      && currentHelper.getClassName().equals("Resource"))
      return true;
    if ((nodeName.equals("StandardWorkWeek") || nodeName
      .equals("HolidayOrExceptions"))
      && currentNode.getName().equals("Calendar"))
      return true;
    if (nodeName.equals("StandardWorkHours")
      && currentNode.getName().equals("StandardWorkWeek"))
      return true;
    if (nodeName.equals("HolidayOrException")
      && currentNode.getName().equals("HolidayOrExceptions"))
      return true;
    if (nodeName.equals("WorkTime")
      && (currentNode.getName().equals("StandardWorkHours") || currentNode
        .getName().equals("HolidayOrException")))
      return true;
    if (nodeName.equals("UDF") || nodeName.equals("UDFs"))
      return true;
    if (nodeName.equals("Values")
      && currentNode.getName().equals("ResourceCurve"))
      return true;

    // If we are at root node, we need to add a container
    if (depth == 1)
      return true;

    // Recursive nodes
    if (currentNode != null)
    {
      if (nodeName.equals(currentNode.getName()))
        return true;
    }

    // Is this an associated class?
    if (currentHelper.isAssociatedClass(nodeName))
      return true;
    else
      return false;
  }

  boolean isWritableField(String nodeName)
  {
    return currentHelper.isWritableField(nodeName);
  }

  /**
   * The Code and Values branches read currentHelper, so they must run while it still holds the
   * enclosing element's helper. BusinessObjects may yield a null helper without error; any other
   * unknown name raises SAXException.
   */
  InternalBOHelper createHelper(String className) throws SAXException
  {
    String target = className;

    if (className.equals("Codes"))
    {
      return new CodesAltProcessor();
    }
    else if (className.equals("Code")
      && currentHelper.getClassName().equals("Resource"))
    {
      return new CodeHelper();
    }
    else if (className.equals("StandardWorkWeek"))
    {
      return new StandardWorkWeekAltProcessor();
    }
    else if (className.equals("StandardWorkHours"))
    {
      return new StandardWorkWeekProcessor();
    }
    else if (className.equals("WorkTime"))
    {
      return new WorkTimeHelper();
    }
    else if (className.equals("HolidayOrExceptions"))
    {
      return new HolidayOrExceptionsHelper();
    }
    else if (className.equals("HolidayOrException"))
    {
      return new HolidayOrExceptionRule();
    }
    else if (className.equals("Values")
      && currentHelper.getClassName().equals("ResourceCurve"))
    {
      return new ValuesHelper();
    }
    else if (className.equals("ShiftPeriod"))
    {
      return new ShiftPeriodProcessor();
    }
    else if (className.equals("MemberProject"))
    {
      return new MemberProjectHelper();
    }
    else if (className.equals("MemberRole"))
    {
      return new MemberRoleHelper();
    }
    else if (className.equals("MemberResource"))
    {
      return new MemberResourceHelper();
    }
    if (className.equals("UDF"))
    {
      return new UDFHelper2();
    }
    else if (className.equals("UDFs"))
    {
      return new UDFsHelper();
    }
    else if (className.equals("APIBusinessObjects"))
    {
      throw new SAXException(
        "This importer cannot handle flat schema xml file with APIBusinessObjects as root element. Expecting hierarchical schema xml file with BusinessObjects as root element.");
    }

    InternalBOHelper<? extends BusinessObject> boh =
      (InternalBOHelper) BOHelperMap.getBOHelper(target);

    if (boh == null && !target.equals("BusinessObjects"))
      throw new SAXException("Unrecognized class node:" + target);

    return boh;
  }

  private void startText(String nodeName)
  {
    collectingText = true;
  }

  private boolean isTextActive()
  {
    return collectingText;
  }

  private void resetText()
  {
    if (collectingText)
    {
      collectingText = false;
      textBuffer.delete(0, textBuffer.length());
    }
  }

  /**
   * Only a Project at level 1 or 2 starts the skip; deeper Project elements are handled like any
   * other element.
   */
  void checkProjectStart(int level, String name)
  {
    if (level <= 2 && name.equals("Project"))
    {
      projectLevel = level;
      projectName = name;
      inProject = true;
    }
  }

  void checkProjectEnd(int level, String name)
  {
    if (level == projectLevel && name.equals(projectName))
      inProject = false;
  }

  boolean isInProject()
  {
    return inProject;
  }

  private boolean isKeptField(String fieldName)
  {
    List<String> toKeepFields =
      keepFieldsByClass.get(currentHelper.getClassName());
    if (toKeepFields == null)
    {
      return false;
    }

    return toKeepFields.contains(fieldName);
  }

  /**
   * The helper is created before descending, so createHelper still sees the parent's helper.
   */
  void startNode(String nodeName) throws SAXException
  {
    if (isInProject())
    {
      return;
    }

    currentHelper = createHelper(nodeName);

    BONode newNode = new BONode(nodeName);
    currentNode.addChild(newNode);
    newNode.setParent(currentNode);
    currentNode = newNode;
  }

  /**
   * Rebuilds the parent's helper by name after moving up, so each endNode must pair with a
   * startNode.
   */
  void endNode(String nodeName) throws SAXException
  {
    if (isInProject())
    {
      return;
    }

    normalizeUdfNode(currentNode);
    currentNode = (BONode)currentNode.getParent();
    currentHelper = createHelper(currentNode.getName());
  }

  void startLeaf(String nodeName)
  {
    if (!skipReadonlyFields || isWritableField(nodeName)
      || isKeptField(nodeName))
    {
      startText(nodeName);
    }
  }

  /**
   * Stores everything gathered since startLeaf under the element name; a leaf that startLeaf did
   * not choose leaves the node untouched.
   */
  void endLeaf(String nodeName)
  {
    if (isTextActive())
    {
      currentNode.putField(nodeName, textBuffer.toString());
      // what if we have multiple text block text
      resetText();
    }
  }

  void appendText(char[] strBuf, int offset, int len)
  {
    if (isTextActive())
    {
      textBuffer.append(strBuf, offset, len);
    }
  }

  /**
   * Depth and project state are not reset here and carry over between calls; rootNode is returned
   * as left by the parse.
   */
  public BONode parse(InputStream ins)
    throws ParserConfigurationException, SAXException, IOException
  {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // Do not resolve external entities or DTDs
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
    SAXParser saxParser = factory.newSAXParser();
    saxParser.parse(ins, this);
    return rootNode;
  }

  @Override
  public void startDocument() throws SAXException
  {
    // No op
  }

  @Override
  public void endDocument() throws SAXException
  {
    // No op
  }

  @Override
  public void startElement(String uri, String localName, String qName,
    Attributes attributes) throws SAXException
  {
    // The root starts a new tree and is not counted in depth.
    if (qName.equals("BusinessObjects"))
    {
      rootNode = new BONode(qName);
      currentNode = rootNode;
      return;
    }

    depth++;

    // Checked before the skip test, so the Project start tag itself is skipped along with its
    // contents.
    checkProjectStart(depth, qName);

    if (!isInProject())
    {
      if (isContainerNode(qName))
        startNode(qName);
      else
        startLeaf(qName);
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    if (qName.equals("BusinessObjects"))
    {
      return;
    }

    if (!isInProject())
    {
      if (isContainerNode(qName))
        endNode(qName);
      else
        endLeaf(qName);
    }

    // Checked after the skip test, so the Project end tag is skipped too before the flag clears;
    // depth drops last because both calls need this element's level.
    checkProjectEnd(depth, qName);
    depth--;
  }

  @Override
  public void characters(char[] strBuf, int offset, int len)
    throws SAXException
  {
    appendText(strBuf, offset, len);
  }

  /**
   * Copies the first typed value found, in the order start date, finish date, integer, double,
   * text, cost, indicator, into DataType and DataValue. For example, a UDF with only IntegerValue
   * 5 gets the INTEGER type value and DataValue 5. The typed field is kept, and UDFs with no typed
   * value are left unchanged.
   */
  protected void normalizeUdfNode(BONode node)
  {
    String dt = "DataType";
    String dv = "DataValue";

    if (node.getName().equals("UDF"))
    {
      if (node.getField("StartDateValue") != null)
      {
        node.putField(dt, UDFDataType.START_DATE.getValue());
        node.putField(dv, node.getField("StartDateValue"));
      }
      else if (node.getField("FinishDateValue") != null)
      {
        node.putField(dt, UDFDataType.FINISH_DATE.getValue());
        node.putField(dv, node.getField("FinishDateValue"));
      }
      else if (node.getField("IntegerValue") != null)
      {
        node.putField(dt, UDFDataType.INTEGER.getValue());
        node.putField(dv, node.getField("IntegerValue"));
      }
      else if (node.getField("DoubleValue") != null)
      {
        node.putField(dt, UDFDataType.DOUBLE.getValue());
        node.putField(dv, node.getField("DoubleValue"));
      }
      else if (node.getField("TextValue") != null)
      {
        node.putField(dt, UDFDataType.TEXT.getValue());
        node.putField(dv, node.getField("TextValue"));
      }
      else if (node.getField("CostValue") != null)
      {
        node.putField(dt, UDFDataType.COST.getValue());
        node.putField(dv, node.getField("CostValue"));
      }
      else if (node.getField("IndicatorValue") != null)
      {
        node.putField(dt, UDFDataType.INDICATOR.getValue());
        node.putField(dv, node.getField("IndicatorValue"));
      }
    }
  }
}
