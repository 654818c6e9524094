package com.pelsavia.infr.tracer;

/**
 * Front-end object responsible for formatting, filtering and calling a tracer
 * message to a TraceSender class (or subclass).
 *
 */
public interface Tracer {
    
    /**
     * Send a trace message to the Tracer Service. The message will appear in the Tracer 
     * GUI.
     * 
     * @see #isEnabled() 
     * @param msg - Message to send.
     * @param channel - Channel to send the message to. This must match a value in one of the 
     * tracing channel types.
     */
    public void traceMsg(String msg, int channel);
    
    /**
     * May be checked by client to optimize potentially costly operations that 
     * don't need to be performed when tracing is disabled.
     * For example, calling the traceMsg() method for a large complex string can be
     * costly to create, escalating to a minor performance drain when traceMsg()
     * is called repeatedly - and even for just simply finding out the trace operation
     * is disabled.   
     * <p>
     * For Example:<br>
     * for(int i = 0; i < hundreds.length; i++) {<br>
     * &nbsp;&nbsp;prm.getTracer().traceMsg("Loop iteration " + i + " complete!", TracerChannel.CHAN_JAVA);
     * }<br>
     * <p> 
     * We can optimize this operation by checking if the tracing operation is disabled first:
     * <p>
     * boolean tracerEnabled = prm.getTracer().isEnabled();<br>
     * for(int i = 0; i < hundreds.length; i++) {<br>
     * &nbsp;&nbsp;if(tracerEnabled) {
     * &nbsp;&nbsp;&nbsp;&nbsp;prm.getTracer().traceMsg("Loop iteration " + i + "complete!", TracerChannel.CHAN_JAVA);<br>
     * &nbsp;&nbsp;}<br> 
     * }<br>
     * 
     * @return true if the tracing service is enabled; false otherwise.
     */
    public boolean isEnabled();
    
}
