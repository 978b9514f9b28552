/*
 * An immutable description of one stored value, which SecurePrefs reads through the
 * package-private fields. The factories differ only in the Type they record, and Gson later uses
 * that Type both to write and to parse the value.
 */
package com.velbevex.framework.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A value's place in SecurePrefs: the prefs file name, the key in it and the value's type.
 */
public final class PrefKey {

    final String prefName;

    final String key;

    final Type type;

    private PrefKey(String prefName, String key, Type type) {
        this.prefName = prefName;
        this.key = key;
        this.type = type;
    }

    public static PrefKey of(String prefName, String key, Class<?> type) {
        return new PrefKey(prefName, key, type);
    }

    public static PrefKey ofString(String prefName, String key) {
        return new PrefKey(prefName, key, String.class);
    }

    /**
     * The type is List of elementType, so the elements read back as elementType.
     */
    public static PrefKey ofList(String prefName, String key, Class<?> elementType) {
        // A raw List.class would drop the element type, and Gson would then read object elements
        // back as generic maps. The parameterized Type, e.g. List of String, keeps the element
        // type.
        return new PrefKey(prefName, key, TypeToken.getParameterized(List.class, elementType).getType());
    }
}
