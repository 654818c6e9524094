package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remotable.qproxy.NotificationSupport;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserObs;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.infr.mail.EmailUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.mail.Address;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * Base for an e-mail notification. The client side sets the parameters and calls send(); the
 * object is then serialized and sendNotificationsServerSide() runs it. Subclasses decide whether
 * it is enabled, who receives it and what it says.
 */
public abstract class NotificationSender implements Serializable {
    private static final long serialVersionUID = 6759821800074349171L;

    protected PSessionCommands m_psession;

    private Boolean m_isAdd;
    private String m_projWbsId;
    private final ObjectId m_currentUserId;
    private Projwbs m_projwbs;
    private String m_strUrl;

    protected NotificationSender(PSessionCommands psession) {
        m_psession = psession;
        // Captured at construction, so the sender is the user of the session that built the
        // notification, even if it is sent later.
        m_currentUserId = new ObjectId(m_psession.getUserId());
    }
    
    @Override
    public String toString() {
        return    "Adding="       + m_isAdd      + "\n"
                + "ProjectWbsId=" + m_projWbsId   + "\n"
                + "CurrentUserId=" + m_currentUserId + "\n"
                + "Projwbs=" + m_projwbs   + "\n"
                + "Url=" + m_strUrl;
    }

    // mandatory initialization that must be satisfied. Subclasses may have additional mandatory/optional parameters they
    // should check for validity in isEnabled()
    protected void validate() throws PhoenixException {
        // m_isAdd is a Boolean so that "never set" can be told apart from false; isAdding() would
        // fail on unboxing if this check were skipped.
        if (m_isAdd == null)
            throw new PhoenixException("parameter 'Adding' not set");

        // An empty URL is allowed and only suppresses the link block in the body. Null is rejected
        // because the server side calls length() on it.
        if (m_strUrl == null)
            throw new PhoenixException("parameter 'Url' not set");
    }

    // return if sending notification of a specific type is enabled
    // can use public parts of this class to do so
    protected abstract boolean isEnabled(NotificationOptions notificationOptions);

    // this must return the list of recipients
    protected abstract RecipientList loadRecipientList() throws PhoenixException;

    // this must fill in the body and subject of the message
    // can use public parts of this class to do so
    protected abstract Message createContent() throws PhoenixException;

    // this is called on a client reference, and will send a request to the business logic layer to send an e-mail
    public void send(PRequest req) throws PhoenixException {

        // for debugging
        LogFactory.getLogger(NotificationSender.class).debug("Content before sending: " + toString());
        
        // validate parameters
        validate();
    	
        // The whole sender, with its fields, goes through the request manager, so every field must
        // stay serializable.
        ReqMgrFactory.getReqMgr().sendNotifications(req, this);
    }
    
    // this is called server-side
    public void sendNotificationsServerSide(PRequest req) throws PhoenixException {

        // for debugging
        LogFactory.getLogger(NotificationSender.class).debug("Content after sending: " + toString());
        
        // The options are read on the server side, so the global switch, the per-type switch in
        // isEnabled() and the from-address override take effect there and not on the client.
        NotificationSupport ns = new NotificationSupport();
        NotificationOptions no = ns.getNotificationOptions();

        // check if notifications are enabled
        if (no.getIsValid() && no.notificationsEnabled() && isEnabled(no)) {
            // Recipients are loaded before content, so no message is built when nobody is
            // addressed.
            RecipientList recipientList = loadRecipientList();
            
            // for debugging
            LogFactory.getLogger(NotificationSender.class).debug("Content after loadRecipientList: " + toString());
            
            // The early return matters: getInternetAddresses() returns null for an empty list, and
            // that null would reach addMessage.
            if (recipientList.isEmpty()) {
                LogFactory.getLogger(NotificationSender.class).debug("NotificationSender: No Recipients found.");
                return;
            }
        	
            // get subject and body from subclass
            Message message = createContent();

            // add link to body
            if (m_strUrl.length() > 0) {
                // Adds a blank line, the localized intro, another blank line and then the URL,
                // each ending in "\n".
                message.addBodyLn("");
                message.addBodyLn(m_psession.getStringLocalizer().getLocalString("txt.mailnotifylinkintro") + ": ");
                message.addBodyLn("");
                message.addBodyLn(m_strUrl);
            }

            String from = loadFromUser(no);

            // all good so send message
            sendMessage(from, message, recipientList);
        }
    }
    
    private void sendMessage(String strFrom, Message message, RecipientList recipientList) throws PhoenixException {
        // Only the first parsed address is used. loadFromUser() always returns a single address,
        // either quoted or the configured one.
        Address from      = EmailUtil.parseAddresses (strFrom) [0];
        Address[] to      = recipientList.getInternetAddresses ();
        LogFactory.getLogger(NotificationSender.class).debug ( "NotificationSender Sending mail:\nfrom: " + from + "\nto: " + Arrays.asList (to) + "\nmessage:" + message );
        // The message is handed to the system facade with no CC or BCC.
        SystemFacadeFactory.getSystemFacade ().addMessage ( from, to, null, null, message.getSubject (), message.getBody () );
    }

    // public parts of the interface //
    public void setAdding(boolean adding) {
        m_isAdd = adding;
    }

    protected boolean isAdding() {
        // This throws NullPointerException if setAdding() was never called. validate() runs before
        // send(), so it is guarded there.
        return m_isAdd;
    }

    public void setUrl(String url) {
        m_strUrl = url;
    }
    
    public String getUrl() {
        return m_strUrl;
    }

    protected Collection<String> getActivityAssignmentUserIds(String activityId) throws PhoenixException {
        // The id is concatenated straight into the DAO filter text, so it must be a bare id value.
        return getAssignmentUserIds("ActivityId=" + activityId);
    }

    protected Collection<String> getProjectAssignmentUserIds(String projectId) throws PhoenixException {
        return getAssignmentUserIds("ProjectId=" + projectId);
    }
    
    private Collection<String> getAssignmentUserIds(String filter) throws PhoenixException {
        // A HashSet, so a user who is both an assignee and a primary resource appears only once.
        Collection<String> resourceUserIds = new HashSet<String>();

        // load list of assignments UserIds for passed in filter
        Assignment[] aAssignment = ClientDAOFactory.getInstance().getDAO ( Assignment.class ).load ( m_psession, "DISTINCT UserId", filter );
        // Both loads use the same filter text, so the column it names must exist on both
        // Assignment and Activity.
        resourceUserIds = (extractValues ( aAssignment, "UserId", resourceUserIds ));

        // load list of PrimaryResourceUserIds from activities
        Activity[] aActivity = ClientDAOFactory.getInstance().getDAO ( Activity.class ).load ( m_psession, "DISTINCT PrimaryResourceUserId", filter );
        return extractValues( aActivity, "PrimaryResourceUserId", resourceUserIds );
    }

    public void setProjectWbsId(String id) {
        m_projWbsId = id;
    }

    /**
     * Subclasses may widen this; getProjectNameBodyLine() needs at least ShortName and Name.
     */
    protected String getProjwbsFields() {
        return "ShortName,Name";
    }

    /**
     * Adds the non-null, non-empty values of one field to the given collection and returns that
     * same collection. Null arrays are tolerated.
     */
    protected Collection<String> extractValues(BusinessObject[] bo, String strFieldName, Collection<String> collection) throws PhoenixException {
        if ( bo == null ) {
            return collection;
        }

        for(BusinessObject element:bo) {
            String value = element.getValue ( strFieldName );

            if( value != null && ! value.isEmpty() ) {
                collection.add ( value );
            }
        }

        return collection;
    }
    
    protected Projwbs getProjwbs() throws PhoenixException {
        // Lazy: the project/WBS is loaded at most once per sender. Later changes to m_projWbsId
        // are ignored after the first load.
        if (m_projwbs == null) {
            if (m_projWbsId == null) {
                throw new PhoenixException("parameter 'ProjectWbsId' not set");
            }
            
            String fields = getProjwbsFields();
            m_projwbs = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(m_psession, fields, ObjectId.fromString(m_projWbsId));
            ClientDAOFactory.getInstance().getDAO(Projwbs.class).validate(m_projwbs);
        }
        return m_projwbs;
    }

    protected String getProjectNameBodyLine() throws PhoenixException {
        Projwbs projwbs = getProjwbs();
        // Example: ShortName "P1" and Name "Plant" give "<localized label>: P1 (Plant)".
        return m_psession.getStringLocalizer().getLocalString("txt.mailnotifybodyprojectname") + ": " + projwbs.getShortName() + " (" + projwbs.getName() + ")";
    }

    /**
     * A simple data structure to store a collection of e-mail recipients.
     */
    public class RecipientList {

        /**
         * Inner, not static: it uses the outer m_psession for its loads. Keyed by e-mail address,
         * so duplicates collapse, and the last actual name loaded for an address wins.
         */
        private final Map<String, String> m_map = new HashMap<String, String>();

        /**
         * Is this recipient list empty?
         *
         * @return {@code true} if this recipient list is empty
         */
        public boolean isEmpty() {
            return m_map.isEmpty();
        }

        /**
         * Add all recipients from the specified user table DAO filter argument to this list of recipients.
         *
         * @param filter             immutable String identifying DAO filter text
         * @throws PhoenixException in the event that any fatal errors are encountered loading data
         */
        public void addFromUserFilter(String filter) throws PhoenixException {

            // An empty filter is rejected rather than passed on to the user DAO.
            if ((filter == null) || (filter.length() == 0)) {
                throw new PhoenixException("empty filter argument");
            }

            User[] users = ClientDAOFactory.getInstance().getDAO ( User.class ).load ( m_psession, "UserName,ActualName,EmailAddress", filter );
            
            if ( users == null ) {
                return;
            }

            for ( int x = 0; x < users.length; x++ ) {
                String emailAddress = users[x].getEmailAddress ();

                if ( emailAddress != null && emailAddress.length () > 0 ) {
                    // Users with a malformed address are skipped with a warning. Users with no
                    // address are skipped with only a debug message.
                    if ( NotificationSender.validateEmailAddress ( emailAddress ) ) {
                    	String actualName = users[x].getActualName ();
                        m_map.put ( emailAddress, actualName );
                    }
                    else/* one or more invalid addresses were found */ {
                        LogFactory.getLogger ( RecipientList.class ).warn ( "Invalid email address found for user: " + users[x].getUserName () );
                    }
                }
                else {
                    LogFactory.getLogger ( RecipientList.class ).debug ( "No email address found for user: " + users[x].getUserName () );
                }
            }
        }

        /**
         * Add all recipients from the specified user OBS table DAO filter argument to this list of recipients.
         *
         * @param filter             immutable String identifying DAO filter text
         * @throws PhoenixException in the event that any fatal errors are encountered loading data
         */
        public void addFromObsFilter(String filter) throws PhoenixException {

            if ((filter == null) || (filter.length() == 0)) {
                throw new PhoenixException("empty filter argument");
            }

            UserObs[] aUserObs = ClientDAOFactory.getInstance().getDAO ( UserObs.class ).load ( m_psession, "UserId", filter );

            // Returns early so that an empty OR clause is never built.
            if (aUserObs == null || aUserObs.length == 0) {
                return;
            }

            String[] userIds = new String[aUserObs.length];

            for ( int x = 0; x < aUserObs.length; x++ ) {
                userIds[x] = aUserObs[x].getUserId ();
            }

            // Builds one OR clause over every OBS user id, so all the users are loaded in a single
            // query.
            addFromUserFilter( SQLStatementUtil.getORClause ( "UserId", userIds ) );
        }

        /**
         * Get and return an array of <code>InternetAddress</code>es corresponding to all email recipients in this list.
         *
         * @return array of <code>InternetAddress</code>es corresponding to all email recipients in this list.
         */
        public javax.mail.Address [] getInternetAddresses() {
            Set<String> addresses = m_map.keySet();
            // Returns null, not an empty array, when there are no recipients; callers must check
            // isEmpty() first.
            if ( addresses.isEmpty() ) {
                return null;
            }
            
            StringBuilder sbRecepients = new StringBuilder( 100 );
            Iterator<String> it = addresses.iterator();
            
            while ( it.hasNext() ) {
                String strEMail = it.next();
                String strActualName = m_map.get( strEMail );

                if ( strActualName != null && strActualName.length() > 0 ) {
                    // quote real name
                    sbRecepients.append( "\"" ).append( strActualName ).append( "\" " );
                }
                
                sbRecepients.append( "<" ).append( strEMail ).append( ">," );
            }

            // Safe from going negative, because at least one entry was appended when the map is
            // non-empty.
            String strRecepients = sbRecepients.substring( 0, sbRecepients.length() - 1 );

            return EmailUtil.parseAddresses ( strRecepients );
        }

        /**
         * Get and return a <code>Set</code> from all email recipients in this list.
         *
         * @return <code>Set</code> from all email recipients in this list.
         */
        public Set<String> getAddressesAsSet() {
            // This is a live view: removing items from it removes recipients.
            return m_map.keySet();
        }

        /**
         * Get recipient user.
         *
         * @param address String
         */
        public String getRecipientUser( String address ) {
            return m_map.get( address );
        }

        /**
         * Get recipient list.
         *
         */
        public Collection<String> getRecipientUsers() {
            // Actual names, which may include nulls or repeats.
            return m_map.values();
        }

        /**
         * Remove the passed-in email addresses from this list.
         *
         * @param recipients Set of addresses to remove from this list
         */
        public void removeRecipients(Set<String> recipients) {
            // remove recipients from global recipient map
            for ( String address : recipients ) {
                m_map.remove ( address );
            }
        }
    }

    /**
     * A simple data structure to store an e-mail subject and body.
     */
    public static class Message {

        private String m_strSubject;
        private final StringBuilder m_sbBody = new StringBuilder( 200 );

        /**
         * Store the specified <code>String</code> as the message subject.
         *
         * @param s <code>String</code> corresponding to the desired message subject
         */
        public void setSubject(String s) {
            m_strSubject = s;
        }

        /**
         * Get and return this message subject.
         *
         * @return <code>String</code> corresponding to this message subject
         */
        public String getSubject() {
            return m_strSubject;
        }

        /**
         * Get and return this message body.
         *
         * @return <code>String</code> corresponding to this message body
         */
        public String getBody(){
            return m_sbBody.toString();
        }

        /**
         * Add the specified <code>String</code> as a new body line. (A line feed is appended
         * after every line.)
         *
         * @param line <code>String</code> corresponding to the desired body line
         */
        public void addBodyLn( String line ){
            // Every line, including the last, ends with "\n".
            m_sbBody.append ( line );
            m_sbBody.append ( "\n" );
        }

        /**
         * Get and return a concise, but descriptive, <code>String</code> representation of this object.
         *
         * @return descriptive <code>String</code> representation
         */
        @Override
        public String toString() {
            return "[NotificationSender.Message]" +
                    "[Subject]" + getSubject() + "[/Subject]" +
                    "[Body]" + getBody() + "[/Body]" +
                    "[/NotificationSender.Message]";
        }
    }

    /**
     * An address counts as valid only if InternetAddress accepts it and it splits on "@" into
     * exactly two parts. Null is rejected up front.
     */
    static boolean validateEmailAddress(String address) {

        if (address == null) {
            return false;
        }
        
        try {
            new InternetAddress(address);
        }
        catch (AddressException e) {
            return false;
        }

        // Need to check that there was a valid "name@host"
        // combination. Skipping this step typically yields
        // a valid email address of the form "name@" or "@host".
        StringTokenizer st = new StringTokenizer(address,"@");
        // StringTokenizer skips empty tokens, so "name@" and "@host" give one token and fail.
        // "a@b@c" gives three tokens and also fails.
        return (st.countTokens()==2);
    }
    
    private String loadFromUser(NotificationOptions notificationConfiguration) throws PhoenixException {
        // When the override is on, the configured address is used and the current user is never
        // loaded.
        if (notificationConfiguration.getNotificationsFromEmailOverride()) {
            return notificationConfiguration.getNotificationsFromEmail();
        }

        User user = ClientDAOFactory.getInstance().getDAO(User.class).load(m_psession, "ActualName,EmailAddress", m_currentUserId);
        ClientDAOFactory.getInstance().getDAO(User.class).validate(user);
        
        String emailAddress = user.getEmailAddress();
        if (!validateEmailAddress(emailAddress)) {
            // If the user's own address is invalid or missing, the configured from-address is used
            // instead.
            return notificationConfiguration.getNotificationsFromEmail();
        }
        
        String actualName = user.getActualName();
        String quotedName = "";
        if ( actualName != null && actualName.length() > 0 ) {
            quotedName = "\"" + actualName + "\" ";
        }
        
        return quotedName + "<" + emailAddress + ">";
    }
}
