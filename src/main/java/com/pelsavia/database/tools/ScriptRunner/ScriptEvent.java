/*
 * Mutable event record for a script run: the constructor records only the source, and the
 * statement, message, error number and the statement counters are filled in by setters afterwards.
 * Any value that is never set stays null or zero.
 */
package com.pelsavia.database.tools.ScriptRunner;

import java.util.EventObject;

/**
 * Progress or error of a {@link ScriptRunner} run, sent to its {@link ScriptListener}s.
 */
public class ScriptEvent extends EventObject {
    /**
     * The statement the event is about; null until setScriptStatement is called.
     */
    private ScriptStatement scriptStatement;
    private String message;
    private int errorNum;
    /**
     * Processed, total and warning counts are independent values; nothing here keeps processed or
     * warning counts within the total.
     */
    private int processedStatements;
    private int totalStatements;
    private int warningStatements;

    public ScriptEvent(Object source) {
        super(source);
    }

    public ScriptStatement getScriptStatement() {
        return scriptStatement;
    }

    public void setScriptStatement(ScriptStatement stmt) {
        scriptStatement = stmt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String msg) {
        message = msg;
    }

    public void setErrorNum(int num) {
        errorNum = num;
    }

    public int getProcessedStatements() {
        return processedStatements;
    }

    public void setProcessedStatements(int n) {
        processedStatements = n;
    }

    public int getTotalStatements() {
        return totalStatements;
    }

    public void setTotalStatements(int n) {
        totalStatements = n;
    }

    public int getWarningStatements() {
        return warningStatements;
    }

    public void setWarningStatements(int n) {
        warningStatements = n;
    }
}
