package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.common.value.spread.SpreadCumulativeDataNotLoadedException;
import com.pelsavia.common.value.spread.SpreadFieldNotFoundException;
import com.pelsavia.common.value.spread.SpreadPeriod;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.common.value.ResourceRequestCriterion;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;
import com.pelsavia.integration.util.KeyNotFoundException;
import com.pelsavia.integration.util.XSDHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Abstract base class used for exporting business object's data to XML.
 */
public abstract class BusinessObjectExporter
{
 // MISC MESSAGES
 protected static final String EMPTY_OBJECTID_ARRAY =
  "At least one ObjectId must be specified.";
 protected static final String EMPTY_SPREAD_FIELD_ARRAY =
  "At least one spread field must be specified.";
 protected static final String NULL_PRINTSTREAM = "PrintStream may not be null.";
 protected static final String NULL_SESSION = "Session may not be null.";

 // BOOLEAN STRINGS
 private static final String BOOLEAN_TRUE  = "1";
 private static final String BOOLEAN_FALSE = "0";

 // XML HEADER STRINGS
 private static final String XML_HEADER1 =
 "<?xml version=\"1.0\" encoding=\"";
 private static final String XML_HEADER2 =
 "\" ?>";
 private static final String XML_HEADING_PADDING =
 "                 ";
 private static final String XMLNS_XSI =
 "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";
 private static final String XMLNS =
 "xmlns=\"http://xmlns.oracle.com/Primavera/P6/V7/API/PrmBO\"";
 private static final String XSI_SCHEMALOCATION1 =
 "xsi:schemaLocation=\"http://xmlns.oracle.com/Primavera/P6/V7/API/PrmBO";
 private static final String XSI_SCHEMALOCATION2 =
 "                   http://xmlns.oracle.com/Primavera/P6/V7/API/prmbo.xsd\"";

 // ROOT TAG
 private static final String BUSINESS_OBJECTS = "BusinessObjects";

 // MEMBER DATA
 protected Session m_session;  // The session to use for all exportXXX methods

 protected String m_sLineSeparator = "\n";
 protected String m_sSpacing       = "";

 protected SpacingCache m_spacingCache;

 // Used to track refererenced objects for full exports using a single BO Exporter
 protected Set<ObjectId> m_hsUDFTypeObjectIds;
 protected Set<ObjectId> m_hsUDFCodeObjectIds;

 // Used to track the referenced objects that the given BO refers to.
 // In order to parallel the data structure used by the ObjectTracker the key
 // of this Map is the BO name and the value is a set of objectIds.
 protected Map<String, Set<ObjectId>> m_hmReferencedClassMap =
   new HashMap<String, Set<ObjectId>>();

 // UDF Values keyed by the ObjectId of the BO they belong to
 protected Map<ObjectId, List<UDFValue>> m_hmUDFValue = null;

 protected Map<Integer, String> m_spacingMap = new HashMap<Integer, String>();

 // CONSTRUCTORS ////////////////////////////////////////////////////////
 protected BusinessObjectExporter(Session session, SpacingCache spacingCache)
 {
  m_session = session;
  m_spacingCache    = spacingCache;
  m_sSpacing        = spacingCache.getSpacing();
  m_sLineSeparator  = spacingCache.getSeparator();
 }

 protected String getSpacing(int iSpacingMultiple)
 {
  return m_spacingCache.repeatSpacing(iSpacingMultiple);
 }

 // PUBLIC METHODS //////////////////////////////////////////////////////
 public void exportBusinessObjectCollection(
  PrintStream ps,
  Iterator<? extends BusinessObject> boi,
  int iSpacingMultiple,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException
 {
  if (boi == null || !boi.hasNext())
  {
   return;
  }

  while (boi.hasNext())
  {
   exportBusinessObject(
    ps,
    iSpacingMultiple,
    boi.next(),
    hsFields,
    boExporter);
  }
 }

 protected void exportBusinessObjectCollection(
  PrintStream ps,
  BusinessObject[] bos,
  int iSpacingMultiple,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException
 {
  if (bos == null || bos.length == 0)
  {
   return;
  }

  for (BusinessObject bo : bos)
  {
   exportBusinessObject(
    ps,
    iSpacingMultiple,
    bo,
    hsFields,
    boExporter);
  }
 }

 protected void exportBusinessObjectHierarchy(
  PrintStream ps,
  Iterator<? extends BusinessObject> boi,
  int iSpacingMultiple,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException
 {
  if (boi == null || !boi.hasNext())
  {
   return;
  }

  // Create the hierarchy map of objects
  BOHierarchyMap boMap = new BOHierarchyMap(getBOName());

  // Iterate through and populate the map
  while (boi.hasNext())
  {
   BusinessObject bo = (BusinessObject) boi.next();
   // Each object is keyed by its own ObjectId under its parent's ObjectId, so addKey takes the
   // whole input before any XML is written and children can come before their parents in the
   // iterator.
   boMap.addKey(getObjectId(bo), getParentObjectId(bo), bo);
  }

  // Objects whose parent was not among the exported objects are moved to the top level here.
  // Without this step they would never be reached from a root key and would be dropped from the
  // output.
  boMap.moveOrphansToRoot();

  ObjectId[] rootIds = boMap.getRootKeys();

  if (rootIds.length > 0)
  {
   // Open and begin populating the document with the root objects
   exportChildCollection(
    ps,
    boMap,
    rootIds,
    iSpacingMultiple,
    hsFields,
    boExporter);
  }
 }

 protected void exportBusinessObjectHierarchy(
  PrintStream ps,
  BusinessObject[] bos,
  int iSpacingMultiple,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException
 {
  if (bos == null || bos.length == 0)
  {
   return;
  }

  // Create the hierarchy map of objects
  BOHierarchyMap boMap = new BOHierarchyMap(getBOName());

  // Iterate through and populate the map
  for (BusinessObject bo : bos)
  {
   boMap.addKey(getObjectId(bo), getParentObjectId(bo), bo);
  }

  // Subclasses get a chance to remove empty parent entries before the orphan pass in the overload
  // below. The default implementation does nothing.
  cleanUpHierarchy(boMap);

  exportBusinessObjectHierarchy(ps, boMap, iSpacingMultiple, hsFields, boExporter);
 }

 protected void exportBusinessObjectHierarchy(
  PrintStream ps,
  BOHierarchyMap boMap,
  int iSpacingMultiple,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException
 {
  if (boMap == null)
  {
   return;
  }

  boMap.moveOrphansToRoot();

  ObjectId[] rootIds = boMap.getRootKeys();

  if (rootIds.length > 0)
  {
   // Open and begin populating the document with the root objects
   exportChildCollection(ps, boMap, rootIds, iSpacingMultiple, hsFields, boExporter);
  }
 }

 private void exportChildCollection(
  PrintStream ps,
  BOHierarchyMap boMap,
  ObjectId[] objIds,
  int iSpacingMultiple,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException
 {
  try
  {
   for (ObjectId objId : objIds)
   {
    exportChild(ps, boMap, objId, iSpacingMultiple, hsFields, boExporter);
   }
  }
  catch (KeyNotFoundException e)
  {
   // A KeyNotFoundException anywhere in the recursive walk is reported as one
   // BusinessObjectException. Callers never see the KeyNotFoundException type.
   throw new BusinessObjectException("Unable to export objects.  Hierarchy data was corrupt.");
  }
 }

 /**
  * @param    ps      the PrintStream to use for exporting the object.
  * @param    boMap       the hierarchy map.  Assumed to not be null.
  * @param    origId       the BO's ObjectId
  * @param    iSpacingMultiple    the level the object are to start exporting at.
  * @param    hsFields        the fields to export.
  * @param    boExporter            Exports the BO's child objects to XML.
  *
  * @exception    ServerException if an internal server error occurs.
  * @exception    NetworkException   if a remote procedure call problem occurs.
  * @exception    KeyNotFoundException if we are unable to find the key in the map.
  */
 private void exportChild(
  PrintStream ps,
  BOHierarchyMap boMap,
  ObjectId origId,
  int iSpacingMultiple,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException, KeyNotFoundException
 {
  // A key may exist in the map without a business object, for example a parent that was only named
  // by a child. Its element is still written, with only its nested children inside, so the
  // hierarchy is kept.
  BusinessObject bo = (BusinessObject) boMap.getValue(origId);

  writeOpeningTag(ps, iSpacingMultiple, getBOName());

  if (bo != null)
  {
   // Export the BO's fields.
   exportFields(ps, bo, hsFields, getSpacing(iSpacingMultiple + 1));

   // Export any other special fields.
   exportSpecialFields(ps, bo, hsFields, iSpacingMultiple + 1);

   // Export any special child objects
   exportSpecialChildObjects(ps, bo, hsFields, iSpacingMultiple + 1);

   // Export the object
   if (boExporter != null)
   {
    boExporter.exportChildObjects(ps, bo, iSpacingMultiple + 1);
   }
  }

  // Export the child collection (if any)
  ObjectId[] children = boMap.getKeyChildren(origId);

  if (children.length > 0)
  {
   // Recursion depth follows hierarchy depth. Each level is indented one spacing multiple deeper,
   // inside the parent's element and before its closing tag.
   exportChildCollection(ps, boMap, children, iSpacingMultiple + 1, hsFields, boExporter);
  }

  writeClosingTag(ps, iSpacingMultiple, getBOName());
 }

 /**
  * The actual exporter code
  *
  * @param  ps    the PrintStream to use for exporting the object.
  * @param  iSpacingMultiple the level the object is to start exporting at.
  * @param  bo  the object to export or <code>null</code> if the opening and
  *       closing BusinessObject tags are to be processed only.
  * @param  hsFields  the fields to export.
  * @param  boExporter    the exporter for the child objects or <code>null</code> if this
  *                 object has no children.
  *
  * @exception  ServerException if an internal server error occurs.
  * @exception  NetworkException   if a remote procedure call problem occurs.
  */
 protected void exportBusinessObject(
  PrintStream ps,
  int iSpacingMultiple,
  BusinessObject bo,
  Set<String> hsFields,
  BOChildExporter boExporter)
  throws ServerException, NetworkException, BusinessObjectException
 {
  exportBusinessObject(ps, iSpacingMultiple, bo, hsFields, boExporter, true);
 }

 protected void exportBusinessObject(
  PrintStream ps,
  int iSpacingMultiple,
  BusinessObject bo,
  Set<String> hsFields,
  BOChildExporter boExporter,
  boolean bWriteClosingTag)
  throws ServerException, NetworkException, BusinessObjectException
 {
  writeOpeningTag(ps, iSpacingMultiple, getBOName());

  if (bo != null)
  {
   // Export the BO's fields.
   exportFields(ps, bo, hsFields, getSpacing(iSpacingMultiple + 1));

   // Export any other special fields.
   exportSpecialFields(ps, bo, hsFields, iSpacingMultiple + 1);

   // Export any special child objects
   exportSpecialChildObjects(ps, bo, hsFields, iSpacingMultiple + 1);
  }

  // Export the object
  if (boExporter != null)
  {
   // Unlike exportChild, the child exporter is called even when bo is null, so it must accept a
   // null object.
   boExporter.exportChildObjects(ps, bo, iSpacingMultiple + 1);
  }

  // A caller that passes false must write the closing tag itself after adding more nested content.
  // If it does not, the element is left unclosed.
  if (bWriteClosingTag)
  {
   writeClosingTag(ps, iSpacingMultiple, getBOName());
  }
 }

 /**
  * Export spreads to the XML document.
  */
 protected void exportSpreads(PrintStream ps, BaseSpread[] spread, int iSpacingMultiple)
 {
  if (spread == null)
  {
   return;
  }

  for (BaseSpread baseSpread : spread) {
   exportSpread(ps, baseSpread, iSpacingMultiple);
  }
 }

 protected void exportSpread(PrintStream ps, BaseSpread spread, int iSpacingMultiple)
 {
  if (spread == null)
  {
   return;
  }

  // Spreads that are not project resource or project role spreads are written under the generic
  // "Spread" tag with no owner ids. The same name is used again to close the element.
  String spreadName = "Spread";

  // Get the start/end date
  Date startDate = spread.getSpreadStart();
  Date endDate   = spread.getSpreadEnd();

  // Get the bucket size
  int iBucketSize = spread.getSpreadBucketType();

  // Get the padding.
  String strPadding = getSpacing(iSpacingMultiple + 1);

  if (spread instanceof ProjectResourceSpread)
  {
   spreadName = "ProjectResourceSpread";
   // Write the opening tag of the spread
   writeOpeningTag(ps, iSpacingMultiple, spreadName);

   writeElement(ps, strPadding, "ProjectObjectId",
    ((ProjectResourceSpread) spread).getProjectObjectId(), m_sLineSeparator);
   writeElement(ps, strPadding, "ResourceObjectId",
    ((ProjectResourceSpread) spread).getResourceObjectId(), m_sLineSeparator);
  }
  else
  if (spread instanceof ProjectRoleSpread)
  {
   spreadName = "ProjectRoleSpread";
   // Write the opening tag of the spread
   writeOpeningTag(ps, iSpacingMultiple, spreadName);

   writeElement(ps, strPadding, "ProjectObjectId",
    ((ProjectRoleSpread) spread).getProjectObjectId(), m_sLineSeparator);
   writeElement(ps, strPadding, "RoleObjectId",
    ((ProjectRoleSpread) spread).getRoleObjectId(), m_sLineSeparator);
  }
  else
  {
   // Write the opening tag of the generic spread
   writeOpeningTag(ps, iSpacingMultiple, spreadName);
  }

  // Export the StartDate
  writeElement(ps, strPadding, "StartDate", processXMLDate(startDate), m_sLineSeparator);

  // Export the EndDate
  writeElement(ps, strPadding, "EndDate", processXMLDate(endDate), m_sLineSeparator);

  // Set the PeriodType.
  writeElement(ps, strPadding, "PeriodType", iBucketSize, m_sLineSeparator);

  String[] unitFields = spread.getUnitFields();
  // Unit and cost field names are copied into TreeSets so each period writes its fields in sorted
  // order and each name only once, whatever order the spread returns.
  Set<String> tsUnitFields = new TreeSet<String>();
  for (String unitField : unitFields) {
   tsUnitFields.add(unitField);
  }

  String[] costFields = spread.getCostFields();
  Set<String> tsCostFields = new TreeSet<String>();
  for (String costField : costFields) {
   tsCostFields.add(costField);
  }

  String strPeriodPadding = getSpacing(iSpacingMultiple + 2);

  // Iterate through and add the values
  Iterator<SpreadPeriod> it = spread.getSpreadIterator(false);

  while (it.hasNext())
  {
   writeOpeningTag(ps, iSpacingMultiple + 1, "Period");

   SpreadPeriod sp = it.next();

   // Set the start/endDate
   startDate = sp.getSpreadPeriodStart();
   endDate = sp.getSpreadPeriodEnd();

   writeElement(ps, strPeriodPadding, "StartDate", processXMLDate(startDate), m_sLineSeparator);
   writeElement(ps, strPeriodPadding, "EndDate", processXMLDate(endDate), m_sLineSeparator);

   //Add the unit spreads header elements
   try
   {
    Iterator<String> itUnits = tsUnitFields.iterator();

    while (itUnits.hasNext())
    {
     String strUnit = itUnits.next();

     // Export the UnitField
     Unit spreadUnits = sp.getUnits(strUnit);
     if (spreadUnits == null || Double.isNaN(spreadUnits.doubleValue()))
     {
      // A missing or NaN value is written as an xsi:nil element rather than left out, so every
      // period lists the same set of field elements.
      writeNilElement(ps, strPeriodPadding, strUnit, m_sLineSeparator);
     }
     else
     {
      writeElement(ps, strPeriodPadding, strUnit, spreadUnits, m_sLineSeparator);
     }

     // Add the cumulative unit spreads elements
     try
     {
      // The "Cumulative" + field element is written straight after its per-period field. The pair
      // is skipped without output when cumulative data was not loaded.
      if (spread.hasCumulativeData())
      {
       // Get the cumulative units
       spreadUnits = sp.getCumulativeUnits(strUnit);
       if (spreadUnits == null || Double.isNaN(spreadUnits.doubleValue()))
       {
        writeNilElement(ps, strPeriodPadding, "Cumulative" + strUnit, m_sLineSeparator);
       }
       else
       {
        writeElement(ps, strPeriodPadding, "Cumulative" + strUnit, spreadUnits, m_sLineSeparator);
       }
      }
     }
     catch (SpreadCumulativeDataNotLoadedException ex2) { }
    }
   }
   catch (SpreadFieldNotFoundException ex)
   {
   }

   // Add the cost spreads header elements
   try
   {
    Iterator<String> itCosts = tsCostFields.iterator();

    while (itCosts.hasNext())
    {
     String strCost = itCosts.next();

     Cost spreadCost = sp.getCost(strCost);
     if (spreadCost == null || Double.isNaN(spreadCost.doubleValue()))
     {
      writeNilElement(ps, strPeriodPadding, strCost, m_sLineSeparator);
     }
     else
     {
      writeElement(ps, strPeriodPadding, strCost, spreadCost, m_sLineSeparator);
     }

     // Add the cumulative cost spreads elements
     try
     {
      if (spread.hasCumulativeData())
      {
       spreadCost = sp.getCumulativeCost(strCost);
       if (spreadCost == null || Double.isNaN(spreadCost.doubleValue()))
       {
        writeNilElement(ps, strPeriodPadding, "Cumulative" + strCost, m_sLineSeparator);
       }
       else
       {
        writeElement(ps, strPeriodPadding, "Cumulative" + strCost, spreadCost, m_sLineSeparator);
       }
      }
     }
     catch (SpreadCumulativeDataNotLoadedException ex2) { }
    }
   }
   catch (SpreadFieldNotFoundException ex)
   {
   }

   // Write the closing Period tag
   writeClosingTag(ps, iSpacingMultiple + 1, "Period");
  }

  writeClosingTag(ps, iSpacingMultiple, spreadName);
 }

 /**
  * Output the business object field/values to the specified PrintWriter as an
  * XML string.  The output consists of the following:
  *
  * <ul>
  * <li>The XML header.</li>
  * <li>The Opening BusinessObjects tag.</li>
  * <li>The Opening<i>BOName</i> tag.</li>
  * <li>Fields and their value.</li>
  * <li>The Closing<i>BOName</i> tag.</li>
  * <li>The Closing BusinessObjects tag.</li>
  * </ul>
  *
  * @param  pw       the PrintWriter used to print the xml information.
  * @param  bo       the object to export.
  * @param  hsFields the fields to export.  If <i>null</i> an empty set is used.
  */
 public void writeToStringOutput(
  PrintWriter pw,
  BusinessObject bo,
  Set<String> hsFields)
  throws ServerException, NetworkException, BusinessObjectException
 {
  // Default to an empty set of fields.
  if (hsFields == null)
  {
   hsFields = new HashSet<String>();
  }

  //
  // Create a temporary PrintStream and buffer the output.
  //
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  // Output is first collected in a byte buffer and only passed to the writer after the closing
  // root tag, so the writer gets the complete document in one print call.
  PrintStream ps = new PrintStream(new BufferedOutputStream(baos));

  // writeHeader also opens the BusinessObjects root element, which writeRootClosingTag closes
  // below.
  writeHeader(ps);
  writeOpeningTag(ps, 1, getBOName());

  if (bo != null)
  {
   // Export the BO's fields
   exportFields(ps, bo, hsFields, getSpacing(2));

   // Export any other special fields.
   exportSpecialFields(ps, bo, hsFields, 2);
  }

  writeClosingTag(ps, 1, getBOName());
  writeRootClosingTag(ps);

  ps.flush();

  // toString() decodes with the platform default charset, which may differ from the encoding named
  // in the XML header.
  pw.print(baos.toString());
  pw.flush();
 }

 // PROTECTED STATIC METHODS ////////////////////////////////////////////
 /**
  * Process the passed in string and convert special characters as follows:
  * <ul>
  * <li>&lt; : `&amp;lt;`</li>
  * <li>&gt; : `&amp;gt;`</li>
  * <li>&amp; : `&amp;amp;`</li>
  * <li>&quot; : `&amp;quot;`</li>
  * <li>' : `&amp;apos;`</li>
  * </ul>
  *
  * @param  str the string to process
  *
  * @return  The processed string (never <i>null</i>).
  */
 protected static String processXMLString(String str)
 {
  if (str == null)
  {
   // Null becomes an empty string, so exportElement writes it as a self-closing empty element.
   return "";
  }

  int iLength = str.length();
  StringBuilder sb = new StringBuilder(iLength);

  char c;

  for (int i = 0; i < iLength; i++)
  {
   c = str.charAt(i);

   if (c == '<')
   {
    sb.append("&lt;");
   }
   else
   if (c == '>')
   {
    sb.append("&gt;");
   }
   else
   if (c == '&')
   {
    sb.append("&amp;");
   }
   else
   if (c == '"')
   {
    sb.append("&quot;");
   }
   else
   if (c == '\'')
   {
    sb.append("&apos;");
   }
   else
   {
    sb.append(c);
   }
  }

  return sb.toString();
 }

 /**
  * This converts the Date into a string of format
  * <br>
  * YYYY-MM-DDTHH:MM:SS
  *
  * @param   date  the date to process
  *
  * @return  The processed string (never <i>null</i>).
  */
 protected static String processXMLDate(Date date)
 {
  if (date == null)
  {
   return "";
  }

  // The calendar uses the default time zone, and the text has no offset. For example, 5 March 2024
  // 9:07:42 local time becomes "2024-03-05T09:07:00".
  Calendar calendar = new GregorianCalendar();
  calendar.setTime(date);

  StringBuilder sb = new StringBuilder();

  // printing the year
  sb.append(calendar.get(Calendar.YEAR));
  sb.append('-');

  // printing the month
  int i = calendar.get(Calendar.MONTH) + 1;

  if (i < 10)
  {
   sb.append('0');
  }

  sb.append(i);
  sb.append('-');

  // printing the date
  i = calendar.get(Calendar.DATE);
  if (i < 10)
  {
   sb.append('0');
  }

  sb.append(i);
  sb.append('T');

  // printing the hour
  i = calendar.get(Calendar.HOUR_OF_DAY);

  if (i < 10)
  {
   sb.append('0');
  }

  sb.append(i);
  sb.append(':');

  // printing the min
  i = calendar.get(Calendar.MINUTE);

  if (i < 10)
  {
   sb.append('0');
  }

  sb.append(i);
  sb.append(':');

  // printing the second (which is always 00)

  sb.append("00");

  return sb.toString();
 }

 protected static void writeNullElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  String strLineSeparator)
 {
  exportElement(ps, strPadding, strTag, null, strLineSeparator, null);
 }

 protected static void writeNilElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  String strLineSeparator)
 {
  // The attribute string starts with a space because exportElement adds it directly after the tag
  // name.
  exportElement(ps, strPadding, strTag, null, strLineSeparator, " xsi:nil=\"true\"");
 }

 protected static void writeEnumElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  int iData,
  String strLineSeparator)
 {
  exportElement(ps, strPadding, strTag, Integer.toString(iData), strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  boolean bData,
  String strLineSeparator)
 {
  exportElement(ps, strPadding, strTag, (bData) ? BOOLEAN_TRUE : BOOLEAN_FALSE, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  double dData,
  String strLineSeparator)
 {
  if (Double.isNaN(dData))
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  // A trailing ".0" is removed so whole numbers look like integers, for example 40.0 becomes "40".
  // Values Double.toString writes in exponent form, such as 1.0E7, keep the exponent.
  String strData = Double.toString(dData);

  if (strData.endsWith(".0"))
  {
   strData = strData.substring(0, strData.length() - 2);
  }

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  int iData,
  String strLineSeparator)
 {
  exportElement(ps, strPadding, strTag, Integer.toString(iData), strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  Cost data,
  String strLineSeparator)
 {
  if (data == null || Double.isNaN(data.doubleValue()))
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  String strData = data.toString();

  if (strData.endsWith(".0"))
  {
   strData = strData.substring(0, strData.length() - 2);
  }

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  Duration data,
  String strLineSeparator)
 {
  if (data == null || Double.isNaN(data.doubleValue()))
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  String strData = data.toString();

  if (strData.endsWith(".0"))
  {
   strData = strData.substring(0, strData.length() - 2);
  }

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  FormattedDouble data,
  String strLineSeparator)
 {
  if (data == null || Double.isNaN(data.doubleValue()))
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  String strData = data.toString();

  if (strData.endsWith(".0"))
  {
   strData = strData.substring(0, strData.length() - 2);
  }

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  ObjectId data,
  String strLineSeparator)
 {
  if (data == null)
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  String strData = data.toString();

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  Percent data,
  String strLineSeparator)
 {
  if (data == null || Double.isNaN(data.doubleValue()))
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  String strData = data.toString();

  if (strData.endsWith(".0"))
  {
   strData = strData.substring(0, strData.length() - 2);
  }

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  Unit data,
  String strLineSeparator)
 {
  if (data == null || Double.isNaN(data.doubleValue()))
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  String strData = data.toString();

  if (strData.endsWith(".0"))
  {
   strData = strData.substring(0, strData.length() - 2);
  }

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  UnitsPerTime data,
  String strLineSeparator)
 {
  if (data == null || Double.isNaN(data.doubleValue()))
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  String strData = data.toString();

  exportElement(ps, strPadding, strTag, strData, strLineSeparator, null);
 }

 protected static void writeElement(
  PrintStream ps,
  String strPadding,
  String strTag,
  String data,
  String strLineSeparator)
 {
  if (data == null)
  {
   writeNullElement(ps, strPadding, strTag, strLineSeparator);
   return;
  }

  exportElement(ps, strPadding, strTag, data, strLineSeparator, null);
 }

 /**
  * processes and exports element
  * @param ps the PrintStream to write to
  * @param strPadding the padding to prepend
  * @param strTag the element name
  * @param strData the element value; an empty element is written when null or empty
  * @param strLineSeparator the line separator to append
  * @param strAttributes attributes to add to the tag, or null
  */
 private static void exportElement(PrintStream ps, String strPadding, String strTag, String strData, String strLineSeparator, String strAttributes)
 {
  StringBuilder sb = new StringBuilder();

  sb.append(strPadding);

  // An empty string is treated like null, so a non-null empty value gives "<Tag />". Any
  // attributes are kept in both forms.
  if (strData == null || strData.length() == 0)
  {
   sb.append('<');
   sb.append(strTag);
   if (strAttributes != null)
   {
    sb.append(strAttributes);
   }
   sb.append(" />");
   sb.append(strLineSeparator);
  }
  else
  {
   sb.append('<');
   sb.append(strTag);
   if (strAttributes != null)
   {
    sb.append(strAttributes);
   }
   sb.append('>');
   // Only the element text is escaped. The tag name and attributes are written as given.
   sb.append(processXMLString(strData));
   sb.append("</");
   sb.append(strTag);
   sb.append('>');
   sb.append(strLineSeparator);
  }

  ps.print(sb.toString());
 }

 protected void writeHeader(PrintStream ps)
 {
  // Print the header and the BusinessObjects opening tag
  StringBuilder sb = new StringBuilder();
  sb.append(XML_HEADER1);
  sb.append(XMLExporter.getEncoding());
  sb.append(XML_HEADER2);
  sb.append(m_sLineSeparator);
  sb.append('<');
  sb.append(BUSINESS_OBJECTS);
  sb.append(' ');
  sb.append(XMLNS);
     // Each namespace declaration goes on its own line, indented with XML_HEADING_PADDING so it
     // lines up under the root tag name.
     sb.append(' ');
     sb.append(m_sLineSeparator);
  sb.append(XML_HEADING_PADDING);
  sb.append(XMLNS_XSI);
  sb.append(' ');
  sb.append(m_sLineSeparator);
  sb.append(XML_HEADING_PADDING);
  sb.append(XSI_SCHEMALOCATION1);
  sb.append(' ');
  sb.append(m_sLineSeparator);
  sb.append(XML_HEADING_PADDING);
  sb.append(XSI_SCHEMALOCATION2);
  sb.append('>');
  sb.append(m_sLineSeparator);

  ps.print(sb.toString());
 }

 protected void writeRootClosingTag(PrintStream ps)
 {
  // The root element is closed at spacing multiple 0, matching the unindented opening written by
  // writeHeader.
  writeClosingTag(ps, 0, BUSINESS_OBJECTS);
 }

 /**
  * Write the opening tag to the given PrintStream
  *
  * @param  ps  the PrintStream to write to.
  * @param  iSpacingMultiple the number of multiples for padding characters to prepend to
  *                    the tag.
  * @param  sTagName  the name of the XML tag.
  * @param  attributes  the attributes to add to the tag, or <i>null</i>.
  */
 protected void writeOpeningTag(
  PrintStream ps,
  int iSpacingMultiple,
  String sTagName,
  String attributes)
 {
  writeTag(true, ps, iSpacingMultiple, sTagName, attributes);
 }

 protected void writeOpeningTag(PrintStream ps, int iSpacingMultiple, String sTagName)
 {
  writeTag(true, ps, iSpacingMultiple, sTagName, null);
 }

 /**
  * Write the closing tag to the given PrintStream
  *
  * @param  ps  the PrintStream to write to.
  * @param  iSpacingMultiple the number of multiples for padding characters to prepend to
  *                    the tag.
  * @param  sTagName  the name of the XML tag.
  */
 protected void writeClosingTag(
  PrintStream ps,
  int iSpacingMultiple,
  String sTagName)
 {
  writeTag(false, ps, iSpacingMultiple, sTagName, null);
 }

 /**
  * Write the opening or closing tag for the given BusinessObject
  *
  * @param  bOpenTag  indicates that this is the opening tag.
  * @param  ps  the PrintStream to write to.
  * @param  iSpacingMultiple the number of multiples for padding characters to prepend to
  *                    the tag.
  * @param  sTagName  the name of the XML tag.
  * @param  attributes  the attributes to add to the tag, or <i>null</i>.
  */
 private void writeTag(
  boolean bOpenTag,
  PrintStream ps,
  int iSpacingMultiple,
  String sTagName,
  String attributes)
 {
  StringBuilder sb = new StringBuilder();

  sb.append(getSpacing(iSpacingMultiple));
  sb.append('<');

  // Add the leading '/' char when it is a closing tag.
  if (!bOpenTag)
  {
   sb.append('/');
  }

  sb.append(sTagName);
  if (attributes != null)
  {
   sb.append(' ');
   sb.append(attributes);
  }
  sb.append('>');
  sb.append(m_sLineSeparator);

  ps.print(sb.toString());
 }

 protected Set<String> validateFields(
  String[] specifiedFields,
  Set<String> supportedFields,
  String[] defaultFields,
  boolean bAllowCodeFields,
  boolean bAllowUDFFields)
  throws InvalidFieldException
 {
  //
  // Determine the fields to use
  //
  if (specifiedFields == null || specifiedFields.length == 0)
  {
   Set<String> hs = new HashSet<String>();

   for (String defaultField : defaultFields) {
    hs.add(defaultField);
   }

   // Use the default fields
   return hs;
  }

  // Validate the fields that are to be exported.
  Set<String> mainSet = new HashSet<String>();

  String[] ignoredFields = getIgnoredFields();

  for (String s : specifiedFields) {
   // Null entries are skipped. Non-null entries are not trimmed here, unlike in getCodeFields and
   // getUDFFields.
   if (s != null) {
    if (supportedFields.contains(s)) {
     mainSet.add(s);
    } else {
     // Code fields are only checked for their prefix here. Their numeric suffix is checked later
     // in getCodeFields.
     if (bAllowCodeFields && (s.startsWith("CodeId$") || s.startsWith("CodeValue$"))) {
      // If code fields are allowed then accept them.
      mainSet.add(s);
     } else if (bAllowUDFFields && s.startsWith("UDF") && s.indexOf('$') != -1) {
      // If UDF fields are allowed then accept them.
      mainSet.add(s);
     } else {
      //
      // The value is not found in the keyset nor a valid code field.
      //

      // If the value is in the list of ignore fields then do not throw an exception.
      // Simply add it to the set.
      boolean bFound = false;

      if (ignoredFields.length > 0) {
       for (String ignoredField : ignoredFields) {
        if (ignoredField.equals(s)) {
         bFound = true;
         break;
        }
       }
      }

      if (!bFound) {
       throw new InvalidFieldException(
        "Field " + s + " is not a supported field for exporting this type of business object.");
      }

      // Ignored fields are accepted into the set so subclasses can recognise them. Any other
      // unknown field fails the whole call.
      mainSet.add(s);
     }
    }
   }
  }

  return mainSet;
 }

 /**
  * Get the code fields from the fields specified by the user
  */
 protected static void getCodeFields(
  Set<Integer> codeIdFields,
  Set<Integer> codeValueFields,
  String[] specifiedFields)
  throws InvalidFieldException
 {
  if (codeIdFields == null || codeValueFields == null ||
   specifiedFields == null || specifiedFields.length == 0) {
   return;
  }

  String s, sID;
  Set<Integer> hs;

  for (String specifiedField : specifiedFields) {
   s = specifiedField;
   if (s != null) {
    s = s.trim();
    if (s.length() != 0) {
     // Ensure this is a code field
     hs = null;
     sID = null;

     // The length checks need at least one character after the prefix. "CodeId$" is 7 characters
     // and "CodeValue$" is 10, so "CodeId$12" gives id 12.
     if (s.startsWith("CodeId$") && s.length() > 7) {
      hs = codeIdFields;
      sID = s.substring(7);
     } else if (s.startsWith("CodeValue$") && s.length() > 10) {
      hs = codeValueFields;
      sID = s.substring(10);
     } else {
      // Fields that are not code fields are skipped here. Invalid ones are rejected in
      // validateFields.
      continue;
     }

     // Validate the string is a valid Integer
     try {
      Integer id = Integer.valueOf(sID);
      hs.add(id);
     } catch (NumberFormatException ex) {
      throw new InvalidFieldException("Invalid value in field array: " + s);
     }
    }
   }
  }
 }

 /**
  * Looks for UDF fields in the specified fields list and returns as
  * a Map which maps the UDF's data type to the set of UDF
  * ObjectIds to query. Also the combined set of UDF fields
  * is returned in the tsCombinedIdSet parameter.
  *
  * @param   tsCombinedIdSet   The set to place all combined
  *                            UDF object ids.
  * @param   specifiedFields   The users selected fields.
  *
  * @return A map of UDF objectIds keyed by UDF type.
  */
 protected static Map<String, Set<Integer>> getUDFFields(Set<Integer> tsCombinedIdSet, String[] specifiedFields)
  throws InvalidFieldException
 {
  if (specifiedFields == null || specifiedFields.length == 0) {
   return null;
  }

  // Create the map of UDF types to the object ids of the given UDF fields.
  Map<String, Set<Integer>> hmUDFSetMap = createUDFSetMap();
  Set<Integer> hs;
  String s;
  Integer suffix;

  for (String specifiedField : specifiedFields) {
   s = specifiedField;
   if (s != null) {
    s = s.trim();

    // Names starting with "UDF" that match none of the known prefixes are skipped silently.
    if (s.length() != 0 && s.startsWith("UDF")) {
     // Ensure this is a udf field

     // Parse field for UDF info. It is assumed there already exists a
     // set for storing the suffix object id. Also the returned suffix
     // is added to the global set of all UDF fields.
     if (s.startsWith("UDFCost$")) {
      hs = hmUDFSetMap.get("Cost");
      // For example, "UDFCost$25" adds 25 to both the "Cost" set and the combined set. An empty or
      // non-numeric suffix throws InvalidFieldException.
      suffix = getUDFObjectIdSuffix(s, "UDFCost$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     } else if (s.startsWith("UDFInteger$")) {
      hs = hmUDFSetMap.get("Integer");
      suffix = getUDFObjectIdSuffix(s, "UDFInteger$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     } else if (s.startsWith("UDFIndicator$")) {
      hs = hmUDFSetMap.get("Indicator");
      suffix = getUDFObjectIdSuffix(s, "UDFIndicator$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     } else if (s.startsWith("UDFNumber$")) {
      hs = hmUDFSetMap.get("Double");
      suffix = getUDFObjectIdSuffix(s, "UDFNumber$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     } else if (s.startsWith("UDFText$")) {
      hs = hmUDFSetMap.get("Text");
      suffix = getUDFObjectIdSuffix(s, "UDFText$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     } else if (s.startsWith("UDFStartDate$")) {
      hs = hmUDFSetMap.get("StartDate");
      suffix = getUDFObjectIdSuffix(s, "UDFStartDate$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     } else if (s.startsWith("UDFEndDate$")) {
      // The field prefix says "EndDate", but the ids are stored under the "FinishDate" key.
      hs = hmUDFSetMap.get("FinishDate");
      suffix = getUDFObjectIdSuffix(s, "UDFEndDate$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     } else if (s.startsWith("UDFCode$")) {
      hs = hmUDFSetMap.get("Code");
      suffix = getUDFObjectIdSuffix(s, "UDFCode$");
      hs.add(suffix);
      tsCombinedIdSet.add(suffix);
     }
    }
   }
  }

  // The method returns null when no UDF ids were found, so callers must check for null as well as
  // for a null input.
  if (tsCombinedIdSet.size() == 0) {
   return null;
  }

  return hmUDFSetMap;
 }

 /**
  * Creates the baseline map used for tracking the UDF Type object ids
  * to their data types. The set associated with each key in the set
  * will contain the suffixes of the UDF fields and will be used for
  * the user given UDF fields.
  *
  * @return  The HashMap for storing UDF types and their related
  *          suffix object ids of the given UDF fields.
  */
 private static Map<String, Set<Integer>> createUDFSetMap()
 {
  Map<String, Set<Integer>> hm = new HashMap<String, Set<Integer>>();

  hm.put("Cost", new HashSet<Integer>());
  hm.put("Integer", new HashSet<Integer>());
  hm.put("Indicator", new HashSet<Integer>());
  hm.put("Double", new HashSet<Integer>());
  hm.put("Text", new HashSet<Integer>());
  hm.put("StartDate", new HashSet<Integer>());
  hm.put("FinishDate", new HashSet<Integer>());
  hm.put("Code", new HashSet<Integer>());

  return hm;
 }

 /**
  * Extracts the suffix object id from the UDF Field name.
  *
  * @param    s      The UDF field name.
  *
  * @param    sPrefix   The UDF Field prefix.
  *
  * @return   The parsed suffix object id.
  */
 private static Integer getUDFObjectIdSuffix(String s, String sPrefix)
  throws InvalidFieldException
 {
  // There must be at least one character after the prefix.
  if (s.length() <= sPrefix.length()) {
   throw new InvalidFieldException("Invalid UDF field name: " + s);
  }

  String sID;
  sID = s.substring(sPrefix.length());

  // Validate the string is a valid Integer
  try {
   Integer id = Integer.valueOf(sID);
   return id;
  } catch (NumberFormatException ex) {
   throw new InvalidFieldException("Invalid UDF field name: " + s);
  }
 }

 protected void trackCode(
  Map<ObjectId, Set<ObjectId>> codes,
  ObjectId codeTypeObjectId,
  ObjectId codeValueObjectId)
 {
  // This groups code value ids by code type. The set for a type is created the first time that
  // type is seen, and repeated values are stored only once.
  Set<ObjectId> values = codes.get(codeTypeObjectId);

  if (values == null)
  {
   values = new HashSet<ObjectId>();
   codes.put(codeTypeObjectId, values);
  }

  values.add(codeValueObjectId);
 }

 // ABSTRACT METHODS ////////////////////////////////////////////////////
 /**
  * @return  The represented BusinessObject's name
  */
 protected abstract String getBOName();

 /**
  * Get the default set of fields associated with the business object.
  *
  * @return the default fields.
  *
  * @exception  BusinessObjectException if an error occurs initializing the fields.
  */
 protected abstract String[] getFields()
  throws BusinessObjectException;

 /**
  * Get the full set of fields associated with the business object.
  *
  * @return  the fields.
  *
  * @exception  BusinessObjectException if an error occurs initializing the fields.
  */
 protected abstract Set<String> getFieldsSet()
  throws BusinessObjectException;

 /**
  * Output the business object field/values to the specified PrintStream.  The
  * output format is exporter dependent.
  *
  * @param  ps  the PrintStream to write to.
  * @param  bo the business object to export (never <i>null</i>).
  * @param  hsFields  the fields to print.
  * @param    strPadding  the padding to use for the fields
  *
  * @exception  ServerException if an internal server error occurs.
  * @exception  NetworkException if a remote procedure call problem occurs.
  */
 protected abstract void exportFields(
  PrintStream ps,
  BusinessObject bo,
  Set<String> hsFields,
  String strPadding)
  throws ServerException, NetworkException, BusinessObjectException;

 /**
  * @return  The set of fields that should be ignored.
  */
 protected abstract String[] getIgnoredFields();

 /**
  * Sets the exporter in full import mode.
  *
  * @param    bFullImportMode  true for full import mode.
  */
 protected void setFullImportMode(boolean bFullImportMode)
 {
  // Nothing by default.
 }

 // Used only by the hierarchical BOs
 /**
  * Handles the removing of empty parents from the hierarchical maps.  Exporters
  * are expected to override this method if it has any empty parents
  */
 protected void cleanUpHierarchy(BOHierarchyMap boMap)
 {
  // Do nothing
 }

 protected void exportSpecialFields(
  PrintStream ps,
  BusinessObject bo,
  Set<String> fields,
  int iSpacingMultiple)
  throws ServerException, NetworkException, BusinessObjectException
 {
  // Do nothing by default
 }

 protected void exportSpecialChildObjects(
  PrintStream ps,
  BusinessObject bo,
  Set<String> fields,
  int iSpacingMultiple)
  throws ServerException, NetworkException, BusinessObjectException
 {
  // Do nothing by default
 }

 protected void exportByWhereClause(
  PrintStream ps,
  BusinessObject parent,
  String[] fields,
  String sWhereClause,
  String sOrderBy)
  throws ServerException, NetworkException, BusinessObjectException
 {
  throw new BusinessObjectException("Exporting by where clause is not supported for this business object.");
 }

 protected void exportByWhereClauseWithSpread(
  PrintStream ps,
  BusinessObject parent,
  String[] fields,
  String sWhereClause,
  String sOrderBy,
  String[] spreadFields,
  SpreadPeriodType periodType,
  Date startDate,
  Date endDate,
  boolean bIncludeCumulative)
  throws ServerException, NetworkException, BusinessObjectException
 {
  throw new BusinessObjectException("Exporting by where clause with spreads is not supported for this business object.");
 }

 protected void exportByObjectId(
  PrintStream ps,
  String[] fields,
  ObjectId[] objIds)
  throws ServerException, NetworkException, BusinessObjectException
 {
  throw new BusinessObjectException("Exporting by object id is not supported for this business object.");
 }

 protected void exportByObjectIdWithSpread(
  PrintStream ps,
  String[] fields,
  ObjectId[] objIds,
  String[] spreadFields,
  SpreadPeriodType periodType,
  Date startDate,
  Date endDate,
  boolean bIncludeCumulative)
  throws ServerException, NetworkException, BusinessObjectException
 {
  throw new BusinessObjectException("Exporting by object id is not supported for this business object.");
 }

 protected ObjectId getObjectId(BusinessObject bo)
  throws BusinessObjectException
 {
  // Hierarchical exporters must override getObjectId and getParentObjectId. The hierarchy export
  // methods fail without them.
  throw new BusinessObjectException("getObjectId is not supported for this business object.");
 }

 protected ObjectId getParentObjectId(BusinessObject bo)
  throws BusinessObjectException
 {
  throw new BusinessObjectException("getParentObjectId is not supported for this business object.");
 }

 protected void setUDFValueMap(Map<ObjectId, List<UDFValue>> hmUDFValue)
 {
  m_hmUDFValue = hmUDFValue;
 }

 protected ObjectId[] getReferencedUDFTypeObjectIds()
 {
  if (m_hsUDFTypeObjectIds == null)
  {
   return new ObjectId[0];
  }

  // These ids are collected by exportUDFFields across every object this exporter writes. The array
  // is empty until a UDF has been written.
  return m_hsUDFTypeObjectIds.toArray(
   new ObjectId[m_hsUDFTypeObjectIds.size()]);
 }

 protected ObjectId[] getReferencedUDFCodeObjectIds()
 {
  if (m_hsUDFCodeObjectIds == null)
  {
   return new ObjectId[0];
  }

  return m_hsUDFCodeObjectIds.toArray(
   new ObjectId[m_hsUDFCodeObjectIds.size()]);
 }

 /**
  * Export the UDF fields.
  *
  * @param ps         PrintStream for writing the output.
  * @param bo         Business object who's ObjectId the UDF data is associated with.
  * @param iSpacingMultiple   Spacing.
  *
  * @exception  BusinessObjectException if a business object error occurs.
  */
 protected void exportUDFFields(
  PrintStream ps,
  BusinessObject bo,
  int iSpacingMultiple)
  throws BusinessObjectException
 {
  // Return immediately if no UDF information is being tracked.
  if (m_hmUDFValue == null)
  {
   return;
  }

  ObjectId oid = bo.getObjectId();

  // The map is set by setUDFValueMap and keyed by the owning object's ObjectId. Objects with no
  // entry write no UDF elements.
  List<UDFValue> listValue = m_hmUDFValue.get(oid);

  // Return immediately if no UDF data for this object id.
  if (listValue == null)
  {
   return;
  }

  String strPadding = getSpacing(iSpacingMultiple + 1);

  for (UDFValue uv : listValue)
  {
   ObjectId codeObjectId = null;
   String value    = null;

   String sType = null;

   // Get the data type once before it is used.
   UDFDataType type = uv.getUDFTypeDataType();

   // Code data is handled differently.
   if (type.equals(UDFDataType.CODE))
   {
    // A code UDF writes a CodeObjectId element instead of a typed value. A null code id causes the
    // UDF to be skipped below.
    codeObjectId = uv.getUDFCodeObjectId();

   }
   else if (type.equals(UDFDataType.TEXT))
   {
    String s = uv.getText();
    if (s != null)
    {
     value = s;
     sType = "Text";
    }
   }
   else if (type.equals(UDFDataType.START_DATE))
   {
    BeginDate bd = uv.getStartDate();
    if (bd != null)
    {
     value = XSDHelper.getStringFromDate(bd);
     sType = "StartDate";
    }
   }
   else if (type.equals(UDFDataType.FINISH_DATE))
   {
    EndDate ed = uv.getFinishDate();
    if (ed != null)
    {
     value = XSDHelper.getStringFromDate(ed);
     sType = "FinishDate";
    }
   }
   else if (type.equals(UDFDataType.COST))
   {
    Cost cost = uv.getCost();
    if (cost != null)
    {
     value = cost.toString();

     if (value.endsWith(".0"))
     {
      value = value.substring(0, value.length() - 2);
     }

     sType = "Cost";
    }
   }
   else if (type.equals(UDFDataType.DOUBLE))
   {
    Double dbl = uv.getDouble();
    if (dbl != null)
    {
     value = dbl.toString();

     if (value.endsWith(".0"))
     {
      value = value.substring(0, value.length() - 2);
     }

     sType = "Double";
    }
   }
   else if (type.equals(UDFDataType.INTEGER))
   {
    Integer intg = uv.getInteger();
    if (intg != null)
    {
     value = intg.toString();
     sType = "Integer";
    }
   }
   else if (type.equals(UDFDataType.INDICATOR))
   {
    UDFIndicator ind = uv.getIndicator();
    if (ind != null)
    {
     // A negative indicator value is written as 0.
     if (ind.intValue() < 0)
     {
      value = Integer.toString(0);
     }
     else
     {
      value = Integer.toString(ind.intValue());
     }

     sType = "Indicator";
    }
   }

   // Check if either of the string types, or the code is valid.
   if (value == null && codeObjectId == null)
   {
    // UDFs with no value, including unrecognised data types, are skipped and their type id is not
    // tracked.
    continue;
   }

   ObjectId udfTypeObjId = uv.getUDFTypeObjectId();

   if (m_hsUDFTypeObjectIds == null)
   {
    m_hsUDFTypeObjectIds = new HashSet<ObjectId>();
   }

   // The type id is only recorded for UDFs that are actually written.
   m_hsUDFTypeObjectIds.add(udfTypeObjId);

   writeOpeningTag(ps, iSpacingMultiple, "UDF");

   writeElement(ps, strPadding, "TypeObjectId", udfTypeObjId, m_sLineSeparator);

   if (codeObjectId != null)
   {
    writeElement(ps, strPadding, "CodeObjectId", codeObjectId, m_sLineSeparator);
    if (m_hsUDFCodeObjectIds == null)
    {
     m_hsUDFCodeObjectIds = new HashSet<ObjectId>();
    }

    m_hsUDFCodeObjectIds.add(codeObjectId);
   }
   else
   {
    // The element name comes from the data type, for example "CostValue" or "StartDateValue".
    writeElement(ps, strPadding, sType + "Value", value, m_sLineSeparator);
   }

   writeClosingTag(ps, iSpacingMultiple, "UDF");
  }
 }

 /**
  * Export ResourceRequest fields.
  *
  * @param ps            PrintStream for writing output
  * @param rr            Resource Request BO
  * @param iSpacingMultiple      Spacing
  *
  * @exception  ServerException if an internal server error occurs.
  * @exception  NetworkException   if a remote procedure call problem occurs.
  * @exception  BusinessObjectException if a business object error occurs.
  */
 protected void exportResourceRequestField(PrintStream ps, ResourceRequest rr, int iSpacingMultiple)
  throws ServerException, NetworkException, BusinessObjectException
 {
  writeOpeningTag(ps, iSpacingMultiple, "ResourceRequest");

  String sPadding = getSpacing(iSpacingMultiple + 1);

  Date date = rr.getFinishDate();
  if (date == null)
  {
   writeNilElement(ps, sPadding, "FinishDate", m_sLineSeparator);
  }
  else
  {
   writeElement(ps, sPadding, "FinishDate", XSDHelper.getStringFromDate(
    new java.sql.Date(date.getTime())), m_sLineSeparator);
  }

  // The boolean is written as "true"/"false" through the String overload, not as the "1"/"0" used
  // by the boolean writeElement. Compare ShowOnlyLaborResources below.
  writeElement(ps, sPadding, "MatchAllCriteria", Boolean.toString(rr.isMatchAllCriteria()),
   m_sLineSeparator);

  String name = rr.getName();
  if (name == null)
  {
   writeNilElement(ps, sPadding, "Name", m_sLineSeparator);
  }
  else
  {
   writeElement(ps, sPadding, "Name", name, m_sLineSeparator);
  }

  writeElement(ps, sPadding, "RequestedUnits", rr.getRequestedUnits(), m_sLineSeparator);

  writeElement(ps, sPadding, "SequenceNumber", Integer.toString(rr.getSequenceNumber()),
   m_sLineSeparator);

  writeElement(ps, sPadding, "ShowOnlyLaborResources",
   rr.isShowOnlyLaborResources(), m_sLineSeparator);

  writeElement(ps, sPadding, "ShowOverallocatedResources",
   rr.isShowOverallocatedResources(), m_sLineSeparator);

  writeElement(ps, sPadding, "SortResultsByAvailability",
   rr.isSortResultsByAvailability(), m_sLineSeparator);

  date = rr.getStartDate();
  if (date == null)
  {
   writeNilElement(ps, sPadding, "StartDate", m_sLineSeparator);
  }
  else
  {
   writeElement(ps, sPadding, "StartDate", XSDHelper.getStringFromDate(
    new java.sql.Date(date.getTime())), m_sLineSeparator);
  }

  writeElement(ps, sPadding, "UseActivityDates",
   Boolean.toString(rr.isUseActivityDates()), m_sLineSeparator);

  // Arrays of Criterion
  Iterator<ResourceRequestCriterion> iterRRC = rr.getCriteria();
  ResourceRequestCriterion rrc;
  sPadding = getSpacing(iSpacingMultiple + 2);

  while (iterRRC.hasNext())
  {
   rrc = iterRRC.next();

   writeOpeningTag(ps, iSpacingMultiple + 1, "ResourceRequestCriterion");

   CriterionType criterionType = rrc.getCriterionType();
   if (criterionType == null)
   {
    writeNilElement(ps, sPadding, "CriterionType", m_sLineSeparator);
   }
   else
   {
    writeEnumElement(ps, sPadding, "CriterionType", criterionType.intValue(), m_sLineSeparator);
   }

   Proficiency proficiency = rrc.getProficiency();
   if (proficiency == null)
   {
    writeNilElement(ps, sPadding, "Proficiency", m_sLineSeparator);
   }
   else
   {
    writeEnumElement(ps, sPadding, "Proficiency", proficiency.intValue(), m_sLineSeparator);
   }

   ObjectId valueObjectId = rrc.getValueObjectId();
   if (valueObjectId == null)
   {
    writeNilElement(ps, sPadding, "ValueObjectId", m_sLineSeparator);
   }
   else
   {
    writeElement(ps, sPadding, "ValueObjectId", valueObjectId.toString(), m_sLineSeparator);

    // The criterion's value id is recorded by the kind of object it points to, so the referenced
    // Role, Resource or ResourceCode can be included later. Other criterion types are written but
    // not tracked.
    if (CriterionType.PRIMARYROLE.equals(criterionType) ||
     CriterionType.ROLE.equals(criterionType))
    {
     trackReferencedObjectId("Role", valueObjectId);
    }
    else
    if (CriterionType.RESOURCE.equals(criterionType))
    {
     trackReferencedObjectId("Resource", valueObjectId);
    }
    else
    if (CriterionType.RESOURCECODE.equals(criterionType))
    {
     trackReferencedObjectId(ResourceCode.class.getSimpleName(), valueObjectId);
    }
   }

   writeClosingTag(ps, iSpacingMultiple + 1, "ResourceRequestCriterion");
  }

  writeClosingTag(ps, iSpacingMultiple, "ResourceRequest");
 }

 protected void trackReferencedObjectId(String sClassName, ObjectId objId)
 {
  if (objId == null)
  {
   return;
  }

  Set<ObjectId> hs = m_hmReferencedClassMap.get(sClassName);

  if (hs == null)
  {
   hs = new HashSet<ObjectId>();
   m_hmReferencedClassMap.put(sClassName, hs);
  }

  hs.add(objId);
 }

 public Map<String, Set<ObjectId>> getReferencedObjectIdClassMap()
 {
  // This returns the live map, not a copy.
  return m_hmReferencedClassMap;
 }

 public void mergeTrackedReferencedObjectIds(ObjectTracker objectTracker)
  throws BusinessObjectException, NetworkException, ServerException
 {
  Map.Entry<String, Set<ObjectId>> entry;
  Iterator<Map.Entry<String, Set<ObjectId>>> itMapEntry =
   m_hmReferencedClassMap.entrySet().iterator();

  while (itMapEntry.hasNext())
  {
   entry = itMapEntry.next();

   if (ResourceCode.class.getSimpleName().equals(entry.getKey()))
   {
    String[] resourceCodeFields = new String[] { "CodeTypeObjectId" };

    Set<ObjectId> setRsrcCodeOid = entry.getValue();

    // Resource codes are loaded in a single call to get their code types, because the object
    // tracker stores them grouped by code type. This makes a server round trip.
    BOIterator<ResourceCode> boiResourceCodes = ResourceCode.load(m_session,
        resourceCodeFields,
        setRsrcCodeOid.toArray(new ObjectId[setRsrcCodeOid.size()]));

    while (boiResourceCodes.hasNext())
    {
     ResourceCode resourcecode = boiResourceCodes.next();

     objectTracker.trackCategory(entry.getKey(),
      resourcecode.getCodeTypeObjectId(),
      resourcecode.getObjectId());
    }
   }
   else
   {
    // All other classes are passed to the tracker as plain id sets.
    objectTracker.trackAll(entry.getKey(), entry.getValue());
   }
  }
 }

}
