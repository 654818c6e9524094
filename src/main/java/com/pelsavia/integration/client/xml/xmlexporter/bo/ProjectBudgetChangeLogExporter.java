package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectBudgetChangeLogBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**     
 * <p>
 * This class is used to export a BO of type ProjectBudgetChangeLog as XML.
 * 
 */

public class ProjectBudgetChangeLogExporter extends ProjectBudgetChangeLogBaseExporter
{
    /**
     * 
     * @param session      Session used for the export.
     * @param spacingCache Spacing cache passed to the base exporter.
     */
    public ProjectBudgetChangeLogExporter(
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
        return ((ProjectBudgetChangeLog)bo).getObjectId();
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
     * Export ProjectBudgetChangeLog fields.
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
        // The cast throws ClassCastException for any other BO type; fields follow EXPORT_FIELDS
        // order, and a field added to one must be added to the other to be exported.
        ProjectBudgetChangeLog projectBudgetChangeLog = (ProjectBudgetChangeLog) bo;
        if (set.contains("Amount"))
        {
            // Amount can be null, so it is written as a nil element instead of passing a missing
            // number to writeElement.
            if (projectBudgetChangeLog.isNull("Amount"))
            {
                writeNilElement(dataOutputStream, strPadding,"Amount", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "Amount", projectBudgetChangeLog.getAmount(), m_sLineSeparator);
            }
        }
        if (set.contains("ChangeNumber"))
        {
            writeElement(dataOutputStream, strPadding, "ChangeNumber", projectBudgetChangeLog.getChangeNumber(), m_sLineSeparator);
        }
        if (set.contains("CreateDate"))
        {
            if (projectBudgetChangeLog.isNull("CreateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "CreateDate", processXMLDate(projectBudgetChangeLog.getCreateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("CreateUser"))
        {
            writeElement(dataOutputStream, strPadding, "CreateUser", projectBudgetChangeLog.getCreateUser(), m_sLineSeparator);
        }
        if (set.contains("Date"))
        {
            // Unlike CreateDate and LastUpdateDate, Date has no isNull check, so a null date
            // reaches processXMLDate directly.
            writeElement(dataOutputStream, strPadding, "Date", processXMLDate(projectBudgetChangeLog.getDate()), m_sLineSeparator);
        }
        if (set.contains("IsBaseline"))
        {
            writeElement(dataOutputStream, strPadding, "IsBaseline", projectBudgetChangeLog.getIsBaseline(), m_sLineSeparator);
        }
        if (set.contains("LastUpdateDate"))
        {
            if (projectBudgetChangeLog.isNull("LastUpdateDate"))
            {
                writeNilElement(dataOutputStream, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "LastUpdateDate", processXMLDate(projectBudgetChangeLog.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (set.contains("LastUpdateUser"))
        {
            writeElement(dataOutputStream, strPadding, "LastUpdateUser", projectBudgetChangeLog.getLastUpdateUser(), m_sLineSeparator);
        }
        if (set.contains("ObjectId"))
        {
            writeElement(dataOutputStream, strPadding, "ObjectId", projectBudgetChangeLog.getObjectId(), m_sLineSeparator);
        }
        if (set.contains("ProjectId"))
        {
            writeElement(dataOutputStream, strPadding, "ProjectId", projectBudgetChangeLog.getProjectId(), m_sLineSeparator);
        }
        if (set.contains("ProjectObjectId"))
        {
            writeElement(dataOutputStream, strPadding, "ProjectObjectId", projectBudgetChangeLog.getProjectObjectId(), m_sLineSeparator);
        }
        if (set.contains("Reason"))
        {
            writeElement(dataOutputStream, strPadding, "Reason", projectBudgetChangeLog.getReason(), m_sLineSeparator);
        }
        if (set.contains("Responsible"))
        {
            writeElement(dataOutputStream, strPadding, "Responsible", projectBudgetChangeLog.getResponsible(), m_sLineSeparator);
        }
        if (set.contains("Status"))
        {
            // Status is written through writeEnumElement using its description text; getStatus()
            // must return a value or getDescription() throws NullPointerException.
            writeEnumElement(dataOutputStream, strPadding, "Status", projectBudgetChangeLog.getStatus().getDescription(), m_sLineSeparator);
        }
        if (set.contains("WBSCode"))
        {
            writeElement(dataOutputStream, strPadding, "WBSCode", projectBudgetChangeLog.getWBSCode(), m_sLineSeparator);
        }
        if (set.contains("WBSName"))
        {
            writeElement(dataOutputStream, strPadding, "WBSName", projectBudgetChangeLog.getWBSName(), m_sLineSeparator);
        }
        if (set.contains("WBSObjectId"))
        {
            // WBSObjectId may be unset when the change is not tied to a WBS element; it is then
            // written as nil so the element stays present.
            if (projectBudgetChangeLog.isNull("WBSObjectId"))
            {
                writeNilElement(dataOutputStream, strPadding, "WBSObjectId", m_sLineSeparator);
            } else {
                writeElement(dataOutputStream, strPadding, "WBSObjectId", projectBudgetChangeLog.getWBSObjectId(), m_sLineSeparator);
            }
        }

    }

    /**
     * The fields exported for ProjectBudgetChangeLog.
     */
    final private static String[] EXPORT_FIELDS = {
        "Amount", "ChangeNumber", "CreateDate", "CreateUser", "Date",
        "IsBaseline", "LastUpdateDate", "LastUpdateUser", "ObjectId", "ProjectId", "ProjectObjectId", "Reason",
        "Responsible", "Status", "WBSCode", "WBSName", "WBSObjectId"};

    /**
     * Get the list of all the supported fields in the ProjectBudgetChangeLog class.
     * 
     * @return A String array of supported fields of the class.
     */
    public String[] getFields()
    {
        // Returns a copy so the static list of 17 fields cannot be changed by callers.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return (fields);
    }

    /**
     * Get the Set of all the supported fields in the ProjectBudgetChangeLog class.
     * 
     * @return A Set of supported fields (Strings) of the class.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A fresh set per call, safe for callers to modify without affecting other exports.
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
        // No ProjectBudgetChangeLog field is ignored.
        return new String[ 0 ];
    }

    /**
     * Element name for this BO type; must match the base exporter and schema.
     */
    private static final String BONAME = "ProjectBudgetChangeLog";


}
