package com.pelsavia.infr.tracer;

//  Interface that classes responsible for sending trace messages should
//  implement.  Classes may perform different actions with the message ranging
//  from sending the message to some server socket to ignoring the message
//  (i.e. no op).

public interface TraceSender 
{

    // Causes the message passed to it to be processed.
    public void traceMsg(String msg, int channel);

}
