/*
 * Fills a message catalog. The single constructor writes a text into slots 0 through 406 of the
 * inherited tm array, so a lookup by slot number returns the text stored here. The early slots
 * hold error and status messages for the database connection pool, statements, encryption, login,
 * licensing, key generation, messaging and the thread pool. The middle slots hold menu labels,
 * progress messages and monitor counter names, and slots from 150 on describe configuration
 * settings, many with HTML line breaks. Some texts carry numbered placeholders such as {0} and
 * {1}, which a caller fills in. No state other than tm is touched, and tm is written only while an
 * instance is being built.
 */
package com.pelsavia.common.strcon;

// 
// Class de_StringConstants
// ====================
// Concrete string catalog class for German locale
//
public class de_StringConstants extends StringConstants implements StringCodes
{
    /**
     * Java runs the superclass constructor before this body, so tm must already exist by then with
     * at least 407 slots. If it were null, the first write would throw NullPointerException. If it
     * were shorter, the first write past its end would throw ArrayIndexOutOfBoundsException. Every
     * value stored is a string literal or a concatenation of literals, which the compiler folds
     * into one constant. Construction therefore only stores into the array and builds no strings
     * at run time. Slot numbers are the only link between a text and its lookup, so moving a text
     * to another index changes what that index returns.
     */
    public de_StringConstants ()
    {
        // {0} is a numbered placeholder for the property name. A caller that fills it with, say,
        // Priority gets "Invalid object type for property: Priority." A caller that shows the
        // stored text unfilled leaves the braces visible. Many later slots use the same marker
        // style, with the number choosing which argument goes where.
        tm[0]                                                        =
          "Invalid object type for property: {0}.";

        // Slots 1 through 5 hold separate error texts for a security token, a settings list, blob
        // decoding, a coalescing query and the proxy class setting. None of them refers to a
        // neighbouring slot, so each can be reworded on its own as long as its index stays the
        // same.
        tm[1]                                                        =
       "Invalid Security Token.";

        tm[2]                                                        =
       "Unable to retrieve list of settings.";
        // Slots 47 through 50 report blob and encryption failures with narrower causes: a checksum
        // mismatch, an incompatible encryption version, and invalid input to the decryptor or the
        // encryptor. This slot is the general wording for a badly formed blob.
        tm[3]                                                        =
       "The blob to be decoded is in an invalid format.";
        tm[4]                                                        =
       "Invalid SQL select statement for coalescing {0}].";

        // Slot 66 carries a shorter message about the same proxy class setting without naming the
        // configuration file. The two are independent entries, so a change to one wording does not
        // reach the other.
        tm[5]                                                        =
       "The QProxyObject class setting is invalid in phoenixcfg.xml.";

        // The text is identical to slot 233. Both are separate assignments, so editing one leaves
        // the other unchanged, and both must be edited to keep them alike.
        tm[6]                                                        =
       "Cost based optimization settings";

        // Slots 7 through 38 hold the connection pool texts: creating the pool, fetching database
        // time, leasing, maintenance, reducing, resetting, validating, recycling and revoking
        // connections. This slot reports a connection that was recycled automatically, while slot
        // 32 reports a recycle without that qualifier.
        tm[7]                                                        =
       "A Database connection was not recycled. Automatically recycled.";
        tm[8]                                                        =
       "Unable to create DBConnection pool.";
        // Slots 8, 9 and 29 all report a pool that could not be brought up, each in its own words.
        // A caller picks one by index, so the three can differ in detail without affecting one
        // another.
        tm[9]                                                        =
       "Error during DBConnectionPool static initializer";
        tm[10]                                                       =
       "Unable to fetch date/time from database.";
        tm[11]                                                       =
       "General DBConnection error.";
        // Slots 12 through 17 each name one pool activity: checking leases, maintenance, an
        // interruption, reducing connections, resetting connections and validating. A failure in
        // any of them can then be reported under its own index instead of one shared text.
        tm[12]                                                       =
       "DBConnectionPool check lease exception.";
        tm[13]                                                       =
       "DBConnectionPool DBMaint exception.";
        tm[14]                                                       =
       "DBConnectionPool InterruptedException";
        tm[15]                                                       =
       "DBConnectionPool reduce connections exception.";
        tm[16]                                                       =
       "DBConnectionPool reset connections exception.";
        tm[17]                                                       =
       "DBConnectionPool validate exception.";
        tm[18]                                                       =
       "Establish connection error.";
        // Adjacent literals are joined with +. The joined text keeps a single space at the seam
        // only because the first piece ends with a space; without it two sentences would run
        // together. The same rule applies to every multi-piece text below.
        tm[19]                                                       =
       "Error encountered when verifying database connection integrity. " +
       "Connections have been reloaded. Network problems or database hiccup likely.";
        // {0} receives the vendor the caller attempted to reach. The text keeps no list of
        // supported vendors, so the placeholder is the only varying part.
        tm[20]                                                       =
       "An attempt to connect to an unsupport vendor was made: {0}";
        // Slots 21 through 23 each take one argument in {0}: the offending property, the error
        // text and the database ID, in that order of slots. Reusing the same marker number in
        // separate slots is fine because each text is filled independently.
        tm[21]                                                       =
       "Invalid configuration. Invalid value found for property: {0}";
        tm[22]                                                       =
       "Invalid configuration. Error: {0}";
        tm[23]                                                       =
       "No configuration found for database ID with value of: {0}";
        // Slots 24 and 25 both describe a lease request that got no connection. Only 25 names a
        // timeout, so the index chosen tells a reader which of the two outcomes applied.
        tm[24]                                                       =
       "Lease request unfulfilled after  waiting for a connection to become available";
        tm[25]                                                       =
       "Lease request timeout while waiting for a connection to become available";
        tm[26]                                                       =
       "Exception thrown during the loosening of a connection.";
        // Ends with a colon and has no placeholder, so any lot number shown with it has to follow
        // the stored text as separate output. The same label-with-colon form appears in slots 30,
        // 38, 107 and 124.
        tm[27]                                                       =
       "Connection lot number:";
        // Three placeholders are filled by position: {0} the version found, {1} the version
        // expected and {2} the properties text. For example, arguments 4, 5 and a property list
        // produce "...with version 4. Expected version 5..." followed by the list at the end.
        // Swapping the first two arguments would swap the versions in the message.
        tm[28]                                                       =
       "Database version mismatch error. Attempted to attach " +
       "to a database with version {0}. Expected version {1}. Connection " +
       "denied. Please upgrade your database with the following properties: {2}";
        tm[29]                                                       =
       "Connection pool could not be initialized.";
        tm[30]                                                       =
       "Database ConnectionPool Properties:";
        tm[31]                                                       =
       "Primavera has re-established registry database connectivity";
        tm[32]                                                       =
       "Connection has been recycled.";
        tm[33]                                                       =
       "An exception occurred attempting to recycle a database connection.";
        tm[34]                                                       =
       "An attempt to reload the database connection pool failed.";
        tm[35]                                                       =
       "Exception thrown during the reset of a connection.";
        // {0} takes the time the connection was leased and {1} the maximum allowed lease. For
        // example, 95000 and 60000 give "Duration leased: 95000 Maximum lease duration: 60000".
        // Each of the first two pieces ends in a space, which keeps words apart after joining.
        tm[36]                                                       =
       "Database connection revoked  because its lease time exceeded " +
       "the maximum lease duration. Duration leased: {0} Maximum lease " +
       "duration: {1}";
        tm[37]                                                       =
       "Revoke of connection failed.";
        tm[38]                                                       =
       "SQL Trace for revoked connection:";

        // Ends with "is: " and carries no placeholder. Any command text shown with it therefore
        // has to be appended after the stored string rather than inserted through a marker. Slot
        // 40 likewise ends with a trailing space for appended detail.
        tm[39]                                                       =
        "Error executing SessionSetting command during DB connection initialization. " +
        "Erroneous command is: ";
        tm[40]                                                       =
        "Error applying SessionSettings. ";

        // Slots 41 through 43 cover statement handling: closing, creating and recycling a
        // statement. Slot 44 follows with the transaction message, which concerns a transaction id
        // rather than a statement.
        tm[41]                                                       =
       "An attempt to close statement has failed.";
        tm[42]                                                       =
       "An attempt to create a new database statement failed.";
        tm[43]                                                       =
       "An attempt to recycle a database statement has failed.";

        tm[44]                                                       =
       "Transaction id is invalid or transaction has timed out.";

        // Slot 45 reports restored database connectivity in general, while slot 31 reports the
        // same for the registry database. Keeping them apart lets the two recoveries read
        // differently in a log.
        tm[45]                                                       =
       "Database connectivity has been re-established";
        // {0} takes a method name in both this slot and slot 51. Here the marker sits
        // mid-sentence, while in slot 51 it is the first token, so a placeholder may appear
        // anywhere in a text.
        tm[46]                                                       =
       "Method {0} is unsupported.";

        tm[47]                                                       =
       "The computed cyclical redundency check (crc) did not match the " +
       "stored value.";
        tm[48]                                                       =
       "The encryption used for this blob uses an incompatible version.";
        tm[49]                                                       =
       "The input to the Decryptor was invalid.";
        tm[50]                                                       =
       "The input to the Encryptor was invalid.";

        tm[51]                                                       =
       "{0} is a deprecated method.";

        // Slots 52 through 54 concern login. Only 52 takes an argument, {0} for the user name; 53
        // and 54 report LDAP handler and LDAP configuration failures without detail.
        tm[52]                                                       =
       "Failure attempting to authenticate user {0}";
        tm[53]                                                       =
       "Unable to acquire an LDAP service handler";
        tm[54]                                                       =
       "Failure reading the LDAP configuration information";

        // Slots 55 through 61 are the license messages. Two of them take a single argument: slot
        // 58 fills {0} with an engine type and slot 60 fills {0} with a user name. The rest are
        // fixed sentences.
        tm[55]                                                       =
       "An error occurred while dropping license records.";
        tm[56]                                                       =
       "An error occurred while updating licence records.";
        tm[57]                                                       =
       "The license date does not validate this time period.";
        tm[58]                                                       =
       "There are no licenses available for engine type {0}.";
        tm[59]                                                       =
       "All licenses are currently being used, try again later.";
        tm[60]                                                       =
       "User {0} is not authorized to use this application.";
        tm[61]                                                       =
       "The version of the server does not match the version in the license file.";

        // Slot 63 repeats this message with a {0} marker after "for". The two slots differ only in
        // whether an argument is expected, so the caller's choice of index must match whether it
        // supplies one.
        tm[62]                                                       =
       "An attempt to fetch a new NextKey failed.";
        tm[63]                                                       =
       "An attempt to fetch a new NextKey for {0} failed.";

        // Slots 64 and 65 point at performance monitor settings in the configuration file. Slot 65
        // is joined from two pieces, and the seam falls after "and ", so the setting names stay
        // separated once concatenated.
        tm[64]                                                       =
        "Performance.MonitorHost setting is invalid in phoenixcfg.xml.";
        tm[65]                                                       =
        "Unable to create DatagramSocket.  Check Performance.MonitorPort and " +
            "Performance.MonitorHost settings in phoenixcfg.xml.";

        tm[66]                                                       =
       "Invalid QProxyObject class specified.";
        tm[67]                                                       =
       "Server was unable to obtain a server ID.";

        // Slots 68 through 72 are messaging texts: a non-serializable object sent through the
        // transport, a job run on behalf of a user, proxy state, a remote queue method, and a
        // transport failure.
        tm[68]                                                       =
       "An attempt was made to transmit an object through the messaging " +
       "transport that is not serializable.";
        tm[69]                                                       =
       "Attempt to execute a Job on behalf of a user failed.";
        tm[70]                                                       =
       "QProxy state failed.";
        tm[71]                                                       =
       "Remote queue method exception.";
        tm[72]                                                       =
       "Underlying messaging transport failed.";

        tm[73]                                                       =
       "Unable to connect to the registry database.";
        tm[74]                                                       =
       "An attempt to resurrect a Primavera Enterprise Project Server has failed.";
        // A doubled apostrophe is how java.text.MessageFormat patterns write one literal
        // apostrophe. A text passed through that formatter shows "server's" with a single mark,
        // while the same text shown unformatted keeps both marks. {0} takes an address and {1} a
        // configuration name, in that order.
        tm[75]                                                       =
       "An attempt to update the server''s credentials in the Database registry failed. IP: {0} Configuration name: {1}";

        // {0} receives the string that failed lookup. This is the last of the early run of error
        // texts before the thread pool messages in 77 and 78.
        tm[76]                                                       =
       "Invalid string for lookup: {0}.";

        tm[77]                                                       =
       "A Thread in the threadpool failed to terminate correctly.";
        tm[78]                                                       =
       "A Uncaught thread exception was caught by the threadpool.";
        // Tells the reader of the message that local time was used when database time could not be
        // read. The text itself carries that outcome, since it has no placeholder for detail.
        tm[79]                                                       =
       "The Timer Service failed to get the current database time. " +
       "Local time is used.";

        tm[80]                                                       =
       "An attempt to notify clients of timestamp changes has failed.";

        // The {0} marker sits inside bold tags, so the supplied name appears in bold wherever the
        // text is rendered as HTML. Slot 82 holds the same prompt with no marker and no tags.
        tm[81]                                                       =
       "Enter your privileged username and password for the <b>{0}</b> database:";
        tm[82]                                                       =
       "Enter your privileged username and password for the database:";
        // Slots 83 through 86 are short validation texts for an input form: the driver, the URL
        // format, a required value, and a value out of range. None takes an argument.
        tm[83]                                                       =
       "The SQL driver specified cannot be found or not an exceptable driver.";
        tm[84]                                                       =
       "The URL specified is an invalid format.";
        tm[85]                                                       =
       "A value must be specified for this field.";
        tm[86]                                                       =
       "The value specified is out of range of acceptable values.";

        // Short command labels are each followed by a longer description in the next slot: 87 with
        // 88, 92 with 93, 98 with 99, 100 with 101, and 104 with 105. Keeping a label and its
        // description adjacent means both move together if indices are renumbered.
        tm[87]                                                       = "GC";
        tm[88]                                                       =
       "Run the Garbage Collector to free memory";

        tm[89]                                                       =
       "Logging of PEPS configuration information failed.";
        // Slots 90 and 91 form an offline/online pair whose wording matches the Take Offline and
        // Put Online labels in 104 and 92.
        tm[90]                                                       =
       "Primavera Enterprise Project Server was taken offline.";
        tm[91]                                                       =
       "Primavera Enterprise Project Server was put online.";
        tm[92]                                                       = "Put Online";
        tm[93]                                                       =
                   "Allow this server to process client requests";
        // Started and stopped messages come in pairs, 94 with 95 and 102 with 103. Slots 96, 106
        // and 109 hold titles with no action word.
        tm[94]                                                       =
       "Primavera Integration API Server - started.";
        tm[95]                                                       =
       "Primavera Integration API Server - stopped.";
        tm[96]                                                       =
       "Primavera Integration API Server";
        tm[97]                                                       =
       "version 1.00";
        tm[98]                                                       =
       "Show Log";
        tm[99]                                                       =
       "Display the Phoenix Event Viewer window";
        tm[100]                                                      =
       "Shutdown";
        tm[101]                                                      =
       "Terminate this server process";
        tm[102]                                                      =
       "Primavera Enterprise Project Server - started.";
        tm[103]                                                      =
       "Primavera Enterprise Project Server - stopped.";
        tm[104]                                                      = "Take Offline";
        tm[105]                                                      =
       "Temporarily stop this server from processing client requests";
        tm[106]                                                      =
       "Primavera Enterprise Project Server";
        // A label ending in a colon with no placeholder, so the uptime value has to be shown after
        // it as separate output.
        tm[107]                                                      =
       "Up time:";
        tm[108]                                                      =
       "version 5.0_000001";
        tm[109]                                                      =
       "Primavera Services";

        tm[110]                                                      =
       "Coalescing Failed.";

        // {0} sits between the subject and the verb, so the caller's argument lands mid-sentence.
        // Slot 160 describes the setting that controls automatic deletion of these items.
        tm[111]                                                      =
       "Collaborative items {0} where deleted";

        tm[112]                                                      =
       "Database connections created.";

        // Slot 114 holds the before-collection text and slot 113 the after-collection text, so
        // slot order runs opposite to event order. Each {0} takes a byte count, and slot 115 takes
        // the total freed. For example, 6,000,000 free bytes before and 9,000,000 after correspond
        // to 3,000,000 bytes freed.
        tm[113]                                                      =
       "System free memory after  garbage collection: {0} bytes.";
        tm[114]                                                      =
       "System free memory before garbage collection: {0} bytes.";
        tm[115]                                                      =
       "Total bytes freed: {0}.";

        // Asks for a valid From address for notifications. The settings that supply that address
        // are described in slots 311 and 312.
        tm[116]                                                      =
       "The From e-mail address for Notifications is not set properly. " +
       "Please configure a valid Notifications - From e-mail address.";

        // Slots 117 through 125 are progress messages. Logger shutdown is split into a start and a
        // finish (119, 120), as is thread pool termination (122, 123), and server shutdown opens
        // with 121 and ends with 118.
        tm[117]                                                      =
       "A Primavera Enterprise Project Server was restarted.";
        tm[118]                                                      =
       "Shutdown of Primavera Enterprise Project Server is complete.";
        tm[119]                                                      =
       "Shutting down logger...";
        tm[120]                                                      =
       "Logger shutdown complete.";
        tm[121]                                                      =
       "Shutting down Primavera Enterprise Project Server...";
        tm[122]                                                      =
       "Terminating the thread pool...";
        tm[123]                                                      =
       "Thread pool termination complete.";
        tm[124]                                                      =
       "System configuration details:";
        // Joined from two pieces. The first ends with "a " so the article and the next word stay
        // separated after concatenation.
        tm[125]                                                      =
       "A Threadpool thread was determined to be non responsive, a " +
       "new thread has been created.";

        // Slots 126 through 149 are counter labels for the performance monitor display. Labels 127
        // through 130 carry a milliseconds unit in parentheses, and the others carry no unit.
        tm[126]                                                      =
       "Active Threads";
        tm[127]                                                      =
       "Average Job Time (ms)";
        tm[128]                                                      =
       "Average Lease Time (ms)";
        tm[129]                                                      =
       "Average Lease Wait Time (ms)";
        tm[130]                                                      =
       "Average Backend Response Time (ms)";
        tm[131]                                                      =
       "Average SQL Query Time";
        tm[132]                                                      =
        "Client Jobs in Queue";
        tm[133]                                                      =
        "Client Jobs Processed";
        tm[134]                                                      =
       "Connections Allocated";
        tm[135]                                                      =
       "Connections in Use";
        tm[136]                                                      =
       "Connections Leased";
        tm[137]                                                      =
       "Connections Recycled";
        // Slot 139 is assigned before slot 138. Array elements are independent, so the order of
        // assignments inside the constructor has no effect: each slot ends up holding the text of
        // its own assignment.
        tm[139]                                                      =
       "Connections Revoked";
        tm[138]                                                      =
       "Lease Requests Denied";
        tm[140]                                                      =
        "Connected Databases";
        tm[141]                                                      =
       "Free Memory";
        tm[142]                                                      =
       "Jobs in Queue";
        tm[143]                                                      =
         "Lease Requests Succeeded";
        tm[144]                                                      =
       "SQL Queries";
        tm[145]                                                      =
       "Stateful Objects";
        tm[146]                                                      =
       "Users";
        tm[147]                                                      =
       "Waiting for lease";
        tm[148]                                                      =
       "WBS Cache Hits";
        tm[149]                                                      =
       "WBS Cache Misses";

        // From this slot on, the texts describe configuration settings. Many contain <br> tags,
        // which break lines only where the text is rendered as HTML; a plain-text display shows
        // the tags as written.
        tm[150]                                                      =
       "Set to true to allow the calculation of limits<br>for units allocation for groups of resources";
        tm[151]                                                      =
       "The API session time-out in minutes";
        tm[152]                                                      =
       "Communication between applets and the server is compressed";
        tm[153]                                                      =
       "Application settings";
        tm[154]                                                      =
       "The URL to transfer to when<br>the user logs out of Primavera";
        tm[155]                                                      =
       "Background Jobs settings";
        // The duration note in parentheses appears in many later slots, each as its own copy. A
        // change to that wording has to be made in every slot that carries it. Here the note
        // follows a <br>, so it starts on a new line when rendered.
        tm[156]                                                      =
       "The minimum age of long running job records<br>to be removed during purge <br>" +
        "(in 1d1h1m1s format - specifying no letters implies milliseconds).";
        tm[157]                                                      =
       "The frequency at which old long running<br>job records will be removed from the database<br>" +
           "(in 1d1h1m1s format - specifying no letters implies milliseconds).";


        // Short headings such as this one, and the ones in slots 163, 165, 243, 262 and 274, open
        // a group, and the descriptions of the individual settings in that group follow them.
        tm[158]                                                      =
       "Authentication settings";
        // The double <br><br> leaves an empty line between a description and its list of choices.
        // The same pattern appears in slots 164, 217, 218, 246 through 249, 282 and 284; slot 283
        // uses a single <br> instead.
        tm[159]                                                      =
       "The method clients use for authentication<br><br>Choices: NATIVE, WebSSO, LDAP";
        tm[160]                                                      =
       "If items in the Collaboration recycle bin are automatically deleted";
        tm[161]                                                      =
       "Set to true to allow the automatic summarization option<br> to be available in Resource Staffing user preferences";
        tm[162]                                                      =
       "Encryption Key for custom portlet user password";
        tm[163]                                                      =
       "Calendar settings";
        tm[164]                                                      =
       "The type of calendar in use<br><br>Choices: Hourly, Daily";
        tm[165]                                                      =
       "Coalescing settings";
        // Slots 166 through 168 describe the coalescing settings introduced by the heading in slot
        // 165. Each ends with the duration note, placed after a <br> so it starts a new rendered
        // line.
        tm[166]                                                      =
       "Minimum number of required clients<br>for coalescing to occur <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[167]                                                      =
       "Maximum wait duration before the request is sent <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[168]                                                      =
       "Maximum number of requests which can be coalesced <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        // Slots 169 through 186 describe collaboration settings. Headings sit at 169, 170 and 172,
        // and the descriptions of individual settings follow them.
        tm[169]                                                      =
       "Collaboration Server Settings";
        tm[170]                                                      =
       "Collaboration Recycler Service Settings";
        tm[171]                                                      =
       "Amount of time between emptying the collaboration recycling bin";
        tm[172]                                                      =
       "Collaboration Synchronization Service Settings";
        tm[173]                                                      =
       "Amount of time <br>(in 1d1h1m1s format - specifying no letters implies milliseconds) the Collaboration Synchronization Server will wait before synchronizing the next Collaboration removal.";
        tm[174]                                                      =
       "The password of the Admin user";
        tm[175]                                                      =
       "The Admin user with full privileges";
        tm[176]                                                      =
       "The Default App name used by Primavera";
        tm[177]                                                      =
       "The maximum number of collaboration items to cache by Primavera";
        tm[178]                                                      =
       "The password used to control the cache";
        tm[179]                                                      =
       "The User name used to control the cache";
        tm[180]                                                      =
       "The Default domain name used by Primavera";
        tm[181]                                                      =
       "Collaboration library used for the users of this database";
        tm[182]                                                      =
       "The name of the host where the Collaboration Server resides";
        tm[183]                                                      =
       "The number of connections to open in the Collaboration Server Pool";
        // Slots 184 and 185 hold identical text. They remain separate entries, so a lookup of
        // either returns the same sentence until one of them is edited.
        tm[184]                                                      =
       "The User name used to start the connection pool";
        tm[185]                                                      =
       "The User name used to start the connection pool";
        tm[186]                                                      =
      "\u003c"+ "html" + "\u003e" + "\u003c"+ "body" + "\u003e" + "\u003c"+ "table" + "\u003e" +
                            "\u003c"+ "tr" + "\u003e" +
                            "\u003c"+ "td" + "\u003e" + "\u003c"+ "b" + "\u003e" +
                      "when" +  "\u003c"+ "/" +"b" + "\u003e" +
                      "\u003c"+ "/" +"td" + "\u003e" +

                      "\u003c"+ "td" + "\u003e" +   "\u003c"+ "b"  + "\u003e" +
                      "description" +  "\u003c"+ "/" +"b" + "\u003e" +
                      "\u003c"+ "/" +"td" + "\u003e" +  "\u003c"+ "/" +"tr" + "\u003e" +
                            "\u003c"+ "tr" + "\u003e" +
                            "\u003c"+ "td" + "\u003e"  + "true" +
                            "\u003c"+ "/" +"td" + "\u003e" +

                            "\u003c"+ "td" + "\u003e"  +
                            "Synchronous document revision history is maintained, can only checkout the latest version" +
                            "\u003c"+ "/" +"td" + "\u003e" +  "\u003c"+ "/" + "tr" + "\u003e" +
                            "\u003c"+ "tr" + "\u003e" +
                            "\u003c"+ "td" + "\u003e"  + "false" +
                            "\u003c"+ "/" +"td" + "\u003e" +
                            "\u003c"+ "td" + "\u003e"  +
                            "Document revisions act as a repository only, you can modify any revision" +
                            "\u003c"+ "/" +"td" + "\u003e" +  "\u003c"+ "/" + "tr" + "\u003e"+
                            "\u003c"+ "/" +"table" + "\u003e" + "\u003c"+ "/" + "body" + "\u003e" + "\u003c"+ "/" + "html" + "\u003e";

        // Slots 187 and 188 return to single-line descriptions after the table above. Slot 188
        // closely resembles slot 181, which refers to a library rather than a domain.
        tm[187]                                                      =
      "Default Workspace Name";
        tm[188]                                                      =
          "Domain used for the users of this database";
        // Slots 189 through 203 describe compression server settings, headed by this slot. Several
        // of them end with the duration note, and slot 202 holds the port text that slot 357 pairs
        // with.
        tm[189]                                                      =
       "Compression Server";
        tm[190]                                                      =
       "The size of the compression buffer.";
        tm[191]                                                      =
       "The default time delay introduced between compression tasks when using the Thread Pool for responses. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds) ";
        tm[192]                                                      =
       "The default HTTP listening port for PM client connections.";
        tm[193]                                                      =
       "The number of rows that should be fetched at a time from the database.";
        tm[194]                                                      =
       "The socket send buffer size for the PM client connection.";
        tm[195]                                                      =
       "The maximum time interval allocated for the execution of all compression tasks in a job. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[196]                                                      =
       "The timeout interval for an inactive session. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[197]                                                      =
       "Enable/disable socket SO_LINGER with the specified linger time for the PM client connection. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[198]                                                      =
       "The maximum time interval allocated for the execution of a compression task. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[199]                                                      =
       "The timeout interval for an inactive session that has a pending database transaction. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[200]                                                      =
       "Use or not threads from the Thread Pool for executing SQL statements.";
        tm[201]                                                      =
       "Use or not threads from the Thread Pool for compressing response data.";
        tm[202]                                                      =
       "The port number of the RMI compression service";
        tm[203]                                                      =
       "Html pages will be compressed";
        // Identical in content to slot 214, though the source splits the pieces with different
        // indentation. Indentation outside the quotes does not reach the stored string, so both
        // slots hold the same characters.
        tm[204]                                                      =
       "Timeout period after which the system<br>will adjust the number of database<br>" +
       "connections to be equal to the maximum<br>number of database connections concurrently<br>" +
       "used during the last period. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        // Several texts appear twice under different indices: 205 with 219, 206 with 221, 207 with
        // 223, and 212 with 229. Slots 209 and 226 differ only by an extra <br> in 226. Editing
        // one copy leaves its twin unchanged.
        tm[205]                                                      =
       "A hint to the database driver for how many rows to fetch at a time";
        tm[206]                                                      =
       "The amount of time a request for a database<br>connection will wait <br>" +
           "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[207]                                                      =
       "The frequency at which the maintenance<br>job runs, which ensures leases have not<br>" +
           "exceeded the maximum duration <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[208]                                                      =
       "The maximum number of database connections<br>that the server will have to the database in this connection pool";
        tm[209]                                                      =
       "The maximum amount of time a database<br>connection can be leased before it is revoked <br>" +
       "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[210]                                                      =
       "Connection leases are renewed if database statements are completed in a timely fashion";
        tm[211]                                                      =
       "The minimum number of connections that should be available for leases to be renewed";
        tm[212]                                                      =
       "Trace all SQL sent to the database";
        // Heading for the database group. Slots 215 through 236 describe the settings of one
        // database instance, including the driver, the URL, the credentials and cost based
        // optimization.
        tm[213]                                                      =
       "Database settings";
        tm[214]                                                      =
       "Timeout period after which the system<br>will adjust the number of database<br>" +
        "connections to be equal to the maximum<br>number of database connections concurrently<br>" +
        "used during the last period. <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[215]                                                      =
        "The DB Alias name used by the Project Architect job<br>service to create a project plan from a methodology.";
        tm[216]                                                      =
        "Description of this database instance";
        // Slots 217 and 218 differ only in that 217 lists one more driver class among its choices.
        // Each driver name is separated by ",<br>", so each sits on its own rendered line.
        tm[217]                                                      =
       "Class name of the JDBC driver<br><br>Choices: oracle.jdbc.driver.OracleDriver,<br>" +
           "sun.jdbc.odbc.JdbcOdbcDriver,<br>com.jnetdirect.jsql.JSQLDriver";
        tm[218]                                                      =
       "Class name of the JDBC driver<br><br>Choices: oracle.jdbc.driver.OracleDriver,<br>" +
           "com.jnetdirect.jsql.JSQLDriver";
        tm[219]                                                      =
       "A hint to the database driver for how many rows to fetch at a time";
        tm[220]                                                      =
       "Database instance";
        tm[221]                                                      =
       "The amount of time a request for a database<br>connection will wait <br>" +
           "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[222]                                                      =
       "The maximum amount of time a long running<br>database connection can be leased before it is revoked <br>" +
       "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[223]                                                      =
       "The frequency at which the maintenance<br>job runs, which ensures leases have not<br>" +
           "exceeded the maximum duration <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[224]                                                      =
       "The maximum number of database connections<br>that the server will use for non client (asynchronous) work";
        tm[225]                                                      =
       "The maximum number of database connections<br>that the server will have to the database";
        tm[226]                                                      =
       "The maximum amount of time a database<br>connection can be leased before it<br>is revoked <br>" +
       "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[227]                                                      =
        "Name of this database instance";
        tm[228]                                                      =
            "The password which is used to establish<br>a connection to the database";
        tm[229]                                                      =
        "Trace all SQL sent to the database";
        tm[230]                                                      =
            "Database URL which is used to establish a<br>connection to the database";
        tm[231]                                                      =
            "The name which is used to establish a<br>connection to the database";
        // The text quotes the URL parameter form db=keyword and mentions an empty value. It is
        // only a description; nothing in this class reads the parameter or acts on an empty
        // string.
        tm[232]                                                      =
       "Keyword to use for enabling the database selection control<br>in the login page. " +
       "Pass this in as a URL parameter db=keyword.<br>Set this to an empty string if you do not want<br>to require the keyword.";
        tm[233]                                                      =
       "Cost based optimization settings";
        // Joined from three pieces, each ending in <br>, so the true and false cases each start on
        // a fresh rendered line.
        tm[234]                                                      =
       "True to dump the SQL where a match is found in<br>" +
           "the QUERYLIB table for a given SQL statement.<br>False to dump the SQL where a match is not<br>" +
           "found in the QUERYLIB table for a given SQL statement.";
        tm[235]                                                      =
           "Enable cost based optimization";
        tm[236]                                                      =
           "The CBO SQL log file name created in Primavera Home";
        tm[237]                                                      =
       "Database connection settings used by myPrimavera to<br>" +
           "connect to the Methodology Management database so that<br>" +
           "Methodology Management job service jobs can be queued.";
        // Slots 238 and 239 differ only by the singular "Setting" versus the plural "Settings".
        // Each is its own entry, returned for its own index.
        tm[238]                                                      =
       "Setting set on each database connection created";
        tm[239]                                                      =
       "Settings set on each database connection created";
        tm[240]                                                      =
       "Encrypt user information in Custom portlet URL";
        tm[241]                                                      =
       "The maximum size of the csv file<br>uploaded during an import attempt (KB)";
        tm[242]                                                      =
       "The maximum number of transactions<br>(Activities or Resources) that can be imported<br>at once from a csv file";
        tm[243]                                                      =
       "General settings";
        tm[244]                                                      =
       "BRE console will appear when true";
        // Slots 245 through 249 describe the timesheet communication settings. Slots 246 and 248
        // apply only when the protocol is socket, and slot 249 applies only to http or https,
        // matching the choices listed in slot 247.
        tm[245]                                                      =
       "GroupServer settings. Settings which are used by<br>" +
           "the Primavera timesheet client when it is launched from myPrimavera";
        tm[246]                                                      =
           "The port through which the timesheet client will communicate with the GroupServer. <br><br>" +
           "This is only used if the protocol is socket.";
        tm[247]                                                      =
           "Timesheet client to GroupServer communication protocol.<br><br>Choices: socket, http, https";
        tm[248]                                                      =
           "GroupServer server machine name. <br><br>This is only used if the protocol is socket.";
        tm[249]                                                      =
           "The URL of the GroupServer servlet. <br><br>This is only used if the protocol is http or https.";
        tm[250]                                                      =
       "The port number of the RMI HTTPs service";
        tm[251]                                                      =
       "The port number of the RMI HTTP service";
        tm[252]                                                      =
       "Ignore time changes for Daylight savings time when calculating durations, floats and end dates";
        tm[253]                                                      =
       "Initiation Workflow Settings";
        tm[254]                                                      =
       "Workspace used for Initation workflows";
        tm[255]                                                      =
       "Workflow user";
        tm[256]                                                      =
       "Workflow user password";
        tm[257]                                                      =
       "Integration API server settings";
        tm[258]                                                      =
       "URL for Internet Explorer users to download<br>the Java Plug-in (JRE)";
        tm[259]                                                      =
       "URL for Netscape users to download the<br>Java Plug-in (JRE)";
        tm[260]                                                      =
       "JRE version used by applets in Internet Explorer";
        tm[261]                                                      =
       "JRE version used by applets in Netscape";
        tm[262]                                                      =
       "LDAP settings";
        tm[263]                                                      =
       "The full path to the keystore that holds<br>the SSL certificate for the LDAP server";
        tm[264]                                                      =
       "The password for the keystore that holds the SSL certificate";
        tm[265]                                                      =
       "License service settings";
        // Slots 265 through 269 describe license service settings. Slots 267 through 269 are rates
        // and each ends with the duration note.
        tm[266]                                                      =
       "Temporary license service bypass for Beta release";
        tm[267]                                                      =
       "Rate at which the database is checked<br>for changes in total license counts <br>" +
           "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[268]                                                      =
       "Rate at which icenses are checked<br>to see if they should expire <br>" +
        "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[269]                                                      =
       "Rate at which a Business Rule Engine<br>synchronizes with the database for<br>" +
        "license counts <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[270]                                                      =
       "Localization settings";
        tm[271]                                                      =
       "The character encoding used in the database for blob or memo fields";
        tm[272]                                                      =
       "Country for server string constants";
        tm[273]                                                      =
       "Default language on login page for first-time login";
        tm[274]                                                      =
       "Logger settings";
        tm[275]                                                      =
       "Maximum number of log files to be used";
        tm[276]                                                      =
       "The minimum size a log file must be<br>before it is archived (in bytes)";
        tm[277]                                                      =
       "Console logger";
        tm[278]                                                      =
       "E-mail logger";
        tm[279]                                                      =
       "The e-mail address where logging information is sent";
        tm[280]                                                      =
       "Enable logger";
        tm[281]                                                      =
       "HTML format logger";
        // Slots 282, 283 and 284 are near copies. 282 and 284 differ only in "Logging" versus
        // "Log", and 283 uses one <br> where the others use two, so each is a distinct string.
        tm[282]                                                      =
       "Logging severity level<br><br>Choices: warning, info, error, debug";
        tm[283]                                                      =
       "Logging severity level<br>Choices: warning, info, error, debug";
        tm[284]                                                      =
       "Log severity level<br><br>Choices: warning, info, error, debug";
        tm[285]                                                      =
       "Standard output stream logger";
        tm[286]                                                      =
       "The time period in which log messages will<br>be cached between writes <br>" +
       "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[287]                                                      =
           "Long running connection pool settings.<br>" +
           "Long running connection pool is used in the Business Rule Engine when scheduling long running jobs";
        tm[288]                                                      =
       "Mail Service settings";
        // The doubled apostrophe in "user''s" follows the same MessageFormat escape as slot 75. An
        // empty value is described here as meaning anonymous mail.
        tm[289]                                                      =
       "The authorized user''s password for the mail service or empty for anonymous emails";
        tm[290]                                                      =
       "The authorized user for the mail service or empty for anonymous emails";
        tm[291]                                                      =
       "The maximum size of the mail message queue.";
        tm[292]                                                      =
       "How often to send queued mail messages <br>(in 1d1h1m1s format - specifying no letters implies milliseconds).";
        tm[293]                                                      =
        "The tcp/ip port of the outgoing smtp server";
        tm[294]                                                      =
       "The maximum number of activities that can appear in an Activity View";
        tm[295]                                                      =
       "The maximum number of items in Most Recently Used lists";
        tm[296]                                                      =
       "The maximum number of portlets allowed in any dashboard";
        tm[297]                                                      =
       "The maximum number of projects that can exist in a portfolio";
        tm[298]                                                      =
       "The maximum number of projects allowed to be fetched for Portfolio Views (Scorecards)";
        tm[299]                                                      =
       "The maximum number of projects loaded into a Resource Planning spreadsheet";
        tm[300]                                                      =
       "Message queue topic name for notification.";
        tm[301]                                                      =
       "Next key service settings";
        tm[302]                                                      =
       "Maximum nextkeys to cache per table";
        tm[303]                                                      =
       "Rate at which nextkey cache is<br>refreshed <br>" +
       "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[304]                                                      =
       "P3e or PMBOK Nomenclature";
        // ''classic'' uses doubled apostrophes on both sides of the word. Under MessageFormat each
        // pair yields one apostrophe, giving 'classic'. Unformatted display keeps the pairs.
        tm[305]                                                      =
       "Use P3e ''classic'' nomenclature instead of<br>PMBOK nomenclature for web pages";
        tm[306]                                                      =
       "Setting to control automated sending of notifications";
        tm[307]                                                      =
       "Set to true to enable automated notifications when Events<br>" +
            "are added or modified. Set to false to disable.";
        tm[308]                                                      =
       "Set to true to enable automated notifications when Invitiations<br>" +
           "are pending. Set to false to disable.";
        tm[309]                                                      =
       "Set to true to enable automated notifications when Invitations<br>" +
           "are added. Set to false to disable.";
        tm[310]                                                      =
       "Set to true to enable automated notifications when Issues<br>" +
           "are added or modified. Set to false to disable.";
        // Slots 311 and 312 describe one pair of settings. 312 decides whether the system address
        // is always used, and 311 supplies that address, which also applies when the user's own
        // address is not configured. Both contain doubled apostrophes.
        tm[311]                                                      =
       "Set to the e-mail address which you would like Notifications<br>" +
           "to be sent from when either NotificationsFromEmailOverride is true,<br>" +
           "or the user''s e-mail address is not configured.";
        tm[312]                                                      =
       "Set to true to always use the system''s From e-mail.<br>" +
           "Set to false to use the e-mail of the user who causes notifications<br>" +
           "to be sent, if their e-mail address is configured.";
            // Slots 313 through 318 describe notification service settings. Extra indentation in
            // the source here does not change the stored strings. Slot 318 tells the reader to
            // duplicate the setting to add another source.
            tm[313]                                                                                 =
                    "Activate or deactivate the notification service for this source(DB)";
            tm[314]                                                                                 =
                    "The unique name of the database (existing instance from Database settings)";
            tm[315]                                                                                 =
                    "Message queue configuration for Notification Service";
            tm[316]                                                                                 =
                    "The Pollrate for the Notification Service <br>(in 1d1h1m1s format - specifying no letters implies milliseconds).<br>Decrease the number to increase the frequency of checking";
            tm[317]                                                                                 =
                    "Notification Service settings";
            tm[318]                                                                                 =
                    "Database source for Notification Service<br>Duplicate this setting to add a source";

        tm[319]                                                      =
       "Performance settings";
        tm[320]                                                      =
        "Performance Monitor packets are sent when true";
        tm[321]                                                      =
        "Maximum number of items to summarize";
        tm[322]                                                      =
        "The destination IP or machine name for<br>the Performance Monitor packets";
        tm[323]                                                      =
        "The destination port for the Performance<br>Monitor packets";
        tm[324]                                                      =
        "The rate at which the Performance Monitor<br>packets are sent <br>" +
        "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[325]                                                      =
       "Use enterprise level summary data for Resource and Role";
        tm[326]                                                      =
       "Store period performance settings";
        tm[327]                                                      =
       "The number of processes used for this service on this server. A value of 0 (zero) indicates that the service is not available on this server.";
        tm[328]                                                      =
       "Period performance service is enabled (true) or disabled (false).";
        tm[329]                                                      =
       "Amount of time (in 1d1h1m1s format - specifying no letters implies milliseconds) the service will wait before scheduling the next available job.";
        tm[330]                                                      =
       "settings";
        tm[331]                                                      =
       "Project hierarchy in-memory cache settings";

        tm[332]                                                      =
       "The maximum number of Projects whose hierarchy will be stored in memory.";
        tm[333]                                                      =
       "Maintainence notication duration for project hierarchy caches.";
        // Lists seven cache policy codes, each on its own line after a <br> and each piece
        // starting with a space. The codes are only described here, so a new policy appears in
        // this help text only if a line is added to it.
        tm[334]                                                      =
       "The cache policy to use. Cache policy determines how much data is in cache and which data is evicted to reclaim memory<br>" +
       " FIFO=First In First Out<br>" +
       " LRU=Least Recently Used<br>" +
       " PRR=Randomly discards projects when the total exceed the limit<br>" +
       " JVMM=Java Virtual Machine managed<br>" +
       " PRFIFO=Periodic Refresh First In First Out<br>" +
       " PRLRU=Periodic Refresh Least Recently used. <br>" +
       " PRCC=Periodic Refresh clear cache ignores the cache limit to flush the entire cache. <br>" +
       " Periodic refresh caches perform maintanence only when notified. Notifications are based on maintenance frequency";
       tm[335]                                                       =
         "Default user for Personal Workspace and Global Perferences";
        tm[336]                                                      =
       "The database GroupId of the privileged user account<br>to access the Primavera database";
        tm[337]                                                      =
       "Message queue settings";
        tm[338]                                                      =
       "Reply message Time To Live <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[339]                                                      =
       "The period between Queue connection<br>retry attempts";
        tm[340]                                                      =
       "Request message Time to Live <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[341]                                                      =
       "A JavaSpace group that services<br>the Primavera Project Server";
        tm[342]                                                      =
       "A JavaSpace locator that services<br>the Primavera Project Server";
        tm[343]                                                      =
       "Address of the queue client hosts";
        tm[344]                                                      =
       "Queue Connection alive check time <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[345]                                                      =
       "Message Queue name for answer";
        tm[346]                                                      =
       "Message Queue name for request";
        tm[347]                                                      =
       "Class name of the queue proxy object";
        tm[348]                                                      =
       "Address of the queue server hosts";
        tm[349]                                                      =
       "Type of queue server being used";
        tm[350]                                                      =
       "Registry service settings";
        tm[351]                                                      =
       "The TCP/IP port on which requests to<br>revive dead Business Rule Engines<br>" +
           "will be received";
        tm[352]                                                      =
       "Rate at which database is updated with status<br>of a Business Rule Engine <br>" +
           "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[353]                                                      =
       "Time period of inactivity that indicates<br>an inoperable Business Rule Engine <br>" +
       "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[354]                                                      =
       "RequestManager performance settings";
        tm[355]                                                      =
       "Enable tracking of RequestManager<br>transaction times";
        tm[356]                                                      =
       "RMI server settings";
        // The enable texts in slots 357 through 363 pair with port texts elsewhere: compression
        // 357 with 202, HTTPS 359 with 250, HTTP 360 with 251, SSL 362 with 365, standard 363 with
        // 367, and the integration server 358 with its registry port 361.
        tm[357]                                                      =
       "Enables or disables the RMI compression service";
        tm[358]                                                      =
       "Enables or disables the Integration RMI server";
        tm[359]                                                      =
       "Enables or disables the RMI HTTPs service";
        tm[360]                                                      =
       "Enables or disables the RMI HTTP service";
        tm[361]                                                      =
       "The RMI registry port number of Integration RMI server";
        tm[362]                                                      =
       "Enables or disables the RMI SSL service";
        tm[363]                                                      =
       "Enables or disables the RMI standard service";
        tm[364]                                                      =
        "Options to set transaction isolation level for SQL Server 2000 databases only ";
        tm[365]                                                      =
       "The port number of the RMI SSL service";
        tm[366]                                                      =
       "Connection pool settings.<br>Standard connection pool is the most frequently used connection pool in the Business Rule Engine";
        tm[367]                                                      =
       "The port number of the RMI standard service";
        tm[368]                                                      =
       "Sync Actual This Period settings";
        // Slots 369 and 371 repeat the texts of 327 and 329 word for word. The text states that a
        // process count of 0 means the service is not available on the server.
        tm[369]                                                      =
       "The number of processes used for this service on this server. A value of 0 (zero) indicates that the service is not available on this server.";
        tm[370]                                                      =
       "Sync Actual This Period service is enabled (true) or disabled (false).";
        tm[371]                                                      =
       "Amount of time (in 1d1h1m1s format - specifying no letters implies milliseconds) the service will wait before scheduling the next available job.";
        tm[372]                                                      =
       "Table synchronization service settings";
        // Slot 385 holds nearly the same description with the <br> placed one phrase earlier, so
        // the two render with different line breaks.
        tm[373]                                                      =
       "Rate at which the database is queried to<br>determine if a table change notification is necessary <br>" +
       "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[374]                                                      =
       "Telemetry password.";
        tm[375]                                                      =
       "Telemetry user name.";
        tm[376]                                                      =
       "Thread pool settings";
        // Slots 377 through 380 describe thread pool settings: how often threads are checked, the
        // maximum time for one task, the maximum time for a long running task, and the thread
        // count.
        tm[377]                                                      =
           "The frequency at which threads are checked<br>for excess time durations <br>" +
           "(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[378]                                                      =
           "The maximum duration a thread can be used<br>for one task <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[379]                                                      =
           "The maximum duration a thread can be used for a long running task (in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[380]                                                      =
           "The number of server threads";
        tm[381]                                                      =
        "E-mail notification server";
        tm[382]                                                      =
        "URL for invoking timesheet program";
        tm[383]                                                      =
        "URL for the timesheet Web site example: http://serverName<:webServerPort>/TimeSheetWebSiteRoot";
        tm[384]                                                      =
       "Time Stamp service settings";
        tm[385]                                                      =
       "Rate at which the database is queried to<br>determine if a table change notification<br>" +
       "is necessary <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[386]                                                      =
       "Tracer settings";
        tm[387]                                                      =
        "Debugging messages sent to Tracer<br>application if true";
        tm[388]                                                      =
       "Machine name or IP address of destination<br>for sending tracer information";
        tm[389]                                                      =
       "Port to use for Tracer socket connection<br>(default is 9210)";
        tm[390]                                                      =
       "Use background thread for sending TCP<br>messages to Tracer";
        tm[391]                                                      =
       "Transaction Connection pool settings.<br>Transactional connection pool is used in the Business Rule Engine when a client transaction is requested";
        tm[392]                                                      =
       "The frequency at which the transaction monitor<br>job runs, which ensures transaction have not<br>" +
           "been orphaned <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)";
        tm[393]                                                      =
       "Web Scheduler Settings";
        tm[394]                                                      =
        "Process jobs continuously until all jobs are scheduled (true) or process each job according to the Scheduling Interval (false).";
        tm[395]                                                      =
          "Amount of time <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)<br> at which completed WebASAP scheduler jobs are removed from the database";
        // As the text states, a value of 0 turns off scheduling on the server. Slots 394 through
        // 398 together describe the web scheduler group headed by slot 393.
        tm[396]                                                      =
        "The number of processes (active schedulers) used for scheduling on this server. A value of 0 (zero) indicates that scheduling will not be performed on this server.";
        tm[397]                                                      =
           "Scheduling will be performed with the Web Scheduler (true) or the Job Service Scheduler (false).";
        tm[398]                                                      =
           "Amount of time <br>(in 1d1h1m1s format - specifying no letters implies milliseconds)<br> the Web Scheduler will wait before scheduling the next available job.";
        tm[399]                                                      =
       "WebSSO settings";
        tm[400]                                                      =
       "The base URL for Primavera";
        tm[401]                                                      =
           "The server name and port to direct the URL to";
        tm[402]                                                      =
       "The string in the HTTP Header which identifies the user name";
        tm[403]                                                      =
       "XML Server settings";
        // Slots 404 through 406 describe XML server settings. 404 and 406 both name a default that
        // applies when the request leaves the value out.
        tm[404]                                                      =
           "Default database name, used when the<br>database is not specified in the XML<br>" +
           "request";
        tm[405]                                                      =
           "Duration (in minutes) for which the XML<br>response is persisted in the database";
        // Slot 406 is the highest index written, so tm needs at least 407 elements. Any text added
        // past this slot also needs the inherited array to be large enough, or the write throws
        // ArrayIndexOutOfBoundsException during construction.
        tm[406]                                                      =
           "Default asynchronous response timeout,<br>used when timeout is not specified in<br>" +
           "the XML request";
    }
}
