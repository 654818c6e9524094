package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.MethodologyDef;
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
import com.pelsavia.integration.client.bo.object.Methodology;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The business object helper for the Methodology type.
 * This class provides metadata information about the type of business object and its fields.
 * It also provides loading for this business object type; creating, updating and deleting are not supported.
 */
public class MethodologyHelper extends BOHelperImpl<Methodology> implements InternalBOHelper<Methodology>
{

  /**
   * Instantiates the MethodologyHelper object.
   * @exception BusinessObjectException if the helper object cannot be initialized.
   */
  MethodologyHelper()  throws BusinessObjectException
  {
    // The three false flags passed up match the read-only flags set just below.
    super("Methodology", false, false, false); //NOTRANS

    // Methodology objects are read-only
    createAllowed  = false;
    updateAllowed  = false;
    // There is no globalFlag assignment here, so the value set by the base class is kept even
    // though the WSDL group is Global.
    deleteAllowed  = false;

    // Key fields: must uniquely identify the business objects.
	keyFields.add("ObjectId"); //NOTRANS

    // Plural name under which the enterprise loader finds these objects.
    pluralName    = "Methodologies"; //NOTRANS

	// Left empty, so no field is named for logging.
	loggingFieldName = ""; // NOTRANS

	// The WSDL group of this business object
	wsdlGroup = "Global"; // NOTRANS

    //Set the default values for enumerated fields
    enumDefaultValues.put("Type", "Base"); //NOTRANS

    //Instantiate objects
    fieldIndexes = new HashMap<String, Integer>(3);
    // The arrays and the map are sized to exactly the three fields registered below; a fourth
    // field needs all three sizes raised.
    getters      = new Method[3];
    getterTypes  = new int[3];

    //Maps each field that can be accessed directly from the business object
    //to the zero-based position of its getter and getter type.
    Class cls = Methodology.class;
    // Getters are looked up by name, so renaming a getter on Methodology makes this constructor
    // throw.
    try
    {
      //  00 ---   ObjectId
      getters[0] = cls.getMethod("getObjectId", (Class [])null); // NOTRANS
      // Unlike IssueHistory, ObjectId has its own getter slot here, with type code 10.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId",  Integer.valueOf(0)); // NOTRANS

      //  01 ---   Name
      getters[1] = cls.getMethod("getName", (Class [])null); // NOTRANS
      getterTypes[1] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name",  Integer.valueOf(1)); // NOTRANS

      //  02 ---   Type
      getters[2] = cls.getMethod("getType", (Class [])null); // NOTRANS
      // Type has type code 160, the code used for the enumerated field given a default above.
      getterTypes[2] = FieldTypes.TYPE_ENUM_METHODOLOGYTYPE;
      fieldIndexes.put("Type",  Integer.valueOf(2)); // NOTRANS
    }
    catch (NoSuchMethodException ex)
    {
      // Wraps the reflection failure so that construction fails only with BusinessObjectException.
      throw new BusinessObjectException("Unable to initialize MethodologyHelper object",ex);
    }

    nonNullableFields.add("Name"); //NOTRANS
    nonNullableFields.add("Type"); //NOTRANS
    // All three registered fields are non-nullable, so every loaded Methodology carries them.
    nonNullableFields.add("ObjectId"); //NOTRANS

    // Runs last, after every field has been registered.
    loadVarCharLengths();
  }

  /**
   * Returns an array of required field names.
   * These fields are required for creating objects of this type of business object.
   * These fields must have values.
   *
   * @return an array of field names required to create objects of this type of business object.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    // Empty because creating a Methodology is refused.
    return new String[]{};
  }

  /**
   * Returns an array of all supported field names.
   * <p>
   * <b>Note:</b><br>
   * For each field, one or more of the following is applicable:
   * <ul>
   * <li>The value of the field can be get.</li>
   * <li>The value of the field can be set.</li>
   * <li>The field can be used as a filter.</li>
   * <li>The field can be used as a sort field.</li>
   * </ul>
   * Please refer to the appropriate method in the business object class to determine
   * which of the uses is applicable for the field.
   * @return an array of all field names.
   * @see #getInternalDefaultLoadFields()
   * @see #getWritableFields()
   * @see #getFilterableFields()
   */
  @Override
  public String[] getAllFields()
  {
    return Methodology.getAllFields();
  }

  /**
   * Returns an array of all filterable field names.
   * The names of these fields can be used to specify filter for retrieving the business object
   * using the <code>load</code> method of the business object helper.
   * @return an array of filterable field names.
   */
  @Override
  public String[] getFilterableFields()
  {
    return Methodology.getFilterableFields();
  }

  /**
   * Returns an array of all writable field names.
   * The names of these fields can be used to update fields of a business objects.
   * @return an array of writable field names.
   * @see #update(Session, List)
   */
  @Override
  public String[] getWritableFields()
  {
    return Methodology.getWritableFields();
  }

  /**
   * Returns an array of all the fields which will be retrieved by default.
   * @return the array of default fields which will always be loaded.
   */
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return Methodology.getInternalDefaultLoadFields();
  }

  /**
   * Returns an array of minimum fields required to export XML of this business object.
   * @return an array of required field names.
   */
  @Override
  public String[] getMinimumXMLExportFields()
  {
    return Methodology.getMinimumXMLExportFields();
  }

  /**
   * Returns an array of all main field names.
   * @return an array of field names.
   */
  @Override
  public String[] getMainFields()
  {
    return Methodology.getAllFields();
  }

  /**
   * Loads the BusinessObjectDef metadata.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return MethodologyDef.METHODOLOGY_DEF;
  }

  /**
   * Returns the base business object.
   *
   * @return the new <code>Methodology</code>.
   */
  @Override
  public Methodology newBusinessObject(Session session)
  {
    return new Methodology(session);
  }

  /**
   * Returns a new <code>Methodology</code> based on its object id.
   *
   * @return the new <code>Methodology</code>.
   */
  @Override
  public Methodology newBusinessObject(Session session, ObjectId oid) throws BusinessObjectException
  {
    return new Methodology(session, oid);
  }

  /**
   * Used by the business object helper to create a business object from a row set.<br>
   * <b>Note:</b> This is NOT a public method and is only to be used within the Client API framework.
   *
   * @return a new business object populated with data from the row set or <code>null</code> if the row set is empty
   */
  @Override
  protected Methodology createFromRowSet(Session sess,PrmRowSet rs, int index) throws BusinessObjectException
  {
    // A null or empty row set returns null instead of an empty object.
    return (rs == null || rs.getRecordCount() == 0) ? null : new Methodology(sess,rs,index);
  }

  /**
   * Returns an empty array of the <code>Methodology</code> class.
   *
   * @return an array of business objects of the given size.
   */
  @Override
  public Methodology[] createBusinessObjectArray(int size)
  {
    return new Methodology[size];
  }

  /**
   * Loads Methodology objects from the database and returns an iterator for iterating over them.
   *
   * @param session the session context
   * @param fields A list of field names to be retrieved for each Methodology object.
   * @param whereClause the where clause used to filter the desired objects.
   * @param orderByClause the <code>order by</code> clause to order objects.
   * @param options the request options
   * @param remoteTXId the transaction ID
   * @return a BOIterator for the loaded data.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<Methodology> load(Session session, String[] fields, String whereClause, String orderByClause,
      PRequestOptions options, RemoteTXId remoteTXId)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // The default and all-fields sets are passed in beside the requested fields, so that
    // loadIterator can apply the defaults and check the requested names against the full set.
    return  BOHelperBase.loadIterator(session,MethodologyDef.METHODOLOGY_DEF, fields, Methodology.getInternalDefaultLoadFields(), Methodology.getInternalAllFieldsSet(), whereClause, orderByClause, options, remoteTXId);
  }

  /**
   * Loads Methodology objects with the given keys.
   *
   * @param session the session context
   * @param fields A list of field names to be retrieved for each <code>Methodology</code> object.
   * @param keys A list of object ids.
   * @param options the request options
   * @param remoteTXId the transaction ID
   * @return an iterator over the loaded Methodology objects.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<Methodology> load(Session session, String[] fields, ObjectId[] keys, PRequestOptions options, RemoteTXId remoteTXId)
      throws ServerException, NetworkException, BusinessObjectException
  {
    return  BOHelperBase.loadIterator(session,MethodologyDef.METHODOLOGY_DEF, fields, Methodology.getInternalDefaultLoadFields(), Methodology.getInternalAllFieldsSet(), keys, options, remoteTXId);
  }

  /**
   * Methodology objects may not be created; this method always throws.
   *
   * @param session The Session to be used.
   * @param bos A list of Methodology objects.
   * @return never returns normally.
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since Methodology objects may not be created.
   */
  @Override
  public ObjectId[] create(Session session, List bos) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("Methodology objects may not be created.");
  }

  /**
   * Methodology objects may not be created; this method always throws.
   *
   * @param session The Session to be used.
   * @param bos A list of Methodology objects.
   * @param options the request options
   * @param remoteTXId the transaction ID
   *
   * @return never returns normally.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since Methodology objects may not be created.
   */
  @Override
  protected ObjectId[] createInternal(Session session, List bos, PRequestOptions options, RemoteTXId remoteTXId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("Methodology objects may not be created.");
  }

  /**
   * Loads Methodology objects; only a <code>null</code> parent is supported.
   * @param sess the session context
   * @param bo the parent business object, must be null.
   * @param fields the set of fields to load.
   * @param whereClause the additional filters on the BOs to be loaded.
   * @param orderByClause the order to return the BOs.
   * @return an Iterator for cycling through the loaded objects.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<Methodology> load(Session sess, BusinessObject bo, String[] fields, String whereClause, String orderByClause)
     throws ServerException, NetworkException, BusinessObjectException
     {
     // Methodology has no parent type, so only a null parent loads anything; any non-null parent
     // gets the exception below.
     if (bo == null)
     {
       return sess.getEnterpriseLoadManager().loadMethodologies(fields,whereClause, orderByClause);
     }

	throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads Methodology objects; only a <code>null</code> parent is supported.
   * @param sess the session context
   * @param bo the parent business object, must be null.
   * @param fields the set of fields to load.
   * @param whereClause the additional filters on the BOs to be loaded.
   * @param orderByClause the order to return the BOs.
   * @param options the optional request options to process simultaneously.
   * @param remoteTXId the transaction ID
   * @return an Iterator for cycling through the loaded objects.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<Methodology> load(Session sess, BusinessObject bo, String[] fields, String whereClause, String orderByClause,
      PRequestOptions options, RemoteTXId remoteTXId)
     throws ServerException, NetworkException, BusinessObjectException
     {
       if (bo == null)
       {
        // With no parent, this is the same call as the parentless load with options above.
        return  BOHelperBase.loadIterator(sess,MethodologyDef.METHODOLOGY_DEF, fields, Methodology.getInternalDefaultLoadFields(), Methodology.getInternalAllFieldsSet(), whereClause, orderByClause, options, remoteTXId);
       }

	throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads Methodology objects based on object id.
   * @param sess the session context.
   * @param fields the fields to load.
   * @param oids the object ids.
   * @return an Iterator for cycling through the loaded objects.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<Methodology> load(Session sess, String[] fields, ObjectId[] oids)
     throws ServerException, NetworkException, BusinessObjectException
     {
  	// This delegates to the business object class instead of going through the default-field merge
  	// used by loadIterator.
  	return Methodology.load(sess, fields, oids);
     }

  /**
   * Loads a Methodology object based on object id.
   *
   * @param sess the session context.
   * @param fields the fields to load.
   * @param oid the object id.
   * @return the Methodology business object.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public Methodology load(Session sess, String[] fields, ObjectId oid)
     throws ServerException, NetworkException, BusinessObjectException
     {
  	return Methodology.load(sess,fields, oid);
     }

  /**
   * Methodology objects may not be updated; this method always throws.
   * @param session the session context.
   * @param bos the list of Methodology to be updated.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since Methodology objects may not be updated.
   */
  @Override
  public void update(Session session, List bos) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("Methodology objects may not be updated.");
  }

  /**
   * Methodology objects may not be updated; this method always throws.
   * @param session the session context.
   * @param bos the list of Methodology to be updated.
   * @param options the request options
   * @param remoteTXId the transaction ID
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since Methodology objects may not be updated.
   */
  @Override
  protected void updateInternal(Session session, List bos, PRequestOptions options, RemoteTXId remoteTXId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("Methodology objects may not be updated.");
  }

  /**
   * Methodology objects may not be deleted; this method always throws.
   *
   * @param session the session context.
   * @param bos A list of <code>Methodology</code> objects to delete.
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since Methodology objects may not be deleted.
   */
  @Override
  public void delete(Session session, List bos) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("Methodology objects may not be deleted.");
  }

  /**
   * Methodology objects may not be deleted with a replacement parent; this method always throws.
   *
   * @param session the session context.
   * @param bos A list of <code>Methodology</code> objects to delete.
   * @param replacementObjectId the replacement parent.
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since Methodology objects may not be deleted.
   */
  @Override
  public void delete(Session session, List bos, ObjectId replacementObjectId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("Methodology objects may not be deleted with a replacement parent.");
  }

  /**
   * Methodology objects may not be deleted; this method always throws.
   *
   * @param session the session context.
   * @param bos A list of <code>Methodology</code> objects to delete.
   * @param options the request options
   * @param remoteTXId the transaction ID
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since Methodology objects may not be deleted.
   */
  @Override
  protected void deleteInternal(Session session, List bos, PRequestOptions options, RemoteTXId remoteTXId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("Methodology objects may not be deleted.");
  }
}
