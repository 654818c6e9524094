package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.server.UIView;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class UIViewUE extends AbstractViewPrefUE {

	/**
	 * Computed once per engine and passed to every updateViewPrefs call as the fields that depend
	 * directly on GroupCalc.
	 */
	private final String[] groupCalcDependentFields =
		UIViewDef.UIVIEW_DEF.getDirectDependentFields(
			UIViewDef.FLD_GroupCalc);

	public UIViewUE(PTransaction pTran) {
		super(pTran);
	}

	@Override
	protected String resolveDataSource() {
		// View preference rows are keyed by the UIViewId field.
		return UIViewDef.FLD_UIViewId;
	}

	@Override
	protected boolean isBlobField(
		String fieldName, BusinessObjectDef boDef) {

		// Only ActivityNotEditableFields is stored as a blob; boDef is not consulted.
		return UIViewDef.FLD_ActivityNotEditableFields.equals(
			fieldName);
	}

	@Override
	public void performUpdatesWithinTransaction(BusinessObject bo)
			throws PhoenixException {
        // Prefix passed to updateViewPrefs for this view type's preference keys.
        String ns = "UIView.";	
		try {		

			/*
			 * Add, delete, update UIView and related tables data
			 */
			updateViewPrefs(bo, ns, groupCalcDependentFields);

		} catch (PrmRowSetException prse) {
			// Wraps row set failures so callers only see PhoenixException.
			throw new PhoenixException(prse.getMessage(), prse);
		}

		// The casts and the follow-up steps below assume bo is a UIView.
		UIView uiView =(UIView)bo;
		
		/*
			 * set default view setting
			 */
			if( uiView.isFieldChanged(UIViewDef.ID_IsDefault) )
			{			
				updateDefaultViewSetting(uiView);
			}
			//Dashborads IDs has changed.
			if(uiView.isFieldChanged(UIViewDef.ID_Dashboards)){
				// Delete comes before insert so the link set is replaced, not appended to, and
				// seq_num restarts at 0.
				deleteDashboardLinks(uiView);
				insertDashboardLinks(uiView);
			}
			
			//Users users view has changed.
			if( uiView.isFieldChanged(UIViewDef.ID_Users) )
			{			
				updateViewUsers(uiView);
			}
				
			/** 
			 * Point the owning user at this view
			 */
			if( uiView.isFieldChanged(UIViewDef.ID_OrigUIViewId) )
			{			
				updateUserViewPref(uiView);
			}
		
	}

	/**
	 * Replaces the default view setting and stores this view as default when flagged.
	 */
	private void updateDefaultViewSetting(UIView uiView)throws PhoenixException
	{		
		// The delete always runs, so at most one default row remains, and clearing the flag on any
		// view removes the setting entirely.
		int[] bindParamTypes = null;
		Object[] bindParam = null;
		String deleteSQL =
		"delete from  settings where namespace = ? and setting_name = ?";		
		bindParamTypes = new int[]{ java.sql.Types.VARCHAR, java.sql.Types.VARCHAR  };
		bindParam = new Object[] { "VT_UIVIEW","UIView.DefaultViewId" };

		addParameterizedSQL( deleteSQL, bindParamTypes, bindParam );
		
		if(uiView.getIsDefault() )
		{
			String sql = "insert into settings (namespace, setting_name, setting_value) values (?,?,?)";
			bindParamTypes = new int[]{ java.sql.Types.VARCHAR, java.sql.Types.VARCHAR , java.sql.Types.INTEGER };
			// Stored as an integer, but getDefaultViewId reads it back as a string.
			Integer uiViewId = uiView.getUIViewId().toInteger();			
			bindParam   = new Object[] { "VT_UIVIEW","UIView.DefaultViewId", uiViewId  };
			addParameterizedSQL( sql, bindParamTypes, bindParam );
		}
	
	}

	/**
	 * Delete the old dashboard links
	 */
	private void deleteDashboardLinks(UIView uiView)throws PhoenixException{
		addParameterizedSQL( "delete vwprefdash where view_pref_id = ?", new int[]{ java.sql.Types.INTEGER }, new Object[]{ uiView.getUIViewId()} );
	}
	

	/***
	 * Creates new dash board links.
	 * @throws PhoenixException 
	 * */
	private void insertDashboardLinks(UIView uiView)throws PhoenixException{
		String dashboardIds = uiView.getDashboards();
		// With null or "" the earlier delete leaves the view with no dashboard links.
		if(dashboardIds == null || dashboardIds.equals("")){
			return;
		}
		
		ObjectId navigationViewId = uiView.getUIViewId();
		
		// break them apart again
		String[] dashboardIdArray = dashboardIds.split(",");
		// seq_num is the position in the list, so "5,9" inserts dashboard 5 at seq 0 and 9 at seq
		// 1.
		for (int i = 0; i < dashboardIdArray.length; i++) {
			//insert record
			addParameterizedSQL( "insert into vwprefdash(view_pref_id, dashboard_id,seq_num) values(?,?,?)", 
					new int[]{
						java.sql.Types.INTEGER, 
						java.sql.Types.INTEGER, 
						java.sql.Types.INTEGER
						}, 
					new Object[]{
						navigationViewId, 
						dashboardIdArray[i], 
						i
						}
			);
		}
	
	}

	private void updateViewUsers(UIView uiView)throws PhoenixException{
		//user id with override flag combined string
		String userIdAndFlag = uiView.getUsers();		
		// Null means no change. An empty string parses to no users, so every existing user counts
		// as removed.
		if(userIdAndFlag == null)
		{
			return;
		}
		
		//Map of user id to its override flag
		Map<String, String> userIdAndFlagMap = new HashMap<String, String>();
		
		List<String> currentUsers = new ArrayList<String>();
		List<String> overRideFlags = new ArrayList<String>();
		
		//Parse user id and its override flag
		parseUserOverrides(userIdAndFlag, currentUsers, overRideFlags, userIdAndFlagMap);
		
		//Get this view's id and the default Navigation view Id
		String navigationViewIdString = uiView.getUIViewId().toString();
		// Null when no default view setting exists; removed users are then updated with null.
		String defaultNavigationViewId = getDefaultViewId();
		
		//get existing users from database.
		List<String> existingUsers = getExistingUsers(navigationViewIdString);
		
		// figure out which ones were added to the privileges
		List<String> newlyAddedUsers = getNewlyAddedUsers(currentUsers, existingUsers); 		
		
		// figure out which ones were removed from privileges
		List<String> newlyRemovedUsers = getNewlyRemovedUsers(currentUsers, existingUsers); 		

		/** 
		 * 1. Delete existing personal views of all changed users
		 * 2. Update users table with user view ids
		 * 	
		 */						
		// combined newly added and newly removed users into one list
			List<String> newUsers = new ArrayList<String>(newlyAddedUsers);				
			// Personal views of both added and removed users are deleted before any user is
			// repointed.
			newUsers.addAll(newlyRemovedUsers);
								
			// delete personal views for these users - their old & new personal views!
			deletePersonalViews(newUsers);
												
			// update newly removed users with default view Id
			updateUsersViewId(newlyRemovedUsers, defaultNavigationViewId);
			
			// update newly added users views with new view Id
			updateUsersViewId(newlyAddedUsers, navigationViewIdString);		

			//Update user_naviview_flag
			updateOverrideFlags(currentUsers, userIdAndFlagMap);		
		
	}
	
	//Parse user id and its override flag into  corresponding collection.
	private void parseUserOverrides(
			String userIdAndFlag, 
			List<String> currentUsers, 
			List<String> overRideFlags,
			Map<String, String> userIdAndFlagMap)
	throws PhoenixException
	{
		// Expects "userId-flag" pairs separated by commas, e.g. "12-true,15-false". A pair without
		// "-" makes nextToken throw NoSuchElementException. For a duplicate id the map keeps the
		// last flag, but the list holds the id twice.
		StringTokenizer commaTokenizer=  new StringTokenizer(userIdAndFlag, ",");		
		
		while(commaTokenizer.hasMoreTokens()){
			//user id and its override flag
			StringTokenizer hypenTokenizer =  new StringTokenizer(commaTokenizer.nextToken(), "-");
			
			String userId = hypenTokenizer.nextToken();
			String overRideFlag = hypenTokenizer.nextToken();
			
			//Take user id and flag in HashMap so that we can retrieve flag on the basis of userId.
			userIdAndFlagMap.put(userId, overRideFlag);
			
			currentUsers.add(userId);
			overRideFlags.add(overRideFlag);
		}		
	
	}
	

	/**
	 * Returns the first matching setting_value, or null when there is none.
	 */
	private String getDefaultViewId() throws PhoenixException {
		String defaultNavigationView = null;

		PrmRowSet rowSet = null;
		try {
			rowSet = executeSelect("select setting_value from settings where namespace = ? and setting_name = ?",
							new PrmBindParam[]{
								new PrmBindParam(java.sql.Types.VARCHAR, "VT_UIVIEW"),
								new PrmBindParam(java.sql.Types.VARCHAR, "UIView.DefaultViewId")
							});

			if (rowSet != null && rowSet.next()) {
				defaultNavigationView = rowSet.getString(1);
			}
		} catch (Exception exception) {}

		return defaultNavigationView;
	}
		
	/*
	 * Get exisiting users from database.
	 */
	private List<String> getExistingUsers( String navigationViewId )
			throws PhoenixException 
	{
		List<String> existingUsers = new ArrayList<String>();
		try
		{	
			String sql = getExistingUsersSQL();
			// The id must parse as an integer; a NumberFormatException is wrapped by the catch
			// below.
			Integer parseInt = Integer.valueOf(navigationViewId);
			PrmRowSet rowSet = executeSelect( sql, new PrmBindParam[]{ new PrmBindParam( java.sql.Types.INTEGER, parseInt),
																			new PrmBindParam( java.sql.Types.VARCHAR, "UIView.OrigUIViewId"),
																			new PrmBindParam( java.sql.Types.VARCHAR, navigationViewId) } );
			if (rowSet != null && rowSet.size() > 0) {
				while (rowSet.next()) {
					existingUsers.add( rowSet.getString(1) );
				}
			}
		}
		catch( Exception exception )
		{
			throw new PhoenixException( exception.getMessage(), exception );
		}
		
		return existingUsers;
	}
	

	/***
	 * Gets the SQL selecting users that are already using this view,
	 * directly or through a personal view derived from it.
	 *
	 * @return
	 */
	public static String getExistingUsersSQL() 
	{	
		// Bind order: the view id as an integer, the key "UIView.OrigUIViewId", then the view id
		// as a string. Matches users pointing at this view or at a personal view whose
		// OrigUIViewId is this id.
		String sql = "select user_id from users " +
									"where ui_view_pref_id = ? " +
									"OR ui_view_pref_id IN ( select view_pref_id from viewpref where view_pref_id IN " +
												"(select view_pref_id from vwprefdata where view_pref_key = ? and  view_pref_value = ?) " +
												")";
		
		return sql;
	}

	
	/* Return list of new users being added to this preference
	 * compared to the database
	 */
	private List<String> getNewlyAddedUsers(List<String> currentUsers,
																					List<String> existingUsers)
			throws PhoenixException 
	{
		// Keeps the order of currentUsers; a user listed twice is added twice.
		List<String> newlyAddedUsers = new ArrayList<String>();
		
		// any existing users in the list aren't really new
		// just new to the privilege
		Iterator<String> iterator = currentUsers.iterator();
		while (iterator.hasNext()) {
			String currentUser = iterator.next();
			
			if (!existingUsers.contains(currentUser)) {
				newlyAddedUsers.add(currentUser);
			} 
		}

		return newlyAddedUsers;
	}
	

	/* Return list of users being removed from this preference
	 * compared to the database
	 */
	private List<String> getNewlyRemovedUsers(List<String> currentUsers,
																					 List<String> existingUsers)
			throws PhoenixException 
	{
		List<String> newlyRemovedUsers = new ArrayList<String>();
		
		// any existing users not in the list are slated 
		// to be removed from this view
		Iterator<String> iterator = existingUsers.iterator();
		while( iterator.hasNext() )
		{
			String existingUser = iterator.next();
			if( !currentUsers.contains( existingUser ) )
			{
				newlyRemovedUsers.add( existingUser );
			} 						
		}
		return newlyRemovedUsers;
	}
	
	
	/**
	 * Collects each user's distinct personal view ids. Deletes vwprefdata rows before their
	 * viewpref rows. An empty list does nothing.
	 */
	private void deletePersonalViews( List<String> users ) throws PhoenixException 
	{
		if (users == null || users.isEmpty()) {
			return;
		}
		
	   /** 
       * select personal views associated with uers and get their view ids
       * into a list
       */
  		List<String> personalViews = new ArrayList<String>();
  		
		PrmRowSet rowSet = null;
		try
		{
			String fromStatement = 
          "select distinct view_pref_id from viewpref ";
      fromStatement += " where user_id = ? ";
	
			for( String user : users )
			{
				rowSet = executeSelect( fromStatement,
						new PrmBindParam[]{ new PrmBindParam( java.sql.Types.INTEGER, user ) } );
				if( rowSet != null )
		    {
		      if( rowSet.size() > 0 )
		      {
		        while( rowSet.next() )
		        {
		          String viewPrefId = rowSet.getString( 1 );
		          if( !personalViews.contains( viewPrefId ) )
		          {
		            personalViews.add( viewPrefId );
		          }
		        }
		      }
				}
			}
		}
		catch( Exception exception ){}
		
		
	 	if( personalViews.size() > 0 )
	    {
			/** 
			 * delete dataset from vwprefdata
			 */
			String deletePrsnlVwEntry = 
				"delete from vwprefdata where  "
	        + SQLStatementUtil.getKeyORClause( "view_pref_id", personalViews );
			// No bind values; the id list is part of the SQL text from getKeyORClause.
			addParameterizedSQL( deletePrsnlVwEntry, new int[]{}, new Object[]{} );
	            
	
			/** 
			 * delete view from viewpref
			 */
			String deleteSql = 
				"delete from viewpref where "
				+ SQLStatementUtil.getKeyORClause( "view_pref_id", personalViews );
	                        
			addParameterizedSQL( deleteSql, new int[]{}, new Object[]{} );
	        
	    }
	}
	

	/**
	 * Sets the given view id as the view preference of each user.
	 *
	 * @param users
	 * @param newNavigationViewId
	 * @throws PhoenixException
	 */
	private void updateUsersViewId(List<String> users, String newNavigationViewId)
			throws PhoenixException 
	{
		// Runs one UPDATE per user; an empty list runs none.
		int[] bindParamTypes = new int[] { java.sql.Types.INTEGER, java.sql.Types.INTEGER }; 
		
		Iterator<String> iterator = users.iterator();
		while (iterator.hasNext()) {
			String updateSQL = "UPDATE users set ui_view_pref_id = ? where user_id = ?";
			Object[] bindParams =  new Object[] {newNavigationViewId, iterator.next()};
			
			addParameterizedSQL( updateSQL, bindParamTypes,  bindParams) ;
		}							
	}
	
	private void updateOverrideFlags(List<String> users, Map<String, String> userIdAndFlagMap)
	throws PhoenixException 
	{

		int[] bindParamTypes = new int[] { java.sql.Types.CHAR, java.sql.Types.INTEGER }; 

		Object[] bindParams = null;
		
		// TreeSet drops duplicates and sorts ids as strings ("10" before "9"). Any flag other than
		// "false", ignoring case, counts as yes, even a missing one.
		Set<String> yesSet = new TreeSet<String>();
		Set<String> noSet = new TreeSet<String>();
		for (String userId : users) {
			String overrideFlag = userIdAndFlagMap.get(userId);
			
			//gather user who is override.
			if("false".equalsIgnoreCase(overrideFlag)){
				noSet.add( userId);
				continue;
			}
			
			yesSet.add(userId);
		}
		
		String sql = "UPDATE users set override_naviview_flag=? where user_id = ?";

		// All 'N' updates run before the 'Y' updates.
		for( String userId : noSet ){
			bindParams = new Object[] {'N', userId };
			
			addParameterizedSQL( sql, bindParamTypes,  bindParams ) ;
		}

		for( String userId : yesSet ){
			bindParams = new Object[] {'Y', userId };
			
			addParameterizedSQL( sql, bindParamTypes,  bindParams ) ;
		}
	}
	
	
	/**
	 * Sets this view as the view preference of the view's user.
	 * @param navigationView
	 * @throws PhoenixException
	 */
	private void updateUserViewPref(UIView navigationView)
			throws PhoenixException 
	{
		ObjectId navigationViewId = navigationView.getUIViewId();
		int[] bindParamTypes = new int[] { java.sql.Types.INTEGER, java.sql.Types.INTEGER }; 
	 // Assumes the view has a user id; a null one fails here.
	 String userId =   navigationView.getUserId().toString(); 
		Object[] bindParams =  new Object[] {navigationViewId, userId};
	
		String updateSQL = "UPDATE users set ui_view_pref_id = ? where user_id = ?";
		
		addParameterizedSQL( updateSQL, bindParamTypes,  bindParams ) ;
									
	}

   	
}
