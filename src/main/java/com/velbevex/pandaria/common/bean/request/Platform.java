/*
 * The client operating system a request can come from, including an UNKNOWN value.
 */
package com.velbevex.pandaria.common.bean.request;

public enum Platform {
    UNKNOWN,
    ANDROID,
    IOS
}
