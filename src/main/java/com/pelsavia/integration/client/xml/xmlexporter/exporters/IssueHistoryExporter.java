/*
 * Writes the requested fields of an IssueHistory business object as XML child elements, and
 * reports which field names can be requested. It fills in template methods of the same-named
 * exporter in the objects package, named in full because the simple names clash. writeBody casts
 * the object, then checks eight field names in alphabetical order and writes each one only when it
 * is in the requested set. getSupportedFields returns the same eight names, and getIgnoredFields
 * returns none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for IssueHistory.
 */
public class IssueHistoryExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.IssueHistoryExporter
{
  /**
   * Constructs a new IssueHistoryExporter.
   * @param       session          the Session.
   * @param       xf               the XMLFormatter.
   */
  public IssueHistoryExporter(Session session, XMLFormatter xf)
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
    // Each exported history record is wrapped in an element with this name.
    return "IssueHistory";
  }

  /** 
   * Template method to write IssueHistory object as XML elements
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
                           Set<String> fieldNames, String indent)
                           throws ServerException,
                                  NetworkException,
				  BusinessObjectException {
    // The cast throws ClassCastException if bo is not an IssueHistory.
    IssueHistory boObj = (IssueHistory)bo;

    // Elements come out in this fixed order whatever the order of fieldNames; a name not handled
    // below is skipped.
    if (fieldNames.contains("CreateDate"))
    {
      // Only the two audit dates have a nil branch here; an unset date is written as a nil element
      // rather than formatted.
      if (boObj.isNull("CreateDate"))
	writeNilElement(out, indent, "CreateDate", lineSeparator);
      else
	writeStringElement(out, indent, "CreateDate", formatDate(boObj.getCreateDate()), lineSeparator);
    }
    if (fieldNames.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", boObj.getCreateUser(), lineSeparator);
    }
    if (fieldNames.contains("IsBaseline"))
    {
      // IsBaseline is written straight through writeBooleanElement with no isNull check.
      writeBooleanElement(out, indent, "IsBaseline", boObj.getIsBaseline(), lineSeparator);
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
    if (fieldNames.contains("Notes"))
    {
      // Notes is written as a plain string element with no nil branch.
      writeStringElement(out, indent, "Notes", boObj.getNotes(), lineSeparator);
    }
    if (fieldNames.contains("ProjectIssueObjectId"))
    {
      // Both object-id fields go through writeObjectIdElement without a nil check.
      writeObjectIdElement(out, indent, "ProjectIssueObjectId", boObj.getProjectIssueObjectId(), lineSeparator);
    }
    if (fieldNames.contains("ProjectObjectId"))
    {
      writeObjectIdElement(out, indent, "ProjectObjectId", boObj.getProjectObjectId(), lineSeparator);
    }
  }

  /** 
   * Returns the set of field names this exporter supports.
   * @return a Set of field names
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so changes to it do not carry over to later calls.
    Set<String> hs = new HashSet<String>();

    // These eight names must match the checks in writeBody, or a requested field would produce no
    // element.
    String[] fieldNames =
    {
      "CreateDate",
      "CreateUser",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "Notes",
      "ProjectIssueObjectId",
      "ProjectObjectId",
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
    // Empty array: no IssueHistory field is excluded.
    String[] fields =
    {
    };
    return fields;
  }
}
