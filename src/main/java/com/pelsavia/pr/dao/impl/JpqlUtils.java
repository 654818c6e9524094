package com.pelsavia.pr.dao.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.persistence.Query;

/**
 * Contains utilities for generating JPQL queries.
 */
public class JpqlUtils {

    /**
     * <p>Generates a predicate that matches the named column against any of the integer values from
     * <code>values</code>. Runs of 3 or more consecutive values are expressed as range checks, the remaining
     * values are put into IN lists of at most 800 entries, and all parts are combined by OR's, e.g., <blockquote>
     * 
     * <pre>
     * 
     * (((field_name>=n) and (field_name<=m)) or (field_name in (...)))
     * 
     * </pre>
     * 
     * </blockquote>
     * 
     * <p>A single value yields a plain equality check.</p>
     * 
     * @param columnName
     *            Name of column to apply the filter.
     * @param values
     *            Collection of Integer object ids to filter
     * @return Parenthesized clause ready to append to a query.
     */
    public static String getKeyORClause(String columnName, Collection values) {
        // An empty collection skips this branch and yields "()", which is not a valid predicate,
        // so callers must pass at least one id. Null elements throw here or while sorting.
        if (values.size() == 1) {
            Integer e = (Integer) values.iterator().next();
            return "(" + columnName + " = " + e.toString() + ")";
        }

        // Sorting puts consecutive ids next to each other so runs can be found; duplicates break a
        // run because id - 1 == old fails for equal values.
        Integer[] ids = (Integer[]) values.toArray(new Integer[values.size()]);
        Arrays.sort(ids);

        StringBuilder sb = new StringBuilder(ids.length * 6);
        sb.append('(');
        String cr = "";

        // process wider intervals
        for (int i = 0; i < ids.length; i++) {
            // Advancing i to the last member of the run lets the outer loop resume after it. For
            // example, 4,5,6,9 gives a run of 4..6, and 9 is left for the IN list.
            int old = ids[i];
            int start = i;
            int span = 1;
            for (int i2 = i + 1; i2 < ids.length; i2++) {
                int id = ids[i2];
                if (id - 1 == old) {
                    old = id;
                    span++;
                    i = i2;
                }
                else {
                    break;
                }
            }

            if (span >= 3) {
                sb.append(cr);
                sb.append("((");
                sb.append(columnName);
                sb.append(">=");
                sb.append(ids[start]);
                sb.append(") and (");
                sb.append(columnName);
                sb.append("<=");
                sb.append(ids[start + span - 1]);
                sb.append("))");
                for (int j = start; j < start + span; j++) {
                    // Run members are nulled so the later pass puts only the leftover ids into IN
                    // lists.
                    ids[j] = null;
                }
                cr = " or ";
            }
        }

        List list = new ArrayList();
        for (Integer i : ids) {
            if (i != null) {
                list.add(i);
            }
        }

        if (!list.isEmpty()) {
            // Leftovers are chunked into IN lists of at most 800 entries. For example, 1700
            // isolated ids become lists of 800, 800 and 100 joined by OR.
            while (list.size() > 800) {
                List subList = list.subList(0, 800);
                list = list.subList(800, list.size());

                String abc = "(" + columnName + " in " + intCollectionToString(subList) + ")";
                // A length greater than 1 means something beyond the opening parenthesis was
                // already written, so an OR separator is needed.
                if (sb.length() > 1) {
                    sb.append(" or ");
                }
                sb.append(abc);
            }

            if (!list.isEmpty()) {
                String abc = "(" + columnName + " in " + intCollectionToString(list) + ")";
                if (sb.length() > 1) {
                    sb.append(" or ");
                }
                sb.append(abc);
            }
        }

        sb.append(')');

        return sb.toString();
    }

    /**
     * Creates a sorted, comma-delimited, parenthesized list of the given integers for use in IN clauses.
     * 
     * @param colString
     *            Collection of Integer values
     * @return String
     */
    public static String intCollectionToString(Collection colString) {
        // Sorting makes the output independent of collection order, so equal id sets give
        // identical query text.
        Integer[] ids = (Integer[]) colString.toArray(new Integer[colString.size()]);
        Arrays.sort(ids);
        StringBuilder jdbcList = new StringBuilder(32);
        String cr = "(";
        for (Integer i : ids) {
            jdbcList.append(cr).append(i);
            cr = ",";
        }
        jdbcList.append(")");

        return jdbcList.toString();
    }

    /**
     * Creates a parenthesized, comma-delimited list of fully qualified constants of the named enum in
     * com.pelsavia.pr.model.enums.
     * 
     * @param strings
     *            Enum values to list
     * @param enumName
     *            Simple name of the enum
     * @return String
     */
    public static String enumToString(Collection strings, String enumName) {
        StringBuilder jdbcList = new StringBuilder(64);
        String conj = "(";
        // Each value is written as a fully qualified enum constant path, so it is inlined into the
        // query text instead of being bound as a parameter.
        String pathToEnums = "com.pelsavia.pr.model.enums." + enumName + '.';
        for (Object e : strings) {
            jdbcList.append(conj).append(pathToEnums).append(e.toString());
            conj = ",";
        }
        jdbcList.append(")");

        return jdbcList.toString();
    }

    /**
     * Builds numbered positional placeholders starting at parameterOffset. For example, offset 3
     * and count 2 give "(?3,?4)". Returns null when nParameters is zero or less.
     */
    public static String createListParameterString(int parameterOffset, int nParameters) {
        String pre = ",?";
        String rv = null;
        if (nParameters > 0) {
            int parameterNumber = parameterOffset;
            StringBuilder jdbcString = new StringBuilder(3 * nParameters).append("(?").append(String.valueOf(parameterNumber++));
            for (int i = 1; i < nParameters; i++) {
                jdbcString.append(pre).append(String.valueOf(parameterNumber++));
            }
            jdbcString.append(")");

            rv = jdbcString.toString();
        }

        return rv;
    }

    /**
     * Binds values in iteration order from parameterOffset, so it must use the same offset and
     * order as createListParameterString.
     */
    public static void bindListParameters(Query query, Collection parameters, int parameterOffset) {
        int parameterNumber = parameterOffset;
        for (Object p : parameters) {
            query.setParameter(parameterNumber++, p);
        }
    }
}
