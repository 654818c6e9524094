/*
 * Writes one project-resource business object as XML child elements and tells the export framework
 * which fields it can handle. The framework hooks supply the element name, the object's id and the
 * supported field names. writeBusinessObject then writes one element for each requested field, in
 * a fixed order, using the write helpers from the superclass. A field whose isNull check is true
 * becomes a nil element. Other fields are written by their type, and dates are first turned into
 * text with formatDateTime.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete specialization for exporting {@link ProjectResource} business
 * objects.
 * <p>
 * This class corresponds to the {@link ProjectResource} business object.
 * 
 * 
 * @see com.pelsavia.integration.client.bo.object.ProjectResource
 */
public class ProjectResourceExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.ProjectResourceExporter
{
  /**
   * Forwards the session and spacing cache to the superclass unchanged; this class keeps no
   * per-instance state of its own, only the static field-name array.
   */
  public ProjectResourceExporter(Session session,
                                                  SpacingCache cache)
  {
    super(session, cache);
  }

  /**
   * The cast means any BusinessObject that is not a ProjectResource fails here with a
   * ClassCastException before an id is read.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ProjectResource)bo).getObjectId();
  }

  /**
   * Constant name, identical for every object this exporter writes.
   */
  @Override
  protected String getElementName()
  {
    return "ProjectResource";
  }

  /**
   * Elements come out in the fixed order of the blocks below, not in the iteration order of
   * fields: for fields {"Status", "CreateUser"} the output is CreateUser, then Status. A name
   * missing from fields produces no element at all, while a requested but null field produces a
   * nil element. fields must be non-null because contains is called on it, and bo must be a
   * ProjectResource because of the cast.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> fields,
                                     String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectResource projectresource = (ProjectResource)bo;
    
    if (fields.contains("CommittedFlag"))
    {
      // Checking isNull before calling the getter sends a missing value to writeNilElement, so the
      // value writer only ever receives a present value.
      if (projectresource.isNull("CommittedFlag"))
      {
        writeNilElement(ps, strPadding, "CommittedFlag", lineSeparator);
      }
      else
      {
        writeBooleanElement(ps, strPadding, "CommittedFlag", projectresource.getCommittedFlag(), lineSeparator);
      }
    }
    if (fields.contains("CreateDate"))
    {
      if (projectresource.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      }
      else
      {
        // The date is converted to text by formatDateTime and then written as a string element;
        // FinishDate, LastUpdateDate and StartDate follow the same pattern.
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(projectresource.getCreateDate()), lineSeparator);
      }
    }
    if (fields.contains("CreateUser"))
    {
      if (projectresource.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "CreateUser", projectresource.getCreateUser(), lineSeparator);
      }
    }
    if (fields.contains("FinishDate"))
    {
      if (projectresource.isNull("FinishDate"))
      {
        writeNilElement(ps, strPadding, "FinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "FinishDate", formatDateTime(projectresource.getFinishDate()), lineSeparator);
      }
    }
    // IsBaseline has no isNull branch, so when it is requested the getter's value is written
    // directly as a boolean element.
    if (fields.contains("IsBaseline"))
    {
        writeBooleanElement(ps, strPadding, "IsBaseline", projectresource.getIsBaseline(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (projectresource.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(projectresource.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser"))
    {
      if (projectresource.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "LastUpdateUser", projectresource.getLastUpdateUser(), lineSeparator);
      }
    }
    if (fields.contains("LifeOfProjectFlag"))
    {
        // Like IsBaseline, this flag skips the nil check and is written straight from its getter.
        writeBooleanElement(ps, strPadding, "LifeOfProjectFlag", projectresource.getLifeOfProjectFlag(), lineSeparator);
    }
    // ObjectId is written without a nil check, using the same getter that getObjectId uses.
    if (fields.contains("ObjectId"))
    {
        writeObjectIdElement(ps, strPadding, "ObjectId", projectresource.getObjectId(), lineSeparator);
    }
    if (fields.contains("ProjectId"))
    {
      if (projectresource.isNull("ProjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "ProjectId", projectresource.getProjectId(), lineSeparator);
      }
    }
    // ProjectObjectId is also written without a nil check, unlike the other object-id references
    // below.
    if (fields.contains("ProjectObjectId"))
    {
        writeObjectIdElement(ps, strPadding, "ProjectObjectId", projectresource.getProjectObjectId(), lineSeparator);
    }
    if (fields.contains("ProjectResourceCategoryName"))
    {
      if (projectresource.isNull("ProjectResourceCategoryName"))
      {
        writeNilElement(ps, strPadding, "ProjectResourceCategoryName", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "ProjectResourceCategoryName", projectresource.getProjectResourceCategoryName(), lineSeparator);
      }
    }
    if (fields.contains("ProjectResourceCategoryObjectId"))
    {
      if (projectresource.isNull("ProjectResourceCategoryObjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectResourceCategoryObjectId", lineSeparator);
      }
      else
      {
        // Reference ids use writeObjectIdElement rather than the string writer; ResourceObjectId,
        // RoleObjectId and WBSObjectId repeat this pattern with the nil check kept.
        writeObjectIdElement(ps, strPadding, "ProjectResourceCategoryObjectId", projectresource.getProjectResourceCategoryObjectId(), lineSeparator);
      }
    }
    if (fields.contains("ResourceName"))
    {
      if (projectresource.isNull("ResourceName"))
      {
        writeNilElement(ps, strPadding, "ResourceName", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "ResourceName", projectresource.getResourceName(), lineSeparator);
      }
    }
    if (fields.contains("ResourceObjectId"))
    {
      if (projectresource.isNull("ResourceObjectId"))
      {
        writeNilElement(ps, strPadding, "ResourceObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(ps, strPadding, "ResourceObjectId", projectresource.getResourceObjectId(), lineSeparator);
      }
    }
    if (fields.contains("RoleName"))
    {
      if (projectresource.isNull("RoleName"))
      {
        writeNilElement(ps, strPadding, "RoleName", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "RoleName", projectresource.getRoleName(), lineSeparator);
      }
    }
    if (fields.contains("RoleObjectId"))
    {
      if (projectresource.isNull("RoleObjectId"))
      {
        writeNilElement(ps, strPadding, "RoleObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(ps, strPadding, "RoleObjectId", projectresource.getRoleObjectId(), lineSeparator);
      }
    }
    if (fields.contains("StartDate"))
    {
      if (projectresource.isNull("StartDate"))
      {
        writeNilElement(ps, strPadding, "StartDate", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "StartDate", formatDateTime(projectresource.getStartDate()), lineSeparator);
      }
    }
    if (fields.contains("Status"))
    {
      if (projectresource.isNull("Status"))
      {
        writeNilElement(ps, strPadding, "Status", lineSeparator);
      }
      else
      {
        // isNull comes first, so intValue() is only reached when Status holds a value, and the
        // element text is the plain integer.
        writeIntElement(ps, strPadding, "Status", projectresource.getStatus().intValue(), lineSeparator);
      }
    }
    if (fields.contains("WBSCode"))
    {
      if (projectresource.isNull("WBSCode"))
      {
        writeNilElement(ps, strPadding, "WBSCode", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "WBSCode", projectresource.getWBSCode(), lineSeparator);
      }
    }
    if (fields.contains("WBSObjectId"))
    {
      if (projectresource.isNull("WBSObjectId"))
      {
        writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(ps, strPadding, "WBSObjectId", projectresource.getWBSObjectId(), lineSeparator);
      }
    }
  }
  /**
   * Field names reported by getSupportedFields, kept in alphabetical order like the element
   * blocks. The array is static and shared by all instances.
   */
  private static final String[] FIELD_NAMES = new String[] {"CommittedFlag", "CreateDate", "CreateUser", "FinishDate", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "LifeOfProjectFlag", "ObjectId", "ProjectId", "ProjectObjectId", "ProjectResourceCategoryName", "ProjectResourceCategoryObjectId", "ResourceName", "ResourceObjectId", "ResourceRequest", "RoleName", "RoleObjectId", "StartDate", "Status", "WBSCode", "WBSObjectId"};

  /**
   * Copies FIELD_NAMES into a new HashSet on each call, so a caller may change the returned set
   * without affecting the array or later calls. The set does not keep the array's order.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < FIELD_NAMES.length; i++)
      hs.add(FIELD_NAMES[i]);
    return hs;
  }

  /**
   * Returns a new empty array on each call, so no ignored field names are reported for this type.
   */
  @Override
  protected String[] getIgnoredFields()
  {
        return new String[]{
          };
  }
}
