/*
 * Contract for a test that judges an object against interactor data and column lists, and also
 * supplies strings for logging the outcome.
 */
package com.pelsavia.database.tools.dbmti.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import java.util.List;

/**
 * Either method may throw InteractorDataError.
 */
public interface TestOp {
    /**
     * Evaluate the test.
     */
    boolean validate(Object o,
        InteractorData data, List<String> colHeaders, List<String> colData)
        throws InteractorDataError;

    /**
     * Return any logging values.
     */
    String[] reasonParams(
        InteractorData data, List<String> colHeaders, List<String> colData)
        throws InteractorDataError;
}
