package com.pelsavia.bo.spread;

import com.pelsavia.bo.schema.def.PeriodResourceRoleSummaryDef;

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

    // The trailing numbers appear in pairs: 4003 for every units field and 4002 for every cost
    // field, so a new field should follow the same pairing.
    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodActualUnits",
        "fin_period_act_qty",
        4003));

    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodActualCost",
        "fin_period_act_cost",
        4002));

    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodAtCompletionUnits",
        "fin_period_total_qty",
        4003));

    addSpreadFieldDef(
      new SpreadFieldDef(
        "PeriodAtCompletionCost",
        "fin_period_total_cost",
        4002));

    addSpreadFieldDef(
      new SpreadFieldDef(
        LIMIT_FIELD,
        LIMIT_FIELD,
        4003));
  }
}
