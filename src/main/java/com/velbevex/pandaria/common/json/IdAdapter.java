/*
 * Gson adapter that writes an id object as the JSON string from getId(). It reads one back through
 * the id class's declared String constructor, found and opened once per adapter. A missing
 * constructor fails at setup with IllegalArgumentException; failures while building an id,
 * including those thrown by its constructor, come back as IllegalStateException.
 */
package com.velbevex.pandaria.common.json;

import com.google.common.base.Strings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velbevex.pandaria.common.bean.domain.BaseId;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

public final class IdAdapter<T extends BaseId> implements JsonSerializer<T>, JsonDeserializer<T> {

    public static <T extends BaseId> IdAdapter<T> of(Class<T> clazz) {
        return new IdAdapter<>(clazz);
    }

    private final Constructor<T> constructor;

    private IdAdapter(Class<T> clazz) {
        try {
            this.constructor = clazz.getDeclaredConstructor(String.class);
            this.constructor.setAccessible(true);
        } catch (SecurityException | NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private T newId(String rawId) {
        try {
            return constructor.newInstance(rawId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        // getId() must not be null, since JsonPrimitive rejects a null string.
        return new JsonPrimitive(src.getId());
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final String rawId = json.getAsString();
        // An empty string reads as null, not an id. A JSON number such as 12 goes through
        // getAsString and becomes an id of "12".
        return Strings.isNullOrEmpty(rawId) ? null : newId(rawId);
    }
}
