/*
 * Serializes User business objects as XML, overriding the same exporter hooks as the other
 * exporters in this package. These hooks name the element, extract the ObjectId, write each
 * requested field and list the supported and ignored field names. writeBusinessObject walks a
 * fixed sequence of field checks in case-sensitive alphabetical order, so the caller's Set only
 * selects which elements appear, never their order. Nullable fields become nil elements. GUID is
 * the one field whose absence is decided from the returned string instead of isNull. Unlike the
 * activity-expense exporter, this class takes no user-defined-field map.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * <EM>UserExporter</EM> is responsible for converting the specified
 * {@link User} objects to XML artifacts.
 */
public class UserExporter extends com.pelsavia.integration.client.xml.exporter.objects.UserExporter
{
    /**
     * Constructor.
     *
     * @param   session The <CODE>Session</CODE> object.
     * @param   sc The <CODE>Cache</CODE> object.
     */
    public UserExporter(Session session, SpacingCache sc)
    {
        // Passes both arguments straight to the parent; the class adds no constructor logic of its
        // own.
        super(session, sc);
    }

    /**
     * Get the <CODE>ObjectId</CODE> of the specified
     * <CODE>BusinessObject</CODE>.
     *
     * @param       bo The <CODE>BusinessObject</CODE>.
     *
     * @return      The <CODE>ObjectId</CODE>.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
      throws BusinessObjectException
    {
        // The cast throws ClassCastException for any other BusinessObject type, so only User
        // instances may be passed in.
        return ((User) bo).getObjectId();
    }

    /**
     * Get name of element to use in the XML document.
     *
     * @return      The name of the element.
     */
    @Override
    protected String getElementName()
    {
        // The same constant element name is returned for every user exported.
        return "User";
    }

    /**
     * Write the requested fields of the specified <CODE>BusinessObject</CODE>.
     *
     * @param       ps <CODE>PrintStream</CODE> to use for output.
     * @param       bo The <CODE>BusinessObject</CODE>.
     * @param       fields The set of fields to write; each entry is
     *                      a <CODE>String</CODE> representing a field
     *                      name.
     * @param       strPadding Spacing for pretty-printing.
     *
     * @exception   ServerException If an internal server error occurs.
     * @exception   NetworkException If a network error occurs.
     * @exception       BusinessObjectException If a client error occurs.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps,
                               BusinessObject bo,
                               Set<String> fields,
                               String strPadding)
      throws ServerException, NetworkException, BusinessObjectException
    {
        // Casting once up front means a wrong object type fails before any element is printed to
        // ps.
        User user = (User) bo;

        // Each block tests membership with contains, so absent names are skipped and an empty set
        // prints nothing. This first field is a boolean with no nil branch.
        if (fields.contains("AllResourceAccessFlag"))
        {
            writeBooleanElement(ps, strPadding,
                                "AllResourceAccessFlag", 
                                user.getAllResourceAccessFlag(),
                                lineSeparator);
        }

        if (fields.contains("AssignmentStaffingPreference"))
        {
            // If isNull reports the field as null, a nil element is written and the getter is
            // never called, so intValue() below only ever unwraps a present value.
            if (user.isNull("AssignmentStaffingPreference"))
            {
                writeNilElement(ps, strPadding,
                                "AssignmentStaffingPreference",
                                lineSeparator);
            }
            else
            {
                writeIntElement(ps, strPadding,
                                "AssignmentStaffingPreference", 
                                user.getAssignmentStaffingPreference().intValue(),
                                lineSeparator);
            }
        }

        if (fields.contains("CreateDate"))
        {
            // The null check guards formatDateTime, which is reached only for a date that is
            // present.
            if (user.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding,
                                "CreateDate",
                                lineSeparator);
            }
            else
            {
                // The formatted date text is written with the ordinary string writer.
                writeStringElement(ps, strPadding,
                                   "CreateDate", 
                                   formatDateTime(user.getCreateDate()),
                                   lineSeparator);
            }
        }

        if (fields.contains("CreateUser"))
        {
            if (user.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding,
                                "CreateUser",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CreateUser", 
                                   user.getCreateUser(),
                                   lineSeparator);
            }
        }

        if (fields.contains("CurrencyId"))
        {
            // Currency id and name each carry their own nil branch, but CurrencyObjectId below is
            // written unguarded.
            if (user.isNull("CurrencyId"))
            {
                writeNilElement(ps, strPadding,
                                "CurrencyId",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CurrencyId", 
                                   user.getCurrencyId(),
                                   lineSeparator);
            }
        }

        if (fields.contains("CurrencyName"))
        {
            if (user.isNull("CurrencyName"))
            {
                writeNilElement(ps, strPadding,
                                "CurrencyName",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CurrencyName", 
                                   user.getCurrencyName(),
                                   lineSeparator);
            }
        }

        if (fields.contains("CurrencyObjectId"))
        {
            // Written directly as an ObjectId element whenever requested.
            writeObjectIdElement(ps, strPadding,
                                 "CurrencyObjectId",
                                 user.getCurrencyObjectId(),
                                 lineSeparator);
        }

        if (fields.contains("EmailAddress"))
        {
            if (user.isNull("EmailAddress"))
            {
                writeNilElement(ps, strPadding,
                                "EmailAddress",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "EmailAddress", 
                                   user.getEmailAddress(),
                                   lineSeparator);
            }
        }

        if (fields.contains("EmailProtocol"))
        {
            // No isNull check here; the getter's result is converted with intValue() and written
            // as an integer every time.
            writeIntElement(ps, strPadding,
                            "EmailProtocol", 
                            user.getEmailProtocol().intValue(),
                            lineSeparator);
        }

        if (fields.contains("EnableUserToModifyViewSettingsFlag"))
        {
            // A nullable boolean yields one of three outputs: a nil element, true or false.
            if (user.isNull("EnableUserToModifyViewSettingsFlag"))
            {
                writeNilElement(ps, strPadding,
                                "EnableUserToModifyViewSettingsFlag",
                                lineSeparator);
            }
            else
            {
                writeBooleanElement(ps, strPadding,
                                    "EnableUserToModifyViewSettingsFlag", 
                                    user.getEnableUserToModifyViewSettingsFlag(),
                                    lineSeparator);
            }
        }

        if (fields.contains("FinancialPeriodEndObjectId"))
        {
            // The end and start period references are each tested separately, so either can be nil
            // while the other holds an ObjectId.
            if (user.isNull("FinancialPeriodEndObjectId"))
            {
                writeNilElement(ps, strPadding,
                                "FinancialPeriodEndObjectId",
                                lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                                     "FinancialPeriodEndObjectId",
                                     user.getFinancialPeriodEndObjectId(),
                                     lineSeparator);
            }
        }

        if (fields.contains("FinancialPeriodStartObjectId"))
        {
            if (user.isNull("FinancialPeriodStartObjectId"))
            {
                writeNilElement(ps, strPadding,
                                "FinancialPeriodStartObjectId",
                                lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                                     "FinancialPeriodStartObjectId",
                                     user.getFinancialPeriodStartObjectId(),
                                     lineSeparator);
            }
        }

        if (fields.contains("GUID"))
        {
            // The value is fetched first because the nil decision rests on the string itself
            // rather than on isNull.
            String sGUID = user.getGUID();
            // Both null and a zero-length string count as absent: an empty GUID produces a nil
            // element, not an empty string element.
            if (sGUID == null || sGUID.length() == 0)
            {
                writeNilElement(ps, strPadding,
                                "GUID",
                                lineSeparator);
            }
            else
            {
                // Reached only for a GUID with at least one character.
                writeStringElement(ps, strPadding,
                                   "GUID", 
                                   user.getGUID(),
                                   lineSeparator);
            }
        }

        // Placed after GUID because ordinary String ordering puts uppercase 'U' before lowercase
        // 'l'; the blocks follow that ordering throughout. The field is written unguarded as an
        // ObjectId element.
        if (fields.contains("GlobalProfileObjectId"))
        {
            writeObjectIdElement(ps, strPadding,
                                 "GlobalProfileObjectId",
                                 user.getGlobalProfileObjectId(),
                                 lineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            // Same date path as CreateDate: the null check, then formatDateTime, then the string
            // writer.
            if (user.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding,
                                "LastUpdateDate",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "LastUpdateDate", 
                                   formatDateTime(user.getLastUpdateDate()),
                                   lineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (user.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding,
                                "LastUpdateUser",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "LastUpdateUser", 
                                   user.getLastUpdateUser(),
                                   lineSeparator);
            }
        }

        if (fields.contains("MailServerLoginName"))
        {
            if (user.isNull("MailServerLoginName"))
            {
                writeNilElement(ps, strPadding,
                                "MailServerLoginName",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "MailServerLoginName", 
                                   user.getMailServerLoginName(),
                                   lineSeparator);
            }
        }

        if (fields.contains("Name"))
        {
            // Name is written unguarded as a string element, so it appears whenever requested.
            writeStringElement(ps, strPadding,
                               "Name", 
                               user.getName(),
                               lineSeparator);
        }

        if (fields.contains("NewProjectDurationType"))
        {
            // Converted with intValue() with no nil branch, so the integer is written whenever
            // requested.
            writeIntElement(ps, strPadding,
                            "NewProjectDurationType", 
                            user.getNewProjectDurationType().intValue(),
                            lineSeparator);
        }
        
        if (fields.contains("ObjectId"))
        {
            // The same value getObjectId returns, emitted here as an ordinary field element.
            writeObjectIdElement(ps, strPadding,
                                 "ObjectId",
                                 user.getObjectId(),
                                 lineSeparator);
        }

        if (fields.contains("OfficePhone"))
        {
            if (user.isNull("OfficePhone"))
            {
                writeNilElement(ps, strPadding,
                                "OfficePhone",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "OfficePhone", 
                                   user.getOfficePhone(),
                                   lineSeparator);
            }
        }

        if (fields.contains("OutgoingMailServer"))
        {
            if (user.isNull("OutgoingMailServer"))
            {
                writeNilElement(ps, strPadding,
                                "OutgoingMailServer",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "OutgoingMailServer", 
                                   user.getOutgoingMailServer(),
                                   lineSeparator);
            }
        }

        if (fields.contains("PersonalName"))
        {
            if (user.isNull("PersonalName"))
            {
                writeNilElement(ps, strPadding,
                                "PersonalName",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "PersonalName", 
                                   user.getPersonalName(),
                                   lineSeparator);
            }
        }

        if (fields.contains("RateSourcePreference"))
        {
            // A null value yields a nil element; otherwise the number is unwrapped with intValue()
            // and written as an integer.
            if (user.isNull("RateSourcePreference"))
            {
                writeNilElement(ps, strPadding,
                                    "RateSourcePreference",
                                    lineSeparator);
            }
            else
            {
                writeIntElement(ps, strPadding,
                                "RateSourcePreference", 
                                user.getRateSourcePreference().intValue(),
                                lineSeparator);
            }
        }

        if (fields.contains("ReportingFlag"))
        {
            // A nil element, true or false are the three possible outputs for this flag.
            if (user.isNull("ReportingFlag"))
            {
                writeNilElement(ps, strPadding,
                                "ReportingFlag",
                                lineSeparator);
            }
            else
            {
                writeBooleanElement(ps, strPadding,
                                    "ReportingFlag", 
                                    user.getReportingFlag(),
                                    lineSeparator);
            }
        }

        if (fields.contains("RespectActivityDurationType"))
        {
            if (user.isNull("RespectActivityDurationType"))
            {
                writeNilElement(ps, strPadding,
                                "RespectActivityDurationType",
                                lineSeparator);
            }
            else
            {
                writeBooleanElement(ps, strPadding,
                                    "RespectActivityDurationType", 
                                    user.getRespectActivityDurationType(),
                                    lineSeparator);
            }
        }

        if (fields.contains("RoleLimitDisplayOption"))
        {
            // Unguarded integer field: the getter's result goes through intValue() on every
            // request.
            writeIntElement(ps, strPadding,
                            "RoleLimitDisplayOption", 
                            user.getRoleLimitDisplayOption().intValue(),
                            lineSeparator);
        }

        if (fields.contains("UserInterfaceViewObjectId"))
        {
            // Last block in the sequence; with every field requested this is the final element
            // written for the user.
            if (user.isNull("UserInterfaceViewObjectId"))
            {
                writeNilElement(ps, strPadding,
                                    "UserInterfaceViewObjectId",
                                    lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                                     "UserInterfaceViewObjectId",
                                     user.getUserInterfaceViewObjectId(),
                                     lineSeparator);
            }
        }

    }

    /**
     * A static list of 29 names shared by all instances; getSupportedFields copies it into a new
     * set rather than exposing the array.
     */
    private final static String[] userFieldNames =
    { "AllResourceAccessFlag", "AssignmentStaffingPreference",
        "CreateDate", "CreateUser", "CurrencyId", "CurrencyName",
        "CurrencyObjectId", "EmailAddress", "EmailProtocol",
        "EnableUserToModifyViewSettingsFlag", "FinancialPeriodEndObjectId",
        "FinancialPeriodStartObjectId", "GUID", "GlobalProfileObjectId",
        "LastUpdateDate", "LastUpdateUser", "MailServerLoginName", "Name",
        "NewProjectDurationType", "ObjectId", "OfficePhone",
        "OutgoingMailServer", "PersonalName", "RateSourcePreference",
        "ReportingFlag", "ResourceRequests", "RespectActivityDurationType",
        "RoleLimitDisplayOption", "UserInterfaceViewObjectId" };

    /**
     * Returns the set of all field names supported by this object.
     *
     * @return  The <CODE>Set</CODE> of field names, each represented as a
     *          instance of <CODE>String</CODE>.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new HashSet on each call lets callers change the result without affecting
        // userFieldNames.
        Set<String> hs = new HashSet<>();

        // Adds each of the 29 names; a duplicate entry would collapse into one member of the set.
        for (int i = 0; i < userFieldNames.length; i ++)
            hs.add(userFieldNames[i]);

        // The set carries no ordering; element order in the output comes only from
        // writeBusinessObject.
        return hs;
    }

    /**
     * Three baseline field names kept apart from the supported names and reported by
     * getIgnoredFields.
     */
    private final String[] baselineFieldNames =
    {
        "PrimaryBaselines",
        "SecondaryBaselines",
        "TertiaryBaselines",
    };

    /**
     * Returns a copy of the list of extra fields of this object.
     *
     * @return      The list of extra fields.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Length of the private array, 3 here.
        int iNumFields = baselineFieldNames.length;
        // A fresh array is allocated so the private one is never handed to a caller.
        String fields[] = new String[iNumFields];
        // Copies all three names from index 0, so changes made to the returned array cannot alter
        // baselineFieldNames.
        System.arraycopy(baselineFieldNames, 0, fields, 0, iNumFields);
        // Returns the three-element copy.
        return fields;
    }

}
