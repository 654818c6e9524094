package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.OBSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**     
 * <p>
 * This class is used to export a BO of type OBS as XML.
 * 
 */

public class OBSExporter extends OBSBaseExporter
{
    /**
     * 
     * @param session      Session used for the export.
     * @param spacingCache Spacing cache passed to the base exporter.
     */
    public OBSExporter(
    		final Session session,
    		final SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * Get ObjectId for this BO.
     * 
     * @param bo BusinessObject being exported.
     * @return BO's ObjectId
     * @throws BusinessObjectException
     * @throws java.lang.ClassCastException 
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((OBS)bo).getObjectId();
    }

    /**
     * Get ParentObjectId for this BO.
     * 
     * @param bo BusinessObject being exported.
     * @return BO's parent ObjectId
     * @throws BusinessObjectException
     * @throws java.lang.ClassCastException 
     */
    protected ObjectId getParentObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((OBS)bo).getParentObjectId();
    }

    /**
     * Get business object name.
     * 
     * @return The name of BO.
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Export OBS fields.
     * 
     * @param dataOutputStream   Stream the exported business object is written to.
     * @param bo                 The object to be exported. To reference a method specific to this
     *                           object, it will be necessary to cast it as an object of this type.
     * @param set                The set of fields to export.
     * @param strPadding         Padding written before each element.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected void exportFields(
            final PrintStream dataOutputStream,
            final BusinessObject bo,
            final Set<String> set,
            final String strPadding
    ) throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for any other BO type; fields are written in
        // alphabetical order, the same order as EXPORT_FIELDS, so keep new fields in that order in
        // both places.
        OBS obs = (OBS) bo;
        if (set.contains("CreateDate"))
        {
            // Only dates and ParentObjectId get an explicit nil element here; calling
            // getCreateDate on a null field would otherwise feed processXMLDate a missing value.
            if (obs.isNull("CreateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "CreateDate", processXMLDate(obs.getCreateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("CreateUser"))
        {
            // String fields are written without an isNull check, so a null value goes straight to
            // writeElement and its own handling decides the output.
            writeElement(dataOutputStream, strPadding, "CreateUser", obs.getCreateUser(), m_sLineSeparator);
        }
        if (set.contains("Description"))
        {
            writeElement(dataOutputStream, strPadding, "Description", obs.getDescription(), m_sLineSeparator);
        }
        if (set.contains("GUID"))
        {
            writeElement(dataOutputStream, strPadding, "GUID", obs.getGUID(), m_sLineSeparator);
        }
        if (set.contains("LastUpdateDate"))
        {
            if (obs.isNull("LastUpdateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "LastUpdateDate", processXMLDate(obs.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("LastUpdateUser"))
        {
            writeElement(dataOutputStream, strPadding, "LastUpdateUser", obs.getLastUpdateUser(), m_sLineSeparator);
        }
        if (set.contains("Name"))
        {
            writeElement(dataOutputStream, strPadding, "Name", obs.getName(), m_sLineSeparator);
        }
        if (set.contains("ObjectId"))
        {
            // ObjectId is written without a nil check, unlike ParentObjectId below.
            writeElement(dataOutputStream, strPadding, "ObjectId", obs.getObjectId(), m_sLineSeparator);
        }
        if (set.contains("ParentObjectId"))
        {
            // A root OBS node has no parent, so ParentObjectId is written as a nil element rather
            // than skipped, keeping the element present in the output.
            if (obs.isNull("ParentObjectId"))
            {
                writeNilElement(dataOutputStream, strPadding, "ParentObjectId", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "ParentObjectId", obs.getParentObjectId(), m_sLineSeparator);
            }
        }
        if (set.contains("SequenceNumber"))
        {
            writeElement(dataOutputStream, strPadding, "SequenceNumber", obs.getSequenceNumber(), m_sLineSeparator);
        }

    }

    /**
     * The fields exported for OBS.
     */
    final private static String[] EXPORT_FIELDS = {
        "CreateDate", "CreateUser", "Description", "GUID", "LastUpdateDate",
        "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};

    /**
     * Get the list of all the supported fields in the OBS class.
     * 
     * @return A String array of supported fields of the class.
     */
    public String[] getFields()
    {
        // Hands back a copy so callers cannot change the shared static field list; with 10 fields
        // the copy has 10 entries.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return (fields);
    }

    /**
     * Get the Set of all the supported fields in the OBS class.
     * 
     * @return A Set of supported fields (Strings) of the class.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // Builds a fresh set on each call, so callers may modify it; a field listed twice in
        // EXPORT_FIELDS would appear once here.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[ i ] );
        }
        return hs;
    }

    /**
     * Get the list of fields that should be ignored.
     * 
     * @return A String array of fields that should be ignored.
     */
    protected String[] getIgnoredFields()
    {
        // An empty array means no OBS field is excluded from export.
        return new String[ 0 ];
    }

    /**
     * Element name used for this BO; it must match the name expected by the base exporter and the
     * XML schema.
     */
    private static final String BONAME = "OBS";

}
