/*
 * Runtime marker on a request data class; ApiServiceMeta turns it into needAuth and then insists
 * on AES encryption.
 */
package com.velbevex.pandaria.common.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AuthRequired {
}
