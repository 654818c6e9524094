/*
 * Simple bean holding a log level name, with OFF as the shared default level.
 */
package com.pelsavia.pr.logging;

import java.util.logging.Level;

public class Logger
{
    public static final Level DEFAULT_LOG_LEVEL;
    private String level;
    
    public String getLevel() {
        return this.level;
    }
    
    public void setLevel(final String level) {
        this.level = level;
    }
    
    /**
     * Stores the level's name, so Level.OFF becomes "OFF".
     */
    public void setLevel(final Level level) {
        this.level = level.toString();
    }
    
    static {
        DEFAULT_LOG_LEVEL = Level.OFF;
    }
}
