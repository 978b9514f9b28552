/*
 * Exclusion rule that GsonHolder applies to both writing and reading: fields marked Importable or
 * Audited, stack trace arrays and suppressed exception lists are skipped.
 */
package com.velbevex.pandaria.common.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.velbevex.pandaria.common.bean.domain.Audited;
import com.velbevex.pandaria.common.bean.domain.Importable;

/**
 * 序列化排除策略
 */
public final class SerializationExclusion implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return null != field.getAnnotation(Importable.class)// 注解忽略字段
                || null != field.getAnnotation(Audited.class)// 注解忽略字段
                || "[Ljava.lang.StackTraceElement;".equals(field.getDeclaredClass().getName())// 异常栈
                || "suppressedExceptions".equals(field.getName())// 异常栈
        ;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // Fields declared exactly as Throwable, such as a cause field, are dropped; subclasses are
        // still handled, minus the fields above.
        return Throwable.class.equals(clazz);
    }
}
