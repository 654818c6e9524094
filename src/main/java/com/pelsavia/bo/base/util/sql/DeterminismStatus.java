/*
 * Holds one integer status code, starting at OK, and renders it as a label. setStatus accepts any
 * int, and codes other than the three constants print as "Unknown".
 */
package com.pelsavia.bo.base.util.sql;

public class DeterminismStatus {
    
    public static final int OK = 0;

    public static final int NON_DETERMINISTIC = 1;

    public static final int EMPTY = 2;

    private int status = OK;

    @Override
    public String toString() {
        switch(status) {
            case OK:
                return "OK";
            case NON_DETERMINISTIC:
                return "Non-Deterministic";
            case EMPTY: 
                return "Empty";
            default:
                return "Unknown";
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
