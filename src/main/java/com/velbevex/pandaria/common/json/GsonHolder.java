/*
 * Holds one GsonBuilder set up with this package's adapters and exclusion rule, and builds Gson
 * instances from it. Empty strings, zero ints and longs, and false booleans are written as JSON
 * null, which Gson by default leaves out of objects, so such fields disappear from the output. Ids
 * and Data values go out as bare primitives, byte arrays as encoded strings, and BaseMessage
 * values through the _TYPE tagging adapter.
 */
package com.velbevex.pandaria.common.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velbevex.pandaria.common.bean.domain.company.BooleanData;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.DayNumberData;
import com.velbevex.pandaria.common.bean.domain.company.MoneyData;
import com.velbevex.pandaria.common.bean.domain.company.MonthNumberData;
import com.velbevex.pandaria.common.bean.domain.company.NumberData;
import com.velbevex.pandaria.common.bean.domain.company.PercentData;
import com.velbevex.pandaria.common.bean.domain.image.ImageId;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.user.UserId;

public final class GsonHolder {

    private final GsonBuilder gsonBuilder;

    public GsonHolder() {
        // registerTypeAdapter binds exact types only, which is why the primitive and boxed forms
        // are each listed. Fields declared as a subclass of BaseMessage bypass the hierarchy
        // adapter. With HTML escaping off, characters such as < and & are written as they are.
        this.gsonBuilder =
        new GsonBuilder().disableHtmlEscaping().setExclusionStrategies(new SerializationExclusion())
                .registerTypeAdapter(String.class, NullableAdapters.STRING_ADAPTER)
                .registerTypeAdapter(Long.class, NullableAdapters.LONG_ADAPTER)
                .registerTypeAdapter(long.class, NullableAdapters.LONG_ADAPTER)
                .registerTypeAdapter(Integer.class, NullableAdapters.INT_ADAPTER)
                .registerTypeAdapter(int.class, NullableAdapters.INT_ADAPTER)
                .registerTypeAdapter(Boolean.class, NullableAdapters.BOOLEAN_ADAPTER)
                .registerTypeAdapter(boolean.class, NullableAdapters.BOOLEAN_ADAPTER)
                .registerTypeAdapter(byte[].class, new ByteArrayAdapter())
                .registerTypeAdapter(UserId.class, IdAdapter.of(UserId.class))
                .registerTypeAdapter(ImageId.class, IdAdapter.of(ImageId.class))
                .registerTypeAdapter(CompanyId.class, IdAdapter.of(CompanyId.class))
                .registerTypeAdapter(MessageId.class, IdAdapter.of(MessageId.class))
                .registerTypeAdapter(PageId.class, IdAdapter.of(PageId.class))
                .registerTypeAdapter(NumberData.class, DataAdapter.of(NumberData.class))
                .registerTypeAdapter(BooleanData.class, DataAdapter.of(BooleanData.class))
                .registerTypeAdapter(DayNumberData.class, DataAdapter.of(DayNumberData.class))
                .registerTypeAdapter(MonthNumberData.class, DataAdapter.of(MonthNumberData.class))
                .registerTypeAdapter(PercentData.class, DataAdapter.of(PercentData.class))
                .registerTypeAdapter(MoneyData.class, DataAdapter.of(MoneyData.class))
                .registerTypeAdapter(BaseMessage.class, TypeHierarchyAdapter.of(BaseMessage.class));
    }

    /**
     * GsonBuilder.create returns a new Gson on each call, so callers that serialize often should
     * keep the result.
     */
    public Gson getGson() {
        return gsonBuilder.create();
    }
}
