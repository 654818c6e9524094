package com.pelsavia.database.tools.dbmt.workflow;

/**
 * Kinds of workflow scripts.
 */
public enum ScriptType
{
    /**
     * The only kind defined, so every script is treated as SQL.
     */
    SQL
}
