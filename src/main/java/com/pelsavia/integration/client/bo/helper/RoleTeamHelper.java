package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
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
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class for the RoleTeam business object.
 * This object can be used to perform various functions on one or more
 * RoleTeams.
 */
public class RoleTeamHelper extends BOHelperImpl<RoleTeam> implements InternalBOHelper<RoleTeam>
{

  RoleTeamHelper() throws BusinessObjectException
  {
    super("RoleTeam", false, false, false);
    keyFields.add("ObjectId");
    pluralName = "RoleTeams";
    loggingFieldName = "";
    wsdlGroup = "Resource";
            
    fieldIndexes = new HashMap<String, Integer>(9);
    // The array sizes must equal the number of getters registered below (indices 0 to 8). Adding a
    // field means raising this size, the map capacity and the next free index together, or the
    // assignment throws ArrayIndexOutOfBoundsException.
    getters = new Method[9];
    getterTypes = new int[9];
    
    writableFieldIndexes = new HashMap<String, Integer>(4);
    // Only four fields are writable, so the setter arrays hold indices 0 to 3. The dates, UserName
    // and the create/update user fields get getters but no setters and cannot be written through
    // this helper.
    setters = new Method[4];
    setterTypes = new int[4];
    
    // UserObjectId is declared as referring to a User object, which allows the "User" association
    // to be loaded through loadUser.
    objectIdFieldClassNames.put("UserObjectId", "User");addLoadAssociation("User", "loadUser");
    addLoadAssociation("Role", "loadRoles");

    Class cls = RoleTeam.class;

    // field type codes: 10 = ObjectId, 12 = String, 4 = Date
    try
    {
      // Each getter's array index must match the index stored for its field name in fieldIndexes,
      // and its type code must match the getter's return type. A mismatch makes field lookups call
      // the wrong method or convert the value as the wrong type.
      getters[0] = cls.getMethod("getObjectId", (Class[]) null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", Integer.valueOf(0));

      getters[1] = cls.getMethod("getUserObjectId", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("UserObjectId", Integer.valueOf(1));

      getters[2] = cls.getMethod("getName", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", Integer.valueOf(2));

      getters[3] = cls.getMethod("getDescription", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Description", Integer.valueOf(3));

      getters[4] = cls.getMethod("getUserName", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("UserName", Integer.valueOf(4));

      getters[5] = cls.getMethod("getCreateDate", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", Integer.valueOf(5));

      getters[6] = cls.getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[6] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", Integer.valueOf(6));

      getters[7] = cls.getMethod("getCreateUser", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", Integer.valueOf(7));

      getters[8] = cls.getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", Integer.valueOf(8));

      // Setter indices are numbered separately from getter indices. They happen to line up for the
      // first four fields, but writableFieldIndexes is the only lookup that should be used for
      // setters.
      setters[0] = cls.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

      setters[1] = cls.getMethod("setUserObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("UserObjectId", Integer.valueOf(1));

      setters[2] = cls.getMethod("setName", stringType);
      setterTypes[2] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", Integer.valueOf(2));

      setters[3] = cls.getMethod("setDescription", stringType);
      setterTypes[3] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Description", Integer.valueOf(3));

    }
    catch (NoSuchMethodException nsme)
    {
      // A renamed or removed accessor on RoleTeam surfaces here as a failure to construct the
      // helper, not later at the first field access.
      throw new BusinessObjectException("Unable to initialize RoleTeamHelper object", nsme);
    }

    // Name and ObjectId may not be null, and Name is also the only writable field besides the key
    // that is enforced this way. Description and UserObjectId may be left null.
    nonNullableFields.add("Name");
    
    nonNullableFields.add("ObjectId");
    
    loadVarCharLengths();

  }

  /**
   * Returns an array containing the names of the fields that are required to create objects.
   */
  public String[] getRequiredCreateFields()
  {
    return RoleTeam.getRequiredCreateFields();
  }

  /**
   * Returns an arrays containing the names of all fields of the object.
   */
  public String[] getAllFields()
  {
    return RoleTeam.getAllFields();
  }

  /**
   * Returns an array containing the names of fields that can be used in filtering the load
   * of objects.
   */
  public String[] getFilterableFields()
  {
    return RoleTeam.getFilterableFields();
  }

  /**
   * Returns an array containing the names of fields that can be written to.
   */
  public String[] getWritableFields()
  {
    return RoleTeam.getWritableFields();
  }

  /**
   * Returns an array containing the names of the fields that will be returned by a load operation if no fields are explicitly specified.
   */
  public String[] getInternalDefaultLoadFields()
  {
    return RoleTeam.getInternalDefaultLoadFields();
  }

  /**
   * Returns an array containing the names of the minimum fields that should be exported to XML.
   */
  public String[] getMinimumXMLExportFields()
  {
    return RoleTeam.getMinimumXMLExportFields();
  }
  
  /**
   * Returns the fields that are considered "main" fields of the object.
   */
  public String[] getMainFields()
  {
    // The main fields are the same as the full field list, so every field counts as a main field.
    return RoleTeam.getAllFields();
  }

  /**
   * Returns the underlying business object definition.
   */
  protected BusinessObjectDef loadBODef()
  {
    // All loads, creates, updates and deletes in this helper use this same definition.
    return RolePortfolioDef.ROLEPORTFOLIO_DEF;
  }

  /**
   * Creates an object of this type from the associated session.
   */
  public RoleTeam newBusinessObject(Session sess)
  {
    return new RoleTeam(sess);
  }

  public RoleTeam newBusinessObject(Session sess, ObjectId id) throws BusinessObjectException
  {
    return new RoleTeam(sess, id);
  }
  
  protected RoleTeam createFromRowSet(Session sess, PrmRowSet rs, int row) throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an object, so callers must handle a missing
    // row.
    return (rs == null || rs.getRecordCount() == 0) ? null : new RoleTeam(sess, rs, row);
  }
  
  public RoleTeam[] createBusinessObjectArray(int cnt)
  {
    return new RoleTeam[cnt];
  }
  
  // Methods for filtered load (without parent)
  
  /**
   * Loads objects from the server based on the specified filter criteria.
   * @param sess
   *          The session to use to perform this operation.
   * @param fields
   *    The names of the fields to load from the server for each of the
   *    objects.
   * @param sWhereClause
   *    String representing the SQL where clause to use to filter the
   *    objects. The field names used in this clause should be Java-style
   *    field names. Specify null or an empty string here to load all
   *    of the objects.
   * @param sOrderBy
   *    String representing the SQL "order by" clause to use to sort the
   *    objects. The field names used in this clause should be Java-style
   *    field names. Specify null or an empty string here if the order in
   *    which objects are loaded is not significant.
   * @return
   *    An iterator for loading the objects in chunks from the server.
   * @throws ServerException
   *    Thrown if there is an error when performing this operation on the server.
   * @throws NetworkException
   *    Thrown if there is a network error.
   * @throws BusinessObjectException
   *    Thrown if there is an error processing this operation in client mode.
   */
  public BOIterator<RoleTeam> load(Session sess, String[] fields, String sWhereClause, String sOrderBy,
                           PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // When fields is null or empty, the default load fields are expected to be used. The full
    // field set lets requested field names be checked against the fields RoleTeam knows.
    return BOHelperBase.<RoleTeam>loadIterator(sess, RolePortfolioDef.ROLEPORTFOLIO_DEF, fields, RoleTeam.getInternalDefaultLoadFields(),
                         RoleTeam.getInternalAllFieldsSet(), sWhereClause, sOrderBy, opt, txId);
  }

  /**
   * Loads the specified objects.
   * @param sess
   *    The session to use to perform this operation.
   * @param fields
   *    The names of the fields to load from the server for each of the objects.
   * @param oids
   *    The ObjectIds of the objects to load.
   * @return
   *    An iterator for loading the objects in chunks from the server.
   * @throws ServerException
   *    Thrown if there is an error when performing this operation on the server.
   * @throws NetworkException
   *    Thrown if there is a network error.
   * @throws BusinessObjectException
   *    Thrown if there is an error processing this operation in client mode.
   */
  public BOIterator<RoleTeam> load(Session sess, String[] fields, ObjectId[] oids, PRequestOptions opt,
                           RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.<RoleTeam>loadIterator(sess, RolePortfolioDef.ROLEPORTFOLIO_DEF, fields, RoleTeam.getInternalDefaultLoadFields(),
                         RoleTeam.getInternalAllFieldsSet(), oids, opt, txId);
  }

    /**
   * Creates a list of objects on the server. The items of the given list must
   * be of the type supported by this helper object.
   * @param sess
   *          The session to use to perform this operation.
   * @param alObjects
   *          The objects to create.
   * @return
   *          The ObjectIds of the created objects.
   * @throws ServerException
   *          Thrown if there is an error when performing this operation on the
   *          server.
   * @throws NetworkException
   *          Thrown if there is a network error.
   * @throws BusinessObjectException
   *          Thrown if there is an error processing this operation in client
   *          mode.
   */
  public ObjectId[] create(Session sess, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
     // toArray with a RoleTeam array throws ArrayStoreException if the list holds any other type.
     // An empty list passes a zero-length array.
     return RoleTeam.create(sess, (RoleTeam[])alObjects.toArray(new RoleTeam[alObjects.size()]));
  }
  /**
   * Creates a list of objects on the server. The items of the given list must
   * be of the type supported by this helper object.
   * @param sess
   *          The session to use to perform this operation.
   * @param alObjects
   *          The objects to create.
   * @return
   *          The ObjectIds of the created objects.
   * @throws ServerException
   *          Thrown if there is an error when performing this operation on the
   *          server.
   * @throws NetworkException
   *          Thrown if there is a network error.
   * @throws BusinessObjectException
   *          Thrown if there is an error processing this operation in client
   *          mode.
   */
  protected ObjectId[] createInternal(Session sess, List alObjects, PRequestOptions opt,
                                RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
     // The required create fields are passed along so objects missing Name can be rejected before
     // or during the create.
     return BOHelperBase.createObjects(sess, getRequiredCreateFields(), (RoleTeam[])alObjects.toArray(new RoleTeam[alObjects.size()]), opt, txId);
  }
  
  // Methods for filtered load (with parent)

    public BOIterator<RoleTeam> load(Session sess, BusinessObject parent, String[] fields, String sWhereClause,
                        String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, every RoleTeam visible to the session is loaded through the enterprise load
    // manager.
    if (parent == null)
    {
      return sess.getEnterpriseLoadManager().loadRoleTeams(fields, sWhereClause, sOrderBy);
    }
    
    if (parent instanceof User)
    {
      return ((User)parent).loadRoleTeams(fields, sWhereClause, sOrderBy);
    }

    // User is the only supported parent. Any other business object type is rejected rather than
    // ignored.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  public BOIterator<RoleTeam> load(Session sess, BusinessObject parent, String[] fields, String sWhereClause,
                        String sOrderBy, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // This overload uses the request options and transaction id, and it goes straight to
    // BOHelperBase instead of the session's load manager.
    if (parent == null)
    {
      // Argument order differs from the parent form below. Here the caller's fields come before
      // the default load fields.
      return BOHelperBase.loadIterator(sess, RolePortfolioDef.ROLEPORTFOLIO_DEF, fields, RoleTeam.getInternalDefaultLoadFields(),
                           RoleTeam.getInternalAllFieldsSet(), sWhereClause, sOrderBy, opt, txId);
    }

    if (parent instanceof User)
    {
      // With a User parent, the parent's ObjectId is matched against each row's UserObjectId, so
      // only the RoleTeams of that user are loaded. The two name arrays pair up by position, so a
      // second key would need an entry at the same index in both.
      return BOHelperBase.loadIterator(parent, RolePortfolioDef.ROLEPORTFOLIO_DEF, RoleTeam.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"UserObjectId"}, RoleTeam.getInternalAllFieldsSet(), opt, txId);
    }

    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }
  
  /**
   * This overload has no request options and no transaction id, so it delegates to RoleTeam's own
   * static load.
   */
  public BOIterator<RoleTeam> load(Session sess, String[] fields, ObjectId[] oids) throws ServerException, NetworkException, BusinessObjectException
  {
    return RoleTeam.load(sess, fields, oids);
    
  }
  
  public RoleTeam load(Session sess, String[] fields, ObjectId oid) throws ServerException, NetworkException, BusinessObjectException
  {
    return RoleTeam.load(sess, fields, oid);
  }
  
    /**
   * Updates a list of objects on the server. The items of the given list must
   * be of the type supported by this helper object.
   * @param sess
   *          The session to use to perform this operation.
   * @param alObjects
   *          The objects to update.
   * @throws ServerException
   *          Thrown if there is an error when performing this operation on the
   *          server.
   * @throws NetworkException
   *          Thrown if there is a network error.
   * @throws BusinessObjectException
   *          Thrown if there is an error processing this operation in client
   *          mode.
   */
  public void update(Session sess, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
     // The update is applied to every object in the list. Objects that are not RoleTeams fail at
     // the array copy before anything reaches the server.
     RoleTeam.update(sess, (RoleTeam[])alObjects.toArray(new RoleTeam[alObjects.size()]));
  }
  /**
   * Updates a list of objects on the server. The items of the given list must
   * be of the type supported by this helper object.
   * @param sess
   *          The session to use to perform this operation.
   * @param alObjects
   *          The objects to update.
   * @throws ServerException
   *          Thrown if there is an error when performing this operation on the
   *          server.
   * @throws NetworkException
   *          Thrown if there is a network error.
   * @throws BusinessObjectException
   *          Thrown if there is an error processing this operation in client
   *          mode.
   */
  protected void updateInternal(Session sess, List alObjects, PRequestOptions opt,
                                RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
     BOHelperBase.updateObjects(sess, (RoleTeam[])alObjects.toArray(new RoleTeam[alObjects.size()]), opt, txId);
  }
  
    /**
   * Deletes a list of objects on the server. The items of the given list must
   * be of the type supported by this helper object.
   * @param sess
   *          The session to use to perform this operation.
   * @param alObjects
   *          The objects to delete.
   * @throws ServerException
   *          Thrown if there is an error when performing this operation on the
   *          server.
   * @throws NetworkException
   *          Thrown if there is a network error.
   * @throws BusinessObjectException
   *          Thrown if there is an error processing this operation in client
   *          mode.
   */
  public void delete(Session sess, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
     RoleTeam.delete(sess, (RoleTeam[])alObjects.toArray(new RoleTeam[alObjects.size()]));
  }
  
  /**
   * Not supported for RoleTeam objects; always throws.
   * @param sess
   *          The session to use to perform this operation.
   * @param alObjects
   *          The objects to delete.
   * @param replacementParentOid
   *          Ignored.
   * @throws BusinessObjectException
   *          Always thrown, since RoleTeam objects may not be deleted with a
   *          replacement parent.
   */
  public void delete(Session sess, List alObjects, ObjectId replacementParentOid) throws ServerException, NetworkException, BusinessObjectException
  {
     // A replacement parent is never accepted for RoleTeam, whatever the list holds. The list is
     // not even inspected.
     throw new BusinessObjectException("RoleTeam objects may not be deleted with a replacement parent.");
  }
  
  protected void deleteInternal(Session sess, List alObjects, PRequestOptions opt,
                                RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
     // The replacement parent is always passed as null, which keeps this path consistent with the
     // public delete overload that refuses one.
     BOHelperBase.deleteObjects(sess, (RoleTeam[])alObjects.toArray(new RoleTeam[alObjects.size()]), null, opt, txId);
  }
}
