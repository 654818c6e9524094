/*
 * Writes one project and the shared objects it refers to as an XML document on an output stream.
 * exportProject checks the project, writes the header, then renders the project tree into an
 * in-memory buffer while an ObjectTracker gathers the ids of referenced objects. Collector methods
 * then widen that set with EPS ancestors, parent resources and roles, and roles held by resources.
 * Each export method checks its ExportDecision, loads the tracked ids and writes them at indent
 * level 1. Relationships, the buffered tree and the footer come last. The printStream and
 * projectObjectId fields are set during each exportProject call and read by the export steps.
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
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CalendarExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CostAccountExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CurrencyExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentStatusCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EpsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ExpenseCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.FinancialPeriodExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.FundingSourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.NotebookTopicExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ObsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCurveExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceRateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceRoleWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleLimitXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleRateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ShiftExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ThresholdParameterExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UdfCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UdfTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WBSCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.RelationshipExporter2;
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

/**
 * ProjectXmlExporter represents an intermediate exporter for a project 
 * and its related objects.
 */
public class ProjectXmlExporter
{
	/**
	 * Supplies the line separator, spacing and encoding read by the constructor, and is passed
	 * with the listeners to ExportDecision.decide for every per-class include/exclude decision.
	 */
	private XMLExporter xmlExporter;
	/**
	 * Handed to every ExportDecision.decide and trackCodeHierarchy call, so the same listeners
	 * take part in each per-class decision.
	 */
	private List<XMLExporterListener> listeners; 
	private Session session;
	private String lineSeparator;
	private String spacing;
	private String encoding;
	/**
	 * Set from the loaded project inside exportProject before any export step runs;
	 * exportRelationships builds its filter from it, so that method only gives a meaningful result
	 * after exportProject has assigned it.
	 */
	private ObjectId projectObjectId;
	/**
	 * Created anew from the caller's stream on each exportProject call; every export method writes
	 * here, so none of them may run before exportProject has assigned it.
	 */
	private PrintStream printStream;
	/**
	 * Built once from the copied formatting settings and shared by every per-type exporter this
	 * class creates, so all written elements use the same indentation, separators and encoding.
	 */
	private XMLFormatter xmlWriter; 

	// the relationship field names that are exported 
	private static final Set<String> relationshipFieldNames = new HashSet<String>();
	
	/**
	 * Filled once when the class loads; the set is passed both as the field list for loading
	 * relationships and as the set of fields to write, so both steps always use the same names.
	 */
	static
	{
		relationshipFieldNames.add("PredecessorProjectObjectId");
		relationshipFieldNames.add("PredecessorProjectId");
		relationshipFieldNames.add("PredecessorActivityObjectId");
		relationshipFieldNames.add("PredecessorActivityId");
		relationshipFieldNames.add("PredecessorActivityName");
		relationshipFieldNames.add("PredecessorActivityType");
		relationshipFieldNames.add("SuccessorProjectObjectId");
		relationshipFieldNames.add("SuccessorProjectId");
		relationshipFieldNames.add("SuccessorActivityObjectId");
		relationshipFieldNames.add("SuccessorActivityId");
		relationshipFieldNames.add("SuccessorActivityName");
		relationshipFieldNames.add("SuccessorActivityType");
	}
	
	/**
	 * Create an ProjectXmlExporter instance for the given session and 
	 * XMLExporter instance.
	 * 
	 * @param session the session currently logged in current user.
	 * @param xmlExporter the xml exporter for export actions.
	 */
	public ProjectXmlExporter(Session session, 
	   XMLExporter xmlExporter, List<XMLExporterListener> listeners)
	{
		// The session is stored without a check here; exportProject rejects a null session before
		// it writes anything.
		this.session = session;
		this.xmlExporter = xmlExporter;
		// The three settings are read once here, so the values captured at construction are the
		// ones this instance keeps using for its formatter and print streams.
		lineSeparator = xmlExporter.getLineSeparator();
		spacing = xmlExporter.getSpacing();
		encoding = xmlExporter.getEncoding();
		this.xmlWriter = new XMLFormatter(spacing, lineSeparator, encoding);
		
		this.listeners = listeners;
	}

	/**
	 * Writes a project to the print stream.
	 * 
	 * @param os the OutputStream to write to.
	 * @param projectId the ObjectId of the project to export.
	 */
	public void exportProject(OutputStream os, ObjectId projectId, String[] fields, SpreadPeriodType periodType)
		throws ServerException, NetworkException, BusinessObjectException, XMLExporterException
	{
		// Both argument checks come before the print stream is created, so invalid input throws
		// without touching the caller's stream.
		if (projectId == null)
		{
			throw new IllegalArgumentException("Project ObjectId may not be null.");
		}

		if (session == null)
		{
			throw new IllegalArgumentException("Session may not be null." +
			   "  Use Session.getXMLExporter() to get a valid XMLExporter reference.");
		}
		
		// The caller's stream is wrapped but never closed here; the finally block only flushes it,
		// so the caller still owns and must close os.
		this.printStream = createPrintStream(os);
		
		try
		{
			// the map for tracking all objects that
			// will be held until all writing is complete
			ObjectTracker objectTracker = new ObjectTracker();

			// Determine which objects to export & store in map
			ExportDecision lpUDFValue = ExportDecision.decide(
			   xmlExporter, listeners, "UDFValue");
			// The UDFValue decision is stored in the tracker so that collectResources and
			// exportResources read this same decision instead of asking the listeners again.
			objectTracker.putDecision("UDFValue", lpUDFValue);

			// calendars are exported after the project has been written
			ExportDecision lpCalendars = getLoadSpec("Calendar");
			// Stored so that exportCalendars reads this decision from the tracker after the
			// project and its dependents have been written.
			objectTracker.putDecision("Calendar", lpCalendars);
			
			// load all UDF assignments for the given project
			// this is put into a map that will be used in writing
			// the BOs for this project
			Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments = null;
			Map<ObjectId, List<UDFValue>> projUDFAssignments = null;
			// When UDF values are included, all values whose ProjectObjectId matches are loaded
			// once and grouped by subject area; the project's own entry may be null if no
			// PROJECT-area values exist. When excluded, empty maps are passed so lookups by the
			// exporters simply find nothing.
			if(lpUDFValue.included)
			{
				hmUDFAssignments = loadUDFAssignments("ProjectObjectId = " + projectId);
				projUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.PROJECT);
			}
			else
			{
				hmUDFAssignments = new HashMap<UDFSubjectArea, Map<ObjectId, List<UDFValue>>>();
				projUDFAssignments = new HashMap<ObjectId, List<UDFValue>>();
			}

			// keep the field definitions for tracking codes
			ExportDecision.trackCodeHierarchy(xmlExporter, listeners, "Activity", objectTracker);
			ExportDecision.trackCodeHierarchy(xmlExporter, listeners, "Resource", objectTracker);
			ExportDecision.trackCodeHierarchy(xmlExporter, listeners, "Project", objectTracker);
			
			// load all project code assignments for the given project
			// this is put into a map that will be used in writing
			// the BOs for this project
			Map<ObjectId, List<ProjectCodeAssignment>> codeAssignments = null;
			ExportDecision lpProjCodeAsgn = 
				objectTracker.getDecision("ProjectCodeAssignment");
			// When project code assignments are excluded, codeAssignments stays null and the
			// ProjectExporter is built with a null map.
			if (lpProjCodeAsgn != null && lpProjCodeAsgn.included)
			{
				codeAssignments = loadProjectCodeAssignments(projectId);
			}
			
			// Load the project
			ProjectExporter projectExporter = new ProjectExporter(session,
					xmlWriter, projUDFAssignments, codeAssignments);
			// A non-empty field list from the Project decision replaces the caller's fields
			// argument; for example, a caller asking for {"Name"} while the decision lists
			// {"Id","Name"} gets the decision's two fields.
			ExportDecision lpProject = getLoadSpec("Project");
			String[] fieldsFromParam = lpProject.getFields();
			if (fieldsFromParam != null && fieldsFromParam.length > 0)
				fields = fieldsFromParam;
			
			// hsFields is the set that is actually written for the project; it is resolved against
			// the exporter's supported fields and the Project writable fields.
			Set<String> hsFields = projectExporter.resolveFields(fields,
			   projectExporter.getSupportedFields(), Project.getWritableFields(),
			   true, true);

			// these fields are needed for the checks below
			Set<String> hsExtraFields = new HashSet<String>(hsFields);
			hsExtraFields.add("MSProjectManagedFlag");
			hsExtraFields.add("ContainsSummaryDataOnly");
			hsExtraFields.add("Status");
			fields = hsExtraFields.toArray(new String[hsExtraFields.size()]);

			// The checks run in a fixed order (not found, MSP managed, summary data only,
			// requested status), and all of them precede the header, so a rejected project leaves
			// the output stream without any XML.
			Project project = Project.load(session, fields, projectId);
			if (project == null)
			{
				throw new XMLExporterException("Unable to load project with ID of " + projectId + ".");
			}
			else if (project.getMSProjectManagedFlag())
			{
		        throw new XMLExporterException("Cannot export MSP managed project.");
			}
			else if (project.getContainsSummaryDataOnly())
			{
			    throw new XMLExporterException("Cannot export project with summary only data.");
			}
			else if(project.getStatus().equals(ProjectStatus.REQUESTED))
			{
	            throw new XMLExporterException("Cannot export requested project type.");
			}

			// Kept in a field because exportRelationships runs later without receiving the id and
			// builds its filter from this value.
			projectObjectId = project.getObjectId();

			// The header goes straight to the caller's stream, ahead of the tracked objects and
			// ahead of the project body that is buffered below.
			projectExporter.writeXmlHeader(printStream);
			
			// load activity code assignments for this project
			// this is put into a map that will be used in writing the BOs
			Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments = null;
			ExportDecision lpActCodeAsgn = 
				objectTracker.getDecision("ActivityCodeAssignment");
			// When activity code assignments are included, they are loaded for the whole project
			// and grouped by activity ObjectId so the tree writer can find each activity's list;
			// otherwise the map stays null.
			if (lpActCodeAsgn != null && lpActCodeAsgn.included)
			{
				actCodeAssignments = loadActivityCodeAssignments(projectId);
			}
			
			// keep output that must be written last
			ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
			// The buffer's print stream uses the same encoding as the main one, so its bytes can
			// be copied to the output unchanged.
			PrintStream projPrintStream = createPrintStream(baoStream);
			
			// Export the project
			projectExporter.writeProjectTree(projPrintStream, project, hsFields,
					1, xmlExporter, listeners, objectTracker, periodType, hmUDFAssignments, actCodeAssignments);

			// Put project codes in the tracking map
			BusinessObjectXmlExporter.trackCodes(objectTracker,
					projectExporter.getCodeObjectIdsByType(), "ProjectCode");
			
			// Put this project in the tracking map
			projectExporter.collectUdfIds(project);
			
			// Add project's UDF types to the tracking map.
			ObjectId[] projectUDFTypeObjectIds = projectExporter
					.getUdfTypeObjectIds();
			// Each UDF type used by the project is tracked so exportUDFTypes writes its definition
			// along with those gathered from EPSs and resources.
			for (int i = 0; i < projectUDFTypeObjectIds.length; i++)
			{
				objectTracker.add("UDFType", projectUDFTypeObjectIds[i]);
			}
			
			// export unexported/tracked objects in order
			collectEPSs(objectTracker);
			// Runs before collectResources, so it queries roles only for the resources the project
			// tree tracked, before any parent resources are added to the Resource ids.
			collectResourceRoles(objectTracker);
			collectResources(objectTracker);
			// Runs after both steps that add Role ids, so the parent roles it loads cover roles
			// from resource roles and from primary roles alike.
			collectRoles(objectTracker);
			exportProjectResourceCategories(objectTracker);
			exportUnitOfMeasures(objectTracker);
			exportCostAccounts(objectTracker);
			exportCurrencies(objectTracker);
			// Placed after every collector that adds UDFType ids (project, EPS and resource), so
			// all of those types are written in one pass.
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
			// Depends on the ResourceCalendar ids that collectResources recorded, so it has to
			// stay after that collector.
			exportCalendars(objectTracker);
			exportProjectCodes(objectTracker, projectExporter.getCodeObjectIdsByType());
			exportResourceCodes(objectTracker);
			exportResourceCurves(objectTracker);
			exportRoles(objectTracker);
			exportResources(objectTracker);
			exportActivityCodes(objectTracker);
			exportFinancialPeriods(objectTracker);
			exportResourceRoleAssignments(objectTracker);
			// EPS ids were gathered by collectEPSs at the start, but the EPS elements themselves
			// are written here, near the end of the tracked objects.
			exportEPSs(objectTracker);
			exportDocumentCategories(objectTracker);
			exportDocumentStatusCodes(objectTracker);
	
	        // Relationships are written before the buffered project tree is copied, so in the
	        // output they appear ahead of the project element.
	        exportRelationships(project);

	        try
			{
	        	// Flushing first pushes whatever projPrintStream's buffer still holds into
	        	// baoStream; without it the tail of the project tree would be missing from the
	        	// copy.
	        	projPrintStream.flush();
				// writeTo copies the buffer's raw bytes, which are already encoded, into the main
				// print stream without converting them again.
				baoStream.writeTo(printStream);
			}
	        catch(IOException ex)
	        {
	        	// Only an IOException raised by this copy is wrapped, so callers see one
	        	// XMLExporterException type for an output failure at this step.
	        	throw new XMLExporterException("writing ByteArrayOutputStream to " +
	        	   "PrintStream", ex);
	        }
	        // The footer is written last, after the buffered project tree, closing the document
	        // that the header opened.
	        projectExporter.writeXmlFooter(printStream);
		}
		finally
		{
			// Flushing in finally pushes buffered bytes to the caller's stream even when an
			// exception aborts the export part way through.
			printStream.flush();
		}
	}

	/**
	 * Loads UDF values matching the given where clause with a fixed field list and groups them
	 * first by subject area, then by ForeignObjectId, keeping iterator order within each list. For
	 * example, two values for resource R1 and one for project P give {RESOURCE: {R1: [v1, v2]},
	 * PROJECT: {P: [v3]}}; a subject area with no values gets no key, so get on it returns null.
	 */
	private Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> loadUDFAssignments(
		String whereClause)
		throws BusinessObjectException, NetworkException, ServerException
	{
		EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
		String[] fields = {"UDFTypeObjectId", "ForeignObjectId", 
		   "UDFTypeSubjectArea", "UDFTypeDataType", "UDFCodeObjectId", 
		   "CodeValue", "Cost", "Double", "FinishDate",	"Indicator", 
		   "Integer", "StartDate", "Text"};
		
		Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments = 
			new HashMap<UDFSubjectArea, Map<ObjectId, List<UDFValue>>>();
		BOIterator<UDFValue> boiUDFValue = elm.loadUDFValues(
		   fields, whereClause, null);
		
		while(boiUDFValue.hasNext())
		{
			UDFValue uv = boiUDFValue.next();
			UDFSubjectArea sa = uv.getUDFTypeSubjectArea();
			ObjectId foreignOid = uv.getForeignObjectId();

			// The inner map and the list are created on first use, so only areas and objects that
			// actually have values appear in the result.
			Map<ObjectId, List<UDFValue>> hmOidValue = hmUDFAssignments.get(sa);
			if(hmOidValue == null)
			{
				hmOidValue = new HashMap<ObjectId, List<UDFValue>>();
				hmUDFAssignments.put(sa, hmOidValue);
			}
			
			List<UDFValue> listValue = hmOidValue.get(foreignOid);
			if(listValue == null)
			{
				listValue = new ArrayList<UDFValue>();
				hmOidValue.put(foreignOid, listValue);
			}
			
			listValue.add(uv);
		}
		
		return hmUDFAssignments;
	}
	
	/**
	 * Loads the code assignments of one project and groups them by the ProjectObjectId each
	 * assignment reports; ProjectExporter receives this map and reads the project's list from it.
	 */
	private Map<ObjectId, List<ProjectCodeAssignment>> loadProjectCodeAssignments(
		ObjectId projectId)
		throws BusinessObjectException, NetworkException, ServerException
	{
		EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
		String[] fields = {"ProjectCodeObjectId", "ProjectCodeTypeObjectId", 
		   "ProjectCodeValue"};
		Map<ObjectId, List<ProjectCodeAssignment>> codeAssignments =
			new HashMap<ObjectId, List<ProjectCodeAssignment>>();
		String whereClause = "ProjectObjectId = " + projectId;

		BOIterator<ProjectCodeAssignment> boiCodeAssignment = elm.loadProjectCodeAssignments(fields, whereClause, null);

		while (boiCodeAssignment.hasNext())
		{
			ProjectCodeAssignment asgn = boiCodeAssignment.next();
			ObjectId projectObjId = asgn.getProjectObjectId();
			
			List<ProjectCodeAssignment> listValue = codeAssignments.get(projectObjId);
			if(listValue == null)
			{
				listValue = new ArrayList<ProjectCodeAssignment>();
				codeAssignments.put(projectObjId, listValue);
			}
			
			listValue.add(asgn);
		}

		return codeAssignments;
	}

	/**
	 * Loads every activity code assignment in the project in one query and groups it by
	 * ActivityObjectId, so the tree writer can take each activity's assignments from memory
	 * instead of querying per activity.
	 */
	private Map<ObjectId, List<ActivityCodeAssignment>> loadActivityCodeAssignments(
		ObjectId projectId)
		throws BusinessObjectException, NetworkException, ServerException
	{
		EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
		String[] fields = {"ActivityCodeObjectId", "ActivityCodeTypeObjectId", 
		   "ActivityCodeValue", "ActivityObjectId"};
		Map<ObjectId, List<ActivityCodeAssignment>> codeAssignments =
			new HashMap<ObjectId, List<ActivityCodeAssignment>>();
		String whereClause = "ProjectObjectId = " + projectId;

		BOIterator<ActivityCodeAssignment> boiCodeAssignment = elm.loadActivityCodeAssignments(fields, whereClause, null);

		while (boiCodeAssignment.hasNext())
		{
			ActivityCodeAssignment asgn = boiCodeAssignment.next();
			// An activity with several codes gets several entries in one list, in the order the
			// iterator returns them.
			ObjectId activityObjId = asgn.getActivityObjectId();
			
			List<ActivityCodeAssignment> listValue = codeAssignments.get(activityObjId);
			if(listValue == null)
			{
				listValue = new ArrayList<ActivityCodeAssignment>();
				codeAssignments.put(activityObjId, listValue);
			}
			
			listValue.add(asgn);
		}

		return codeAssignments;
	}

	/**
	 * Loads resource code assignments for a set of resources, filtering with an OR clause over
	 * ResourceObjectId built from the given ids, and groups them by ResourceObjectId for
	 * ResourceExporter.
	 */
	private Map<ObjectId, List<ResourceCodeAssignment>> loadResourceCodeAssignments(
		ObjectId[] objectIds)
		throws BusinessObjectException, NetworkException, ServerException
	{
		EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
		String[] fields = {"ResourceCodeObjectId", "ResourceCodeTypeObjectId", 
		   "ResourceCodeValue", "ResourceObjectId"};
		Map<ObjectId, List<ResourceCodeAssignment>> codeAssignments = 
			new HashMap<ObjectId, List<ResourceCodeAssignment>>();
		String whereClause = null;
		
		try
		{
			// getKeyORClause turns the id array into one OR condition over ResourceObjectId so the
			// assignments of all given resources come back in a single query.
			whereClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", objectIds);
		}
		catch(MultipartObjectIdException ex)
		{
		}

		BOIterator<ResourceCodeAssignment> boiCodeAssignment = elm.loadResourceCodeAssignments(fields, whereClause, null);

		while (boiCodeAssignment.hasNext())
		{
			ResourceCodeAssignment asgn = boiCodeAssignment.next();
			ObjectId resourceObjId = asgn.getResourceObjectId();
			
			List<ResourceCodeAssignment> listValue = codeAssignments.get(resourceObjId);
			if(listValue == null)
			{
				listValue = new ArrayList<ResourceCodeAssignment>();
				codeAssignments.put(resourceObjId, listValue);
			}
			
			listValue.add(asgn);
		}

		return codeAssignments;
	}
	
	/**
	 * Wraps a stream in a buffered PrintStream with autoflush off and the configured encoding, so
	 * nothing reaches the underlying stream until flush is called; a null stream raises
	 * IllegalArgumentException.
	 */
	private PrintStream createPrintStream(OutputStream os)
	{
		PrintStream ps = null;
		
		try
		{
			if (os == null)
			{
				throw new IllegalArgumentException("Output stream parameter"
						+ " may not be null.");
			}
			ps = new PrintStream(new BufferedOutputStream(os), false, encoding);
		}
		catch (UnsupportedEncodingException ex)
		{
		}
		
		return ps;
	}

	/**
	 * Asks ExportDecision afresh on every call and caches nothing, so methods that call it for the
	 * same class name, such as collectRoles and exportRoles, each get their own decision object.
	 */
	private ExportDecision getLoadSpec(String className)
	{
		return ExportDecision.decide(xmlExporter, listeners, className);
	}
	
	/**
	 * Shows the pattern most export methods share: return when the class is excluded, read the
	 * tracked ids, resolve the written fields from the decision's fields, load only those ids with
	 * those fields, and write them at indent level 1.
	 */
	private void exportProjectResourceCategories(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpPRCategories = getLoadSpec("ProjectResourceCategory");
		if(!lpPRCategories.included)
		{
			return;
		}

		ObjectId[] objectIds = objectTracker.getIds("ProjectResourceCategory");
		// With no tracked ids nothing is loaded or written, so no exporter is created and the
		// category list is absent from the output.
		if (objectIds != null && objectIds.length > 0)
		{
	        ProjectResourceCategoryExporter prCategoryExporter =
	           new ProjectResourceCategoryExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsPRCategoryFields = prCategoryExporter.resolveFields(
	           lpPRCategories.fields, prCategoryExporter.getSupportedFields(), 
	           ProjectResourceCategory.getWritableFields(), false, false);
	        String[] prCategoryFields = 
	           hsPRCategoryFields.toArray(new String[hsPRCategoryFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<ProjectResourceCategory> boiPRCategories = ProjectResourceCategory.load(session, prCategoryFields,
	           objectIds);

	        // write the objects
	        prCategoryExporter.writeObjects(printStream,
	           boiPRCategories, 1, hsPRCategoryFields, null);
		}
	}

	/*
	 * Tracks the EPS ancestors of the project, their OBSs and their UDF
	 * types, so that they can be written later by exportEPSs.
	 */
	private void collectEPSs(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpEPS = getLoadSpec("EPS");
		if(!lpEPS.included)
		{
			return;
		}
		
		// Only the first tracked EPS id is used; the chain above it is found by following parent
		// ids rather than from other tracked ids.
		ObjectId[] objectIds = objectTracker.getIds("EPS");
		if(objectIds == null || objectIds.length == 0)
		{
			return;
		}
		
		BOHierarchyMap boMap = new BOHierarchyMap("EPS");
		EPS eps = EPS.load(session, null, objectIds[0]);
		// Walks from that EPS up through its parents until one has no parent id or fails to load;
		// unlike the missing-parent loops elsewhere, this walk has no round cap. For a project
		// under E3, whose parent is E2, whose parent is the root E1, the map ends up holding E3,
		// E2 and E1, and the OBS of each is tracked.
		while(eps != null)
		{
			boMap.addKey(eps.getObjectId(), eps.getParentObjectId(), eps);
			// Each EPS's OBS is tracked here, which is why exportOBSs writes OBS entries even when
			// the project tree itself tracked none.
			objectTracker.add("OBS", eps.getOBSObjectId());
			
			ObjectId epsParentObjectId = eps.getParentObjectId();
			if (epsParentObjectId != null)
			{
	            eps = EPS.load(session, null, epsParentObjectId);
			}
			else
			{
				eps = null;
			}
		}
		
		// store objectIds of all tracked EPSs
		objectTracker.addAll("EPS", boMap.getAllKeys());
		
		// Add EPS udf types to the tracking map.
		ObjectId[] allEPSObjectIds = boMap.getAllKeys(); 
		// UDF types used by any EPS in the chain are added so exportUDFTypes writes them; the
		// EpsExporter here is used only to collect those ids and writes nothing.
		if (allEPSObjectIds != null && allEPSObjectIds.length > 0)
		{
			List<EPS> epsList = new ArrayList<EPS>();
			for (int i = 0; i < allEPSObjectIds.length; i++)
			{
				EPS eps1 = (EPS) boMap.getValue(allEPSObjectIds[i]);
				// Keys without a loaded value are skipped so collectUdfIds receives only loaded
				// EPS objects.
				if (eps1 != null)
				{
					epsList.add(eps1);
				}
			}

			EPS[] epss = epsList.toArray(new EPS[epsList.size()]);
			
			EpsExporter epsExporter = new EpsExporter(session, xmlWriter);
			epsExporter.collectUdfIds(epss);
			ObjectId[] epsUDFTypeObjectIds = epsExporter.getUdfTypeObjectIds();
			for (int i = 0; i < epsUDFTypeObjectIds.length; i++)
			{
				objectTracker.add("UDFType", epsUDFTypeObjectIds[i]);
			}
		}
	}
	
	private void collectResourceRoles(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpRsrcRole =
		   getLoadSpec("ResourceRole");
		if(!lpRsrcRole.included)
		{
			return;
		}

		ObjectId[] resourceObjIds = objectTracker.getIds("Resource");
		// Records the Resource ids as they stand before collectResources adds any parent
		// resources.
		objectTracker.addAll("ResourceForResourceRole", resourceObjIds);
		
		if(resourceObjIds != null && resourceObjIds.length > 0)
		{
			String whereClause = null;
			
			try
			{
				// One OR condition over all tracked resource ids lets a single query return every
				// resource role for them.
				whereClause = SQLStatementUtil.getKeyORClause("ResourceObjectId",
			   resourceObjIds);
			}
			catch(MultipartObjectIdException ex)
			{
			}
			
			EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
			// The role links are loaded with a null field list; only the role id of each is read
			// here.
			BOIterator<ResourceRole> boiResourceRole = 
				elm.loadResourceRoles(null, whereClause, null);
	
			if(boiResourceRole != null)
			{
				while(boiResourceRole.hasNext())
				{
					ResourceRole rsrcRole = boiResourceRole.next();
					// Each role a tracked resource holds is added, so exportRoles writes that role
					// and collectRoles can then add its parents.
					objectTracker.add("Role", rsrcRole.getRoleObjectId());
				}
			}
		}
	}

	/**
	 * Loads the tracked resources and their missing ancestors, tracks the objects each refers to,
	 * then records UDF types and resource codes used by all of them. Everything here only fills
	 * the tracker; the resources themselves are written later by exportResources.
	 */
	private void collectResources(ObjectTracker objectTracker)
	   throws BusinessObjectException, ServerException, NetworkException
	{
		ExportDecision lpResources =
		    getLoadSpec("Resource");
		if(!lpResources.included)
		{
			return;
		}
		
		ObjectId[] objectIds = objectTracker.getIds("Resource");
		if (objectIds != null && objectIds.length != 0)
		{
			// load the resources so we can track other objects
			BOIterator<Resource> boiResources;
			String[] specialFields = new String[]{"UDFTypesAssigned", 
			   "ResourceCodeTypesAssigned"};
	
			// The tracked resources are requested with only these two fields, the ones needed by
			// the code and UDF collection done further on.
			boiResources = Resource.load(session, specialFields, objectIds);
	
			// define the map for storing the resource heirarchy
			BOHierarchyMap boMap = new BOHierarchyMap("Resource");
	
			while (boiResources.hasNext())
			{
				Resource resource = boiResources.next();
				boMap.addKey(resource.getObjectId(), 
				   resource.getParentObjectId(), resource);
	
				// track related objects
				objectTracker.add("ResourceCalendar", resource.getCalendarObjectId());
				// The calendar goes under ResourceCalendar rather than Calendar, so
				// exportCalendars can sort these as resource-referenced calendars.
				objectTracker.add("Role", resource.getPrimaryRoleObjectId());
				objectTracker.add("Shift", resource.getShiftObjectId());
				objectTracker.add("Currency", resource.getCurrencyObjectId());
				objectTracker.add("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
			}
	
			// Each round loads one more level of ancestors for any parent not yet in the map, up
			// to 30 rounds. For a resource C under B under root A, round one loads B, round two
			// loads A, and the next check finds no missing parents; deeper chains keep only their
			// lowest 30 missing levels.
			int iCount = 0;
			ObjectId[] missingParents = boMap.getMissingParents(); 
			while(missingParents != null && missingParents.length > 0 
			   && iCount < 30)
			{
				boiResources = Resource.load(session, specialFields,
				   missingParents);
				while(boiResources.hasNext())
				{
					Resource resource = boiResources.next();
					boMap.addKey(resource.getObjectId(), 
					   resource.getParentObjectId(), resource);
	
					// track related objects
					objectTracker.add("ResourceCalendar", resource.getCalendarObjectId());
					objectTracker.add("Role", resource.getPrimaryRoleObjectId());
					objectTracker.add("Shift", resource.getShiftObjectId());
					objectTracker.add("Currency", resource.getCurrencyObjectId());
					objectTracker.add("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
				}
				missingParents = boMap.getMissingParents();
				iCount++;
			}	
			// store all tracked resources
			ObjectId[] allResourceObjectIds = boMap.getAllKeys();
			// From here the Resource ids include the ancestors, so exportResources and
			// exportResourceRoleAssignments also cover parent resources.
			objectTracker.addAll("Resource", allResourceObjectIds);
			
			// Add resources udf types to the tracking map.
			if (allResourceObjectIds != null && allResourceObjectIds.length > 0)
			{
				ExportDecision lpUDFValue = objectTracker.getDecision("UDFValue");
				Map<ObjectId, List<UDFValue>> resUDFAssignments = null;
				// The same stored UDFValue decision used in exportProject controls whether
				// resource UDF values are loaded here.
				if(lpUDFValue != null && lpUDFValue.included)
				{
					String orClause = null;
					try
					{
						orClause = SQLStatementUtil.getKeyORClause("ForeignObjectId",
					   allResourceObjectIds);
					}
					catch(MultipartObjectIdException ex)
					{
					}
	
					// The where clause limits values to the resource subject area and to the
					// resources found above, for example "UDFTypeSubjectArea = '<area>' and <OR
					// over ForeignObjectId>".
					Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments = loadUDFAssignments(
					   "UDFTypeSubjectArea = '" + UDFSubjectArea.RESOURCE.getValue()+
					   "' and " + orClause);
	
					// Can be null when none of the resources has a UDF value.
					resUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.RESOURCE);
				}
	
				Map<ObjectId, List<ResourceCodeAssignment>> codeAssignments = null;
				ExportDecision lpResCodeAsgn = 
					objectTracker.getDecision("ResourceCodeAssignment");
				if (lpResCodeAsgn != null && lpResCodeAsgn.included)
				{
					// Resource code assignments are loaded for every resource in the hierarchy,
					// ancestors included.
					codeAssignments = loadResourceCodeAssignments(allResourceObjectIds);
				}
	
				List<Resource> rsrcList = new ArrayList<Resource>();
				for (int i = 0; i < allResourceObjectIds.length; i++)
				{
					// Ids that are in the map without a loaded value are skipped so the exporter
					// gets only real resources.
					Resource rsrc = (Resource) boMap.getValue(allResourceObjectIds[i]);
					if (rsrc != null)
					{
						rsrcList.add(rsrc);
					}
				}
	
				Resource[] resources = rsrcList.toArray(new Resource[rsrcList.size()]);
				
				// This exporter only collects code and UDF ids; exportResources builds another one
				// and loads the UDF values and code assignments again before writing.
				ResourceExporter resourceExporter = new ResourceExporter(session, xmlWriter, resUDFAssignments, codeAssignments);
				resourceExporter.collectCodes(resources);
				
				// Put resource codes in the tracking map
				BusinessObjectXmlExporter.trackCodes(objectTracker,
						resourceExporter.getCodeObjectIdsByType(), "ResourceCode");
				
				// Must follow collectCodes; the UDF type ids read next come from this call.
				resourceExporter.collectUdfIds(resources);
				
				ObjectId[] resourceUDFTypeObjectIds = resourceExporter.getUdfTypeObjectIds();
				for (int i = 0; i < resourceUDFTypeObjectIds.length; i++)
				{
					// Adds each UDF type used by a tracked resource so exportUDFTypes writes its
					// definition.
					objectTracker.add("UDFType", resourceUDFTypeObjectIds[i]);
				}
			}
		}
	}

	/*
	 * Adds the missing parents of the tracked roles to the tracking map.
	 */
	private void collectRoles(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpRoles = getLoadSpec("Role");
		if(!lpRoles.included)
		{
			return;
		}
		
		// With no tracked roles the method returns before any load, so no parent roles are added
		// either.
		ObjectId[] objectIds = objectTracker.getIds("Role");
		if(objectIds == null || objectIds.length == 0)
		{
			return;
		}
		
		BOHierarchyMap boMap = new BOHierarchyMap("Role");
		// Loaded with a null field list; only the id and parent id are read while building the
		// hierarchy.
		BOIterator<Role> boiRoles = Role.load(session, null, objectIds);
		while(boiRoles.hasNext())
		{
			Role role = boiRoles.next();
			boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
		}

		// Up to 30 rounds of parent loading, the same cap as for resources; each round adds one
		// level of ancestors not yet in the map.
		int iCount = 0;
		ObjectId[] missingParents = boMap.getMissingParents(); 
		while(missingParents != null && missingParents.length > 0 
		   && iCount < 30)
		{
			boiRoles = Role.load(session, null,	missingParents);
			while(boiRoles.hasNext())
			{
				Role role = boiRoles.next();
				boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
			}
			missingParents = boMap.getMissingParents();
			iCount++;
		}	
		// store all tracked roles
		objectTracker.addAll("Role", boMap.getAllKeys());
	}

	private void exportUnitOfMeasures(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		// Units of measure come from resources tracked by collectResources and from anything the
		// project tree tracked; parents are not looked up for this class.
		ExportDecision lpUnitOfMeasures = getLoadSpec("UnitOfMeasure");
		if(!lpUnitOfMeasures.included)
		{
			return;
		}
		
		ObjectId[] objectIds = objectTracker.getIds("UnitOfMeasure");
		// With no tracked ids nothing is loaded or written.
		if (objectIds != null && objectIds.length > 0)
		{
	        UnitOfMeasureExporter unitOfMeasureExporter =
	           new UnitOfMeasureExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsUnitOfMeasureFields = unitOfMeasureExporter.resolveFields(
	           lpUnitOfMeasures.fields, unitOfMeasureExporter.getSupportedFields(),
	           UnitOfMeasure.getWritableFields(), false, false);
	        String[] unitOfMeasureFields = hsUnitOfMeasureFields.toArray(
	           new String[hsUnitOfMeasureFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<UnitOfMeasure> boiUnitOfMeasures = UnitOfMeasure.load(
	           session, unitOfMeasureFields, objectIds);

	        // write the objects
	        unitOfMeasureExporter.writeObjects(printStream,
	           boiUnitOfMeasures, 1, hsUnitOfMeasureFields, null);
		}
	}
	
	/*
	 * missing parents are loaded so the hierarchy can be written
	 */
	private void exportCostAccounts(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Tracked cost accounts and their ancestors are loaded with the resolved field list, so
		// parents pulled in by the climb carry the same fields as the original accounts.
		ExportDecision lpCostAccount = getLoadSpec("CostAccount");
		if(!lpCostAccount.included)
		{
			return;
		}
		
		ObjectId[] ids = objectTracker.getIds("CostAccount");
		if (ids != null && ids.length > 0)
		{
	        CostAccountExporter costAccountExporter =
	            new CostAccountExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsCostAccountFields = costAccountExporter.resolveFields(
	            lpCostAccount.fields, costAccountExporter.getSupportedFields(), 
	            CostAccount.getWritableFields(), false, false);
	        String[] costAccountFields =
	           hsCostAccountFields.toArray(new String[hsCostAccountFields.size()]);
	
		    BOHierarchyMap boMap = new BOHierarchyMap("CostAccount");
		    
		    BOIterator<CostAccount> boiCostAccounts = CostAccount.load(session,
		       costAccountFields, ids);
		    while(boiCostAccounts.hasNext())
		    {
		    	CostAccount costAccount = boiCostAccounts.next();
		    	boMap.addKey(costAccount.getObjectId(), costAccount.getParentObjectId(), costAccount);
		    }
		    
			// Up to 30 rounds of parent loading; each round asks the map which parents are still
			// absent and loads them.
			int iCount = 0;
			ObjectId[] missingParents = boMap.getMissingParents(); 
			while (missingParents != null
					&& missingParents.length > 0
					&& iCount < 30)
			{
				boiCostAccounts = CostAccount.load(session,	costAccountFields, missingParents);
			    while(boiCostAccounts.hasNext())
			    {
			    	CostAccount costAccount = boiCostAccounts.next();
			    	boMap.addKey(costAccount.getObjectId(), costAccount.getParentObjectId(), costAccount);
			    }
				missingParents = boMap.getMissingParents();
				iCount++;
			}	
			
			// put the cost accounts into a list in hierarchy order
			ObjectId[] allCAObjectIds = boMap.getAllKeys(); 
			List<CostAccount> listCA = new ArrayList<CostAccount>();
			// The array follows the key order of getAllKeys, and ids that never loaded are
			// skipped, so every element passed to the writer is a loaded cost account.
			for(int i = 0; i < allCAObjectIds.length; i++)
			{
				CostAccount ca = (CostAccount)boMap.getValue(allCAObjectIds[i]);
				if(ca != null)
				{
					listCA.add(ca);
				}
			}
			CostAccount[] costAccounts = 
				listCA.toArray(new CostAccount[listCA.size()]);

	        // write the objects
			costAccountExporter.writeObjects(printStream, costAccounts, 1,
			   hsCostAccountFields);
		}
	}

	private void exportCurrencies(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		// Currencies include those recorded by collectResources for each tracked resource and its
		// ancestors.
		ExportDecision lpCurrencies = getLoadSpec("Currency");
		if(!lpCurrencies.included)
		{
			return;
		}
		
		ObjectId[] objectIds = objectTracker.getIds("Currency");
		if (objectIds != null && objectIds.length > 0)
		{
	        CurrencyExporter currencyExporter =
	           new CurrencyExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsCurrencyFields = currencyExporter.resolveFields(
	           lpCurrencies.fields, currencyExporter.getSupportedFields(), 
	           Currency.getWritableFields(), false, false);
	        String[] currencyFields = hsCurrencyFields.toArray(
	           new String[hsCurrencyFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<Currency> boiCurrencies = Currency.load(session,
	           currencyFields, objectIds);

	        // write the objects
	        currencyExporter.writeObjects(printStream, boiCurrencies, 1,
	           hsCurrencyFields);
		}
	}

	/**
	 * Writes the definitions of every UDF type tracked by the project, the EPS chain and the
	 * resources; if this class is excluded, exportUDFCodes also writes nothing.
	 */
	private void exportUDFTypes(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpUDFTypes = getLoadSpec("UDFType");
		if(!lpUDFTypes.included)
		{
			return;
		}
		
		ObjectId[] objectIds = objectTracker.getIds("UDFType");
		if (objectIds != null && objectIds.length > 0)
		{
	        UdfTypeExporter udfTypeExporter =
	           new UdfTypeExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsUDFTypeFields = udfTypeExporter.resolveFields(
	           lpUDFTypes.fields, udfTypeExporter.getSupportedFields(), 
	           UDFType.getWritableFields(), false, false);
	        String[] udfTypeFields = hsUDFTypeFields.toArray(
	           new String[hsUDFTypeFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<UDFType> boiUDFTypes = UDFType.load(session,
	           udfTypeFields, objectIds);

	        // write the objects
	        udfTypeExporter.writeObjects(printStream, boiUDFTypes, 1,
	           hsUDFTypeFields);
		}
	}
	
	private void exportUDFCodes(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		// Both the UDFCode and the UDFType decisions must include their class, so codes are never
		// written without their types.
		ExportDecision lpUDFCode = getLoadSpec("UDFCode");
		// Suppress UDF Codes if UDF Type is excluded.
		if(!lpUDFCode.included || !getLoadSpec("UDFType").included)
		{
			return;
		}
		
		// Only UDF codes that have been tracked under UDFCode are loaded; with none, nothing is
		// written.
		ObjectId[] ids = objectTracker.getIds("UDFCode");
		if (ids != null && ids.length > 0)
		{
	        UdfCodeExporter udfCodeExporter =
	            new UdfCodeExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsUDFCodeFields = udfCodeExporter.resolveFields(
	            lpUDFCode.fields, udfCodeExporter.getSupportedFields(), 
	            UDFCode.getWritableFields(), false, false);
	        String[] udfCodeFields =
	           hsUDFCodeFields.toArray(new String[hsUDFCodeFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<UDFCode> boiUDFCodes = UDFCode.load(session,
	           udfCodeFields, ids);

	        // write the objects
	        udfCodeExporter.writeObjects(printStream, boiUDFCodes, 1,
	           hsUDFCodeFields);
		}
	}

	// Parent expense categories are not exported.
	private void exportExpenseCategories(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpExpenseCategory = getLoadSpec("ExpenseCategory");
		if(!lpExpenseCategory.included)
		{
			return;
		}
		
		// Only tracked categories are loaded and written; no hierarchy map is built here, unlike
		// cost accounts and funding sources.
		ObjectId[] ids = objectTracker.getIds("ExpenseCategory");
		if (ids != null && ids.length > 0)
		{
	        ExpenseCategoryExporter expenseCategoryExporter =
	            new ExpenseCategoryExporter(session, xmlWriter);
	
	        // resolve the fields that are to be written
	        Set<String> hsExpenseCategoryFields = expenseCategoryExporter.resolveFields(
           lpExpenseCategory.fields, expenseCategoryExporter.getSupportedFields(), 
           ExpenseCategory.getWritableFields(), false, false);
	        String[] expenseCategoryFields =
	           hsExpenseCategoryFields.toArray(new String[hsExpenseCategoryFields.size()]);
	
	        // load the objects with the fields we need
	        BOIterator<ExpenseCategory> boiExpenseCategories =
	        	ExpenseCategory.load(session, expenseCategoryFields, ids);
	
	        // write the objects
	        expenseCategoryExporter.writeObjects(printStream, 
	        	boiExpenseCategories, 1, hsExpenseCategoryFields);
		}
	}

	// Parent notebook topics are not exported.
	private void exportNotebookTopics(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpNotebookTopic = getLoadSpec("NotebookTopic");
		if(!lpNotebookTopic.included)
		{
			return;
		}
		
		// Tracked topics only; no parent climbing is done.
		ObjectId[] ids = objectTracker.getIds("NotebookTopic");
		if (ids != null && ids.length > 0)
		{
	        NotebookTopicExporter notebookTopicExporter =
	            new NotebookTopicExporter(session, xmlWriter);
	
	        // resolve the fields that are to be written
	        Set<String> hsNotebookTopicFields = notebookTopicExporter.resolveFields(
           lpNotebookTopic.fields, notebookTopicExporter.getSupportedFields(), 
           NotebookTopic.getWritableFields(), false, false);
	        String[] notebookTopicFields =
	           hsNotebookTopicFields.toArray(new String[hsNotebookTopicFields.size()]);
	
	        // load the objects with the fields we need
	        BOIterator<NotebookTopic> boiNotebookTopics =
	        	NotebookTopic.load(session, notebookTopicFields, ids);
	
	        // write the objects
	        notebookTopicExporter.writeObjects(printStream, 
	        	boiNotebookTopics, 1, hsNotebookTopicFields);
		}
	}

	private void exportRiskTypes(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpRiskType = getLoadSpec("RiskType");
		if(!lpRiskType.included)
		{
			return;
		}
		
		// Risk types are loaded and written as a flat list of tracked ids.
		ObjectId[] ids = objectTracker.getIds("RiskType");
		if (ids != null && ids.length > 0)
		{
	        RiskTypeExporter riskTypeExporter =
	            new RiskTypeExporter(session, xmlWriter);
	
	        // resolve the fields that are to be written
	        Set<String> hsRiskTypeFields = riskTypeExporter.resolveFields(
	            lpRiskType.fields, riskTypeExporter.getSupportedFields(), 
	            RiskType.getWritableFields(), false, false);
	        String[] riskTypeFields =
	           hsRiskTypeFields.toArray(new String[hsRiskTypeFields.size()]);
	
	        // load the objects with the fields we need
	        BOIterator<RiskType> boiRiskTypes =
	        	RiskType.load(session, riskTypeFields, ids);
	
	        // write the objects
	        riskTypeExporter.writeObjects(printStream, 
	        	boiRiskTypes, 1, hsRiskTypeFields);
		}
	}

	private void exportWBSCategories(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpWBSCategory = getLoadSpec("WBSCategory");
		if(!lpWBSCategory.included)
		{
			return;
		}
		
		// WBS categories are written as tracked, without looking up any others.
		ObjectId[] ids = objectTracker.getIds("WBSCategory");
		if (ids != null && ids.length > 0)
		{
	        WBSCategoryExporter wbsCategoryExporter =
	            new WBSCategoryExporter(session, xmlWriter);
	
	        // resolve the fields that are to be written
	        Set<String> hsWBSCategoryFields = wbsCategoryExporter.resolveFields(
           lpWBSCategory.fields, wbsCategoryExporter.getSupportedFields(), 
           WBSCategory.getWritableFields(), false, false);
	        String[] wbsCategoryFields =
	           hsWBSCategoryFields.toArray(new String[hsWBSCategoryFields.size()]);
	
	        // load the objects with the fields we need
	        BOIterator<WBSCategory> boiWBSCategories =
	        	WBSCategory.load(session, wbsCategoryFields, ids);
	
	        // write the objects
	        wbsCategoryExporter.writeObjects(printStream, 
	        	boiWBSCategories, 1, hsWBSCategoryFields);
		}
	}

	/*
	 * missing parents are loaded so the hierarchy can be written
	 */
	private void exportFundingSources(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Same shape as exportCostAccounts: tracked funding sources and their ancestors are loaded
		// with the resolved fields and written as an array in the map's key order.
		ExportDecision lpFundingSource = getLoadSpec("FundingSource");
		if(!lpFundingSource.included)
		{
			return;
		}
		
		ObjectId[] ids = objectTracker.getIds("FundingSource");
		if (ids != null && ids.length > 0)
		{
	        FundingSourceExporter fundingSourceExporter =
	            new FundingSourceExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsFundingSourceFields = fundingSourceExporter.resolveFields(
	            lpFundingSource.fields, fundingSourceExporter.getSupportedFields(), 
	            FundingSource.getWritableFields(), false, false);
	        String[] fundingSourceFields =
	           hsFundingSourceFields.toArray(new String[hsFundingSourceFields.size()]);
	
		    BOHierarchyMap boMap = new BOHierarchyMap("FundingSource");
	
		    BOIterator<FundingSource> boiFundingSources = FundingSource.load(
		       session,	fundingSourceFields, ids);
		    while(boiFundingSources.hasNext())
		    {
		    	FundingSource fundingSource = boiFundingSources.next();
		    	boMap.addKey(fundingSource.getObjectId(), fundingSource.getParentObjectId(), fundingSource);
		    }
	
			// At most 30 rounds; each loads the parents still missing from the map.
			int iCount = 0;
			ObjectId[] missingParents = boMap.getMissingParents(); 
			while(missingParents != null && missingParents.length > 0 
			   && iCount < 30)
			{
				boiFundingSources = FundingSource.load(session,
				   fundingSourceFields, missingParents);
			    while(boiFundingSources.hasNext())
			    {
			    	FundingSource fundingSource = boiFundingSources.next();
			    	boMap.addKey(fundingSource.getObjectId(), fundingSource.getParentObjectId(), fundingSource);
			    }
			    missingParents = boMap.getMissingParents();
				iCount++;
			}	
			
			// put the funding sources into a list in hierarchy order
			ObjectId[] allFSObjectIds = boMap.getAllKeys(); 
			List<FundingSource> listFS = new ArrayList<FundingSource>();
			for(int i = 0; i < allFSObjectIds.length; i++)
			{
				FundingSource fs = (FundingSource)boMap.getValue(
				   allFSObjectIds[i]);
				if(fs != null)
				{
					listFS.add(fs);
				}
			}
			FundingSource[] fundingSources = 
				listFS.toArray(new FundingSource[listFS.size()]);
	        
	        // write the objects
	        fundingSourceExporter.writeObjects(printStream, fundingSources,
	           1, hsFundingSourceFields);
		}
	}

	private void exportThresholdParameters(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		// Follows the common export pattern, with one difference noted at the field resolution
		// below.
		ExportDecision lpThresholdParameter = getLoadSpec("ThresholdParameter");
		if(!lpThresholdParameter.included)
		{
			return;
		}
		
		ObjectId[] ids = objectTracker.getIds("ThresholdParameter");
		if (ids != null && ids.length > 0)
		{
	        ThresholdParameterExporter thresholdParameterExporter =
	           new ThresholdParameterExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsThresholdParameterFields = thresholdParameterExporter.resolveFields(
	           lpThresholdParameter.fields, thresholdParameterExporter.getSupportedFields(), 
	           ThresholdParameterExporter.getDefaultFields(), false, false);
	        String[] thresholdParameterFields =
	           hsThresholdParameterFields.toArray(new String[hsThresholdParameterFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<ThresholdParameter> boiThresholdParameters = 
	            ThresholdParameter.load(session, thresholdParameterFields, ids);

	        // write the objects
	        thresholdParameterExporter.writeObjects(printStream,
	           boiThresholdParameters, 1, hsThresholdParameterFields);
		}
	}
	
	/*
	 * missing parents are loaded so the hierarchy can be written
	 */
	private void exportOBSs(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// OBS ids come from the EPS chain gathered by collectEPSs as well as from whatever the
		// project tree tracked; their ancestors are added before writing.
		ExportDecision lpOBS = getLoadSpec("OBS");
		if(!lpOBS.included)
		{
			return;
		}
		
		ObjectId[] objectIds = objectTracker.getIds("OBS");
		if (objectIds != null && objectIds.length > 0)
		{
			ObsExporter obsExporter = new ObsExporter(session, xmlWriter);
			Set<String> hsOBSFields = obsExporter.resolveFields(lpOBS.fields, 
			   obsExporter.getSupportedFields(), OBS.getWritableFields(),
			   false, false);
			String[] obsFields = hsOBSFields.toArray(
			   new String[hsOBSFields.size()]);
			
			BOHierarchyMap boMap = new BOHierarchyMap("OBS");
			
			BOIterator<OBS> boiOBS = OBS.load(session, obsFields, objectIds);
			while(boiOBS.hasNext())
			{
				OBS obs = boiOBS.next();
				boMap.addKey(obs.getObjectId(), obs.getParentObjectId(), obs);
			}

			// Up to 30 rounds of parent loading, so OBS ancestors above the tracked entries are
			// written too and the hierarchy can be rebuilt from the output.
			int iCount = 0;
			ObjectId[] missingParents = boMap.getMissingParents(); 
			while(missingParents != null && missingParents.length > 0 
			   && iCount < 30)
			{
				boiOBS = OBS.load(session, obsFields, missingParents);
				while(boiOBS.hasNext())
				{
					OBS obs = boiOBS.next();
					boMap.addKey(obs.getObjectId(), obs.getParentObjectId(), obs);
				}
				missingParents = boMap.getMissingParents();
				iCount++;
			}

			// convert all tracked OBSs to an array
			ObjectId[] obsObjectIds = boMap.getAllKeys();
			List<OBS> obsList = new ArrayList<OBS>();
			// Ids that never loaded are skipped, so the writer receives only loaded OBS objects.
			for(int i = 0; i < obsObjectIds.length; i++)
			{
				OBS obs = (OBS)boMap.getValue(obsObjectIds[i]);
				if(obs != null)
				{
					obsList.add(obs);
				}
			}
			OBS[] obss = obsList.toArray(new OBS[obsList.size()]);
			
			// now export the objects
	        obsExporter.writeObjects(printStream, obss, 1, hsOBSFields);	
		}
	}

	private void exportShifts(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Shifts tracked here include those referenced by resources in collectResources.
		ExportDecision lpShifts = getLoadSpec("Shift");
		if(!lpShifts.included)
		{
			return;
		}
		
		ObjectId[] objectIds = objectTracker.getIds("Shift");
		if (objectIds != null && objectIds.length > 0)
		{
	        ShiftExporter shiftExporter = 
	            new ShiftExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsShiftFields = shiftExporter.resolveFields(lpShifts.fields,
	        	shiftExporter.getSupportedFields(), Shift.getWritableFields(), false, false);
	        String[] shiftFields =
	           hsShiftFields.toArray(new String[hsShiftFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<Shift> boiShifts = Shift.load(session, shiftFields, objectIds);

	        // write the objects
	        shiftExporter.writeObjects(printStream, boiShifts, 1, hsShiftFields, null);
		}
	}

	private void exportCalendars(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Reads the decision stored in exportProject rather than asking the listeners again; a
		// missing decision counts as excluded.
		ExportDecision lpCalendar = objectTracker.getDecision("Calendar");
		if(lpCalendar == null || !lpCalendar.included)
		{
			return;
		}

		/*
		 * Sort the tracked calendars into global, project and resource
		 *  calendars.  Global calendars are written first, then resource
		 *  calendars.
		 */
		ObjectId[] ids = objectTracker.getIds("Calendar");
		// Sets are used so a calendar referenced by several objects, or both tracked directly and
		// as a base, is loaded and written once.
		Set<ObjectId> scGlobal = new HashSet<ObjectId>();
		Set<ObjectId> scResource = new HashSet<ObjectId>();
		if (ids != null && ids.length > 0)
		{
			// base calendars are written with the global calendars
			Set<ObjectId> scProject = new HashSet<ObjectId>();
			// Only Type and Name are requested for this sorting pass; the full field list is used
			// when the calendars are loaded again for writing.
			BOIterator<Calendar> boiCalendars = 
				  Calendar.load(session, 
					 new String[]{"Type", "Name"}, ids);
			while(boiCalendars.hasNext())
			{
				Calendar calendar = boiCalendars.next();
				ObjectId baseCalendarObjectId = 
				   calendar.getBaseCalendarObjectId();
				// A base calendar always goes to the global set, whatever kind of calendar refers
				// to it.
				if(baseCalendarObjectId != null)
				{
					scGlobal.add(baseCalendarObjectId);
				}
				
				if(calendar.getType().equals(CalendarType.GLOBAL))
				{
					scGlobal.add(calendar.getObjectId());
				}
				else if(calendar.getType().equals(CalendarType.PROJECT))
				{
					scProject.add(calendar.getObjectId());
				}
				else
				{
					scResource.add(calendar.getObjectId());
				}
			}
		}
		
		// Find all calendars referenced by resources.
		ids = objectTracker.getIds("ResourceCalendar");
		if(ids != null && ids.length > 0)
		{
			BOIterator<Calendar> boiCalendar = Calendar.load(session, 
			   new String[]{"ObjectId", "Type"}, ids);
			while(boiCalendar.hasNext())
			{
				Calendar calendar = boiCalendar.next();
				if(calendar.getType().equals(CalendarType.GLOBAL))
				{
					scGlobal.add(calendar.getObjectId());
				}
				else
				{
					scResource.add(calendar.getObjectId());
					
					// the base calendar is written with the global calendars
					ObjectId baseCalendarObjectId = 
					   calendar.getBaseCalendarObjectId();
					if(baseCalendarObjectId != null)
					{
						scGlobal.add(baseCalendarObjectId);
					}
				}
			}
		}
		
		// write global calendars
		ObjectId[] idsGlobal = scGlobal.toArray(
		   new ObjectId[scGlobal.size()]);
		// toArray never returns null, so only the length test decides whether global calendars are
		// written.
		if(idsGlobal != null && idsGlobal.length > 0)
		{
			// Each group gets its own exporter and field resolution, both built from the same
			// stored Calendar decision, so the two groups are written with identical fields.
			CalendarExporter calendarExporter =
				new CalendarExporter(session, xmlWriter);
			
			Set<String> hsCalendarFields = calendarExporter.resolveFields(
			   lpCalendar.fields, calendarExporter.getSupportedFields(),
			   Calendar.getWritableFields(), false, false);
			String[] calendarFields = hsCalendarFields.toArray(
			   new String[hsCalendarFields.size()]);	
		
			BOIterator<Calendar> boiCalendars = Calendar.load(session, 
			   calendarFields, idsGlobal);
		
			calendarExporter.writeObjects(printStream, boiCalendars, 1,
			   hsCalendarFields, null);
		}
		
		// write resource calendars
		ObjectId[] idsResource = scResource.toArray(
		   new ObjectId[scResource.size()]);
		// With no resource calendars this block is skipped and only global calendars are written.
		if(idsResource.length > 0)
		{
			CalendarExporter calendarExporter =
				new CalendarExporter(session, xmlWriter);
			
			Set<String> hsCalendarFields = calendarExporter.resolveFields(
			   lpCalendar.fields, calendarExporter.getSupportedFields(),
			   Calendar.getWritableFields(), false, false);
			String[] calendarFields = hsCalendarFields.toArray(
			   new String[hsCalendarFields.size()]);	
		
			BOIterator<Calendar> boiCalendars = Calendar.load(session, 
			   calendarFields, idsResource);
		
			calendarExporter.writeObjects(printStream, boiCalendars, 1,
			   hsCalendarFields, null);
		}
	}
	
	/**
	 * Writes project code types and, when project codes are included, the tracked codes of each
	 * type with their ancestors. Code types are only written when the ProjectCodeType decision
	 * stored by trackCodeHierarchy includes them.
	 */
	private void exportProjectCodes(ObjectTracker objectTracker, Map<ObjectId, Set<ObjectId>> map)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpProjectCodeType = objectTracker.getDecision("ProjectCodeType");
		if(lpProjectCodeType == null || !lpProjectCodeType.included)
		{
			return;
		}

		// Add project codes to the tracking map.
		BusinessObjectXmlExporter.trackCodes(objectTracker, map, "ProjectCode");
		
		// Use parent categories to determine Code Type breadth.
		Set<ObjectId> sTypeIds = objectTracker.getCategories("ProjectCode");
		// getCategories yields the code type ids under which project codes were tracked; with
		// none, neither types nor codes are written.
		ObjectId[] ids = sTypeIds.toArray(new ObjectId[sTypeIds.size()]);
		if (ids == null || ids.length == 0)
		{
			return;
		}

		// Find field definitions necessary for writing.
		ProjectCodeTypeExporter projectCodeTypeExporter =
			new ProjectCodeTypeExporter(session, xmlWriter);
			Set<String> hsCodeTypeFields = projectCodeTypeExporter.resolveFields(
			lpProjectCodeType.fields, projectCodeTypeExporter.getSupportedFields(), 
			ProjectCodeType.getWritableFields(), false, false);
		String[] codeTypeFields =
		   hsCodeTypeFields.toArray(new String[hsCodeTypeFields.size()]);

		ProjectCodeExporter projectCodeExporter = null;
		Set<String> hsCodeFields = null;
		String[] codeFields = null;
		
		// When ProjectCode is excluded the code exporter and field set stay null, and only the
		// types are written below.
		ExportDecision lpProjectCode = objectTracker.getDecision("ProjectCode");
		if(lpProjectCode != null && lpProjectCode.included)
		{
			projectCodeExporter =
			   new ProjectCodeExporter(session, xmlWriter);
			
			hsCodeFields = projectCodeExporter.resolveFields(
				lpProjectCode.fields, projectCodeExporter.getSupportedFields(), 
				ProjectCode.getWritableFields(), false, false);
			codeFields =
				hsCodeFields.toArray(new String[hsCodeFields.size()]);
		}
		// Write tracked objects.
		BOIterator<ProjectCodeType> boiCodeType = ProjectCodeType.load(session,
		   codeTypeFields, ids);
		// Code types are written one at a time through writeObject rather than in a batch.
		while(boiCodeType.hasNext())
		{
			ProjectCodeType codeType = boiCodeType.next();
			projectCodeTypeExporter.writeObject(printStream, 1,	codeType,
				hsCodeTypeFields, null, true);
		}

		if(lpProjectCode != null && lpProjectCode.included)
		{
			for(int i=0; i < ids.length; i++)
			{
				Set<ObjectId> sCodeIds = 
					objectTracker.getCategorized("ProjectCode",	ids[i]);
				// A type with no tracked codes is skipped; its type element was still written
				// above.
				if (sCodeIds == null || sCodeIds.size() == 0)
				{
					continue;
				}
	
				// define the map for storing the heirarchy for writing
				BOHierarchyMap boMap = new BOHierarchyMap("ProjectCode");
		
				BOIterator<ProjectCode> boiProjectCodes = ProjectCode.load(session, 
						codeFields, sCodeIds.toArray(new ObjectId[sCodeIds.size()]));
				while(boiProjectCodes.hasNext())
				{
					ProjectCode projectCode = boiProjectCodes.next();
					boMap.addKey(projectCode.getObjectId(), 
						projectCode.getParentObjectId(), projectCode);
				}
		
				// in case there are gaps in the hierarchy that can be filled
				int iCount = 0;
				ObjectId[] missingParentCodeIds = boMap.getMissingParents(); 
				while(missingParentCodeIds != null && missingParentCodeIds.length > 0
					&& iCount < 20)
				{
					boiProjectCodes = ProjectCode.load(session, 
							codeFields, missingParentCodeIds);
		
					while(boiProjectCodes.hasNext())
					{
						ProjectCode projectCode = boiProjectCodes.next();
						boMap.addKey(projectCode.getObjectId(), 
							projectCode.getParentObjectId(), projectCode);
					}
		
					missingParentCodeIds = boMap.getMissingParents();
					iCount++;
				}
		
				// convert all tracked ProjectCodes to an array
				ObjectId[] codeObjectIds = boMap.getAllKeys();
				// Ids with no loaded value are skipped before writing.
				List<ProjectCode> projectCodeList = new ArrayList<ProjectCode>();
				for(int j = 0; j < codeObjectIds.length; j++)
				{
					ProjectCode projectCode = (ProjectCode)boMap.getValue(codeObjectIds[j]);
					if(projectCode != null)
					{
						projectCodeList.add(projectCode);
					}
				}
				ProjectCode[] projectCodes = projectCodeList.
					toArray(new ProjectCode[projectCodeList.size()]);
				
				// now convert to XML
				projectCodeExporter.writeObjects(printStream,
					projectCodes, 1, hsCodeFields);
			}
		}

	}
	
	private void exportResourceCodes(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Same flow as exportProjectCodes, except that the codes were already tracked by
		// collectResources, so nothing is tracked here.
		ExportDecision lpResourceCodeType = objectTracker.getDecision("ResourceCodeType");
		if(lpResourceCodeType == null || !lpResourceCodeType.included)
		{
			return;
		}

		// Use parent categories to determine Code Type breadth.
		Set<ObjectId> sTypeIds = objectTracker.getCategories("ResourceCode");
		// With no tracked resource code types, neither types nor codes are written.
		ObjectId[] ids = sTypeIds.toArray(new ObjectId[sTypeIds.size()]);
		if (ids == null || ids.length == 0)
		{
			return;
		}

		// Find field definitions necessary for writing.
		ResourceCodeTypeExporter resourceCodeTypeExporter =
			new ResourceCodeTypeExporter(session, xmlWriter);
			Set<String> hsCodeTypeFields = resourceCodeTypeExporter.resolveFields(
			lpResourceCodeType.fields, resourceCodeTypeExporter.getSupportedFields(), 
			ResourceCodeType.getWritableFields(), false, false);
		String[] codeTypeFields =
		   hsCodeTypeFields.toArray(new String[hsCodeTypeFields.size()]);

		ResourceCodeExporter resourceCodeExporter = null;
		Set<String> hsCodeFields = null;
		String[] codeFields = null;
		
		ExportDecision lpResourceCode = objectTracker.getDecision("ResourceCode");
		if(lpResourceCode != null && lpResourceCode.included)
		{
			resourceCodeExporter =
			   new ResourceCodeExporter(session, xmlWriter);
			
			hsCodeFields = resourceCodeExporter.resolveFields(
				lpResourceCode.fields, resourceCodeExporter.getSupportedFields(), 
				ResourceCode.getWritableFields(), false, false);
			codeFields =
				hsCodeFields.toArray(new String[hsCodeFields.size()]);
		}

		// Write tracked objects.
		BOIterator<ResourceCodeType> boiCodeType = ResourceCodeType.load(session,
		   codeTypeFields, ids);
		// Resource code types are written in a single batch call, while project and activity code
		// types are written one by one.
		resourceCodeTypeExporter.writeObjects(printStream, boiCodeType, 1,
			hsCodeTypeFields);

		if(lpResourceCode != null && lpResourceCode.included)
		{
			for(int i=0; i < ids.length; i++)
			{
				// Codes tracked under this type; a type with no codes still had its type element
				// written above.
				Set<ObjectId> sCodeIds = 
					objectTracker.getCategorized("ResourceCode",	ids[i]);
				if (sCodeIds == null || sCodeIds.size() == 0)
				{
					continue;
				}
	
				// define the map for storing the heirarchy for writing
				BOHierarchyMap boMap = new BOHierarchyMap("ResourceCode");
		
				BOIterator<ResourceCode> boiResourceCodes = ResourceCode.load(session, 
						codeFields, sCodeIds.toArray(new ObjectId[sCodeIds.size()]));
				while(boiResourceCodes.hasNext())
				{
					ResourceCode resourceCode = boiResourceCodes.next();
					boMap.addKey(resourceCode.getObjectId(), 
						resourceCode.getParentObjectId(), resourceCode);
				}
		
				// in case there are gaps in the hierarchy that can be filled
				int iCount = 0;
				ObjectId[] missingParentCodeIds = boMap.getMissingParents(); 
				while(missingParentCodeIds != null && missingParentCodeIds.length > 0
					&& iCount < 20)
				{
					boiResourceCodes = ResourceCode.load(session, 
							codeFields, missingParentCodeIds);
		
					while(boiResourceCodes.hasNext())
					{
						ResourceCode resourceCode = boiResourceCodes.next();
						boMap.addKey(resourceCode.getObjectId(), 
							resourceCode.getParentObjectId(), resourceCode);
					}
		
					missingParentCodeIds = boMap.getMissingParents();
					iCount++;
				}
		
				// convert all tracked ResourceCodes to an array
				ObjectId[] codeObjectIds = boMap.getAllKeys();
				List<ResourceCode> resourceCodeList = new ArrayList<ResourceCode>();
				for(int j = 0; j < codeObjectIds.length; j++)
				{
					ResourceCode rsrcCode = (ResourceCode)boMap.getValue(codeObjectIds[j]);
					if(rsrcCode != null)
					{
						resourceCodeList.add(rsrcCode);
					}
				}
				ResourceCode[] resourceCodes = resourceCodeList.
					toArray(new ResourceCode[resourceCodeList.size()]);
				
				// now convert to XML
				resourceCodeExporter.writeObjects(printStream,
					resourceCodes, 1, hsCodeFields);
			}
		}
	}
	
	private void exportResourceCurves(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		// Curves are written only for tracked ids; there is no hierarchy to rebuild.
		ExportDecision lpResourceCurve = getLoadSpec("ResourceCurve");
		if(!lpResourceCurve.included)
		{
			return;
		}
		
		ObjectId[] ids = objectTracker.getIds("ResourceCurve");
		if (ids != null && ids.length > 0)
		{
	        ResourceCurveExporter resourceCurveExporter =
	            new ResourceCurveExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsResourceCurveFields = resourceCurveExporter.resolveFields(
	            lpResourceCurve.fields, resourceCurveExporter.getSupportedFields(), 
	            ResourceCurve.getWritableFields(), false, false);
	        String[] resourceCurveFields =
	           hsResourceCurveFields.toArray(new String[hsResourceCurveFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<ResourceCurve> boiResourceCurve = ResourceCurve.load(session,
	           resourceCurveFields, ids);

	        // write the objects
	        resourceCurveExporter.writeObjects(printStream, boiResourceCurve, 1,
	           hsResourceCurveFields, null);			
		}	
	}
	
	/*
	 * Only tracked roles are exported, followed by their rates and limits.
	 */
	private void exportRoles(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpRole = getLoadSpec("Role");
		if(!lpRole.included)
		{
			return;
		}
		
		// Ids at this point include parents added by collectRoles and roles held by resources, so
		// all of them are written.
		ObjectId[] ids = objectTracker.getIds("Role");
		if (ids != null && ids.length > 0)
		{
	        RoleExporter roleExporter =
	            new RoleExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsRoleFields = roleExporter.resolveFields(
	            lpRole.fields, roleExporter.getSupportedFields(), 
	            Role.getWritableFields(), false, false);
	        String[] roleFields =
	           hsRoleFields.toArray(new String[hsRoleFields.size()]);
	
	        // load the objects with the fields we need
	        BOIterator<Role> boiRoles = Role.load(session, roleFields, ids);
	
	        // write the objects
	        roleExporter.writeObjects(printStream, boiRoles, 1,
	           hsRoleFields);
			
			// Get spec for related role rate and limit exports.
			ExportDecision lpRoleRate = getLoadSpec("RoleRate");
			// Rates and limits are filtered by the same tracked role ids, so only rates and limits
			// of written roles are exported.
			ExportDecision lpRoleLimit = getLoadSpec("RoleLimit");
			String whereClause = null;
			EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
			
			// build the role filter only if rates or limits are exported
			if((lpRoleRate.included || lpRoleLimit.included))
			{		
				try
				{
					whereClause = SQLStatementUtil.getKeyORClause("RoleObjectId", ids);
				}
				catch(MultipartObjectIdException ex)
				{
				}				
			}

			if(lpRoleRate.included)
			{
				// Rates are loaded through the load manager with the where clause, not by their
				// own ids, since no rate ids are tracked.
				RoleRateExporter roleRateExporter =
					new RoleRateExporter(session, xmlWriter);

				// resolve the fields that are to be written
				Set<String> hsRoleRateFields = roleRateExporter.resolveFields(
					lpRoleRate.fields, roleRateExporter.getSupportedFields(), 
					RoleRate.getWritableFields(), false, false);

				// load the objects with the fields we need
				BOIterator<RoleRate> boiRoleRates = elm.loadRoleRates(
					hsRoleRateFields.toArray(new String[hsRoleRateFields.size()]), 
					whereClause, null);

				// write the objects
				roleRateExporter.writeObjects(printStream, boiRoleRates,
					1, hsRoleRateFields, null);
			}
			
			if(lpRoleLimit.included)
			{
				// Limits follow the same path as rates, using the same role filter.
				RoleLimitXmlExporter roleLimitExporter =
					new RoleLimitXmlExporter(session, xmlWriter);

				// resolve the fields that are to be written
				Set<String> hsRoleLimitFields = roleLimitExporter.resolveFields(
					lpRoleLimit.fields, roleLimitExporter.getSupportedFields(), 
					RoleLimit.getWritableFields(), false, false);

				// load the objects with the fields we need
				BOIterator<RoleLimit> boiRoleLimits = elm.loadRoleLimits(
					hsRoleLimitFields.toArray(new String[hsRoleLimitFields.size()]), 
					whereClause, null);

				// write the objects
				roleLimitExporter.writeObjects(printStream, boiRoleLimits,
					1, hsRoleLimitFields, null);
			}
		}
	}

	private void exportResources(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		ExportDecision lpResource = getLoadSpec("Resource");
		if(!lpResource.included)
		{
			return;
		}
		
		// Ids here include the ancestors added by collectResources.
		ObjectId[] ids = objectTracker.getIds("Resource");
		if (ids != null && ids.length > 0)
		{
			// UDF values and code assignments are loaded again for the full resource set because
			// this method builds a new ResourceExporter for writing.
			ExportDecision lpUDFValue = objectTracker.getDecision("UDFValue");
			Map<ObjectId, List<UDFValue>> resUDFAssignments = null;
			if(lpUDFValue != null && lpUDFValue.included)
			{
				String orClause = null;
				try
				{
					orClause = SQLStatementUtil.getKeyORClause("ForeignObjectId", 
				   ids);
				}
				catch(MultipartObjectIdException ex)
				{
				}

				// Same where clause shape as in collectResources: resource subject area and an OR
				// over the tracked resource ids.
				Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments = loadUDFAssignments(
				   "UDFTypeSubjectArea = '" + UDFSubjectArea.RESOURCE.getValue()+
				   "' and " + orClause);

				resUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.RESOURCE);
			}

			Map<ObjectId, List<ResourceCodeAssignment>> codeAssignments = null;
			ExportDecision lpResourceCodeAsgn = 
				objectTracker.getDecision("ResourceCodeAssignment");
			if (lpResourceCodeAsgn != null && lpResourceCodeAsgn.included)
			{
				codeAssignments = loadResourceCodeAssignments(ids);
			}

			ResourceExporter resourceExporter = new ResourceExporter(session,
			   xmlWriter, resUDFAssignments, codeAssignments);
	        
			// resolve the fields that are to be written
	        Set<String> hsResourceFields = resourceExporter.resolveFields(
	            lpResource.fields, resourceExporter.getSupportedFields(), 
	            Resource.getWritableFields(), true, true);
	        String[] resourceFields =
	           hsResourceFields.toArray(new String[hsResourceFields.size()]);
	
	        // load the objects with the fields we need
	        BOIterator<Resource> boiResources = Resource.load(session,
	           resourceFields, ids);
	
	        // write the objects
	        resourceExporter.writeObjects(printStream, boiResources, 1,
	           hsResourceFields);
	        
			// Get spec for related resource rate exports.
			ExportDecision lpResourceRate = getLoadSpec("ResourceRate");
			String whereClause = null;
			EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
	
			// The resource filter is built only when rates are included; rates are then loaded for
			// every tracked resource, ancestors included.
			if(lpResourceRate.included)
			{
				try
				{
					whereClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", ids);
				}
				catch(MultipartObjectIdException ex)
				{
				}
				ResourceRateExporter resourceRateExporter =
					new ResourceRateExporter(session, xmlWriter);
	
				// resolve the fields that are to be written
				Set<String> hsResourceRateFields = resourceRateExporter.resolveFields(
					lpResourceRate.fields, resourceRateExporter.getSupportedFields(), 
					ResourceRate.getWritableFields(), false, false);
	
				// load the objects with the fields we need
				BOIterator<ResourceRate> boiResourceRates = elm.loadResourceRates(
					hsResourceRateFields.toArray(new String[hsResourceRateFields.size()]), 
					whereClause, null);
	
				// write the objects
				resourceRateExporter.writeObjects(printStream, boiResourceRates,
					1, hsResourceRateFields, null);
			}
		}
	}
	
	/*
	 * Get the activity codes from the tracking map and write them
	 *  together with their code types.
	 */
	private void exportActivityCodes(ObjectTracker objectTracker)
	   throws BusinessObjectException, NetworkException, ServerException
	{
		// Writes activity code types that are not project-scoped, then the tracked codes of those
		// types with their ancestors; a missing ActivityCodeType decision counts as excluded.
		ExportDecision lpActivityCodeType = objectTracker.getDecision("ActivityCodeType");
		if(lpActivityCodeType == null || !lpActivityCodeType.included)
		{
			return;
		}

		// Use parent categories to determine Code Type breadth.
		Set<ObjectId> sTypeIds = objectTracker.getCategories("ActivityCode");
		// Type ids come from the categories under which activity codes were tracked; with none,
		// nothing is written.
		ObjectId[] ids = sTypeIds.toArray(new ObjectId[sTypeIds.size()]);
		if (ids == null || ids.length == 0)
		{
			return;
		}

		// Find field definitions necessary for writing.
		ActivityCodeTypeExporter activityCodeTypeExporter =
			new ActivityCodeTypeExporter(session, xmlWriter);
			Set<String> hsCodeTypeFields = activityCodeTypeExporter.resolveFields(
			lpActivityCodeType.fields, activityCodeTypeExporter.getSupportedFields(), 
			ActivityCodeType.getWritableFields(), false, false);
		String[] codeTypeFields =
		   hsCodeTypeFields.toArray(new String[hsCodeTypeFields.size()]);

		ActivityCodeExporter activityCodeExporter = null;
		Set<String> hsCodeFields = null;
		String[] codeFields = null;
		
		ExportDecision lpActivityCode = objectTracker.getDecision("ActivityCode");
		// When ActivityCode is excluded, hsCodeFields and codeFields stay null and only types are
		// written.
		if(lpActivityCode != null && lpActivityCode.included)
		{
			activityCodeExporter =
			   new ActivityCodeExporter(session, xmlWriter);
			
			hsCodeFields = activityCodeExporter.resolveFields(
				lpActivityCode.fields, activityCodeExporter.getSupportedFields(), 
				ActivityCode.getWritableFields(), false, false);
			codeFields =
				hsCodeFields.toArray(new String[hsCodeFields.size()]);
		}

		// Write tracked objects.
		BOIterator<ActivityCodeType> boiCodeType = ActivityCodeType.load(session,
		   codeTypeFields, ids);
		
		// write the activity code types that are not project-scoped
		List<ObjectId> globalCodeTypeObjectIds=new ArrayList<ObjectId>();
		while(boiCodeType.hasNext())
		{
			ActivityCodeType codeType = boiCodeType.next();
			// Project-scoped types are skipped, and since only the types written here are
			// collected, their codes are not written by this method either.
			if(codeType.getScope().equals(ActivityCodeTypeScope.PROJECT))
				continue;
			activityCodeTypeExporter.writeObject(printStream, 1,	codeType, hsCodeTypeFields, null, true);
			globalCodeTypeObjectIds.add(codeType.getObjectId());
		}
		
		// write the activity codes of the code types written above
		for (ObjectId typeId:globalCodeTypeObjectIds)
		{
			// The include check runs per written type; when codes are excluded the loop writes
			// nothing.
			if(lpActivityCode != null && lpActivityCode.included)
			{
				Set<ObjectId> sCodeIds = 
					objectTracker.getCategorized("ActivityCode",	typeId);
				// A written type with no tracked codes gets no code list.
				if (sCodeIds == null || sCodeIds.size() == 0)
				{
					continue;
				}
	
				// define the map for storing the heirarchy for writing
				BOHierarchyMap boMap = new BOHierarchyMap("ActivityCode");
		
				BOIterator<ActivityCode> boiActivityCodes = ActivityCode.load(session, 
						codeFields, sCodeIds.toArray(new ObjectId[sCodeIds.size()]));
				while(boiActivityCodes.hasNext())
				{
					ActivityCode activityCode = boiActivityCodes.next();
					boMap.addKey(activityCode.getObjectId(), 
						activityCode.getParentObjectId(), activityCode);
				}
		
				// in case there are gaps in the hierarchy that can be filled
				int iCount = 0;
				ObjectId[] missingParentCodeIds = boMap.getMissingParents(); 
				while(missingParentCodeIds != null && missingParentCodeIds.length > 0
					&& iCount < 20)
				{
					boiActivityCodes = ActivityCode.load(session, 
							codeFields, missingParentCodeIds);
		
					while(boiActivityCodes.hasNext())
					{
						ActivityCode activityCode = boiActivityCodes.next();
						boMap.addKey(activityCode.getObjectId(), 
							activityCode.getParentObjectId(), activityCode);
					}
		
					missingParentCodeIds = boMap.getMissingParents();
					iCount++;
				}
		
				// convert all tracked ActivityCodes to an array
				ObjectId[] codeObjectIds = boMap.getAllKeys();
				// Ids with no loaded value are skipped before the codes are written.
				List<ActivityCode> activityCodeList = new ArrayList<ActivityCode>();
				for(int j = 0; j < codeObjectIds.length; j++)
				{
					ActivityCode activityCode = (ActivityCode)boMap.getValue(codeObjectIds[j]);
					if(activityCode != null)
					{
						activityCodeList.add(activityCode);
					}
				}
				ActivityCode[] activityCodes = activityCodeList.
					toArray(new ActivityCode[activityCodeList.size()]);
				
				// now convert to XML
				activityCodeExporter.writeObjects(printStream,
					activityCodes, 1, hsCodeFields);
			}
		}
	}
	
	private void exportFinancialPeriods(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Financial periods are written only for tracked ids, as a flat list.
		ExportDecision lpFinancialPeriod = getLoadSpec("FinancialPeriod");
		if(!lpFinancialPeriod.included)
		{
			return;
		}
		
		ObjectId[] ids = objectTracker.getIds("FinancialPeriod");
		if (ids != null && ids.length > 0)
		{
	        FinancialPeriodExporter financialPeriodExporter =
	            new FinancialPeriodExporter(session, xmlWriter);

	        // resolve the fields that are to be written
	        Set<String> hsFinancialPeriodFields = financialPeriodExporter.
	           resolveFields(lpFinancialPeriod.fields,
	           financialPeriodExporter.getSupportedFields(), 
	           FinancialPeriod.getWritableFields(), false, false);
	        String[] financialPeriodFields =
	           hsFinancialPeriodFields.toArray(new String[hsFinancialPeriodFields.size()]);

	        // load the objects with the fields we need
	        BOIterator<FinancialPeriod> boiFinancialPeriods =
	        	FinancialPeriod.load(session, financialPeriodFields, ids);

	        // write the objects
	        financialPeriodExporter.writeObjects(printStream, boiFinancialPeriods,
	           1, hsFinancialPeriodFields, null);
		}
	}

	private void exportResourceRoleAssignments(ObjectTracker objectTracker)
	   throws BusinessObjectException, ServerException, NetworkException
	{
		ExportDecision lpRsrcRole = getLoadSpec("ResourceRole");
		if(!lpRsrcRole.included)
		{
			return;
		}
		
		// Uses the Resource ids as they stand now, after collectResources added ancestors, so role
		// links of parent resources are written too.
		ObjectId[] resourceObjIds = objectTracker.getIds("Resource");
		if(resourceObjIds != null && resourceObjIds.length > 0)
		{
			ResourceRoleWriter rsrcRoleExporter =
			   new ResourceRoleWriter(session, xmlWriter);
			
			// Fields are resolved for the ResourceRole class and used both to load and to write
			// each link.
			Set<String> hsRsrcRoleFields = rsrcRoleExporter.resolveFields(
			   lpRsrcRole.fields, rsrcRoleExporter.getSupportedFields(), 
			   ResourceRole.getWritableFields(), false, false);
			String[] rsrcRoleFields = hsRsrcRoleFields.toArray(
			   new String[hsRsrcRoleFields.size()]);
			
			String whereClause = null;
			
			try
			{
				// One OR condition over the tracked resource ids returns every role link in a
				// single query.
				whereClause = SQLStatementUtil.getKeyORClause("ResourceObjectId",
			   resourceObjIds);
			}
			catch(MultipartObjectIdException ex)
			{
			}
			
			EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
			BOIterator<ResourceRole> boiResourceRole = 
				elm.loadResourceRoles(rsrcRoleFields, whereClause, null);
	
			// Each role link is written individually through writeObject as it comes from the
			// iterator.
			if (boiResourceRole != null)
			{
				while (boiResourceRole.hasNext())
				{
					ResourceRole rsrcRole = boiResourceRole.next();
	
					// write the resource role
					rsrcRoleExporter.writeObject(printStream, 1, rsrcRole,
					   hsRsrcRoleFields, null);
				}
			}
		}
	}
	
	
	/*
	 * Writes the EPSs that were tracked by collectEPSs.
	 */
	private void exportEPSs(ObjectTracker objectTracker)
		throws InvalidFieldException, BusinessObjectException, 
		ServerException, NetworkException
	{
		// Writes the EPS chain that collectEPSs tracked; with EPS excluded or no ids tracked,
		// nothing is written.
		ExportDecision lpEPS = getLoadSpec("EPS");
		if(!lpEPS.included)
		{
			return;
		}
		
		ObjectId[] epsObjectIds = objectTracker.getIds("EPS");
		if(epsObjectIds == null || epsObjectIds.length == 0)
		{
			return;
		}
		
		EpsExporter epsExporter = new EpsExporter(session, xmlWriter);
		// EPS fields are resolved with the second flag true, unlike most other classes here.
		Set<String> hsEPSFields = epsExporter.resolveFields(lpEPS.fields, 
		   epsExporter.getSupportedFields(), EPS.getWritableFields(), 
		   false, true);
		
		String[] epsFields = hsEPSFields.toArray(new String[hsEPSFields.size()]);		
		
		BOIterator<EPS> boiEPS = EPS.load(session, epsFields, epsObjectIds);
		epsExporter.writeObjects(printStream, boiEPS, 1, hsEPSFields);
	}

	private void exportDocumentCategories(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Document categories are written only for tracked ids, as a flat list.
		ExportDecision lpDocumentCategory = getLoadSpec("DocumentCategory");
		if (!lpDocumentCategory.included)
		{
			return;
		}

		ObjectId[] ids = objectTracker.getIds("DocumentCategory");
		if (ids != null && ids.length > 0)
		{
			DocumentCategoryExporter documentCategoryExporter = new DocumentCategoryExporter(session, xmlWriter);

			// resolve the fields that are to be written
			Set<String> hsDocumentCategoryFields = documentCategoryExporter
					.resolveFields(lpDocumentCategory.fields, documentCategoryExporter
							.getSupportedFields(), DocumentCategory.getWritableFields(),
							false, false);

			String[] documentCategoryFields = hsDocumentCategoryFields
					.toArray(new String[hsDocumentCategoryFields.size()]);

			// load the objects with the fields we need
			BOIterator<DocumentCategory> boiDocumentCategories = DocumentCategory
					.load(session, documentCategoryFields, ids);

			// write the objects
			documentCategoryExporter.writeObjects(printStream,
					boiDocumentCategories, 1, hsDocumentCategoryFields, null);
		}
	}

	private void exportDocumentStatusCodes(ObjectTracker objectTracker)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// Document status codes are written only for tracked ids, as a flat list.
		ExportDecision lpDocumentStatusCode = getLoadSpec("DocumentStatusCode");
		if (!lpDocumentStatusCode.included)
		{
			return;
		}

		ObjectId[] ids = objectTracker.getIds("DocumentStatusCode");
		if (ids != null && ids.length > 0)
		{
			DocumentStatusCodeExporter documentStatusCodeExporter = new DocumentStatusCodeExporter(
					session, xmlWriter);

			// resolve the fields that are to be written
			Set<String> hsDocumentStatusCodeFields = documentStatusCodeExporter
					.resolveFields(lpDocumentStatusCode.fields, documentStatusCodeExporter
							.getSupportedFields(),
							DocumentStatusCode.getWritableFields(), false, false);

			String[] documentStatusCodeFields = hsDocumentStatusCodeFields
					.toArray(new String[hsDocumentStatusCodeFields.size()]);

			// load the objects with the fields we need
			BOIterator<DocumentStatusCode> boiDocumentStatusCodes = DocumentStatusCode
					.load(session, documentStatusCodeFields, ids);

			// write the objects
			documentStatusCodeExporter.writeObjects(printStream,
					boiDocumentStatusCodes, 1, hsDocumentStatusCodeFields, null);
		}
	}

	/**
	 * Looks up the relationships between this project and other projects
	 * and writes them with a <code>RelationshipExporter2</code>.
	 **/
	private void exportRelationships(Project project)
		throws BusinessObjectException, NetworkException, ServerException
	{
		// export relationships
		ExportDecision lpRelationship = getLoadSpec("Relationship");
		// The Relationship decision is taken fresh here; when excluded, no relationships are
		// loaded.
		boolean bExportRelationships = lpRelationship.included;
		
		if (bExportRelationships)
		{			
        	// Builds a filter for relationships that cross projects and touch this one; with a
        	// project id of 42 it reads "(PredecessorProjectObjectId != SuccessorProjectObjectId)
        	// and (PredecessorProjectObjectId = 42 or SuccessorProjectObjectId = 42)", so
        	// relationships within a single project are left out.
        	StringBuilder sb = new StringBuilder();
    		sb.append("(").append("PredecessorProjectObjectId != SuccessorProjectObjectId").append(")");
            sb.append(" and ");
            sb.append("(");
            // projectObjectId is the value stored by exportProject, so this method depends on
            // having been called from there.
            sb.append("PredecessorProjectObjectId").append(" = ").append(projectObjectId);
            sb.append(" or ");
            sb.append("SuccessorProjectObjectId").append(" = ").append(projectObjectId);
            sb.append(")");

            RelationshipExporter2 relationshipExporter =
                new RelationshipExporter2(session, xmlWriter, project);
	        // The fixed relationship field names serve both as the load field list and as the
	        // written field set.
	        BOIterator<Relationship> boiRelationships = project.loadRelationships(
	        		relationshipFieldNames.toArray(new String[relationshipFieldNames.size()]), sb.toString(), null);
            // Relationships are written at indent level 2, one deeper than the other objects this
            // class writes.
            relationshipExporter.writeObjects(printStream, boiRelationships, 2, relationshipFieldNames, null);
		}
	}
}
