/*
 * Handles updates of a Spw object according to which fields changed. buildModifiedFieldList
 * reports the changed groups as a sorted CSV of field names. performBizRule stamps the
 * last-modified user and date and syncs the settings XML when a settings field changed on an
 * existing object. performUpdatesWithinTransaction turns changes to the two CSV id lists into
 * deletes and inserts on their link tables. For the activity list it also deletes content
 * repository folders for removed activities and links documents of added ones, but only when
 * content management is initialized.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentManagement;
import com.pelsavia.bo.ContentManagementFactory;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.XmlFieldSync;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.WorkspaceActivityDef;
import com.pelsavia.bo.schema.server.Spw;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DocumentType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.io.IOException;
import java.sql.Date;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Update engine for the Spw business object type.
 * 
 */

public class SpwUE extends ContentRepositoryUpdateEngine
{
  public SpwUE(PTransaction pTran)
  {
    super(pTran);
  }

  /**
   * Names go into a TreeSet, so ProjectId appears once even when both lists changed, and the
   * result is sorted. With settings and both lists changed the result is
   * AssignedActivitiesIdList,InvitedUsersIdList,ProjectId,WorkspacePrefs.
   */
  @Override
  protected String buildModifiedFieldList(BusinessObject bo) throws PhoenixException
  {
    Set<String> fieldSet = new TreeSet<String>();

    /*
     * Check if workspace settings have changed.
     */
    if (isSettingsChanged((Spw) bo))
    {
      fieldSet.add("WorkspacePrefs");
    }

    // The invited-user and assigned-activity id lists are synced to their tables in
    // performUpdatesWithinTransaction.
    if (bo.isFieldChanged(SpwDef.ID_InvitedUsersIdList))
    {
      fieldSet.add("ProjectId");
      fieldSet.add("InvitedUsersIdList");
    }

    if (bo.isFieldChanged(SpwDef.ID_AssignedActivitiesIdList))
    {
      fieldSet.add("ProjectId");
      fieldSet.add("AssignedActivitiesIdList");
    }

    return collectionToCsv(fieldSet);
  }

  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
  {
    // Objects being created are not stamped; only updates to existing objects get the
    // last-modified user and date.
    if (getCalledByCreateEngine()) return null;

    if (isSettingsChanged((Spw) bo))
    {
      stampLastModified((Spw) bo);
    }

    return null;
  }

  @Override
  public void performUpdatesWithinTransaction(BusinessObject bo) throws PhoenixException
  {
    // Activities are synced before invited users, and each list is handled only when its own field
    // changed.
    if (bo.isFieldChanged(SpwDef.ID_AssignedActivitiesIdList))
    {
      syncAssignments((Spw) bo, SpwDef.ID_AssignedActivitiesIdList,
          WorkspaceActivityDef.WORKSPACEACTIVITY_DEF.getTableName(), "task_id");
    }

    if (bo.isFieldChanged(SpwDef.ID_InvitedUsersIdList))
    {
      syncAssignments((Spw) bo, SpwDef.ID_InvitedUsersIdList, "userwksp", "user_id");
    }
  }

  private boolean isSettingsChanged(Spw spw)
  {
    /*
     * Determine if any workspace settings fields have changed for the SPW being
     * updated.
     */
    boolean settingsChanged = false;
    FieldDef[] fieldDefs = SpwDef.SPW_DEF.getFieldDef();
    // Each array index is used as the field id passed to isFieldChanged. A field counts as a
    // setting when its dependent field names are exactly Settings, and the loop stops at the first
    // changed one.
    for (int fieldId = 0; fieldId < fieldDefs.length; fieldId++)
    {
      if (spw.isFieldChanged(fieldId)
          && fieldDefs[fieldId].getDependentFieldNames().equals("Settings"))
      {
        settingsChanged = true;
        break;
      }
    }
    return settingsChanged;
  }

  /**
   * Stamps the workspace with the name of the current user and the current
   * time, and applies the settings blob.
   * 
   * @param spw
   * @throws PhoenixException
   */
  private void stampLastModified(Spw spw) throws PhoenixException
  {
    ObjectId userId = getPTransaction().getUserId();    	
	  
    // Only the ActualName field is loaded for the transaction's user, and the name is stored
    // Base64 URL encoded rather than as plain text.
    User user = ServerDAOFactory.getInstance().getDAO(User.class)
        .load(getPTransaction(), "ActualName", userId); 
    String name = user.getActualName();
    spw.setLastModifiedBy(Base64URLEncoder.encode(name));                
    
    spw.setLastModifiedDate(new Date(System.currentTimeMillis()));
    /*
     * Copy WorkspacePrefs into Settings **before** we apply XmlFieldSync,
     * then copy the result back.
     */
    spw.setSettings(spw.getWorkspacePrefs());
    XmlFieldSync.syncXmlField(spw, "Settings");
    spw.setWorkspacePrefs(spw.getSettings());
  }

  public void addCsvToCollection(String csv, Collection<String> list)
  {
    if (csv == null) return;
    // A null csv adds nothing. StringTokenizer drops empty tokens, so "4,,7" yields 4 and 7, and
    // tokens are added without trimming.
    StringTokenizer st = new StringTokenizer(csv, ",");
    while (st.hasMoreTokens())
    {
      list.add(st.nextToken());
    }
  }

  public String collectionToCsv(Collection<String> list)
  {
    // An empty collection gives the empty string. Otherwise each element is prefixed with a comma,
    // so [a, b] becomes ,a,b and then a,b.
    if (list.isEmpty()) return "";
    StringBuilder sb = new StringBuilder();
    Iterator<String> i = list.iterator();
    while (i.hasNext())
    {
      sb.append(",").append(i.next());
    }
    return sb.substring(1); // chop-off leading comma
  }

  private String toIdCsv(Collection<String> ids)
  {
    List<String> idList = new ArrayList<String>();
    for (String id : ids)
    {
      // Each id is trimmed and parsed as an integer, so only integer text reaches the SQL in-list
      // and a non-numeric id throws NumberFormatException; " 07" becomes 7.
      idList.add(Integer.valueOf(id.trim()).toString());
    }
    return collectionToCsv(idList);
  }

  /**
   * Process an update to the given Workspace CSV List of Ids. The original and
   * new sets of Ids are compared; ids that were removed are deleted from the
   * given table and ids that were added are inserted into it.
   * 
   * @param spw
   * @param ID_IdList
   *          field id of the CSV id list
   * @param sTableName
   * @param sFieldName
   * @throws PhoenixException
   */
  private void syncAssignments(Spw spw, int ID_IdList, String sTableName, String sFieldName)
      throws PhoenixException
  {
    // Set differences decide the work: original 3,5 and new 5,8 give {3} to remove and {8} to add,
    // and ids present in both are left alone. The comparison uses the raw token strings.
    Set<String> sOriginal = new TreeSet<String>();
    addCsvToCollection((String) spw.getOriginalValue(ID_IdList), sOriginal);

    Set<String> sNew = new TreeSet<String>();
    addCsvToCollection((String) spw.getValue(ID_IdList), sNew);

    Set<String> sToRemove = new TreeSet<String>();
    sToRemove.addAll(sOriginal);
    sToRemove.removeAll(sNew);

    Set<String> sToAdd = new TreeSet<String>();
    sToAdd.addAll(sNew);
    sToAdd.removeAll(sOriginal);

    String sProjId = spw.getProjectId().toString();

    if (sToRemove.isEmpty() == false)
    {
      String sSpwId = spw.getWorkspaceId().toString();
      // Removed ids are deleted for this workspace in one statement with an in-list built by
      // toIdCsv.
      String sql = "delete from " + sTableName + " where " + "workspace_id=" + sSpwId + " AND "
          + sFieldName + " in (" + toIdCsv(sToRemove) + ")";
      TRACESQL(sql);
      addDMLSQLToTransaction(sql);
      
      // Content repository folders are looked up for the removed ids in taskwksp only when syncing
      // the activity table.
      if (WorkspaceActivityDef.WORKSPACEACTIVITY_DEF.getTableName().equals(sTableName))
      {
        deleteWorkgroupActivityDocs(sToRemove, sSpwId);
      }
    }

    if (sToAdd.isEmpty() == false)
    {
      // Each added id gets its own parameterized insert binding the workspace id, project id and
      // id as integers. For the activity table, that activity's documents are linked right after
      // its insert.
      final String sqlInsert = "insert into " + sTableName + "(workspace_id,proj_id," + sFieldName
          + ") values (?,?,?)";
      final int[] bindParamTypes = { java.sql.Types.INTEGER, java.sql.Types.INTEGER,
          java.sql.Types.INTEGER };
      final Integer iProjId = Integer.valueOf(sProjId);
      final Integer iWorkspaceId = Integer.valueOf(spw.getWorkspaceId().toString());
      for (Iterator<String> it = sToAdd.iterator(); it.hasNext();)
      {
        final Integer iId = Integer.valueOf(it.next());
        final Object[] bindParams = new Object[] { iWorkspaceId, iProjId, iId };
        addParameterizedSQL(sqlInsert, bindParamTypes, bindParams);
        
        if (WorkspaceActivityDef.WORKSPACEACTIVITY_DEF.getTableName().equals(sTableName))
        {
        	addWorkgroupActivityDocs(iId, iWorkspaceId, sProjId);	
        }
      }
    }
  } // syncAssignments
  
  private void deleteWorkgroupActivityDocs(Set<String> activityIds, String workgroupId) throws PhoenixException
  {
	  	// The repository session carries the transaction's user and database id, and nothing is
	  	// deleted from the repository unless content management is initialized for it.
	  	CRSessionTO crSession = new CRSessionTO();
	  	crSession.setUserId(getPTransaction().getUserId().toString());
	  	crSession.setPassword("");
	  	crSession.setDbId(getPTransaction().getDBID());	  	
	  	
	  	ContentManagement cm = ContentManagementFactory.getContentManagement();
	  	
	  	if (cm.isInitialized(crSession))
	  	{
			try
			{
				// Looks up the distinct repository keys of the removed activities in this
				// workspace. Rows with a null key are skipped, and each other key's folder is
				// deleted.
				PrmRowSet actWorkgroup = executeSelect("select DISTINCT tw.cr_external_key from taskwksp tw, task t where tw.workspace_id = ? and tw.task_id = t.task_id and tw.task_id in ("
						+ toIdCsv(activityIds) + ")", 
						new PrmBindParam[]{ new PrmBindParam(Types.INTEGER, Integer.valueOf(workgroupId)) });
				
				actWorkgroup.beforeFirst();
				while (actWorkgroup.next())
				{
					String workgroupActivityUuid = actWorkgroup.getString(1);
										
					if (workgroupActivityUuid != null)
					{
						CRFolderTO activityNode = new CRFolderTO();
						activityNode.setUuid(workgroupActivityUuid);
						cm.delete(crSession, activityNode);
					}
				}
			}
			catch (IOException e)
			{
				// Each failure type is rethrown as a PhoenixException with its own message,
				// keeping the cause.
				throw new PhoenixException(
						"Communication exception handling Workgroup Activity Documents", e);
			}
			catch (PrmRowSetException e)
			{
				throw new PhoenixException("Database exception handling Workgroup Activity Documents", e);
			}
			catch (ContentRepositoryException e)
			{
				throw new PhoenixException("Content Repository error handling Workgroup Activity Documents", e);				
			}	  		
	  	}
  }
  private void addWorkgroupActivityDocs(Integer activityId, Integer workgroupId, String projectId) throws PhoenixException
  {
	  	ContentManagement cm = ContentManagementFactory.getContentManagement();
	  	if (cm.isInitialized(resolveDataSource()))
	  	{	
	  		Map<Integer, List<String>> activityDocMap = null;
	  		try
	  		{
	  			StringBuilder sqlString = new StringBuilder();
	  			// Selects the repository keys of the activity's documents, leaving out those whose
	  			// management type is NON_COLLABORATION.
	  			sqlString.append("select cr_external_doc_key, task_id from taskdoc td,document d where task_id = ? "
	  					+ "and td.doc_id = d.doc_id ");
	  			sqlString.append(" and d.DOC_MGMT_TYPE <> '").append(DocumentType.NON_COLLABORATION.toString()).append("'");
	  		    sqlString.append(" order by task_id");

	  			PrmRowSet activityDocuments = executeSelect(sqlString.toString(), 
	  					new PrmBindParam[]{ new PrmBindParam(Types.INTEGER, activityId) });
	  			
	  			if (activityDocuments != null)
	  			{
					// The query is bound to one task id, so every row shares it, and the map ends
					// with at most one entry whose list holds all the keys. With no rows, an empty
					// map is still passed to linkActivityDocuments.
					activityDocMap = new HashMap<Integer, List<String>>();	
					List<String> actDocUuids = new ArrayList<String>();
					
					activityDocuments.beforeFirst();
					while (activityDocuments.next())
					{
						Integer currentActivityId = activityDocuments.getInt(2);
						actDocUuids.add(activityDocuments.getString(1));
						activityDocMap.put(currentActivityId, actDocUuids);
					}
					
					linkActivityDocuments(projectId, workgroupId, activityDocMap);
	  			}
	  			
	  		}
			catch (IOException e)
			{
				throw new PhoenixException(
					"Communication exception handling Workgroup Activity Documents", e);
			}
			catch (PrmRowSetException e)
			{
				throw new PhoenixException("Database exception handling Workgroup Activity Documents", e);
			}	  					
	  	}
  }
} // class SpwUE
