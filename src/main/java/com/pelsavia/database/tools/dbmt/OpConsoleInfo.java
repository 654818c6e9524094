package com.pelsavia.database.tools.dbmt;

/**
 * An operations console shown in the connection tree.
 */
public interface OpConsoleInfo
{
}
