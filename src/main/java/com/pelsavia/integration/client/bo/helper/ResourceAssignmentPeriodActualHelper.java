/*
 * Describes the ResourceAssignmentPeriodActual business object to the generic helper machinery and
 * routes its load, create, update and delete calls. The constructor fills the inherited metadata
 * tables: the two-part key, reflected getters and setters stored by array slot and looked up by
 * field name, object-id reference targets, load associations and non-nullable fields. The public
 * create, update, delete and id-based load methods pass through to static methods on
 * ResourceAssignmentPeriodActual. The internal variants, which take request options and a
 * transaction id, go to BOHelperBase. Loads given a parent object branch on the parent's runtime
 * type to pick the child field that must match the parent's ObjectId.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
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
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BOHelperImpl for the shared behaviour and also implements InternalBOHelper, so it must
 * provide the protected createInternal, updateInternal and deleteInternal hooks as well as the
 * public API.
 */
public class ResourceAssignmentPeriodActualHelper extends BOHelperImpl<ResourceAssignmentPeriodActual> implements InternalBOHelper<ResourceAssignmentPeriodActual>
{
  /**
   * Package-private, so only code in this package can build the helper; it throws
   * BusinessObjectException if any reflected accessor below cannot be found.
   */
  ResourceAssignmentPeriodActualHelper() throws BusinessObjectException
  {
    super("ResourceAssignmentPeriodActual", false, false, false);

    this.globalFlag = false;
    // Together with the two keyFields entries, this means a record is identified by the pair of
    // financial period and resource assignment ids, not by a single id.
    this.multiPartKey = true;

    keyFields.add("FinancialPeriodObjectId");
    keyFields.add("ResourceAssignmentObjectId");

    this.pluralName = "ResourceAssignmentPeriodActuals";
    this.defaultParentClassName = "Project";
    this.loggingFieldName = "";
    this.wsdlGroup = "Activity";
    // The sizes 14 and 4 must equal the number of getter and setter slots filled in the try block.
    // Adding a field without enlarging these arrays fails with ArrayIndexOutOfBoundsException
    // during construction.
    fieldIndexes = new HashMap(14);
    getters = new Method[14];
    getterTypes = new int[14];
    writableFieldIndexes = new HashMap(4);
    setters = new Method[4];
    setterTypes = new int[4];

    // Five id fields are mapped to the class each one refers to; WBSObjectId appears here even
    // though WBS gets no load association below.
    objectIdFieldClassNames.put("ActivityObjectId", "Activity");
    objectIdFieldClassNames.put("FinancialPeriodObjectId", "FinancialPeriod");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("ResourceAssignmentObjectId", "ResourceAssignment");
    objectIdFieldClassNames.put("WBSObjectId", "WBS");

    // Each entry pairs a related class name with the name of a loader method. Only
    // FinancialPeriod, ResourceAssignment, Activity and Project are registered.
    addLoadAssociation("FinancialPeriod", "loadFinancialPeriod");
    addLoadAssociation("ResourceAssignment", "loadResourceAssignment");
    addLoadAssociation("Activity", "loadActivity");
    addLoadAssociation("Project", "loadProject");

    fillDownFields = new String[] { "ProjectObjectId", "ActivityObjectId", "ResourceAssignmentObjectId" };

    // The single driving pair holds the same two fields as keyFields, listed in reverse order.
    drivingReferences = new String[][] { { "ResourceAssignmentObjectId", "FinancialPeriodObjectId" } };

    // Only the two key fields are registered as referenced objects; Activity, Project and WBS ids
    // are left out of this map.
    referencedObjects.put("ResourceAssignmentObjectId", "ResourceAssignment");
    referencedObjects.put("FinancialPeriodObjectId", "FinancialPeriod");
    try
    {
      Class clazz = ResourceAssignmentPeriodActual.class;

      // Each getter slot is paired with a getterTypes entry at the same index, and fieldIndexes
      // maps the field name to that index. For example "ActualCost" maps to 7, so a lookup by name
      // reads getters[7] (getActualCost) and treats the value as TYPE_COST.
      getters[0] = clazz.getMethod("getFinancialPeriodObjectId", (Class[]) null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("FinancialPeriodObjectId", Integer.valueOf(0));
      getters[1] = clazz.getMethod("getResourceAssignmentObjectId", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ResourceAssignmentObjectId", Integer.valueOf(1));
      getters[2] = clazz.getMethod("getActivityObjectId", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ActivityObjectId", Integer.valueOf(2));
      getters[3] = clazz.getMethod("getProjectObjectId", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", Integer.valueOf(3));
      getters[4] = clazz.getMethod("getWBSObjectId", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("WBSObjectId", Integer.valueOf(4));
      getters[5] = clazz.getMethod("getResourceType", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_ENUM_RESOURCETYPE;
      fieldIndexes.put("ResourceType", Integer.valueOf(5));
      getters[6] = clazz.getMethod("getActualUnits", (Class[]) null);
      getterTypes[6] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("ActualUnits", Integer.valueOf(6));
      getters[7] = clazz.getMethod("getActualCost", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_COST;
      fieldIndexes.put("ActualCost", Integer.valueOf(7));
      getters[8] = clazz.getMethod("getCreateDate", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(8));
      getters[9] = clazz.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[9] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(9));
      getters[10] = clazz.getMethod("getCreateUser", (Class[]) null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(10));
      getters[11] = clazz.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[11] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(11));
      getters[12] = clazz.getMethod("getIsBaseline", (Class[]) null);
      getterTypes[12] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsBaseline", Integer.valueOf(12));
      // ObjectId takes the last slot, 13, which is why the arrays were sized to 14.
      getters[13] = clazz.getMethod("getObjectId", (Class[]) null);
      getterTypes[13] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(13));

      // Setter slots are numbered separately from getter slots, so the same field sits at
      // different indexes. ActualUnits is getter 6 but setter 2, and writableFieldIndexes must be
      // used for setter lookups.
      setters[0] = clazz.getMethod("setFinancialPeriodObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("FinancialPeriodObjectId", Integer.valueOf(0));
      setters[1] = clazz.getMethod("setResourceAssignmentObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ResourceAssignmentObjectId", Integer.valueOf(1));
      // Each setter is looked up by its exact parameter type, so setActualUnits must accept
      // unitType and setActualCost costType or getMethod throws.
      setters[2] = clazz.getMethod("setActualUnits", unitType);
      setterTypes[2] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("ActualUnits", Integer.valueOf(2));
      setters[3] = clazz.getMethod("setActualCost", costType);
      setterTypes[3] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("ActualCost", Integer.valueOf(3));
    }
    catch (NoSuchMethodException e)
    {
      throw new BusinessObjectException("Unable to initialize ResourceAssignmentPeriodActualHelper object", e);
    }
    // Five fields may not be null. WBSObjectId, ResourceType and the two actual values are absent
    // from this set.
    nonNullableFields.add("ActivityObjectId");
    nonNullableFields.add("ResourceAssignmentObjectId");
    nonNullableFields.add("IsBaseline");
    nonNullableFields.add("FinancialPeriodObjectId");
    nonNullableFields.add("ProjectObjectId");

    // Runs last in the constructor, after every field has been registered.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    return ResourceAssignmentPeriodActual.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return ResourceAssignmentPeriodActual.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return ResourceAssignmentPeriodActual.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return ResourceAssignmentPeriodActual.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return ResourceAssignmentPeriodActual.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return ResourceAssignmentPeriodActual.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    // Main fields are the full field list, the same array source that getAllFields uses.
    return ResourceAssignmentPeriodActual.getAllFields();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // Every loadIterator call in this helper also passes this same definition constant directly
    // rather than calling this method.
    return AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF;
  }

  @Override
  public ResourceAssignmentPeriodActual newBusinessObject(Session session)
  {
    return new ResourceAssignmentPeriodActual(session);
  }

  @Override
  public ResourceAssignmentPeriodActual newBusinessObject(Session sess, ObjectId id) throws BusinessObjectException
  {
    return new ResourceAssignmentPeriodActual(sess, id);
  }

  @Override
  protected ResourceAssignmentPeriodActual createFromRowSet(Session session, PrmRowSet rs, int startIndex)
    throws BusinessObjectException
  {
    // Callers receive null for a missing or empty row set, so they must handle a null result
    // instead of an exception. Otherwise the object is built from the row set starting at
    // startIndex.
    if ((rs == null) || (rs.getRecordCount() == 0))
    {
      return null;
    }

    return new ResourceAssignmentPeriodActual(session, rs, startIndex);
  }

  @Override
  public ResourceAssignmentPeriodActual[] createBusinessObjectArray(int size)
  {
    // Supplies a correctly typed empty array, in the same way that the list conversions below use
    // typed arrays.
    return new ResourceAssignmentPeriodActual[size];
  }

  @Override
  public BOIterator<ResourceAssignmentPeriodActual> load(Session sess, String[] loadFields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Requested load fields are combined with the class's default load fields and checked against
    // its full field set; the whereClause and orderBy are passed through unchanged.
    return BOHelperBase.loadIterator(sess, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, loadFields, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
  }

  @Override
  public BOIterator<ResourceAssignmentPeriodActual> load(Session sess, String[] loadFields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(sess, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, loadFields, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), objIds, options, txId);
  }

  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The typed toArray throws ArrayStoreException if the list holds any other object type. An
    // empty list becomes a zero-length array.
    return ResourceAssignmentPeriodActual.create(session, (ResourceAssignmentPeriodActual[])alObjects.toArray(new ResourceAssignmentPeriodActual[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the required create fields so the shared create path can check each object against
    // them.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ResourceAssignmentPeriodActual[])alObjects.toArray(new ResourceAssignmentPeriodActual[alObjects.size()]), opt, txId);
  }

  @Override
  public BOIterator<ResourceAssignmentPeriodActual> load(Session sess, BusinessObject parent, String[] loadFields, String restrictions, String orderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the load runs through the session's enterprise load manager instead of being
    // scoped to a parent record.
    if (parent == null)
    {
      return sess.getEnterpriseLoadManager().loadResourceAssignmentPeriodActuals(loadFields, restrictions, orderBy);
    }

    // Tested ahead of Project. Because instanceof also matches subtypes, reordering these checks
    // would change routing if BaselineProject were a Project subtype. Both project kinds call
    // loadAll…, while the other parent types call load….
    if ((parent instanceof BaselineProject))
    {
      return ((BaselineProject)parent).loadAllResourceAssignmentPeriodActuals(loadFields, restrictions, orderBy);
    }

    if ((parent instanceof Project))
    {
      return ((Project)parent).loadAllResourceAssignmentPeriodActuals(loadFields, restrictions, orderBy);
    }

    if ((parent instanceof ResourceAssignment))
    {
      return ((ResourceAssignment)parent).loadResourceAssignmentPeriodActuals(loadFields, restrictions, orderBy);
    }

    if ((parent instanceof FinancialPeriod))
    {
      return ((FinancialPeriod)parent).loadResourceAssignmentPeriodActuals(loadFields, restrictions, orderBy);
    }

    if ((parent instanceof WBS))
    {
      return ((WBS)parent).loadResourceAssignmentPeriodActuals(loadFields, restrictions, orderBy);
    }

    // Any other parent type, including Activity even though it is a load association, ends here
    // with an exception.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ResourceAssignmentPeriodActual> load(Session sess, BusinessObject parent, String[] loadFields, String restrictions, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    if (parent == null)
    {
      // A null parent takes the same unscoped path as the where-clause load overload above.
      return BOHelperBase.loadIterator(sess, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, loadFields, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), restrictions, orderBy, options, txId);
    }

    if ((parent instanceof BaselineProject))
    {
      // The parent-scoped overload takes the parent first and the default fields ahead of the
      // requested ones. It matches the parent's ObjectId against each child's ProjectObjectId, so
      // a project with ObjectId 42 yields only rows whose ProjectObjectId is 42.
      return BOHelperBase.loadIterator(parent, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), loadFields, restrictions, orderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), options, txId);
    }

    if ((parent instanceof Project))
    {
      return BOHelperBase.loadIterator(parent, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), loadFields, restrictions, orderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), options, txId);
    }

    if ((parent instanceof ResourceAssignment))
    {
      // Same scoping as the project branches, but children are matched on
      // ResourceAssignmentObjectId.
      return BOHelperBase.loadIterator(parent, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), loadFields, restrictions, orderBy, new String[] { "ObjectId" }, new String[] { "ResourceAssignmentObjectId" }, ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), options, txId);
    }

    if ((parent instanceof FinancialPeriod))
    {
      // Children are matched on FinancialPeriodObjectId, the other half of the two-part key.
      return BOHelperBase.loadIterator(parent, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), loadFields, restrictions, orderBy, new String[] { "ObjectId" }, new String[] { "FinancialPeriodObjectId" }, ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), options, txId);
    }

    if ((parent instanceof WBS))
    {
      // Children are matched on WBSObjectId, a field that is neither a key nor non-nullable.
      return BOHelperBase.loadIterator(parent, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), loadFields, restrictions, orderBy, new String[] { "ObjectId" }, new String[] { "WBSObjectId" }, ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), options, txId);
    }

    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ResourceAssignmentPeriodActual> load(Session sess, String[] loadFields, ObjectId[] ids) throws ServerException, NetworkException, BusinessObjectException
  {
    // Id-array load passes straight to the static loader on the object class without going through
    // this helper's tables.
    return ResourceAssignmentPeriodActual.load(sess, loadFields, ids);
  }

  @Override
  public ResourceAssignmentPeriodActual load(Session sess, String[] loadFields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Single-id variant of the pass-through above; it returns one object rather than an iterator.
    return ResourceAssignmentPeriodActual.load(sess, loadFields, objId);
  }

  @Override
  public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Converts the list to a typed array and hands it to the static update on the object class.
    ResourceAssignmentPeriodActual.update(session, (ResourceAssignmentPeriodActual[])alObjects.toArray(new ResourceAssignmentPeriodActual[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Internal update path that carries request options and the transaction id into the shared
    // update routine.
    BOHelperBase.updateObjects(session, (ResourceAssignmentPeriodActual[])alObjects.toArray(new ResourceAssignmentPeriodActual[alObjects.size()]), opt, txId);
  }

  @Override
  public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    ResourceAssignmentPeriodActual.delete(session, (ResourceAssignmentPeriodActual[])alObjects.toArray(new ResourceAssignmentPeriodActual[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParentKey) throws ServerException, NetworkException, BusinessObjectException
  {
    // Deleting with a replacement parent is always refused, before the list or the key is
    // examined.
    throw new BusinessObjectException("ResourceAssignmentPeriodActual objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Internal delete path: the typed array, options and transaction id go to the shared delete
    // routine with null in the third argument.
    BOHelperBase.deleteObjects(session, (ResourceAssignmentPeriodActual[])alObjects.toArray(new ResourceAssignmentPeriodActual[alObjects.size()]), null, opt, txId);
  }
}
