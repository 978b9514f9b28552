package com.velbevex.framework.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.widget.TextView;

public final class DensityUtil {

	    public static int dpToPx(Context context, float dpValue) {
	        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. At
	        // density 1.5, 3 dp gives 4.5 px, which becomes 5.
	        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()) + 0.5);
	    }

	    public static int dipToPx(Context context, float dpValue) {
	        return dpToPx(context, dpValue);
	    }

	    public static <T extends TextView> String getText(T textView) {
	        return getTrimmedText(textView);
	    }

	    public static ColorStateList getTabTextColor(Context context) {
	        return loadColorStateList(context);
	    }
	    
	    public static <T extends TextView> String getTrimmedText(T textView) {
	        return textView.getText().toString().trim();
	    }
	    
		/**
		 * Returns null when the resource cannot be read or parsed, because every exception is
		 * caught here.
		 */
		public static ColorStateList loadColorStateList(Context context) {
			ColorStateList colorList = null;
			try {
				XmlResourceParser parser = context.getResources().getXml(2130837663);
				colorList = ColorStateList.createFromXml(context.getResources(), parser);
			} catch (Exception e) {
				;
			}
			return colorList;
		}
}
