/*
 * Defines the fixed schema of the ProjectCodeUser business object, which links a project code to a
 * user through rows of the pcatuser table in PMDB. Its 11 fields combine pcatuser columns with
 * columns read from pcatval and users through two inner joins, and its key is the pair
 * ProjectCodeId and UserId. As in ProjectCodeTypeDef, the static field, key and join arrays and
 * the two lookup maps are built first and passed to the StaticBusinessObjectDef constructor when
 * PROJECTCODEUSER_DEF is created. Unlike that class, it sets no sequence number or unique
 * constraint and reports that records can be created.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * ProjectCodeUserDef is a specification of the contract for the
 * ProjectCodeUser BO.
 */
public class ProjectCodeUserDef extends StaticBusinessObjectDef {
    public static final String PROJECTCODEUSER_BO_NAME = "ProjectCodeUser";
    public static final String PROJECTCODEUSER_SERVER_BO_NAME = "ProjectCodeUser";
    public static final String PROJECTCODEUSER_INTEGRATION_BO_NAME = "ProjectCodeUser";
    private static final String tableName = "pcatuser";
    private static final String databaseName = "PMDB";
    /**
     * Each ID_ value equals the position of its FieldDef in fieldDefs, running 0 to 10, and the
     * key and join arrays refer to fields by these numbers.
     */
    public static final int ID_ProjectCodeId = 0;
    public static final String FLD_ProjectCodeId = "ProjectCodeId";
    public static final int ID_ProjectCodeTypeId = 1;
    public static final String FLD_ProjectCodeTypeId = "ProjectCodeTypeId";
    public static final int ID_UserId = 2;
    public static final String FLD_UserId = "UserId";
    public static final int ID_ProjectCodeName = 3;
    public static final String FLD_ProjectCodeName = "ProjectCodeName";
    public static final int ID_ProjectCodeShortName = 4;
    public static final String FLD_ProjectCodeShortName = "ProjectCodeShortName";
    public static final int ID_UserName = 5;
    public static final String FLD_UserName = "UserName";
    public static final int ID_ActualName = 6;
    public static final String FLD_ActualName = "ActualName";
    public static final int ID_CreateDate = 7;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 8;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 9;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 10;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * The composite key is field 0 (ProjectCodeId) plus field 2 (UserId), listed in the same order
     * as keyFieldNames so that the ids and names line up.
     */
    private static final int[] keyFieldIds = { 0,2 };
    private static final int[] altKeyFieldIds = { };
    private static final String[] keyFieldNames = { FLD_ProjectCodeId,FLD_UserId  };
    private static final String parentFieldName = null;
    /**
     * Both joins use a plain =, so a pcatuser row is returned only when matching pcatval and users
     * rows exist. ProjectCode passes field 0 here and index 0 for ProjectCode. User passes field 2
     * (UserId) here and index 1 for User. Both use DeleteMethod.Nothing.
     */
    private static final JoinedObjectDef[] joinedObjects = {
    	new JoinedObjectDef("ProjectCode","pcatuser.proj_catg_id=pcatval.proj_catg_id",PROJECTCODEUSER_BO_NAME,
    			new int[]{0},"ProjectCode",new int[]{0},DeleteMethod.Nothing,false),
    	new JoinedObjectDef("User","pcatuser.user_id=users.user_id",PROJECTCODEUSER_BO_NAME,
    			new int[]{2},"User",new int[]{1},DeleteMethod.Nothing,false),
    	};
    /**
     * The type codes are written in hex here: 0x0FA6, 0x0FAA and 0x0FA1 equal the 4006, 4010 and
     * 4001 used in ProjectCodeTypeDef. ProjectCodeTypeId, ProjectCodeName and ProjectCodeShortName
     * come from pcatval, and UserName and ActualName come from users, so all five depend on the
     * joins above. ProjectCodeName and ActualName carry no metadata string. Only the two key
     * fields set the third boolean to true.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_ProjectCodeId, 
        		FLD_ProjectCodeId, "=pcatuser.proj_catg_id", "", "",
        		0x0FA6, FieldAccess.None, null, null,
        		FieldRollupType.NONE, null, null,
        		1111, null, false, 
        		false, true, 
        		false, null, 
        		null, null, 
        		null, null, null, null,
        		"filterable,true|orderable,true|name,CodeObjectId"),
        new FieldDef(ID_ProjectCodeTypeId, 
        		FLD_ProjectCodeTypeId, "=pcatval.proj_catg_type_id", "", "",
        		0x0FA6, FieldAccess.None, null, null,
        		FieldRollupType.NONE, null, null,
        		1111, null, false, 
        		false, false, 
        		false, null, 
        		null, null, 
        		null, null, null, null,
        		"filterable,true|orderable,true|name,CodeTypeObjectId"),
        new FieldDef(ID_UserId, 
        		FLD_UserId, "=pcatuser.user_id", "", "",
        		0x0FA6, FieldAccess.None, null, null,
        		FieldRollupType.NONE, null, null,
        		1111, null, false, 
        		false, true, 
        		false, null, 
        		null, null, 
        		null, null, null, null,
        		"filterable,true|orderable,true|name,UserObjectId"),
        new FieldDef(ID_ProjectCodeName, 
        		 FLD_ProjectCodeName, "=pcatval.proj_catg_name", "", "",
        		 0x0FAA, FieldAccess.None, null, null,
        		 FieldRollupType.NONE, null, null,
        		 1111, null, false, 
        		 false, false, 
        		 false, null, 
        		 null, null, 
        		 null, null, null, null,
        		 null),
        new FieldDef(ID_ProjectCodeShortName, 
        		 FLD_ProjectCodeShortName, "=pcatval.proj_catg_short_name", "", "",
        		 0x0FAA, FieldAccess.None, null, null,
        		 FieldRollupType.NONE, null, null,
        		 1111, null, false, 
        		 false, false, 
        		 false, null, 
        		 null, null, 
        		 null, null, null, null,
        		 "filterable,true|orderable,true|name,CodeValue"),
         new FieldDef(ID_UserName, 
        		 FLD_UserName, "=users.user_name", "", "",
        		 0x0FAA, FieldAccess.None, null, null,
        		 FieldRollupType.NONE, null, null,
        		 1111, null, false, 
        		 false, false, 
        		 false, null, 
        		 null, null, 
        		 null, null, null, null,
        		 "filterable,true|orderable,true|name,UserName"),
        new FieldDef(ID_ActualName, 
        		 FLD_ActualName, "=users.actual_name", "", "",
        		 0x0FAA, FieldAccess.None, null, null,
        		 FieldRollupType.NONE, null, null,
        		 1111, null, false, 
        		 false, false, 
        		 false, null, 
        		 null, null, 
        		 null, null, null, null,
        		 null),
        	new FieldDef(ID_CreateDate, 
            		FLD_CreateDate, "=pcatuser.create_date", "", "",
            		0x0FA1, FieldAccess.ReadOnly, null, null,
                         FieldRollupType.NONE, null, null,
                         1111, null, false, 
                         false, false, 
                         false, null, 
                         null, null, 
                         null, null, null, null,
                         "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(ID_LastUpdateDate, 
            		FLD_LastUpdateDate, "=pcatuser.update_date", "", "",
            		0x0FA1, FieldAccess.ReadOnly, null, null,
                         FieldRollupType.NONE, null, null,
                         1111, null, false, 
                         false, false, 
                         false, null, 
                         null, null, 
                         null, null, null, null,
                         "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(ID_CreateUser, 
            		FLD_CreateUser, "=pcatuser.create_user", "", "",
            		0x0FAA, FieldAccess.ReadOnly, null, null,
                         FieldRollupType.NONE, null, null,
                         1111, null, false, 
                         false, false, 
                         false, null, 
                         null, null, 
                         null, null, null, null,
                         "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(ID_LastUpdateUser, 
            		FLD_LastUpdateUser, "=pcatuser.update_user", "", "",
            		0x0FAA, FieldAccess.ReadOnly, null, null,
                         FieldRollupType.NONE, null, null,
                         1111, null, false, 
                         false, false, 
                         false, null, 
                         null, null, 
                         null, null, null, null,
                         "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };
    
    /**
     * Search support is empty here as well, and the getters hand out these shared non-final arrays
     * directly.
     */
    private static String[] searchIndices = { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };
    
    /**
     * These maps must stay below fieldDefs, since static initializers run in textual order and
     * would otherwise receive null.
     */
    private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String,Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    
    /**
     * The base class receives the same false, -1 and false settings as ProjectCodeTypeDef, and
     * nothing is set after super returns.
     */
    private ProjectCodeUserDef() {
        super(
        		PROJECTCODEUSER_BO_NAME,
        		PROJECTCODEUSER_SERVER_BO_NAME,
        		PROJECTCODEUSER_INTEGRATION_BO_NAME,
        		tableName,
        		databaseName,
        		false,
        		false, 
                keyFieldIds, 
                altKeyFieldIds, 
                -1, 
                -1,
                fieldDefs,
                fieldIdsByName,
                fieldIdsByColumn,
                joinedObjects,
                keyFieldNames,
                parentFieldName,
                false);
    }
    
    /**
     * The singleton must remain the last static field, so that the arrays and maps it passes to
     * super are already initialized.
     */
    public static final ProjectCodeUserDef PROJECTCODEUSER_DEF = new 
    		ProjectCodeUserDef();
    
    /**
     * Return a string representation that is useful for debugging.
     */
    @Override
    public String toString() {
        return "BusinessObjectDef[ProjectCodeUser]";
    }

    /**
     * Returns true, whereas ProjectCodeTypeDef returns false.
     */
    @Override
    public boolean canCreate() { return true; }
    
    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() { return searchDisplayField; }
    
    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }
    
}
