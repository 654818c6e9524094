/*
 * Writes one ProjectResource business object as XML child elements, one per requested field name,
 * using the element writers it inherits from ProjectResourceExporter. writeBody runs a fixed
 * sequence of checks, so the output order follows the code and not the iteration order of the
 * caller's set. The static fieldNames array backs both getExportFields and getSupportedFields, so
 * adding a field means extending that array and adding a matching branch in writeBody. Fields that
 * can be absent are tested with isNull and written as nil elements; the rest go straight to a
 * typed writer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectResourceExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectResourceWriter extends ProjectResourceExporter
{
  private static final String typeName = "ProjectResource";
  /**
   * Twenty-two field names in alphabetical order, the same order as the branches in writeBody. The
   * array is shared and static; it is never modified here and is only handed out as copies or as
   * new sets built from it.
   */
  private static final String[] fieldNames = {
    "CommittedFlag",
    "CreateDate",
    "CreateUser",
    "FinishDate",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "LifeOfProjectFlag",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "ProjectResourceCategoryName",
    "ProjectResourceCategoryObjectId",
    "ResourceName",
    "ResourceObjectId",
    "ResourceRequest",
    "RoleName",
    "RoleObjectId",
    "StartDate",
    "Status",
    "WBSCode",
    "WBSObjectId"
  };

  public ProjectResourceWriter(Session session, ExportContext exportContext) {
    super(session, exportContext);
  }

  /**
   * The cast is unchecked, so passing a BusinessObject that is not a ProjectResource throws
   * ClassCastException.
   */
  protected ObjectId extractObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((ProjectResource)bo).getObjectId();
  }

  @Override
  protected String getTagName()
  {
    // The literal has the same text as typeName.
    return "ProjectResource";
  }

  /**
   * Only names present in fields produce output. An empty set writes nothing, and a name with no
   * branch below is skipped without error. prefix and newline are passed unchanged to every writer
   * call.
   */
  @Override
  protected void writeBody(PrintStream ps, BusinessObject bo, Set<String> fields, String prefix)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same unchecked cast as in extractObjectId.
    ProjectResource projectResource = (ProjectResource)bo;
    // isNull is tested before the getter runs, so an absent flag becomes a nil element instead of
    // reaching writeBooleanElement.
    if (fields.contains("CommittedFlag")) {
      if (projectResource.isNull("CommittedFlag"))
        writeNilElement(ps, prefix, "CommittedFlag", newline);
      else
        writeBooleanElement(ps, prefix, "CommittedFlag", projectResource.getCommittedFlag(), newline);
    }
    if (fields.contains("CreateDate")) {
      // formatDate is called only when the date is present. writeElementOrNil then receives the
      // formatted text.
      if (projectResource.isNull("CreateDate"))
        writeNilElement(ps, prefix, "CreateDate", newline);
      else
        writeElementOrNil(ps, prefix, "CreateDate", formatDate(projectResource.getCreateDate()), newline);
    }
    if (fields.contains("CreateUser")) {
      // String fields skip the isNull test and leave the choice between element and nil to
      // writeElementOrNil.
      writeElementOrNil(ps, prefix, "CreateUser", projectResource.getCreateUser(), newline);
    }
    if (fields.contains("FinishDate")) {
      if (projectResource.isNull("FinishDate"))
        writeNilElement(ps, prefix, "FinishDate", newline);
      else
        writeElementOrNil(ps, prefix, "FinishDate", formatDate(projectResource.getFinishDate()), newline);
    }
    if (fields.contains("IsBaseline")) {
      // IsBaseline and LifeOfProjectFlag have no isNull test; each getter's result goes straight
      // to writeBooleanElement.
      writeBooleanElement(ps, prefix, "IsBaseline", projectResource.getIsBaseline(), newline);
    }
    if (fields.contains("LastUpdateDate")) {
      if (projectResource.isNull("LastUpdateDate"))
        writeNilElement(ps, prefix, "LastUpdateDate", newline);
      else
        writeElementOrNil(ps, prefix, "LastUpdateDate", formatDate(projectResource.getLastUpdateDate()), newline);
    }
    if (fields.contains("LastUpdateUser")) {
      writeElementOrNil(ps, prefix, "LastUpdateUser", projectResource.getLastUpdateUser(), newline);
    }
    if (fields.contains("LifeOfProjectFlag")) {
      writeBooleanElement(ps, prefix, "LifeOfProjectFlag", projectResource.getLifeOfProjectFlag(), newline);
    }
    if (fields.contains("ObjectId")) {
      // ObjectId is written with no nil check, unlike the optional reference ids below.
      writeObjectIdElement(ps, prefix, "ObjectId", projectResource.getObjectId(), newline);
    }
    if (fields.contains("ProjectId")) {
      writeElementOrNil(ps, prefix, "ProjectId", projectResource.getProjectId(), newline);
    }
    if (fields.contains("ProjectObjectId")) {
      writeObjectIdElement(ps, prefix, "ProjectObjectId", projectResource.getProjectObjectId(), newline);
    }
    if (fields.contains("ProjectResourceCategoryName")) {
      writeElementOrNil(ps, prefix, "ProjectResourceCategoryName", projectResource.getProjectResourceCategoryName(), newline);
    }
    // This if has no braces, so the inner if/else is its whole body. Any statement added under
    // this field test needs braces to stay under it.
    if (fields.contains("ProjectResourceCategoryObjectId"))
      if (projectResource.isNull("ProjectResourceCategoryObjectId"))
        writeNilElement(ps, prefix, "ProjectResourceCategoryObjectId", newline);
      else
        writeObjectIdElement(ps, prefix, "ProjectResourceCategoryObjectId", projectResource.getProjectResourceCategoryObjectId(), newline);
    if (fields.contains("ResourceName")) {
      writeElementOrNil(ps, prefix, "ResourceName", projectResource.getResourceName(), newline);
    }
    if (fields.contains("ResourceObjectId")) {
      if (projectResource.isNull("ResourceObjectId"))
        writeNilElement(ps, prefix, "ResourceObjectId", newline);
      else
        writeObjectIdElement(ps, prefix, "ResourceObjectId", projectResource.getResourceObjectId(), newline);
    }
    if (fields.contains("RoleName")) {
      writeElementOrNil(ps, prefix, "RoleName", projectResource.getRoleName(), newline);
    }
    if (fields.contains("RoleObjectId")) {
      if (projectResource.isNull("RoleObjectId"))
        writeNilElement(ps, prefix, "RoleObjectId", newline);
      else
        writeObjectIdElement(ps, prefix, "RoleObjectId", projectResource.getRoleObjectId(), newline);
    }
    if (fields.contains("StartDate")) {
      if (projectResource.isNull("StartDate"))
        writeNilElement(ps, prefix, "StartDate", newline);
      else
        writeElementOrNil(ps, prefix, "StartDate", formatDate(projectResource.getStartDate()), newline);
    }
    if (fields.contains("Status")) {
      // Status is written as the description of the value returned by getStatus. It goes through
      // writeStringElement, not the or-nil writer, and has no isNull test.
      writeStringElement(ps, prefix, "Status", projectResource.getStatus().getDescription(), newline);
    }
    if (fields.contains("WBSCode")) {
      writeElementOrNil(ps, prefix, "WBSCode", projectResource.getWBSCode(), newline);
    }
    // This if also has no braces; the inner if/else is its only body.
    if (fields.contains("WBSObjectId"))
      if (projectResource.isNull("WBSObjectId"))
        writeNilElement(ps, prefix, "WBSObjectId", newline);
      else
        writeObjectIdElement(ps, prefix, "WBSObjectId", projectResource.getWBSObjectId(), newline);
  }

  /**
   * Returns a fresh copy of fieldNames, so a caller can reorder or overwrite the result without
   * touching the shared static array. For this class the copy has 22 entries.
   */
  public String[] getExportFields()
  {
    int i = fieldNames.length;
    String[] fieldNamesCopy = new String[i];
    System.arraycopy(fieldNames, 0, fieldNamesCopy, 0, i);
    return fieldNamesCopy;
  }

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so callers may change it freely. fieldNames holds no
    // duplicates, so the set contains the same 22 names.
    HashSet fieldSet = new HashSet();
    for (int i = 0; i < fieldNames.length; i++) {
      fieldSet.add(fieldNames[i]);
    }
    return fieldSet;
  }

  /**
   * Returns a new, empty array on every call, so this class supplies no names here.
   */
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
