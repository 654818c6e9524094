/*
 * Describes the EPSFilter business object, stored as viewpref rows in PMDB and narrowed by a base
 * filter to two view_pref_type values. Five fields map to viewpref or joined users columns. The
 * other seven name a field of this definition instead of a column, forming two chains that start
 * at EPSFilterId. Static arrays and maps reach StaticBusinessObjectDef through the single instance
 * EPSFILTER_DEF. Unlike the review definitions, canCreate returns true.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class EPSFilterDef extends StaticBusinessObjectDef
{	
	public final static String EPSFILTER_BO_NAME = "EPSFilter";
	public final static String EPSFILTER_INTEGRATION_BO_NAME = "";
	public final static String EPSFILTER_SERVER_BO_NAME = EPSFILTER_BO_NAME;
	private final static String tableName = "viewpref";
	private final static String databaseName = "PMDB";
	private final static String auxiliaryClause = null; //can be null
	private final static String alternateClause = null; //can be null
		
	public static final int ID_EPSFilterId = 0;
	public final static String FLD_EPSFilterId = "EPSFilterId";
	
	public static final int ID_EPSFilterName = 1;	
	public final static String FLD_EPSFilterName = "EPSFilterName";
	
	public static final int ID_UserName = 2;
	public final static String FLD_UserName = "UserName";
	
	public static final int ID_UserId = 3;
	public final static String FLD_UserId = "UserId";
	
	public static final int ID_AssociatedUsers = 4;
	public final static String FLD_AssociatedUsers = "AssociatedUsers";	
	
	public static final int ID_EPSFilterUserIdArray = 5;	
	public final static String FLD_EPSFilterUserIdArray = "EPSFilterUserIdArray";		
	
	public static final int ID_EPSFilterUserNameArray = 6;	
	public final static String FLD_EPSFilterUserNameArray = "EPSFilterUserNameArray";			
	
	public final static int ID_GroupCalc = 7;
	public final static String FLD_GroupCalc = "GroupCalc";
						
	public static final int ID_FilterCriteria = 8;
	public static final String FLD_FilterCriteria = "FilterCriteria";
		
	public static final int ID_FilterType = 9;
	public static final String FLD_FilterType = "FilterType";	
	
	public static final int ID_ShowInToolbar = 10;	
	public final static String FLD_ShowInToolbar = "ShowInToolbar";	
	
	public final static int ID_AccessLevel = 11;
	public static final String FLD_AccessLevel = "AccessLevel";
		
	private static final int [] keyFieldIds = { ID_EPSFilterId };
	private static final int [] cachedFieldIds = {};
	/**
	 * EPSFilterName is the only display field, whereas the review definitions pass null.
	 */
	private static final String [] displayFieldNames = { FLD_EPSFilterName };	
	
	/**
	 * UserName (field 2) reads users.user_name through this join on UserId. The condition is
	 * written with *= where the other definitions' joins use =.
	 */
	private static final JoinedObjectDef [] joinedObjects =
	{
		/* joins to the related business objects */
		new JoinedObjectDef 
		("User", 
		new String [] {"viewpref.user_id*=users.user_id"}, 
		EPSFILTER_BO_NAME, 
		new int[] {ID_UserId}, 
		"User", 
		new int[] {1}, 
		DeleteMethod.Nothing, 
		false, 
		"1")
	};

	/**
	 * Fields whose third argument doesn't start with '=' name another field. AssociatedUsers and
	 * GroupCalc name EPSFilterId, the two user arrays name AssociatedUsers, and FilterCriteria,
	 * ShowInToolbar and AccessLevel name GroupCalc. Every field that names AssociatedUsers or
	 * GroupCalc passes true as the sixth argument. Both named fields are FieldAccess.ServerOnly.
	 * FilterType defaults to VT_EPS_FILTER, one of the two values the base filter admits, so a
	 * record left at its default still matches it.
	 */
	private static final FieldDef [] fieldDefs =
	{	
		/*
		 * first: field id, 
		 * second: member name, 
		 * third: db col name, 
		 * 4th: field type, 
		 * 5th: field access */  
		 //0
		 new FieldDef(
				 ID_EPSFilterId,
				 FLD_EPSFilterId,
				 "=viewpref.view_pref_id",
				 4006,
				 FieldAccess.None,
				 false,
				 true,	  
				 null,
				 null)
		
		,
		 //1
		new FieldDef(
				 ID_EPSFilterName,
				 FLD_EPSFilterName,
				 "=viewpref.view_pref_name",
				 4010,
				 FieldAccess.None,
				 false,
				 true,
				 null,
				 null)
		
		,
		 //2
		new FieldDef(
				 ID_UserName,
				 FLD_UserName,
				 "=users.user_name",
				 4010,
				 FieldAccess.None,
				 false,
				 true,
				 null,
				 null)   
		
		,
		 //3
		new FieldDef(
				 ID_UserId,
				 FLD_UserId,
				 "=viewpref.user_id",
				 4006,				 
				 FieldAccess.None,
				 false,
				 false,					  
				 null,
				 null)
		
		,
		 //4
		new FieldDef
		(
				 ID_AssociatedUsers, 
				 FLD_AssociatedUsers, 
				 "EPSFilterId", 
				 4007, 
				 FieldAccess.ServerOnly, 
				 false, 
				 false,					  
				 null,
				 null)
		
		,
		//5
		new FieldDef
		(
				 ID_EPSFilterUserIdArray, 
				 FLD_EPSFilterUserIdArray, 
				 "AssociatedUsers", 
				 4026, 
				 FieldAccess.None, 
				 true, 
				 false,					  
				 null,
				 null)
		
		,
		//6
		new FieldDef
		(
				 ID_EPSFilterUserNameArray, 
				 FLD_EPSFilterUserNameArray, 
				 "AssociatedUsers", 
				 4026, 
				 FieldAccess.None, 
				 true, 
				 false,					  
				 null,
				 null)
		
		,//7
		new FieldDef
		(
				ID_GroupCalc, 
				FLD_GroupCalc, 
				"EPSFilterId", 
				4010, 
				FieldAccess.ServerOnly, 
				false, 
				false,					  
				null,
				null)
		
		,//8		
		new FieldDef
		(
				ID_FilterCriteria, 
				FLD_FilterCriteria, 
				"GroupCalc", 
				4010, 
				FieldAccess.None, 
				true, 
				false,				
				null,
				null) 
		
		,
		//9
		new FieldDef
		(
				 ID_FilterType, 
				 FLD_FilterType, 
				 "=viewpref.view_pref_type", 
				 4010, 
				 FieldAccess.None, 
				 false, 
				 true,					  
				 null,
				 null).setDefaultValue("VT_EPS_FILTER", null)
		
		,//10
		new FieldDef(
				ID_ShowInToolbar,
				FLD_ShowInToolbar,
				"GroupCalc",
				4009,
				FieldAccess.None,
				true,
				false,				
				null,
				null)
		
		,//11
		new FieldDef(
				ID_AccessLevel,
				FLD_AccessLevel,
				"GroupCalc",
				4010,
				FieldAccess.None,
				true,
				false,					  
				null,
				null)		
	};
	
	private static String [] searchIndices = {};
	private static String searchDisplayField = null; 
	private static String [] searchStoredFields = {};	
			
	/**
	 * Both maps are built from fieldDefs during class initialization. They must remain below
	 * fieldDefs in textual order, and EPSFILTER_DEF must remain below them.
	 */
	private static final Map<String,Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
	private static final Map<String,Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);
	
	public static final EPSFilterDef EPSFILTER_DEF = new EPSFilterDef();
	
	public static EPSFilterDef getInstance ()
	{
		return EPSFilterDef.EPSFILTER_DEF;
	}
	
	private EPSFilterDef ()
	{		
		// The base filter is passed inline, as there is no baseFilter field here. It selects
		// viewpref rows whose view_pref_type is VT_EPS_FILTER or VT_EPS_FILTER_STANDARD. A new
		// filter type value would need adding both here and to FilterType's default, if it is to
		// be the default.
		super
		(
			EPSFILTER_BO_NAME,
			EPSFILTER_SERVER_BO_NAME,
			EPSFILTER_INTEGRATION_BO_NAME,
			tableName,
			databaseName,
			false,
			false,
			keyFieldIds,
			cachedFieldIds,
			-1,
			-1,
			fieldDefs, 
			fieldIdsByName,
			fieldIdsByColumn,
			joinedObjects,
			displayFieldNames,
			"viewpref.view_pref_type in ('VT_EPS_FILTER', 'VT_EPS_FILTER_STANDARD')", 
			false,
			alternateClause,
			auxiliaryClause
		);
		
		// Set after super because the constraint needs this; it declares the key EPSFilterId
		// unique.
		uniqueConstraints = new UniqueConstraintDef [] 
				            {		
								new UniqueConstraintDef
								( 
									this,
									new int[] { ID_EPSFilterId }, 
									"null"
								)
				            };

	}
	
	@Override
	public String toString()
	{
		return "BusinessObjectDef[EPSFilter]";
	}

	@Override
	public boolean canCreate()
	{
		// True here, while both review definitions return false.
		return true;
	}
	
	@Override
	public String[] getSearchIndices()
	{
		// Returns the same empty array on every call. getSearchDisplayField returns null, so
		// callers must handle null.
		return searchIndices;		  
	}

	@Override
	public String getSearchDisplayField()
	{
		return searchDisplayField;	
	}
	
    @Override
	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}
}
