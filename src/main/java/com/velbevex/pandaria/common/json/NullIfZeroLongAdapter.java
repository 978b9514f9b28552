/*
 * Long adapter that writes null for null or zero and reads with Gson's stock long adapter.
 */
package com.velbevex.pandaria.common.json;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class NullIfZeroLongAdapter extends TypeAdapter<Number> {

    private TypeAdapter<Number> delegate = TypeAdapters.LONG;

    @Override
    public Number read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        // A primitive long field left out this way reads back 0, because missing fields keep their
        // default.
        if (value == null || value.longValue() == 0) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
