/*
 * Gson adapter that stores a byte array as a single JSON string produced by Base64Codec and turns
 * such a string back into bytes.
 */
package com.velbevex.pandaria.common.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velbevex.pandaria.common.util.Base64Codec;

import java.lang.reflect.Type;

/**
 * byte[] 以编码后的字符串形式序列化
 */
public final class ByteArrayAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // Gson does not call a registered serializer for a null value, so src is non-null here.
        return new JsonPrimitive(Base64Codec.encodeToString(src));
    }

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsString throws for a JSON object or array, so the field must hold a string.
        return Base64Codec.decodeToBytes(json.getAsString());
    }
}
