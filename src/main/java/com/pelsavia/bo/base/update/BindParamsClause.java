package com.pelsavia.bo.base.update;

/**
 * BindParamsClause
 * 
 * Class which collects SQL with placeholder's for parameter binding
 * 
 * NOTE: The "updateType" of this base class is specialized to be "4".
 */
public class BindParamsClause extends DMLClause
{
    /**
     * Constructor for SQL with binding variables.
     * 
     * @param sSQL
     *            the SQL string
     * @param bindParamTypes
     *            binding types for each binding variable
     * @param bindParams
     *            list of values for each binding, respectively
     */
    public BindParamsClause(String sSQL,
                            int[] bindParamTypes,
                            Object[] bindParams)
    {
        super(sSQL, bindParamTypes, bindParams);

        // Type 4 marks SQL with bind parameters; types and values line up by position.
        this.setUpdateType(4);
    }
}
