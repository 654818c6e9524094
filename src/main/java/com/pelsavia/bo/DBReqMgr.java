package com.pelsavia.bo;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.NotificationSender;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.UserPrivsCacheData;
import com.pelsavia.bo.datacaches.WbsHierCacheData;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.value.AccessFlags;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.srvcs.License;
import com.pelsavia.infr.srvcs.LicenseType;
import com.pelsavia.infr.srvcs.impexp.ClobberImportOptions;
import com.pelsavia.infr.srvcs.impexp.ExportProjectInfo;
import com.pelsavia.infr.srvcs.impexp.ImportProjectInfo;

import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.mail.Address;

/**
 * ReqMgr implementation that hands every request on to a new remote queue proxy.
 *
 */
public class DBReqMgr implements ReqMgr
{
    /**
     * Forwards a single-object update to a new qproxy ReqMgr; only the fields set in the BitSet
     * are passed on as modified, and any PhoenixException from the proxy reaches the caller
     * unchanged.
     */
    @Override
    public void updateObject(PRequest request,
                             String className,
                             ObjectId pk,
                             PrmRowSet prs,
                             BitSet fields)
        throws PhoenixException
    {
        // Every method in this class builds a fresh proxy per call and keeps no state, so calls on
        // one DBReqMgr share nothing and need no locking here.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.updateObject(request, className, pk, prs, fields);
    }

    /**
     * Execute the update request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param prs the PrmRowSet with the data to update
     * @exception PhoenixException
     */
    @Override
    public void updateObjects(PRequest request, String className, PrmRowSet prs)
        throws PhoenixException
    {
        // A new proxy per call; the whole row set goes across in one request, so there is no
        // per-row handling or partial result at this level.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.updateObjects(request, className, prs);
    }

    /**
     * Execute the update request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param pk the object to update
     * @param prs the PrmRowSet with the data to update
     * @param fields BitSet with the modified fields
     * @param wbsContextId ObjectId the wbs object id for context
     * @exception PhoenixException
     */
    @Override
    public void updateObjectWithWbsContext(PRequest request,
                                           String className,
                                           ObjectId pk,
                                           PrmRowSet prs,
                                           BitSet fields,
                                           ObjectId wbsContextId)
        throws PhoenixException
    {
        // The wbs id is passed through as given; this class does not check it against the row or
        // the object id.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.updateObjectWithWbsContext(request, className, pk, prs, fields, wbsContextId);
    }

    /**
     * Execute the update request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param prs the PrmRowSet with the data to update
     * @param wbsContextId ObjectId the wbs object id for context
     * @exception PhoenixException
     */
    @Override
    public void updateObjectsWithWbsContext(PRequest request,
                                            String className,
                                            PrmRowSet prs,
                                            ObjectId wbsContextId)
        throws PhoenixException
    {
        // Same forwarding as updateObjects, with the wbs context added; nothing is checked or
        // changed on this side.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.updateObjectsWithWbsContext(request, className, prs, wbsContextId);
    }

    /**
     * Execute the update request using given wbs object id as context and by-pass
     * any security privileges check.
     *
     * @param request the original request
     * @param className the classname of the object
     * @param pk the object to update
     * @param prs the PrmRowSet with the data to update
     * @param fields BitSet with the modified fields
     * @param wbsContextId ObjectId the wbs object id for context
     * @exception PhoenixException
     */
    @Override
    public void updateObjectWithWbsContextByPassSecurity(PRequest request,
                                                         String className,
                                                         ObjectId pk,
                                                         PrmRowSet prs,
                                                         BitSet fields,
                                                         ObjectId wbsContextId)
        throws PhoenixException
    {
        // This method and the other ByPassSecurity variants skip privilege checks in the proxy;
        // this class adds no check of its own, so callers decide when using them is allowed.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.updateObjectWithWbsContextByPassSecurity(request, className, pk, prs, fields, wbsContextId);
    }

    /**
     * Execute the delete request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param rowId the object to delete
     * @return the number of rows deleted
     * @exception PhoenixException
     */
    @Override
    public int deleteObject(PRequest request, String className, ObjectId rowId)
        throws PhoenixException
    {
        // The count returned is whatever the proxy reports; this layer never adjusts or checks it.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObject(request, className, rowId);
    }
    /**
     * Delete of one object with a wbs context; the context id goes to the proxy unchanged, and the
     * proxy's row count is returned as is.
     */
    @Override
    public int deleteObjectWithWbsContext(PRequest request,
                                          String className,
                                          ObjectId rowId,
                                          ObjectId wbsContextId)
        throws PhoenixException
    {
        // The return value is the proxy's row count, passed back without change.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObjectWithWbsContext(request, className, rowId, wbsContextId);
    }
    
    /**
     * Asynchronous delete: the timeout and the AsyncQ flag go to the proxy unchanged, and the
     * ObjectId it returns is handed back as is; this method neither waits nor retries.
     */
    @Override
    public ObjectId asyncDeleteObjectWithWbsContext(PRequest request, String className,  ObjectId oldId, ObjectId newId, ObjectId wbsContextId, long timeoutMsec, AsyncQ asyncFlag) throws PhoenixException {
        // No timeout is applied here; timeoutMsec is only forwarded.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.asyncDeleteObjectWithWbsContext(request, className, oldId, newId, wbsContextId, timeoutMsec, asyncFlag);
    }
    /**
     * Execute the delete request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param rowId the object to delete
     * @param replaceRowId the new object to reassign data
     * @return the number of rows deleted
     * @exception PhoenixException
     */
    @Override
    public int deleteObject(PRequest request,
                            String className,
                            ObjectId rowId,
                            ObjectId replaceRowId)
        throws PhoenixException
    {
        // The replacement id goes to the proxy untouched; this class does not check that it
        // differs from rowId.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObject(request, className, rowId, replaceRowId);
    }

    /**
     * Execute the delete operation with by-pass security priv check
     *
     * @param req PRequest the original request
     * @param className String the class name of the object
     * @param rowId ObjectId the object to delete
     * @param wbsContextId ObjectId the wbs to use for context
     * @return int the number of rows deleted
     * @exception PhoenixException
     */
    @Override
    public int deleteObjectWithWbsContextByPassSecurity(PRequest req,
        String className, ObjectId rowId, ObjectId wbsContextId)
        throws PhoenixException
    {
        // Skips privilege checks in the proxy like the other ByPassSecurity methods, so callers
        // are responsible for restricting its use.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObjectWithWbsContextByPassSecurity(req, className, rowId, wbsContextId);
    }

    /**
     * Execute the delete request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param rowId the object to delete
     * @param replaceRowId the new object to reassign data
     * @param wbsContextId ObjectId the wbs to use for context
     * @return the number of rows deleted
     * @exception PhoenixException
     */
    @Override
    public int deleteObjectWithWbsContext(PRequest request,
                                          String className,
                                          ObjectId rowId,
                                          ObjectId replaceRowId,
                                          ObjectId wbsContextId)
        throws PhoenixException
    {
        // Overload that adds a replacement row to the wbs-context delete; every argument is
        // forwarded in the same order.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObjectWithWbsContext(request, className, rowId, replaceRowId, wbsContextId);
    }

    /**
     * Execute the delete request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param rowIds the objects to delete
     * @return the number of rows deleted
     * @exception PhoenixException
     */
    @Override
    public int deleteObjects(PRequest request,
                             String className,
                             ObjectId[] rowIds)
        throws PhoenixException
    {
        // The array goes to the proxy as given; an empty or null array is not handled here.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObjects(request, className, rowIds);
    }

    /**
     * Execute the delete request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param rowIds the objects to delete
     * @param replaceRowId the new object to reassign data
     * @return the number of rows deleted
     * @exception PhoenixException
     */
    @Override
    public int deleteObjects(PRequest request,
                             String className,
                             ObjectId[] rowIds,
                             ObjectId replaceRowId)
        throws PhoenixException
    {
        // Bulk delete that hands related data to replaceRowId; the result is the proxy's row
        // count.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObjects(request, className, rowIds, replaceRowId);
    }

    /**
     * Execute the delete request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param rowIds the objects to delete
     * @param replaceRowId the new object to reassign data
     * @param wbsContextId ObjectId the wbs to use for context
     * @return the number of rows deleted
     * @exception PhoenixException
     */
    @Override
    public int deleteObjectsWithWbsContext(PRequest request,
                                           String className,
                                           ObjectId[] rowIds,
                                           ObjectId replaceRowId,
                                           ObjectId wbsContextId)
        throws PhoenixException
    {
        // Bulk delete with both a replacement row and a wbs context, forwarded unchanged.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.deleteObjectsWithWbsContext(request, className, rowIds, replaceRowId, wbsContextId);
    }

    /**
     * Execute the create request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param prs the PrmRowSet with the data to create
     * @return the new objects' unique ids
     * @exception PhoenixException
     */
    @Override
    public ObjectId[] createObjects(PRequest request, String className, PrmRowSet prs)
        throws PhoenixException
    {
        // Returns the ids the proxy produces; their order and count come from the proxy, not from
        // this class.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.createObjects(request, className, prs);
    }

    /**
     * Execute the create request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param prs the PrmRowSet with the data to create
     * @return the new object's unique id
     * @exception PhoenixException
     */
    @Override
    public ObjectId createObject(PRequest request, String className, PrmRowSet prs)
        throws PhoenixException
    {
        // Single-object create; whatever the proxy returns goes back as is.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.createObject(request, className, prs);
    }

    /**
     * Execute the create request
     *
     * @param request the original request
     * @param className the classname of the object
     * @param prs the PrmRowSet with the data to create
     * @param wbsContextId ObjectId the wbs object id for context
     * @return the new object's unique id
     * @exception PhoenixException
     */
    @Override
    public ObjectId createObjectWithWbsContext(PRequest request,
                                               String className,
                                               PrmRowSet prs,
                                               ObjectId wbsContextId)
        throws PhoenixException
    {
        // The wbs context id is forwarded unchanged.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.createObjectWithWbsContext(request, className, prs, wbsContextId);
    }

    /**
     * Execute the create request for several objects
     *
     * @param request the original request
     * @param className the classname of the object
     * @param prs the PrmRowSet with the data to create
     * @param wbsContextId ObjectId the wbs object id for context
     * @return the new objects' unique ids
     * @exception PhoenixException
     */
    @Override
    public ObjectId[] createObjectsWithWbsContext(PRequest request,
                                                  String className,
                                                  PrmRowSet prs,
                                                  ObjectId wbsContextId)
        throws PhoenixException
    {
        // The array of new ids comes straight from the proxy.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.createObjectsWithWbsContext(request, className, prs, wbsContextId);
    }

    /**
     * Execute the create request using given wbs object id as context and by-pass
     * any security privileges check.
     *
     * @param request the original request
     * @param className the classname of the object
     * @param prs the PrmRowSet with the data to create
     * @param wbsContextId ObjectId the wbs object id for context
     * @return the new object's unique id
     * @exception PhoenixException
     */
    @Override
    public ObjectId createObjectWithWbsContextByPassSecurity(PRequest request,
                                                             String className,
                                                             PrmRowSet prs,
                                                             ObjectId wbsContextId)
        throws PhoenixException
    {
        // Creates without privilege checks in the proxy; callers are responsible for restricting
        // its use.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.createObjectWithWbsContextByPassSecurity(request, className, prs, wbsContextId);
    }

    /**
     * Get the objects which meet the filter.
     *
     * @param request the original request
     * @param className the classname of the object
     * @param fields the fields needed for this object
     * @param filter the filter being used for this select
     * @return the selected objects
     * @exception PhoenixException
     */
    @Override
    public PrmRowSet getObjects(PRequest request,
                                String className,
                                String fields,
                                String filter)
        throws PhoenixException
    {
        // The fields and filter strings go to the proxy unparsed; this class neither reads nor
        // validates them.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getObjects(request, className, fields, filter);
    }

    /**
     * Forwards a rollup query; filterValue is an untyped Object and bIncludeChildren is a boxed
     * Boolean, and both reach the proxy as given, null included.
     */
    @Override
    public PrmRowSet getRollup(PRequest request,
                               String className,
                               String rollupFields,
                               String filterField,
                               Object filterValue,
                               String extraFilter,
                               Boolean bIncludeChildren)
        throws PhoenixException
    {
        // No defaulting for a null bIncludeChildren happens here.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getRollup(request, className, rollupFields, filterField, filterValue, extraFilter, bIncludeChildren);
    }

    /**
     * Returns one row set per group as the proxy builds them; this class does not pair them with
     * the groups array.
     */
    @Override
    public PrmRowSet[] getGroups(PRequest request,
                                 GroupingConfig gsDef,
                                 GroupInfo[] groups)
        throws PhoenixException
    {
        // gsDef and groups are passed through without checks.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getGroups(request, gsDef, groups);
    }

    /**
     * Single row set for a grouping configuration, taken straight from the proxy.
     */
    @Override
    public PrmRowSet getGroupedObjects(PRequest request, GroupingConfig gsDef)
        throws PhoenixException
    {
        // Nothing is cached; each call reaches the proxy.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getGroupedObjects(request, gsDef);
    }

    /**
     * Copy the project
     *
     * @param request
     * @param wbsId The wbs Id of the project to copy
     * @param destWbsId The wbs Id of the new parent
     * @param copyOptions the copy options
     * @return the result of the copy
     * @exception PhoenixException
     */
    @Override
    public int copyProject(PRequest request,
                           ObjectId wbsId,
                           ObjectId destWbsId,
                           String copyOptions)
        throws PhoenixException
    {
        // copyOptions stays an uninterpreted string at this level; the int result is the proxy's.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.copyProject(request, wbsId, destWbsId, copyOptions);
    }

    /**
     * Returns the safety date of the database.
     * @return the safety date
     * @exception PhoenixException any exceptions
     */
    @Override
    public Timestamp getSafetyDate(PRequest request)
        throws PhoenixException
    {
        // Queries the proxy on every call; nothing is cached here.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getSafetyDate(request);
    }

    /**
     * Flush the WBS Hierarchy cache for specified DBId.
     *
     * @param dbId String id of database for which cache is to be flushed
     * @return the flushed cache data
     */
    @Override
    public WbsHierCacheData flushWbsHierarchyCache(String dbId)
    {
        // Declares no PhoenixException, so the proxy's version cannot throw a checked one either;
        // the flushed data is returned as is.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.flushWbsHierarchyCache(dbId);
    }

    /**
     * Returns the access flags reported by the proxy for the project wbs.
     */
    @Override
    public AccessFlags getWbsShareStatus(PRequest request,
                                         ObjectId projWbsId)
        throws PhoenixException
    {
        // projWbsId goes to the proxy unchanged.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getWbsShareStatus(request, projWbsId);
    }

    // Checks whether the given wbs is currently locked.
    @Override
    public boolean isWbsLocked(PRequest req, ObjectId objectId)
        throws PhoenixException
    {
        // No lock is taken here; the answer can be stale as soon as it returns.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.isWbsLocked(req, objectId);
    }

    /**
     * Checks whether the project object is managed by a MSP connect user.
     * @param request database connection information
     * @param projectObjectId the project object id.
     * @return true if managed by MSP
     */
    @Override
    public boolean isWbsMSPManaged(PRequest request,
                                   ObjectId projectObjectId)
        throws PhoenixException
    {
        // The proxy does the whole check; this class passes the id on unchanged.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.isWbsMSPManaged(request, projectObjectId);
    }


    /**
     * Overload taking a String id that declares PhoenixException, unlike the later overloads; it
     * is forwarded like them.
     */
    @Override
    public boolean isProjectLocked(PRequest request, String projId)
        throws PhoenixException
    {
        // Resolves to the proxy's two-argument isProjectLocked.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.isProjectLocked(request, projId);
    }

    /**
     * Checks whether the project is currently locked.
     * @param request database connection information
     * @param projWbsId the String object id of the project we want to check
     * @param bIncludingP6 whether the current session is included in the check
     * @return true if locked
     */
    @Override
    public boolean isProjectLocked(PRequest request, String projWbsId, boolean bIncludingP6)
    {
        // This overload declares no checked exception, so the proxy method it calls cannot throw
        // PhoenixException.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.isProjectLocked(request, projWbsId, bIncludingP6);
    }

    /**
     * Checks whether the project is currently locked.
     * @param request database connection information
     * @param projWbsId the String object id of the project we want to check
     * @param bIncludingP6 whether the current session is included in the check
     * @param mustHaveAccessLevel the minimum project access level
     * @return true if locked
     */
    @Override
    public boolean isProjectLocked(PRequest request, String projWbsId, boolean bIncludingP6,
        ProjectAccessLevel mustHaveAccessLevel)
    {
        // mustHaveAccessLevel is forwarded unchanged; whatever it means for the result is decided
        // in the proxy.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.isProjectLocked(request, projWbsId, bIncludingP6, mustHaveAccessLevel);
    }

    /**
     * Returns the timesheet resource nodes of the given user.
     * @param request PRequest request information
     * @param userId the user id
     * @return Collection<String> resourceIds (String).
     */
    @Override
    public Collection<String> getUserTimesheetNodes(PRequest request,
                                                    String userId)
    {
        // The collection comes from the proxy; this class does not copy or wrap it.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getUserTimesheetNodes(request, userId);
    }
    /**
     * Returns the resource nodes for which the given user may approve timesheets.
     * @param request PRequest request information
     * @param userId the user id
     * @return Collection<String> resourceIds (String).
     */
    @Override
    public Collection<String> getUserTimesheetApprovalNodes(PRequest request,
                                                            String userId)
    {
        // Like getUserTimesheetNodes, the returned collection is passed back directly.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getUserTimesheetApprovalNodes(request, userId);
    }

    /**
     * Returns true if the user may see the object.
     *
     * @param req PRequest the request
     * @param objectName String the name of the object
     * @param wbsId String the wbs id of the object
     * @param pk String the object id
     * @return boolean true if has priv
     */
    @Override
    public boolean canUserSeeObject(PRequest req, String objectName, String wbsId, String pk)
        throws PhoenixException
    {
        // All four ids are Strings here and reach the proxy as given.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.canUserSeeObject(req, objectName, wbsId, pk);
    }

    /**
     * Forces a timestamp change on this DB.
     *
     * @param request PRequest database request information
     */
    @Override
    public void forceTimestampChange(PRequest request)
    {
        // Forwards with no return value or checked exception, so the caller gets no confirmation
        // from this layer.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.forceTimestampChange(request);
    }

    /**
     * Marks in the database that the project has been opened
     * @param request user authentication and db information
     * @param projwbsId Object Id of the wbs that is being opened
     * @param usessionId Object Id of the user session opening it
     * @param accessLevel the access level it is opened with
     * @return the result from the proxy
     * @throws PhoenixException
     */
    @Override
    public int markProjectAsOpened(PRequest request,
        ObjectId projwbsId,
        ObjectId usessionId, ProjectAccessLevel accessLevel)
        throws PhoenixException
    {
        // Same one-proxy-per-call pattern, written as a single expression; the int result is the
        // proxy's.
        return new com.pelsavia.bo.remotable.qproxy.ReqMgr().markProjectAsOpened(request, projwbsId, usessionId, accessLevel);
    }

    /**
     * Sends an email.
     * @param from Address the address to send it from.
     * @param to Address an array of addresses to send to.
     * @param cc Address an array of CCs.
     * @param bcc Address an array of BCCs.
     * @param subject String the subject.
     * @param body String the body.
     */
    @Override
    public void sendMail(Address from, Address[] to, Address[] cc, Address[] bcc, String subject, String body)
        throws PhoenixException
    {
        // The address arrays go to the proxy as given, with no filtering or merging here.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.sendMail(from, to, cc, bcc, subject, body);
    }

    /**
     * returns the queried setting from the Server's database
     * @param settingName String the name of the setting
     * @return String the string setting
     */
    @Override
    public String getStringSetting(String settingName)
    {
        // No default is applied; a missing setting yields whatever the proxy returns.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getStringSetting(settingName);
    }

    /**
     * returns the specified setting from the Server's database, else the given default string value
     * @param settingName String the name of the setting
     * @param strDefault String the default value
     * @return String the string setting else given default
     */
    @Override
    public String getStringSetting(String settingName, String strDefault)
    {
        // The default is applied by the proxy, not here.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getStringSetting(settingName, strDefault);
    }


    /**
     * get and increase the next key of a column
     *
     * @param dbId
     * @param columnName
     * @return the next key
     * @throws PhoenixException
     */
    @Override
    public String getNextKey(String dbId, String columnName)
        throws PhoenixException
    {
        // Reading and incrementing the key happen in the proxy; this class adds nothing, so any
        // atomicity comes from there.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getNextKey(dbId, columnName);
    }



     /**
      * Gets the associations of a user with a project for the given association options.
      * @param request info
      * @param dbId database id
      * @param userId id to use
      * @param wbsId project to query
      * @param projAssocOptions the association options to check
      * @return one flag per association option
      */
    @Override
    public boolean[] getUserProjectAssociation(PRequest request, String dbId, String userId, String wbsId, int[] projAssocOptions)
    {
        // Returns one flag per association option, built by the proxy.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getUserProjectAssociation(request, dbId, userId, wbsId, projAssocOptions);
    }


    /**
      * Returns the ids of the projects that are associated with a user for the given association options.
      */
    @Override
    public Collection<String> getUserAssociatedProjects(PRequest request,
                                                        String dbId, String userId, int[] projAssocOptions)
    {
        // The option codes go to the proxy as plain ints.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getUserAssociatedProjects(request, dbId, userId, projAssocOptions);
    }

    /**
     * Returns the proxy's String result as is; its format comes from the proxy.
     */
    @Override
    public String getObsIdsOfAllParents(String dbId, String wbsId)
    {
        // No caching here; every call reaches the proxy.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getObsIdsOfAllParents(dbId, wbsId);
    }


    /**
     * Gets a list of project WBS ids that are currently exclusively opened.
     * @param request PRequest from user who wants
     * @return the wbs ids of the exclusively opened projects
     */
    @Override
    public List<String> getExclusiveOpenedProjects(PRequest request)
    {
        // Reflects the state at the time of the call; nothing is cached.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getExclusiveOpenedProjects(request);
    }

    /**
     * Send notifications to users
     *
     * @param request the original request
     * @param notificationSender The notification to send
     */
    @Override
    public void sendNotifications(PRequest request, NotificationSender notificationSender)
        throws PhoenixException
    {
        // Sending is done by the proxy; failures come back as PhoenixException.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.sendNotifications(request, notificationSender);
    }


    /**
     * Throws instead of returning a result; finishing normally means the proxy allowed the delete.
     */
    @Override
    public void assertCanDeleteObject(PRequest request, String className, ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        // The wbs context id is forwarded unchanged.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.assertCanDeleteObject(request, className, objId, wbsContextId);
    }

    /**
     * Look for timesheet actuals for given Project Id.
     *
     * @param request the original request
     * @param projWbsId the String object id for the project we are looking on
     * @return true if it has one or more actuals, else false
     */
    @Override
    public boolean projWbsHasTimesheetActuals(PRequest request, String projWbsId)
    {
        // This class only forwards; the proxy decides the answer.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.projWbsHasTimesheetActuals(request, projWbsId);
    }


    /**
     * Removes the cached root resource nodes of a user.
     *
     * @param dbId String the database id
     * @param userId String the user id
     */
    @Override
    public void removeRootResourceNodesCache(String dbId, String userId)
    {
        // Fire and forget: the proxy is created and used in one expression and no result comes
        // back.
        new com.pelsavia.bo.remotable.qproxy.ReqMgr().removeRootResourceNodesCache(dbId, userId);
    }

    /**
     * Get the database type.
     * @param request the request identifying the database
     * @return type of database
     */
    @Override
    public int getDBType(PRequest request) throws PhoenixException
    {
        // The int code comes straight from the proxy; its meaning is not defined here.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getDBType(request);
    }

    /**
     * Returns the proxy's encoding string unchanged.
     */
    @Override
    public String getDBEncoding(PRequest request) throws PhoenixException
    {
        // Queries on every call; nothing is cached.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getDBEncoding(request);
    }
    /**
     * Checks whether the requesting user is a superUser.
     *
     * @param request contains connection to database
     * @return boolean superUser flag
     */
    @Override
    public boolean isSuperUser(PRequest request)
    {
        // Declares no checked exception, so proxy failures cannot surface here as
        // PhoenixException.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.isSuperUser(request);
    }

    /**
     * Returns the proxy's String result as is.
     */
    @Override
    public String getProjectIdsOfAllParents(PRequest request, String projWbsId)
        throws PhoenixException
    {
        // The project wbs id is forwarded unchanged.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.getProjectIdsOfAllParents(request, projWbsId);
    }

    /**
     * Declares the broad Exception, so callers must handle any checked exception from the proxy.
     */
    @Override
    public void addImportJob(String dbId, String userId, ImportProjectInfo importInfo, List<ClobberImportOptions> detailedImportOptions)
        throws Exception {
        // The list of detailed options goes across unchanged, in its given order.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.addImportJob(dbId, userId, importInfo, detailedImportOptions);
    }

    /**
     * The stream is handed to the proxy; this method neither flushes nor closes it, so that stays
     * with the caller.
     */
    @Override
    public void exportProject(String dbId, OutputStream os, ExportProjectInfo exportInfo)
        throws Exception {
        // Any exception from the proxy propagates to the caller.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        q.exportProject(dbId, os, exportInfo);
    }

    /**
     * Returns the proxy's int result with no interpretation.
     */
    @Override
    public int copyBaseline(PRequest request, ObjectId projectObjectId, ObjectId baselineObjectId)
        throws PhoenixException
    {
        // The project and baseline ids go through in that order.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.copyBaseline(request, projectObjectId, baselineObjectId);
    }

    /**
     * newId and copyOptions stay uninterpreted strings at this level.
     */
    @Override
    public int copyActivity(PRequest request, ObjectId actvId, ObjectId wbsObjectId, String newId, String copyOptions) throws PhoenixException{
        // Every argument is forwarded in the order given.
        com.pelsavia.bo.remotable.qproxy.ReqMgr q = new com.pelsavia.bo.remotable.qproxy.ReqMgr();
        return q.copyActivity(request, actvId, wbsObjectId, newId, copyOptions);
    }
 
    /**
     * The privileges come from the privilege handler.
     */
    @Override
    public Collection<String> getUserPrivOnWbs(PRequest request, String wbsId)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().getUserPrivOnWbs(request, wbsId);
    }
    /** No server method merges columns with coalesce, and this call carries no request to reach a database. */
    @Override
    public PrmRowSet getWithCoalesce(String tableName, String fieldList, String coalesceColumns) throws PhoenixException
    {
        throw new PhoenixException("getWithCoalesce is not supported for " + tableName);
    }

    /** No server method maps a user to a collaboration domain. */
    @Override
    public String getCollabDomain(String uid)
    {
        throw new UnsupportedOperationException("getCollabDomain");
    }

    @Override
    public UserPrivsCacheData flushUserPrivsCache(String dbId, boolean isDBShutting)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().flushUserPrivsCache(dbId, isDBShutting);
    }

    @Override
    public boolean userHasGlobalPriv(PRequest request, String priv)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(request, priv);
    }

    @Override
    public boolean userHasPrivOnProject(PRequest request, String projId, String priv)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnProject(request, projId, priv);
    }

    @Override
    public boolean userHasPrivOnWbs(PRequest request, String wbsId, String priv)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnWbs(request, wbsId, priv);
    }

    @Override
    public boolean userHasPrivilegesOnWbs(PRequest request, String wbsId, List<String> privNames)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivilegesOnWbs(request, wbsId, privNames);
    }

    @Override
    public Map<String, Boolean> userHasPrivOnWbsList(PRequest request, List<String> wbsIds, List<String> privNames)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnWbsList(request, wbsIds, privNames);
    }

    @Override
    public boolean canUserSeeWbs(PRequest request, String wbsId)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().canUserSeeWbs(request, wbsId);
    }

    @Override
    public boolean userHasObsAccess(PRequest request, String obsId)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasObsAccess(request, obsId);
    }

    @Override
    public boolean userHasAnyObsAccess(PRequest request)
    {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasAnyObsAccess(request);
    }

    /**
     * Runs the special query of the given name: the qproxy SpecialQueryHelper method taking
     * (PRequest, Object) and returning a PrmRowSet.
     */
    @Override
    public PrmRowSet executeSpecialQuery(PRequest request, String queryName, Object args) throws PhoenixException
    {
        try {
            return (PrmRowSet) com.pelsavia.bo.remotable.qproxy.SpecialQueryHelper.class
                .getMethod(queryName, PRequest.class, Object.class).invoke(null, request, args);
        }
        catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof PhoenixException) throw (PhoenixException) e.getCause();
            throw new PhoenixException(queryName, e.getCause());
        }
        catch (ReflectiveOperationException | ClassCastException e) {
            throw new PhoenixException(queryName, e);
        }
    }

    @Override
    public Set<LicenseType> getLicensedProducts(String dbId, int userObjectId)
    {
        return com.pelsavia.bo.remotable.qproxy.LicenseHdlr.getLicensedProducts(dbId, userObjectId);
    }

    @Override
    public License getPermanentLicense(String dbId, int userObjectId, LicenseType licenseType, String hdCode)
        throws PhoenixException
    {
        return com.pelsavia.bo.remotable.qproxy.LicenseHdlr.getPermanentLicense(dbId, userObjectId, licenseType, hdCode);
    }

    @Override
    public License updateLicense(String dbId, License license, int userObjectId, LicenseType licenseType, String hdCode)
    {
        return com.pelsavia.bo.remotable.qproxy.LicenseHdlr.updateLicense(dbId, license, userObjectId, licenseType, hdCode);
    }
}
