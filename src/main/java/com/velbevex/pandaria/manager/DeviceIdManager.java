package com.velbevex.pandaria.manager;

import android.content.Context;

import com.velbevex.framework.util.PrefKey;
import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.common.cipher.RsaCipher;
import com.velbevex.pandaria.common.util.Base64Codec;
import com.velbevex.pandaria.common.util.Utf8Codec;

/**
 * A singleton holding identifiers of this device.
 */
public class DeviceIdManager {

  static {
    System.loadLibrary("Pandaria");
  }

  public native static String getUniqueDeviceId(Context context);

  private DeviceIdManager() {

  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  // Device ID
  ////////////////////////////////////////////////////////////////////////////////////////////////////
  private String               deviceId = SecurePrefs.INSTANCE.getString(cacheKey);
  private static final PrefKey cacheKey = PrefKey.ofString("deviceIdManager", "deviceId");

  /**
   * The computed device ID is encrypted before it is returned and cached.
   * 
   * @return null if the native device ID is not available
   */
  public final String getDeviceId() {
    if (deviceId == null) {
      String uniqueDeviceId = getUniqueDeviceId(MyApplication.getInstance());
      RsaCipher cipher = RsaCipher.fromEncodedKey(ApiConfig.rsaPublicKey);
      deviceId = uniqueDeviceId == null ? null : Base64Codec
          .encodeToText(cipher.encrypt(Utf8Codec.encodeUtf8(uniqueDeviceId)));
      // cache the encrypted device ID
      SecurePrefs.INSTANCE.put(cacheKey, deviceId);
    }
    return deviceId;
  }

  public final static DeviceIdManager INSTANCE = new DeviceIdManager();

}
