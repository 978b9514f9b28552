/*
 * A serializable singleton placeholder; readResolve replaces any deserialized copy with the one
 * shared instance.
 */
package com.velbevex.pandaria.common.bean.request;

import java.io.Serializable;

public class Null implements Serializable {
    private static final long serialVersionUID = 1L;

    private Null() { }

    private static final Null INSTANCE = new Null();

    private Object readResolve() {
        return INSTANCE;
    }
}
