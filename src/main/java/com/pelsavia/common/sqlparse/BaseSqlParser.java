package com.pelsavia.common.sqlparse;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for all parsers. Empty implementation parse. 
 * Subclasses should override this.
 */
public class BaseSqlParser implements SqlParser
{

    /**
     * Constructor. Initialize lists and values.
     * 
     */
    public BaseSqlParser()
    {       
        // Both lists start empty, so the base getters never return null.
        outputList = new ArrayList<String>();
        tokens = new ArrayList<String>();
    }
    
    /**
     * Hook called before the tokens are returned; 
     * subclasses may tokenize here. 
     */
    protected void tokenize()
    {
    }
    
    /**
     * Get an array list of tokens.
     * 
     * @return array list of string tokens.
     */
    @Override
    public List<String> getTokens()
    {
        // The hook runs on every call, so a subclass that tokenizes must itself avoid rebuilding
        // the list.
        tokenize();
        return tokens;
    }
    
    /**
     * Get the parameters parsed out.
     */
    @Override
    public List<String> getOutputList()
    {
        return outputList;
    }  
    
    /**
     * Base method Override this for the correct parse method.
     * 
     */
    @Override
    public void parse()
    {

    }       
    
    @Override
    public String getSqlText()
    {
        return sqlText;
    }
    
    //protected parser fields  
    protected List<String> outputList;
    protected List<String> tokens;
    /**
     * Stays null unless a subclass sets it.
     */
    protected String sqlText;
    
}
