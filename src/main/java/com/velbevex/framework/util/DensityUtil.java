/*
 * Static view helpers: converting dp to rounded pixels, reading a TextView's trimmed text, and
 * loading a color state list from an XML resource.
 */
package com.velbevex.framework.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.widget.TextView;

public final class DensityUtil {

	    public static int dipToPx(Context context, float dpValue) {
	        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
	        // density 1.5 gives 4.5, then 5.0, then 5.
	        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()) + 0.5);
	    }

	    public static <T extends TextView> String getTrimmedText(T textView) {
	        return textView.getText().toString().trim();
	    }
	    
		public static ColorStateList getTabTextColor(Context context) {
			ColorStateList colorList = null;
			try {
				XmlResourceParser parser = context.getResources().getXml(com.velbevex.pandaria.R.drawable.tab_text_color_list);
				colorList = ColorStateList.createFromXml(context.getResources(), parser);
			} catch (Exception e) {
				;
			}
			// Null is returned when reading or parsing the resource throws, because the exception
			// is dropped.
			return colorList;
		}
}
