/*
 * Encodes and decodes a user's notification preferences as one compact string. The string holds a
 * run of single-letter codes for the enabled fields, then an optional priority letter, then an
 * optional "[type:value]" issue-code pair. writeNotificationSettings builds it from a User, and
 * the static readers parse it back. Each reader first cuts off the bracketed tail, so letters
 * inside the issue-code ids are never read as flags.
 */
package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.server.User;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helper class used for parsing user notification values
 */

public class NotificationHelper {

    /**
     * The priority letters A to E differ from every code in FIELD_TO_CODE_MAP, so a priority
     * letter and a field flag can share the prefix without being confused.
     */
    private static final String ISSUE_PRIORITY_TOP = "A";
    private static final String ISSUE_PRIORITY_HIGH = "B";
    private static final String ISSUE_PRIORITY_NORMAL = "C";
    private static final String ISSUE_PRIORITY_LOW = "D";
    private static final String ISSUE_PRIORITY_LOWEST = "E";
    private static final String DEFAULT_ISSUE_PRIORITY = ISSUE_PRIORITY_TOP;

    /**
     * Keys mapped to null still count in change detection, but they never add a letter and always
     * read back as "N".
     */
    private static final Map<Integer, String> FIELD_TO_CODE_MAP = new HashMap<Integer, String>();
    static {
        FIELD_TO_CODE_MAP.put(28, null); // no notification code for these 2
        FIELD_TO_CODE_MAP.put(29, null);

        FIELD_TO_CODE_MAP.put(33, "G");
        FIELD_TO_CODE_MAP.put(34, "H");
        FIELD_TO_CODE_MAP.put(35, "I");

        FIELD_TO_CODE_MAP.put(36, "J");
        FIELD_TO_CODE_MAP.put(37, "K");
        FIELD_TO_CODE_MAP.put(38, "L");
        FIELD_TO_CODE_MAP.put(39, "M");

        FIELD_TO_CODE_MAP.put(50, "W");
        FIELD_TO_CODE_MAP.put(51, "X");
        FIELD_TO_CODE_MAP.put(49, "Y");
        FIELD_TO_CODE_MAP.put(30, "Z");

        FIELD_TO_CODE_MAP.put(31, null); // no notification code for these 2
        FIELD_TO_CODE_MAP.put(32, null);
    }

    private static String getNotificationCode(int notificationFieldId) {
        return FIELD_TO_CODE_MAP.get(notificationFieldId);
    }

    /**
     * Keeps only the part before the first '[', or the whole string when there is none; "GZB[1:2]"
     * becomes "GZB".
     */
    private static String withoutIssueCodeIds(String allNotifyPrefs) {
        int locBracket = allNotifyPrefs.indexOf('[');
        return (locBracket == -1) ? allNotifyPrefs : allNotifyPrefs.substring(0, locBracket);
    }

    /**
     * Searches the unbracketed prefix for the field's letter; null input, an unmapped id or a
     * null-coded id gives "N". With "GZB[1:2]", field 33 ("G") gives "Y" and field 36 ("J") gives
     * "N".
     */
    public static String getFieldValue(String allNotifyPrefs, int notificationFieldId) {
        if (allNotifyPrefs == null) {
            return "N";
        }

        String notifyCode = getNotificationCode(notificationFieldId);
        if ((notifyCode != null) &&
            (withoutIssueCodeIds(allNotifyPrefs).indexOf(notifyCode) != -1)) {
                return"Y";
         }

         return "N";
    }

    public static boolean isAnIssuePrioritySelected(String allNotifyPrefs) {
        if (allNotifyPrefs != null)
            allNotifyPrefs = withoutIssueCodeIds(allNotifyPrefs);
        return (allNotifyPrefs != null) &&
            ((allNotifyPrefs.indexOf(ISSUE_PRIORITY_TOP) > -1) ||
                (allNotifyPrefs.indexOf(ISSUE_PRIORITY_HIGH) > -1) ||
                    (allNotifyPrefs.indexOf(ISSUE_PRIORITY_NORMAL) > -1) ||
                        (allNotifyPrefs.indexOf(ISSUE_PRIORITY_LOW) > -1) ||
                            (allNotifyPrefs.indexOf(ISSUE_PRIORITY_LOWEST) > -1));
    }

    /**
     * 'Z' is the code FIELD_TO_CODE_MAP gives field 30, so this tests whether that field is on.
     */
    public static boolean checkIssuesWithIssueCode(String allNotifyPrefs) {
        return (allNotifyPrefs != null) && (withoutIssueCodeIds(allNotifyPrefs).indexOf('Z') > -1);
    }

    /**
     * Checks A through E in order, so when several are present the first in that order wins; null
     * input or no priority letter falls back to A. "GZB[1:2]" gives "B".
     */
    public static String getSelectedPriority(String allNotifyPrefs) {

        if (allNotifyPrefs == null) {
            return DEFAULT_ISSUE_PRIORITY;
        }

        allNotifyPrefs = withoutIssueCodeIds(allNotifyPrefs);
        if (allNotifyPrefs.indexOf(ISSUE_PRIORITY_TOP) > -1) {
            return ISSUE_PRIORITY_TOP;
        } else if (allNotifyPrefs.indexOf(ISSUE_PRIORITY_HIGH) > -1) {
            return ISSUE_PRIORITY_HIGH;
        } else if (allNotifyPrefs.indexOf(ISSUE_PRIORITY_NORMAL) > -1) {
            return ISSUE_PRIORITY_NORMAL;
        } else if (allNotifyPrefs.indexOf(ISSUE_PRIORITY_LOW) > -1) {
            return ISSUE_PRIORITY_LOW;
        } else if (allNotifyPrefs.indexOf(ISSUE_PRIORITY_LOWEST) > -1) {
            return ISSUE_PRIORITY_LOWEST;
        } else {
            return DEFAULT_ISSUE_PRIORITY;
        }
    }

    private static boolean haveNotificationsSettingsChanged(User user) {

        // This currently only checks whether the notification values have changed, but could be extended

        for (int iFieldId : FIELD_TO_CODE_MAP.keySet()) {
            if (user.isFieldChanged(iFieldId))
                return true;
        }

        return false;
    }

    /**
     * Rebuilds the whole string, or returns early and leaves the stored value as it is when no
     * mapped field changed. Letter order follows HashMap iteration, which the readers do not
     * depend on because they only use indexOf.
     */
    public static void writeNotificationSettings(User user) throws PhoenixException {

        if (!haveNotificationsSettingsChanged(user)) {
            return;
        }

        Iterator<Map.Entry<Integer,String>> it = FIELD_TO_CODE_MAP.entrySet().iterator();
        StringBuilder settings = new StringBuilder(20);

        while (it.hasNext()) {

            Map.Entry<Integer,String> entry = it.next();
            Integer fieldInteger = entry.getKey();
            String notifyCode = entry.getValue();

            // implicit unboxing of Integer to int
            int iFieldId = fieldInteger;

            // Set the selected notification codes as simple strings
            if ((notifyCode != null) && (Boolean) (user.getValue(iFieldId))) {
                settings.append(notifyCode);
            }
        }

        // Set the selected priority
        if (user.getNOTIFICATION_IssueAddedWithPriority()) {
            settings.append(user.getNOTIFICATION_IssueAddPriority());
        }

        // Set the selected issue codes
        settings.append(getNotificationsIssueCodeSettings(user));

        user.setNotificationSettings(settings.toString());
    }

    /**
     * Both parts must be set for the bracket to be written; otherwise the string ends after the
     * priority letter.
     */
    private static String getNotificationsIssueCodeSettings(User user) throws PhoenixException {

        String codeType = user.getNOTIFICATION_IssueAssignedIssueCodeTypeId();
        String codeValue = user.getNOTIFICATION_IssueAssignedIssueCodeId();

        if ((codeType == null) || (codeValue == null))
            return ""; // No settings to save
        else
            return "[" + codeType + ":" + codeValue + "]";
    }

    /**
     * Returns null when the input is null or lacks a '[', ':' or ']'; "GZB[1:2]" gives {"1", "2"}.
     */
    public static String[] extractIssueCodeIds(String allNotifyPrefs) {
        if (allNotifyPrefs == null) {
            return null;
        }

        int locZ = allNotifyPrefs.indexOf('[');
        if (locZ == -1) {
           return null;
        }

        // Splits on the last ':' and the last ']', so "[a:b:c]" yields the type "a:b" and the
        // value "c".
        int locColon = allNotifyPrefs.lastIndexOf(':');
        int locClosingBracket = allNotifyPrefs.lastIndexOf(']');

        if (locColon == -1 || locClosingBracket == -1) {
            return null;
        }

        String[] issueCodeIds = new String[2];
        issueCodeIds[0] = allNotifyPrefs.substring(locZ+1, locColon);
        issueCodeIds[1] = allNotifyPrefs.substring(locColon+1, locClosingBracket);

        return issueCodeIds;
        // [1O4:0N8]
    }
}
