package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.ObjectTracker;
import com.pelsavia.integration.client.xml.xmlexporter.ProjectChildObjectsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterListener;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract class that can be extended, without the formatter, to export a list
 * of Project objects.
 */
public abstract class ProjectExporter extends BusinessObjectXmlExporter
                                                    implements CodeAssignmentMap
{
    /**
     * Grows as projects are written, so it holds every code type and its values seen across all
     * projects exported by this instance.
     */
    private Map<ObjectId, Set<ObjectId>> codeTypeValueIds = new HashMap<ObjectId, Set<ObjectId>>();

    /**
     * Stays null until setProjectCodeAssignments is called; while it is null, no code assignments
     * are written.
     */
    private Map<ObjectId, List<ProjectCodeAssignment>> projectCodeAssignments;

    /**
     * Constructs a new <code>ProjectExporter</code> object.
     * 
     * @param session    active <code>Session</code> object.
     * @param formatter  the <code>XMLFormatter</code> to use when exporting data.
     */
    protected ProjectExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Exports the Project business objects to the specified PrintStream
     * according to the parameters provided.
     * 
     * @param ps           <code>PrintStream</code> where Business Object
     *                     information will be exported.
     * @param fields       Fields to export. May be <code>null</code>. If
     *                     <code>null</code> is specified, the fields returned
     *                     from <code>Project.getWritableFields</code>
     *                     will be exported.
     * @param sWhereClause Where clause to use to narrow the business object
     *                     list. May be <code>null</code>.
     * @param sOrderBy     Order by clause to use to specify the business object
     *                     order. May be <code>null</code>.
     * @exception ServerException         Error occurred on the server
     * @exception NetworkException        Error occurred during network
     *                                    transmission
     * @exception BusinessObjectException  A general BusinessObject framework exception has occurred.
     */
    @Override
    public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy) 
                            throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // The null spread arguments select the plain project load in exportProjects.
        exportProjects(ps, fields, sWhereClause, sOrderBy, null, null, null, null, false);
    }

    /**
     * Exports the Project business objects to the specified PrintStream
     * according to the parameters provided.
     * 
     * @param ps               <code>PrintStream</code> where Business Object
     *                         information will be exported.
     * @param parent           Parent business object.
     * @param fields           Fields to export. May be <code>null</code>. If
     *                         <code>null</code> is specified, the fields
     *                         returned from <code>Project.getWritableFields</code>
     *                         will be exported.
     * @param sWhereClause     Where clause to use to narrow the business object
     *                         list. May be <code>null</code>.
     * @param sOrderBy         Order by clause to use to specify the business
     *                         object order. May be <code>null</code>.
     * @param spreadFields     The spread fields to export. At least one must be
     *                         specified.
     * @param periodType       Type of spread period to use.
     * @param startDate        Start date of the spread result.
     * @param endDate          End date of the spread result.
     * @param bIncludeCumulative If <code>true</code>, cumulative values will be
     *                         included.
     * @exception ServerException         Error occurred on the server
     * @exception NetworkException        Error occurred during network
     *                                    transmission
     * @exception BusinessObjectException Parameter(s) contain invalid data.
     */
    @Override
    public void exportWithSpread(PrintStream ps, BusinessObject parent, String[] fields,
                        String sWhereClause, String sOrderBy,
                        String[] spreadFields, SpreadPeriodType periodType,
                        Date startDate, Date endDate, boolean bIncludeCumulative)
                                     throws ServerException, NetworkException,
                                                BusinessObjectException
    {
        // A null or empty array is rejected, because exportProjects treats a null spreadFields as
        // a request for the plain load without spread.
        if((spreadFields == null) || (spreadFields.length == 0))
            throw new BusinessObjectException("At least one spread field must be specified.");
    
        exportProjects(ps, fields, sWhereClause, sOrderBy, spreadFields,
                    periodType, startDate, endDate,
                    bIncludeCumulative);
    }

    private void exportProjects(PrintStream ps, String[] fields, String sWhereClause,
                        String sOrderBy, String[] spreadFields,
                        SpreadPeriodType periodType, Date startDate,
                        Date endDate, boolean bIncludeCumulative)
                                            throws ServerException,
                                            NetworkException,
                                            BusinessObjectException
    {
        if(session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Null fields fall back to Project.getWritableFields(). Projects pass true, true here,
        // unlike the false, false used by the simpler exporters.
        Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                Project.getWritableFields(),
                true, true);
                
        // The array form goes to the loader, while writeObjects keeps the set.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // A load failure after the root start leaves the root unclosed, though the stream is still
        // flushed.
        try
        {
            // Write the root open element
            writeXmlHeader(ps);

            BOIterator<Project> boi;
            // A null spreadFields selects loadProjects. Only exportWithSpread passes a non-null
            // array, and it has already checked that the array is not empty.
            if(spreadFields == null)
            {
                boi = session.getEnterpriseLoadManager().loadProjects(fields,
                    sWhereClause, sOrderBy);
            }
            else
            {
                boi = session.getEnterpriseLoadManager()
                    .loadProjectsWithSummarizedSpread(fields, sWhereClause,
                                              sOrderBy, spreadFields,
                                              periodType, startDate, endDate,
                                              bIncludeCumulative);
            }

            // Process the Project.
            writeObjects(ps, boi, 1, hsFields, null);
                                           
            // Write the root close element
            writeXmlFooter(ps);
        }
        finally
        {
            // Flushes the partial output on every exit.
            ps.flush();
        }
    }

    /**
     * Writes the specified project and its tree of child objects to the print stream.
     *
     * @param	ps		 	<code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param	project	    Business Object to export.
     * @param   hsFields     Set of Strings containing the list of fields to export
     * @param 	iSpacingMultiple 	The whitespace indent spacing multiple.
     * @exception ServerException 	Error occurred on the server
     * @exception NetworkException 	Error occurred during network transmission
     * @exception BusinessObjectException 	A general BusinessObject framework exception has occurred.
     */
    public void writeProjectTree(PrintStream ps, Project project, Set<String> hsFields,
                        int iSpacingMultiple, XMLExporter xmlExporter,
                        List<XMLExporterListener> listeners, ObjectTracker objectTracker, 
                        SpreadPeriodType periodType,
                        Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
                        Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments) 
                                throws ServerException, NetworkException, BusinessObjectException
    {
        // Write the opening object tag.
        writeOpenTag(ps, iSpacingMultiple, getTagName());
        
        // A null project still produces a matching empty pair of start and end tags.
        if(project != null)
        {
            // Write the field values of the project.
            writeBody(ps, project, hsFields, getPadding(iSpacingMultiple + 1));
    
            // Write the details of the BusinessObject.
            writeDetails(ps, (BusinessObject)project, hsFields, iSpacingMultiple + 1);
    
            // Write any additional details.
            writeExtraDetails(ps, (BusinessObject)project, hsFields, iSpacingMultiple + 1);

            // Write the contained tree of child objects.
            ProjectChildObjectsExporter projectChildObjectsExporter = new ProjectChildObjectsExporter(session,
                new SpacingCache(spacingCache.getSpacing(), lineSeparator, spacingCache.getEncoding()), periodType);
            // Child objects are written inside the project element, after its own fields and
            // details, and before the closing tag below.
            projectChildObjectsExporter.exportProjectChildObjects(ps, project, iSpacingMultiple, xmlExporter, listeners, objectTracker,
            		hmUDFAssignments, actCodeAssignments);
        }

        // Write the closing object tag.
        writeCloseTag(ps, iSpacingMultiple, getTagName());
    }

    /**
     * Writes the Project details. This includes the code assignments, which are
     * also recorded in the map of code types / values.
     * 
     * @param	ps			<code>PrintStream</code> where Business Object
     * 						information will be exported.
     * @param	bo	 		Business Object to export.
     * @param	hsFields		Set of Strings containing the list of fields to export  
     * @param 	iSpacingMultiple 	The whitespace indent spacing multiple.
     * @exception ServerException 	Error occurred on the server
     * @exception NetworkException 	Error occurred during network transmission
     * @exception BusinessObjectException 	A general BusinessObject framework exception has occurred.
     */
    @Override
    protected void writeDetails(PrintStream ps, BusinessObject bo,
                        Set<String> hsFields, int iSpacingMultiple)
                            throws ServerException,
                                            NetworkException,
                                            BusinessObjectException
    {
        // Code assignments
        exportProjectCodes(ps, (Project)bo, iSpacingMultiple);

        // Code elements are written before the common details, and the spreads follow them, which
        // fixes the element order in the output.
        writeUdfValues(ps, bo, iSpacingMultiple);

        // Project Spread
        exportProjectSpread(ps, (Project)bo, hsFields, iSpacingMultiple);

        // Project Resource Spreads
        exportProjectResourceSpreads(ps, (Project)bo, hsFields, iSpacingMultiple);

        // Project Role Spreads
        exportProjectRoleSpreads(ps, (Project)bo, hsFields, iSpacingMultiple);
    }

    /**
     * Writes the code assignments for the specified project.
     * 
     * @param ps  	              <code>PrintStream</code> where Business Object information will be exported.
     * @param	project	          Business Object to export.
     * @param 	iSpacingMultiple  The whitespace indent spacing multiple.
     * @exception BusinessObjectException  A general BusinessObject framework exception has occurred.
     */
    private void exportProjectCodes(PrintStream ps, Project project,
                        int iSpacingMultiple) throws BusinessObjectException
    {
        // Code assignments are optional; without the map, no Code elements are written.
        if(projectCodeAssignments == null)
            return;
            
        ObjectId oid = project.getObjectId();
        List<ProjectCodeAssignment> listValue = projectCodeAssignments.get(oid);
        // A project with no entry in the map writes no Code elements.
        if(listValue == null)
            return;

        // The Code tags sit at iSpacingMultiple, and their children are indented one level deeper.
        String strPadding = getPadding(iSpacingMultiple + 1);
        for(ProjectCodeAssignment pca : listValue)
        {
            ObjectId codeTypeObjId = pca.getProjectCodeTypeObjectId();
            ObjectId codeObjId = pca.getProjectCodeObjectId();

            // Every written code is also recorded, so getCodeObjectIdsByType reflects exactly what
            // has been output.
            addCode(codeTypeValueIds, codeTypeObjId, codeObjId);

            writeOpenTag(ps, iSpacingMultiple, "Code");
            writeObjectIdElement(ps, strPadding, "TypeObjectId", codeTypeObjId, lineSeparator);
            writeObjectIdElement(ps, strPadding, "ValueObjectId", codeObjId, lineSeparator);
            writeCloseTag(ps, iSpacingMultiple, "Code");
        }
    }

    /**
     * Exports the ProjectSpread class.
     * 
     * @param	ps		 	<code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param	project		Business Object to export.
     * @param	hsFields		Set of Strings containing the list of fields to export
     * @param 	iSpacingMultiple 	The whitespace indent spacing multiple.
     * @exception ServerException 	Error occurred on the server
     * @exception NetworkException 	Error occurred during network transmission
     * @exception BusinessObjectException 	A general BusinessObject framework exception has occurred.
     */
    private void exportProjectSpread(PrintStream ps, Project project, Set<String> hsFields,
                        int iSpacingMultiple) throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // Project Spread:
        try
        {
            // A BusinessObjectException drops only the spread; the rest of the project is still
            // written.
            writeSpread(ps, project.getProjectSpread(), iSpacingMultiple);
        }
        catch(BusinessObjectException boe)
        {
            // Ignored: the spread is not written.
        }
    }

    /**
     * Exports the ProjectResourceSpreads.
     * 
     * @param	ps		 	<code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param	project		Business Object to export.
     * @param	hsFields		Set of Strings containing the list of fields to export
     * @param 	iSpacingMultiple 	The whitespace indent spacing multiple.
     * @exception ServerException 	Error occurred on the server
     * @exception NetworkException 	Error occurred during network transmission
     * @exception BusinessObjectException 	A general BusinessObject framework exception has occurred.
     */
    private void exportProjectResourceSpreads(PrintStream ps, Project project, Set<String> hsFields,
                        int iSpacingMultiple) throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // Project Resource Spread
        try
        {
            // A failure here skips only the resource spreads; the role spreads are still
            // attempted.
            writeSpreads(ps, project.getProjectResourceSpreads(), iSpacingMultiple);
        }
        catch(BusinessObjectException boe)
        {
            // Ignored: the spreads are not written.
        }
    }

    /**
     * Exports the ProjectRoleSpread.
     * 
     * @param	ps		 	<code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param	project		Business Object to export.
     * @param	hsFields	Set of Strings containing the list of fields to export
     * @param 	iSpacingMultiple 	The whitespace indent spacing multiple.
     * @exception ServerException 	Error occurred on the server
     * @exception NetworkException 	Error occurred during network transmission
     * @exception BusinessObjectException 	A general BusinessObject framework exception has occurred.
     */
    private void exportProjectRoleSpreads(PrintStream ps, Project project, Set<String> hsFields,
                        int iSpacingMultiple) throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // Project Role Spread
        try
        {
            // A failure is swallowed, so the project element still closes normally.
            writeSpreads(ps, project.getProjectRoleSpreads(), iSpacingMultiple);
        }
        catch(BusinessObjectException boe)
        {
            // Ignored: the spreads are not written.
        }
    }

    /**
     * Sets the project code assignments, keyed by project ObjectId.
     */
    protected void setProjectCodeAssignments(Map<ObjectId, List<ProjectCodeAssignment>> hmCodeAssignments)
    {
        // The map is stored as given; later changes to it are seen by exportProjectCodes.
        this.projectCodeAssignments = hmCodeAssignments;
    }

    /**
     * Returns a map of code types / values seen to date.
     */
    @Override
    public Map<ObjectId, Set<ObjectId>> getCodeObjectIdsByType()
    {
        // Returns the live map that grows as exporting continues, so callers see later additions
        // too.
        return codeTypeValueIds;
    }
}
