package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.IssuePriority;
import com.pelsavia.integration.client.bo.enm.IssueStatus;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Business object helper for ProjectIssue objects.
 * 
 * @see com.pelsavia.integration.client.bo.object.ProjectIssue
 */
public class ProjectIssueHelper
    extends BOHelperImpl<ProjectIssue>
    implements InternalBOHelper<ProjectIssue> {


    /**
     * ProjectIssueHelper constructor.
     * 
     * @throws BusinessObjectException if reflection errors occur
     */
    ProjectIssueHelper()
        throws BusinessObjectException {
        // The boolean flags are passed in the order BOHelperImpl defines for its constructor, and
        // their meaning is set there.
        super("ProjectIssue",
              false,
              true,
              true);

        this.globalFlag = false;
        this.keyFields.add("ObjectId");
        
        this.pluralName = "ProjectIssues";
        this.defaultParentClassName = "Project";
        this.loggingFieldName = "Name";
        this.wsdlGroup = "Project";

        // These defaults are enum names. They must match constants that exist in IssueStatus and
        // IssuePriority.
        this.enumDefaultValues.put("Status", "Open");  // $NON-NLS-1$
        this.enumDefaultValues.put("Priority", "Normal");  // $NON-NLS-1$

        // ------------------------------------------------------------------------
        // Set the field getters
        // ------------------------------------------------------------------------

        this.fieldIndexes = new HashMap<String, Integer>(33);  // 33 = total fields
        // Getters are indexed 0 to 32, so these arrays must stay at 33 entries. Adding a field
        // means growing the arrays, the map and this count together, or the new index falls off
        // the end.
        this.getters = new Method[33];
        this.getterTypes = new int[33];

        // ------------------------------------------------------------------------
        // Set the writable field setters
        // ------------------------------------------------------------------------

        this.writableFieldIndexes = new HashMap<String, Integer>(16);  // 16 = writable fields
        // Setters are indexed 0 to 15, separately from the getters. For example, Name is getter 8
        // but setter 5, so a getter index must never be used to look up a setter.
        this.setters = new Method[16];
        this.setterTypes = new int[16];

        // This maps each ObjectId field to the class it refers to. The same seven fields appear
        // again in referencedObjects and are split between drivingReferences and
        // nonDrivingReferences, so these lists must be kept in step when a reference is added.
        this.objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        this.objectIdFieldClassNames.put("OBSObjectId", "OBS");
        this.objectIdFieldClassNames.put("ProjectObjectId", "Project");
        this.objectIdFieldClassNames.put("ProjectThresholdObjectId", "ProjectThreshold");
        this.objectIdFieldClassNames.put("ResourceObjectId", "Resource");
        this.objectIdFieldClassNames.put("ThresholdParameterObjectId", "ThresholdParameter");
        this.objectIdFieldClassNames.put("WBSObjectId", "WBS");

        // The second argument names the ProjectIssue method used to load that association.
        // Renaming such a method there breaks the association here without any compile error.
        this.addLoadAssociation("Project", "loadProject");  // $NON-NLS-1$
        this.addLoadAssociation("Activity", "loadActivity");  // $NON-NLS-1$
        this.addLoadAssociation("Resource", "loadResource");  // $NON-NLS-1$
        this.addLoadAssociation("OBS", "loadOBS");  // $NON-NLS-1$
        this.addLoadAssociation("WBS", "loadWBS");  // $NON-NLS-1$
        this.addLoadAssociation("IssueHistory", "loadIssueHistory");  // $NON-NLS-1$
        this.addLoadAssociation("ProjectThreshold", "loadProjectThreshold");  // $NON-NLS-1$
        this.addLoadAssociation("ThresholdParameter", "loadThresholdParameter");  // $NON-NLS-1$
        this.addLoadAssociation("UDFValue", "loadUDFValues");  // $NON-NLS-1$

        // This lists the parent keys that are filled down: the project and the WBS.
        this.fillDownFields = new String[]
        {
            "ProjectObjectId",
            "WBSObjectId",
        };

        // Driving references
        this.drivingReferences = new String[][]
        {
            new String[] {"ActivityObjectId"},
            new String[] {"WBSObjectId"},
            new String[] {"ProjectObjectId"},
        };
        this.nonDrivingReferences = new String[]
        {
            "ThresholdParameterObjectId",
            "ResourceObjectId",
            "ProjectThresholdObjectId",
            "OBSObjectId"
        };

        this.referencedObjects.put("ActivityObjectId", "Activity");
        this.referencedObjects.put("ProjectThresholdObjectId", "ProjectThreshold");
        this.referencedObjects.put("ThresholdParameterObjectId", "ThresholdParameter");
        this.referencedObjects.put("ResourceObjectId", "Resource");
        this.referencedObjects.put("WBSObjectId", "WBS");
        this.referencedObjects.put("OBSObjectId", "OBS");
        this.referencedObjects.put("ProjectObjectId", "Project");

        // Any getter or setter name below that ProjectIssue does not declare makes getMethod throw
        // NoSuchMethodException, so the whole helper fails to construct rather than running with a
        // partly filled table.
        try {
            Class boClass = ProjectIssue.class;

            // Each field: reflective accessor, numeric value type code, field index
            this.getters[0] = boClass.getMethod("getObjectId", (Class []) null);
            this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", Integer.valueOf(0));

            this.getters[1] = boClass.getMethod("getProjectObjectId", (Class []) null);
            this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ProjectObjectId", Integer.valueOf(1));

            this.getters[2] = boClass.getMethod("getProjectId", (Class []) null);
            this.getterTypes[2] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ProjectId", Integer.valueOf(2));

            this.getters[3] = boClass.getMethod("getResourceObjectId", (Class []) null);
            this.getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ResourceObjectId", Integer.valueOf(3));

            this.getters[4] = boClass.getMethod("getResourceId", (Class []) null);
            this.getterTypes[4] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ResourceId", Integer.valueOf(4));

            this.getters[5] = boClass.getMethod("getResourceName", (Class []) null);
            this.getterTypes[5] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ResourceName", Integer.valueOf(5));

            this.getters[6] = boClass.getMethod("getActivityObjectId", (Class []) null);
            this.getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ActivityObjectId", Integer.valueOf(6));

            this.getters[7] = boClass.getMethod("getOBSObjectId", (Class []) null);
            this.getterTypes[7] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("OBSObjectId", Integer.valueOf(7));

            this.getters[8] = boClass.getMethod("getName", (Class []) null);
            this.getterTypes[8] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Name", Integer.valueOf(8));

            this.getters[9] = boClass.getMethod("getPriority", (Class []) null);
            this.getterTypes[9] = FieldTypes.TYPE_ENUM_ISSUEPRIORITY;
            this.fieldIndexes.put("Priority", Integer.valueOf(9));

            this.getters[10] = boClass.getMethod("getResolutionDate", (Class []) null);
            this.getterTypes[10] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("ResolutionDate", Integer.valueOf(10));

            this.getters[11] = boClass.getMethod("getOBSName", (Class []) null);
            this.getterTypes[11] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("OBSName", Integer.valueOf(11));

            this.getters[12] = boClass.getMethod("getWBSCode", (Class []) null);
            this.getterTypes[12] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("WBSCode", Integer.valueOf(12));

            this.getters[13] = boClass.getMethod("getWBSName", (Class []) null);
            this.getterTypes[13] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("WBSName", Integer.valueOf(13));

            this.getters[14] = boClass.getMethod("getProjectName", (Class []) null);
            this.getterTypes[14] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ProjectName", Integer.valueOf(14));

            this.getters[15] = boClass.getMethod("getIdentifiedBy", (Class []) null);
            this.getterTypes[15] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("IdentifiedBy", Integer.valueOf(15));

            this.getters[16] = boClass.getMethod("getDateIdentified", (Class []) null);
            this.getterTypes[16] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("DateIdentified", Integer.valueOf(16));

            this.getters[17] = boClass.getMethod("getNotes", (Class []) null);
            this.getterTypes[17] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Notes", Integer.valueOf(17));

            this.getters[18] = boClass.getMethod("getRawTextNote", (Class []) null);
            this.getterTypes[18] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("RawTextNote", Integer.valueOf(18));

            this.getters[19] = boClass.getMethod("getActivityName", (Class []) null);
            this.getterTypes[19] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ActivityName", Integer.valueOf(19));

            this.getters[20] = boClass.getMethod("getActivityId", (Class []) null);
            this.getterTypes[20] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ActivityId", Integer.valueOf(20));

            this.getters[21] = boClass.getMethod("getStatus", (Class []) null);
            this.getterTypes[21] = FieldTypes.TYPE_ENUM_ISSUESTATUS;
            this.fieldIndexes.put("Status", Integer.valueOf(21));

            this.getters[22] = boClass.getMethod("getWBSObjectId", (Class []) null);
            this.getterTypes[22] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("WBSObjectId", Integer.valueOf(22));

            this.getters[23] = boClass.getMethod("getUpperThreshold", (Class []) null);
            this.getterTypes[23] = FieldTypes.TYPE_DOUBLE;
            this.fieldIndexes.put("UpperThreshold", Integer.valueOf(23));

            this.getters[24] = boClass.getMethod("getActualValue", (Class []) null);
            this.getterTypes[24] = FieldTypes.TYPE_DOUBLE;
            this.fieldIndexes.put("ActualValue", Integer.valueOf(24));

            this.getters[25] = boClass.getMethod("getLowerThreshold", (Class []) null);
            this.getterTypes[25] = FieldTypes.TYPE_DOUBLE;
            this.fieldIndexes.put("LowerThreshold", Integer.valueOf(25));

            this.getters[26] = boClass.getMethod("getThresholdParameterObjectId", (Class []) null);
            this.getterTypes[26] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ThresholdParameterObjectId", Integer.valueOf(26));

            this.getters[27] = boClass.getMethod("getProjectThresholdObjectId", (Class []) null);
            this.getterTypes[27] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ProjectThresholdObjectId", Integer.valueOf(27));

            this.getters[28] = boClass.getMethod("getCreateDate", (Class []) null);
            this.getterTypes[28] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", Integer.valueOf(28));

            this.getters[29] = boClass.getMethod("getLastUpdateDate", (Class []) null);
            this.getterTypes[29] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", Integer.valueOf(29));

            this.getters[30] = boClass.getMethod("getCreateUser", (Class []) null);
            this.getterTypes[30] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", Integer.valueOf(30));

            this.getters[31] = boClass.getMethod("getLastUpdateUser", (Class []) null);
            this.getterTypes[31] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", Integer.valueOf(31));

            this.getters[32] = boClass.getMethod("getIsBaseline", (Class []) null);
            this.getterTypes[32] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsBaseline", Integer.valueOf(32));

            Class statusClass = IssueStatus.class;
            Class priorityClass = IssuePriority.class;

            // Only these 16 fields are writable. Read-only values such as ProjectId, ResourceName,
            // WBSCode, ActivityName, the create and update stamps and IsBaseline get no setter.
            this.setters[0] = boClass.getMethod("setObjectId", objectIdType);
            this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

            this.setters[1] = boClass.getMethod("setProjectObjectId", objectIdType);
            this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(1));

            this.setters[2] = boClass.getMethod("setResourceObjectId", objectIdType);
            this.setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ResourceObjectId", Integer.valueOf(2));

            this.setters[3] = boClass.getMethod("setActivityObjectId", objectIdType);
            this.setterTypes[3] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ActivityObjectId", Integer.valueOf(3));

            this.setters[4] = boClass.getMethod("setOBSObjectId",  objectIdType);
            this.setterTypes[4] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("OBSObjectId", Integer.valueOf(4));

            this.setters[5] = boClass.getMethod("setName",  stringType);
            this.setterTypes[5] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Name", Integer.valueOf(5));

            // The enum setters take the enum class, not String, so getMethod must be given
            // IssuePriority here and IssueStatus for Status. The setter type code must match the
            // getter code for the same field, 115 in both places for Priority.
            this.setters[6] = boClass.getMethod("setPriority", priorityClass);
            this.setterTypes[6] = FieldTypes.TYPE_ENUM_ISSUEPRIORITY;
            this.writableFieldIndexes.put("Priority", Integer.valueOf(6));

            this.setters[7] = boClass.getMethod("setResolutionDate", dateType);
            this.setterTypes[7] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("ResolutionDate", Integer.valueOf(7));

            this.setters[8] = boClass.getMethod("setIdentifiedBy", stringType);
            this.setterTypes[8] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("IdentifiedBy", Integer.valueOf(8));

            this.setters[9] = boClass.getMethod("setDateIdentified", dateType);
            this.setterTypes[9] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("DateIdentified", Integer.valueOf(9));

            this.setters[10] = boClass.getMethod("setNotes", stringType);
            this.setterTypes[10] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Notes", Integer.valueOf(10));

            this.setters[11] = boClass.getMethod("setStatus", statusClass);
            this.setterTypes[11] = FieldTypes.TYPE_ENUM_ISSUESTATUS;
            this.writableFieldIndexes.put("Status", Integer.valueOf(11));

            this.setters[12] = boClass.getMethod("setWBSObjectId", objectIdType);
            this.setterTypes[12] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("WBSObjectId", Integer.valueOf(12));

            this.setters[13] = boClass.getMethod("setUpperThreshold", doubleType);
            this.setterTypes[13] = FieldTypes.TYPE_DOUBLE;
            this.writableFieldIndexes.put("UpperThreshold", Integer.valueOf(13));

            this.setters[14] = boClass.getMethod("setActualValue", doubleType);
            this.setterTypes[14] = FieldTypes.TYPE_DOUBLE;
            this.writableFieldIndexes.put("ActualValue", Integer.valueOf(14));

            this.setters[15] = boClass.getMethod("setLowerThreshold", doubleType);
            this.setterTypes[15] = FieldTypes.TYPE_DOUBLE;
            this.writableFieldIndexes.put("LowerThreshold", Integer.valueOf(15));

            // The UDF setter slots 0 to 7 are positional, and each one takes the UDF type ObjectId
            // first and then the typed value. The order of these slots must be kept as it is.
            this.udfSetters = new Method[8];
            this.udfSetters[0] = boClass.getMethod("setUDFText", new Class[] {objectIdType, stringType});
            this.udfSetters[1] = boClass.getMethod("setUDFStartDate", new Class[] {objectIdType, beginDateType});
            this.udfSetters[2] = boClass.getMethod("setUDFFinishDate", new Class[] {objectIdType, endDateType});
            this.udfSetters[3] = boClass.getMethod("setUDFCost", new Class[] {objectIdType, costType});
            this.udfSetters[4] = boClass.getMethod("setUDFDouble", new Class[] {objectIdType, doubleWrapperType});
            this.udfSetters[5] = boClass.getMethod("setUDFInteger", new Class[] {objectIdType, integerWrapperType});
            this.udfSetters[6] = boClass.getMethod("setUDFIndicator", new Class[] {objectIdType, udfIndicatorType});
            this.udfSetters[7] = boClass.getMethod("setUDFCode", new Class[] {objectIdType, objectIdType});
        }
        catch (NoSuchMethodException nsme) {
            // NoSuchMethodException is wrapped, so callers only need to handle
            // BusinessObjectException.
            throw new BusinessObjectException("Unable to initialize ProjectIssueHelper object", nsme);  // $NON-NLS-1$
        }

        // These fields must not be null on the object. Status and Priority also have enum defaults
        // set above, so they get a value even when a caller leaves them unset.
        this.nonNullableFields.add("Name");
        this.nonNullableFields.add("Status");
        this.nonNullableFields.add("IsBaseline");
        this.nonNullableFields.add("IdentifiedBy");
        this.nonNullableFields.add("OBSObjectId");
        this.nonNullableFields.add("ProjectObjectId");
        this.nonNullableFields.add("ObjectId");
        this.nonNullableFields.add("Priority");

        // This runs last because it relies on the field tables filled in above.
        this.loadVarCharLengths();
    }


    @Override
    public String [] getRequiredCreateFields() {
        return ProjectIssue.getRequiredCreateFields();
    }

    @Override
    public String [] getAllFields() {
        return ProjectIssue.getAllFields();
    }

    @Override
    public String [] getFilterableFields() {
        return ProjectIssue.getFilterableFields();
    }

    @Override
    public String [] getWritableFields() {
        return ProjectIssue.getWritableFields();
    }

    @Override
    public String [] getInternalDefaultLoadFields() {
        return ProjectIssue.getInternalDefaultLoadFields();
    }

    @Override
    public String [] getMinimumXMLExportFields() {
        return ProjectIssue.getMinimumXMLExportFields();
    }

    @Override
    public String [] getMainFields() {
        return ProjectIssue.getMainFields();
    }

    /**
     * Gets this business object's definition.
     *
     * @return This business object's definition.
     */
    @Override
    protected BusinessObjectDef loadBODef() {
        return ProjectIssueDef.PROJECTISSUE_DEF;
    }


    /**
     * Creates a new object of type ProjectIssue.
     *
     * @param session The Session object supplied to this method.
     */
    @Override
    public ProjectIssue newBusinessObject(Session session) {
        return new ProjectIssue(session);
    }

    /**
     * Creates a new object of type ProjectIssue with the specified ObjectId.
     *
     * @param session The Session object supplied to this method.
     * @param objId   The ObjectId for the new object being created.
     */
    @Override
    public ProjectIssue newBusinessObject(Session session, ObjectId objId)
        throws BusinessObjectException {
        return new ProjectIssue(session, objId);
    }

    @Override
    protected ProjectIssue createFromRowSet(Session session, PrmRowSet prs, int iIndex)
        throws BusinessObjectException {
        // A null or empty row set gives null instead of an object. Callers must therefore check
        // for null before using the result.
        if ((prs == null) || (prs.getRecordCount() == 0))
            return null;

        return new ProjectIssue(session, prs, iIndex);
    }

    @Override
    public ProjectIssue[] createBusinessObjectArray(int iSize) {
        return new ProjectIssue[iSize];
    }

    /**
     * Loads ProjectIssue objects for the specified Session object using the
     * input parameters.
     *
     * @param session           The Session object supplied to this method.
     * @param fields            A String array containing the field names corresponding to the data values
     *                          you want to retrieve.
     * @param sWhereClause      Optional. A search clause that restricts the data values retrieved.
     * @param sOrderBy          Optional. An order by clause that determines the order in which the data values are
     *                          retrieved.
     * @param options           Optional request options.
     * @param txId              A RemoteTXId used in multi-call transactions.
     * @return A BOIterator of ProjectIssue objects.
     */
    @Override
    public BOIterator<ProjectIssue> load(Session session,
                                         String [] fields,
                                         String sWhereClause,
                                         String sOrderBy,
                                         PRequestOptions options,
                                         RemoteTXId txId)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return BOHelperBase.loadIterator(session, ProjectIssueDef.PROJECTISSUE_DEF, fields, ProjectIssue.getInternalDefaultLoadFields(),
                        ProjectIssue.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);

    }


    /**
     * Loads ProjectIssue objects for the specified Session object using the
     * input parameters.
     *
     * @param session           The Session object supplied to this method.
     * @param fields            A String array containing the field names corresponding to the data values
     *                          you want to retrieve.
     * @param objIds            An array of ProjectIssue ObjectId values used to retrieve the ProjectIssue objects to
     *                          be returned by this method.
     * @param options           Optional request options.
     * @param txId              A RemoteTXId used in multi-call transactions.
     * @return A BOIterator of ProjectIssue objects.
     */
    @Override
    public BOIterator<ProjectIssue> load(Session session,
                                         String [] fields,
                                         ObjectId [] objIds,
                                         PRequestOptions options,
                                         RemoteTXId txId)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return BOHelperBase.loadIterator(session, ProjectIssueDef.PROJECTISSUE_DEF, fields, ProjectIssue.getInternalDefaultLoadFields(),
                        ProjectIssue.getInternalAllFieldsSet(), objIds, options, txId);
    }


    /**
     * Inserts one or more new ProjectIssue objects into the database.
     *
     * @param session The Session object supplied to this method.
     * @param alObjects A list of ProjectIssue objects to insert into the database.
     * @return An array of ObjectId objects that represent the newly created ProjectIssue objects.
     */
    @Override
    public ObjectId [] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException {
        // A correctly sized, typed array is passed to toArray, so the cast to ProjectIssue[]
        // succeeds. Any element that is not a ProjectIssue makes toArray throw
        // ArrayStoreException.
        return ProjectIssue.create(session, (ProjectIssue []) (alObjects.toArray(new ProjectIssue [alObjects.size()])));
    }


    /**
     * Inserts one or more new ProjectIssue objects into the database.
     *
     * @param session The session to use.
     * @param alObjects A list of objects to create.
     * @param opt An optional PRequestOptions.
     * @param txId The transaction id for multicall operations.
     *
     * @return An array of ObjectId objects that represent the newly created ProjectIssue objects.
     */
    @Override
    protected ObjectId [] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException {
        // The required create fields are passed on with the objects so the creation can check
        // them.
        return BOHelperBase.createObjects(session, this.getRequiredCreateFields(), (ProjectIssue []) (alObjects.toArray(new ProjectIssue [alObjects.size()])), opt, txId);
    }


    /**
     * Loads ProjectIssue objects for the specified Session object using the
     * input parameters.
     *
     * @param session The Session object supplied to this method.
     * @param parent       An optional business object which is the parent of the business objects
     *                     being returned. If no parent is specified, the enterprise load manager is used.
     * @param fields       A String array containing the field names corresponding to the data values
     *                     you want to retrieve.
     * @param sWhereClause Optional. A search clause that restricts the data values retrieved.
     * @param sOrderBy     Optional. An order by clause that determines the order in which the data values are
     *                     retrieved.
     * @return A BOIterator of ProjectIssue objects.
     */
    @Override
    public BOIterator<ProjectIssue> load(Session session, BusinessObject parent, String [] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException {
        // With no parent, the issues are loaded across the whole enterprise.
        if (parent == null)
            return session.getEnterpriseLoadManager().loadProjectIssues(fields, sWhereClause, sOrderBy);

        if (parent instanceof ProjectThreshold)
            return ((ProjectThreshold)parent).loadProjectIssues(fields, sWhereClause, sOrderBy);

        if (parent instanceof Resource)
            return ((Resource)parent).loadProjectIssues(fields, sWhereClause, sOrderBy);

        if (parent instanceof Activity)
            return ((Activity)parent).loadProjectIssues(fields, sWhereClause, sOrderBy);

        // An issue history points to a single issue, so the result is wrapped in a one-item
        // DetachedBOIterator. The where and order-by arguments are ignored in this branch.
        if (parent instanceof IssueHistory)
            return new DetachedBOIterator(((IssueHistory)parent).loadProjectIssue(fields));

        // BaselineProject is tested before Project. If a BaselineProject object also passes the
        // Project test, this order still sends it through its own branch. Both branches load all
        // project issues.
        if (parent instanceof BaselineProject)
            return ((BaselineProject)parent).loadAllProjectIssues(fields, sWhereClause, sOrderBy);

        if (parent instanceof Project)
            return ((Project)parent).loadAllProjectIssues(fields, sWhereClause, sOrderBy);

        if (parent instanceof OBS)
            return ((OBS)parent).loadProjectIssues(fields, sWhereClause, sOrderBy);

        if (parent instanceof WBS)
            return ((WBS)parent).loadProjectIssues(fields, sWhereClause, sOrderBy);

        if (parent instanceof ThresholdParameter)
            return ((ThresholdParameter)parent).loadProjectIssues(fields, sWhereClause, sOrderBy);

        //  This line will throw an exception when given a type without an associated parent!
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }


    /**
     * Loads ProjectIssue objects for the specified Session object using the
     * input parameters.
     *
     * @param session The Session object supplied to this method.
     * @param parent  An optional business object which is the parent of the business objects
     *                being returned.
     * @param fields  A String array containing the field names corresponding to the data values
     *                you want to retrieve.
     * @param sWhereClause  Optional. A search clause that restricts the data values retrieved.
     * @param sOrderBy  Optional. An order by clause that determines the order in which the data values are
     *                  retrieved.
     * @param options Optional request options.
     * @param txId  A RemoteTXId used in multi-call transactions.
     *
     * @return A BOIterator of ProjectIssue objects.
     */
    @Override
    public BOIterator<ProjectIssue> load(Session session,
                             BusinessObject parent,
                             String[] fields,
                             String sWhereClause,
                             String sOrderBy,
                             PRequestOptions options,
                             RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException {
        // Without a parent, this runs the same load as the overload that takes no parent.
        if (parent == null) {
            return BOHelperBase.loadIterator(session, ProjectIssueDef.PROJECTISSUE_DEF, fields, ProjectIssue.getInternalDefaultLoadFields(),
                                  ProjectIssue.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
        }

        if (parent instanceof ProjectThreshold) {
            // The two arrays pair the parent's key field with the child's matching field by
            // position. Here the parent ObjectId is matched against ProjectThresholdObjectId.
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId" }, new String[] { "ProjectThresholdObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);
        }

        if (parent instanceof Resource) {
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId" }, new String[] { "ResourceObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);
        }

        if (parent instanceof Activity) {
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId" }, new String[] { "ActivityObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);
        }

        // For IssueHistory the key runs the other way. The history's ProjectIssueObjectId is
        // matched against the issue's own ObjectId.
        if (parent instanceof IssueHistory) {
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ProjectIssueObjectId" }, new String[] { "ObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);
        }

        // This branch stays ahead of the Project test for the same reason as in the overload
        // above. Both match ProjectObjectId.
        if (parent instanceof BaselineProject)
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);

        if (parent instanceof Project) {
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);
        }

        if (parent instanceof OBS) {
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId" }, new String[] { "OBSObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);
        }

        if (parent instanceof WBS) {
            // WBS matches on two pairs, the WBS ObjectId and its ProjectObjectId. This limits the
            // results to issues in the same project as the WBS.
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId", "ProjectObjectId" },
                    new String[] { "WBSObjectId", "ProjectObjectId" },
                    ProjectIssue.getInternalAllFieldsSet(), options, txId);
        }

        if (parent instanceof ThresholdParameter) {
            return BOHelperBase.loadIterator(parent, ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                    new String[] { "ObjectId" }, new String[] { "ThresholdParameterObjectId" }, ProjectIssue.getInternalAllFieldsSet(),
                    options, txId);
        }

        //  This line will throw an exception when given a type without an associated parent!
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }


    /**
     * Loads ProjectIssue objects for the specified Session object using the
     * input parameters.
     *
     * @param session The Session object supplied to this method.
     * @param fields  A String array containing the field names corresponding to the data values
     *                you want to retrieve.
     * @param objIds  An array of ProjectIssue ObjectId values used to retrieve the ProjectIssue objects to
     *                be returned by this method.
     * @return A BOIterator of ProjectIssue objects.
     */
    @Override
    public BOIterator<ProjectIssue> load(Session session, String [] fields, ObjectId [] objIds)
        throws ServerException, NetworkException, BusinessObjectException {
        return ProjectIssue.load(session, fields, objIds);
    }


    /**
     * Loads a ProjectIssue object for the specified Session object using the
     * input parameters.
     *
     * @param session The Session object supplied to this method.
     * @param fields  A String array containing the field names corresponding to the data values
     *                you want to retrieve.
     * @param objId   A ProjectIssue ObjectId value used to retrieve the object.
     * @return A ProjectIssue object.
     */
    @Override
    public ProjectIssue load(Session session, String [] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException {
        return ProjectIssue.load(session, fields, objId);
    }


    /**
     * Updates one or more ProjectIssue objects in the database.
     *
     * @param session The Session object supplied to this method.
     * @param alObjects A list of ProjectIssue objects to update.
     */
    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException {
        // This calls the public static update on ProjectIssue. The internal variant below passes
        // request options and a transaction id instead.
        ProjectIssue.update(session, (ProjectIssue []) (alObjects.toArray(new ProjectIssue [alObjects.size()])));
    }


    /**
     * Updates one or more ProjectIssue objects in the database.
     *
     * @param session The session to use.
     * @param alObjects A list of objects to update.
     * @param opt An optional PRequestOptions.
     * @param txId The transaction id for multicall operations.
     */
    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException {
        BOHelperBase.updateObjects(session, (ProjectIssue []) (alObjects.toArray(new ProjectIssue [alObjects.size()])), opt, txId);
    }


    /**
     * Deletes one or more ProjectIssue objects from the database.
     *
     * @param session The Session object supplied to this method.
     * @param alObjects A list of ProjectIssue objects to delete from the database.
     */
    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException {
        ProjectIssue.delete(session, (ProjectIssue []) (alObjects.toArray(new ProjectIssue [alObjects.size()])));
    }


    /**
     * Always throws a BusinessObjectException, since ProjectIssue objects
     * cannot be deleted with a replacement parent.
     *
     * @param session The session to use.
     * @param alObjects A list of objects to delete.
     * @param replacementParent An id of the objects replacement parent.
     */
    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent)
            throws ServerException, NetworkException, BusinessObjectException {
          // This overload never deletes anything and always throws, whatever list it is given.
          throw new BusinessObjectException("ProjectIssue objects may not be deleted with a replacement parent.");
      }


    /**
     * Deletes one or more ProjectIssue objects from the database.
     *
     * @param session The Session object supplied to this method.
     * @param alObjects A list of ProjectIssue objects to delete from the database.
     * @param opt An optional PRequestOptions.
     * @param txId The transaction id for multicall operations.
     */
    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException {
        // null is passed as the replacement parent, which fits the rule above that issues are
        // never deleted with one.
        BOHelperBase.deleteObjects(session, (ProjectIssue []) (alObjects.toArray(new ProjectIssue [alObjects.size()])), null, opt, txId);
    }
}
