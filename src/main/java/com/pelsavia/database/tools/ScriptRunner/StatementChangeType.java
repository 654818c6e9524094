package com.pelsavia.database.tools.ScriptRunner;

/**
 * Enumeration of possible types of object changes
 */
public  enum StatementChangeType{
    /**
     * UNKNOWN is used when the CHANGE metadata is missing or not recognized.
     */
    CREATE,ALTER,DROP,UNKNOWN;
}
