/*
 * Describes the ProjectCode business object, mapping the pcatval table in PMDB. Each code value
 * belongs to a code type in pcattype and may have a parent value in the same table, forming a
 * tree. Fields read pcatval columns directly or read pcattype columns through the ProjectCodeType
 * join. Class loading builds the join and field arrays and derives the name maps from the fields.
 * It then creates the single PROJECTCODE_DEF. That constructor also attaches a sequence-number
 * rule and a uniqueness rule over type, parent and related fields.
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

public class ProjectCodeDef extends StaticBusinessObjectDef
{
  public static final String PROJECTCODE_BO_NAME = "ProjectCode";
  public static final String PROJECTCODE_INTEGRATION_BO_NAME = "ProjectCode";
  public static final String PROJECTCODE_SERVER_BO_NAME = "ProjectCode";

  private static final String tableName = "pcatval";
  private static final String dbName = "PMDB";

  /**
   * As in the other definitions, each ID_ value matches the FieldDef index and array position. The
   * key, join, sequence and constraint arrays refer to fields by these numbers.
   */
  public static final int ID_ProjectCodeId = 0;
  public static final String FLD_ProjectCodeId = "ProjectCodeId";
  public static final int ID_ParentProjectCodeId = 1;
  public static final String FLD_ParentProjectCodeId = "ParentProjectCodeId";
  public static final int ID_ProjectCodeTypeId = 2;
  public static final String FLD_ProjectCodeTypeId = "ProjectCodeTypeId";
  public static final int ID_MaxCodeLength = 3;
  public static final String FLD_MaxCodeLength = "MaxCodeLength";
  public static final int ID_ProjectCodeType = 4;
  public static final String FLD_ProjectCodeType = "ProjectCodeType";
  public static final int ID_ProjectCodeName = 5;
  public static final String FLD_ProjectCodeName = "ProjectCodeName";
  public static final int ID_ShortName = 6;
  public static final String FLD_ShortName = "ShortName";
  public static final int ID_SequenceNum = 7;
  public static final String FLD_SequenceNum = "SequenceNum";
  public static final int ID_UpperShortName = 8;
  public static final String FLD_UpperShortName = "UpperShortName";
  public static final int ID_UpperProjectCodeName = 9;
  public static final String FLD_UpperProjectCodeName = "UpperProjectCodeName";
  public static final int ID_CodeValueWeight = 10;
  public static final String FLD_CodeValueWeight = "CodeValueWeight";
  public static final int ID_CodeValueSortField = 11;
  public static final String FLD_CodeValueSortField = "CodeValueSortField";
  public static final int ID_ParentProjectCodeCount = 12;
  public static final String FLD_ParentProjectCodeCount = "ParentProjectCodeCount";
  public static final int ID_SecureCodeFlag = 13;
  public static final String FLD_SecureCodeFlag = "SecureCodeFlag";
  public static final int ID_CreateDate = 14;
  public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 15;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 16;
  public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 17;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";

  /**
   * ProjectCodeId (0) is the primary key. ParentProjectCodeId (1) is the alternate key used by the
   * parent and child self-joins.
   */
  private static final int[] primaryKeyIds = { 0 };

  private static final int[] altKeyIds = { 1 };

  /**
   * ShortName is unique by name only together with ProjectCodeTypeId. The constraint built in the
   * constructor adds the parent id to that pair.
   */
  private static final String[] uniqueKeyNames = { "ProjectCodeTypeId", "ShortName" };

  private static final String defaultSortField = null;

  /**
   * Three joins are declared. ProjectCodeType matches field 2 to pcattype field 0 and supplies
   * MaxCodeLength, ProjectCodeType and SecureCodeFlag. ProjectCodeParent matches field 1 to
   * another row's field 0. ProjectCodeChild matches field 0 to children's field 1 and is the only
   * join whose DeleteMethod is DeleteRow, so child rows are the ones marked for removal with a
   * deleted value.
   */
  private static final JoinedObjectDef[] joinedObjects = { new JoinedObjectDef("ProjectCodeType", "pcatval.proj_catg_type_id=pcattype.proj_catg_type_id", "ProjectCode", new int[] { 2 }, "ProjectCodeType", new int[] { 0 }, DeleteMethod.Nothing, false), new JoinedObjectDef("ProjectCodeParent", "pcatval.parent_proj_catg_id*=pcatval.proj_catg_id", "ProjectCode", new int[] { 1 }, "ProjectCode", new int[] { 0 }, DeleteMethod.Nothing, false), new JoinedObjectDef("ProjectCodeChild", "pcatval.proj_catg_id*=pcatval.parent_proj_catg_id", "ProjectCode", new int[] { 0 }, "ProjectCode", new int[] { 1 }, DeleteMethod.DeleteRow, false) };

  /**
   * The final string on most fields holds pipe-separated key,value pairs, such as name,CodeValue
   * or access,ReadOnly, that give each field another name and flags. CodeValueSortField holds two
   * bracketed alternatives: a subquery reading the parent's seq_num, and plain proj_catg_name.
   * SequenceNum passes "1" where every other field passes null.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "ProjectCodeId", "=pcatval.proj_catg_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|notNull,true"), new FieldDef(1, "ParentProjectCodeId", "=pcatval.parent_proj_catg_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ParentObjectId"), new FieldDef(2, "ProjectCodeTypeId", "=pcatval.proj_catg_type_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,CodeTypeObjectId|className,ProjectCodeType|refersTo,ProjectCodeType"), new FieldDef(3, "MaxCodeLength", "=pcattype.proj_catg_short_len", "", "", 4007, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(4, "ProjectCodeType", "=pcattype.proj_catg_type", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,CodeTypeName"), new FieldDef(5, "ProjectCodeName", "=pcatval.proj_catg_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,Description"), new FieldDef(6, "ShortName", "=pcatval.proj_catg_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|name,CodeValue|notEmpty,true"), new FieldDef(7, "SequenceNum", "=pcatval.seq_num", "", "", 4007, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,SequenceNumber"), new FieldDef(8, "UpperShortName", "=upper(pcatval.proj_catg_short_name)", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(9, "UpperProjectCodeName", "=upper(pcatval.proj_catg_name)", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(10, "CodeValueWeight", "=pcatval.proj_catg_wt", "", "", 4005, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999999"), null, null, null, null, "filterable,true|orderable,true|name,Weight"), new FieldDef(11, "CodeValueSortField", "={ORA}(select seq_num from pcatval orderpcatval where proj_catg_id = pcatval.parent_proj_catg_id){/ORA}{SS}proj_catg_name{/SS}", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(12, "ParentProjectCodeCount", "=count(parent_proj_catg_id)", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(13, "SecureCodeFlag", "=pcattype.super_flag", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), new FieldDef(14, "CreateDate", "=pcatval.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(15, "LastUpdateDate", "=pcatval.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(16, "CreateUser", "=pcatval.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(17, "LastUpdateUser", "=pcatval.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };

  private static String[] searchIndexNames = new String[0];
  private static String searchDisplayField = null;
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Built from fieldDefs before PROJECTCODE_DEF is created, because static fields initialize in
   * source order and the constructor reads these maps.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByDisplayName = fieldIndexByIntegrationName(fieldDefs);

  public static final ProjectCodeDef PROJECTCODE_DEF = new ProjectCodeDef();

  /**
   * Always false, so this definition does not allow new objects to be created through it.
   */
  public boolean canCreate()
  {
    return false;
  }

  /**
   * Returns true unconditionally, marking this object as global, unlike ProjPropDef, which does
   * not override this method.
   */
  public boolean isGlobal()
  {
    return true;
  }

  private ProjectCodeDef()
  {
    super("ProjectCode", "ProjectCode", "ProjectCode", tableName, dbName, false, false, primaryKeyIds, altKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByDisplayName, joinedObjects, uniqueKeyNames, defaultSortField, false);

    // This must run after super, since the new SequenceNumberDef takes this as an argument. It
    // numbers SequenceNum (7) within each combination of ProjectCodeTypeId (2) and
    // ParentProjectCodeId (1), so siblings under one parent of one type share a sequence.
    this.sequenceNumber = new SequenceNumberDef(this, new int[] { 2, 1, 7 });

    // Requires ShortName (6) to be unique among rows sharing both code type (2) and parent (1).
    // Two values may share a short name only under different parents or types.
    this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 2, 1, 6 }, "null") };
  }

  public String[] getSearchIndices()
  {
    return searchIndexNames;
  }

  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  public String[] getSearchStoredFields()
  {
    return searchStoredFieldNames;
  }

  public String toString()
  {
    return "BusinessObjectDef[ProjectCode]";
  }
}
