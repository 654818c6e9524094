package com.pelsavia.bo;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.NotificationSender;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.datacaches.WbsHierCacheData;
import com.pelsavia.bo.datacaches.UserPrivsCacheData;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.AccessFlags;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.srvcs.LicenseType;
import com.pelsavia.infr.srvcs.License;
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
 * Interface for business object logic which is not specific to any particular
 * business object but is more application-wide. One such example is CRUD
 * activity. This interface is implemented below the business object layer (for
 * example, by the database layer.)
 * @exclude
 */
public interface ReqMgr
{

  /**
   * Access-type codes, each a distinct value from 1 to 5. Arrays of these are what the accessTypes
   * parameters below take.
   */
  int PROJECT_OBS_ACCESS = 1;
  /**
   * A change to any of these values changes what callers that pass the numbers directly are asking
   * for.
   */
  int PROJECT_MEMBER = 2;
  int PROJECT_OWNER = 3;
  int PROJECT_INVITED = 4;
  /**
   * This type is a separate code from PROJECT_MEMBER, so a caller must list it on its own to have
   * it taken into account.
   */
  int PROJECT_MEMBER_PROJECTID = 5;

  /**
   * Performs dynamic update on a single object.
   */
  public void updateObject (PRequest r, String tableName, ObjectId id,
                   PrmRowSet rs, BitSet updatedFields) throws PhoenixException;

  /**
   * Performs dynamic update on several objects.
   */
  public void updateObjects (PRequest r, String tableName, PrmRowSet rs) throws PhoenixException ;
  
  /**
   * Performs dynamic update on a single object with the WBS context for
   * the security check.
   */
  public void updateObjectWithWbsContext(PRequest r, String tableName,
      ObjectId id, PrmRowSet rs, BitSet updatedFields, ObjectId wbsId)
  throws PhoenixException;
  
  /**
   * Performs dynamic update on several objects with the WBS context for
   * the security check.
   */
  public void updateObjectsWithWbsContext(PRequest r, String tableName,
      PrmRowSet rs, ObjectId wbsId)
  throws PhoenixException;
  
  /**
   * Performs dynamic update on a single object with the WBS context,
   * bypassing the security check.
   */
  public void updateObjectWithWbsContextByPassSecurity (PRequest r, String tableName, ObjectId id,
		        PrmRowSet rs, BitSet updatedFields, ObjectId wbsId) throws PhoenixException;
  
  
  /**
   * Performs dynamic delete on a single object.
   */
   public int deleteObject(PRequest r, String tableName, ObjectId id)
                                                          throws PhoenixException;

  /**
   * Performs dynamic delete on a single object with the WBS context for
   * the security check.
   */
   public int deleteObjectWithWbsContext(PRequest r, String tableName, ObjectId id, ObjectId wbsId)
                                                          throws PhoenixException;
  
  /**
   * Performs asynchronous dynamic delete on a single object with the WBS context
   * for the security check.
   */
  public ObjectId asyncDeleteObjectWithWbsContext(PRequest r, String tableName, ObjectId id, 
		  ObjectId wbsId, ObjectId msgId, long delay, AsyncQ recvQ) throws PhoenixException;
 
  /**
   * Performs dynamic delete on a single object with the WBS context,
   * bypassing the security check.
   */
  public int deleteObjectWithWbsContextByPassSecurity (PRequest r, String tableName, ObjectId id,
		              ObjectId wbsId) throws PhoenixException;
  
  /**
   * Performs dynamic delete on a single object with the given parent id.
   */
   public int deleteObject(PRequest r, String tableName, ObjectId id, ObjectId parentId) throws PhoenixException;
   
   
   /**
    * Performs dynamic delete on a single object with the given parent id and
    * the WBS context for the security check.
    */
   public int deleteObjectWithWbsContext(PRequest r, String tableName, ObjectId id, ObjectId wbsId, ObjectId parentId)
           throws PhoenixException; 
                 
  
  /**
   * Performs dynamic delete on several objects.
   */
   public int deleteObjects(PRequest r, String tableName, ObjectId ids[])
                                                          throws PhoenixException;

   /**
    * Performs dynamic delete on several objects with the given parent id.
    */
	public int deleteObjects(PRequest r, String tableName, ObjectId ids[], ObjectId parentId) throws PhoenixException;
	
	
	/**
	 * Performs dynamic delete on several objects with the given parent id and
	 * the WBS context for the security check.
	 */
	public int deleteObjectsWithWbsContext(PRequest r, String tableName, ObjectId ids[], ObjectId wbsId, ObjectId parentId)  throws PhoenixException;

  /**
   * Creates objects from the row set data and returns their new identifiers.
   */
  public ObjectId[] createObjects(PRequest r, String tableName, PrmRowSet rs) throws PhoenixException ;

  /**
   * Creates an object from the row set data and returns its new identifier.
   */
  public ObjectId createObject(PRequest r, String tableName, PrmRowSet rs) throws PhoenixException;
  
  
  /**
   * Creates an object from the row set data and returns its new identifier.
   * WbsId is used for the security check against the WBS context.
   */
  public ObjectId createObjectWithWbsContext(PRequest r, String tableName, PrmRowSet rs, ObjectId wbsId) throws PhoenixException;
  
  
  /**
   * Creates an object from the row set data and returns its new identifier,
   * bypassing the security check.
   */
  public ObjectId createObjectWithWbsContextByPassSecurity(PRequest r, String tableName, PrmRowSet rs, ObjectId wbsId) throws PhoenixException;
  
  /**
   * Creates objects from the row set data and returns their new identifiers.
   * WbsId is used for the security check against the WBS context.
   */
  public ObjectId[] createObjectsWithWbsContext(PRequest r, String tableName, PrmRowSet rs, ObjectId wbsId) throws PhoenixException;
  

  /**
   * Queries the given table for the listed fields, filtered by the given
   * expression.
   */
   public PrmRowSet getObjects(PRequest r, String tableName,
                                       String dbfieldList, String expn)
                                                          throws PhoenixException;

  /**
   * Queries rollup data of the given table for the listed fields, filtered
   * by the given expression.
   */
   public PrmRowSet getRollup(PRequest r, String tableName,
                                       String dbfieldList, String expn, Object tree, String originClause, Boolean bGetCount)
                                                          throws PhoenixException;
  /**
   * Obtains the groups defined by the given group and sort definition.
   */
   public PrmRowSet[] getGroups(PRequest r, GroupingConfig gsd, GroupInfo giArr[])
                                                          throws PhoenixException;

  /**
   * Obtains the objects grouped by the given group and sort definition.
   */
  public PrmRowSet getGroupedObjects (PRequest r, GroupingConfig gsd) throws PhoenixException ;


  /**
   * Returns a merged row set for columns listed from the given table, merged
   * using SQL Coalesce operator
   */
  public PrmRowSet getWithCoalesce(String tableName,
	      String fieldList, String coalesceColumns) throws PhoenixException;
  
   /**
   * Copy a project.
   */
  public int copyProject (PRequest rqst, ObjectId projId, 
          ObjectId WbsId, String newprojectName) throws PhoenixException;
   
  /**
   * Clear the cache of WBS hierarchy data.
   */
  public WbsHierCacheData flushWbsHierarchyCache(String calledby);
  
  /**
   * Clear the cache of user privileges.
   */
  public UserPrivsCacheData flushUserPrivsCache(String userId, boolean globalFlush);
  
  /**
   * Determine whether a user has a global privilege in the database.
   */
  public boolean userHasGlobalPriv(PRequest rqst, String privName);
  
  /**
   * Determine whether a user has a privilege in a project.
   */
  public boolean userHasPrivOnProject(PRequest rqst, String projId, String privName);
  
  /**
   * Determine whether a user has a privilege on a WBS.
   */
  public boolean userHasPrivOnWbs(PRequest rqst, String wbsId, String privName);
  
  /**
   * Determine whether a user has the given privileges on a WBS.
   */
  public boolean userHasPrivilegesOnWbs(PRequest rqst, String wbsId, List<String> privNames);
  
  /**
   * Determine whether a user has the given privileges on each WBS of a list.
   */
  public Map<String, Boolean> userHasPrivOnWbsList(PRequest rqst, List<String> wbsIds, List<String> privNames);
  
  /**
   * Run a special query with the given argument.
   */
  public PrmRowSet executeSpecialQuery(PRequest rqst, String path1, Object o) throws PhoenixException;
  
  /**
   * Get the set of licensed products for the given level.
   */
  public Set<LicenseType> getLicensedProducts(String engineContext, int apiLevel);

  /**
   * Get a permanent license for the given product and the given user id.
   */
  public License getPermanentLicense(String productName, int prodFunc, LicenseType licenseType, String userId)
    throws PhoenixException;
  
  /**
   * Update a license for the given product and user id.
   */
  public License updateLicense(
      String productName, License license, int newCount, LicenseType licenseType, String userId);
  
  
  /**
   * Get WBS Sharing Status for a WBS ID. 
   */
  public AccessFlags getWbsShareStatus(PRequest rqst, ObjectId wbsId) throws PhoenixException;
  
  /**
   * Return whether the WBS is locked
   */
  public boolean isWbsLocked(PRequest rqst, ObjectId wbsId) throws PhoenixException;
  
  
  /**
   * Return whether the WBS is managed by MSP.
   */
  public boolean isWbsMSPManaged(PRequest rqst, ObjectId wbsId) throws PhoenixException;

  /**
   * Return whether a project is locked
   */
  public boolean isProjectLocked(PRequest rqst, String projId) throws PhoenixException;

  public boolean isProjectLocked(PRequest request, String projWbsId, boolean bIncludingP6);

  public boolean isProjectLocked(PRequest request, String projWbsId, boolean bIncludingP6,
                                 ProjectAccessLevel mustHaveAccessLevel);

  public String getProjectIdsOfAllParents(PRequest request, String projWbsId) throws PhoenixException;

  public void addImportJob(String dbId, String userId, ImportProjectInfo importInfo,
                           List<ClobberImportOptions> detailedImportOptions) throws Exception;

  public void exportProject(String dbId, OutputStream os, ExportProjectInfo exportInfo) throws Exception;

  public int copyBaseline(PRequest request, ObjectId projectObjectId, ObjectId baselineObjectId)
    throws PhoenixException;

  public int copyActivity(PRequest request, ObjectId actvId, ObjectId wbsObjectId, String newId,
                          String copyOptions) throws PhoenixException;
   
  /**
   * Return the WBS node Ids for which user has user timesheet creation
   * authority.
   */
  public Collection getUserTimesheetNodes(PRequest rqst, String uid);
  
  /**
   * Return the WBS node Ids for which user has user timesheet approval authority.
   * @param uid the user's id
   * @return a list of WBS Ids for which the user has user timesheet approval
   * authority.
   */
  public Collection getUserTimesheetApprovalNodes(PRequest rqst, String uid);

  /**
   * Return whether the user can see the given object.
   */
  public boolean canUserSeeObject(PRequest rqst, String tableName, String tid, String uid) throws PhoenixException;
  
  /**
   * Return whether the user can see the WBS.
   */
  public boolean canUserSeeWbs(PRequest rqst, String wbsid);

  /**
   * Return whether user has access to the OBS node
   */
  public boolean userHasObsAccess(PRequest rqst, String obsId);
  
  /**
   * Does the user have access to any OBS element?
   */
  public boolean userHasAnyObsAccess(PRequest rqst);

  /**
   * Set the time stamp to a new value for change detection by the client of non-rowset tables
   */
  public void forceTimestampChange(PRequest rqst);
  
  /**
   * Notify that a project has been opened.
   */
  public int markProjectAsOpened(PRequest rqst, ObjectId prjId, ObjectId projIdToIgnore, ProjectAccessLevel access)
    throws PhoenixException;
  
  /**
   * Send a mail message to the given recipients.
   */
  public void sendMail(Address from, Address to[], Address cc[], Address bcc[],
                String subject, String body)
    throws PhoenixException;
  
  /**
   * Get the value of a string setting.
   */
  public String getStringSetting(String key);

  /**
   * Get the value of a string setting under the given path.
   */
  public String getStringSetting(String key, String topLevelPath);

  /**
   * Get the next key for the given table (external table name).
   */
  public String getNextKey(String tableName, String userName) throws PhoenixException;
  
  /**
   * Return the user's associations with the project for the given
   * access types.
   */
  boolean[] getUserProjectAssociation(PRequest r, String uid,
           String projToCheck, String order, int accessTypes[]);
  
	  /** 
	   * Return the projects the user is associated with by any of the given access types.
	   */
	  public Collection getUserAssociatedProjects(PRequest r, String uid, String expn, int accessTypes[]);

	/**
	 * Get the OBS IDs of all parents of the given OBS node.
	 */
  public String getObsIdsOfAllParents(String obsId, String orderCrit);
  
  /**
   * Get id of project that the given user has opened exclusively.
   */
  public List<String> getExclusiveOpenedProjects(PRequest rqst);

  /**
   * Send the notifications of the given sender.
   */
  public void sendNotifications(PRequest rqst, NotificationSender sender)
    throws PhoenixException;

  /**
   * Is deletion allowed?  Do a security check.
   */
  public void assertCanDeleteObject(PRequest rqst,
           String typeToDelete, ObjectId id, ObjectId wbsId) throws PhoenixException;
  
  /**
   * Get date on which users can override timesheet safety
   * @return safety date
   */
  public java.sql.Timestamp getSafetyDate(PRequest rqst) throws PhoenixException;
  
  /**
   * Given a user id, return the collaboration domain it belongs to.
   * @param uid user to look up
   */
  public String getCollabDomain(String uid);
  
  /**
   * Return a boolean value indicating whether the given wbs or any of
   * its descendants have timesheet actuals.
   */
  public boolean projWbsHasTimesheetActuals(PRequest req, String projWbsId);
  
  /**
   * Force removal of the root resource node cache for a given user & project.
   */
  public void  removeRootResourceNodesCache(String projId, String uid);
  
  /**
   * Return the database type.
   */
  public int getDBType(PRequest req) throws PhoenixException ;
  
  /**
   * Return true if user is super.
   */
  public boolean isSuperUser(PRequest request);
  
  /**
   * Get list of privilege names the user has on the WBS
   */
  public Collection<String> getUserPrivOnWbs(PRequest rqst, String wbsId);
  
  /**
   * Get user's current db encoding.
   * @return user's current db encoding.
   */
  public String getDBEncoding(PRequest req) throws PhoenixException;
  
}
