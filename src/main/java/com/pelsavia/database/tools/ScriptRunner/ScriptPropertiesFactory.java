package com.pelsavia.database.tools.ScriptRunner;

import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Builds a {@link Properties} from the given string. Expects a string
 * containing keys and value parameters separated by an equals(=) character and
 * pairs separated by a semicolon(;) character.
 */
public class ScriptPropertiesFactory {

    public static Properties fromString(String propstr) {
        Properties prop = new Properties();

        /*
         * Break the parameter string into pieces
         */

        StringTokenizer stp = new StringTokenizer(propstr, ";");
        while (stp.hasMoreTokens()) {

            StringTokenizer sti = new StringTokenizer(stp.nextToken(), "=");
            // Pairs without exactly one non-empty key and value are dropped silently. Example:
            // "a=1;b;c=2=3" gives only a=1. Empty segments are skipped, since StringTokenizer
            // never returns empty tokens.
            if (sti.countTokens() == 2)
                prop.put(sti.nextToken(), sti.nextToken());
        }
        return prop;
    }

}
