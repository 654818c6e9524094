/*
 * Level names matching the standard java.util.logging levels, listed from OFF to ALL.
 */
package com.pelsavia.pr.logging;

public enum LoggingLevel
{
    OFF, 
    SEVERE, 
    WARNING, 
    INFO, 
    CONFIG, 
    FINE, 
    FINER, 
    FINEST, 
    ALL;
}
