/*
 * Pending quantities and percentage for one task resource id, held as BigDecimal for exact
 * decimals.
 */
package com.pelsavia.pr.common.dataif;

import java.math.BigDecimal;

public interface IDrRsrcSummary {
    int getTaskRsrcId();
    BigDecimal getPendActOtQty();
    BigDecimal getPendActRegQty();
    BigDecimal getPendCompletePct();
    BigDecimal getPendRemainQty();
}
