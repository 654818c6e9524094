package com.pelsavia.infr.log;

import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.XmlUtil;

import java.util.Locale;

/**
 * 
 * Represents a query trace entry. Many fields are empty strings or default
 * values.
 * 
 * Pipe Row formatting support.
 * 
 */
public class QueryTrace
{

    /**
     * Every entry starts at one indent; fields are indented twice.
     */
    private static final String INDENT = "    ";

    private String appName;

    private String functionName;

    private String sequence;

    private String label;

    private String matchSql;

    private String originalSql;

    private String selectClause;

    private String oracleHints;

    private String sqlServerHints;

    private String bindCount;

    private String binds;

    private String inClause;

    private String modified;

    private String fromClause;

    private String quickLookupKey;

    /**
     * Not reset by resetDefaults, so it keeps its value across reuse.
     */
    private int count;

    public QueryTrace()
    {
        resetDefaults();
    }

    /**
     * @return the appName
     */
    public String getAppName()
    {
        return appName;
    }

    /**
     * @param appName
     *            the appName to set
     */
    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    /**
     * @return the bindCount
     */
    public String getBindCount()
    {
        return bindCount;
    }

    /**
     * @param bindCount
     *            the bindCount to set
     */
    public void setBindCount(String bindCount)
    {
        this.bindCount = bindCount;
    }

    /**
     * @return the binds
     */
    public String getBinds()
    {
        return binds;
    }

    /**
     * @param binds
     *            the binds to set
     */
    public void setBinds(String binds)
    {
        this.binds = binds;
    }

    /**
     * @return the functionName
     */
    public String getFunctionName()
    {
        return functionName;
    }

    /**
     * @param functionName
     *            the functionName to set
     */
    public void setFunctionName(String functionName)
    {
        this.functionName = functionName;
    }

    /**
     * @return the label
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * @param label
     *            the label to set
     */
    public void setLabel(String label)
    {
        this.label = label;
    }

    /**
     * @return the matchSql
     */
    public String getMatchSql()
    {
        return matchSql;
    }

    /**
     * @param matchSql
     *            the matchSql to set
     */
    public void setMatchSql(String matchSql)
    {
        this.matchSql = matchSql;
    }

    /**
     * @return the modified
     */
    public String getModified()
    {
        return modified;
    }

    /**
     * @param modified
     *            the modified to set
     */
    public void setModified(String modified)
    {
        this.modified = modified;
    }

    /**
     * @return the inClause
     */
    public String getInClause()
    {
        return inClause;
    }

    /**
     * @param inClause
     *            the inClause to set
     */
    public void setInClause(String inClause)
    {
        this.inClause = inClause;
    }

    /**
     * @return the oracleHints
     */
    public String getOracleHints()
    {
        return oracleHints;
    }

    /**
     * @param oracleHints
     *            the oracleHints to set
     */
    public void setOracleHints(String oracleHints)
    {
        this.oracleHints = oracleHints;
    }

    /**
     * @return the originalSql
     */
    public String getOriginalSql()
    {
        return originalSql;
    }

    /**
     * @param originalSql
     *            the originalSql to set
     */
    public void setOriginalSql(String originalSql)
    {
        this.originalSql = originalSql;
    }

    /**
     * @return the selectClause
     */
    public String getSelectClause()
    {
        return selectClause;
    }

    /**
     * @param selectClause
     *            the selectClause to set
     */
    public void setSelectClause(String selectClause)
    {
        this.selectClause = selectClause;
    }

    public String getQuickLookupKey()
    {
        return quickLookupKey;
    }

    public void setQuickLookupKey(String quickLookupKey)
    {
        this.quickLookupKey = quickLookupKey;
    }

    /**
     * @return the sequence
     */
    public String getSequence()
    {
        return sequence;
    }

    /**
     * @param sequence
     *            the sequence to set
     */
    public void setSequence(String sequence)
    {
        this.sequence = sequence;
    }

    /**
     * @return the sqlServerHints
     */
    public String getSqlServerHints()
    {
        return sqlServerHints;
    }

    /**
     * @param sqlServerHints
     *            the sqlServerHints to set
     */
    public void setSqlServerHints(String sqlServerHints)
    {
        this.sqlServerHints = sqlServerHints;
    }

    /**
     * @return the fromClause
     */
    public String getFromClause()
    {
        return fromClause;
    }

    /**
     * @param fromClause
     *            the fromClause to set
     */
    public void setFromClause(String fromClause)
    {
        this.fromClause = fromClause;
    }

    /**
     * @return the count
     */
    public int getCount()
    {
        return count;
    }

    /**
     * @param count
     *            the count to set
     */
    public void setCount(int count)
    {
        this.count = count;
    }

    /**
     * Does formatting magic to reduce code duplication.
     * 
     * @param sb
     * @param key
     * @param value
     */
    private void appendField(StringBuilder sb, String key, String value)
    {
        // Each field goes on its own line as KEY = "value", with the value XML-escaped.
        sb.append("\n");
        sb.append(INDENT).append(INDENT).append(key).append(" = \"")
                .append(XmlUtil.escape(value)).append("\"");
    }

    /**
     * Clears every text field back to empty, except appName and the bind counts ("0"). fromClause
     * is not reset, so toPipeRow passes null to removeWhitespace until it is set.
     */
    public void resetDefaults()
    {
        this.appName = "MYPRIMAVERA";
        this.functionName = "";
        this.sequence = "";
        this.label = "";
        this.matchSql = "";
        this.originalSql = "";
        this.selectClause = "";
        this.oracleHints = "";
        this.sqlServerHints = "";
        this.quickLookupKey = "";
        this.bindCount = "0";
        this.binds = "0";
        this.inClause = "";
        this.modified = "";
    }

    /**
     * Renders an XML-like QUERY element; the key "QUICK LOOKUP KEY" contains spaces, so the output
     * is not valid XML.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder(100);
        sb.append("\n");
        sb.append(INDENT).append("<QUERY ");
        appendField(sb, "APP_NAME", getAppName());
        appendField(sb, "FUNCTION_NAME", getFunctionName());
        appendField(sb, "SEQUENCE", getSequence());
        appendField(sb, "LABEL", getLabel());
        appendField(sb, "ORIGINAL_SQL", getOriginalSql());
        appendField(sb, "MATCH_SQL", getMatchSql());
        appendField(sb, "SELECT_CLAUSE", getSelectClause());
        appendField(sb, "QUICK LOOKUP KEY", getQuickLookupKey());
        appendField(sb, "ORACLE_HINTS", getOracleHints());
        appendField(sb, "SQLSERVER_HINTS", getSqlServerHints());
        appendField(sb, "BIND_COUNT", getBindCount());
        appendField(sb, "BINDS", getBinds());
        appendField(sb, "INCLAUSE", getInClause());
        appendField(sb, "MODIFIED", getModified());
        // No newline before the closing "/&gt;", so it follows the last field's value directly.
        sb.append(INDENT).append("/>");
        return sb.toString();
    }

    /**
     * Pipe delimited format.
     * 
     * <pre>
     * |ORIGINAL_SQL|FROM|HINTS|
     * </pre>
     * 
     * @return
     */
    public String toPipeRow()
    {
        StringBuilder pipeRow = new StringBuilder();

        pipeRow.append("\n");
        pipeRow.append('|');
        pipeRow.append(getOriginalSql());
        pipeRow.append('|');
        pipeRow.append(StrUtil.removeWhitespace(getFromClause()));
        pipeRow.append('|');
        // Only reports whether any hint exists; a null hint field throws here.
        if (oracleHints.length() == 0 && sqlServerHints.length() == 0)
        {
            pipeRow.append("NO");
        }
        else
        {
            pipeRow.append("YES");
        }
        pipeRow.append('|');
        return pipeRow.toString();
    }

    /**
     * Generates the TESTPARAM=xxxx row for the param fixture
     * 
     * <pre>
     * count|SQL|TESTPARAM=/*fixtureTest*&#47;|SQL|true
     * </pre>
     * 
     * @return
     */
    public String toTestParamRow()
    {
        StringBuilder pipeRow = new StringBuilder();
        String originalSql = getOriginalSql();
        // Newlines, carriage returns and tabs become spaces so the SQL stays on one pipe row; e.g.
        // "SELECT\n\tA" becomes "SELECT  A".
        originalSql = StrUtil.searchAndReplace(originalSql, "\n", " ",
                Locale.ENGLISH, true, true);
        originalSql = StrUtil.searchAndReplace(originalSql, "\r", " ",
                Locale.ENGLISH, true, true);
        originalSql = StrUtil.searchAndReplace(originalSql, "\t", " ",
                Locale.ENGLISH, true, true);
        pipeRow.append("\n");
        pipeRow.append('|');
        pipeRow.append(count);
        pipeRow.append('|');
        pipeRow.append(originalSql);
        pipeRow.append('|');
        pipeRow.append(":TESTPARAM=/*fixtureTest*/");
        pipeRow.append('|');
        pipeRow.append(originalSql);
        pipeRow.append('|');
        pipeRow.append("true");
        pipeRow.append('|');
        return pipeRow.toString();
    }

}
