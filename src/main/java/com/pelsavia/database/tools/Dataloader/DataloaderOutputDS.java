/*
 * Contract for a Dataloader target: it lists and clears tables, supplies the row inserter,
 * receives every event and is told when each table starts and finishes.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.tools.DatabaseToolException;

import java.util.List;

public interface DataloaderOutputDS
{
    List<String>     getTableList()  throws DatabaseToolException;
    void             clearTargetTables(List <String> tables) throws DatabaseToolException;
    void             addSqlDataloaderEvent( DataloaderEvent event);
    SQLRowInserter   getInserter();
    /**
     * Dataloader calls this after the source's init and calls afterTableFinished once the table's
     * rows are done.
     */
    void             beforeTableStarted(String tablename) throws DatabaseToolException;
    void             afterTableFinished(String tablename) throws DatabaseToolException;
    DSType getDSType();
}
