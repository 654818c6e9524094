/*
 * Describes RiskResponseActionImpact business objects to the generic helper base and routes their
 * loads, creates, updates and deletes. The constructor fills parallel tables: one getter, type
 * code and field-name index per readable field, plus two setters for the writable ID fields, all
 * found by reflection. It also registers key fields, non-nullable fields, referenced object types
 * and named load associations, then calls loadVarCharLengths last. Most public operations delegate
 * to static methods on RiskResponseActionImpact, while the options-and-transaction variants call
 * BOHelperBase with the RiskMitigationImpact definition. Parent-scoped loads choose the field to
 * filter on from the parent's runtime type, and any unlisted parent type is rejected.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskMitigationImpactDef;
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
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.RiskResponseAction;
import com.pelsavia.integration.client.bo.object.RiskResponseActionImpact;
import com.pelsavia.integration.client.bo.object.RiskThreshold;
import com.pelsavia.integration.client.bo.object.RiskThresholdLevel;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class for <code>RiskResponseActionImpact</code> objects.
 */
public class RiskResponseActionImpactHelper extends BOHelperImpl<RiskResponseActionImpact>
  implements InternalBOHelper<RiskResponseActionImpact>
{
  /**
   * Constructor.
   */
  RiskResponseActionImpactHelper()
    throws BusinessObjectException
  {
    super("RiskResponseActionImpact", //$NON-NLS-1$
          false,
          false,
          false);

    // Creation is flagged as not allowed for this type, while deletion is flagged as allowed just
    // below.
    createAllowed = false;

    // Allow deletion
    deleteAllowed = true;

    // Other class fields
    keyFields.add("RiskResponseActionObjectId"); //$NON-NLS-1$
    // With the line above, the key is composite: an impact is identified by the pair of its
    // response action and risk threshold object IDs, not by one field.
    keyFields.add("RiskThresholdObjectId"); //$NON-NLS-1$
    pluralName = "RiskResponseActionImpacts"; //$NON-NLS-1$
    loggingFieldName = ""; //$NON-NLS-1$
    wsdlGroup = "Risk"; //$NON-NLS-1$
    apiVersion = "V1"; //$NON-NLS-1$

    // Size of required arrays
    fieldIndexes = new HashMap<String,Integer>(20);
    // Exactly 20 getters are registered below, in slots 0 through 19, so these three structures
    // are full. Adding a readable field means raising all three sizes, or the extra write throws
    // ArrayIndexOutOfBoundsException.
    getters = new Method[20];
    getterTypes = new int[20];

    // Setup setter data structures
    writableFieldIndexes = new HashMap<String,Integer>(2);
    // Only two setters are registered below, in slots 0 and 1, so all three setter structures must
    // grow together if a writable field is added.
    setters = new Method[2];
    setterTypes = new int[2];

    // Maps five ID fields to the class each refers to. Only four of those classes get a load
    // association below; Risk has none.
    objectIdFieldClassNames.put("ProjectObjectId", "Project"); //$NON-NLS-1$ //$NON-NLS-2$
    objectIdFieldClassNames.put("RiskObjectId", "Risk"); //$NON-NLS-1$ //$NON-NLS-2$
    objectIdFieldClassNames.put("RiskResponseActionObjectId", "RiskResponseAction"); //$NON-NLS-1$ //$NON-NLS-2$
    objectIdFieldClassNames.put("RiskThresholdLevelObjectId", "RiskThresholdLevel"); //$NON-NLS-1$ //$NON-NLS-2$
    objectIdFieldClassNames.put("RiskThresholdObjectId", "RiskThreshold"); //$NON-NLS-1$ //$NON-NLS-2$

    // The second argument is a method name held in a string, so the compiler does not check it
    // against the object class; renaming such a method must be matched here.
    addLoadAssociation("Project", "loadProject"); //$NON-NLS-1$ //$NON-NLS-2$
    addLoadAssociation("RiskThreshold", "loadRiskThreshold"); //$NON-NLS-1$ //$NON-NLS-2$
    addLoadAssociation("RiskThresholdLevel", "loadRiskThresholdLevel"); //$NON-NLS-1$ //$NON-NLS-2$
    addLoadAssociation("RiskResponseAction", "loadRiskResponseAction"); //$NON-NLS-1$ //$NON-NLS-2$
    // One group listing three of the ID fields: the response action, threshold and threshold level
    // IDs.
    drivingReferences = new String[][] {
       { "RiskResponseActionObjectId", "RiskThresholdObjectId", "RiskThresholdLevelObjectId" }, //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
    };

    // Only ProjectObjectId is listed here, although five ID fields are mapped to classes above.
    referencedObjects.put("ProjectObjectId", "Project"); //$NON-NLS-1$ //$NON-NLS-2$

    {
      // i is the shared slot for three parallel structures: each getter, its type code and its
      // name-to-index entry use the same value. For example, "ProjectObjectId" maps to 5,
      // getters[5] is getProjectObjectId and getterTypes[5] is TYPE_OBJECTID.
      int i = 0;
      Class<RiskResponseActionImpact> boClass = RiskResponseActionImpact.class;

      try
      {
        // Passing a null Class array to getMethod looks up the method that takes no parameters.
        getters[i] = boClass.getMethod("getRiskResponseActionObjectId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("RiskResponseActionObjectId", i); //$NON-NLS-1$
        i++;
        // The ID and name strings stored beside each object ID take separate slots, so they have
        // indexes of their own.
        getters[i] = boClass.getMethod("getRiskResponseActionId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("RiskResponseActionId", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskResponseActionName", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("RiskResponseActionName", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskObjectId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("RiskObjectId", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("RiskId", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getProjectObjectId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("ProjectObjectId", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getProjectId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("ProjectId", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getProjectName", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("ProjectName", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskThresholdObjectId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("RiskThresholdObjectId", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskThresholdName", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("RiskThresholdName", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskThresholdLevelObjectId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("RiskThresholdLevelObjectId", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskThresholdLevelCode", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("RiskThresholdLevelCode", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getRiskThresholdLevelName", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("RiskThresholdLevelName", i); //$NON-NLS-1$
        i++;
        // The two dates get TYPE_DATE and the two flags below get TYPE_BOOLEAN; every other slot
        // is either a string or an object ID.
        getters[i] = boClass.getMethod("getCreateDate", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("CreateDate", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getLastUpdateDate", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("LastUpdateDate", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getCreateUser", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("CreateUser", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getLastUpdateUser", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("LastUpdateUser", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getIsBaseline", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_BOOLEAN;
        fieldIndexes.put("IsBaseline", i); //$NON-NLS-1$
        i++;
        getters[i] = boClass.getMethod("getIsTemplate", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_BOOLEAN;
        fieldIndexes.put("IsTemplate", i); //$NON-NLS-1$
        i++;
        // Final slot, 19. There is no i++ after it, so i stops at 19 and nothing past the last
        // array slot is ever written.
        getters[i] = boClass.getMethod("getObjectId", (Class[])null); //$NON-NLS-1$
        getterTypes[i] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("ObjectId", i); //$NON-NLS-1$


        // s counts writable fields on its own, apart from i. Only RiskResponseActionObjectId and
        // RiskThresholdLevelObjectId get setters; RiskThresholdObjectId, although a key field, has
        // no setter here.
        int s = 0;
        setters[s] =  boClass.getMethod("setRiskResponseActionObjectId", objectIdType); //$NON-NLS-1$
        setterTypes[s] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("RiskResponseActionObjectId", s); //$NON-NLS-1$
        s++;
        setters[s] =  boClass.getMethod("setRiskThresholdLevelObjectId", objectIdType); //$NON-NLS-1$
        setterTypes[s] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("RiskThresholdLevelObjectId", s); //$NON-NLS-1$

      }
      catch (NoSuchMethodException ex)
      {
        // A single missing getter or setter name aborts the whole constructor with this wrapped
        // exception, so no half-built helper is returned to the caller.
        throw new BusinessObjectException("Unable to initialize RiskResponseActionImpactHelper object", ex); //$NON-NLS-1$
      }
    }

    // The following fields are non-selectable
    nonNullableFields.add("RiskThresholdLevelName"); //$NON-NLS-1$
    // This line and its neighbours add eleven names to nonNullableFields. They cover both key
    // fields, both writable ID fields, the two Boolean flags, and the risk and threshold-level ID,
    // code and name fields.
    nonNullableFields.add("IsBaseline"); //$NON-NLS-1$
    nonNullableFields.add("RiskResponseActionId"); //$NON-NLS-1$
    nonNullableFields.add("RiskThresholdLevelObjectId"); //$NON-NLS-1$
    nonNullableFields.add("IsTemplate"); //$NON-NLS-1$
    nonNullableFields.add("RiskResponseActionObjectId"); //$NON-NLS-1$
    nonNullableFields.add("RiskId"); //$NON-NLS-1$
    nonNullableFields.add("RiskObjectId"); //$NON-NLS-1$
    nonNullableFields.add("RiskThresholdLevelCode"); //$NON-NLS-1$
    nonNullableFields.add("RiskThresholdObjectId"); //$NON-NLS-1$
    nonNullableFields.add("ProjectObjectId"); //$NON-NLS-1$

    // Runs after every field table above has been filled in.
    loadVarCharLengths();
  }

  /**
   * Returns this BO's required create fields.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    // Each field-list getter here delegates to a static method on the object class, so the lists
    // are defined in one place.
    return RiskResponseActionImpact.getRequiredCreateFields();
  }

  /**
   * Returns this BO's all its fields.
   */
  @Override
  public String[] getAllFields()
  {
    return RiskResponseActionImpact.getAllFields();
  }

  /**
   * Returns this BO's all its filterable fields.
   */
  @Override
  public String[] getFilterableFields()
  {
    return RiskResponseActionImpact.getFilterableFields();
  }

  /**
   * Returns this BO's all its writable fields.
   */
  @Override
  public String[] getWritableFields()
  {
    return RiskResponseActionImpact.getWritableFields();
  }

  /**
   * Returns this BO's default load fields.
   */
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return RiskResponseActionImpact.getInternalDefaultLoadFields();
  }

  /**
   * Returns this BO's minimum fields for XML export.
   */
  @Override
  public String[] getMinimumXMLExportFields()
  {
    return RiskResponseActionImpact.getMinimumXMLExportFields();
  }

  /**
   * Returns this BO's main fields.
   */
  @Override
  public String[] getMainFields()
  {
    // Returns the full field list, the same one getAllFields returns, rather than a narrower set.
    return RiskResponseActionImpact.getAllFields();
  }

  /**
   * Returns the RiskMitigationImpact Def
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The type is named RiskResponseActionImpact, but its definition constant is
    // RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF. The same constant is passed to every
    // BOHelperBase load below.
    return RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF;
  }

  /**
   * Creates a new <code>RiskResponseActionImpact</code> object.
   */
  @Override
  public RiskResponseActionImpact newBusinessObject(Session session)
  {
    return new RiskResponseActionImpact(session);
  }

  /**
   * Creates a new <code>RiskResponseActionImpact</code> object.
   */
  @Override
  public RiskResponseActionImpact newBusinessObject(Session session, ObjectId objectId)
    throws BusinessObjectException
  {
    return new RiskResponseActionImpact(session, objectId);
  }

  /**
   * Creates a new <code>RiskResponseActionImpact</code> object from the row set,
   * or returns null if the row set is missing or empty.
   */
  @Override
  protected RiskResponseActionImpact createFromRowSet(Session session, PrmRowSet rs, int i)
    throws BusinessObjectException
  {
    try
    {
      // A null or empty row set gives null rather than an exception. For example, rs.size() of 0
      // returns null without reading row i; otherwise i is passed to the constructor unchecked.
      return ((rs == null) || (rs.size() == 0)) ? null
                                                : new RiskResponseActionImpact(session, rs, i);
    }
    catch (Exception e)
    {
      // Any failure while building the object is rewrapped, keeping the original message and
      // cause.
      throw new BusinessObjectException(e.getMessage(), e);
    }
  }

  /**
   * Creates an array of <code>RiskResponseActionImpact</code> objects
   * with a size of <code>iSize</code>.
   */
  @Override
  public RiskResponseActionImpact[] createBusinessObjectArray(int iSize)
  {
    // A negative iSize throws NegativeArraySizeException; zero gives an empty array.
    return new RiskResponseActionImpact[iSize];
  }

  /**
   * Loads an array of RiskResponseActionImpact from the server.
   */
  @Override
  public BOIterator<RiskResponseActionImpact> load(Session session, String[] sFields, String sWhereClause, String sOrderBy,
                                       PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the caller's sFields together with the type's default load fields and full field set.
    // loadIterator decides how these combine, for example when sFields is null.
    return BOHelperBase.loadIterator(session,
                     RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                     sFields,
                     RiskResponseActionImpact.getInternalDefaultLoadFields(),
                     RiskResponseActionImpact.getInternalAllFieldsSet(),
                     sWhereClause,
                     sOrderBy,
                     options,
                     txId);
  }

  /**
   * Loads an array of <code>RiskResponseActionImpact</code> objects using the object IDs.
   */
  @Override
  public BOIterator<RiskResponseActionImpact> load(Session session, String[] sFields, ObjectId[] objIds,
                                         PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the query-based load, but rows are selected by the given object IDs instead of a
    // where clause and order.
    return BOHelperBase.loadIterator(session,
                     RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                     sFields,
                     RiskResponseActionImpact.getInternalDefaultLoadFields(),
                     RiskResponseActionImpact.getInternalAllFieldsSet(),
                     objIds,
                     options,
                     txId);
  }

  /**
   * Creates a new record(s) for the specified <code>RiskResponseActionImpact</code> objects.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The raw List is copied into a typed array. An element that is not a RiskResponseActionImpact
    // makes toArray throw ArrayStoreException before anything is sent.
    return RiskResponseActionImpact.create(session, (RiskResponseActionImpact[])alObjects.toArray(new RiskResponseActionImpact[alObjects.size()]));
  }

  /**
   * Creates a <code>RiskResponseActionImpact</code> object in the server.
   */
  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike create above, this path goes straight to BOHelperBase and passes the required create
    // fields that getRequiredCreateFields reads from the object class.
    return BOHelperBase.createObjects(session,
                    getRequiredCreateFields(),
                    (RiskResponseActionImpact[])alObjects.toArray(new RiskResponseActionImpact[alObjects.size()]),
                    opt,
                    txId);
  }

  /**
   * Loads an array of <code>RiskResponseActionImpact</code> objects for the given parent business object.
   */
  @Override
  public BOIterator<RiskResponseActionImpact> load(Session session, BusinessObject boParent, String[] sFields, String sWhereClause,
                                       String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the load covers all impacts through the session's enterprise load manager,
    // filtered only by the where clause.
    if (boParent == null)
    {
      return session.getEnterpriseLoadManager().loadRiskResponseActionImpacts(sFields, sWhereClause, sOrderBy);
    }

    // BaselineProject is tested before Project, so an object matching both types takes the
    // baseline branch.
    if (boParent instanceof BaselineProject)
    {
      return ((BaselineProject)boParent).loadRiskResponseActionImpacts(sFields, sWhereClause, sOrderBy);
    }

    if (boParent instanceof Project)
    {
      return ((Project)boParent).loadRiskResponseActionImpacts(sFields, sWhereClause, sOrderBy);
    }

    // RiskThresholdLevel is tested before RiskThreshold, so the order of these checks decides
    // which branch an object of both types takes.
    if (boParent instanceof RiskThresholdLevel)
    {
      return ((RiskThresholdLevel)boParent).loadRiskResponseActionImpacts(sFields, sWhereClause, sOrderBy);
    }

    if (boParent instanceof RiskThreshold)
    {
      return ((RiskThreshold)boParent).loadRiskResponseActionImpacts(sFields, sWhereClause, sOrderBy);
    }

    if (boParent instanceof RiskResponseAction)
    {
      return ((RiskResponseAction)boParent).loadRiskResponseActionImpacts(sFields, sWhereClause, sOrderBy);
    }

    // Any other parent type, including one of the related types not listed above, is rejected
    // here.
    throw new BusinessObjectException("Invalid parent for this type of business object."); //$NON-NLS-1$
  }

  /**
   * Loads an array of <code>RiskResponseActionImpact</code> objects for the given parent business object.
   */
  @Override
  public BOIterator<RiskResponseActionImpact> load(Session session, BusinessObject boParent, String[] sFields, String sWhereClause,
                                         String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same dispatch order as the overload above, but each branch builds the query through
    // BOHelperBase and passes options and txId through, instead of calling the parent's own load
    // method.
    if (boParent == null)
    {
      return BOHelperBase.loadIterator(session,
                       RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                       sFields,
                       RiskResponseActionImpact.getInternalDefaultLoadFields(),
                       RiskResponseActionImpact.getInternalAllFieldsSet(),
                       sWhereClause,
                       sOrderBy,
                       options,
                       txId);
    }

    if (boParent instanceof BaselineProject)
    {
      // The two one-element arrays pair the parent's ObjectId with this type's ProjectObjectId
      // field, which is the same pairing the Project branch uses.
      return BOHelperBase.loadIterator(boParent,
                       RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                       RiskResponseActionImpact.getInternalDefaultLoadFields(),
                       sFields,
                       sWhereClause,
                       sOrderBy,
                       new String[] { "ObjectId" }, //$NON-NLS-1$
                       new String[] { "ProjectObjectId" }, //$NON-NLS-1$
                       RiskResponseActionImpact.getInternalAllFieldsSet(),
                       options,
                       txId);
    }

    if (boParent instanceof Project)
    {
      return BOHelperBase.loadIterator(boParent,
                       RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                       RiskResponseActionImpact.getInternalDefaultLoadFields(),
                       sFields,
                       sWhereClause,
                       sOrderBy,
                       new String[] { "ObjectId" }, //$NON-NLS-1$
                       new String[] { "ProjectObjectId" }, //$NON-NLS-1$
                       RiskResponseActionImpact.getInternalAllFieldsSet(),
                       options,
                       txId);
    }

    if (boParent instanceof RiskThresholdLevel)
    {
      // A threshold-level parent pairs its ObjectId with RiskThresholdLevelObjectId.
      return BOHelperBase.loadIterator(boParent,
                       RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                       RiskResponseActionImpact.getInternalDefaultLoadFields(),
                       sFields,
                       sWhereClause,
                       sOrderBy,
                       new String[] { "ObjectId" }, //$NON-NLS-1$
                       new String[] { "RiskThresholdLevelObjectId" }, //$NON-NLS-1$
                       RiskResponseActionImpact.getInternalAllFieldsSet(),
                       options,
                       txId);
    }

    if (boParent instanceof RiskThreshold)
    {
      // A threshold parent pairs its ObjectId with RiskThresholdObjectId.
      return BOHelperBase.loadIterator(boParent,
                       RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                       RiskResponseActionImpact.getInternalDefaultLoadFields(),
                       sFields,
                       sWhereClause,
                       sOrderBy,
                       new String[] { "ObjectId" }, //$NON-NLS-1$
                       new String[] { "RiskThresholdObjectId" }, //$NON-NLS-1$
                       RiskResponseActionImpact.getInternalAllFieldsSet(),
                       options,
                       txId);
    }

    if (boParent instanceof RiskResponseAction)
    {
      // Unlike the other branches, this one passes two parent fields, ObjectId and
      // ProjectObjectId. The first is paired with RiskResponseActionObjectId and the second with
      // null rather than with a field of this type.
      return BOHelperBase.loadIterator(boParent,
                       RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
                       RiskResponseActionImpact.getInternalDefaultLoadFields(),
                       sFields,
                       sWhereClause,
                       sOrderBy,
                       new String[] { "ObjectId", "ProjectObjectId" }, //$NON-NLS-1$ //$NON-NLS-2$
                       new String[] { "RiskResponseActionObjectId", null }, //$NON-NLS-1$
                       RiskResponseActionImpact.getInternalAllFieldsSet(),
                       options,
                       txId);
    }

    // Reached only when the parent matches none of the five types above.
    throw new BusinessObjectException("Invalid parent for this type of business object."); //$NON-NLS-1$
  }

  /**
   * Loads an array of <code>RiskResponseActionImpact</code> objects using the array of object ids passed in.
   */
  @Override
  public BOIterator<RiskResponseActionImpact> load(Session session, String[] sFields, ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static load on the object class, which takes no request options or
    // transaction ID.
    return RiskResponseActionImpact.load(session, sFields, objIds);
  }

  /**
   * Loads a single <code>RiskResponseActionImpact</code> object with the given <code>ObjectId</code>.
   */
  @Override
  public RiskResponseActionImpact load(Session session, String[] sFields, ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Single-object form of the load above, also delegating to the object class.
    return RiskResponseActionImpact.load(session, sFields, objId);
  }

  /**
   * Updates the records for the specified <code>RiskResponseActionImpact</code> objects.
   */
  @Override
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public update goes through the object class's static update after the same typed array copy
    // used by create.
    RiskResponseActionImpact.update(session, (RiskResponseActionImpact[])alObjects.toArray(new RiskResponseActionImpact[alObjects.size()]));
  }

  /**
   * Updates the <code>RiskResponseActionImpact</code> objects in the server database.
   */
  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The internal variant goes straight to BOHelperBase and passes the request options and
    // transaction ID through.
    BOHelperBase.updateObjects(session, (RiskResponseActionImpact[])alObjects.toArray(new RiskResponseActionImpact[alObjects.size()]), opt, txId);
  }

  /**
   * Deletes / Removes the records for the specified <code>RiskResponseActionImpact</code> objects.
   */
  @Override
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Public delete delegates to the object class after copying the raw list into a typed array.
    RiskResponseActionImpact.delete(session, (RiskResponseActionImpact[])alObjects.toArray(new RiskResponseActionImpact[alObjects.size()]));
  }

  /**
   * Deleting <code>RiskResponseActionImpact</code> objects with a replacement parent is not supported.
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Always throws, whatever the arguments; replacementParent is never read.
    throw new BusinessObjectException("RiskResponseActionImpact objects may not be deleted with a replacement parent."); //$NON-NLS-1$
  }

  /**
   * Deletes the records for the specified <code>RiskResponseActionImpact</code> objects in the server.
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes null as the third argument of deleteObjects, so this helper never supplies a value in
    // that position.
    BOHelperBase.deleteObjects(session, (RiskResponseActionImpact[])alObjects.toArray(new RiskResponseActionImpact[alObjects.size()]), null, opt, txId);
  }
}
