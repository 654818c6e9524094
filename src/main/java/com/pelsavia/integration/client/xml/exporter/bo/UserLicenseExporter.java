package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UserLicenseBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class to export the data of a UserLicense object.
 */
public class UserLicenseExporter extends UserLicenseBaseExporter
{
    /**
     * Constructor.
     */
    public UserLicenseExporter( Session session, 
                           SpacingCache sc)
    {
        super( session, sc);
    }

    /**
     * Supplies the id the base exporter uses for this object; the cast assumes the base class only
     * ever passes UserLicense instances here.
     */
    @Override
    protected ObjectId getObjectId( BusinessObject bo)
        throws BusinessObjectException
    {
        return ((UserLicense) bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes each requested field as one element in a fixed order that matches EXPORT_FIELDS, so
     * output order never depends on the iteration order of the fields set.
     */
    @Override
    protected void exportFields( PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        UserLicense userlicense = (UserLicense) bo;

        if (fields.contains("CreateDate"))
        {
            // A null value is written as a nil element rather than skipped, so a requested field
            // always appears in the output.
            if (userlicense.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                    processXMLDate(userlicense.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            if (userlicense.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateUser", userlicense.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (userlicense.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                    processXMLDate(userlicense.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (userlicense.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateUser", userlicense.getLastUpdateUser(), m_sLineSeparator);
        }
        // LicenseType has no isNull check; a null license type would fail at intValue(), so this
        // field must always be set when requested.
        if (fields.contains("LicenseType"))
        {
            writeEnumElement(ps, strPadding, "LicenseType", userlicense.getLicenseType().intValue(), m_sLineSeparator);
        }
        // ObjectId and UserObjectId are written without a null check, relying on writeElement to
        // accept whatever the getter returns.
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", userlicense.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("UserName"))
        {
            if (userlicense.isNull("UserName"))
                writeNilElement(ps, strPadding, "UserName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UserName", userlicense.getUserName(), m_sLineSeparator);
        }
        if (fields.contains("UserObjectId"))
        {
            writeElement(ps, strPadding, "UserObjectId", userlicense.getUserObjectId(), m_sLineSeparator);
        }
    }

    /**
     * Every name here needs a matching branch in exportFields; a name listed without one is
     * accepted as exportable but produces no element.
     */
    private static final String[] EXPORT_FIELDS = 
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "LicenseType",
        "ObjectId",
        "UserName",
        "UserObjectId",
    };

    /**
     * Returns the fields that can be exported for the UserLicense object.
     *
     * @return An array of Strings identifying the
     * fields that can be exported for the UserLicense object.
     */
    @Override
    public String[] getFields()
    {
        // Returns a copy so callers cannot change the shared static array and alter the fields
        // offered by every exporter of this type.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
                
        return fields;
    }
    
    /**
     * Returns the fields that can be exported for the UserLicense object.
     *
     * @return A <code>Set</code> containing Strings identifying the
     *         fields that can be exported for the UserLicense object.
     * @exception BusinessObjectException
     */
    @Override
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // A fresh set is built on each call so that callers may modify it freely; duplicates in
        // EXPORT_FIELDS would collapse silently.
        Set<String> hs = new HashSet<String>();
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }    
    
    /**
     * List of the fields that must be ignored upon export. This avoids
     * having to handle special processing cases within the main export 
     * routine.
     *
     * @return the fields to be ignored upon export.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // No UserLicense field needs special handling, so nothing is ignored; a new array is
        // returned on each call.
        return new String[] {};
    }    


    private static final String BONAME = "UserLicense";
}
