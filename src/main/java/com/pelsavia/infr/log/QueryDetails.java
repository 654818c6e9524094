/*
 * Mutable holder for one SQL query's descriptive fields, rendered by toString as a QUERY element
 * with one escaped attribute per line. The constructor and resetDefaults set every rendered field
 * to empty text, except APP_NAME "MYPRIMAVERA" and the two counts "0", so right after a reset no
 * rendered value is null. Application name, function name, sequence and label have getters but no
 * setters, so they keep their defaults.
 */
package com.pelsavia.infr.log;

import com.pelsavia.common.util.XmlUtil;

/**
 * Holds the details of an SQL query and renders them as a QUERY element.
 */
public class QueryDetails
{

    private String   appName;
    private String   functionName;
    private String   sequence;
    private String   label;
    private String   matchSql;
    private String   originalSql;
    private String   selectClause;
    private String   oracleHints;
    private String   sqlServerHints;
    private String   bindCount;
    private String   binds;
    private String   inClause;
    private String   modified;
    /**
     * Not touched by resetDefaults, so it starts null and keeps its last value across resets.
     */
    private String   cboQuery;

    /**
     * Rendered under the attribute name "QUICK LOOKUP KEY", which, unlike the other names,
     * contains spaces.
     */
    private String   quickLookupKey;

    /**
     * Sets all fields to their default values.
     */
    public QueryDetails()
    {
        resetDefaults();
    }

    public String getAppName()
    {
        return appName;
    }

    public String getBindCount()
    {
        return bindCount;
    }

    public void setBindCount( String count )
    {
        bindCount = count;
    }

    public String getBinds()
    {
        return binds;
    }

    public void setBinds( String binds )
    {
        this.binds = binds;
    }

    public String getFunctionName()
    {
        return functionName;
    }

    public String getLabel()
    {
        return label;
    }

    public String getMatchSql()
    {
        return matchSql;
    }

    public void setMatchSql( String sql )
    {
        matchSql = sql;
    }

    public String getModified()
    {
        return modified;
    }

    public void setModified( String modified )
    {
        this.modified = modified;
    }

    public String getInClause()
    {
        return inClause;
    }

    public void setInClause( String clause )
    {
        inClause = clause;
    }

    public String getOracleHints()
    {
        return oracleHints;
    }

    public void setOracleHints( String hints )
    {
        oracleHints = hints;
    }

    public String getOriginalSql()
    {
        return originalSql;
    }

    public void setOriginalSql( String sql )
    {
        originalSql = sql;
    }

    public String getSelectClause()
    {
        return selectClause;
    }

    public void setSelectClause( String clause )
    {
        selectClause = clause;
    }

    public String getQuickLookupKey()
    {
        return quickLookupKey;
    }

    public void setQuickLookupKey( String key )
    {
        quickLookupKey = key;
    }

    public String getSequence()
    {
        return sequence;
    }

    public String getSqlServerHints()
    {
        return sqlServerHints;
    }

    public void setSqlServerHints( String hints )
    {
        this.sqlServerHints = hints;
    }

    public void setCboQuery( String cboQuery )
    {
        this.cboQuery = cboQuery;
    }

    /**
     * Each attribute starts a new line indented eight spaces, as name = "value", with the value
     * passed through XmlUtil.escape.
     */
    private void appendAttribute( StringBuilder sb, String aName, String aValue )
    {
        sb.append( "\n" );
        sb.append( "    " ).append( "    " ).append( aName ).append( " = \"" ).append( XmlUtil.escape( aValue ) ).append( "\"" );
    }

    /**
     * Sets all fields except the CBO query to their default values.
     */
    public void resetDefaults()
    {
        appName = "MYPRIMAVERA";
        functionName = "";
        sequence = "";
        label = "";
        matchSql = "";
        originalSql = "";
        selectClause = "";
        oracleHints = "";
        sqlServerHints = "";
        quickLookupKey = "";
        // The counts default to "0" rather than empty text; both are stored as strings.
        bindCount = "0";
        binds = "0";
        inClause = "";
        modified = "";
    }

    /**
     * Returns an XML formatted QUERY element describing the current state of
     * this object, one attribute per line: APP_NAME, FUNCTION_NAME, SEQUENCE,
     * LABEL, ORIGINAL_SQL, MATCH_SQL, SELECT_CLAUSE, QUICK LOOKUP KEY,
     * ORACLE_HINTS, SQLSERVER_HINTS, BIND_COUNT, BINDS, INCLAUSE and MODIFIED.
     */
    @Override
    public String toString()
    {
        // Output starts with a line break and "    <QUERY ", then the attribute lines. The closing
        // "    />" follows the last value with no line break, e.g. MODIFIED = ""    />.
        StringBuilder sb = new StringBuilder( 100 );

        sb.append( "\n" );
        sb.append( "    " ).append( "<QUERY " );

        // Values are read through the getters, and the order is fixed here rather than by field
        // order: ORIGINAL_SQL comes before MATCH_SQL.
        appendAttribute( sb, "APP_NAME", getAppName() );
        appendAttribute( sb, "FUNCTION_NAME", getFunctionName() );
        appendAttribute( sb, "SEQUENCE", getSequence() );
        appendAttribute( sb, "LABEL", getLabel() );
        appendAttribute( sb, "ORIGINAL_SQL", getOriginalSql() );
        appendAttribute( sb, "MATCH_SQL", getMatchSql() );
        appendAttribute( sb, "SELECT_CLAUSE", getSelectClause() );
        appendAttribute( sb, "QUICK LOOKUP KEY", getQuickLookupKey() );
        appendAttribute( sb, "ORACLE_HINTS", getOracleHints() );
        appendAttribute( sb, "SQLSERVER_HINTS", getSqlServerHints() );
        appendAttribute( sb, "BIND_COUNT", getBindCount() );
        appendAttribute( sb, "BINDS", getBinds() );
        appendAttribute( sb, "INCLAUSE", getInClause() );
        appendAttribute( sb, "MODIFIED", getModified() );

        sb.append( "    " ).append( "/>" );

        return sb.toString();
    }
}
