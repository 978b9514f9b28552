/*
 * String adapter that reads like Gson's stock one but writes null for null or "", so such fields
 * drop out of default output.
 */
package com.velbevex.pandaria.common.json;

import com.google.common.base.Strings;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class NullIfEmptyStringAdapter extends TypeAdapter<String> {

    private TypeAdapter<String> delegate = TypeAdapters.STRING;

    @Override
    public String read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // Reading is not mirrored: an incoming "" stays "", and only JSON null reads as null.
        if (Strings.isNullOrEmpty(value)) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
