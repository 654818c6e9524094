package com.pelsavia.common.sqlparse;

import com.pelsavia.common.sqloptimizer.SqlQueryHintBinding;

import java.util.List;

/**
 * Applies a list of hints to a given sql parser. 
 * 
 * Hints are found via the registered hint lookup for each sql statement.
 * Each hint is a 'name=value' line; the name denotes the placeholder 
 * in the parsed tokens where the value is placed. A hint named 'QH' 
 * is a query hint, placed depending on the database type.
 * Placeholders that remain unused (:HSx, :HOx) are removed afterwards.
 */
public class HintApplier
{    
    
    /**
     * dbType decides where a QH hint goes. Values other than DB_ORACLE and DB_SQL drop it.
     */
    public HintApplier(SqlParser parser, HintLookup lookupTable, int dbType)
    {
        this.parser = parser;
        this.lookup = lookupTable;
        this.dbType = dbType;
    }
    
 
    /**
     * Apply hints to a parser. 
     * 
     * Base method that collects sql info and stores it 
     * in the parser object; should be called before 
     * extracting the hinted query for running.
     * 
     * Note: a used hint must have at least 
     *       - one '=' sign
     *       - a key=value non empty value combination 
     */
    public void apply()
    {        
        // Reset first, so every early return below leaves isHinted() false.
        hinted = false;
        String sqlText = parser.getSqlText();
        if (!lookup.likelycontainsHintedQuery(sqlText))
        {
            return;
        }
        // Parsing runs only after the cheap test passes. The lookup key is then the joined tokens
        // after parameterizing.
        parser.parse();
       
        List<String> paramList = parser.getOutputList();
        
        String lookupQry = SqlUtil.joinTokens(parser.getTokens());
        
        List<String> hintList = lookup.getHintList(lookupQry);       
        if(paramList == null || hintList == null)
        {
            return;
        }
        // Order matters: hint values are placed first, the parameter list second, and only then
        // are unused placeholders cleared.
        applyHintList(hintList);        
        
        applyHintList(paramList);        
        applyDefaultHints();
        hinted = true;
        
    }
    
    public boolean isHinted()
    {
        return hinted;
    }

    /**
     * Remove all default place holders. Placeholders 
     * that are not used are replaced with an empty string. 
     */
    private void applyDefaultHints()
    {
        //remove lines we don't need anymore
        addPlaceholders(":HS", 50);
        addPlaceholders(":HO", 30);              
    }
    
    private void addPlaceholders(String paramName, int maxCount)    
    {
        // Runs from maxCount down to 1, so :HS50 is handled before :HS5 and :HS1.
        for(int i = maxCount; i > 0; --i)
        {            
            SqlUtil.replaceParam(parser.getTokens(), paramName + i, "");
        }
    }
    
  
    /**
     * Apply a list of hints to the parsed tokens, last entry first.
     * 
     * If an proper hint was found (at least one matching '=' sign 
     * was found, for example x =9), it will be put on the marked place. 
     * 
     * @param hintList
     */
    private void applyHintList(List<String> hintList)
    {
        for (int i = hintList.size() - 1; i >= 0; --i)
        {
            String hint = hintList.get(i);
            // split drops trailing empty parts, so "x=" is skipped. Later parts are joined again,
            // so "a=b=c" gives name "a" and value "b=c".
            String[] hintParam = hint.split("=");
            if (hintParam.length >= 2)
            {
                String hintValue = hintParam[1];
                for (int j = 2; j < hintParam.length; ++j)
                {
                    hintValue += "=" + hintParam[j];
                }
                // The QH name matches in any case, so "qh=..." is also a query hint.
                if (hintParam[0].equalsIgnoreCase("QH"))
                {   
                    applyQueryHint(hintValue);
                }
                else
                {
                    SqlUtil.replaceParam(parser.getTokens(), hintParam[0], hintValue);
                }
            }
        }
    }

    /**
     * Place a query hint: for Oracle right after the first SELECT,
     * for SQL Server at the end of the statement.
     * 
     * @param value
     */
    private void applyQueryHint(String value)
    {
        List<String> tokenList = parser.getTokens();
        if (dbType == SqlQueryHintBinding.DB_ORACLE)
        {
            for (int i = 0; i < tokenList.size(); i++) 
            {
                String token = tokenList.get(i);
                if(token.equalsIgnoreCase("SELECT")) 
                {
                    // Only the first SELECT gets the hint. If there is no SELECT token, nothing is
                    // inserted.
                    tokenList.add(i + 1, " " + value);
                    return ;
                }
            }
        }
        else if (dbType == SqlQueryHintBinding.DB_SQL)
        {
            // The space and the value are added as two separate tokens after the last one.
            tokenList.add(tokenList.size(), " ");
            tokenList.add(tokenList.size(), value);
        }
    }
    
    /**
     * Get the hinted sql text.
     * 
     * @return sql string with inserted hints. 
     */
    public String getSqlText()
    {
        return SqlUtil.joinTokens(parser.getTokens());                  
    }
    
    private SqlParser parser; //input parser
    private HintLookup lookup;
    private int dbType;
    


    //shows wheter hints have been applied
    private boolean hinted = false; 
    
}
