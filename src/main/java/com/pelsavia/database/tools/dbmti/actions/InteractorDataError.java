package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

/**
 * Base for user-facing interactor errors. The localized message comes from the key and params that
 * subclasses supply.
 */
public abstract class InteractorDataError extends Exception {
    /**
     * Gets a String message which will be displayed to the user via an error-level log message.
     */
    public String getMessage() {
        // getMessage returns the English toString text. getLocalizedMessage gives the i18n form.
        return toString();
    }
    
    public String getLocalizedMessage() {
        return StringLocalizer.get(getMessageKey(), getMessageParams());
    }
    
    /**
     * Obtains a String which defines the i18n key which defines the message which is to
     * be displayed when the user is shown this exception.
     */
    public abstract String getMessageKey();
    
    /**
     * Returns a String[] which defines what is to be placed in the MessageFormat of
     * the message whose key is provided by {@link #getMessageKey()}.
     */
    public abstract String[] getMessageParams();
}
