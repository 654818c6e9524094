/*
 * Collects per-field validation errors for a business object into one exception, held in three
 * maps keyed by field name: a technical message, an optional user-facing message and an optional
 * numeric code. Errors are added through the instance or static addFieldError overloads, and the
 * static forms create the exception on first use, so a validator can start from null and keep the
 * returned instance. getMessage and getUserMessage then render every field that has a technical
 * message, one per line, the latter preferring the user text and localizing field names.
 */
package com.pelsavia.bo.base;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BOFieldException extends BusinessRuleException
{
    static final long serialVersionUID = -5935394672306805088L;

    /**
     * Codes stored through the long-taking addFieldError overloads; getFieldErrorCode returns 0
     * for a field with no code, so none of these values is confused with "no code".
     */
    public final static long UNIQUE_CONSTRAINT_VIOLATION = 11L;
    public final static long CIRCLUAR_REFERENCE = 12L;
    public final static long DUPLICATE_REFERENCE = 13L;

    /**
     * Technical messages; its keys alone decide which fields both renderings list, so a field
     * given only a user message through addUserFieldError appears in neither.
     */
    private Map<String, String> m_fieldErrors;
    private Map<String, String> m_fieldUserErrors;
    private Map<String, Long> m_fieldErrorCodes;

    public BOFieldException()
    {
    super("");
        m_fieldErrors = new HashMap<String, String>();
        m_fieldUserErrors = new HashMap<String, String>();
        m_fieldErrorCodes = new HashMap<String, Long>();
    }

    /**
     * Keeps the given map itself as the technical map, so later addFieldError calls write into the
     * caller's map; passing null makes getMessage return an empty string.
     */
    public BOFieldException(Map<String, String> fieldErrors)
    {
    super("");
        m_fieldErrors = fieldErrors;
        m_fieldUserErrors = new HashMap<String, String>();
        m_fieldErrorCodes = new HashMap<String, Long>();
    }

    public BOFieldException(String fName, String errMsg)
    {
    super("");
        m_fieldErrors = new HashMap<String, String>();
        m_fieldUserErrors = new HashMap<String, String>();
        m_fieldErrorCodes = new HashMap<String, Long>();
        m_fieldErrors.put(fName, errMsg);
    }

    public BOFieldException(String fieldName, String fieldErrMsg, Throwable cause)
    {
        this(fieldName, fieldErrMsg);
        initCause(cause);
    }

     public BOFieldException(String fName, String errMsg, String userFMsg)
    {
    super("");
        m_fieldErrors = new HashMap<String, String>();
        m_fieldUserErrors = new HashMap<String, String>();
        m_fieldErrorCodes = new HashMap<String, Long>();
        m_fieldErrors.put(fName, errMsg);
        m_fieldUserErrors.put(fName, userFMsg);
    }

    public String getMessage()
    {
        if (m_fieldErrors == null) return "";

        // The super message is "" from every constructor here, so the prefix is normally skipped;
        // fields {name: "required"} give "\nErrors located:\nname: required", with lines in
        // HashMap iteration order, not insertion order.
        StringBuilder s = new StringBuilder(32);
        String str = super.getMessage();
        if (str != null && str.length()>0)
            s.append(str).append('\n');

        s.append("\nErrors located:");
        Iterator<String> i = m_fieldErrors.keySet().iterator();
        String key;
        while (i.hasNext())
        {
            key = i.next();
            s.append('\n').append(key).append(": ").append(m_fieldErrors.get(key));
        }
        return s.toString();
    }

	public String getUserMessage(String boName, StringLocalizer sLoc)
    {
        // Header text comes from the "errors.located" key of the localizer rather than the fixed
        // English text of getMessage.
        if (m_fieldUserErrors == null) return getMessage();

        StringBuilder s = new StringBuilder(32);
        String str = super.getMessage();
        if (str != null && str.length()>0)
            s.append(str).append('\n');

        s.append(sLoc.getLocalString("errors.located"));
        Iterator<String> i = m_fieldErrors.keySet().iterator();
        String key;
		String value;
        while (i.hasNext())
        {
            key = i.next();
            // Falls back to the technical message when no user message was recorded for this
            // field.
            value = m_fieldUserErrors.get(key);
            if(value == null)
                value = m_fieldErrors.get(key);
			// The displayed field label is looked up as "fld.<boName>.<field>", e.g. boName
			// "Customer" and field "name" give the key "fld.Customer.name".
			key = sLoc.getLocalString("fld."+boName+"."+key);
            s.append('\n').append(key).append(": ").append(value);
        }
        return s.toString();
    }

    public String getFieldError(String fName)
    {
        return m_fieldErrors.get(fName);
    }

    /**
     * Same fallback as getUserMessage: the user text if present, otherwise the technical text,
     * otherwise null.
     */
    public String getUserFieldError(String fName)
    {
        String errMsg = m_fieldUserErrors.get(fName);
        if(errMsg == null)
            errMsg = m_fieldErrors.get(fName);
        return errMsg;
    }


    public Map<String, String> getFieldErrors()
    {
        return m_fieldErrors;
    }

    public Map<String, String> getUserFieldErrors()
    {
        return m_fieldUserErrors;
    }

    /**
     * A repeated field name replaces its earlier entries; the shorter overloads leave any user
     * message or code from an earlier call for that field in place.
     */
    public void addFieldError(String fName, String errMsg, String userFMsg)
    {
        m_fieldErrors.put(fName, errMsg);
         m_fieldUserErrors.put(fName, userFMsg);
    }
    public void addFieldError(String fName, String errMsg)
    {
        m_fieldErrors.put(fName, errMsg);
    }
    public void addUserFieldError(String fName, String errMsg)
    {
       m_fieldUserErrors.put(fName, errMsg);
    }

    public void addFieldError(String fName, String errMsg, long iErrorCode)
    {
        m_fieldErrors.put(fName, errMsg);
        m_fieldErrorCodes.put(fName, iErrorCode);
    }

    public void addFieldError(String fName, String errMsg, String userFMsg, long iErrorCode)
    {
        m_fieldErrors.put(fName, errMsg);
        m_fieldUserErrors.put(fName, userFMsg);
        m_fieldErrorCodes.put(fName, iErrorCode);
    }

    public Map<String, Long> getFieldErrorCodes()
    {
        return m_fieldErrorCodes ;
    }

    /**
     * Unboxing a missing entry throws, which the catch turns into 0, so absent fields report 0
     * instead of failing.
     */
    public long getFieldErrorCode(String fName)
    {
        try
        {
            Long lInt = m_fieldErrorCodes.get(fName);
            return lInt.longValue();
        }
        catch (Exception e)
        {
            return 0L;
        }
    }

    public boolean hasUniqueConstraintException()
    {
        // Returns true as soon as any field carries code 11, regardless of which field or how many
        // fields have errors.
        Iterator<Long> it = m_fieldErrorCodes.values().iterator();
        Long code;

        while(it.hasNext())
        {
        	code = it.next();
            if (code.longValue() == UNIQUE_CONSTRAINT_VIOLATION)
                return true;
        }

        return false;
    }

    /**
     * Adds a field exception to the passed in exception.  If need be, a
     * new exception is created.
     * 
     * @param bfe the exception
     * @param fName the field name
     * @param errMsg the error message
     * 
     * @return bfe
     */
    public static BOFieldException addFieldError(BOFieldException bfe,
        String fName,
        String errMsg)
    {
        // A null argument starts a new exception, so callers write bfe = addFieldError(bfe, ...)
        // for each check and throw only if bfe ends up non-null.
        if (bfe == null)
            bfe = new BOFieldException();

        bfe.addFieldError(fName, errMsg);

        return bfe;
    }

    public static BOFieldException addFieldError(BOFieldException bfe,
        String fName,
        String errMsg,
        String userErrMsg)
    {
        // Same lazy creation as above, recording a user-facing message alongside the technical
        // one.
        if (bfe == null)
            bfe = new BOFieldException();

        bfe.addFieldError(fName, errMsg, userErrMsg);

        return bfe;
    }

    /**
     * Adds a field exception to the passed in exception.  If need be, a
     * new exception is created.
     * 
     * @param bfe the exception
     * @param fName the field name
     * @param errMsg the error message
     * @param iErrCode the specific enum error code
     * 
     * @return bfe
     */
    public static BOFieldException addFieldError(BOFieldException bfe,
        String fName,
        String errMsg,
        long iErrCode)
    {
        // Same lazy creation, recording a code that hasUniqueConstraintException and
        // getFieldErrorCode read back.
        if (bfe == null)
            bfe = new BOFieldException();

        bfe.addFieldError(fName, errMsg, iErrCode);

        return bfe;
    }    
      
    public static BOFieldException addFieldError(BOFieldException bfe,
        String fName,
        String errMsg,
        String userErrMsg,
        long iErrCode)
    {
        // Same lazy creation, recording the technical message, user message and code in one call.
        if (bfe == null)
            bfe = new BOFieldException();

        bfe.addFieldError(fName, errMsg, userErrMsg, iErrCode);

        return bfe;
    }    
}
