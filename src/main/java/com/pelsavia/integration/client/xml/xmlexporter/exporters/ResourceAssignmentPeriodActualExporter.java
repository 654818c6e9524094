/*
 * Writes the selected fields of a ResourceAssignmentPeriodActual business object as XML elements
 * under the tag name ResourceAssignmentPeriodActual. The static fieldNames list backs
 * getSupportedFields. writeBody writes only the names the caller asks for, always in its own fixed
 * sequence. ActualCost, ActualUnits, the two dates and WBSObjectId can be unset; isNull sends
 * these to nil elements. ResourceType is written as its description text through
 * writeOptionalElement. Each call to an inherited helper passes the inherited lineSeparator.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The parent class in the objects package has the same simple name, so it is named in full here.
 */
public class ResourceAssignmentPeriodActualExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceAssignmentPeriodActualExporter
{

  public ResourceAssignmentPeriodActualExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }
  
  

  @Override
  protected String getTagName()
  {
    return "ResourceAssignmentPeriodActual";
  }

  /**
   * Each field is written only when its exact name is in fields. For example, fields
   * {"WBSObjectId", "ActualCost", "ActivityObjectId"} produces ActivityObjectId, then ActualCost,
   * then WBSObjectId, because this method's order wins over the set's order. An empty set writes
   * nothing.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String padding)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // bo must really be a ResourceAssignmentPeriodActual; any other type throws a
    // ClassCastException at this cast, before any element is written.
    ResourceAssignmentPeriodActual resourceassignmentperiodactual = (ResourceAssignmentPeriodActual)bo;

    if ( fields.contains("ActivityObjectId"))
        writeObjectIdElement(out, padding, "ActivityObjectId", resourceassignmentperiodactual.getActivityObjectId(), lineSeparator);

    if ( fields.contains("ActualCost"))
    {
       // When ActualCost is unset it is written as nil instead of being passed to
       // writeCostElement.
       if (resourceassignmentperiodactual.isNull("ActualCost"))
          writeNilElement(out, padding, "ActualCost", lineSeparator);
       else
       writeCostElement(out, padding, "ActualCost", resourceassignmentperiodactual.getActualCost(), lineSeparator);
    }

    if ( fields.contains("ActualUnits"))
    {
       // ActualUnits uses the same check, with writeUnitElement for set values.
       if (resourceassignmentperiodactual.isNull("ActualUnits"))
          writeNilElement(out, padding, "ActualUnits", lineSeparator);
       else
       writeUnitElement(out, padding, "ActualUnits", resourceassignmentperiodactual.getActualUnits(), lineSeparator);
    }

    if ( fields.contains("CreateDate"))
    {
       // The isNull check comes first, so formatDate only sees a date that is set.
       if (resourceassignmentperiodactual.isNull("CreateDate"))
          writeNilElement(out, padding, "CreateDate", lineSeparator);
       else
       writeStringElement(out, padding, "CreateDate", formatDate(resourceassignmentperiodactual.getCreateDate()), lineSeparator);
    }

    if ( fields.contains("CreateUser"))
        writeStringElement(out, padding, "CreateUser", resourceassignmentperiodactual.getCreateUser(), lineSeparator);

    if ( fields.contains("FinancialPeriodObjectId"))
        writeObjectIdElement(out, padding, "FinancialPeriodObjectId", resourceassignmentperiodactual.getFinancialPeriodObjectId(), lineSeparator);

    // IsBaseline is written straight from the getter with no nil check.
    if ( fields.contains("IsBaseline"))
        writeBooleanElement(out, padding, "IsBaseline", resourceassignmentperiodactual.getIsBaseline(), lineSeparator);

    if ( fields.contains("LastUpdateDate"))
    {
       if (resourceassignmentperiodactual.isNull("LastUpdateDate"))
          writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
       else
       writeStringElement(out, padding, "LastUpdateDate", formatDate(resourceassignmentperiodactual.getLastUpdateDate()), lineSeparator);
    }

    if ( fields.contains("LastUpdateUser"))
        writeStringElement(out, padding, "LastUpdateUser", resourceassignmentperiodactual.getLastUpdateUser(), lineSeparator);

    if ( fields.contains("ProjectObjectId"))
        writeObjectIdElement(out, padding, "ProjectObjectId", resourceassignmentperiodactual.getProjectObjectId(), lineSeparator);

    if ( fields.contains("ResourceAssignmentObjectId"))
        writeObjectIdElement(out, padding, "ResourceAssignmentObjectId", resourceassignmentperiodactual.getResourceAssignmentObjectId(), lineSeparator);

    // The element holds getDescription() of the resource type, not the type value itself, and is
    // written through writeOptionalElement.
    if ( fields.contains("ResourceType"))
        writeOptionalElement(out, padding, "ResourceType", resourceassignmentperiodactual.getResourceType().getDescription(), lineSeparator);

    if ( fields.contains("WBSObjectId"))
    {
       // Among the object ids, only WBSObjectId can be written as nil; the activity, period,
       // project and assignment ids are always written as values.
       if (resourceassignmentperiodactual.isNull("WBSObjectId"))
          writeNilElement(out, padding, "WBSObjectId", lineSeparator);
       else
       writeObjectIdElement(out, padding, "WBSObjectId", resourceassignmentperiodactual.getWBSObjectId(), lineSeparator);
    }
  }

  /**
   * Every name here should have a matching test in writeBody; a name that lacks one is reported as
   * supported but produces no element.
   */
  private final static String[] fieldNames =
  {


    "ActivityObjectId",
    "ActualCost",
    "ActualUnits",
    "CreateDate",
    "CreateUser",
    "FinancialPeriodObjectId",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectObjectId",
    "ResourceAssignmentObjectId",
    "ResourceType",
    "WBSObjectId",
  };



  @Override
  public Set<String> getSupportedFields()
                            throws BusinessObjectException
  {
    // A new set is built per call from fieldNames, so callers may change it freely.
    Set<String> supported = new HashSet<String>();
    for(int i=0; i<fieldNames.length; i++)
      supported.add(fieldNames[i]);

    return supported;
  }


  @Override
  protected String[] getIgnoredFields()
  {
    // Nothing is set aside for this type.
    return new String[] { };
  }
}
