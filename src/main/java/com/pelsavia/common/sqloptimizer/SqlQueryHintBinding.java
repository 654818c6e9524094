package com.pelsavia.common.sqloptimizer;

import java.util.List;

/**
 * This implements binding the query hint values to the parameterized columns and tables
 * in the SELECT statement.
 *
 *
 */
public class SqlQueryHintBinding {

    public static final int DB_ORACLE = 0;
    public static final int DB_SQL = 1;
    public static final String QUERY_HINT = "QH";
    private IParamParser parser;
    private SqlQueryLibLookup lookupTable;
    private int dbType;
    private boolean hintBound = false;

    /**
     * Constructor
     *
     *
     * @param parser
     * @param lookupTable
     * @param dbType
     */
    public SqlQueryHintBinding(IParamParser parser,
            SqlQueryLibLookup lookupTable, int dbType) {
        this.parser = parser;
        this.lookupTable = lookupTable;
        this.dbType = dbType;
    }

    /**
     * This will parse the parameterize the query and apply the hints from the queryLibrary.
     *
     *
     */
    public void bindQuery() {
        hintBound = false;
        String sqlText = parser.getSqlText();
        // This cheap check comes first so the full parse runs only on queries that may have a
        // library entry.
        if (!lookupTable.likelycontainsHintedQuery(sqlText)) {
            return;
        }
        parser.parameterize();
        List<String> paramList = parser.getParamList();
        // The lookup key is the parameterized text, so queries that differ only in literals share
        // one hint entry.
        String lookupQry = SqlParamParserUtils.listToString(parser.getTokenList());
        List<String> hintList = lookupTable.getHintList(lookupQry);
        if (paramList == null || hintList == null) {
            return; // No match from the query library look up.
        }
        applyHints(hintList);
        // Hints are applied before parameter values, so a hint value can itself contain
        // placeholders that are then filled from the parsed parameters.
        applyHints(paramList);
        // Any ":HS" or ":HO" placeholder the hint entry did not set is removed here, so none of
        // them reach the final SQL.
        addDefaultHintPlaceholders();
        hintBound = true;
    }

    /**
     * this will return true if the Hint has been applied to the current query.
     *
     *
     * @return
     */
    public boolean isHintBound() {
        return hintBound;
    }

    /**
     * Remove all remaining hint placeholders from the SQL.
     */
    private void addDefaultHintPlaceholders() {
        removeNumberedParams(":HS", 50);
        removeNumberedParams(":HO", 30);
    }

    /**
     * This will remove the placeholders numbered from maxCount down to 1.
     *
     *
     * @param paramName
     * @param maxCount
     */
    private void removeNumberedParams(String paramName, int maxCount) {
        // Counting down keeps ":HS1" from matching inside ":HS10" to ":HS19" before those have
        // been replaced.
        for (int i = maxCount; i > 0; i--) {
            SqlParamParserUtils.findAndReplace(parser.getTokenList(), paramName + i, "");
        }
    }

    /**
     * This will apply the query hint values.
     *
     *
     * @param hintList
     */
    private void applyHints(List<String> hintList) {
        for (int i = hintList.size() - 1; i >= 0; i--) {
            String hint = hintList.get(i);
            // Only the first "=" separates name and value; the loop below rejoins the rest, so
            // "QH=a=b" gives the value "a=b".
            String[] hintParam = hint.split("=");
            if (hintParam.length < 2) {
                continue;
            }
            String hintValue = hintParam[1];
            for (int j = 2; j < hintParam.length; j++) {
                hintValue = hintValue + "=" + hintParam[j];
            }
            if (hintParam[0].equalsIgnoreCase(QUERY_HINT)) {
                insertQueryHint(hintValue);
            } else {
                SqlParamParserUtils.findAndReplace(parser.getTokenList(), hintParam[0], hintValue);
            }
        }
    }

    /**
     * This will insert the query hint in SQL statement.
     *
     *
     * @param value
     */
    private void insertQueryHint(String value) {
        List<String> tokenList = parser.getTokenList();
        if (dbType == DB_ORACLE) {
            for (int i = 0; i < tokenList.size(); i++) {
                String token = tokenList.get(i);
                if (token.equalsIgnoreCase("SELECT")) {
                    // For Oracle the hint goes right after the first SELECT token; other database
                    // types put it at the end of the statement.
                    tokenList.add(i + 1, " " + value);
                    return;
                }
            }
        } else if (dbType == DB_SQL) {
            tokenList.add(tokenList.size(), " ");
            tokenList.add(tokenList.size(), value);
        }
    }

    /**
     * This will return the SQL string with hints applied.
     * @return  String containing hinted query results.
     */
    public String getHintedQuery() {
        return SqlParamParserUtils.listToString(parser.getTokenList());
    }
}
