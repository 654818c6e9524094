/*
 * Writes up to three fields of a Methodology business object, Name, ObjectId and Type, as XML
 * elements, using writers inherited from MethodologyBaseExporter. Type goes through
 * writeEnumElement as its description text. EXPORT_FIELDS mirrors the three names handled in
 * exportFields, and getFields and getFieldsSet hand out fresh copies of it.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Methodology;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.MethodologyBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter class for Methodology Business Object.
 */


public class MethodologyExporter extends MethodologyBaseExporter
{
    /**
     * Type label reported by getBOName.
     */
    private static final String BONAME = "Methodology";

	/**
	 * Passes session and spacing cache to the base exporter.
	 */
	public MethodologyExporter(Session session, SpacingCache sc)
	{
	    super(session, sc);
	}

    /**
     * The cast to Methodology throws ClassCastException for any other business object type.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((Methodology)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output order is Name, ObjectId, Type regardless of the set's order. With an empty set, or
     * one naming none of these, nothing is written.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        Methodology methodology = (Methodology)bo;

        if ( fields.contains("Name") )
        {
            // None of the three fields has an isNull branch, so every getter result goes straight
            // to a writer.
            writeElement(ps, 
                         strPadding,
                         "Name",
                         methodology.getName(),
                         m_sLineSeparator);
        }

        if ( fields.contains("ObjectId") )
        {
            writeElement(ps, 
                         strPadding,
                         "ObjectId",
                         methodology.getObjectId(),
                         m_sLineSeparator);
        }

        if ( fields.contains("Type") )
        {
            // Type is written from getDescription() of the enum through writeEnumElement, not as
            // the enum value itself.
            writeEnumElement(ps, 
                             strPadding,
                             "Type",
                             methodology.getType().getDescription(),
                             m_sLineSeparator);
        }
    }

    /**
     * Has to list the same three names exportFields checks, in write order.
     */
    private static final String[] EXPORT_FIELDS =
    {
        "Name",
        "ObjectId",
        "Type",
    };

    /**
     * A new three-element copy, so callers cannot alter EXPORT_FIELDS.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Fresh HashSet per call; as the exportFields filter it selects all three fields.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * Empty array each call, so no fields are named as ignored.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
