package com.pelsavia.bo.base.update;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * RowSetClause
 * 
 * Class which collects fields from a PrmRowSet row for an update.
 */
public class RowSetClause extends DMLClause
{
    // The Business Object Definition associated with this update.
    private BusinessObjectDef boDef = null;

    // The rowset holding the values of the row to update.
    private PrmRowSet rowSet = null;

    // Row of the corresponding table in "rowSet"
    private int rowIndex = 1;

    // The indexes of the fields that this update covers.
    private int[] fieldIndexes = null;

    // The old values for the row.
    private PrmRowSet oldValuesRowSet = null;

    // The row of oldValuesRowSet for this instance.
    private int oldValuesRowIndex = 1;

    // The index of the source update object that offered this instance.
    private int sourceIndex = -1;

    /**
     * Set only through the constructor and reported by isCreate.
     */
    private boolean create;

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
     *            reference to the table
     * @param fieldIndexes
     *            the field offsets for this update
     * @param sourceIndex
     *            reference to the source update object
     * @param oldValuesRowSet
     *            info about RowSet
     * @param oldValuesRowIndex
     *            row of table
     * @param create
     *            true if this SQL will do a create
     */
    public RowSetClause(BusinessObjectDef boDef,
                        String sSQL,
                        PrmRowSet prs,
                        int rowIndex,
                        int[] fieldIndexes,
                        int sourceIndex,
                        PrmRowSet oldValuesRowSet,
                        int oldValuesRowIndex,
                        boolean create)
    {
        super(sSQL);

        this.boDef = boDef;
        this.rowSet = prs;
        this.rowIndex = rowIndex;
        this.fieldIndexes = fieldIndexes;
        this.sourceIndex = sourceIndex;
        this.oldValuesRowSet = oldValuesRowSet;
        this.oldValuesRowIndex = oldValuesRowIndex;
        this.create = create;

        // Type 1 marks a row set clause; subclasses may override it afterwards.
        this.setUpdateType(1);
    }

    /**
     * @return the business object definition
     */
    public BusinessObjectDef getBusinessObjectDef()
    {
        return this.boDef;
    }

    /**
     * @return the PrmRowSet
     */
    public PrmRowSet getRowSet()
    {
        return this.rowSet;
    }

    /**
     * @return the row index
     */
    public int getRowIndex()
    {
        return this.rowIndex;
    }

    /**
     * @return the source index
     */
    public int getSourceIndex()
    {
        return this.sourceIndex;
    }

    /**
     * @return the old values row set
     */
    public PrmRowSet getOldValuesRowSet()
    {
        return this.oldValuesRowSet;
    }

    /**
     * @return the old values row index
     */
    public int getOldValuesRowIndex()
    {
        return this.oldValuesRowIndex;
    }

    /**
     * @return the field indexes
     */
    public int[] getFieldIndexes()
    {
        return this.fieldIndexes;
    }

    /**
     * @return true if this creates a row
     */
    public boolean isCreate()
    {
        return this.create;
    }
}
