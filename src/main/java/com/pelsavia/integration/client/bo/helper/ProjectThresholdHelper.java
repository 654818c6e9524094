/*
 * Describes the ProjectThreshold business object to the generic helper machinery, then routes
 * loads, creates, updates and deletes of these objects. The constructor fills inherited tables:
 * reflective getters with type codes for 22 readable fields, setters for 14 writable ones, enum
 * defaults, foreign-key-to-class maps, association loaders and non-nullable field names. Loads
 * taking a parent dispatch on the parent's runtime type and either call that parent's own loader
 * or query by matching key fields. Public create, update and delete forward to ProjectThreshold's
 * static methods; the Internal variants call BOHelperBase with request options and a transaction
 * id.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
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
import com.pelsavia.integration.client.bo.enm.ThresholdMonitorDetail;
import com.pelsavia.integration.client.bo.enm.ThresholdStatus;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for ProjectThreshold objects that supplies their field metadata and picks the load path
 * from the kind of parent given.
 */
public class ProjectThresholdHelper
  extends BOHelperImpl<ProjectThreshold>
  implements InternalBOHelper<ProjectThreshold>
{
  /**
   * Package-private, so instances come from elsewhere in this package; all metadata is built here,
   * and a failed accessor lookup aborts construction with BusinessObjectException.
   */
  ProjectThresholdHelper()
    throws BusinessObjectException
  {
    // Passes the type name "ProjectThreshold" and three false flags to the base; the name string
    // must match the type that the def and class below describe.
    super("ProjectThreshold", false, false, false);
    globalFlag = false;
    keyFields.add("ObjectId");
    pluralName = "ProjectThresholds";
    defaultParentClassName = "Project";
    loggingFieldName = "";
    wsdlGroup = "Project";

    // Defaults are stored as strings keyed by the same field names used in fieldIndexes, so these
    // names must match the Status, IssuePriority and DetailToMonitor entries below exactly.
    enumDefaultValues.put("Status", "Enabled");
    enumDefaultValues.put("IssuePriority", "Normal");
    enumDefaultValues.put("DetailToMonitor", "WBS");

    // Capacity 22 matches getter slots 0 through 21; adding a readable field means enlarging all
    // three sizes together, or the new slot throws ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap(22);
    getters = new Method[22];
    getterTypes = new int[22];

    // Only slots 0 through 13 get setters, so WBSCode, WBSName, ProjectId, the create and update
    // audit fields and IsBaseline (slots 14 to 21) can be read but not written.
    writableFieldIndexes = new HashMap(14);
    setters = new Method[14];
    setterTypes = new int[14];

    // Maps each ObjectId-valued foreign key to the type it points at; all four keys are also
    // listed in referencedObjects below with the same targets.
    objectIdFieldClassNames.put("OBSObjectId", "OBS");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("ThresholdParameterObjectId", "ThresholdParameter");
    objectIdFieldClassNames.put("WBSObjectId", "WBS");

    // Pairs each related type with a loader method name; the names are plain strings, so the
    // compiler does not check them against ProjectThreshold.
    addLoadAssociation("Project", "loadProject");
    addLoadAssociation("OBS", "loadOBS");
    addLoadAssociation("WBS", "loadWBS");
    addLoadAssociation("ThresholdParameter", "loadThresholdParameter");
    addLoadAssociation("ProjectIssue", "loadProjectIssues");

    // Project and WBS keys are marked as fill-down fields, the two levels at which a threshold can
    // be attached.
    fillDownFields = new String[] { "ProjectObjectId", "WBSObjectId" };

    // Two alternative key sets: one anchored on WBSObjectId and one on ProjectObjectId, each
    // paired with the threshold parameter and OBS keys.
    drivingReferences = new String[][] { { "WBSObjectId", "ThresholdParameterObjectId", "OBSObjectId" }, { "ProjectObjectId", "ThresholdParameterObjectId", "OBSObjectId" } };

    referencedObjects.put("ThresholdParameterObjectId", "ThresholdParameter");
    referencedObjects.put("WBSObjectId", "WBS");
    referencedObjects.put("OBSObjectId", "OBS");
    referencedObjects.put("ProjectObjectId", "Project");

    // Raw Class is used for every lookup; passing (Class[])null to getMethod asks for a public
    // method taking no arguments.
    Class boClass = ProjectThreshold.class;
    try
    {
      // Each slot sets three things together: the getter, its type code and the name-to-index
      // entry, and the index stored in fieldIndexes must equal the array position or reads would
      // go to the wrong accessor.
      getters[0] = boClass.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));
      getters[1] = boClass.getMethod("getProjectObjectId", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", Integer.valueOf(1));
      getters[2] = boClass.getMethod("getOBSObjectId", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("OBSObjectId", Integer.valueOf(2));
      getters[3] = boClass.getMethod("getThresholdParameterObjectId", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ThresholdParameterObjectId", Integer.valueOf(3));
      getters[4] = boClass.getMethod("getStatus", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_ENUM_THRESHOLDSTATUS;
      fieldIndexes.put("Status", Integer.valueOf(4));
      getters[5] = boClass.getMethod("getIssuePriority", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_ENUM_ISSUEPRIORITY;
      fieldIndexes.put("IssuePriority", Integer.valueOf(5));
      getters[6] = boClass.getMethod("getDetailToMonitor", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_ENUM_THRESHOLDMONITORDETAIL;
      fieldIndexes.put("DetailToMonitor", Integer.valueOf(6));
      getters[7] = boClass.getMethod("getWBSObjectId", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("WBSObjectId", Integer.valueOf(7));
      getters[8] = boClass.getMethod("getLowerThreshold", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("LowerThreshold", Integer.valueOf(8));
      getters[9] = boClass.getMethod("getUpperThreshold", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("UpperThreshold", Integer.valueOf(9));
      getters[10] = boClass.getMethod("getFromDate", (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("FromDate", Integer.valueOf(10));
      getters[11] = boClass.getMethod("getToDate", (Class[])null);
      getterTypes[11] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("ToDate", Integer.valueOf(11));
      getters[12] = boClass.getMethod("getFromDateExpression", (Class[])null);
      getterTypes[12] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("FromDateExpression", Integer.valueOf(12));
      getters[13] = boClass.getMethod("getToDateExpression", (Class[])null);
      getterTypes[13] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ToDateExpression", Integer.valueOf(13));
      getters[14] = boClass.getMethod("getWBSCode", (Class[])null);
      getterTypes[14] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WBSCode", Integer.valueOf(14));
      getters[15] = boClass.getMethod("getWBSName", (Class[])null);
      getterTypes[15] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WBSName", Integer.valueOf(15));
      getters[16] = boClass.getMethod("getProjectId", (Class[])null);
      getterTypes[16] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ProjectId", Integer.valueOf(16));
      getters[17] = boClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[17] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(17));
      getters[18] = boClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[18] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(18));
      getters[19] = boClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[19] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(19));
      getters[20] = boClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[20] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(20));
      getters[21] = boClass.getMethod("getIsBaseline", (Class[])null);
      getterTypes[21] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsBaseline", Integer.valueOf(21));

      // Enum setters take their own enum class, so they cannot reuse the shared objectIdType,
      // doubleType, dateType or stringType parameter arrays used by the other setters.
      Class statusClass = ThresholdStatus.class;
      Class detailClass = ThresholdMonitorDetail.class;
      Class priorityClass = IssuePriority.class;

      // Setter slot numbers deliberately mirror the getter numbering for fields 0 through 13, so
      // one field name maps to the same index in both tables.
      setters[0] = boClass.getMethod("setObjectId", this.objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
      setters[1] = boClass.getMethod("setProjectObjectId", this.objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(1));
      setters[2] = boClass.getMethod("setOBSObjectId", this.objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("OBSObjectId", Integer.valueOf(2));
      setters[3] = boClass.getMethod("setThresholdParameterObjectId", this.objectIdType);
      setterTypes[3] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ThresholdParameterObjectId", Integer.valueOf(3));
      // Status, IssuePriority and DetailToMonitor setters are looked up with their enum types; a
      // signature change on ProjectThreshold makes getMethod throw NoSuchMethodException here.
      setters[4] = boClass.getMethod("setStatus", new Class[] { statusClass });
      setterTypes[4] = FieldTypes.TYPE_ENUM_THRESHOLDSTATUS;
      writableFieldIndexes.put("Status", Integer.valueOf(4));
      setters[5] = boClass.getMethod("setIssuePriority", new Class[] { priorityClass });
      setterTypes[5] = FieldTypes.TYPE_ENUM_ISSUEPRIORITY;
      writableFieldIndexes.put("IssuePriority", Integer.valueOf(5));
      setters[6] = boClass.getMethod("setDetailToMonitor", new Class[] { detailClass });
      setterTypes[6] = FieldTypes.TYPE_ENUM_THRESHOLDMONITORDETAIL;
      writableFieldIndexes.put("DetailToMonitor", Integer.valueOf(6));
      setters[7] = boClass.getMethod("setWBSObjectId", this.objectIdType);
      setterTypes[7] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("WBSObjectId", Integer.valueOf(7));
      setters[8] = boClass.getMethod("setLowerThreshold", this.doubleType);
      setterTypes[8] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("LowerThreshold", Integer.valueOf(8));
      setters[9] = boClass.getMethod("setUpperThreshold", this.doubleType);
      setterTypes[9] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("UpperThreshold", Integer.valueOf(9));
      setters[10] = boClass.getMethod("setFromDate", this.dateType);
      setterTypes[10] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("FromDate", Integer.valueOf(10));
      setters[11] = boClass.getMethod("setToDate", this.dateType);
      setterTypes[11] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("ToDate", Integer.valueOf(11));
      setters[12] = boClass.getMethod("setFromDateExpression", this.stringType);
      setterTypes[12] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("FromDateExpression", Integer.valueOf(12));
      setters[13] = boClass.getMethod("setToDateExpression", this.stringType);
      setterTypes[13] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("ToDateExpression", Integer.valueOf(13));
    }
    catch (NoSuchMethodException e)
    {
      // Any missing accessor surfaces as this single exception with the reflective cause attached,
      // so a renamed getter or setter breaks construction at runtime, not at compile time.
      throw new BusinessObjectException("Unable to initialize ProjectThresholdHelper object", e);
    }

    // Eight fields are declared non-nullable; IsBaseline is among them even though it has no
    // setter, so it must come from the server rather than the caller.
    this.nonNullableFields.add("Status");
    this.nonNullableFields.add("ThresholdParameterObjectId");
    this.nonNullableFields.add("IsBaseline");
    this.nonNullableFields.add("IssuePriority");
    this.nonNullableFields.add("OBSObjectId");
    this.nonNullableFields.add("ProjectObjectId");
    this.nonNullableFields.add("DetailToMonitor");
    this.nonNullableFields.add("ObjectId");

    // Runs after the field tables are filled, as the last step of construction.
    loadVarCharLengths();
  }

  /**
   * The field-list methods below all forward to static arrays on ProjectThreshold, so the lists
   * are defined there and not here.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    return ProjectThreshold.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return ProjectThreshold.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return ProjectThreshold.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return ProjectThreshold.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ProjectThreshold.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ProjectThreshold.getMinimumXMLExportFields();
  }
  
  /**
   * Returns the full field list, the same array getAllFields gives, so "main" and "all" are
   * identical for this type.
   */
  @Override
  public String[] getMainFields() {
	  return ProjectThreshold.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The same static def constant is passed to every BOHelperBase load call in this class.
    return ProjectThresholdDef.PROJECTTHRESHOLD_DEF;
  }

  @Override
  public ProjectThreshold newBusinessObject(Session s)
  {
    return new ProjectThreshold(s);
  }

  @Override
  public ProjectThreshold newBusinessObject(Session s, ObjectId objId)
    throws BusinessObjectException
  {
    return new ProjectThreshold(s, objId);
  }

  /**
   * Returns null rather than throwing when the row set is null or has no records; iRow is not
   * range-checked here and goes straight to the ProjectThreshold constructor.
   */
  @Override
  protected ProjectThreshold createFromRowSet(Session session, PrmRowSet rs, int iRow)
    throws BusinessObjectException
  {
    if ((rs == null) || (rs.getRecordCount() == 0)) {
      return null;
    }

    return new ProjectThreshold(session, rs, iRow);
  }

  @Override
  public ProjectThreshold[] createBusinessObjectArray(int iSize)
  {
    return new ProjectThreshold[iSize];
  }

  @Override
  public BOIterator<ProjectThreshold> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Enterprise-wide query: the caller's fields travel with the default-load list and the full
    // field set, together with the where clause, ordering, options and transaction id.
    return BOHelperBase.loadIterator(
      session, 
      ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
      fields, 
      ProjectThreshold.getInternalDefaultLoadFields(), 
      ProjectThreshold.getInternalAllFieldsSet(), 
      sWhereClause, sOrderBy, options, txId);
  }

  @Override
  public BOIterator<ProjectThreshold> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the where-clause form but selects rows by the given ObjectIds instead of a filter.
    return BOHelperBase.loadIterator(
      session, 
      ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
      fields, 
      ProjectThreshold.getInternalDefaultLoadFields(), 
      ProjectThreshold.getInternalAllFieldsSet(), 
      objIds, 
      options, txId);
  }

  /**
   * List.toArray into a typed array throws ArrayStoreException if the list holds anything that is
   * not a ProjectThreshold.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return ProjectThreshold.create(session, 
      (ProjectThreshold[])alObjects.toArray(
      new ProjectThreshold[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike the public create, this path passes getRequiredCreateFields so the base can check
    // required values before sending.
    return BOHelperBase.createObjects(session, 
      getRequiredCreateFields(), 
      (ProjectThreshold[])alObjects.toArray(
      new ProjectThreshold[alObjects.size()]), 
      opt, txId);
  }

  /**
   * Null parent means load across the whole enterprise; BaselineProject is tested before Project
   * so a baseline parent always uses its own loader even if it would also match Project.
   */
  @Override
  public BOIterator<ProjectThreshold> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null) {
      return session.getEnterpriseLoadManager().loadProjectThresholds(fields, sWhereClause, sOrderBy);
    }
    if ((boParent instanceof BaselineProject)) {
      return ((BaselineProject)boParent).loadAllProjectThresholds(fields, sWhereClause, sOrderBy);
    }
    if ((boParent instanceof Project)) {
      return ((Project)boParent).loadAllProjectThresholds(fields, sWhereClause, sOrderBy);
    }
    if ((boParent instanceof OBS)) {
      return ((OBS)boParent).loadProjectThresholds(fields, sWhereClause, sOrderBy);
    }
    if ((boParent instanceof WBS)) {
      return ((WBS)boParent).loadProjectThresholds(fields, sWhereClause, sOrderBy);
    }
    if ((boParent instanceof ThresholdParameter)) {
      return ((ThresholdParameter)boParent).loadProjectThresholds(fields, sWhereClause, sOrderBy);
    }
    // A project issue points to at most one threshold, so its single result is wrapped in a
    // DetachedBOIterator to fit the iterator return type.
    if ((boParent instanceof ProjectIssue)) {
      return new DetachedBOIterator(((ProjectIssue)boParent).loadProjectThreshold(fields));
    }
    // Any parent type not listed above is rejected rather than silently returning an empty result.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Option-aware variant of the parent load: each branch names the parent key field and the
   * matching threshold field, so no parent loader is called.
   */
  @Override
  public BOIterator<ProjectThreshold> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null) {
      // Note the argument order here puts fields before the default-load list, while the parent
      // branches below pass the default-load list first.
      return BOHelperBase.loadIterator(session, 
        ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
        fields, 
        ProjectThreshold.getInternalDefaultLoadFields(), 
        ProjectThreshold.getInternalAllFieldsSet(), 
        sWhereClause, sOrderBy, options, txId);
    }
    // Baseline and ordinary projects produce the same query: the parent's ObjectId is matched
    // against each threshold's ProjectObjectId.
    if ((boParent instanceof BaselineProject)) {
      return BOHelperBase.loadIterator(
        boParent, 
        ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
        ProjectThreshold.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ProjectObjectId" }, 
        ProjectThreshold.getInternalAllFieldsSet(), 
        options, txId);
    }
    if ((boParent instanceof Project)) {
      return BOHelperBase.loadIterator(
        boParent, 
        ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
        ProjectThreshold.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ProjectObjectId" }, 
        ProjectThreshold.getInternalAllFieldsSet(), 
        options, txId);
    }
    // For OBS, WBS and threshold parameter parents the parent's ObjectId is matched against the
    // corresponding foreign key on the threshold.
    if ((boParent instanceof OBS)) {
      return BOHelperBase.loadIterator(
        boParent, 
        ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
        ProjectThreshold.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "OBSObjectId" }, 
        ProjectThreshold.getInternalAllFieldsSet(), 
        options, txId);
    }
    if ((boParent instanceof WBS)) {
      return BOHelperBase.loadIterator(
        boParent, 
        ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
        ProjectThreshold.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "WBSObjectId" }, 
        ProjectThreshold.getInternalAllFieldsSet(), 
        options, txId);
    }
    if ((boParent instanceof ThresholdParameter)) {
      return BOHelperBase.loadIterator(
        boParent, 
        ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
        ProjectThreshold.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, sOrderBy, 
        new String[] { "ObjectId" }, 
        new String[] { "ThresholdParameterObjectId" }, 
        ProjectThreshold.getInternalAllFieldsSet(), 
        options, txId);
    }
    // The join runs the other way for issues: if an issue's ProjectThresholdObjectId is 42, the
    // threshold loaded is the one whose ObjectId is 42.
    if ((boParent instanceof ProjectIssue)) {
      return BOHelperBase.loadIterator(
        boParent, 
        ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
        ProjectThreshold.getInternalDefaultLoadFields(), 
        fields, 
        sWhereClause, sOrderBy, 
        new String[] { "ProjectThresholdObjectId" }, 
        new String[] { "ObjectId" }, 
        ProjectThreshold.getInternalAllFieldsSet(), 
        options, txId);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Both id-based loads without options forward to ProjectThreshold's static load methods.
   */
  @Override
  public BOIterator<ProjectThreshold> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return ProjectThreshold.load(session, fields, objIds);
  }

  @Override
  public ProjectThreshold load(Session session, String[] fields, ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return ProjectThreshold.load(session, fields, objId);
  }

  /**
   * Converts the list to a typed array and hands it to ProjectThreshold.update; the Internal
   * variant below carries options and a transaction id.
   */
  @Override
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectThreshold.update(session, 
      (ProjectThreshold[])alObjects.toArray(
      new ProjectThreshold[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session, 
      (ProjectThreshold[])alObjects.toArray(
      new ProjectThreshold[alObjects.size()]), 
      opt, txId);
  }

  /**
   * Plain delete forwards to ProjectThreshold.delete; only the replacement-parent form below is
   * refused.
   */
  @Override
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectThreshold.delete(session, 
      (ProjectThreshold[])alObjects.toArray(
      new ProjectThreshold[alObjects.size()]));
  }

  /**
   * Always throws, whatever the arguments, so callers must use the two-argument delete for these
   * objects.
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("ProjectThreshold objects may not be deleted with a replacement parent.");
  }

  /**
   * Passes null for the argument after the array, then the options and transaction id, when
   * handing the deletes to BOHelperBase.
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.deleteObjects(session, 
      (ProjectThreshold[])alObjects.toArray(
      new ProjectThreshold[alObjects.size()]), 
      null, opt, txId);
  }
}
