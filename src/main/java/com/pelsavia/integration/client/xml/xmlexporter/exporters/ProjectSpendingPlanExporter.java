/*
 * Writes the requested fields of a ProjectSpendingPlan business object as XML child elements, and
 * reports which field names can be requested. It fills in template methods of the same-named
 * exporter in the objects package, named in full because the simple names clash. writeBody casts
 * the object, then checks fourteen field names in alphabetical order and writes each one only when
 * it is in the requested set. Cost amounts, audit dates and the project and WBS object ids get a
 * nil element when unset. getSupportedFields returns the same fourteen names, and getIgnoredFields
 * returns none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for ProjectSpendingPlan.
 */
public class ProjectSpendingPlanExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectSpendingPlanExporter
{
  /**
   * Constructs a new ProjectSpendingPlanExporter.
   * @param       session          the Session.
   * @param       xf               the XMLFormatter.
   */
  public ProjectSpendingPlanExporter(Session session, XMLFormatter xf)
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
    // Each exported spending plan entry is wrapped in an element with this name.
    return "ProjectSpendingPlan";
  }

  /** 
   * Template method to write ProjectSpendingPlan object as XML elements
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
                           Set<String> fieldNames, String indent)
                           throws ServerException,
                                  NetworkException,
				  BusinessObjectException {
    // The cast throws ClassCastException if bo is not a ProjectSpendingPlan.
    ProjectSpendingPlan boObj = (ProjectSpendingPlan)bo;

    // Output order is fixed by these blocks: a request for {"WBSName", "BenefitPlan"} writes
    // BenefitPlan first. An unset benefit amount becomes a nil element instead of a cost value.
    if (fieldNames.contains("BenefitPlan"))
    {
      if (boObj.isNull("BenefitPlan"))
	writeNilElement(out, indent, "BenefitPlan", lineSeparator);
      else
	writeCostElement(out, indent, "BenefitPlan", boObj.getBenefitPlan(), lineSeparator);
    }
    if (fieldNames.contains("CreateDate"))
    {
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
      // Date has no isNull branch, unlike the two audit dates, so its value always goes to
      // formatDate.
      writeStringElement(out, indent, "Date", formatDate(boObj.getDate()), lineSeparator);
    }
    if (fieldNames.contains("IsBaseline"))
    {
      // IsBaseline is written as a boolean with no nil branch.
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
    if (fieldNames.contains("ObjectId"))
    {
      // The plan's own ObjectId is written without a nil check, while the project and WBS ids
      // below have one.
      writeObjectIdElement(out, indent, "ObjectId", boObj.getObjectId(), lineSeparator);
    }
    if (fieldNames.contains("ProjectId"))
    {
      writeStringElement(out, indent, "ProjectId", boObj.getProjectId(), lineSeparator);
    }
    if (fieldNames.contains("ProjectObjectId"))
    {
      // A null project reference becomes a nil element rather than an object id.
      if (boObj.isNull("ProjectObjectId"))
	writeNilElement(out, indent, "ProjectObjectId", lineSeparator);
      else
	writeObjectIdElement(out, indent, "ProjectObjectId", boObj.getProjectObjectId(), lineSeparator);
    }
    if (fieldNames.contains("SpendingPlan"))
    {
      // SpendingPlan follows the same nil-or-cost rule as BenefitPlan.
      if (boObj.isNull("SpendingPlan"))
	writeNilElement(out, indent, "SpendingPlan", lineSeparator);
      else
	writeCostElement(out, indent, "SpendingPlan", boObj.getSpendingPlan(), lineSeparator);
    }
    if (fieldNames.contains("WBSCode"))
    {
      // The WBS code and name are plain strings with no nil branch.
      writeStringElement(out, indent, "WBSCode", boObj.getWBSCode(), lineSeparator);
    }
    if (fieldNames.contains("WBSName"))
    {
      writeStringElement(out, indent, "WBSName", boObj.getWBSName(), lineSeparator);
    }
    if (fieldNames.contains("WBSObjectId"))
    {
      // A null WBS reference becomes a nil element, just as ProjectObjectId does.
      if (boObj.isNull("WBSObjectId"))
	writeNilElement(out, indent, "WBSObjectId", lineSeparator);
      else
	writeObjectIdElement(out, indent, "WBSObjectId", boObj.getWBSObjectId(), lineSeparator);
    }
  }

  /** 
   * Returns the set of field names this exporter supports.
   * @return a Set of field names
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so changes to it do not affect later calls.
    Set<String> hs = new HashSet<String>();

    // Must stay in step with writeBody; a name here that writeBody does not check is accepted but
    // yields no element.
    String[] fieldNames =
    {
      "BenefitPlan",
      "CreateDate",
      "CreateUser",
      "Date",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "ProjectId",
      "ProjectObjectId",
      "SpendingPlan",
      "WBSCode",
      "WBSName",
      "WBSObjectId",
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
    // Empty array: no spending plan field is excluded.
    String[] fields =
    {
    };
    return fields;
  }
}
