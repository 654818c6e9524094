/*
 * Contract for a Dataloader source: it reports its tables and type and is bound to the target's
 * inserter and the Dataloader that receives its callbacks.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.tools.DatabaseToolException;

import java.util.List;

public interface DataloaderInputDS
{
    List<String> getTableList() throws DatabaseToolException;
    /**
     * Used for zip sources, which are set up one named table at a time.
     */
    void         init(String tablename, SQLRowInserter insert, Dataloader dataloader) throws DatabaseToolException;
    void         init(SQLRowInserter insert, Dataloader dataloader) throws DatabaseToolException;
    DSType       getDSType();

}
