/*
 * Runs one SQL statement taken from JVM system properties and writes the result as linked HTML
 * pages into an output directory. validateSystemProperties fills defaults and rejects missing
 * settings, and openConnection builds a JDBC URL from the same properties. runQuery then sends the
 * statement to a column-metadata lookup, to executeUpdate or to executeQuery. For a result set,
 * writeResultSet writes index.html row by row through writeRow, which gives each non-null BLOB or
 * LONGVARCHAR value a numbered page through writeBlob or writeClob and writeBlobPage, and it
 * finally writes metadata.html. Page bodies holding a serialized property tree are parsed by the
 * nested iterator, node and property-list classes and shown as a sorted table. The system
 * properties are the shared state, so validateSystemProperties must run before openConnection and
 * before the writers that read dbType and out.
 */
package com.pelsavia.infr.blobutils;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.db.DbCloser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * <p>Exports BLOB columns in a database table to the file system.</p>
 * <p/>
 * <p>To use, call Blobby, specifying the credentials and SQL query you need, and
 * give it a local directory. After running, open the resulting 'index.html' in
 * the output directory to see the results. Happy Blob surfing...</p>
 * <p/>
 * <p>Mandatory Properties:</p>
 * <p/>
 * <ul>
 * <li><code>ip</code> - ip address</li>
 * <li><code>sid</code> - DB instance(Oracle)</li>
 * <li><code>database</code> - database name(SQLServer)</li>
 * <li><code>username</code> - username</li>
 * <li><code>password</code> - password</li>
 * <li><code>query</code> - query to generate result set</li>
 * </ul>
 * <p/>
 * Optional Properties:
 * <p/>
 * <ul>
 * <li><code>dbType</code>- 'oracle' or 'sqlserver'.  If omitted, oracle is used</li>
 * <li><code>port</code> - port.  If omitted, 1521 (Oracle) or 1435 (SQLServer) is used</li>
 * <li><code>out</code> - Output directory.  If omitted, 'blobby_out' in the user's home is used</li>
 * <li><code>encoding</code> - Character encoding of blob, ie "UTF-8", "SHIFT_JIS", "EUC-JP".  If omitted, UTF-8 is used</li>
 * </ul>
 */
class Blobby
{
    // PROPERTIES
    public static final String[] propertyNames = {"dbType", "ip", "port", "sid", "database", "username", "password", "encoding", "allqueries", "query", "out"};

    /**
     * Tokenizer over a decoded character buffer in the node text format. That format uses '(' and
     * ')' to bracket sections, '|' to separate fields, and a backslash followed by two hex digits
     * for an escaped character. position only moves forward, and only the first length characters
     * of the buffer are ever read.
     */
    static class BlobIteratorForBlobby
    {
        /**
         * Message for a malformed escape and for a text token that runs to the end of the buffer
         * without a character that ends it.
         */
        public final String EXC_BLOB_INVALIDBLOB        = "The blob to be decoded is in an invalid format.";
        private final char[] buffer;
        /**
         * Index of the next unread character; a value equal to length means the input is used up
         * and getNextTokenType reports TYPE_END.
         */
        private int     position                        = 0;
        /**
         * Count of valid characters, which can be smaller than buffer.length because decodeBlob
         * sizes its array by the input length but fills fewer cells.
         */
        private final int     length;
        /**
         * Scratch builder reused for every TEXT token and cleared at its start, so one iterator
         * serves one parse at a time.
         */
        private final StringBuilder   token                           = new StringBuilder(50);

        /**
         * The array is kept by reference, not copied, so the tokenizer sees any later change to
         * it.
         */
        public BlobIteratorForBlobby(final char[] decodedBuffer, final int len)
        {
            buffer = decodedBuffer;
            position = 0;
            length = len;
        }

        /**
         * Consumes one token of the expected type and returns its text. A mismatch is an error
         * except for TEXT: when TEXT is expected with allowParens false but a delimiter, bracket
         * or end comes next, an empty string is returned and nothing is consumed. This is how
         * empty fields, such as the version in '(|C|N...', are read. With allowParens true,
         * balanced brackets stay inside the token, and only an unmatched ')' ends it.
         */
        public String consumeToken(final int type, final boolean allowParens) throws Exception
        {
            final int nextType = getNextTokenType();
            if (type != nextType)
            {
                // OPEN, CLOSE and DELIM must appear exactly where expected; any other token there
                // aborts the whole parse.
                if (type != BlobConstants.TYPE_TEXT)
                {
                    throw new Exception("Invalid Blob Header!");
                }
                // position is left untouched, so the caller's next consumeToken still sees the
                // real next token.
                if (!allowParens || (type == BlobConstants.TYPE_DELIM))
                {
                    return "";
                }
            }

            // Single-character tokens only advance position by one and return their fixed text.
            switch (type)
            {
                case BlobConstants.TYPE_OPEN:
                    position++;
                    return "(";
                case BlobConstants.TYPE_CLOSE:
                    position++;
                    return ")";
                case BlobConstants.TYPE_DELIM:
                    position++;
                    return "|";
                case BlobConstants.TYPE_TEXT:
                {
                    // Bracket depth inside this token. A value that begins with '(' starts at
                    // depth one, because that bracket is appended below as the token's first
                    // character.
                    int parenCount = 0;
                    if (nextType == BlobConstants.TYPE_OPEN)
                    {
                        parenCount++;
                    }

                    token.setLength(0);
                    // The first character skips the stop checks in the loop, so a value may start
                    // with '(' when allowParens is true. A leading backslash is not appended here
                    // but is handled by the escape branch.
                    if (buffer[position] != '\\')
                    {
                        token.append(buffer[position]);
                        position++;
                    }
                    while (position < length)
                    {
                        final char ch = buffer[position++];
                        // A delimiter ends the token. position is stepped back so the delimiter
                        // stays for the caller's following consumeToken(TYPE_DELIM).
                        if (ch == '|')
                        {
                            position--;
                            return token.toString();
                        }

                        if (ch == '\\')
                        {
                            // An escape needs two more characters. For example, a backslash
                            // followed by 7C reads the hex pair 7C and appends character 0x7C,
                            // which is '|'. A backslash among the last two cells has no room for
                            // its pair and fails.
                            if ((position + 1) < length)
                            {
                                final String s = new String(buffer, position, 2);
                                position += 2;
                                token.append((char) Integer.parseInt(s, 16));
                            }
                            else
                            {
                                throw new Exception(EXC_BLOB_INVALIDBLOB);
                            }
                        }
                        else
                        {
                            if (ch == '(')
                            {
                                // In a header field, the '(' that opens the property section ends
                                // the name: 'N(' yields 'N' and leaves '(' unread for the caller.
                                if (!allowParens)
                                {
                                    position--;
                                    return token.toString();
                                }
                                parenCount++;
                            }
                            else if (ch == ')')
                            {
                                // The ')' that closes the enclosing section drives the depth below
                                // zero, ends the token and is left for the caller. In 'a|(x)|b)',
                                // the value '(x)' starts at depth one and returns to zero at its
                                // own ')'. The later ')' after 'b' goes to minus one and closes
                                // the section.
                                if (--parenCount < 0)
                                {
                                    position--;
                                    return token.toString();
                                }
                            }

                            token.append(ch);
                        }
                    }

                    // Running off the end without a stop character falls through to the
                    // invalid-blob exception, so every text token must be followed by a character
                    // that ends it.
                    break;
                }
                default:
                    break;
            }

            throw new Exception(EXC_BLOB_INVALIDBLOB);
        }

        /**
         * Returns the BlobConstants TYPE_ type of the next token, TYPE_END at the end of the buffer.
         */
        public final int getNextTokenType()
        {
            // Looks at the next character without consuming it. Callers pair this with
            // consumeToken to choose a branch before reading.
            if (position >= length)
            {
                return BlobConstants.TYPE_END;
            }
            else
            {
                switch (buffer[position])
                {
                    case '(':
                        return BlobConstants.TYPE_OPEN;
                    case ')':
                        return BlobConstants.TYPE_CLOSE;
                    case '|':
                        return BlobConstants.TYPE_DELIM;
                    default:
                        return BlobConstants.TYPE_TEXT;
                }
            }
        }
    }

    /**
     * One node of the property tree: a version, a class name, a node name, a map of string
     * properties and an ordered list of child nodes. The parsing constructor reads the text form
     * '(version|class|name(props)(children))', and toString writes the same form back with the
     * four special characters escaped.
     */
    static class BlobNodeForBlobby
    {
        /**
         * Message for an unexpected token type inside the property or child section of a node.
         */
        public final String               EXC_BLOB_INVALIDBLOB          = "Invalid Blob Header!";
        /**
         * children and childIndex are created together by addNode and stay null until the first
         * child arrives, which is why every reader checks children for null first. childIndex maps
         * a child's name to its position in children.
         */
        List<BlobNodeForBlobby> children                              = null;
        Map<String, Integer> childIndex                             = null;
        /**
         * Default version, used until a parsed or given version replaces it.
         */
        String                            version                       = "0";
        String                            className                     = "";
        String                            name                          = "";
        /**
         * Created on the first setProperty. As a HashMap it has no fixed order, so toString and
         * getAllProperties list properties in no fixed order.
         */
        Map<String, String>     properties                    = null;


        public BlobNodeForBlobby()
        {
        }

        /**
         * Builds a node with no properties or children; used when nodes are added by path or from
         * a header string.
         */
        public BlobNodeForBlobby(final String version, final String className, final String name)
        {
            this.version = version;
            this.className = className;
            this.name = name;
        }

        /**
         * Recursively parses one node from the iterator, which must sit on the node's opening '('.
         * On return the iterator is past the node's closing ')', so a parent can go on to its next
         * child.
         */
        public BlobNodeForBlobby(final BlobIteratorForBlobby blobIt) throws Exception
        {
            // Throws if the node does not begin with '(', because OPEN must match exactly.
            blobIt.consumeToken(BlobConstants.TYPE_OPEN, false);

            //----- Get the version -----//
            String sVersion = blobIt.consumeToken(BlobConstants.TYPE_TEXT, false);
            // An empty version field, which consumeToken returns as an empty string, becomes '0'.
            if ((sVersion == null) || (sVersion.length() == 0))
            {
                sVersion = "0";
            }

            setVersion(sVersion);

            //----- Consume the delimiter -----//
            blobIt.consumeToken(BlobConstants.TYPE_DELIM, false);

            //----- Get the class name -----//
            setClassName(blobIt.consumeToken(BlobConstants.TYPE_TEXT, false));

            //----- Consume the delimiter -----//
            blobIt.consumeToken(BlobConstants.TYPE_DELIM, false);

            //----- Set the name -----//
            setName(blobIt.consumeToken(BlobConstants.TYPE_TEXT, false));

            //----- Consume the beginning of the section  -----//
            blobIt.consumeToken(BlobConstants.TYPE_OPEN, false);

            //----- Parse the properties -----//
            String name = null;
            // hasName means a property name has been read and awaits its value. gotDelim means the
            // last token was '|', so two delimiters in a row give the pending name an empty value.
            boolean hasName = false;
            boolean gotDelim = false;

            // Seeded with a value other than CLOSE so the loop body runs at least once.
            int tokenType = BlobConstants.TYPE_OPEN;
            while (tokenType != BlobConstants.TYPE_CLOSE)
            {
                tokenType = blobIt.getNextTokenType();
                // A '(' inside the property section starts a bracketed value. It is therefore read
                // as TEXT with allowParens true, which keeps balanced brackets inside the value.
                if (tokenType == BlobConstants.TYPE_OPEN)
                {
                    tokenType = BlobConstants.TYPE_TEXT;
                }

                // Example: the section 'a|1|b||c|2)' gives a=1, then b='' because two delimiters
                // follow b, then c=2, and the ')' ends the loop.
                final String token = blobIt.consumeToken(tokenType, (tokenType == BlobConstants.TYPE_TEXT));
                switch (tokenType)
                {
                    case BlobConstants.TYPE_TEXT:
                    {
                        gotDelim = false;
                        if (!hasName)
                        {
                            // Save the name for later
                            name = token;
                            hasName = true;
                        }
                        else
                        {
                            // We got the value, save the property
                            setProperty(name, token);
                            hasName = false;
                        }

                        break;
                    }
                    case BlobConstants.TYPE_DELIM:
                    {
                        if (gotDelim)
                        {
                            setProperty(name, "");
                            hasName = false;
                            gotDelim = false;
                        }
                        else
                        {
                            gotDelim = true;
                        }

                        break;
                    }
                    case BlobConstants.TYPE_CLOSE:
                    {
                        // A trailing 'name|' right before ')' stores an empty value. A name read
                        // with no delimiter after it before ')' is dropped.
                        if (gotDelim)
                        {
                            setProperty(name, "");
                            hasName = false;
                        }

                        break;
                    }
                    default:
                        throw new Exception(EXC_BLOB_INVALIDBLOB);
                }
            }

            //----- Consume the beginning of the section  -----//
            blobIt.consumeToken(BlobConstants.TYPE_OPEN, false);

            //----- Parse the child nodes -----//
            while (true)
            {
                // Skips any text between child nodes. Text produced by toString has none there, so
                // this returns an empty string without consuming anything.
                blobIt.consumeToken(BlobConstants.TYPE_TEXT, false);

                tokenType = blobIt.getNextTokenType();
                // The first ')' closes the children section and the second closes the node itself.
                if (tokenType == BlobConstants.TYPE_CLOSE)
                {
                    //----- This section is complete -----//
                    blobIt.consumeToken(tokenType, false);

                    //----- Consume the end of the blob node  -----//
                    blobIt.consumeToken(BlobConstants.TYPE_CLOSE, false);

                    break;
                }
                else if (tokenType == BlobConstants.TYPE_OPEN)
                {
                    // Recursion: the child consumes its whole bracketed text, so the loop resumes
                    // right after it.
                    final BlobNodeForBlobby subNode = new BlobNodeForBlobby(blobIt);
                    addNode(subNode);
                }
                else
                {
                    throw new Exception(EXC_BLOB_INVALIDBLOB);
                }
            }
        }

        /**
         * Serializes this node and its subtree in the format the parsing constructor reads.
         * Example: version 0, class C, name N, property a=1 and no children give '(0|C|N(a|1)())'.
         * A null property value is written as empty.
         */
        @Override
        public String toString()
        {
            final StringBuilder blob = new StringBuilder();

            blob.append('(');                                           // start node;
            blob.append(escape(version));   // version
            blob.append('|');
            blob.append(escape(className));
            blob.append('|');
            blob.append(escape(name));

            //----- Add the properties -----//
            blob.append('(');
            if (properties != null)
            {
                String sepStr = "";
                for (final Iterator<String> it = properties.keySet().iterator(); it.hasNext(); )
                {
                    final String rawName = it.next();
                    final String propName = escape(rawName);
                    final String value = escape(properties.get(rawName));

                    // Pairs are joined with '|' and no delimiter comes before the first pair,
                    // which matches how the parser alternates name and value tokens.
                    blob.append(sepStr + propName +
                            "|" + (value != null ? value : ""));
                    sepStr = "|";
                }
            }

            //----- Add the children -----//
            blob.append(')');
            blob.append('(');
            if (children != null)
            {
                for (final Iterator it = children.iterator(); it.hasNext(); )
                {
                    final BlobNodeForBlobby bNode = (BlobNodeForBlobby) it.next();
                    blob.append(bNode.toString());
                }
            }

            blob.append(')');
            blob.append(')');

            return blob.toString(); // end node
        }

        public void setVersion(final String version)
        {
            this.version = version;
        }

        public void setClassName(final String className)
        {
            this.className = className;
        }

        public void setName(final String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return this.name;

        }

        /**
         * Returns a fresh list holding the same child objects. Callers can change the list without
         * affecting this node, but changes to the children themselves are shared.
         */
        public List<BlobNodeForBlobby> getChildNodes()
        {
            final List<BlobNodeForBlobby> result = new ArrayList<>();

            if (children != null)
            {
                for (final Iterator it = children.iterator(); it.hasNext(); )
                {
                    result.add((BlobNodeForBlobby) it.next());
                }
            }

            return result;

        }

        /**
         * Appends the child and records its position by name. A second child with the same name
         * replaces the index entry, so getNode then finds the later child while both stay in
         * children.
         */
        public void addNode(final BlobNodeForBlobby subNode)
        {
            if (children == null)
            {
                children = new ArrayList<>();
                childIndex = new HashMap<>();
            }

            children.add(subNode);
            childIndex.put(subNode.getName(), children.size() - 1);
        }

        /**
         * Lookup by exact, case-sensitive name through childIndex; null when there are no children
         * or no such name.
         */
        public BlobNodeForBlobby getNode(final String name)
        {
            if (children == null)
            {
                return null;
            }

            final Integer index = childIndex.get(name);
            if (index == null)
            {
                return null;
            }

            return children.get(index);
        }

        /**
         * Clears the list and the name index together so the two stay consistent.
         */
        public void removeChildNodes()
        {
            if (children == null)
            {
                return;
            }

            children.clear();
            childIndex.clear();
        }

        public void removeChildNode(final String name)
        {
            if (children == null)
            {
                return;
            }

            final Integer index = childIndex.get(name);
            if (index == null)
            {
                return;
            }

            children.remove(index.intValue());
            childIndex.remove(name);
        }

        /**
         * The property map is created on first use; an existing name has its value replaced.
         */
        public void setProperty(final String name, final String value)
        {
            if (properties == null)
            {
                properties = new HashMap<>();
            }

            properties.put(name, value);
        }

        public String getProperty(final String name)
        {
            if (properties == null)
            {
                return null;
            }

            return properties.get(name);
        }

        public String removeProperty(final String name)
        {
            if (properties == null)
            {
                return null;
            }

            return properties.remove(name);
        }

        /**
         * Flattens this subtree into keys of the form prefix + node name + '/' + property name,
         * and descends with prefix + name + '/'. With prefix '/' and a root named '', a root
         * property p becomes '//p', and property GUID of child KEY becomes '//KEY/GUID'. That is
         * the path form findNode and getPropertyValue accept.
         */
        public Properties getAllProperties(final String prefix)
        {
            final Properties prop = new Properties();

            if (properties != null)
            {
                for (final Iterator<String> it = properties.keySet().iterator(); it.hasNext(); )
                {
                    final String propName = it.next();
                    prop.put(prefix + name + '/' + propName, properties.get(propName));
                }
            }

            if (children != null)
            {
                for (final Iterator it = children.iterator(); it.hasNext(); )
                {
                    final BlobNodeForBlobby bNode = (BlobNodeForBlobby) it.next();
                    final Properties br = bNode.getAllProperties(prefix + name + '/');
                    // A later key that equals an earlier one overwrites it, which happens when two
                    // siblings share a name.
                    prop.putAll(br);
                }
            }

            return prop;
        }

        /**
         * Replaces each '(', ')', backslash and '|' with a backslash and two uppercase hex digits
         * of its character code, the form consumeToken decodes. For example, '(' becomes a
         * backslash and 28, and '|' becomes a backslash and 7C. Null passes through as null.
         */
        private String escape(final String v)
        {
            if (v == null)
            {
                return v;
            }

            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < v.length(); i++)
            {
                final char c = v.charAt(i);
                switch (c)
                {
                    case '(':
                    case ')':
                    case '\\':
                    case '|':
                    {
                        int nibble = c;
                        sb.append('\\');
                        // The high nibble is written first, then the low one. All four characters
                        // are below 0x80, so two digits always suffice.
                        nibble = (nibble >> 4) & 0xf;
                        sb.append(Integer.toHexString(nibble).toUpperCase());
                        nibble = c & 0xf;
                        sb.append(Integer.toHexString(nibble).toUpperCase());
                        break;
                    }
                    default:
                        sb.append(c);
                }
            }

            return sb.toString();
        }
    }

    /**
     * Holds a parsed node tree and addresses it by slash paths. The string constructor checks the
     * prefix, turns the input into a character buffer with decodeBlob and parses it with
     * parseBlobTree. The path methods then find or create nodes through findNode and addNode, and
     * generateBlob writes the tree back as text.
     */
    static class BlobPropertyListForBlobby
    {
        /**
         * Separator used inside paths and as the prefix passed to the root's getAllProperties.
         */
        public static final String PathSeparator = String.valueOf('/');
        protected BlobNodeForBlobby rootNode = null;
        /**
         * Set by the string constructor, which throws when it is true, so an instance built from a
         * string always holds false.
         */
        protected boolean    encrypted = false;

        /**
         * Written as a side effect of decodeBlob and read only inside its arithmetic.
         */
        protected int key = 0;

        public BlobPropertyListForBlobby()
        {
        }

        /**
         * Rejects null or empty input and any text that starts with neither the 'ERPROP1' prefix
         * nor '('. If decoding yields no characters, rootNode stays null.
         */
        public BlobPropertyListForBlobby(final String blob) throws Exception
        {
            if ((blob == null) || (blob.length() == 0))
            {
                throw new Exception("Invalid Blob Header!");
            }

            encrypted = isEncrypted(blob);
            if (encrypted)
            {
                throw new Exception("Encrypted Blob");
            }

            final String password = blob;

            final int[] len = new int[1];
            final char[] decodedBuffer = decodeBlob(password, len);
            if (len[0] > 0)
            {
                rootNode = parseBlobTree(decodedBuffer, len[0]);
            }
        }

        /**
         * Splits at the last '/' into a node path and a property name, e.g. '//KEY/GUID' into
         * '//KEY' and 'GUID'. A name without '/', or a path with no matching node, gives null.
         */
        public String getPropertyValue(final String name)
        {
            if (name == null)
            {
                return null;
            }

            String path = name;

            int pos = path.lastIndexOf('/');
            if (pos >= 0)
            {
                final String propName = path.substring(pos + 1);

                path = path.substring(0, pos);

                final BlobNodeForBlobby bNode = findNode(path);
                if (bNode != null)
                {
                    return bNode.getProperty(propName);
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }

        /**
         * Mirror of getPropertyValue, but a missing node makes the call do nothing;
         * setPropertyValueWithPath creates the node instead. A null name or value is ignored.
         */
        public void setPropertyValue(final String name, final String value)
        {
            if ((name == null) || (value == null))
            {
                return;
            }

            final int pos = name.lastIndexOf('/');
            if (pos < 0)
            {
                return;
            }

            final String propName = name.substring(pos + 1);
            final String path = name.substring(0, pos);

            final BlobNodeForBlobby bNode = findNode(path);
            if (bNode == null)
            {
                return;
            }

            bNode.setProperty(propName, value);
        }

        /**
         * Flattens the whole tree with '/' as prefix. rootNode must be set, as it is after parsing
         * non-empty input.
         */
        public Properties getAllProperties()
        {
            return rootNode.getAllProperties(PathSeparator);
        }

        /**
         * Returns the names of the direct children of the node at the given path, e.g. '/' for a
         * root named ''. The whole name is used as the path; the '/' check only rejects names
         * without one. A path that matches nothing gives an empty array.
         */
        public String[] getChildren(final String name)
        {
            if (name == null)
            {
                return new String[]{};
            }

            String path = name;
            int pos = path.lastIndexOf('/');
            if (pos < 0)
            {
                return new String[]{};
            }

            final BlobNodeForBlobby bNode = findNode(path);
            if (bNode == null)
            {
                return new String[]{};
            }

            final List<BlobNodeForBlobby> children = bNode.getChildNodes();
            final int size = children.size();

            final String[] kids = new String[size];

            for (int i = 0; i < size; i++)
            {
                final BlobNodeForBlobby child = children.get(i);

                kids[i] = child.getName();
            }

            return kids;
        }

        /**
         * Each entry is a header 'version|class|name', optionally wrapped in one pair of brackets.
         * '(0|FOOCLASS|FOO)' adds a node with version 0, class FOOCLASS and name FOO, and
         * '(||BOO)' adds version 0, an empty class and name BOO. Entries with fewer than two '|'
         * are skipped, and fields are taken as written, without undoing escapes.
         */
        public void addChildren(final String name, final String[] children)
        {
            if ((name == null) || (children == null) || (children.length == 0))
            {
                return;
            }

            BlobNodeForBlobby bNode = findNode(name);
            if (bNode == null)
            {
                if (name.equals("") && children[0].equals("") && (rootNode == null))
                {
                    rootNode = new BlobNodeForBlobby("0", "", "");
                }

                return;
            }

            for (final String child2 : children)
            {
                String child = child2;
                int startPos = 0;
                int endPos = child.length();
                // The leading '(' and trailing ')' are stripped independently, so an entry with
                // only one of them still parses.
                if (child.startsWith("("))
                {
                    startPos++;
                }

                if (child.endsWith(")"))
                {
                    endPos--;
                }

                child = child.substring(startPos, endPos);

                //======================================================//
                //============ Get the version of the class ============//
                //======================================================//
                endPos = child.indexOf('|');
                if (endPos < 0)
                {
                    continue;
                }

                String version = child.substring(0, endPos);
                if ((version == null) || version.equals(""))
                {
                    version = "0";
                }

                //================================================================//
                //============ Get the class name of the child node ============//
                //================================================================//
                startPos = endPos + 1;

                endPos = child.indexOf('|', startPos);
                if (endPos < 0)
                {
                    continue;
                }

                final String className = child.substring(startPos, endPos);

                //==============================================================//
                //============ Get the node name for this child node ============//
                //==============================================================//
                startPos = endPos + 1;
                // Everything after the second '|' becomes the name, including any further '|'.
                final String nodeName = child.substring(startPos);

                bNode.addNode(new BlobNodeForBlobby(version, className, nodeName));
            }
        }

        /**
         * Drops the node's existing children, then adds the new headers. An unknown path, a null
         * array or an empty array leaves everything unchanged.
         */
        public void replaceChildren(final String name, final String[] children)
        {
            if ((name == null) || (children == null) || (children.length == 0))
            {
                return;
            }

            final BlobNodeForBlobby bNode = findNode(name);
            if (bNode == null)
            {
                return;
            }

            bNode.removeChildNodes();
            addChildren(name, children);
        }

        /**
         * Returns the tree in the plain text form that rootNode.toString gives, because
         * encodeString returns its input unchanged; null when there is no tree. That text starts
         * with '(', so the string constructor accepts it and parses it without any decoding.
         */
        public String generateBlob() throws Exception
        {
            if (rootNode == null)
            {
                return null;
            }

            final String decodedStr = rootNode.toString();
            final String encodedPassword = encodeString(decodedStr);

            return encodedPassword;
        }

        ///////////////// protected methods  /////////////////
        protected char[] decodeBlob(final String password, final int[] decodeLen)
        {
            if (!password.startsWith("ERPROP1"))
            {
                decodeLen[0] = password.length();
                return password.toCharArray();
            }

            final int pwdLen = password.length();
            final char[] decodeBuffer = new char[pwdLen];
            int pos = "ERPROP1".length();
            int insPos = 0;

            if (pos < pwdLen)
            {
                int lastEnc = password.charAt(pos++);

                key = lastEnc - 32;

                final int strLen = password.length();
                while (pos < strLen)
                {
                    final int enc = password.charAt(pos++);

                    if ((enc >= 32) && (enc < 127))
                    {
                        final int dec = ((enc - 32) - lastEnc) - (2 | lastEnc) - key + 950;

                        decodeBuffer[insPos++] = (char) ((dec % 95) + 32);
                    }
                    lastEnc = enc;
                }

            }
            else
            {
                // With nothing after the prefix there is no chain to read, so key comes from the
                // clock and the result has length zero.
                key = ((int) System.currentTimeMillis() & 0x7f) % 95;
            }

            decodeLen[0] = insPos;
            return decodeBuffer;
        }

        protected String encodeString(final String decodeString)
        {
            return decodeString;

        }

        /**
         * The buffer length, not the array length, bounds the parse, because decodeBlob may fill
         * only part of its array.
         */
        protected BlobNodeForBlobby parseBlobTree(final char[] decodedBuffer, final int len) throws Exception
        {
            return new BlobNodeForBlobby(new BlobIteratorForBlobby(decodedBuffer, len));
        }

        /**
         * Only text starting with the 'ERPROP1' prefix or with '(' counts as readable; anything
         * else is treated as encrypted and refused by the constructor.
         */
        protected boolean isEncrypted(final String blob)
        {
            return !blob.startsWith("ERPROP1") && !blob.startsWith(String.valueOf('('));
        }

        /**
         * Paths start with '/'. The first segment must equal the root's name ignoring case, while
         * later segments must match child names exactly. For '//KEY', the empty first segment
         * matches a root named '', then 'KEY' is looked up among the root's children. '/' alone
         * names the root. A missing node or a missing root gives null.
         */
        public BlobNodeForBlobby findNode(final String path)
        {
            if (rootNode == null)
            {
                return null;
            }

            BlobNodeForBlobby bNode = rootNode;

            String subPath = "";
            String tmpPath = path;

            int pos = tmpPath.indexOf('/', 1);
            if (pos >= 0)
            {
                subPath = tmpPath.substring(1, pos);
                tmpPath = tmpPath.substring(pos);
            }
            else
            {
                subPath = tmpPath.substring(1);
                tmpPath = "";
            }

            if (rootNode.getName().compareToIgnoreCase(subPath) != 0)
            {
                return null;
            }

            // A remainder of a single '/' counts as finished, so a trailing separator as in
            // '//KEY/' is ignored.
            while (tmpPath.length() > 1)
            {
                pos = tmpPath.indexOf('/', 1);
                if (pos >= 0)
                {
                    subPath = tmpPath.substring(1, pos);
                    tmpPath = tmpPath.substring(pos);
                }
                else
                {
                    subPath = tmpPath.substring(1);
                    tmpPath = "";
                }

                bNode = bNode.getNode(subPath);
                if (bNode == null)
                {
                    return null;
                }
            }

            return bNode;
        }

        /**
         * Walks the path like findNode but creates each missing node with version '0' and an empty
         * class. A missing root is created, and a root with another name is renamed to the first
         * segment rather than replaced. addNode('//A/B') on a root named '' adds A under the root,
         * adds B under A and returns B.
         */
        public BlobNodeForBlobby addNode(final String path)
        {
            String subPath = "";
            String tmpPath = path;

            int pos = tmpPath.indexOf('/', 1);
            if (pos >= 0)
            {
                subPath = tmpPath.substring(1, pos);
                tmpPath = tmpPath.substring(pos);
            }
            else
            {
                subPath = tmpPath.substring(1);
                tmpPath = "";
            }

            if (rootNode == null)
            {
                rootNode = new BlobNodeForBlobby("0", "", subPath);
            }
            else if (rootNode.getName().compareToIgnoreCase(subPath) != 0)
            {
                rootNode.setName(subPath);
            }

            BlobNodeForBlobby bNode = rootNode;
            while (tmpPath.length() > 1)
            {
                pos = tmpPath.indexOf('/', 1);
                if (pos >= 0)
                {
                    subPath = tmpPath.substring(1, pos);
                    tmpPath = tmpPath.substring(pos);
                }
                else
                {
                    subPath = tmpPath.substring(1);
                    tmpPath = "";
                }

                BlobNodeForBlobby blNode = bNode.getNode(subPath);

                if (blNode == null)
                {
                    blNode = new BlobNodeForBlobby("0", "", subPath);
                    bNode.addNode(blNode);
                }
                bNode = blNode;
            }
            return bNode;
        }

        @Override
        public String toString()
        {
            if (rootNode != null)
            {
                return rootNode.toString();
            }
            else
            {
                return null;
            }
        }

        /**
         * Unlike setPropertyValue, this creates the node path through addNode when it is missing,
         * so loading properties can build a tree from nothing. '//A/x' with value 1 creates node A
         * if needed and sets its property x.
         */
        public void setPropertyValueWithPath(final String name, final String value)
        {
            if ((name == null) || (value == null))
            {
                return;
            }

            final int pos = name.lastIndexOf('/');
            if (pos < 0)
            {
                return;
            }

            final String propName = name.substring(pos + 1);
            final String path = name.substring(0, pos);

            BlobNodeForBlobby bNode = findNode(path);
            if (bNode == null)
            {
                bNode = addNode(path);
            }

            bNode.setProperty(propName, value);
        }

        /**
         * Each key is a node path ending in a property name, in the same form getAllProperties
         * produces. Any failure while loading or applying is rethrown as a plain Exception
         * carrying the original message and cause.
         */
        public void setProperties(final String propertiesStr) throws Exception
        {
            try
            {
                final Properties props = new Properties();
                props.load(new ByteArrayInputStream(propertiesStr.getBytes()));
                setProperties(props);
            }
            catch (final Exception ex)
            {
                throw new Exception(ex.getMessage(), ex);
            }
        }

        /**
         * Every key is applied through setPropertyValueWithPath, so missing nodes along its path
         * are created on the way.
         */
        public void setProperties(final Properties props) throws Exception
        {
            try
            {
                for (Enumeration<?> keys = props.keys(); keys.hasMoreElements(); )
                {
                    final String key = (String) keys.nextElement();
                    setPropertyValueWithPath(key, props.getProperty(key));
                }
            }
            catch (final Exception ex)
            {
                throw new Exception(ex.getMessage(), ex);
            }
        }

        // For test driver only
        public static void main(final String[] args)
        {
            Connection c = null;
            Statement s = null;
            ResultSet rs = null;
            try
            {
                // Loading the driver class registers it with DriverManager before the connection
                // is requested.
                Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

                final Properties p = new Properties();
                p.put("user", System.getProperty("username"));
                p.put("password", System.getProperty("password"));

                c = DriverManager.getConnection("jdbc:odbc:BlobPropertyListForBlobby", p);

                s = c.createStatement();

                rs = s.executeQuery("select license_data from prefer where license_data is not null;");

                if (rs.next())
                {
                    String blob = rs.getString(1);

                    BlobPropertyListForBlobby bpl = new BlobPropertyListForBlobby(blob);
                    System.out.println("Encrypted password:");
                    System.out.println(blob);

                    System.out.println("Children of Root are : ");
                    String[] kids = bpl.getChildren("/");

                    for (String kid : kids)
                    {
                        System.out.println(kid);
                    }

                    System.out.println("//KEY/GUID = " + bpl.getPropertyValue("//KEY/GUID"));

                    // Now let's change some
                    String[] newkids = {"(0|FOOCLASS|FOO)", "(||BOO)"};

                    bpl.addChildren("/", newkids);

                    bpl.setPropertyValue("//FOO/hoo", "dat");
                    bpl.setPropertyValue("//BOO/how", "now");

                    System.out.println("Altered Children of Root are : ");
                    kids = bpl.getChildren("/");
                    for (String kid : kids)
                    {
                        System.out.println(kid);
                    }

                    System.out.println("//FOO/hoo = " + bpl.getPropertyValue("//FOO/hoo"));

                    System.out.println("Generating Blob");
                    blob = bpl.generateBlob();

                    System.out.println("ReEncrypted blob:");
                    System.out.println(blob);

                    bpl = new BlobPropertyListForBlobby(blob);
                    System.out.println("Children of Root (AFTER GENERATING BLOB) are : ");
                    kids = bpl.getChildren("/");

                    for (String kid : kids)
                    {
                        System.out.println(kid);
                    }

                    System.out.println("//KEY/GUID = " + bpl.getPropertyValue("//KEY/GUID"));

                }
                else
                {
                    System.out.println("No blobs found");
                }
            }
            catch (final Exception e)
            {
                System.out.println("Exception testing BlobPropertyListForBlobby class: " + e.getMessage());
                e.printStackTrace();
            }
            finally
            {
                DbCloser.closeConnection(c);
            }
        }
    }

    /**
     * At most two decimals and no trailing zeros: 3.14159 prints as '3.14' and 2.0 as '2'. Used
     * for the value cells in dateManagerDataToHtml.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Day-precision format for the first column of the date table.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start of the day count that toDate converts. It is fixed once in the static block, and
     * epochMillis holds its millisecond value in the default time zone at class load.
     */
    public static final Calendar epochCalendar;
    public static long epochMillis = 0;

    /**
     * Lowercase column names whose values writeBlobPage may render through BlobPropertyList.
     * writeRow lowercases each column name before looking it up here.
     */
    public static final Set<String> bplColumnNames = new HashSet<>();
    /**
     * Runs once at class load, so epochMillis and bplColumnNames are ready before any row is
     * written.
     */
    static
    {
        epochCalendar = new GregorianCalendar(1899, Calendar.DECEMBER, 30);
        Date epochDate = epochCalendar.getTime();
        epochMillis = epochDate.getTime();

        // set of columns which are generally BPLs
        bplColumnNames.add("license_data");
    }

    /**
     * Saves the known system properties to a file in the user's home
     */
    public static void saveSystemProperties()
    {
        // Copies each name in propertyNames that has a value into blobby.blobviewer.prop in the
        // user's home, leaving out unset names. Any failure is ignored, and the stream is still
        // closed in finally.
        OutputStream os = null;
        try
        {
            final File file = new File(System.getProperty("user.home"), "blobby.blobviewer.prop");
            os = new BufferedOutputStream(new FileOutputStream(file));
            final Properties p = new Properties();
            for (final String propertyName : propertyNames)
            {
                final String val = System.getProperty(propertyName);
                if (val != null)
                {
                    p.setProperty(propertyName, val);
                }
            }
            p.store(os, "Blobby Properties");
            os.flush();
        }
        catch (final Exception e)
        {
        }
        finally
        {
            IOCloserUtils.close(os);
        }
    }

    /**
     * Run the query
     */
    public static void runQuery() throws Exception
    {
        // Depends on validateSystemProperties having set dbType, port and query; the statement
        // text chooses the path. 'desc EMP' asks the driver metadata for the columns of table
        // pattern 'EMP'. Any other text not starting with 'select' runs through executeUpdate and
        // writes a row count. 'select ...' writes the result pages. The prefix test ignores case
        // and surrounding blanks.
        Connection c = null;
        Statement s = null;
        ResultSet rs = null;
        try
        {
            c = openConnection();

            final String query = System.getProperty("query").trim();

            s = c.createStatement();
            if (query.toLowerCase().startsWith("desc"))
            {
                final DatabaseMetaData dmd = c.getMetaData();
                // Everything after 'desc', trimmed, becomes the table name pattern; catalog,
                // schema and column pattern are left null.
                rs = dmd.getColumns(null, null, query.substring("desc".length()).trim(), null);
                writeResultSet(rs);
            }
            else if (!query.toLowerCase().startsWith("select"))
            {
                final int cnt = s.executeUpdate(query);
                writeUpdateCount(cnt);
            }
            else
            {
                rs = s.executeQuery(query);
                writeResultSet(rs);
            }
        }
        catch (final Exception e)
        {
            // The exception is printed and rethrown. The finally block closes the result set,
            // statement and connection, in the reverse order of opening.
            e.printStackTrace();
            throw e;
        }
        finally
        {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(s);
            DbCloser.closeConnection(c);
        }
    }

    /**
     * Write results of a result set to an html file
     */
    public static void writeResultSet(final ResultSet rs) throws Exception
    {
        // index.html is written first, then metadata.html. The blob counter starts at 1 and is
        // passed through writeRow, so the numbered pages written by one call never share an id.
        PrintWriter main = null;
        PrintWriter meta = null;
        try
        {
            final ResultSetMetaData rsmd = rs.getMetaData();

            final File dir = getOutputDirectory();

            main = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(new File(dir, "index.html"))), "UTF-8"));
            writeHtmlHeader(main, rsmd);

            int id = 1;
            while (rs.next())
            {
                id = writeRow(main, rs, rsmd, dir, id);
            }
            writeHtmlFooter(main);

            meta = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(new File(dir, "metadata.html"))), "UTF-8"));
            writeMetaData(meta, rsmd);
        }
        finally
        {
            IOCloserUtils.close(main);
            IOCloserUtils.close(meta);
        }
    }

    /**
     * Write update count html file
     */
    public static void writeUpdateCount(final int cnt) throws Exception
    {
        // Writes the header without a result table, since null metadata skips the column row, then
        // one line with the count. It closes body and html itself instead of calling
        // writeHtmlFooter, which would close a table that was never opened.
        PrintWriter main = null;
        try
        {
            final File dir = getOutputDirectory();
            main = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(new File(dir, "index.html"))), "UTF-8"));
            writeHtmlHeader(main, null);
            main.println("\t\t<p>" + cnt + " rows affected</p>");
            main.println("\t</body>");
            main.println("</html>");
        }
        finally
        {
            IOCloserUtils.close(main);
        }
    }

    /**
     * Validates system properties
     */
    public static void validateSystemProperties() throws Exception
    {
        // Missing optional settings are written into the system properties, so later reads see the
        // defaults. Missing required ones are printed and thrown. Any dbType other than 'oracle',
        // compared ignoring case, takes the second branch and needs 'database' instead of 'sid'.
        String dbType = System.getProperty("dbType");
        if (dbType == null)
        {
            System.out.println("-DdbType=(oracle|sqlserver) not specified");
            System.out.println("oracle assumed");
            dbType = "oracle";
            // Stored so openConnection and writeHtmlHeader, which read dbType without a null
            // check, see the default.
            System.setProperty("dbType", dbType);
        }

        String ip = System.getProperty("ip");
        if (ip == null)
        {
            System.out.println("-Dip={ip-address} not specified");
            throw new Exception("-Dip={ip-address} not specified");
        }

        if (dbType.equalsIgnoreCase("oracle"))
        {
            String port = System.getProperty("port");
            if (port == null)
            {
                System.out.println("-Dport={port} not specified");
                System.out.println("port 1521 assumed");
                System.setProperty("port", "1521");
            }
            String sid = System.getProperty("sid");
            if (sid == null)
            {
                System.out.println("-Dsid={sid} not specified");
                throw new Exception("-Dsid={sid} not specified");
            }
        }
        else
        {
            String port = System.getProperty("port");
            if (port == null)
            {
                System.out.println("-Dport={port} not specified");
                System.out.println("port 1435 assumed");
                System.setProperty("port", "1435");
            }
            String database = System.getProperty("database");
            if (database == null)
            {
                System.out.println("-Ddatabase={database} not specified");
                throw new Exception("-Ddatabase={database} not specified");
            }
        }

        String username = System.getProperty("username");
        if (username == null)
        {
            System.out.println("-Dusername={username} not specified");
            throw new Exception("-Dusername={username} not specified");
        }

        String password = System.getProperty("password");
        if (password == null)
        {
            System.out.println("-Dpassword={password} not specified");
            throw new Exception("-Dpassword={password} not specified");
        }

        // Only reported: the property stays unset, and writeBlob falls back to UTF-8 when it
        // decodes blob bytes.
        String encoding = System.getProperty("encoding");
        if (encoding == null)
        {
            System.out.println("-Dencoding={encoding} not specified");
            System.out.println("-Dencoding=\"UTF-8\" assumed");
        }

        String query = System.getProperty("query");
        if (query == null)
        {
            System.out.println("-Dquery=\"select...\" not specified");
            throw new Exception("-Dquery=\"select...\" not specified");
        }

        // The default directory is created here through getOutputDirectory, and the property is
        // then replaced by that File's path string.
        String out = System.getProperty("out");
        if (out == null)
        {
            out = System.getProperty("user.home") + "/blobby_out";
            System.setProperty("out", out);
            System.out.println("-Dout=\"c:\\outdirectory\" not specified");
            final File dir = getOutputDirectory();
            System.out.println("out " + dir.getPath() + " assumed");
            System.setProperty("out", dir.getPath());
        }

    }

    /**
     * Opens a connection based on parameters
     */
    public static Connection openConnection() throws Exception
    {
        // Reads every setting from the system properties. dbType and port must already be set,
        // which validateSystemProperties ensures by filling defaults.
        Connection c = null;

        String dbType = System.getProperty("dbType");
        String ip = System.getProperty("ip");
        String port = System.getProperty("port");
        String user = System.getProperty("username");
        String pass = System.getProperty("password");

        String url = null;
        if (dbType.equalsIgnoreCase("oracle"))
        {
            try
            {
                String sid = System.getProperty("sid");
                // Host, port and sid are placed into a connect descriptor embedded in the URL.
                url = "jdbc:oracle:thin:@(DESCRIPTION ="
                        + "(ADDRESS_LIST =" + "(ADDRESS = (PROTOCOL = TCP)(HOST =" + ip + ")(PORT=" + port + ")))" + "(CONNECT_DATA =(SID=" + sid + ")))";
                Class.forName("oracle.jdbc.driver.OracleDriver");

            }
            catch (ClassNotFoundException cnfe)
            {
                System.out.println("Error: Sql Driver not found");
                throw cnfe;
            }

        }
        else
        {
            //database
            try
            {
                String db = System.getProperty("database");
                url = "jdbc:sqlserver://" + ip;
                if (port.trim().length() > 0)
                {
                    url += ":" + port;
                }
                url += ";database=" + db;
                Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
            }
            catch (ClassNotFoundException cnfe)
            {
                System.out.println("Warning: Oracle Driver not found");
                throw cnfe;
            }
        }

        Properties properties = new Properties();
        properties.setProperty("user", user);
        properties.setProperty("password", pass);
        properties.setProperty("oracle.net.ssl_cipher_suites", "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)");

        c = DriverManager.getConnection(url, properties);
        return c;
    }

    /**
     * Retrieves the output directory
     */
    public static File getOutputDirectory() throws Exception
    {
        // The 'out' property must be set. The result of mkdirs is not checked; isDirectory decides
        // instead. An existing directory is accepted, and a path naming a file, or one that could
        // not be created, ends in FileNotFoundException.
        final String path = System.getProperty("out");
        final File dir = new File(path);
        dir.mkdirs();
        if (dir.isDirectory())
        {
            return dir;
        }
        throw new FileNotFoundException(path);
    }

    /**
     * Writes out the head matter of a html file
     */
    public static void writeHtmlHeader(final PrintWriter pw, final ResultSetMetaData rsmd) throws Exception
    {
        // Writes a summary table of the connection settings and the query. When metadata is given,
        // it also opens the result table with one header cell per column. That table is left open
        // for writeRow and is closed by writeHtmlFooter.
        pw.println("<html>");
        pw.println("\t<head>");
        pw.println("\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
        pw.println("\t</head>");
        pw.println("\t<body>");
        pw.println("\t\t<table border=\"1\" width=\"70%\">");
        String dbType = System.getProperty("dbType");
        pw.println("\t\t\t\t<tr><td bgcolor=\"#C0C0C0\" width=\"15%\">Database</td><td bgcolor=\"#E0E0E0\">" + dbType + "</td></tr>");
        pw.println("\t\t\t\t<tr><td bgcolor=\"#C0C0C0\" width=\"15%\">Address</td><td bgcolor=\"#E0E0E0\">" + System.getProperty("ip") + ":" + System.getProperty("port")
                + "</td></tr>");
        String dbId = null;
        // The identifier row shows sid or database by the same dbType rule
        // validateSystemProperties applies.
        if (dbType.equalsIgnoreCase("oracle"))
        {
            dbId = System.getProperty("sid");
        }
        else
        {
            dbId = System.getProperty("database");
        }
        pw.println("\t\t\t\t<tr><td bgcolor=\"#C0C0C0\" width=\"15%\">Identifier</td><td bgcolor=\"#E0E0E0\">" + dbId + "</td></tr>");
        pw.println("\t\t\t\t<tr><td bgcolor=\"#C0C0C0\" width=\"15%\">Query</td><td bgcolor=\"#E0E0E0\">" + System.getProperty("query") + "</td></tr>");
        pw.println("\t\t</table>");
        if (rsmd != null)
        {
            pw.println("\t\t<a href=\"metadata.html\">Show Meta Data</a>");
            pw.println("\t\t<h1/>");
            pw.println("\t\t<hr/>");
            pw.println("\t\t<h1/>");
            pw.println("\t\t<table width=\"100%\" border=\"1\">");
            pw.println("\t\t\t<tr bgcolor=\"#C0C0C0\">");
            final int numCols = rsmd.getColumnCount();
            for (int c = 1; c <= numCols; c++)
            {
                pw.println("\t\t\t\t<th>" + rsmd.getColumnName(c) + "</th>");
            }
            pw.println("\t\t\t</tr>");
        }
    }

    /**
     * Writes out one row of the result set, returning the next blob id
     */
    public static int writeRow(final PrintWriter pw, final ResultSet rs, final ResultSetMetaData rsmd, final File dir, int nextBlobID) throws Exception
    {
        // Each non-null BLOB or LONGVARCHAR cell uses the current id for its link and page and
        // then advances it; null cells and other types do not. Starting at 3, a row with two
        // non-null BLOB columns writes blob_3.html and blob_4.html and returns 5.
        pw.println("\t\t\t<tr bgcolor=\"#E0E0E0\">");
        final int numCols = rsmd.getColumnCount();
        for (int c = 1; c <= numCols; c++)
        {
            final int colType = rsmd.getColumnType(c);
            final String field = rsmd.getColumnName(c).toLowerCase();
            // The column name is lowercased to match the lowercase entries in bplColumnNames.
            final boolean isBPL = bplColumnNames.contains(field);
            if (colType == Types.BLOB)
            {
                final Blob b = rs.getBlob(c);
                if (b == null)
                {
                    pw.println("\t\t\t\t<td>null</td>");
                }
                else
                {
                    pw.println("\t\t\t\t<td><a href=\"blob_" + nextBlobID + ".html\">view...</a></td>");
                    writeBlob(b, isBPL, dir, nextBlobID);
                    nextBlobID++;
                }
            }
            else if (colType == Types.LONGVARCHAR)
            {
                final String s = rs.getString(c);
                // The text is wrapped in an in-memory Clob so writeClob can read it like a driver
                // Clob. writeClob calls only length and getCharacterStream, so the other methods
                // are not reached on this path.
                final Clob cl = (s == null) ? null : new Clob()
                {
                    private String text = s;

                    @Override
                    public Reader getCharacterStream()
                    {
                        return new StringReader(this.text);
                    }

                    @Override
                    public InputStream getAsciiStream()
                    {
                        try
                        {
                            return new ByteArrayInputStream(this.text.getBytes("UTF-8"));
                        }
                        catch (final Exception e)
                        {
                            return null;
                        }
                    }

                    @Override
                    public String getSubString(final long pos, final int length)
                    {
                        return this.text.substring((int) pos, (int) (pos + length));
                    }

                    @Override
                    public long length()
                    {
                        return this.text.length();
                    }

                    @Override
                    public long position(final Clob searchstr, final long start)
                    {
                        return -1;
                    }

                    @Override
                    public long position(final String searchstr, final long start)
                    {
                        return this.text.indexOf(searchstr, (int) start);
                    }

                    @Override
                    public OutputStream setAsciiStream(final long pos)
                    {
                        return null;
                    }

                    @Override
                    public Writer setCharacterStream(final long pos)
                    {
                        return null;
                    }

                    @Override
                    public int setString(final long pos, final String str)
                    {
                        return 0;
                    }

                    @Override
                    public int setString(final long pos, final String str, final int offset, final int len)
                    {
                        return 0;
                    }

                    @Override
                    public void truncate(final long len)
                    {
                        this.text = this.text.substring(0, (int) len);
                    }

                    @Override
                    public void free() throws SQLException
                    {
                    }

                    @Override
                    public Reader getCharacterStream(final long pos, final long length) throws SQLException
                    {
                        return null;
                    }
                };

                if (cl == null)
                {
                    pw.println("\t\t\t\t<td>null</td>");
                }
                else
                {
                    pw.println("\t\t\t\t<td><a href=\"blob_" + nextBlobID + ".html\">view...</a></td>");
                    writeClob(cl, isBPL, dir, nextBlobID);
                    nextBlobID++;
                }
            }
            else
            {
                // Write out as a string
                final String value = rs.getString(c);
                // Plain columns are escaped before going into the cell; SQL NULL prints as the
                // word null.
                pw.println("\t\t\t\t<td>" + (value == null ? "null" : escapeHtml(value)) + "</td>");
            }
        }
        pw.println("\t\t\t</tr>");
        return nextBlobID;
    }

    /**
     * Picks an extra rendering by how the content starts, tested in this order. 'DATEMGRDATA'
     * gives a date table, and '<?xml ' writes the raw text to blob_N.xml with a link. A text over
     * 10 characters starting with '<html>', case ignored, goes to blob_NinHTML.html with a link. A
     * bplColumnNames column shows BlobPropertyList text, and anything else is tried as a property
     * tree. length is bytes for blobs and characters for clobs.
     */
    public static void writeBlobPage(final String rawChars, final boolean isBPL, final File dir, final int id, final int length) throws Exception
    {
        PrintWriter pw = null;
        PrintWriter pwHtmlXML = null;
        try
        {
            String chars = "";
            String htmlContent = null;
            if (rawChars != null && rawChars.startsWith("DATEMGRDATA"))
            {
                htmlContent = dateManagerDataToHtml(rawChars);
            }
            else if (rawChars != null && rawChars.startsWith("<?xml "))
            {
                final File xmlFile = new File(dir, "blob_" + id + ".xml");
                htmlContent = "<a href=\"" + xmlFile.getName() + "\">View in XML format</a>";
                // The raw text goes into this file only after the main page is written, just
                // before both writers are closed.
                pwHtmlXML = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(xmlFile))));
            }
            else if (rawChars != null && rawChars.length() > 10 && "<html>".equalsIgnoreCase(rawChars.substring(0, "<html>".length())))
            {
                final File htmlFile = new File(dir, "blob_" + id + "inHTML.html");
                htmlContent = "<a href=\"" + htmlFile.getName() + "\">View in HTML format</a>";
                pwHtmlXML = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(htmlFile))));
            }
            else if (isBPL)
            {
                final BlobPropertyList bpl = new BlobPropertyList(rawChars);
                final String bplText = bpl.toString();
                htmlContent = (bplText == null) ? null : escapeHtml(bplText);
            }
            else
            {
                // Returns null when the text does not parse as a property tree, and the page then
                // shows only the size and the raw text.
                htmlContent = propertiesToHtml(rawChars);
            }
            chars = escapeHtml(rawChars);

            // The main page always exists, whatever rendering was chosen, because index.html links
            // to it by id.
            pw = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(new File(dir, "blob_" + id + ".html"))), "UTF-8"));
            pw.println("<html>");
            pw.println("\t<head>");
            pw.println("\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
            pw.println("\t</head>");
            pw.println("\t<body>");
            pw.println("\t\t<b>Blob&nbsp;size = " + length + "</b>");
            pw.println("<hr/>");
            if (htmlContent != null)
            {
                pw.println(htmlContent);
                pw.println("<hr/>");
            }
            pw.println(chars);
            pw.println("\t</body>");
            pw.println("</html>");
            if (pwHtmlXML != null)
            {
                pwHtmlXML.print(rawChars);
            }
        }
        finally
        {
            IOCloserUtils.close(pw);
            IOCloserUtils.close(pwHtmlXML);
        }
    }

    /**
     * Uses the Blob interface to read the blob content and pass it
     * off to the writeBlobPage method
     */
    public static void writeBlob(final Blob b, final boolean isBPL, final File dir, final int blobId) throws Exception
    {
        // The encoding property is uppercased, with UTF-8 when unset. The whole blob is read into
        // one array of b.length() bytes before decoding, so its length must fit in an int.
        BufferedInputStream bis = null;
        try
        {
            String encoding = System.getProperty("encoding");
            if (encoding == null)
            {
                encoding = "UTF-8";
            }
            else
            {
                encoding = encoding.toUpperCase();
            }
            final int length = (int) b.length();
            final byte[] data = new byte[length];
            int read = 0;
            bis = new BufferedInputStream(b.getBinaryStream());
            // A single read may return fewer bytes than asked for, so the loop keeps reading until
            // the array is full.
            while (read < length)
            {
                read += bis.read(data, read, length - read);
            }
            // An encoding name the platform does not know makes this constructor throw
            // UnsupportedEncodingException, which ends the page.
            String rw = new String(data, encoding);
            String rawChars = rw;
            writeBlobPage(rawChars, isBPL, dir, blobId, length);
        }
        finally
        {
            IOCloserUtils.close(bis);
        }
    }

    /**
     * Translates a double from the DateManager to a Date
     */
    public static Date toDate(final double dDate)
    {
        // dDate counts days, fractions included, from the instant in epochMillis; it is converted
        // to milliseconds and rounded. 1.5 becomes 1.5 × 86,400,000 = 129,600,000 ms after that
        // instant. The daylight-saving offset in force at the result is then subtracted.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(Math.round(dDate * 1000 * 60 * 60 * 24) + epochMillis));
        return new Date(cal.getTime().getTime() - cal.get(Calendar.DST_OFFSET));
    }

    /**
     * Parses the string as a blob property list and renders its properties as an html table
     */
    public static String propertiesToHtml(final String rawChars)
    {
        // Parses the text as a property tree, flattens it to path keys and sorts them. It writes
        // one row per key, with a prefix cell spanning the following keys at the same level.
        // Returns null for null input, a parse failure or a tree with no properties.
        if (rawChars == null)
        {
            return null;
        }
        try
        {
            final StringBuilder sb = new StringBuilder();
            sb
                    .append("<table style=\"font-size: 12;\" border=\"1\"><tr align=center bgcolor=\"#C0C0C0\">");
            sb.append("<td>&nbsp;&nbsp;Prefix&nbsp;&nbsp;</td>");
            sb.append("<td>&nbsp;&nbsp;Property&nbsp;&nbsp;</td>");
            sb.append("<td>&nbsp;&nbsp;Value&nbsp;&nbsp;</td>\n");
            sb.append("</tr>");
            // bCellDefaultBackgroud alternates the row colour on every row;
            // bPrefixUseDefaultBackgroud alternates the prefix-cell colour each time a new prefix
            // starts.
            boolean bCellDefaultBackgroud = true;
            boolean bPrefixUseDefaultBackgroud = true;
            final BlobPropertyListForBlobby blobPropertList = new BlobPropertyListForBlobby(rawChars);
            final Properties allProp = blobPropertList.getAllProperties();
            final String[] sAllProp = allProp.keySet().toArray(new String[allProp.size()]);
            Arrays.sort(sAllProp);

            String sPrevPrefix = null;
            String sPrefixbackgroud = "";
            for (int i = 0; i < sAllProp.length; i++)
            {
                final String sValue = allProp.getProperty(sAllProp[i]);
                final int iIndex = sAllProp[i].lastIndexOf('/');
                String sPropName = sAllProp[i];
                String sPropFolderName = "&nbsp;";

                if (bCellDefaultBackgroud)
                {
                    sb.append("<tr align=left bgcolor=\"#FFFFFF\">\n");
                }
                else
                {
                    sb.append("<tr align=left bgcolor=\"#E0E0E0\">\n");
                }

                if (bPrefixUseDefaultBackgroud)
                {
                    sPrefixbackgroud = "#FFFFFF";
                }
                else
                {
                    sPrefixbackgroud = "#E0E0E0";
                }

                if (iIndex > 0)
                {
                    sPropName = sAllProp[i].substring(iIndex + 1);
                    sPropFolderName = sAllProp[i].substring(0, iIndex);
                    // Sorted keys '//A/B/z', '//A/x', '//A/y' give a prefix cell '//A/B' spanning
                    // one row, then '//A' spanning two rows. The third row has no prefix cell
                    // because its prefix equals the previous one.
                    if (!sPropFolderName.equals(sPrevPrefix))
                    {
                        sPrevPrefix = sPropFolderName;
                        bPrefixUseDefaultBackgroud = !bPrefixUseDefaultBackgroud;
                        int iPrefixCount = 1;
                        // Counting stops at the first key with another prefix or a deeper path,
                        // because sorting can place a subnode's keys between one node's keys. With
                        // '//A/a', '//A/b/z', '//A/c', the prefix '//A' appears twice and each run
                        // gets its own cell.
                        for (int j = i + 1; (j < sAllProp.length) && sAllProp[j].startsWith(sPrevPrefix + '/')
                                && !(sAllProp[j].substring(sPrevPrefix.length() + 1).indexOf('/') >= 0); j++)
                        {
                            iPrefixCount++;
                        }
                        sb.append("<td rowspan=").append(iPrefixCount).append(" bgcolor=\"").append(sPrefixbackgroud).append("\">").append(escapeHtml(sPropFolderName))
                                .append("</td>");
                    }
                    else
                    {
                        sPropFolderName = "";
                    }
                }
                sb.append("<td><b>").append(escapeHtml(sPropName)).append("</b></td>");
                // A null value prints as the text null.
                sb.append("<td>").append(sValue == null ? null : escapeHtml(sValue)).append("</td>");
                sb.append("</tr>\n");
                bCellDefaultBackgroud = !bCellDefaultBackgroud;
            }
            if (sAllProp.length > 0)
            {
                sb.append("</table>");
                return sb.toString();
            }
            else
            {
                return null;
            }
        }
        catch (final Exception e)
        {
            // Any parse or formatting failure yields null, so callers fall back to showing only
            // the raw text.
            return null;
        }
    }

    /**
     * Creates an html table representation of the DATEMGRDATA string
     */
    public static String dateManagerDataToHtml(final String s)
    {
        // Reads the text through BlobReader: a header string, then column names up to an empty or
        // null one, then rows. Each row starts with a start-date number, and a start below 0.01
        // ends the table. Pairs of a column character and a number follow until a character 0 or
        // '|'. The character's code is the column index, so code 2 stores into rowValues[2]. Codes
        // beyond the column count are read but dropped, and unset columns print as 0.
        if ((s == null) || (s.length() <= "DATEMGRDATA".length()))
        {
            return null;
        }
        final StringBuilder builder = new StringBuilder();
        int i = 0;
        final BlobReader reader = new BlobReader(s.toCharArray());
        // A first string other than the marker gives the escaped input instead of a table.
        if (!reader.ReadString().equals("DATEMGRDATA"))
        {
            return escapeHtml(s);
        }
        builder.append("<table border=\"1\"><tr bgcolor=\"#C0C0C0\">");
        builder.append("<td>&nbsp;&nbsp;Start_Date&nbsp;&nbsp;</td>\n");
        String columnName;
        while (((columnName = reader.ReadString()) != null) && (columnName.length() > 0))
        {
            builder.append("<td>").append(escapeHtml(columnName)).append("</td>\n");
            i++;
        }
        builder.append("</tr>");
        boolean bCellDefaultBackgroud = true;
        while (true)
        {
            final double startDate = reader.ReadDoubleValue();
            if (startDate < 0.01)
            {
                break;
            }
            if (bCellDefaultBackgroud)
            {
                builder.append("<tr align=right bgcolor=\"#FFFFFF\">\n");
            }
            else
            {
                builder.append("<tr align=right bgcolor=\"#E0E0E0\">\n");
            }
            bCellDefaultBackgroud = (bCellDefaultBackgroud) ? false : true;
            // One slot per named column plus slot 0 for the start date, since column indexes in
            // the data start at 1.
            final double[] rowValues = new double[i + 1];
            rowValues[0] = startDate;
            for (;;)
            {
                final char c = reader.ReadChar();
                if ((c == 0) || (c == '|'))
                {
                    break;
                }
                final double cellValue = reader.ReadDoubleValue();
                if (c < rowValues.length)
                {
                    rowValues[c] = cellValue;
                }
            }
            // The start date goes through toDate, so the printed day depends on the default time
            // zone.
            final Date date = toDate(rowValues[0]);
            builder.append("<td>").append(dateFormat.format(date)).append("</td>\n");
            for (int k = 1; k < rowValues.length; k++)
            {
                builder.append("<td>").append(decimalFormat.format(rowValues[k])).append("</td>\n");
            }
            builder.append("</tr>\n");
        }
        builder.append("</table>");
        return builder.toString();
    }

    /**
     * Uses the Clob interface to read the clob content and pass it
     * off to the writeBlobPage method
     */
    public static void writeClob(final Clob c, final boolean isBPL, final File dir, final int blobId) throws Exception
    {
        // Reads all length characters into one array. For an empty clob no reader is opened and
        // the page body is empty.
        BufferedReader br = null;
        try
        {
            final int length = (int) c.length();
            final char[] data = new char[length];
            int read = 0;
            if (length > 0)
            {
                br = new BufferedReader(c.getCharacterStream());
                // A reader may deliver fewer characters per call, so reading repeats until the
                // array is full.
                while (read < length)
                {
                    read += br.read(data, read, length - read);
                }
            }
            String r1 = new String(data);
            String chars = r1;
            writeBlobPage(chars, isBPL, dir, blobId, length);
        }
        finally
        {
            IOCloserUtils.close(br);
        }
    }

    /**
     * String escaping that follows the mantra 'encode everything'
     */
    public static String escapeHtml(final String input)
    {
        // With returnDelims true, the tokenizer hands back each special character as its own
        // token. Each becomes a hex character reference, '<' as '&#x3c;' and '&' as '&#x26;', and
        // every other run of text is copied unchanged.
        final String specialChars = "<>\"'&";
        final StringBuilder result = new StringBuilder();
        final StringTokenizer tokenizer = new StringTokenizer(input, specialChars, true);
        while (tokenizer.hasMoreTokens())
        {
            final String tkn = tokenizer.nextToken();
            // A one-character token is checked against the set, because an ordinary text run can
            // also be one character long.
            if ((tkn.length() == 1) && (specialChars.indexOf(tkn) >= 0))
            {
                final char ch = tkn.charAt(0);
                result.append("&#x");
                result.append(Integer.toHexString(ch));
                result.append(";");
            }
            else
            {
                result.append(tkn);
            }
        }
        return result.toString();
    }

    /**
     * Writes out the foot matter of a html file
     */
    public static void writeHtmlFooter(final PrintWriter pw)
    {
        // Closes the result table that writeHtmlHeader opened when it was given metadata.
        pw.println("\t\t</table>");
        pw.println("\t</body>");
        pw.println("</html>");
    }

    /**
     * Text representation for whether a column can be null or not
     */
    public static String nullableText(final ResultSetMetaData data, final int i) throws Exception
    {
        // columnNoNulls shows '---', columnNullable shows 'nullable', and columnNullableUnknown or
        // any other code shows 'unknown'.
        switch (data.isNullable(i))
        {
            case ResultSetMetaData.columnNoNulls:
                return "---";
            case ResultSetMetaData.columnNullable:
                return "nullable";
            default:
                return "unknown";
        }
    }

    /**
     * Precision of the column as text, or empty if the driver fails to report it
     */
    public static String precisionText(final ResultSetMetaData rsmd, final int column) throws Exception
    {
        try
        {
            final int precision = rsmd.getPrecision(column);
            return String.valueOf(precision);
        }
        catch (final Exception e)
        {
        }
        return "";
    }

    /**
     * Scale of the column as text, or empty if the driver fails to report it
     */
    public static String scaleText(final ResultSetMetaData rsmd, final int column) throws Exception
    {
        try
        {
            final int scale = rsmd.getScale(column);
            return String.valueOf(scale);
        }
        catch (final Exception e)
        {
        }
        return "";
    }

    /**
     * Writes the meta data of the result set out to the given writer
     */
    public static void writeMetaData(final PrintWriter writer, final ResultSetMetaData data) throws Exception
    {
        // Writes one table row per result column, numbered from 1 as JDBC requires, with name,
        // type name, display size, precision, scale and nullability.
        writer.println("<html>");
        writer.println("\t<head>");
        writer.println("\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
        writer.println("\t</head>");
        writer.println("\t<body>");
        writer.println("\t\t<table border=\"1\" bgcolor=\"#E0E0E0\">");
        writer.println("\t\t\t<tr>");
        writer.println("\t\t\t\t<th bgcolor=\"#C0C0C0\">Name</th>");
        writer.println("\t\t\t\t<th bgcolor=\"#C0C0C0\">Type</th>");
        writer.println("\t\t\t\t<th bgcolor=\"#C0C0C0\">Size</th>");
        writer.println("\t\t\t\t<th bgcolor=\"#C0C0C0\">Precision</th>");
        writer.println("\t\t\t\t<th bgcolor=\"#C0C0C0\">Scale</th>");
        writer.println("\t\t\t\t<th bgcolor=\"#C0C0C0\">Nullable</th>");
        writer.println("\t\t\t</tr>");
        final int columnCount = data.getColumnCount();
        for (int i = 1; i <= columnCount; i++)
        {
            writer.println("\t\t\t<tr>");
            writer.println("\t\t\t\t<td>" + data.getColumnName(i) + "</th>");
            writer.println("\t\t\t\t<td>" + data.getColumnTypeName(i) + "</th>");
            writer.println("\t\t\t\t<td>" + data.getColumnDisplaySize(i) + "</th>");
            writer.println("\t\t\t\t<td>" + precisionText(data, i) + "</th>");
            writer.println("\t\t\t\t<td>" + scaleText(data, i) + "</th>");
            writer.println("\t\t\t\t<td>" + nullableText(data, i) + "</th>");
            writer.println("\t\t\t</tr>");
        }
        writer.println("\t\t</table>");
        writer.println("\t</body>");
        writer.println("</html>");
    }

}
