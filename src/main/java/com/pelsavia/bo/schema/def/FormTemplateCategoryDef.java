/*
 * Defines FormTemplateCategory, a two-field object (id and name) over the formcatg table in PMDB.
 * Its static arrays and maps are built before the FORMTEMPLATECATEGORY_DEF singleton, whose
 * constructor adds a uniqueness rule on the name. Creation is reported as unavailable, search
 * getters return empty or null values, and isGlobal is not overridden.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class FormTemplateCategoryDef extends StaticBusinessObjectDef
{
  public static final String FORMTEMPLATECATEGORY_BO_NAME = "FormTemplateCategory";
  public static final String FORMTEMPLATECATEGORY_SERVER_BO_NAME = "FormTemplateCategory";
  public static final String FORMTEMPLATECATEGORY_INTEGRATION_BO_NAME = "";
  private static final String tableName = "formcatg";
  private static final String databaseName = "PMDB";
  /**
   * Positions 0 and 1 match the FieldDef order and are used by the key array and the unique
   * constraint.
   */
  public static final int ID_TemplateCategoryId = 0; public static final String FLD_TemplateCategoryId = "TemplateCategoryId";
  public static final int ID_TemplateCategoryName = 1; public static final String FLD_TemplateCategoryName = "TemplateCategoryName";

  private static final int[] primaryKeyIds = { 0 };

  private static final int[] secondaryKeyIds = new int[0];

  private static final String[] nameFieldNames = { "TemplateCategoryName" };

  private static final String sortField = null;

  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

  private static final String[] searchIndices = new String[0];

  private static final String searchDisplayField = null;

  private static final String[] searchStoredFields = new String[0];

  /**
   * Both columns come from formcatg with a leading "=". Neither field is ReadOnly, and no
   * attribute string is given. Only the name field passes true in the third boolean slot.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "TemplateCategoryId", "=formcatg.form_catg_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(1, "TemplateCategoryName", "=formcatg.form_catg_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null) };

  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  /**
   * Declared last among the statics it reads, so the constructor sees fully built values.
   */
  public static final FormTemplateCategoryDef FORMTEMPLATECATEGORY_DEF = new FormTemplateCategoryDef();

  private FormTemplateCategoryDef()
  {
    super("FormTemplateCategory", "FormTemplateCategory", "", "formcatg", "PMDB", false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, nameFieldNames, sortField, false);

    // Needs this, so it is set after super; position 1 makes TemplateCategoryName the constrained
    // field.
    this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 1 }, "null") };
  }

  public String toString()
  {
    return "BusinessObjectDef[FormTemplateCategory]";
  }

  /**
   * Fixed at false, as in ExpenseCategoryDef and FormProjectDef.
   */
  public boolean canCreate()
  {
    return false;
  }

  /**
   * Returns the same shared empty array each time.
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
