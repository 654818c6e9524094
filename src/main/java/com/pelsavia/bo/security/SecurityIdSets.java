/*
 * Defines two constant sets of privilege id strings, one named for global privileges and one for
 * project privileges, that callers can test for membership. Every project-level edit id that the
 * UDF security helper checks ("4", "8", "14", "18", "20", "59") is in the project set. Its
 * resource id "26" is in the global set. No id appears in both sets.
 */
package com.pelsavia.bo.security;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SecurityIdSets
{
    /**
     * Built with double-brace initialization, an anonymous HashSet subclass whose instance
     * initializer calls add. The set is then wrapped unmodifiable, so any later add or remove
     * throws UnsupportedOperationException. Membership compares whole strings, so "4" matches but
     * " 4" does not.
     */
    public static final Set<String> globalPrivilegeIds = Collections.unmodifiableSet(
            new HashSet<String>()
            {{
                    add("22"); add("26"); add("27"); add("28"); add("29"); add("31");
                    add("32"); add("36"); add("37"); add("38"); add("43"); add("44");
                    add("45"); add("49"); add("51"); add("52"); add("53"); add("55");
                    add("56"); add("58"); add("61"); add("62"); add("68"); add("69");
                    add("70"); add("71"); add("72"); add("100"); add("101"); add("102");
                    add("103"); add("104"); add("105"); add("106"); add("108"); add("113");
                    add("114"); add("115"); add("116"); add("117"); add("118"); add("119");
                    add("125"); add("126"); add("127"); add("129"); add("130"); add("131");
                    add("134"); add("135"); add("136"); add("137"); add("138"); add("149");
                    add("150"); add("152"); add("153"); add("155"); add("156");
            }}
    );

    /**
     * Same construction as the global set. Adding an id that is already present would leave the
     * set unchanged. The blank-line grouping inside the initializer has no effect on the contents.
     */
    public static final Set<String> projectPrivilegeIds = Collections.unmodifiableSet(
            new HashSet<String>()
            {{
                    add("4"); add("5"); add("6"); add("7"); add("8"); add("12");
                    add("14"); add("15"); add("16"); add("17"); add("18"); add("19");
                    add("20"); add("21"); add("23"); add("39"); add("40"); add("41");
                    add("46"); add("47"); add("48"); add("50"); add("57"); add("59");
                    add("63"); add("64"); add("65"); add("66"); add("67"); add("73");
                    add("107"); add ("109"); add ("110"); add ("111"); add ("112"); add ("120");
                    add ("122"); add ("123"); add ("128"); add ("124");

                    add("146"); add("147"); add("142");
                    add("132"); add("133");
                    add("139"); add("140"); add("141"); add("143"); add("144"); add("145");
                    add("148"); add("151"); add("154"); add("157");

            }}
    );
}
