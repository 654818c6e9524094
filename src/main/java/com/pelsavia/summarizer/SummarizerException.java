package com.pelsavia.summarizer;

/** Summarizing a project failed; wraps the cause. */
public class SummarizerException extends Exception
{
    /**
     * Keeps the cause so the underlying SQL or data failure stays visible to callers.
     */
    public SummarizerException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
