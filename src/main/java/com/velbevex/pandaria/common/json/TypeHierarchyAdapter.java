/*
 * Gson adapter for an abstract class or interface. When writing, it adds a _TYPE tag holding the
 * concrete class's simple name; when reading, it finds the subclass by joining each searched
 * package prefix to that name. Resolved names are cached in a concurrent map, and the base type's
 * own package is always searched. An object with no tag or an unusable one falls back to the
 * Subtypes default, or to null.
 */
package com.velbevex.pandaria.common.json;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velbevex.pandaria.common.api.Subtypes;
import com.velbevex.pandaria.common.bean.request.Null;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 用于分发JsonDeserializer，限制用于存在父子类继承关系的类
 * 增加_TYPE属性用于标识子类，默认在该类所在的包中查找子类
 */
public final class TypeHierarchyAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    public static <T> TypeHierarchyAdapter<T> of(Class<T> type, String... packagePrefixes) {
        return new TypeHierarchyAdapter<>(type, packagePrefixes);
    }

    private final Class<T> type;
    private final Class<?> defaultSubtype;
    private final Set<String> packagePrefixes;
    private final Map<String, Class<?>> typeByName;

    private TypeHierarchyAdapter(Class<T> type, String... packagePrefixes) {
        this.typeByName = Maps.newConcurrentMap();
        this.type = type;

        final int modifiers = type.getModifiers();
        Preconditions.checkArgument(Modifier.isAbstract(modifiers) || Modifier.isInterface(modifiers));
        final Subtypes annotation = type.getAnnotation(Subtypes.class);
        Class<?> subtype;
        if (annotation == null) {
            subtype = null;
        } else {
            subtype = annotation.subtype();
            if (subtype == null || subtype.equals(Null.class)) {
                subtype = null;
            } else {
                Preconditions.checkArgument(type.isAssignableFrom(subtype));
            }
        }
        // Null when no default subtype is declared.
        this.defaultSubtype = subtype;
        this.packagePrefixes = new HashSet<>();
        // Extra prefixes are passed without a trailing dot. The set has no fixed order, so if two
        // searched packages hold classes with the same simple name, either may be chosen.
        this.packagePrefixes.add(type.getPackage().getName() + ".");
        for (String packagePrefix : packagePrefixes) {
            this.packagePrefixes.add(packagePrefix + ".");
        }
    }

    private Class<?> resolveType(JsonElement json) {
        final JsonElement element = ((JsonObject) json).get("_TYPE");
        if (element == null) {
            return defaultSubtype;
        }
        final String name = element.getAsString();
        Class<?> resolved = typeByName.get(name);
        // Misses are not cached, so an unknown name repeats the Class.forName attempts on every
        // read.
        if (resolved == null) {
            for (String packagePrefix : packagePrefixes) {
                try {
                    // For BaseMessage with tag X this tries
                    // com.velbevex.pandaria.common.bean.domain.message.X. A nested class's tag is
                    // only its inner name, so it never resolves.
                    resolved = Class.forName(packagePrefix + name);
                    // Only a subtype is taken; the base type itself would come back to this adapter.
                    if (resolved != type && type.isAssignableFrom(resolved)) {
                        typeByName.put(name, resolved);
                        return resolved;
                    }
                } catch (ClassNotFoundException e) {
                    // not in this package, try the next one
                }
            }
            // Unknown names and classes outside the hierarchy fall back to the default subtype, or
            // to null when there is none.
            return defaultSubtype;
        }
        return resolved;
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        // context.serialize(src) uses src's runtime class, so it reaches the subclass's own
        // handling instead of recursing here.
        final JsonElement json = context.serialize(src);
        // The tag is left off only when typeOfSrc is the default subtype, since an untagged object
        // reads back as that subtype. The cast expects the subclass to serialise to a JSON object.
        if (defaultSubtype == null || !defaultSubtype.equals(typeOfSrc)) {
            ((JsonObject) json).add("_TYPE", new JsonPrimitive(src.getClass().getSimpleName()));
        }
        return json;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final Class<?> resolved = resolveType(json);
        // The _TYPE member stays in the object; the subclass's adapter ignores it unless the
        // subclass has a field of that name.
        return resolved == null ? null : context.deserialize(json, resolved);
    }
}
