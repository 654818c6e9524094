/*
 * Supplies log level properties, for example from a file, to callers such as the accessor.
 */
package com.pelsavia.pr.logging;

import java.io.IOException;
import java.util.Properties;

public interface LogLevelSource
{
    Properties read() throws IOException;
}
