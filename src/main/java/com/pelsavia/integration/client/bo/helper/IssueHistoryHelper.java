package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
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
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The business object helper for the IssueHistory type.
 * This class provides metadata information about the type of business object and its fields.
 * It also provides loading for this business object type; creating, updating and deleting are not supported.
 */
public class IssueHistoryHelper extends BOHelperImpl<IssueHistory> implements InternalBOHelper<IssueHistory>
{

  /**
   * Instantiates the IssueHistoryHelper object.
   * @exception BusinessObjectException if the helper object cannot be initialized.
   */
  IssueHistoryHelper()  throws BusinessObjectException
  {
    // The three false flags passed up match the read-only flags set just below; both are kept so
    // the type reads as read-only whichever one the framework consults.
    super("IssueHistory", false, false, false); //NOTRANS

    // IssueHistory objects are read-only
    createAllowed  = false;
    // With creation refused, getRequiredCreateFields returns an empty array.
    updateAllowed  = false;
    deleteAllowed  = false;
    // Marked non-global: unlike Methodology, each record belongs to a parent project.
    globalFlag     = false;

    // Key fields: must uniquely identify the business objects.
	keyFields.add("ObjectId"); //NOTRANS

    // Plural name used when loading IssueHistory objects under a parent.
    pluralName    = "IssueHistories"; //NOTRANS

	// Project is the declared parent, even though the loads below also accept BaselineProject and
	// ProjectIssue parents.
	defaultParentClassName    = "Project"; //NOTRANS

	// Left empty, so no field is named for logging.
	loggingFieldName = ""; // NOTRANS

	// The WSDL group of this business object
	wsdlGroup = "Project"; // NOTRANS

    //Instantiate objects
    fieldIndexes = new HashMap<String, Integer>(8);
    // The three arrays and the map are sized to the eight fields registered below; adding a field
    // means raising all three sizes together, or the next getter write throws
    // ArrayIndexOutOfBoundsException.
    getters      = new Method[8];
    getterTypes  = new int[8];
    //maps each ObjectId field to the class it references
    objectIdFieldClassNames.put("ProjectIssueObjectId", "ProjectIssue"); //NOTRANS
    // Matches the two ObjectId getters registered below, so these references resolve to the right
    // target class.
    objectIdFieldClassNames.put("ProjectObjectId", "Project"); //NOTRANS

	// Maps association names to their load methods
	addLoadAssociation("Project", "loadProject"); //NOTRANS
	// Association names must match the keys in objectIdFieldClassNames above.
	addLoadAssociation("ProjectIssue", "loadProjectIssue"); //NOTRANS

    //Fields filled down to nested objects
    fillDownFields = new String[]{
		  "ProjectObjectId" //NOTRANS
		};

    //Maps each field that can be accessed directly from the business object
    //to the zero-based position of its getter and getter type.
    Class cls = IssueHistory.class;
    // Each getter is looked up by name, so renaming a getter on IssueHistory makes construction
    // fail here rather than at first use.
    try
    {
      //  00 ---   Notes
      getters[0] = cls.getMethod("getNotes", (Class [])null); // NOTRANS
      // Each field's getter and its getter type share one slot number, and the map entry below
      // points back to that same slot; the three must stay aligned. Notes, CreateUser and
      // LastUpdateUser all use type code 12.
      getterTypes[0] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Notes",  Integer.valueOf(0)); // NOTRANS

      //  01 ---   ProjectIssueObjectId
      getters[1] = cls.getMethod("getProjectIssueObjectId", (Class [])null); // NOTRANS
      // ProjectIssueObjectId and ProjectObjectId both use type code 10, the same code
      // Methodology's ObjectId uses.
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectIssueObjectId",  Integer.valueOf(1)); // NOTRANS

      //  02 ---   ProjectObjectId
      getters[2] = cls.getMethod("getProjectObjectId", (Class [])null); // NOTRANS
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId",  Integer.valueOf(2)); // NOTRANS

      //  03 ---   CreateDate
      getters[3] = cls.getMethod("getCreateDate", (Class [])null); // NOTRANS
      // Both date fields use type code 4.
      getterTypes[3] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate",  Integer.valueOf(3)); // NOTRANS

      //  04 ---   LastUpdateDate
      getters[4] = cls.getMethod("getLastUpdateDate", (Class [])null); // NOTRANS
      getterTypes[4] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate",  Integer.valueOf(4)); // NOTRANS

      //  05 ---   CreateUser
      getters[5] = cls.getMethod("getCreateUser", (Class [])null); // NOTRANS
      getterTypes[5] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser",  Integer.valueOf(5)); // NOTRANS

      //  06 ---   LastUpdateUser
      getters[6] = cls.getMethod("getLastUpdateUser", (Class [])null); // NOTRANS
      getterTypes[6] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser",  Integer.valueOf(6)); // NOTRANS

      //  07 ---   IsBaseline
      getters[7] = cls.getMethod("getIsBaseline", (Class [])null); // NOTRANS
      // IsBaseline is the only field with type code 2 and is also listed as non-nullable below.
      getterTypes[7] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("IsBaseline",  Integer.valueOf(7)); // NOTRANS
    }
    catch (NoSuchMethodException ex)
    {
      // Wraps the missing-getter failure so callers only ever see BusinessObjectException from
      // construction, with the reflection error kept as the cause.
      throw new BusinessObjectException("Unable to initialize IssueHistoryHelper object",ex);
    }

    // ObjectId is the key field but is not registered as a getter here, so only these three fields
    // are marked non-nullable.
    nonNullableFields.add("IsBaseline"); //NOTRANS
    nonNullableFields.add("ProjectIssueObjectId"); //NOTRANS
    nonNullableFields.add("ProjectObjectId"); //NOTRANS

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
    // Empty because this type cannot be created.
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
    return IssueHistory.getAllFields();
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
    return IssueHistory.getFilterableFields();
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
    return IssueHistory.getWritableFields();
  }

  /**
   * Returns an array of all the fields which will be retrieved by default.
   * @return the array of default fields which will always be loaded.
   */
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return IssueHistory.getInternalDefaultLoadFields();
  }

  /**
   * Returns an array of minimum fields required to export XML of this business object.
   * @return an array of required field names.
   */
  @Override
  public String[] getMinimumXMLExportFields()
  {
    return IssueHistory.getMinimumXMLExportFields();
  }

  /**
   * Returns an array of all main field names.
   * @return an array of field names.
   */
  @Override
  public String[] getMainFields()
  {
    return IssueHistory.getAllFields();
  }

  /**
   * Loads the BusinessObjectDef metadata.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return IssueHistoryDef.ISSUEHISTORY_DEF;
  }

  /**
   * Returns the base business object.
   *
   * @return the new <code>IssueHistory</code>.
   */
  @Override
  public IssueHistory newBusinessObject(Session session)
  {
    return new IssueHistory(session);
  }

  /**
   * Returns a new <code>IssueHistory</code> based on its object id.
   *
   * @return the new <code>IssueHistory</code>.
   */
  @Override
  public IssueHistory newBusinessObject(Session session, ObjectId oid) throws BusinessObjectException
  {
    return new IssueHistory(session, oid);
  }

  /**
   * Used by the business object helper to create a business object from a row set.<br>
   * <b>Note:</b> This is NOT a public method and is only to be used within the Client API framework.
   *
   * @return a new business object populated with data from the row set or <code>null</code> if the row set is empty
   */
  @Override
  protected IssueHistory createFromRowSet(Session sess,PrmRowSet rs, int index) throws BusinessObjectException
  {
    // A null or empty row set yields null rather than an object with no data, so callers must
    // check for null.
    return (rs == null || rs.getRecordCount() == 0) ? null : new IssueHistory(sess,rs,index);
  }

  /**
   * Returns an empty array of the <code>IssueHistory</code> class.
   *
   * @return an array of business objects of the given size.
   */
  @Override
  public IssueHistory[] createBusinessObjectArray(int size)
  {
    return new IssueHistory[size];
  }

  /**
   * Loads IssueHistory objects from the database and returns an iterator for iterating over them.
   *
   * @param session the session context
   * @param fields A list of field names to be retrieved for each IssueHistory object.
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
  public BOIterator<IssueHistory> load(Session session, String[] fields, String whereClause, String orderByClause,
      PRequestOptions options, RemoteTXId remoteTXId)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // The default and all-fields sets are passed in beside the requested fields, so that
    // loadIterator can apply the defaults and check the requested names against the full set.
    return  BOHelperBase.loadIterator(session,IssueHistoryDef.ISSUEHISTORY_DEF, fields, IssueHistory.getInternalDefaultLoadFields(), IssueHistory.getInternalAllFieldsSet(), whereClause, orderByClause, options, remoteTXId);
  }

  /**
   * Loads IssueHistory objects with the given keys.
   *
   * @param session the session context
   * @param fields A list of field names to be retrieved for each <code>IssueHistory</code> object.
   * @param keys A list of object ids.
   * @param options the request options
   * @param remoteTXId the transaction ID
   * @return an iterator over the loaded IssueHistory objects.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<IssueHistory> load(Session session, String[] fields, ObjectId[] keys, PRequestOptions options, RemoteTXId remoteTXId)
      throws ServerException, NetworkException, BusinessObjectException
  {
    return  BOHelperBase.loadIterator(session,IssueHistoryDef.ISSUEHISTORY_DEF, fields, IssueHistory.getInternalDefaultLoadFields(), IssueHistory.getInternalAllFieldsSet(), keys, options, remoteTXId);
  }

  /**
   * IssueHistory objects may not be created; this method always throws.
   *
   * @param session The Session to be used.
   * @param bos A list of IssueHistory objects.
   * @return never returns normally.
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since IssueHistory objects may not be created.
   */
  @Override
  public ObjectId[] create(Session session, List bos) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("IssueHistory objects may not be created.");
  }

  /**
   * IssueHistory objects may not be created; this method always throws.
   *
   * @param session The Session to be used.
   * @param bos A list of IssueHistory objects.
   * @param options the request options
   * @param remoteTXId the transaction ID
   *
   * @return never returns normally.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since IssueHistory objects may not be created.
   */
  @Override
  protected ObjectId[] createInternal(Session session, List bos, PRequestOptions options, RemoteTXId remoteTXId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("IssueHistory objects may not be created.");
  }

  /**
   * Loads IssueHistory objects based on a parent object.
   * @param sess the session context
   * @param bo the parent business object, can be null.
   * @param fields the set of fields to load.
   * @param whereClause the additional filters on the BOs to be loaded.
   * @param orderByClause the order to return the BOs.
   * @return an Iterator for cycling through the loaded objects.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<IssueHistory> load(Session sess, BusinessObject bo, String[] fields, String whereClause, String orderByClause)
     throws ServerException, NetworkException, BusinessObjectException
     {
     // A null parent means an enterprise-wide load that is not tied to any project.
     if (bo == null)
     {
       return sess.getEnterpriseLoadManager().loadIssueHistories(fields,whereClause, orderByClause);
     }

	// BaselineProject is checked before Project; if BaselineProject is a subclass of Project,
	// reversing the order would send baselines down the Project path.
	if(bo instanceof BaselineProject)
	  {
	      return ((BaselineProject)bo).loadIssueHistories(fields,whereClause, orderByClause);

	  }

  	if(bo instanceof Project)
	  {
	      return ((Project)bo).loadIssueHistories(fields,whereClause, orderByClause);

	  }

   	if(bo instanceof ProjectIssue)
	  {
	    // ProjectIssue loads its history directly and ignores the where and order clauses; the
	    // result is wrapped in a DetachedBOIterator.
	    return new DetachedBOIterator(((ProjectIssue)bo).loadIssueHistory(fields));
	  }

	// Any other parent type is rejected instead of falling back to an enterprise-wide load.
	throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads IssueHistory objects based on a parent object.
   * @param sess the session context
   * @param bo the parent business object, can be null.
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
  public BOIterator<IssueHistory> load(Session sess, BusinessObject bo, String[] fields, String whereClause, String orderByClause,
      PRequestOptions options, RemoteTXId remoteTXId)
     throws ServerException, NetworkException, BusinessObjectException
     {
       if (bo == null)
       {
        // Same path as the parentless load with options above.
        return  BOHelperBase.loadIterator(sess,IssueHistoryDef.ISSUEHISTORY_DEF, fields, IssueHistory.getInternalDefaultLoadFields(), IssueHistory.getInternalAllFieldsSet(), whereClause, orderByClause, options, remoteTXId);
       }

	if(bo instanceof BaselineProject)
	  {
	    // The parent's ObjectId is matched against each record's ProjectObjectId, so a baseline
	    // and a project filter the same way.
	    return  BOHelperBase.loadIterator(bo,IssueHistoryDef.ISSUEHISTORY_DEF, IssueHistory.getInternalDefaultLoadFields(), fields, whereClause, orderByClause, new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, IssueHistory.getInternalAllFieldsSet(), options, remoteTXId);
	  }

  	if(bo instanceof Project)
	  {
	    return  BOHelperBase.loadIterator(bo,IssueHistoryDef.ISSUEHISTORY_DEF, IssueHistory.getInternalDefaultLoadFields(), fields, whereClause, orderByClause, new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, IssueHistory.getInternalAllFieldsSet(), options, remoteTXId);
	  }

   	if(bo instanceof ProjectIssue)
	  {
	    // A ProjectIssue parent filters on ProjectIssueObjectId instead, and unlike the overload
	    // without options it does honour the where and order clauses.
	    return  BOHelperBase.loadIterator(bo,IssueHistoryDef.ISSUEHISTORY_DEF, IssueHistory.getInternalDefaultLoadFields(), fields, whereClause, orderByClause, new String[]{"ObjectId"}, new String[]{"ProjectIssueObjectId"}, IssueHistory.getInternalAllFieldsSet(), options, remoteTXId);
	  }

	throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Loads IssueHistory objects based on object id.
   * @param sess the session context.
   * @param fields the fields to load.
   * @param oids the object ids.
   * @return an Iterator for cycling through the loaded objects.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public BOIterator<IssueHistory> load(Session sess, String[] fields, ObjectId[] oids)
     throws ServerException, NetworkException, BusinessObjectException
     {
  	// This delegates to the business object class, which does not pass through the default-field
  	// merge used by the other loads.
  	return IssueHistory.load(sess, fields, oids);
     }

  /**
   * Loads an IssueHistory object based on object id.
   *
   * @param sess the session context.
   * @param fields the fields to load.
   * @param oid the object id.
   * @return the IssueHistory business object.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException if an error occurs in processing the <code>load</code> method.
   */
  @Override
  public IssueHistory load(Session sess, String[] fields, ObjectId oid)
     throws ServerException, NetworkException, BusinessObjectException
     {
  	return IssueHistory.load(sess,fields, oid);
     }

  /**
   * IssueHistory objects may not be updated; this method always throws.
   * @param session the session context.
   * @param bos the list of IssueHistory to be updated.
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since IssueHistory objects may not be updated.
   */
  @Override
  public void update(Session session, List bos) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("IssueHistory objects may not be updated.");
  }

  /**
   * IssueHistory objects may not be updated; this method always throws.
   * @param session the session context.
   * @param bos the list of IssueHistory to be updated.
   * @param options the request options
   * @param remoteTXId the transaction ID
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since IssueHistory objects may not be updated.
   */
  @Override
  protected void updateInternal(Session session, List bos, PRequestOptions options, RemoteTXId remoteTXId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("IssueHistory objects may not be updated.");
  }

  /**
   * IssueHistory objects may not be deleted; this method always throws.
   *
   * @param session the session context.
   * @param bos A list of <code>IssueHistory</code> objects to delete.
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since IssueHistory objects may not be deleted.
   */
  @Override
  public void delete(Session session, List bos) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("IssueHistory objects may not be deleted.");
  }

  /**
   * IssueHistory objects may not be deleted with a replacement parent; this method always throws.
   *
   * @param session the session context.
   * @param bos A list of <code>IssueHistory</code> objects to delete.
   * @param replacementObjectId the replacement parent.
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since IssueHistory objects may not be deleted.
   */
  @Override
  public void delete(Session session, List bos, ObjectId replacementObjectId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("IssueHistory objects may not be deleted with a replacement parent.");
  }

  /**
   * IssueHistory objects may not be deleted; this method always throws.
   *
   * @param session the session context.
   * @param bos A list of <code>IssueHistory</code> objects to delete.
   * @param options the request options
   * @param remoteTXId the transaction ID
   *
   * @exception ServerException if an unexpected server error occurs.
   * @exception NetworkException if an unexpected network error occurs.
   * @exception BusinessObjectException always, since IssueHistory objects may not be deleted.
   */
  @Override
  protected void deleteInternal(Session session, List bos, PRequestOptions options, RemoteTXId remoteTXId) throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException("IssueHistory objects may not be deleted.");
  }
}
