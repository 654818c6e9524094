/*
 * Writes ResourceHour business objects as XML elements by filling in the hooks of the same-named
 * exporter in the objects2 package. The constructor hands the session and export context to that
 * superclass. The overrides supply the entity name, the object's id, the exportable field names
 * (all from FIELD_NAMES) and an empty child list. writeFields emits one element for each requested
 * field, in the fixed alphabetical order of its if blocks, using the inherited namespace. Most
 * fields that the object reports as null become null elements, but seven fields are written
 * without that check.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass is named in full because this class has the same simple name, so Java would not
 * let it be imported.
 */
public class ResourceHourExporter extends com.pelsavia.integration.client.xml.exporter.objects2.ResourceHourExporter
{
  /**
   * Returned by getEntityName as the entity name for the hooks below.
   */
  private final static String ENTITY_NAME = "ResourceHour";
  
  /**
   * The master list of 22 exportable fields, in alphabetical order. writeFields tests these same
   * strings literally, so adding or renaming a field means changing both this array and the
   * matching if block there.
   */
  private final static String[] FIELD_NAMES = 
  {
    "ActivityTimesheetLinkFlag",
    "ApprovedHours",
    "ApprovedOvertimeHours",
    "CreateDate",
    "CreateUser",
    "Date",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "OverheadCodeObjectId",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId",
    "ResourceAssignmentObjectId",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "Status",
    "TimesheetPeriodObjectId",
    "UnapprovedHours",
    "UnapprovedOvertimeHours",
  };
  
  public ResourceHourExporter(Session session, ExportContext context) 
  {
    // Nothing is done here beyond passing both arguments to the superclass.
    super(session, context);
  }
  
  @Override
  protected ObjectId getObjectId2(BusinessObject object) 
    throws BusinessObjectException
  {
    // The cast throws ClassCastException if this exporter is given any BusinessObject that is not
    // a ResourceHour.
    ResourceHour bo = (ResourceHour)object;

    return bo.getObjectId();
  }

  @Override
  protected String getEntityName() 
  {
    return ENTITY_NAME;
  }
  
  @Override
  protected void writeFields(PrintStream out, BusinessObject object,
    Set<String> fieldNameSet, String indent) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Output order comes from the order of the if blocks, not from fieldNameSet, so a HashSet
    // caller still gets a stable element order.
    ResourceHour bo = (ResourceHour)object;

    // ActivityTimesheetLinkFlag, IsBaseline, ObjectId, ResourceId, ResourceName, ResourceObjectId
    // and TimesheetPeriodObjectId skip the isNull check, so they always produce a regular element
    // from the getter's value.
    if (fieldNameSet.contains("ActivityTimesheetLinkFlag")) 
    {
      writeElement(out, indent, "ActivityTimesheetLinkFlag", bo.getActivityTimesheetLinkFlag(), namespace);
    }

    if (fieldNameSet.contains("ApprovedHours")) 
    { 
      // The isNull test keys on the field-name string, and a null field gets a null element
      // without calling its getter.
      if (bo.isNull("ApprovedHours"))
      {
        writeNullElement(out, indent, "ApprovedHours", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "ApprovedHours", bo.getApprovedHours(), namespace);
      } 
    }

    if (fieldNameSet.contains("ApprovedOvertimeHours")) 
    { 
      if (bo.isNull("ApprovedOvertimeHours"))
      {
        writeNullElement(out, indent, "ApprovedOvertimeHours", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "ApprovedOvertimeHours", bo.getApprovedOvertimeHours(), namespace);
      } 
    }

    if (fieldNameSet.contains("CreateDate")) 
    { 
      if (bo.isNull("CreateDate"))
      {
        writeNullElement(out, indent, "CreateDate", namespace); 
      }
      else 
      { 
        // Date-valued fields (CreateDate, Date, LastUpdateDate) go through formatDate, while every
        // other value is passed to writeElement as the getter returns it.
        writeElement(out, indent, "CreateDate", formatDate(bo.getCreateDate()), namespace);
      } 
    }

    if (fieldNameSet.contains("CreateUser")) 
    { 
      if (bo.isNull("CreateUser"))
      {
        writeNullElement(out, indent, "CreateUser", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "CreateUser", bo.getCreateUser(), namespace);
      } 
    }

    if (fieldNameSet.contains("Date")) 
    { 
      if (bo.isNull("Date"))
      {
        writeNullElement(out, indent, "Date", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "Date", formatDate(bo.getDate()), namespace);
      } 
    }

    if (fieldNameSet.contains("IsBaseline")) 
    {
      writeElement(out, indent, "IsBaseline", bo.getIsBaseline(), namespace);
    }

    if (fieldNameSet.contains("LastUpdateDate")) 
    { 
      if (bo.isNull("LastUpdateDate"))
      {
        writeNullElement(out, indent, "LastUpdateDate", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "LastUpdateDate", formatDate(bo.getLastUpdateDate()), namespace);
      } 
    }

    if (fieldNameSet.contains("LastUpdateUser")) 
    { 
      if (bo.isNull("LastUpdateUser"))
      {
        writeNullElement(out, indent, "LastUpdateUser", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "LastUpdateUser", bo.getLastUpdateUser(), namespace);
      } 
    }

    if (fieldNameSet.contains("ObjectId")) 
    {
      writeElement(out, indent, "ObjectId", bo.getObjectId(), namespace);
    }

    if (fieldNameSet.contains("OverheadCodeObjectId")) 
    { 
      if (bo.isNull("OverheadCodeObjectId"))
      {
        writeNullElement(out, indent, "OverheadCodeObjectId", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "OverheadCodeObjectId", bo.getOverheadCodeObjectId(), namespace);
      } 
    }

    if (fieldNameSet.contains("ProjectId")) 
    { 
      if (bo.isNull("ProjectId"))
      {
        writeNullElement(out, indent, "ProjectId", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "ProjectId", bo.getProjectId(), namespace);
      } 
    }

    if (fieldNameSet.contains("ProjectName")) 
    { 
      if (bo.isNull("ProjectName"))
      {
        writeNullElement(out, indent, "ProjectName", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "ProjectName", bo.getProjectName(), namespace);
      } 
    }

    if (fieldNameSet.contains("ProjectObjectId")) 
    { 
      if (bo.isNull("ProjectObjectId"))
      {
        writeNullElement(out, indent, "ProjectObjectId", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "ProjectObjectId", bo.getProjectObjectId(), namespace);
      } 
    }

    if (fieldNameSet.contains("ResourceAssignmentObjectId")) 
    { 
      if (bo.isNull("ResourceAssignmentObjectId"))
      {
        writeNullElement(out, indent, "ResourceAssignmentObjectId", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "ResourceAssignmentObjectId", bo.getResourceAssignmentObjectId(), namespace);
      } 
    }

    if (fieldNameSet.contains("ResourceId")) 
    {
      writeElement(out, indent, "ResourceId", bo.getResourceId(), namespace);
    }

    if (fieldNameSet.contains("ResourceName")) 
    {
      writeElement(out, indent, "ResourceName", bo.getResourceName(), namespace);
    }

    if (fieldNameSet.contains("ResourceObjectId")) 
    {
      writeElement(out, indent, "ResourceObjectId", bo.getResourceObjectId(), namespace);
    }

    if (fieldNameSet.contains("Status")) 
    { 
      if (bo.isNull("Status"))
      {
        writeNullElement(out, indent, "Status", namespace); 
      }
      else 
      { 
        // Status is written as its int value. The isNull branch above keeps intValue from running
        // on a null field.
        writeElement(out, indent, "Status", bo.getStatus().intValue(), namespace);
      } 
    }

    if (fieldNameSet.contains("TimesheetPeriodObjectId")) 
    {
      writeElement(out, indent, "TimesheetPeriodObjectId", bo.getTimesheetPeriodObjectId(), namespace);
    }

    if (fieldNameSet.contains("UnapprovedHours")) 
    { 
      if (bo.isNull("UnapprovedHours"))
      {
        writeNullElement(out, indent, "UnapprovedHours", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "UnapprovedHours", bo.getUnapprovedHours(), namespace);
      } 
    }

    if (fieldNameSet.contains("UnapprovedOvertimeHours")) 
    { 
      if (bo.isNull("UnapprovedOvertimeHours"))
      {
        writeNullElement(out, indent, "UnapprovedOvertimeHours", namespace); 
      }
      else 
      { 
        writeElement(out, indent, "UnapprovedOvertimeHours", bo.getUnapprovedOvertimeHours(), namespace);
      } 
    }

  }

  // Returns a copy so callers cannot change the field list.
  @Override
  public String[] getFieldNames() 
  {
    int length;

    length = FIELD_NAMES.length;
    String[] names = new String[length];
    // The copy is shallow, which is enough here because the String elements themselves are
    // immutable.
    System.arraycopy(FIELD_NAMES, 0, names, 0, length);
    return names;
  }

  @Override
  public Set<String> getFieldNameSet() 
    throws BusinessObjectException
  {
    int i;
    Set<String> names;

    // A new set is built on every call, and its 22 distinct names match FIELD_NAMES. Passing it
    // straight to writeFields therefore writes all 22 elements.
    names = new HashSet();
    for (i = 0; i < FIELD_NAMES.length; i++) 
    {
      names.add(FIELD_NAMES[i]);
    }
    return names;
  }

  @Override
  protected String[] getChildNames()
  {
    // An empty array means ResourceHour declares no child entities to export beneath its own
    // element.
    return new String[0];
  }

}
