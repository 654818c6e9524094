/*
 * Describes ProjectBudgetChangeLog business objects to the generic business object framework and
 * routes that framework's create, load, update and delete requests for them. The constructor fills
 * lookup tables that the inherited helper code reads: reflected getters and setters paired with
 * field type codes and indexed by field name, plus the key field, the parent, the associations,
 * the referenced objects and the non-nullable fields. Most other methods pass straight through to
 * static methods of ProjectBudgetChangeLog or to BOHelperBase, always with the shared
 * BUDGETCHANGELOG_DEF definition. The two parent-aware load methods choose their query by the
 * runtime type of the parent object.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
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
import com.pelsavia.integration.client.bo.enm.BudgetChangeStatus;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
* Describes {@link ProjectBudgetChangeLog} business objects (fields, accessors,
* parents) to the generic business object framework.
*/
@SuppressWarnings("deprecation")
public class ProjectBudgetChangeLogHelper extends BOHelperImpl<ProjectBudgetChangeLog> implements InternalBOHelper<ProjectBudgetChangeLog>
{

  /**
   * Package-private, so only code in this package can construct the helper. Any getter or setter
   * name below that does not resolve makes the constructor throw rather than leave a half-filled
   * table.
   */
  ProjectBudgetChangeLogHelper() throws BusinessObjectException
  {
    super("ProjectBudgetChangeLog", false, false, false);

    this.globalFlag = false;

    // KEY FIELDS

    this.keyFields.add("ObjectId");

    // PLURAL NAME

    this.pluralName = "ProjectBudgetChangeLogs";

    // PARENT NAME

    this.defaultParentClassName = "Project";

    // LOGGING FIELD NAME

    this.loggingFieldName = "ChangeNumber";

    // WSDL GROUP

    this.wsdlGroup = "Project";

    // GETTER VARIABLES AND VARIABLE INITIALIZATION

    fieldIndexes = new HashMap<String, Integer>(17);
    // Holds exactly 17 slots, indexes 0 to 16, one for each getter registered below; adding a
    // field without enlarging these arrays makes the constructor fail with an
    // ArrayIndexOutOfBoundsException.
    getters = new Method[17];
    getterTypes = new int[17];

    // SETTER VARIABLES AND VARIABLE INITIALIZATION

    writableFieldIndexes = new HashMap<String, Integer>(9);
    // Only nine fields are writable, indexes 0 to 8. The read-only fields ProjectId through
    // IsBaseline get a getter but no setter entry, so they are absent from writableFieldIndexes.
    setters = new Method[9];
    setterTypes = new int[9];

    //  AUTO-ASSOCIATIONS

    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    // Maps each ObjectId-valued field to the class of object it points at: a project for
    // ProjectObjectId and a WBS element for WBSObjectId.
    objectIdFieldClassNames.put("WBSObjectId", "WBS");

    // LOAD ASSOCIATIONS

    addLoadAssociation("Project", "loadProject");
    addLoadAssociation("WBS", "loadWBS");

    // FILL DOWN FIELDS

    fillDownFields = new String[]
    {
      "ProjectObjectId",
     "WBSObjectId"
    };

    // DRIVING REFERENCES - the most derived reference (WBSObjectId) comes first

    drivingReferences = new String[][]
    {
      new String[]{"WBSObjectId"},
     new String[]{"ProjectObjectId"}
    };

    // REFERENCED OBJECTS

    referencedObjects.put("WBSObjectId", "WBS");
    // Pairs each driving reference above with the type of object it names, using the same two
    // field names.
    referencedObjects.put("ProjectObjectId", "Project");

    // ATTEMPT TO GET JAVA REFLECTION METHOD OBJECTS

    final Class boClass = ProjectBudgetChangeLog.class;

    // Class.getMethod only finds public methods whose name and parameter types match exactly, so
    // any rename or signature change in ProjectBudgetChangeLog surfaces as NoSuchMethodException,
    // which is caught at the end of this block.
    try
    {

      //  INITIALIZE GETTER METHODS (with their field type codes)

      this.getters[0] = boClass.getMethod("getResponsible", (Class[])null);
      // Each field fills three entries that must agree: the reflected method, its type code in the
      // same array slot, and the field name mapped to that slot. For example, a lookup of "Amount"
      // yields 1, and slot 1 holds getAmount with TYPE_COST.
      this.getterTypes[0] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("Responsible", 0);

      this.getters[1] = boClass.getMethod("getAmount", (Class[])null);
      this.getterTypes[1] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("Amount", 1);

      this.getters[2] = boClass.getMethod("getDate", (Class[])null);
      this.getterTypes[2] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("Date", 2);

      this.getters[3] = boClass.getMethod("getReason", (Class[])null);
      this.getterTypes[3] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("Reason", 3);

      this.getters[4] = boClass.getMethod("getChangeNumber", (Class[])null);
      this.getterTypes[4] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ChangeNumber", 4);

      this.getters[5] = boClass.getMethod("getStatus", (Class[])null);
      // Status is typed by a dedicated enum type code rather than as a string, matching the
      // BudgetChangeStatus parameter of its setter.
      this.getterTypes[5] = FieldTypes.TYPE_ENUM_BUDGETCHANGESTATUS;
      this.fieldIndexes.put("Status", 5);

      this.getters[6] = boClass.getMethod("getObjectId", (Class[])null);
      this.getterTypes[6] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ObjectId", 6);

      this.getters[7] = boClass.getMethod("getProjectObjectId", (Class[])null);
      this.getterTypes[7] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ProjectObjectId", 7);

      this.getters[8] = boClass.getMethod("getWBSObjectId", (Class[])null);
      this.getterTypes[8] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("WBSObjectId", 8);

      // From here to the end of the getters the fields have no setters, so callers can read them
      // but the writable tables never contain them.
      this.getters[9] = boClass.getMethod("getProjectId", (Class[])null);
      this.getterTypes[9] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("ProjectId", 9);

      this.getters[10] = boClass.getMethod("getWBSCode", (Class[])null);
      this.getterTypes[10] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("WBSCode", 10);

      this.getters[11] = boClass.getMethod("getWBSName", (Class[])null);
      this.getterTypes[11] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("WBSName", 11);

      this.getters[12] = boClass.getMethod("getCreateDate", (Class[])null);
      this.getterTypes[12] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("CreateDate", 12);

      this.getters[13] = boClass.getMethod("getLastUpdateDate", (Class[])null);
      this.getterTypes[13] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("LastUpdateDate", 13);

      this.getters[14] = boClass.getMethod("getCreateUser", (Class[])null);
      this.getterTypes[14] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("CreateUser", 14);

      this.getters[15] = boClass.getMethod("getLastUpdateUser", (Class[])null);
      this.getterTypes[15] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("LastUpdateUser", 15);

      this.getters[16] = boClass.getMethod("getIsBaseline", (Class[])null);
      this.getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
      this.fieldIndexes.put("IsBaseline", 16);

      //  INITIALIZE SETTER METHODS

      final Class statusClass = BudgetChangeStatus.class;

      // stringType, costType, dateType and objectIdType are not declared in this class; each must
      // hold the exact parameter type of the setter it is used with, or getMethod fails.
      this.setters[0] = boClass.getMethod("setResponsible", stringType);
      this.setterTypes[0] = FieldTypes.TYPE_STRING;
      this.writableFieldIndexes.put("Responsible", 0);

      this.setters[1] = boClass.getMethod("setAmount", costType);
      this.setterTypes[1] = FieldTypes.TYPE_COST;
      this.writableFieldIndexes.put("Amount", 1);

      this.setters[2] = boClass.getMethod("setDate", dateType);
      this.setterTypes[2] = FieldTypes.TYPE_DATE;
      this.writableFieldIndexes.put("Date", 2);

      this.setters[3] = boClass.getMethod("setReason", stringType);
      this.setterTypes[3] = FieldTypes.TYPE_STRING;
      this.writableFieldIndexes.put("Reason", 3);

      this.setters[4] = boClass.getMethod("setChangeNumber", stringType);
      this.setterTypes[4] = FieldTypes.TYPE_STRING;
      this.writableFieldIndexes.put("ChangeNumber", 4);

      // The lookup uses the enum class itself as the parameter type, so setStatus must take
      // exactly BudgetChangeStatus.
      this.setters[5] = boClass.getMethod("setStatus", statusClass);
      this.setterTypes[5] = FieldTypes.TYPE_ENUM_BUDGETCHANGESTATUS;
      this.writableFieldIndexes.put("Status", 5);

      // Setter indexes 0 to 8 name the same fields as getter indexes 0 to 8, yet the two tables
      // are kept separately and could diverge if fields are reordered.
      this.setters[6] = boClass.getMethod("setObjectId", objectIdType);
      this.setterTypes[6] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ObjectId", 6);

      this.setters[7] = boClass.getMethod("setProjectObjectId", objectIdType);
      this.setterTypes[7] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ProjectObjectId", 7);

      this.setters[8] = boClass.getMethod("setWBSObjectId", objectIdType);
      this.setterTypes[8] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("WBSObjectId", 8);

    } catch (NoSuchMethodException e)
    {
      // Rewraps the reflection failure, keeping it as the cause, so construction fails only with
      // the framework's own exception type.
      throw new BusinessObjectException(
        "Unable to initialize ProjectBudgetChangeLogHelper object", e);
    }

    //  NON-NULLABLE FIELDS

    this.nonNullableFields.add("IsBaseline");
       // Together with the setter tables this marks Date, ChangeNumber, ProjectObjectId and
       // ObjectId as writable fields that still may not be null; IsBaseline has no setter.
       this.nonNullableFields.add("Date");
       this.nonNullableFields.add("ChangeNumber");
       this.nonNullableFields.add("ProjectObjectId");
       this.nonNullableFields.add("ObjectId");


    //  VARCHAR FIELD CONSTRAINTS

    this.loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    // Like the other field-list accessors below, delegates to the static list kept on the business
    // object class, so both sources stay in step.
    return ProjectBudgetChangeLog.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return ProjectBudgetChangeLog.getAllFields();
  }


  @Override
  public String[] getFilterableFields()
  {
    return ProjectBudgetChangeLog.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return ProjectBudgetChangeLog.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ProjectBudgetChangeLog.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ProjectBudgetChangeLog.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    // Main fields are reported as the full field list, the same array source as getAllFields.
    return ProjectBudgetChangeLog.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The same static definition is passed directly to every loadIterator and load call in this
    // class.
    return BudgetChangeLogDef.BUDGETCHANGELOG_DEF;
  }

  @Override
  public ProjectBudgetChangeLog newBusinessObject(Session session)
  {
    return new ProjectBudgetChangeLog(session);
  }

  @Override
  public ProjectBudgetChangeLog newBusinessObject(Session session,
                                ObjectId objectId) throws BusinessObjectException
  {
    return new ProjectBudgetChangeLog(session, objectId);
  }

  @Override
  protected ProjectBudgetChangeLog createFromRowSet(Session session,
                                  PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    // Returns null for a null or empty row set; iIndex is not checked against the record count
    // here.
    if (rowSet != null && rowSet.getRecordCount() != 0)
    {
      return new ProjectBudgetChangeLog(session, rowSet, iIndex);
    }
    return null;
  }

  @Override
  public ProjectBudgetChangeLog[] createBusinessObjectArray(int iSize)
  {
    // Lets generic code build correctly typed arrays, which the toArray casts below also rely on.
    return new ProjectBudgetChangeLog[iSize];
  }

  @Override
  public BOIterator<ProjectBudgetChangeLog> load(Session session, String[] fields,
                               String sWhereClause, String sOrderBy,
                               PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unscoped load filtered by the where clause. The requested fields come first, followed by the
    // default load fields and the set of all fields.
    return BOHelperBase.loadIterator(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
      fields, ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
      ProjectBudgetChangeLog.getInternalAllFieldsSet(),
      sWhereClause, sOrderBy, options, txId);
  }

  @Override
  public BOIterator<ProjectBudgetChangeLog> load(Session session, String[] fields,
                               ObjectId[] objIds,
                               PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the where-clause load, but selects rows by the given object ids.
    return BOHelperBase.loadIterator(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF, fields,
      ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
      ProjectBudgetChangeLog.getInternalAllFieldsSet(),
      objIds, options, txId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Copying into a typed ProjectBudgetChangeLog array means the list may hold only
    // ProjectBudgetChangeLog objects; any other element makes toArray throw ArrayStoreException.
    return ProjectBudgetChangeLog.create(session,
    (ProjectBudgetChangeLog[])alObjects.toArray(new ProjectBudgetChangeLog[alObjects.size()]));
  }

  @Override
  @SuppressWarnings("unchecked")
    protected ObjectId[] createInternal(Session session, List alObjects,
                  PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike create, this goes straight to BOHelperBase with the request options and transaction
    // id and passes the required create fields for checking.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(),
             (ProjectBudgetChangeLog[])alObjects.toArray(new ProjectBudgetChangeLog[alObjects.size()]), opt, txId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public BOIterator<ProjectBudgetChangeLog> load(Session session, BusinessObject boParent,
                           String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent means no scoping: every budget change log is loaded through the session's
    // enterprise load manager.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadProjectBudgetChangeLogs(fields,
        sWhereClause, sOrderBy);

    // Tested before Project, so a parent that is an instance of both types is handled by this
    // branch.
    if(boParent instanceof BaselineProject)
      return ((BaselineProject)boParent).loadAllProjectBudgetChangeLogs(fields,
        sWhereClause, sOrderBy);

    if(boParent instanceof Project)
      return ((Project)boParent).loadAllProjectBudgetChangeLogs(fields,
        sWhereClause, sOrderBy);

    // A WBS parent uses loadProjectBudgetChangeLogs, while the project parents use
    // loadAllProjectBudgetChangeLogs.
    if(boParent instanceof WBS)
      return ((WBS)boParent).loadProjectBudgetChangeLogs(fields,
        sWhereClause, sOrderBy);

    // Any other parent type is rejected, so a caller must pass null, a project, a baseline project
    // or a WBS element.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ProjectBudgetChangeLog> load(Session session, BusinessObject boParent,
                           String[] fields, String sWhereClause, String sOrderBy,
                           PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With a null parent this behaves like the unscoped where-clause load above, forwarding the
    // options and transaction id.
    if (boParent == null)
      return BOHelperBase.loadIterator(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
        fields, ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
        ProjectBudgetChangeLog.getInternalAllFieldsSet(),
        sWhereClause, sOrderBy, options, txId);

    // Positionally pairs the parent's ObjectId with the child field ProjectObjectId, limiting
    // results to logs of that baseline project.
    if(boParent instanceof BaselineProject)
      return BOHelperBase.loadIterator(boParent, BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
        ProjectBudgetChangeLog.getInternalDefaultLoadFields(), fields,
        sWhereClause, sOrderBy,
        new String[]{"ObjectId"}, new String[]{"ProjectObjectId"},
        ProjectBudgetChangeLog.getInternalAllFieldsSet(), options, txId);

    // Identical to the baseline branch; a plain project parent is also matched on ProjectObjectId.
    if(boParent instanceof Project)
      return BOHelperBase.loadIterator(boParent, BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
        ProjectBudgetChangeLog.getInternalDefaultLoadFields(), fields,
        sWhereClause, sOrderBy,
        new String[]{"ObjectId"}, new String[]{"ProjectObjectId"},
        ProjectBudgetChangeLog.getInternalAllFieldsSet(), options, txId);

    // Uses two pairs: the WBS ObjectId matches WBSObjectId, and the WBS ProjectObjectId matches
    // the child's ProjectObjectId.
    if(boParent instanceof WBS)
      return BOHelperBase.loadIterator(boParent, BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
        ProjectBudgetChangeLog.getInternalDefaultLoadFields(), fields,
        sWhereClause, sOrderBy,
        new String[]{"ObjectId", "ProjectObjectId"}, new String[]{"WBSObjectId", "ProjectObjectId"},
        ProjectBudgetChangeLog.getInternalAllFieldsSet(), options, txId);

    // Reached for any parent outside the three accepted types, the same rule as the overload
    // without options.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public BOIterator<ProjectBudgetChangeLog> load(Session session, String[] fields,
                               ObjectId[] ids)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static loader, which takes no options or transaction id.
    return ProjectBudgetChangeLog.load(session, fields, ids);
  }

  @Override
  public ProjectBudgetChangeLog load(Session session, String[] fields, ObjectId id)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Single-object variant of the id-based load, returning one object instead of an iterator.
    return ProjectBudgetChangeLog.load(session, fields, id);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    // Public path through the static update on the business object class; as with create, the list
    // must hold only ProjectBudgetChangeLog objects.
    ProjectBudgetChangeLog.update(session, (ProjectBudgetChangeLog[])alObjects.toArray(new ProjectBudgetChangeLog[alObjects.size()]));
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void updateInternal(Session session, List alObjects,
                PRequestOptions opt, RemoteTXId txId)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Internal path that calls BOHelperBase directly so the caller's options and transaction id
    // are applied.
    BOHelperBase.updateObjects(session, (ProjectBudgetChangeLog[])alObjects.toArray(new ProjectBudgetChangeLog[alObjects.size()]),
            opt, txId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    ProjectBudgetChangeLog.delete(session, (ProjectBudgetChangeLog[])alObjects.toArray(new ProjectBudgetChangeLog[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Deleting with a replacement parent is never supported for this type; this overload always
    // throws, whatever the list holds.
    throw new BusinessObjectException("ProjectBudgetChangeLog objects may not be deleted with a replacement parent.");
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void deleteInternal(Session session, List alObjects,
                PRequestOptions opt, RemoteTXId txId)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Bypasses the static delete, passing null as the third argument together with the caller's
    // options and transaction id.
    BOHelperBase.deleteObjects(session,
      (ProjectBudgetChangeLog[])alObjects.toArray(new ProjectBudgetChangeLog[alObjects.size()]), null,
      opt, txId);
  }

}
