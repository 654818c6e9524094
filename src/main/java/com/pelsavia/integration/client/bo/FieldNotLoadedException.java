package com.pelsavia.integration.client.bo;

/**
 * This is a subclass of {@link InvalidFieldException} providing specific information that
 * the field was valid but was not loaded.
 *
* @see InvalidFieldException
 */
@SuppressWarnings("serial")
public class FieldNotLoadedException extends InvalidFieldException
{

    /**
     * Constructs a <code>FieldNotLoadedException</code> with specified
     * message and cause.
     * @param strMessage message related to this exception.
     * @param thE cause of this exception.
     */
    public FieldNotLoadedException(String strMessage, Throwable thE)
    {
        // Extends InvalidFieldException, so callers catching that type also get this case. It
        // signals a valid field that was not loaded, not an unknown one.
        super(strMessage, thE);
    }

    /**
     * Constructs a <code>FieldNotLoadedException</code> with specified message.
     * @param strMessage message related to this exception.
     */
    public FieldNotLoadedException(String strMessage)
    {
        // No cause is recorded with this form.
        super(strMessage);
    }

}
