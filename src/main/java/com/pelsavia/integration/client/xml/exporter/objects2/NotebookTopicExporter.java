/*
 * Serializes a NotebookTopic business object into XML child elements. It extends the exporter of
 * the same simple name in the sibling objects package, which is why the superclass is written out
 * in full. The overrides supply the element name, the ObjectId read from the topic, and the body
 * writer. writeBusinessObject emits only those requested names it checks explicitly, and these
 * match FIELD_NAMES, the list getSupportedFields hands out, while getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for NotebookTopics.  This implementation serializes NotebookTopics
 * to XML. 
 *
 */
public class NotebookTopicExporter extends 
  com.pelsavia.integration.client.xml.exporter.objects.NotebookTopicExporter
{

  /**
   * Constructor.
   *
   * @param  session  The session
   * @param  spacingCache  The spacing cache
   */
  public NotebookTopicExporter(Session session, SpacingCache spacingCache)
  {
    // Passes both arguments straight to the superclass; this class keeps no state of its own
    // beyond the static field list.
    super(session, spacingCache);
  }

  /**
   * Get the ObjectId value from the business object.
   *
   * @param  bo  Input business object
   * @return  ObjectId
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast assumes bo is a NotebookTopic; any other BusinessObject type fails with
    // ClassCastException before the getter runs.
    return ((NotebookTopic)bo).getObjectId();
  }

  /**
   * @return  Element name
   */
  @Override
  protected String getElementName()
  {
    return "NotebookTopic";
  }
  
  /**
   * Write the given business object with the given field names.
   *
   * @param  out  Writer
   * @param  bo  Business object
   * @param  fields  Names of fields to serialize
   * @param  strPadding  Padding
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
     Set<String> fields, String strPadding)
     throws ServerException, NetworkException, BusinessObjectException
  {
    // Elements come out in the order of the checks below, which is alphabetical by field name, not
    // in the iteration order of the fields set. The same request therefore yields the same element
    // order every time. A name in fields that no check matches produces no output at all.
    NotebookTopic notebookTopic = (NotebookTopic)bo;

    // Boolean flags are written straight from their getters with no nil branch, and lineSeparator,
    // which is not declared in this class, ends each element.
    if (fields.contains("AvailableForActivity"))
        writeBooleanElement(out, strPadding, "AvailableForActivity", 
                            notebookTopic.getAvailableForActivity(), lineSeparator);

    if (fields.contains("AvailableForEPS"))
        writeBooleanElement(out, strPadding, "AvailableForEPS", 
          			    notebookTopic.getAvailableForEPS(),
                            lineSeparator);

    if (fields.contains("AvailableForProject"))
        writeBooleanElement(out, strPadding, "AvailableForProject", 
                            notebookTopic.getAvailableForProject(), lineSeparator);
    if (fields.contains("AvailableForWBS"))
        writeBooleanElement(out, strPadding, "AvailableForWBS", 
                            notebookTopic.getAvailableForWBS(), lineSeparator);
    // Audit fields consult isNull first: a null CreateDate yields a nil element, otherwise
    // formatDateTime turns the date into text, which is written as a string element.
    if (fields.contains("CreateDate"))
    {
        if (notebookTopic.isNull("CreateDate"))
            writeNilElement(out, strPadding, "CreateDate", lineSeparator);
        else
            writeStringElement(out, strPadding, "CreateDate", 
                               formatDateTime(notebookTopic.getCreateDate()),
               lineSeparator);
    }
    if (fields.contains("CreateUser"))
    {
        if (notebookTopic.isNull("CreateUser"))
            writeNilElement(out, strPadding, "CreateUser", lineSeparator);
        else
            writeStringElement(out, strPadding, "CreateUser", 
                               notebookTopic.getCreateUser(),
                               lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
        if (notebookTopic.isNull("LastUpdateDate"))
            writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
        else
            writeStringElement(out, strPadding, "LastUpdateDate", 
                               formatDateTime(notebookTopic.getLastUpdateDate()),
               lineSeparator);
    }
    if (fields.contains("LastUpdateUser"))
    {
        if (notebookTopic.isNull("LastUpdateUser"))
            writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
        else
            writeStringElement(out, strPadding, "LastUpdateUser", 
                               notebookTopic.getLastUpdateUser(),
                               lineSeparator);
    }
    // Name and ObjectId go directly to their writers; ObjectId uses the dedicated ObjectId writer
    // rather than the string one.
    if (fields.contains("Name"))
        writeStringElement(out, strPadding, "Name",
                           notebookTopic.getName(), lineSeparator);
    
    if (fields.contains("ObjectId"))
        writeObjectIdElement(out, strPadding, "ObjectId",
                             notebookTopic.getObjectId(), lineSeparator);

    // SequenceNumber goes through the integer writer rather than the string writer.
    if (fields.contains("SequenceNumber"))
        writeIntElement(out, strPadding, "SequenceNumber",
                                   notebookTopic.getSequenceNumber(), lineSeparator);

  }
  
  /**
   * Must stay in step with the checks in writeBusinessObject, and each of these eleven names has
   * one. A name listed here but not checked there would be advertised yet never written.
   */
  private static final String[] FIELD_NAMES =
  {
    "AvailableForActivity", "AvailableForEPS", "AvailableForProject","AvailableForWBS",
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser",
    "Name", "ObjectId", "SequenceNumber"
  };

  /**
   * Get the supported field names.
   *
   * @return  Set of supported field names (Strings)
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Builds a fresh HashSet on every call, so a caller that adds or removes names alters neither
    // FIELD_NAMES nor the set any other caller receives. The eleven names are distinct, so the set
    // has size eleven.
    Set<String> hs = new HashSet<String>();
    for (int i=0; i<FIELD_NAMES.length; i++)
      hs.add(FIELD_NAMES[i]);
    return hs;
  }

  /**
   * Returns a new empty array on each call, so no NotebookTopic field name is reported as ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }



}
