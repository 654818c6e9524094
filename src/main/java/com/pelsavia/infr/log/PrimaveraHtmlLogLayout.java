package com.pelsavia.infr.log;

import org.apache.log4j.HTMLLayout;

/**
 * The layout of the application's HTML log file: the log4j HTML table layout.
 */
public class PrimaveraHtmlLogLayout extends HTMLLayout
{
}
