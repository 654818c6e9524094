package com.pelsavia.integration.client;

import com.pelsavia.PrimaveraException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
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
 Abstract class for enterprise business objects. This class contains
 the common functions shared by all enterprise business objects.
 */
public abstract class BOBase
{
    /**
     Protected constructor.
     @param mySession session reference
     */
    protected BOBase(Session mySession)
    {
        // Every instance method that talks to the server uses this session. Most of them reject a
        // null session with IllegalArgumentException, but runSynchronousJob, encodePassword and
        // createSelf do not check for null.
        this.session = mySession;
    }

    /**
     Load a Project object including project code type scores.
     @param aProjCodeTypeIds an array of ObjectIds of the ProjectCodeTypes
            to be included in the project scores
     @returns the project business object with the same ObjectId as this object
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @see com.pelsavia.integration.client.bo.object.Project
     */
    protected Project loadProjectScore(ObjectId[] aProjCodeTypeIds)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The array check comes before the session check, so an empty id list is reported as
        // BusinessObjectException even when there is no session.
        if (aProjCodeTypeIds == null || aProjCodeTypeIds.length == 0)
        {
            throw new BusinessObjectException(
                            "The ObjectIds of the ProjectCodeTypes must be specified.");
        }

        if (this.session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        // An unsaved object has no ObjectId and cannot be loaded by key.
        ObjectId objId = this.getObjectId();
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId may not be null.");
        }

        // The ids are joined with commas and no surrounding spaces. For example, ids 3 and 7 give
        // "3,7". Every entry must be non-null because toString is called on each.
        StringBuilder sb = null;
        for (int i=0; i < aProjCodeTypeIds.length; i++)
        {
            if (sb == null)
            {
                sb = new StringBuilder();
            }
            else
            {
                sb.append(',');
            }
            sb.append(aProjCodeTypeIds[i].toString());
        }

        // SCORE_USESELECTED limits scoring to the code types in SCORE_CODELIST. Both options are
        // required for the score to reflect only the given ids.
        PRequestOptions options = new PRequestOptions(PRequestOptionItem.SCORE_USESELECTED, Boolean.TRUE);
        options.setOption(PRequestOptionItem.SCORE_CODELIST, sb.toString());

        // Only "OverallProjectScore" is requested, so the returned Project is a new partial object
        // and not this instance refreshed.
        Project bo =
            (Project)this.session.loadBusinessObject(
                        this.getBusinessObjectDef(),
                        new String[]  // fields to load
                        {
                            "OverallProjectScore"
                        },
                        objId,
                        options,
                        null);
        // A null result means no row exists for this ObjectId.
        if (bo == null)
        {
            throw new BusinessObjectException(
                    "Unable to load the project. It may have been deleted by another user.");
        }
        return bo;
    }

    /**
     Load a partial set of business objects.
     @param session session reference
     @param boDef business object definition
     @param requiredFields required fields list
     @param fields field list to load
     @param strWhereClause where clause
     @param strOrderBy order-by clause
     @param hsAllFields set of all field names
     @param opts request options
     @param txId transaction id used to load business objects in a transaction
     @return an iterator for the business objects
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static final <T extends BusinessObject> BOIterator<T> queryObjects(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] fields,
        String strWhereClause,
        String strOrderBy,
        Set<String> hsAllFields,
        PRequestOptions opts,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        if (fields != null && fields.length > 0)
        {
            // Validation runs on the caller's names before any required fields are merged in.
            // Required names are never validated.
            validateFieldsAgainstSet(fields, hsAllFields, false);
        }

        // with IMPORTER_MATCH_MAKING only ObjectId is added to the requested fields
        if ((opts != null) && (null != opts.getOption(PRequestOptionItem.IMPORTER_MATCH_MAKING)))
        {
            if (hsAllFields.contains("ObjectId"))
            {
                // If ObjectId is not among hsAllFields, the requested fields are sent exactly as
                // given and are not deduplicated.
                fields = combineFields(new String[] { "ObjectId" }, fields);
            }
        }
        else
        {
            // required fields then requested fields
            fields = combineFields(requiredFields, fields);
        }

        return session.loadBusinessObjectIterator(boDef, fields, strWhereClause, strOrderBy, opts, txId);
    }


    /**
     Load a partial set of business objects in batches.
     @param session session reference
     @param boDef business object definition
     @param requiredFields required fields list
     @param fields field list to load
     @param strWhereClause where clause
     @param strOrderBy order-by clause
     @param hsAllFields set of all field names
     @param opts request options
     @param txId ignored; no transaction id is passed on
     @return an iterator for the business objects
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static final <T extends BusinessObject> BOIterator<T> queryObjectsBatch(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] fields,
        String strWhereClause,
        String strOrderBy,
        Set<String> hsAllFields,
        PRequestOptions opts,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null");
        }

        if (fields != null && fields.length > 0)
        {
            validateFieldsAgainstSet(fields, hsAllFields, false);
        }

        // Required fields are merged after validation, just as in queryObjects. Unlike that
        // method, there is no importer match-making branch here.
        fields = combineFields(requiredFields, fields);

        // The txId parameter is never used, so this batch load always runs outside any transaction
        // the caller holds.
        return session.loadUdfBusinessObjectIterator(boDef, fields, strWhereClause, strOrderBy, opts, null);          // TXId is not passed on
    }

    /**
     Loads a partial business object from the database.
     @param session session reference
     @param boDef business object definition
     @param requiredFields required fields list
     @param fields field list to load
     @param objId ObjectId of the object to load
     @param hsAllFields set of all field names
     @param options request options
     @param txId transaction id used to load business objects in a transaction
     @return the loaded business object
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected static <T extends BusinessObject> T loadObject(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] fields,
        ObjectId objId,
        Set<String> hsAllFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        if (fields != null && fields.length > 0)
        {
            validateFieldsAgainstSet(fields, hsAllFields, false);
        }

        fields = combineFields(requiredFields, fields);
        return session.loadBusinessObject(boDef, fields, objId, options, txId);
    }

    /**
     Loads spread fields of a business object.
     @param session session
     @param boDef business object definition
     @param requiredFields required fields list
     @param nonSpreadFields field list to load
     @param objId ObjectId of the object to load spread fields for
     @param hsAllFields set of all field names
     @param spreadFields spread fields to load
     @param periodType period type
     @param startDate start date
     @param endDate end date
     @param bLive true for live data
     @param bIncludeCumulative true to include cumulative columns
     @param hsSpreadFields set of valid spread field names for this business object.
     @param options request options
     @param txId transaction id used to load business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static <T extends BusinessObject> T loadSpreadObject(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] nonSpreadFields,
        ObjectId objId,
        Set<String> hsAllFields,
        String[] spreadFields,
        SpreadPeriodType periodType,
        Date startDate,
        Date endDate,
        boolean bLive,
        boolean bIncludeCumulative,
        Set<String> hsSpreadFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Session, non-spread fields and spread fields are all validated before anything is sent
        // to the server. Spread names are checked against hsSpreadFields with spread-specific skip
        // rules.
        validateSpreadFields(
            session, nonSpreadFields, hsAllFields, spreadFields, hsSpreadFields);
        // Required fields go only into the non-spread list. Spread fields are passed through
        // exactly as given.
        nonSpreadFields = combineFields(requiredFields, nonSpreadFields);
        return session.loadSpreadBusinessObject(
            boDef,
            nonSpreadFields,
            objId,
            spreadFields,
            periodType,
            startDate,
            endDate,
            bLive,
            bIncludeCumulative,
            options,
            txId);
    }

    /**
     Loads spread fields of a business object based on a pre-defined LoadSpreadInfo
     object.
     @param session session
     @param boDef business object definition
     @param requiredFields required fields list
     @param nonSpreadFields field list to load
     @param objId ObjectId of the object to load spread fields for
     @param hsAllFields set of all field names
     @param spreadInfo LoadSpreadInfo object
     @param hsSpreadFields set of valid spread field names for this business object.
     @param options request options
     @param txId transaction id used to load business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static <T extends BusinessObject> T loadSpreadObjectWithInfo(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] nonSpreadFields,
        ObjectId objId,
        Set<String> hsAllFields,
        SpreadInfo spreadInfo,
        Set<String> hsSpreadFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        // The spread field list is taken from spreadInfo, so spreadInfo must be non-null. Its
        // other settings go to the server unchanged.
        validateSpreadFields(
            session, nonSpreadFields, hsAllFields, spreadInfo.spreadFields, hsSpreadFields);
        nonSpreadFields = combineFields(requiredFields, nonSpreadFields);
        return session.loadSpreadInfoBusinessObjectByKey(
            boDef,
            nonSpreadFields,
            objId,
            spreadInfo,
            options,
            txId);
    }

    /**
     Loads a partial business object from the database without the filtering.
     @param session session reference
     @param boDef business object definition
     @param requiredFields required fields list
     @param fields field list to load
     @param hsAllFields set of all field names
     @param options request options
     @param txId transaction id used to load business objects in a transaction
     @return the loaded business object
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static <T extends BusinessObject> T loadSingleObject(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] fields,
        Set<String> hsAllFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        if (fields != null && fields.length > 0)
        {
            validateFieldsAgainstSet(fields, hsAllFields, false);
        }

        fields = combineFields(requiredFields, fields);
        return session.loadUnfilteredBusinessObject(boDef, fields, options, txId);
    }

    /**
     Load a partial set of business objects by their ObjectIds.
     @param session session reference
     @param boDef business object definition
     @param requiredFields required fields list
     @param fields field list to load
     @param objIds an array of ObjectIds specifying which objects
            to load
     @param hsAllFields set of all field names
     @param opts request options
     @param txId transaction id used to load business objects in a transaction
     @return an iterator for the business objects
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static final <T extends BusinessObject> BOIterator<T> loadObjects(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] fields,
        ObjectId[] objIds,
        Set<String> hsAllFields,
        PRequestOptions opts,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        if (fields != null && fields.length > 0)
        {
            validateFieldsAgainstSet(fields, hsAllFields, false);
        }

        fields = combineFields(requiredFields, fields);
        return session.iterateBusinessObjects(boDef, fields, objIds, opts, txId);
    }

    /**
     Loads spread fields of the specified business objects.
     @param session session
     @param boDef business object definition
     @param requiredFields required fields list
     @param nonSpreadFields field list to load
     @param objIds an array of ObjectIds specifying which objects
            to load
     @param hsAllFields set of all field names
     @param spreadFields spread fields to load
     @param periodType period type
     @param startDate start date
     @param endDate end date
     @param bLive true for live data
     @param bIncludeCumulative true to include cumulative columns
     @param hsSpreadFields set of valid spread field names for this business object.
     @param options request options
     @param txId transaction id used to load business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static <T extends BusinessObject> BOIterator<T> loadSpreadObjects(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] nonSpreadFields,
        ObjectId[] objIds,
        Set<String> hsAllFields,
        String[] spreadFields,
        SpreadPeriodType periodType,
        Date startDate,
        Date endDate,
        boolean bLive,
        boolean bIncludeCumulative,
        Set<String> hsSpreadFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        validateSpreadFields(
            session, nonSpreadFields, hsAllFields, spreadFields, hsSpreadFields);
        nonSpreadFields = combineFields(requiredFields, nonSpreadFields);
        return session.iterateSpreadBusinessObjects(
            boDef,
            nonSpreadFields,
            objIds,
            spreadFields,
            periodType,
            startDate,
            endDate,
            bLive,
            bIncludeCumulative,
            options,
            txId);
    }

    /**
     Loads spread fields of the specified business objects based on
     a pre-defined LoadSpreadInfo object.
     @param session session
     @param boDef business object definition
     @param requiredFields required fields list
     @param nonSpreadFields field list to load
     @param objIds an array of ObjectIds specifying which objects
            to load
     @param hsAllFields set of all field names
     @param spreadInfo LoadSpreadInfo object
     @param hsSpreadFields set of valid spread field names for this business object.
     @param options request options
     @param txId transaction id used to load business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     @throws InvalidFieldException field name specified in fields[]
             is not a valid field name
     */
    protected static <T extends BusinessObject> BOIterator<T> loadSpreadObjectsWithInfo(
        Session session,
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] nonSpreadFields,
        ObjectId[] objIds,
        Set<String> hsAllFields,
        SpreadInfo spreadInfo,
        Set<String> hsSpreadFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        validateSpreadFields(
            session, nonSpreadFields, hsAllFields, spreadInfo.spreadFields, hsSpreadFields);
        nonSpreadFields = combineFields(requiredFields, nonSpreadFields);
        return session.loadSpreadInfoBusinessObjectsByIds(
            boDef,
            nonSpreadFields,
            objIds,
            spreadInfo,
            options,
            txId);
    }

    /**
     Validates the parameters used for loading spread data.
     @param session session reference
     @param nonSpreadFields field list to load
     @param hsAllFields set of all field names
     @param spreadFields spread fields to load
     @param hsSpreadFields set of valid spread field names for this business object.
     */
    private static void validateSpreadFields(
        Session session,    // Session reference
        String[] nonSpreadFields,
        Set<String> hsAllFields,
        String[] spreadFields,
        Set<String> hsSpreadFields)
            throws InvalidFieldException
    {
        // The session is checked here because the spread loaders call this before touching the
        // session.
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        // Each list is validated against its own set. Non-spread names go against hsAllFields and
        // spread names against hsSpreadFields, because the two sets are different.
        if (nonSpreadFields != null && nonSpreadFields.length > 0)
        {
            validateFieldsAgainstSet(nonSpreadFields, hsAllFields, false);
        }

        if (spreadFields != null && spreadFields.length > 0)
        {
            validateFieldsAgainstSet(spreadFields, hsSpreadFields, true);
        }
    }

    /**
     Create this object in the current session.
     @param requiredCreateFields required create field list
     @return the ObjectId of the created business object
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected ObjectId createObject(
        String[] requiredCreateFields)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        // This creates outside a transaction with no options.
        return createSelf(requiredCreateFields, null, null);
    }

    /**
     See the createObject.
     @param requiredCreateFields required create field list
     @param options request options
     @param txId transaction id used to create business objects in a transaction
     @return the ObjectId of the created business object
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    ObjectId createSelf(
        String[] requiredCreateFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        // There is no session null check on this path. It relies on the constructor having been
        // given a session.
        return session.create(this, requiredCreateFields, options, txId);
    }

    /**
     Create a set of objects of this type in the current session.
     @param session session reference
     @param requiredCreateFields required create field list
     @param businessObjects an array of business objects of this type to
            be created in the Primavera database
     @return an array of ObjectIds for the created business objects
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected static ObjectId[] createObjects(
        Session session,
        String[] requiredCreateFields,
        BusinessObject[] businessObjects)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        return createObjectsWithOptions(session, requiredCreateFields, businessObjects, null, null);
    }

    /**
     See the createObjects.
     @param session session reference
     @param requiredCreateFields required create field list
     @param businessObjects an array of business objects of this type to
            be created in the Primavera database
     @param options request options
     @param txId transaction id used to create business objects in a transaction
     @return an array of business ObjectIds for the created objects
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    static ObjectId[] createObjectsWithOptions(
        Session session,
        String[] requiredCreateFields,
        BusinessObject[] businessObjects,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        // All objects in the array are created in a single session call.
        return session.create(businessObjects, requiredCreateFields, options, txId);
    }

    /**
     Update the fields of this object.
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected void update()
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // This updates outside a transaction with no options. Only fields set on this object are
        // expected to be sent, as the session decides.
        this.updateSelf((PRequestOptions)null, (RemoteTXId)null);
    }

    /**
     See update.
     @param options request options
     @param txId transaction id used to update business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected void updateSelf(
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }
        this.session.update(this, options, txId);
    }

    /**
     Update a set of objects in the database.
     @param session session reference
     @param businessObjects an array of business objects of this type to
            be updated in the database
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected static void updateObjects(
        Session session,
        BusinessObject[] businessObjects)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        updateObjectsWithOptions(session, businessObjects, null, null);
    }

    /**
     See updateObjects.
     @param session session reference
     @param businessObjects an array of business objects of this type to
            be updated in the database
     @param options request options
     @param txId transaction id used to update business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected static void updateObjectsWithOptions(
        Session session,
        BusinessObject[] businessObjects,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        session.update(businessObjects, options, txId);
    }

    /**
     Delete this business object from the database.
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected void delete()
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        this.deleteSelf((ObjectId)null, null, null);
    }

    /**
     Delete this business object from the database with replacement id.
     @param replacementId replacement ObjectId for this delete
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected void delete(ObjectId replacementId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        this.deleteSelf(replacementId, null, null);
    }

    /**
     See delete.
     @param replacementId record id to be used in place of the deleted record
     @param options request options
     @param txId transaction id used to delete business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    void deleteSelf(
        ObjectId replacementId,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }

        // An object that was never saved has no ObjectId. Deleting it fails here rather than at
        // the server.
        ObjectId objId = this.getObjectId();
        if (objId == null)
        {
            throw new BusinessObjectException(
                            "Error deleting business object; the ObjectId may not be null.");
        }
        // A null replacementId is passed through unchanged to the session.
        this.session.delete(this.getBusinessObjectDef(), objId, replacementId, options, txId);
    }

    /**
     Delete a set business object of the same type from the database.
     <p>Nothing is deleted if the batch does not pass the session's validation.
     @param session session reference
     @param businessObjects an array of business objects of this type to
            be deleted in a transaction
     @param replacementId record id to be used in place of the deleted record
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected static void deleteObjects(
        Session session,
        BusinessObject[] businessObjects,
        ObjectId replacementId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        deleteObjectsWithOptions(session, businessObjects, replacementId, null, null);
    }

    /**
     See deleteObjects.
     @param session session reference
     @param businessObjects an array of business objects of this type to
            be deleted in a transaction
     @param replacementId record id to be used in place of the deleted record
     @param options the PRequestOptions
     @param txId transaction id used to delete business objects in a transaction
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    static void deleteObjectsWithOptions(
        Session session,
        BusinessObject[] businessObjects,
        ObjectId replacementId,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }

        // If validation fails, the method returns silently. Nothing is deleted and no exception is
        // raised, so callers cannot tell this case apart from a successful delete.
        if (!session.validateBatch(businessObjects))
        {
            return;
        }
        // Every ObjectId is collected before the delete call. A null id at any index throws before
        // anything is deleted.
        ObjectId[] objIds = new ObjectId[businessObjects.length];
        for (int i=0; i < businessObjects.length; i++)
        {
           objIds[i] = businessObjects[i].getObjectId();
           if (objIds[i] == null)
           {
               throw new BusinessObjectException(
                           "Error deleting business objects; the ObjectId of the object at index "
                               + String.valueOf(i)
                               + " may not be null.");
           }
        }
        // The definition is taken from element 0, so every object in the batch must be of that
        // same type. The batch is non-empty here, so validateBatch must have rejected an empty
        // array.
        session.delete(businessObjects[0].getBusinessObjectDef(),
            objIds, replacementId, options, txId);
    }

    /**
     Load related business objects whose add-on fields match the
     values of the corresponding fields of this object.
     @param boDef business object definition of the objects to load
     @param requiredFields required fields list
     @param fields field list to load
     @param sWhereClause where clause
     @param sOrderBy order-by clause
     @param srcAddOnFields fields of this object whose values are matched
     @param dstAddOnFields matching fields of the loaded objects; a null entry
            means the same name as in srcAddOnFields
     @param hsAllFields set of all field names
     @param options request options
     @param txId transaction id used to load business objects in a transaction
     @return an iterator for the business objects
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected <T extends BusinessObject> BOIterator<T> queryWithAddOns(
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] fields,
        String sWhereClause,
        String sOrderBy,
        String[] srcAddOnFields,
        String[] dstAddOnFields,
        Set<String> hsAllFields,
        PRequestOptions options,
        RemoteTXId txId)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }

        if (fields != null && fields.length > 0)
        {
            validateFieldsAgainstSet(fields, hsAllFields, false);
        }

        // The validation above covers only the requested fields. The add-on conditions are built
        // from this object's in-memory values after that.
        sWhereClause = appendAddOnFieldsToWhereClause(boDef, sWhereClause, srcAddOnFields, dstAddOnFields);
        // a null add-on value matches nothing, so return an empty iterator
        if (sWhereClause == null)
        {
            // This is an empty iterator over boDef. It is returned when some add-on source value
            // is null, because nothing can match a null value.
            return new BOIterator<>(this.session, boDef, null, txId);
        }
        // Required fields are merged after validation. The required names are never checked
        // against hsAllFields.
        return this.session.loadBusinessObjectIterator(boDef, combineFields(requiredFields, fields),
            sWhereClause, sOrderBy, options, txId);
    }

    /**
     Load spread fields of related business objects whose add-on fields match the
     values of the corresponding fields of this object.
     @param boDef business object definition of the objects to load
     @param requiredFields required fields list
     @param nonSpreadFields field list to load
     @param sWhereClause where clause
     @param sOrderBy order-by clause
     @param srcAddOnFields fields of this object whose values are matched
     @param dstAddOnFields matching fields of the loaded objects; a null entry
            means the same name as in srcAddOnFields
     @param hsAllFields set of all field names
     @param spreadFields spread fields to load
     @param periodType period type
     @param startDate start date
     @param endDate end date
     @param bLive true for live data
     @param bIncludeCumulative true to include cumulative columns
     @param hsSpreadFields set of valid spread field names for the loaded objects
     @return an iterator for the business objects
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected <T extends BusinessObject> BOIterator<T> querySpreadWithAddOns(
        BusinessObjectDef boDef,
        String[] requiredFields,
        String[] nonSpreadFields,
        String sWhereClause,
        String sOrderBy,
        String[] srcAddOnFields,
        String[] dstAddOnFields,
        Set<String> hsAllFields,
        String[] spreadFields,
        SpreadPeriodType periodType,
        Date startDate,
        Date endDate,
        boolean bLive,
        boolean bIncludeCumulative,
        Set<String> hsSpreadFields)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }

        if (nonSpreadFields != null && nonSpreadFields.length > 0)
        {
            validateFieldsAgainstSet(nonSpreadFields, hsAllFields, false);
        }

        if (spreadFields != null && spreadFields.length > 0)
        {
            validateFieldsAgainstSet(spreadFields, hsSpreadFields, true);
        }

        // The add-on handling is the same as in queryWithAddOns: a null result means an add-on
        // value was null.
        sWhereClause = appendAddOnFieldsToWhereClause(boDef, sWhereClause, srcAddOnFields, dstAddOnFields);
        // a null add-on value matches nothing, so return an empty iterator
        if (sWhereClause == null)
        {
            // No request options or transaction are used on this path. Both arguments to the
            // spread load below are also null.
            return new BOIterator<>(this.session, boDef, null, (RemoteTXId)null);
        }
        // Unlike queryWithAddOns, this spread variant takes no options or transaction id and
        // always loads outside a transaction.
        return this.session.loadSpreadFieldsIterator(
            boDef,
            combineFields(requiredFields, nonSpreadFields),
            sWhereClause,
            sOrderBy,
            spreadFields,
            periodType,
            startDate,
            endDate,
            bLive,
            bIncludeCumulative,
            null,
            null);
    }

    /**
     Returns the length limit of the specified limit type.
     @param limitTypeName name of the limit type
     @return the length limit
     @throws BusinessObjectException other business object error
     */
    protected int getLengthLimit(String limitTypeName)
        throws BusinessObjectException
    {
        // The limit comes from the session, so this object must be attached to a session.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }
        return this.session.getGlobalPreferenceInt(limitTypeName);
    }

    /**
     Appends "dst = value" conditions for every add-on field to the where clause.
     @return the combined where clause, or null if a source field value is null
     */
    private String appendAddOnFieldsToWhereClause(
        BusinessObjectDef boDef,
        String sWhereClause,
        String[] srcAddOnFields,
        String[] dstAddOnFields)
            throws BusinessObjectException
    {
        // With no add-on fields, the caller's where clause is returned unchanged. That includes a
        // null clause, which the callers then treat as "return an empty iterator".
        if (srcAddOnFields == null || srcAddOnFields.length == 0)
        {
            return sWhereClause;
        }

        StringBuilder sb = null;
        // The caller's clause is wrapped in parentheses so that an "or" inside it cannot bind to
        // the appended "and" terms.
        if (sWhereClause != null && sWhereClause.length() > 0)
        {
            sb = new StringBuilder();
            sb.append('(');
            sb.append(sWhereClause);
            sb.append(')');
        }

        // Example: clause "Status = 1", source {"ProjectObjectId"} with value 42, and a null
        // destination entry. The result is "(Status = 1) and (ProjectObjectId = 42)".
        for (int i=0; i < srcAddOnFields.length; i++)
        {
            // Each source name is resolved against this object's definition, while the destination
            // name is used as given in the query on boDef. The names may differ, which is why
            // dstAddOnFields exists.
            int iFldId = this.getBusinessObjectDef().getIntegrationFieldId(srcAddOnFields[i]);
            if (iFldId < 0)
            {
                throw new BusinessObjectException(
                    srcAddOnFields[i] + " is not a valid field for this business object.");
            }
            // The value used in the condition is the one held in memory. A field that was never
            // loaded or set has no value to match, so it fails here rather than producing a wrong
            // filter.
            if (!this.isFieldLoaded(iFldId))
            {
                throw new BusinessObjectException(
                    "Field " + srcAddOnFields[i] + " has not been loaded or set.");
            }

            if (sb == null)
            {
                sb = new StringBuilder("(");
            }
            else
            {
                sb.append(" and (");
            }

            String sDstAddOn;
            // There is no length check on dstAddOnFields here. When it is non-null, it must have
            // at least as many entries as srcAddOnFields, or the index access throws
            // ArrayIndexOutOfBoundsException.
            if (dstAddOnFields != null && dstAddOnFields[i] != null)
            {
                sDstAddOn = dstAddOnFields[i];
            }
            else
            {
                sDstAddOn = srcAddOnFields[i];
            }
            sb.append(sDstAddOn);
            sb.append(" = ");

            // The string value is appended as is, with no quoting. It forms the right-hand side of
            // the comparison exactly as getFieldStringValue renders it.
            String sSrcStr = this.getFieldStringValue(iFldId);
            if (sSrcStr == null)
            {
                // A null value cannot be matched with "=". Null is returned so that callers return
                // an empty iterator instead of querying. Any partially built clause is discarded.
                return null;
            }
            sb.append(sSrcStr);
            sb.append(")");
        }

        try
        {
            // schedule options are stored per user
            if (boDef.getBOName().equals("ScheduleOption"))
            {
                // sb is non-null at this point because the loop above ran at least once.
                sb.append(" and (UserObjectId = ");
                // The session's user id is added as an extra condition, so a ScheduleOption query
                // only returns the current user's record.
                sb.append(this.session.getUserObjectId().toString());
                sb.append(")");
            }
        }
        catch (PrimaveraException ex)
        {
            // A PrimaveraException from reading the user id is rethrown as BusinessObjectException
            // with the cause kept, to match this method's declared exception.
            throw new BusinessObjectException("Unable to obtain UserObjectId for the current session.", ex);
        }
        return sb.toString();
    }

    /**
     Create a related business object, copying the id values of the
     add-on fields of this object into the corresponding fields of bo.
     @param bo business object to create
     @param requiredCreateFields required create field list
     @param srcAddOnFields fields of this object whose values are copied
     @param dstAddOnFields target fields of bo; a null entry
            means the same name as in srcAddOnFields
     @return the ObjectId of the created business object
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected ObjectId createWithAddOns(
        BusinessObject bo,
        String[] requiredCreateFields,
        String[] srcAddOnFields,
        String[] dstAddOnFields)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }

        // Destination field ids are resolved against the new object's definition, and source ids
        // against this object's.
        BusinessObjectDef boDef = bo.getBusinessObjectDef();
        if (srcAddOnFields != null && srcAddOnFields.length > 0)
        {
            for (int i=0; i < srcAddOnFields.length; i++)
            {
                // There is no check that iFldIdSrc is non-negative here, unlike the where-clause
                // path. Source names must be valid fields of this object.
                int iFldIdSrc = this.getBusinessObjectDef().getIntegrationFieldId(srcAddOnFields[i]);
                String sDstAddOn;
                // As in the query path, dstAddOnFields must be at least as long as srcAddOnFields
                // when it is non-null.
                if (dstAddOnFields != null && dstAddOnFields[i] != null)
                {
                    sDstAddOn = dstAddOnFields[i];
                }
                else
                {
                    sDstAddOn = srcAddOnFields[i];
                }
                int iFldIdDst = boDef.getIntegrationFieldId(sDstAddOn);
                // The lookup id of this object's source field is copied as an int into the
                // destination field. Example: a ProjectObjectId of 42 becomes 42 in the new
                // object's matching field.
                int iId = this.getFieldIdValue(iFldIdSrc);
                bo.setIntField(iFldIdDst, iId);
            }
        }
        // This creates outside a transaction with no options.
        return this.session.create(bo, requiredCreateFields, null, null);
    }

    /**
     Create a set of related business objects, copying the id values of the
     add-on fields of this object into the corresponding fields of each object.
     @param boa business objects to create
     @param requiredCreateFields required create field list
     @param srcAddOnFields fields of this object whose values are copied
     @param dstAddOnFields target fields of the objects; a missing or null entry
            means the same name as in srcAddOnFields
     @return an array of ObjectIds for the created objects, or null if boa is null or empty
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected ObjectId[] createObjectsWithAddOns(
        BusinessObject[] boa,
        String[] requiredCreateFields,
        String[] srcAddOnFields,
        String[] dstAddOnFields)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }

        // A null or empty array returns null rather than an empty array, and nothing is sent to
        // the server.
        if (boa == null || boa.length == 0)
        {
            return null;
        }

        // Field ids are resolved once from boa[0]'s definition and applied to every element. All
        // elements must share that type.
        BusinessObjectDef boDef = boa[0].getBusinessObjectDef();
        if (srcAddOnFields != null && srcAddOnFields.length > 0)
        {
            for (int i=0; i < srcAddOnFields.length; i++)
            {
                int iFldIdSrc = this.getBusinessObjectDef().getIntegrationFieldId(srcAddOnFields[i]);
                String sDstAddOn;
                // Here a dstAddOnFields array shorter than srcAddOnFields is allowed. Missing
                // entries fall back to the source name.
                if (dstAddOnFields != null && dstAddOnFields.length > i && dstAddOnFields[i] != null)
                {
                    sDstAddOn = dstAddOnFields[i];
                }
                else
                {
                    sDstAddOn = srcAddOnFields[i];
                }
                int iFldIdDst = boDef.getIntegrationFieldId(sDstAddOn);
                int iId = this.getFieldIdValue(iFldIdSrc);
                // The same id value is written into every object of the batch before the single
                // create call.
                for (int j=0; j < boa.length; j++)
                {
                    boa[j].setIntField(iFldIdDst, iId);
                }
            }
        }
        // All objects are created in one session call, outside a transaction.
        return this.session.create(boa, requiredCreateFields, null, null);
    }

    /**
     Protected abstract method to provide business object definition.
     @return the business object definition of the business object
     */
    protected abstract BusinessObjectDef getBusinessObjectDef();

    /**
     Returns the database name of this business object.
     */
    protected abstract String getBOName();

    /**
     Protected abstract method to convert a field ID to field name.
     @param iFld field id for which to return the field name
     @return the field name corresponding to the specified field ID
     */
    protected abstract String getFieldName(int iFld);

    /**
     Protected abstract method to get the field names that have been loaded.
     @return an array of field names that contains all fields loaded in this bo.
     */
    protected abstract String[] getLoadedFieldNames()
        throws BusinessObjectException;

    /**
     Protected abstract method to get field names that have been set.
     @return an array of field names that contains all fields set in this bo.
     */
    protected abstract String[] getSetFieldNames()
        throws BusinessObjectException;

    /**
     * Protected abstract method to return bitset of what fields are loaded.
     * @return bitset of what fields are loaded in this object.
     */
    protected abstract BitSet getLoadedFieldBits();

    /**
     * Returns true if a field that corresponds to the specified
     * field name is defined for this business object.
     * @param fieldName field name to check.
     * @return true if the field that corresponds to the specified
     * field name is defined for this business object.
     */
    protected abstract boolean isFieldValid(String fieldName)
        throws BusinessObjectException;

    /**
     * Returns true if the field has been loaded or set in this object.
     * @param fieldId field id to check.
     * @return true if the field has been loaded or set in this object.
     */
    protected abstract boolean isFieldLoaded(int fieldId)
        throws
            BusinessObjectException;

    /**
     * Returns true if field is set.
     * @param fieldName field name to check
     * @return true if the field has been set in this object.
     * @throws InvalidFieldException is the specified fieldName
     * is not valid for this BO.
     */
    protected abstract boolean isFieldSet(String fieldName)
        throws
            InvalidFieldException,
            BusinessObjectException;

    /**
     * Returns true if the value of the field is null.
     * @param fieldId field id to check.
     * @return true if the field corresponding to fieldId
     * is null.
     */
    protected abstract boolean isFieldNull(int fieldId)
        throws
            BusinessObjectException;

    /**
     * Gets the value of specified field.
     * @param fieldName name of the field
     * @return the value of the field
     * @see com.pelsavia.common.value
     */
    protected abstract Object getFieldValue(String fieldName)
        throws
            BusinessObjectException;

    /**
     * Gets the value of specified field by id.
     * @param fieldId id of the field
     * @return the value of the field
     * @see com.pelsavia.common.value
     */
    protected abstract Object getFieldValueById(int fieldId)
        throws
            BusinessObjectException;

    /**
     * Gets the ID of specified lookup field.
     * @param fieldId id of the field
     * @return integer id value of specified field.
     */
    protected abstract int getFieldIdValue(int fieldId)
        throws
            BusinessObjectException;

    /**
     * Gets the value of specified field as a String.
     * @param fieldId id of the field
     * @return String value of specified field.
     */
    protected abstract String getFieldStringValue(int fieldId)
        throws
            BusinessObjectException;

    /**
     * Gets the int value of specified field by id.
     * @param fieldId id of the field
     * @return int value of specified field.
     */
    protected abstract int getFieldIntValue(int fieldId)
        throws
            BusinessObjectException;

     /**
     * Gets the raw value of the field in this BO.
     * @param fieldName name of the field
     * @return an object that provides the value of the field
     * @see com.pelsavia.common.value
     */
    protected abstract Object getRawFieldValue(String fieldName)
        throws
            BusinessObjectException;

    /**
     Returns the object ID of this business object.
     Can return null if the object has never been saved
     to the database.
     @return the object ID of this object.
     @throws BusinessObjectException other business object error
     */
    protected abstract ObjectId getObjectId()
        throws BusinessObjectException;

    /**
     Callback invoked after the object is loaded; does nothing by default.
  */
  protected void onLoaded()
      throws BusinessObjectException
  {
        // no initialization
  }

    /**
     Run a synchronous job.
     @param jp job properties
     @return the return value of the job
     @throws ServerException server database access error
     @throws NetworkException network error accessing server
     */
    protected Object runSynchronousJob(JobProperties jp)
        throws
            ServerException,
            NetworkException
    {
        // This blocks until the job finishes. There is no session null check, so a detached object
        // fails with NullPointerException.
        return (this.session.invokeSynchronousJob(jp));
    }

    /**
     Encode a clear password.
     */
    protected String encodePassword(String sPassword)
    {
        // The result depends entirely on the session, so this object needs a session.
        return this.session.encryptString(sPassword);
    }

    // protected field setters

    protected abstract void setBeginDateField(int fieldId, BeginDate value)
        throws BusinessObjectException;

    protected abstract void setBooleanField(int fieldId, boolean value)
        throws BusinessObjectException;

    protected abstract void setCostField(int fieldId, Cost value)
        throws BusinessObjectException;

    protected abstract void setDateField(int fieldId, Date value)
        throws BusinessObjectException;

    protected abstract void setDoubleField(int fieldId, double value)
        throws BusinessObjectException;

    protected abstract void setDurationField(int fieldId, Duration value)
        throws BusinessObjectException;

    protected abstract void setEndDateField(int fieldId, EndDate value)
        throws BusinessObjectException;

    protected abstract void setFormattedDoubleField(int fieldId, FormattedDouble value)
        throws BusinessObjectException;

    protected abstract void setIntField(int fieldId, int value)
        throws BusinessObjectException;

    protected abstract void setLongField(int fieldId, long value)
        throws BusinessObjectException;

    protected abstract void setLongStringField(int fieldId, LongString value)
        throws BusinessObjectException;

    protected abstract void setObjectIdField(int fieldId, ObjectId value)
        throws BusinessObjectException;

    protected abstract void setPercentField(int fieldId, Percent value)
        throws BusinessObjectException;

    protected abstract void setStringField(int fieldId, String value)
        throws BusinessObjectException;

    protected abstract void setUnitField(int fieldId, Unit value)
        throws BusinessObjectException;

    protected abstract void setUnitsPerTimeField(int fieldId, UnitsPerTime value)
        throws BusinessObjectException;

    protected abstract void setYesNoField(int fieldId, YesNo value)
        throws BusinessObjectException;

    /**
     * Clears the field specified.
     * @param fieldId field id to clear.
     */
    protected abstract void clearField(int fieldId)
        throws BusinessObjectException;

    // End of protected field setters



    /**
     Retrieves an array of ObjectIds for all activities in a project
     that have had code changes since the specified date.
     @param projectObjectId ObjectId of the project to retrieve changes for
     @param sinceDate date to retrieve changes since
     @return an array of ObjectIds for activities in the specified project
             with changes since the specified date.
     @throws NetworkException network error accessing server
     @throws ServerException server database access error
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected ObjectId[] getActivitiesWithCodeChanges2(
        ObjectId projectObjectId,
        Date sinceDate)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The project id and date are passed through unchanged. The session determines how null
        // values are handled.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }
        return this.session.getActivitiesWithCodeChanges(projectObjectId, sinceDate);
    }

    /**
     Retrieves an array of ObjectIds for all activities in a project
     that have had UDF changes since the specified date.
     @param projectObjectId ObjectId of the project to retrieve changes for
     @param sinceDate date to retrieve changes since
     @return an array of ObjectIds for activities in the specified project
             with activity UDF changes since the specified date.
     @throws NetworkException network error accessing server
     @throws ServerException server database access error
     @throws BusinessObjectException other business object error
     @throws IllegalArgumentException parameter error
     */
    protected ObjectId[] getActivitiesWithUDFChanges2(
        ObjectId projectObjectId,
        Date sinceDate)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The same rules apply as for the code-change query. Only the kind of change reported
        // differs.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null in this business object.");
        }
        return this.session.getActivitiesWithUDFChanges(projectObjectId, sinceDate);
    }

    /**
     Validates that the fields specified in <em>fields</em>
     are all valid fields in the <em>validFields</em> array.
     @param fields field list specified in the request
     @param validFields valid fields
     @param bSpread true if <em>fields</em> is a list of spread fields
     @throws InvalidFieldException field name specified in fields[] doesn't exist in the
        validFields. Note that an empty fields array will not throw an exception.
     */
    protected static void validateFields(
        String[] fields,
        String[] validFields,
        boolean bSpread)
            throws InvalidFieldException
    {
        // When no valid-field list is supplied, validation is skipped entirely. Every requested
        // name is then accepted, including null entries.
        if (validFields == null || validFields.length == 0)
        {
            return;
        }
        // The array is copied into a set so that each lookup in validateFieldsAgainstSet is
        // constant time.
        Set<String> hsValidFields = new HashSet<String>();
        for (int i=0; i < validFields.length; i++)
        {
            hsValidFields.add(validFields[i]);
        }
        validateFieldsAgainstSet(fields, hsValidFields, bSpread);
    }

    /**
     Validate that the fields specified in <em>fields</em>
     are all valid. The valid fields are supplied in
     <em>hsValidFields</em> which is a Set of field name strings.
     @param fields field list specified in the request
     @param hsValidFields Set of valid field names.
     @param bSpread true if <em>fields</em> is a list of spread fields
     @throws InvalidFieldException field name specified in fields[] doesn't exist in the
        validFields. Note that an empty fields array will not throw an exception.
     */
    protected static void validateFieldsAgainstSet(
        String[] fields,
        Set<String> hsValidFields,
        boolean bSpread)
            throws InvalidFieldException
    {
        // A null or empty request passes without error. This is the documented "empty fields array
        // will not throw" rule.
        if (fields == null || fields.length == 0)
        {
            return;
        }
        else
        {
            for (int i=0; i < fields.length; ++i)
            {
                String s = fields[i];
                // A null entry fails with IllegalArgumentException, not InvalidFieldException.
                // Callers that catch only the declared exception will not see it. The message
                // names the index, for example "Field at index 2 of the spread field array may not
                // be null."
                if (s == null)
                {
                    throw new IllegalArgumentException(
                        "Field at index " +
                        i +
                        " of the" +
                        (bSpread ? " spread" : "") +
                        " field array may not be null.");
                }

                // skip code,udf validation
                if ((!bSpread && s.startsWith("CodeId$"))
                    || s.startsWith("CodeValue$")
                    || (!bSpread && s.startsWith("UDF")) && s.indexOf('$') != -1
                    || (!bSpread && s.equals("ADD_ETL_INCR_FILTER")))
                {
                    // Skipped names still go to the server as requested. Only the local set check
                    // is bypassed.
                    continue;
                }
                // Matching is exact and case-sensitive, because it uses String equality inside a
                // HashSet.
                if (!hsValidFields.contains(s))
                {
                    throw new InvalidFieldException(
                        s + " is not a valid" + (bSpread ? " spread" : "") + " field.");
                }
            }
        }
    }

    /**
     Combine the fields in the two string arrays and return a new array.
     @param aFld1 first field array
     @param aFld2 second field array
     */
    static String[] combineFields(String[] aFld1, String[] aFld2)
    {
        // Null arrays and null entries are skipped here. They are not rejected; only
        // validateFieldsAgainstSet rejects null names.
        Set<String> set = new HashSet<String>();
        // add arguments to set
        if (aFld1 != null)
        {
            for (int i = 0; i < aFld1.length; ++i)
            {
                String s = aFld1[i];
                if (s != null)
                {
                    set.add(s);
                }
            }
        }
        if (aFld2 != null)
        {
            for (int i = 0; i < aFld2.length; ++i)
            {
                String s = aFld2[i];
                if (s != null)
                {
                    set.add(s);
                }
            }
        }
        // check for DISTINCT
        if (set.contains("DISTINCT"))
        {
            // remove DISTINCT from set
            set.remove("DISTINCT");
            // copy to array
            if (set.size() > 0)
            {
                // copy the set to the array
                String[] sFieldList = new String[set.size() + 1];
                // Example: {"ObjectId", "DISTINCT"} combined with {"Name", "ObjectId"} gives a set
                // of three names. The result is a four-slot array, "DISTINCT" followed by ObjectId
                // and Name in set order.
                sFieldList[0] = "DISTINCT";
                // The slots start at 1 because slot 0 already holds "DISTINCT". The copy length
                // equals set.size(), so the array is filled exactly.
                System.arraycopy(set.toArray(), 0, sFieldList, 1, set.size());
                return sFieldList;
            }
            else
            {
                // If "DISTINCT" was the only name given, the result is an empty array, not
                // {"DISTINCT"}. The marker is never sent without at least one real field.
                return new String[0];
            }
        }
        // With no "DISTINCT", the result is simply the deduplicated names. When both inputs are
        // null or empty, it is an empty array.
        return set.toArray(new String[set.size()]);
    }

    // Private and protected fields
    protected Session session;

    /**
     Subclass of LoadSpreadInfo with a public default constructor.
     @see LoadSpreadInfo
     */
    protected static class SpreadInfo
        extends LoadSpreadInfo
    {
        /**
         Default constructor.
         */
        public SpreadInfo()
        {
            // The public no-argument constructor lets the spread settings be filled in after
            // construction.
            super();
        }

        /**
         Constructor.
         @param spreadFields the array of spread fields to get spread data for.
         @param periodType period type.
         @param startDate start date.
         @param endDate end date.
         @param isLive true for live data, false for snapshot data.
         @param includeCumulative true to include cumulative columns.
         @param spreadName name of this spread.
         */
        public SpreadInfo(
            String[] spreadFields,
            SpreadPeriodType periodType,
            Date startDate,
            Date endDate,
            boolean isLive,
            boolean includeCumulative,
            String spreadName)
        {
            // All values are forwarded to LoadSpreadInfo unchanged. spreadFields later serves as
            // the spread field list validated by the loaders.
            super(spreadFields,
                  periodType,
                  startDate,
                  endDate,
                  isLive,
                  includeCumulative,
                  spreadName);
        }
    }
}
