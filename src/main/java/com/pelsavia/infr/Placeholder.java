/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.pelsavia.infr;

public class Placeholder {

}
