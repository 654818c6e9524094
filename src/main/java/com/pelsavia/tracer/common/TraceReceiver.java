package com.pelsavia.tracer.common;

/**
 * TraceReceiver is a callback interface.
 * Implement TraceReceiver to receive trace messages.
 * 
 * The implementation should then display or write the message to some suitable location.
 *
 */
public interface TraceReceiver
{

	/**
	 * Implement traceMsg to handle a trace message.
	 *
	 * @param msg		The trace message
	 * @param channel	The channel.
	 */
	void traceMsg(String msg, int channel);

}
