/*
 * Checked exception for distiller failures; both entry points print its message and exit with
 * status -1.
 */
package com.pelsavia.infr.help;

class HelpDistillerException extends Exception
{
    static final long serialVersionUID = -7084789975576344981L;
    public HelpDistillerException(String msg)
    {
        super(msg);
    }
    public HelpDistillerException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
