package com.pelsavia.pvapplets.common.widgets.login;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.pvapplets.common.InvalidAccessException;
import com.pelsavia.pvapplets.common.InvalidLoginException;
import com.pelsavia.pvapplets.common.TsaConstants;
import foxtrot.AsyncTask;
import foxtrot.AsyncWorker;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.event.EventListenerList;

/**
 * The service class that handles the background work of login
 * that is communicating with the server and retreaving data.
 * Use the methods <code>addListener</code> and <code>removeListener</code>
 * to subscribe to the status of background task. This service is needed by the
 * login panel
 */
public class PrmLoginService {

    /**
     * Constructor
     * @param loginUrl used for background task
     */
    public PrmLoginService(String loginUrl) {
        m_loginUrl = loginUrl;
    }

    /**
     * Used by <code>PrmLoginService</code> to communicate with the server listening to the server's
     * authentication.
     * This method will be executed as a background task
     * @param username login name
     * @param password login password
     * @param url database server name
     * @return <code>true</code> on a successful login and <code>false</code> otherwise
     * @throws Exception
     */
    protected boolean authenticate(String username, char[] password, String url) throws Exception {
        // Returns true or throws. ret becomes true only on the success path, and every other
        // outcome leaves through an exception.
        String result = "failure";
        boolean ret = false;
        String postparameter = generatePostData(username, password, url);
        ObjectInputStream objIn = null;
        HttpURLConnection conn = null;
        try {
            //post and send the parameters and result
            conn = postAndGetResult(postparameter);
            //get the object Input stream
            objIn = new ObjectInputStream(conn.getInputStream());
            // The ObjectInputStream above has already read the stream header, so failure and
            // access_denied responses must also carry a serialization stream.
            result = conn.getHeaderField("Request-Result");
            System.out.println(result);
            // On failure the server sends fresh login data. It is stored before
            // InvalidLoginException reaches the failure callback, so the next generatePostData
            // maps the database name against this list.
            if (result.equalsIgnoreCase("failure")) {
                @SuppressWarnings("unchecked")
                List<Map<String, String>> retObj = (List<Map<String, String>>) objIn.readObject();
                m_loginData = retObj;
                throw new InvalidLoginException();
            } else if (result.equalsIgnoreCase("access_denied")) {
                // access_denied reads no object and leaves login data and session properties
                // unchanged.
                throw new InvalidAccessException();
            }

            //now we have a successful login
            //retreave the session properties
            m_sessionProperties = (Properties) objIn.readObject();
            ret = true;
        } finally {
            // Runs on every outcome, exceptions included, so each attempt releases its stream and
            // connection.
            IOCloserUtils.close(objIn);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return ret;
    }

    /**
     * Public method to start a login process. The <code>LoginEvent</code> will be
     * notified based on various events during a login process.
     * @param userName
     * @param password
     * @param url
     */
    public void login(final String userName, final char[] password, final String url) {
        // Cleared before posting so a cancel from an earlier attempt does not swallow this one.
        // Foxtrot runs run() on a worker thread and calls success or failure on the event dispatch
        // thread, so listeners are notified there.
        setInterrupted(false);
        AsyncWorker.post(new AsyncTask() {
            public void failure(Throwable miserableFailure) {
                fireLoginFailed(new LoginEvent(miserableFailure));
            }

            public void success(Object gloriousSuccess) {
                // Cancelling does not stop the request. authenticate still completes and may store
                // session properties, and only the success notification becomes loginCancelled.
                // Failures are reported as failed even after a cancel.
                if (isTaskInterrupted()) {
                    fireLoginCanceled();
                } else {
                    if ((Boolean) gloriousSuccess) {
                        fireLoginSuccessful();
                    } else {
                        fireLoginFailed(new LoginEvent(new UnknownError()));
                    }
                }
            }

            public Object run() throws Exception {
                return authenticate(userName, password, url);
            }
        });
    }

    /**
     * Same decision as the success callback in login.
     */
    protected void handleSuccess(Boolean result) {
        if (isTaskInterrupted()) {
            fireLoginCanceled();
        } else {
            boolean suceeded = result;
            if (suceeded) {
                fireLoginSuccessful();
            } else {
                fireLoginFailed(new LoginEvent(new UnknownError()));
            }
        }
    }

    /**
     * Internal methods used by authenticate
     * @param username
     * @param password
     * @param dbServer
     * @return the url encoded post data
     * @throws UnsupportedEncodingException
     */
    protected String generatePostData(String username, char[] password, String dbServer)
    throws UnsupportedEncodingException {
        StringBuilder postparameter = new StringBuilder();

        postparameter.append("username=");
        postparameter.append(URLEncoder.encode(username, "UTF-8"));
        postparameter.append("&actionType=");
        postparameter.append("login");

        Map<String, String> dbMap = null;
        // Without login data a placeholder map is used, so any dbServer other than dummy looks up
        // null, which is appended as the text null.
        if (m_loginData != null) {
            dbMap = m_loginData.get(TsaConstants.DBLIST_INDEX);
        } else {
            dbMap = new TreeMap<String, String>();
            dbMap.put("dummy", "1");
        }

        // One-shot flag. It is cleared once written, so only the next attempt carries
        // seamlesslaunch.
        if (m_seamlessLaunch) {
            postparameter.append("&seamlesslaunch=true");
            m_seamlessLaunch = false;
        }

        // The database id and the language code are appended as they are, without URL encoding.
        postparameter.append("&databaseId=");
        postparameter.append(dbMap.get(dbServer));

        postparameter.append("&languageCode=");
        postparameter.append(m_selectedLanguage);

        postparameter.append("&password=");
        // A null password still sends an empty password parameter.
        if (password != null) {
            String spasswd = String.valueOf(password);
            postparameter.append(URLEncoder.encode(spasswd, "UTF-8"));
        }

        return postparameter.toString();
    }

    private HttpURLConnection postAndGetResult(String postparameter) throws MalformedURLException, IOException {
        URL url = new URL(m_loginUrl);

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        conn.setUseCaches(false);
        // Requesting output turns the request into a POST that carries postparameter as its body.
        conn.setDoOutput(true);
        // The writer uses the platform default charset.
        OutputStreamWriter outStream = new OutputStreamWriter(new BufferedOutputStream(conn.getOutputStream()));

        outStream.write(postparameter);
        // Closing the writer completes the body. The caller reads the response and must disconnect
        // the connection.
        outStream.close();
        //send the post data and receieve the result
        return conn;
    }

    /**
     * Public method to retieve a map which holds the db server and database associated
     */
    public Map<String, String> getDBMap() throws MalformedURLException, IOException, ClassNotFoundException {
        // Only getLoginData sets m_dataLoaded. Data from setLoginData or from a failed login does
        // not prevent this fetch, and the fetch replaces that data.
        if (!m_dataLoaded) {
            getLoginData();
        }
        return m_loginData.get(TsaConstants.DBLIST_INDEX);
    }

    /**
     * Retrieves a map of language ids to their display names
     * @return map with the language IDs
     */
    private Map<String, String> getLanguagesMap() throws MalformedURLException, IOException,
    ClassNotFoundException {
        if (!m_dataLoaded) {
            getLoginData();
        }
        return m_loginData.get(TsaConstants.LANGUAGES_INDEX);
    }

    /**
     * Return an array of languages
     * @return the available languages
     * @throws MalformedURLException
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public PrmLanguage[] getLanguages() throws MalformedURLException, IOException, ClassNotFoundException {
        Set<Map.Entry<String, String>> entrySet = getLanguagesMap().entrySet();

        PrmLanguage[] languages = null;
        //if size is 0 take default language to be "en"
        if (entrySet.size() == 0) {
            languages = new PrmLanguage[1];
            languages[0] = new PrmLanguage("en", "English");
        } else {
            languages = new PrmLanguage[entrySet.size()];

            int i = 0;
            for (Map.Entry<String, String> entry : entrySet) {
                languages[i++] = new PrmLanguage(entry.getKey(), entry.getValue());
            }
        }

        return languages;
    }

    /**
     * Gets databaseid and language id data through a post call
     */
    private void getLoginData() throws MalformedURLException, IOException, ClassNotFoundException {
        // Sends only the action type, with no credentials.
        String postparameter = "actionType=getLoginData";
        HttpURLConnection conn = postAndGetResult(postparameter);
        ObjectInputStream objIn = new ObjectInputStream(conn.getInputStream());

        @SuppressWarnings("unchecked")
        List<Map<String, String>> obj = (List<Map<String, String>>) objIn.readObject();
        m_loginData = obj;
        m_dataLoaded = true;
    }

    /**
     * Allow clients to set login data
     */
    public void setLoginData(List<Map<String, String>> loginData) {
        // Does not mark the data as loaded, so getDBMap and getLanguages still fetch and replace
        // it.
        m_loginData = loginData;
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////// GETTER AND SETTERS ///////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public Properties getSessionProperties() {
        return m_sessionProperties;
    }

    public String getSelectedLanguage() {
        return m_selectedLanguage;
    }

    public void setSelectedLanguage(String language) {
        m_selectedLanguage = language;
    }

    public void setSeamlessLaunch(boolean seamlessLaunch) {
        m_seamlessLaunch = seamlessLaunch;
    }

    /**
     * Only sets the flag read by the success callback. The running request is not stopped.
     */
    public void cancelLogin() {
        setInterrupted(true);
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////// LISTENER SUPPORT METHODS //////////////////////
    ////////////////////////////////////////////////////////////////////////////


    public void addListener(LoginListener listener) {
        m_listeners.add(LoginListener.class, listener);
    }

    public void removeListener(LoginListener listener) {
        m_listeners.remove(LoginListener.class, listener);
    }

    /**
     * getListeners returns an array copy, so a listener may remove itself during notification.
     */
    protected void fireLoginFailed(LoginEvent event) {
        LoginListener[] listeners = m_listeners.getListeners(LoginListener.class);
        for (LoginListener listener : listeners) {
            listener.loginFailed(event);
        }
    }

    protected void fireLoginSuccessful() {
        LoginListener[] listeners = m_listeners.getListeners(LoginListener.class);
        for (LoginListener listener : listeners) {
            listener.loginSucceeded();
        }
    }

    protected void fireLoginCanceled() {
        LoginListener[] listeners = m_listeners.getListeners(LoginListener.class);
        for (LoginListener listener : listeners) {
            listener.loginCancelled();
        }
    }


    private final String m_loginUrl;


    /**
     * Indexed by TsaConstants.DBLIST_INDEX for database names to ids and by LANGUAGES_INDEX for
     * language ids to display names.
     */
    private List<Map<String, String>> m_loginData;
    private String m_selectedLanguage = "en";
    private boolean m_dataLoaded = false;
    private boolean m_seamlessLaunch = false;

    private Properties m_sessionProperties;

    private final EventListenerList m_listeners = new EventListenerList();

    /**
     * Guarded by the synchronized accessors below. It is written by login and cancelLogin and read
     * in the success callback.
     */
    private boolean isInteruppted;

    private synchronized void setInterrupted(boolean value) {
        isInteruppted = value;
    }
    
    private synchronized boolean isTaskInterrupted() {
        return isInteruppted;
    }
}
