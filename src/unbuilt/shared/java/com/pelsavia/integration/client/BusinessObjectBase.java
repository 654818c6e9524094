/*
 * Gives business objects helpers that check requested field names, combine them and pass load,
 * query, spread, create, update and delete requests to a Session. The static helpers take the
 * session as an argument. Instance helpers use the protected session field set by the constructor,
 * plus the subclass's abstract accessors for the definition, ObjectId and field values. Most
 * helpers follow one path: reject a null session, check custom fields against the valid primary
 * set, check spread fields in the stricter spread mode, merge the names with mergeFieldNames, then
 * call the matching session execute method. Each package-private *WithOptions variant takes
 * request options and a remote transaction id, and its protected wrapper passes null for both.
 */
package com.pelsavia.integration.client;

import com.pelsavia.PrimaveraException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.NetworkException;

import java.util.BitSet;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Abstract base holding the Session that the instance helpers use; subclasses supply the
 * definition, ObjectId, field handles and field values through the abstract methods below.
 */
public abstract class BusinessObjectBase
{
  /**
   * A null session is accepted here; many instance helpers test the field later and throw
   * IllegalArgumentException instead.
   */
  protected BusinessObjectBase(Session session)
  {
    this.session = session;
  }

  /**
   * The definition of this object type; loadProjectScore, deleteObject, buildFilterClause and
   * createObject(s) use it to resolve field names to integration field ids.
   */
  protected abstract BusinessObjectDef getBusinessObjectDef();

  /**
   * Returns an int handle for the field with the given integration field id; createObject and
   * createObjects copy this handle into new objects through setRawFieldValue.
   */
  protected abstract int getFieldHandle(int field)
    throws BusinessObjectException;

  protected abstract String getBusinessObjectName();

  /**
   * loadProjectScore and deleteObject reject a null result, and deleteObjectsWithOptions calls
   * this on every array element before any delete is sent.
   */
  protected abstract ObjectId getObjectId()
    throws BusinessObjectException;

  /**
   * buildFilterClause requires this to be true for every where column, so a related query can only
   * filter on values this object holds.
   */
  protected abstract boolean isFieldLoaded(int integrationFieldId)
    throws BusinessObjectException;

  /**
   * Receives a handle taken from another object's getFieldHandle, which links a new object to a
   * field of its source object.
   */
  protected abstract void setRawFieldValue(int integrationFieldId, int value)
   throws BusinessObjectException;

  /**
   * buildFilterClause appends this text directly after "=", and a null result cancels the whole
   * related query.
   */
  protected abstract String getFieldValueAsString(int integrationFieldId)
    throws BusinessObjectException;

  protected abstract String getFieldText(String fieldName)
    throws BusinessObjectException;

  protected abstract Object getFieldValueByName(String fieldName)
    throws BusinessObjectException;

  protected abstract boolean isFieldSet(String fieldName)
    throws InvalidFieldException, BusinessObjectException;

  protected abstract Object getFieldValue(String fieldName)
    throws BusinessObjectException;

  protected abstract Object getFieldValueById(int fieldId) throws BusinessObjectException;

  /**
   * Delegates to the session without a null check, so a null session fails here with
   * NullPointerException.
   */
  protected String localize(String s)
  {
    return session.localize(s);
  }


  /**
   * When a merged field list holds this keyword, mergeFieldNames moves it to index 0 of the
   * result.
   */
  protected static final String DISTINCT_KEYWORD = "DISTINCT";

  /**
   * Performs any initialization required on this object.
   * <p>
   * By default, this method performs no operation.
   *
   * @throws BusinessObjectException throws a BusinessObjectException when an
   * error occurs
   */
  protected void initialize() throws BusinessObjectException
  {
    // No-op
  }

  protected abstract BitSet getLoadedFieldsMask();

  /**
   * Get the defined name of the field with the specified index.
   *
   * @param integrationFieldId the integration field identifier
   *
   * @return the name of the field
   */
  protected abstract String getFieldName(int integrationFieldId);

  /**
   * Get the data-type of the field with the specified index.
   *
   * @param integrationFieldId the integration field identifier
   *
   * @return the data-type of the field
   *
   * @throws BusinessObjectException
   */
  protected abstract int getFieldDataType(int integrationFieldId)
    throws BusinessObjectException;

  /**
   * Retrieves the names of the fields that have been loaded in this object.
   *
   * @return an array of field names
   *
   * @throws BusinessObjectException
   */
  protected abstract String [] getLoadedFieldNames()
    throws BusinessObjectException;

  /**
   * Retrieves all object field names supported by this object type.
   *
   * @return an array of field names for this object type
   * @throws BusinessObjectException
   */
  protected abstract String [] getFieldNames()
    throws BusinessObjectException;

  /**
   * Checks if the value for the specified field has been changed.
   *
   * @param integrationFieldId the integration field identifier of the object
   *  attribute to check status
   * @return true if the field value has been changed
   * @exception BusinessObjectException throws a BusinessObjectException when an
   * error occurs
   */
  protected abstract boolean isFieldModified(int integrationFieldId) throws BusinessObjectException;

  /**
   * Loads only the OverallProjectScore field for this object's id. The score is limited to the
   * given project code types, which are sent as a comma-separated list in the request options.
   */
  protected Project loadProjectScore(ObjectId [] codeTypeIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Checked first, before any remote call, so the string builder below is never null when it is
    // read.
    if (codeTypeIds == null || codeTypeIds.length == 0)
    {
      throw new BusinessObjectException(
        "The ObjectIds of the ProjectCodeTypes must be specified.");
    }

    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    ObjectId objectId = getObjectId();
    if (objectId == null)
    {
      throw new IllegalArgumentException(
        "ObjectId may not be null.");
    }

    // Comma-separated list of the selected code type ids
    StringBuilder sb = null;
    // The first iteration creates the builder and later ones prepend a comma; if the ids print as
    // 12 and 34, the list becomes "12,34".
    for (int i = 0; i < codeTypeIds.length; i++)
    {
      if (sb == null)
        sb = new StringBuilder();
      else
        sb.append(',');

      sb.append(codeTypeIds[i].toString());
    }

    // Two options travel together: the use-selected flag set to TRUE, and the joined id list under
    // SCORE_CODELIST.
    PRequestOptions options = new PRequestOptions(PRequestOptionItem.SCORE_USESELECTED, Boolean.TRUE);
    options.setOption(PRequestOptionItem.SCORE_CODELIST, sb.toString());

    // Loads with a null transaction id, and the result is cast to Project whatever definition the
    // subclass returns.
    Project project = (Project)session.executeLoad(
                getBusinessObjectDef(),
                new String [] { "OverallProjectScore" },
                objectId,
                options,
                null);
    // A null load result becomes a BusinessObjectException instead of being returned to the
    // caller.
    if (project == null)
    {
      throw new BusinessObjectException(
        "Unable to load the project. It may have been deleted by another user.");
    }

    return project;
  }

  /**
   * Passes the job straight to the session and returns the session's result; there is no null
   * check on the session.
   */
  protected Object executeJob(JobProperties job)
    throws ServerException, NetworkException
  {
    return session.executeJob(job);
  }

  /**
   * Validates custom fields against the valid primary set, chooses the field list and runs a
   * session query that returns an iterator over the results.
   */
  protected static final <T extends BusinessObject> BOIterator<T> queryObjects(Session session, BusinessObjectDef boDef, String [] primaryFields,
                           String [] customFields, String whereClause, String orderBy,
                           Set<String> validPrimaryFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    String [] fieldList = null;

    // In match-making mode the primary fields are dropped. The list becomes ObjectId plus the
    // custom fields when ObjectId is a valid primary field, otherwise the custom fields alone. For
    // example, primary {"Name","Id"} and custom {"X"} give {"ObjectId","X"} in set order.
    if (options != null && options.getOption(PRequestOptionItem.IMPORTER_MATCH_MAKING) != null)
    {
      if (validPrimaryFields.contains("ObjectId"))
        fieldList = mergeFieldNames(new String [] { "ObjectId" }, customFields);
      else
        fieldList = customFields;
    }
    else
      fieldList = mergeFieldNames(primaryFields, customFields);


    // All arguments, including the transaction id, go to executeQuery unchanged apart from the
    // field list.
    return session.executeQuery(boDef, fieldList, whereClause, orderBy, options, txId);
  }

  /**
   * Same validation and merge as queryObjects, but with no match-making branch, and the request
   * goes to executeDirectQuery.
   */
  protected static final <T extends BusinessObject> BOIterator<T> queryObjectsDirect(Session session, BusinessObjectDef boDef, String [] primaryFields,
                           String [] customFields, String whereClause, String orderBy,
                           Set<String> validPrimaryFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null");
    }

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    return session.executeDirectQuery(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                whereClause,
                orderBy,
                options,
                null
    );
  }

  /**
   * Custom fields are checked against the primary set, and spread fields against the spread set in
   * spread mode. Spread fields are not merged into the field list; they reach the session as their
   * own argument along with period, dates and flags.
   */
  protected static <T extends BusinessObject> BOIterator<T> querySpreadObjects(Session session, BusinessObjectDef boDef, String [] primaryFields,
                           String [] customFields, String whereClause, String orderBy,
                           Set<String> validPrimaryFields, String [] spreadFields, SpreadPeriodType periodType, Date startDate,
                           Date endDate, boolean includeInProgress, boolean nonWorkingDays,
                           Set<String> validSpreadFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    if (spreadFields != null && spreadFields.length > 0)
      validateFieldNameSet(spreadFields, validSpreadFields, true);

    return session.executeSpreadQuery(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                whereClause,
                orderBy,
                spreadFields,
                periodType,
                startDate,
                endDate,
                includeInProgress,
                nonWorkingDays,
                options,
                txId);
  }

  /**
   * Loads one object by id after validating custom fields; the id is passed as given.
   */
  protected static <T extends BusinessObject>T loadObjectById(Session session, BusinessObjectDef boDef, String [] primaryFields,
                            String [] customFields, ObjectId objectId, Set<String> validPrimaryFields, PRequestOptions options,
                            RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session parameter may not be null.");

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    return session.executeLoad(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                objectId,
                options,
                txId);
  }

  /**
   * Builds a two-part ObjectId from the primary key values of objectId and secondaryId, then loads
   * the object it names.
   */
  protected static <T extends BusinessObject>T loadObjectByMultiPartId(Session session, BusinessObjectDef boDef, String [] primaryFields,
                                  String [] customFields, ObjectId objectId,
                                  ObjectId secondaryId, Set<String> validPrimaryFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session parameter may not be null.");

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    try
    {
      // Schedule options without a primary id belong to the current user
      if ( objectId == null && boDef.getBOName().equals("ScheduleOption") )
      {
        // Only a ScheduleOption with no primary id is changed; for any other type a null objectId
        // reaches getPrimaryKeyValue below.
        objectId = session.getUserObjectId();
      }

      // Create the multi-part object id to reference the specific object
      objectId = new ObjectId(objectId.getPrimaryKeyValue(), secondaryId.getPrimaryKeyValue());

      return session.executeLoad(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                objectId,
                options,
                txId);
    }
    catch (MultipartObjectIdException e)
    {
      // Only the multi-part id error is wrapped; server, network and business object exceptions
      // from the load pass through unchanged.
      throw new BusinessObjectException("Invalid multi-part ObjectId.", e);
    }
  }

  /**
   * Single-object form of the spread load, with the same two validation passes as
   * querySpreadObjects.
   */
  protected static <T extends BusinessObject>T loadSpreadObjectById (Session session, BusinessObjectDef boDef, String [] primaryFields,
                                  String [] customFields, ObjectId objectId,
                                  Set<String> validPrimaryFields, String [] spreadFields, SpreadPeriodType periodType, Date startDate,
                                  Date endDate, boolean includeInProgress, boolean nonWorkingDays,
                                  Set<String> validSpreadFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session parameter may not be null.");

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    if (spreadFields != null && spreadFields.length > 0)
      validateFieldNameSet(spreadFields, validSpreadFields, true);

    return session.executeSpreadLoad(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                objectId,
                spreadFields,
                periodType,
                startDate,
                endDate,
                includeInProgress,
                nonWorkingDays,
                options,
                txId);

  }

  /**
   * No ObjectId is passed; the session gets only the merged fields, options and transaction id.
   */
  protected static <T extends BusinessObject>T loadObjectByOptions(
    Session session, BusinessObjectDef boDef, String [] primaryFields,
    String [] customFields, Set<String> validPrimaryFields, PRequestOptions options, RemoteTXId txId)

    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session parameter may not be null.");

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    return session.executeLoadByOptions(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                options,
                txId);
  }

  /**
   * Loads all the given ids in one executeLoadMany request and returns an iterator over the
   * results.
   */
  protected static final <T extends BusinessObject> BOIterator<T> loadObjectsById(Session session, BusinessObjectDef boDef,
                               String [] primaryFields,
                               String [] customFields, ObjectId [] objectIds,
                               Set<String> validPrimaryFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    return session.executeLoadMany(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                objectIds,
                options,
                txId);
  }


  /**
   * Multi-id form of loadSpreadObjectById: custom fields are validated as primary fields, and
   * spread fields in spread mode.
   */
  protected static <T extends BusinessObject> BOIterator<T> loadSpreadObjectsById(Session session, BusinessObjectDef boDef,
                               String [] primaryFields,
                               String [] customFields, ObjectId [] objectIds,
                               Set<String> validPrimaryFields, String [] spreadFields,
                               SpreadPeriodType periodType, Date startDate,
                               Date endDate, boolean includeInProgress, boolean nonWorkingDays,
                               Set<String> validSpreadFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    if (spreadFields != null && spreadFields.length > 0)
      validateFieldNameSet(spreadFields, validSpreadFields, true);

    return session.executeSpreadLoadMany(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                objectIds,
                spreadFields,
                periodType,
                startDate,
                endDate,
                includeInProgress,
                nonWorkingDays,
                options,
                txId);
  }

  /**
   * Creates this object on the server through executeCreate and returns the ObjectId the session
   * reports. It writes this object's fields, whatever the method name suggests.
   */
  protected ObjectId loadObjectIdByFields(
    String [] fieldsToUpdate)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return loadObjectIdWithOptions(fieldsToUpdate, null, null);
  }

  /**
   * Does not check the session; a null session fails with NullPointerException.
   */
  ObjectId loadObjectIdWithOptions(
    String [] fieldsToUpdate, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return session.executeCreate(this, fieldsToUpdate, options, txId);
  }

  /**
   * Creates all given objects in one executeCreateMany call and returns the ObjectIds the session
   * reports.
   */
  protected static ObjectId [] getObjectIds(
    Session session, String [] fieldsToUpdate, BusinessObject bo [])
    throws ServerException, NetworkException, BusinessObjectException
  {
    return getObjectIdsWithOptions(session, fieldsToUpdate, bo, null, null);
  }

  static ObjectId [] getObjectIdsWithOptions(
    Session session, String [] fieldsToUpdate, BusinessObject bo [], PRequestOptions options,
    RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    return session.executeCreateMany(bo, fieldsToUpdate, options, txId);
  }

  /**
   * Sends this object's changes with no options and no remote transaction.
   */
  protected void update()
    throws ServerException, NetworkException, BusinessObjectException
  {
    saveChanges(null, null);
  }

  protected void saveChanges(PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    session.executeUpdate(this, options, txId);
  }

  /**
   * Batch form of update; the whole array goes to executeUpdateMany in one call.
   */
  protected static void saveObjects(
    Session session, BusinessObject bo [])
    throws ServerException, NetworkException, BusinessObjectException
  {
    saveObjectsWithOptions(session, bo, null, null);
  }

  static void saveObjectsWithOptions(
    Session session, BusinessObject bo [], PRequestOptions options,
    RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    session.executeUpdateMany(bo, options, txId);
  }

  /**
   * Deletes this object with no transaction id, no options and no remote transaction.
   */
  protected void delete()
    throws ServerException, NetworkException, BusinessObjectException
  {
    deleteObject((ObjectId)null, null, null);
  }

  /**
   * transactionId is an ObjectId handed to executeDelete; it is separate from the RemoteTXId
   * parameter of deleteObject.
   */
  protected void delete(ObjectId transactionId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    deleteObject(transactionId, null, null);
  }

  /**
   * Needs a non-null session and a non-null ObjectId, and checks both before the delete request is
   * sent.
   */
  void deleteObject(ObjectId transactionId, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    ObjectId objectId = getObjectId();
    if (objectId == null)
    {
      throw new BusinessObjectException(
        "Error deleting business object; the ObjectId may not be null.");
    }
    session.executeDelete(
      this.getBusinessObjectDef(),
      objectId,
      transactionId, options, txId);
  }

  /**
   * Deletes the whole array in one request, with no options and no remote transaction.
   */
  protected static void deleteObjects(
    Session session, BusinessObject data[], ObjectId transactionId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    deleteObjectsWithOptions(session, data, transactionId, null, null);
  }

  static void deleteObjectsWithOptions(
    Session session, BusinessObject data[], ObjectId transactionId, PRequestOptions options,
    RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session parameter may not be null.");
    }

    // When session.checkObjects rejects the array, the method returns quietly without deleting
    // anything or throwing.
    if (!session.checkObjects(data))
      return;
    // All ids are collected before the request; if the element at index 2 has a null id, the
    // exception names index 2 and nothing is deleted.
    ObjectId ids[] = new ObjectId[data.length];
    for (int i = 0; i < data.length; i++)
    {
      ids[i] = data[i].getObjectId();
      if (ids[i] == null)
      {
        throw new BusinessObjectException(
          "Error deleting business objects; the ObjectId of the object at index " +
          i + " may not be null.");
      }
    }
    // The first element's definition is used for the whole batch, so the request is typed by
    // data[0].
    session.executeDeleteMany(
      data[0].getBusinessObjectDef(),
      ids,
      transactionId, options, txId);
  }

  /**
   * Queries objects of boDef that are linked to this object. Each where column adds an equality
   * predicate using this object's loaded value. With whereClause "Name like 'A%'", whereColumn
   * {"ProjectObjectId"} holding 4711 and relatedColumn null, the filter is "(Name like 'A%') and
   * (ProjectObjectId = 4711)".
   */
  protected <T extends BusinessObject> BOIterator<T> queryRelatedObjects(
    BusinessObjectDef boDef, String [] primaryFields,
    String [] customFields, String whereClause, String orderBy,
    String[] whereColumn, String[] relatedColumn,
    Set<String> validPrimaryFields, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    String finalWhere = buildFilterClause(boDef, whereClause, whereColumn, relatedColumn);
    // A null filter means a linked value is missing, or there were no columns and no clause. A
    // BOIterator is then built locally with null in place of query results, so no query is sent.
    if (finalWhere == null)
      return new BOIterator<>(session, boDef, null, txId);


    return session.executeQuery(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                finalWhere,
                orderBy,
                options,
                txId);
  }

  /**
   * relatedColumn names the fields read from this object, and relatedValue names the target fields
   * they are compared with; they fill buildFilterClause's whereColumn and relatedColumn slots.
   * Options and transaction id are always sent as null.
   */
  protected <T extends BusinessObject> BOIterator<T> queryRelatedSpreadObjects(BusinessObjectDef boDef, String [] primaryFields,
                           String [] customFields, String whereClause, String orderBy,
                           String [] relatedColumn, String[] relatedValue,
                           Set<String> validPrimaryFields, String [] spreadFields, SpreadPeriodType periodType,
                           Date startDate, Date endDate, boolean inProgress, boolean nonWorking,
                           Set<String> validSpreadFields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    //
    // Validate the custom fields specified (if any exists)
    //

    if (customFields != null && customFields.length > 0)
      validateFieldNameSet(customFields, validPrimaryFields, false);

    if (spreadFields != null && spreadFields.length > 0)
      validateFieldNameSet(spreadFields, validSpreadFields, true);

    String finalWhere = buildFilterClause(boDef, whereClause,
                                          relatedColumn, relatedValue);
    if (finalWhere == null)
      return new BOIterator<>(session, boDef, null, (RemoteTXId)null);

    return session.executeSpreadQuery(
                boDef,
                mergeFieldNames(primaryFields, customFields),
                finalWhere,
                orderBy,
                spreadFields,
                periodType,
                startDate,
                endDate,
                inProgress,
                nonWorking,
                null,
                null);
  }

  /**
   * Asks the session, not this object's definition, to resolve the name.
   */
  protected int getIntegrationFieldId2(String fieldName)
    throws BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    return session.getIntegrationFieldId(fieldName);
  }

  /**
   * Combines the caller's clause with one "field = value" predicate per where column, taking each
   * value from this object's loaded fields.
   */
  private String buildFilterClause(
    BusinessObjectDef boDef, String whereClause, String[] whereColumn,
    String[] relatedColumn)
    throws BusinessObjectException
  {
    // With no where columns the clause is returned unchanged, possibly null, and the
    // ScheduleOption user predicate below is not added.
    if (whereColumn == null || whereColumn.length == 0)
      return whereClause;

    StringBuilder sb = null;

    if (whereClause != null && whereClause.length() > 0)
    {
      // Must put user supplied where in parentheses to get correct
      // operator precedence when adding more predicates based on where columns.
      sb = new StringBuilder();
      sb.append('(').append(whereClause).append(')');
    }

    for (int i = 0; i < whereColumn.length; i++)
    {
      // Resolved against this object's definition, not boDef, because the value is read from this
      // object.
      int intFieldId = getBusinessObjectDef().getIntegrationFieldId(whereColumn[i]);
      if (intFieldId < 0)
      {
         throw new BusinessObjectException(
           whereColumn[i] + " is not a valid field for this business object.");
      }

      if (!isFieldLoaded(intFieldId))
      {
        throw new BusinessObjectException(
          "Field " + whereColumn[i] + " has not been loaded or set.");
      }

      // The first predicate opens the builder with "(" when there was no caller clause; later ones
      // are joined with " and (".
      if (sb == null)
        sb = new StringBuilder("(");
      else
        sb.append(" and (");

      // When relatedColumn is given it must be at least as long as whereColumn; a null entry falls
      // back to the where column's own name.
      String fieldName = (relatedColumn != null && relatedColumn[i] != null ?
                          relatedColumn[i] : whereColumn[i]);

      sb.append(fieldName).append(" = ");
      String value = getFieldValueAsString(intFieldId);
      // Returns null at once and drops any partly built clause; callers treat null as "no match
      // possible".
      if (value == null)
        return null;

      sb.append(value);
      sb.append(")");
    }

    try
    {
      // The builder is non-null here because the loop ran at least once. ScheduleOption queries
      // also get "(UserObjectId = id)" for the session's user.
      if (boDef.getBOName().equals("ScheduleOption"))
        sb.append(" and (UserObjectId = ").append(session.getUserObjectId().toString()).append(")");
    }
    catch (PrimaveraException e)
    {
      throw new BusinessObjectException("Unable to obtain UserObjectId for the current session.", e);
    }

    return (sb == null ? whereClause : sb.toString());
  }

  /**
   * Copies this object's field handles into newObject and then creates it. For example,
   * existingNames {"ObjectId"} with newNames {"ProjectObjectId"} sets the handle of this object's
   * ObjectId field into newObject's ProjectObjectId.
   */
  protected ObjectId createObject(
    BusinessObject newObject, String [] fieldsToUpdate,
    String [] existingNames, String [] newNames)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    BusinessObjectDef boDef = newObject.getBusinessObjectDef();

    if (existingNames != null && existingNames.length > 0)
    {
      for (int i = 0; i < existingNames.length; i++)
      {
        // The source field is resolved in this object's definition and the target field in
        // newObject's definition.
        int fieldId = getBusinessObjectDef().getIntegrationFieldId(existingNames[i]);

        // newNames has no length check here; when given, it must be at least as long as
        // existingNames.
        String newName = (newNames != null && newNames[i] != null ?
                          newNames[i] : existingNames[i]);

        newObject.setRawFieldValue(
          boDef.getIntegrationFieldId(newName),
          getFieldHandle(fieldId)
        );
      }
    }
    // Created without options or a remote transaction.
    return session.executeCreate(
                newObject,
                fieldsToUpdate,
                null, null);
  }

  /**
   * Returns null for a null or empty array. It applies the same handle copying to every new object
   * before a single executeCreateMany call.
   */
  protected ObjectId [] createObjects(
    BusinessObject [] newObjects, String [] fieldsToUpdate,
    String [] existingNames, String [] newNames)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    if (newObjects == null || newObjects.length == 0)
      return null;

    // The first object's definition resolves the target field ids for all objects, so every
    // element should accept those ids.
    BusinessObjectDef boDef = newObjects[0].getBusinessObjectDef();

    if (existingNames != null && existingNames.length > 0)
    {
      for (int i = 0; i < existingNames.length; i++)
      {
        int fieldId = getBusinessObjectDef().getIntegrationFieldId(existingNames[i]);

        // Unlike createObject, a shorter newNames array is allowed; missing entries fall back to
        // the existing name.
        String newName = (newNames != null && newNames.length > i && newNames[i] != null ?
                          newNames[i] : existingNames[i]);

        int intFieldId = boDef.getIntegrationFieldId(newName);

        // Computed once per field and shared by all new objects.
        int handle = getFieldHandle(fieldId);

        for (int j = 0; j < newObjects.length; j++)
          newObjects[j].setRawFieldValue(intFieldId, handle);
      }
    }
    return session.executeCreateMany(
                newObjects,
                fieldsToUpdate,
                null, null);
  }

  /**
   * A null or empty valid list turns validation off. Otherwise the list becomes a set and is
   * checked by validateFieldNameSet.
   */
  protected static void validateFieldNames(String [] fieldNames,
                                           String [] validFieldNames,
                                           boolean processingSpreadFields)
    throws InvalidFieldException
  {
    if (validFieldNames == null || validFieldNames.length == 0)
      return;

    Set validFieldNameSet = new HashSet();

    for (int i = 0; i < validFieldNames.length; i++)
      validFieldNameSet.add(validFieldNames[i]);

    validateFieldNameSet(fieldNames, validFieldNameSet, processingSpreadFields);
  }

  /**
   * Throws IllegalArgumentException for a null name and InvalidFieldException for a name outside
   * validFields; a null or empty name array passes.
   */
  protected static void validateFieldNameSet(String [] fieldNames, Set<String> validFields,
                                           boolean processingSpreadFields)
    throws InvalidFieldException
  {
    if (fieldNames == null || fieldNames.length == 0)
      return;

    for (int i = 0; i < fieldNames.length; i++)
    {
      String name = fieldNames[i];
      if (name == null)
      {
        throw new IllegalArgumentException(
          "Field at index " + i + " of the" +
          (processingSpreadFields ? " spread" : "") + " field array may not be null."
        );
      }

      // Code values are never validated; code ids, UDF fields and the ETL
      // project id are not validated unless spread fields are processed.
      if ((!processingSpreadFields && name.startsWith("CodeId$")) ||
          name.startsWith("CodeValue$") ||
          (!processingSpreadFields && name.startsWith("UDF") && name.indexOf('$') != -1) ||
          (!processingSpreadFields && name.equals("ETLProjectId")))
      {
        continue;
      }

      if (!validFields.contains(name))
      {
        throw new InvalidFieldException(name + " is not a valid" +
          (processingSpreadFields ? " spread" : "") + " field.");
      }
    }
  }

  // Utility routine to add the specified field name arrays together and remove duplicates
  static String [] mergeFieldNames(String [] baseNames, String [] newNames)
  {
    // Nulls are dropped and duplicates removed, and the result order is HashSet order, not input
    // order. For example, {"Name","DISTINCT"} plus {"Name","Id"} gives "DISTINCT" followed by Name
    // and Id.
    Set set = new HashSet();

    if (baseNames != null)
    {
      for (int i = 0; i < baseNames.length; i++)
      {
        String name = baseNames[i];
        if (name != null)
          set.add(name);
      }
    }

    if (newNames != null)
    {
      for (int i = 0; i < newNames.length; i++)
      {
        String name = newNames[i];
        if (name != null)
          set.add(name);
      }
    }

    if (set.contains(DISTINCT_KEYWORD))
    {
      set.remove(DISTINCT_KEYWORD);
      // A list holding only DISTINCT becomes an empty array instead of a lone keyword.
      if (set.size() > 0)
      {
        // Move DISTINCT to front of array
        String [] array = new String [set.size() + 1];
        array[0] = DISTINCT_KEYWORD;
        System.arraycopy(set.toArray(), 0, array, 1, set.size());
        return array;
      }
      else
        return new String [0];
    }
    else
      return (String [])set.toArray(new String [set.size()]);
  }

  /**
   * Passes both arguments to the session and returns its ObjectId array as is.
   */
  protected ObjectId [] getObjectIdsByDate(ObjectId objectId, Date date)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    return session.getObjectIdsByDate(objectId, date);
  }

  /**
   * Same checks and delegation as getObjectIdsByDate, but calls the session's alternate-id lookup.
   */
  protected ObjectId [] getAlternateObjectIdsByDate(ObjectId objectId, Date date)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException(
        "Session may not be null in this business object.");
    }

    return session.getAlternateObjectIdsByDate(objectId, date);
  }

  /**
   * Assigned by the constructor and not final, so a subclass may replace it; it may be null.
   */
  protected Session session;
}
