package com.pelsavia.integration.client.xml.xmlexporter.objects;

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
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * Abstract class that can be extended, without the formatter, to export a list of
 * ResourceAssignment objects.
 */
public abstract class ResourceAssignmentExporter extends BusinessObjectXmlExporter
{
    /**
     * Default curve names.
     */
    private static String[] curveNames = {"ActualCurve", "PlannedCurve", "RemainingCurve"};

    /**
     * Adds the specified formatter to this BusinessObjectXmlExporter.
     *
     * @param   session     The active <code>Session</code> object
     * @param   formatter   The <code>XMLFormatter</code> to use when
     *                      exporting data
     */
    protected ResourceAssignmentExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Exports the ResourceAssignment business objects to the specified stream
     * according to the parameters provided.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>ResourceAssignment.getDefaultXMLExportFields</code>
     *                      will be exported.
     * @param   sWhereClause
     *                      Where clause to use to narrow the business object list.
     *                      May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    @Override
    public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
                    throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent and no spread fields, this leads to the enterprise-wide load without
        // spread.
        exportResourceAssignments(ps, null, null, fields, sWhereClause, sOrderBy, null,
                    null, null, null, false);
    }

    /**
     * Exports the ResourceAssignment business objects to the specified stream
     * according to the parameters provided.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   parent		Parent BusinessObject, a Project or a Resource
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>ResourceAssignment.getDefaultXMLExportFields</code>
     *                      will be exported.
     * @param   sWhereClause   Where clause to use to narrow the business
     *                      object list. May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @param   spreadFields
     *                      The spread fields to export. At least one must be
     *                      specified.
     * @param   periodType  Type of spread period to use.
     * @param   startDate   Start date of the spread result.
     * @param   endDate     End date of the spread result.
     * @param   bIncludeCumulative
     *                      If <code>true</code>, cumulative values will be
     *                      included.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    @Override
    public void exportWithSpread(PrintStream ps, BusinessObject parent,
                            String[] fields, String sWhereClause,
                            String sOrderBy, String[] spreadFields,
                            SpreadPeriodType periodType, Date startDate,
                            Date endDate, boolean bIncludeCumulative)
                                            throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // Rejected here, because a null spreadFields would otherwise select a load without spread.
        if((spreadFields == null) || (spreadFields.length == 0))
            throw new BusinessObjectException("At least one spread field must be specified.");

        // Any other parent type, including null, ends in the exception below.
        if(parent instanceof Project)
        {
            exportResourceAssignments(ps, (Project)parent, null, fields, sWhereClause, sOrderBy,
                         spreadFields, periodType, startDate, endDate,
                         bIncludeCumulative);
        }
        else if(parent instanceof Resource)
        {
            exportResourceAssignments(ps, null, (Resource)parent, fields, sWhereClause, sOrderBy,
                    spreadFields, periodType, startDate, endDate,
                    bIncludeCumulative);
        }
        else
        {
            // Thrown before any output, so nothing partial is written to the stream.
            throw new BusinessObjectException("Only Project or Resource objects may be specified as the parent.");
        }
    }

    private void exportResourceAssignments(PrintStream ps, Project parentProject,
                        Resource parentResource, String[] fields,
                        String sWhereClause, String sOrderBy,
                        String[] spreadFields, SpreadPeriodType periodType,
                        Date startDate, Date endDate,
                        boolean bIncludeCumulative)
                            throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // A missing session is rejected before anything is written.
        if(session == null)
            throw new IllegalArgumentException("Session may not be null.");

        // Checked outside the try block, because the finally clause flushes this stream.
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate and obtain the fields to export
        Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                ResourceAssignment.getDefaultXMLExportFields(),
                false, true);
                
        // The array form goes to the loaders; writeObjects keeps the set.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            // Write the root open element
            writeXmlHeader(ps);

            BOIterator<ResourceAssignment> boi;
            // With no parent, the load is enterprise-wide. Only one parent is ever non-null, so a
            // project parent takes precedence in the branch below.
            if(parentProject == null && parentResource == null)
            {
                // A null spreadFields means export() was used; the spread path always has a
                // non-empty array.
                if(spreadFields == null)
                {
                    boi = session.getEnterpriseLoadManager().loadResourceAssignments(fields,
                                          sWhereClause, sOrderBy);
                }
                else
                {
                    boi = session.getEnterpriseLoadManager().
                        loadResourceAssignmentsWithLiveSpread(fields, sWhereClause,
                                      sOrderBy, spreadFields, periodType, startDate,
                                      endDate, bIncludeCumulative);
                }
            }
            else if(parentProject != null)
            {
                if(spreadFields == null)
                {
                    boi = parentProject.loadAllResourceAssignments(fields, sWhereClause, sOrderBy);
                }
                else
                {
                    boi = parentProject.loadAllResourceAssignmentsWithLiveSpread(fields,
                                 sWhereClause, sOrderBy, spreadFields, periodType,
                                 startDate, endDate, bIncludeCumulative);
                }
            }
            else
            {
                if(spreadFields == null)
                {
                    boi = parentResource.loadResourceAssignments(fields,
                                          sWhereClause, sOrderBy);
                }
                else
                {
                    boi = parentResource.loadResourceAssignmentsWithLiveSpread(fields,
                                 sWhereClause, sOrderBy, spreadFields, periodType,
                                 startDate, endDate, bIncludeCumulative);
                }
            }

            // Process the ResourceAssignment.
            writeObjects(ps, boi, 1, hsFields, null);

            // Write the root close element
            writeXmlFooter(ps);
        }
        finally
        {
            // Flushes partial output on every exit.
            ps.flush();
        }
    }

    /**
     * Method for providing additional details of the objects being processed,
     * beyond the plain field values: the spread and the resource request.
     */
    @Override
    protected void writeDetails(PrintStream ps, BusinessObject bo, Set<String> hsFields,
                        int iSpacingMultiple) throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // The cast holds because writeObjects here iterates only ResourceAssignment objects.
        ResourceAssignment resourceAssignment = (ResourceAssignment)bo;

        // The common details come first and the spread next, with the ResourceRequest last in the
        // output.
        writeUdfValues(ps, bo, iSpacingMultiple);

        // Spread
        exportResourceAssignmentSpread(ps, resourceAssignment, hsFields, iSpacingMultiple);

        //
        // ResourceRequest: written as an empty element when there is none,
        // skipped when the field is not loaded.
        //
        try
        {
            ResourceRequest resourceRequest = resourceAssignment.getResourceRequest();

            if(resourceRequest == null)
            {
                // Unlike other nested output, the empty element uses the current indent, not one
                // level deeper.
                String sPadding = getPadding(iSpacingMultiple);
                writeEmptyElement(ps, sPadding, "ResourceRequest", lineSeparator);
            }
            else
            {
                writeResourceRequest(ps, resourceRequest, iSpacingMultiple);
            }
        }
        catch(FieldNotLoadedException fnle)
        {
            // Nothing to do here...
        }
    }

    /**
     * Exports the ResourceAssignmentSpread underlying data.
     */
    private void exportResourceAssignmentSpread(PrintStream ps, ResourceAssignment resourceAssignment, Set<String> hsFields,
                        int iSpacingMultiple) throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // Resource Assignment Spread
        try
        {
            // A failure drops only the spread; the resource request is still written.
            writeSpread(ps, resourceAssignment.getResourceAssignmentSpread(), iSpacingMultiple);
        }
        catch(BusinessObjectException boe)
        {
            // Ignored: the spread is not written.
        }
    }

    /**
     * Returns the ResourceAssignmentHelper.
     */
    protected ResourceAssignmentHelper getResourceAssignmentHelper()
    {
        // The cast relies on BOHelperMap returning a ResourceAssignmentHelper for this class.
        return (ResourceAssignmentHelper)BOHelperMap.getBOHelper(ResourceAssignment.class);
    }

    /**
     * Returns a copy of the default curve names.
     */
    public static String[] getCurveNames()
    {
        int iNumFields = curveNames.length;
        String[] fields = new String[iNumFields];

        // Callers receive a copy, so changing the returned array leaves the shared static names
        // intact.
        System.arraycopy(curveNames, 0, fields, 0, iNumFields);

        return fields;
    }
}
