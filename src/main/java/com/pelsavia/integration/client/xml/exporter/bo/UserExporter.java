/*
 * Writes the chosen fields of a User business object as XML elements, using the element-writing
 * helpers and the m_sLineSeparator field inherited from UserBaseExporter. exportFields gets a
 * print stream, the object, a set of requested field names and a padding string. It tests each
 * name it knows against that set and writes matching fields in one fixed order, whatever order the
 * set iterates in. Fields guarded by an isNull check become nil elements when null. getFields and
 * getFieldsSet hand out fresh copies of the static EXPORT_FIELDS list, and getIgnoredFields hands
 * out a copy of IGNORED_FIELDS.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UserBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserExporter extends UserBaseExporter
{
  /**
   * Business object name that getBOName returns for this exporter.
   */
  private static final String BONAME = "User";

  public UserExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The cast assumes the base exporter passes only User objects here; any other BusinessObject
   * type throws ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((User) bo).getObjectId();
  }

  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Names in the set that match no branch below are silently skipped, and an empty set writes
   * nothing. Each element is written at strPadding and ends with m_sLineSeparator.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException,
      NetworkException, BusinessObjectException
  {
    User user = (User) bo;

    // This flag has no isNull check, so whatever the getter returns is written directly.
    if (fields.contains("AllResourceAccessFlag"))
      writeElement(ps, strPadding, "AllResourceAccessFlag", user.getAllResourceAccessFlag(), m_sLineSeparator);

    // The else below binds to the inner isNull test, not to the contains test, so a field missing
    // from the set writes nothing at all rather than a nil element.
    if (fields.contains("AssignmentStaffingPreference"))
      if (user.isNull("AssignmentStaffingPreference"))
      {
        writeNilElement(ps, strPadding, "AssignmentStaffingPreference", m_sLineSeparator);
      }
      else
      {
        // Enumerated fields go through writeEnumElement as their int value from intValue(), not as
        // the object itself.
        writeEnumElement(ps, strPadding, "AssignmentStaffingPreference", user.getAssignmentStaffingPreference().intValue(),
            m_sLineSeparator);
      }

    if (fields.contains("CreateDate"))
      if (user.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Dates are passed through processXMLDate before writing, so the element holds the
        // converted form rather than the raw getter result.
        writeElement(ps, strPadding, "CreateDate", processXMLDate(user.getCreateDate()), m_sLineSeparator);
      }

    if (fields.contains("CreateUser"))
      if (user.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateUser", user.getCreateUser(), m_sLineSeparator);
      }

    if (fields.contains("CurrencyId"))
      if (user.isNull("CurrencyId"))
      {
        writeNilElement(ps, strPadding, "CurrencyId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CurrencyId", user.getCurrencyId(), m_sLineSeparator);
      }

    if (fields.contains("CurrencyName"))
      if (user.isNull("CurrencyName"))
      {
        writeNilElement(ps, strPadding, "CurrencyName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CurrencyName", user.getCurrencyName(), m_sLineSeparator);
      }

    // Written without an isNull check, like the other ObjectId-style fields that skip the null
    // test here.
    if (fields.contains("CurrencyObjectId"))
      writeElement(ps, strPadding, "CurrencyObjectId", user.getCurrencyObjectId(), m_sLineSeparator);

    if (fields.contains("EmailAddress"))
      if (user.isNull("EmailAddress"))
      {
        writeNilElement(ps, strPadding, "EmailAddress", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "EmailAddress", user.getEmailAddress(), m_sLineSeparator);
      }

    // Unlike AssignmentStaffingPreference, this enum has no isNull guard, so intValue() is called
    // on the getter result directly.
    if (fields.contains("EmailProtocol"))
      writeEnumElement(ps, strPadding, "EmailProtocol", user.getEmailProtocol().intValue(), m_sLineSeparator);

    if (fields.contains("EnableUserToModifyViewSettingsFlag"))
      if (user.isNull("EnableUserToModifyViewSettingsFlag"))
      {
        writeNilElement(ps, strPadding, "EnableUserToModifyViewSettingsFlag", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "EnableUserToModifyViewSettingsFlag", user.getEnableUserToModifyViewSettingsFlag(),
            m_sLineSeparator);
      }

    if (fields.contains("FinancialPeriodEndObjectId"))
      if (user.isNull("FinancialPeriodEndObjectId"))
      {
        writeNilElement(ps, strPadding, "FinancialPeriodEndObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "FinancialPeriodEndObjectId", user.getFinancialPeriodEndObjectId(), m_sLineSeparator);
      }

    if (fields.contains("FinancialPeriodStartObjectId"))
      if (user.isNull("FinancialPeriodStartObjectId"))
      {
        writeNilElement(ps, strPadding, "FinancialPeriodStartObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "FinancialPeriodStartObjectId", user.getFinancialPeriodStartObjectId(), m_sLineSeparator);
      }

    if (fields.contains("GUID"))
    {
      // GUID is written as nil when it is null or empty
      String sGUID = user.getGUID();

      if (sGUID == null || sGUID.length() == 0)
      {
        writeNilElement(ps, strPadding, "GUID", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "GUID", user.getGUID(), m_sLineSeparator);
      }
    }

    // No isNull guard; the getter's value is written as is.
    if (fields.contains("GlobalProfileObjectId"))
      writeElement(ps, strPadding, "GlobalProfileObjectId", user.getGlobalProfileObjectId(), m_sLineSeparator);

    if (fields.contains("LastUpdateDate"))
      if (user.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(user.getLastUpdateDate()), m_sLineSeparator);
      }

    if (fields.contains("LastUpdateUser"))
      if (user.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateUser", user.getLastUpdateUser(), m_sLineSeparator);
      }

    if (fields.contains("MailServerLoginName"))
      if (user.isNull("MailServerLoginName"))
      {
        writeNilElement(ps, strPadding, "MailServerLoginName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "MailServerLoginName", user.getMailServerLoginName(), m_sLineSeparator);
      }

    // Name and ObjectId are written unconditionally once requested, with no nil branch.
    if (fields.contains("Name"))
      writeElement(ps, strPadding, "Name", user.getName(), m_sLineSeparator);

    if (fields.contains("NewProjectDurationType"))
      writeEnumElement(ps, strPadding, "NewProjectDurationType", user.getNewProjectDurationType().intValue(), m_sLineSeparator);

    if (fields.contains("ObjectId"))
      writeElement(ps, strPadding, "ObjectId", user.getObjectId(), m_sLineSeparator);

    if (fields.contains("OfficePhone"))
      if (user.isNull("OfficePhone"))
      {
        writeNilElement(ps, strPadding, "OfficePhone", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "OfficePhone", user.getOfficePhone(), m_sLineSeparator);
      }

    if (fields.contains("OutgoingMailServer"))
      if (user.isNull("OutgoingMailServer"))
      {
        writeNilElement(ps, strPadding, "OutgoingMailServer", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "OutgoingMailServer", user.getOutgoingMailServer(), m_sLineSeparator);
      }

    if (fields.contains("PersonalName"))
      if (user.isNull("PersonalName"))
      {
        writeNilElement(ps, strPadding, "PersonalName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "PersonalName", user.getPersonalName(), m_sLineSeparator);
      }

    if (fields.contains("RateSourcePreference"))
      if (user.isNull("RateSourcePreference"))
      {
        writeNilElement(ps, strPadding, "RateSourcePreference", m_sLineSeparator);
      }
      else
      {
        // This enum is guarded by isNull, so a null preference yields a nil element instead of
        // reaching intValue().
        writeEnumElement(ps, strPadding, "RateSourcePreference", user.getRateSourcePreference().intValue(), m_sLineSeparator);
      }

    if (fields.contains("ReportingFlag"))
      if (user.isNull("ReportingFlag"))
      {
        writeNilElement(ps, strPadding, "ReportingFlag", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ReportingFlag", user.getReportingFlag(), m_sLineSeparator);
      }

    if (fields.contains("RespectActivityDurationType"))
      if (user.isNull("RespectActivityDurationType"))
      {
        writeNilElement(ps, strPadding, "RespectActivityDurationType", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "RespectActivityDurationType", user.getRespectActivityDurationType(), m_sLineSeparator);
      }

    // Written without an isNull check, so intValue() is called on whatever the getter returns.
    if (fields.contains("RoleLimitDisplayOption"))
      writeEnumElement(ps, strPadding, "RoleLimitDisplayOption", user.getRoleLimitDisplayOption().intValue(), m_sLineSeparator);

    if (fields.contains("UserInterfaceViewObjectId"))
      if (user.isNull("UserInterfaceViewObjectId"))
      {
        writeNilElement(ps, strPadding, "UserInterfaceViewObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "UserInterfaceViewObjectId", user.getUserInterfaceViewObjectId(), m_sLineSeparator);
      }

  }

  /**
   * Static, so one array is shared by every UserExporter. Its order matches the order of the
   * branches in exportFields.
   */
  private static final String[] EXPORT_FIELDS = { "AllResourceAccessFlag", "AssignmentStaffingPreference", "CreateDate",
      "CreateUser", "CurrencyId", "CurrencyName", "CurrencyObjectId", "EmailAddress", "EmailProtocol",
      "EnableUserToModifyViewSettingsFlag", "FinancialPeriodEndObjectId", "FinancialPeriodStartObjectId", "GUID",
      "GlobalProfileObjectId", "LastUpdateDate", "LastUpdateUser", "MailServerLoginName", "Name", "NewProjectDurationType",
      "ObjectId", "OfficePhone", "OutgoingMailServer", "PersonalName", "RateSourcePreference", "ReportingFlag",
      "ResourceRequests", "RespectActivityDurationType", "RoleLimitDisplayOption", "UserInterfaceViewObjectId" };

  /**
   * Returns a copy, so a caller that edits the result cannot change the shared EXPORT_FIELDS
   * array. For example, all entries are copied into a new array of the same length.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new HashSet on each call, so callers may modify it freely. Passing it as the fields
   * argument of exportFields requests every listed name at once.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }

    return hs;
  }

  /**
   * Unlike EXPORT_FIELDS, this is an instance field, so each exporter holds its own three-element
   * array.
   */
  private final String[] IGNORED_FIELDS = { "PrimaryBaselines", "SecondaryBaselines", "TertiaryBaselines" };

  /**
   * Returns a fresh copy of IGNORED_FIELDS, so caller edits do not reach the instance array.
   */
  protected String[] getIgnoredFields()
  {
    int iNumFields = IGNORED_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

}
