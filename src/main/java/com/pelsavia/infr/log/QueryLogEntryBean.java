/*
 * Holds one captured query's settings as strings and renders them in three text layouts: an
 * XML-style QUERY element for the optimized query log, a pipe-delimited row for the optimized
 * query fixture test, and a pipe-delimited row for the SQL query hint fixture test. A caller fills
 * the fields through the setters, then calls one of the three formatting methods. The XML layout
 * reads every field except cboQuery and lineNumber, while each fixture layout reads only a few of
 * them. resetToDefaults lets one instance be reused for the next entry without rebuilding it.
 */
package com.pelsavia.infr.log;

import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.EncodingUtil;

import java.util.Locale;

/**
 * Class that holds query log data in memory.
 */
public class QueryLogEntryBean
{
    /**
     * Constructor.
     * Sets all query properties to defaults.
     */
    public QueryLogEntryBean()
    {
        // resetToDefaults does not touch cboQuery or lineNumber, so a new bean starts with
        // cboQuery null and lineNumber 0.
        resetToDefaults();
    }

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String name)
    {
        this.appName = name;
    }

    public String getBindCount()
    {
        return this.bindCount;
    }

    public void setBindCount(String count)
    {
        this.bindCount = count;
    }

    public String getBinds()
    {
        return this.binds;
    }

    public void setBinds(String binds)
    {
        this.binds = binds;
    }

    public String getFunctionName()
    {
        return this.functionName;
    }

    public void setFunctionName(String name)
    {
        this.functionName = name;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getMatchSql()
    {
        return matchSql;
    }

    public void setMatchSql(String sql)
    {
        this.matchSql = sql;
    }

    public String getModified()
    {
        return modified;
    }

    public void setModified(String modified)
    {
        this.modified = modified;
    }

    public String getInClause()
    {
        return inClause;
    }

    public void setInClause(String clause)
    {
        this.inClause = clause;
    }

    public String getOracleHints()
    {
        return oracleHints;
    }

    public void setOracleHints(String hints)
    {
        this.oracleHints = hints;
    }

    public String getOriginalSql()
    {
        return originalSql;
    }

    public void setOriginalSql(String sql)
    {
        this.originalSql = sql;
    }

    public String getSelectClause()
    {
        return selectClause;
    }

    public void setSelectClause(String clause)
    {
        this.selectClause = clause;
    }

    public String getQuickLookupKey()
    {
        return quickLookupKey;
    }

    public void setQuickLookupKey(String key)
    {
        this.quickLookupKey = key;
    }

    public String getSequence()
    {
        return sequence;
    }

    public void setSequence(String sequence)
    {
        this.sequence = sequence;
    }

    public String getSqlserverHints()
    {
        return sqlserverHints;
    }

    public void setSqlserverHints(String hints)
    {
        this.sqlserverHints = hints;
    }

    public String getCboQuery()
    {
        return cboQuery;
    }

    public void setCboQuery(String cboQuery)
    {
        this.cboQuery = cboQuery;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    public void setLineNumber(int number)
    {
        this.lineNumber = number;
    }

    /**
     * Puts each attribute on its own line, indented eight spaces, with the value HTML-encoded so
     * quotes and markup in SQL text cannot break the attribute; for example, LABEL with an empty
     * value adds a newline, eight spaces and LABEL = "".
     */
    private void appendAttribute(StringBuilder resultBuilder, String aName, String aValue)
    {
        resultBuilder.append("\n");
        resultBuilder.append("    ").append("    ").append(aName).append(" = \"")
                .append(EncodingUtil.encodeHTML(aValue)).append("\"");
    }

    /**
     * Resets all Query Log Entry Properties to defaults.
     */
    public void resetToDefaults()
    {
        // Every reset restores this fixed application name, so a reused bean that is never given a
        // name still logs this one.
        this.appName = "MYPRIMAVERA";
        this.functionName = "";
        this.sequence = "";
        this.label = "";
        this.matchSql = "";
        this.originalSql = "";
        this.selectClause = "";
        this.oracleHints = "";
        this.sqlserverHints = "";
        this.quickLookupKey = "";
        // Bind count and binds reset to "0" rather than empty, while every other text field resets
        // to an empty string.
        this.bindCount = "0";
        this.binds = "0";
        this.inClause = "";
        this.modified = "";
    }

    /**
     * Formats query bean properties for printing to
     * the optimized query log as XML.
     *
     * @return String appropriate for the optimized query log.
     */
    @Override
    public String toString()
    {
        // The initial capacity of 100 only sizes the buffer; the builder grows as long SQL values
        // are appended.
        StringBuilder resultBuilder = new StringBuilder(100);

        resultBuilder.append("\n");
        resultBuilder.append("    <QUERY ");
        appendAttribute(resultBuilder, "APP_NAME", getAppName());
        appendAttribute(resultBuilder, "FUNCTION_NAME", getFunctionName());
        appendAttribute(resultBuilder, "SEQUENCE", getSequence());
        appendAttribute(resultBuilder, "LABEL", getLabel());
        appendAttribute(resultBuilder, "ORIGINAL_SQL", getOriginalSql());
        appendAttribute(resultBuilder, "MATCH_SQL", getMatchSql());
        appendAttribute(resultBuilder, "SELECT_CLAUSE", getSelectClause());
        appendAttribute(resultBuilder, "QUICK LOOKUP KEY", getQuickLookupKey());
        appendAttribute(resultBuilder, "ORACLE_HINTS", getOracleHints());
        appendAttribute(resultBuilder, "SQLSERVER_HINTS", getSqlserverHints());
        appendAttribute(resultBuilder, "BIND_COUNT", getBindCount());
        appendAttribute(resultBuilder, "BINDS", getBinds());
        appendAttribute(resultBuilder, "INCLAUSE", getInClause());
        appendAttribute(resultBuilder, "MODIFIED", getModified());
        // The element is closed as a self-closing tag, so the output carries no child content.
        resultBuilder.append("    />");

        return resultBuilder.toString();
    }

    /**
     * Formats query bean properties for printing to
     * for the optimized query fixture test.
     *
     * @return String appropriate for the  optimized query fixttest file.
     *
     */
    public String  toStringForFixtureTest()
    {
        StringBuilder resultBuilder = new StringBuilder();

        resultBuilder.append("\n");
        resultBuilder.append("|");
        resultBuilder.append(this.getOriginalSql());
        resultBuilder.append("|");
        // Only cboQuery has its whitespace removed; the original SQL is written exactly as stored.
        resultBuilder.append(StrUtil.removeWhitespace(this.getCboQuery()));
        resultBuilder.append("|");
        // The last column is YES when either the Oracle or the SQL Server hints are non-empty, and
        // NO only when both are empty.
        if (this.oracleHints.length() == 0 && this.sqlserverHints.length() == 0)
        {
            resultBuilder.append("NO");
        }
        else
        {
            resultBuilder.append("YES");
        }
        resultBuilder.append("|");
        return resultBuilder.toString();
    }

    /**
     * Formats query bean properties for printing to
     * the SQL Query hint fixture test data file.
     *
     * @return String appropriate for sql query hint fixture test data file
     */
    public String toStringForSqlQueryHintFixtureTest()
    {
        StringBuilder resultBuilder = new StringBuilder();
        // The original SQL goes into two columns of the row, so it is flattened once here and
        // appended twice below.
        String sqlStr = this.getOriginalSql();

        // replace each "\n", "\r" and "\t" with one white space
        sqlStr = StrUtil.searchAndReplace(sqlStr, "\n", " ", Locale.ENGLISH, true, true);
        // Carriage returns and tabs are replaced as well as newlines, so a row never spans more
        // than one line; a Windows line ending becomes two spaces.
        sqlStr = StrUtil.searchAndReplace(sqlStr, "\r", " ", Locale.ENGLISH, true, true);
        sqlStr = StrUtil.searchAndReplace(sqlStr, "\t", " ", Locale.ENGLISH, true, true);

        resultBuilder.append("\n");

        resultBuilder.append("|");
        // lineNumber is written as the first column; it stays 0 unless setLineNumber was called.
        resultBuilder.append(this.lineNumber);
        resultBuilder.append("|");

        resultBuilder.append(sqlStr);
        resultBuilder.append("|");

        resultBuilder.append(":TESTPARAM=/*fixtureTest*/");  //this is prepended string
        resultBuilder.append("|");

        resultBuilder.append(sqlStr);
        resultBuilder.append("|");

        resultBuilder.append("true");
        resultBuilder.append("|");

        return resultBuilder.toString();
    }

    //Optimized query log properties
    private String appName;
    private String functionName;
    private String sequence;
    private String label;
    private String matchSql;
    private String originalSql;
    private String selectClause;
    private String oracleHints;
    private String sqlserverHints;
    private String bindCount;
    private String binds;
    private String inClause;
    private String modified;
    /**
     * Read only by toStringForFixtureTest; no other formatting method uses it, and resetToDefaults
     * leaves it unchanged.
     */
    private String cboQuery;

    private String quickLookupKey;

    /**
     * Used only by the hint fixture test row, and never reset by resetToDefaults.
     */
    private int lineNumber;
}
