package com.pelsavia.pr.logging;

import java.io.IOException;
import java.util.Properties;

public interface LogLevelTarget
{
    void setLogLevelListeners(final LogLevelListener[] p0);
    
    void write(final Properties p0) throws IOException;
}
