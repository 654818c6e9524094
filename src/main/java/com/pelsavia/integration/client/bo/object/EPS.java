package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.EPSBudgetChangeLogDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.EPSFundingDef;
import com.pelsavia.bo.schema.def.EPSNoteDef;
import com.pelsavia.bo.schema.def.EPSSpendingPlanDef;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.EPSSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.EPSHierarchyBusinessObject;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EpsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents an EPS business object in the Integration API.
 *
 * It contains static field getter methods that can be used to
 * retrieve a string array of certain types of fields that
 * pertain to the business object generically.
 *
 * For example, a string array of fields that are required to
 * be set on this business object when creating it can be
 * access by EPS.getRequiredCreateFields().
 *
 * It contains static methods to create and load instances of
 * this class, such as create() and load().
 *
 * This class also contains .set() and .get() methods for
 * setting and getting the fields on the business object.
 *
 */
public class EPS extends EPSHierarchyBusinessObject
{

/**
 * Creates an unsaved EPS bound to session, with no fields set. create() or a createEPSChild call
 * must follow before it exists on the server.
 */
public EPS(Session session)
{
    super(session, EPSDef.EPS_DEF);
}

/**
 * Binds this instance to an existing EPS identified by objId.
 */
public EPS(Session session, com.pelsavia.common.value.ObjectId objId)
         throws BusinessObjectException
{
    super(session, EPSDef.EPS_DEF, objId);
}

/**
 * Builds this instance from the row at iIndex of rowSet.
 */
public EPS(Session session, PrmRowSet rowSet, int iIndex)
                        throws BusinessObjectException
{
    super(session, EPSDef.EPS_DEF, rowSet, iIndex);
}

/**
 * Creates an instance of this business object through a call to
 * the server.  The fields that must be set on the object before
 * creating it can be obtained by calling the static method
 * getRequiredCreateFields() on this class.
 * @return the <code>ObjectId</code> of the object that was created.
 * @throws ServerException if an error occurs while processing the
 *         request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *         the request in the business object layer of this API.
 * @see EPS#getRequiredCreateFields()
 */
public ObjectId create() throws
    ServerException, NetworkException, BusinessObjectException
{
    // The required-field list is a fresh copy on each call, so it reflects requiredCreateFields as
    // declared.
    return super.createObject(getRequiredCreateFields());
}

/**
 * Creates the specified instances of this business object through a call to
 * the server.  The fields that must be set on the objects before 
 * creating them can be obtained by calling the static method
 * getRequiredCreateFields() on this class.
 * @param session the session instance.
 * @param objects the business objects to create.
 * @return the <code>ObjectId</code>'s of the object that were created.
 * @throws ServerException if an error occurs while processing the
 *         request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *         the request in the business object layer of this API.
 * @see EPS#getRequiredCreateFields()
 */
public static ObjectId[] create(Session session, EPS[] objects) throws
    ServerException, NetworkException, BusinessObjectException
 {
     // The same required-field list applies to every object in the array.
     return BusinessObject.createObjects(session,
                                getRequiredCreateFields(),
                                objects);
 }   

/**
 * This method is used to load a specific EPS using the
 * ObjectId and specifying the fields that are neccessary
 * to load and create an instance of this business object.
 * @param session the session instance.
 * @param fields the fields to load on an object.
 * @param objId the <code>ObjectId</code> of the object.
 * @return the business object.
 * @throws ServerException if an error occurs while processing the
 *      request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *      the request in the business object layer of this API.
 */
public static EPS load(Session session,
                       String[] fields,
                       com.pelsavia.common.value.ObjectId objId)
                       throws ServerException,
                              NetworkException,
                              BusinessObjectException
 {
     // The default load fields are passed alongside the caller's fields. The widened all-fields
     // set, which includes "UDFTypesAssigned", is passed as well.
     return(EPS) BusinessObject.loadObject(session, EPSDef.EPS_DEF,
                                           getInternalDefaultLoadFields(),
                                           fields, objId,
                                           getInternalAllFieldsSet(),
                                           null, null);
 }

/**
 * This method is used to load a specific EPS using the
 * ObjectId and specifying the fields that are neccessary
 * to load and create an instance of this business object.
 * Spread data for the object is also retrieved, but is summarized
 * to the period type by the fields specified.
 * 
 * @param session the session instance.
 * @param nonSpreadFields the non-spread fields to load on an object.
 * @param objId the <code>ObjectId</code> of the object.
 * @param spreadFields the spread fields to load on an object.
 * @param periodType the spread period type to summarize the spread on the
 *          returned object.
 * @param startDate the date at which spread data for the object should begin
 *          to be retrieved.
 * @param endDate the date at which spread data for the object should end
 *          being retrieved.
 * @param bIncludeCumulative if true, cumulative spread data prior to the start
 *          date will be retrieved.  If false, cumulative spread data will not
 *          be present.
 * @return the business object.
 * @throws ServerException if an error occurs while processing the
 *              request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *              the request in the business object layer of this API.
 * @see EPSSpread
 * @see SpreadPeriodType
 */
public static EPS loadWithSummarizedSpread(Session session,
                                           String[] nonSpreadFields,
                                           com.pelsavia.common.value.ObjectId objId,
                                           String[] spreadFields,
                                           SpreadPeriodType periodType,
                                           Date startDate,
                                           Date endDate,
                                           boolean bIncludeCumulative)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException
{
     // Spread names are passed with getSharedSpreadFieldsSet, which is separate from allFields. A
     // name such as "ActualCost" is a spread field only and does not belong in nonSpreadFields.
     return(EPS) BusinessObject.loadSpreadObject(
        session,
        EPSDef.EPS_DEF,
        getInternalDefaultLoadFields(),
        nonSpreadFields,
        objId,
        getInternalAllFieldsSet(),
        spreadFields,
        periodType,
        startDate,
        endDate,
        false,
        bIncludeCumulative,
        getSharedSpreadFieldsSet(),
        null,
        null);
}

/**
 * This method is used to create instances of EPS business
 * objects using the ObjectId's specified and loads the
 * specified fields for the objects.
 * <br><br>
 * The objects are returned in an iterator whose hasNext()
 * method should be used to check of objects to get.
 * @param session the session instance.
 * @param fields the fields to load on an object.
 * @param objIds the <code>ObjectId</code>'s of the objects.
 * @return the iterator of business objects.
 * @throws ServerException if an error occurs while processing the
 *              request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *              the request in the business object layer of this API.
 */
public static BOIterator<EPS> load(Session session,
                                   String[] fields,
                                   com.pelsavia.common.value.ObjectId[] objIds)
                                   throws ServerException,
                                          NetworkException,
                                          BusinessObjectException
{
     // The same default load fields and widened field set apply to every ObjectId in the array.
     return BusinessObject.loadObjects(session, EPSDef.EPS_DEF,
                                       getInternalDefaultLoadFields(),
                                       fields, objIds,
                                       getInternalAllFieldsSet(),
                                       null, null);
}

/**
 * This method is used to create instances of EPS business
 * objects using the ObjectId's specified and loads the
 * specified fields for the objects.
 * Spread data for the objects is also retrieved, but is summarized
 * to the period type by the fields specified.
 * 
 * @param session the session instance.
 * @param nonSpreadFields the non-spread fields to load on an object.
 * @param objIds the array of <code>ObjectId</code>'s of the objects.
 * @param spreadFields the spread fields to load on an object.
 * @param periodType the spread period type to summarize the spread on the
 *          returned object.
 * @param startDate the date at which spread data for the object should begin
 *          to be retrieved.
 * @param endDate the date at which spread data for the object should end
 *          being retrieved.
 * @param bIncludeCumulative if true, cumulative spread data prior to the start
 *          date will be retrieved.  If false, cumulative spread data will not
 *          be present.
 * @return the iterator of business objects.
 * @throws ServerException if an error occurs while processing the
 *              request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *              the request in the business object layer of this API.
 * @see EPSSpread
 * @see SpreadPeriodType
 */
public static BOIterator<EPS> loadWithSummarizedSpread(Session session,
                                                       String[] nonSpreadFields,
                                                       com.pelsavia.common.value.ObjectId[] objIds,
                                                       String[] spreadFields,
                                                       SpreadPeriodType periodType,
                                                       Date startDate,
                                                       Date endDate,
                                                       boolean bIncludeCumulative)
                                                       throws ServerException,
                                                              NetworkException,
                                                              BusinessObjectException
{
     // This is the batch form of the single-object spread load. It uses the same shared spread set
     // and the same period, date and cumulative arguments for every object.
     return BusinessObject.loadSpreadObjects(
        session,
        EPSDef.EPS_DEF,
        getInternalDefaultLoadFields(),
        nonSpreadFields,
        objIds,
        getInternalAllFieldsSet(),
        spreadFields,
        periodType,
        startDate,
        endDate,
        false,
        bIncludeCumulative,
        getSharedSpreadFieldsSet(),
        null,
        null);
     
}

/**
 * This method is used to update this instance of an EPS business
 * object with any fields that have been set and modified
 * since this object was loaded.
 * <p>
 * @throws ServerException if an error occurs while processing the
 *             request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
@Override
public void update() throws
    ServerException, NetworkException, BusinessObjectException
{
    // Only delegates, so the behaviour is the superclass's.
    super.update();
}

/**
 * Updates the specified instances of this business object through a call to
 * the server.  
 * @param session the session instance.
 * @param objects the business objects to update.
 * @throws ServerException if an error occurs while processing the
 *         request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *         the request in the business object layer of this API.
 */
public static void update(Session session, EPS[] objects) throws
    ServerException, NetworkException, BusinessObjectException
{
    // The whole array is handed over in one call with the given session.
    BusinessObject.updateObjects(session, objects);
}

/**
 * This function deletes this instance of an EPS business object
 * from the server.
 * <p>
 * @throws ServerException if an error occurs while processing the
 *             request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
@Override
public void delete() throws
    ServerException, NetworkException, BusinessObjectException
{
    // Only delegates, so the behaviour is the superclass's.
    super.delete();
}

/**
 * Deletes the specified instances of this business object through a call to
 * the server.  
 * @param session the session instance.
 * @param objects the business objects to delete.
 * @throws ServerException if an error occurs while processing the
 *         request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *         the request in the business object layer of this API.
 */
public static void delete(Session session, EPS[] objects) throws
    ServerException, NetworkException, BusinessObjectException
{
    // The whole array is handed over in one call, with null as the third argument.
    BusinessObject.deleteObjects(session, objects, null);
}

/**
 * This function returns the parent EPS of the EPS instance.
 * Returns null if this EPS instance has no parent EPS.
 * @param fields the fields to load on the parent instance.
 * @return parent EPS of the EPS instance. Returns null if
 *         this EPS instance does not have an EPS parent.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public EPS loadParentEPS(String[] fields) throws
    ServerException, NetworkException, BusinessObjectException
{
    // This relation pairs this EPS's ParentObjectId with the ObjectId of the EPS being loaded. No
    // where clause or order is given, and ObjectId identifies one EPS, so at most one row is
    // expected.
    BOIterator<EPS> boi =
       queryWithAddOns(EPSDef.EPS_DEF,
                           getInternalDefaultLoadFields(),
                           fields,
                           null,
                           null,
                           new String[] {"ParentObjectId"},
                           new String[] {"ObjectId"},
                           getInternalAllFieldsSet(),
                           null,
                           null);
    // A null iterator and an empty iterator both return null. A root EPS ends up here, because its
    // ParentObjectId is null and matches nothing. Only the first element is taken.
    if ((boi != null) && (boi.hasNext()))
    {
        return boi.next();
    }
    else
    {
        return null;
    }
}

/**
 * This function creates a child EPS in this EPS instance.
 * @param epschild the EPS to create as a child in this EPS instance.
 * @return a reference to the ObjectId of the created EPS instance.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId createEPSChild(EPS epschild) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Pairs this EPS's ObjectId with the child's ParentObjectId. The child is created with EPS's
    // own required-field list, so Id and Name must be set on it just as for a top-level create.
    return createWithAddOns(epschild,
                             getRequiredCreateFields(),
                             new String[] {"ObjectId"},
                             new String[] {"ParentObjectId"});
}

/**
 * This function creates child EPS's in this EPS instance.
 * @param epschildren the EPSs to create as children in this EPS instance.
 * @return an array of references to the ObjectIds of the created EPS instances.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId[] createEPSChildren(EPS[] epschildren) throws
    ServerException, NetworkException, BusinessObjectException
{
    // The batch form uses the same key pairing and the same required-field list for every child in
    // the array.
    return createObjectsWithAddOns(epschildren,
                              getRequiredCreateFields(),
                              new String[] {"ObjectId"},
                              new String[] {"ParentObjectId"});
}

/**
 * This function loads EPS children of this EPS instance.
 * @param fields the fields to load on the EPS children.
 * @param sWhereClause WHERE clause to condition the returned EPS children.
 * @param sOrderBy ORDER BY clause to order the returned EPS children.
 * @return an iterator of EPS instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no EPS children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<EPS> loadEPSChildren(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    // This is the reverse of loadParentEPS: this EPS's ObjectId is matched against the
    // ParentObjectId of other EPS rows. A leaf EPS gets an empty iterator, not null.
    return queryWithAddOns(EPSDef.EPS_DEF,
                               getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ObjectId"},
                               new String[] {"ParentObjectId"},
                               getInternalAllFieldsSet(),
                               null,
                               null);
}

/**
 * This method is used to load the EPS objects which
 * are the root nodes of the EPS hierarchy, that is, those
 * without a parent EPS. The returned iterator will contain
 * zero elements if no root EPS nodes can be found.
 * @param session the session instance.
 * @param fields the fields to load on the root EPS's.
 * @return an iterator of EPS instances which are the root
 *         objects in the hierarchy. The list will contain
 *         no elements if no root EPS objects were found.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
  */
public static BOIterator<EPS> loadRootEPS(Session session, String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
{
    // Roots are chosen by the literal filter "ParentObjectId is null". Any EPS whose parent was
    // cleared through setParentObjectId and then saved qualifies. No order is given, so the order
    // of the roots is not fixed here.
    return queryObjects(session,
                            EPSDef.EPS_DEF,
                            getInternalDefaultLoadFields(),
                            fields,
                            "ParentObjectId is null",
                            null,
                            getInternalAllFieldsSet(),
                            null,
                            null);
}

/**
 * This function creates a child Project in this EPS instance.
 * @param projectchild the Project to create as a child in this EPS instance.
 * @return a reference to the ObjectId of the created Project instance.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId createProjectChild(Project projectchild) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Projects link to an EPS through ParentEPSObjectId, not ParentObjectId. The Project's own
    // required create fields apply, not the EPS list.
    return createWithAddOns(projectchild,
                             Project.getRequiredCreateFields(),
                             new String[] {"ObjectId"},
                             new String[] {"ParentEPSObjectId"});
}

/**
 * This function creates child Project's in this EPS instance.
 * @param projectchildren the Project's to create as children in this EPS instance.
 * @return an array of references to the ObjectIds of the created Project instances.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId[] createProjectChildren(Project[] projectchildren) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Same link and required-field list as createProjectChild, applied to every project in the
    // array.
    return createObjectsWithAddOns(projectchildren,
                              Project.getRequiredCreateFields(),
                              new String[] {"ObjectId"},
                              new String[] {"ParentEPSObjectId"});
}

/**
 * This function loads Projects children of this EPS instance.
 * @param fields the fields to load on the Project children.
 * @param sWhereClause WHERE clause to condition the returned Project children.
 * @param sOrderBy ORDER BY clause to order the returned Project children.
 * @return an iterator of Project instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no Project children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<Project> loadProjectChildren(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Child projects are found by matching this EPS's ObjectId against ParentEPSObjectId. Only
    // direct children are returned, unlike loadAllProjects.
    return queryWithAddOns(ProjectDef.PROJECT_DEF,
                               Project.getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ObjectId"},
                               new String[] {"ParentEPSObjectId"},
                               Project.getInternalAllFieldsSet(),
                               null,
                               null);
}

/**
 * This method is used to load Project children of this EPS instance.
 * Spread data for the related objects is also retrieved, but is summarized
 * to the period type by the fields specified.
 * 
 * @param nonSpreadFields the non-spread fields to load on the related object.
 * @param sWhereClause WHERE clause to condition the returned related objects.
 * @param sOrderBy ORDER BY clause to order the returned related objects.
 * @param spreadFields the spread fields to load on the related object.
 * @param periodType the spread period type to summarize the spread on the
 *          related object.
 * @param startDate the date at which spread data for the object should begin
 *          to be retrieved.
 * @param endDate the date at which spread data for the object should end
 *          being retrieved.
 * @param bIncludeCumulative if true, cumulative spread data prior to the start
 *          date will be retrieved.  If false, cumulative spread data will not
 *          be present.
 * @return an iterator of Project instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no such objects.
 * @exception ServerException if an error occurs while processing
 *         the request on the server.
 * @exception NetworkException if a networking error occurs.
 * @exception BusinessObjectException if an error occurs while processing
 *            the request in the business object layer of this API.
 * @see EPSSpread
 * @see SpreadPeriodType
 */
public BOIterator<Project> loadProjectChildrenWithSummarizedSpread(
                                             String[] nonSpreadFields,
                                             String sWhereClause,
                                             String sOrderBy,
                                             String[] spreadFields,
                                             SpreadPeriodType periodType,
                                             Date startDate,
                                             Date endDate,
                                             boolean bIncludeCumulative)
                                             throws ServerException, NetworkException, BusinessObjectException
{
    // Child projects are checked against Project's spread field set, not the EPS one. So
    // spreadFields here must be Project spread names, not names from getSpreadFields() of this
    // class.
    return querySpreadWithAddOns(ProjectDef.PROJECT_DEF,
                                     Project.getInternalDefaultLoadFields(),
                                     nonSpreadFields,
                                     sWhereClause,
                                     sOrderBy,
                                     new String[] {"ObjectId"},
                                     new String[] {"ParentEPSObjectId"},
                                     Project.getInternalAllFieldsSet(),
                                     spreadFields,
                                     periodType,
                                     startDate,
                                     endDate,
                                     false,
                                     bIncludeCumulative,
                                     Project.getSpreadFieldSet());
}

/**
 * This function loads an OBS instance for this EPS instance.
 * @param fields the fields to load on the OBS object.
 * @return an OBS instance.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public OBS loadOBS(String[] fields) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Pairs this EPS's OBSObjectId with the ObjectId of an OBS, so at most one OBS is expected.
    BOIterator<OBS> boi =
       queryWithAddOns(ObsDef.OBS_DEF,
                           OBS.getInternalDefaultLoadFields(),
                           fields,
                           null,
                           null,
                           new String[] {"OBSObjectId"},
                           new String[] {"ObjectId"},
                           OBS.getInternalAllFieldsSet(),
                           null,
                           null);
    // Returns the first match, or null when the iterator is null or empty.
    if ((boi != null) && (boi.hasNext()))
    {
        return boi.next();
    }
    else
    {
        return null;
    }
}

/**
 * This function creates a child EPSNote in this EPS instance.
 * @param epsnote the EPSNote to create as a child in this EPS instance.
 * @return a reference to the ObjectId of the created EPSNote instance.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId createEPSNote(EPSNote epsnote) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Notes, budget change logs, fundings and spending plans all link to this EPS through their
    // EPSObjectId field, matched against this EPS's ObjectId.
    return createWithAddOns(epsnote,
                             EPSNote.getRequiredCreateFields(),
                             new String[] {"ObjectId"},
                             new String[] {"EPSObjectId"});
}

/**
 * This function creates child EPSNote's in this EPS instance.
 * @param epsnotes the EPSNote's to create as children in this EPS instance.
 * @return an array of references to the ObjectIds of the created EPSNote instances.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId[] createEPSNotes(EPSNote[] epsnotes) throws
    ServerException, NetworkException, BusinessObjectException
{
    return createObjectsWithAddOns(epsnotes,
                              EPSNote.getRequiredCreateFields(),
                              new String[] {"ObjectId"},
                              new String[] {"EPSObjectId"});
}

/**
 * This function loads EPSNote children of this EPS instance.
 * @param fields the fields to load on the EPSNote children.
 * @param sWhereClause WHERE clause to condition the returned EPSNote children.
 * @param sOrderBy ORDER BY clause to order the returned EPSNote children.
 * @return an iterator of EPSNote instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no EPSNote children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<EPSNote> loadEPSNotes(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    return queryWithAddOns(EPSNoteDef.EPSNOTE_DEF,
                               EPSNote.getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ObjectId"},
                               new String[] {"EPSObjectId"},
                               EPSNote.getInternalAllFieldsSet(),
                               null,
                               null);
}

/**
 * This function updates the specified EPSNote children of this EPS instance.
 * @param epsnotes the EPSNote's to update.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void updateEPSNotes(EPSNote[] epsnotes) throws
    ServerException, NetworkException, BusinessObjectException
{
    // This does not check that the notes belong to this EPS. They are passed on as given, together
    // with this object's session.
    BusinessObject.updateObjects(session, epsnotes);
}

/**
 * This function deletes child EPSNote's of this EPS instance.
 * @param epsnotes child EPSNote's to delete.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void deleteEPSNotes(EPSNote[] epsnotes) throws
    ServerException, NetworkException, BusinessObjectException
{
    // As with updateEPSNotes, membership is not checked. The notes are deleted through this
    // object's session, and null is passed as the third argument.
    BusinessObject.deleteObjects(session, epsnotes, null);
}

/**
 * This function creates a child EPSBudgetChangeLog in this EPS instance.
 * @param epsbudgetchangelog the EPSBudgetChangeLog to create as a child in this EPS instance.
 * @return a reference to the ObjectId of the created EPSBudgetChangeLog instance.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId createEPSBudgetChangeLog(EPSBudgetChangeLog epsbudgetchangelog) throws
    ServerException, NetworkException, BusinessObjectException
{
    return createWithAddOns(epsbudgetchangelog,
                             EPSBudgetChangeLog.getRequiredCreateFields(),
                             new String[] {"ObjectId"},
                             new String[] {"EPSObjectId"});
}

/**
 * This function creates child EPSBudgetChangeLog's in this EPS instance.
 * @param epsbudgetchangelogs the EPSBudgetChangeLog's to create as children in this EPS instance.
 * @return an array of references to the ObjectIds of the created EPSBudgetChangeLog instances.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId[] createEPSBudgetChangeLogs(EPSBudgetChangeLog[] epsbudgetchangelogs) throws
    ServerException, NetworkException, BusinessObjectException
{
    return createObjectsWithAddOns(epsbudgetchangelogs,
                              EPSBudgetChangeLog.getRequiredCreateFields(),
                              new String[] {"ObjectId"},
                              new String[] {"EPSObjectId"});
}

/**
 * This function loads EPSBudgetChangeLog children of this EPS instance.
 * @param fields the fields to load on the EPSBudgetChangeLog children.
 * @param sWhereClause WHERE clause to condition the returned EPSBudgetChangeLog children.
 * @param sOrderBy ORDER BY clause to order the returned EPSBudgetChangeLog children.
 * @return an iterator of EPSBudgetChangeLog instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no EPSBudgetChangeLog children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<EPSBudgetChangeLog> loadEPSBudgetChangeLogs(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    return queryWithAddOns(EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF,
                               EPSBudgetChangeLog.getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ObjectId"},
                               new String[] {"EPSObjectId"},
                               EPSBudgetChangeLog.getInternalAllFieldsSet(),
                               null,
                               null);
}

/**
 * This function updates the specified EPSBudgetChangeLog children of this EPS instance.
 * @param epsbudgetchangelogs the EPSBudgetChangeLog's to update.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void updateEPSBudgetChangeLogs(EPSBudgetChangeLog[] epsbudgetchangelogs) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Membership in this EPS is not checked. The array is handed on with this object's session.
    BusinessObject.updateObjects(session, epsbudgetchangelogs);
}

/**
 * This function deletes child EPSBudgetChangeLog's of this EPS instance.
 * @param epsbudgetchangelogs child EPSBudgetChangeLog's to delete.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void deleteEPSBudgetChangeLogs(EPSBudgetChangeLog[] epsbudgetchangelogs) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Membership in this EPS is not checked before the delete call.
    BusinessObject.deleteObjects(session, epsbudgetchangelogs, null);
}

/**
 * This function creates a child EPSFunding in this EPS instance.
 * @param epsfunding the EPSFunding to create as a child in this EPS instance.
 * @return a reference to the ObjectId of the created EPSFunding instance.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId createEPSFunding(EPSFunding epsfunding) throws
    ServerException, NetworkException, BusinessObjectException
{
    return createWithAddOns(epsfunding,
                             EPSFunding.getRequiredCreateFields(),
                             new String[] {"ObjectId"},
                             new String[] {"EPSObjectId"});
}

/**
 * This function creates child EPSFunding's in this EPS instance.
 * @param epsfundings the EPSFunding's to create as children in this EPS instance.
 * @return an array of references to the ObjectIds of the created EPSFunding instances.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId[] createEPSFundings(EPSFunding[] epsfundings) throws
    ServerException, NetworkException, BusinessObjectException
{
    return createObjectsWithAddOns(epsfundings,
                              EPSFunding.getRequiredCreateFields(),
                              new String[] {"ObjectId"},
                              new String[] {"EPSObjectId"});
}

/**
 * This function loads EPSFunding children of this EPS instance.
 * @param fields the fields to load on the EPSFunding children.
 * @param sWhereClause WHERE clause to condition the returned EPSFunding children.
 * @param sOrderBy ORDER BY clause to order the returned EPSFunding children.
 * @return an iterator of EPSFunding instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no EPSFunding children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<EPSFunding> loadEPSFundings(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    return queryWithAddOns(EPSFundingDef.EPSFUNDING_DEF,
                               EPSFunding.getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ObjectId"},
                               new String[] {"EPSObjectId"},
                               EPSFunding.getInternalAllFieldsSet(),
                               null,
                               null);
}

/**
 * This function updates the specified EPSFunding children of this EPS instance.
 * @param epsfundings the EPSFunding's to update.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void updateEPSFundings(EPSFunding[] epsfundings) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Membership in this EPS is not checked. The array is handed on with this object's session.
    BusinessObject.updateObjects(session, epsfundings);
}

/**
 * This function deletes child EPSFunding's of this EPS instance.
 * @param epsfundings child EPSFunding's to delete.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void deleteEPSFundings(EPSFunding[] epsfundings) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Membership in this EPS is not checked before the delete call.
    BusinessObject.deleteObjects(session, epsfundings, null);
}

/**
 * This function creates a child EPSSpendingPlan in this EPS instance.
 * @param epsspendingplan the EPSSpendingPlan to create as a child in this EPS instance.
 * @return a reference to the ObjectId of the created EPSSpendingPlan instance.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId createEPSSpendingPlan(EPSSpendingPlan epsspendingplan) throws
    ServerException, NetworkException, BusinessObjectException
{
    return createWithAddOns(epsspendingplan,
                             EPSSpendingPlan.getRequiredCreateFields(),
                             new String[] {"ObjectId"},
                             new String[] {"EPSObjectId"});
}

/**
 * This function creates child EPSSpendingPlan's in this EPS instance.
 * @param epsspendingplans the EPSSpendingPlan's to create as children in this EPS instance.
 * @return an array of references to the ObjectIds of the created EPSSpendingPlan instances.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public ObjectId[] createEPSSpendingPlans(EPSSpendingPlan[] epsspendingplans) throws
    ServerException, NetworkException, BusinessObjectException
{
    return createObjectsWithAddOns(epsspendingplans,
                              EPSSpendingPlan.getRequiredCreateFields(),
                              new String[] {"ObjectId"},
                              new String[] {"EPSObjectId"});
}

/**
 * This function loads EPSSpendingPlan children of this EPS instance.
 * @param fields the fields to load on the EPSSpendingPlan children.
 * @param sWhereClause WHERE clause to condition the returned EPSSpendingPlan children.
 * @param sOrderBy ORDER BY clause to order the returned EPSSpendingPlan children.
 * @return an iterator of EPSSpendingPlan instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no EPSSpendingPlan children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<EPSSpendingPlan> loadEPSSpendingPlans(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    return queryWithAddOns(EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,
                               EPSSpendingPlan.getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ObjectId"},
                               new String[] {"EPSObjectId"},
                               EPSSpendingPlan.getInternalAllFieldsSet(),
                               null,
                               null);
}

/**
 * This function updates the specified EPSSpendingPlan children of this EPS instance.
 * @param epsspendingplans the EPSSpendingPlan's to update.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void updateEPSSpendingPlans(EPSSpendingPlan[] epsspendingplans) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Membership in this EPS is not checked. The array is handed on with this object's session.
    BusinessObject.updateObjects(session, epsspendingplans);
}

/**
 * This function deletes child EPSSpendingPlan's of this EPS instance.
 * @param epsspendingplans child EPSSpendingPlan's to delete.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public void deleteEPSSpendingPlans(EPSSpendingPlan[] epsspendingplans) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Membership in this EPS is not checked before the delete call.
    BusinessObject.deleteObjects(session, epsspendingplans, null);
}

/**
 * This function loads ActivityCodeType objects related to this EPS
 * instance through its ProjectObjectId.
 * @param fields the fields to load on the ActivityCodeType children.
 * @param sWhereClause WHERE clause to condition the returned ActivityCodeType children.
 * @param sOrderBy ORDER BY clause to order the returned ActivityCodeType children.
 * @return an iterator of ActivityCodeType instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no ActivityCodeType children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<ActivityCodeType> loadActivityCodeTypes(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    // The link is ProjectObjectId on both sides, not ObjectId. Activity code types are matched to
    // this EPS's ProjectObjectId, which is in defaultLoadFields, so an EPS loaded with default
    // fields carries the key.
    return queryWithAddOns(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
                               ActivityCodeType.getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ProjectObjectId"},
                               new String[] {"ProjectObjectId"},
                               ActivityCodeType.getInternalAllFieldsSet(),
                               null,
                               null);
}

/**
 * This function loads UDFValue children of this EPS instance.
 * @param fields the fields to load on the UDFValue children.
 * @param sWhereClause WHERE clause to condition the returned UDFValue children.
 * @param sOrderBy ORDER BY clause to order the returned UDFValue children.
 * @return an iterator of UDFValue instances which are children of this
 *          EPS instance. The iterator will contain no elements if
 *          this EPS instance has no UDFValue children.
 * @throws ServerException if an error occurs while processing
 *         the request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *             the request in the business object layer of this API.
 */
public BOIterator<UDFValue> loadUDFValues(String[] fields,
                                             String sWhereClause,
                                             String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    // UDF values are matched by their ForeignObjectId against this EPS's ProjectObjectId, not
    // against its ObjectId.
    return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                               UDFValue.getInternalDefaultLoadFields(),
                               fields,
                               sWhereClause,
                               sOrderBy,
                               new String[] {"ProjectObjectId"},
                               new String[] {"ForeignObjectId"},
                               UDFValue.getInternalAllFieldsSet(),
                               null,
                               null);
}

/*
 * This function loads all Projects that are associated with
 * the EPS.
 * @param fields fields to load on the projects
 * @param sWhereClause WHERE clause to condition the returned Projects.
 * @param sOrderBy ORDER BY clause to order the returned Projects.
 * @return an iterator of Project instances that are related to the EPS.
 * @throws ServerException if an error occurs while processing the
 *                                  request on the server.
 * @throws NetworkException if a networking error occurs.
 * @throws BusinessObjectException if an error occurs while processing
 *                              the request in the business object
 *                              layer of this API.
 */
@Override
public BOIterator<Project> loadAllProjects(String[] fields,
                                           String sWhereClause,
                                           String sOrderBy) throws
    ServerException, NetworkException, BusinessObjectException
{
    // Only delegates. Unlike loadProjectChildren, this is not limited to direct children by any
    // key pairing in this class.
    return super.loadAllProjects(fields,
                                 sWhereClause,
                                 sOrderBy);
}

/**
 * This method returns the ObjectId's for UDFTypes that have been
 * assigned value for this object.
 * @return an array of ObjectId's for UDF Types that are relevant
 *         for this object.
 * @exception BusinessObjectException if an error occurs while processing
 *            the request in the business object layer of this API.
 */
@Override
@Deprecated
public ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
{
    // Deprecated. It only delegates to the superclass.
    return super.getUDFTypesAssigned();
}

/**
 * ProjectObjectId has no setter and is not in writableFields. It is the key used by
 * loadActivityCodeTypes and loadUDFValues.
 */
public ObjectId getProjectObjectId() throws BusinessObjectException
{
    return getObjectId4(0);
}

@Override
public ObjectId getObjectId() throws BusinessObjectException
{
    // getObjectId and setObjectId both use index 1.
    return getObjectId4(1);
}

/**
 * ObjectId: The unique identifier of the EPS in the database.
 */
@Override
public void setObjectId(ObjectId objectId) throws BusinessObjectException
{
    // ObjectId can never be cleared through this setter. ParentObjectId, by contrast, accepts
    // null.
    if (objectId == null) throw new InvalidValueException("Field \"ObjectId\" in " +
        "EPS may not be set to null.");

    setObjectIdField(1, objectId);
}

public ObjectId getParentObjectId() throws BusinessObjectException
{
    // Returns null for a root EPS, which is what loadParentEPS and loadRootEPS depend on.
    return getObjectId4(2);
}

/**
 * ParentObjectId: The ObjectId of the parent EPS.
 */
public void setParentObjectId(ObjectId objectId) throws BusinessObjectException
{

    // There is no null check here, so a null parent is stored as given. loadRootEPS selects
    // exactly the EPS rows whose ParentObjectId is null, so clearing the parent moves this EPS
    // into that result.
    setObjectIdField(2, objectId);
}

public String getName() throws BusinessObjectException
{
    return getFieldStringValue(6);
}

/**
 * Name: An object-level required field. The name to give the EPS. This field
 * supports up to 100 characters.
 */
public void setName(String name) throws BusinessObjectException
{
    // The null check must come first. Both length() and trim() would otherwise throw
    // NullPointerException instead of the InvalidValueException callers expect.
    if (name == null) throw new InvalidValueException("Field \"Name\" in " +
        "EPS may not be set to null.");

    // The 100-character limit counts the untrimmed string, so surrounding spaces count toward it.
    // For example, 98 letters with one space on each side is 100 characters and passes. 99 letters
    // with one space on each side is 101 and is rejected here.
    if (name.length() > 100) throw new InvalidValueException("Field \"Name\" in " +
        "EPS may not contain more than 100 characters.");

    // Rejects "" and whitespace-only names such as "   ". A name that has content is stored
    // exactly as given, so "  Plant A  " keeps its leading and trailing spaces.
    if (name.trim().length() == 0) throw new InvalidValueException("Field \"Name\" in " +
        "EPS may not be of zero length.");

    // The setter writes index 6 and getName reads index 6. The getter and setter of one field must
    // always use the same index, or a set value would not be read back.
    setStringField(6, name);
}

public String getId() throws BusinessObjectException
{
    return getFieldStringValue(8);
}

/**
 * Id: An object-level required field. The user-defined ID of the EPS. This
 * field supports up to 20 characters.
 */
public void setId(String id) throws BusinessObjectException
{
    // The null check must come first, for the same reason as in setName: length() and trim() on
    // null would throw NullPointerException.
    if (id == null) throw new InvalidValueException("Field \"Id\" in " +
        "EPS may not be set to null.");

    // The 20-character limit counts the untrimmed string. "E1" padded with nine spaces on each
    // side is 20 characters and passes. One more space makes 21 and is rejected.
    if (id.length() > 20) throw new InvalidValueException("Field \"Id\" in " +
        "EPS may not contain more than 20 characters.");

    // Whitespace-only ids such as "  " are rejected. Otherwise the id is stored unchanged, so "
    // E1 " is kept with its spaces and is a different value from "E1".
    if (id.trim().length() == 0) throw new InvalidValueException("Field \"Id\" in " +
        "EPS may not be of zero length.");

    setStringField(8, id);
}

public ObjectId getOBSObjectId() throws BusinessObjectException
{
    // getOBSObjectId and setOBSObjectId both use index 9.
    return getObjectId4(9);
}

/**
 * OBSObjectId: The ObjectId of the OBS record associated with the EPS.
 * This field may not be set to null.
 */
public void setOBSObjectId(ObjectId objectId) throws BusinessObjectException
{
    // OBSObjectId may not be cleared once set. When creating an EPS, however, requiredCreateFields
    // accepts ParentObjectId in its place, so an EPS can be created without this setter being
    // called.
    if (objectId == null) throw new InvalidValueException("Field \"OBSObjectId\" in " +
        "EPS may not be set to null.");

    setObjectIdField(9, objectId);
}

public String getOBSName() throws BusinessObjectException
{
    // OBSName is read-only and has no setter. It is absent from writableFields.
    return getFieldStringValue(10);
}

public EPSSpread getEPSSpread() throws BusinessObjectException
{
    // The base spread at index 11 is read and cast to EPSSpread.
    return (EPSSpread)getBaseSpread(11);
}

public int getSequenceNumber() throws BusinessObjectException
{
    return getFieldIdValue(12);
}

/**
 * SequenceNumber: The order of the EPS with its sibling or cousins at the same
 * hierarchical level.
 */
public void setSequenceNumber(int sequenceNumber) throws BusinessObjectException
{
    // There is no range check. Any int, including zero and negative values, is passed on
    // unchanged.
    setIntField(12, sequenceNumber);
}

public String getGUID() throws BusinessObjectException
{
    return getGuid(13);
}

/**
 * GUID: An internal Guid field.
 */
public void setGUID(String guid) throws BusinessObjectException
{
    // The GUID is passed on without a null or format check in this class.
    setGuid(13, guid);
}

public com.pelsavia.common.value.BeginDate getStartDate() throws BusinessObjectException
{
    return getBeginDate(14);
}

public com.pelsavia.common.value.EndDate getFinishDate() throws BusinessObjectException
{
    return getEndDate2(15);
}

public com.pelsavia.common.value.Cost getCurrentBudget() throws BusinessObjectException
{
    return getCost2(16);
}

public com.pelsavia.common.value.Cost getDistributedCurrentBudget() throws BusinessObjectException
{
    return getCost2(17);
}

public com.pelsavia.common.value.Cost getIndependentETCTotalCost() throws BusinessObjectException
{
    return getCost2(18);
}

public com.pelsavia.common.value.BeginDate getPlannedStartDate() throws BusinessObjectException
{
    return getBeginDate(19);
}

public com.pelsavia.common.value.Cost getCurrentVariance() throws BusinessObjectException
{
    return getCost2(20);
}

public com.pelsavia.common.value.Cost getUndistributedCurrentVariance() throws BusinessObjectException
{
    return getCost2(21);
}

public com.pelsavia.common.value.Cost getOriginalBudget() throws BusinessObjectException
{
    return getCost2(22);
}

/**
 * OriginalBudget: The original budget of the EPS.
 */
public void setOriginalBudget(com.pelsavia.common.value.Cost budget) throws BusinessObjectException
{

    // There is no null check, so null is passed on to setCost2 as given.
    setCostField(22, budget);
}

public com.pelsavia.common.value.Cost getTotalBenefitPlan() throws BusinessObjectException
{
    return getCost2(23);
}

public com.pelsavia.common.value.Cost getTotalBenefitPlanTally() throws BusinessObjectException
{
    return getCost2(24);
}

public com.pelsavia.common.value.Cost getTotalSpendingPlan() throws BusinessObjectException
{
    return getCost2(25);
}

public com.pelsavia.common.value.Cost getTotalSpendingPlanTally() throws BusinessObjectException
{
    return getCost2(26);
}

public java.util.Date getLastSummarizedDate() throws BusinessObjectException
{
    return getDate2(27);
}

public com.pelsavia.common.value.Cost getUnallocatedBudget() throws BusinessObjectException
{
    return getCost2(28);
}

public com.pelsavia.common.value.Cost getProposedBudget() throws BusinessObjectException
{
    return getCost2(29);
}

public com.pelsavia.common.value.EndDate getAnticipatedFinishDate() throws BusinessObjectException
{
    return getEndDate2(30);
}

/**
 * AnticipatedFinishDate: This field contains a date the user can set for EPS.
 * The user may use this field for an anticipated finish date.
 */
public void setAnticipatedFinishDate(com.pelsavia.common.value.EndDate finishDate) throws BusinessObjectException
{

    // There is no null check, so null is passed on as given.
    setEndDateField(30, finishDate);
}

public com.pelsavia.common.value.BeginDate getAnticipatedStartDate() throws BusinessObjectException
{
    return getBeginDate(31);
}

/**
 * AnticipatedStartDate: This field contains a date the user can set for EPS.
 * The user may use this field for an anticipated start date.
 */
public void setAnticipatedStartDate(com.pelsavia.common.value.BeginDate startDate) throws BusinessObjectException
{

    // The getter reads through getBeginDate, while the setter writes through setBeginDate2. Both
    // use index 31.
    setBeginDateField(31, startDate);
}

public com.pelsavia.common.value.Unit getIndependentETCLaborUnits() throws BusinessObjectException
{
    return getUnit(32);
}

public com.pelsavia.common.value.Cost getSummaryActualValueByCost() throws BusinessObjectException
{
    return getCost2(33);
}

public com.pelsavia.common.value.Cost getSummaryPlannedValueByCost() throws BusinessObjectException
{
    return getCost2(34);
}

public com.pelsavia.common.value.Cost getSummaryEarnedValueByCost() throws BusinessObjectException
{
    return getCost2(35);
}

/**
 * SummaryCostPerformanceIndexByCost: The Cost Performance Index (CPI)
 * using cost. Returns 0 if no value is present.
 */
public double getSummaryCostPerformanceIndexByCost() throws BusinessObjectException
{
    // A missing value comes back as 0, so a real 0.0 cannot be told apart from no value through
    // this getter.
    FormattedDouble fd = getFormattedDouble(36);

    return fd == null ? 0 : fd.doubleValue();
}

public com.pelsavia.common.value.EndDate getSummaryActualFinishDate() throws BusinessObjectException
{
    return getEndDate2(37);
}

public com.pelsavia.common.value.EndDate getSummaryRemainingFinishDate() throws BusinessObjectException
{
    return getEndDate2(38);
}

public com.pelsavia.common.value.Cost getSummaryBaselineTotalCost() throws BusinessObjectException
{
    return getCost2(39);
}

public com.pelsavia.common.value.Cost getSummaryBudgetAtCompletionByCost() throws BusinessObjectException
{
    return getCost2(40);
}

public com.pelsavia.common.value.Cost getSummaryEstimateToCompleteByCost() throws BusinessObjectException
{
    return getCost2(41);
}

public com.pelsavia.common.value.Unit getSummaryBaselineLaborUnits() throws BusinessObjectException
{
    return getUnit(42);
}

public com.pelsavia.common.value.Unit getSummaryPlannedValueByLaborUnits() throws BusinessObjectException
{
    return getUnit(43);
}

public com.pelsavia.common.value.Unit getSummaryEarnedValueByLaborUnits() throws BusinessObjectException
{
    return getUnit(44);
}

public com.pelsavia.common.value.Unit getSummaryActualLaborUnits() throws BusinessObjectException
{
    return getUnit(45);
}

public com.pelsavia.common.value.Unit getSummaryAtCompletionLaborUnits() throws BusinessObjectException
{
    return getUnit(46);
}

public com.pelsavia.common.value.Unit getSummaryAtCompletionNonLaborUnits() throws BusinessObjectException
{
    return getUnit(47);
}

public com.pelsavia.common.value.Unit getSummaryBaselineNonLaborUnits() throws BusinessObjectException
{
    return getUnit(48);
}

public com.pelsavia.common.value.Unit getSummaryNonLaborUnitsVariance() throws BusinessObjectException
{
    return getUnit(49);
}

public com.pelsavia.common.value.Unit getSummaryLaborUnitsVariance() throws BusinessObjectException
{
    return getUnit(50);
}

public com.pelsavia.common.value.Cost getSummaryActualThisPeriodLaborCost() throws BusinessObjectException
{
    return getCost2(51);
}

public com.pelsavia.common.value.Unit getSummaryActualThisPeriodLaborUnits() throws BusinessObjectException
{
    return getUnit(52);
}

public com.pelsavia.common.value.Cost getSummaryActualThisPeriodNonLaborCost() throws BusinessObjectException
{
    return getCost2(53);
}

public com.pelsavia.common.value.Cost getSummaryActualThisPeriodMaterialCost() throws BusinessObjectException
{
    return getCost2(54);
}

public com.pelsavia.common.value.Unit getSummaryActualThisPeriodNonLaborUnits() throws BusinessObjectException
{
    return getUnit(55);
}

public com.pelsavia.common.value.Cost getSummaryActualThisPeriodCost() throws BusinessObjectException
{
    return getCost2(56);
}

public com.pelsavia.common.value.Percent getSummaryLaborUnitsPercentComplete() throws BusinessObjectException
{
    return getPercent(57);
}

/**
 * SummaryCostPercentOfPlanned: The cost consumed to date as a percent
 * of the planned cost.
 */
public com.pelsavia.common.value.Percent getSummaryCostPercentOfPlanned() throws BusinessObjectException
{
    return getPercent(58);
}

public com.pelsavia.common.value.BeginDate getSummaryBaselineStartDate() throws BusinessObjectException
{
    return getBeginDate(59);
}

public com.pelsavia.common.value.EndDate getSummaryBaselineFinishDate() throws BusinessObjectException
{
    return getEndDate2(60);
}

public com.pelsavia.common.value.Duration getSummaryRemainingDuration() throws BusinessObjectException
{
    return getDuration(61);
}

public com.pelsavia.common.value.Duration getSummaryFinishDateVariance() throws BusinessObjectException
{
    return getDuration(62);
}

public com.pelsavia.common.value.Duration getSummaryBaselineDuration() throws BusinessObjectException
{
    return getDuration(64);
}

/**
 * SummaryDurationPercentComplete: The percent complete as it relates to time.
 */
public com.pelsavia.common.value.Percent getSummaryDurationPercentComplete() throws BusinessObjectException
{
    return getPercent(65);
}

/**
 * SummaryProgressFinishDate: The EPS's progress finish date.
 */
public com.pelsavia.common.value.EndDate getSummaryProgressFinishDate() throws BusinessObjectException
{
    return getEndDate2(66);
}

/**
 * SummaryEstimateToCompleteByLaborUnits: The labor units to spend on remaining
 * work.
 */
public com.pelsavia.common.value.Unit getSummaryEstimateToCompleteByLaborUnits() throws BusinessObjectException
{
    return getUnit(67);
}

public double getSummaryCostPerformanceIndexByLaborUnits() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(68);

    return fd == null ? 0 : fd.doubleValue();
}

public com.pelsavia.common.value.Cost getSummaryScheduleVarianceByCost() throws BusinessObjectException
{
    return getCost2(69);
}

public com.pelsavia.common.value.Percent getSummaryScheduleVarianceIndexByCost() throws BusinessObjectException
{
    return getPercent(70);
}

public com.pelsavia.common.value.Unit getSummaryScheduleVarianceByLaborUnits() throws BusinessObjectException
{
    return getUnit(71);
}

public com.pelsavia.common.value.Cost getSummaryCostVarianceByCost() throws BusinessObjectException
{
    return getCost2(72);
}

public com.pelsavia.common.value.Percent getSummaryCostVarianceIndexByCost() throws BusinessObjectException
{
    return getPercent(73);
}

public com.pelsavia.common.value.Unit getSummaryCostVarianceByLaborUnits() throws BusinessObjectException
{
    return getUnit(74);
}

public double getSummarySchedulePerformanceIndexByCost() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(75);

    return fd == null ? 0 : fd.doubleValue();
}

public double getSummarySchedulePerformanceIndexByLaborUnits() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(76);

    return fd == null ? 0 : fd.doubleValue();
}

public com.pelsavia.common.value.Cost getSummaryEstimateAtCompletionByCost() throws BusinessObjectException
{
    return getCost2(77);
}

public com.pelsavia.common.value.Unit getSummaryEstimateAtCompletionByLaborUnits() throws BusinessObjectException
{
    return getUnit(84);
}

public double getSummaryToCompletePerformanceIndexByCost() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(87);

    return fd == null ? 0 : fd.doubleValue();
}

public com.pelsavia.common.value.Unit getSummaryVarianceAtCompletionByLaborUnits() throws BusinessObjectException
{
    return getUnit(89);
}

public com.pelsavia.common.value.BeginDate getSummaryActualStartDate() throws BusinessObjectException
{
    return getBeginDate(90);
}

public com.pelsavia.common.value.BeginDate getSummaryRemainingStartDate() throws BusinessObjectException
{
    return getBeginDate(91);
}

public com.pelsavia.common.value.Unit getSummaryActualNonLaborUnits() throws BusinessObjectException
{
    return getUnit(92);
}

public com.pelsavia.common.value.Cost getSummaryActualLaborCost() throws BusinessObjectException
{
    return getCost2(93);
}

public com.pelsavia.common.value.Cost getSummaryActualNonLaborCost() throws BusinessObjectException
{
    return getCost2(94);
}

public com.pelsavia.common.value.Cost getSummaryActualMaterialCost() throws BusinessObjectException
{
    return getCost2(95);
}

public com.pelsavia.common.value.Cost getSummaryRemainingTotalCost() throws BusinessObjectException
{
    return getCost2(96);
}

public com.pelsavia.common.value.Unit getSummaryRemainingNonLaborUnits() throws BusinessObjectException
{
    return getUnit(97);
}

public com.pelsavia.common.value.Cost getSummaryActualExpenseCost() throws BusinessObjectException
{
    return getCost2(98);
}

public com.pelsavia.common.value.Unit getSummaryRemainingLaborUnits() throws BusinessObjectException
{
    return getUnit(99);
}

public com.pelsavia.common.value.Cost getSummaryAtCompletionTotalCost() throws BusinessObjectException
{
    return getCost2(100);
}

public com.pelsavia.common.value.Cost getSummaryRemainingLaborCost() throws BusinessObjectException
{
    return getCost2(101);
}

public com.pelsavia.common.value.Cost getSummaryRemainingNonLaborCost() throws BusinessObjectException
{
    return getCost2(102);
}

public com.pelsavia.common.value.Cost getSummaryRemainingMaterialCost() throws BusinessObjectException
{
    return getCost2(103);
}

public com.pelsavia.common.value.Cost getSummaryRemainingExpenseCost() throws BusinessObjectException
{
    return getCost2(104);
}

public com.pelsavia.common.value.Cost getSummaryBaselineExpenseCost() throws BusinessObjectException
{
    return getCost2(105);
}

public com.pelsavia.common.value.Cost getSummaryBaselineLaborCost() throws BusinessObjectException
{
    return getCost2(106);
}

public com.pelsavia.common.value.Cost getSummaryBaselineNonLaborCost() throws BusinessObjectException
{
    return getCost2(107);
}

public com.pelsavia.common.value.Cost getSummaryBaselineMaterialCost() throws BusinessObjectException
{
    return getCost2(108);
}

public com.pelsavia.common.value.Duration getSummaryAtCompletionDuration() throws BusinessObjectException
{
    return getDuration(109);
}

public com.pelsavia.common.value.Duration getSummaryDurationVariance() throws BusinessObjectException
{
    return getDuration(110);
}

public com.pelsavia.common.value.Duration getSummaryStartDateVariance() throws BusinessObjectException
{
    return getDuration(111);
}

public int getSummaryActivityCount() throws BusinessObjectException
{
    return getFieldIdValue(112);
}

public int getSummaryCompletedActivityCount() throws BusinessObjectException
{
    return getFieldIdValue(113);
}

public int getSummaryInProgressActivityCount() throws BusinessObjectException
{
    return getFieldIdValue(114);
}

public int getSummaryNotStartedActivityCount() throws BusinessObjectException
{
    return getFieldIdValue(115);
}

public int getSummaryBaselineCompletedActivityCount() throws BusinessObjectException
{
    return getFieldIdValue(116);
}

public int getSummaryBaselineInProgressActivityCount() throws BusinessObjectException
{
    return getFieldIdValue(117);
}

public int getSummaryBaselineNotStartedActivityCount() throws BusinessObjectException
{
    return getFieldIdValue(118);
}

public com.pelsavia.common.value.Cost getSummaryAtCompletionLaborCost() throws BusinessObjectException
{
    return getCost2(119);
}

public com.pelsavia.common.value.Cost getSummaryAtCompletionNonLaborCost() throws BusinessObjectException
{
    return getCost2(120);
}

public com.pelsavia.common.value.Cost getSummaryAtCompletionMaterialCost() throws BusinessObjectException
{
    return getCost2(121);
}

public com.pelsavia.common.value.Cost getSummaryTotalCostVariance() throws BusinessObjectException
{
    return getCost2(122);
}

public com.pelsavia.common.value.Duration getSummaryTotalFloat() throws BusinessObjectException
{
    return getDuration(123);
}

public com.pelsavia.common.value.Percent getSummaryPerformancePercentCompleteByCost() throws BusinessObjectException
{
    return getPercent(124);
}

@Deprecated
public com.pelsavia.common.value.Percent getSummarySchedulePercentCompleteByCost() throws BusinessObjectException
{
    return getPercent(125);
}

public com.pelsavia.common.value.Percent getSummarySchedulePercentComplete() throws BusinessObjectException
{
    return getPercent(126);
}

public com.pelsavia.common.value.Duration getSummaryActualDuration() throws BusinessObjectException
{
    return getDuration(129);
}

public com.pelsavia.common.value.Percent getSummaryNonLaborUnitsPercentComplete() throws BusinessObjectException
{
    return getPercent(140);
}

public com.pelsavia.common.value.Unit getSummaryActualValueByLaborUnits() throws BusinessObjectException
{
    return getUnit(141);
}

public com.pelsavia.common.value.Unit getSummaryAccountingVarianceByLaborUnits() throws BusinessObjectException
{
    return getUnit(142);
}

public com.pelsavia.common.value.Cost getSummaryAccountingVarianceByCost() throws BusinessObjectException
{
    return getCost2(143);
}

public com.pelsavia.common.value.Unit getSummaryBudgetAtCompletionByLaborUnits() throws BusinessObjectException
{
    return getUnit(144);
}

public double getSummaryCostVarianceIndexByLaborUnits() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(145);

    return fd == null ? 0 : fd.doubleValue();
}

public double getSummaryScheduleVarianceIndexByLaborUnits() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(146);

    return fd == null ? 0 : fd.doubleValue();
}

public com.pelsavia.common.value.Percent getSummaryEstimateAtCompletionLowPercentByLaborUnits() throws BusinessObjectException
{
    return getPercent(147);
}

public com.pelsavia.common.value.Percent getSummaryEstimateAtCompletionHighPercentByLaborUnits() throws BusinessObjectException
{
    return getPercent(148);
}

public com.pelsavia.common.value.Percent getSummaryPerformancePercentCompleteByLaborUnits() throws BusinessObjectException
{
    return getPercent(149);
}

public com.pelsavia.common.value.Percent getSummarySchedulePercentCompleteByLaborUnits() throws BusinessObjectException
{
    return getPercent(150);
}

public com.pelsavia.common.value.Cost getSummaryActualTotalCost() throws BusinessObjectException
{
    return getCost2(151);
}

public com.pelsavia.common.value.Cost getSummaryAtCompletionExpenseCost() throws BusinessObjectException
{
    return getCost2(152);
}

public com.pelsavia.common.value.Cost getSummaryLaborCostVariance() throws BusinessObjectException
{
    return getCost2(153);
}

public com.pelsavia.common.value.Unit getSummaryNonLaborCostVariance() throws BusinessObjectException
{
    return getUnit(154);
}

public com.pelsavia.common.value.Cost getSummaryExpenseCostVariance() throws BusinessObjectException
{
    return getCost2(155);
}

public com.pelsavia.common.value.Cost getSummaryAtCompletionTotalCostVariance() throws BusinessObjectException
{
    return getCost2(156);
}

public java.util.Date getCreateDate() throws BusinessObjectException
{
    return getDate2(158);
}

public java.util.Date getLastUpdateDate() throws BusinessObjectException
{
    return getDate2(159);
}

public String getCreateUser() throws BusinessObjectException
{
    return getFieldStringValue(160);
}

public String getLastUpdateUser() throws BusinessObjectException
{
    return getFieldStringValue(161);
}

public com.pelsavia.common.value.Percent getSummaryMaterialCostPercentComplete() throws BusinessObjectException
{
    return getPercent(162);
}

public com.pelsavia.common.value.Percent getSummaryNonLaborCostPercentComplete() throws BusinessObjectException
{
    return getPercent(163);
}

public com.pelsavia.common.value.Percent getSummaryDurationPercentOfPlanned() throws BusinessObjectException
{
    return getPercent(164);
}

public com.pelsavia.common.value.Percent getSummaryExpenseCostPercentComplete() throws BusinessObjectException
{
    return getPercent(165);
}

public com.pelsavia.common.value.Percent getSummaryLaborCostPercentComplete() throws BusinessObjectException
{
    return getPercent(166);
}

public com.pelsavia.common.value.Cost getSummaryMaterialCostVariance() throws BusinessObjectException
{
    return getCost2(167);
}

public com.pelsavia.common.value.Percent getSummaryCostPercentComplete() throws BusinessObjectException
{
    return getPercent(168);
}

public double getSummaryCostVarianceIndex() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(169);

    return fd == null ? 0 : fd.doubleValue();
}

public double getSummaryScheduleVarianceIndex() throws BusinessObjectException
{
    // A missing value is returned as 0, the same as a stored 0.0.
    FormattedDouble fd = getFormattedDouble(170);

    return fd == null ? 0 : fd.doubleValue();
}

public com.pelsavia.common.value.Cost getTotalFunding() throws BusinessObjectException
{
    return getCost2(171);
}

public com.pelsavia.common.value.Percent getSummaryUnitsPercentComplete() throws BusinessObjectException
{
    return getPercent(172);
}

@Deprecated
public com.pelsavia.common.value.Cost getUDFCost(com.pelsavia.common.value.ObjectId objId) throws BusinessObjectException
{
    // The deprecated UDF accessors below only delegate to the matching superclass methods.
    // setUDFText is the only one that adds a check of its own.
    return getUDFCost2(objId);
}

@Deprecated
public void setUDFCost(com.pelsavia.common.value.ObjectId objId, com.pelsavia.common.value.Cost cost) throws BusinessObjectException
{
    setUDFCost2(objId, cost);
}

@Deprecated
public Double getUDFDouble(com.pelsavia.common.value.ObjectId objId) throws BusinessObjectException
{
    // Integer, date, cost and indicator values go through the typed calls below. This one reads
    // the numeric form.
    return getUDFNumber(objId);
}

@Deprecated
public void setUDFDouble(com.pelsavia.common.value.ObjectId objId, java.lang.Double value) throws BusinessObjectException
{
    setUDFNumber(objId, value);
}

@Deprecated
public com.pelsavia.common.value.EndDate getUDFFinishDate(com.pelsavia.common.value.ObjectId objId) throws BusinessObjectException
{
    return getUDFEndDate(objId);
}

@Deprecated
public void setUDFFinishDate(com.pelsavia.common.value.ObjectId objId, com.pelsavia.common.value.EndDate date) throws BusinessObjectException
{
    setUDFEndDate(objId, date);
}

@Deprecated
public UDFIndicator getUDFIndicator(com.pelsavia.common.value.ObjectId objId) throws BusinessObjectException
{
    return getUDFIndicator2(objId);
}

@Deprecated
public void setUDFIndicator(com.pelsavia.common.value.ObjectId objId, UDFIndicator ind) throws BusinessObjectException
{
    setUDFIndicator2(objId, ind);
}

@Deprecated
public java.lang.Integer getUDFInteger(com.pelsavia.common.value.ObjectId objId) throws BusinessObjectException
{
    return getUDFInteger2(objId);
}

@Deprecated
public void setUDFInteger(com.pelsavia.common.value.ObjectId objId, Integer value) throws BusinessObjectException
{
    setUDFInteger2(objId, value);
}

@Deprecated
public com.pelsavia.common.value.BeginDate getUDFStartDate(com.pelsavia.common.value.ObjectId objId) throws BusinessObjectException
{
    return getUDFStartDate2(objId);
}

@Deprecated
public void setUDFStartDate(com.pelsavia.common.value.ObjectId objId, com.pelsavia.common.value.BeginDate date) throws BusinessObjectException
{
    setUDFStartDate2(objId, date);
}

@Deprecated
public String getUDFText(com.pelsavia.common.value.ObjectId objId) throws BusinessObjectException
{
    return getUDFText2(objId);
}

@Deprecated
public void setUDFText(com.pelsavia.common.value.ObjectId objId, String text) throws BusinessObjectException
{
    // Only non-null text is length-checked, and null is passed straight on to setUDFText2. 255
    // characters is the inclusive maximum: 255 passes, and 256 throws before anything is stored.
    if(text != null && text.length() > 255)
    {
        throw new InvalidValueException("Text user defined fields may not contain more than 255 characters.");
    }

    setUDFText2(objId, text);
}

/**
 * This table defines the required create fields. An entry of the form
 * "A|B" means that either of the two fields must be set.
 */
private static final String[] requiredCreateFields = {"Id","Name","ParentObjectId|OBSObjectId",};

/**
 * This function returns the fields that must be set when creating
 * and instance of EPS through a create() method.
 *
 * @return a String array containing the names of the required fields.
 */
public static String[] getRequiredCreateFields()
{
    // The table is copied so a caller who edits the returned array cannot change what create(),
    // create(Session, EPS[]), createEPSChild and createEPSChildren pass on. Three entries come
    // back. The third, "ParentObjectId|OBSObjectId", is one entry meaning that either field
    // satisfies it. Code that reads this list must treat the text around '|' as alternatives, not
    // as two separate requirements.
    int iNumFields = requiredCreateFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * This function returns the names of the fields that can be
 * used for filtering.
 *
 * @return a String arrays containing the names of the filterable fields.
 */
public static String[] getFilterableFields()
{
    // The literal array is built fresh on each call and then copied, so every caller gets its own
    // array. ProjectObjectId and OBSName can be filtered on even though they have no setters. The
    // Summary fields cannot be filtered on.
    final String[] fields = {"AnticipatedFinishDate","AnticipatedStartDate","CreateDate","CreateUser","GUID","Id","IndependentETCLaborUnits","IndependentETCTotalCost","LastSummarizedDate","LastUpdateDate","LastUpdateUser","Name","OBSName","OBSObjectId","ObjectId","OriginalBudget","ParentObjectId","PlannedStartDate","ProjectObjectId","SequenceNumber",};

    int iNumFields = fields.length;
    final String[] retFields = new String[iNumFields];
    System.arraycopy(fields, 0, retFields, 0, iNumFields);
    return retFields;
}

/**
 * Field array defining the fields that are loaded by default.
 */
private static final String[] defaultLoadFields = {"OBSObjectId","ObjectId","ParentObjectId","ProjectObjectId",};

/**
 * This function returns an internal set of fields that are loaded
 * by default on the object.
 * The list returned by this method does not include user defined
 * fields.
 *
 * @return a String array containing the names of the default loaded fields.
 */
public static String[] getInternalDefaultLoadFields()
{
    // defaultLoadFields holds exactly the four keys that the relation loaders in this class join
    // on: ObjectId, ParentObjectId, OBSObjectId and ProjectObjectId. The returned array is a fresh
    // copy.
    int iNumFields = defaultLoadFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Field array representing all of the fields on this object.
 */
private static final String[] allFields = {"AnticipatedFinishDate","AnticipatedStartDate","CreateDate","CreateUser","CurrentBudget","CurrentVariance","DistributedCurrentBudget","FinishDate","GUID","Id","IndependentETCLaborUnits","IndependentETCTotalCost","LastSummarizedDate","LastUpdateDate","LastUpdateUser","Name","OBSName","OBSObjectId","ObjectId","OriginalBudget","ParentObjectId","PlannedStartDate","ProjectObjectId","ProposedBudget","SequenceNumber","StartDate","SummaryAccountingVarianceByCost","SummaryAccountingVarianceByLaborUnits","SummaryActivityCount","SummaryActualDuration","SummaryActualExpenseCost","SummaryActualFinishDate","SummaryActualLaborCost","SummaryActualLaborUnits","SummaryActualMaterialCost","SummaryActualNonLaborCost","SummaryActualNonLaborUnits","SummaryActualStartDate","SummaryActualThisPeriodCost","SummaryActualThisPeriodLaborCost","SummaryActualThisPeriodLaborUnits","SummaryActualThisPeriodMaterialCost","SummaryActualThisPeriodNonLaborCost","SummaryActualThisPeriodNonLaborUnits","SummaryActualTotalCost","SummaryActualValueByCost","SummaryActualValueByLaborUnits","SummaryAtCompletionDuration","SummaryAtCompletionExpenseCost","SummaryAtCompletionLaborCost","SummaryAtCompletionLaborUnits","SummaryAtCompletionMaterialCost","SummaryAtCompletionNonLaborCost","SummaryAtCompletionNonLaborUnits","SummaryAtCompletionTotalCost","SummaryAtCompletionTotalCostVariance","SummaryBaselineCompletedActivityCount","SummaryBaselineDuration","SummaryBaselineExpenseCost","SummaryBaselineFinishDate","SummaryBaselineInProgressActivityCount","SummaryBaselineLaborCost","SummaryBaselineLaborUnits","SummaryBaselineMaterialCost","SummaryBaselineNonLaborCost","SummaryBaselineNonLaborUnits","SummaryBaselineNotStartedActivityCount","SummaryBaselineStartDate","SummaryBaselineTotalCost","SummaryBudgetAtCompletionByCost","SummaryBudgetAtCompletionByLaborUnits","SummaryCompletedActivityCount","SummaryCostPercentComplete","SummaryCostPercentOfPlanned","SummaryCostPerformanceIndexByCost","SummaryCostPerformanceIndexByLaborUnits","SummaryCostVarianceByCost","SummaryCostVarianceByLaborUnits","SummaryCostVarianceIndex","SummaryCostVarianceIndexByCost","SummaryCostVarianceIndexByLaborUnits","SummaryDurationPercentComplete","SummaryDurationPercentOfPlanned","SummaryDurationVariance","SummaryEarnedValueByCost","SummaryEarnedValueByLaborUnits","SummaryEstimateAtCompletionByCost","SummaryEstimateAtCompletionByLaborUnits","SummaryEstimateAtCompletionHighPercentByLaborUnits","SummaryEstimateAtCompletionLowPercentByLaborUnits","SummaryEstimateToCompleteByCost","SummaryEstimateToCompleteByLaborUnits","SummaryExpenseCostPercentComplete","SummaryExpenseCostVariance","SummaryFinishDateVariance","SummaryInProgressActivityCount","SummaryLaborCostPercentComplete","SummaryLaborCostVariance","SummaryLaborUnitsPercentComplete","SummaryLaborUnitsVariance","SummaryMaterialCostPercentComplete","SummaryMaterialCostVariance","SummaryNonLaborCostPercentComplete","SummaryNonLaborCostVariance","SummaryNonLaborUnitsPercentComplete","SummaryNonLaborUnitsVariance","SummaryNotStartedActivityCount","SummaryPerformancePercentCompleteByCost","SummaryPerformancePercentCompleteByLaborUnits","SummaryPlannedValueByCost","SummaryPlannedValueByLaborUnits","SummaryProgressFinishDate","SummaryRemainingDuration","SummaryRemainingExpenseCost","SummaryRemainingFinishDate","SummaryRemainingLaborCost","SummaryRemainingLaborUnits","SummaryRemainingMaterialCost","SummaryRemainingNonLaborCost","SummaryRemainingNonLaborUnits","SummaryRemainingStartDate","SummaryRemainingTotalCost","SummarySchedulePercentComplete","SummarySchedulePercentCompleteByCost","SummarySchedulePercentCompleteByLaborUnits","SummarySchedulePerformanceIndexByCost","SummarySchedulePerformanceIndexByLaborUnits","SummaryScheduleVarianceByCost","SummaryScheduleVarianceByLaborUnits","SummaryScheduleVarianceIndex","SummaryScheduleVarianceIndexByCost","SummaryScheduleVarianceIndexByLaborUnits","SummaryStartDateVariance","SummaryToCompletePerformanceIndexByCost","SummaryTotalCostVariance","SummaryTotalFloat","SummaryUnitsPercentComplete","SummaryVarianceAtCompletionByLaborUnits","TotalBenefitPlan","TotalBenefitPlanTally","TotalFunding","TotalSpendingPlan","TotalSpendingPlanTally","UnallocatedBudget","UndistributedCurrentVariance",};

/**
 * Returns an array containing the names of every field available
 * for this business object.
 * @return an array containing the names of all fields.
 */
public static String[] getAllFields()
{
    // Keeps the declared order of allFields, which is the names of mainFields and summaryFields
    // together. "UDFTypesAssigned" and the spread names are not included.
    int iNumFields = allFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Holds all field names for this BO in a Set for quicker lookup.
 */
private static final java.util.Set<String> allFieldsSet = new HashSet<String>();

/**
 * Static initializers run in textual order, so this block must stay below the declarations of both
 * allFields and allFieldsSet. Moved above either one, the forward reference would not compile. The
 * set is filled once, when the class loads, and a name listed twice in allFields would end up as a
 * single entry.
 */
static
{
    for (int idx = 0; idx < allFields.length; idx++)
    {
        allFieldsSet.add(allFields[idx]);
    }
}

/**
 * This function returns the shared set of all fields on this object.
 *
 * @return a Set containing the names of all fields on the object.
 */
protected static java.util.Set<String> getSharedAllFieldsSet()
{
    // This returns the single shared instance, not a copy. Adding to it or removing from it
    // changes field lookups for every EPS in the JVM. It also changes every copy made later by
    // getInternalAllFields and getInternalAllFieldsSet. Because the method is protected,
    // subclasses and code in the same package can reach it.
    return allFieldsSet;
}

/**
 * This function returns an internal list of all fields on this
 * object, including the UDFTypesAssigned field.
 * The returned value can be modified without affecting the contents
 * of the internal list.
*
 * @return a String array containing the names of all fields on the object.
 */
public static String[] getInternalAllFields()
{
    // Same copy-then-add rule as getInternalAllFieldsSet. The array is drawn from a HashSet, so
    // its order is unspecified and can differ from call to call. It also differs from the declared
    // order that getAllFields keeps. The length is allFields.length plus one, because allFields
    // does not itself contain "UDFTypesAssigned".
    Set<String> allFields = new HashSet<String>(getSharedAllFieldsSet());
    allFields.add("UDFTypesAssigned");
    String[] allFieldsArray = allFields.toArray(new String[allFields.size()]);
    return allFieldsArray;
}

/**
 * This function returns an internal set of all fields on this
 * object, including the UDFTypesAssigned field.
 * The returned value can be modified without affecting the contents
 * of the internal set.
 *
 * @return a Set containing the names of all fields on the object.
 */
public static java.util.Set<String> getInternalAllFieldsSet()
{
    // The shared set is copied first and "UDFTypesAssigned" is added to the copy, so that name
    // never enters the shared set. As a result getAllFields never lists it, but every load method
    // in this class passes this widened set. Each call builds a new HashSet, so a caller may
    // modify the result freely.
    Set<String> allFields = new HashSet<String>(getSharedAllFieldsSet());
    allFields.add("UDFTypesAssigned");
    return allFields;
}

/**
 * Field array representing the main fields on this object.
 */
private static final String[] mainFields = {"AnticipatedFinishDate","AnticipatedStartDate","CreateDate","CreateUser","CurrentBudget","CurrentVariance","DistributedCurrentBudget","FinishDate","GUID","Id","IndependentETCLaborUnits","IndependentETCTotalCost","LastSummarizedDate","LastUpdateDate","LastUpdateUser","Name","OBSName","OBSObjectId","ObjectId","OriginalBudget","ParentObjectId","PlannedStartDate","ProjectObjectId","ProposedBudget","SequenceNumber","StartDate","TotalBenefitPlan","TotalBenefitPlanTally","TotalFunding","TotalSpendingPlan","TotalSpendingPlanTally","UnallocatedBudget","UndistributedCurrentVariance",};

/**
 * Returns an array containing the names of the main fields
 * available for this business object.
 * @return an array containing the names of the main fields.
 */
public static String[] getMainFields()
{
    // mainFields and summaryFields together make up allFields. Spread fields belong to neither
    // list.
    int iNumFields = mainFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(mainFields, 0, fields, 0, iNumFields);
    return fields;
}

    /**
 * Field array representing the summary fields on this object.
 */
private static final String[] summaryFields = {"SummaryAccountingVarianceByCost","SummaryAccountingVarianceByLaborUnits","SummaryActivityCount","SummaryActualDuration","SummaryActualExpenseCost","SummaryActualFinishDate","SummaryActualLaborCost","SummaryActualLaborUnits","SummaryActualMaterialCost","SummaryActualNonLaborCost","SummaryActualNonLaborUnits","SummaryActualStartDate","SummaryActualThisPeriodCost","SummaryActualThisPeriodLaborCost","SummaryActualThisPeriodLaborUnits","SummaryActualThisPeriodMaterialCost","SummaryActualThisPeriodNonLaborCost","SummaryActualThisPeriodNonLaborUnits","SummaryActualTotalCost","SummaryActualValueByCost","SummaryActualValueByLaborUnits","SummaryAtCompletionDuration","SummaryAtCompletionExpenseCost","SummaryAtCompletionLaborCost","SummaryAtCompletionLaborUnits","SummaryAtCompletionMaterialCost","SummaryAtCompletionNonLaborCost","SummaryAtCompletionNonLaborUnits","SummaryAtCompletionTotalCost","SummaryAtCompletionTotalCostVariance","SummaryBaselineCompletedActivityCount","SummaryBaselineDuration","SummaryBaselineExpenseCost","SummaryBaselineFinishDate","SummaryBaselineInProgressActivityCount","SummaryBaselineLaborCost","SummaryBaselineLaborUnits","SummaryBaselineMaterialCost","SummaryBaselineNonLaborCost","SummaryBaselineNonLaborUnits","SummaryBaselineNotStartedActivityCount","SummaryBaselineStartDate","SummaryBaselineTotalCost","SummaryBudgetAtCompletionByCost","SummaryBudgetAtCompletionByLaborUnits","SummaryCompletedActivityCount","SummaryCostPercentComplete","SummaryCostPercentOfPlanned","SummaryCostPerformanceIndexByCost","SummaryCostPerformanceIndexByLaborUnits","SummaryCostVarianceByCost","SummaryCostVarianceByLaborUnits","SummaryCostVarianceIndex","SummaryCostVarianceIndexByCost","SummaryCostVarianceIndexByLaborUnits","SummaryDurationPercentComplete","SummaryDurationPercentOfPlanned","SummaryDurationVariance","SummaryEarnedValueByCost","SummaryEarnedValueByLaborUnits","SummaryEstimateAtCompletionByCost","SummaryEstimateAtCompletionByLaborUnits","SummaryEstimateAtCompletionHighPercentByLaborUnits","SummaryEstimateAtCompletionLowPercentByLaborUnits","SummaryEstimateToCompleteByCost","SummaryEstimateToCompleteByLaborUnits","SummaryExpenseCostPercentComplete","SummaryExpenseCostVariance","SummaryFinishDateVariance","SummaryInProgressActivityCount","SummaryLaborCostPercentComplete","SummaryLaborCostVariance","SummaryLaborUnitsPercentComplete","SummaryLaborUnitsVariance","SummaryMaterialCostPercentComplete","SummaryMaterialCostVariance","SummaryNonLaborCostPercentComplete","SummaryNonLaborCostVariance","SummaryNonLaborUnitsPercentComplete","SummaryNonLaborUnitsVariance","SummaryNotStartedActivityCount","SummaryPerformancePercentCompleteByCost","SummaryPerformancePercentCompleteByLaborUnits","SummaryPlannedValueByCost","SummaryPlannedValueByLaborUnits","SummaryProgressFinishDate","SummaryRemainingDuration","SummaryRemainingExpenseCost","SummaryRemainingFinishDate","SummaryRemainingLaborCost","SummaryRemainingLaborUnits","SummaryRemainingMaterialCost","SummaryRemainingNonLaborCost","SummaryRemainingNonLaborUnits","SummaryRemainingStartDate","SummaryRemainingTotalCost","SummarySchedulePercentComplete","SummarySchedulePercentCompleteByCost","SummarySchedulePercentCompleteByLaborUnits","SummarySchedulePerformanceIndexByCost","SummarySchedulePerformanceIndexByLaborUnits","SummaryScheduleVarianceByCost","SummaryScheduleVarianceByLaborUnits","SummaryScheduleVarianceIndex","SummaryScheduleVarianceIndexByCost","SummaryScheduleVarianceIndexByLaborUnits","SummaryStartDateVariance","SummaryToCompletePerformanceIndexByCost","SummaryTotalCostVariance","SummaryTotalFloat","SummaryUnitsPercentComplete","SummaryVarianceAtCompletionByLaborUnits",};

/**
 * Returns an array containing the names of the summary fields
 * available for this business object.
 * @return an array containing the names of the summary fields.
 */
public static String[] getSummaryFields()
{
    // Every name returned here is also in allFields. It is absent from mainFields and from the
    // default XML export list.
    int iNumFields = summaryFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(summaryFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Field array representing the spread fields on this object.
 */
private static final String[] spreadFields = {"ActualCost","ActualExpenseCost","ActualLaborCost","ActualLaborUnits","ActualMaterialCost","ActualNonlaborCost","ActualNonlaborUnits","ActualTotalCost","AtCompletionExpenseCost","AtCompletionLaborCost","AtCompletionLaborUnits","AtCompletionMaterialCost","AtCompletionNonlaborCost","AtCompletionNonlaborUnits","AtCompletionTotalCost","BaselinePlannedExpenseCost","BaselinePlannedLaborCost","BaselinePlannedLaborUnits","BaselinePlannedMaterialCost","BaselinePlannedNonlaborCost","BaselinePlannedNonlaborUnits","BaselinePlannedTotalCost","EarnedValueCost","EarnedValueLaborUnits","EstimateAtCompletionCost","EstimateAtCompletionLaborUnits","EstimateToCompleteCost","EstimateToCompleteLaborUnits","PeriodActualCost","PeriodActualExpenseCost","PeriodActualLaborCost","PeriodActualLaborUnits","PeriodActualMaterialCost","PeriodActualNonLaborCost","PeriodActualNonLaborUnits","PeriodAtCompletionExpenseCost","PeriodAtCompletionLaborCost","PeriodAtCompletionLaborUnits","PeriodAtCompletionMaterialCost","PeriodAtCompletionNonLaborCost","PeriodAtCompletionNonLaborUnits","PeriodAtCompletionTotalCost","PeriodEarnedValueCost","PeriodEarnedValueLaborUnits","PeriodEstimateAtCompletionCost","PeriodEstimateAtCompletionLaborUnits","PeriodPlannedValueCost","PeriodPlannedValueLaborUnits","PlannedValueCost","PlannedValueLaborUnits","RemainingExpenseCost","RemainingLaborCost","RemainingLaborUnits","RemainingLateExpenseCost","RemainingLateLaborCost","RemainingLateLaborUnits","RemainingLateMaterialCost","RemainingLateNonlaborCost","RemainingLateNonlaborUnits","RemainingLateTotalCost","RemainingMaterialCost","RemainingNonlaborCost","RemainingNonlaborUnits","RemainingTotalCost",};

/**
 * Returns an array containing the names of the spread fields
 * available for this business object.
 * @return an array containing the names of all spread fields.
 */
public static String[] getSpreadFields()
{
    // Spread names are kept apart from allFields. They are used only by the summarized-spread
    // loaders, through getSharedSpreadFieldsSet.
    int iNumFields = spreadFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(spreadFields, 0, fields, 0, iNumFields);
    return fields;
}

    /**
 * Holds all spread field names for this BO in a Set for quicker lookup.
 */
private static final java.util.Set<String> spreadFieldsSet = new HashSet<String>();

/**
 * Same ordering rule as the allFields block: this must stay below the declarations of spreadFields
 * and spreadFieldsSet. It runs once per class load, and duplicate names collapse to one entry.
 */
static
{
    for (int idx = 0; idx < spreadFields.length; idx++)
    {
        spreadFieldsSet.add(spreadFields[idx]);
    }
}

/**
 * This function returns the shared set of all spread fields on this object.
 *
 * @return a Set containing the names of all spread fields on the object.
 */
protected static java.util.Set<String> getSharedSpreadFieldsSet()
{
    // Returns the one shared spread set, not a copy. Both summarized-spread loaders of this class
    // pass this same instance, so a change to it affects every later spread load of an EPS.
    return spreadFieldsSet;
}


/**
 * Field array representing the writable (updateable) fields
 * on this object.
 */
private static final String[] writableFields = {"AnticipatedFinishDate","AnticipatedStartDate","GUID","Id","Name","OBSObjectId","ObjectId","OriginalBudget","ParentObjectId","SequenceNumber",};

/**
 * Returns an array containing the names of all writable fields
 * available for this business object.
 * @return an array containing the names of the writable fields.
 */
public static String[] getWritableFields()
{
    // writableFields lists exactly the fields that have a setter in this class. ProjectObjectId,
    // OBSName, the budgets other than OriginalBudget, and all Summary fields are read-only.
    int iNumFields = writableFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
}


/**
 * Field array representing the default
 * fields that should be exported when XML is
 * exported generically for this object.
 */
private static final String[] defaultXmlExportFields = {"AnticipatedFinishDate","AnticipatedStartDate","CreateDate","CreateUser","CurrentBudget","CurrentVariance","DistributedCurrentBudget","FinishDate","GUID","Id","IndependentETCLaborUnits","IndependentETCTotalCost","LastSummarizedDate","LastUpdateDate","LastUpdateUser","Name","OBSName","OBSObjectId","ObjectId","OriginalBudget","ParentObjectId","PlannedStartDate","ProjectObjectId","ProposedBudget","SequenceNumber","StartDate","TotalBenefitPlan","TotalBenefitPlanTally","TotalFunding","TotalSpendingPlan","TotalSpendingPlanTally","UnallocatedBudget","UndistributedCurrentVariance",};

/**
 * Returns an array containing the names of all the default
 * XML exportable fields for this business object.
 * <p>
 * @return an array containing the names of the fields that are
 * exported by default.
 */
public static String[] getDefaultXMLExportFields()
{
    // These are the same names as mainFields, so summary fields are not exported unless asked for.
    int iNumFields = defaultXmlExportFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
}


/**
 * Field array representing the minimum fields
 * that should be exported when XML is
 * exported generically for this object.
 */
private static final String[] minimumXmlExportFields = {"Id","Name","OBSObjectId","ObjectId","ParentObjectId","ProjectObjectId",};

/**
 * Returns an array containing the names of the minimum fields to
 * export to XML for this business object.
 * @return an array containing the names of the minimum fields to export.
 */
public static String[] getMinimumXMLExportFields()
{
    // The minimum export is Id and Name plus the four key fields used by the relation loaders.
    int iNumFields = minimumXmlExportFields.length;
    final String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Returns a string representation of the BO containing the
 * loaded fields, using the XML exporter to export the object.
 * Errors raised during the export are ignored.
 * @return a string representation of the currently loaded BO.
 */
@Override
public String toString()
{
    // The separator is taken from the running JVM, so the same EPS prints with different line
    // endings on different platforms.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    // The encoding name is only handed to the formatter. The StringWriter holds characters, not
    // bytes.
    String encoding = "UTF-8";
    java.io.StringWriter sw = new java.io.StringWriter();
    java.io.PrintWriter pw = new java.io.PrintWriter(sw);
    // The exporter is built on this object's session, not on a separate one.
    Session session = this.session;
    EpsExporter epsExporter =
            new EpsExporter(session, new XMLFormatter(spacing, separator, encoding));
    Set<String> hsFields = new HashSet<String>();
    // Only the fields currently loaded on this object are passed to the exporter, so two EPS
    // objects loaded with different field lists print differently.
    String[] fields = getLoadedFieldNames2();
    for(int idx = 0; idx < fields.length; idx++)
    {
        hsFields.add(fields[idx]);
    }
    // The exception is swallowed. Anything the exporter wrote before the failure stays in the
    // buffer, so the string may be partial or empty.
    try
    {
        epsExporter.writeObject(pw, this, hsFields);
    }
    catch(Exception e)
    {
    }
    // Flushing before reading sw makes sure nothing written through pw is held back from the
    // returned string.
    pw.flush();

    return sw.toString();
}


}
