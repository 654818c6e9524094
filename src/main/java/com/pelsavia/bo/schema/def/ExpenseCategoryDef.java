/*
 * Defines the ExpenseCategory business object as one static definition over the costtype table of
 * the PMDB database, with seven fields, a one-field primary key, a sequence-number field and a
 * uniqueness rule on the name. The static arrays and lookup maps are built during class
 * initialization. They are handed to the StaticBusinessObjectDef constructor when the
 * EXPENSECATEGORY_DEF singleton is created, so they must be declared before that field. The
 * overridden methods return fixed answers: global, not creatable, and no search indices or stored
 * search fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ExpenseCategoryDef extends StaticBusinessObjectDef
{
  /**
   * All three names hold the same value and match the first three strings the constructor passes
   * to super.
   */
  public static final String EXPENSECATEGORY_BO_NAME = "ExpenseCategory";
  public static final String EXPENSECATEGORY_SERVER_BO_NAME = "ExpenseCategory";
  public static final String EXPENSECATEGORY_INTEGRATION_BO_NAME = "ExpenseCategory";
  private static final String tableName = "costtype";
  private static final String databaseName = "PMDB";
  /**
   * Each ID_ constant equals its FieldDef's position in fieldDefs and that FieldDef's first
   * argument, and each FLD_ constant equals the field's name. Keep all three in step, because the
   * key arrays, the sequence-number rule and the unique constraint refer to fields by position.
   */
  public static final int ID_ExpenseCategoryId = 0; public static final String FLD_ExpenseCategoryId = "ExpenseCategoryId";
  public static final int ID_ExpenseCategoryName = 1; public static final String FLD_ExpenseCategoryName = "ExpenseCategoryName";
  public static final int ID_SequenceNumber = 2; public static final String FLD_SequenceNumber = "SequenceNumber";
  public static final int ID_CreateDate = 3; public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 4; public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 5; public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 6; public static final String FLD_LastUpdateUser = "LastUpdateUser";

  /**
   * Holds field positions, so {0} makes ExpenseCategoryId the only primary-key field.
   */
  private static final int[] primaryKeyIds = { 0 };

  private static final int[] secondaryKeyIds = new int[0];

  /**
   * Refers to fields by name rather than by position, so renaming ExpenseCategoryName means
   * changing this string too.
   */
  private static final String[] nameFieldNames = { "ExpenseCategoryName" };

  private static final String sortField = null;

  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

  private static final String[] searchIndices = new String[0];

  private static final String searchDisplayField = null;

  private static final String[] searchStoredFields = new String[0];

  /**
   * Each entry maps a field name to a costtype column expression prefixed with "=". The last
   * argument is a pipe-separated list of comma-separated key/value pairs; for example, field 0
   * carries filterable true, orderable true and name ObjectId. Audit fields 3 to 6 use
   * FieldAccess.ReadOnly and repeat access,ReadOnly in that list, while fields 0 to 2 use
   * FieldAccess.None. Only the name field passes a parsed number in its slot.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "ExpenseCategoryId", "=costtype.cost_type_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId"), new FieldDef(1, "ExpenseCategoryName", "=costtype.cost_type", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("36"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true"), new FieldDef(2, "SequenceNumber", "=costtype.seq_num", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,SequenceNumber"), new FieldDef(3, "CreateDate", "=costtype.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(4, "LastUpdateDate", "=costtype.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(5, "CreateUser", "=costtype.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(6, "LastUpdateUser", "=costtype.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };

  /**
   * Both maps are computed from fieldDefs, which works only because static initializers run in
   * textual order and fieldDefs sits on an earlier line.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  /**
   * Must stay below every static the constructor reads; declared earlier, it would pass null
   * arrays and maps to super.
   */
  public static final ExpenseCategoryDef EXPENSECATEGORY_DEF = new ExpenseCategoryDef();

  /**
   * A constant answer that doesn't depend on any instance state.
   */
  public boolean isGlobal()
  {
    return true;
  }

  /**
   * Private, so EXPENSECATEGORY_DEF is the only instance.
   */
  private ExpenseCategoryDef()
  {
    super("ExpenseCategory", "ExpenseCategory", "ExpenseCategory", "costtype", "PMDB", false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, nameFieldNames, sortField, false);

    // Both rules take this, so they can only be assigned after super returns. Their int arrays are
    // field positions: 2 is SequenceNumber here, and 1 is ExpenseCategoryName in the constraint
    // below.
    this.sequenceNumber = new SequenceNumberDef(this, new int[] { 2 });

    this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 1 }, "null") };
  }

  public String toString()
  {
    return "BusinessObjectDef[ExpenseCategory]";
  }

  /**
   * Fixed at false, while FinancialPeriodDef returns true.
   */
  public boolean canCreate()
  {
    return false;
  }

  /**
   * Returns the shared empty static array itself, so every call yields the same instance; the two
   * getters below do the same with their statics.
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
