/*
 * Integer adapter that writes null for null or zero, so 0 is left out and 7 is written as 7.
 */
package com.velbevex.pandaria.common.json;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class NullIfZeroIntAdapter extends TypeAdapter<Number> {

    private TypeAdapter<Number> delegate = TypeAdapters.INTEGER;

    @Override
    public Number read(JsonReader in) throws IOException {
        // The stock reader rejects a fractional value such as 1.5 with JsonSyntaxException.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        if (value == null || value.intValue() == 0) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

}
