package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CostAccountExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/******************************************************************
* This class represents a CostAccount business object.
******************************************************************/

public class CostAccount extends BusinessObject
{
    //STATIC_FIELDS_START//

    private static final String[] requiredCreateFields =
    {
        "Id",
        "Name",
    };

    /**
     * Description is absent, so it cannot be used in a where clause even though it can be loaded
     * and written. ParentObjectId is present, which the filter in loadRootCostAccounts relies on.
     */
    private static final String[] filterableFields =
    {
        "CreateDate",
        "CreateUser",
        "Id",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ParentObjectId",
        "SequenceNumber",
    };

    /**
     * These are loaded by every load call on top of the requested fields. An account fetched with
     * any field list therefore still carries ParentObjectId, which loadParentCostAccount uses as
     * its from field.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "ObjectId",
        "ParentObjectId",
    };

    private static final String[] allFields =
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "Id",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ParentObjectId",
        "SequenceNumber",
    };

    /**
     * This class adds to the set only in the static block below.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();

    /**
     * CreateDate, CreateUser, LastUpdateDate and LastUpdateUser are left out, and this class has
     * no setters for them. They are read-only here.
     */
    private static final String[] writableFields =
    {
        "Description",
        "Id",
        "Name",
        "ObjectId",
        "ParentObjectId",
        "SequenceNumber",
    };

    private static final String[] defaultXmlExportFields =
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "Id",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ParentObjectId",
        "SequenceNumber",
    };

    /**
     * The minimum export still carries both ObjectId and ParentObjectId, so exported rows keep
     * their place in the parent-child tree.
     */
    private static final String[] minimumXmlExportFields =
    {
        "Id",
        "Name",
        "ObjectId",
        "ParentObjectId",
    };

    //STATIC_FIELDS_END//

    static
    {
        //Load allFieldsSet with the allFields array elements:
        for (int i=0; i<allFields.length; i++)
        {
            // The block must stay below the allFields and allFieldsSet declarations. Static
            // initializers run in text order, and reading allFields before its declaration is an
            // illegal forward reference. Duplicates in allFields would collapse to one entry here
            // but would remain in getAllFields().
            allFieldsSet.add(allFields[i]);
        }
    }


    /** Create an empty <code>CostAccount</code> object.  The fields then
      * can be set individually and can be used to call
      * <code>{@link CostAccount#create create}</code>.
      * @param session  The <code>Session</code> instance to be used for this
      *                 call.
      * @see CostAccount#create
      */
    public CostAccount
    (
        Session session
    )
    {
        // This binds the object to AccountDef.ACCOUNT_DEF, the same definition that every load and
        // relationship call in this class uses for CostAccount rows.
        super(session, AccountDef.ACCOUNT_DEF);
    }


    /** Create a <code>CostAccount</code> with the specified <code>ObjectId</code>.
      * @param session        The <code>Session</code> instance to be used for
                              this call.
      * @param objId          The <code>ObjectId</code> of the desired record.
      * @throws BusinessObjectException if the object could not be constructed.
      * @see                  CostAccount
      */
    public CostAccount
    (
        Session session,
        ObjectId objId
    )
    throws BusinessObjectException
    {
        super(session, AccountDef.ACCOUNT_DEF, objId);
    }


    /*
     * Used internally to create CostAccount objects from PrmRowSet.  Reserved
     * for internal framework use.
     */
    public CostAccount
    (
        Session session,
        PrmRowSet rowSet,
        int iIndex
    )
    throws BusinessObjectException
    {
        super(session, AccountDef.ACCOUNT_DEF, rowSet, iIndex);
    }


    /** The creation command for CostAccounts.  Only fields that have been set
      * will be created in the system.  All other fields will be given default
      * values.  An ID is returned by this method.
      * @return               The ID (<code>ObjectId)</code> of the newly
      *                       created record.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
    {
        // getRequiredCreateFields hands createObject a copy of Id and Name. The setters for both
        // already refuse null or blank values.
        return super.createObject(getRequiredCreateFields());
    }


    /** A mass creation method.  Only fields that have been set will be
      * created in the system.  All other fields will be given default values.
      * ID's are returned by this method.
      * @param session        The <code>Session</code> instance to be used for
                              this call.
      * @param costaccounts[] An array of CostAccounts that are to be created
      * @return               The ID's (<code>ObjectID's</code>) of the newly
      *                       created records.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#create
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public static ObjectId[] create
    (
	    Session session,
	    CostAccount[] costaccounts
    )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The same required fields apply to every element of the array.
        return BusinessObject.createObjects(session, getRequiredCreateFields(),
                                                        costaccounts);
    }


    /** Load a specific CostAccount from the system.
      * @param session        The <code>Session</code> instance to be used for
      *                       this call.
      * @param fields[]       An array of String describing the set of fields
                              to load for the selected objects.
      * @param objId          The ID (<code>ObjectID</code>) of CostAccount to
                              be loaded
      * @return               The CostAccount that was loaded.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see CostAccount#getFilterableFields
      * @see CostAccount#getDefaultXMLExportFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public static CostAccount load
    (
        Session session,
        String[] fields,
        ObjectId objId
    )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Null custom field names and values mean this load asks for no custom fields.
        return (CostAccount) BusinessObject.loadObject(session,AccountDef.ACCOUNT_DEF,
                                              CostAccount.getInternalDefaultLoadFields(),
                                              fields,
                                              objId,
                                              CostAccount.getInternalAllFieldsSet(),
                                              null,    //Custom field names
                                              null     //Custom field values
                                              );
    }


    /** Load a specified array of CostAccounts from the system.
      * @param session        The <code>Session</code> instance to be used for
      *                       this call.
      * @param fields[]       An array of String describing the set of fields
                              to load for each elements of targetObjects[] .
      * @param objIds[]       A list of IDs of CostAccounts to load
      * @return               An iterator over the CostAccounts that were loaded.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see CostAccount#getFilterableFields
      * @see CostAccount#getDefaultXMLExportFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public static BOIterator<CostAccount> load
    (
        Session session,
        String[] fields,
        ObjectId[] objIds
    )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Null custom field names and values mean no custom fields are requested for any of the
        // loaded accounts.
        return BusinessObject.loadObjects(session,AccountDef.ACCOUNT_DEF,
                            CostAccount.getInternalDefaultLoadFields(),
                            fields, objIds,
                            CostAccount.getInternalAllFieldsSet(),
                            null,      //Custom field names
                            null       //Custom field values
                            );
    }


    /** Persist changed data (field updates) to the system for an existing
      * CostAccount.  If relationship changes (inserts or deletes) have been
      * made, those changes are not accepted here, but rather, separate
      * <code>insert<RelatedObjectName>s</code> or
      * <code>delete<RelatedObjectName>s</code> calls must be used.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#update
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    @Override
    public void update()
    throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /** Persist changed data (field updates) to the system for an existing
      * multiple CostAccounts.  If relationship changes (inserts or deletes)
      * have been made, those changes are not accepted here, but rather,
      * separate <code>insert<RelatedObjectName>s</code> or
      * <code>delete<RelatedObjectName>s</code> calls must be used.
      * @param session        The <code>Session</code> instance to be used for
                              this call.
      * @param costaccounts[] The array of CostAccounts that are to be updated.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#update
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public static void update
    (
	Session session,
	CostAccount[] costaccounts
    )
    throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, costaccounts);
    }


    /** Remove a particular CostAccount's data from the system.  If cascading
      * deletes are desired, separate <code>delete<RelatedObjectName>s</code>
      * method must be invoked.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#delete
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    @Override
    public void delete()
    throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }


    /** Remove a particular CostAccount's data from the system.  If cascading
      * deletes are desired, separate <code>delete<RelatedObjectName>s</code>
      * method must be invoked.
      * @param replacementId    ID (<code>ObjectId</code>) of replacement
      *                         CostAccount.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#delete
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    @Override
    public void delete(ObjectId replacementId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The replacement id goes straight to the superclass. This method does not check that it
        // exists or that it differs from this account.
        super.delete(replacementId);
    }


    /** Remove a collection of CostAccounts and their dependant data from the
      * system.
      * @param session        The <code>Session</code> instance to be used for
                              this call.
      * @param costaccounts[] An array of CostAccounts that are to be deleted
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#delete
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public static void delete
    (
	Session session,
	CostAccount[] costaccounts
    )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The replacement is null, so the accounts are deleted without naming a replacement
        // account.
        BusinessObject.deleteObjects(session, costaccounts, null);
    }


    /** Remove a collection of CostAccounts and their dependant data from the
      * system.
      * @param session        The <code>Session</code> instance to be used for
                              this call.
      * @param costaccounts[] An array of CostAccounts that are to be deleted
      * @param replacementParent  ID (<code>ObjectId</code>) of replacement
      *                       CostAccount.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#delete
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public static void delete
    (
	    Session session,
	    CostAccount[] costaccounts,
	    ObjectId replacementParent
    )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // replacementParent is passed through unchanged. A null value gives the same call as the
        // two-argument delete.
        BusinessObject.deleteObjects(session, costaccounts, replacementParent);
    }


    /** Load the <code>CostAccount</code>'s parent.
      * @param fields[]       An array of String describing the set of fields
                              to load for the selected objects.
      * @return               The CostAccount's parent, or null if there is
      *                       none.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#getFilterableFields
      * @see CostAccount#getDefaultXMLExportFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public CostAccount loadParentCostAccount(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
    {
        CostAccount obj = null;
        // The direction is the reverse of the child methods: this object's ParentObjectId is
        // matched to another account's ObjectId. No where clause or order is needed because
        // ObjectId identifies one record.
        BOIterator<CostAccount> boi = super.queryWithAddOns(
                                       AccountDef.ACCOUNT_DEF,
                                       CostAccount.getInternalDefaultLoadFields(),
                                       fields,
                                       null, //sWhereClause - not used
                                       null, //sOrderBy - not used
                                       new String[] {"ParentObjectId"}, //from
                                       new String[] {"ObjectId"}, //to
                                       CostAccount.getInternalAllFieldsSet(),
                                       null,  //Custom field names
                                       null   //Custom field values
                                       );
        //There should be just 1:
        if (boi != null && boi.hasNext())
            obj = boi.next();
        // Only the first match is used. Null is returned both when the iterator is null and when
        // it is empty, which is the case for a root account.
        return obj;
    }


    /** Create a <code>CostAccount</code> child of this <code>CostAccount</code>.
      * Only fields that have been set will be created in the system.  All other
      * fields will be given default values. An ID is returned by this method.
      * @param costaccountchild The CostAccount to be created
      * @return               The ID (<code>ObjectId</code>) of the newly
      *                       created record.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see CostAccount#getWritableFields
      * @see CostAccount#getRequiredCreateFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public ObjectId createCostAccountChild (
                                  CostAccount costaccountchild
                                  )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The from/to pair maps this account's ObjectId onto the child's ParentObjectId, so the
        // child is created under this account. The same required fields as create() apply, so the
        // child still needs Id and Name set.
        return super.createWithAddOns(costaccountchild,
                    CostAccount.getRequiredCreateFields(),
                    new String[] {"ObjectId"}, //from
                    new String[] {"ParentObjectId"} //to
                    );
    }


    /** Mass create <code>CostAccount</code> children of this
      * <code>CostAccount</code>.  Only fields that have been set will be
      * created in the system.  All other fields will be given default values.
      * ID's are returned by this method.
      * @param costaccountchildren[] An array of CostAccounts to be created
      * @return               The ID's (<code>ObjectID's</code>) of the newly
      *                       created records.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see CostAccount#getWritableFields
      * @see CostAccount#getRequiredCreateFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public ObjectId[] createCostAccountChildren (
                                  CostAccount[] costaccountchildren
                                  )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // This uses the same mapping as createCostAccountChild for every element, so all the
        // children go under this one account.
        return super.createObjectsWithAddOns(costaccountchildren,
                    CostAccount.getRequiredCreateFields(),
                    new String[] {"ObjectId"}, //from
                    new String[] {"ParentObjectId"} //to
                    );
    }


    /** Load an iterator over <code>CostAccount</code>'s children.
      * @param fields[]       An array of String describing the set of fields
                              to load for each children of this CostAccount
      * @param sWhereClause   The predicate to filter the returned records.
                              If a null is specified then all objects will be
                              considered.
      * @param sOrderBy       The sort order of the results (e.g. CostAccountId
                              DESC). If a null is specified then all objects
                              may be returned in any order.
      * @return               An iterator over the CostAccounts that are children
      *                       of this <code>CostAccount</code>.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see CostAccount#getFilterableFields
      * @see CostAccount#getDefaultXMLExportFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public BOIterator<CostAccount> loadCostAccountChildren(
                                  String[] fields,
                                  String sWhereClause,
                                  String sOrderBy
                                  )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The direction is ObjectId to ParentObjectId, the reverse of loadParentCostAccount. Only
        // direct children match, not their descendants.
        return super.queryWithAddOns(
                    AccountDef.ACCOUNT_DEF,
                    CostAccount.getInternalDefaultLoadFields(),
                    fields,
                    sWhereClause,
                    sOrderBy,
                    new String[] {"ObjectId"}, //from
                    new String[] {"ParentObjectId"}, //to
                    CostAccount.getInternalAllFieldsSet(),
                    null,  //Custom field names
                    null   //Custom field values
                    );
    }


    /** Load an iterator over <code>CostAccount</code>'s relating
      * <code>ResourceAssignment</code>s objects.
      * @param fields[]       An array of String describing the set of fields
                              to load for each <code>ResourceAssignment</code>.
      * @param sWhereClause   The predicate to filter the returned records. If a
                              null is specified then all objects will be
                              considered.
      * @param sOrderBy       The sort order of the results (e.g. CostAccountId
                              DESC). If a null is specified then all objects may
                              be returned in any order.
      * @return               An iterator over the
                              <code>ResourceAssignment</code>s related to this
                              <code>CostAccount</code>.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see ResourceAssignment#getFilterableFields
      * @see ResourceAssignment#getDefaultXMLExportFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public BOIterator<ResourceAssignment>loadResourceAssignments(
                                  String[] fields,
                                  String sWhereClause,
                                  String sOrderBy
                                  )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Assignments point back through their CostAccountObjectId. The default load fields and
        // field set are ResourceAssignment's own, because the returned rows are assignments, not
        // accounts.
        return super.queryWithAddOns(
                    AssignmentDef.ASSIGNMENT_DEF,
                    ResourceAssignment.getInternalDefaultLoadFields(),
                    fields,
                    sWhereClause,
                    sOrderBy,
                    new String[] {"ObjectId"}, //from
                    new String[] {"CostAccountObjectId"}, //to
                    ResourceAssignment.getInternalAllFieldsSet(),
                    null,  //Custom field names
                    null   //Custom field values
                    );
    }


    /** Load an iterator over <code>CostAccount</code>'s relating
      * <code>ActivityExpense</code>s objects.
      * @param fields[]       An array of String describing the set of fields
                              to load for each <code>ActivityExpense</code>.
      * @param sWhereClause   The predicate to filter the returned records.  If a
                              null is specified then all objects will be
                              considered.
      * @param sOrderBy       The sort order of the results (e.g. CostAccountId
                              DESC). If a null is specified then all objects may
                              be returned in any order.
      * @return               An iterator over the
                              <code>ActivityExpense</code>s related to this
                              <code>CostAccount</code>.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#CostAccount
      * @see ActivityExpense#getFilterableFields
      * @see ActivityExpense#getDefaultXMLExportFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public BOIterator<ActivityExpense>
                            loadActivityExpenses(
                                  String[] fields,
                                  String sWhereClause,
                                  String sOrderBy
                                  )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // This follows the same pattern as loadResourceAssignments, matching ActivityExpense rows
        // on their CostAccountObjectId with ActivityExpense's own field lists.
        return super.queryWithAddOns(
                    ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                    ActivityExpense.getInternalDefaultLoadFields(),
                    fields,
                    sWhereClause,
                    sOrderBy,
                    new String[] {"ObjectId"}, //from
                    new String[] {"CostAccountObjectId"}, //to
                    ActivityExpense.getInternalAllFieldsSet(),
                    null,  //Custom field names
                    null   //Custom field values
                    );
    }


    /** Load an iterator over root-level <code>CostAccount</code>s, that is,
      * those without a parent.
      * @param session        The <code>Session</code> instance to be used for
      *                       this call.
      * @param fields[]       An array of String describing the set of fields
      *                       to load for each root <code>CostAccount</code>.
      * @return An iterator over the root <code>CostAccounts</code> of this
      *                       session.
      * @throws ServerException if an error occurred as part of the server's
      *                       processing.
      * @throws NetworkException if a communication error occurred with the
      *                       target database.
      * @throws BusinessObjectException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see CostAccount#getFilterableFields
      * @see CostAccount#getDefaultXMLExportFields
      * @see BusinessObjectException
      * @see ServerException
      * @see NetworkException
      */
    public static BOIterator<CostAccount> loadRootCostAccounts(
                                        Session session,
                                        String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Roots are the accounts whose parent slot is null. Calling setParentObjectId(null) puts
        // an account in this set.
        String sWhereClause = "ParentObjectId is null";

        // With a null sOrderBy the roots may come back in any order, so callers that need an order
        // must sort the results themselves.
        return BusinessObject.queryObjects (
                       session,AccountDef.ACCOUNT_DEF,
                       CostAccount.getInternalDefaultLoadFields(),
                       fields,
                       sWhereClause,
                       null, //sOrderBy - not used
                       CostAccount.getInternalAllFieldsSet(),
                       null,  //Custom field names
                       null   //Custom field values
                       );
    }


//GET AND SET METHODS START//

    /** Get the ObjectId (ID) of this CostAccount
        (<code>AccountDef.OBJECT_ID</code>).
      * Note: This field is used to uniquely identify this object within the
      * database.  Other objects that reference this object refer to this
      * object using this field as the foreign key.
      * @return               The CostAccount's ID
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see ObjectId
      * @see BusinessObjectException
      */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // Field slots are fixed numbers shared by each getter and its setter: 0 ObjectId, 1
        // ParentObjectId, 2 Id, 3 Name, 4 Description, 5 SequenceNumber, 6 CreateDate, 7
        // LastUpdateDate, 8 CreateUser, 9 LastUpdateUser. They do not follow the alphabetical
        // order of allFields, so a slot cannot be worked out from that array. Changing one number
        // without its pair reads or writes a different field.
        return getObjectId4(0);
    }


    /** Set the ObjectId (ID) of this CostAccount (<code>AccountDef.OBJECT_ID</code>).
      * @param
      * objectId             The CostAccount's ID.
      * @throws InvalidValueException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see ObjectId
      * @see BusinessObjectException
      */
    @Override
    public void setObjectId(ObjectId objectId) throws BusinessObjectException
    {
        // ObjectId cannot be cleared. The check runs before setObjectIdValue, so slot 0 keeps its
        // previous value when null is passed.
        if (objectId == null)
            throw new InvalidValueException(
                "Field \"" + "ObjectId" + "\""
                + " in " + "CostAccount" + " may not be set to null.");
        setObjectIdField(0, objectId);
    }


    /** Get the <code>ObjectId</code> of this CostAccount's parent CostAccount
        (<code>AccountDef.PARENT_OBJECT_ID</code>).
      * @return               The parent CostAccount's <code>ObjectId</code>.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see ObjectId
      * @see BusinessObjectException
      */
    public ObjectId getParentObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);
    }


    /** Set the <code>ObjectId</code> of this CostAccount's parent CostAccount
        (<code>AccountDef.PARENT_OBJECT_ID</code>).
      * @param parentObjectId  The parent CostAccount's <code>ObjectId</code>. To
      *                       set this object instance as a root, set this field
      *                       to null.
      * @throws InvalidValueException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see ObjectId
      * @see BusinessObjectException
      */
    public void setParentObjectId(ObjectId parentObjectId) throws BusinessObjectException
    {

        // There is no null check here, unlike setObjectId. Null is the accepted way to make this
        // account a root, which is what the "ParentObjectId is null" filter in
        // loadRootCostAccounts selects.
        setObjectIdField(1,
                    parentObjectId);
    }


    /** Get the Id of this CostAccount (<code>AccountDef.ID</code>).
        A maximum length of 20 characters is allowed.  This is a required field.
      * @return               The CostAccount's Id.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public String getId() throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }


    /** Set the Id (<code>AccountDef.Id</code>) of this CostAccount.
        A maximum length of 20 characters is allowed.  This is a required field.
      * The length is also limited by MaxCostAccountLength from the global
      * preferences.
      * @param string         The CostAccount's ID string.
      * @throws InvalidValueException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see BusinessObjectException
      */
    public void setId(String string) throws BusinessObjectException
    {
        //Validation logic for the Id
        if (string == null)
            throw new InvalidValueException(
                    "Field \"" + "Id" + "\""
                    + " in " + "CostAccount" + " may not be set to null.");
        // The checks run in a fixed order. The null test comes first because length() and trim()
        // would throw NullPointerException on null. The hard 20-character cap is checked before
        // the global preference, so a preference above 20 never loosens it. A preference of 12
        // rejects a 15-character Id that passed this first test.
        if (string.length() > 20)
            throw new InvalidValueException(
                    "Field \"" + "Id" + "\""
                    + " in " + "CostAccount" + " may not contain"
                    + " more than 20 characters.");
        // The preference is read each time setId runs. An Id stored while a larger limit was in
        // force is not rechecked unless it is set again.
        if (string.length() > getLengthLimit("MaxCostAccountLength"))
            throw new InvalidValueException(
                    "Field \"" + "Id" + "\""
                    + " in " + "CostAccount" + " may not be set to a length that exceeds the limit defined in GlobalPreferences.");
        // Blank means empty after trimming, so "   " is rejected. The length limits above are
        // measured on the untrimmed string, and the untrimmed string is what gets stored. " A1 "
        // passes and is kept with its spaces, while a 20-character Id plus one trailing space
        // fails the 20-character test.
        if (string.trim().length() == 0)
            throw new InvalidValueException(
                    "Field \"" + "Id" + "\""
                    + " in " + "CostAccount" + " may not be of zero length.");
        setStringField(2, string);
    }


    /** Get the name of this CostAccount (<code>AccountDef.NAME</code>).
        A maximum length of 100 characters is allowed.  This is a required field.
      * @return               The CostAccount's name.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public String getName() throws BusinessObjectException
    {
        return getFieldStringValue(3);
    }


    /** Set the name (<code>AccountDef.Name</code>) of the CostAccount.
        A maximum length of 100 characters is allowed.  This is a required field.
      * @param string         The CostAccount name.
      * @throws InvalidValueException if a client error occurred in processing
      *                       data for the database call, such as from an
      *                       invalid field value.
      * @see BusinessObjectException
      */
    public void setName(String string) throws BusinessObjectException
    {
        //Validation logic for the Name
        if (string == null)
            throw new InvalidValueException(
                    "Field \"" + "Name" + "\""
                    + " in " + "CostAccount" + " may not be set to null.");
        // Same order as setId: null first so length() and trim() cannot throw, then the
        // 100-character cap on the raw string including any surrounding spaces. Name has no
        // global-preference limit.
        if (string.length() > 100)
            throw new InvalidValueException(
                    "Field \"" + "Name" + "\""
                    + " in " + "CostAccount" + " may not contain"
                    + " more than 100 characters.");
        // Whitespace-only names are rejected, yet slot 3 receives the original string, spaces
        // included.
        if (string.trim().length() == 0)
            throw new InvalidValueException(
                    "Field \"" + "Name" + "\""
                    + " in " + "CostAccount" + " may not be of zero length.");
        setStringField(3, string);
    }


    /** Get the description of this CostAccount (<code>AccountDef.DESCRIPTION</code>).
      * @return               The CostAccount's description.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public String getDescription() throws BusinessObjectException
    {
        LongString ls = getLongString(4);
        // A missing LongString comes back as null rather than as an empty string.
        return ls == null ? null : ls.toString();
    }


    /** Set the description of this CostAccount (<code>AccountDef.DESCRIPTION</code>).
      * @param string         The CostAccount's description string.
      * @throws BusinessObjectException if an error occurred when setting the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public void setDescription(String string) throws BusinessObjectException 
    {
        // Unlike Id and Name, this method runs no null, blank or length check. The string goes
        // straight into a new LongString.
        setLongStringField(4, new LongString(string));
    }


    /** Get the sequence number of this CostAccount (<code>AccountDef.SEQ_NUM</code>).
      * @return               The CostAccount's sequence number.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public int getSequenceNumber()
    throws BusinessObjectException
   {
        // The value is returned as a primitive int.
        return getFieldIntValue(5);
   }


    /** Set the sequence number of this CostAccount (<code>AccountDef.SEQ_NUM</code>).
      * @param seqNum         The CostAccount's sequence number.
      * @throws BusinessObjectException if an error occurred when setting the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public void setSequenceNumber(int seqNum) throws BusinessObjectException
    {
        // Any int is stored, including zero and negative values, because this method does no range
        // check.
        setIntField(5, seqNum);
    }


    /** Get the date that this CostAccount was created by the DBMS. (<code>AccountDef.CREATE_DATE</code>).
      * @return               The CostAccount's create date.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public Date getCreateDate() throws BusinessObjectException
   {
        // CreateDate and LastUpdateDate have no setters in this class. Their values come only from
        // loading.
        return getDate2(6);
    }


    /** Get the date that this CostAccount was last updated by the DBMS (<code>AccountDef.LAST_UPDATE_DATE</code>).
      * @return               The CostAccount's last update date.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(7);
    }


    /** Get the name of the user who created this CostAccount (<code>AccountDef.CREATE_USER</code>).
      * @return               The CostAccount's create user.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public String getCreateUser() throws BusinessObjectException
    {
        // CreateUser and LastUpdateUser are read-only here, the same as the two dates.
        return getFieldStringValue(8);
    }


    /** Get the name of the user who last updated this CostAccount (<code>AccountDef.LAST_UPDATE_USER</code>).
      * @return               The CostAccount's last update user.
      * @throws BusinessObjectException if an error occurred when retrieving the
      *                       field of this object.
      * @see BusinessObjectException
      */
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(9);
    }



//GET AND SET METHODS END//

    /** Get the array of required fields for creating <code>CostAccount</code>s.
      *
      * @return               The array of required fields for creating
      *                       <code>CostAccount</code>s.
      * @see CostAccount#CostAccount
      * @see CostAccount#create
      * @see BusinessObjectException
      */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = CostAccount.requiredCreateFields.length;
        String[] sNewArray = new String[iNumFields];
        // A fresh copy is made on each call. Callers may change the returned array without
        // altering what create(), the array create and the child-creation methods pass on.
        System.arraycopy(CostAccount.requiredCreateFields, 0,
                         sNewArray, 0, iNumFields);

        return sNewArray;
    }

//STATIC GET METHODS START//

    /** Get the array of fields supported for use in filters for
      * <code>CostAccount</code>s.
      *
      * @return               The array of fields supported for use in
      *                       filters for
      *                       <code>CostAccount</code>s.
      * @see CostAccount#CostAccount
      * @see BusinessObjectException
      */
    public static String[] getFilterableFields()
    {
        int iNumFields = CostAccount.filterableFields.length;
        String[] sNewArray = new String[iNumFields];
        // This array is copied for the same reason as in getRequiredCreateFields.
        System.arraycopy(CostAccount.filterableFields, 0,
                         sNewArray, 0, iNumFields);

        return sNewArray;
    }

    /** Gets the array of fields that are loaded automatically by all
      * load calls.
      */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = CostAccount.internalDefaultLoadFields.length;
        String[] sNewArray = new String[iNumFields];
        // Each call gets a fresh copy. Every load call passes this array, so sharing it would let
        // one caller change what all later loads fetch.
        System.arraycopy(CostAccount.internalDefaultLoadFields, 0,
                         sNewArray, 0, iNumFields);

        return sNewArray;
    }


    /** Get the array of fields supported for <code>CostAccount</code>s.
      *
      * @return               The array of fields supported for use in
      *                       <code>CostAccount</code>s.
      * @see CostAccount#CostAccount
      * @see BusinessObjectException
      */
    public static String[] getAllFields()
    {
        int iNumFields = CostAccount.allFields.length;
        String[] sNewArray = new String[iNumFields];
        System.arraycopy(CostAccount.allFields, 0,
                         sNewArray, 0, iNumFields);

        return sNewArray;
    }


    /** Gets a Set that contains getAllFields()'s elements.
      */
    protected static Set<String> getAllFieldsSet()
    {
        // This returns the shared static set itself rather than a copy, unlike the array getters.
        // It is passed into every load call, so a change made through it affects all later loads.
        return CostAccount.allFieldsSet;
    }


    /** Gets the array of allFields, typically for use in method calls
      * exposed for internal framework use.
      */
    public static String[] getInternalAllFields()
    {
        // This goes through getAllFields, so it also returns a new copy rather than the static
        // array.
        return CostAccount.getAllFields();
    }


    /** Gets a Set that contains getAllFields()'s elements, typically for
      * use in method calls exposed for internal framework use.
      */
    public static Set<String> getInternalAllFieldsSet()
    {
        return CostAccount.getAllFieldsSet();
    }


    /** Get the array of fields supported for writing for
      * <code>CostAccount</code>s.
      *
      * @return               The array of fields supported for use in writing
      *                       for
      *                       <code>CostAccount</code>s.
      * @see CostAccount#CostAccount
      * @see BusinessObjectException
      */
    public static String[] getWritableFields()
    {
        int iNumFields = CostAccount.writableFields.length;
        String[] sNewArray = new String[iNumFields];
        System.arraycopy(CostAccount.writableFields, 0,
                         sNewArray, 0, iNumFields);

        return sNewArray;
    }


    /** Get the default array of fields to be used when entire
      * <code>CostAccount</code>s are to be exported into XML.
      *
      * @return               The default array of fields to be used when
      *                       entire
      *                       <code>CostAccount</code>s are to be exported
      *                       into XML.
      * @see CostAccount#CostAccount
      * @see BusinessObjectException
      */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = CostAccount.defaultXmlExportFields.length;
        String[] sNewArray = new String[iNumFields];
        System.arraycopy(CostAccount.defaultXmlExportFields, 0,
                         sNewArray, 0, iNumFields);

        return sNewArray;
    }


    /** Get the array of minimum fields to be used when
      * <code>CostAccount</code>s are to be exported into XML.
      *
      * @return               The minimum array of fields to be used when
      *                       <code>CostAccount</code>s are to be exported
      *                       into XML.
      * @see CostAccount#CostAccount
      * @see BusinessObjectException
      */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = CostAccount.minimumXmlExportFields.length;
        String[] sNewArray = new String[iNumFields];
        System.arraycopy(CostAccount.minimumXmlExportFields, 0,
                         sNewArray, 0, iNumFields);

        return sNewArray;
    }

//STATIC GET METHODS END//


    /** Return a String containing this object's loaded fields in XML format,
      * for debugging purposes.
      *
      * @return               A String of this CostAccount
      */
    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        CostAccountExporter costaccountExporter =
        new CostAccountExporter(
            this.session,
            new XMLFormatter(spacing, separator, encoding)
        );

        Set<String> hsFields = new HashSet<String>();
        // Only the fields actually loaded go to the exporter. The output leaves out fields that
        // were never fetched instead of showing them as empty.
        String[] fields = getLoadedFieldNames2();

        for (int i=0; i<fields.length; i++)
        {
            // A field name listed twice by getLoadedFieldNames2 is written only once, since the
            // set keeps one copy.
            hsFields.add(fields[i]);
        }

        try
        {
            // Any exception from the exporter is swallowed, so toString never throws. The result
            // may then be empty or stop partway through the object.
            costaccountExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception ex)
        {
            //Ignore the exception here.
        }
        // The flush comes after the try so that anything written before a failure still reaches
        // the StringWriter.
        pw.flush();

        return sw.toString();
    }
}
