package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.infr.q.HttpQProxyObjectFactory;
import com.pelsavia.infr.q.NullQProxyObjectFactory;
import com.pelsavia.infr.q.QProxyObjectFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Utility class for common methods
 * used by the client side.
 */
public class TsaUtils
{
    /**
     * store arguments into context
     * @param context the context
     * @param args the arguments
     */
    public static void storeArguments(TimesheetApprovalContext context, String[] args)
    {
        Properties pArgs = new Properties();
        // the server base URL is the third argument
        pArgs.setProperty("server_baseurl", extractValue(args[2]));

        context.setArguments(pArgs);
    }

    /**
     * Extract value from an argument (after = sign)
     * @param sArgument the argument string
     * @return return the string after = sign
     */
    public static String extractValue(String sArgument)
    {
        String argVal = "";
        if (sArgument != null)
        {
            int valueIndex = sArgument.indexOf("=");
            if (valueIndex < (sArgument.length()))
                argVal = sArgument.substring(valueIndex + 1, sArgument.length());
        }

        return argVal;
    }

    public static String getPVLangCodeFromCSLangCode(String csLangCode)
    {
        String pvLangCode = "en";
        
        // Only codes longer than two characters after trimming are cut to their first two
        // characters, so "en_US" gives "en". Shorter or null codes fall back to "en".
        if (csLangCode != null && csLangCode.trim().length() > 2)
            pvLangCode = csLangCode.substring(0,2);
        
        return pvLangCode;
    }

    /**
     * Extract country from csLangCode.
     * @param cslangCode cs format language
     * @return the country code
     */
    public static String getPVCountryCodeFromCSLangCode(String cslangCode)
    {
        String countryname = "";
        // Takes the last two characters of the untrimmed code, so "en_US" gives "US". Codes of
        // four characters or fewer give "".
        if (cslangCode != null && cslangCode.trim().length() > 4)
        {
            int length = cslangCode.length();
            countryname = cslangCode.substring(length - 2, length);
        }
        return countryname;
    }

    public static void initServices(Properties params) throws MalformedURLException, ClassNotFoundException
    {
        String serverURLStr = params.getProperty("ServerURL");

        // The literal "primavera.debug.mode" in place of a server URL selects the null factory, so
        // no HTTP connection is made. A malformed URL throws MalformedURLException before any
        // factory is set.
        if(!"primavera.debug.mode".equals(serverURLStr))
        {
            URL serverURL = new URL(serverURLStr);
            QProxyObjectFactory.setFactory(new HttpQProxyObjectFactory(serverURL));
        }
        else
            QProxyObjectFactory.setFactory(new NullQProxyObjectFactory());

        final QProxyObjectFactory factory = QProxyObjectFactory.getFactory();
        // init runs on whichever factory was just installed, so setFactory must come first.
        factory.init();
    }

    /**
     * Assemble all of the elements of a string list into a single string.
     * with | separation character between each string.
     * 
     * @param listOfStrings -- list of string to build pipe string
     * @return string -- resulting pipe string
     */
    public static String getPipeStringFromListOfStrings(List<String> listOfStrings)
    {
        // Our assembled string
        StringBuilder stringBuilder = new StringBuilder(256);
        
        if (listOfStrings != null)
        {
            // For each string, we append it along with the pipe separator.
            for (String string : listOfStrings)
                stringBuilder.append(string).append('|');
        }
        
        return stringBuilder.toString();
    }

    /**
     * Parses a string with elements separated by a pipe character and returns
     * them in a list.
     * 
     * @param pipeDimString A string with elements separated by a pipe character.
     * @return A List of strings, or an empty list if the string is null.
     */
    public static List<String> getListOfStringFromPipeString(String pipeDimString)
    {
        List<String> listOfStrings = new ArrayList<String>();

        if(pipeDimString != null)
        {
            // StringTokenizer skips empty tokens, so "a||b|" gives [a, b]. This accepts the
            // trailing pipe written by getPipeStringFromListOfStrings, but empty elements do not
            // survive a round trip.
            StringTokenizer tokenString = new StringTokenizer(pipeDimString, "|");

            while(tokenString.hasMoreElements())
                listOfStrings.add(tokenString.nextToken());

        }

        return listOfStrings;
    }

    /**
     * Display an error of the given message with the given title.
     * on the screen.
     * 
     * @param parent -- Component to focus on
     * @param title -- Title of error message
     * @param errorMessage -- The error's message
     */
    public static void displayError(Component parent, String title, String errorMessage)
    {
        displayMessage(parent, title, errorMessage, true);
    }

    /**
     * Display a message of the given type with the given title.
     *
     * @param parent -- Component to focus on
     * @param title -- Title of error message
     * @param message -- The error's message
     * @param isError -- If the message is an error
     */
    public static void displayMessage(Component parent, String title, String message, boolean isError)
    {
        JTextArea area = new JTextArea(message);
        area.setLineWrap(true);
        area.setEditable(false);
        area.setWrapStyleWord(true);
        // The message is wrapped in a fixed 300x100 scroll pane so long text wraps and scrolls
        // instead of stretching the dialog.
        JScrollPane scroll = new JScrollPane(area);
        scroll.setPreferredSize(new Dimension(300,100));

        if (isError)
            JOptionPane.showMessageDialog(parent, scroll, title, JOptionPane.ERROR_MESSAGE);
        else
            JOptionPane.showMessageDialog(parent, scroll, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static PSessionCommands createAppletSession(Properties properties)
    {
        String userId = properties.getProperty("UserId");
        String dbId = properties.getProperty("DBId");
        String language = properties.getProperty("Language");
        String country = properties.getProperty("Country");
        String variant = properties.getProperty("Variant");
        String brand = properties.getProperty("Brand");
        String reqLocale = properties.getProperty("RequestorLocale");
        String usessionId = properties.getProperty("USessionId");

        // AppletSession takes its arguments in a different order from the reads above: usessionId
        // comes third. Missing properties are passed as null.
        return new AppletSession(userId, dbId, usessionId, language, country, variant, brand, reqLocale);
    }
}
