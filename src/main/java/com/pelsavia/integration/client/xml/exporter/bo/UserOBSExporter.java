/*
 * Writes a UserOBS business object as XML child elements, one element for each requested field
 * name that this class knows, using the element writers and line separator it inherits from its
 * base exporter. The EXPORT_FIELDS table feeds both getFields and getFieldsSet, and exportFields
 * handles the same names. Adding a field therefore means adding it to the table and adding a
 * branch in exportFields. Fields that the object can report as null are written as nil elements,
 * while the three object-id fields are written directly.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UserOBSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class to export the data of a UserOBS object.
 */
public class UserOBSExporter extends UserOBSBaseExporter
{
    /**
     * Constructor.
     */
    public UserOBSExporter( Session session,
                           SpacingCache sc)
    {
        // The session and spacing cache go straight to the base exporter, and this class keeps no
        // per-instance state of its own.
        super( session, sc);
    }

    @Override
    protected ObjectId getObjectId( BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast assumes the caller passes a UserOBS, and any other BusinessObject type throws
        // ClassCastException here.
        return ((UserOBS) bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        // Returns "UserOBS", the constant declared at the end of the class.
        return BONAME;
    }

    @Override
    protected void exportFields( PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast happens before anything is printed, so a wrong object type fails without
        // writing a partial element list.
        UserOBS userobs = (UserOBS) bo;

        // Output order comes from the order of these checks, not from how the set iterates: for
        // fields {"UserName", "OBSName"}, OBSName is written first and UserName second.
        if (fields.contains("CreateDate"))
        {
            // A null CreateDate becomes a nil element, so processXMLDate is only ever given a date
            // that is present; LastUpdateDate below follows the same pattern.
            if (userobs.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                    processXMLDate(userobs.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            if (userobs.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateUser", userobs.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (userobs.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                    processXMLDate(userobs.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (userobs.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateUser", userobs.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("OBSName"))
        {
            if (userobs.isNull("OBSName"))
                writeNilElement(ps, strPadding, "OBSName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "OBSName", userobs.getOBSName(), m_sLineSeparator);
        }
        // OBSObjectId has no isNull check, so its value goes to writeElement as returned by the
        // getter.
        if (fields.contains("OBSObjectId"))
        {
            writeElement(ps, strPadding, "OBSObjectId", userobs.getOBSObjectId(), m_sLineSeparator);
        }
        if (fields.contains("ProfileName"))
        {
            if (userobs.isNull("ProfileName"))
                writeNilElement(ps, strPadding, "ProfileName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProfileName", userobs.getProfileName(), m_sLineSeparator);
        }
        // ProjectProfileObjectId is written without a nil check, like OBSObjectId and
        // UserObjectId.
        if (fields.contains("ProjectProfileObjectId"))
        {
            writeElement(ps, strPadding, "ProjectProfileObjectId", userobs.getProjectProfileObjectId(), m_sLineSeparator);
        }
        if (fields.contains("UserName"))
        {
            if (userobs.isNull("UserName"))
                writeNilElement(ps, strPadding, "UserName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UserName", userobs.getUserName(), m_sLineSeparator);
        }
        if (fields.contains("UserObjectId"))
        {
            writeElement(ps, strPadding, "UserObjectId", userobs.getUserObjectId(), m_sLineSeparator);
        }
    }

    /**
     * Each name here must match a string tested in exportFields; a name listed only here would be
     * offered by getFields and getFieldsSet but never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "OBSName",
        "OBSObjectId",
        "ProfileName",
        "ProjectProfileObjectId",
        "UserName",
        "UserObjectId",
    };

    /**
     * Returns the fields that can be exported for the UserOBS object.
     *
     * @return An array of Strings identifying the
     * fields that can be exported for the UserOBS object.
     */
    @Override
    public String[] getFields()
    {
        // The table is copied into a new array, so a caller that changes the returned array cannot
        // alter the shared static list.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
                
        return fields;
    }
    
    /**
     * Returns the fields that can be exported for the UserOBS object.
     *
     * @return A <code>Set</code> containing Strings identifying the
     *         fields that can be exported for the UserOBS object.
     * @exception BusinessObjectException
     */
    @Override
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // A new HashSet is built on each call, so callers may change it freely; its iteration
        // order does not affect the order exportFields writes in.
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
        // The empty array means none of the exportable fields is skipped.
        return new String[] {};
    }    


    private static final String BONAME = "UserOBS";
}
