package com.pelsavia.database.tools.dbmti;

/**
 * The product suite installed in a database.
 */
public interface SuiteInfo
{
}
