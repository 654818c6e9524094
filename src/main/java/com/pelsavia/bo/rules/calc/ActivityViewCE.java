/*
 * Computes activity view fields. calc_GroupCalc loads group-by preference values per view through
 * the inherited loadViewPrefValues, and applyViewPrefValues writes the fields that depend on
 * GroupCalc using names prefixed by the view type. calc_AssociatedUsers reads the user links of
 * all views in one query, groups user ids and names by view id, then writes them back as string
 * arrays.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.fieldcalc.ActivityViewFieldCalc;
import com.pelsavia.enm.ViewType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LDB rules for (activity) group by option fields:
 */
public class ActivityViewCE extends AbstractViewPrefCE {

	/**
	 * Fields that depend directly on GroupCalc; computed at class load and, because static
	 * initializers run in textual order, before initFieldDefs below.
	 */
	private static final String[] groupCalcFields =
		ActivityViewDef.ACTIVITYVIEW_DEF.getDirectDependentFields(ActivityViewDef.FLD_GroupCalc);

	static
	{
		initFieldDefs(ActivityViewDef.ACTIVITYVIEW_DEF);
	}

	/**
	 * ActivityViewCE constructor.
	 * @param engine LDBEngine
	 */
	public ActivityViewCE(LDBEngine engine)
	{
		super(engine, ActivityViewDef.ACTIVITYVIEW_DEF);
	}



	@Override
	public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {

		ActivityViewFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);		
	}

	public void calc_GroupCalc(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, PhoenixException, IOException
	{
	    int viewPrefIdIndex = findColumnIdByFieldId(ActivityViewDef.ID_ActivityViewId, fieldColMap);
		loadViewPrefValues(prs, fieldColMap, viewPrefIdIndex);
	}
	
	/** For each activity view, set the AssociatedUsers and UserIds arrays from the vwprefuser records */
	public void calc_AssociatedUsers(PrmRowSet prs, Map<String, Integer> fieldColMap)
			throws SQLException, PrmRowSetException, PhoenixException,
			IOException {

	    int colActivityViewId = findColumnIdByFieldId(
	    		ActivityViewDef.ID_ActivityViewId, fieldColMap);
	    
	    int colActivityViewUserIdArray = findColumnIdByFieldId(
	    		ActivityViewDef.ID_ActivityViewUserIdArray, fieldColMap);
	    int colActivityViewUserNameArray = findColumnIdByFieldId(
	    		ActivityViewDef.ID_ActivityViewUserNameArray, fieldColMap);
	    
	    // Both maps are keyed by view id and seeded with null so the key set can feed the OR
	    // clause. A view with no linked users keeps null and its arrays are left untouched.
	    // Duplicate view ids in the row set collapse to one key.
	    Map<Integer, List<Integer>> viewToUserIdMap = new HashMap<Integer, List<Integer>>();
	    Map<Integer, List<String>> viewToUserNameMap = new HashMap<Integer, List<String>>();

	    prs.beforeFirst();
	    while (prs.next()) {
	    	Integer id = prs.getInt(colActivityViewId);
	        viewToUserIdMap.put(id, null);
	        viewToUserNameMap.put(id, null);	    
	    }
	    
	    // One query covers all views instead of one query per row; the join with users supplies
	    // each name.
	    PrmRowSet userrs = ldbEngine.executeSelect("select vp.view_pref_id, u.user_id, u.user_name " +
	    		"from vwprefuser vp, users u " +
	    		"where (vp.user_id = u.user_id) and " +
	    		SQLStatementUtil.getKeyORClause("vp.view_pref_id", viewToUserIdMap.keySet()));

	    while (userrs.next()) {
	        Integer vid = userrs.getInt(1);
	        Integer uid = userrs.getInt(2);
	        // String.valueOf turns a null user name into the text "null" rather than a null entry.
	        String uname = String.valueOf(userrs.getString(3));

	        List<Integer> ids = viewToUserIdMap.get(vid);
	        if (ids == null) {
	            ids = new ArrayList<Integer>();
	            viewToUserIdMap.put(vid, ids);
	        }
	        // Lists grow in result order, so ids and names stay paired position by position.
	        // Example: rows (7, 3, a) and (7, 5, b) give view 7 the ids 3, 5 and the names a, b.
	        ids.add(uid);

	        List<String> names = viewToUserNameMap.get(vid);
	        if (names == null) {
	            names = new ArrayList<String>();
	            viewToUserNameMap.put(vid, names);
	        }
	        names.add(uname);
	    }
	    userrs.close();

	    prs.beforeFirst();
		while (prs.next()) {
	        Integer vid = prs.getInt(ActivityViewDef.FLD_ActivityViewId);

	        // Only a non-negative column index is written; a negative one skips this array.
	        if (colActivityViewUserIdArray >= 0) {
		        List<Integer> ids = viewToUserIdMap.get(vid);
			    if (ids != null) {
			        String[] strIds = new String[ids.size()];
			        int pos = 0;
			        for (Integer id : ids) {
			            // Ids are stored as strings, so view 7 above gets {"3", "5"}.
			            strIds[pos++] = id.toString();
			        }
			        prs.updateObject(colActivityViewUserIdArray, strIds);
			    }
	        }
	        
	        if (colActivityViewUserNameArray >= 0) {
			    List<String> names = viewToUserNameMap.get(vid);
			    if (names != null) {
			        prs.updateObject(colActivityViewUserNameArray, names.toArray(new String[names.size()]));
			    }
	        }
		}

	}
	

	/**
	 * Apply values from the map to the appropriate fields.
	 * @param prs PrmRowSet
	 * @param columnValueMap Map
	 * @throws PrmRowSetException if map lookup fails
	 */
	@Override
	protected void applyViewPrefValues(PrmRowSet prs,
			Map<String, String> columnValueMap) throws PrmRowSetException
	{
		// The prefix is the view type's string form plus a dot, passed with each field name to
		// updateColumnFromMap.
		String ns = ViewType.ACTIVITY_VIEW.toString() + '.';

		for( int i = 0; i < groupCalcFields.length; i++ ) {
			updateColumnFromMap(prs, columnValueMap, ns, groupCalcFields[i]);
		}
	}


}
