package com.pelsavia.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.WordUtils;

public class Strings {

    private Strings() {
    }

    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty.
        return s == null || trim(s).isEmpty();
    }

    public static String trim(String s) {
        if (s == null) {
            return null;
        } else {
            return s.trim();
        }
    }

    public static <V> String toCSV(Collection<V> values) {
        // Null elements are written as "null".
        StringBuilder sb = new StringBuilder(values.size() * 6);
        String comma = "";
        for (V s : values) {
            sb.append(comma);
            comma = ",";
            sb.append(s);
        }

        return sb.toString();
    }

    public static String toCSV(String... values) {
        StringBuilder sb = new StringBuilder(values.length * 6);
        String comma = "";
        for (String s : values) {
            sb.append(comma);
            comma = ",";
            sb.append(s);
        }

        return sb.toString();
    }
    
    public static Map<String, String> convertStringToMap(final String string,
            final String entrySep, final String kvSep) {
        final Map<String, String> map = new HashMap<String, String>();
        if (string != null && !string.isEmpty()) {
            // Both separators are regular expressions, so characters such as "|" or "." must be
            // escaped.
            final String elements[] = string.split(entrySep);
            for (final String element : elements) {
                final String[] keyVal = element.split(kvSep);
                // An entry with no kvSep throws ArrayIndexOutOfBoundsException; extra separators
                // drop the trailing parts.
                map.put(keyVal[0], keyVal[1]);
            }    
        }
        return map;
    }
    
    public static List<String>convertStringToList(final String string,final String sep) {
        if (string == null||string.isEmpty()) {
        	return new ArrayList<String>();
        }
        // Copied into an ArrayList so the result can grow; trailing empty tokens are dropped by
        // split.
        return new ArrayList<String>(Arrays.asList(string.split(sep)));
    }
    
    public static String getBeanPropertyName(final String boFieldName) {
        // An empty name throws StringIndexOutOfBoundsException.
        return (boFieldName.substring(0, 1).toLowerCase() + boFieldName.substring(1));
    }
    
    public static List<Long>getList(String string2convert,String seperator) {
    	// A null input throws; blank tokens are skipped and the others trimmed before parsing.
    	String [] ids=string2convert.split(seperator);
    	List<Long> list=new ArrayList<Long>(ids.length);
    	for(String id:ids) {
    		if(!isEmpty(id)) {
    			list.add(Long.valueOf(trim(id)));
    		}
    	}
    	return list;
    }
    
    /**
     * Turns a collection of values into a comma-separated string
     */
    public static String join(Collection<? extends Object> values){
        return join(values, ",");
    }
    
    /**
     * Turns a string like MY_FIELD_NAME into my_Field_Name and then drops the underscores
     * i.e. converts a Capitalized name convention into a camel case name. 
     */
    
    public static String camelCase(String capName){
        // Lower-casing first means only letters after an underscore come out upper case, so
        // MY_FIELD gives myField.
        String camelName = capName.toLowerCase();
        while(camelName.contains("_")){
            char[] charArray =  camelName.toCharArray();
            int x  = camelName.indexOf('_');
            // A trailing underscore throws StringIndexOutOfBoundsException.
            char letter = camelName.charAt(x+1);
            char y =  Character.toUpperCase(letter);
            charArray[x+1] = y;
            camelName = new String(charArray);
            camelName = camelName.substring(0, x) + camelName.substring(x+1, camelName.length());
        }
        return camelName;
    }

    
    /**
     * Turns a collection of values into a string separated by the given separator
     */
    public static String join(Collection<? extends Object> values, String separator){
        return join(values, separator, "");
    }
    /**
     * Turns a collection of values into a separator-separated string with each value
     * enclosed in the given characters.
     */
    public static String join(Collection<? extends Object> values,
            String separator, String enclosedBy) {
        StringBuilder sb=new StringBuilder();
        String sep=""; 
        for(Object value:values) {
            sb.append(sep);
            sep=separator;
            sb.append(enclosedBy).append(value).append(enclosedBy);
        }
        return sb.toString();
    }
    
    /**
     * Joins all items stored in values, interspersing them with ","
     * @param values   items to join
     * @return
     */
    public static String join(Object[] values){
    		return join(values, ",");
    }
    
    /**
     * Concatenates all values together
     */
    public static String append(String... values) {
        StringBuilder string = new StringBuilder();
        return append(string, values).toString();
    }
    
    /**
     * Concatenates all values onto the given string
     */
    public static StringBuilder append(StringBuilder builder, String... values) {
        for (String value : values){
            builder.append(value);
        }
        return builder;
    }
    
    /**
     * Joins all items stored in values, interspersing them with separator
     * @param values   items to join
     * @return
     */
    public static String join(Object[] values, String separator){
    		return join(values, separator, "");
    }
    
    /**
     * Joins all items stored in values interspersing them with separator;
     * each value is also enclosed by enclosedBy.
     * @param values
     * @param separator   placed between values
     * @param enclosedBy  placed at the start and end of each value
     * @return
     */
    public static String join(Object[] values, String separator, String enclosedBy){
    		StringBuilder sb=new StringBuilder();
    		String sep=""; 
    		for(Object value:values) {
    			sb.append(sep);
    			sep=separator;
    			sb.append(enclosedBy).append(value).append(enclosedBy);
    		}
    		return sb.toString();
    }
    
    /**
     * Present all strings in one string with wordcapitalized except for _ which is treated as a new word start.
     * @param key
     * @return
     */
    public static String settingKeyToBeanName(String key) {
        // Underscore counts as a word start, so MY_KEY becomes My_Key, then my_Key, then myKey.
        return WordUtils.uncapitalize(WordUtils.capitalizeFully(key,new char [] {'_'})).replace("_", "");
    }
    
	/**
	 * Compares two strings and finds out whether they are equal or not.
	 * @param string1: First String for comparison.
	 * @param string2: Second String for comparison.
	 * @return: a boolean flag indicating the equality of the two strings. 
	 */
    public static boolean isEqual(String string1, String string2) {        
    	boolean isEqual = false;
        if (string1 == null && string2 == null) {
        	isEqual = true;
        } else {
        	// Null matches only null; the earlier branch handles both null.
        	isEqual = ((string1 != null) && (string1.equals(string2))); 
        }
        return isEqual;
	 }
}
