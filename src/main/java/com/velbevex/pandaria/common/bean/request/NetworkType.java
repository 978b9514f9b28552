/*
 * Network kinds a client can report; WIFI is the only one defined.
 */
package com.velbevex.pandaria.common.bean.request;

public enum NetworkType {
    WIFI
}
