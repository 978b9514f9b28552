/*
 * Single shared instances of the null-for-default adapters; the fields are package-private, so
 * only code in this package, such as GsonHolder, can register them.
 */
package com.velbevex.pandaria.common.json;

import com.google.gson.TypeAdapter;

public final class NullableAdapters {

    static final TypeAdapter<String> STRING_ADAPTER = new NullIfEmptyStringAdapter();

    static final TypeAdapter<Number> LONG_ADAPTER = new NullIfZeroLongAdapter();

    static final TypeAdapter<Number> INT_ADAPTER = new NullIfZeroIntAdapter();

    static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new NullIfFalseBooleanAdapter();

}
