package com.pelsavia.infr.srvcs;

import java.util.List;
import java.util.Map;

/**
 * Reads database settings for a dump of the server configuration.
 */
public interface ConfigDumpHelper
{
    /** @return per database of dbIdList, in its order, "dbId" and the global preference values. */
    Map<String, String>[] getGlobalPreferences(List<String> dbIdList);
}
