package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.OverheadCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**     
 * <p>
 * This class is used to export a BO of type OverheadCode as XML.
 * 
 */

public class OverheadCodeExporter extends OverheadCodeBaseExporter
{
    /**
     * 
     * @param session      Session used for the export.
     * @param spacingCache Spacing cache passed to the base exporter.
     */
    public OverheadCodeExporter(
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
        return ((OverheadCode)bo).getObjectId();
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
     * Export OverheadCode fields.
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
        // The cast throws ClassCastException for any other BO type; each field is written only
        // when its name is in the requested set, in the order of EXPORT_FIELDS.
        OverheadCode overheadCode = (OverheadCode) bo;
        if (set.contains("CreateDate"))
        {
            // Date fields get a nil element when null, so processXMLDate is never handed a missing
            // date.
            if (overheadCode.isNull("CreateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "CreateDate",processXMLDate( overheadCode.getCreateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("CreateUser"))
        {
            // String fields skip the isNull check and pass whatever the getter returns to
            // writeElement.
            writeElement(dataOutputStream, strPadding, "CreateUser", overheadCode.getCreateUser(), m_sLineSeparator);
        }
        if (set.contains("Description"))
        {
            writeElement(dataOutputStream, strPadding, "Description", overheadCode.getDescription(), m_sLineSeparator);
        }
        if (set.contains("LastUpdateDate"))
        {
            if (overheadCode.isNull("LastUpdateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "LastUpdateDate", processXMLDate(overheadCode.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("LastUpdateUser"))
        {
            writeElement(dataOutputStream, strPadding, "LastUpdateUser", overheadCode.getLastUpdateUser(), m_sLineSeparator);
        }
        if (set.contains("Name"))
        {
            writeElement(dataOutputStream, strPadding, "Name", overheadCode.getName(), m_sLineSeparator);
        }
        if (set.contains("ObjectId"))
        {
            // ObjectId is written without a nil check.
            writeElement(dataOutputStream, strPadding, "ObjectId", overheadCode.getObjectId(), m_sLineSeparator);
        }
        if (set.contains("SequenceNumber"))
        {
            writeElement(dataOutputStream, strPadding, "SequenceNumber", overheadCode.getSequenceNumber(), m_sLineSeparator);
        }

    }

    /**
     * The fields exported for OverheadCode.
     */
    final private static String[] EXPORT_FIELDS = {
        "CreateDate", "CreateUser", "Description", "LastUpdateDate",
        "LastUpdateUser", "Name", "ObjectId", "SequenceNumber"};

    /**
     * Get the list of all the supported fields in the OverheadCode class.
     * 
     * @return A String array of supported fields of the class.
     */
    public String[] getFields()
    {
        // Returns a copy so the static field list cannot be altered through the result; 8 fields
        // give an 8-entry array.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return (fields);
    }

    /**
     * Get the Set of all the supported fields in the OverheadCode class.
     * 
     * @return A Set of supported fields (Strings) of the class.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set per call; callers may change it without affecting other exports.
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
        // No OverheadCode field is ignored.
        return new String[ 0 ];
    }


    /**
     * Element name for this BO type; must match what the base exporter and schema expect.
     */
    private static final String BONAME = "OverheadCode";
   
}
