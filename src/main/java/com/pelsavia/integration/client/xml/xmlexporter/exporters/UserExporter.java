/*
 * Writes a User business object as XML through superclass hooks. getTagName gives the element
 * name, and writeBody writes one child element per requested field. getSupportedFields lists the
 * accepted names, and getIgnoredFields returns the three baseline names. writeBody casts the
 * object to User and walks a fixed sequence of checks, so elements appear in that sequence
 * whatever the order of the requested set. Fields that may be unset are tested with isNull and
 * written as nil elements, while enumerated settings are written by their description text through
 * writeOptionalElement.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * XML exporter object for a single <i>User</i> object.
 */
public class UserExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.UserExporter
{
  /**
   * Constructor.
   *
   * @param session the backing <i>Session</i> object
   * @param xmlFormatter the XML formatter
   */
  public UserExporter(Session session, XMLFormatter xmlFormatter)
  {
    // The session and formatter go straight to the superclass; the only instance state declared in
    // this class is the baselineNames array.
    super(session, xmlFormatter);
  }

  /**
   * Returns the name of the XML tag for this business object.
   */
  @Override
  protected String getTagName()
  {
    return "User";
  }

  /**
   * Writes each requested field of the object as an XML element.
   *
   * @param out the output stream
   * @param object the business object being written
   * @param fields names of the fields to write
   * @param indent indent String
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject object, Set<String> fields, String indent) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast requires a User; any other BusinessObject throws ClassCastException before output
    // starts.
    User user = (User) object;

    // A field produces an element only if its name is in fields; an empty set writes nothing, and
    // a name with no matching block is passed over.
    if (fields.contains("AllResourceAccessFlag"))
    {
      writeBooleanElement(out, indent, "AllResourceAccessFlag", user.getAllResourceAccessFlag(), lineSeparator);
    }
    if (fields.contains("AssignmentStaffingPreference"))
    {
      // Enumerated settings like this one are exported as the enum's description string, with no
      // isNull test beforehand.
      writeOptionalElement(out, indent, "AssignmentStaffingPreference", user.getAssignmentStaffingPreference().getDescription(), lineSeparator);
    }
    if (fields.contains("CreateDate"))
    {
      // Date fields share one pattern: a nil element when unset, otherwise the value converted to
      // text by the inherited formatDate.
      if (user.isNull("CreateDate"))
      {
        writeNilElement(out, indent, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "CreateDate", formatDate(user.getCreateDate()), lineSeparator);
      }
    }
    if (fields.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", user.getCreateUser(), lineSeparator);
    }
    if (fields.contains("CurrencyId"))
    {
      writeStringElement(out, indent, "CurrencyId", user.getCurrencyId(), lineSeparator);
    }
    if (fields.contains("CurrencyName"))
    {
      writeStringElement(out, indent, "CurrencyName", user.getCurrencyName(), lineSeparator);
    }
    if (fields.contains("CurrencyObjectId"))
    {
      // CurrencyObjectId and GlobalProfileObjectId are written without an isNull test, while the
      // financial period and interface view references below are tested first.
      writeObjectIdElement(out, indent, "CurrencyObjectId", user.getCurrencyObjectId(), lineSeparator);
    }
    if (fields.contains("EmailAddress"))
    {
      writeStringElement(out, indent, "EmailAddress", user.getEmailAddress(), lineSeparator);
    }
    if (fields.contains("EmailProtocol"))
    {
      writeOptionalElement(out, indent, "EmailProtocol", user.getEmailProtocol().getDescription(), lineSeparator);
    }
    // Flags tested with isNull become nil elements when unset; AllResourceAccessFlag above has no
    // such test and is always written as a boolean.
    if (fields.contains("EnableUserToModifyViewSettingsFlag"))
    {
      if (user.isNull("EnableUserToModifyViewSettingsFlag"))
      {
        writeNilElement(out, indent, "EnableUserToModifyViewSettingsFlag", lineSeparator);
      }
      else
      {
        writeBooleanElement(out, indent, "EnableUserToModifyViewSettingsFlag", user.getEnableUserToModifyViewSettingsFlag(), lineSeparator);
      }
    }
    // For example, a user with no financial period end gets a nil FinancialPeriodEndObjectId
    // element, and getFinancialPeriodEndObjectId is never called.
    if (fields.contains("FinancialPeriodEndObjectId"))
    {
      if (user.isNull("FinancialPeriodEndObjectId"))
      {
        writeNilElement(out, indent, "FinancialPeriodEndObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "FinancialPeriodEndObjectId", user.getFinancialPeriodEndObjectId(), lineSeparator);
      }
    }
    if (fields.contains("FinancialPeriodStartObjectId"))
    {
      if (user.isNull("FinancialPeriodStartObjectId"))
      {
        writeNilElement(out, indent, "FinancialPeriodStartObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "FinancialPeriodStartObjectId", user.getFinancialPeriodStartObjectId(), lineSeparator);
      }
    }
    // Plain string fields such as GUID go to writeStringElement with no null check in this method.
    if (fields.contains("GUID"))
    {
      writeStringElement(out, indent, "GUID", user.getGUID(), lineSeparator);
    }
    if (fields.contains("GlobalProfileObjectId"))
    {
      writeObjectIdElement(out, indent, "GlobalProfileObjectId", user.getGlobalProfileObjectId(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (user.isNull("LastUpdateDate"))
      {
        writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "LastUpdateDate", formatDate(user.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(out, indent, "LastUpdateUser", user.getLastUpdateUser(), lineSeparator);
    }
    if (fields.contains("MailServerLoginName"))
    {
      writeStringElement(out, indent, "MailServerLoginName", user.getMailServerLoginName(), lineSeparator);
    }
    if (fields.contains("Name"))
    {
      writeStringElement(out, indent, "Name", user.getName(), lineSeparator);
    }
    if (fields.contains("NewProjectDurationType"))
    {
      writeOptionalElement(out, indent, "NewProjectDurationType", user.getNewProjectDurationType().getDescription(), lineSeparator);
    }
    if (fields.contains("ObjectId"))
    {
      // Blocks are laid out in the same character order as fieldNames; for example, GUID comes
      // before GlobalProfileObjectId because uppercase U sorts before lowercase l, so the element
      // order in the output follows that list.
      writeObjectIdElement(out, indent, "ObjectId", user.getObjectId(), lineSeparator);
    }
    if (fields.contains("OfficePhone"))
    {
      writeStringElement(out, indent, "OfficePhone", user.getOfficePhone(), lineSeparator);
    }
    if (fields.contains("OutgoingMailServer"))
    {
      writeStringElement(out, indent, "OutgoingMailServer", user.getOutgoingMailServer(), lineSeparator);
    }
    if (fields.contains("PersonalName"))
    {
      writeStringElement(out, indent, "PersonalName", user.getPersonalName(), lineSeparator);
    }
    if (fields.contains("RateSourcePreference"))
    {
      writeOptionalElement(out, indent, "RateSourcePreference", user.getRateSourcePreference().getDescription(), lineSeparator);
    }
    // ReportingFlag and RespectActivityDurationType are both null-checked before their boolean
    // getters are called.
    if (fields.contains("ReportingFlag"))
    {
      if (user.isNull("ReportingFlag"))
      {
        writeNilElement(out, indent, "ReportingFlag", lineSeparator);
      }
      else
      {
        writeBooleanElement(out, indent, "ReportingFlag", user.getReportingFlag(), lineSeparator);
      }
    }
    if (fields.contains("RespectActivityDurationType"))
    {
      if (user.isNull("RespectActivityDurationType"))
      {
        writeNilElement(out, indent, "RespectActivityDurationType", lineSeparator);
      }
      else
      {
        writeBooleanElement(out, indent, "RespectActivityDurationType", user.getRespectActivityDurationType(), lineSeparator);
      }
    }
    if (fields.contains("RoleLimitDisplayOption"))
    {
      writeOptionalElement(out, indent, "RoleLimitDisplayOption", user.getRoleLimitDisplayOption().getDescription(), lineSeparator);
    }
    // This is the last element writeBody writes; no block here writes the baseline names returned
    // by getIgnoredFields.
    if (fields.contains("UserInterfaceViewObjectId"))
    {
      if (user.isNull("UserInterfaceViewObjectId"))
      {
        writeNilElement(out, indent, "UserInterfaceViewObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "UserInterfaceViewObjectId", user.getUserInterfaceViewObjectId(), lineSeparator);
      }
    }
  }

  // XML exporter object variables

  private static final String[] fieldNames = {
    "AllResourceAccessFlag",
    "AssignmentStaffingPreference",
    "CreateDate",
    "CreateUser",
    "CurrencyId",
    "CurrencyName",
    "CurrencyObjectId",
    "EmailAddress",
    "EmailProtocol",
    "EnableUserToModifyViewSettingsFlag",
    "FinancialPeriodEndObjectId",
    "FinancialPeriodStartObjectId",
    "GUID",
    "GlobalProfileObjectId",
    "LastUpdateDate",
    "LastUpdateUser",
    "MailServerLoginName",
    "Name",
    "NewProjectDurationType",
    "ObjectId",
    "OfficePhone",
    "OutgoingMailServer",
    "PersonalName",
    "RateSourcePreference",
    "ReportingFlag",
    "ResourceRequests",
    "RespectActivityDurationType",
    "RoleLimitDisplayOption",
    "UserInterfaceViewObjectId"
  };

  /**
   * Returns the set of fields supported by this exporter.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // The set is rebuilt from fieldNames on each call, so callers may modify it freely; a HashSet
    // keeps no order, unlike writeBody's fixed output sequence.
    Set<String> s = new HashSet<>();
    for (int i = 0; i < fieldNames.length; i++) s.add(fieldNames[i]);
    return s;
  }


  /**
   * Unlike the static fieldNames, this array belongs to each instance and is read only by
   * getIgnoredFields.
   */
  private final String[] baselineNames = {
    "PrimaryBaselines",
    "SecondaryBaselines",
    "TertiaryBaselines"
  };

  /**
   * Returns the names of the fields this exporter ignores.
   * <p>
   * This exporter returns a copy of the baseline field names.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // The names are copied into a new array, so a caller that changes the result cannot alter
    // baselineNames for later calls; here that is a new length-3 array holding the same three
    // names in the same order.
    String[] fields = new String[baselineNames.length];
    System.arraycopy(baselineNames, 0, fields, 0, fields.length);
    return fields;
  }
}
