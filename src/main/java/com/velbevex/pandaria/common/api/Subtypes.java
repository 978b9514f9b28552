/*
 * Read by TypeHierarchyAdapter to pick the class used for JSON without a usable _TYPE tag.
 */
package com.velbevex.pandaria.common.api;

import com.velbevex.pandaria.common.bean.request.Null;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于抽象类的json序列化和反序列化，值为其默认子类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Subtypes {
    /**
     * Null.class means no default; any other class must extend the annotated type.
     */
    Class<?> subtype() default Null.class;
}
