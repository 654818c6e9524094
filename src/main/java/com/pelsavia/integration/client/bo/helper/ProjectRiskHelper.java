/*
 * Defines the metadata and data-access helper for ProjectRisk business objects. The constructor
 * builds reflective tables: field names map to indexes in parallel arrays of getter and setter
 * Methods and their FieldTypes codes. It also records UDF setters, reference fields with their
 * target classes, enum defaults and non-nullable fields. The overridden methods pass field-list
 * queries to static ProjectRisk methods and send load, create, update and delete calls either to
 * ProjectRisk statics or to BOHelperBase, picking the load path from the parent object's runtime
 * type. Public create, update and delete go through ProjectRisk; the protected Internal variants
 * call BOHelperBase with request options and a transaction id.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.RiskPriority;
import com.pelsavia.integration.client.bo.enm.RiskStatus;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Typed to ProjectRisk through both the base class and the internal interface, so every factory,
 * array and iterator it returns is ProjectRisk-specific.
 */
public class ProjectRiskHelper
extends BOHelperImpl<ProjectRisk>
implements InternalBOHelper<ProjectRisk>
{
    /**
     * Package-private, so only code in this package can build the helper. Construction fails with
     * BusinessObjectException if any getter or setter it reflects on is absent from ProjectRisk.
     */
    ProjectRiskHelper()
    throws BusinessObjectException
    {
        super("ProjectRisk", false, true, false);
        this.globalFlag = false;
        // ObjectId is the sole key field; it is also listed as non-nullable at the end of the
        // constructor.
        this.keyFields.add("ObjectId");
        this.pluralName = "ProjectRisks";
        // Project as default parent matches the "Project" load association and the ProjectObjectId
        // entry in the driving references below.
        this.defaultParentClassName = "Project";
        this.loggingFieldName = "Name";
        this.wsdlGroup = "Project";
        // Status and Priority are both marked non-nullable below; each is paired here with the
        // name of an enum constant to use as its default.
        this.enumDefaultValues.put("Status", "Open");
        this.enumDefaultValues.put("Priority", "Normal");
        
        // These sizes must match the slots filled below: getters use indexes 0 to 34 and setters 0
        // to 17. Adding a field means growing the Method array and the type array and adding the
        // map entry, all at the same index.
        this.fieldIndexes = new HashMap(35);
        this.getters = new Method[35];
        this.getterTypes = new int[35];
        this.writableFieldIndexes = new HashMap(18);
        this.setters = new Method[18];
        this.setterTypes = new int[18];
        // Each ObjectId reference field maps to the class it points to. The five entries are the
        // same as referencedObjects below and as the writable reference fields at setter indexes 1
        // to 5.
        this.objectIdFieldClassNames.put("OBSObjectId", "OBS");
        this.objectIdFieldClassNames.put("ProjectObjectId", "Project");
        this.objectIdFieldClassNames.put("ResourceObjectId", "Resource");
        this.objectIdFieldClassNames.put("RiskTypeObjectId", "RiskType");
        this.objectIdFieldClassNames.put("WBSObjectId", "WBS");
        // Association methods are named by strings, so the compiler does not check them against
        // ProjectRisk; a renamed load method must be changed here too.
        this.addLoadAssociation("Project", "loadProject");
        this.addLoadAssociation("WBS", "loadWBS");
        this.addLoadAssociation("OBS", "loadOBS");
        this.addLoadAssociation("RiskType", "loadRiskType");
        this.addLoadAssociation("Resource", "loadResource");
        this.addLoadAssociation("UDFValue", "loadUDFValues");
        // Both parent references are fill-down fields, and only these two appear in
        // drivingReferences. The other three references are non-driving.
        this.fillDownFields = new String[] { "ProjectObjectId", "WBSObjectId" };
        // Each inner array is a group of one field, WBSObjectId before ProjectObjectId. Together
        // with nonDrivingReferences it covers all five reference fields once.
        this.drivingReferences = new String[][] { { "WBSObjectId" }, { "ProjectObjectId" } };
        this.nonDrivingReferences = new String[] { "RiskTypeObjectId", "OBSObjectId", "ResourceObjectId" };
        this.referencedObjects.put("ResourceObjectId", "Resource");
        this.referencedObjects.put("RiskTypeObjectId", "RiskType");
        this.referencedObjects.put("WBSObjectId", "WBS");
        this.referencedObjects.put("OBSObjectId", "OBS");
        this.referencedObjects.put("ProjectObjectId", "Project");
        
        // The lookups below use exact method names and parameter types. A renamed or retyped
        // accessor on ProjectRisk compiles cleanly but makes this constructor throw.
        Class boClass = ProjectRisk.class;
        try
        {
            Class statusClass = RiskStatus.class;
            Class priorityClass = RiskPriority.class;
            // A null Class[] tells getMethod to find a no-argument method. Every getter here is
            // looked up that way.
            this.getters[0] = boClass.getMethod("getObjectId", (Class[])null);
            this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            // The map value is the slot in getters and getterTypes. For example,
            // fieldIndexes.get("Name") yields 12, and slot 12 holds getName with TYPE_STRING.
            this.fieldIndexes.put("ObjectId", new Integer(0));
            this.getters[1] = boClass.getMethod("getWBSObjectId", (Class[])null);
            this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("WBSObjectId", new Integer(1));
            this.getters[2] = boClass.getMethod("getWBSCode", (Class[])null);
            this.getterTypes[2] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("WBSCode", new Integer(2));
            this.getters[3] = boClass.getMethod("getWBSName", (Class[])null);
            this.getterTypes[3] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("WBSName", new Integer(3));
            this.getters[4] = boClass.getMethod("getProjectName", (Class[])null);
            this.getterTypes[4] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ProjectName", new Integer(4));
            this.getters[5] = boClass.getMethod("getResourceObjectId", (Class[])null);
            this.getterTypes[5] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ResourceObjectId", new Integer(5));
            this.getters[6] = boClass.getMethod("getResourceId", (Class[])null);
            this.getterTypes[6] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ResourceId", new Integer(6));
            this.getters[7] = boClass.getMethod("getResourceName", (Class[])null);
            this.getterTypes[7] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ResourceName", new Integer(7));
            this.getters[8] = boClass.getMethod("getProjectObjectId", (Class[])null);
            this.getterTypes[8] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ProjectObjectId", new Integer(8));
            this.getters[9] = boClass.getMethod("getProjectId", (Class[])null);
            this.getterTypes[9] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ProjectId", new Integer(9));
            this.getters[10] = boClass.getMethod("getOBSObjectId", (Class[])null);
            this.getterTypes[10] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("OBSObjectId", new Integer(10));
            this.getters[11] = boClass.getMethod("getRiskTypeObjectId", (Class[])null);
            this.getterTypes[11] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("RiskTypeObjectId", new Integer(11));
            this.getters[12] = boClass.getMethod("getName", (Class[])null);
            this.getterTypes[12] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Name", new Integer(12));
            this.getters[13] = boClass.getMethod("getType", (Class[])null);
            this.getterTypes[13] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Type", new Integer(13));
            this.getters[14] = boClass.getMethod("getOBSName", (Class[])null);
            this.getterTypes[14] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("OBSName", new Integer(14));
            this.getters[15] = boClass.getMethod("getPriority", (Class[])null);
            // Priority and Status use enum-specific type codes rather than TYPE_STRING, unlike
            // Type at slot 13.
            this.getterTypes[15] = FieldTypes.TYPE_ENUM_RISKPRIORITY;
            this.fieldIndexes.put("Priority", new Integer(15));
            this.getters[16] = boClass.getMethod("getStatus", (Class[])null);
            this.getterTypes[16] = FieldTypes.TYPE_ENUM_RISKSTATUS;
            this.fieldIndexes.put("Status", new Integer(16));
            this.getters[17] = boClass.getMethod("getDescription", (Class[])null);
            this.getterTypes[17] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Description", new Integer(17));
            this.getters[18] = boClass.getMethod("getDateIdentified", (Class[])null);
            this.getterTypes[18] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("DateIdentified", new Integer(18));
            this.getters[19] = boClass.getMethod("getImpactDate", (Class[])null);
            this.getterTypes[19] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("ImpactDate", new Integer(19));
            this.getters[20] = boClass.getMethod("getImpactNonLaborUnits", (Class[])null);
            // The Impact and Exposure quantities use TYPE_UNIT, but the two Expenses fields use
            // TYPE_DOUBLE, so code that branches on type codes treats them differently.
            this.getterTypes[20] = FieldTypes.TYPE_UNIT;
            this.fieldIndexes.put("ImpactNonLaborUnits", new Integer(20));
            this.getters[21] = boClass.getMethod("getImpactExpenses", (Class[])null);
            this.getterTypes[21] = FieldTypes.TYPE_DOUBLE;
            this.fieldIndexes.put("ImpactExpenses", new Integer(21));
            this.getters[22] = boClass.getMethod("getImpactLaborUnits", (Class[])null);
            this.getterTypes[22] = FieldTypes.TYPE_UNIT;
            this.fieldIndexes.put("ImpactLaborUnits", new Integer(22));
            this.getters[23] = boClass.getMethod("getImpactMaterialUnits", (Class[])null);
            this.getterTypes[23] = FieldTypes.TYPE_UNIT;
            this.fieldIndexes.put("ImpactMaterialUnits", new Integer(23));
            this.getters[24] = boClass.getMethod("getImpactProbability", (Class[])null);
            // ImpactProbability is the only TYPE_INT field in the table.
            this.getterTypes[24] = FieldTypes.TYPE_INT;
            this.fieldIndexes.put("ImpactProbability", new Integer(24));
            // The Exposure fields at 25 to 28 have getters but no setters below, so they are
            // absent from writableFieldIndexes.
            this.getters[25] = boClass.getMethod("getExposureNonLaborUnits", (Class[])null);
            this.getterTypes[25] = FieldTypes.TYPE_UNIT;
            this.fieldIndexes.put("ExposureNonLaborUnits", new Integer(25));
            this.getters[26] = boClass.getMethod("getExposureExpenses", (Class[])null);
            this.getterTypes[26] = FieldTypes.TYPE_DOUBLE;
            this.fieldIndexes.put("ExposureExpenses", new Integer(26));
            this.getters[27] = boClass.getMethod("getExposureLaborUnits", (Class[])null);
            this.getterTypes[27] = FieldTypes.TYPE_UNIT;
            this.fieldIndexes.put("ExposureLaborUnits", new Integer(27));
            this.getters[28] = boClass.getMethod("getExposureMaterialUnits", (Class[])null);
            this.getterTypes[28] = FieldTypes.TYPE_UNIT;
            this.fieldIndexes.put("ExposureMaterialUnits", new Integer(28));
            this.getters[29] = boClass.getMethod("getRiskControlPlan", (Class[])null);
            this.getterTypes[29] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("RiskControlPlan", new Integer(29));
            this.getters[30] = boClass.getMethod("getCreateDate", (Class[])null);
            this.getterTypes[30] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", new Integer(30));
            this.getters[31] = boClass.getMethod("getLastUpdateDate", (Class[])null);
            this.getterTypes[31] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", new Integer(31));
            this.getters[32] = boClass.getMethod("getCreateUser", (Class[])null);
            this.getterTypes[32] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", new Integer(32));
            this.getters[33] = boClass.getMethod("getLastUpdateUser", (Class[])null);
            this.getterTypes[33] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", new Integer(33));
            // IsBaseline is read-only here but is still marked non-nullable at the end of the
            // constructor.
            this.getters[34] = boClass.getMethod("getIsBaseline", (Class[])null);
            this.getterTypes[34] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsBaseline", new Integer(34));
            
            // Setter slots are numbered separately from getter slots. Name is 6 here but 12 among
            // getters, so a fieldIndexes value must never index setters; use writableFieldIndexes.
            this.setters[0] = boClass.getMethod("setObjectId", new Class[] { this.objectIdType });
            this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", new Integer(0));
            this.setters[1] = boClass.getMethod("setWBSObjectId", new Class[] { this.objectIdType });
            this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("WBSObjectId", new Integer(1));
            this.setters[2] = boClass.getMethod("setResourceObjectId", new Class[] { this.objectIdType });
            this.setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ResourceObjectId", new Integer(2));
            this.setters[3] = boClass.getMethod("setProjectObjectId", new Class[] { this.objectIdType });
            this.setterTypes[3] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ProjectObjectId", new Integer(3));
            this.setters[4] = boClass.getMethod("setOBSObjectId", new Class[] { this.objectIdType });
            this.setterTypes[4] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("OBSObjectId", new Integer(4));
            this.setters[5] = boClass.getMethod("setRiskTypeObjectId", new Class[] { this.objectIdType });
            this.setterTypes[5] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("RiskTypeObjectId", new Integer(5));
            // The parameter Class objects such as stringType and objectIdType come from the base
            // class. getMethod needs an exact match, so they must equal the declared parameter
            // types of ProjectRisk's setters.
            this.setters[6] = boClass.getMethod("setName", new Class[] { this.stringType });
            this.setterTypes[6] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Name", new Integer(6));
            // The enum Class objects captured above serve as parameter types, since setPriority
            // and setStatus take RiskPriority and RiskStatus rather than strings.
            this.setters[7] = boClass.getMethod("setPriority", new Class[] { priorityClass });
            this.setterTypes[7] = FieldTypes.TYPE_ENUM_RISKPRIORITY;
            this.writableFieldIndexes.put("Priority", new Integer(7));
            this.setters[8] = boClass.getMethod("setStatus", new Class[] { statusClass });
            this.setterTypes[8] = FieldTypes.TYPE_ENUM_RISKSTATUS;
            this.writableFieldIndexes.put("Status", new Integer(8));
            this.setters[9] = boClass.getMethod("setDescription", new Class[] { this.stringType });
            this.setterTypes[9] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Description", new Integer(9));
            this.setters[10] = boClass.getMethod("setDateIdentified", new Class[] { this.dateType });
            this.setterTypes[10] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("DateIdentified", new Integer(10));
            this.setters[11] = boClass.getMethod("setImpactDate", new Class[] { this.dateType });
            this.setterTypes[11] = FieldTypes.TYPE_DATE;
            this.writableFieldIndexes.put("ImpactDate", new Integer(11));
            this.setters[12] = boClass.getMethod("setImpactNonLaborUnits", new Class[] { this.unitType });
            this.setterTypes[12] = FieldTypes.TYPE_UNIT;
            this.writableFieldIndexes.put("ImpactNonLaborUnits", new Integer(12));
            this.setters[13] = boClass.getMethod("setImpactExpenses", new Class[] { this.doubleType });
            this.setterTypes[13] = FieldTypes.TYPE_DOUBLE;
            this.writableFieldIndexes.put("ImpactExpenses", new Integer(13));
            this.setters[14] = boClass.getMethod("setImpactLaborUnits", new Class[] { this.unitType });
            this.setterTypes[14] = FieldTypes.TYPE_UNIT;
            this.writableFieldIndexes.put("ImpactLaborUnits", new Integer(14));
            this.setters[15] = boClass.getMethod("setImpactMaterialUnits", new Class[] { this.unitType });
            this.setterTypes[15] = FieldTypes.TYPE_UNIT;
            this.writableFieldIndexes.put("ImpactMaterialUnits", new Integer(15));
            // intType is the parameter class for the only TYPE_INT setter, matching getter slot
            // 24.
            this.setters[16] = boClass.getMethod("setImpactProbability", new Class[] { this.intType });
            this.setterTypes[16] = FieldTypes.TYPE_INT;
            this.writableFieldIndexes.put("ImpactProbability", new Integer(16));
            this.setters[17] = boClass.getMethod("setRiskControlPlan", new Class[] { this.stringType });
            this.setterTypes[17] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("RiskControlPlan", new Integer(17));
            // Seven UDF setters, each taking an ObjectId-typed first argument and a value of one
            // UDF kind: text, start date, finish date, cost, double, integer or indicator. Start
            // and finish dates use distinct begin and end date types.
            this.udfSetters = new Method[7];
            this.udfSetters[0] = boClass.getMethod("setUDFText", new Class[] { this.objectIdType, this.stringType });
            this.udfSetters[1] = boClass.getMethod("setUDFStartDate", new Class[] { this.objectIdType, this.beginDateType });
            this.udfSetters[2] = boClass.getMethod("setUDFFinishDate", new Class[] { this.objectIdType, this.endDateType });
            this.udfSetters[3] = boClass.getMethod("setUDFCost", new Class[] { this.objectIdType, this.costType });
            this.udfSetters[4] = boClass.getMethod("setUDFDouble", new Class[] { this.objectIdType, this.doubleWrapperType });
            this.udfSetters[5] = boClass.getMethod("setUDFInteger", new Class[] { this.objectIdType, this.integerWrapperType });
            this.udfSetters[6] = boClass.getMethod("setUDFIndicator", new Class[] { this.objectIdType, this.udfIndicatorType });
        }
        catch (NoSuchMethodException nsme)
        {
            throw new BusinessObjectException("Unable to initialize ProjectRiskHelper object", nsme);
        }
        // Eight fields are non-nullable: the key, the two parent references Project and OBS, Name,
        // Status, Priority, DateIdentified and the read-only IsBaseline.
        this.nonNullableFields.add("Name");
        this.nonNullableFields.add("Status");
        this.nonNullableFields.add("IsBaseline");
        this.nonNullableFields.add("DateIdentified");
        this.nonNullableFields.add("OBSObjectId");
        this.nonNullableFields.add("ProjectObjectId");
        this.nonNullableFields.add("ObjectId");
        this.nonNullableFields.add("Priority");
        // Called last, after every field table, reference map and nullability entry above has been
        // filled.
        this.loadVarCharLengths();
    }
    
    @Override
    public String[] getRequiredCreateFields()
    {
        // Each field-list method returns whatever the static ProjectRisk method returns, so the
        // lists are defined in one place on the business object class.
        return ProjectRisk.getRequiredCreateFields();
    }
    
    @Override
    public String[] getAllFields()
    {
        return ProjectRisk.getAllFields();
    }
    
    @Override
    public String[] getFilterableFields()
    {
        return ProjectRisk.getFilterableFields();
    }
    
    @Override
    public String[] getWritableFields()
    {
        return ProjectRisk.getWritableFields();
    }
    
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectRisk.getInternalDefaultLoadFields();
    }
    
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ProjectRisk.getMinimumXMLExportFields();
    }
    
    @Override
    public String[] getMainFields()
    {
        return ProjectRisk.getMainFields();
    }
    
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same static definition object is also passed directly to every
        // BOHelperBase.loadIterator call in this class.
        return ProjectRiskDef.PROJECTRISK_DEF;
    }
    
    @Override
    public ProjectRisk newBusinessObject(Session session)
    {
        // Builds an empty ProjectRisk bound to the session, without contacting the server.
        return new ProjectRisk(session);
    }
    
    @Override
    public ProjectRisk newBusinessObject(Session session, ObjectId objID)
    throws BusinessObjectException
    {
        return new ProjectRisk(session, objID);
    }
    
    @Override
    protected ProjectRisk createFromRowSet(Session session, PrmRowSet prs, int startIndex)
    throws BusinessObjectException
    {
        // A null row set or one with no records yields null instead of an object. Callers must
        // handle a null result.
        if ((prs == null) || (prs.getRecordCount() == 0)) {
            return null;
        }
        // startIndex is passed through unchanged so the ProjectRisk constructor can read its
        // columns from that position in the row set.
        return new ProjectRisk(session, prs, startIndex);
    }
    
    @Override
    public ProjectRisk[] createBusinessObjectArray(int size)
    {
        return new ProjectRisk[size];
    }
    
    @Override
    public BOIterator<ProjectRisk> load(Session session, String[] fields, String query, String orderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields and the full field set are passed next to the caller's fields,
        // leaving field selection to BOHelperBase.
        return BOHelperBase.loadIterator(session, ProjectRiskDef.PROJECTRISK_DEF, fields, ProjectRisk.getInternalDefaultLoadFields(), ProjectRisk.getInternalAllFieldsSet(), query, orderBy, options, txId);
    }
    
    @Override
    public BOIterator<ProjectRisk> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the query form, but selects by an array of ObjectIds instead of a query and
        // order-by clause.
        return BOHelperBase.loadIterator(session, ProjectRiskDef.PROJECTRISK_DEF, fields, ProjectRisk.getInternalDefaultLoadFields(), ProjectRisk.getInternalAllFieldsSet(), objIds, options, txId);
    }
    
    @Override
    public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // List.toArray with a typed array throws ArrayStoreException if any element is not a
        // ProjectRisk. An empty list becomes a zero-length array that is still passed on.
        return ProjectRisk.create(session, (ProjectRisk[])alObjects.toArray(new ProjectRisk[alObjects.size()]));
    }
    
    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike create, this goes straight to BOHelperBase with this helper's required create
        // fields and the caller's options and transaction id.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ProjectRisk[])alObjects.toArray(new ProjectRisk[alObjects.size()]), opt, txId);
    }
    
    @Override
    public BOIterator<ProjectRisk> load(Session session, BusinessObject boParent, String[] fields, String query, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent, risks are loaded across the enterprise through the session's load
        // manager.
        if (boParent == null) {
            return session.getEnterpriseLoadManager().loadProjectRisks(fields, query, orderBy);
        }
        // Each branch returns, so the first matching instanceof test wins. Reordering the tests
        // changes which branch handles an object that passes more than one.
        if ((boParent instanceof Resource)) {
            return ((Resource)boParent).loadProjectRisks(fields, query, orderBy);
        }
        if ((boParent instanceof BaselineProject)) {
            // BaselineProject and Project call loadAllProjectRisks, while Resource, RiskType, OBS
            // and WBS call loadProjectRisks.
            return ((BaselineProject)boParent).loadAllProjectRisks(fields, query, orderBy);
        }
        if ((boParent instanceof RiskType)) {
            return ((RiskType)boParent).loadProjectRisks(fields, query, orderBy);
        }
        if ((boParent instanceof Project)) {
            return ((Project)boParent).loadAllProjectRisks(fields, query, orderBy);
        }
        if ((boParent instanceof OBS)) {
            return ((OBS)boParent).loadProjectRisks(fields, query, orderBy);
        }
        if ((boParent instanceof WBS)) {
            return ((WBS)boParent).loadProjectRisks(fields, query, orderBy);
        }
        // Any parent type outside the six tested above is rejected.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    @Override
    public BOIterator<ProjectRisk> load(Session session, BusinessObject boParent, String[] fields, String query, String orderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null) {
            // The null-parent case matches the unparented query load above, including the argument
            // order.
            return BOHelperBase.loadIterator(session, ProjectRiskDef.PROJECTRISK_DEF, fields, ProjectRisk.getInternalDefaultLoadFields(), ProjectRisk.getInternalAllFieldsSet(), query, orderBy, options, txId);
        }
        if ((boParent instanceof Resource)) {
            // This overload takes the default load fields before the caller's fields, the reverse
            // of the unparented form. The two string arrays pair the parent's ObjectId with the
            // risk's ResourceObjectId.
            return BOHelperBase.loadIterator(boParent, ProjectRiskDef.PROJECTRISK_DEF, ProjectRisk.getInternalDefaultLoadFields(), fields, query, orderBy, new String[] { "ObjectId" }, new String[] { "ResourceObjectId" }, ProjectRisk.getInternalAllFieldsSet(), options, txId);
        }
        if ((boParent instanceof BaselineProject)) {
            // A BaselineProject parent filters on ProjectObjectId, the same child field used for
            // Project below.
            return BOHelperBase.loadIterator(boParent, ProjectRiskDef.PROJECTRISK_DEF, ProjectRisk.getInternalDefaultLoadFields(), fields, query, orderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ProjectRisk.getInternalAllFieldsSet(), options, txId);
        }
        if ((boParent instanceof RiskType)) {
            return BOHelperBase.loadIterator(boParent, ProjectRiskDef.PROJECTRISK_DEF, ProjectRisk.getInternalDefaultLoadFields(), fields, query, orderBy, new String[] { "ObjectId" }, new String[] { "RiskTypeObjectId" }, ProjectRisk.getInternalAllFieldsSet(), options, txId);
        }
        if ((boParent instanceof Project)) {
            return BOHelperBase.loadIterator(boParent, ProjectRiskDef.PROJECTRISK_DEF, ProjectRisk.getInternalDefaultLoadFields(), fields, query, orderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ProjectRisk.getInternalAllFieldsSet(), options, txId);
        }
        if ((boParent instanceof OBS)) {
            return BOHelperBase.loadIterator(boParent, ProjectRiskDef.PROJECTRISK_DEF, ProjectRisk.getInternalDefaultLoadFields(), fields, query, orderBy, new String[] { "ObjectId" }, new String[] { "OBSObjectId" }, ProjectRisk.getInternalAllFieldsSet(), options, txId);
        }
        if ((boParent instanceof WBS)) {
            // For a WBS parent, the WBS's ObjectId is matched against each risk's WBSObjectId, the
            // fill-down reference listed first in drivingReferences.
            return BOHelperBase.loadIterator(boParent, ProjectRiskDef.PROJECTRISK_DEF, ProjectRisk.getInternalDefaultLoadFields(), fields, query, orderBy, new String[] { "ObjectId" }, new String[] { "WBSObjectId" }, ProjectRisk.getInternalAllFieldsSet(), options, txId);
        }
        // Same parent types and message as the three-argument parent load; adding a parent type
        // means changing both methods.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    
    @Override
    public BOIterator<ProjectRisk> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Both ObjectId-based loads without options delegate to static ProjectRisk.load overloads.
        return ProjectRisk.load(session, fields, objIds);
    }
    
    @Override
    public ProjectRisk load(Session session, String[] fields, ObjectId oid)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return ProjectRisk.load(session, fields, oid);
    }
    
    @Override
    public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Converts the list the same way as create, so a non-ProjectRisk element fails with
        // ArrayStoreException before any update happens.
        ProjectRisk.update(session, (ProjectRisk[])alObjects.toArray(new ProjectRisk[alObjects.size()]));
    }
    
    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Uses BOHelperBase directly with the caller's options and transaction id, bypassing the
        // static ProjectRisk.update.
        BOHelperBase.updateObjects(session, (ProjectRisk[])alObjects.toArray(new ProjectRisk[alObjects.size()]), opt, txId);
    }
    
    @Override
    public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Public delete goes through the static ProjectRisk.delete; deleteInternal below calls
        // BOHelperBase directly.
        ProjectRisk.delete(session, (ProjectRisk[])alObjects.toArray(new ProjectRisk[alObjects.size()]));
    }
    
    @Override
    public void delete(Session session, List alObjects, ObjectId replRelationshipParentID)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // This variant throws unconditionally, so callers must use the plain delete.
        throw new BusinessObjectException("ProjectRisk objects may not be deleted with a replacement parent.");
    }
    
    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The null passed as the third argument is fixed here; only the options and transaction id
        // come from the caller.
        BOHelperBase.deleteObjects(session, (ProjectRisk[])alObjects.toArray(new ProjectRisk[alObjects.size()]), null, opt, txId);
    }
}
