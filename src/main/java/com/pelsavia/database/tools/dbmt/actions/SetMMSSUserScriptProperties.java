/*
 * Transition operation that puts a public user name, a privileged user name and the privileged
 * user's encrypted password into the job's script properties. The password goes through
 * EntryPoint.encryptToSmallPassword, and any single quotes in the result are then doubled. process
 * writes the three entries and unProcess removes the same three keys. If encryption fails, process
 * returns an error string and writes nothing; on success it returns null.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.EntryPoint;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public class SetMMSSUserScriptProperties implements TransitionMap.TransitionOperation {
    private final static String PARAM_PUBUSER         = "mm.ss.public_user";
    private final static String PARAM_PRIVUSER        = "mm.ss.privileged_user";
    /**
     * These are the keys into the script properties. unProcess removes exactly these three, so any
     * key added in process must also be removed there.
     */
    private final static String PARAM_PRIVPASS_ENC = "mm.ss.privileged_password_encrypted";

    public String process( WizardRunner runner, WizardInteractorData data, String oldPage, JobProperties jobProps ) throws InteractorDataError, ValueNotFound, ConnectionNotFoundException {
        String encryptedPrivPass;
        try {
            // Encryption runs before any property is written, so a failure leaves the script
            // properties unchanged.
            encryptedPrivPass = encryptAndEscapePassword( "privuser" );
        } catch (PhoenixException e) {
            // A non-null return carries the error text, made of the simple class name, the message
            // and the localized message in parentheses; the null at the end of the method marks
            // success.
            return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
        }

        // Store the user names and the encrypted privileged password as script properties
        jobProps.getScriptProperties().put( PARAM_PUBUSER, "pubuser" );
        jobProps.getScriptProperties().put( PARAM_PRIVUSER, "privuser" );
        jobProps.getScriptProperties().put( PARAM_PRIVPASS_ENC, encryptedPrivPass );
        

        return null;
    }

    /**
     * Doubles each single quote in the encrypted text so that it can sit inside a single-quoted
     * SQL literal; for example an encrypted value a'b becomes a''b.
     */
    private String encryptAndEscapePassword( String plainText ) throws PhoenixException {
        String encrypted = EntryPoint.encryptToSmallPassword( plainText );
        StringBuffer sb = new StringBuffer();

        for( char ch : encrypted.toCharArray() ) {
            sb.append( ch );
            // double the single quote to escape it
            if( ch == '\'' ) sb.append( '\'' );
        }
        return sb.toString();
    }

    /**
     * Reverses process by removing the three keys; removing a key from Properties that was never
     * set does nothing.
     */
    public void unProcess( WizardRunner runner, JobProperties jobProps ) throws InteractorDataError {
        jobProps.getScriptProperties().remove( PARAM_PUBUSER );
        jobProps.getScriptProperties().remove( PARAM_PRIVUSER );
        jobProps.getScriptProperties().remove( PARAM_PRIVPASS_ENC );
    }
}
