/*
 * Package-private holder of mutable defaults: zero positions, an unchecked flag, empty strings and
 * an empty raw list.
 */
package com.pelsavia.integration.app.schedcomp.parser;

import java.util.ArrayList;
import java.util.List;

class Options
{
    int hPos = 0;
    int vPos = 0;
    boolean checked = false;
    String key = "";
    String name = "";
    List comparators = new ArrayList();
}
