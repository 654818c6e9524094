/*
 * Checks that ArgumentProcessor.processArgs binds command-line flags to named fields of a target
 * object. It also checks that processArgs throws ArgumentErrorException for an unknown flag or an
 * out-of-range number.
 */
package com.pelsavia.database.common.argsprocessor;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArgumentProcessorTest {
    /**
     * The fields are private and named in DEFS, so the names there must match these declarations
     * exactly.
     */
    static class Target {
        private boolean m_isConcise;
        private int m_initialRevenue = 1000;
        private String m_productDescription;
    }

    /**
     * 'c' is a boolean switch, 'f' an int bounded by 10 and 10000, and 'n' a string.
     */
    static final ParameterDef[] DEFS = { new BoolDef('c', "m_isConcise"), new IntDef('f', "m_initialRevenue", 10, 10000),
                                         new StringDef('n', "m_productDescription") };

    @Test
    public void optionsSetTheBoundFieldsAndStopAtTheFirstOperand() {
        Target t = new Target();
        // '-cf' bundles c and f, with f's value taken from the next argument, while '-nPlan'
        // carries n's value attached; parsing stops at "out.txt", the first operand, and returns
        // its index, 3.
        int i = ArgumentProcessor.processArgs(new String[] {"-cf", "250", "-nPlan", "out.txt"}, DEFS, t);
        assertEquals(3, i);
        assertTrue(t.m_isConcise);
        assertEquals(250, t.m_initialRevenue);
        assertEquals("Plan", t.m_productDescription);
    }

    @Test
    public void unknownFlagsAndValuesOutOfRangeAreErrors() {
        // '-x' matches no definition, and 5 is below f's lower bound of 10, so each must throw
        // instead of returning.
        for (String[] args : new String[][] {{"-x"}, {"-f", "5"}}) {
            try {
                ArgumentProcessor.processArgs(args, DEFS, new Target());
                fail(args[0]);
            } catch (ArgumentErrorException expected) {
            }
        }
    }
}
