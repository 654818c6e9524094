package com.pelsavia.bo.base;

import java.io.Serializable;

/**
 * The <code>PagingParam</code> object holds the start values, fetch size
 * and fetch direction of a page of data.
 * 
 */


public class PagingParam implements Serializable
{
    static final long serialVersionUID = 6772742703476005063L;

    /**
     * Defaults: no anchor values, fetch size 0 and forward direction, which is what the no-arg
     * constructor leaves.
     */
    private String startValues = null;
    private int    fetchSize   = 0;
    private boolean fetchForwardFlag = true;  

    public PagingParam()
    {    
    }
    
    public PagingParam(String startValues, int fetchSize, boolean fetchForwardFlag)    
    {
        this.startValues = startValues;
        this.fetchSize = fetchSize;
        this.fetchForwardFlag = fetchForwardFlag;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder( 100 );
        
        // Example: startValues "a,b", size 50, forward gives PagingParam {"a,b", 50, true}.
        sb.append( "PagingParam {" ).append( '"' ).append(startValues)
                .append('"').append( ", " ).append(fetchSize);
        sb.append( ", " ).append(fetchForwardFlag).append( '}' );
            
        return sb.toString();
    }

    /**
     * @return true if query is in forward moving direction. False indicates
     * the user has paged backwards in the dataset.
     */
    public boolean isFetchForwardFlag()
    {
        return fetchForwardFlag;
    }

    public void setFetchForwardFlag(boolean fetchForwardFlag)
    {
        this.fetchForwardFlag = fetchForwardFlag;
    }

    /**
     * @return the initial count of number of rows in the next page.
     */
    public int getFetchSize()
    {
        return fetchSize;
    }

    /**
     * @param fetchSize the initial count of number of rows in the next page.
     */
    public void setFetchSize(int fetchSize)
    {
        // No range check is made; zero or negative values are stored as given.
        this.fetchSize = fetchSize;
    }

    /**
     *
     * @return comma separated list of sort column values for
     * "anchor" record in this page.
     */
    public String getStartValues()
    {
        return startValues;
    }

    /**
     * @param startValues comma separated list of sort column values for
     * "anchor" record in this page.
     */
    public void setStartValues(String startValues)
    {
        this.startValues = startValues;
    }

}
