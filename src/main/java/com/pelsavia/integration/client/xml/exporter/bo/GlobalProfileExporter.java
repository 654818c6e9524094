/*
 * Writes a GlobalProfile business object's fields onto a PrintStream as XML elements, one element
 * for each field name the caller requests. exportFields casts the generic object and runs through
 * a fixed list of checks, so element order depends on the code, not on the set. EXPORT_FIELDS
 * names the same eight fields that exportFields handles. getFields and getFieldsSet copy that list
 * so the static array stays unchanged. The remaining methods supply the object id, the type name
 * and an empty ignored-field list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.GlobalProfileBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a XML exporter instance of GlobalProfile BO.
 */
public class GlobalProfileExporter extends GlobalProfileBaseExporter
{

    /**
     * Business Object name.
     */
    private static final String BONAME = "GlobalProfile";

    /**
     * Constructor.
     * 
     * @param session the current session object
     * @param sc the spacing cache
     */
    public GlobalProfileExporter(Session session, SpacingCache sc)
    {
        // Construction only forwards the session and spacing cache to the base exporter.
        super(session, sc);
    }

    /**
     * Returns the object id of the given business object.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast expects a GlobalProfile; passing another BusinessObject type throws
        // ClassCastException.
        return ((GlobalProfile)bo).getObjectId();
    }

    /**
     * Returns the business object name.
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes the requested fields of the given business object.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException,
            NetworkException, BusinessObjectException
    {
        GlobalProfile globalprofile;

        // Only names present in the set are written; an empty set writes nothing and unrecognised
        // names have no effect. Requesting ObjectId and IsDefault writes IsDefault first, because
        // order comes from the code.
        globalprofile = (GlobalProfile)bo;

        if (fields.contains("CreateDate") == true)
        {
            // A missing value is still emitted, through writeNilElement, and the getter is read
            // only when a value is present.
            if (globalprofile.isNull("CreateDate") == true)
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(globalprofile.getCreateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("CreateUser") == true)
        {
            if (globalprofile.isNull("CreateUser") == true)
            {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", globalprofile.getCreateUser(), m_sLineSeparator);
            }
        }

        // IsDefault is written without an isNull check, while IsSuperUser below has one; Name and
        // ObjectId likewise skip the check.
        if (fields.contains("IsDefault") == true)
        {
            writeElement(ps, strPadding, "IsDefault", globalprofile.getIsDefault(), m_sLineSeparator);
        }

        if (fields.contains("IsSuperUser") == true)
        {
            // A null IsSuperUser takes the writeNilElement path instead of reading the getter.
            if (globalprofile.isNull("IsSuperUser") == true)
            {
                writeNilElement(ps, strPadding, "IsSuperUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "IsSuperUser", globalprofile.getIsSuperUser(), m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateDate") == true)
        {
            if (globalprofile.isNull("LastUpdateDate") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(globalprofile.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser") == true)
        {
            if (globalprofile.isNull("LastUpdateUser") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", globalprofile.getLastUpdateUser(), m_sLineSeparator);
            }
        }

        if (fields.contains("Name") == true)
        {
            writeElement(ps, strPadding, "Name", globalprofile.getName(), m_sLineSeparator);
        }

        if (fields.contains("ObjectId") == true)
        {
            writeElement(ps, strPadding, "ObjectId", globalprofile.getObjectId(), m_sLineSeparator);
        }
    }

    /**
     * The fields to export.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate", 
        "CreateUser", 
        "IsDefault", 
        "IsSuperUser", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId" 
    };

    /**
     * Returns a copy of the exported field names.
     */
    public String[] getFields()
    {
        int iNumFields;
        String[] fields;

        // Allocates a new array of EXPORT_FIELDS.length entries (eight) and copies the names in,
        // so callers get their own array.
        iNumFields = EXPORT_FIELDS.length;
        fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Returns the exported field names as a set.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs;
        int i;

        // A new HashSet is built per call. Its eight names each match a branch in exportFields, so
        // handing it back as the request exports every field.
        hs = new HashSet<String>();
        for (i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    /**
     * Returns the ignored fields; none for this business object.
     */
    protected String[] getIgnoredFields()
    {
        // Returns a newly allocated empty array on each call rather than null.
        return new String[] { };
    }
}
