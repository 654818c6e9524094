/*
 * Writes ProjectBudgetChangeLog business objects as XML, one child element per selected field. The
 * overrides give AbstractXMLExporter the element name, each object's id, and the lists of
 * supported and ignored fields. writeBusinessObject then emits the fields the caller picked.
 * FIELD_NAMES is the one list behind both getFieldNames and getSupportedFields, so a new field
 * needs an entry there and a matching branch in writeBusinessObject.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectBudgetChangeLogExporter
  extends AbstractXMLExporter
{
  private static final String TYPE_NAME = "ProjectBudgetChangeLog";
  /**
   * All 17 names are in alphabetical order. The branches in writeBusinessObject follow the same
   * order, so output element order matches this array.
   */
  private static final String[] FIELD_NAMES = {
    "Amount", "ChangeNumber", "CreateDate", "CreateUser", "Date", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "ObjectId", "ProjectId",
    
    "ProjectObjectId", "Reason", "Responsible", "Status", "WBSCode", "WBSName", "WBSObjectId" };
  
  public ProjectBudgetChangeLogExporter(Session session, ExportContext context) {
    super(session, context);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException {
    return ((ProjectBudgetChangeLog)bo).getObjectId();
  }
  
  @Override
  protected String getElementName() {
    return "ProjectBudgetChangeLog";
  }

  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo, Set<String> gmnt_fields, String indent_string) throws ServerException, NetworkException, BusinessObjectException {
    // The cast throws ClassCastException if any other business object type is passed, so this
    // exporter must only receive ProjectBudgetChangeLog instances.
    ProjectBudgetChangeLog changeLog = (ProjectBudgetChangeLog)bo;
    
    // A field is written only if its name is in gmnt_fields. Output order comes from the order of
    // these branches, not from the set's iteration order. For example, gmnt_fields {"Status",
    // "Amount"} writes Amount first, then Status.
    if (gmnt_fields.contains("Amount")) {
      // Nullable fields check isNull before calling the getter. A missing value then becomes a nil
      // element rather than a value element.
      if (changeLog.isNull("Amount")) {
        writeNilElement(ps, indent_string, "Amount", lineSeparator);
      } else {
        writeCostElement(ps, indent_string, "Amount", changeLog
            .getAmount(), lineSeparator);
      } 
    }
    // ChangeNumber, Date, IsBaseline, ObjectId and ProjectObjectId have no isNull check, so
    // whatever their getters return is passed straight to the writer.
    if (gmnt_fields.contains("ChangeNumber")) {
      writeStringElement(ps, indent_string, "ChangeNumber", changeLog
          .getChangeNumber(), lineSeparator);
    }
    if (gmnt_fields.contains("CreateDate")) {
      if (changeLog.isNull("CreateDate")) {
        writeNilElement(ps, indent_string, "CreateDate", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "CreateDate", 
            formatDateTime(changeLog.getCreateDate()), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("CreateUser")) {
      if (changeLog.isNull("CreateUser")) {
        writeNilElement(ps, indent_string, "CreateUser", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "CreateUser", changeLog
            .getCreateUser(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("Date")) {
      // Date goes through formatDateTime like the audit dates, but unlike CreateDate and
      // LastUpdateDate it has no nil branch.
      writeStringElement(ps, indent_string, "Date", formatDateTime(changeLog
            .getDate()), lineSeparator);
    }
    if (gmnt_fields.contains("IsBaseline")) {
      writeBooleanElement(ps, indent_string, "IsBaseline", changeLog
          .getIsBaseline(), lineSeparator);
    }
    if (gmnt_fields.contains("LastUpdateDate")) {
      if (changeLog.isNull("LastUpdateDate")) {
        writeNilElement(ps, indent_string, "LastUpdateDate", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "LastUpdateDate", 
            formatDateTime(changeLog.getLastUpdateDate()), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("LastUpdateUser")) {
      if (changeLog.isNull("LastUpdateUser")) {
        writeNilElement(ps, indent_string, "LastUpdateUser", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "LastUpdateUser", changeLog
            .getLastUpdateUser(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("ObjectId")) {
      writeObjectIdElement(ps, indent_string, "ObjectId", changeLog
          .getObjectId(), lineSeparator);
    }
    if (gmnt_fields.contains("ProjectId")) {
      if (changeLog.isNull("ProjectId")) {
        writeNilElement(ps, indent_string, "ProjectId", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "ProjectId", changeLog
            .getProjectId(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("ProjectObjectId")) {
      writeObjectIdElement(ps, indent_string, "ProjectObjectId", changeLog
          .getProjectObjectId(), lineSeparator);
    }
    if (gmnt_fields.contains("Reason")) {
      if (changeLog.isNull("Reason")) {
        writeNilElement(ps, indent_string, "Reason", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "Reason", changeLog
            .getReason(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("Responsible")) {
      if (changeLog.isNull("Responsible")) {
        writeNilElement(ps, indent_string, "Responsible", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "Responsible", changeLog
            .getResponsible(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("Status")) {
      if (changeLog.isNull("Status")) {
        writeNilElement(ps, indent_string, "Status", lineSeparator);
      } else {
        // intValue() is reached only after isNull reports a value, so an absent Status takes the
        // nil branch above instead.
        writeIntElement(ps, indent_string, "Status", changeLog
            .getStatus().intValue(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("WBSCode")) {
      if (changeLog.isNull("WBSCode")) {
        writeNilElement(ps, indent_string, "WBSCode", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "WBSCode", changeLog
            .getWBSCode(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("WBSName")) {
      if (changeLog.isNull("WBSName")) {
        writeNilElement(ps, indent_string, "WBSName", lineSeparator);
      } else {
        writeStringElement(ps, indent_string, "WBSName", changeLog
            .getWBSName(), lineSeparator);
      } 
    }
    if (gmnt_fields.contains("WBSObjectId")) {
      if (changeLog.isNull("WBSObjectId")) {
        writeNilElement(ps, indent_string, "WBSObjectId", lineSeparator);
      } else {
        // Unlike ObjectId and ProjectObjectId, WBSObjectId can be absent and is written as nil in
        // that case.
        writeObjectIdElement(ps, indent_string, "WBSObjectId", changeLog
            .getWBSObjectId(), lineSeparator);
      } 
    } 
  }

  @Override
  protected String[] getIgnoredFields() {
    // An empty array means no field of this type is excluded from export.
    return new String[0];
  }
  
  /**
   * Each call returns a new copy of the 17 names. Callers can change the returned array without
   * altering FIELD_NAMES.
   */
  public String[] getFieldNames() {
    int count = FIELD_NAMES.length;
    String[] ret = new String[count];
    System.arraycopy(FIELD_NAMES, 0, ret, 0, count);
    return ret;
  }

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException {
    // Each call builds a fresh set from FIELD_NAMES, so changes made by a caller do not reach
    // other callers. Its iteration order is not alphabetical.
    Set<String> ret = new HashSet<>();
    for (int i = 0; i < FIELD_NAMES.length; i++) {
      ret.add(FIELD_NAMES[i]);
    }
    
    return ret;
  }
}
