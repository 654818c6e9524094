package com.pelsavia.pr.common.utils;

/** Quiet close of streams, readers and JDBC objects in finally blocks. */
public class Closer implements java.io.Serializable {

    /** Closes c; null is ignored and a failure to close is dropped. */
    public static void close(AutoCloseable c) {
        if (c == null) return;
        try {
            // A failure to close is swallowed, so a finally block never replaces the exception
            // already in flight.
            c.close();
        } catch (Exception ignore) {
        }
    }
}
