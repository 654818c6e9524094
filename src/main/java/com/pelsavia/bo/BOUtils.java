package com.pelsavia.bo;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientBOCreator;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class that enables to export and import bos into/from a file (xml
 * format).
 */
public class BOUtils
{

  /**
   * Exports bos into a file. Each bo (in the collection) is represented by an
   * element <code>&lt;boType ...&gt;</code> where boType is the
   * boDefType. fld elements appear as attributes.
   * 
   * @param boCollection
   *          (read only)
   * @param fileName
   *          refers to a file
   * @return number of bos exported
   * @throws Exception
   * 
   */
  public static int exportBOsIntoFile(Collection<BusinessObject> boCollection,
      String fileName) throws Exception
  {
    // The stream is closed only by exportBOs on success; if exportBOs throws before closing, the
    // file handle stays open.
    OutputStream os = new FileOutputStream(fileName);
    return exportBOs(boCollection, os);
  }

  /**
   * Exports bos into an OutputStream. Each bo (in the collection) is
   * represented by an element <code>&lt;boType ...&gt;</code> where boType is
   * the boDefType. fld elements appear as attributes.
   * 
   * @param boCollection
   * @param os
   * @return number of bos exported
   * @throws Exception
   */
  public static int exportBOs(Collection<BusinessObject> boCollection,
      OutputStream os) throws Exception
  {
    int numberOfBOs = 0;

    // UTF-8 here must match the encoding declared in the XML header written next, or non-ASCII
    // field values would not read back correctly.
    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));

    // Version 1.1 is declared so the parser accepts characters that XML 1.0 forbids; the header
    // string and the writer's charset must change together.
    bw.write("<?xml version=\"1.1\" encoding=\"UTF-8\"?>");
    bw.newLine();
    bw.write("<BusinessObjects>");
    bw.newLine();

    Iterator<BusinessObject> iter = boCollection.iterator();
    BusinessObject bo;
    while (iter.hasNext())
    {
      // Counted before next(), so the count includes every element the iterator yields, even if
      // toXMLString then throws.
      numberOfBOs++;
      bo = iter.next();
      // Each bo writes its own element with no separator between them; the parser in importBOs
      // skips the non-element nodes between siblings.
      bw.write(bo.toXMLString(false));
    }
    bw.newLine();
    bw.write("</BusinessObjects>");
    bw.newLine();

    // Closing the writer also closes the caller's stream, so the caller cannot write anything
    // after the closing root tag.
    bw.close();

    return numberOfBOs;
  }

  /**
   * Imports bos from a file. <code>psession</code> is used to create the bos
   * and provide necessary info. Created bos are placed in the collection.
   * 
   * @param psession
   * @param boCollection
   * @param fileName
   * @throws Exception
   */
  public static void importBOsFromFile(PSessionCommands psession,
      Collection<BusinessObject> boCollection, String fileName) throws Exception
  {
    // The input stream is never closed here; the file stays open until the stream is garbage
    // collected.
    InputStream is = new FileInputStream(fileName);
    importBOs(psession, boCollection, is);
  }

  /**
   * Imports bos from an inputStream. <code>psession</code> is used to create
   * the bos and provide necessary info. Created bos are placed in the
   * collection.
   * 
   * @param psession
   * @param boCollection
   * @param is
   * @throws Exception
   */
  public static void importBOs(PSessionCommands psession,
      Collection<BusinessObject> boCollection, InputStream is) throws Exception
  {
    // The shared static factory is rebuilt on every import, so concurrent imports can replace it
    // between the init and newDocumentBuilder calls.
    initDocumentBuilderFactory();

    DocumentBuilder documentBuilder;
    Document document;

    documentBuilder = documentBuilderFactory.newDocumentBuilder();

    document = documentBuilder.parse(is);

    // getFirstChild assumes the root element is the document's first child; a leading comment or
    // processing instruction would make this read the wrong node's children.
    NodeList rootBOsNodes = document.getFirstChild().getChildNodes();
    int rootBOsNumberOfNodes = rootBOsNodes.getLength();

    for (int i = 0; i < rootBOsNumberOfNodes; i++)
    {
      Node boNode = rootBOsNodes.item(i);
      // Whitespace text nodes between bo elements are skipped; only elements become bos, and the
      // element name is taken as the bo def type.
      if (boNode instanceof Element)
      {

        String boDefType = boNode.getNodeName();

        NodeList flds = boNode.getChildNodes();

        BusinessObject bo = ClientBOCreator.create(psession,
            ClientBOManifest.getBOClassForName(boDefType), null);

        BusinessObjectDef bodef = bo.getBODef();

        // For a dynamic def, the fields declared under nested Field elements are added before any
        // values are set, so the attribute loop below finds them through findField.
        if (bodef instanceof DynamicBusinessObjectDef)
        {
          NodeList dyFields = ((Element) boNode)
              .getElementsByTagName("Field");

          for (int j = 0; j < dyFields.getLength(); j++)
          {
            // getElementsByTagName searches all descendants, not only direct children, so any
            // Field element anywhere under the bo is read.
            Element currentField = (Element) dyFields.item(j);
            String newFieldName = currentField.getAttribute("Name");
            String newFieldPhysicalName = currentField
                .getAttribute("PhysicalName");
            // parseInt throws NumberFormatException when LogicalType is missing (empty string) or
            // not an integer, which aborts the whole import.
            String newFieldLogicalType = currentField
                .getAttribute("LogicalType");

            ((DynamicBusinessObjectDef) bodef).addDynamicField(newFieldName,
                "=" + newFieldPhysicalName, Integer
                    .parseInt(newFieldLogicalType), "");
          }

        }

        // the field values are read from the first child element that is not
        // <DynamicFields>; if there is none, from the bo element itself
        Node node = boNode;
        // Stops at the first matching element, so only one value element per bo is read; any later
        // siblings are ignored.
        for (int j = 0; j < flds.getLength(); j++)
        {
          Node child = flds.item(j);

          if (child instanceof Element)
          {
            if (!"DynamicFields".equalsIgnoreCase(child.getNodeName()))
            {
              node = child;
              break;
            }
          }
        }

        // When the bo element is used directly, its own attributes, not only field values, are
        // treated as field names.
        NamedNodeMap attributes = node.getAttributes();
        int nbOfAttributes = attributes.getLength();
        for (int j = 0; j < nbOfAttributes; j++)
        {
          // Reuses node as the loop variable; this is safe only because the attribute map was
          // captured before the loop.
          node = attributes.item(j);
          String currentAttrName = node.getNodeName();
          String currentAttrNodeValue = node.getNodeValue();
          Object convertedValue = bo
              .convertValueStringToObject(currentAttrNodeValue);

          if (bodef.findField(currentAttrName) != null)
          {
            try
            {
              // Strings go through setValue so the bo parses them itself; other converted types
              // are stored unchanged with setRawValue.
              if (convertedValue instanceof String)
                bo.setValue(currentAttrName, currentAttrNodeValue);
              else
                bo.setRawValue(currentAttrName, convertedValue);
            }
            catch (Exception e)
            {
              // A field that fails to set is reported and skipped; the bo is still added with the
              // remaining fields.
              System.out.println("Field =" + currentAttrName + " Exception="
                  + e.getMessage());
            }

          }
          else
          {
            // For a non-dynamic def, attributes with unknown names are dropped without a message.
            if (bodef instanceof DynamicBusinessObjectDef)
            {
              // we suppose it is a text type field
              ((DynamicBusinessObjectDef) bodef).addDynamicField(
                  currentAttrName, "=" + currentAttrName, FieldType.STRING, "");
              // The raw string is stored without conversion, to match the text type the new field
              // was just given.
              bo.setRawValue(currentAttrName, currentAttrNodeValue);
            }
          }
        }
        boCollection.add(bo);
      }
    }
  }

  /**
   * Static and shared by every caller; it is replaced on each import, so it is not meant to be
   * read from outside.
   */
  protected static DocumentBuilderFactory documentBuilderFactory = null;

  protected static void initDocumentBuilderFactory()
  {
    documentBuilderFactory = DocumentBuilderFactory.newInstance();
    // Element-content whitespace is removed only when the document has a DTD; without one,
    // whitespace text nodes stay, and the instanceof Element checks are what skip them.
    documentBuilderFactory.setIgnoringElementContentWhitespace(true);
    documentBuilderFactory.setIgnoringComments(true);
    // no external DTDs or schemas are resolved while parsing
    documentBuilderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    documentBuilderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
  }

  /**
   * A minimal session for use outside a server: it gives a SimpleFormatter and fixed ids, returns
   * null for the request, cache, user and localizer, and throws for licence and transaction calls.
   */
  public static class DummyPSession implements PSessionCommands
  {

    private static final long serialVersionUID = 13123123L;

    public DummyPSession()
    {
      // The formatter is the only state this session holds; createBusinessObject may need it to
      // convert values.
      this.formatter = new SimpleFormatter();
    }

    @Override
    public Object getAttribute(String key)
    {
      return null;
    }

    /**
     * @return always returns ObjectId.USESSION_OVERRIDE_ID.
     */
    public ObjectId getUSessionId(String projectId) throws PhoenixException
    {
      return ObjectId.USESSION_OVERRIDE_ID; // USession overwrite
    }

    /**
     * @return always returns ObjectId.USESSION_OVERRIDE_ID.
     */
    public ObjectId getUSessionIdForPA() throws PhoenixException
    {
      return ObjectId.USESSION_OVERRIDE_ID; // USession overwrite
    }

    public ObjectId getUSessionIdForPM() throws PhoenixException
    {
      return ObjectId.USESSION_OVERRIDE_ID; // USession overwrite
    }

    public ObjectId getUSessionIdForRM() throws PhoenixException
    {
      return ObjectId.USESSION_OVERRIDE_ID; // USession overwrite
    }

    public boolean hasPaLicense()
    {
      throw new UnsupportedOperationException("Not implemented");
    }

    public boolean hasPmLicense()
    {
      throw new UnsupportedOperationException("Not implemented");
    }

    public boolean hasRmLicense()
    {
      throw new UnsupportedOperationException("Not implemented");
    }

    public boolean hasTSLicense()
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public boolean hasTSOnlyLicense()
    {
      throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Does nothing (no op)
     * 
     * @see com.pelsavia.bo.base.PSessionCommands#logout()
     */
    public void logout() throws PhoenixException
    {
      // no op
    }

    private Formatter formatter;

    public Formatter getFormatter()
    {
      return formatter;
    }

    public com.pelsavia.infr.srvcs.cr.CRSessionTO getCRSession()
    {
      return null;
    }

    public int getUserId()
    {
      // A fixed user id of 1 and database id "1", so every bo created through this session reports
      // the same owner.
      return 1;
    }

    public String getDBID()
    {
      return "1";
    }

    public User getUserObject()
    {
      return null;
    }

    public PRequest getRequest()
    {
      return null;
    }

    public PRequest getRequest(PRequestOptions requestOptions)
    {
      return null;
    }

    public Cache<String, Object> getSessionCache(String cacheName)
    {
      return null;
    }

    public void setAttribute(String key, Object obj)
    {

    }

    public StringLocalizer getStringLocalizer()
    {
      return null;
    }

    public Locale getRequestorLocale()
    {
      // Falls back to the JVM default locale, because there is no real requestor.
      return Locale.getDefault();
    }

    public RemoteTXId beginTransaction() throws PhoenixException
    {
      throw new PhoenixException("Transaction support not included");
    }

    public void commitTransaction(RemoteTXId id) throws PhoenixException
    {
      throw new PhoenixException("Transaction support not included");
    }

    public void rollbackTransaction(RemoteTXId id) throws PhoenixException
    {
      throw new PhoenixException("Transaction support not included");
    }

    public PRequest getRequest(RemoteTXId id, PRequestOptions requestOptions)
        throws PhoenixException
    {
      // getRequest() returns null in this class, so this call throws NullPointerException unless a
      // subclass overrides getRequest.
      PRequest request = getRequest();
      request.setTransactionId(id);
      request.setRequestOptions(requestOptions);
      return request;
    }

    public PRequest getRequest(RemoteTXId id) throws PhoenixException
    {
      // Same null request as above; only a subclass that overrides getRequest can use this method.
      PRequest request = getRequest();
      request.setTransactionId(id);
      return request;
    }

  }

  public static void main(String args[]) throws Exception
  {
    List<BusinessObject> list = new ArrayList<BusinessObject>();
    DummyPSession dummyPSession = new DummyPSession();
    // Copies the bos round trip: import from one file, then export to another, with the dummy
    // session supplying creation context.
    BOUtils.importBOsFromFile(dummyPSession, list, "c:/test3.xml");
    BOUtils.exportBOsIntoFile(list, "c:/test4.xml");
    System.out.println("Done ");

  }
}
