/*
 * Output data source for a zip file that only holds a file-based zip output provider for the given
 * path; its table, inserter and event methods do nothing, and getInserter and getTableList return
 * null.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.tools.DatabaseToolException;

import java.util.List;

/**
 * Empty implementation of DataloaderOutputDS for a zip file.
 */
public class ZipDataloaderOutputDS implements DataloaderOutputDS {

    private ZipOutputStreamProvider m_outputProvider;

    public ZipDataloaderOutputDS(String fileName) throws DatabaseToolException {
        // The path is split into directory and file name by FileZipOutputProvider.
        m_outputProvider = new FileZipOutputProvider(fileName);
    }

    /** The provider writing the target's file. */
    public ZipOutputStreamProvider getOutputProvider() {
        return m_outputProvider;
    }

    @Override
    public DSType getDSType() {
        return DSType.FILE;
    }

    @Override
    public void clearTargetTables(List<String> tables) throws DatabaseToolException {
    }

    @Override
    public SQLRowInserter getInserter() {
        return null;
    }

    @Override
    public List<String> getTableList() throws DatabaseToolException {
        return null;
    }

    @Override
    public void addSqlDataloaderEvent(DataloaderEvent event) {
    }

    @Override
    public void beforeTableStarted(String tableName) {
    }

    @Override
    public void afterTableFinished(String tablename) {
    }

}
