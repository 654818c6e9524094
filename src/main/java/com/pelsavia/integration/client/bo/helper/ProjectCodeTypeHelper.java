/*
 * Describes the ProjectCodeType business object to the generic helper machinery and routes its
 * loads and writes. The constructor fills parallel tables: a reflective getter or setter, its
 * field-type code, and a name-to-index map, all sharing one index per field. The field-list
 * methods and the single-object loads delegate to static methods on ProjectCodeType. Bulk loads,
 * creates, updates and deletes go through BOHelperBase. Parent-based loads choose their query by
 * the parent's runtime type, and any other parent is rejected.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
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
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ProjectCodeTypeHelper
extends BOHelperImpl<ProjectCodeType>
implements InternalBOHelper<ProjectCodeType>
{
  /**
   * Package-private constructor that builds the field tables; any getter or setter missing on
   * ProjectCodeType stops construction with a BusinessObjectException.
   */
  ProjectCodeTypeHelper()
  throws BusinessObjectException
  {
    super("ProjectCodeType", false, false, false);

    // ObjectId is the only key field, so identity rests on that one value.
    keyFields.add("ObjectId");

    pluralName = "ProjectCodeTypes";
    loggingFieldName = "Name";
    wsdlGroup = "Code";
    // Eleven readable fields and seven writable ones; each array size must match the number of
    // index slots filled in the try block, or an out-of-range index fails at construction.
    fieldIndexes = new HashMap<String, Integer>(11);
    getters = new Method[11];
    getterTypes = new int[11];
    writableFieldIndexes = new HashMap<String, Integer>(7);
    setters = new Method[7];
    setterTypes = new int[7];

    // ProjectCode is registered twice, under two load method names, so both the root-only and the
    // full code lists are reachable from a type.
    addLoadAssociation("ProjectCode", "loadRootProjectCodes");
    addLoadAssociation("ProjectCode", "loadAllProjectCodes");
    addLoadAssociation("ProjectCodeAssignment", "loadProjectCodeAssignments");

    Class c = ProjectCodeType.class;

    try
    {
      // Each field takes three steps that must use the same index: the getter, its type code, and
      // the name-to-index entry. For example, Name is 1 in all three.
      getters[0] = c.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));
      getters[1] = c.getMethod("getName", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", Integer.valueOf(1));
      getters[2] = c.getMethod("getSequenceNumber", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SequenceNumber", Integer.valueOf(2));
      getters[3] = c.getMethod("getLength", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_INT;
      fieldIndexes.put("Length", Integer.valueOf(3));
      getters[4] = c.getMethod("getWeight", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("Weight", Integer.valueOf(4));
      getters[5] = c.getMethod("getMaxCodeValueWeight", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("MaxCodeValueWeight", Integer.valueOf(5));
      getters[6] = c.getMethod("getIsSecureCode", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsSecureCode", Integer.valueOf(6));
      // The four audit fields at indexes 7 to 10 are readable only and get no setter below.
      getters[7] = c.getMethod("getCreateDate", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(7));
      getters[8] = c.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(8));
      getters[9] = c.getMethod("getCreateUser", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(9));
      getters[10] = c.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(10));
      // Setters are found by exact parameter type through the inherited type arrays, so a changed
      // setter signature fails with NoSuchMethodException.
      setters[0] = c.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
      setters[1] = c.getMethod("setName", stringType);
      setterTypes[1] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", Integer.valueOf(1));
      setters[2] = c.getMethod("setSequenceNumber", intType);
      setterTypes[2] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SequenceNumber", Integer.valueOf(2));
      setters[3] = c.getMethod("setLength", intType);
      setterTypes[3] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("Length", Integer.valueOf(3));
      // Setter indexes 0 to 6 match the getter indexes for the same fields, so Weight is 4 in both
      // tables.
      setters[4] = c.getMethod("setWeight", ProjectCodeTypeHelper.doubleType);
      setterTypes[4] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("Weight", Integer.valueOf(4));
      setters[5] = c.getMethod("setMaxCodeValueWeight", ProjectCodeTypeHelper.doubleType);
      setterTypes[5] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("MaxCodeValueWeight", Integer.valueOf(5));
      setters[6] = c.getMethod("setIsSecureCode", booleanType);
      setterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("IsSecureCode", Integer.valueOf(6));
    }
    catch (NoSuchMethodException e)
    {
      // The reflection failure is kept as the cause so the missing method name is still visible.
      throw new BusinessObjectException("Unable to initialize ProjectCodeTypeHelper object", e);
    }
    // Weight and MaxCodeValueWeight are writable but not listed, so those two may be left null.
    nonNullableFields.add("Name");
    nonNullableFields.add("IsSecureCode");
    nonNullableFields.add("Length");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("ObjectId");
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  { return ProjectCodeType.getRequiredCreateFields(); }

  @Override
  public String[] getAllFields()
  { return ProjectCodeType.getAllFields(); }

  @Override
  public String[] getFilterableFields()
  { return ProjectCodeType.getFilterableFields(); }

  @Override
  public String[] getWritableFields()
  { return ProjectCodeType.getWritableFields(); }

  @Override
  public String[] getInternalDefaultLoadFields()
  { return ProjectCodeType.getInternalDefaultLoadFields(); }

  @Override
  public String[] getMinimumXMLExportFields()
  { return ProjectCodeType.getMinimumXMLExportFields(); }

  /**
   * The main fields are the same list as all fields.
   */
  @Override
  public String[] getMainFields()
  { return ProjectCodeType.getAllFields(); }

  @Override
  protected BusinessObjectDef loadBODef()
  { return ProjectCodeTypeDef.PROJECTCODETYPE_DEF; }

  @Override
  public ProjectCodeType newBusinessObject(Session session)
  { return new ProjectCodeType(session); }

  @Override
  public ProjectCodeType newBusinessObject(Session session, ObjectId objectId)
  throws BusinessObjectException
  { return new ProjectCodeType(session, objectId); }

  @Override
  protected ProjectCodeType createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
  throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object; otherwise iIndex picks the row to
    // build from.
    if ((rowSet == null) || (rowSet.getRecordCount() == 0))
      return null;
    else
      return new ProjectCodeType(session, rowSet, iIndex); 
  }

  @Override
  public ProjectCodeType[] createBusinessObjectArray(int iSize)
  { return new ProjectCodeType[iSize]; }

  /**
   * Passes the type definition, its default load fields and its full field set along with the
   * caller's fields to the shared iterator loader.
   */
  @Override
  public BOIterator<ProjectCodeType> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { return BOHelperBase.loadIterator(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, fields, ProjectCodeType.getInternalDefaultLoadFields(), ProjectCodeType.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId); }

  @Override
  public BOIterator<ProjectCodeType> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { return BOHelperBase.loadIterator(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, fields, ProjectCodeType.getInternalDefaultLoadFields(), ProjectCodeType.getInternalAllFieldsSet(), objIds, options, txId); }

  /**
   * A raw List is copied into a typed array; an element that is not a ProjectCodeType makes
   * toArray throw ArrayStoreException, and an empty list gives a zero-length array.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
  throws ServerException, NetworkException, BusinessObjectException
  { return ProjectCodeType.create(session, (ProjectCodeType[])alObjects.toArray(new ProjectCodeType[alObjects.size()])); }

  /**
   * Supplies this type's required create fields so the shared create path can check each object
   * before sending it.
   */
  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ProjectCodeType[])alObjects.toArray(new ProjectCodeType[alObjects.size()]), opt, txId); }

  @Override
  public BOIterator<ProjectCodeType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
  throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the session's enterprise load manager runs the query.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadProjectCodeTypes(fields, sWhereClause, sOrderBy);
    // Each assignment or code refers to one code type, so the single result is wrapped in a
    // detached iterator; sWhereClause and sOrderBy are not applied on these two paths.
    if ((boParent instanceof ProjectCodeAssignment))
      return new DetachedBOIterator(((ProjectCodeAssignment)boParent).loadProjectCodeType(fields)); 
    if ((boParent instanceof ProjectCode))
      return new DetachedBOIterator(((ProjectCode)boParent).loadProjectCodeType(fields)); 
    // Any other parent type, such as a User, is an error rather than an empty result.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ProjectCodeType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
      return BOHelperBase.loadIterator(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, fields, ProjectCodeType.getInternalDefaultLoadFields(), ProjectCodeType.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId); 
    // Unlike the five-argument overload, this path filters with sWhereClause and sOrderBy. It
    // pairs the assignment's ProjectCodeTypeObjectId with this type's ObjectId.
    if ((boParent instanceof ProjectCodeAssignment))
      return BOHelperBase.loadIterator(boParent, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, ProjectCodeType.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ProjectCodeTypeObjectId" }, new String[] { "ObjectId" }, ProjectCodeType.getInternalAllFieldsSet(), options, txId); 
    // A ProjectCode parent is joined through its CodeTypeObjectId instead.
    if ((boParent instanceof ProjectCode))
      return BOHelperBase.loadIterator(boParent, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, ProjectCodeType.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "CodeTypeObjectId" }, new String[] { "ObjectId" }, ProjectCodeType.getInternalAllFieldsSet(), options, txId); 
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads by id go through the static ProjectCodeType.load, without request options or a
   * transaction id.
   */
  @Override
  public BOIterator<ProjectCodeType> load(Session session, String[] fields, ObjectId[] objIds)
  throws ServerException, NetworkException, BusinessObjectException
  { return ProjectCodeType.load(session, fields, objIds); }

  @Override
  public ProjectCodeType load(Session session, String[] fields, ObjectId objId)
  throws ServerException, NetworkException, BusinessObjectException
  { return ProjectCodeType.load(session, fields, objId); }

  /**
   * Uses the same typed-array copy as create, so the same ArrayStoreException applies.
   */
  @Override
  public void update(Session session, List alObjects)
  throws ServerException, NetworkException, BusinessObjectException
  { ProjectCodeType.update(session, (ProjectCodeType[])alObjects.toArray(new ProjectCodeType[alObjects.size()])); }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { BOHelperBase.updateObjects(session, (ProjectCodeType[])alObjects.toArray(new ProjectCodeType[alObjects.size()]), opt, txId); }

  @Override
  public void delete(Session session, List alObjects)
  throws ServerException, NetworkException, BusinessObjectException
  { ProjectCodeType.delete(session, (ProjectCodeType[])alObjects.toArray(new ProjectCodeType[alObjects.size()])); }

  /**
   * Deleting with a replacement parent is always refused, whatever the list holds.
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeType objects may not be deleted with a replacement parent."); }

  /**
   * The shared delete gets null as its fourth argument, while the options and transaction id are
   * passed through.
   */
  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { BOHelperBase.deleteObjects(session, (ProjectCodeType[])alObjects.toArray(new ProjectCodeType[alObjects.size()]), null, opt, txId); }
}
