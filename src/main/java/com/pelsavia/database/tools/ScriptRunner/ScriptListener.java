package com.pelsavia.database.tools.ScriptRunner;

/**
 * The <code>ScriptListener</code> class is the interface that all script
 * listeners must implement.
 **/
public interface ScriptListener {
    /**
     * Generic script event, such as an acceptable statement error
     **/
    public void scriptEvent(ScriptEvent event);

    /**
     * Script Statement Begin event.
     **/
    public void statementBegin(ScriptEvent event);

    /**
     * Script Statement End event.
     **/
    public void statementComplete(ScriptEvent event);

    /**
     * Script processing start
     **/
    public void scriptBegin(ScriptEvent event);

    /**
     * Script processing complete
     **/
    public void scriptComplete(ScriptEvent event);

    /***
     * A damaging sql error occurred
     * 
     */
    public void scriptError(ScriptEvent event);
}
