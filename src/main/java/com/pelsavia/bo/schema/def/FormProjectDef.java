/*
 * Defines FormProject, a link object stored in the formproj table. Each row pairs a project with a
 * form template, and the pair of ids makes the composite primary key. Two joined-object
 * definitions connect formproj to the Projwbs and FormTemplate objects, and most other fields are
 * read-only values taken from the projwbs, formtmpl and project columns. Class initialization
 * builds the arrays and maps before the FORMPROJECT_DEF singleton passes them to
 * StaticBusinessObjectDef. No uniqueness rule or sequence number is attached, objects can't be
 * created, and the integration name is empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class FormProjectDef extends StaticBusinessObjectDef
{
  public static final String FORMPROJECT_BO_NAME = "FormProject";
  public static final String FORMPROJECT_SERVER_BO_NAME = "FormProject";
  /**
   * Empty, and the constructor passes the same empty string as its third argument to super.
   */
  public static final String FORMPROJECT_INTEGRATION_BO_NAME = "";
  private static final String tableName = "formproj";
  private static final String databaseName = "PMDB";
  /**
   * The positions run 0 to 10 and match the first argument of each FieldDef. The key and join
   * arrays below use positions 0 and 1.
   */
  public static final int ID_ProjectId = 0; public static final String FLD_ProjectId = "ProjectId";
  public static final int ID_TemplateId = 1; public static final String FLD_TemplateId = "TemplateId";
  public static final int ID_WbsId = 2; public static final String FLD_WbsId = "WbsId";
  public static final int ID_ProjectName = 3; public static final String FLD_ProjectName = "ProjectName";
  public static final int ID_TemplateName = 4; public static final String FLD_TemplateName = "TemplateName";
  public static final int ID_ProjectFlag = 5; public static final String FLD_ProjectFlag = "ProjectFlag";
  public static final int ID_ProjectProjectFlag = 6; public static final String FLD_ProjectProjectFlag = "ProjectProjectFlag";
  public static final int ID_ProjectCheckoutFlag = 7; public static final String FLD_ProjectCheckoutFlag = "ProjectCheckoutFlag";
  public static final int ID_StatusCode = 8; public static final String FLD_StatusCode = "StatusCode";
  public static final int ID_ProjectSumOnlyFlag = 9; public static final String FLD_ProjectSumOnlyFlag = "ProjectSumOnlyFlag";
  public static final int ID_ProjectOriginalId = 10; public static final String FLD_ProjectOriginalId = "ProjectOriginalId";

  /**
   * Two positions, so a FormProject is identified by ProjectId and TemplateId together.
   */
  private static final int[] primaryKeyIds = { 0, 1 };

  private static final int[] secondaryKeyIds = new int[0];

  /**
   * The name fields are the two key fields themselves, given by name.
   */
  private static final String[] nameFieldNames = { "ProjectId", "TemplateId" };

  private static final String sortField = null;

  /**
   * The first entry links field 0 of FormProject to position 4 of Projwbs under the condition
   * formproj.proj_id=projwbs.proj_id. The second links field 1 to position 0 of FormTemplate on
   * form_tmpl_id. Both use DeleteMethod.Nothing and pass false as the last argument.
   */
  private static final JoinedObjectDef[] joinedObjectDefs = { new JoinedObjectDef("Project", "formproj.proj_id=projwbs.proj_id", "FormProject", new int[] { 0 }, "Projwbs", new int[] { 4 }, DeleteMethod.Nothing, false), new JoinedObjectDef("FormTemplate", "formproj.form_tmpl_id=formtmpl.form_tmpl_id", "FormProject", new int[] { 1 }, "FormTemplate", new int[] { 0 }, DeleteMethod.Nothing, false) };

  private static final String[] searchIndices = new String[0];

  private static final String searchDisplayField = null;

  private static final String[] searchStoredFields = new String[0];

  /**
   * Only fields 0 and 1 come from formproj. Fields 2, 3, 5 and 8 come from projwbs, field 4 from
   * formtmpl, and fields 6, 7, 9 and 10 from project. Fields 2 through 9 are FieldAccess.ReadOnly,
   * while the two key fields and ProjectOriginalId use FieldAccess.None. Every entry passes null
   * as the last string argument, where the other definitions here give key/value pairs.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "ProjectId", "=formproj.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(1, "TemplateId", "=formproj.form_tmpl_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(2, "WbsId", "=projwbs.wbs_id", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(3, "ProjectName", "=projwbs.wbs_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(4, "TemplateName", "=formtmpl.form_tmpl_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(5, "ProjectFlag", "=projwbs.proj_node_flag", "", "", 4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(6, "ProjectProjectFlag", "=project.project_flag", "", "", 4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(7, "ProjectCheckoutFlag", "=project.checkout_flag", "", "", 4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(8, "StatusCode", "=projwbs.status_code", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(9, "ProjectSumOnlyFlag", "=project.sum_only_flag", "", "", 4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(10, "ProjectOriginalId", "=project.orig_proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null) };

  /**
   * Computed from fieldDefs, which must be initialized on an earlier line for these calls to see
   * it.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  /**
   * Must follow every static above, or the constructor would receive nulls.
   */
  public static final FormProjectDef FORMPROJECT_DEF = new FormProjectDef();

  /**
   * Unlike the other definitions here, it assigns neither sequenceNumber nor uniqueConstraints
   * after super, so the composite key is the only identity rule set in this class.
   */
  private FormProjectDef()
  {
    super("FormProject", "FormProject", "", "formproj", "PMDB", false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, nameFieldNames, sortField, false);
  }

  /**
   * No isGlobal override is declared, so the inherited StaticBusinessObjectDef behaviour applies.
   */
  public String toString()
  {
    return "BusinessObjectDef[FormProject]";
  }

  /**
   * Always false, so callers that check this won't create FormProject rows through this
   * definition.
   */
  public boolean canCreate()
  {
    return false;
  }

  /**
   * Returns the shared empty array instance on every call.
   */
  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
}
