/*
 * Describes the EPS business-object type to the generic helper framework and carries out its
 * create, load, update and delete requests. The first group of methods returns EPS's static field
 * lists and the shared EPSDef.EPS_DEF definition. The load, create, update and delete overloads
 * either delegate to static methods on EPS or to BOHelperBase with that definition. The
 * constructor builds reflection tables once: for each field a getter Method, a FieldTypes code and
 * a name-to-index entry, plus a smaller table of setters and a set of user-defined-field setters.
 * It also records associations, key fields and non-nullable fields, which the inherited
 * BOHelperImpl state holds for later generic use.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.EPSDef;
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
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper bound to EPS through the BOHelperImpl generic and the InternalBOHelper interface. Each
 * instance keeps the tables filled in by its constructor. No method here writes to them
 * afterwards, so the getter and setter arrays and their index maps stay as they are after
 * construction. The overrides are mostly one-line delegations, so the type-specific knowledge sits
 * in the constructor and in the two parent-dispatching load methods.
 */
public class EPSHelper extends BOHelperImpl<EPS>
  implements InternalBOHelper<EPS>
{
  /**
   * The seven field-list accessors that follow return EPS's own static arrays without copying or
   * filtering them. They are the single route by which generic code in this helper learns EPS's
   * field names. For example, createInternal reads getRequiredCreateFields to tell BOHelperBase
   * which fields a new EPS must carry.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    return EPS.getRequiredCreateFields();
  }

  /**
   * Returns the full EPS field list. The reflection table built in the constructor has 145 getter
   * slots, but nothing here checks that this list and those slots hold the same names.
   */
  @Override
  public String[] getAllFields()
  {
    return EPS.getAllFields();
  }

  /**
   * Returns the names EPS allows in filters. The where clauses passed to the load methods are
   * handed on unchanged, so any checking of them against this list happens outside these methods.
   */
  @Override
  public String[] getFilterableFields()
  {
    return EPS.getFilterableFields();
  }

  /**
   * Returns EPS's writable-field list. The constructor separately registers ten setters, and the
   * two are kept apart, with no cross-check in this helper.
   */
  @Override
  public String[] getWritableFields()
  {
    return EPS.getWritableFields();
  }

  /**
   * Returns the fields loaded when a caller supplies none of its own. Every
   * BOHelperBase.loadIterator call in this helper passes EPS.getInternalDefaultLoadFields directly
   * rather than calling this override.
   */
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return EPS.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return EPS.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    return EPS.getMainFields();
  }

  /**
   * Supplies the EPS definition constant that every BOHelperBase load call in this class also
   * names directly. Load requests made through this helper therefore share a single definition
   * object.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return EPSDef.EPS_DEF;
  }

  /**
   * Builds an EPS tied to the session with no object id, for callers that fill in fields before
   * calling create.
   */
  @Override
  public EPS newBusinessObject(Session session)
  {
    return new EPS(session);
  }

  /**
   * Builds an EPS for an existing object id. Any BusinessObjectException comes from the EPS
   * constructor and is passed on unchanged.
   */
  @Override
  public EPS newBusinessObject(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    return new EPS(session, objId);
  }

  /**
   * Turns one row of a fetched row set into an EPS. If the row set is null or holds zero records,
   * it returns null instead of an object, so callers must handle a null result. iIndex is not
   * range-checked here. With three records and iIndex 5, any failure comes from the EPS
   * constructor.
   */
  @Override
  protected EPS createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    if ((rowSet == null) || (rowSet.getRecordCount() == 0)) {
      return null;
    }
    return new EPS(session, rowSet, iIndex);
  }

  /**
   * Gives generic code a correctly typed EPS[] of the requested size, with every element null. A
   * size of zero yields an empty array. A negative size raises NegativeArraySizeException, as Java
   * array creation requires.
   */
  @Override
  public EPS[] createBusinessObjectArray(int iSize)
  {
    return new EPS[iSize];
  }

  /**
   * Loads EPS rows that match a where clause and order. It passes the caller's fields together
   * with the default load fields and the complete field set, so BOHelperBase can fall back to the
   * defaults and check the requested names against everything EPS supports. The options and
   * transaction id are passed straight through.
   */
  @Override
  public BOIterator<EPS> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, EPSDef.EPS_DEF, fields, EPS.getInternalDefaultLoadFields(), EPS.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
  }

  /**
   * Loads EPS rows by object id. It uses the same default-field and full-field-set arguments as
   * the where-clause overload, so both paths fall back to the same fields and check against the
   * same set.
   */
  @Override
  public BOIterator<EPS> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, EPSDef.EPS_DEF, fields, EPS.getInternalDefaultLoadFields(), EPS.getInternalAllFieldsSet(), objIds, options, txId);
  }

  /**
   * Public create entry point. It copies the raw List into an EPS[] of exactly its size and hands
   * that to EPS.create, so an empty list becomes an empty array. Because List.toArray is given a
   * typed array, an element that is not an EPS raises ArrayStoreException before anything is sent.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return EPS.create(session, (EPS[])alObjects.toArray(new EPS[alObjects.size()]));
  }

  /**
   * Create path used from inside the helper framework. Unlike create, it goes straight to
   * BOHelperBase.createObjects with the required-field list and the caller's request options and
   * transaction id. That lets required-field checks and transaction grouping apply to the whole
   * EPS[] batch.
   */
  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (EPS[])alObjects.toArray(new EPS[alObjects.size()]), opt, txId);
  }

  /**
   * Loads the EPS objects related to a given parent. A null parent means every EPS visible through
   * the session's enterprise load manager, filtered by sWhereClause and sOrderBy. The instanceof
   * checks run in the order written and the first match wins. Five parent types call the parent's
   * own single-EPS loader and wrap the result in a DetachedBOIterator, which ignores sWhereClause
   * and sOrderBy. Only the OBS branch passes them on. Any other parent type throws
   * BusinessObjectException.
   */
  @Override
  public BOIterator<EPS> load(Session session, BusinessObject object, String[] fieldNames, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (object == null)
      return session.getEnterpriseLoadManager().loadEPS(fieldNames, sWhereClause, sOrderBy);
    if ((object instanceof EPSNote))
      return new DetachedBOIterator(((EPSNote)object).loadEPS(fieldNames));
    if ((object instanceof EPSSpendingPlan))
      return new DetachedBOIterator(((EPSSpendingPlan)object).loadEPS(fieldNames));
    if ((object instanceof BaselineProject))
      return new DetachedBOIterator(((BaselineProject)object).loadParentEPS(fieldNames));
    if ((object instanceof EPSBudgetChangeLog))
      return new DetachedBOIterator(((EPSBudgetChangeLog)object).loadEPS(fieldNames));
    if ((object instanceof Project))
      return new DetachedBOIterator(((Project)object).loadParentEPS(fieldNames));
    if ((object instanceof OBS))
      return ((OBS)object).loadEPS(fieldNames, sWhereClause, sOrderBy);
    if ((object instanceof EPSFunding)) {
      return new DetachedBOIterator(((EPSFunding)object).loadEPS(fieldNames));
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Parent-based load that adds request options and a transaction id, and builds a join instead of
   * calling the parent. In each branch the first string array names the parent's field and the
   * second names the EPS field it must equal. For example, an EPSNote whose EPSObjectId is 42
   * yields the EPS whose ObjectId is 42. An OBS whose ObjectId is 7 yields every EPS whose
   * OBSObjectId is 7. Here the where clause and ordering apply in every branch. A null parent
   * takes the non-join overload, and any other type throws.
   */
  @Override
  public BOIterator<EPS> load(Session session, BusinessObject object, String[] fieldNames, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId id)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // In this null-parent branch fieldNames comes before the default fields, while every join call
    // below passes the defaults first. Keep that argument order when editing a branch.
    if (object == null)
      return BOHelperBase.loadIterator(session, EPSDef.EPS_DEF, fieldNames, EPS.getInternalDefaultLoadFields(), EPS.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, id);
    // EPSNote, EPSSpendingPlan, EPSBudgetChangeLog and EPSFunding each join on their EPSObjectId.
    // BaselineProject and Project join on ParentEPSObjectId. All of these match the EPS ObjectId.
    if ((object instanceof EPSNote))
      return BOHelperBase.loadIterator(object, EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fieldNames, sWhereClause, sOrderBy, new String[] { "EPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), options, id);
    if ((object instanceof EPSSpendingPlan))
      return BOHelperBase.loadIterator(object, EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fieldNames, sWhereClause, sOrderBy, new String[] { "EPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), options, id);
    if ((object instanceof BaselineProject))
      return BOHelperBase.loadIterator(object, EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fieldNames, sWhereClause, sOrderBy, new String[] { "ParentEPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), options, id);
    if ((object instanceof EPSBudgetChangeLog))
      return BOHelperBase.loadIterator(object, EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fieldNames, sWhereClause, sOrderBy, new String[] { "EPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), options, id);
    if ((object instanceof Project))
      return BOHelperBase.loadIterator(object, EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fieldNames, sWhereClause, sOrderBy, new String[] { "ParentEPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), options, id);
    // The OBS join runs the other way from the rest: the OBS's own ObjectId is matched against
    // each EPS's OBSObjectId. One OBS can therefore yield several EPS rows.
    if ((object instanceof OBS))
      return BOHelperBase.loadIterator(object, EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fieldNames, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "OBSObjectId" }, EPS.getInternalAllFieldsSet(), options, id);
    if ((object instanceof EPSFunding)) {
      return BOHelperBase.loadIterator(object, EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fieldNames, sWhereClause, sOrderBy, new String[] { "EPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), options, id);
    }
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads by an array of ids through EPS's static loader, with no request options or transaction
   * id.
   */
  @Override
  public BOIterator<EPS> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return EPS.load(session, fields, objIds);
  }

  /**
   * Loads a single EPS by id through EPS's static loader. Whatever EPS.load returns for an unknown
   * id is returned as is.
   */
  @Override
  public EPS load(Session session, String[] fields, ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return EPS.load(session, fields, objId);
  }

  /**
   * Public update entry point. Like create, it copies the raw List into a typed EPS[], so a
   * non-EPS element fails with ArrayStoreException before EPS.update runs.
   */
  @Override
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    EPS.update(session, (EPS[])alObjects.toArray(new EPS[alObjects.size()]));
  }

  /**
   * Framework update path. It gives BOHelperBase.updateObjects the whole batch along with the
   * caller's options and transaction id, so the batch can be part of a larger transaction.
   */
  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session, (EPS[])alObjects.toArray(new EPS[alObjects.size()]), opt, txId);
  }

  /**
   * Public delete entry point. It converts the list into an EPS[] and hands it to EPS.delete.
   */
  @Override
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    EPS.delete(session, (EPS[])alObjects.toArray(new EPS[alObjects.size()]));
  }

  /**
   * Deleting with a replacement parent is refused for EPS. This overload throws on every call,
   * whatever is passed, and deletes nothing.
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("EPS objects may not be deleted with a replacement parent.");
  }

  /**
   * Framework delete path. It passes null in the argument slot that follows the object array, then
   * the caller's options and transaction id, for the whole batch.
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.deleteObjects(session, (EPS[])alObjects.toArray(new EPS[alObjects.size()]), null, opt, txId);
  }

  /**
   * Package-private, so only code in this package can create the helper. A failed reflection
   * lookup makes construction throw, and no partly built helper is returned.
   */
  EPSHelper()
    throws BusinessObjectException
  {
    // Registers the type name "EPS" with the base class. The meaning of the three boolean flags is
    // defined by BOHelperImpl.
    super("EPS", false, true, false);
    // Marks EPS as hierarchical. This goes together with fillDownFields below, which names
    // ParentObjectId, the field that links an EPS to its parent EPS.
    this.hierarchical = true;
    // ObjectId is the only key field registered. The OBS join and the id-based loads above also
    // match on this field.
    this.keyFields.add("ObjectId");
    this.summarizedSpreads = true;
    this.pluralName = "EPS";
    this.loggingFieldName = "Id";
    this.wsdlGroup = "EPS";
    // The 145 used here and for the two arrays below must equal the number of getter slots filled
    // in, 0 to 144. Adding a field means raising all three numbers and using the next free index.
    // The HashMap argument is only an initial capacity, but the arrays are fixed in size, so the
    // index 145 would throw ArrayIndexOutOfBoundsException.
    this.fieldIndexes = new HashMap(145);
    this.getters = new Method[145];
    this.getterTypes = new int[145];
    // The setter tables have their own index space of 10 slots, 0 to 9, separate from the getter
    // indexes. The three sizes here must grow together whenever a writable field is added.
    this.writableFieldIndexes = new HashMap(10);
    this.setters = new Method[10];
    this.setterTypes = new int[10];

    // Maps each object-id field to the name of the business-object class it refers to.
    // ParentObjectId points back to EPS itself, which matches the hierarchical flag.
    this.objectIdFieldClassNames.put("OBSObjectId", "OBS");
    this.objectIdFieldClassNames.put("ParentObjectId", "EPS");
    this.objectIdFieldClassNames.put("ProjectObjectId", "Project");
    // Each load association pairs a related type with the name of a loader method. EPS and Project
    // each have two entries, giving eleven load associations in all.
    addLoadAssociation("EPS", "loadParentEPS");
    addLoadAssociation("EPS", "loadEPSChildren");
    addLoadAssociation("Project", "loadAllProjects");
    addLoadAssociation("Project", "loadProjectChildren");
    addLoadAssociation("OBS", "loadOBS");
    addLoadAssociation("EPSNote", "loadEPSNotes");
    // Delete associations are registered only for EPSNote, EPSBudgetChangeLog, EPSFunding and
    // EPSSpendingPlan. Related EPS, Project, OBS, activity code type and UDF value objects have
    // load associations only.
    addDeleteAssociation("EPSNote", "deleteEPSNotes");
    addLoadAssociation("EPSBudgetChangeLog", "loadEPSBudgetChangeLogs");
    addDeleteAssociation("EPSBudgetChangeLog", "deleteEPSBudgetChangeLogs");
    addLoadAssociation("EPSFunding", "loadEPSFundings");
    addDeleteAssociation("EPSFunding", "deleteEPSFundings");
    addLoadAssociation("EPSSpendingPlan", "loadEPSSpendingPlans");
    addDeleteAssociation("EPSSpendingPlan", "deleteEPSSpendingPlans");
    addLoadAssociation("ActivityCodeType", "loadActivityCodeTypes");
    addLoadAssociation("UDFValue", "loadUDFValues");

    // ParentObjectId is the only fill-down field, and it is the same field that
    // objectIdFieldClassNames maps back to EPS.
    this.fillDownFields = new String[] { "ParentObjectId" };

    // Every lookup below uses Class.getMethod, which finds public methods only, inherited ones
    // included. A misspelt name or a changed parameter type makes the whole constructor fail
    // through the catch below.
    Class clazz = EPS.class;
    try
    {
      // Each getter slot i is filled in three parallel places: the Method, its FieldTypes code,
      // and a name-to-i entry in fieldIndexes. A null Class[] asks for a method with no
      // parameters. For example, "ObjectId" maps to 1, and getters[1] is getObjectId with type
      // TYPE_OBJECTID.
      this.getters[0] = clazz.getMethod("getProjectObjectId", (Class[])null);
      this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ProjectObjectId", Integer.valueOf(0));

      this.getters[1] = clazz.getMethod("getObjectId", (Class[])null);
      this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ObjectId", Integer.valueOf(1));

      this.getters[2] = clazz.getMethod("getParentObjectId", (Class[])null);
      this.getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ParentObjectId", Integer.valueOf(2));

      this.getters[3] = clazz.getMethod("getName", (Class[])null);
      this.getterTypes[3] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("Name", Integer.valueOf(3));

      this.getters[4] = clazz.getMethod("getId", (Class[])null);
      this.getterTypes[4] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("Id", Integer.valueOf(4));

      this.getters[5] = clazz.getMethod("getOBSObjectId", (Class[])null);
      this.getterTypes[5] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("OBSObjectId", Integer.valueOf(5));

      this.getters[6] = clazz.getMethod("getOBSName", (Class[])null);
      this.getterTypes[6] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("OBSName", Integer.valueOf(6));

      // SequenceNumber is registered as TYPE_INT here and is also writable, as setter slot 5 with
      // intType.
      this.getters[7] = clazz.getMethod("getSequenceNumber", (Class[])null);
      this.getterTypes[7] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SequenceNumber", Integer.valueOf(7));

      this.getters[8] = clazz.getMethod("getGUID", (Class[])null);
      this.getterTypes[8] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("GUID", Integer.valueOf(8));

      // Start-type dates use TYPE_BEGINDATE and finish-type dates use TYPE_ENDDATE, as in slots 9
      // and 10. Plain timestamps such as LastSummarizedDate in slot 22 use TYPE_DATE instead.
      this.getters[9] = clazz.getMethod("getStartDate", (Class[])null);
      this.getterTypes[9] = FieldTypes.TYPE_BEGINDATE;
      this.fieldIndexes.put("StartDate", Integer.valueOf(9));

      this.getters[10] = clazz.getMethod("getFinishDate", (Class[])null);
      this.getterTypes[10] = FieldTypes.TYPE_ENDDATE;
      this.fieldIndexes.put("FinishDate", Integer.valueOf(10));

      this.getters[11] = clazz.getMethod("getCurrentBudget", (Class[])null);
      this.getterTypes[11] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("CurrentBudget", Integer.valueOf(11));

      this.getters[12] = clazz.getMethod("getDistributedCurrentBudget", (Class[])null);
      this.getterTypes[12] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("DistributedCurrentBudget", Integer.valueOf(12));

      this.getters[13] = clazz.getMethod("getIndependentETCTotalCost", (Class[])null);
      this.getterTypes[13] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("IndependentETCTotalCost", Integer.valueOf(13));

      this.getters[14] = clazz.getMethod("getPlannedStartDate", (Class[])null);
      this.getterTypes[14] = FieldTypes.TYPE_BEGINDATE;
      this.fieldIndexes.put("PlannedStartDate", Integer.valueOf(14));

      this.getters[15] = clazz.getMethod("getCurrentVariance", (Class[])null);
      this.getterTypes[15] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("CurrentVariance", Integer.valueOf(15));

      this.getters[16] = clazz.getMethod("getUndistributedCurrentVariance", (Class[])null);
      this.getterTypes[16] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("UndistributedCurrentVariance", Integer.valueOf(16));

      // OriginalBudget is getter slot 17 and setter slot 7. The same field has different indexes
      // in the two tables, so a getter index must never be used to look up a setter.
      this.getters[17] = clazz.getMethod("getOriginalBudget", (Class[])null);
      this.getterTypes[17] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("OriginalBudget", Integer.valueOf(17));

      this.getters[18] = clazz.getMethod("getTotalBenefitPlan", (Class[])null);
      this.getterTypes[18] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("TotalBenefitPlan", Integer.valueOf(18));

      this.getters[19] = clazz.getMethod("getTotalBenefitPlanTally", (Class[])null);
      this.getterTypes[19] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("TotalBenefitPlanTally", Integer.valueOf(19));

      this.getters[20] = clazz.getMethod("getTotalSpendingPlan", (Class[])null);
      this.getterTypes[20] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("TotalSpendingPlan", Integer.valueOf(20));

      this.getters[21] = clazz.getMethod("getTotalSpendingPlanTally", (Class[])null);
      this.getterTypes[21] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("TotalSpendingPlanTally", Integer.valueOf(21));

      this.getters[22] = clazz.getMethod("getLastSummarizedDate", (Class[])null);
      this.getterTypes[22] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("LastSummarizedDate", Integer.valueOf(22));

      this.getters[23] = clazz.getMethod("getUnallocatedBudget", (Class[])null);
      this.getterTypes[23] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("UnallocatedBudget", Integer.valueOf(23));

      this.getters[24] = clazz.getMethod("getProposedBudget", (Class[])null);
      this.getterTypes[24] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("ProposedBudget", Integer.valueOf(24));

      // AnticipatedFinishDate and AnticipatedStartDate, getter slots 25 and 26, are two of the
      // three date fields that are also writable. Their setters take endDateType and
      // beginDateType, matching the FieldTypes codes here.
      this.getters[25] = clazz.getMethod("getAnticipatedFinishDate", (Class[])null);
      this.getterTypes[25] = FieldTypes.TYPE_ENDDATE;
      this.fieldIndexes.put("AnticipatedFinishDate", Integer.valueOf(25));

      this.getters[26] = clazz.getMethod("getAnticipatedStartDate", (Class[])null);
      this.getterTypes[26] = FieldTypes.TYPE_BEGINDATE;
      this.fieldIndexes.put("AnticipatedStartDate", Integer.valueOf(26));

      this.getters[27] = clazz.getMethod("getIndependentETCLaborUnits", (Class[])null);
      this.getterTypes[27] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("IndependentETCLaborUnits", Integer.valueOf(27));

      this.getters[28] = clazz.getMethod("getSummaryActualValueByCost", (Class[])null);
      this.getterTypes[28] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualValueByCost", Integer.valueOf(28));

      this.getters[29] = clazz.getMethod("getSummaryPlannedValueByCost", (Class[])null);
      this.getterTypes[29] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryPlannedValueByCost", Integer.valueOf(29));

      this.getters[30] = clazz.getMethod("getSummaryEarnedValueByCost", (Class[])null);
      this.getterTypes[30] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryEarnedValueByCost", Integer.valueOf(30));

      // Index-style ratios such as the cost performance index are registered as TYPE_DOUBLE.
      // Percent-complete measures use TYPE_PERCENT.
      this.getters[31] = clazz.getMethod("getSummaryCostPerformanceIndexByCost", (Class[])null);
      this.getterTypes[31] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummaryCostPerformanceIndexByCost", Integer.valueOf(31));

      this.getters[32] = clazz.getMethod("getSummaryActualFinishDate", (Class[])null);
      this.getterTypes[32] = FieldTypes.TYPE_ENDDATE;
      this.fieldIndexes.put("SummaryActualFinishDate", Integer.valueOf(32));

      this.getters[33] = clazz.getMethod("getSummaryRemainingFinishDate", (Class[])null);
      this.getterTypes[33] = FieldTypes.TYPE_ENDDATE;
      this.fieldIndexes.put("SummaryRemainingFinishDate", Integer.valueOf(33));

      this.getters[34] = clazz.getMethod("getSummaryBaselineTotalCost", (Class[])null);
      this.getterTypes[34] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryBaselineTotalCost", Integer.valueOf(34));

      this.getters[35] = clazz.getMethod("getSummaryBudgetAtCompletionByCost", (Class[])null);
      this.getterTypes[35] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryBudgetAtCompletionByCost", Integer.valueOf(35));

      this.getters[36] = clazz.getMethod("getSummaryEstimateToCompleteByCost", (Class[])null);
      this.getterTypes[36] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryEstimateToCompleteByCost", Integer.valueOf(36));

      this.getters[37] = clazz.getMethod("getSummaryBaselineLaborUnits", (Class[])null);
      this.getterTypes[37] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryBaselineLaborUnits", Integer.valueOf(37));

      this.getters[38] = clazz.getMethod("getSummaryPlannedValueByLaborUnits", (Class[])null);
      this.getterTypes[38] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryPlannedValueByLaborUnits", Integer.valueOf(38));

      this.getters[39] = clazz.getMethod("getSummaryEarnedValueByLaborUnits", (Class[])null);
      this.getterTypes[39] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryEarnedValueByLaborUnits", Integer.valueOf(39));

      this.getters[40] = clazz.getMethod("getSummaryActualLaborUnits", (Class[])null);
      this.getterTypes[40] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryActualLaborUnits", Integer.valueOf(40));

      this.getters[41] = clazz.getMethod("getSummaryAtCompletionLaborUnits", (Class[])null);
      this.getterTypes[41] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryAtCompletionLaborUnits", Integer.valueOf(41));

      this.getters[42] = clazz.getMethod("getSummaryAtCompletionNonLaborUnits", (Class[])null);
      this.getterTypes[42] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryAtCompletionNonLaborUnits", Integer.valueOf(42));

      this.getters[43] = clazz.getMethod("getSummaryBaselineNonLaborUnits", (Class[])null);
      this.getterTypes[43] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryBaselineNonLaborUnits", Integer.valueOf(43));

      this.getters[44] = clazz.getMethod("getSummaryNonLaborUnitsVariance", (Class[])null);
      this.getterTypes[44] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryNonLaborUnitsVariance", Integer.valueOf(44));

      this.getters[45] = clazz.getMethod("getSummaryLaborUnitsVariance", (Class[])null);
      this.getterTypes[45] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryLaborUnitsVariance", Integer.valueOf(45));

      this.getters[46] = clazz.getMethod("getSummaryActualThisPeriodLaborCost", (Class[])null);
      this.getterTypes[46] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualThisPeriodLaborCost", Integer.valueOf(46));

      this.getters[47] = clazz.getMethod("getSummaryActualThisPeriodLaborUnits", (Class[])null);
      this.getterTypes[47] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryActualThisPeriodLaborUnits", Integer.valueOf(47));

      this.getters[48] = clazz.getMethod("getSummaryActualThisPeriodNonLaborCost", (Class[])null);
      this.getterTypes[48] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualThisPeriodNonLaborCost", Integer.valueOf(48));

      this.getters[49] = clazz.getMethod("getSummaryActualThisPeriodMaterialCost", (Class[])null);
      this.getterTypes[49] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualThisPeriodMaterialCost", Integer.valueOf(49));

      this.getters[50] = clazz.getMethod("getSummaryActualThisPeriodNonLaborUnits", (Class[])null);
      this.getterTypes[50] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryActualThisPeriodNonLaborUnits", Integer.valueOf(50));

      this.getters[51] = clazz.getMethod("getSummaryActualThisPeriodCost", (Class[])null);
      this.getterTypes[51] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualThisPeriodCost", Integer.valueOf(51));

      this.getters[52] = clazz.getMethod("getSummaryLaborUnitsPercentComplete", (Class[])null);
      this.getterTypes[52] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryLaborUnitsPercentComplete", Integer.valueOf(52));

      this.getters[53] = clazz.getMethod("getSummaryCostPercentOfPlanned", (Class[])null);
      this.getterTypes[53] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryCostPercentOfPlanned", Integer.valueOf(53));

      this.getters[54] = clazz.getMethod("getSummaryBaselineStartDate", (Class[])null);
      this.getterTypes[54] = FieldTypes.TYPE_BEGINDATE;
      this.fieldIndexes.put("SummaryBaselineStartDate", Integer.valueOf(54));

      this.getters[55] = clazz.getMethod("getSummaryBaselineFinishDate", (Class[])null);
      this.getterTypes[55] = FieldTypes.TYPE_ENDDATE;
      this.fieldIndexes.put("SummaryBaselineFinishDate", Integer.valueOf(55));

      // The Summary duration, variance and float fields use TYPE_DURATION, as distinct from the
      // cost, unit and date codes used elsewhere in the table.
      this.getters[56] = clazz.getMethod("getSummaryRemainingDuration", (Class[])null);
      this.getterTypes[56] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryRemainingDuration", Integer.valueOf(56));

      this.getters[57] = clazz.getMethod("getSummaryFinishDateVariance", (Class[])null);
      this.getterTypes[57] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryFinishDateVariance", Integer.valueOf(57));

      this.getters[58] = clazz.getMethod("getSummaryBaselineDuration", (Class[])null);
      this.getterTypes[58] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryBaselineDuration", Integer.valueOf(58));

      this.getters[59] = clazz.getMethod("getSummaryDurationPercentComplete", (Class[])null);
      this.getterTypes[59] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryDurationPercentComplete", Integer.valueOf(59));

      this.getters[60] = clazz.getMethod("getSummaryProgressFinishDate", (Class[])null);
      this.getterTypes[60] = FieldTypes.TYPE_ENDDATE;
      this.fieldIndexes.put("SummaryProgressFinishDate", Integer.valueOf(60));

      this.getters[61] = clazz.getMethod("getSummaryEstimateToCompleteByLaborUnits", (Class[])null);
      this.getterTypes[61] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryEstimateToCompleteByLaborUnits", Integer.valueOf(61));

      this.getters[62] = clazz.getMethod("getSummaryCostPerformanceIndexByLaborUnits", (Class[])null);
      this.getterTypes[62] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummaryCostPerformanceIndexByLaborUnits", Integer.valueOf(62));

      this.getters[63] = clazz.getMethod("getSummaryScheduleVarianceByCost", (Class[])null);
      this.getterTypes[63] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryScheduleVarianceByCost", Integer.valueOf(63));

      this.getters[64] = clazz.getMethod("getSummaryScheduleVarianceIndexByCost", (Class[])null);
      this.getterTypes[64] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryScheduleVarianceIndexByCost", Integer.valueOf(64));

      this.getters[65] = clazz.getMethod("getSummaryScheduleVarianceByLaborUnits", (Class[])null);
      this.getterTypes[65] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryScheduleVarianceByLaborUnits", Integer.valueOf(65));

      this.getters[66] = clazz.getMethod("getSummaryCostVarianceByCost", (Class[])null);
      this.getterTypes[66] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryCostVarianceByCost", Integer.valueOf(66));

      this.getters[67] = clazz.getMethod("getSummaryCostVarianceIndexByCost", (Class[])null);
      this.getterTypes[67] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryCostVarianceIndexByCost", Integer.valueOf(67));

      this.getters[68] = clazz.getMethod("getSummaryCostVarianceByLaborUnits", (Class[])null);
      this.getterTypes[68] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryCostVarianceByLaborUnits", Integer.valueOf(68));

      this.getters[69] = clazz.getMethod("getSummarySchedulePerformanceIndexByCost", (Class[])null);
      this.getterTypes[69] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummarySchedulePerformanceIndexByCost", Integer.valueOf(69));

      this.getters[70] = clazz.getMethod("getSummarySchedulePerformanceIndexByLaborUnits", (Class[])null);
      this.getterTypes[70] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummarySchedulePerformanceIndexByLaborUnits", Integer.valueOf(70));

      this.getters[71] = clazz.getMethod("getSummaryEstimateAtCompletionByCost", (Class[])null);
      this.getterTypes[71] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryEstimateAtCompletionByCost", Integer.valueOf(71));

      this.getters[72] = clazz.getMethod("getSummaryEstimateAtCompletionByLaborUnits", (Class[])null);
      this.getterTypes[72] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryEstimateAtCompletionByLaborUnits", Integer.valueOf(72));

      this.getters[73] = clazz.getMethod("getSummaryToCompletePerformanceIndexByCost", (Class[])null);
      this.getterTypes[73] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummaryToCompletePerformanceIndexByCost", Integer.valueOf(73));

      this.getters[74] = clazz.getMethod("getSummaryVarianceAtCompletionByLaborUnits", (Class[])null);
      this.getterTypes[74] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryVarianceAtCompletionByLaborUnits", Integer.valueOf(74));

      this.getters[75] = clazz.getMethod("getSummaryActualStartDate", (Class[])null);
      this.getterTypes[75] = FieldTypes.TYPE_BEGINDATE;
      this.fieldIndexes.put("SummaryActualStartDate", Integer.valueOf(75));

      this.getters[76] = clazz.getMethod("getSummaryRemainingStartDate", (Class[])null);
      this.getterTypes[76] = FieldTypes.TYPE_BEGINDATE;
      this.fieldIndexes.put("SummaryRemainingStartDate", Integer.valueOf(76));

      this.getters[77] = clazz.getMethod("getSummaryActualNonLaborUnits", (Class[])null);
      this.getterTypes[77] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryActualNonLaborUnits", Integer.valueOf(77));

      this.getters[78] = clazz.getMethod("getSummaryActualLaborCost", (Class[])null);
      this.getterTypes[78] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualLaborCost", Integer.valueOf(78));

      this.getters[79] = clazz.getMethod("getSummaryActualNonLaborCost", (Class[])null);
      this.getterTypes[79] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualNonLaborCost", Integer.valueOf(79));

      this.getters[80] = clazz.getMethod("getSummaryActualMaterialCost", (Class[])null);
      this.getterTypes[80] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualMaterialCost", Integer.valueOf(80));

      this.getters[81] = clazz.getMethod("getSummaryRemainingTotalCost", (Class[])null);
      this.getterTypes[81] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryRemainingTotalCost", Integer.valueOf(81));

      this.getters[82] = clazz.getMethod("getSummaryRemainingNonLaborUnits", (Class[])null);
      this.getterTypes[82] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryRemainingNonLaborUnits", Integer.valueOf(82));

      this.getters[83] = clazz.getMethod("getSummaryActualExpenseCost", (Class[])null);
      this.getterTypes[83] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualExpenseCost", Integer.valueOf(83));

      this.getters[84] = clazz.getMethod("getSummaryRemainingLaborUnits", (Class[])null);
      this.getterTypes[84] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryRemainingLaborUnits", Integer.valueOf(84));

      this.getters[85] = clazz.getMethod("getSummaryAtCompletionTotalCost", (Class[])null);
      this.getterTypes[85] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryAtCompletionTotalCost", Integer.valueOf(85));

      this.getters[86] = clazz.getMethod("getSummaryRemainingLaborCost", (Class[])null);
      this.getterTypes[86] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryRemainingLaborCost", Integer.valueOf(86));

      this.getters[87] = clazz.getMethod("getSummaryRemainingNonLaborCost", (Class[])null);
      this.getterTypes[87] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryRemainingNonLaborCost", Integer.valueOf(87));

      this.getters[88] = clazz.getMethod("getSummaryRemainingMaterialCost", (Class[])null);
      this.getterTypes[88] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryRemainingMaterialCost", Integer.valueOf(88));

      this.getters[89] = clazz.getMethod("getSummaryRemainingExpenseCost", (Class[])null);
      this.getterTypes[89] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryRemainingExpenseCost", Integer.valueOf(89));

      this.getters[90] = clazz.getMethod("getSummaryBaselineExpenseCost", (Class[])null);
      this.getterTypes[90] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryBaselineExpenseCost", Integer.valueOf(90));

      this.getters[91] = clazz.getMethod("getSummaryBaselineLaborCost", (Class[])null);
      this.getterTypes[91] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryBaselineLaborCost", Integer.valueOf(91));

      this.getters[92] = clazz.getMethod("getSummaryBaselineNonLaborCost", (Class[])null);
      this.getterTypes[92] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryBaselineNonLaborCost", Integer.valueOf(92));

      this.getters[93] = clazz.getMethod("getSummaryBaselineMaterialCost", (Class[])null);
      this.getterTypes[93] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryBaselineMaterialCost", Integer.valueOf(93));

      this.getters[94] = clazz.getMethod("getSummaryAtCompletionDuration", (Class[])null);
      this.getterTypes[94] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryAtCompletionDuration", Integer.valueOf(94));

      this.getters[95] = clazz.getMethod("getSummaryDurationVariance", (Class[])null);
      this.getterTypes[95] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryDurationVariance", Integer.valueOf(95));

      this.getters[96] = clazz.getMethod("getSummaryStartDateVariance", (Class[])null);
      this.getterTypes[96] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryStartDateVariance", Integer.valueOf(96));

      // Slots 97 to 103 hold activity counts and are all registered as TYPE_INT.
      this.getters[97] = clazz.getMethod("getSummaryActivityCount", (Class[])null);
      this.getterTypes[97] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SummaryActivityCount", Integer.valueOf(97));

      this.getters[98] = clazz.getMethod("getSummaryCompletedActivityCount", (Class[])null);
      this.getterTypes[98] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SummaryCompletedActivityCount", Integer.valueOf(98));

      this.getters[99] = clazz.getMethod("getSummaryInProgressActivityCount", (Class[])null);
      this.getterTypes[99] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SummaryInProgressActivityCount", Integer.valueOf(99));

      this.getters[100] = clazz.getMethod("getSummaryNotStartedActivityCount", (Class[])null);
      this.getterTypes[100] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SummaryNotStartedActivityCount", Integer.valueOf(100));

      this.getters[101] = clazz.getMethod("getSummaryBaselineCompletedActivityCount", (Class[])null);
      this.getterTypes[101] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SummaryBaselineCompletedActivityCount", Integer.valueOf(101));

      this.getters[102] = clazz.getMethod("getSummaryBaselineInProgressActivityCount", (Class[])null);
      this.getterTypes[102] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SummaryBaselineInProgressActivityCount", Integer.valueOf(102));

      this.getters[103] = clazz.getMethod("getSummaryBaselineNotStartedActivityCount", (Class[])null);
      this.getterTypes[103] = FieldTypes.TYPE_INT;
      this.fieldIndexes.put("SummaryBaselineNotStartedActivityCount", Integer.valueOf(103));

      this.getters[104] = clazz.getMethod("getSummaryAtCompletionLaborCost", (Class[])null);
      this.getterTypes[104] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryAtCompletionLaborCost", Integer.valueOf(104));

      this.getters[105] = clazz.getMethod("getSummaryAtCompletionNonLaborCost", (Class[])null);
      this.getterTypes[105] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryAtCompletionNonLaborCost", Integer.valueOf(105));

      this.getters[106] = clazz.getMethod("getSummaryAtCompletionMaterialCost", (Class[])null);
      this.getterTypes[106] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryAtCompletionMaterialCost", Integer.valueOf(106));

      this.getters[107] = clazz.getMethod("getSummaryTotalCostVariance", (Class[])null);
      this.getterTypes[107] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryTotalCostVariance", Integer.valueOf(107));

      this.getters[108] = clazz.getMethod("getSummaryTotalFloat", (Class[])null);
      this.getterTypes[108] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryTotalFloat", Integer.valueOf(108));

      this.getters[109] = clazz.getMethod("getSummaryPerformancePercentCompleteByCost", (Class[])null);
      this.getterTypes[109] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryPerformancePercentCompleteByCost", Integer.valueOf(109));

      this.getters[110] = clazz.getMethod("getSummarySchedulePercentCompleteByCost", (Class[])null);
      this.getterTypes[110] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummarySchedulePercentCompleteByCost", Integer.valueOf(110));

      this.getters[111] = clazz.getMethod("getSummarySchedulePercentComplete", (Class[])null);
      this.getterTypes[111] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummarySchedulePercentComplete", Integer.valueOf(111));

      this.getters[112] = clazz.getMethod("getSummaryActualDuration", (Class[])null);
      this.getterTypes[112] = FieldTypes.TYPE_DURATION;
      this.fieldIndexes.put("SummaryActualDuration", Integer.valueOf(112));

      this.getters[113] = clazz.getMethod("getSummaryNonLaborUnitsPercentComplete", (Class[])null);
      this.getterTypes[113] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryNonLaborUnitsPercentComplete", Integer.valueOf(113));

      this.getters[114] = clazz.getMethod("getSummaryActualValueByLaborUnits", (Class[])null);
      this.getterTypes[114] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryActualValueByLaborUnits", Integer.valueOf(114));

      this.getters[115] = clazz.getMethod("getSummaryAccountingVarianceByLaborUnits", (Class[])null);
      this.getterTypes[115] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryAccountingVarianceByLaborUnits", Integer.valueOf(115));

      this.getters[116] = clazz.getMethod("getSummaryAccountingVarianceByCost", (Class[])null);
      this.getterTypes[116] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryAccountingVarianceByCost", Integer.valueOf(116));

      this.getters[117] = clazz.getMethod("getSummaryBudgetAtCompletionByLaborUnits", (Class[])null);
      this.getterTypes[117] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryBudgetAtCompletionByLaborUnits", Integer.valueOf(117));

      this.getters[118] = clazz.getMethod("getSummaryCostVarianceIndexByLaborUnits", (Class[])null);
      this.getterTypes[118] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummaryCostVarianceIndexByLaborUnits", Integer.valueOf(118));

      this.getters[119] = clazz.getMethod("getSummaryScheduleVarianceIndexByLaborUnits", (Class[])null);
      this.getterTypes[119] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummaryScheduleVarianceIndexByLaborUnits", Integer.valueOf(119));

      this.getters[120] = clazz.getMethod("getSummaryEstimateAtCompletionLowPercentByLaborUnits", (Class[])null);
      this.getterTypes[120] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryEstimateAtCompletionLowPercentByLaborUnits", Integer.valueOf(120));

      this.getters[121] = clazz.getMethod("getSummaryEstimateAtCompletionHighPercentByLaborUnits", (Class[])null);
      this.getterTypes[121] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryEstimateAtCompletionHighPercentByLaborUnits", Integer.valueOf(121));

      this.getters[122] = clazz.getMethod("getSummaryPerformancePercentCompleteByLaborUnits", (Class[])null);
      this.getterTypes[122] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryPerformancePercentCompleteByLaborUnits", Integer.valueOf(122));

      this.getters[123] = clazz.getMethod("getSummarySchedulePercentCompleteByLaborUnits", (Class[])null);
      this.getterTypes[123] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummarySchedulePercentCompleteByLaborUnits", Integer.valueOf(123));

      this.getters[124] = clazz.getMethod("getSummaryActualTotalCost", (Class[])null);
      this.getterTypes[124] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryActualTotalCost", Integer.valueOf(124));

      this.getters[125] = clazz.getMethod("getSummaryAtCompletionExpenseCost", (Class[])null);
      this.getterTypes[125] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryAtCompletionExpenseCost", Integer.valueOf(125));

      this.getters[126] = clazz.getMethod("getSummaryLaborCostVariance", (Class[])null);
      this.getterTypes[126] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryLaborCostVariance", Integer.valueOf(126));

      this.getters[127] = clazz.getMethod("getSummaryNonLaborCostVariance", (Class[])null);
      this.getterTypes[127] = FieldTypes.TYPE_UNIT;
      this.fieldIndexes.put("SummaryNonLaborCostVariance", Integer.valueOf(127));

      this.getters[128] = clazz.getMethod("getSummaryExpenseCostVariance", (Class[])null);
      this.getterTypes[128] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryExpenseCostVariance", Integer.valueOf(128));

      this.getters[129] = clazz.getMethod("getSummaryAtCompletionTotalCostVariance", (Class[])null);
      this.getterTypes[129] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryAtCompletionTotalCostVariance", Integer.valueOf(129));

      // Slots 130 to 133 hold the creation and last-update dates and users. The dates use
      // TYPE_DATE and the users TYPE_STRING, and none of the four has a setter.
      this.getters[130] = clazz.getMethod("getCreateDate", (Class[])null);
      this.getterTypes[130] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("CreateDate", Integer.valueOf(130));

      this.getters[131] = clazz.getMethod("getLastUpdateDate", (Class[])null);
      this.getterTypes[131] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("LastUpdateDate", Integer.valueOf(131));

      this.getters[132] = clazz.getMethod("getCreateUser", (Class[])null);
      this.getterTypes[132] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("CreateUser", Integer.valueOf(132));

      this.getters[133] = clazz.getMethod("getLastUpdateUser", (Class[])null);
      this.getterTypes[133] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("LastUpdateUser", Integer.valueOf(133));

      this.getters[134] = clazz.getMethod("getSummaryMaterialCostPercentComplete", (Class[])null);
      this.getterTypes[134] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryMaterialCostPercentComplete", Integer.valueOf(134));

      this.getters[135] = clazz.getMethod("getSummaryNonLaborCostPercentComplete", (Class[])null);
      this.getterTypes[135] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryNonLaborCostPercentComplete", Integer.valueOf(135));

      this.getters[136] = clazz.getMethod("getSummaryDurationPercentOfPlanned", (Class[])null);
      this.getterTypes[136] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryDurationPercentOfPlanned", Integer.valueOf(136));

      this.getters[137] = clazz.getMethod("getSummaryExpenseCostPercentComplete", (Class[])null);
      this.getterTypes[137] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryExpenseCostPercentComplete", Integer.valueOf(137));

      this.getters[138] = clazz.getMethod("getSummaryLaborCostPercentComplete", (Class[])null);
      this.getterTypes[138] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryLaborCostPercentComplete", Integer.valueOf(138));

      this.getters[139] = clazz.getMethod("getSummaryMaterialCostVariance", (Class[])null);
      this.getterTypes[139] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("SummaryMaterialCostVariance", Integer.valueOf(139));

      this.getters[140] = clazz.getMethod("getSummaryCostPercentComplete", (Class[])null);
      this.getterTypes[140] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryCostPercentComplete", Integer.valueOf(140));

      this.getters[141] = clazz.getMethod("getSummaryCostVarianceIndex", (Class[])null);
      this.getterTypes[141] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummaryCostVarianceIndex", Integer.valueOf(141));

      this.getters[142] = clazz.getMethod("getSummaryScheduleVarianceIndex", (Class[])null);
      this.getterTypes[142] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("SummaryScheduleVarianceIndex", Integer.valueOf(142));

      this.getters[143] = clazz.getMethod("getTotalFunding", (Class[])null);
      this.getterTypes[143] = FieldTypes.TYPE_COST;
      this.fieldIndexes.put("TotalFunding", Integer.valueOf(143));

      // Slot 144 is the last one. It equals the array size 145 minus one, so every getter slot has
      // been filled.
      this.getters[144] = clazz.getMethod("getSummaryUnitsPercentComplete", (Class[])null);
      this.getterTypes[144] = FieldTypes.TYPE_PERCENT;
      this.fieldIndexes.put("SummaryUnitsPercentComplete", Integer.valueOf(144));

      // Writable slots start here with their own numbering. For example, ObjectId is getter slot 1
      // but setter slot 0. The parameter-type arrays use type constants named in the base class,
      // and they must exactly match the declared EPS setter signatures for getMethod to find them.
      this.setters[0] = clazz.getMethod("setObjectId", new Class[] { objectIdType });
      this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

      this.setters[1] = clazz.getMethod("setParentObjectId", new Class[] { objectIdType });
      this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ParentObjectId", Integer.valueOf(1));

      this.setters[2] = clazz.getMethod("setName", new Class[] { stringType });
      this.setterTypes[2] = FieldTypes.TYPE_STRING;
      this.writableFieldIndexes.put("Name", Integer.valueOf(2));

      this.setters[3] = clazz.getMethod("setId", new Class[] { stringType });
      this.setterTypes[3] = FieldTypes.TYPE_STRING;
      this.writableFieldIndexes.put("Id", Integer.valueOf(3));

      this.setters[4] = clazz.getMethod("setOBSObjectId", new Class[] { objectIdType });
      this.setterTypes[4] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("OBSObjectId", Integer.valueOf(4));

      this.setters[5] = clazz.getMethod("setSequenceNumber", new Class[] { intType });
      this.setterTypes[5] = FieldTypes.TYPE_INT;
      this.writableFieldIndexes.put("SequenceNumber", Integer.valueOf(5));

      this.setters[6] = clazz.getMethod("setGUID", new Class[] { stringType });
      this.setterTypes[6] = FieldTypes.TYPE_STRING;
      this.writableFieldIndexes.put("GUID", Integer.valueOf(6));

      this.setters[7] = clazz.getMethod("setOriginalBudget", new Class[] { costType });
      this.setterTypes[7] = FieldTypes.TYPE_COST;
      this.writableFieldIndexes.put("OriginalBudget", Integer.valueOf(7));

      this.setters[8] = clazz.getMethod("setAnticipatedFinishDate", new Class[] { endDateType });
      this.setterTypes[8] = FieldTypes.TYPE_ENDDATE;
      this.writableFieldIndexes.put("AnticipatedFinishDate", Integer.valueOf(8));

      this.setters[9] = clazz.getMethod("setAnticipatedStartDate", new Class[] { beginDateType });
      this.setterTypes[9] = FieldTypes.TYPE_BEGINDATE;
      this.writableFieldIndexes.put("AnticipatedStartDate", Integer.valueOf(9));

      // Seven setters for user-defined field values, one per value kind. Each takes an ObjectId
      // first, then the value. None of them is recorded in writableFieldIndexes.
      this.udfSetters = new Method[7];
      this.udfSetters[0] = clazz.getMethod("setUDFText", new Class[] { objectIdType, stringType });
      this.udfSetters[1] = clazz.getMethod("setUDFStartDate", new Class[] { objectIdType, beginDateType });
      this.udfSetters[2] = clazz.getMethod("setUDFFinishDate", new Class[] { objectIdType, endDateType });
      this.udfSetters[3] = clazz.getMethod("setUDFCost", new Class[] { objectIdType, costType });
      this.udfSetters[4] = clazz.getMethod("setUDFDouble", new Class[] { objectIdType, doubleWrapperType });
      this.udfSetters[5] = clazz.getMethod("setUDFInteger", new Class[] { objectIdType, integerWrapperType });
      this.udfSetters[6] = clazz.getMethod("setUDFIndicator", new Class[] { objectIdType, udfIndicatorType });
    }
    catch (NoSuchMethodException e)
    {
      // Wrapping NoSuchMethodException in BusinessObjectException turns a missing accessor into a
      // checked failure of the constructor. In that case the non-nullable fields and varchar
      // lengths below are never set up.
      throw new BusinessObjectException("Unable to initialize EPSHelper object", e); }
    // Six fields are marked non-nullable. PlannedStartDate is among them, although it has only a
    // getter (slot 14) and no setter in this class.
    this.nonNullableFields.add("Name");
    this.nonNullableFields.add("PlannedStartDate");
    this.nonNullableFields.add("Id");
    this.nonNullableFields.add("OBSObjectId");
    this.nonNullableFields.add("SequenceNumber");
    this.nonNullableFields.add("ObjectId");

    // Runs last in the constructor, after all field, association and nullability tables have been
    // filled.
    loadVarCharLengths();
  }
}
