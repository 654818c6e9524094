/*
 * Defines the fixed schema of the ProjectCodeType business object. It has 14 fields mapped to
 * columns of the pcattype table in PMDB, plus two columns read from projpcat through an outer
 * join. The static field definitions, key ids and join spec are built first, turned into name and
 * column lookup maps, and handed to the StaticBusinessObjectDef constructor when the single
 * PROJECTCODETYPE_DEF instance is created. The constructor then attaches a sequence-number rule on
 * SequenceNum and a unique constraint on ProjectCodeType. The overrides report the object as
 * global, not creatable and without search indexing.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * ProjectCodeTypeDef is a specification of the contract for the
 * ProjectCodeType BO.
 */
public class ProjectCodeTypeDef extends StaticBusinessObjectDef {
    /**
     * The same name serves as the BO, server and integration name; all three go, in that order, as
     * the first arguments to the base constructor.
     */
    public static final String PROJECTCODETYPE_BO_NAME = "ProjectCodeType";
    public static final String PROJECTCODETYPE_SERVER_BO_NAME = "ProjectCodeType";
    public static final String PROJECTCODETYPE_INTEGRATION_BO_NAME = "ProjectCodeType";
    /**
     * The table and database names are passed straight to the base constructor; every plain column
     * expression below is qualified with this table name or with projpcat.
     */
    private static final String tableName = "pcattype";
    private static final String databaseName = "PMDB";
    /**
     * Each ID_ value equals the position of its FieldDef in fieldDefs, running 0 to 13, and each
     * FLD_ string is the name given to that FieldDef, so adding or reordering a field means
     * changing the constant, the array entry and any int[] field references together.
     */
    public static final int ID_ProjectCodeTypeId = 0;
    public static final String FLD_ProjectCodeTypeId = "ProjectCodeTypeId";
    public static final int ID_ProjectCodeType = 1;
    public static final String FLD_ProjectCodeType = "ProjectCodeType";
    public static final int ID_SequenceNum = 2;
    public static final String FLD_SequenceNum = "SequenceNum";
    public static final int ID_MaxCodeLength = 3;
    public static final String FLD_MaxCodeLength = "MaxCodeLength";
    public static final int ID_CodeTypeWeight = 4;
    public static final String FLD_CodeTypeWeight = "CodeTypeWeight";
    public static final int ID_MaxCodeWeight = 5;
    public static final String FLD_MaxCodeWeight = "MaxCodeWeight";
    /**
     * ProjectProjectCodeTypeId and ProjectId read projpcat columns rather than pcattype ones, so
     * they only carry values when the outer join below finds a matching projpcat row.
     */
    public static final int ID_ProjectProjectCodeTypeId = 6;
    public static final String FLD_ProjectProjectCodeTypeId = "ProjectProjectCodeTypeId";
    public static final int ID_ProjectId = 7;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_SecureCodeFlag = 8;
    public static final String FLD_SecureCodeFlag = "SecureCodeFlag";
    public static final int ID_CreateDate = 9;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 10;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 11;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 12;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * This field is computed as upper(pcattype.proj_catg_type) rather than read from a stored
     * column, giving an upper-cased copy of ProjectCodeType; it passes the same parsed 40 in the
     * same slot as ProjectCodeType, so the two should be changed together.
     */
    public static final int ID_UpperProjectCodeType = 13;
    public static final String FLD_UpperProjectCodeType = "UpperProjectCodeType";
    /**
     * The primary key is field 0, ProjectCodeTypeId, and there is no alternate key.
     */
    private static final int[] keyFieldIds = { 0 };
    private static final int[] altKeyFieldIds = { };
    private static final String[] keyFieldNames = { FLD_ProjectCodeType };
    private static final String parentFieldName = null;
    /**
     * The *= operator is the legacy outer-join form, so type rows with no projpcat match are still
     * returned, with the projpcat fields empty. The join passes field id 0 (ProjectCodeTypeId) on
     * this side and 1 for ProjectProjectCode, with DeleteMethod.Nothing.
     */
    private static final JoinedObjectDef[] joinedObjects = {
            new JoinedObjectDef("ProjectCodeTypeOuter",
                    "pcattype.proj_catg_type_id*=projpcat.proj_catg_type_id",
                    PROJECTCODETYPE_BO_NAME, new int[] { 0 }, "ProjectProjectCode",
                    new int[] { 1 }, DeleteMethod.Nothing, false), };
    /**
     * FieldDef arguments are positional, so every entry must keep the same argument order. The
     * last argument holds pipe-separated key,value pairs such as name,ObjectId or notNull,true,
     * and three fields pass null there. Only the four audit fields use FieldAccess.ReadOnly,
     * matching access,ReadOnly in their strings. MaxCodeLength (1 and 20) and CodeTypeWeight (0
     * and 999999) are the only entries filling the two parsed-number slots after the null, and
     * SequenceNum alone has the default string "1".
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_ProjectCodeTypeId, 
                FLD_ProjectCodeTypeId, "=pcattype.proj_catg_type_id", "", "", 
                4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                "filterable,true|orderable,true|name,ObjectId|notNull,true"),
        new FieldDef(ID_ProjectCodeType, 
                FLD_ProjectCodeType, "=pcattype.proj_catg_type", "", "", 
                4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, true,
                false, null, 
                null, null, 
                null, FieldDef.parseNumber("40"), null, null,
                "filterable,true|orderable,true|name,Name|notEmpty,true"),
        new FieldDef(ID_SequenceNum, 
                FLD_SequenceNum, "=pcattype.seq_num", "", "", 
                4007, FieldAccess.None, "1", null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, true,
                false, null, 
                null, null, 
                null, null, null, null,
                "filterable,true|orderable,true|name,SequenceNumber"),
        new FieldDef(ID_MaxCodeLength, 
                FLD_MaxCodeLength, "=pcattype.proj_catg_short_len", "", "", 
                4007, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, true,
                false, null, 
                FieldDef.parseNumber("1"), FieldDef.parseNumber("20"), null, null, null, null,
                "filterable,true|orderable,true|name,Length"),
        new FieldDef(ID_CodeTypeWeight, 
                FLD_CodeTypeWeight, "=pcattype.proj_catg_type_wt", "", "", 
                4005, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                FieldDef.parseNumber("0"), FieldDef.parseNumber("999999"), null, null, null, null,
                "filterable,true|orderable,true|name,Weight"),
        new FieldDef(ID_MaxCodeWeight, 
                FLD_MaxCodeWeight, "=pcattype.max_proj_catg_wt", "", "", 
                4005, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                "filterable,true|orderable,true|name,MaxCodeValueWeight"),
        new FieldDef(ID_ProjectProjectCodeTypeId, 
                FLD_ProjectProjectCodeTypeId, "=projpcat.proj_catg_type_id", "", "", 
                4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                null),
        new FieldDef(ID_ProjectId, 
                FLD_ProjectId, "=projpcat.proj_id", "", "", 
                4006, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                null),
        new FieldDef(ID_SecureCodeFlag, 
                FLD_SecureCodeFlag, "=pcattype.super_flag", "", "", 
                4017, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, true,
                false, null, 
                null, null, 
                null, FieldDef.parseNumber("1"), null, null,
                "filterable,true|orderable,true|name,IsSecureCode"),
        new FieldDef(ID_CreateDate, 
                FLD_CreateDate, "=pcattype.create_date", "", "", 
                4001, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, 
                FLD_LastUpdateDate, "=pcattype.update_date", "", "", 
                4001, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, 
                FLD_CreateUser, "=pcattype.create_user", "", "", 
                4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, 
                FLD_LastUpdateUser, "=pcattype.update_user", "", "", 
                4010, FieldAccess.ReadOnly, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, null, null, null,
                "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_UpperProjectCodeType, 
                FLD_UpperProjectCodeType, "=upper(pcattype.proj_catg_type)", "", "", 
                4010, FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 
                1111, null, false, 
                false, false,
                false, null, 
                null, null, 
                null, FieldDef.parseNumber("40"), null, null,
                null)
    };
    
    /**
     * Search support is empty: no indices, no display field and no stored fields. These fields are
     * not final and the getters return the arrays themselves, so a caller writing into one changes
     * it for every user of this definition.
     */
    private static String[] searchIndices = { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };
    
    /**
     * Static initializers run in textual order, so these maps must stay below fieldDefs; placed
     * above it, fieldIndexByName and fieldIndexByIntegrationName would receive null.
     */
    private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String,Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    
    /**
     * Returns true unconditionally; ProjectCodeUserDef does not override this method.
     */
    @Override
    public boolean isGlobal() {
        return true;
    }
    
    /**
     * The constructor is private, so PROJECTCODETYPE_DEF is the only instance. The two false
     * flags, the two -1 values and the final false are passed through unchanged to
     * StaticBusinessObjectDef.
     */
    private ProjectCodeTypeDef() {
        super(
                PROJECTCODETYPE_BO_NAME, 
                PROJECTCODETYPE_SERVER_BO_NAME, 
                PROJECTCODETYPE_INTEGRATION_BO_NAME, 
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
        // These are assigned after super returns because both take this. SequenceNumberDef covers
        // field 2 (SequenceNum) and the unique constraint covers field 1 (ProjectCodeType).
        this.sequenceNumber = new SequenceNumberDef(this, new int[] { 2 });
        this.uniqueConstraints = new UniqueConstraintDef[] {
                new UniqueConstraintDef(this, new int[]{1}, "null"),
        };
    }
    
    /**
     * This must stay after every static field the constructor reads; declared earlier, the
     * constructor would run while fieldDefs, keyFieldIds, joinedObjects and the lookup maps were
     * still null.
     */
    public static final ProjectCodeTypeDef PROJECTCODETYPE_DEF = new ProjectCodeTypeDef();
    
    /**
     * Return a string representation that is useful for debugging.
     */
    @Override
    public String toString() {
        return "BusinessObjectDef[ProjectCodeType]";
    }

    /**
     * Returns false, whereas ProjectCodeUserDef returns true.
     */
    @Override
    public boolean canCreate() { return false; }
    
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
