/*
 * Writes one project, and the enterprise objects it references, to a caller's stream as a single
 * XML document. exportFullProject loads and checks the project, writes the header, and exports the
 * project into an in-memory buffer while an ObjectTracker collects the ObjectIds it references.
 * The preprocess methods then widen that tracked set with parent hierarchies and second-order
 * references, such as the roles of resources and the OBS of EPS nodes. Each export method reads
 * its ids from the tracker and writes to the shared m_ps. The buffered project and the root
 * closing tag come last, so referenced objects precede the project in the output.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.EnterpriseLoadManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.xml.xmlexporter.base.ExternalProjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.CalendarExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.CostAccountExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.CurrencyExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.DocumentCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.DocumentStatusCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.EPSExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ExpenseCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.FinancialPeriodExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.FundingSourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.NotebookTopicExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.OBSExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectResourceCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceCurveExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceRateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceRoleExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.RiskTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.RoleExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.RoleLimitExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.RoleRateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ShiftExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ThresholdParameterExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.UDFCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.UDFTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.WBSCategoryExporter;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 *   Class to do the work of exporting a full project to an
 *   XML formatted set of data.
 */
public class FullProjectExporter
{
    //
    //
    // PRIVATE INSTANCE DATA MEMBERS
    //
    //
    private XMLExporter m_xmlExporter;
    /**
     * Passed with m_xmlExporter to every LoadParam lookup. The LoadParam that comes back supplies
     * the included flag and the field list that each export step checks before it loads anything.
     */
    private List<XMLExporterListener>   m_listeners;
    /**
     * Used for every load and every EnterpriseLoadManager call. The constructor accepts null here;
     * exportFullProject rejects a null session before it wraps or writes anything.
     */
    private Session m_session;
    /**
     * The line separator, spacing and encoding are copied from the XMLExporter once, at
     * construction, so a later change on that exporter does not reach an existing
     * FullProjectExporter.
     */
    private String m_lineSeparator;
    private String m_spacing;
    /**
     * Used both for the SpacingCache and as the charset of every PrintStream made by
     * getPrintStream, so the header, the referenced objects and the buffered project are all
     * encoded the same way.
     */
    private String m_encoding;
    /**
     * Set only after the loaded project passes its checks. exportExternalProjects reads it to
     * build its where clause, so that step must run after the assignment in exportFullProject.
     */
    private ObjectId m_projectObjectId;
    /**
     * Per-call output target that every private export method writes to. It is overwritten on each
     * exportFullProject call, as is m_projectObjectId, so two overlapping exports on one instance
     * would write into the same stream.
     */
    private PrintStream m_ps;
    /**
     * One cache built in the constructor and handed to every sub-exporter this class creates, so
     * all sections of the document share the same indentation and line breaks.
     */
    private SpacingCache m_spacingCache;

    //
    // Fields always loaded for the external relationships of a project,
    // regardless of specified fields
    private static final Set<String> EXTERNAL_PROJECT_FIELDS = new HashSet<String>();

    //
    //
    // STATIC INITIALIZER
    //
    //
    static
    {
        // Predecessor side of a cross-project relationship: project and activity keys plus the
        // activity's id, name and type. These are the fields exportExternalProjects both loads and
        // writes, whatever fields the Relationship LoadParam lists.
        EXTERNAL_PROJECT_FIELDS.add("PredecessorProjectObjectId");
        EXTERNAL_PROJECT_FIELDS.add("PredecessorProjectId");
        EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityObjectId");
        EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityId");
        EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityName");
        EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityType");

        // Successor side, mirroring the six predecessor fields, so the set holds twelve names in
        // all and a relationship can be written whichever end lies in the exported project.
        EXTERNAL_PROJECT_FIELDS.add("SuccessorProjectObjectId");
        EXTERNAL_PROJECT_FIELDS.add("SuccessorProjectId");
        EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityObjectId");
        EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityId");
        EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityName");
        EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityType");
    }


    //
    //
    // PUBLIC METHODS
    //
    //
    /**
     *  Class constructor; assigns the passed in parameters to their
     *  corresponding class member variables.
     *
     * @param   session  The Session to use when exploring the database.
     * @param   xmlExporter  The XMLExporter doing the work of the export
     * @param   listeners  The XMLExporterListeners that are listening for events.
     */
    public FullProjectExporter(Session session,
                               XMLExporter xmlExporter, 
                               List<XMLExporterListener> listeners)
    {
        m_session=session;
        m_xmlExporter=xmlExporter;
        // The exporter's getters are called right away, so a null xmlExporter fails here with a
        // NullPointerException. The session, by contrast, is only checked when an export starts.
        m_lineSeparator = xmlExporter.getLineSeparator();
        m_spacing = xmlExporter.getSpacing();
        m_encoding = xmlExporter.getEncoding();
        // Built from the three values just copied. It is shared by every exporter so they all emit
        // the same layout and encoding.
        m_spacingCache = new SpacingCache(m_spacing, m_lineSeparator,m_encoding);
        m_listeners = listeners;
    }

    /**
     *  Perform an export of the Project specified by the given ObjectId,
     *  including the business objects it references.
     *
     * @param    os  the OutputStream to write the XML to
     * @param    projectId  the ObjectId of the Project to export
     * @param    fields  the list of fields to export
     * 
     * @exception ServerException
     * @exception NetworkException
     * @exception BusinessObjectException
     * @exception    XMLExporterException
     */
    public void exportFullProject(OutputStream os, ObjectId projectId, String[] fields)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException,
            XMLExporterException
    {
        // Delegates with a null SpreadPeriodType. That null is passed unchanged to
        // ProjectExporter.exportProject.
        exportFullProject(os,projectId,fields,null);
    }

    /**
     *   Perform an export of the Project specified by the given ObjectId,
     *   including the business objects it references.
     *
     * @param    os  the OutputStream to write the XML to
     * @param    projectId  the ObjectId of the Project to export
     * @param    fields  the list of fields to export
     * @param    periodType  the SpreadPeriodType
     * 
     * @exception ServerException
     * @exception NetworkException
     * @exception BusinessObjectException
     * @exception    XMLExporterException
     */
    public void exportFullProject(OutputStream os, ObjectId projectId, String[] fields, SpreadPeriodType periodType)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException,
            XMLExporterException
    {
        // Check for missing ObjectId parameter.
        if (projectId == null)
        {
            // Both argument checks run before the output stream is wrapped, so a rejected call
            // writes nothing to the caller's stream.
            throw new IllegalArgumentException("Project ObjectId may not be null.");
        }
        // Check for missing Session parameter.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.  Use Session.getXMLExporter() to get a valid XMLExporter reference.");
        }

        // Wrapped before the try so the finally block has a stream to flush. A null os makes
        // getPrintStream throw IllegalArgumentException at this point, before any header is
        // written.
        m_ps = getPrintStream(os);
        try
        {
            
            // A fresh tracker per call. It is the state every later step shares: ids grouped by
            // class name, special LoadParams, and codes grouped by their type. Steps that run
            // earlier add ids that later steps load and write.
            ObjectTracker objectTracker = new ObjectTracker();

            //
            // Gather some information on associated UDF values
            //
            
            // Gather any special LoadParams for UDFValues
            LoadParam lpUDFValue = LoadParam.getLoadParam(m_xmlExporter, m_listeners, "UDFValue");
            // Special LoadParams are stored on the tracker. Later steps such as
            // preprocessResources, exportResources and exportCalendars read them back from there
            // instead of looking them up again.
            objectTracker.setSpecialLoadParam("UDFValue",lpUDFValue);
            
            // Gather any special LoadParams for Calendars
            LoadParam lpCalendars = getLoadParam("Calendar");
            // exportCalendars reads this entry from the tracker and returns early if it is null or
            // excluded.
            objectTracker.setSpecialLoadParam("Calendar",lpCalendars);
            
            // Outer key is the UDF subject area; inner key is the ObjectId of the object the value
            // belongs to; each list holds that object's UDF values.
            Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments = null;
            Map<ObjectId,List<UDFValue>> projUDFAssignments = null;
            // When UDF values are included, one query loads every UDF value whose ProjectObjectId
            // matches, grouped by loadUDFAssignments. The PROJECT entry is null if the project has
            // no project-area values, because HashMap.get returns null for an absent key.
            if (lpUDFValue.included)
            {
                hmUDFAssignments = loadUDFAssignments("ProjectObjectId = " + projectId);
                projUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.PROJECT);
            }
            else
            {
                // Empty maps rather than nulls, so ProjectExporter and exportProject receive
                // usable maps even when UDF values are excluded.
                hmUDFAssignments = new HashMap<UDFSubjectArea, Map<ObjectId, List<UDFValue>>>();
                projUDFAssignments = new HashMap<ObjectId,List<UDFValue>>();
            }
            
            //
            // Gather information on associated codes
            //
            LoadParam.getCodeLoadParams(m_xmlExporter, m_listeners, "Activity", objectTracker);
            // Registers the code-related load params for activity, resource and project codes on
            // the tracker. The steps below look up ProjectCodeAssignment, ActivityCodeAssignment,
            // ResourceCodeAssignment and the code and code-type entries there, and treat a null
            // entry as excluded.
            LoadParam.getCodeLoadParams(m_xmlExporter, m_listeners, "Resource", objectTracker);
            LoadParam.getCodeLoadParams(m_xmlExporter, m_listeners, "Project", objectTracker);
            
            // Get a list of ProjectCodeAssignments *only* if ProjectCodeTypes/projectCodes were requested...
            Map<ObjectId, List<ProjectCodeAssignment>> codeAssignments = null;
            // If the entry is null or excluded, codeAssignments stays null and ProjectExporter is
            // given null for it.
            LoadParam lpProjCodeAsgn = objectTracker.getSpecialLoadParam("ProjectCodeAssignment");
            if (lpProjCodeAsgn!=null && // no filtering if no project category types requested
                    lpProjCodeAsgn.included)
            {
                // Loaded before ProjectExporter is built, because the exporter takes the map in
                // its constructor.
                codeAssignments = loadProjectCodeAssignments(projectId);
            }
            
            //
            // Validate the fields to export
            //
            ProjectExporter pe = new ProjectExporter(m_session, m_spacingCache, projUDFAssignments, codeAssignments);
            // A non-empty field list from the Project LoadParam replaces the caller's array. For
            // example, if the caller passes {"Name"} and the LoadParam lists
            // {"Id","Name","StartDate"}, the three LoadParam fields are validated and used. A null
            // or empty list keeps the caller's fields.
            LoadParam lpProject = getLoadParam("Project");
            String[] fieldsFromParam = lpProject.getFields();
            if(fieldsFromParam!=null && fieldsFromParam.length > 0)
            {
                fields = fieldsFromParam;
            }
            // Validated against the exporter's field set and Project's writable fields, with both
            // flags true (the second is marked as including the initial ObjectId). The resulting
            // hsFields is the set written for the project.
            Set<String> hsFields = pe.validateFields(fields, pe.getFieldsSet(),
                                    Project.getWritableFields(), true, true/*include initial oid*/);
            // A copy, so the three check fields added next are loaded but not written. If hsFields
            // is {Id, Name}, the load asks for Id, Name, MSProjectManagedFlag,
            // ContainsSummaryDataOnly and Status, while exportProject still receives only {Id,
            // Name}.
            Set<String> hsExtraFields = new HashSet<String>(hsFields);

            //
            // Also load the fields needed to check whether the project
            // may be exported.
            //
            hsExtraFields.add("MSProjectManagedFlag");
            hsExtraFields.add("ContainsSummaryDataOnly");
            hsExtraFields.add("Status");
            
            //
            // load up the project
            //
            fields = hsExtraFields.toArray(new String[hsExtraFields.size()]);
            // A null result is checked first so the later getters are never called on null. The
            // project is then refused if MSP-managed, summary-only, or REQUESTED, in that order.
            // Only after all checks pass is its ObjectId stored and the header written directly to
            // m_ps, ahead of any referenced objects.
            Project project = Project.load(m_session, fields, projectId);
            //
            // check the project & populate data from project
            //
            if(project==null)
                throw new XMLExporterException("Unable to load project with ID of " + projectId + ".");
            else if(project.getMSProjectManagedFlag())
                throw new XMLExporterException("Cannot export MSP managed project.");
            else if(project.getContainsSummaryDataOnly())
                throw new XMLExporterException("Cannot export project with summary only data.");
            else if(project.getStatus().equals(ProjectStatus.REQUESTED))
                throw new XMLExporterException("Cannot export requested project type.");
            //
            // set the project objectId so we can use it in queries later...
            //
            m_projectObjectId = project.getObjectId();
            
            // write the header.
            pe.writeHeader(m_ps);

            // Activity code assignments grouped by activity ObjectId. They are loaded only when
            // the tracker holds an included ActivityCodeAssignment param; otherwise null is passed
            // to exportProject.
            Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments = null;
            LoadParam lpActCodeAsgn = objectTracker.getSpecialLoadParam("ActivityCodeAssignment");
            if (lpActCodeAsgn!=null && // no filtering if no activity code types requested
                    lpActCodeAsgn.included)
            {
                actCodeAssignments = loadActivityCodeAssignments(projectId);
            }

            //
            // write the project to a ByteArrayOutputStream since we are using TWO PrintStreams
            //
            ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
            // The project goes into an in-memory buffer because exporting it is what fills the
            // tracker with referenced ids. Those referenced objects must be written to m_ps first,
            // and the buffered project bytes are copied after them.
            PrintStream projPrintStream = getPrintStream(baoStream);
            // Writes at level 1. The tracker, UDF map and activity code assignments let the
            // project exporter record every referenced object id while it writes. The period type
            // may be null when reached through the three-argument overload.
            pe.exportProject(projPrintStream, project, hsFields, 
                    1, m_xmlExporter, m_listeners, objectTracker, 
                    periodType, hmUDFAssignments, actCodeAssignments);

            //
            // Add the referenced codes to the objectTracker
            //
            BusinessObjectExporter.trackReferencedCodes(objectTracker, 
                    pe.getReferencedCodes(), "ProjectCode");
            
            //
            // Track any required UDFTypes
            //
            pe.trackUDFTypeObjectIds(project);
            // The project's own UDF types join the tracker here, ahead of exportUDFTypes, which
            // reads the UDFType ids once and writes only those present at that time.
            ObjectId[] projectUDFTypeObjectIds = pe.getReferencedUDFTypeObjectIds();
            for (int i = 0; i< projectUDFTypeObjectIds.length; i++)
            {
                objectTracker.add("UDFType", projectUDFTypeObjectIds[i]);
            }
            
            //
            // Track any required EPS, Resource and Role objectIds
            //
            preprocessEPSs(objectTracker);
            // Preprocessing order matters. The EPS walk adds OBS and UDF types. Resource roles
            // then add Role ids. Resources add their parents and their calendar, role, shift,
            // currency and unit ids. Finally preprocessRoles loads parents for every Role id
            // gathered so far. Any reordering would drop ids that an earlier step feeds to a later
            // one.
            preprocessResourceRoles(objectTracker);
            preprocessResources(objectTracker);
            preprocessRoles(objectTracker);
            
            //
            // Export the projectResourceCategories, unitOfMeasures, costAccounts, currencies and UDFTypes/Codes
            //  
            exportProjectResourceCategories(objectTracker);
            // Each export step reads ids the tracker already holds. Steps such as exportShifts,
            // exportCurrencies, exportUnitOfMeasures, exportCalendars and exportOBSs depend on ids
            // added during preprocessing, and UDF codes follow UDF types. Sections are written at
            // level 1 in exactly this order.
            exportUnitOfMeasures(objectTracker);
            exportCostAccounts(objectTracker);
            exportCurrencies(objectTracker);
            exportUDFTypes(objectTracker);
            exportUDFCodes(objectTracker);
            exportExpenseCategories(objectTracker);
            exportNotebookTopics(objectTracker);
            exportRiskTypes(objectTracker);
            exportWBSCategories(objectTracker);
            exportFundingSources(objectTracker);
            exportThresholdParameters(objectTracker);
            exportOBSs(objectTracker);
            exportShifts(objectTracker);
            exportCalendars(objectTracker);
            // The project exporter's referenced codes are passed again, so exportProjectCodes can
            // re-add them to the tracker before reading the ProjectCode categories.
            exportProjectCodes(objectTracker, pe.getReferencedCodes());
            exportResourceCodes(objectTracker);
            exportResourceCurves(objectTracker);
            exportRoles(objectTracker);
            exportResources(objectTracker);
            exportActivityCodes(objectTracker);
            exportFinancialPeriods(objectTracker);
            exportResourceRoles(objectTracker);
            exportEPSs(objectTracker);
            exportDocumentCategories(objectTracker);
            exportDocumentStatusCodes(objectTracker);
            // Written last among the referenced sections. It reads m_projectObjectId, which was
            // set after the project checks passed.
            exportExternalProjects(project);
            
            //
            // write out the project
            //
            try
            {
                // projPrintStream sits on a BufferedOutputStream, so it must be flushed first.
                // Without the flush, the tail of the project XML would still be in its buffer and
                // missing from baoStream when writeTo copies the bytes into m_ps.
                projPrintStream.flush();
                baoStream.writeTo(m_ps);
            }
            catch (IOException e)
            {
                // The IOException from writeTo is wrapped, keeping the method's declared exception
                // list unchanged.
                throw new XMLExporterException("writing ByteArrayOutputStream to PrintStream", e);
            }
            
            // write the closing tag.
            pe.writeRootClosingTag(m_ps);
            
        }
        finally
        {
            // Runs on success and on failure, pushing whatever m_ps has buffered to the caller's
            // stream. Only flush is called; the caller's OutputStream is never closed here, so the
            // caller keeps ownership of it.
            m_ps.flush();
        }
        
    }

    //
    // PRIVATE METHODS
    //    
    private Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> loadUDFAssignments(String whereClause) 
            throws BusinessObjectException, NetworkException, ServerException
    {
        // Loads UDF values matching the given where clause and groups them first by subject area,
        // then by the ObjectId of the object each value belongs to. The clause is used as given;
        // exportFullProject passes a ProjectObjectId filter, while the resource steps pass a
        // subject-area filter plus an OR over resource ids.
        EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
        // Only the keys used for grouping plus the value columns are requested. Adding a value
        // column that the UDF writer needs also requires adding it here, or it will not be loaded.
        String[] fields = new String[]
                                     {
                // these are the fields needed to write the UDFValue, plus the keys
                "UDFTypeObjectId",
                "ForeignObjectId",
                "UDFTypeSubjectArea",
                "UDFTypeDataType",
                "UDFCodeObjectId",
                "CodeValue",
                "Cost",
                "Double",
                "FinishDate",
                "Indicator",
                "Integer",
                "StartDate",
                "Text"
                                     };
        
        // Example: values v1 and v2 on resource R1 and v3 on project P give
        // {RESOURCE:{R1:[v1,v2]}, PROJECT:{P:[v3]}}. Each list keeps the order the iterator
        // returned. An area with no values has no entry at all.
        Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments =
                new HashMap<UDFSubjectArea, Map<ObjectId,List<UDFValue>>>();
        // make the call to populate the map
        BOIterator<UDFValue> boiUDFValue = elm.loadUDFValues(fields, whereClause, null);
        // Each value is filed under its subject area and foreign ObjectId. The inner map and the
        // list are both created the first time their key is seen.
        while (boiUDFValue.hasNext())
        {
            UDFValue uv = boiUDFValue.next();
            UDFSubjectArea sa = uv.getUDFTypeSubjectArea();
            ObjectId foreignOid  = uv.getForeignObjectId();
            
            // Lazily creates the per-area map, so an area with no values never gets an entry and
            // callers must expect get to return null.
            Map<ObjectId, List<UDFValue>> hmOidValue = hmUDFAssignments.get(sa);
            if (hmOidValue == null)
            {
                hmOidValue = new HashMap<ObjectId, List<UDFValue>>();
                hmUDFAssignments.put(sa, hmOidValue);
            }
            List<UDFValue> listValue = hmOidValue.get(foreignOid);
            if (listValue == null)
            {
                listValue = new ArrayList<UDFValue>();
                hmOidValue.put(foreignOid, listValue);
            }
            // Duplicates are not filtered; a value returned twice would appear twice in its list.
            listValue.add(uv);
        }
        return hmUDFAssignments;
    }
    
    
    /**
     * Loads the code assignments of one project and groups them by the project ObjectId each
     * assignment reports. The result is handed to ProjectExporter in its constructor.
     */
    private Map<ObjectId, List<ProjectCodeAssignment>> loadProjectCodeAssignments(ObjectId projectId) 
            throws BusinessObjectException, NetworkException, ServerException
    {
        EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
        // Requested fields are the code key, the code type key and the code value.
        String[] fields = new String[]
                                     {
                // these are the fields needed to write the ProjectCodeAssignment, plus the keys
                "ProjectCodeObjectId",
                "ProjectCodeTypeObjectId",
                "ProjectCodeValue"
                                     };
        
        //
        // map projectOid -> List of ProjectCodeAssignment
        //
        Map<ObjectId,List<ProjectCodeAssignment>> codeAssignments = 
                new HashMap<ObjectId,List<ProjectCodeAssignment>>();
        // The ObjectId is concatenated through its string form into the filter, the same way
        // exportFullProject builds its UDF filter.
        String whereClause = "ProjectObjectId = " + projectId;
        BOIterator<ProjectCodeAssignment> boiCodeAssignment = 
                elm.loadProjectCodeAssignments(fields, whereClause, null);    
            
        while (boiCodeAssignment.hasNext())
        {
            ProjectCodeAssignment asgn = boiCodeAssignment.next();
            ObjectId projectObjId = asgn.getProjectObjectId();
            // Same lazy list creation as in loadUDFAssignments. An assignment with a null project
            // ObjectId would be grouped under the null key, which HashMap allows.
            List<ProjectCodeAssignment> listValue = codeAssignments.get(projectObjId);
            if (listValue == null)
            {
                listValue = new ArrayList<ProjectCodeAssignment>();
                codeAssignments.put(projectObjId, listValue);
            }
            listValue.add(asgn);
        }
        return codeAssignments;
    }

    /**
     * Loads every activity code assignment in one project, grouped by activity ObjectId, so the
     * project exporter can look up an activity's codes while it writes that activity.
     */
    private Map<ObjectId, List<ActivityCodeAssignment>> loadActivityCodeAssignments(ObjectId projectId) 
            throws BusinessObjectException, NetworkException, ServerException
    {
        EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
        // ActivityObjectId is requested because it is the grouping key read on each row below.
        String[] fields = new String[]
                                     {
                // these are the fields needed to write the ActivityCodeAssignment, plus the keys
                "ActivityCodeObjectId",
                "ActivityCodeTypeObjectId",
                "ActivityCodeValue", 
                "ActivityObjectId"
                                     };
        
        //
        // map activityOid -> List of ActivityCodeAssignment
        //
        Map<ObjectId,List<ActivityCodeAssignment>> codeAssignments = 
                new HashMap<ObjectId,List<ActivityCodeAssignment>>();
        // Filtered by project rather than by activity, so one query covers every activity in the
        // project.
        String whereClause = "ProjectObjectId = " + projectId;
        BOIterator<ActivityCodeAssignment> boiCodeAssignment = 
                elm.loadActivityCodeAssignments(fields, whereClause, null);    
            
        while (boiCodeAssignment.hasNext())
        {
            ActivityCodeAssignment asgn = boiCodeAssignment.next();
            // Each assignment is added to its activity's list. For example, two codes on activity
            // A and one on B give {A:[c1,c2], B:[c3]}.
            ObjectId activityObjId = asgn.getActivityObjectId();
            List<ActivityCodeAssignment> listValue = codeAssignments.get(activityObjId);
            if (listValue == null)
            {
                listValue = new ArrayList<ActivityCodeAssignment>();
                codeAssignments.put(activityObjId, listValue);
            }
            listValue.add(asgn);
        }
        return codeAssignments;
    }

    /**
     * Loads the code assignments of the given resources, grouped by resource ObjectId. Both
     * ResourceExporter constructions in this class receive this map.
     */
    private Map<ObjectId, List<ResourceCodeAssignment>> loadResourceCodeAssignments(ObjectId[] objectIds) 
            throws BusinessObjectException, NetworkException, ServerException
    {
        EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
        String[] fields = new String[]
                                     {
                // these are the fields needed to write the ResourceCodeAssignment, plus the keys
                "ResourceCodeObjectId",
                "ResourceCodeTypeObjectId",
                "ResourceCodeValue", 
                "ResourceObjectId"
                                     };
        
        //
        // map rsrcOid -> List of ResourceCodeAssignment
        //
        Map<ObjectId,List<ResourceCodeAssignment>> codeAssignments = 
                new HashMap<ObjectId,List<ResourceCodeAssignment>>();
        String whereClause = null;
        try
        {
            // An OR clause over ResourceObjectId for all given ids. If the clause cannot be built,
            // whereClause stays null when it is passed to the load.
            whereClause = 
                    SQLStatementUtil.getKeyORClause(
                            "ResourceObjectId", 
                            objectIds);
        }
        catch (MultipartObjectIdException e)
        {
            // ignored
        }
        BOIterator<ResourceCodeAssignment> boiCodeAssignment = 
                elm.loadResourceCodeAssignments(fields, whereClause, null);    

        // Groups rows into one list per resource ObjectId, creating each list on first sight,
        // exactly as in the activity version.
        while (boiCodeAssignment.hasNext())
        {
            ResourceCodeAssignment asgn = boiCodeAssignment.next();
            ObjectId resourceObjId = asgn.getResourceObjectId();
            List<ResourceCodeAssignment> listValue = codeAssignments.get(resourceObjId);
            if (listValue == null)
            {
                listValue = new ArrayList<ResourceCodeAssignment>();
                codeAssignments.put(resourceObjId, listValue);
            }
            listValue.add(asgn);
        }
        return codeAssignments;
    }
    
    /**
     * Wraps the stream in a BufferedOutputStream and a PrintStream using the export encoding, with
     * autoflush off. Output therefore reaches the underlying stream only when flush is called.
     */
    private PrintStream getPrintStream(OutputStream os)
    {
        PrintStream ps = null;
        try
        {
            // check if the output stream is valid.
            if (os == null)
            {
                // Raised for a null stream, so exportFullProject fails before writing its header.
                throw new IllegalArgumentException(
                        "Output stream parameter may not be null.");
            }
            // wrap the output stream in a buffered PrintStream using the export encoding
            ps = new PrintStream(new BufferedOutputStream(os), false, m_encoding);
        }
        catch (UnsupportedEncodingException exc)
        {
            // ignored; no PrintStream is returned
        }
        return ps;
    }

    /**
     * Shared lookup used by most export steps, binding the exporter and listeners of this instance
     * to the given class name.
     */
    private LoadParam getLoadParam(String className) 
    {
        return LoadParam.getLoadParam(m_xmlExporter, m_listeners,className);
    }

    /**
     * Follows the pattern most simple sections share. It returns early if the class is excluded,
     * reads the tracked ids and skips when there are none, validates the LoadParam fields, loads
     * only those ids, and writes the collection at level 1.
     */
    private void exportProjectResourceCategories(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpPRCategories = getLoadParam("ProjectResourceCategory");
        if (!lpPRCategories.included)
            return;
        
        ObjectId[] objectIds = objectTracker.getIds("ProjectResourceCategory");
        if (objectIds != null && objectIds.length > 0)
        {
            ProjectResourceCategoryExporter prCategoryExporter = 
                    new ProjectResourceCategoryExporter(m_session, m_spacingCache);
            // Both flags false here, unlike the project, resource and EPS validations. The
            // validated set is used both as the load field list and as the written field set.
            Set<String> hsPRCategoryFields = prCategoryExporter.validateFields(lpPRCategories.fields, prCategoryExporter.getFieldsSet(),
                    ProjectResourceCategory.getWritableFields(), false, false);
            String[] prCategoryFields = hsPRCategoryFields.toArray(new String[hsPRCategoryFields.size()]); 
            BOIterator<ProjectResourceCategory> boiPRCategories = 
                    ProjectResourceCategory.load(m_session, prCategoryFields, objectIds);
            
            prCategoryExporter.exportBusinessObjectCollection(m_ps, 
                    boiPRCategories, 
                    1,
                    hsPRCategoryFields, null);
        }
    }

    /**
     * Tracks the EPS hierarchy of the tracked EPS, together with the
     * OBS and UDF types it references.
     * 
     * @param objectTracker
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    private void preprocessEPSs(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        // Returns early when EPS is excluded or nothing is tracked. Only the first tracked EPS is
        // walked to the root.
        LoadParam lpEPS = getLoadParam("EPS");
        if (!lpEPS.included)
            return;
        
        ObjectId[] objectIds = objectTracker.getIds("EPS");
        if (objectIds == null || objectIds.length==0 )  return;
        
        // walk up from the first EPS to the root
        BOHierarchyMap boMap = new BOHierarchyMap("EPS");
        // Loaded with a null field list; the same call repeats for each parent on the way up.
        EPS eps = EPS.load(m_session, null, objectIds[0]);
        while (eps != null)
        {
            // Each EPS on the chain is keyed by its own ObjectId with its parent's ObjectId. The
            // map's keys become the complete EPS id set added below.
            boMap.addKey(eps.getObjectId(), eps.getParentObjectId(), eps);
            
            // The OBS of every EPS on the chain is tracked here, before exportOBSs runs.
            objectTracker.add("OBS", eps.getOBSObjectId());
            
            ObjectId epsParentObjectId = eps.getParentObjectId();
            
            if(epsParentObjectId != null)
            {
                // Climbs one parent per iteration until an EPS with a null parent ends the loop.
                // Example: E3 under E2 under E1 loads E3, E2 and E1, giving three keys and three
                // tracked OBS ids.
                eps = EPS.load(m_session, null, epsParentObjectId);
            }
            else
            {
                eps = null;
            }
        }

        // Replaces the tracked EPS ids with the whole chain. exportEPSs later writes every node
        // from the first tracked EPS up to the root.
        objectTracker.addAll("EPS", boMap.getAllKeys());

        ObjectId[] allEPSObjectIds = boMap.getAllKeys();
        if (allEPSObjectIds != null && allEPSObjectIds.length > 0)
        {
            List<EPS> epsList = new ArrayList<EPS>();
            for (int i = 0; i < allEPSObjectIds.length; i++)
            {
                // EPS objects are rebuilt from the map in getAllKeys order, so the UDF tracking
                // sees exactly the nodes that will be exported.
                epsList.add((EPS)boMap.getValue(allEPSObjectIds[i]));
            }
            EPS[] epss = epsList.toArray(new EPS[epsList.size()]);
             
            EPSExporter epsExporter = new EPSExporter(m_session, m_spacingCache);
            // The UDF types used by the chain are tracked ahead of exportUDFTypes, which runs
            // after all preprocessing.
            epsExporter.trackUDFTypeObjectIds(epss);
            ObjectId[] epsUDFTypeObjectIds = epsExporter.getReferencedUDFTypeObjectIds();
            for (int i = 0; i< epsUDFTypeObjectIds.length; i++)
            {
                objectTracker.add("UDFType", epsUDFTypeObjectIds[i]);
            }
        }
    }
    
    /**
     * Tracks the roles assigned to the tracked resources
     * @param objectTracker
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    private void preprocessResourceRoles(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpRsrcRole = getLoadParam("ResourceRole");
        if (!lpRsrcRole.included)
            return;
 
        ObjectId[] resourceObjIds = objectTracker.getIds("Resource");
        // Records the resource ids under a separate key before the empty check. It runs before
        // preprocessResources, so only resources tracked at this point are recorded, not the
        // parents added later.
        objectTracker.addAll(
                "ResourceForResourceRole", 
                resourceObjIds);
        
        // With no tracked resources there are no resource roles to look at.
        if (resourceObjIds == null || resourceObjIds.length <= 0 )  return;
        
        // build sql statement
        String whereClause = null; 
        try
        {
            // An OR over ResourceObjectId for the tracked resources; the same clause shape is
            // rebuilt later in exportResourceRoles.
            whereClause = 
                    SQLStatementUtil.getKeyORClause(
                            "ResourceObjectId", 
                            resourceObjIds);
        }
        catch (MultipartObjectIdException e)
        {
            // ignored
        }

        
        // load
        EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
        // Loaded with a null field list; only the role key is read. Each role is tracked so that
        // preprocessRoles, which runs later, also loads its parents and exportRoles writes it.
        BOIterator<ResourceRole> boiResourceRole = elm.loadResourceRoles(null, whereClause, null);
        // Skips the loop if the load manager returned no iterator.
        if(boiResourceRole != null )
        {
            while (boiResourceRole.hasNext())
            {
                    ResourceRole rsrcRole = boiResourceRole.next();
                    objectTracker.add("Role", rsrcRole.getRoleObjectId());
            }
        }
        
    }
    
    /**
     *  Tracks the tracked resources with their parents, and the objects
     *  they reference
     * @param objectTracker
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    private void preprocessResources(ObjectTracker objectTracker)
            throws BusinessObjectException, ServerException, NetworkException
    {
        // Returns when resources are excluded or none are tracked. Otherwise it completes the
        // parent chains and tracks what every resource on them references, without writing
        // anything.
        LoadParam lpResources = getLoadParam("Resource");
        if (!lpResources.included)
            return;
       
        ObjectId[] objectIds = objectTracker.getIds("Resource");
        if (objectIds == null || objectIds.length==0 )  return;
        
        BOIterator<Resource> boiResources;
        // Only these two fields are requested here. exportResources later reloads the same
        // resources with the full export field set.
        String specialFields[] = { "UDFTypesAssigned", "ResourceCodeTypesAssigned" };
        // load
        
        boiResources = Resource.load(m_session, specialFields, objectIds);
            
        // Each loaded resource contributes its calendar, primary role, shift, currency and unit of
        // measure, tracked for the later export steps. Calendars go under ResourceCalendar, a key
        // only exportCalendars reads.
        BOHierarchyMap boMap = new BOHierarchyMap("Resource");
        while (boiResources.hasNext())
        {
            Resource resource = boiResources.next();
            boMap.addKey(resource.getObjectId(), resource.getParentObjectId(), resource);
            objectTracker.add("ResourceCalendar", resource.getCalendarObjectId());
            objectTracker.add("Role", resource.getPrimaryRoleObjectId());
            objectTracker.add("Shift", resource.getShiftObjectId());
            objectTracker.add("Currency", resource.getCurrencyObjectId());
            objectTracker.add("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
        }

        //
        // add the parents
        //
        int iCount = 0;
        ObjectId[] missingParents = boMap.getMissingParents();
        // Each round loads the parents still missing and tracks their references too. Example: R
        // under P1 under P2 under root P3 takes three rounds; after P3 loads, nothing is missing
        // and the loop ends. Rounds are capped at 30, so a deeper chain stops there.
        while (missingParents != null && missingParents.length > 0 && iCount < 30)
        {
            boiResources = Resource.load(m_session, specialFields, missingParents);
            while (boiResources.hasNext())
            {
                Resource resource = boiResources.next();
                boMap.addKey(resource.getObjectId(), resource.getParentObjectId(), resource);
                objectTracker.add("ResourceCalendar", resource.getCalendarObjectId());
                objectTracker.add("Role", resource.getPrimaryRoleObjectId());
                objectTracker.add("Shift", resource.getShiftObjectId());
                objectTracker.add("Currency", resource.getCurrencyObjectId());
                objectTracker.add("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
            }
            missingParents = boMap.getMissingParents();
            iCount++;
        }
        
        // The tracked Resource ids now include every parent loaded, so exportResources and
        // exportResourceRoles both see the enlarged set.
        ObjectId[] allResourceObjectIds = boMap.getAllKeys();
        objectTracker.addAll(
                "Resource", allResourceObjectIds);
        
        if (allResourceObjectIds != null && allResourceObjectIds.length > 0)
        {
            // Get a list of UDFValues *only* if UDFFValues were requested...
            LoadParam lpUDFValue = objectTracker.getSpecialLoadParam(
                    "UDFValue");
            Map<ObjectId,List<UDFValue>> resUDFAssignments = null;
            // Resource UDF values are loaded only when UDF values are included, filtered to the
            // RESOURCE area and the resource ids. Only the RESOURCE map is kept, and it is null if
            // none matched.
            if (lpUDFValue!=null && // no filtering if no UDFValues requested
                    lpUDFValue.included)
            {
                //
                // Get a list of the resource UDFAssignments - needed by the resource exporter
                //
                String orClause = null; 
                try
                {
                    orClause = 
                            SQLStatementUtil.getKeyORClause(
                                    "ForeignObjectId", 
                                    allResourceObjectIds);
                }
                catch (MultipartObjectIdException e)
                {
                    // ignored
                }
                Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments 
                    = loadUDFAssignments("UDFTypeSubjectArea = '" + UDFSubjectArea.RESOURCE.getValue() +
                                "' and " + orClause); 
                resUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.RESOURCE);
            }
            
            // Get a list of resource code assignments *only* if resource category types/categories
            // were requested...
            Map<ObjectId, List<ResourceCodeAssignment>> codeAssignments = null;
            LoadParam lpResCodeAsgn = objectTracker.getSpecialLoadParam("ResourceCodeAssignment");
            if (lpResCodeAsgn!=null && // no filtering if no resource category types requested
                    lpResCodeAsgn.included)
            {
                // Code assignments are loaded only when the tracker holds an included
                // ResourceCodeAssignment param; otherwise null is passed to the exporter.
                codeAssignments = loadResourceCodeAssignments(objectIds);
            }

            //
            // Rebuild the list of resources including parents
            //
            List<Resource> rsrcList = new ArrayList<Resource>();
            // Rebuilds the resources from the map in getAllKeys order, including the parents
            // loaded above.
            for (int i = 0; i < allResourceObjectIds.length; i++)
            {
                rsrcList.add((Resource)boMap.getValue(allResourceObjectIds[i]));
            }
            Resource[] resources = rsrcList.toArray(new Resource[rsrcList.size()]);
            
            // This exporter writes nothing. It is built only so its tracking calls can report the
            // resource codes and UDF types these resources use.
            ResourceExporter resourceExporter 
                = new ResourceExporter(m_session, m_spacingCache, 
                        resUDFAssignments, codeAssignments);
             
            // Gathers the codes used by the resources and records them in the tracker under
            // ResourceCode, grouped by code type, for exportResourceCodes.
            resourceExporter.trackResourceCodeFields(resources);
            BusinessObjectExporter.trackReferencedCodes(objectTracker, 
                    resourceExporter.getReferencedCodes(), "ResourceCode");
            resourceExporter.trackUDFTypeObjectIds(resources);
            ObjectId[] resourceUDFTypeObjectIds = resourceExporter.getReferencedUDFTypeObjectIds();
            for (int i = 0; i< resourceUDFTypeObjectIds.length; i++)
            {
                // Adds the resource UDF types ahead of exportUDFTypes.
                objectTracker.add("UDFType", resourceUDFTypeObjectIds[i]);
            }
        }
    }
    
    /**
     *  Tracks the tracked roles with their parents
     * @param objectTracker
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    private void preprocessRoles(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        // Returns when roles are excluded or none are tracked. Otherwise it completes the parent
        // chains of every tracked role, including roles added from resource roles and from
        // resources' primary roles.
        LoadParam lpRoles = getLoadParam("Role");
        if (!lpRoles.included)
            return;
       
        ObjectId[] objectIds = objectTracker.getIds("Role");
        if (objectIds == null || objectIds.length==0 )  return;
        
        // load
        BOHierarchyMap boMap = new BOHierarchyMap("Role");
        // Loaded with a null field list; only keys and parents are used here, and exportRoles
        // reloads the roles with export fields.
        BOIterator<Role> boiRoles = Role.load(m_session, null, objectIds);
        while (boiRoles.hasNext())
        {
            Role role = boiRoles.next();
            boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
        }
        
        //
        // load the parents
        //
        int iCount = 0;
        ObjectId[] missingParents = boMap.getMissingParents();
        // Same bounded parent walk as for resources, up to 30 rounds, each loading the parents
        // still missing.
        while (missingParents != null && missingParents.length > 0 && iCount < 30)
        {
            boiRoles = Role.load(m_session, null, missingParents);
            while (boiRoles.hasNext())
            {
                Role role = boiRoles.next();
                boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
            }
            missingParents = boMap.getMissingParents();
            iCount++;
        }
        
        // Writes the tracked Role set back with all parents, which exportRoles reads.
        ObjectId[] allRoleObjectIds = boMap.getAllKeys();
        objectTracker.addAll(
                "Role", allRoleObjectIds);
        
    }
    
    private void exportUnitOfMeasures(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpUnitOfMeasures = getLoadParam("UnitOfMeasure");
        if (!lpUnitOfMeasures.included)
            return;
        
        // Unit ids come from the tracker, partly from the resources walked in preprocessResources.
        ObjectId[] objectIds = objectTracker.getIds("UnitOfMeasure");
        if (objectIds != null && objectIds.length > 0)
        {
            UnitOfMeasureExporter unitOfMeasureExporter = 
                new UnitOfMeasureExporter(m_session, m_spacingCache);
            Set<String> hsUnitOfMeasureFields = unitOfMeasureExporter.validateFields(lpUnitOfMeasures.fields, 
                                                            unitOfMeasureExporter.getFieldsSet(),
                                                            UnitOfMeasure.getWritableFields(), false, false);
            String[] unitOfMeasureFields = hsUnitOfMeasureFields.toArray(new String[hsUnitOfMeasureFields.size()]); 
            BOIterator<UnitOfMeasure> boiUnitOfMeasures = 
                    UnitOfMeasure.load(m_session, unitOfMeasureFields, objectIds);
            
            // Uses the five-argument overload with a trailing null, as do the other iterator-based
            // sections.
            unitOfMeasureExporter.exportBusinessObjectCollection(m_ps, 
                    boiUnitOfMeasures, 
                    1,
                    hsUnitOfMeasureFields, null);
        }
    }

    
    /**
     * Cost accounts are exported as complete hierarchies. The parents of tracked accounts are
     * loaded here rather than in a preprocess step, using the same validated fields.
     */
    private void exportCostAccounts(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpCostAccounts = getLoadParam("CostAccount");
        if (!lpCostAccounts.included)
            return;
        
        ObjectId[] objectIds = objectTracker.getIds("CostAccount");
        if (objectIds != null && objectIds.length > 0)
        {
            CostAccountExporter costAccountExporter = new CostAccountExporter(m_session, m_spacingCache);
            Set<String> hsCostAccountFields = costAccountExporter.validateFields(lpCostAccounts.fields,costAccountExporter.getFieldsSet(), 
                    CostAccount.getWritableFields(), false, false);
            String[] costAccountFields = hsCostAccountFields.toArray(new String[hsCostAccountFields.size()]); 
            BOHierarchyMap boMap = new BOHierarchyMap("CostAccount");

            BOIterator<CostAccount> boiCostAccounts = CostAccount.load(m_session, costAccountFields, objectIds);
            while (boiCostAccounts.hasNext())
            {
                CostAccount costAccount = boiCostAccounts.next();
                boMap.addKey(costAccount.getObjectId(), costAccount.getParentObjectId(), costAccount);
            }            
            int iCount = 0;
            ObjectId[] missingParents = boMap.getMissingParents();
            // Each round loads the currently missing parents, capped at 30 rounds. An account two
            // levels below its root needs two rounds.
            while (missingParents != null && missingParents.length > 0 && iCount < 30)
            {
                boiCostAccounts = CostAccount.load(m_session, costAccountFields, missingParents);
                while (boiCostAccounts.hasNext())
                {
                    CostAccount costAccount = boiCostAccounts.next();
                    boMap.addKey(costAccount.getObjectId(), costAccount.getParentObjectId(), costAccount);
                }            
                missingParents = boMap.getMissingParents();
                iCount++;
            }        
            // Every account, tracked or added as a parent, is collected from the map and written
            // as one array through the four-argument overload.
            ObjectId[] costAccountObjectIds = boMap.getAllKeys();
            List<CostAccount> costAccountList = new ArrayList<CostAccount>();
            for (int i = 0; i < costAccountObjectIds.length; i++)
            {
                costAccountList.add((CostAccount) boMap.getValue(costAccountObjectIds[i]));
            }
            CostAccount[] costAccounts = costAccountList.toArray(new CostAccount[costAccountList.size()]);

            costAccountExporter.exportBusinessObjectCollection(m_ps, 
                    costAccounts, 
                    1,
                    hsCostAccountFields);
        }
    }

    private void exportCurrencies(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpCurrencies = getLoadParam("Currency");
        if (!lpCurrencies.included)
            return;
        
        // Currency ids include those contributed by tracked resources and their parents.
        ObjectId[] objectIds = objectTracker.getIds("Currency");
        if (objectIds != null && objectIds.length > 0)
        {
            CurrencyExporter currencyExporter = new CurrencyExporter(m_session, m_spacingCache);
            Set<String> hsCurrencyFields = currencyExporter.validateFields(lpCurrencies.fields, currencyExporter.getFieldsSet(),
                    Currency.getWritableFields(), false, false);
            String[] currencyFields = hsCurrencyFields.toArray(new String[hsCurrencyFields.size()]); 
            BOIterator<Currency> boiCurrencies = Currency.load(m_session, currencyFields, objectIds);
            
            currencyExporter.exportBusinessObjectCollection(m_ps, 
                    boiCurrencies, 
                    1,
                    hsCurrencyFields);
        }
    }
    private void exportUDFTypes(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpUDFTypes = getLoadParam("UDFType");
        if (!lpUDFTypes.included)
            return;
        
        // By this point the tracker holds UDF types from the project, the EPS chain and the
        // resources, so all three sources are written together.
        ObjectId[] objectIds = objectTracker.getIds("UDFType");
        if (objectIds != null && objectIds.length > 0)
        {
            UDFTypeExporter udfTypeExporter = new UDFTypeExporter(m_session, m_spacingCache);
            Set<String> hsUDFTypeFields = udfTypeExporter.validateFields(lpUDFTypes.fields, udfTypeExporter.getFieldsSet(),
                    UDFType.getWritableFields(), false, false);
            String[] udfTypeFields = hsUDFTypeFields.toArray(new String[hsUDFTypeFields.size()]); 
            BOIterator<UDFType> boiUDFTypes = UDFType.load(m_session, udfTypeFields, objectIds);
            
            udfTypeExporter.exportBusinessObjectCollection(m_ps, 
                    boiUDFTypes, 
                    1,
                    hsUDFTypeFields);
        }
    }
    /**
     * Writes the tracked UDF codes at level 1, but only when both UDFCode and UDFType are
     * included.
     */
    private void exportUDFCodes(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpUDFCodes = getLoadParam("UDFCode");

        //
        // UDF codes are only exported when their UDF types are exported too.
        //
        if (!lpUDFCodes.included || !getLoadParam("UDFType").included)
            return;
        
        // This class adds no UDFCode ids itself. They are whatever the tracker received from the
        // project export and the other calls it was handed to.
        ObjectId[] codeObjectIds = objectTracker.getIds("UDFCode");
        if (codeObjectIds != null && codeObjectIds.length > 0)
        {
            UDFCodeExporter udfCodeExporter = new UDFCodeExporter(m_session, m_spacingCache);
            Set<String> hsUDFCodeFields = udfCodeExporter.validateFields(lpUDFCodes.fields, udfCodeExporter.getFieldsSet(), 
                                            UDFCode.getWritableFields(), false, false); 
            String[] udfCodeFields = hsUDFCodeFields.toArray(new String[hsUDFCodeFields.size()]); 
            BOIterator<UDFCode> boiUDFCodes = UDFCode.load(m_session, udfCodeFields, codeObjectIds);
            
            udfCodeExporter.exportBusinessObjectCollection(m_ps, 
                    boiUDFCodes, 
                    1,
                    hsUDFCodeFields);
        }
   }
    
    private void exportExpenseCategories(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpExpenseCategories = getLoadParam("ExpenseCategory");
        if (!lpExpenseCategories.included)  return;
        
        // Writes the tracked expense categories as a flat collection, with no parent completion.
        ObjectId[] objectIds = objectTracker.getIds("ExpenseCategory");
        if (objectIds != null && objectIds.length > 0)
        {
            ExpenseCategoryExporter expenseCategoryExporter = new ExpenseCategoryExporter(m_session, m_spacingCache);
            Set<String> hsExpenseCategoryFields = expenseCategoryExporter.validateFields(lpExpenseCategories.fields, expenseCategoryExporter.getFieldsSet(),
                    ExpenseCategory.getWritableFields(), false, false);
            String[] expenseCategoryFields = hsExpenseCategoryFields.toArray(new String[hsExpenseCategoryFields.size()]); 
            BOIterator<ExpenseCategory> boiExpenseCategories = ExpenseCategory.load(m_session, expenseCategoryFields, objectIds);
            
            expenseCategoryExporter.exportBusinessObjectCollection(m_ps, 
                    boiExpenseCategories, 
                    1,
                    hsExpenseCategoryFields);
        }
    }

    private void exportNotebookTopics(ObjectTracker objectTracker)
    	throws BusinessObjectException, NetworkException, ServerException
    {
    	 LoadParam lpNotebookTopics = getLoadParam("NotebookTopic");
         if (!lpNotebookTopics.included)  return;
         
         // Notebook topic ids come only from what the tracker received during the project export.
         ObjectId[] objectIds = objectTracker.getIds("NotebookTopic");
         if (objectIds != null && objectIds.length > 0)
         {
        	 NotebookTopicExporter notebookTopicExporter = new NotebookTopicExporter(m_session, m_spacingCache);
             Set<String> hsNotebookTopicFields = notebookTopicExporter.validateFields(lpNotebookTopics.fields, notebookTopicExporter.getFieldsSet(),
                      NotebookTopic.getWritableFields(), false, false);
             String[] notebookTopicFields = hsNotebookTopicFields.toArray(new String[hsNotebookTopicFields.size()]); 
             BOIterator<NotebookTopic> boiNotebookTopics = NotebookTopic.load(m_session, notebookTopicFields, objectIds);
             
             notebookTopicExporter.exportBusinessObjectCollection(m_ps, 
                     boiNotebookTopics, 
                     1,
                     hsNotebookTopicFields);
         }
    }
    
    private void exportRiskTypes(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpRiskTypes = getLoadParam("RiskType");
        if (!lpRiskTypes.included)  return;
        
        // Risk types follow the simple flat pattern: load by tracked ids, then write at level 1.
        ObjectId[] objectIds = objectTracker.getIds("RiskType");
        if (objectIds != null && objectIds.length > 0)
        {
            RiskTypeExporter riskTypeExporter = new RiskTypeExporter(m_session, m_spacingCache);
            Set<String> hsRiskTypeFields = riskTypeExporter.validateFields(lpRiskTypes.fields, riskTypeExporter.getFieldsSet(),
                    RiskType.getWritableFields(), false, false);
            String[] riskTypeFields = hsRiskTypeFields.toArray(new String[hsRiskTypeFields.size()]); 
            BOIterator<RiskType> boiRiskTypes = RiskType.load(m_session, riskTypeFields, objectIds);
            
            riskTypeExporter.exportBusinessObjectCollection(m_ps, 
                    boiRiskTypes, 
                    1,
                    hsRiskTypeFields);
        }
    }
   
    private void exportWBSCategories(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpsBSCategories = getLoadParam("WBSCategory");
        if (!lpsBSCategories.included)  return;
        
        // WBS categories are likewise written flat from the tracked ids.
        ObjectId[] objectIds = objectTracker.getIds("WBSCategory");
        if (objectIds != null && objectIds.length > 0)
        {
        	WBSCategoryExporter wbsCategoryExporter = new WBSCategoryExporter(m_session, m_spacingCache);
        	Set<String> hsWBSCategoryFields = wbsCategoryExporter.validateFields(lpsBSCategories.fields, wbsCategoryExporter.getFieldsSet(),
        			WBSCategory.getWritableFields(), false, false);
            String[] wbsCategoryFields = hsWBSCategoryFields.toArray(new String[hsWBSCategoryFields.size()]); 
            BOIterator<WBSCategory> boiWBSCategories = WBSCategory.load(m_session, wbsCategoryFields, objectIds);
            
            wbsCategoryExporter.exportBusinessObjectCollection(m_ps, 
                    boiWBSCategories, 
                    1,
                    hsWBSCategoryFields);
        }
    }
    /**
     * Funding sources are exported as complete hierarchies, loading missing parents in up to 30
     * rounds, like cost accounts and OBS.
     */
    private void exportFundingSources(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpFundingSources = getLoadParam("FundingSource");
        if (!lpFundingSources.included)  return;
        
        ObjectId[] objectIds = objectTracker.getIds("FundingSource");
        if (objectIds != null && objectIds.length > 0)
        {
            FundingSourceExporter fundingSourceExporter = new FundingSourceExporter(m_session, m_spacingCache);
            Set<String> hsFundingSourceFields = fundingSourceExporter.validateFields(lpFundingSources.fields, fundingSourceExporter.getFieldsSet(),
                    FundingSource.getWritableFields(), false, false);
            String[] fundingSourceFields = hsFundingSourceFields.toArray(new String[hsFundingSourceFields.size()]); 
            BOHierarchyMap boMap = new BOHierarchyMap("FundingSource");

            BOIterator<FundingSource> boiFundingSources = FundingSource.load(m_session, fundingSourceFields, objectIds);
            while (boiFundingSources.hasNext())
            {
                FundingSource fundingSource = boiFundingSources.next();
                boMap.addKey(fundingSource.getObjectId(), fundingSource.getParentObjectId(), fundingSource);
            }            
            int iCount = 0;
            ObjectId[] missingParents = boMap.getMissingParents();
            while (missingParents != null && missingParents.length > 0 && iCount < 30)
            {
                boiFundingSources = FundingSource.load(m_session, fundingSourceFields, missingParents);
                while (boiFundingSources.hasNext())
                {
                    FundingSource fundingSource = boiFundingSources.next();
                    boMap.addKey(fundingSource.getObjectId(), fundingSource.getParentObjectId(), fundingSource);
                }            
                missingParents = boMap.getMissingParents();
                iCount++;
            }        
            // Tracked sources and the parents added for them are written together as one array.
            ObjectId[] fundingSourceObjectIds = boMap.getAllKeys();
            List<FundingSource> fundingSourceList = new ArrayList<FundingSource>();
            for (int i = 0; i < fundingSourceObjectIds.length; i++)
            {
                fundingSourceList.add((FundingSource) boMap.getValue(fundingSourceObjectIds[i]));
            }
            FundingSource[] fundingSources = fundingSourceList.toArray(new FundingSource[fundingSourceList.size()]);

            
            fundingSourceExporter.exportBusinessObjectCollection(m_ps, 
                    fundingSources, 
                    1,
                    hsFundingSourceFields);
        }
    }
    private void exportThresholdParameters(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpThresholdParameters = getLoadParam("ThresholdParameter");
        if (!lpThresholdParameters.included)  return;
        
        ObjectId[] objectIds = objectTracker.getIds("ThresholdParameter");
        if (objectIds != null && objectIds.length > 0)
        {
            ThresholdParameterExporter thresholdParameterExporter = new ThresholdParameterExporter(m_session, m_spacingCache);
            // Validated against the exporter's base export fields instead of
            // ThresholdParameter.getWritableFields.
            Set<String> hsThresholdParameterFields = thresholdParameterExporter.validateFields(lpThresholdParameters.fields, thresholdParameterExporter.getFieldsSet(),
            		ThresholdParameterExporter.getBaseExportFields(), false, false);
            String[] thresholdParameterFields = hsThresholdParameterFields.toArray(new String[hsThresholdParameterFields.size()]); 
            BOIterator<ThresholdParameter> boiThresholdParameters = ThresholdParameter.load(m_session, thresholdParameterFields, objectIds);
            
            thresholdParameterExporter.exportBusinessObjectCollection(m_ps, 
                    boiThresholdParameters, 
                    1,
                    hsThresholdParameterFields);
        }
    }
    
    private void exportOBSs(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpOBS = getLoadParam("OBS");
        if (!lpOBS.included)  return;
        
        // OBS ids include those added by preprocessEPSs for every EPS on the walked chain, besides
        // those tracked during the project export.
        ObjectId[] objectIds = objectTracker.getIds("OBS");
        if (objectIds != null && objectIds.length > 0)
        {
            OBSExporter obsExporter = new OBSExporter(m_session, m_spacingCache);
            Set<String> hsOBSFields = obsExporter.validateFields(lpOBS.fields, obsExporter.getFieldsSet(),
                    OBS.getWritableFields(), false, false);
            String[] obsFields = hsOBSFields.toArray(new String[hsOBSFields.size()]); 
            BOHierarchyMap boMap = new BOHierarchyMap("OBS");

            BOIterator<OBS> boiOBS = OBS.load(m_session, obsFields, objectIds);
            while (boiOBS.hasNext())
            {
                OBS obs = boiOBS.next();
                boMap.addKey(obs.getObjectId(), obs.getParentObjectId(), obs);
            }            
            int iCount = 0;
            ObjectId[] missingParents = boMap.getMissingParents();
            // Completes each OBS chain up to the root, at most 30 rounds, then writes tracked
            // nodes and parents together.
            while (missingParents != null && missingParents.length > 0 && iCount < 30)
            {
                boiOBS = OBS.load(m_session, obsFields, missingParents);
                while (boiOBS.hasNext())
                {
                    OBS obs = boiOBS.next();
                    boMap.addKey(obs.getObjectId(), obs.getParentObjectId(), obs);
                }            
                missingParents = boMap.getMissingParents();
                iCount++;
            }        
            ObjectId[] obsObjectIds = boMap.getAllKeys();
            List<OBS> obsList = new ArrayList<OBS>();
            for (int i = 0; i < obsObjectIds.length; i++)
            {
                obsList.add((OBS) boMap.getValue(obsObjectIds[i]));
            }
            OBS[] obss = obsList.toArray(new OBS[obsList.size()]);

            obsExporter.exportBusinessObjectCollection(m_ps, 
                    obss, 
                    1,
                    hsOBSFields);
        }
    }

    private void exportShifts(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpShifts = getLoadParam("Shift");
        if (!lpShifts.included)  return;
        
        // Shift ids come partly from tracked resources and their parents.
        ObjectId[] objectIds = objectTracker.getIds("Shift");
        if (objectIds != null && objectIds.length > 0)
        {
            ShiftExporter shiftExporter = new ShiftExporter(m_session, m_spacingCache);
            Set<String> hsShiftFields = shiftExporter.validateFields(lpShifts.fields, shiftExporter.getFieldsSet(),
                    Shift.getWritableFields(), false, false);
            String[] shiftFields = hsShiftFields.toArray(new String[hsShiftFields.size()]); 
            BOIterator<Shift> boiShifts = Shift.load(m_session, shiftFields, objectIds);
            
            shiftExporter.exportBusinessObjectCollection(m_ps, 
                    boiShifts, 
                    1,
                    hsShiftFields, null);
        }
    }

    private void exportCalendars(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        // Uses the special param stored on the tracker at the start of exportFullProject, and
        // returns when it is missing or excluded.
        LoadParam lpCalendars = objectTracker.getSpecialLoadParam("Calendar");
        if (lpCalendars==null || !lpCalendars.included)
            return;
        
        ObjectId[] objectIds = objectTracker.getIds("Calendar");

        // Calendars are split so global calendars are written before resource calendars. Project
        // calendars are gathered into hsProject but never written.
        Set<ObjectId> hsGlobalCalendars = new HashSet<ObjectId>();
        Set<ObjectId> hsResourceCalendars = new HashSet<ObjectId>();

        //
        // split into global, project and resource calendars
        //
        if (objectIds != null && objectIds.length > 0)
        {
            Set<ObjectId> hsProject = new HashSet<ObjectId>();
            BOIterator<Calendar> boiCalendars 
                = Calendar.load(m_session, 
                        new String[]{ "Type", "Name" }, 
                        objectIds);

            // Each tracked calendar is sorted by its type: global, project, or any other type,
            // which counts as a resource calendar.
            while (boiCalendars.hasNext())
            {
                Calendar calendar = boiCalendars.next(); 
                //
                // always keep the base calendar
                //
                ObjectId baseCalObjId = calendar.getBaseCalendarObjectId();
                // A base calendar is always added to the global set, whatever the type of the
                // calendar that names it.
                if (baseCalObjId != null)
                {
                    hsGlobalCalendars.add(baseCalObjId);
                }

                //
                // now classify the calendars
                //
                if(calendar.getType().equals(CalendarType.GLOBAL))
                {
                    hsGlobalCalendars.add(calendar.getObjectId());
                }
                else if(calendar.getType().equals(CalendarType.PROJECT))
                {
                    hsProject.add(calendar.getObjectId());
                }
                else
                {
                    hsResourceCalendars.add(calendar.getObjectId());
                }
            }
        }

        //
        // now add the resource calendars as necessary
        //
        objectIds = objectTracker.getIds("ResourceCalendar"); 
        // Resource calendars come from the ResourceCalendar ids added in preprocessResources.
        // Global ones move to the global set; the rest stay resource calendars and also bring
        // their base calendar.
        if (objectIds != null && objectIds.length > 0)
        {
            BOIterator<Calendar> boiCalendars = 
                    Calendar.load(m_session,
                            new String[] { "ObjectId",
                                "Type"}, objectIds);
            while (boiCalendars.hasNext())
            {
                Calendar calendar = boiCalendars.next();
                CalendarType type = calendar.getType();
                //
                // add the global to the hsGlobalCalendars,
                // add the rest to hsResourceCalendars
                //
                if (type.equals(CalendarType.GLOBAL))
                {
                    // Because these are sets, a calendar reached both as a tracked id and as a
                    // resource calendar is written once in its group.
                    hsGlobalCalendars.add(calendar.getObjectId());
                }
                else
                {
                    hsResourceCalendars.add(calendar.getObjectId());
                    //
                    // always keep the base
                    //
                    ObjectId baseCalObjId = calendar.getBaseCalendarObjectId();
                    if (baseCalObjId != null)
                    {
                        hsGlobalCalendars.add(baseCalObjId);
                    }
                }
            }
        }
        //
        // export the global calendars only
        //
        
        objectIds = hsGlobalCalendars.toArray(new ObjectId[hsGlobalCalendars.size()]);
        // Global calendars are written first. Example: project calendar C with base G, plus
        // resource calendar R with base G2, gives G and G2 here, then R, while C is never written.
        if (objectIds != null && objectIds.length > 0)
        {
            CalendarExporter calendarExporter = new CalendarExporter(m_session, m_spacingCache);
            Set<String> hsCalendarFields = calendarExporter.validateFields(lpCalendars.fields,
                        calendarExporter.getFieldsSet(), 
                    Calendar.getWritableFields(), false, false);
            String[] calendarFields = hsCalendarFields.toArray(new String[hsCalendarFields.size()]); 
            BOIterator<Calendar> boiCalendars = Calendar.load(m_session, calendarFields, objectIds);
            
            calendarExporter.exportBusinessObjectCollection(m_ps, 
                    boiCalendars, 
                    1,
                    hsCalendarFields, null);
        }
        //
        // and export the resource calendars only (project calendars are NOT exported)
        //
        objectIds = hsResourceCalendars.toArray(new ObjectId[hsResourceCalendars.size()]);
        // Written in a second collection after the global calendars, using the same validated
        // fields.
        if (objectIds.length > 0)
        {
            CalendarExporter calendarExporter = new CalendarExporter(m_session, m_spacingCache);
            Set<String> hsCalendarFields = calendarExporter.validateFields(lpCalendars.fields,
                        calendarExporter.getFieldsSet(), 
                    Calendar.getWritableFields(), false, false);
            String[] calendarFields = hsCalendarFields.toArray(new String[hsCalendarFields.size()]); 
            BOIterator<Calendar> boiCalendars = Calendar.load(m_session, calendarFields, objectIds);
            
            calendarExporter.exportBusinessObjectCollection(m_ps, 
                    boiCalendars, 
                    1,
                    hsCalendarFields, null);
        }
    }

    /**
     * Writes project code types and then their codes, only when project code types are included.
     * The referenced-codes map is re-added to the tracker first, so the ProjectCode categories
     * include codes found on the project.
     */
    private void exportProjectCodes(ObjectTracker objectTracker, Map<ObjectId,Set<ObjectId>> referencedCodes)                            
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpProjectCodeTypes = objectTracker.getSpecialLoadParam(
                "ProjectCodeType");
        if (lpProjectCodeTypes!=null && // no filtering if no project category types requested
                lpProjectCodeTypes.included)
        {
            BusinessObjectExporter.trackReferencedCodes(objectTracker, 
                    referencedCodes, "ProjectCode");
            // Categories of ProjectCode are the code type ids; with none, nothing is written.
            Set<ObjectId> projcodeTypeObjectIdsSet = objectTracker.getCategories("ProjectCode");
            ObjectId[] projectCodeTypeObjectIds = 
                projcodeTypeObjectIdsSet.toArray(new ObjectId[projcodeTypeObjectIdsSet.size()]);
            if (projectCodeTypeObjectIds == null || projectCodeTypeObjectIds.length==0 )  return;
            
            ProjectCodeTypeExporter projectCodeTypeExporter 
                = new ProjectCodeTypeExporter(m_session, m_spacingCache);
            Set<String> hsProjectCodeTypeFields = projectCodeTypeExporter.validateFields(lpProjectCodeTypes.fields, 
                                                            projectCodeTypeExporter.getFieldsSet(),
                                                            ProjectCodeType.getWritableFields(), false, false);
            String[] projectCodeTypeFields = hsProjectCodeTypeFields.toArray(new String[hsProjectCodeTypeFields.size()]); 

            // The code exporter and its fields exist only when ProjectCode is included; otherwise
            // only the types are written.
            ProjectCodeExporter projectCodeExporter = null;
            Set<String> hsProjectCodeFields = null;
            String[] projectCodeFields = null;
            LoadParam lpProjectCodes = objectTracker.getSpecialLoadParam(
                    "ProjectCode");
            if (lpProjectCodes!=null && // no filtering if no project codes requested
                    lpProjectCodes.included)
            {
                projectCodeExporter = new ProjectCodeExporter(m_session, m_spacingCache);
                hsProjectCodeFields = projectCodeExporter.validateFields(lpProjectCodes.fields, 
                                                                        projectCodeExporter.getFieldsSet(),
                                                                        ProjectCode.getWritableFields(), false, false);
                projectCodeFields = hsProjectCodeFields.toArray(new String[hsProjectCodeFields.size()]); 
            }
                
            BOIterator<ProjectCodeType> boiProjectCodeTypes = 
                    ProjectCodeType.load(m_session, projectCodeTypeFields, 
                            projectCodeTypeObjectIds);
            while (boiProjectCodeTypes.hasNext())
            {
                ProjectCodeType pct = boiProjectCodeTypes.next();
                // Types are written one at a time through exportBusinessObject with a trailing
                // true flag, unlike resource code types, which use a collection call.
                projectCodeTypeExporter.exportBusinessObject(m_ps, 
                        1,
                        pct, hsProjectCodeTypeFields, null, true);
            }
            //
            // do the associated project codes
            //
            if (lpProjectCodes!=null && // no filtering if no project category types requested
                    lpProjectCodes.included)
            {
                // For each type, its tracked codes are loaded, missing parents are added in up to
                // 20 rounds, and the result is written as its own collection. All types come
                // before any codes, and code collections follow in type order.
                for (int j=0; j < projectCodeTypeObjectIds.length; j++)
                {
                    Set<ObjectId> pctCodeIds = objectTracker.getCategorized("ProjectCode",
                            projectCodeTypeObjectIds[j]);
                    // A type with no tracked codes is skipped, so its parents are never loaded.
                    if (pctCodeIds == null || pctCodeIds.size()==0)   continue;

                    //
                    // create a BO Hierarchy Map for the categorized project codes
                    //
                    BOHierarchyMap boMap = new BOHierarchyMap("ProjectCode");
                    BOIterator<ProjectCode> boiProjectCodes = 
                            ProjectCode.load(m_session, projectCodeFields, 
                                    pctCodeIds.toArray(new ObjectId[pctCodeIds.size()]));
                    while (boiProjectCodes.hasNext())
                    {
                        ProjectCode projectcode = boiProjectCodes.next();
                        boMap.addKey(projectcode.getObjectId(), 
                                projectcode.getParentObjectId(), projectcode);
                    }
                    
                    //
                    // load the parents
                    //
                    int iCount = 0;
                    ObjectId[] missingParents = boMap.getMissingParents();
                    // A code nested three levels under its top code needs three rounds; the cap is
                    // 20 here, against 30 for resources, roles and accounts.
                    while (missingParents != null && missingParents.length > 0 && iCount < 20)
                    {
                        boiProjectCodes = 
                            ProjectCode.load(m_session, projectCodeFields, missingParents);
                        while (boiProjectCodes.hasNext())
                        {
                            ProjectCode pctCode = boiProjectCodes.next();
                            boMap.addKey(pctCode.getObjectId(), 
                                    pctCode.getParentObjectId(), pctCode);
                        }
                        missingParents = boMap.getMissingParents();
                        iCount++;
                    }
                    
                    ObjectId[] projectCodeObjectIds = boMap.getAllKeys();
                    List<ProjectCode> projectCodeList = new ArrayList<ProjectCode>();
                    for (int i = 0; i < projectCodeObjectIds.length; i++)
                    {
                        projectCodeList.add((ProjectCode)boMap.getValue(projectCodeObjectIds[i]));
                    }
                    ProjectCode[] projectCodes = projectCodeList.toArray(new ProjectCode[projectCodeList.size()]);
                    
                    projectCodeExporter.exportBusinessObjectCollection(m_ps, 
                            projectCodes, 
                            1,
                            hsProjectCodeFields);
                }
            }
        }
    }
    
    /**
     * Same shape as exportProjectCodes, but it does not re-track referenced codes. It relies on
     * the ResourceCode entries added by preprocessResources.
     */
    private void exportResourceCodes(ObjectTracker objectTracker)                            
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpResourceCodeTypes = objectTracker.getSpecialLoadParam(
                "ResourceCodeType");
        if (lpResourceCodeTypes!=null && // no filtering if no resource category types requested
                lpResourceCodeTypes.included)
        {
            // The type ids come from codes preprocessResources grouped by type. No tracked
            // resource codes means nothing is written.
            Set<ObjectId> resourceCodeTypeObjectIdsSet = objectTracker.getCategories("ResourceCode");
            ObjectId[] resourceCodeTypeObjectIds = 
                resourceCodeTypeObjectIdsSet.toArray(new ObjectId[resourceCodeTypeObjectIdsSet.size()]);
            if (resourceCodeTypeObjectIds == null || resourceCodeTypeObjectIds.length==0 )  return;
            
            ResourceCodeTypeExporter resourceCodeTypeExporter 
                = new ResourceCodeTypeExporter(m_session, m_spacingCache);
            Set<String> hsResourceCodeTypeFields = resourceCodeTypeExporter.validateFields(lpResourceCodeTypes.fields, 
                                                            resourceCodeTypeExporter.getFieldsSet(),
                                                            ResourceCodeType.getWritableFields(), false, false);
            String[] resourceCodeTypeFields = hsResourceCodeTypeFields.toArray(new String[hsResourceCodeTypeFields.size()]); 

            ResourceCodeExporter resourceCodeExporter = null;
            Set<String> hsResourceCodeFields = null;
            String[] resourceCodeFields = null;
            LoadParam lpResourceCodes = objectTracker.getSpecialLoadParam(
                    "ResourceCode");
            if (lpResourceCodes!=null && // no filtering if no resource codes requested
                    lpResourceCodes.included)
            {
                resourceCodeExporter = new ResourceCodeExporter(m_session, m_spacingCache); 
                hsResourceCodeFields = resourceCodeExporter.validateFields(lpResourceCodes.fields, 
                                                                        resourceCodeExporter.getFieldsSet(),
                                                                        ResourceCode.getWritableFields(), false, false);
                resourceCodeFields = hsResourceCodeFields.toArray(new String[hsResourceCodeFields.size()]); 
            }
            
            BOIterator<ResourceCodeType> boiResourceCodeTypes = 
                    ResourceCodeType.load(m_session, resourceCodeTypeFields, 
                            resourceCodeTypeObjectIds);
            // Resource code types are written as one collection, all before the per-type code
            // collections.
            resourceCodeTypeExporter.exportBusinessObjectCollection(m_ps, 
                    boiResourceCodeTypes, 
                    1,
                    hsResourceCodeTypeFields);
            //
            // do the associated resource codes
            //
            if (lpResourceCodes!=null && // no filtering if no resource category types requested
                    lpResourceCodes.included)
            {
                // Codes for each type get up to 20 parent rounds, then are written as one
                // collection per type.
                for (int j=0; j < resourceCodeTypeObjectIds.length; j++)
                {
                    Set<ObjectId> rctCodeIds = objectTracker.getCategorized("ResourceCode",
                            resourceCodeTypeObjectIds[j]);
                    if (rctCodeIds == null || rctCodeIds.size()==0)   continue;

                    //
                    // create a BO Hierarchy Map for the categorized resource codes
                    //
                    BOHierarchyMap boMap = new BOHierarchyMap("ResourceCode");
                    BOIterator<ResourceCode> boiResourceCodes = 
                            ResourceCode.load(m_session, resourceCodeFields, 
                                    rctCodeIds.toArray(new ObjectId[rctCodeIds.size()]));
                    while (boiResourceCodes.hasNext())
                    {
                        ResourceCode resourcecode = boiResourceCodes.next();
                        boMap.addKey(resourcecode.getObjectId(), 
                                resourcecode.getParentObjectId(), resourcecode);
                    }
                    
                    //
                    // load the parents
                    //
                    int iCount = 0;
                    ObjectId[] missingParents = boMap.getMissingParents();
                    while (missingParents != null && missingParents.length > 0 && iCount < 20)
                    {
                        boiResourceCodes = 
                            ResourceCode.load(m_session, resourceCodeFields, missingParents);
                        while (boiResourceCodes.hasNext())
                        {
                            ResourceCode rctCode = boiResourceCodes.next();
                            boMap.addKey(rctCode.getObjectId(), 
                                    rctCode.getParentObjectId(), rctCode);
                        }
                        missingParents = boMap.getMissingParents();
                        iCount++;
                    }
                    
                    ObjectId[] resourceCodeObjectIds = boMap.getAllKeys();
                    List<ResourceCode> resourceCodeList = new ArrayList<ResourceCode>();
                    for (int i = 0; i < resourceCodeObjectIds.length; i++)
                    {
                        resourceCodeList.add((ResourceCode)boMap.getValue(resourceCodeObjectIds[i]));
                    }
                    ResourceCode[] resourceCodes = resourceCodeList.toArray(new ResourceCode[resourceCodeList.size()]);
                    
                    resourceCodeExporter.exportBusinessObjectCollection(m_ps, 
                            resourceCodes, 
                            1,
                            hsResourceCodeFields);
                }
            }
        }
    }
    
    
    
    private void exportResourceCurves(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpResourceCurves = getLoadParam("ResourceCurve");
        if (!lpResourceCurves.included)
            return;
        
        // Resource curve ids come only from what the tracker received during the project export.
        ObjectId[] objectIds = objectTracker.getIds("ResourceCurve");
        if (objectIds != null && objectIds.length > 0)
        {
            ResourceCurveExporter resourceCurveExporter = 
                new ResourceCurveExporter(m_session, m_spacingCache);
            Set<String> hsResourceCurveFields = resourceCurveExporter.validateFields(lpResourceCurves.fields, 
                                                            resourceCurveExporter.getFieldsSet(),
                                                            ResourceCurve.getWritableFields(), false, false);
            String[] resourceCurveFields = hsResourceCurveFields.toArray(new String[hsResourceCurveFields.size()]); 
            BOIterator<ResourceCurve> boiResourceCurves = 
                    ResourceCurve.load(m_session, resourceCurveFields, objectIds);
            
            resourceCurveExporter.exportBusinessObjectCollection(m_ps, 
                    boiResourceCurves, 
                    1,
                    hsResourceCurveFields, null);
        }
    }

    private void exportRoles(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpRoles = getLoadParam("Role");
        if (!lpRoles.included)
            return;
        
        // Role ids already include the parents loaded by preprocessRoles, so no parent walk
        // happens here.
        ObjectId[] roleObjectIds = objectTracker.getIds("Role");
        if (roleObjectIds != null && roleObjectIds.length > 0)
        {
            RoleExporter roleExporter = 
                new RoleExporter(m_session, m_spacingCache);
            Set<String> hsRoleFields = roleExporter.validateFields(lpRoles.fields, 
                                    roleExporter.getFieldsSet(),
                                    Role.getWritableFields(), false, false);
            String[] roleFields = hsRoleFields.toArray(new String[hsRoleFields.size()]); 
            BOIterator<Role> boiRoles = Role.load(m_session, roleFields, roleObjectIds);
            
            roleExporter.exportBusinessObjectCollection(m_ps, 
                    boiRoles, 
                    1,
                    hsRoleFields);
            //
            // now export the role rates and limits for the roles...
            //
            LoadParam lpRoleRates = getLoadParam("RoleRate");
            LoadParam lpRoleLimits = getLoadParam("RoleLimit");
            String whereClause = null;
            EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
            // The RoleObjectId OR clause is built only if rates or limits are needed; both loads
            // share it.
            if (lpRoleRates.included || lpRoleLimits.included)
            {
                try
                {
                    whereClause = 
                            SQLStatementUtil.getKeyORClause(
                                    "RoleObjectId", 
                                    roleObjectIds);
                }
                catch (MultipartObjectIdException e)
                {
                    // ignored
                }
            }
            
            if (lpRoleRates.included)
            {
                RoleRateExporter roleRateExporter = new RoleRateExporter(m_session, m_spacingCache);
                Set<String> hsRoleRateFields = roleRateExporter.validateFields(lpRoleRates.fields, roleRateExporter.getFieldsSet(),
                        RoleRate.getWritableFields(), false, false);
                String[] roleRateFields = hsRoleRateFields.toArray(new String[hsRoleRateFields.size()]); 
                // Role rates are loaded through the EnterpriseLoadManager with that clause rather
                // than by ObjectId, and written after all roles.
                BOIterator<RoleRate> boiRoleRates = elm.loadRoleRates(roleRateFields, whereClause, null);
                roleRateExporter.exportBusinessObjectCollection(
                        m_ps,
                        boiRoleRates,
                        1,
                        hsRoleRateFields, null);
            }
            if (lpRoleLimits.included)
            {
                RoleLimitExporter roleLimitExporter = new RoleLimitExporter(m_session, m_spacingCache);
                Set<String> hsRoleLimitFields = roleLimitExporter.validateFields(lpRoleLimits.fields, roleLimitExporter.getFieldsSet(),
                        RoleLimit.getWritableFields(), false, false);
                String[] roleLimitFields = hsRoleLimitFields.toArray(new String[hsRoleLimitFields.size()]);
                // Role limits come after the role rates, using the same role filter.
                BOIterator<RoleLimit> boiRoleLimits = elm.loadRoleLimits(roleLimitFields, whereClause, null);    
                roleLimitExporter.exportBusinessObjectCollection(
                        m_ps,
                        boiRoleLimits,
                        1,
                        hsRoleLimitFields, null);            
            }
        }
    }

    private void exportResources(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpResources = getLoadParam("Resource");
        if (!lpResources.included)
            return;
        
        ObjectId[] resourceObjectIds = objectTracker.getIds("Resource");
        // The ids here include the parent resources added by preprocessResources. UDF values and
        // code assignments are loaded again for this set, because a new ResourceExporter is built
        // for writing.
        if (resourceObjectIds != null && resourceObjectIds.length > 0)
        {
            // 
            // Get a list of UDFValues *only* if UDFFValues were requested...
            //
            LoadParam lpUDFValue = objectTracker.getSpecialLoadParam(
                    "UDFValue");
            Map<ObjectId,List<UDFValue>> resUDFAssignments = null;
            if (lpUDFValue!=null && // no filtering if no UDFValues requested
                    lpUDFValue.included)
            {
                //
                // Get a list of the resource UDFAssignments - needed by the resource exporter
                //
                String orClause = null; 
                try
                {
                    orClause = 
                            SQLStatementUtil.getKeyORClause(
                                    "ForeignObjectId", 
                                    resourceObjectIds);
                }
                catch (MultipartObjectIdException e)
                {
                    // ignored
                }
                Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments 
                    = loadUDFAssignments("UDFTypeSubjectArea = '" + UDFSubjectArea.RESOURCE.getValue() +
                                "' and " + orClause); 
                resUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.RESOURCE);
            }
            
            //
            // Get a list of resource code assignments *only* if resource category types/categories
            // were requested...
            //
            Map<ObjectId, List<ResourceCodeAssignment>> codeAssignments = null;
            LoadParam lpResCodeAsgn = objectTracker.getSpecialLoadParam("ResourceCodeAssignment");
            if (lpResCodeAsgn!=null && // no filtering if no resource category types requested
                    lpResCodeAsgn.included)
            {
                codeAssignments = loadResourceCodeAssignments(resourceObjectIds);
            }

            ResourceExporter resourceExporter 
                = new ResourceExporter(m_session, m_spacingCache, 
                        resUDFAssignments, codeAssignments);
             
            //
            // determine the fields to load
            //
            Set<String> hsResourceFields = resourceExporter.validateFields(lpResources.fields,
                        resourceExporter.getFieldsSet(), 
                        Resource.getWritableFields(), true, true/*include initial obj id*/);
            String[] resourceFields = hsResourceFields.toArray(new String[hsResourceFields.size()]); 
            
            // A second load with the validated export fields; the preprocess load only asked for
            // two assignment fields.
            BOIterator<Resource> boiResources = Resource.load(m_session, resourceFields, resourceObjectIds);
            resourceExporter.exportBusinessObjectCollection(m_ps, boiResources, 1, hsResourceFields);

            //
            // now export the resource rates for the resources...
            //
            LoadParam lpResourceRates = getLoadParam("ResourceRate");
            String whereClause = null;
            EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
            if (lpResourceRates.included)
            {
                try
                {
                    // Resource rates are filtered by an OR over every exported resource id, then
                    // written after all resources.
                    whereClause = 
                            SQLStatementUtil.getKeyORClause(
                                    "ResourceObjectId", 
                                    resourceObjectIds);
                }
                catch (MultipartObjectIdException e)
                {
                    // ignored
                }
                ResourceRateExporter resourceRateExporter = new ResourceRateExporter(m_session, m_spacingCache);
                Set<String> hsResourceRateFields = resourceRateExporter.validateFields(lpResourceRates.fields, 
                                                                resourceRateExporter.getFieldsSet(),
                                                                ResourceRate.getWritableFields(), false, false);
                String[] resourceRateFields = hsResourceRateFields.toArray(new String[hsResourceRateFields.size()]);
                BOIterator<ResourceRate> boiResourceRates = elm.loadResourceRates(resourceRateFields, whereClause, null);
                resourceRateExporter.exportBusinessObjectCollection(
                        m_ps,
                        boiResourceRates,
                        1,
                        hsResourceRateFields, null);
            }
        }
    }

    /**
     * Exports the activity code types that are not project scoped, with their codes
     * @param objectTracker
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    
    private void exportActivityCodes(ObjectTracker objectTracker)                            
            throws BusinessObjectException, NetworkException, ServerException
    {
        // Writes only activity code types whose scope is not PROJECT, followed by their codes.
        LoadParam lpActivityCodeTypes = objectTracker.getSpecialLoadParam(
                "ActivityCodeType");
        if (lpActivityCodeTypes!=null && // no filtering if no activity code types requested
                lpActivityCodeTypes.included)
        {
            // Type ids come from the tracker's ActivityCode categories; with none, nothing is
            // written.
            Set<ObjectId> actcodeTypeObjectIdsSet = objectTracker.getCategories("ActivityCode");
            ObjectId[] activityCodeTypeObjectIds = 
                actcodeTypeObjectIdsSet.toArray(new ObjectId[actcodeTypeObjectIdsSet.size()]);
            if(activityCodeTypeObjectIds == null || activityCodeTypeObjectIds.length==0 )  return;
            
            ActivityCodeTypeExporter activityCodeTypeExporter 
                = new ActivityCodeTypeExporter(m_session, m_spacingCache);
            Set<String> hsActivityCodeTypeFields = activityCodeTypeExporter.validateFields(lpActivityCodeTypes.fields, 
                                                            activityCodeTypeExporter.getFieldsSet(),
                                                            ActivityCodeType.getWritableFields(), false, false);
            String[] activityCodeTypeFields = hsActivityCodeTypeFields.toArray(new String[hsActivityCodeTypeFields.size()]);

            ActivityCodeExporter activityCodeExporter = null;
            Set<String> hsActivityCodeFields = null;
            String[] activityCodeFields = null;
            LoadParam lpActivityCodes = objectTracker.getSpecialLoadParam(
                    "ActivityCode");
            if (lpActivityCodes!=null && // no filtering if no activity codes requested
                    lpActivityCodes.included)
            {
                activityCodeExporter = new ActivityCodeExporter(m_session, m_spacingCache); 
                hsActivityCodeFields = activityCodeExporter.validateFields(lpActivityCodes.fields, 
                                                                        activityCodeExporter.getFieldsSet(),
                                                                        ActivityCode.getWritableFields(), false, false);
                activityCodeFields = hsActivityCodeFields.toArray(new String[hsActivityCodeFields.size()]);
            }
            
            BOIterator<ActivityCodeType> boiActivityCodeTypes = 
                    ActivityCodeType.load(m_session, activityCodeTypeFields, 
                    		activityCodeTypeObjectIds);
            List<ObjectId> activityCodeTypeObjectIdList = new ArrayList<ObjectId>();
            while(boiActivityCodeTypes.hasNext())
            {
            	ActivityCodeType act = boiActivityCodeTypes.next();
            	// Project-scoped types are skipped and never added to the list, so their codes are
            	// skipped too.
            	if(act.getScope().equals(ActivityCodeTypeScope.PROJECT))
            	{
            		continue;
            	}
            	else
            	{
            	activityCodeTypeExporter.exportBusinessObject(m_ps, 
                        1,
                        act, hsActivityCodeTypeFields, null, true);
            	// Only types actually written are kept, and the code loop below walks just these.
            	activityCodeTypeObjectIdList.add(act.getObjectId());
            	}
            }

            for (ObjectId actCodeTypeObjectId: activityCodeTypeObjectIdList)
            {
                if (lpActivityCodes!=null && // no filtering if no activity codes requested
                        lpActivityCodes.included)
                {
                    Set<ObjectId> actCodeIds = objectTracker.getCategorized("ActivityCode",
                    		actCodeTypeObjectId);
                    // Types with no tracked codes are skipped; the others get up to 20 parent
                    // rounds, then one collection each.
                    if (actCodeIds == null || actCodeIds.size()==0)   continue;

                    //
                    // create a BO Hierarchy Map for the categorized activity codes
                    //
                    BOHierarchyMap boMap = new BOHierarchyMap("ActivityCode");
                    BOIterator<ActivityCode> boiActivityCodes = 
                            ActivityCode.load(m_session, activityCodeFields, 
                                    actCodeIds.toArray(new ObjectId[actCodeIds.size()]));
                    while (boiActivityCodes.hasNext())
                    {
                        ActivityCode activitycode = boiActivityCodes.next();
                        boMap.addKey(activitycode.getObjectId(), 
                                activitycode.getParentObjectId(), activitycode);
                    }
                    
                    //
                    // load the parents
                    //
                    int iCount = 0;
                    ObjectId[] missingParents = boMap.getMissingParents();
                    while (missingParents != null && missingParents.length > 0 && iCount < 20)
                    {
                        boiActivityCodes = 
                            ActivityCode.load(m_session, activityCodeFields, missingParents);
                        while (boiActivityCodes.hasNext())
                        {
                            ActivityCode actCode = boiActivityCodes.next();
                            boMap.addKey(actCode.getObjectId(), 
                                    actCode.getParentObjectId(), actCode);
                        }
                        missingParents = boMap.getMissingParents();
                        iCount++;
                    }
                    
                    ObjectId[] activtyCodeObjectIds = boMap.getAllKeys();
                    List<ActivityCode> activityCodeList = new ArrayList<ActivityCode>();
                    for (int i = 0; i < activtyCodeObjectIds.length; i++)
                    {
                        activityCodeList.add((ActivityCode)boMap.getValue(activtyCodeObjectIds[i]));
                    }
                    ActivityCode[] activityCodes = activityCodeList.toArray(new ActivityCode[activityCodeList.size()]);
                    
                    activityCodeExporter.exportBusinessObjectCollection(m_ps, 
                    		activityCodes, 
                            1,
                            hsActivityCodeFields);
                }
            }
        }
    }
    
    private void exportFinancialPeriods(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpFinancialPeriods = getLoadParam("FinancialPeriod");
        if (!lpFinancialPeriods.included)
            return;
        
        // Financial period ids come only from what the tracker received during the project export.
        ObjectId[] objectIds = objectTracker.getIds("FinancialPeriod");
        if (objectIds != null && objectIds.length > 0)
        {
            FinancialPeriodExporter financialPeriodExporter = new FinancialPeriodExporter(m_session, m_spacingCache);
            Set<String> hsFinancialPeriodFields = financialPeriodExporter.validateFields(lpFinancialPeriods.fields, 
                                                                financialPeriodExporter.getFieldsSet(),
                                                                FinancialPeriod.getWritableFields(), false, false);
            String[] financialPeriodFields = hsFinancialPeriodFields.toArray(new String[hsFinancialPeriodFields.size()]); 
            BOIterator<FinancialPeriod> boiFinancialPeriods = FinancialPeriod.load(m_session, financialPeriodFields, objectIds);
            
            financialPeriodExporter.exportBusinessObjectCollection(m_ps, 
                    boiFinancialPeriods, 
                    1,
                    hsFinancialPeriodFields, null);
        }
    }
    /**
     * Exports the resource roles of all the resource for a project
     * @param objectTracker
     * @throws BusinessObjectException if there is a business object error
     * @throws ServerException if there is a server exception
     * @throws NetworkException  if there is a network exception
     */
    private void exportResourceRoles(ObjectTracker objectTracker)                            
            throws BusinessObjectException, ServerException, NetworkException
    {
        LoadParam lpRsrcRole = getLoadParam("ResourceRole");
        if (!lpRsrcRole.included)  return;
         
        // These Resource ids include the parent resources added in preprocessResources, so roles
        // of those parents are written too.
        ObjectId[] resourceObjIds = objectTracker.getIds("Resource");
        if (resourceObjIds == null || resourceObjIds.length <= 0 )  return;
        
        ResourceRoleExporter rsrcRoleExporter 
        = new ResourceRoleExporter(m_session, m_spacingCache);
        Set<String> hsRsrcRoleFields = rsrcRoleExporter.validateFields(lpRsrcRole.fields, 
							            rsrcRoleExporter.getFieldsSet(),
							            ResourceRole.getWritableFields(), false, false);
        String[] rsrcRoleFields = hsRsrcRoleFields.toArray(new String[hsRsrcRoleFields.size()]);
        // build sql statement
        String whereClause = null; 
        try
        {
            whereClause = SQLStatementUtil.getKeyORClause(
                    "ResourceObjectId", 
                    resourceObjIds);
        }
        catch (MultipartObjectIdException e)
        {
            // ignored
        }
        
        // load
        EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
        // Loads with the validated fields and the ResourceObjectId OR clause; the iterator is
        // null-checked before use.
        BOIterator<ResourceRole> boiResourceRole = elm.loadResourceRoles(rsrcRoleFields, whereClause, null);
        if(boiResourceRole != null )
        {
            while (boiResourceRole.hasNext())
            {
                ResourceRole rsrcRole = boiResourceRole.next();
                // Each resource role is written on its own at level 1, not as a collection.
                rsrcRoleExporter.exportBusinessObject(m_ps, 1, rsrcRole,  hsRsrcRoleFields, null);
            }
        }
    }
 
    /**
     * Exports the tracked EPS nodes
     * 
     * @param objectTracker
     * @throws InvalidFieldException
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    private void exportEPSs(ObjectTracker objectTracker)
           throws InvalidFieldException, BusinessObjectException, ServerException, NetworkException
    {
        LoadParam lpEPS = getLoadParam("EPS");
        if (!lpEPS.included)  return;
         
        // The EPS ids here are the whole chain built by preprocessEPSs.
        ObjectId[] epsObjectIds = objectTracker.getIds("EPS");
        if (epsObjectIds == null || epsObjectIds.length==0 )  return;
        
        EPSExporter epsExporter = new EPSExporter(m_session, m_spacingCache);
        // The first flag is false and the second true, so the initial ObjectId is included but the
        // other flag differs from the project and resource calls.
        Set<String> hsEPSFields = epsExporter.validateFields(lpEPS.fields, 
                                                        epsExporter.getFieldsSet(),
                                        EPS.getWritableFields(), false, true/*include initial obj id*/);
        String[] epsFields = hsEPSFields.toArray(new String[hsEPSFields.size()]); 
        BOIterator<EPS> boiEPS = EPS.load(m_session, epsFields, epsObjectIds);
        epsExporter.exportBusinessObjectCollection(m_ps, boiEPS, 1, hsEPSFields);
    }

    private void exportDocumentCategories(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpDocumentCategories = getLoadParam("DocumentCategory");
        if (!lpDocumentCategories.included)
            return;
        
        ObjectId[] objectIds = objectTracker.getIds("DocumentCategory");
        if (objectIds != null && objectIds.length > 0)
        {
            DocumentCategoryExporter documentCategoryExporter = new DocumentCategoryExporter(m_session, m_spacingCache);
            Set<String> hsDocumentCategoryFields = documentCategoryExporter.validateFields(lpDocumentCategories.fields, documentCategoryExporter.getFieldsSet(),
                    DocumentCategory.getWritableFields(), false, false);
            String[] documentCategoryFields = hsDocumentCategoryFields.toArray(new String[hsDocumentCategoryFields.size()]); 
            BOIterator<DocumentCategory> boiDocumentCategories = DocumentCategory.load(m_session, documentCategoryFields, objectIds);
            
            documentCategoryExporter.exportBusinessObjectCollection(m_ps, 
                    boiDocumentCategories, 
                    1,
                    hsDocumentCategoryFields, null);
        }
    }
    private void exportDocumentStatusCodes(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpDocumentStatusCodes = getLoadParam("DocumentStatusCode");
        if (!lpDocumentStatusCodes.included)
            return;
        
        ObjectId[] objectIds = objectTracker.getIds("DocumentStatusCode");
        if (objectIds != null && objectIds.length > 0)
        {
            DocumentStatusCodeExporter documentStatusCodeExporter = new DocumentStatusCodeExporter(m_session, m_spacingCache);
            Set<String> hsDocumentStatusCodeFields = documentStatusCodeExporter.validateFields(lpDocumentStatusCodes.fields, documentStatusCodeExporter.getFieldsSet(),
                    DocumentStatusCode.getWritableFields(), false, false);
            String[] documentStatusCodeFields = hsDocumentStatusCodeFields.toArray(new String[hsDocumentStatusCodeFields.size()]); 
            BOIterator<DocumentStatusCode> boiDocumentStatusCodes = DocumentStatusCode.load(m_session, documentStatusCodeFields, objectIds);
            
            documentStatusCodeExporter.exportBusinessObjectCollection(m_ps, 
                    boiDocumentStatusCodes, 
                    1,
                    hsDocumentStatusCodeFields, null);
        }
    }
    /**
     *
     * Exports the relationships of the project to other projects
     * 
     * @param project
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    private void exportExternalProjects(Project project)
            throws BusinessObjectException, NetworkException, ServerException
    {
        LoadParam lpRelationships = getLoadParam("Relationship");
        if (!lpRelationships.included)
            return;

        // Keeps only relationships that join this project to another one, in either direction. For
        // a project whose ObjectId prints as 4512, the clause reads (PredecessorProjectObjectId !=
        // SuccessorProjectObjectId) and (PredecessorProjectObjectId = 4512 or
        // SuccessorProjectObjectId = 4512).
        StringBuilder builder = new StringBuilder("(PredecessorProjectObjectId != SuccessorProjectObjectId) and (PredecessorProjectObjectId = ");
        builder.append(m_projectObjectId);
        builder.append(" or SuccessorProjectObjectId = ");
        builder.append(m_projectObjectId);
        builder.append(")");
        
        // The exporter is given the project itself. The relationships are loaded through the
        // project with the fixed twelve fields in EXTERNAL_PROJECT_FIELDS, ignoring the
        // Relationship LoadParam's field list, and written at level 2 rather than the level 1 used
        // by other sections.
        ExternalProjectExporter externalProjectExporter = new ExternalProjectExporter(m_session, m_spacingCache, project);
        
        //
        // load the relationships
        //
        
         //
         // show all of the fields instead of just the specified ones.
         //
        BOIterator<Relationship> externalRelationships = 
                project.loadRelationships(
                    EXTERNAL_PROJECT_FIELDS.toArray(new String[EXTERNAL_PROJECT_FIELDS.size()]), 
                    builder.toString(), null);
        //
        // write the relationships out.
        //
        externalProjectExporter.exportBusinessObjectCollection(
                m_ps, 
                externalRelationships, 
                2, EXTERNAL_PROJECT_FIELDS, null);
    }
}
