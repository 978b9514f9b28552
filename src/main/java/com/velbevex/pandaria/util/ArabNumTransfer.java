package com.velbevex.pandaria.util;

import com.google.common.collect.Maps;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.R;

import java.util.Map;

public enum ArabNumTransfer {

  INSTANCE;

  private Map<Integer, String> arabToChnMap;

  private ArabNumTransfer() {
    arabToChnMap = Maps.newHashMap();
    arabToChnMap.put(0, "");
    arabToChnMap.put(1, "一");
    arabToChnMap.put(2, "二");
    arabToChnMap.put(3, "三");
    arabToChnMap.put(4, "四");
    arabToChnMap.put(5, "五");
    arabToChnMap.put(6, "六");
    arabToChnMap.put(7, "七");
    arabToChnMap.put(8, "八");
    arabToChnMap.put(9, "九");
    arabToChnMap.put(10, "十");
    arabToChnMap.put(11, "十一");
    arabToChnMap.put(12, "十二");
  }

  public String getDiscountChnNum(int arabNum) {
    String numString = null;
    if (arabNum == 100) {
      numString = MyApplication.getInstance().getResources().getString(R.string.no_discount);
    } else if (arabNum >= 10 && arabNum < 100) {
      int tenth = (arabNum / 10) % 10;
      int single = arabNum % 10;
      numString = arabToChnMap.get(tenth) + "" + arabToChnMap.get(single) + "折";
    } else if (arabNum < 10) {
      int single = arabNum % 10;
      numString = "零点" + arabToChnMap.get(single) + "折";
    }
    return numString;
  }

  public String getMonthChnNum(int arabNum) {
    String numString = "";
    if (arabNum >= 10) {
      int single = arabNum % 10;
      numString = "次年" + arabToChnMap.get(10) + arabToChnMap.get(single) + "月";
    } else {
      int single = arabNum % 10;
      numString = "次年" + arabToChnMap.get(single) + "月";
    }
    return numString;
  }
}
