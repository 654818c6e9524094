/*
 * Defines the TimesheetDelegate business object as static metadata over the tsdelegate table in
 * PMDB. It has thirteen fields, a single-field primary key, and two joins that both reach the User
 * object, so approver and delegate user details appear as fields. As in TimesheetDef, everything
 * is static, built once in declaration order and handed by the private constructor to
 * StaticBusinessObjectDef, with TIMESHEETDELEGATE_DEF as the only instance. Unlike TimesheetDef,
 * canCreate returns true.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class TimesheetDelegateDef extends StaticBusinessObjectDef
{
	public static final String TIMESHEETDELEGATE_BO_NAME = "TimesheetDelegate";
	public static final String TIMESHEETDELEGATE_INTEGRATION_BO_NAME = "TimesheetDelegate";
	public static final String TIMESHEETDELEGATE_SERVER_BO_NAME = "TimesheetDelegate";
	private static final String tableName = "tsdelegate";
	private static final String databaseName = "PMDB";

	/**
	 * ID_ values run 0 through 12 and match each field's position in fieldDefs, so a new field
	 * must be appended with the next number, 13.
	 */
	public static final int ID_TimesheetDelegateId = 0; 
	public static final String FLD_TimesheetDelegateId = "TimesheetDelegateId";
	public static final int ID_ApproverUserId = 1; 
	public static final String FLD_ApproverUserId = "ApproverUserId";
	public static final int ID_DelegateUserId = 2; 
	public static final String FLD_DelegateUserId = "DelegateUserId";
	public static final int ID_ProjectId = 3; 
	public static final String FLD_ProjectId = "ProjectId";
	public static final int ID_ActiveFlag = 4; 
	public static final String FLD_ActiveFlag = "ActiveFlag";
	public static final int ID_CreateDate = 5; 
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_CreateUser = 6; 
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateDate = 7; 
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_LastUpdateUser = 8; 
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
	public static final int ID_DelegateUserName = 9; 
	public static final String FLD_DelegateUserName = "DelegateUserName";
	public static final int ID_DelegateUserEmail = 10; 
	public static final String FLD_DelegateUserEmail = "DelegateUserEmail";
	public static final int ID_ApproverActualName = 11; 
	public static final String FLD_ApproverActualName = "ApproverActualName";
	public static final int ID_ApproverUserName = 12; 
	public static final String FLD_ApproverUserName = "ApproverUserName";
	
	/**
	 * The literal 0 is ID_TimesheetDelegateId, so the primary key is the ts_delegate_id column
	 * alone.
	 */
	private static final int[] primaryKeyIds =
		new int[] { 0,
		};

	private static final int[] uniqueKeyIds =
		new int [] {  };
	
	/**
	 * Names the approver and delegate user fields, not the primary key field.
	 */
	private static final String[] keyFieldNames = 
		new String[] {
			FLD_ApproverUserId,
			FLD_DelegateUserId,
		};
	
	private static final String parentField = null;

	/**
	 * Both joins target User field 1 but read the users table under two names: users for the
	 * delegate and alias_users for the approver. The second name lets the same table appear twice
	 * in one query, and the field expressions depend on it: DelegateUserName and DelegateUserEmail
	 * read users, while ApproverActualName and ApproverUserName read alias_users. These conditions
	 * use plain "=" where TimesheetDef's use "*=".
	 */
	private static final JoinedObjectDef[] joinedObjects =
			new JoinedObjectDef[] { 
			new JoinedObjectDef("DelegateUser", "tsdelegate.ts_delegate_user_id=users.user_id", TIMESHEETDELEGATE_BO_NAME, new int[] { ID_DelegateUserId }, "User", new int[] { 1 }, DeleteMethod.Nothing, false),
			new JoinedObjectDef("ApproverUser", "tsdelegate.user_id=alias_users.user_id", TIMESHEETDELEGATE_BO_NAME, new int[] { ID_ApproverUserId }, "User", new int[] { 1 }, DeleteMethod.Nothing, false)
		};

	/**
	 * Fields with FieldAccess.None still carry "access,ReadOnly" in their trailing property
	 * string, so the two access settings are independent and may both need changing.
	 * ApproverActualName is the only field with a null property string and so has no exposed name.
	 * Some name entries rename fields, such as TimesheetDelegateId to ObjectId and
	 * DelegateUserEmail to DelegateUserEmailAddress. ApproverUserId and DelegateUserId also add
	 * refersTo,User.
	 */
	private static final FieldDef[] fieldDefs =
		new FieldDef[] { 
			new FieldDef(ID_TimesheetDelegateId,"TimesheetDelegateId", "=tsdelegate.ts_delegate_id", "","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,ObjectId|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_ApproverUserId,"ApproverUserId", "=tsdelegate.user_id", "","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ApproverUserObjectId|refersTo,User|access,ReadOnly"), 
			new FieldDef(ID_DelegateUserId,"DelegateUserId", "=tsdelegate.ts_delegate_user_id", "","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,DelegateUserObjectId|refersTo,User|access,ReadOnly"), 
			new FieldDef(ID_ProjectId,"ProjectId", "=tsdelegate.proj_id", "","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"), 
			new FieldDef(ID_ActiveFlag,"ActiveFlag", "=tsdelegate.active_flag", "","",4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,ActiveFlag|access,ReadOnly"), 
			new FieldDef(ID_CreateDate,"CreateDate", "=tsdelegate.create_date", "","",4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_CreateUser,"CreateUser", "=tsdelegate.create_user", "","",4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_LastUpdateDate,"LastUpdateDate", "=tsdelegate.update_date", "","",4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_LastUpdateUser,"LastUpdateUser", "=tsdelegate.update_user", "","",4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_DelegateUserName,"DelegateUserName", "=users.user_name", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|name,DelegateUserName|access,ReadOnly"), 
			new FieldDef(ID_DelegateUserEmail,"DelegateUserEmail", "=users.email_addr", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|name,DelegateUserEmailAddress|access,ReadOnly"), 
			new FieldDef(ID_ApproverActualName,"ApproverActualName", "=alias_users.actual_name", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("80"), null, null, null), 
			new FieldDef(ID_ApproverUserName,"ApproverUserName", "=alias_users.user_name", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|name,ApproverUserName|access,ReadOnly"), 
		};
	
	/**
	 * No search configuration is defined, so the getters return an empty array, null and an empty
	 * array.
	 */
	private static String[] searchIndices = new String[] {  };
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[] {  };

	/**
	 * Computed once from fieldDefs, so they must follow it; both resolve a field to its fieldDefs
	 * position.
	 */
	private static final Map<String,Integer> fieldIndexMapByName =
		fieldIndexByName(fieldDefs);

	private static final Map<String,Integer> fieldIndexByKey =
		fieldIndexByIntegrationName(fieldDefs);

	/**
	 * Declared after all the static state its constructor reads, because static initializers run
	 * in textual order and an earlier instance would receive null arrays and maps.
	 */
	public static final TimesheetDelegateDef TIMESHEETDELEGATE_DEF = new TimesheetDelegateDef();
	
	/**
	 * Private, so TIMESHEETDELEGATE_DEF is the only instance.
	 */
	private TimesheetDelegateDef()
	{
		super(TIMESHEETDELEGATE_BO_NAME, 
			 TIMESHEETDELEGATE_SERVER_BO_NAME,
			 TIMESHEETDELEGATE_INTEGRATION_BO_NAME,
			 tableName, 
			 databaseName, 
			 false, 
			 false, 
			 primaryKeyIds,
			 uniqueKeyIds, 
			 -1, 
			 -1,
			 fieldDefs,
			 fieldIndexMapByName,
			 fieldIndexByKey,
			 joinedObjects,
			 keyFieldNames,
			 parentField,
			 false);
	}
	
	@Override
	public String toString()
	{
		return "BusinessObjectDef[TimesheetDelegate]";
	}

    /**
     * Fixed at true, unlike TimesheetDef.
     */
    @Override
    public boolean canCreate()
    {
        return true;
    }

    @Override
    public String[] getSearchIndices()
    {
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
