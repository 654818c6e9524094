/*
 * Tests formula evaluation. Each formula comes from one helper that attaches a translator, mapping
 * bracketed names to data keys, and a data provider holding the values. The cases cover
 * arithmetic, IF conditions, parse errors, repeated evaluation, the variable list after parse, and
 * evaluating against a fresh provider.
 */
package com.pelsavia.common.formulaparser;

import static org.junit.Assert.*;

import org.junit.Test;

public class FormulaTest {
    /**
     * AktuellesBudget maps to CurrentBudget = 100 and IstKosten to ActualCost = 40; any other
     * bracketed name has no translation.
     */
    static Formula formula(String text) {
        TestDataProvider data = new TestDataProvider();
        data.addObject("CurrentBudget", 100.0);
        data.addObject("ActualCost", 40.0);
        TestTranslator translator = new TestTranslator();
        translator.addVariable("AktuellesBudget", "CurrentBudget");
        translator.addVariable("IstKosten", "ActualCost");
        Formula f = new Formula(text);
        f.setTranslator(translator);
        f.setDataProvider(data);
        return f;
    }

    @Test
    public void evaluatesArithmeticConditionsAndAliasedVariables() throws Exception {
        assertEquals(6.0, ((Number) formula("2*3").evaluate()).doubleValue(), 0);
        // (100 - 40) / 2 gives 30.
        assertEquals(30.0, ((Number) formula("([AktuellesBudget] - [IstKosten]) / 2").evaluate()).doubleValue(), 0);
        // 40 > 5, so the THEN branch yields 1.
        assertEquals(1.0, ((Number) formula("IF [IstKosten] > 5 THEN 1 ELSE 2").evaluate()).doubleValue(), 0);
        Formula f = formula("[AktuellesBudget] * 2");
        f.evaluate();
        assertEquals(1, f.getVarCount());
        assertNotNull(f.translate());
    }

    @Test
    public void unknownVariablesAndIncompleteExpressionsAreParseErrors() {
        // An unknown variable, a dangling operator and an unclosed parenthesis must each raise
        // ParseException; fail names the text that wrongly passed.
        for (String bad : new String[] {"[Nobody] + 1", "[AktuellesBudget] +", "2 * (3"}) {
            try {
                formula(bad).evaluate();
                fail(bad);
            } catch (ParseException expected) {
            }
        }
    }

    @Test
    public void escapedFormulaEvaluatesAgainAfterGetVarList() throws Exception {
        // The condition uses the escaped &gt;; after getVarList the formula must still evaluate,
        // and evaluating twice must give the same result.
        Formula f = formula("IF [IstKosten] &gt; 5 THEN 1 ELSE 2");
        assertEquals(1, f.getVarList().size());
        assertEquals(1.0, ((Number) f.evaluate()).doubleValue(), 0);
        assertEquals(1.0, ((Number) f.evaluate()).doubleValue(), 0);
    }

    @Test
    public void getVarListAfterParseListsTheVariables() throws Exception {
        Formula f = formula("[AktuellesBudget] - [IstKosten]");
        f.parse();
        assertEquals(2, f.getVarList().size());
    }

    @Test
    public void evaluateWithProviderAfterValidate() throws Exception {
        Formula f = formula("[AktuellesBudget] * 2");
        f.validate();
        TestDataProvider data = new TestDataProvider();
        data.addObject("CurrentBudget", 100.0);
        // A provider holding only CurrentBudget is enough, since the formula uses only
        // AktuellesBudget.
        assertNotNull(f.evaluate(data));
    }

    @Test
    public void evaluateWithNewProviderRereadsTheIfCondition() throws Exception {
        Formula f = formula("IF [IstKosten] > 5 THEN 1 ELSE 2");
        // Costs 40, 1 and 40 must give 1, 2 and 1, so each new provider's value is read again
        // rather than the first result reused.
        double[] costs = {40, 1, 40}, expected = {1, 2, 1};
        for (int i = 0; i < costs.length; i++) {
            TestDataProvider data = new TestDataProvider();
            data.addObject("ActualCost", costs[i]);
            assertEquals(expected[i], ((Number) f.evaluate(data).getSimpleNode().getValueObject()).doubleValue(), 0);
        }
    }
}
