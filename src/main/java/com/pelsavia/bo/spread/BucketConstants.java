/*
 * Package-private constants that pair bucket sizes in whole days (0, 1, 7, 30, 90, 365) with
 * bucket name strings; because they are package-private, only code in com.pelsavia.bo.spread can
 * read them.
 */
package com.pelsavia.bo.spread;

/**
 * @exclude
 */
public class BucketConstants
{
    static final int ZERO_DAYS = 0;
    static final int ONE_DAY = 1;
    static final int WEEK_DAYS = 7;
    static final int MONTH_DAYS = 30;
    static final int QUARTER_DAYS = 90;
    static final int YEAR_DAYS = 365;

    static final String UNKNOWN_BUCKET_NAME = "BUCKET_UNKNOWN";
    static final String DAY_BUCKET_NAME = "BUCKET_DAY";
    static final String WEEK_BUCKET_NAME = "BUCKET_WEEK";
    static final String MONTH_BUCKET_NAME = "BUCKET_MONTH";
    static final String QUARTER_BUCKET_NAME = "BUCKET_QUARTER";
    static final String YEAR_BUCKET_NAME = "BUCKET_YEAR";

}
