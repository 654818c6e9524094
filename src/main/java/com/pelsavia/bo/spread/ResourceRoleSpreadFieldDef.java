package com.pelsavia.bo.spread;

import com.pelsavia.bo.schema.def.PeriodResourceRoleSummaryDef;
import com.pelsavia.common.bo.FieldType;

/**
 * Encapsulates details of spread fields contained in the
 * PeriodResourceRoleSummary table.
 *
 */
public class ResourceRoleSpreadFieldDef
  extends SpreadFieldDefProvider {

  /**
   * The Limit field uses the same name for its field and its column, unlike the period fields.
   */
  public static final String LIMIT_FIELD = "Limit";
  
  public ResourceRoleSpreadFieldDef() {
    super(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF);

    // The trailing types appear in pairs: UNIT for every units field and COST for every cost
    // field, so a new field should follow the same pairing.
    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodActualUnits",
        "fin_period_act_qty",
        FieldType.UNIT));

    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodActualCost",
        "fin_period_act_cost",
        FieldType.COST));

    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodAtCompletionUnits",
        "fin_period_total_qty",
        FieldType.UNIT));

    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodAtCompletionCost",
        "fin_period_total_cost",
        FieldType.COST));

    addSpreadFieldDef(
      new SpreadFieldDef(
        LIMIT_FIELD,
        LIMIT_FIELD,
        FieldType.UNIT));
  }
}
