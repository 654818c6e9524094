/*
 * Writes the requested fields of an EPSBudgetChangeLog business object as XML child elements, and
 * reports which field names can be requested. It fills in template methods of the exporter in the
 * objects package. writeBody casts the object, then checks fourteen field names in alphabetical
 * order and writes each one only when it is in the requested set. It picks a writer by value kind:
 * cost, string, formatted date, object id, or description text. getSupportedFields returns the
 * same fourteen names, and getIgnoredFields returns none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for EPSBudgetChangeLog.
 */
public class EPSBudgetChangeLogExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.EpsBudgetChangeLogExporter
{
  /**
   * Constructs a new EPSBudgetChangeLogExporter.
   * @param       session          the Session.
   * @param       xf               the XMLFormatter.
   */
  public EPSBudgetChangeLogExporter(Session session, XMLFormatter xf)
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
    // Each exported change log entry is wrapped in an element with this name.
    return "EPSBudgetChangeLog";
  }

  /** 
   * Template method to write EPSBudgetChangeLog object as XML elements
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
                           Set<String> fieldNames, String indent)
                           throws ServerException,
                                  NetworkException,
				  BusinessObjectException {
    // The cast throws ClassCastException if bo is not an EPSBudgetChangeLog.
    EPSBudgetChangeLog boObj = (EPSBudgetChangeLog)bo;

    // Output order follows these blocks, not fieldNames: a request for {"Status", "Amount"} writes
    // Amount before Status.
    if (fieldNames.contains("Amount"))
    {
      // A null amount becomes a nil element; otherwise the value is written with the cost writer.
      if (boObj.isNull("Amount"))
	writeNilElement(out, indent, "Amount", lineSeparator);
      else
	writeCostElement(out, indent, "Amount", boObj.getAmount(), lineSeparator);
    }
    if (fieldNames.contains("ChangeNumber"))
    {
      writeStringElement(out, indent, "ChangeNumber", boObj.getChangeNumber(), lineSeparator);
    }
    if (fieldNames.contains("CreateDate"))
    {
      // Creation and update dates go through isNull first, so an unset date yields a nil element
      // instead of reaching formatDate.
      if (boObj.isNull("CreateDate"))
	writeNilElement(out, indent, "CreateDate", lineSeparator);
      else
	writeStringElement(out, indent, "CreateDate", formatDate(boObj.getCreateDate()), lineSeparator);
    }
    if (fieldNames.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", boObj.getCreateUser(), lineSeparator);
    }
    if (fieldNames.contains("Date"))
    {
      // Date has no isNull branch, unlike CreateDate and LastUpdateDate, so its getter's result
      // always goes to formatDate.
      writeStringElement(out, indent, "Date", formatDate(boObj.getDate()), lineSeparator);
    }
    if (fieldNames.contains("EPSId"))
    {
      writeStringElement(out, indent, "EPSId", boObj.getEPSId(), lineSeparator);
    }
    if (fieldNames.contains("EPSName"))
    {
      writeStringElement(out, indent, "EPSName", boObj.getEPSName(), lineSeparator);
    }
    if (fieldNames.contains("EPSObjectId"))
    {
      // EPSObjectId is written without a nil check, while Amount and the two audit dates have one.
      writeObjectIdElement(out, indent, "EPSObjectId", boObj.getEPSObjectId(), lineSeparator);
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
    if (fieldNames.contains("ObjectId"))
    {
      writeObjectIdElement(out, indent, "ObjectId", boObj.getObjectId(), lineSeparator);
    }
    if (fieldNames.contains("Reason"))
    {
      writeStringElement(out, indent, "Reason", boObj.getReason(), lineSeparator);
    }
    if (fieldNames.contains("Responsible"))
    {
      writeStringElement(out, indent, "Responsible", boObj.getResponsible(), lineSeparator);
    }
    if (fieldNames.contains("Status"))
    {
      // getDescription is called directly on the status value, so this relies on getStatus
      // returning an object; the element carries the description text.
      writeOptionalElement(out, indent, "Status", boObj.getStatus().getDescription(), lineSeparator);
    }
  }

  /** 
   * Returns the set of field names this exporter supports.
   * @return a Set of field names
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so callers may change it freely.
    Set<String> hs = new HashSet<String>();

    // The list must stay in step with writeBody; a name here that writeBody does not handle would
    // be accepted but produce no element.
    String[] fieldNames =
    {
      "Amount",
      "ChangeNumber",
      "CreateDate",
      "CreateUser",
      "Date",
      "EPSId",
      "EPSName",
      "EPSObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "Reason",
      "Responsible",
      "Status",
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
    // Empty array: no change log field is excluded.
    String[] fields =
    {
    };
    return fields;
  }
}
