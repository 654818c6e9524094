/*
 * Supplies integer keys per named table, singly or in blocks, throwing PhoenixException on
 * failure.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;

public interface KeyService 
{
    public int getNextKey( String tableName) throws PhoenixException;
    public int getNextKeyRange( String tableName, int number)  throws PhoenixException;
}
