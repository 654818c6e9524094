package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.EntryPoint;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Transition step that writes the currency, the fixed public and privileged user names, and the
 * encrypted privileged password into the script properties; unProcess removes the same four keys.
 */
public class SetPMSSUserScriptProperties implements TransitionMap.TransitionOperation
{
    /**
     * Property for the given system currency
     */
    private static final String PARAM_CURRENCY = "pm.currency";

    /**
     * Property for the public user name.
     */
    private static final String PARAM_PUBUSER = "pm.ss.public_user";

    /**
     * Property for the privileged user name.
     */
    private static final String PARAM_PRIVUSER = "pm.ss.privileged_user";

    /**
     * Property for the privileged user password (encrypted!).
     */
    private static final String PARAM_PRIVPASS_ENC = "pm.ss.privileged_password_encrypted";

    public String process(WizardRunner runner,
                          WizardInteractorData driver,
                          String pageName,
                          JobProperties jobProperties)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException
    {
        String password;
        try
        {
            // Encrypting runs first so that a failure returns an error message before any script
            // property has been written, leaving the properties untouched.
            password = encryptAndEscapePassword("privuser");
        }
        catch (PhoenixException e)
        {
            // message returned from a page's process() method is assumed to be an error
            return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
        }

        // The currency comes from the page's "currency" field and is upper-cased, so "usd" is
        // stored as "USD".
        jobProperties.getScriptProperties().put(
            PARAM_CURRENCY, driver.getValue(pageName, "currency").toUpperCase());

        jobProperties.getScriptProperties().put(
            PARAM_PUBUSER, "pubuser");
        jobProperties.getScriptProperties().put(
            PARAM_PRIVUSER, "privuser");

        jobProperties.getScriptProperties().put(
            PARAM_PRIVPASS_ENC, password);

        return null;

    }

    /**
     * Encrypts the value and doubles single quotes so it can be embedded in a SQL string.
     * @param value the value to encrypt and escape
     * @return the escaped value
     */
    private String encryptAndEscapePassword(final String value)
        throws PhoenixException
    {
        // EntryPoint.b is a one-letter member whose behaviour is not shown; only its String result
        // is used here.
        final String encrypted = EntryPoint.encryptToSmallPassword(value);

        final StringBuffer sb = new StringBuffer();
        // Each single quote is doubled, so a value like a'b becomes a''b. Every other character is
        // copied unchanged, and an empty input yields an empty result.
        for (char c : encrypted.toCharArray())
        {
            sb.append(c);

            // must escape quotes
            if (c == '\'')
            {
                sb.append('\'');
            }
        }
        return sb.toString();
    }

    public void unProcess(WizardRunner runner, JobProperties jobProperties)
        throws InteractorDataError
    {
        // Clears exactly the keys that process sets, so stepping back leaves none of these script
        // properties behind.
        jobProperties.getScriptProperties().remove(PARAM_CURRENCY);
        jobProperties.getScriptProperties().remove(PARAM_PUBUSER);
        jobProperties.getScriptProperties().remove(PARAM_PRIVUSER);
        jobProperties.getScriptProperties().remove(PARAM_PRIVPASS_ENC);
    }
}
