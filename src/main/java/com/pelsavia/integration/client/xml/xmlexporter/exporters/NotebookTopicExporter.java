/*
 * Writes the requested fields of a NotebookTopic business object as XML child elements, and
 * reports which field names can be requested. It fills in template methods of the same-named
 * exporter in the objects package, named in full because the simple names clash. writeBody casts
 * the object, then checks eleven field names in alphabetical order and writes each one only when
 * it is in the requested set. Four availability flags are written as booleans, the sequence number
 * as an integer, and the audit dates as formatted strings or nil elements. getSupportedFields
 * returns the same eleven names, and getIgnoredFields returns none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for NotebookTopic.
 */
public class NotebookTopicExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.NotebookTopicExporter
{
  /**
   * Constructs a new NotebookTopicExporter.
   * @param       session          the Session.
   * @param       xf               the XMLFormatter.
   */
  public NotebookTopicExporter(Session session, XMLFormatter xf)
  {
    // Passes both arguments to the superclass unchanged.
    super(session, xf);
  }

  /** 
   * Template method to get tagName
   */
  @Override
  protected String getTagName()
  {
    // Each exported topic is wrapped in an element with this name.
    return "NotebookTopic";
  }

  /** 
   * Template method to write NotebookTopic object as XML elements
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
                           Set<String> fieldNames, String indent)
                           throws ServerException,
                                  NetworkException,
				  BusinessObjectException {
    // The cast throws ClassCastException if bo is not a NotebookTopic.
    NotebookTopic boObj = (NotebookTopic)bo;

    // The four availability flags are written in alphabetical order, Activity, EPS, Project, then
    // WBS, each without a nil branch. A request for {"AvailableForWBS", "AvailableForActivity"}
    // still writes Activity first.
    if (fieldNames.contains("AvailableForActivity"))
    {
      writeBooleanElement(out, indent, "AvailableForActivity", boObj.getAvailableForActivity(), lineSeparator);
    }
    if (fieldNames.contains("AvailableForEPS"))
    {
      writeBooleanElement(out, indent, "AvailableForEPS", boObj.getAvailableForEPS(), lineSeparator);
    }
    if (fieldNames.contains("AvailableForProject"))
    {
      writeBooleanElement(out, indent, "AvailableForProject", boObj.getAvailableForProject(), lineSeparator);
    }
    if (fieldNames.contains("AvailableForWBS"))
    {
      writeBooleanElement(out, indent, "AvailableForWBS", boObj.getAvailableForWBS(), lineSeparator);
    }
    if (fieldNames.contains("CreateDate"))
    {
      // An unset creation date becomes a nil element, so formatDate only ever sees a set date.
      if (boObj.isNull("CreateDate"))
	writeNilElement(out, indent, "CreateDate", lineSeparator);
      else
	writeStringElement(out, indent, "CreateDate", formatDate(boObj.getCreateDate()), lineSeparator);
    }
    if (fieldNames.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", boObj.getCreateUser(), lineSeparator);
    }
    if (fieldNames.contains("LastUpdateDate"))
    {
      if (boObj.isNull("LastUpdateDate"))
	writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      else
	writeStringElement(out, indent, "LastUpdateDate", formatDate(boObj.getLastUpdateDate()), lineSeparator);
    }
    if (fieldNames.contains("LastUpdateUser"))
    {
      writeStringElement(out, indent, "LastUpdateUser", boObj.getLastUpdateUser(), lineSeparator);
    }
    if (fieldNames.contains("Name"))
    {
      // Name is written as a string element with no isNull check.
      writeStringElement(out, indent, "Name", boObj.getName(), lineSeparator);
    }
    if (fieldNames.contains("ObjectId"))
    {
      writeObjectIdElement(out, indent, "ObjectId", boObj.getObjectId(), lineSeparator);
    }
    if (fieldNames.contains("SequenceNumber"))
    {
      // SequenceNumber goes through writeIntElement with no nil branch.
      writeIntElement(out, indent, "SequenceNumber", boObj.getSequenceNumber(), lineSeparator);
    }
  }

  /** 
   * Returns the set of field names this exporter supports.
   * @return a Set of field names
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so callers may add or remove names without side effects.
    Set<String> hs = new HashSet<String>();

    // Must list exactly the names writeBody checks; a name added only here would be accepted but
    // never written.
    String[] fieldNames =
    {
      "AvailableForActivity",
      "AvailableForEPS",
      "AvailableForProject",
      "AvailableForWBS",
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "ObjectId",
      "SequenceNumber",
    };
    for (int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);
    
    return hs;
  }

  /** 
   * Template method to get names of ignored fields.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // Empty array: no topic field is excluded.
    String[] fields =
    {
    };
    return fields;
  }
}
