/*
 * Writes the requested fields of a User business object as XML elements to a PrintStream through
 * helpers inherited from UserBaseExporter. exportFields casts the object and checks the caller's
 * set of names one field at a time in a fixed order, writing a nil element for unset nullable
 * fields, a description for enumerated fields, a processed date for date fields and the getter's
 * value otherwise. getFields and getFieldsSet return fresh copies of the static list of supported
 * names, getIgnoredFields returns a fresh copy of the three nested baseline elements to skip, and
 * getObjectId and getBOName give the base class the object's id and the tag name "User".
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UserBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is derived off of UserBaseExporter and implements the 
 * code required to export tags that represent field values for the 
 * User BO.
 *
 */
public class UserExporter extends UserBaseExporter
{
    /**
     * Constructor
     *
     * @param session            The session to the database
     * @param sc                 The spacing cache required for padding
     *                           exported XML
     */
    public UserExporter(Session session, SpacingCache sc)
    {
        // Session and spacing cache go straight to the base exporter; the only state this class
        // adds is the IGNORED_FIELDS array each instance holds.
        super(session, sc);
    }

    /**
     * Returns the ObjectId of the business object.
     * 
     * @param bo            BusinessObject from where to obtain the
     *                      ObjectId
     * 
     * @return ObjectId     The ObjectId of the business object
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast assumes a User is passed in; any other BusinessObject subtype throws
        // ClassCastException here.
        return ((User) bo).getObjectId();    
    }

    /**
     * Returns the name of the BO
     *
     * @return The String name of the BO
     */
    protected String getBOName()
    {
        // Returns the BONAME constant, "User", declared at the end of the class.
        return BONAME;
    }

    /**
     * Outputs the fields and their values to the PrintStream.
     * 
     * @param ps            PrintStream used to output the BO and its fields
     * @param bo            BusinessObject from where to obtain the field
     *                      values
     * @param fields        Set of fields which need to be exported
     * @param strPadding    String of spaces depending on the tag.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Obtain the business object class
        User user = (User) bo;

        // Export data for each available field for business object User
        
        if (fields.contains("AllResourceAccessFlag"))
        {
            // Each block runs only when its name is in fields, so an empty set writes nothing and
            // names matching no block produce no output; output order follows these blocks, not
            // the set. AllResourceAccessFlag has no isNull check, so its getter result goes
            // straight to writeElement.
            writeElement(ps, strPadding, "AllResourceAccessFlag", 
                user.getAllResourceAccessFlag(), 
                m_sLineSeparator);
        }

        if (fields.contains("AssignmentStaffingPreference"))
        {
            // writeEnumElement receives the description of the enumerated value, not the value;
            // getDescription is called directly on the getter result with no isNull check between.
            // EmailProtocol, NewProjectDurationType, RateSourcePreference and
            // RoleLimitDisplayOption below follow the same pattern.
            writeEnumElement(ps, strPadding, "AssignmentStaffingPreference", 
                user.getAssignmentStaffingPreference().getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("CreateDate"))
        {
            // An unset CreateDate becomes a nil element; processXMLDate is applied only in the
            // non-null branch.
            if (user.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", 
                    processXMLDate(user.getCreateDate()), 
                    m_sLineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", 
                user.getCreateUser(), 
                m_sLineSeparator);
        }

        if (fields.contains("CurrencyId"))
        {
            writeElement(ps, strPadding, "CurrencyId", 
                user.getCurrencyId(), 
                m_sLineSeparator);
        }

        if (fields.contains("CurrencyName"))
        {
            writeElement(ps, strPadding, "CurrencyName", 
                user.getCurrencyName(), 
                m_sLineSeparator);
        }

        if (fields.contains("CurrencyObjectId"))
        {
            // CurrencyObjectId is written without a nil check, while FinancialPeriodEndObjectId
            // and FinancialPeriodStartObjectId below are nil-checked, so only those id fields can
            // become a nil element.
            writeElement(ps, strPadding, "CurrencyObjectId", 
                user.getCurrencyObjectId(), 
                m_sLineSeparator);
        }

        if (fields.contains("EmailAddress"))
        {
            writeElement(ps, strPadding, "EmailAddress", 
                user.getEmailAddress(), 
                m_sLineSeparator);
        }

        if (fields.contains("EmailProtocol"))
        {
            writeEnumElement(ps, strPadding, "EmailProtocol", 
                user.getEmailProtocol().getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("EnableUserToModifyViewSettingsFlag"))
        {
            // Among the flag fields, this one and ReportingFlag are nil-checked, while
            // AllResourceAccessFlag above is not, so only these two can appear as nil elements.
            if (user.isNull("EnableUserToModifyViewSettingsFlag"))
                writeNilElement(ps, strPadding, "EnableUserToModifyViewSettingsFlag", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "EnableUserToModifyViewSettingsFlag", 
                    user.getEnableUserToModifyViewSettingsFlag(), 
                    m_sLineSeparator);
        }

        if (fields.contains("FinancialPeriodEndObjectId"))
        {
            if (user.isNull("FinancialPeriodEndObjectId"))
                writeNilElement(ps, strPadding, "FinancialPeriodEndObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinancialPeriodEndObjectId", 
                    user.getFinancialPeriodEndObjectId(), 
                    m_sLineSeparator);
        }

        if (fields.contains("FinancialPeriodStartObjectId"))
        {
            if (user.isNull("FinancialPeriodStartObjectId"))
                writeNilElement(ps, strPadding, "FinancialPeriodStartObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinancialPeriodStartObjectId", 
                    user.getFinancialPeriodStartObjectId(), 
                    m_sLineSeparator);
        }

        if (fields.contains("GUID"))
        {
            writeElement(ps, strPadding, "GUID", 
                user.getGUID(), 
                m_sLineSeparator);
        }

        if (fields.contains("GlobalProfileObjectId"))
        {
            writeElement(ps, strPadding, "GlobalProfileObjectId", 
                user.getGlobalProfileObjectId(), 
                m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            // Same date rule as CreateDate: unset gives a nil element, otherwise the processed
            // date is written.
            if (user.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", 
                    processXMLDate(user.getLastUpdateDate()), 
                    m_sLineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", 
                user.getLastUpdateUser(), 
                m_sLineSeparator);
        }

        if (fields.contains("MailServerLoginName"))
        {
            writeElement(ps, strPadding, "MailServerLoginName", 
                user.getMailServerLoginName(), 
                m_sLineSeparator);
        }

        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", 
                user.getName(), 
                m_sLineSeparator);
        }

        if (fields.contains("NewProjectDurationType"))
        {
            writeEnumElement(ps, strPadding, "NewProjectDurationType", 
                user.getNewProjectDurationType().getDescription(), 
                m_sLineSeparator);
        }

        // The ObjectId field is written here only when requested, independent of the getObjectId
        // override above.
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", 
                user.getObjectId(), 
                m_sLineSeparator);
        }

        if (fields.contains("OfficePhone"))
        {
            writeElement(ps, strPadding, "OfficePhone", 
                user.getOfficePhone(), 
                m_sLineSeparator);
        }

        if (fields.contains("OutgoingMailServer"))
        {
            writeElement(ps, strPadding, "OutgoingMailServer", 
                user.getOutgoingMailServer(), 
                m_sLineSeparator);
        }

        if (fields.contains("PersonalName"))
        {
            writeElement(ps, strPadding, "PersonalName", 
                user.getPersonalName(), 
                m_sLineSeparator);
        }

        if (fields.contains("RateSourcePreference"))
        {
            writeEnumElement(ps, strPadding, "RateSourcePreference", 
                user.getRateSourcePreference().getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("ReportingFlag"))
        {
            if (user.isNull("ReportingFlag"))
                writeNilElement(ps, strPadding, "ReportingFlag", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ReportingFlag", 
                    user.getReportingFlag(), 
                    m_sLineSeparator);
        }

        if (fields.contains("RespectActivityDurationType"))
        {
            // RespectActivityDurationType goes through writeElement after a nil check, not
            // writeEnumElement like NewProjectDurationType, so its getter result is written as
            // returned.
            if (user.isNull("RespectActivityDurationType"))
                writeNilElement(ps, strPadding, "RespectActivityDurationType", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RespectActivityDurationType", 
                    user.getRespectActivityDurationType(), 
                    m_sLineSeparator);
        }

        if (fields.contains("RoleLimitDisplayOption"))
        {
            writeEnumElement(ps, strPadding, "RoleLimitDisplayOption", 
                user.getRoleLimitDisplayOption().getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("UserInterfaceViewObjectId"))
        {
            // Last block; nothing is written after UserInterfaceViewObjectId, whatever else the
            // set contains.
            if (user.isNull("UserInterfaceViewObjectId"))
                writeNilElement(ps, strPadding, "UserInterfaceViewObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UserInterfaceViewObjectId", 
                    user.getUserInterfaceViewObjectId(), 
                    m_sLineSeparator);
        }

        
    }

    /**
     * The fields represented by tags which are supported by the 
     * business object; each value is the name of a tag
     */
    private static final String[] EXPORT_FIELDS =
    {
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

        "UserInterfaceViewObjectId",

    };

    public String[] getFields()
    {
        // Copies the static array so a caller that edits the result cannot change EXPORT_FIELDS;
        // the copy holds all 29 names in declaration order.
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new HashSet per call, so callers may change it freely; its lack of order does not
        // affect output, which exportFields writes in its own fixed order.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * Nested BODtd elements which cannot be exported
     */
    private final String[] IGNORED_FIELDS =
    {
        "PrimaryBaselines",

        "SecondaryBaselines",

        "TertiaryBaselines",

    };

    protected String[] getIgnoredFields()
    {
        // Returns a new array holding the three baseline names from IGNORED_FIELDS, so a caller
        // cannot alter the list this instance reports on later calls.
        int iNumFields = IGNORED_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }


    /**
     * Tag name returned by getBOName.
     */
    private static final String BONAME = "User";
}
