package com.velbevex.pandaria.manager;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.velbevex.framework.util.PrefKey;
import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.common.bean.domain.user.User;
import com.velbevex.pandaria.common.util.Base64Codec;

public final class UserManager {

  private UserManager() {
    user = (User)SecurePrefs.INSTANCE.get(userKey);
    token = SecurePrefs.INSTANCE.getString(tokenKey);
    aesKeyBytes = loadBytes(aesKeyStoreKey);
    if (aesKeyBytes == null) {// user not logged in
      commonAesKeyBytes = loadBytes(commonAesKeyStoreKey);
    }
  }

  private static byte[] loadBytes(PrefKey key) {
    String base64Encoded = SecurePrefs.INSTANCE.getString(key);
    return Strings.isNullOrEmpty(base64Encoded) ? null : Base64Codec.decodeToBytes(base64Encoded);
  }

  private void clearCachedKeys() {
    commonAesKeyBytes = null;
    commonAesKey = null;
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  // Session management
  ////////////////////////////////////////////////////////////////////////////////////////////////////
  private User   user;
  private String token;
  private byte[] aesKeyBytes;
  private AesCipher aesKey;

  public final String getToken() {
    return token;
  }

  private final static PrefKey userKey        = PrefKey.of("userManager.user", "user",
      User.class);
  private final static PrefKey tokenKey      = PrefKey.ofString("userManager.user", "token");
  private final static PrefKey aesKeyStoreKey = PrefKey.ofString("userManager.user", "aesKey");

  /** The AES key to protect data if a user does not log in. */
  private byte[] commonAesKeyBytes;
  private AesCipher commonAesKey;
  private final static PrefKey commonAesKeyStoreKey = PrefKey.ofString("userManager.user", "commonAesKey");

  public final static UserManager INSTANCE = new UserManager();

  /**
   * Stores the session of a logged-in user and drops the common AES key.
   * 
   * @param aesKey the AES key of the user to protect sensitive data
   */
  public final void saveUser(User user, String token, AesCipher aesKey) {
    Preconditions.checkNotNull(user);
    Preconditions.checkNotNull(token);
    Preconditions.checkNotNull(aesKey);
    final byte[] aesKeyBytes = aesKey.getEncodedKey();
    this.user = user;
    this.token = token;
    this.aesKeyBytes = aesKeyBytes;
    final String encoded = Base64Codec.encodeToText(aesKeyBytes);
    SecurePrefs.INSTANCE
        .edit("userManager.user")
        .put(userKey, user)
        .put(tokenKey, token)
        .put(aesKeyStoreKey, encoded)
        .remove(commonAesKeyStoreKey)
        .commit();
    clearCachedKeys();
    this.aesKey = aesKey;
  }

  /**
   * A user is logged in if and only if the login state cache is initialized.
   */
  public final boolean isLoggedIn() {
    return user != null && token != null && aesKeyBytes != null;
  }

  public final void logout() {
    user = null;
    token = null;
    aesKeyBytes = null;
    aesKey = null;
    clearCachedKeys();
    SecurePrefs.INSTANCE.clear("userManager.user");
  }

  /**
   * Creates a AES key if not exists.
   * 
   * @return the AES cipher used if a user does not log in
   */
  public final AesCipher getCommonAesKey() {
    if (commonAesKey == null) {
      if (commonAesKeyBytes == null) {
        commonAesKey = AesCipher.createRandom();
        commonAesKeyBytes = commonAesKey.getEncodedKey();
        final String encoded = Base64Codec.encodeToText(commonAesKeyBytes);
        SecurePrefs.INSTANCE.put(commonAesKeyStoreKey, encoded);
      } else {
        commonAesKey = AesCipher.fromKey(commonAesKeyBytes);
      }
    }
    return commonAesKey;
  }

  public final AesCipher getAesKey() {
    if (aesKey == null) {
      if (aesKeyBytes != null) {
        aesKey = AesCipher.fromKey(aesKeyBytes);
      }
    }
    return aesKey;
  }
}
