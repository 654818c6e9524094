/*
 * Writes chosen fields of a GlobalProfile business object as XML elements, using the element
 * writers inherited from GlobalProfileBaseExporter. A caller passes exportFields a set of field
 * names, and each known name in that set yields one element. Elements come out in the fixed order
 * of the code, and dates pass through processXMLDate first. EXPORT_FIELDS lists the same eight
 * names in the same order. getFields and getFieldsSet hand out fresh copies of that list, while
 * getBOName and getObjectId supply the type label and identity. The line separator and session
 * live in the base class.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.GlobalProfileBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter class for GlobalProfile Business Object.
 */


public class GlobalProfileExporter extends GlobalProfileBaseExporter
{
    /**
     * Type label returned by getBOName; being a static constant, every instance reports the same
     * name.
     */
    private static final String BONAME = "GlobalProfile";

	/**
	 * Passes the session and spacing cache straight to the base exporter; this class keeps no
	 * instance fields of its own.
	 */
	public GlobalProfileExporter(Session session, SpacingCache sc)
	{
	    super(session, sc);
	}

    /**
     * The cast means any business object that is not a GlobalProfile fails with ClassCastException
     * before an id is read.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((GlobalProfile)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The set acts only as a filter, and the order comes from the code. For fields
     * {"Name","CreateDate"} the output is CreateDate then Name, whatever the set's iteration
     * order. Names in the set that match no block here are skipped, and an empty set writes
     * nothing.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // One cast up front, so a wrong object type fails here, before anything reaches ps.
        GlobalProfile globalprofile = (GlobalProfile)bo;

        if ( fields.contains("CreateDate") )
        {
            // Unset dates go to writeNilElement, so processXMLDate is only ever given a present
            // value.
            if ( globalprofile.isNull("CreateDate") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "CreateDate",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "CreateDate", 
                             processXMLDate(globalprofile.getCreateDate()),
                             m_sLineSeparator);
            }
        }

        // No isNull check here, so whatever getCreateUser returns is passed straight to
        // writeElement.
        if ( fields.contains("CreateUser") )
        {
            writeElement(ps,
                         strPadding, 
                         "CreateUser", 
                         globalprofile.getCreateUser(),
                         m_sLineSeparator);
        }

        if ( fields.contains("IsDefault") )
        {
            writeElement(ps, 
                         strPadding,
                         "IsDefault",
                         globalprofile.getIsDefault(),
                         m_sLineSeparator);
        }

        // IsSuperUser is null-checked while IsDefault above is not, so only this flag can come out
        // through writeNilElement.
        if ( fields.contains("IsSuperUser") )
        {
            if ( globalprofile.isNull("IsSuperUser") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "IsSuperUser",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "IsSuperUser", 
                             globalprofile.getIsSuperUser(),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("LastUpdateDate") )
        {
            if ( globalprofile.isNull("LastUpdateDate") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "LastUpdateDate",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "LastUpdateDate", 
                             processXMLDate(globalprofile.getLastUpdateDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("LastUpdateUser") )
        {
            writeElement(ps,
                         strPadding, 
                         "LastUpdateUser", 
                         globalprofile.getLastUpdateUser(),
                         m_sLineSeparator);
        }

        if ( fields.contains("Name") )
        {
            writeElement(ps, 
                         strPadding,
                         "Name",
                         globalprofile.getName(),
                         m_sLineSeparator);
        }

        // Written without an isNull check. InitiationExporter in this package checks ObjectId
        // before writing it.
        if ( fields.contains("ObjectId") )
        {
            writeElement(ps, 
                         strPadding,
                         "ObjectId",
                         globalprofile.getObjectId(),
                         m_sLineSeparator);
        }
    }

    /**
     * Must name the same fields exportFields handles, in the same order. A name present here but
     * missing there is advertised and never written. A name handled there but missing here is
     * written only when a caller asks for it explicitly.
     */
    private static final String[] EXPORT_FIELDS =
    {
        "CreateDate",
        "CreateUser",
        "IsDefault",
        "IsSuperUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
    };

    /**
     * Copies into a new array so a caller that edits the result cannot alter the static list; the
     * result always has length 8 here.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on every call. Passing it back as the fields argument of exportFields
     * exports all eight fields.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * A new empty array each call, so this exporter names no fields to ignore.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
