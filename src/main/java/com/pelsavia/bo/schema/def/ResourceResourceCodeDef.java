/*
 * Defines, as one shared instance, the metadata for rows of table rsrcrcat in database PMDB, each
 * holding a resource ID, a code type ID and a code ID. Names and other values are pulled from the
 * rsrc, rcattype and rcatval tables through three join definitions. ID constants, name constants
 * and FieldDef entries are kept in parallel, and the keys, joins and lookup maps are built from
 * them during class initialization. The constructor hands all of this to StaticBusinessObjectDef.
 * The overrides report creation as allowed and the search settings as empty.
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
 * The constructor is private, so RESOURCERESOURCECODE_DEF is the only instance and callers share
 * it.
 */
public class ResourceResourceCodeDef extends StaticBusinessObjectDef {

/**
 * Business Object: ResourceResourceCode
 */
public static final String
  RESOURCERESOURCECODE_BO_NAME = "ResourceResourceCode",
  RESOURCERESOURCECODE_SERVER_BO_NAME = "ResourceResourceCode",
  RESOURCERESOURCECODE_INTEGRATION_BO_NAME = "ResourceCodeAssignment";

/**
 * Column expressions in fieldDefs and the left side of every join condition use the same rsrcrcat
 * prefix, so renaming the table means editing those strings too.
 */
private static final String
  tableName = "rsrcrcat",
  dbName = "PMDB";

/**
 * IDs run from 0 to 16 in the same order as the entries of fieldDefs, so each ID is also its
 * entry's index there; a new field needs a new ID, a name and an entry at that position.
 */
public static final int
  ID_ResourceId = 0,
  ID_ResourceCodeTypeId = 1,
  ID_ResourceCodeId = 2,
  ID_ParentResourceCodeId = 3,
  ID_ResourceCodeType = 4,
  ID_ResourceCodeName = 5,
  ID_ResourceCodeConcatName = 6,
  ID_ResourceCodeShortName = 7,
  ID_ResourceName = 8,
  ID_ResourceShortName = 9,
  ID_UPPERResourceCodeType = 10,
  ID_ResourceType = 11,
  ID_SecureCodeFlag = 12,
  ID_CreateDate = 13,
  ID_LastUpdateDate = 14,
  ID_CreateUser = 15,
  ID_LastUpdateUser = 16;

/**
 * Each name is passed with its matching ID as the first two arguments of a FieldDef and is the key
 * used by fieldIndexByName.
 */
public static final String
  FLD_ResourceId = "ResourceId",
  FLD_ResourceCodeTypeId = "ResourceCodeTypeId",
  FLD_ResourceCodeId = "ResourceCodeId",
  FLD_ParentResourceCodeId = "ParentResourceCodeId",
  FLD_ResourceCodeType = "ResourceCodeType",
  FLD_ResourceCodeName = "ResourceCodeName",
  FLD_ResourceCodeConcatName = "ResourceCodeConcatName",
  FLD_ResourceCodeShortName = "ResourceCodeShortName",
  FLD_ResourceName = "ResourceName",
  FLD_ResourceShortName = "ResourceShortName",
  FLD_UPPERResourceCodeType = "UPPERResourceCodeType",
  FLD_ResourceType = "ResourceType",
  FLD_SecureCodeFlag = "SecureCodeFlag",
  FLD_CreateDate = "CreateDate",
  FLD_LastUpdateDate = "LastUpdateDate",
  FLD_CreateUser = "CreateUser",
  FLD_LastUpdateUser = "LastUpdateUser";

/**
 * The primary key is made of field IDs 0 and 1 (ResourceId and ResourceCodeTypeId), and there is
 * no alternate key.
 */
private static final int[]
  primaryKeyIds = {ID_ResourceId,ID_ResourceCodeTypeId},
  alternateKeyIds = {};

/**
 * Unlike primaryKeyIds, this list holds field names rather than IDs.
 */
private static final String[]
  keyFieldNames = {FLD_ResourceId,FLD_ResourceCodeId};

private static final String
  extraKeyName = null;

/**
 * Each join gives a target name, a SQL condition and an index array on each side. The first array
 * names this object's field by ID, and that field reads the condition's local column: 0 is
 * ResourceId (=rsrcrcat.rsrc_id), 1 is ResourceCodeTypeId and 2 is ResourceCodeId. The aliases
 * rsrc, rcattype and rcatval appear only in these conditions, and the read-only fields read from
 * those tables, so they depend on the matching join staying here. Every join passes
 * DeleteMethod.Nothing.
 */
private static final JoinedObjectDef[]
  joinedObjects =
  {
    new JoinedObjectDef(
      "Resource",
      "rsrcrcat.rsrc_id=rsrc.rsrc_id",
      RESOURCERESOURCECODE_BO_NAME,
      new int[] {0},
      "Resource",
      new int[] {0},
      DeleteMethod.Nothing,
      false),
    new JoinedObjectDef(
      "ResourceCodeType",
      "rsrcrcat.rsrc_catg_type_id=rcattype.rsrc_catg_type_id",
      RESOURCERESOURCECODE_BO_NAME,
      new int[] {1},
      "ResourceCodeType",
      new int[] {0},
      DeleteMethod.Nothing,
      false),
    new JoinedObjectDef(
      "ResourceCode",
      "rsrcrcat.rsrc_catg_id=rcatval.rsrc_catg_id",
      RESOURCERESOURCECODE_BO_NAME,
      new int[] {2},
      "ResourceCode",
      new int[] {2},
      DeleteMethod.Nothing,
      false),
  };

/**
 * Most entries read a column through an expression of the form =alias.column. For example,
 * UPPERResourceCodeType applies SQL upper to rcattype.rsrc_catg_type, so a type stored as Dept
 * reads as DEPT. ResourceCodeConcatName has no leading = and instead names two fields of this
 * object, ResourceCodeShortName and ParentResourceCodeId. The last argument, when present, is a
 * list of key,value pairs separated by pipes; its name entry can differ from the field name
 * (ResourceId is named ResourceObjectId).
 */
private static final FieldDef[]
  fieldDefs =
  {
    new FieldDef(
      ID_ResourceId,
      FLD_ResourceId,
      "=rsrcrcat.rsrc_id",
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
      null,null,null,
      null,      
      null,
      null,
      null,
      "filterable,true|orderable,true|name,ResourceObjectId|supportsEventing,true"),
    new FieldDef(
      ID_ResourceCodeTypeId,
      FLD_ResourceCodeTypeId,
      "=rsrcrcat.rsrc_catg_type_id",
      "",
      "",
      4006,
      FieldAccess.ClientReadOnly,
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
      null,null,null,
      null,      
      null,
      null,
      null,
      "filterable,true|orderable,true|name,ResourceCodeTypeObjectId|access,ReadOnly|supportsEventing,true"),
    new FieldDef(
      ID_ResourceCodeId,
      FLD_ResourceCodeId,
      "=rsrcrcat.rsrc_catg_id",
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
      null,null,null,
      null,      
      null,
      null,
      null,
      "filterable,true|orderable,true|name,ResourceCodeObjectId|supportsEventing,true"),
    new FieldDef(
      ID_ParentResourceCodeId,
      FLD_ParentResourceCodeId,
      "=rcatval.parent_rsrc_catg_id",
      "",
      "",
      4006,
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
      true,
      null,null,null,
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
      null,null,null,
      null,      
      FieldDef.parseNumber("40"),
      null,
      null,
      "filterable,true|orderable,true|access,ReadOnly|name,ResourceCodeTypeName"),
    new FieldDef(
      ID_ResourceCodeName,
      FLD_ResourceCodeName,
      "=rcatval.rsrc_catg_name",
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
      null,null,null,
      null,      
      FieldDef.parseNumber("100"),
      null,
      null,
      "filterable,true|orderable,true|name,ResourceCodeDescription|access,ReadOnly"),
    new FieldDef(
      ID_ResourceCodeConcatName,
      FLD_ResourceCodeConcatName,
      "ResourceCodeShortName,ParentResourceCodeId",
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
      null,null,null,
      null,      
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ResourceCodeShortName,
      FLD_ResourceCodeShortName,
      "=rcatval.rsrc_catg_short_name",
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
      null,null,null,
      null,      
      FieldDef.parseNumber("20"),
      null,
      null,
      "filterable,true|orderable,true|name,ResourceCodeValue|access,ReadOnly"),
    new FieldDef(
      ID_ResourceName,
      FLD_ResourceName,
      "=rsrc.rsrc_name",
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
      null,null,null,
      null,      
      FieldDef.parseNumber("100"),
      null,
      null,
      "filterable,true|orderable,true|access,ReadOnly|name,ResourceName"),
    new FieldDef(
      ID_ResourceShortName,
      FLD_ResourceShortName,
      "=rsrc.rsrc_short_name",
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
      null,null,null,
      null,      
      FieldDef.parseNumber("20"),
      null,
      null,
      "filterable,true|orderable,true|name,ResourceId|access,ReadOnly"),
    new FieldDef(
      ID_UPPERResourceCodeType,
      FLD_UPPERResourceCodeType,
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
      null,null,null,
      null,      
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ResourceType,
      FLD_ResourceType,
      "=rsrc.rsrc_type",
      "",
      "",
      4011,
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
      null,null,null,
      "ResourceType",      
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
      null,null,null,
      null,      
      FieldDef.parseNumber("1"),
      null,
      null,
      null),
    new FieldDef(
      ID_CreateDate,
      FLD_CreateDate,
      "=rsrcrcat.create_date",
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
      null,null,null,
      null,      
      null,
      null,
      null,
      "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(
      ID_LastUpdateDate,
      FLD_LastUpdateDate,
      "=rsrcrcat.update_date",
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
      null,null,null,
      null,      
      null,
      null,
      null,
      "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(
      ID_CreateUser,
      FLD_CreateUser,
      "=rsrcrcat.create_user",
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
      null,null,null,
      null,      
      null,
      null,
      null,
      "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(
      ID_LastUpdateUser,
      FLD_LastUpdateUser,
      "=rsrcrcat.update_user",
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
      null,null,null,
      null,      
      null,
      null,
      null,
      "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
  };

/**
 * These three search settings are empty or null, and the getters below return them as they are.
 */
private static String[]
  searchIndices =
  {};
private static String
  searchDisplayField = null;
private static String[]
  searchStoredFields =
  {};

/**
 * Static fields are initialized in textual order, so these maps must stay below fieldDefs; placed
 * above it, they would be built from a null array.
 */
private static final Map<String, Integer>
  fieldIndexByName = fieldIndexByName(fieldDefs),
  fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

/**
 * This instance must stay after every static it passes to the constructor, because any static
 * field declared below it would still be null when the constructor runs.
 */
public static final ResourceResourceCodeDef RESOURCERESOURCECODE_DEF = new ResourceResourceCodeDef();

private ResourceResourceCodeDef() {
  // The arguments are positional. The seventh, true here, is the only flag that differs from
  // ResourceResourcePortfolioDef, which passes false.
  super(
    RESOURCERESOURCECODE_BO_NAME,
    RESOURCERESOURCECODE_SERVER_BO_NAME,
    RESOURCERESOURCECODE_INTEGRATION_BO_NAME,
    tableName,
    dbName,
    false,
    true,
    primaryKeyIds,
    alternateKeyIds,
    -1,
    -1,
    fieldDefs,
    fieldIndexByName,
    fieldIndexByKey,
    joinedObjects,
    keyFieldNames,
    extraKeyName,
    false);
}

@Override
public String toString() {
  return "BusinessObjectDef[ResourceResourceCode]";
}

@Override
public boolean canCreate()
  {
  // Creation is allowed for every instance and call, with no check of the fields.
  return true;
  }


@Override
public String[] getSearchIndices() {
  // The same array instance is returned on each call rather than a copy.
  return searchIndices;
}
@Override
public String getSearchDisplayField() {
  return searchDisplayField;
}
@Override
public String[] getSearchStoredFields() {
  return searchStoredFields;
}

}
