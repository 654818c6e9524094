/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.pelsavia.collaboration.model;

public interface Marker
{
}
