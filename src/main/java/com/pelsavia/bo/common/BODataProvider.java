package com.pelsavia.bo.common;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.formulaparser.GetVarValueException;
import com.pelsavia.common.formulaparser.ParseException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

/**
 * Supplies formula variable values from the current row of a rowset, with field types taken from
 * the BusinessObjectDef.
 */
public class BODataProvider extends BaseDataProvider {

    private static final long serialVersionUID = -5598734308926112594L;

    protected PrmRowSet m_rowset;

    protected BusinessObjectDef m_boDef;

    /**
     * Null constructor. This can be used to create a data provider when no
     * row/field value can be found.
     */
    public BODataProvider()
    {
    	
    }
    
    /**
     * Constructor.
     * 
     * @param rowset
     *            The rowset being processed.
     * @param boDef
     *            The BusinessObjectDef corresponding to the rowset.
     */
    public BODataProvider(PrmRowSet rowset, BusinessObjectDef boDef)
    {
        m_boDef = boDef;

        m_rowset = rowset;
    }

    /**
     * Gets the value of a field or variable from the rowset.
     * 
     * @param varName
     *            The field or variable name to get the value.
     * @return The value of the field or variable.
     * @exception ParseException
     *                if there is no rowset or the value cannot be read
     */
    @Override
    public Object getObjectValue(String varName)
            throws ParseException
    {
        try
        {
        	// With no rowset, every lookup fails. This is the case for the no-argument
        	// constructor.
        	if(m_rowset == null) throw new GetVarValueException("Cannot get the value of " + varName + "!");
            return m_rowset.getObject(varName);
        }
        catch (PrmRowSetException e)
        {
            // Wraps the rowset error as the parser's exception type and keeps the original error
            // as the cause for diagnosis.
            ParseException pe = new ParseException(e.getMessage());
            pe.initCause(e);
            
            throw pe;
        }
    }

    /**
     * Determines the type of the field.
     * 
     * @param varName
     *            The field name.
     * @return The type of the field. It returns -1 if the type cannot be
     *         determined.
     */
    @Override
    public int getObjectType(String varName)
    {
    	// Any failure, including a null m_boDef, is turned into -1 instead of being thrown to the
    	// parser.
    	try
        {
    		return m_boDef.getFieldType(varName);
        }
        catch(Exception e)
        {
            return -1;
        }
    }

    /**
     * @return the current <code>BusinessObjectDef</code> used by this data provider
     */
    public BusinessObjectDef getBoDef()
    {
        return m_boDef;
    }

    /**
     * Sets the current <code>BusinessObjectDef</code> to be used by this data provider
     * 
     * @param boDef the boDef to set
     */
    public void setBoDef(BusinessObjectDef boDef)
    {
        m_boDef = boDef;
    }

    /**
     * Returns the current underlying <code>PrmRowSet</code>
     * @return the rowSet being processed
     */
    public PrmRowSet getPrmRowSet()
    {
        return m_rowset;
    }
    
    /**
     * Sets the current <code>PrmRowSet</code> to be processed.
     * @param rowset the rowSet to set
     */
    public void setPrmRowSet(PrmRowSet rowset)
    {
        m_rowset = rowset;
    }
    
}
