/*
 * Common contract for loader data sources: each reports its DSType.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.connection.DSType;

public interface DataLoaderDataSource
{

  public DSType getDSType();

}
