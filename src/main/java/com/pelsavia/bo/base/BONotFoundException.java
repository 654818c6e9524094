package com.pelsavia.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;

/**
 * Thrown when a business object cannot be found.
 */
public class BONotFoundException extends BusinessRuleException
{
    static final long serialVersionUID = -1307013574138027045L;

    /** Type of object that couldn't be found (ie Task). */
    private String m_strObjectType = null;

	private BusinessObjectDef m_boDef = null;

    /**
     * Constructor
     *
     * @param boDef definition of the object type that couldn't be found
     */
    public BONotFoundException(BusinessObjectDef boDef)
    {
        // Uses an empty message.
        this(boDef, "");
    }

    public BONotFoundException(BusinessObjectDef boDef, String sError)
    {
        super(sError);
        // A null definition leaves both the object type and the definition null.
        if (boDef != null)
        {
            m_strObjectType = boDef.getBOName();
            m_boDef = boDef;
        }
    }

    /**
     * Constructor
     *
     * @param boDef definition of the object type that couldn't be found
     * @param sError a custom message to add to the exception
     * @param cause the underlying cause
     */
    public BONotFoundException(BusinessObjectDef boDef, String sError, Exception cause)
    {
        this(boDef, sError);
        // initCause can be called only once, so the delegated constructor must not set a cause
        // itself.
        initCause(cause);
    }

    /**
     * Get the type of object that couldn't be found
     *
     * @return Type of object that couldn't be found
     */
    public String getObjectType()
    {
        return m_strObjectType;
    }
    public BusinessObjectDef getBOType()
    {
    	return m_boDef;
    }
}
