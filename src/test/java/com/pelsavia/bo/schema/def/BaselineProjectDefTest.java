/*
 * Checks that nonlabor cost percent complete rolls up from actual and at-completion nonlabor cost,
 * and that the nonlabor cost variance field has type 4002.
 */
package com.pelsavia.bo.schema.def;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class BaselineProjectDefTest {
    @Test
    public void nonlaborCostPercentCompleteRollsUpActualNonLaborCost() {
        Set<String> deps = new HashSet<String>();
        // Fills the given set in place; since it starts empty, every entry checked below comes
        // from this call.
        BaselineProjectDef.BASELINEPROJECT_DEF.filloutAllRollupDependentDependentFields(
                BaselineProjectDef.FLD_NonlaborCostPercentComplete, deps);
        assertTrue(deps.contains(BaselineProjectDef.FLD_ActualNonLaborCost));
        assertTrue(deps.contains(BaselineProjectDef.FLD_AtCompletionNonlaborCost));
    }

    @Test
    public void nonLaborCostVarianceIsACost() {
        assertEquals(4002, BaselineProjectDef.BASELINEPROJECT_DEF.getFieldType(
                BaselineProjectDef.FLD_NonLaborCostVariance));
    }
}
