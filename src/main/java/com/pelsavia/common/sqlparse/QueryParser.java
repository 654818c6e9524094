/*
 * Parses a query once. It turns line breaks into spaces and tokenizes the text with SQLTokenizer.
 * It then runs the select-column, from-table and bind-variable parsers over that one shared token
 * list and gathers bind parameters and select columns into the output list. Finally it moves bind
 * parameters containing ":INCL" into a separate list. Tokens are built lazily, so calling
 * getTokens before parse tokenizes the text with its line breaks still in it.
 */
package com.pelsavia.common.sqlparse;

import com.pelsavia.common.util.SQLTokenizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry parser class for a qery string.
 */
public class QueryParser extends BaseSqlParser
{

    /**
     * Base constructor; pass in sql string.
     * 
     * @param sqlText
     */
    public QueryParser(String sqlText)
    {
        this.sqlText = sqlText;
        // Null marks the tokens as not yet built, replacing the empty list set by the base
        // constructor, so tokenize knows it must run the tokenizer.
        tokens = null;
    }

    /**
     * Tokenize a query string with the SQLTokenizer class. 
     */
    @Override
    protected void tokenize()
    {
        super.tokenize();
        // Tokenizes only once; later calls return the same list, so edits made to it, such as hint
        // replacements, are kept.
        if(tokens == null)
        {
            tokens = SQLTokenizer.tokenizeSQL(sqlText);            
        }
    }
    
    @Override
    public void parse()
    {  
        // Without this guard, a second call would append the same entries to the output lists
        // again.
        if(!parsed)
        {            
            // Runs before tokenize so the tokens get spaces instead of line breaks; if the tokens
            // were already built, this change never reaches them.
            normalizeWhitespace();
            tokenize();
            SelectColumnParser parser = new SelectColumnParser(tokens);
            parser.parse();
            selectColumns.addAll(parser.getOutputList());            
            if(parseTables)
            {
               FromTableParser tblParser = new FromTableParser(tokens);
               tblParser.parse();
            }
            BindVarParser paramParser = new BindVarParser(tokens);
            paramParser.setBindMode(false);
            paramParser.parse();

            bindParams.addAll(paramParser.getOutputList());            
                                    
            // The output list puts bind parameters before select columns. It is filled before
            // extractInClauses runs, so it still holds the ":INCL" entries.
            outputList.addAll(bindParams);
            outputList.addAll(selectColumns);

            //save the in-clause bind parameters in a different list...
            extractInClauses();             
            
            parsed = true;
        }   
    }
    
    /**
     * Get the column selects that where made.
     * 
     * @return
     */
    public List<String> getSelectColumns()
    {
        return selectColumns;
    }
    
    private void normalizeWhitespace()
    {
        StringBuilder s = new StringBuilder(sqlText.length());              
        for(int i = 0; i < sqlText.length(); ++i)
        {              
            char ch = sqlText.charAt(i);
            if(ch == '\r' || ch == '\n')
            {
                s.append(" ");
                continue;
            }
            s.append(ch);
        }
        sqlText = s.toString();
    }

    /**
     * @return the bindParams
     */
    public List<String> getBindParams()
    {
        return bindParams;
    }

    /**
     * @return the inClauseParams
     */
    public List<String> getInClauseParams()
    {
        return inClauseParams;
    }
    
    /**
     * Move the in-clause bind parameters to different list.
     */
    private void extractInClauses()
    {
        int i = 0;
        // The index advances only when nothing is removed, because a removal shifts the next entry
        // into position i; for example, [":A", ":INCL1", ":INCL2"] leaves only [":A"].
        while(i < bindParams.size())
        {
            String curToken = bindParams.get(i);
            if(curToken.indexOf(":INCL") != -1)
            {
                inClauseParams.add(curToken);
                bindParams.remove(i);
                continue;
            }
            ++i;
        }        
    }

    private List<String> bindParams = new ArrayList<String>();
    private List<String> inClauseParams = new ArrayList<String>();
    private List<String> selectColumns = new ArrayList<String>();
    private boolean parsed = false;
    private boolean parseTables = true; //table parsing is always enabled
    

}
