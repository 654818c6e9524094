/*
 * Describes the ProjectCodeUser link between a project code and a user as a read-only business
 * object. The constructor fills nine getter slots, each with its type code and name index, and
 * registers no setters. Every create, update and delete entry point throws whatever it is given.
 * Loads either delegate to static ProjectCodeUser methods or to BOHelperBase. Parent-based loads
 * pick their join from the parent's runtime type: none, User or ProjectCode.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;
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
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ProjectCodeUserHelper
extends BOHelperImpl<ProjectCodeUser>
implements InternalBOHelper<ProjectCodeUser>
{
  /**
   * Package-private constructor; a getter missing on ProjectCodeUser stops construction with a
   * BusinessObjectException.
   */
  ProjectCodeUserHelper()
  throws BusinessObjectException
  {
    super("ProjectCodeUser", false, false, false);

    // The permission flags are all false, and the write methods below also throw on their own, so
    // writes are refused on both paths.
    createAllowed = false;
    updateAllowed = false;
    deleteAllowed = false;
    globalFlag = false;
    // The key is made of two fields together, not one ObjectId.
    keyFields.add("ProjectCodeObjectId");
    keyFields.add("UserObjectId");
    pluralName = "ProjectCodeUsers";
    loggingFieldName = "";
    wsdlGroup = "Code";
    // Only the getter tables are sized, to nine entries, and the setter tables are not assigned
    // here.
    fieldIndexes = new HashMap<String, Integer>(9);
    getters = new Method[9];
    getterTypes = new int[9];
    // Maps each ObjectId-valued field to the class name it refers to; CodeTypeObjectId is mapped
    // even though it is not a key field.
    objectIdFieldClassNames.put("CodeObjectId", "Code");
    objectIdFieldClassNames.put("CodeTypeObjectId", "CodeType");
    objectIdFieldClassNames.put("UserObjectId", "User");

    addLoadAssociation("ProjectCode", "loadProjectCode");
    addLoadAssociation("User", "loadUser");

    Class c = ProjectCodeUser.class;

    try
    {
      // Getter, type code and name entry share one index per field, from 0 for CodeObjectId
      // through 8 for LastUpdateUser.
      getters[0] = c.getMethod("getCodeObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("CodeObjectId", Integer.valueOf(0));
      getters[1] = c.getMethod("getCodeTypeObjectId", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("CodeTypeObjectId", Integer.valueOf(1));
      getters[2] = c.getMethod("getUserObjectId", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("UserObjectId", Integer.valueOf(2));
      getters[3] = c.getMethod("getCodeValue", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CodeValue", Integer.valueOf(3));
      getters[4] = c.getMethod("getUserName", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("UserName", Integer.valueOf(4));
      // The four audit fields take indexes 5 to 8.
      getters[5] = c.getMethod("getCreateDate", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(5));
      getters[6] = c.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(6));
      getters[7] = c.getMethod("getCreateUser", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(7));
      getters[8] = c.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(8));
    }
    catch (NoSuchMethodException e)
    {
      throw new BusinessObjectException("Unable to initialize ProjectCodeUserHelper object", e);
    }
    // Only the two link ids are non-nullable; CodeValue and UserName may be null.
    nonNullableFields.add("CodeObjectId");
    nonNullableFields.add("UserObjectId");
    loadVarCharLengths();
  }

  /**
   * Returns a new empty array, since creation is always refused.
   */
  @Override
  public String[] getRequiredCreateFields()
  { return new String[0]; }

  @Override
  public String[] getAllFields()
  { return ProjectCodeUser.getAllFields(); }

  @Override
  public String[] getFilterableFields()
  { return ProjectCodeUser.getFilterableFields(); }

  @Override
  public String[] getWritableFields()
  { return ProjectCodeUser.getWritableFields(); }

  @Override
  public String[] getInternalDefaultLoadFields()
  { return ProjectCodeUser.getInternalDefaultLoadFields(); }

  @Override
  public String[] getMinimumXMLExportFields()
  { return ProjectCodeUser.getMinimumXMLExportFields(); }

  @Override
  public String[] getMainFields()
  { return ProjectCodeUser.getAllFields(); }

  @Override
  protected BusinessObjectDef loadBODef()
  { return ProjectCodeUserDef.PROJECTCODEUSER_DEF; }

  @Override
  public ProjectCodeUser newBusinessObject(Session session)
  { return new ProjectCodeUser(session); }

  @Override
  public ProjectCodeUser newBusinessObject(Session session, ObjectId objectId)
  throws BusinessObjectException
  { return new ProjectCodeUser(session, objectId); }

  @Override
  protected ProjectCodeUser createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
  throws BusinessObjectException
  {
    // A null or empty row set gives null; otherwise the object is built from row iIndex.
    if ((rowSet == null) || (rowSet.getRecordCount() == 0))
      return null;
    else
      return new ProjectCodeUser(session, rowSet, iIndex); 
  }

  @Override
  public ProjectCodeUser[] createBusinessObjectArray(int iSize)
  { return new ProjectCodeUser[iSize]; }

  /**
   * Passes this type's definition, default load fields and full field set to the shared iterator
   * loader.
   */
  @Override
  public BOIterator<ProjectCodeUser> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { return BOHelperBase.loadIterator(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, fields, ProjectCodeUser.getInternalDefaultLoadFields(), ProjectCodeUser.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId); }

  @Override
  public BOIterator<ProjectCodeUser> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { return BOHelperBase.loadIterator(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, fields, ProjectCodeUser.getInternalDefaultLoadFields(), ProjectCodeUser.getInternalAllFieldsSet(), objIds, options, txId); }

  /**
   * Throws even for an empty list, since no objects of this type can be created.
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeUser objects may not be created."); }

  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeUser objects may not be created."); }

  @Override
  public BOIterator<ProjectCodeUser> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
  throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, the session's enterprise load manager answers the query.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadProjectCodeUsers(fields, sWhereClause, sOrderBy);
    // A User parent keeps the where and order-by clauses by loading through the user's own method.
    if (boParent instanceof User)
      return ((User)boParent).loadProjectCodeUsers(fields, sWhereClause, sOrderBy); 
    // A ProjectCode parent returns a detached iterator built from its load, and sWhereClause and
    // sOrderBy are not passed on.
    if ((boParent instanceof ProjectCode))
      return new DetachedBOIterator(((ProjectCode)boParent).loadProjectCodeUser(fields)); 
    // Any other parent type is an error rather than an empty result.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<ProjectCodeUser> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null)
      return BOHelperBase.loadIterator(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, fields, ProjectCodeUser.getInternalDefaultLoadFields(), ProjectCodeUser.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId); 
    // Pairs the user's ObjectId with this type's UserObjectId, filtered by the caller's clauses.
    if ((boParent instanceof User))
      return BOHelperBase.loadIterator(boParent, ProjectCodeUserDef.PROJECTCODEUSER_DEF, ProjectCodeUser.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "UserObjectId" }, ProjectCodeUser.getInternalAllFieldsSet(), options, txId); 
    // Pairs the code's ObjectId with this type's CodeObjectId; unlike the five-argument overload,
    // the clauses are applied here.
    if ((boParent instanceof ProjectCode))
      return BOHelperBase.loadIterator(boParent, ProjectCodeUserDef.PROJECTCODEUSER_DEF, ProjectCodeUser.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "ObjectId" }, new String[] { "CodeObjectId" }, ProjectCodeUser.getInternalAllFieldsSet(), options, txId); 
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads by id go through the static ProjectCodeUser.load, without request options or a
   * transaction id.
   */
  @Override
  public BOIterator<ProjectCodeUser> load(Session session, String[] fields, ObjectId[] objIds)
  throws ServerException, NetworkException, BusinessObjectException
  { return ProjectCodeUser.load(session, fields, objIds); }

  @Override
  public ProjectCodeUser load(Session session, String[] fields, ObjectId objId)
  throws ServerException, NetworkException, BusinessObjectException
  { return ProjectCodeUser.load(session, fields, objId); }

  /**
   * Both update paths throw before touching the list, so even an empty list is refused.
   */
  @Override
  public void update(Session session, List alObjects)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeUser objects may not be updated."); }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeUser objects may not be updated."); }

  @Override
  public void delete(Session session, List alObjects)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeUser objects may not be deleted."); }

  /**
   * A replacement parent makes no difference, since every delete path throws.
   */
  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParent)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeUser objects may not be deleted with a replacement parent."); }

  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
  throws ServerException, NetworkException, BusinessObjectException
  { throw new BusinessObjectException("ProjectCodeUser objects may not be deleted."); }
}
