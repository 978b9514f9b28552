/*
 * Marker annotation with no elements, kept at runtime so reflection can read it on fields, methods
 * and constructors.
 */
package com.velbevex.pandaria.common.bean.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD,ElementType.METHOD,ElementType.CONSTRUCTOR})
public @interface Audited {

}
