/*
 * Gson adapter that writes a Data subtype as its bare int and rebuilds one from an int. A read
 * value equal to Data.EMPTY returns the type's shared EMPTY instance when the type is in the
 * static table. Any other value, or a type missing from the table, gets a fresh instance: it is
 * made through the no-argument constructor, and Data's private data field is then set by
 * reflection. The reflective handles are looked up once per adapter, so setup errors surface when
 * GsonHolder is built, not on the first read.
 */
package com.velbevex.pandaria.common.json;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velbevex.pandaria.common.bean.domain.company.BooleanData;
import com.velbevex.pandaria.common.bean.domain.company.Data;
import com.velbevex.pandaria.common.bean.domain.company.DayNumberData;
import com.velbevex.pandaria.common.bean.domain.company.MoneyData;
import com.velbevex.pandaria.common.bean.domain.company.MonthNumberData;
import com.velbevex.pandaria.common.bean.domain.company.NumberData;
import com.velbevex.pandaria.common.bean.domain.company.PercentData;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

public final class DataAdapter<T extends Data> implements JsonSerializer<T>, JsonDeserializer<T> {

    /**
     * 默认值
     */
    private static final Map<Class<? extends Data>, Data> defaultByType = Maps.newHashMapWithExpectedSize(6);

    static {
        // Keys are the exact classes GsonHolder registers. deserialize looks them up by typeOfT,
        // so a parameterised or other non-Class type finds nothing and falls through to newData.
        defaultByType.put(NumberData.class, NumberData.EMPTY);
        defaultByType.put(BooleanData.class, BooleanData.EMPTY);
        defaultByType.put(PercentData.class, PercentData.EMPTY);
        defaultByType.put(DayNumberData.class, DayNumberData.EMPTY);
        defaultByType.put(MonthNumberData.class, MonthNumberData.EMPTY);
        defaultByType.put(MoneyData.class, MoneyData.EMPTY);
    }

    public static <T extends Data> DataAdapter<T> of(Class<T> clazz) {
        return new DataAdapter<>(clazz);
    }

    private final Constructor<T> constructor;

    private final Field dataField;

    /**
     * Throws IllegalArgumentException if the class lacks a declared no-argument constructor or
     * Data lacks a field named data.
     */
    private DataAdapter(Class<T> clazz) {
        try {
            this.constructor = clazz.getDeclaredConstructor();
            this.constructor.setAccessible(true);
            this.dataField = Data.class.getDeclaredField("data");
            this.dataField.setAccessible(true);
        } catch (SecurityException | NoSuchMethodException | NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private T newData(int data) {
        try {
            final Data newInstance = constructor.newInstance();
            // The field is declared on Data, so one handle serves instances of every subclass.
            dataField.set(newInstance, data);
            @SuppressWarnings("unchecked")
            final T cast = (T) newInstance;
            return cast;
        } catch (Exception e) {
            throw new IllegalStateException("newInstance error:", e);
        }
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getData());
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final int data = json.getAsInt();
        // For example, for PercentData an EMPTY value returns PercentData.EMPTY itself, while 42
        // builds a new PercentData holding 42.
        if (Data.EMPTY == data) {
            final Data result = defaultByType.get(typeOfT);
            if (result != null) {
                @SuppressWarnings("unchecked")
                final T cast = (T) result;
                return cast;
            }
        }
        return newData(data);
    }
}
