/*
 * Declares an Executable subtype that adds no members, so implementers need only satisfy
 * Executable's contract.
 */
package com.pelsavia.infr.threadpool;

public interface LongRunningExecutable extends Executable {

}
