/*
 * Checks two things about the EPS field definitions. The first is which fields a rollup of
 * non-labor percent complete gathers as dependents. The second is that each name listed as a
 * dependency of a field resolves to a declared field.
 */
package com.pelsavia.bo.schema.def;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import com.pelsavia.bo.defs.FieldDef;

import org.junit.Test;

public class EPSDefTest {
    @Test
    public void nonlaborCostPercentCompleteRollsUpActualNonLaborCost() {
        Set<String> deps = new HashSet<String>();
        // The method fills the passed set in place, so the assertions read the collected names
        // from deps afterwards.
        EPSDef.EPS_DEF.filloutAllRollupDependentDependentFields(EPSDef.FLD_NonlaborCostPercentComplete, deps);
        assertTrue(deps.contains(EPSDef.FLD_ActualNonLaborCost));
        assertTrue(deps.contains(EPSDef.FLD_AtCompletionNonlaborCost));
    }

    @Test
    public void estimateAtCompletionLaborUnitsHighDependsOnDeclaredFields() {
        FieldDef f = EPSDef.EPS_DEF.findField(EPSDef.FLD_EstimateAtCompletionLaborUnitsHigh);
        // The dependent names arrive as one comma-separated string, and each is trimmed so a space
        // after a comma does not make findField miss.
        for (String name : f.getDependentFieldNames().split(",")) {
            assertNotNull(name.trim(), EPSDef.EPS_DEF.findField(name.trim()));
        }
    }
}
