package com.pelsavia.bo.base;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.SysServicesFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Keeps an XML column of a business object in step with the fields that depend on it.
 *
 *   XmlFieldSync.syncXmlField(BusinessObject,FieldName)
 *
 *    Writes every changed field whose dependent field name is FieldName into the XML
 *    document stored in that field, creating the document if the field is empty.
 *
 *   updateRowSetFromXml(PrmRowSet,fieldName,bodef)
 *
 *    Updates the row set columns that depend on the XML column with the values found in
 *    the XML, without saving the XML.
 */
public class XmlFieldSync
{
   /**
    * Dates are written to and read back from the XML in this one pattern, with minute precision,
    * so seconds and milliseconds are lost on a round trip. For example, 5 March 2024 14:07 becomes
    * "2024.03.05.14.07".
    */
   private static final String DATE_PATTERN = "yyyy.MM.dd.HH.mm";


   /**
     * Writes the changed dependent fields into the XML field.
     *
    * @param  bo                  the business object to do the sync on
     * @param  fieldName           name of the field to sync
    * @exception   PhoenixException  thrown if there is an error
     *
     */
    public static void syncXmlField(BusinessObject bo, String fieldName)
        throws PhoenixException
   {
      int fieldId = bo.getBODef().getFieldId(fieldName);
      // An empty or null field parses to null, which sends control to a fresh document rooted at
      // an element named after the field.
      Document xmlDoc = parseXml(bo.getString(fieldId));
      if (xmlDoc == null)
      {
         xmlDoc = createXmlDocument(fieldName);
      }

      // Every changed dependent field goes into this document, including ones whose value is null;
      // those are written as empty text.
      setDependentNodes(xmlDoc, bo, fieldName);

      if (xmlDoc != null)
      {
         // Normalizing happens after the values are written and before serializing, so the saved
         // string always reflects the cleaned tree.
         XmlNodeCleaner.normalizeForSave(xmlDoc.getChildNodes());
      }

      bo.setValue(fieldId, toXmlString(xmlDoc));
   }


    /**
     * Set the dependent xml nodes.
     *
     * @param  xmlDoc              the xml document
    * @param  bo                  the business object
     * @param  fieldName           the name of the XML field the nodes depend on
    * @exception PhoenixException  thrown if there is an error
     */
    private static void setDependentNodes(Document xmlDoc, BusinessObject bo, String fieldName)
        throws PhoenixException
    {
      final FieldDef[] fieldDefs = bo.getBODef().getFieldDef();
      for (int i = 0; i < fieldDefs.length; i++)
        {
            final FieldDef fd = fieldDefs[i];
            final String name = fd.getName();
            // A field counts only if its dependent field name equals the XML field name exactly,
            // and only if it changed on this object. Unchanged fields keep whatever text the
            // stored XML already holds.
            if (bo.isFieldChanged(i) && fd.getDependentFieldNames().equals(fieldName))
            {
                setElementText(xmlDoc, name, formatValue(bo.getValue(i), fd));
            }
         }
   }


   /**
    * Format the string value of an object
    *
    * @param value The Object
    * @param fd    The FieldDef used to format the value
    *
    * @return The formatted string value
    */
   private static String formatValue(Object value, FieldDef fd) throws PhoenixException
   {
      // Null becomes empty text rather than a missing element. On load, that empty text reaches
      // the type parser and will usually fail, so the field falls back to its default.
      if (value == null)
         return "";

      switch (fd.getLogicalType())
      {
        case FieldType.DATE:
           SimpleDateFormat formater = new SimpleDateFormat(DATE_PATTERN);
           return formater.format((Date) value);

        case FieldType.DURATION:
        case FieldType.DOUBLE:
        case FieldType.INT:
        case FieldType.STRING:
        case FieldType.ENUM:
        case FieldType.FILTER:
           return value.toString();

        case FieldType.BOOLEAN:
           // Booleans are written as lowercase "true" or "false", the form the load side compares
           // against.
           return ((Boolean)value).booleanValue() ? "true" : "false";

        default:
           // Any logical type not listed here stops the whole sync, so a new dependent field type
           // must be added both here and in setRowSetValue.
           throw new PhoenixException("Field Type Not Supported: " + fd);
      }
   }


   /**
    * Set a node value.
    *
    * @param  xmlDoc      the xml Document
    * @param  fieldName   the name of the node to set
    * @param  value       the new value of the node
    *
    * @exception  PhoenixException  thrown if there is an error
    */
   private static void setElementText(Document xmlDoc, String fieldName, String value)
      throws PhoenixException
   {
       final NodeList nodeList = xmlDoc.getElementsByTagName(fieldName);
       // A missing element is appended under the document's first child, which must be the root
       // element; a leading comment or processing instruction would receive the node instead.
       if (nodeList == null || nodeList.getLength() == 0)
       {
           final Node node = xmlDoc.createElement(fieldName);
           node.appendChild(xmlDoc.createTextNode(value));
           xmlDoc.getFirstChild().appendChild(node);
           return;
       }
       // Tag lookup is by name anywhere in the tree, so a duplicate tag makes the target ambiguous
       // and is refused rather than guessed.
       if (nodeList.getLength() != 1)
           throw new PhoenixException("Multiple " + fieldName + " tags found.");

       final Node fieldNode = nodeList.item(0);
       // Only the first child is overwritten. An element whose first child is not a text node,
       // such as a nested element, would have that node's value set instead.
       final Node node = fieldNode.getFirstChild();
       if (node == null)
         fieldNode.appendChild(xmlDoc.createTextNode(value));
       else
           node.setNodeValue(value);
   }


   /**
    * Return an xml document as an xml string.
    *
    * @param  xmlDoc              the xml document
    * @return                     the string
    * @exception  PhoenixException  thrown if there is an error
    */
   private static String toXmlString(Document xmlDoc)
      throws PhoenixException
   {
      try
      {
        final Transformer tr = TransformerFactory.newInstance().newTransformer();

         final ByteArrayOutputStream bos = new ByteArrayOutputStream();

         tr.transform(new DOMSource(xmlDoc), new StreamResult(bos));

         // This decodes as UTF-8, the transformer's default output encoding, so non-ASCII text
         // survives the round trip.
         return new String(bos.toByteArray(), StandardCharsets.UTF_8);
      }
      catch (TransformerConfigurationException e)
      {
         throw new PhoenixException(null, e);
      }
      catch (TransformerException e)
      {
         throw new PhoenixException(null, e);
      }
   }


   /**
     * Update the rowset columns that depend on an xml column. Columns not represented in the xml document,
     * or whose value cannot be set, get the default value from the fielddef, or null if there is none.
     *
     * @param  rowSet               the row set
     * @param  xmlFieldName         the xml field to sync
     * @param  bodef                the business object definition
     * @exception  PhoenixException  thrown if there is an error
     */
   public static void updateRowSetFromXml(PrmRowSet rowSet, String xmlFieldName, BusinessObjectDef bodef)
      throws PhoenixException
   {
      try
      {
         final String xmlColumnName = rowSet.getString(xmlFieldName);
         // Here a null document is expected rather than an error: every dependent column then
         // falls to its default.
         final Document xmlDoc = parseXml(xmlColumnName);

         if (xmlDoc != null)
         {
            XmlNodeCleaner.normalizeForLoad(xmlDoc.getChildNodes());
         }

         updateRowSetColumns(rowSet, xmlDoc, xmlFieldName, bodef);
      }
      catch (SQLException e)
      {
         throw new PhoenixException(null, e);
      }
   }


    /**
     * Parse xml data and return a document, or null if there is no data.
     *
     * @param  xmlCharacterData  the xml character data
     * @return the document
     * @exception PhoenixException  thrown if there is an error
     */
    private static Document parseXml(String xmlCharacterData)
        throws PhoenixException
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setValidating(false);
      dbf.setNamespaceAware(true);

      DocumentBuilder db;

      try
      {
         // Refuse DOCTYPE declarations so the stored XML cannot pull in external entities
         dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

         db = dbf.newDocumentBuilder();

         // The emptiness check comes after the builder is created, so even an empty value still
         // fails if the parser cannot be configured.
         if (xmlCharacterData == null || xmlCharacterData.length() == 0)
            return null;

         final java.io.StringReader str = new StringReader(xmlCharacterData);
         return db.parse(new InputSource(str));
      }
      catch (ParserConfigurationException e)
      {
         throw new PhoenixException(null, e);
      }
      catch (SAXException e)
      {
         throw new PhoenixException(null, e);
      }
      catch (IOException e)
      {
         throw new PhoenixException(null, e);
      }
   }


   /**
    * Create an xml document with an empty root element.
    *
    * @param  fieldName  the name of the root element
    * @return the document
    * @exception PhoenixException  thrown if there is an error
    */
   private static Document createXmlDocument(String fieldName)
      throws PhoenixException
   {
      // The field name is concatenated unescaped, so it must already be a valid XML element name
      // or the parse fails.
      return parseXml("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + fieldName + "></" + fieldName +">");
   }


    /**
     * Gets a nodevalue and returns as a string.
     * Returns null if node is not set.
     *
     * @param  xmlDoc              the xml document
     * @param  fieldName           the name of the text element
     * @return                    the element text
     */
   private static String getElementText(Document xmlDoc, String fieldName)
   {
      final NodeList nodeList = xmlDoc.getElementsByTagName(fieldName);
      if (nodeList == null || nodeList.getLength() == 0)
         return null;

      final Node node = nodeList.item(0);
      // Elements are the only nodes returned by getElementsByTagName, so this guard cannot trigger
      // for lists that come from that call.
      if (node.getNodeType() != Node.ELEMENT_NODE)
      {
         SysServicesFactory.getSysServices().error("Wrong node type for tag: " + fieldName);
         return "";
      }

      Node textNode = node.getFirstChild();
      // An element with no children returns empty text, not null, so it is treated as present data
      // rather than as a missing field.
      if (textNode == null)
         return "";

      return textNode.getNodeValue();
   }


    /**
     * Update the row set columns that depend on the xml field.
    *
     * @param  bo                  the row set
     * @param  xmlDoc              the xml document
     * @param  xmlFieldName        the xml attribute field name
    * @param  bodef               the business object definition
    * @exception PhoenixException  thrown if there is an error
     */
   private static void updateRowSetColumns(PrmRowSet bo, Document xmlDoc, String xmlFieldName, BusinessObjectDef bodef)
      throws SQLException, PrmRowSetException, PhoenixException
   {
      final ResultSetMetaData rsmd = bo.getMetaData();
      // Loop for each column
      String columnName;

      for (int i=1; i <= rsmd.getColumnCount(); i++)
      {
        columnName = rsmd.getColumnName(i);

        // This looks up every column of the row set, not only the XML-dependent ones. A column
        // with no matching field definition would fail on the next line.
        final FieldDef mappedAttribute = bodef.findField(columnName);

         if (mappedAttribute.getDependentFieldNames().equals(xmlFieldName))
        {
           String stringValue = null;
           if (xmlDoc != null)
              stringValue = getElementText(xmlDoc, columnName);

           if (stringValue != null)
           {
              try
              {
                 setRowSetValue(bo, mappedAttribute, stringValue);
              }
              catch (PhoenixException missingData)
              {
                 setRowSetDefault(bo, mappedAttribute);
              }
           }
           else
           {
              // There is no data for this field, so use its default
              setRowSetDefault(bo, mappedAttribute);
           }
        }
      }
   }


    /**
     * Update the rowset value.
     *
     * @param  bo                  the row set
     * @param  mappedAttribute     the mapped attribute
     * @param  stringValue         the value as a string
     * @exception  PrmRowSetException  thrown if there is a row set error
    * @exception  PhoenixException  thrown if there is invalid data
     */
   private static void setRowSetValue(PrmRowSet bo, FieldDef mappedAttribute, String stringValue)
      throws PrmRowSetException, PhoenixException
   {
      try
      {
         final String fieldName = mappedAttribute.getName();
         SimpleDateFormat formater;
         switch (mappedAttribute.getLogicalType())
         {
            case FieldType.INT:
               bo.updateInt(fieldName, Integer.parseInt(stringValue));
               break;

            case FieldType.DURATION:
            case FieldType.DOUBLE:
               bo.updateDouble(fieldName, Double.parseDouble(stringValue));
               break;

            case FieldType.BOOLEAN:
               // Any text other than exactly "true", including "TRUE", is stored as "false".
               bo.updateString(fieldName, "true".equals(stringValue) ? "true" : "false");
               break;

            case FieldType.DATE:
               formater = new SimpleDateFormat(DATE_PATTERN);
               Date date = formater.parse(stringValue);
               bo.updateTimestamp(fieldName, new Timestamp(date.getTime()));
               break;

            case FieldType.STRING:
            case FieldType.ENUM:
            case FieldType.FILTER:
               bo.updateString(fieldName, stringValue);
               break;

            default:
               throw new PhoenixException("Field Type Not Supported: " + mappedAttribute);
        }
      }
      catch (NumberFormatException e)
      {
         throw new PhoenixException("Invalid number format: " + stringValue + " for field " + mappedAttribute.getName(), e);
      }
      catch (ParseException e)
      {
         throw new PhoenixException("Error parsing: ---" + stringValue + " --- for field " + mappedAttribute.getName(), e);
      }
   }


    /**
     * Set the rowset default value if bo schema def has one, otherwise null.
     *
     * @param  bo                  the row set
     * @param  mappedAttribute      the mapped attribute
     * @exception  PrmRowSetException  thrown if there is a row set error
    * @exception  PhoenixException thrown if the field has no default but must not be null
     */
   private static void setRowSetDefault(PrmRowSet bo, FieldDef mappedAttribute)
      throws PrmRowSetException, PhoenixException
   {
      // A default value is run through the same parser as XML text, so it must be in the same
      // textual form; for dates that means the DATE_PATTERN form.
      final String defaultValue = mappedAttribute.getDefaultValue(null);
      if (defaultValue != null)
      {
        setRowSetValue(bo, mappedAttribute, defaultValue);
      }
      else
      {
        // Without a default, a NOT NULL column cannot be left empty, so the load fails here
        // instead of writing null.
        if (mappedAttribute.isNotNull())
        {
           throw new PhoenixException("Unexpected null default value for field " + mappedAttribute.getName());
        }

        bo.updateObject(mappedAttribute.getName(), null);
      }
   }
}
