package com.pelsavia.common.sqlparse;

import java.util.List;

/**
 * The basic interface that each DB type specific, or
 * universal, parser class must implement. 
 * Parsers must implement the parse method. 
 * Each parser has a list of tokens and a set of 
 * input parameters that should be parsed out. 
 * Parsed parameters are returned in the Output list.
 */
public interface SqlParser
{
    /**
     * Implementations fill the output list in parse(); getTokens() may tokenize on demand.
     */
    public void parse();
    public List<String> getTokens();
    public List<String> getOutputList();    
    public String getSqlText();

}
