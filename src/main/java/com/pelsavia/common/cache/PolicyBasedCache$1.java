/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelsavia.common.cache;

class PolicyBasedCache$1 {

}
