/*
 * Defines the ResourceCodeType business object as static metadata over the table aliased rcattype.
 * It has ten numbered fields mapped to columns, a single key field and no parent fields. Its two
 * joins, to ResourceCode and to ResourceResourceCode, both start from the type ID and use
 * DeleteMethod.DeleteRow. Class initialization builds the arrays and name maps, and a private
 * constructor passes them to StaticBusinessObjectDef. After that call, the constructor adds a
 * sequence number over SequenceNum alone and a unique constraint over the type name. The one
 * instance, RESOURCECODETYPE_DEF, reports itself as global and not creatable. ResourceCodeDef
 * joins back to this object and reads several rcattype columns through that join.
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
 * The private constructor and the RESOURCECODETYPE_DEF constant give one shared instance, built
 * from the static fields declared above it.
 */
public class ResourceCodeTypeDef extends StaticBusinessObjectDef {
	/**
	 * These names and the ID constants are compile-time constants. ResourceCodeDef can therefore
	 * use RESOURCECODETYPE_BO_NAME and ID_ResourceCodeTypeId in its join without initializing this
	 * class.
	 */
	public static final String RESOURCECODETYPE_BO_NAME = "ResourceCodeType";
	public static final String RESOURCECODETYPE_SERVER_BO_NAME = "ResourceCodeType";
    public static final String RESOURCECODETYPE_INTEGRATION_BO_NAME = "ResourceCodeType";

	/**
	 * This returns true with no condition. ResourceCodeDef does not override this method.
	 */
	@Override
	public boolean isGlobal() {
		return true;
	}

    /**
     * ResourceCodeDef also writes rcattype literally, in its join condition and in the expressions
     * of its MaxCodeLength, ResourceCodeType, UpperResourceCodeType and SecureCodeFlag fields.
     * Those strings must change together with this alias.
     */
    private static final String tableAlias = "rcattype";
    private static final String databaseName = "PMDB";

    /**
     * IDs run 0 to 9 without gaps, and the fieldDefs entries follow the same order, so position
     * equals ID. UpperResourceCodeType is last at ID 9 rather than next to ResourceCodeType.
     * ResourceCodeDef's type join targets this ID.
     */
    public static final int ID_ResourceCodeTypeId = 0;
    public static final String FLD_ResourceCodeTypeId = "ResourceCodeTypeId";

    public static final int ID_SequenceNum = 1;
    public static final String FLD_SequenceNum = "SequenceNum";

    /**
     * The type name is the only field in both uniqueFieldNames and the unique constraint. Its
     * metadata marks it notEmpty with external name Name, and its length argument of 40 matches
     * ResourceCodeDef's read-only copy.
     */
    public static final int ID_ResourceCodeType = 2;
    public static final String FLD_ResourceCodeType = "ResourceCodeType";

    /**
     * Here the column is editable (access None) and is the only field given "false", 1 and 20 in
     * the three positions that all other fields leave null. ResourceCodeDef reads the same
     * rsrc_catg_short_len column as a ReadOnly field.
     */
    public static final int ID_MaxCodeLength = 3;
    public static final String FLD_MaxCodeLength = "MaxCodeLength";

    /**
     * This is the super_flag column, editable here with external name IsSecureCode.
     * ResourceCodeDef reads it through its type join.
     */
    public static final int ID_SecureCodeFlag = 4;
    public static final String FLD_SecureCodeFlag = "SecureCodeFlag";

    /**
     * The four audit fields, IDs 5 to 8, are ReadOnly and map to the create/update date and user
     * columns of rcattype.
     */
    public static final int ID_CreateDate = 5;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 6;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    public static final int ID_CreateUser = 7;
    public static final String FLD_CreateUser = "CreateUser";

    public static final int ID_LastUpdateUser = 8;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * This is the upper-cased type name. It is ReadOnly and carries no metadata string.
     */
    public static final int ID_UpperResourceCodeType = 9;
    public static final String FLD_UpperResourceCodeType = "UpperResourceCodeType";

    /**
     * The key is ResourceCodeTypeId alone. Both joins start from it, and ResourceCodeDef's
     * ResourceCodeType join targets it.
     */
    private static final int[] keyFieldIds = {ID_ResourceCodeTypeId};
    /**
     * The parent list is empty, so this object has no parent field, unlike ResourceCode, which
     * names ParentResourceCodeId.
     */
    private static final int[] parentFieldIds = {};
    /**
     * This list holds only the type name, which agrees with the single field in the unique
     * constraint built in the constructor.
     */
    private static final String[] uniqueFieldNames = {
    		FLD_ResourceCodeType,
        };

    /**
     * No default ordering field is set; null goes to the superclass.
     */
    private static final String defaultOrderField = null;

    // JoinedObjectDefs
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
        new JoinedObjectDef(
                "ResourceCode",
                "rcattype.rsrc_catg_type_id*=rcatval.rsrc_catg_type_id",
                RESOURCECODETYPE_BO_NAME,
                new int[] { ID_ResourceCodeTypeId },
                ResourceCodeDef.RESOURCECODE_BO_NAME,
                new int[] { ResourceCodeDef.ID_ResourceCodeTypeId, },
                DeleteMethod.DeleteRow,
                false),
        new JoinedObjectDef(
                "ResourceResourceCode",
                "rcattype.rsrc_catg_type_id*=rsrcrcat.rsrc_catg_type_id",
                RESOURCECODETYPE_BO_NAME,
                new int[] { ID_ResourceCodeTypeId },
                "ResourceResourceCode",
                new int[] { 1, },
                DeleteMethod.DeleteRow,
                false),
        };

    /** Field Metadata */
    private static final FieldDef[] fieldDefs = { 
        new FieldDef(
                ID_ResourceCodeTypeId,
                FLD_ResourceCodeTypeId,
                "=rcattype.rsrc_catg_type_id",
                "",
                "",
                4006,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                true,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "filterable,true|orderable,true|name,ObjectId"),
        new FieldDef(
                ID_SequenceNum,
                FLD_SequenceNum,
                "=rcattype.seq_num",
                "",
                "",
                4007,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                true,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "filterable,true|orderable,true|name,SequenceNumber"),
        new FieldDef(
                ID_ResourceCodeType,
                FLD_ResourceCodeType,
                "=rcattype.rsrc_catg_type",
                "",
                "",
                4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                true,
                false,
                null,
                null,
                null,
                null,
                FieldDef.parseNumber("40"),
                null,
                null,
                "filterable,true|orderable,true|name,Name|notEmpty,true"),
        new FieldDef(
                ID_MaxCodeLength,
                FLD_MaxCodeLength,
                "=rcattype.rsrc_catg_short_len",
                "",
                "",
                4007,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                true,
                false,
                "false",
                FieldDef.parseNumber("1"),
                FieldDef.parseNumber("20"),
                null,
                null,
                null,
                null,
                "filterable,true|orderable,true|name,Length"),
        new FieldDef(
                ID_SecureCodeFlag,
                FLD_SecureCodeFlag,
                "=rcattype.super_flag",
                "",
                "",
                4017,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                true,
                false,
                null,
                null,
                null,
                null,
                FieldDef.parseNumber("1"),
                null,
                null,
                "filterable,true|orderable,true|name,IsSecureCode"),
        new FieldDef(
                ID_CreateDate,
                FLD_CreateDate,
                "=rcattype.create_date",
                "",
                "",
                4001,
                FieldAccess.ReadOnly,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(
                ID_LastUpdateDate,
                FLD_LastUpdateDate,
                "=rcattype.update_date",
                "",
                "",
                4001,
                FieldAccess.ReadOnly,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(
                ID_CreateUser,
                FLD_CreateUser,
                "=rcattype.create_user",
                "",
                "",
                4010,
                FieldAccess.ReadOnly,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(
                ID_LastUpdateUser,
                FLD_LastUpdateUser,
                "=rcattype.update_user",
                "",
                "",
                4010,
                FieldAccess.ReadOnly,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(
                ID_UpperResourceCodeType,
                FLD_UpperResourceCodeType,
                "=upper(rcattype.rsrc_catg_type)",
                "",
                "",
                4010,
                FieldAccess.ReadOnly,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null)
        };

    /**
     * This array is empty, so getSearchIndices returns the same zero-length array on every call.
     */
    private static String[] searchIndices = {
        };
    @Override
    public String[] getSearchIndices() {
    	return searchIndices;
    }
    /**
     * The search display field is null, and getSearchDisplayField returns it unchanged.
     */
    private static String searchDisplayField = null;
    @Override
    public String getSearchDisplayField() {
    	return searchDisplayField;
    }
    /**
     * This array is empty too and is returned as the same instance by getSearchStoredFields.
     */
    private static String[] searchStoredFields = {
        };
    @Override
    public String[] getSearchStoredFields() {
    	return searchStoredFields;
    }
    /**
     * Both maps are computed from fieldDefs during static initialization, which runs in source
     * order, so fieldDefs must remain declared above these lines.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByUpperName = fieldIndexByIntegrationName(fieldDefs);

    private ResourceCodeTypeDef() {
        // The superclass call takes the static arrays and maps built above. sequenceNumber and
        // uniqueConstraints are assigned afterwards because both are built with this, which may
        // not appear in the arguments of a super call. The sequence number uses SequenceNum alone,
        // and the constraint uses ResourceCodeType alone.
        super(
           RESOURCECODETYPE_BO_NAME,
           RESOURCECODETYPE_SERVER_BO_NAME,
           RESOURCECODETYPE_INTEGRATION_BO_NAME,
           tableAlias,
           databaseName,
           false,
           false,
           keyFieldIds,
           parentFieldIds,
           -1,
           -1,
           fieldDefs,
           fieldIdsByName,
           fieldIdsByUpperName,
           joinedObjectDefs,
           uniqueFieldNames,
           defaultOrderField,
           false);

            //initialize sequenceNumber
            sequenceNumber =
                new SequenceNumberDef(
                    this,
                    new int[] { ID_SequenceNum,  });
            
            //initialize unique constraint		
	        uniqueConstraints =
	            new UniqueConstraintDef[] {
	                new UniqueConstraintDef(
	                    this,
	                    new int[] { ID_ResourceCodeType,  },
	                    "null") };        
    }

    /**
     * This must stay after every other static field, since the constructor reads fieldDefs,
     * joinedObjectDefs, keyFieldIds and both maps, which are null until their initializers have
     * run.
     */
    public static final ResourceCodeTypeDef RESOURCECODETYPE_DEF =
        new ResourceCodeTypeDef();

    @Override
    public String toString() {
        // This returns a fixed label naming the object type.
        return "BusinessObjectDef[ResourceCodeType]";
    }

    @Override
    public boolean canCreate () {
        // This always returns false, so the definition reports that ResourceCodeType objects
        // cannot be created through it.
        return false;
    }
}
