/*
 * Runtime marker on a request data class; its presence makes ApiServiceMeta report needEncrypt(),
 * and its type picks the cipher.
 */
package com.velbevex.pandaria.common.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EncryptionRequired {
    /**
     * AES is also the only type accepted together with AuthRequired.
     */
    Type type() default Type.AES;

    /**
     * 请求体使用的加密算法
     */
    enum Type {
        RSA, AES
    }
}
