/*
 * Wraps the tables of each FROM clause in :HS placeholders, editing the shared token list in
 * place. The tokens after FROM are removed and joined until a comma or a clause end. They are then
 * written back as one token followed by the next numbered :HS placeholder, which
 * SqlQueryHintBinding later fills or removes.
 */
package com.pelsavia.common.sqloptimizer;

import java.util.List;

/**
 * This will parse the table part of the sql.
 *
 *
 */
public class SqlSelectTablesParamParser extends SqlBaseParamParser {

    private String hintParamPrefix = ":HS";
    private String tableNames = "";
    /**
     * The scan position and placeholder count are fields, so a second call resumes where the first
     * stopped instead of restarting.
     */
    private int tokenIndex = 0;
    private int paramCount = 0;

    /**
     * Constructor
     *
     *
     * @param tokenList
     */
    public SqlSelectTablesParamParser(List<String> tokenList) {
        this.tokenList = tokenList;
    }

    /**
     * Collect the tables of each FROM clause and follow each with a numbered
     * hint placeholder.
     */
    @Override
    public void parameterize() {
        String currentToken;
        boolean selectTablesPartFound = false;
        while (tokenIndex < tokenList.size()) {
            currentToken = tokenList.get(tokenIndex);
            currentToken = currentToken.trim();
            if (selectTablesPartFound || (isFromKeyword(currentToken))) {
                if (isTableEnd(currentToken)) {
                    // A SELECT means FROM opened a subquery, so the tokens collected so far, such
                    // as the opening bracket, go back without a placeholder.
                    boolean noParamRequired = currentToken.equalsIgnoreCase("SELECT");
                    if (!("".equals(tableNames))) {
                        emitTableParam(tokenIndex, noParamRequired);
                    }
                    selectTablesPartFound = false;
                    // After an insertion, this step lands back on the end token, which the next
                    // pass skips because the table part is over.
                    ++tokenIndex;
                    continue;
                }
                selectTablesPartFound = true;
                if (!(currentToken.equals(",")) && !(isFromKeyword(currentToken))) {
                    tableNames += tokenList.get(tokenIndex);
                    tokenList.remove(tokenIndex);
                    continue;
                } else if (currentToken.equals(",")) {
                    // For FROM, a, ",", b, WHERE the list becomes FROM, " a :HS1 ", ",", " b :HS2
                    // ", WHERE. The two steps pass the inserted token and the comma.
                    emitTableParam(tokenIndex, false);
                    ++tokenIndex;
                }
            }
            ++tokenIndex;
        }
        // A table part still open at the end of the list is written at the end with its
        // placeholder.
        if (selectTablesPartFound) {
            emitTableParam(tokenIndex, false);
        }
    }

    private boolean isFromKeyword(String currentToken) {
        return currentToken.equalsIgnoreCase("FROM");
    }

    private boolean isTableEnd(String currentToken) {
        return (currentToken.equalsIgnoreCase("WHERE")
                || (currentToken.equalsIgnoreCase("ORDER"))
                || (currentToken.equalsIgnoreCase("GROUP"))
                || (currentToken.equalsIgnoreCase(")"))
                || (currentToken.equalsIgnoreCase("SELECT")));
    }

    private void emitTableParam(int atPos, boolean noParam) {
        String paramName;
        if (noParam) {
            tokenList.add(atPos, " " + tableNames.trim());
        } else {
            paramName = hintParamPrefix + (++paramCount);
            tokenList.add(atPos, " " + tableNames.trim() + " " + paramName.trim() + " ");
        }
        tableNames = "";
    }
}
