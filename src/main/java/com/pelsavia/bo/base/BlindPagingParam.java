package com.pelsavia.bo.base;

/**
 * Paging parameter giving the start values, fetch size and fetch direction.
 */
public class BlindPagingParam extends PagingParam
{
    /**
     * The default constructor leaves all settings to PagingParam's defaults.
     */
    public BlindPagingParam()
    {
    }
    

    public BlindPagingParam(String startValues, int fetchSize, boolean fetchForwardFlag)
    {
        super(startValues, fetchSize, fetchForwardFlag);
    }
}
