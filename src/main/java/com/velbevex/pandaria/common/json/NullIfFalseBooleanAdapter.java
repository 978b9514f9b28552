/*
 * Boolean adapter that writes null for null or false and reads with Gson's stock boolean adapter.
 */
package com.velbevex.pandaria.common.json;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class NullIfFalseBooleanAdapter extends TypeAdapter<Boolean> {

    private TypeAdapter<Boolean> delegate = TypeAdapters.BOOLEAN;

    @Override
    public Boolean read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // A primitive boolean field whose false was left out reads back false, since Gson keeps
        // missing fields at their default.
        if (value == null || !value) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
