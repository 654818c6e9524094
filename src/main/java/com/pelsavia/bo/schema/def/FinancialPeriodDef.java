/*
 * Defines the FinancialPeriod business object as a static definition over the findates table in
 * PMDB, with eight fields: an id, a name, start and end dates, and four audit fields. Class
 * initialization builds the field array, then the name and integration lookup maps, then the
 * FINANCIALPERIOD_DEF singleton, whose private constructor passes them all to
 * StaticBusinessObjectDef and adds a uniqueness rule on the name. Unlike ExpenseCategoryDef, it
 * declares no sequence-number field and reports that objects can be created. It is global, and its
 * search getters return empty arrays and a null display field.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class FinancialPeriodDef extends StaticBusinessObjectDef
{
  public static final String FINANCIALPERIOD_BO_NAME = "FinancialPeriod";
  public static final String FINANCIALPERIOD_SERVER_BO_NAME = "FinancialPeriod";
  public static final String FINANCIALPERIOD_INTEGRATION_BO_NAME = "FinancialPeriod";

  private static final String tableName = "findates";
  private static final String databaseName = "PMDB";
  /**
   * Each ID_ value is the position of its FieldDef in fieldDefs; the primary key and the unique
   * constraint depend on those positions staying fixed.
   */
  public static final int ID_FinancialPeriodId = 0; public static final String FLD_FinancialPeriodId = "FinancialPeriodId";
  public static final int ID_FinancialPeriodName = 1; public static final String FLD_FinancialPeriodName = "FinancialPeriodName";
  public static final int ID_FinancialPeriodStartDate = 2; public static final String FLD_FinancialPeriodStartDate = "FinancialPeriodStartDate";
  public static final int ID_FinancialPeriodEndDate = 3; public static final String FLD_FinancialPeriodEndDate = "FinancialPeriodEndDate";
  public static final int ID_CreateDate = 4; public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 5; public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 6; public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 7; public static final String FLD_LastUpdateUser = "LastUpdateUser";

  /**
   * Field position 0, so FinancialPeriodId alone forms the primary key.
   */
  private static final int[] primaryKeyIds = { 0 };

  private static final int[] secondaryKeyIds = new int[0];

  /**
   * Unlike the single-name definitions nearby, three fields are listed here, by name rather than
   * by position: the period name plus its start and end dates.
   */
  private static final String[] nameFieldNames = { "FinancialPeriodName", "FinancialPeriodStartDate", "FinancialPeriodEndDate" };

  private static final String sortField = null;

  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

  private static final String[] searchIndices = new String[0];

  private static final String searchDisplayField = null;

  private static final String[] searchStoredFields = new String[0];

  /**
   * Columns come from findates and are written with a leading "=". The start and end dates have
   * their own type codes, separate from the code the audit dates share. Those date fields use
   * FieldAccess.None, so only fields 4 to 7 are ReadOnly. The last string holds key/value pairs
   * joined by commas and separated by pipes. The name field is the only one that passes a parsed
   * number.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "FinancialPeriodId", "=findates.fin_dates_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,ObjectId|filterable,true|orderable,true"), new FieldDef(1, "FinancialPeriodName", "=findates.fin_dates_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("60"), null, null, "name,Name|filterable,true|orderable,true"), new FieldDef(2, "FinancialPeriodStartDate", "=findates.start_date", "", "", 4015, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,StartDate|filterable,true|orderable,true"), new FieldDef(3, "FinancialPeriodEndDate", "=findates.end_date", "", "", 4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,EndDate|filterable,true|orderable,true"), new FieldDef(4, "CreateDate", "=findates.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(5, "LastUpdateDate", "=findates.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(6, "CreateUser", "=findates.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(7, "LastUpdateUser", "=findates.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };

  /**
   * Built from fieldDefs on the line above; reordering these statics would hand null to the index
   * builders.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  /**
   * Declared after every static it uses, so the constructor sees fully built arrays and maps.
   */
  public static final FinancialPeriodDef FINANCIALPERIOD_DEF = new FinancialPeriodDef();

  public boolean isGlobal()
  {
    return true;
  }

  /**
   * Private, so the static field holds the only instance.
   */
  private FinancialPeriodDef()
  {
    super("FinancialPeriod", "FinancialPeriod", "FinancialPeriod", "findates", "PMDB", false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, nameFieldNames, sortField, false);

    // Assigned after super because it needs this. Position 1 makes FinancialPeriodName the
    // constrained field. No sequenceNumber is assigned here.
    this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 1 }, "null") };
  }

  public String toString()
  {
    return "BusinessObjectDef[FinancialPeriod]";
  }

  /**
   * The only definition in this group that returns true.
   */
  public boolean canCreate()
  {
    return true;
  }

  /**
   * Returns the same shared empty array on every call.
   */
  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  /**
   * Null because searchDisplayField is declared null, not because any search setup is read.
   */
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
}
