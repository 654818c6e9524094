package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * The <code>ResourceAssignmentBaseExporter</code> is the XML exporter for the
 * ResourceAssignment type.
 */
public abstract class ResourceAssignmentBaseExporter 
    extends BusinessObjectExporter
{
    //
    // Private static
    //

    /**
     * 'Extra' export fields.
     */
    private static String[] EXTRA_EXPORT_FIELDS =
    {
        "ActualCurve",
        "PlannedCurve",
        "RemainingCurve"
    };

    //
    // Protected constructors.
    //
    
    /**
     * Create an exporter with the specifed session.
     * 
     * @param session the session.
     * @param sc the SpacingCache.
     */
    protected ResourceAssignmentBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }
        
    //
    // Override BusinessObjectExporter methods
    //

    /**
     * Export all ResourceAssignment objects that meet the specified criteria.
     * 
     * @param ps The PrintStream to write to.
     * @param fields The fields to load.
     * @param sWhereClause The selection criteria.
     * @param sOrderBy The ordering.
     * 
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    public void exportByWhereClause(
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
        throws ServerException, 
               NetworkException, 
               BusinessObjectException
    {
        // Both parents are null and the spread arguments are null, so this takes the
        // enterprise-wide load with no live spread.
        processExportResourceAssignments(ps,
                                         null,      // parent
                                         null,      // parent
                                         fields,
                                         sWhereClause,
                                         sOrderBy,
                                         null,      // spreadFields
                                         null,      // periodType
                                         null,      // startDate
                                         null,      // endDate
                                         false);    // bIncludeCumulative
    }
    
    /**
     * Export resource assignments for the specified Project or Resource using
     * specified fields and where clause, calculate live spread for the
     * specified spread fields.
     * 
     * @param ps The PrintStream to write to.
     * @param parent The parent object, <code>Project</code> or <code>Resource</code> to which 
     *      this <code>ResourceAssignment</code> belongs or is to be reported.
     * @param fields The fields to load for the <code>ResourceAssignment</code> object.
     * @param sWhereClause The selection criteria to be used for the <code>ResourceAssignment</code> object.
     * @param sOrderBy The ordering to be used for the <code>ResourceAssignment</code> object.
     * @param spreadFields The fields for which the live spread is to be calculated.
     * @param periodType SpreadPeriodType type 
     * @param startDate start date for the live spread. 
     * @param endDate end date for the live spread.
     * @param bIncludeCumulative if true includes cumulative spread data along with periodic spread
     *  
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    public void exportByWhereClauseWithSpread(
        PrintStream ps, 
        BusinessObject parent,
        String[] fields,
        String sWhereClause,
        String sOrderBy,
        String[] spreadFields,
        SpreadPeriodType periodType,
        Date startDate,
        Date endDate,
        boolean bIncludeCumulative) 
        throws ServerException, 
               NetworkException, 
               BusinessObjectException
    {
        // A null or empty spread list is rejected here; without it the private method would treat
        // null as the no-spread load.
        if (spreadFields == null || spreadFields.length == 0)
        {
            throw new BusinessObjectException("At least one spread field must be specified.");
        }
        else if (parent instanceof Project)
        {
            // A Project parent routes to the project's own assignment loaders.
            processExportResourceAssignments(ps, 
                                             (Project)parent,
                                             null,
                                             fields,
                                             sWhereClause,
                                             sOrderBy,
                                             spreadFields,
                                             periodType,
                                             startDate,
                                             endDate,
                                             bIncludeCumulative);
        }
        else if (parent instanceof Resource)
        {
            // A Resource parent routes to the resource's assignment loaders.
            processExportResourceAssignments(ps, 
                                             null,
                                             (Resource)parent,
                                             fields,
                                             sWhereClause,
                                             sOrderBy,
                                             spreadFields,
                                             periodType,
                                             startDate,
                                             endDate,
                                             bIncludeCumulative);
        }
        else
        {
            // A null parent also ends up here, since null matches neither instanceof test.
            throw new BusinessObjectException(
                "Only Project or Resource objects may be specified as the parent.");
        }
    } // exportByWhereClauseWithSpread
    
    //
    // Private methods
    //

    /**
     * Export all ResourceAssignment objects that meet the specified criteria.
     * 
     * @param ps The PrintStream to write to.
     * @param parentProject The parent <code>Project</code> or <code>null</code>.
     * @param parentResource The parent <code>Resource</code> or <code>null</code>.
     * @param fields The fields to load.
     * @param sWhereClause The selection criteria.
     * @param sOrderBy The ordering.
     * @param spreadFields The fields for which the live spread is to be
     *      calculated.
     * @param periodType SpreadPeriodType type.
     * @param startDate the start date for the live spread. 
     * @param endDate the end date for live spread.
     * @param bIncludeCumulative flag to indicate if cumulative data is required.
     * 
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    private void processExportResourceAssignments(
        PrintStream ps,
        Project parentProject,
        Resource parentResource,
        String[] fields, //only ResourceAssignment fields
        String sWhereClause,
        String sOrderBy,
        String[] spreadFields,
        SpreadPeriodType periodType,
        Date startDate,
        Date endDate,
        boolean bIncludeCumulative)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The session is checked before the stream, so a call with both null reports the session.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        else if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Unlike the sibling exporters, the field defaults come from the XML export field list
        // rather than the writable fields.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ResourceAssignment.getDefaultXMLExportFields(),
                                              false,
                                              true);

        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(ps);
             
            // Load the object collection 
            BOIterator<ResourceAssignment> boi;
            // Six load paths follow: no parent, project, or resource, each with or without live
            // spread. Spread is chosen only by whether spreadFields is null.
            if (parentProject == null && parentResource == null)
            {
                // No parent object specified
                if (spreadFields == null)
                {
                    boi = m_session.getEnterpriseLoadManager().
                                loadResourceAssignments(
                                    fields, sWhereClause, sOrderBy);
                }
                else
                {
                    // Include live spread data for the specified fields
                    boi = m_session.getEnterpriseLoadManager().
                                loadResourceAssignmentsWithLiveSpread(
                                        fields, sWhereClause, sOrderBy,
                                        spreadFields, periodType, startDate, endDate, bIncludeCumulative);
                }
            }
            else if (parentProject != null)
            {
                // The Project branch is tested first, so if both parents were set the resource
                // would be ignored.
                if (spreadFields == null)
                {
                    boi = parentProject.loadAllResourceAssignments(
                                fields, sWhereClause, sOrderBy);
                }
                else
                {
                    boi = parentProject.loadAllResourceAssignmentsWithLiveSpread(
                                fields, sWhereClause, sOrderBy,
                                spreadFields, periodType, startDate, endDate, bIncludeCumulative);
                }
            }
            else    // Process resource parent
            {
                if (spreadFields == null)
                {
                    boi = parentResource.loadResourceAssignments(
                                fields, sWhereClause, sOrderBy);
                }
                else
                {
                    boi = parentResource.loadResourceAssignmentsWithLiveSpread(
                                fields, sWhereClause, sOrderBy,
                                spreadFields, periodType, startDate, endDate, bIncludeCumulative);
                }
            }
            
            // Export the object collection
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            // This tag is not written when loading or exporting throws.
            writeRootClosingTag(ps);
        }
        finally
        {   
            // The flush runs whatever the outcome, so partial output still reaches the stream.
            ps.flush();
        }
    } // processExportResourceAssignments
    
    //
    // Override BusinessObjectExporter protected methods
    //
    
    /**
     * Export the UDF, spread and resource request fields.
     */
    @Override
    protected void exportSpecialFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String>   hsFields,
        int iSpacingMultiple) 
        throws ServerException, 
               NetworkException, 
               BusinessObjectException
    {
        // This cast assumes the exporter is only given ResourceAssignment objects; any other type
        // throws ClassCastException.
        ResourceAssignment resourceAssignment = (ResourceAssignment)bo;

        // The output order is fixed: UDFs, then spread, then the resource request.
        exportUDFFields(ps, bo, iSpacingMultiple);

        exportResourceAssignmentSpreadField(ps, 
                                            resourceAssignment,
                                            hsFields, 
                                            iSpacingMultiple);
        // An unloaded resource request is skipped entirely. A loaded null is written as a nil
        // element, so consumers can tell the two apart.
        try
        {
            ResourceRequest resourceRequest = 
                resourceAssignment.getResourceRequest();
            if (resourceRequest == null)
            {
                String sPadding = getSpacing(iSpacingMultiple);
                
                writeNilElement(ps, 
                                sPadding,
                                "ResourceRequest",
                                m_sLineSeparator);
            }
            else
            {
                exportResourceRequestField(ps, 
                                           resourceRequest,
                                           iSpacingMultiple);
            }
        }
        catch (FieldNotLoadedException e)
        {
            // ignore not loaded field.
        }
    }

    //
    // Private methods
    //
    
    private void exportResourceAssignmentSpreadField(
        PrintStream ps,
        ResourceAssignment resourceAssignment,
        Set<String> hsFields, 
        int iSpacingMultiple) 
        throws ServerException, 
               NetworkException, 
               BusinessObjectException
    {
        // Every BusinessObjectException is swallowed here, not just the field-not-loaded case, so
        // spread errors never stop the export.
        try
        {
            exportSpread(ps, 
                         resourceAssignment.getResourceAssignmentSpread(),
                         iSpacingMultiple);
        }
        catch (BusinessObjectException e)
        {
            // Ignore field not loaded
        }
    }

    /**
     * Reference to the singleton helper for this business object type.
     */
    protected ResourceAssignmentHelper getBOHelper()
    {
        return (ResourceAssignmentHelper)BOHelperMap.getBOHelper(ResourceAssignment.class);
    }
    
    //
    // Static public methods
    // 

    /**
     * @return Returns a COPY (because arrays store references and are mutable)
     *  of the 'extra export fields' for ResourceAssignments.
     */
    public static String[] getExtraExportFields()
    {
        // The array is copied so callers cannot change the shared static array.
        int iNumFields = EXTRA_EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXTRA_EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
} // class ResourceAssignmentBaseExporter
