package com.pelsavia.infr.db;

/**
 * The DbCloser calls under the name some callers use; see ConnectionUtil.
 */
public class DBCloserUtils extends ConnectionUtil
{
}
