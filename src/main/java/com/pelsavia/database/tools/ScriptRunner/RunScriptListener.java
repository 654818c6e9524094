/*
 * Logs script progress: each statement's SQL before it runs, each completion, ignored statements
 * as warnings, and the processed and warning totals at the end. scriptError and scriptBegin do
 * nothing.
 */
package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.common.logging.Log;

/**
 * Simple Listener to just do some logging.
 */
public class RunScriptListener implements ScriptListener {
    
    public void scriptError(ScriptEvent event) {

    }

    public void scriptEvent(ScriptEvent event) {
        // This callback is logged as an ignored statement, not as a failure.
        Log.warn("Warning: Statement was ignored: " + event.getMessage());

    }

    public void statementBegin(ScriptEvent event) {
        Log.info("Running SQL: " + event.getScriptStatement().getLastSQL());

    }

    public void statementComplete(ScriptEvent event) {
        Log.info("Statement Complete");

    }

    public void scriptBegin(ScriptEvent event) {

    }

    public void scriptComplete(ScriptEvent event) {
        Log.info("Statements Processed: " + String.valueOf(event.getProcessedStatements()) );
        Log.info("Warnings: " + String.valueOf(event.getWarningStatements()));

    }
}
