package com.pelsavia.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A combination of helper methods and final values for help in determining the type of a file.
 */
public class FileTypes
{
    public static final String BACKSLASH = "\\";       
    public static final String FORWARD_SLASH = "/";    

    public static final String DEFAULT_TYPE = "document";       
    
    /**
     * Mapping between a file extension (EXTENSION) and a file type, this relation is
     * many-to-one, i.e. one file type (TYPE) can have many extensions. 
     * The key is the extension which is a String.
     * The value is a String denoting type.
     */
    public static final Map<String, String> EXTENSION_TYPES = new HashMap<String,String>();
    
    /**
     * Keys are lower case with a leading dot, matching getExtension output once getFileType has
     * lower-cased the input.
     */
    static
    {
        EXTENSION_TYPES.put( ".doc", "word");
        EXTENSION_TYPES.put( ".xls", "excel");
        EXTENSION_TYPES.put( ".er1", "erwin");
        EXTENSION_TYPES.put( ".exe", "exe");
        EXTENSION_TYPES.put( ".gif", "gif");
        EXTENSION_TYPES.put( ".jpg", "jpg");
        EXTENSION_TYPES.put( ".htm", "html");
        EXTENSION_TYPES.put( ".html", "html");
        EXTENSION_TYPES.put( ".bmp", "paint");
        EXTENSION_TYPES.put( ".pdf", "pdf");
        EXTENSION_TYPES.put( ".ppt", "ppt");
        EXTENSION_TYPES.put( ".txt", "txt");
        EXTENSION_TYPES.put( ".vis", "visio");
        EXTENSION_TYPES.put( ".mdb", "access");
        EXTENSION_TYPES.put( ".zip", "zip");
        EXTENSION_TYPES.put( ".dgn", "microstation");
        EXTENSION_TYPES.put( ".dwg", "autocad");

        // Also add DEFAULT_TYPE
        EXTENSION_TYPES.put( DEFAULT_TYPE, DEFAULT_TYPE);
    }
    
    /**
     * Get an extension for a given URL.
     * 
     * @param url url of the object
     * @return extension (e.g. .doc) of the object from the URL. If no extension can be determined
     * the return value is "document".
     */
    public static String getExtension( String url)
    {
        String extension = null;
        
        // Round 1: something like somesite.com/dir/filename.jpg?value=asdf
        int lastIndex = url.lastIndexOf( ".");
    
        // The extension keeps the dot and everything after the last dot, so "a/b.jpg?v=1" yields
        // ".jpg?v=1" and "dir.v2/file" yields ".v2/file"; neither matches a key. A null url throws
        // NullPointerException.
        if ( lastIndex != -1)
        {
            extension = url.substring( lastIndex);
        }
        else
        {
            // "document" is also a key of EXTENSION_TYPES, so a dotless name still resolves to
            // DEFAULT_TYPE in getFileType.
            return DEFAULT_TYPE;
        }                

        return extension;
    }
    
    /**
     * Get a filename for a given URL or filename.
     * 
     * @param url url of the object
     * @return filename (name and extension w/o path) for the given url/filename or the
     * same string (url) if no filename is found in it.
     */
    public static String getFileName( String url)
    {
        String fileName = url;
            
        // Round 1: something like somesite.com/dir/filename.jpg?value=asdf
        int lastIndex = url.lastIndexOf( FORWARD_SLASH);
    
        // Forward slashes win: backslashes are searched only when no forward slash exists, so
        // "c:/a\b.txt" gives "a\b.txt". A trailing slash gives an empty name.
        if ( lastIndex != -1)
        {
            fileName = url.substring( lastIndex + 1);
        }    
        else
        {
            // Round 2: something like c:\dir\filename.jpg
            lastIndex = url.lastIndexOf( BACKSLASH);
            
            if ( lastIndex != -1)
            {
                fileName = url.substring( lastIndex + 1);
            }
        }
        
        return fileName;
    }    
    
    /**
     * Get the type of a file given a url/filename, upper and lowercase does not matter.
     * 
     * @param url a url or a filename, contains an extension
     * @return a string that represents a type, e.g. "exe". For the list of valid
     * values look at EXTENSION_TYPES.
     * @see #EXTENSION_TYPES
     */
    public static String getFileType( String url)
    {
        String type = DEFAULT_TYPE;

        // Null or blank input returns DEFAULT_TYPE without any lookup.
        if ( null != url && !url.trim().equals( ""))
        {
            // Lower-casing here is what makes lookups case-insensitive; ".DOC" becomes ".doc".
            url = url.toLowerCase();
            String extension = getExtension( url);
            
            // Any http or https URL is typed "html" whatever its extension; the extension computed
            // above is not consulted on this path.
            if ( url.startsWith( "http://")|| url.startsWith( "https://"))
            {
                type = "html";
            }
            else
            {
                String tempType = EXTENSION_TYPES.get( extension);
                
                if ( tempType != null)
                {
                    type = tempType;
                }
            }
        }
        
        return type;
    }
}
