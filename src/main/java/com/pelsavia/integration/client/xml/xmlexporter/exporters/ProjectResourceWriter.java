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

/**
 * Writes one ProjectResource as XML child elements, one per selected field, in fieldNames order.
 */
public class ProjectResourceWriter extends ProjectResourceExporter
{
  private static final String typeName = "ProjectResource";
  /**
   * This list sets both the element order and the default field set. A field added here without a
   * writeBody branch is silently skipped.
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

  public ProjectResourceWriter(Session paramSession, ExportContext paramExportContext) {
    super(paramSession, paramExportContext);
  }

  protected ObjectId extractObjectId(BusinessObject paramBusinessObject) throws BusinessObjectException
  {
    return ((ProjectResource)paramBusinessObject).getObjectId();
  }

  @Override
  protected String getTagName()
  {
    return "ProjectResource";
  }

  /**
   * Nullable dates and ids are written as nil elements when isNull reports them empty. The other
   * fields go straight to their typed writer.
   */
  @Override
  protected void writeBody(PrintStream paramPrintStream, BusinessObject paramBusinessObject, Set<String> paramSet, String paramString)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectResource localProjectResource = (ProjectResource)paramBusinessObject;
    if (paramSet.contains("CommittedFlag")) {
      if (localProjectResource.isNull("CommittedFlag"))
        writeNilElement(paramPrintStream, paramString, "CommittedFlag", newline);
      else
        writeBooleanElement(paramPrintStream, paramString, "CommittedFlag", localProjectResource.getCommittedFlag(), newline);
    }
    if (paramSet.contains("CreateDate")) {
      if (localProjectResource.isNull("CreateDate"))
        writeNilElement(paramPrintStream, paramString, "CreateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "CreateDate", formatDate(localProjectResource.getCreateDate()), newline);
    }
    if (paramSet.contains("CreateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "CreateUser", localProjectResource.getCreateUser(), newline);
    }
    if (paramSet.contains("FinishDate")) {
      if (localProjectResource.isNull("FinishDate"))
        writeNilElement(paramPrintStream, paramString, "FinishDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "FinishDate", formatDate(localProjectResource.getFinishDate()), newline);
    }
    // IsBaseline and LifeOfProjectFlag have no isNull check, unlike CommittedFlag.
    if (paramSet.contains("IsBaseline")) {
      writeBooleanElement(paramPrintStream, paramString, "IsBaseline", localProjectResource.getIsBaseline(), newline);
    }
    if (paramSet.contains("LastUpdateDate")) {
      if (localProjectResource.isNull("LastUpdateDate"))
        writeNilElement(paramPrintStream, paramString, "LastUpdateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "LastUpdateDate", formatDate(localProjectResource.getLastUpdateDate()), newline);
    }
    if (paramSet.contains("LastUpdateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "LastUpdateUser", localProjectResource.getLastUpdateUser(), newline);
    }
    if (paramSet.contains("LifeOfProjectFlag")) {
      writeBooleanElement(paramPrintStream, paramString, "LifeOfProjectFlag", localProjectResource.getLifeOfProjectFlag(), newline);
    }
    if (paramSet.contains("ObjectId")) {
      writeObjectIdElement(paramPrintStream, paramString, "ObjectId", localProjectResource.getObjectId(), newline);
    }
    if (paramSet.contains("ProjectId")) {
      writeElementOrNil(paramPrintStream, paramString, "ProjectId", localProjectResource.getProjectId(), newline);
    }
    if (paramSet.contains("ProjectObjectId")) {
      writeObjectIdElement(paramPrintStream, paramString, "ProjectObjectId", localProjectResource.getProjectObjectId(), newline);
    }
    if (paramSet.contains("ProjectResourceCategoryName")) {
      writeElementOrNil(paramPrintStream, paramString, "ProjectResourceCategoryName", localProjectResource.getProjectResourceCategoryName(), newline);
    }
    // This if has no braces, so only the inner if/else belongs to it. The ResourceName check that
    // follows runs regardless of it.
    if (paramSet.contains("ProjectResourceCategoryObjectId"))
      if (localProjectResource.isNull("ProjectResourceCategoryObjectId"))
        writeNilElement(paramPrintStream, paramString, "ProjectResourceCategoryObjectId", newline);
      else
        writeObjectIdElement(paramPrintStream, paramString, "ProjectResourceCategoryObjectId", localProjectResource.getProjectResourceCategoryObjectId(), newline);
    if (paramSet.contains("ResourceName")) {
      writeElementOrNil(paramPrintStream, paramString, "ResourceName", localProjectResource.getResourceName(), newline);
    }
    if (paramSet.contains("ResourceObjectId")) {
      if (localProjectResource.isNull("ResourceObjectId"))
        writeNilElement(paramPrintStream, paramString, "ResourceObjectId", newline);
      else
        writeObjectIdElement(paramPrintStream, paramString, "ResourceObjectId", localProjectResource.getResourceObjectId(), newline);
    }
    if (paramSet.contains("RoleName")) {
      writeElementOrNil(paramPrintStream, paramString, "RoleName", localProjectResource.getRoleName(), newline);
    }
    if (paramSet.contains("RoleObjectId")) {
      if (localProjectResource.isNull("RoleObjectId"))
        writeNilElement(paramPrintStream, paramString, "RoleObjectId", newline);
      else
        writeObjectIdElement(paramPrintStream, paramString, "RoleObjectId", localProjectResource.getRoleObjectId(), newline);
    }
    if (paramSet.contains("StartDate")) {
      if (localProjectResource.isNull("StartDate"))
        writeNilElement(paramPrintStream, paramString, "StartDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "StartDate", formatDate(localProjectResource.getStartDate()), newline);
    }
    // Status is written from its description text, with writeElementWithTail rather than
    // writeElementOrNil. getStatus is dereferenced without a null check.
    if (paramSet.contains("Status")) {
      writeStringElement(paramPrintStream, paramString, "Status", localProjectResource.getStatus().getDescription(), newline);
    }
    if (paramSet.contains("WBSCode")) {
      writeElementOrNil(paramPrintStream, paramString, "WBSCode", localProjectResource.getWBSCode(), newline);
    }
    if (paramSet.contains("WBSObjectId"))
      if (localProjectResource.isNull("WBSObjectId"))
        writeNilElement(paramPrintStream, paramString, "WBSObjectId", newline);
      else
        writeObjectIdElement(paramPrintStream, paramString, "WBSObjectId", localProjectResource.getWBSObjectId(), newline);
  }

  /**
   * Returns a defensive copy of the static field list on each call.
   */
  public String[] getExportFields()
  {
    int i = fieldNames.length;
    String[] arrayOfString = new String[i];
    System.arraycopy(fieldNames, 0, arrayOfString, 0, i);
    return arrayOfString;
  }

  /**
   * Every field is selected by default, in a new set per call.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    HashSet localHashSet = new HashSet();
    for (int i = 0; i < fieldNames.length; i++) {
      localHashSet.add(fieldNames[i]);
    }
    return localHashSet;
  }

  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
