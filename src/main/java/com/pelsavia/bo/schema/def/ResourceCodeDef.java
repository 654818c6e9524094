/*
 * Defines the ResourceCode business object as static metadata over the table aliased rcatval. It
 * has eighteen numbered fields, each mapped to a column expression, and joins to ResourceCodeType
 * (alias rcattype), to ResourceCode itself in both the parent and child directions, and to
 * ResourceResourceCode. Four fields read rcattype columns rather than rcatval ones: MaxCodeLength,
 * ResourceCodeType, UpperResourceCodeType and SecureCodeFlag. Their values therefore depend on the
 * ResourceCodeType join. Class initialization builds the arrays and name maps, a private
 * constructor hands them to StaticBusinessObjectDef, and then adds a sequence-number definition
 * and one unique constraint. The single instance is published as RESOURCECODE_DEF, reports that it
 * cannot create objects, and declares no search indices.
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
 * The private constructor and the RESOURCECODE_DEF constant make this a single shared instance.
 * All per-object data lives in static fields, which must be declared before that constant.
 */
public class ResourceCodeDef extends StaticBusinessObjectDef {
	/**
	 * The same literal serves as the object name, the server name and the integration name. The
	 * parent and child joins use RESOURCECODE_BO_NAME as both source and target, which is how this
	 * object joins to itself. The name and ID constants are compile-time constants, so
	 * ResourceCodeTypeDef can read RESOURCECODE_BO_NAME and ID_ResourceCodeTypeId without
	 * initializing this class. That keeps the two definitions' mutual references from turning into
	 * a class-initialization cycle.
	 */
	public static final String RESOURCECODE_BO_NAME = "ResourceCode";
	public static final String RESOURCECODE_SERVER_BO_NAME = "ResourceCode";
    public static final String RESOURCECODE_INTEGRATION_BO_NAME = "ResourceCode";

    /**
     * This alias prefixes every own-column expression below, and the join conditions spell it out
     * literally (for example rcatval.rsrc_catg_id), so renaming it means editing those strings as
     * well.
     */
    private static final String tableAlias = "rcatval";
    private static final String databaseName = "PMDB";

    /**
     * Each field has an int ID and a String name. IDs run 0 to 17 without gaps, and the fieldDefs
     * entries appear in the same order, so an entry's array position equals its ID. Keep that
     * match when adding a field. The key, parent, sequence and constraint arrays refer to fields
     * by ID, while uniqueFieldNames and the name maps use the FLD_ strings.
     */
    public static final int ID_ResourceCodeTypeId = 0;
    public static final String FLD_ResourceCodeTypeId = "ResourceCodeTypeId";

    /**
     * This field points at another ResourceCode row. It is the parent field and the left side of
     * the ResourceCodeParent join, and it also appears in the sequence-number and
     * unique-constraint field lists built in the constructor.
     */
    public static final int ID_ParentResourceCodeId = 1;
    public static final String FLD_ParentResourceCodeId = "ParentResourceCodeId";

    /**
     * The key field. The ResourceCodeChild join starts from it and targets ParentResourceCodeId,
     * and the ResourceResourceCode join also starts from it.
     */
    public static final int ID_ResourceCodeId = 2;
    public static final String FLD_ResourceCodeId = "ResourceCodeId";

    public static final int ID_SequenceNum = 3;
    public static final String FLD_SequenceNum = "SequenceNum";

    /**
     * The short name appears both in uniqueFieldNames and in the constructor's unique constraint.
     * Its metadata string marks it notEmpty and gives it the external name CodeValue.
     */
    public static final int ID_ResourceCodeShortName = 4;
    public static final String FLD_ResourceCodeShortName = "ResourceCodeShortName";

    /**
     * Its expression, upper(rcatval.rsrc_catg_short_name), is identical to that of UpperShortName
     * (ID 11). The two differ in access: None here, ReadOnly for ID 11.
     */
    public static final int ID_UpperResourceCodeShortName = 5;
    public static final String FLD_UpperResourceCodeShortName = "UpperResourceCodeShortName";

    public static final int ID_ResourceCodeName = 6;
    public static final String FLD_ResourceCodeName = "ResourceCodeName";

    /**
     * This field reads rcattype.rsrc_catg_short_len rather than an rcatval column, so its value
     * comes through the ResourceCodeType join. It is ReadOnly here, while ResourceCodeTypeDef
     * exposes the same column with access None.
     */
    public static final int ID_MaxCodeLength = 7;
    public static final String FLD_MaxCodeLength = "MaxCodeLength";

    /**
     * The type name is read from rcattype, ReadOnly, and given the external name CodeTypeName. Its
     * length argument of 40 is the same as on the matching field in ResourceCodeTypeDef.
     */
    public static final int ID_ResourceCodeType = 8;
    public static final String FLD_ResourceCodeType = "ResourceCodeType";

    /**
     * This is the upper-cased copy of the joined type name. It is ReadOnly and has no metadata
     * string.
     */
    public static final int ID_UpperResourceCodeType = 9;
    public static final String FLD_UpperResourceCodeType = "UpperResourceCodeType";

    /**
     * Unlike every other field, its expression has no leading = and no column. It is the two field
     * names ParentResourceCodeId and ResourceCodeShortName separated by a comma.
     */
    public static final int ID_ResourceCodeConcatName = 10;
    public static final String FLD_ResourceCodeConcatName = "ResourceCodeConcatName";

    /**
     * This is the second upper-cased short-name field; see UpperResourceCodeShortName for the
     * shared expression.
     */
    public static final int ID_UpperShortName = 11;
    public static final String FLD_UpperShortName = "UpperShortName";

    public static final int ID_UpperResourceCodeName = 12;
    public static final String FLD_UpperResourceCodeName = "UpperResourceCodeName";

    /**
     * This field reads rcattype.super_flag, so like MaxCodeLength it needs the type join, but its
     * access is None rather than ReadOnly.
     */
    public static final int ID_SecureCodeFlag = 13;
    public static final String FLD_SecureCodeFlag = "SecureCodeFlag";

    /**
     * The four audit fields, IDs 14 to 17, map to rcatval create/update date and user columns. All
     * four are ReadOnly, and each metadata string repeats access,ReadOnly.
     */
    public static final int ID_CreateDate = 14;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 15;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    public static final int ID_CreateUser = 16;
    public static final String FLD_CreateUser = "CreateUser";

    public static final int ID_LastUpdateUser = 17;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * There is one key field, ResourceCodeId, which is passed to the superclass as the object's
     * key.
     */
    private static final int[] keyFieldIds = {ID_ResourceCodeId};

    /**
     * The parent list matches the ResourceCodeParent join, which links ParentResourceCodeId to
     * ResourceCodeId of this same object.
     */
    private static final int[] parentFieldIds = { ID_ParentResourceCodeId };

    /**
     * This list names the type ID and short name only. The unique constraint built in the
     * constructor also includes ParentResourceCodeId, so both places need checking when uniqueness
     * rules change.
     */
    private static final String[] uniqueFieldNames = {
    		FLD_ResourceCodeTypeId,
    		FLD_ResourceCodeShortName,
        };

    /**
     * No default ordering field is set; null is passed to the superclass as is.
     */
    private static final String defaultOrderField = null;

    // JoinedObjectDefs
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
        new JoinedObjectDef(
                "ResourceCodeType",
                "rcatval.rsrc_catg_type_id=rcattype.rsrc_catg_type_id",
                RESOURCECODE_BO_NAME,
                new int[] { ID_ResourceCodeTypeId },
                ResourceCodeTypeDef.RESOURCECODETYPE_BO_NAME,
                new int[] { ResourceCodeTypeDef.ID_ResourceCodeTypeId, },
                DeleteMethod.Nothing,
                false),
        new JoinedObjectDef(
                "ResourceCodeParent",
                "rcatval.parent_rsrc_catg_id*=rcatval.rsrc_catg_id",
                RESOURCECODE_BO_NAME,
                new int[] { ID_ParentResourceCodeId },
                RESOURCECODE_BO_NAME,
                new int[] { ID_ResourceCodeId, },
                DeleteMethod.Nothing,
                false),
        new JoinedObjectDef(
                "ResourceCodeChild",
                "rcatval.rsrc_catg_id*=rcatval.parent_rsrc_catg_id",
                RESOURCECODE_BO_NAME,
                new int[] { ID_ResourceCodeId },
                RESOURCECODE_BO_NAME,
                new int[] { ID_ParentResourceCodeId, },
                DeleteMethod.DeleteRow,
                false),
        new JoinedObjectDef(
                "ResourceResourceCode",
                "rcatval.rsrc_catg_id=rsrcrcat.rsrc_catg_id",
                RESOURCECODE_BO_NAME,
                new int[] { ID_ResourceCodeId },
                "ResourceResourceCode",
                new int[] { 2, },
                DeleteMethod.DeleteRow,
                false),
        };

    /** Field Metadata */
    private static final FieldDef[] fieldDefs = { 
        new FieldDef(
                ID_ResourceCodeTypeId,
                FLD_ResourceCodeTypeId,
                "=rcatval.rsrc_catg_type_id",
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
                "filterable,true|orderable,true|name,CodeTypeObjectId|className,ResourceCodeType|refersTo,ResourceCodeType"),
        new FieldDef(
                ID_ParentResourceCodeId,
                FLD_ParentResourceCodeId,
                "=rcatval.parent_rsrc_catg_id",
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
                false,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "filterable,true|orderable,true|name,ParentObjectId"),
        new FieldDef(
                ID_ResourceCodeId,
                FLD_ResourceCodeId,
                "=rcatval.rsrc_catg_id",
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
                "=rcatval.seq_num",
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
                ID_ResourceCodeShortName,
                FLD_ResourceCodeShortName,
                "=rcatval.rsrc_catg_short_name",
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
                FieldDef.parseNumber("20"),
                null,
                null,
                "filterable,true|orderable,true|name,CodeValue|notEmpty,true"),
        new FieldDef(
                ID_UpperResourceCodeShortName,
                FLD_UpperResourceCodeShortName,
                "=upper(rcatval.rsrc_catg_short_name)",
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
                null,
                null,
                null,
                null),
        new FieldDef(
                ID_ResourceCodeName,
                FLD_ResourceCodeName,
                "=rcatval.rsrc_catg_name",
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
                false,
                false,
                null,
                null,
                null,
                null,
                FieldDef.parseNumber("100"),
                null,
                null,
                "filterable,true|orderable,true|name,Description"),
        new FieldDef(
                ID_MaxCodeLength,
                FLD_MaxCodeLength,
                "=rcattype.rsrc_catg_short_len",
                "",
                "",
                4007,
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
                null),
        new FieldDef(
                ID_ResourceCodeType,
                FLD_ResourceCodeType,
                "=rcattype.rsrc_catg_type",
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
                FieldDef.parseNumber("40"),
                null,
                null,
                "filterable,true|orderable,true|access,ReadOnly|name,CodeTypeName"),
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
                null),
        new FieldDef(
                ID_ResourceCodeConcatName,
                FLD_ResourceCodeConcatName,
                "ParentResourceCodeId,ResourceCodeShortName",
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
                null,
                null,
                null,
                null),
        new FieldDef(
                ID_UpperShortName,
                FLD_UpperShortName,
                "=upper(rcatval.rsrc_catg_short_name)",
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
                null),
        new FieldDef(
                ID_UpperResourceCodeName,
                FLD_UpperResourceCodeName,
                "=upper(rcatval.rsrc_catg_name)",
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
                null),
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
                false,
                false,
                null,
                null,
                null,
                null,
                FieldDef.parseNumber("1"),
                null,
                null,
                null),
        new FieldDef(
                ID_CreateDate,
                FLD_CreateDate,
                "=rcatval.create_date",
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
                "=rcatval.update_date",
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
                "=rcatval.create_user",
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
                "=rcatval.update_user",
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
        };

    /**
     * This array is empty, so getSearchIndices returns a zero-length array, and the same instance
     * on every call.
     */
    private static String[] searchIndices = {
        };
    @Override
    public String[] getSearchIndices() {
    	return searchIndices;
    }
    /**
     * The search display field is null, and getSearchDisplayField returns that null directly.
     */
    private static String searchDisplayField = null;
    @Override
    public String getSearchDisplayField() {
    	return searchDisplayField;
    }
    /**
     * This array is empty as well; getSearchStoredFields returns this one shared instance.
     */
    private static String[] searchStoredFields = {
        };
    @Override
    public String[] getSearchStoredFields() {
    	return searchStoredFields;
    }
    /**
     * Both maps are derived from fieldDefs during class initialization. Java runs static
     * initializers in source order, so fieldDefs must stay declared above these two lines or the
     * maps would be built from a null array.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByUpperName = fieldIndexByIntegrationName(fieldDefs);

    private ResourceCodeDef() {
        // The superclass receives the names, alias, database, key and parent IDs, field
        // definitions with both lookup maps, joins, unique field names and default order field.
        // sequenceNumber and uniqueConstraints are assigned after this call rather than passed to
        // it because both are built with this, which Java does not allow in the arguments of a
        // super call. The sequence number covers ResourceCodeTypeId, ParentResourceCodeId and
        // SequenceNum, in that order. The unique constraint covers ResourceCodeTypeId,
        // ParentResourceCodeId and ResourceCodeShortName.
        super(
           RESOURCECODE_BO_NAME,
           RESOURCECODE_SERVER_BO_NAME,
           RESOURCECODE_INTEGRATION_BO_NAME,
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
                    new int[] { ID_ResourceCodeTypeId, ID_ParentResourceCodeId, ID_SequenceNum,  });
            
            //initialize unique constraint		
	        uniqueConstraints =
	            new UniqueConstraintDef[] {
	                new UniqueConstraintDef(
	                    this,
	                    new int[] { ID_ResourceCodeTypeId, ID_ParentResourceCodeId, ID_ResourceCodeShortName,  },
	                    "null") };        
    }

    /**
     * This constant must stay after every other static field. Static initialization runs top to
     * bottom, and the constructor reads keyFieldIds, fieldDefs, both maps and joinedObjectDefs,
     * which would still be null if this line came earlier.
     */
    public static final ResourceCodeDef RESOURCECODE_DEF =
        new ResourceCodeDef();

    @Override
    public String toString() {
        // This returns a fixed label naming the object, not any field values.
        return "BusinessObjectDef[ResourceCode]";
    }

    @Override
    public boolean canCreate () {
        // This always returns false, with no condition, so the definition reports that
        // ResourceCode objects cannot be created through it.
        return false;
    }
}
