package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectCodeAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**     
 * <p>
 * This class is used to export a BO of type ProjectCodeAssignment as XML.
 * 
 */

public class ProjectCodeAssignmentExporter extends ProjectCodeAssignmentBaseExporter
{
    /**
     * 
     * @param session      Session used for the export.
     * @param spacingCache Spacing cache passed to the base exporter.
     */
    public ProjectCodeAssignmentExporter(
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
        return ((ProjectCodeAssignment)bo).getObjectId();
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
     * Export ProjectCodeAssignment fields.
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
        // The cast throws ClassCastException for any other BO type; output order follows
        // EXPORT_FIELDS, which is alphabetical.
        ProjectCodeAssignment projectCodeAssignment = (ProjectCodeAssignment) bo;
        if (set.contains("CreateDate"))
        {
            // Date fields are written as nil when null so processXMLDate never receives a missing
            // date.
            if (projectCodeAssignment.isNull("CreateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "CreateDate", processXMLDate(projectCodeAssignment.getCreateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("CreateUser"))
        {
            writeElement(dataOutputStream, strPadding, "CreateUser", projectCodeAssignment.getCreateUser(), m_sLineSeparator);
        }
        if (set.contains("IsBaseline"))
        {
            // IsBaseline has no nil check; whatever getIsBaseline returns is passed to
            // writeElement.
            writeElement(dataOutputStream, strPadding, "IsBaseline", projectCodeAssignment.getIsBaseline(), m_sLineSeparator);
        }
        if (set.contains("LastUpdateDate"))
        {
            if (projectCodeAssignment.isNull("LastUpdateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "LastUpdateDate", processXMLDate(projectCodeAssignment.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("LastUpdateUser"))
        {
            writeElement(dataOutputStream, strPadding, "LastUpdateUser", projectCodeAssignment.getLastUpdateUser(), m_sLineSeparator);
        }
        if (set.contains("ProjectCodeDescription"))
        {
            writeElement(dataOutputStream, strPadding, "ProjectCodeDescription", projectCodeAssignment.getProjectCodeDescription(), m_sLineSeparator);
        }
        if (set.contains("ProjectCodeObjectId"))
        {
            // ProjectCodeObjectId is written without a nil check, while ProjectCodeTypeObjectId
            // below is checked.
            writeElement(dataOutputStream, strPadding, "ProjectCodeObjectId", projectCodeAssignment.getProjectCodeObjectId(), m_sLineSeparator);
        }
        if (set.contains("ProjectCodeTypeName"))
        {
            writeElement(dataOutputStream, strPadding, "ProjectCodeTypeName", projectCodeAssignment.getProjectCodeTypeName(), m_sLineSeparator);
        }
        if (set.contains("ProjectCodeTypeObjectId"))
        {
            // A null ProjectCodeTypeObjectId is written as a nil element so the element still
            // appears.
            if (projectCodeAssignment.isNull("ProjectCodeTypeObjectId"))
            {
                writeNilElement(dataOutputStream, strPadding, "ProjectCodeTypeObjectId", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "ProjectCodeTypeObjectId", projectCodeAssignment.getProjectCodeTypeObjectId(), m_sLineSeparator);
            }
        }
        if (set.contains("ProjectCodeValue"))
        {
            writeElement(dataOutputStream, strPadding, "ProjectCodeValue", projectCodeAssignment.getProjectCodeValue(), m_sLineSeparator);
        }
        if (set.contains("ProjectId"))
        {
            writeElement(dataOutputStream, strPadding, "ProjectId", projectCodeAssignment.getProjectId(), m_sLineSeparator);
        }
        if (set.contains("ProjectName"))
        {
            writeElement(dataOutputStream, strPadding, "ProjectName", projectCodeAssignment.getProjectName(), m_sLineSeparator);
        }
        if (set.contains("ProjectObjectId"))
        {
            // ProjectObjectId is written without a nil check.
            writeElement(dataOutputStream, strPadding, "ProjectObjectId", projectCodeAssignment.getProjectObjectId(), m_sLineSeparator);
        }

    }

    /**
     * The fields exported for ProjectCodeAssignment.
     */
    final private static String[] EXPORT_FIELDS = {
        "CreateDate", "CreateUser", "IsBaseline", "LastUpdateDate",
        "LastUpdateUser", "ProjectCodeDescription", "ProjectCodeObjectId", "ProjectCodeTypeName",
        "ProjectCodeTypeObjectId", "ProjectCodeValue", "ProjectId", "ProjectName", "ProjectObjectId"};

    /**
     * Get the list of all the supported fields in the ProjectCodeAssignment class.
     * 
     * @return A String array of supported fields of the class.
     */
    public String[] getFields()
    {
        // Returns a copy so the static list of 13 fields cannot be altered through the result.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return (fields);
    }

    /**
     * Get the Set of all the supported fields in the ProjectCodeAssignment class.
     * 
     * @return A Set of supported fields (Strings) of the class.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set per call; callers may modify it freely.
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
        // No ProjectCodeAssignment field is ignored.
        return new String[ 0 ];
    }

    
    /**
     * Element name for this BO type; must match what the base exporter and schema expect.
     */
    private static final String BONAME = "ProjectCodeAssignment";

}
