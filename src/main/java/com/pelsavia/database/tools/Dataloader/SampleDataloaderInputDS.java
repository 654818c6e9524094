/*
 * Data source for the SAMPLE type that supplies nothing: initialization does no work and
 * getTableList returns null rather than an empty list, so callers must handle null.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.tools.DatabaseToolException;

import java.util.List;

/**
 * An empty implementation of the DataloaderInputDS for the SAMPLE data source
 * type.
 */
public class SampleDataloaderInputDS implements DataloaderInputDS {

    public SampleDataloaderInputDS() {
    }

    @Override
    public DSType getDSType() {
        return DSType.SAMPLE;
    }

    @Override
    public List<String> getTableList() throws DatabaseToolException {
        return null;
    }

    @Override
    public void init(String tableName, SQLRowInserter inserter, Dataloader loader) throws DatabaseToolException {
    }

    @Override
    public void init(SQLRowInserter inserter, Dataloader loader) throws DatabaseToolException {
    }

}
