package com.pelsavia.common.sqlparse;

import java.util.List;

/**
 * Base interface that must implemented to allow
 * for hint lookups on a sql statement, to be applied
 * on colums, from- and where clauses...
 */
public interface HintLookup
{
    /**
     * Check wheter it is likely that the sql statement would have matching hints;
     * use this to avoid unneeded calculations. 
     * 
     * @param sqlText
     * @return
     */
    public boolean likelycontainsHintedQuery(String sqlText);
    
    /**
     * Return a list of hints from the lookup table provider.
     * 
     * @param sqlString Query lookup
     * @return
     */
    public List<String> getHintList(String sqlString);
    
}
