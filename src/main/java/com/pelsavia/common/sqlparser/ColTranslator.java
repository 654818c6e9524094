package com.pelsavia.common.sqlparser;

import com.pelsavia.PrimaveraException;

/**
 * Maps column names and enum values in a parsed filter to database names.
 */
public interface ColTranslator {
    /**
     * Method translate
     *
     * @param name String
     * @return String
     */
    public String translate(String name) throws PrimaveraException;

    /**
     * Method translate
     *
     * @param node PrimaSimpleNode
     * @return PrimaSimpleNode
     */
    public PrimaSimpleNode translate(PrimaSimpleNode node) throws PrimaveraException;

    /**
     * Method isEnumField
     *
     * @param name String
     * @return boolean
     */
    public boolean isEnumField(String name) throws PrimaveraException;
    
    /**
     * Method translateEnumValue
     *
     * @param colName String
     * @param value String
     * @return String
     */
    public String translateEnumValue(String colName, String value)
        throws PrimaveraException;

  
}
