package com.velbevex.pandaria.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.velbevex.framework.util.MainThread;
import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.image.ImageId;
import com.velbevex.pandaria.common.bean.domain.image.ImageMeta.SizeType;

public final class CommonUtils {

  public static void showDebugToast(String message) {
    if (ApiConfig.debug) {
      MainThread.post(new ShowMessageTask(message));
    }
  }

  /**
   * @param id may be null with null returned
   */
  public static String getSmallImageUrl(ImageId id) {
    return id == null ? null : buildImageUrl(id, SizeType._180x180);
  }

  private static String buildImageUrl(ImageId id, SizeType sizeType) {
    return id == null ? null : new StringBuilder(String.valueOf(ApiConfig.server.mediaUrl)).append("image")
        .append(sizeType.name()).append("/").append(id.getId()).toString();
  }

  /**
   * @param id may be null with null returned
   */
  public static String getBannerImageUrl(ImageId id) {
    return id == null ? null : buildImageUrl(id, SizeType._640x240);
  }

  /**
   * @param imageGuid may be null with null returned
   */
  public static String getAvatarUrl(ImageId imageGuid) {
    return imageGuid == null ? null : new StringBuilder(String.valueOf(ApiConfig.server.mediaUrl))
        .append("avatar/").append(imageGuid.getId()).toString();
  }

  /**
   * @param context used to load localized strings
   * @param timestamp the timestamp when the event was created
   * @return formatted string
   */
  public static String formatRelativeTime(Context context, long timestamp) {
    final long diff = System.currentTimeMillis() + serverTimeOffset - timestamp;
    final String description;
    if (diff < 300000) {// < 5 minutes
      description = context.getResources().getString(R.string.relative_time_just_now);
    } else if (diff < DateUtils.HOUR_IN_MILLIS) {// < 1 hour
      // minutes ago
      final long count = diff / DateUtils.MINUTE_IN_MILLIS;
      description = context.getResources().getString(R.string.relative_time_minutes_ago, count);
    } else if (diff < DateUtils.DAY_IN_MILLIS) {// < 1 day
      // hours ago
      final long count = diff / DateUtils.HOUR_IN_MILLIS;
      description = context.getResources().getString(R.string.relative_time_hours_ago, count);
    } else if (diff < DateUtils.WEEK_IN_MILLIS) {// < 1 week
      // days ago
      final long count = diff / DateUtils.DAY_IN_MILLIS;
      description = context.getResources().getString(R.string.relative_time_days_ago, count);
    } else if (diff < 2592000000L) {// < 1 month
      // weeks ago
      final long count = diff / DateUtils.WEEK_IN_MILLIS;
      description = context.getResources().getString(R.string.relative_time_weeks_ago, count);
    } else if (diff < 31536000000L) {// < 1 year
      // months ago
      final long count = diff / 2592000000L;
      description = context.getResources().getString(R.string.relative_time_months_ago, count);
    } else {
      // years ago
      final long count = diff / 31536000000L;
      description = context.getResources().getString(R.string.relative_time_years_ago, count);
    }
    return description;
  }
  
  public static String addThousandSeparators(String number) {
    StringBuilder sb = new StringBuilder(number);
    for (int i = sb.length() - 3; i > 0; i -= 3) {
      sb.insert(i, ',');
    }
    return sb.toString();
  }

  private static long serverTimeOffset;
}
