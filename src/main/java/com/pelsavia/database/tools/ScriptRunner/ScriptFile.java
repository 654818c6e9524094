/*
 * Splits a SQL script into ScriptStatement objects, one per line starting with "--METADATA ". On
 * construction the whole source is read once to count those markers, then reopened so getNext
 * starts from the top. This means the InputStreamFactory must be able to produce a fresh stream
 * more than once. After that, each getNext call continues from where the shared reader stopped.
 */
package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.tools.DatabaseToolException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class is responsible for reading a file and returning a ScriptStatement.
 */
public class ScriptFile {
    /**
     * The trailing space is part of the marker and the check runs on the upper-cased line, so
     * "--metadata x" matches but "--METADATAX" does not.
     */
    private static final String METADATA_TEXT = "--METADATA ";
    /**
     * Matched case-sensitively against the raw line, before comments are stripped.
     */
    private static final String END_TEXT = "--END ";
    
    
    private BufferedReader reader; 
    /**
     * Number of marker lines found by parseFileInit, which is the most statements getNext can
     * return.
     */
    private int count = 0;
    private int statementId=0;
    InputStreamFactory m_inputStreamFactory;
    
    /**
     * createInputStream is called once for counting and again for reading, so each call must
     * return a new stream positioned at the start.
     */
    public interface InputStreamFactory {
        InputStream createInputStream() throws IOException;
        String getLocation();
    }
    
    public static class UrlInputStreamFactory implements InputStreamFactory {
        private final URL m_url;
        
        public UrlInputStreamFactory(URL url) {
            m_url = url;
        }
        
        public UrlInputStreamFactory(String fileName) throws DatabaseToolException {
            this(new File(fileName));
        }
        
        public UrlInputStreamFactory(File file) throws DatabaseToolException {
            try {
                m_url = file.toURI().toURL();
            } catch (MalformedURLException e) {
                throw new DatabaseToolException(e.getMessage(), e);
            }
        }
        
        public String getLocation() {
            return m_url.toString();
        }
        
        public InputStream createInputStream() throws IOException {
            return m_url.openStream();
        }
        
    }
    
    /**
     * The counting pass runs here, so the source must already be readable when the object is
     * built.
     */
    public ScriptFile(InputStreamFactory factory) throws DatabaseToolException {
        m_inputStreamFactory = factory;
        parseFileInit();
    }
    
    public ScriptFile(URL  url) throws DatabaseToolException {
        this.setUrl(url);
    }
    
    public ScriptFile(String filename) throws DatabaseToolException {
        try {
            this.setUrl(new File(filename).toURI().toURL());
        } catch (MalformedURLException e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
    }
    
    public String getUrl() {
        return m_inputStreamFactory.getLocation();
    }
    /**
     * Replacing the source repeats the counting pass and leaves the reader at the start of the new
     * source.
     */
    public void setUrl(URL url) throws DatabaseToolException {
        m_inputStreamFactory = new UrlInputStreamFactory(url);
        parseFileInit();
    }
    
    private void parseFileInit() throws DatabaseToolException {
        try {
            open();
            count =0;
            String sline;          
            
            while(  (sline=reader.readLine())!=null) {
                if (sline.toUpperCase().startsWith(METADATA_TEXT)) {
                    count++;
                }       
            }
            
            // A BufferedReader cannot rewind, so the source is closed and opened again to give
            // getNext a reader at the first line.
            close();
            open();
                

        } catch (IOException e) {
           throw new DatabaseToolException(e.getMessage(), e);
        }
        
    }
    
    private void open() throws IOException, DatabaseToolException {
        InputStream input =  m_inputStreamFactory.createInputStream();
        // A null stream, for example from a missing classpath resource, is reported with the
        // factory's location.
        if ( input == null) {
            throw new DatabaseToolException("Unable to open the resource " +
            		m_inputStreamFactory.getLocation());
        }
        
        // InputStreamReader without a charset decodes with the platform default encoding.
        reader = new BufferedReader( new InputStreamReader( input ) );        
        statementId = 0;
    }
    
    private void close() throws DatabaseToolException {
        try {
            reader.close();
        } catch (IOException e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
    }
    
    private boolean finishMark(String sline) {       
        // Lines arrive with the newline added by stripComments, and trim removes it, so "\tGO \n"
        // becomes "GO" and ends the statement.
        String check = sline.replace('\t', ' ').trim();
        
        if  (check.compareToIgnoreCase("go") == 0) return true;
        if (check.compareToIgnoreCase("/")==0) return true;
                    
        return false;
    }
    
    private boolean firstLine(String line) {
        // Leading whitespace defeats this prefix check, so an indented "  DROP TABLE T;" is read
        // by the multi-line loop instead.
        String check = line.toUpperCase();
        
        if (check.startsWith("CREATE ") ||
            check.startsWith("ALTER ") ||
            check.startsWith("DROP ") ||
            check.startsWith("SELECT ") ||
            check.startsWith("GRANT ")
            ) return true;
        
        return false;
    }   
    
    
    
    /**
     * This method will attempt to strip the comment character from the end of the line.  If '--' is found
     * everything from the pos to the end will be truncated. An '\n' is appended to the string after the comment is stripped.
     * @param str the line to strip
     * @return the stripped line, or null if str is null
     */
    private String stripComments(String str) {
        // Null is passed through so end of file after a marker reaches the caller as null.
        if (str == null) return str;
        
        int pos = str.indexOf("--");
        if (pos == -1) { //comment chars not found
            return str + '\n';
        }
        
        // For example "x = 1 -- note" becomes "x = 1 " followed by a newline.
        return str.substring(0, pos) + '\n';
    }
    
    /**
     * Return the next script statement or null if no statements remain.
     * @return the next statement, or null
     * @throws DatabaseToolException
     */
    public ScriptStatement getNext() throws DatabaseToolException {
        //If no metadata, skip.
        //Read the metadata and figure out what to do.
        ScriptStatement stmt=null;
        
        try {       
            String sline;          
            
            // Lines before the next marker are skipped.
            while(  (sline=reader.readLine())!=null) {
                if (sline.toUpperCase().startsWith(METADATA_TEXT)) {
                    stmt = new ScriptStatement();
                    stmt.setMetadata(sline);                                
                    
                    sline = stripComments( reader.readLine() );
                    // A single line that starts with a recognised keyword and ends in ";" is a
                    // complete statement on its own.
                    if ( firstLine(sline) && sline.trim().endsWith(";")) {
                        // The trailing ";" is dropped and the newline put back, for example "DROP
                        // TABLE T;" becomes "DROP TABLE T" plus "\n" (stripComments appended a newline).
                        stmt.add(sline.trim().substring(0, sline.trim().length() -1) + '\n');
                        break;
                    }
                    
                    // Non-blank lines are collected until a "go" or "/" line, an "--END " line or
                    // end of file; the terminating line itself is not added.
                    while( sline!=null && !finishMark(sline)) {                                                             
                        if (sline.trim().length() >0) {
                            stmt.add(sline);
                        }

                        
                        String rawLine = reader.readLine();
                        if (rawLine == null) {
                            sline = null;
                            continue;
                        }
                        
                        // Checked on the raw line because stripComments would already have removed
                        // the "--".
                        if (rawLine.startsWith(END_TEXT)) {//pop out if we see an --END
                            break;
                        }
                        
                        sline = stripComments( rawLine  );
                         
                        
                        
                    }                                                           

                    
                    // Only one statement is read per call; the next call resumes at the following
                    // line.
                    break;                
                }            
            }
                
        } catch (IOException e) {
           throw new DatabaseToolException(e.getMessage(), e);
        }
        
        // Null once no further marker line remains.
        return stmt; 
    }
 
    public int getCount() { return count;    } 
    public int getStatementId() {        return statementId;    }

}
