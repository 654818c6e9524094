package com.pelsavia.pvapplets.gantt;

import com.pelsavia.bo.base.BOFieldException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorParsing
{
    /**
     * Replaces "Activity 123" or "Dependency 45" with the bare word. For example, "Activity 42
     * overlaps" becomes "Activity overlaps". Other object types keep their IDs.
     */
    public static String stripRawIdsFromMessage(String message)
    {
        //Remove references to the raw object ID
        // Note: This little snippet is never going to last us forever. We could update it to take into
        // account all the BO types, but even that will break eventually.

        //Strip out references to raw IDs
        return replaceAllWithReplacements(message, "(Activity|Dependency)\\s+[0-9]+", "\\1");
    }

    public static Set<Integer> getErrorActivities(BOFieldException boE)
    {
        Set<Integer> actErrorIds = new HashSet<Integer>();
        // Collects the numbers from every "Activity <n>" mention across all field errors. A number
        // too large for int makes Integer.valueOf throw NumberFormatException.
        Pattern p = Pattern.compile("Activity\\s+[0-9]+");

        Map<String, String> errors = boE.getFieldErrors();

        Matcher m;
        for (String msg : errors.values())
        {
            m = p.matcher(msg);

            while (m.find())
            {
                String act = m.group();
                String[] parts = act.split("\\s+");
                if (parts.length > 1)
                {
                    actErrorIds.add(Integer.valueOf(parts[1]));
                }
            }
        }

        return actErrorIds;
    }

    /**
     * Replaces a regex match in a string with another
     * 
     * @param text The text we will replace in
     * @param pattern The pattern we will match
     * @param replacement The replacement value
     * @return A string modified by finding the pattern and replacing it with the replacement
     */
    private static String replaceAllWithReplacements(String text, String pattern, String replacement)
    {
        // Custom replaceAll in which "\\n" in the replacement stands for group n. Groups are
        // substituted from 0 upward, so with ten or more groups "\\1" would also rewrite part of
        // "\\10". A group that did not take part makes m.group(i) null, and replace then throws.
        StringBuilder newData = new StringBuilder(text.length());

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);

        int newStart, end, start = 0;
        end = 0;

        if (m.find())
        {
            do
            {
                newStart = m.start();
                end = m.end();

                // Copies the unmatched text between the previous match and this one.
                if (newStart > start)
                {
                    newData.append(text.substring(start, newStart));
                }

                int numGroups = m.groupCount();
                String newReplacement = replacement;

                for (int i = 0; i <= numGroups; i++)
                {
                    newReplacement = newReplacement.replace("\\" + i, m.group(i));
                }

                newData.append(newReplacement);

                start = end;
            }
            while (m.find());

            // Appends the tail after the last match.
            newData.append(text.substring(end));

            return newData.toString();
        }
        else
        {
            return text;
        }
    }
}
