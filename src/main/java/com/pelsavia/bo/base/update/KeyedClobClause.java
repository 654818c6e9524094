package com.pelsavia.bo.base.update;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * KeyedClobClause
 * 
 * Class which collects CLOB fields from a PrmRowSet row together with the key
 * fields that identify the row.
 */
public class KeyedClobClause extends RowSetClause
{
    /** The number of CLOB fields. */
    private int clobFieldCount = 0;

    /** The list of field indexes used for the key. */
    private int[] keyFieldIndexes = null;

    /** The number of fields in the key. */
    private int keyFieldCount = 0;

    /** Flag indicating whether a Clob value should be skipped when it is too small. */
    private boolean skipWhenTooSmall = false;

    /**
     * Constructor.
     * 
     * @param boDef
     *            business object definition
     * @param sSQL
     *            the SQL string
     * @param prs
     *            the PrmRowSet
     * @param rowIndex
     *            row index into table (for accessing field values)
     * @param prsClobFieldIndexes
     *            array of field indexes
     * @param iClobFieldCount
     *            number of CLOB fields
     * @param prsKeyFieldIndexes
     *            array containing index of key field
     * @param iKeyFieldCount
     *            number of fields in key
     * @param bSkipWhenTooSmall
     *            indicator whether Clob should be skipped when too small
     * @param sourceIndex a unique value to be used to identify a source update object
     */
    public KeyedClobClause(BusinessObjectDef boDef,
                           String sSQL,
                           PrmRowSet prs,
                           int rowIndex,
                           int[] prsClobFieldIndexes,
                           int iClobFieldCount,
                           int[] prsKeyFieldIndexes,
                           int iKeyFieldCount,
                           boolean bSkipWhenTooSmall, 
                           int sourceIndex)
    {
        // The CLOB field indexes are passed as the covered field indexes; there is no old-values
        // row set, and the clause is never a create.
        super(boDef, sSQL, prs, rowIndex, prsClobFieldIndexes, sourceIndex,
                null, -1, false);

        // The count is kept separately from the index array, so only the first iClobFieldCount
        // entries are meant to be used.
        this.clobFieldCount = iClobFieldCount;
        this.keyFieldIndexes = prsKeyFieldIndexes;
        // Likewise only the first iKeyFieldCount entries of the key index array identify the row.
        this.keyFieldCount = iKeyFieldCount;
        this.skipWhenTooSmall = bSkipWhenTooSmall;

        // Type 2 marks a keyed CLOB clause and overrides the type 1 set by RowSetClause.
        this.setUpdateType(2);
    }

    /**
     * @return the number of CLOB fields
     */
    public int getClobFieldCount()
    {
        return this.clobFieldCount;
    }

    /**
     * @return the list of field indexes used for the key
     */
    public int[] getKeyFieldIndexes()
    {
        return this.keyFieldIndexes;
    }

    /**
     * @return the number of fields in the key
     */
    public int getKeyFieldCount()
    {
        return this.keyFieldCount;
    }

    /**
     * @return the indicator whether or not Clob fields should be skipped when too small
     */
    public boolean isSkipWhenTooSmall()
    {
        return this.skipWhenTooSmall;
    }
}
