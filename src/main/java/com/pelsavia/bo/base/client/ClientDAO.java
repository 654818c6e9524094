package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.value.ObjectId;

/**
 * Data access contract for one business object type; implementations are looked up per class
 * through ClientDAOFactory.
 */
public interface ClientDAO<T extends BusinessObject>
{
    /**
     * Create the given BusinessObject to associate with the current BusinessObject instance.
     * <p>
     * If the ObjectId associated with current BusinessObject instance is null, or does not point to
     * a valid database row, then an exception is thrown.
     * <p>
     * Note: prior to calling this method, the desired values must have been assigned to the current
     * BusinessObject instance. If not, then the BusinessObject will not be created and only the
     * ObjectId will be set. The data values can be set using the various setXXX(String) methods
     * available.
     * </p>
     * 
     * @param bo the BusinessObject being created
     * @return the ObjectId of the newly created BusinessObject
     * @throws PhoenixException
     */
    public ObjectId create(BusinessObject bo) throws PhoenixException;
    
    /**
     * Create the given BusinessObject to associate with the current BusinessObject instance using
     * the given RequestOptions.
     * <p>
     * If the ObjectId associated with current BusinessObject instance is null, or does not point to
     * a valid database row, then an exception is thrown.
     * <p>
     * Note: prior to calling this method, the desired values must have been assigned to the current
     * BusinessObject instance. If not, then the BusinessObject will not be created and only the
     * ObjectId will be set. The data values can be set using the various setXXX(String) methods
     * available.
     * </p>
     * 
     * @param bo - the BusinessObject being created
     * @param options - request options
     * @return the ObjectId of the newly created BusinessObject
     * @throws PhoenixException
     */
    public ObjectId createWithOptions(BusinessObject bo, PRequestOptions options) throws PhoenixException;

    /**
     * Create the given BusinessObject to associate with the current BusinessObject instance using
     * the transaction ID and request options specified
     * <p>
     * Note: prior to calling this method, the desired values must have been assigned to the current
     * BusinessObject instance. If not, then the BusinessObject will not be created and only the
     * ObjectId will be set. The data values can be set using the various setXXX(String) methods
     * available.
     * <p>
     * Policy definitions:
     * <ul>
     * <li>If {@link com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY} is not specified, the
     * service does NOT participate in a transaction regardless of the transaction ID.</li>
     * <li>If <code>com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY</code> is specified,
     * <code>com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY_MANDATORY_VALUE</code> is specified and
     * <code>ITransactionID is null or hollow, an exception is thrown.</code> If
     *  <code>com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY_MANDATORY_VALUE</code> is not specified
     * and <code>ITransactionID</code> is null or hollow, the service always creates a new transaction.</li>
     * </ul>
     * </p>
     * 
     * @param bo - the BusinessObject being created
     * @param txId - the transaction ID within which the current transaction must
     *            participate
     * @param options - the request options
     */
    public ObjectId createWithTransactionAndOptions(BusinessObject bo, RemoteTXId txId, PRequestOptions options) throws PhoenixException;
    
    /**
     * Creates multiple <code>BusinessObject</code> instances in the database table associated
     * with the given <code>BusinessObject</code> and returns an array of <code>ObjectIds</code>
     * the database generated ObjectId for created <code>BusinessObject</code>s.
     * <p>
     * A <code>BusinessObject</code> in Business Suite usually represents a database table and an
     * instance of the <code>BusinessObject</code> represents one or more rows in the database table.
     * Therefore having an instance of a <code>BusinessObject</code> allows multiple rows to be
     * created in the database table represented by this <code>BusinessObject</code> instance. The
     * method is used to create the specified number of rows with the same data values as the
     * current <code>BusinessObject</code> instance.
     * <p>
     * Note: prior to calling this method, the desired values must have been assigned to the current
     * bo instance. If not, then the bo will not be created and only the ObjectId will be set. The
     * <code>BusinessObject</code> data values can be set using the various <code>setXXX</code>
     * methods available.
     * 
     * @param bo - Hollow BusinessObject with the desired number of rows to be created
     * @return An array of <code>ObjectIds</code> of the created objects
     * @throws PhoenixException on error
     */
    public ObjectId[] batchCreate(BusinessObject bo) throws PhoenixException;

    /**
     * Creates multiple <code>BusinessObject</code> instances in the database table associated
     * with the given <code>BusinessObject</code> with request options and returns an array of
     * <code>ObjectIds</code> - the database generated ObjectId for created
     * <code>BusinessObject</code>s.
     * <p>
     * A <code>BusinessObject</code> in Business Suite usually represents a database table and an
     * instance of the <code>BusinessObject</code> represents one or more rows in the database
     * table. Therefore having an instance of a <code>BusinessObject</code> allows multiple
     * rows to be created in the database table represented by this <code>BusinessObject</code>
     * instance. The method is used to create the specified number of rows with the same data values
     * as the current <code>BusinessObject</code> instance.
     * <p>
     * Note: prior to calling this method, the desired values must have been assigned to the current
     * bo instance. If not, then the bo will not be created and only the ObjectId will be set. The
     * <code>BusinessObject</code> data values can be set using the various <code>setXXX</code>
     * methods available.
     * 
     * @param bo - Hollow BusinessObject with the desired number of rows to be created
     * @param requestOptions - options to control the behavior of this operation
     * @return An array of <code>ObjectIds</code> of the created objects
     * @throws PhoenixException on error
     */
    public ObjectId[] batchCreate(BusinessObject bo,PRequestOptions requestOptions) throws PhoenixException;

    /**
     * Updates the current <code>BusinessObject</code> instance to the database.
     * <p>
     * If the <code>ObjectId</code> associated with current <code>BusinessObject</code> instance
     * is null, or does not point to a valid database row, then an exception is thrown.
     * <p>
     * This method should be called after all desired data values have been assigned to the current
     * <code>BusinessObject</code> instance. If no data value is changed but
     * <code>update()</code> is called, the update will be silently ignored. For those
     * <code>BusinessObject</code>s which are child objects in their relationship with parent
     * objects, a call to {@link #update(BusinessObject)} would result in the <code>ObjectId</code> of the
     * parent object to revert back to that in the database.
     * 
     * @param bo - the BusinessObject being updated
     * @throws PhoenixException if the security token is invalid, or does not have appropriate
     *             update privileges to the BusinessObject, or if
     *             <p>
     *             the BusinessObject has stale data.
     *             <p>
     *             or <b>For multi-user methodology customers only:</b> if the BusinessObject is
     *             disconnected from checkout.
     *             <p>
     *             or if there is no DPL/DMFields record for this BusinessObject and its memo.
     */
    public void update(BusinessObject bo) throws PhoenixException;
    
    /**
     * Updates the current <code>BusinessObject</code> instance to the database using the request
     * options specified.
     * 
     * <p>
     * This method should be called after all desired data values have been assigned to the current
     * <code>BusinessObject</code> instance. If no value is changed and <code>update()</code> is
     * called, the update will be silently ignored. For those <code>BusinessObject</code>s which
     * are child objects in their relationship with parent objects, a call to <code>update()</code>
     * would result in the ObjectId of the parent object to revert back to that in the database.
     * 
     * <p>
     * <b>Note: prior to calling this method, an ObjectId must be set to a valid ObjectId value.</b>
     * 
     * @param bo - the BusinessObject being updated
     * @param options - request options
     * @throws PhoenixException if the security token is invalid, or does not have appropriate
     *             update privileges to the BusinessObject, or if
     *             <p>
     *             the BusinessObject has stale data.
     *             <p>
     *             or <b>For multi-user methodology customers only:</b> if the BusinessObject is
     *             disconnected from checkout.
     *             <p>
     *             or if there is no DPL/DMFields record for this BusinessObject and its memo.
     */
    public void updateWithOptions(BusinessObject bo, PRequestOptions options) throws PhoenixException;

    /**
     * Update the current <code>BusinessObject</code> instance to the database using the
     * transaction ID and request options specified.
     * <p>
     * This method should be called after all desired data values have been assigned to the current
     * <code>BusinessObject</code> instance. If no data value is changed when this method is
     * called, the update operation will be silently ignored. For those
     * <code>BusinessObject</code>s which are child objects in their relationship with parent
     * objects, a call to {@link #update(BusinessObject)} would result in the ObjectId of the parent objects to
     * revert back to that in the database.
     * <p>
     * Note: prior to calling this method, an ObjectId must be set to a valid ObjectId value.
     * </p>
     * <p>
     * Policy definitions:
     * <ul>
     * <li>If {@link com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY} is not specified, the
     * service does NOT participate in a transaction regardless of the transaction ID.</li>
     * <li>If {@link com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY} is specified,
     * {@link com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY_MANDATORY_VALUE}
     * is specified and ITransactionID is null or hollow, an exception is thrown. If
     * {@link com.pelsavia.bo.common.PolicyID#TRANSACTION_POLICY_MANDATORY_VALUE}
     * is not specified and ITransactionID is null or hollow, the service always creates a new
     * transaction.</li>
     * </ul>
     * </p>
     * 
     * @param bo - the BusinessObject being updated
     * @param txId - the transaction ID within which the current transaction must
     *            participate
     * @param options - the request options
     */
    public void updateWithTransactionAndOptions(BusinessObject bo, RemoteTXId txId, PRequestOptions options) throws PhoenixException;
    

    /**
     * Deletes the specified <code>BusinessObject</code> from the database represented by its
     * <code>ObjectId</code>. If the <code>BusinessObject</code> requires a
     * <code>WbsContextId</code> which was not specified when this method was called, an exception is
     * thrown.
     * 
     * @param sessionCommands the session reference to use for this call
     * @param objectId - the ObjectId associated with this BusinessObject.
     * @exception PhoenixException - if the BusinessObject could not be deleted. If there is a delete
     *                active or inactive OBS policy in place and OBS Context was not set.
     * @return the number of deleted rows will be returned
     */
    public int delete(PSessionCommands sessionCommands, ObjectId objectId) throws PhoenixException;

    /**
     * Deletes the <code>BusinessObject</code> represented by its ObjectId from the database.
     * 
     * @param sessionCommands the session reference to use for this call
     * @param objectId - ObjectId associated with this BusinessObject.
     * @param wbsContextId - A WBS object that represents the WBS context in which to perform this
     *            delete.
     * @exception PhoenixException - if the BusinessObject could not be deleted. If there is a delete
     *                active or inactive OBS policy in place and OBS Context was not set.
     * @return the number of deleted rows will be returned
     */
    public int delete(PSessionCommands sessionCommands, ObjectId objectId, ObjectId wbsContextId) throws PhoenixException;

    /**
     * Routine deletes all records from the database identified by their ObjectIds
     * 
     * @param sessionCommands the session reference to use for this call
     * @param objectIds - Array of ObjectIds.
     * @exception PhoenixException - if there is a delete active or inactive OBS policy in place and
     *                obs context was not set thru one of the methods that allows setting of OBS
     *                context.
     * @return the number of deleted rows will be returned
     */
    public int delete(PSessionCommands sessionCommands, ObjectId[] objectIds) throws PhoenixException;

    /**
     * Routine deletes the record from the database identified by its ObjectId using the
     * specified options
     * 
     * @param sessionCommands the session reference to use for this call
     * @param objectId - the ObjectId
     * @param options - request options
     * @exception PhoenixException - if there is a delete active or inactive OBS policy in place and
     *                obs context was not set thru one of the methods that allows setting of OBS
     *                context.
     * @return the number of deleted rows will be returned
     */
    public int deleteWithOptions(PSessionCommands sessionCommands, ObjectId objectId, PRequestOptions options) throws PhoenixException;

    /**
     * Deletes all records from the database identified by their ObjectIds.
     * 
     * @param sessionCommands the session reference to use for this call
     * @param objectIds The objectIds.
     * @param txId the transaction id
     * @param options The request options for this call.
     * @return the number of deleted rows will be returned
     */
    public int deleteWithTransactionAndOptions(PSessionCommands sessionCommands, ObjectId[] objectIds, RemoteTXId txId, PRequestOptions options) throws PhoenixException;

    /**
     * Routine deletes all records from the database identified by their ObjectId's with the
     * specified WBS context
     * 
     * @param sessionCommands The session commands to use.
     * @param objectIds - Array of ObjectIds.
     * @param wbsContextId - A WBS object that represents the WBS context in which to perform this
     *            delete.
     * @exception PhoenixException - if there is a delete active or inactive OBS policy in place and
     *                OBS context was not set thru one of the methods that allows setting of OBS
     *                context.
     * @return the number of deleted rows will be returned
     */
    public int deleteWithWbsContext(PSessionCommands sessionCommands, ObjectId[] objectIds, ObjectId wbsContextId) throws PhoenixException;

    /**
     * Routine deletes all records from the database identified by their ObjectId's with the
     * specified WBS context using the specified options.
     * 
     * @param sessionCommands The session commands to use.
     * @param objectIds - Array of ObjectIds.
     * @param wbsContextId - A WBS object that represents the WBS context in which to perform this
     *            delete.
     * @param projectObjectId - The ObjectId of the context project.
     * @param options - request options
     * @exception PhoenixException - if there is a delete active or inactive OBS policy in place and
     *                OBS context was not set thru one of the methods that allows setting of OBS
     *                context.
     * @return the number of deleted rows will be returned
     */
    public int deleteWithWbsContextAndOptions(PSessionCommands sessionCommands, ObjectId[] objectIds, ObjectId wbsContextId, ObjectId projectObjectId, PRequestOptions options) throws PhoenixException;

    /**
     * Deletes a single <code>BusinessObject</code> in WBS context identified by the
     * <code>BusinessObject</code>'s ObjectId with the specified request options.
     * 
     * @param sessionCommands The session commands to use.
     * @param objectId The ObjectId of the BusinessObject.
     * @param wbsContextId - A WBS object that identifies the WBS context in which to perform
     *            delete.
     * @param options - request options
     * @exception PhoenixException - if there is a delete active or inactive OBS policy in place and
     *                OBS context was not set thru one of the methods that allows setting of OBS
     *                context.
     * @return the number of deleted rows will be returned
     */
    public int deleteWithWbsContextAndOptions(PSessionCommands sessionCommands, ObjectId objectId, ObjectId wbsContextId, PRequestOptions options) throws PhoenixException;

    /**
     * @param sessionCommands The session commands to use.
     * @param objectId - ObjectId of one of the objects in the tree
     * @param wbsContextId - A WBS object that identifies the WBS context in which to perform
     *            delete.
     * @param projectObjectId - Object Id of the context
     * @param timeoutInterval The maximum time to wait for completion of the task.
     * @return ObjectId of Task that was started for this delete
     * @exception PhoenixException - if not a proper tx context
     */
    public ObjectId asyncDeleteWithWbsContext(PSessionCommands sessionCommands, ObjectId objectId, ObjectId wbsContextId, ObjectId projectObjectId, long timeoutInterval) throws PhoenixException;
    
    /**
     * @param sessionCommands - The session commands to use.
     * @param objectId - ObjectId of one of the objects in the tree.
     * @param wbsContextId - A WBS object that identifies the WBS context in which to perform
     *            delete
     * @param projectObjectId - Object Id of the context.
     * @param timeoutInterval The maximum time to wait for completion of the task.
     * @param options - Enterprise Project Structure options
     * @return ObjectId of Task that was started for this delete.
     * @throws PhoenixException - if not a proper tx context
     */

    public ObjectId asyncDeleteWithWbsContextAndOptions(PSessionCommands sessionCommands, ObjectId objectId, ObjectId wbsContextId, ObjectId projectObjectId, long timeoutInterval,PRequestOptions options) throws PhoenixException;

    
    /**
     * Returns a <code>BusinessObject</code> of the given Business Object's name, represented by
     * the given ObjectId. BusinessObject name can be obtained through the following method in the
     * BusinessObjectDef class: BusinessObjectDef.getBOName().
     * 
     * @param objectId the ObjectId associated with the desired BusinessObject
     * @param boName The business object name to be returned
     * @param sessionCommands The sessionCommands to be set in newly created business object
     * @return the desired BusinessObject cast to the T BusinessObject
     * @throws PhoenixException
     */
    public T load(PSessionCommands sessionCommands, String boName, ObjectId objectId) throws PhoenixException;

    
    /**
     * Returns a <code>BusinessObject</code> of the given BusinessObject's name, represented by
     * the given ObjectId. BusinessObject name can be obtained through the following method in the
     * BusinessObjectDef class: BusinessObjectDef.getBOName().
     * <p>
     * If the ObjectId does not point to a valid database row, then all associated BusinessObject
     * fields will be null and the ObjectId will be hollow.
     * 
     * @param objectId - the ObjectId associated with the desired BusinessObject
     * @param boName The business object name to be returned
     * @param sessionCommands The sessionCommands to be set in newly created business object
     * @param options - request options
     * @return the desired BusinessObject cast to the T BusinessObject
     * @throws PhoenixException
     */
    public T load(PSessionCommands sessionCommands, String boName, ObjectId objectId, PRequestOptions options) throws PhoenixException;

    /**
     * Loads a set of <code>BusinessObject</code> instances identified by the given BOName and
     * filter string. A filter string is a logical expression that is evaluated on
     * <code>BusinessObject</code> data fields to determine if the fields of a particular
     * <code>BusinessObject</code> instance should be loaded.
     * 
     * <p>
     * <b>WARNING: Usage of this method is strongly discouraged; use
     * {@link com.pelsavia.bo.base.client.ClientDAO#load(PSessionCommands, String, String, PRequestOptions)} instead as
     * it takes into account special criteria than can improve the method's performance by several orders
     * of magnitude.</b> This method is only useful for local reporting / data cut-out purposes.
     * 
     * @param boName The BOName to be loaded
     * @param sessionCommands The sessionCommands to be set in newly created business object
     * @param filterString The filter string describing <code>BusinessObject</code> instances to be loaded
     * @return a set of <code>BusinessObject</code> instances
     * @throws PhoenixException
     */
    public T[] load(PSessionCommands sessionCommands, String boName, String filterString) throws PhoenixException;

    /**
     * Loads a set of <code>BusinessObject</code> instances identified by the given BOName and
     * filter string using the specified options. A filter string is a logical expression that is
     * evaluated on <code>BusinessObject</code> data fields to determine if the fields of a
     * particular <code>BusinessObject</code> instance should be loaded.
     * <p>
     * LoadFilter controls the loaded fields as follows:
     * <ul>
     * <li>If no fields are specified, all <code>BusinessObject</code> fields are loaded.</li>
     * <li>If all of the fields are restricted (excluded), all business object fields are loaded.</li>
     * <li>If some fields are included, all those fields will be loaded.</li>
     * <li>If some fields are excluded and some other fields are included, it depends on the
     * domain:</li>
     * </ul>
     * <ul>
     * <li>For read domain, restricted fields are ignored. Included fields are loaded.</li>
     * <li>For write domain, an exception is thrown since it is ambiguous for a field to be excluded
     * and included at the same time.</li>
     * <li>If any unknown FieldIDs are encountered in the specified loadFilter's field list, an
     * exception will be thrown.
     * </ul>
     * 
     * @param boName The BOName to be loaded
     * @param sessionCommands The sessionCommands to be set in newly created business object
     * @param filterString the filter string describing <code>BusinessObject</code> instances to
     *            be load
     * @param options - request options
     * @throws PhoenixException if BOName is invalid, if filterString is invalid. if any of the
     *             field in the filterString is excluded in the loadFilter.
     * @return a set of <code>BusinessObject</code> instances
     */
    public T[] load(PSessionCommands sessionCommands, String boName,
            String filterString, PRequestOptions options) throws PhoenixException;

    /**
     * Loads a <code>BusinessObject</code> instance from a rollup of BusinessObject instances
     * identified by the given BOName, rollup operation and filter string. A filter string is a
     * logical expression that is evaluated on <code>BusinessObject</code> data fields to
     * determine if the fields of a particular <code>BusinessObject</code> instance should be
     * loaded.
     * <p>
     * 
     * <p>
     * <b>WARNING: Usage of this method is strongly discouraged; use
     * {@link com.pelsavia.bo.base.client.ClientDAO#loadRollup(PSessionCommands, String, String, Object, String, boolean, PRequestOptions)}
     * instead as it takes into account special criteria than can improve the method's performance by
     * several orders of magnitude.</b> This method is only useful for local reporting /data cut-out
     * purposes.
     * 
     * @param boName The <code>BusinessObject</code> name to be loaded
     * @param sessionCommands - The SessionCommands to be set in newly created business object.
     * @param rollupType The type of rollup operation (COUNT, MAX, MIN, AVG, or SUM)
     * @param filterString the filter string describing <code>BusinessObject</code> instances to
     *            be loaded from
     * @param valueList The list of values that is to be calculated for by the rollup operation.
     * @param deleteDuplicates if true removes duplicate rows from the final dataset.
     * @return A <code>BusinessObject</code> that contains the result of the rollup operation for
     *         each of the columns specified in the value list.
     * @exception PhoenixException if BOName is invalid ('MonitorCorrections'), rollup type is
     *                invalid ('APL'), field name is not a valid field ('XYZ'), or the filterString
     *                is an invalid filterString (badly formed expressions: 'Locked == (1==2)' or
     *                field name is misspelled on the left hand side ( 'Lok'))
     */
    public T loadRollup(PSessionCommands sessionCommands, String boName, String rollupType,
            Object valueList, String filterString, boolean deleteDuplicates)
            throws PhoenixException;

    /**
     * Checks the given business object; the rules and failure conditions belong to the
     * implementation.
     */
    public void validate(T bo) throws PhoenixException;

    /**
     * Loads a <code>BusinessObject</code> instance from a rollup of BusinessObject instances
     * identified by the given BOName, rollup operation and filter string with the request options
     * specified. A filter string is a logical expression that is evaluated on
     * <code>BusinessObject</code> data fields to determine if the fields of a particular
     * <code>BusinessObject</code> instance should be loaded.
     * <p>
     * LoadFilter controls the loaded fields as follows:
     * <ul>
     * <li>If no fields are specified, all <code>BusinessObject</code> fields are loaded.</li>
     * <li>If all of the fields are restricted (excluded), all business object fields are loaded.</li>
     * <li>If some fields are included, all those fields will be loaded.</li>
     * <li>If some fields are excluded and some other fields are included, it depends on the
     * domain:</li>
     * </ul>
     * <ul>
     * <li>For read domain, restricted fields are ignored. Included fields are loaded.</li>
     * <li>For write domain, an exception is thrown since it is ambiguous for a field to be excluded
     * and included at the same time.</li>
     * <li>If any unknown FieldIDs are encountered in the specified loadFilter's field list, an
     * exception will be thrown.</li>
     * </ul>
     * 
     * @param sessionCommands The sessionCommands to be set in newly created business object.
     * @param boName The <code>BusinessObject</code> name to be loaded
     * @param rollupType The type of rollup operation (COUNT, MAX, MIN, AVG, SUM)
     * @param valueList The list of values that is to be calculated for by the rollup operation.
     * @param filterString the filter string describing <code>BusinessObject</code> instances to
     *            be load from
     * @param deleteDuplicates if true removes duplicate rows from the final dataset.
     * @param options EPS load filter options.
     * @return A <code>BusinessObject</code> that contains the result of the rollup operation for
     *         each of the columns specified in the value list.
     * @throws PhoenixException if BOName is invalid, rollup type is invalid, field name is not a
     *             valid field, or the filterString is an invalid filterString (badly formed
     *             expressions: 'Locked == (1==2)' or if any of the field in the filterString is
     *             excluded in the loadFilter, or field name is misspelled on the left hand side ('
     *             MandT = 'ABC OR BUF'Lok'))
     */
    public T loadRollup(PSessionCommands sessionCommands, String boName, String rollupType,
            Object valueList, String filterString, boolean deleteDuplicates, PRequestOptions options)
            throws PhoenixException;

    /**
     * Load joined objects or joined object's values for this <code>BusinessObject</code>
     * instance that are related to it via an immediate table relationship. The method can be
     * invoked by either the current <code>BusinessObject</code> instance or its related parent
     * <code>BusinessObject</code>. And only one <code>BusinessObject</code> instance can be
     * loaded. However if there are multiple parent objects and only one associated object, then
     * multiple object instances can be loaded.
     * <p>
     * If the target joined object being load in this method is a <code>BusinessObject</code>
     * device from another client implementation, the ClientDAO instance can be obtained from
     * ClientDAOFactory.getDAO method; after loading it, a BO object can be created to assign
     * to the returned client object using one of the ClientBOCreator.create method.
     * </p>
     * 
     * @param bo The current <code>BusinessObject</code> instance.
     * @param joinBoName the joined business object to be loaded If null, the method will load
     *            <code>BusinessObject</code>s with a relationship with the current
     *            <code>BusinessObject</code> instance. If not null, the method will load
     *            <code>BusinessObject</code>s with a relationship with a
     *            <code>BusinessObject</code> of BOName by using the current There can be zero or
     *            more <code>BusinessObject</code>s depending on the type of the relationship
     *            between the parent and child <code>BusinessObject</code>s. For table
     *            relationships, the <code>BusinessObject</code> can be the child objects.
     * @param viaFieldName (Optional) Field name that is part of the path in finding this joined
     *            object. e.g. ActivityID. If null, the queries will be run on the parent object's
     *            ObjectId.
     * @return <code>BusinessObject</code>s related to the current
     *         <code>BusinessObject</code> with a relationship with specified table or
     *         <code>BusinessObject</code>.
     * @throws PhoenixException If no BOName is invalid, viaFieldName is invalid, or underlying
     *             database engines throw an error.
     */
    public T[] loadJoinedObjects(BusinessObject bo, String joinBoName, String viaFieldName)
            throws PhoenixException;

    /**
     * Loads a set of <code>BusinessObject</code> instances given the filterString, boName and
     * membership criteria.
     * <p>
     * Membership criteria consist of the following:GroupingOptions - used to specify the criteria
     * for grouping. For each grouping type i.e. Group, Element etc, there is a group by field
     * associated with the type. For the Group grouping type, the group by field can be specified as
     * <b>ID</b> or <b>Name</b>. For the other grouping types, only <b>ID</b> is valid.
     * <p>
     * <b>Exclusive</b> - list of groups identifiers to be excluded.
     * <p>
     * <b>InclusiveAll</b> - If set to true, then only those objects are returned that belong to
     * all the groups specified in the inclusive list. If set to false, then objects belonging to
     * any of the groups specified in the inclusive list are returned.
     * <p>
     * <b>Inclusive</b> - list of group identifiers to be included.
     * <p>
     * For GroupingOptions, if the grouping type specified is BYPROBATTRIBUTE, then the group by
     * field can be a NamedProbAttribute, NamedProbCategoryPC, PrimRiskAnalysis*Name, a NamedGroup
     * or a USER DEFINED field of ActivityProbGroupSummaries
     * 
     * @param sessionCommands The SessionCommands to be set in newly created BusinessObject.
     * @param groupingOptions Options that describe filtering of records.
     * @param requestOptions Request options to control the behavior of this operation
     * @return a set of <code>BusinessObject</code>(s)
     * @throws PhoenixException
     */
    public T[] loadGroupedObjects(PSessionCommands sessionCommands, GroupingConfig groupingOptions,
            PRequestOptions requestOptions) throws PhoenixException;

    /**
     * Loads a set of <code>BusinessObject</code> instances given the filterString, boName and
     * membership criteria. This method adds support for specifying UDF fields to include in
     * addition to normal fields, using an <code>UDFFieldDefs</code> object.
     * <p>
     * Membership criteria consist of the following:GroupingOptions - used to specify the criteria
     * for grouping. For each grouping type i.e. Group, Element etc, there is a group by field
     * associated with the type. For the Group grouping type, the group by field can be specified as
     * <b>ID</b> or <b>Name</b>. For the other grouping types, only <b>ID</b> is valid.
     * <p>
     * <b>Exclusive</b> - list of groups identifiers to be excluded.
     * <p>
     * <b>InclusiveAll</b> - If set to true, then only those objects are returned that belong to
     * all the groups specified in the inclusive list. If set to false, then objects belonging to
     * any of the groups specified in the inclusive list are returned.
     * <p>
     * <b>Inclusive</b> - list of group identifiers to be included.
     * <p>
     * For GroupingOptions, if the grouping type specified is BYPROBATTRIBUTE, then the group by
     * field can be a NamedProbAttribute, NamedProbCategoryPC, PrimRiskAnalysis*Name, a NamedGroup
     * or a USER DEFINED field of ActivityProbGroupSummaries
     * 
     * @param sessionCommands The SessionCommands to be set in newly created BusinessObject.
     * @param groupingOptions Options that describe filtering of records.
     * @param requestOptions Request options to control the behavior of this operation such as the
     *            EPS Load Filter options and fields to return from the loaded
     *            <code>BusinessObject</code> instances.
     * @param udfFieldDefs A list of UDF field definitions.
     * @return a set of <code>BusinessObject</code>(s)
     * @throws PhoenixException
     * @see com.pelsavia.bo.defs.UDFFieldDefs
     */
    public T[] loadGroupedObjects(PSessionCommands sessionCommands, GroupingConfig groupingOptions,
            PRequestOptions requestOptions, UDFFieldDefs udfFieldDefs) throws PhoenixException;

    /**
     * Loads a set of <code>BusinessObject</code> arrays.
     * <p>
     * Membership criteria consist of the following:GroupingOptions - used to specify the criteria
     * for grouping. For each grouping type i.e. Group, Element etc, there is a group by field
     * associated with the type.
     * <p>
     * For GroupingOptions, if the grouping type specified is BYPROBATTRIBUTE, then the group by
     * field can be a NamedProbAttribute, NamedProbCategoryPC, PrimRiskAnalysis*Name, a NamedGroup
     * or a USER DEFINED field of ActivityProbGroupSummaries
     * 
     * @param sessionCommands The SessionCommands to be set in newly created BusinessObject.
     * @param groupingOptions The GroupingOptions.
     * @param groupInfos Defined groups with corresponding details.
     * @param requestOptions Request options.
     * @throws PhoenixException If no BOName is invalid, viaFieldName is invalid, or underlying
     *             database engines throw an error.
     * @return an array of <code>BusinessObject</code> arrays
     */
    public T[][] loadGroups (PSessionCommands sessionCommands, GroupingConfig groupingOptions, GroupInfo[] groupInfos, PRequestOptions requestOptions) throws PhoenixException;

}
