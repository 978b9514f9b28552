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

    private final GsonBuilder gson;

    public GsonHolder() {
        // Primitive and boxed forms of each type get the same nullable adapter; ids and Data
        // wrappers get one adapter per class, and BaseMessage gets hierarchy dispatch by _TYPE.
        this.gson =
        new GsonBuilder().a().a(new SerializationExclusion())
                .a(String.class, NullableAdapters.STRING_ADAPTER)
                .a(Long.class, NullableAdapters.LONG_ADAPTER)
                .a(long.class, NullableAdapters.LONG_ADAPTER)
                .a(Integer.class, NullableAdapters.INT_ADAPTER)
                .a(int.class, NullableAdapters.INT_ADAPTER)
                .a(Boolean.class, NullableAdapters.BOOLEAN_ADAPTER)
                .a(boolean.class, NullableAdapters.BOOLEAN_ADAPTER)
                .a(byte[].class, new ByteArrayAdapter())
                .a(UserId.class, IdAdapter.of(UserId.class))
                .a(ImageId.class, IdAdapter.of(ImageId.class))
                .a(CompanyId.class, IdAdapter.of(CompanyId.class))
                .a(MessageId.class, IdAdapter.of(MessageId.class))
                .a(PageId.class, IdAdapter.of(PageId.class))
                .a(NumberData.class, DataAdapter.of(NumberData.class))
                .a(BooleanData.class, DataAdapter.of(BooleanData.class))
                .a(DayNumberData.class, DataAdapter.of(DayNumberData.class))
                .a(MonthNumberData.class, DataAdapter.of(MonthNumberData.class))
                .a(PercentData.class, DataAdapter.of(PercentData.class))
                .a(MoneyData.class, DataAdapter.of(MoneyData.class))
                .a(BaseMessage.class, TypeHierarchyAdapter.of(BaseMessage.class));
    }

    /**
     * Each call builds a new Gson from the same builder, so callers should keep and reuse the
     * result.
     */
    public Gson getGson() {
        return gson.create();
    }
}
