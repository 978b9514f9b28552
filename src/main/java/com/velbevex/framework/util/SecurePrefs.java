/*
 * Stores typed values in SharedPreferences: each value is serialized with the shared Gson, its
 * UTF-8 bytes are encrypted with AesCipher, and the Base64 text is saved; reads undo these steps
 * in reverse. The cipher is created lazily on first use and cached for the life of the process.
 * Its key is generated once and persisted, so values written in one launch decrypt in later
 * launches. Every write goes through an Editor, either alone through put or batched per file, and
 * every commit is synchronous.
 */
package com.velbevex.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevex.framework.AppEnvironment;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.common.util.Base64Codec;
import com.velbevex.pandaria.common.util.Utf8Codec;

/**
 * One SharedPreferences file per prefs name. Each value is written as JSON of its PrefKey's type
 * with the app's Gson, AES-encrypted and Base64-encoded. The AES key is kept in a prefs file of its
 * own.
 */
public final class SecurePrefs {

    public static final SecurePrefs INSTANCE = new SecurePrefs();

    private static final String KEY_PREFS = "securePrefs.key";

    /**
     * Null until cipher() first runs; read it only through that synchronized method.
     */
    private AesCipher cipher;

    private SecurePrefs() {}

    private static SharedPreferences prefs(String prefName) {
        return AppEnvironment.getApplication().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads arriving on first use cannot each generate a different
     * random key and overwrite each other, which would leave values encrypted under a key that was
     * never saved.
     */
    private synchronized AesCipher cipher() {
        if (cipher == null) {
            SharedPreferences keyPrefs = prefs(KEY_PREFS);
            String encodedKey = keyPrefs.getString("key", null);
            if (encodedKey == null) {
                cipher = AesCipher.createRandom();
                // commit writes synchronously, so the key is on disk before any value encrypted
                // with it is stored.
                keyPrefs.edit().putString("key", Base64Codec.encodeToText(cipher.getEncodedKey())).commit();
            } else {
                cipher = AesCipher.fromKey(Base64Codec.decodeToBytes(encodedKey));
            }
        }
        return cipher;
    }

    /**
     * @return null when absent
     */
    public Object get(PrefKey key) {
        String stored = prefs(key.prefName).getString(key.key, null);
        if (stored == null) {
            return null;
        }
        // The exact inverse of Editor.put: Base64 to bytes, decrypt, UTF-8 bytes to JSON text,
        // then Gson parses the text as the key's Type.
        String json = Utf8Codec.decodeUtf8(cipher().decrypt(Base64Codec.decodeToBytes(stored)));
        return GsonHolder.INSTANCE.getGson().fromJson(json, key.type);
    }

    public String getString(PrefKey key) {
        // The cast throws ClassCastException if the key's type does not produce a String.
        return (String) get(key);
    }

    /**
     * @return false when absent
     */
    public boolean getBoolean(PrefKey key) {
        // Any stored value other than Boolean true gives false, and so does an absent key.
        return Boolean.TRUE.equals(get(key));
    }

    /**
     * A null value removes the key.
     */
    public void put(PrefKey key, Object value) {
        // A one-change editor committed at once; the boolean result of commit is dropped.
        edit(key.prefName).put(key, value).commit();
    }

    public void clear(String prefName) {
        prefs(prefName).edit().clear().commit();
    }

    public Editor edit(String prefName) {
        return new Editor(prefs(prefName).edit());
    }

    /**
     * Collects changes to one prefs file and writes them together on commit.
     */
    public final class Editor {

        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor put(PrefKey key, Object value) {
            if (value == null) {
                // Removing the key keeps null out of the cipher path, so a later get sees the key
                // as absent and returns null.
                editor.remove(key.key);
            } else {
                // Serializing with key.type rather than the value's runtime class writes the same
                // shape that get later parses, including generic element types.
                String json = GsonHolder.INSTANCE.getGson().toJson(value, key.type);
                editor.putString(key.key, Base64Codec.encodeToText(cipher().encrypt(Utf8Codec.encodeUtf8(json))));
            }
            return this;
        }

        public Editor remove(PrefKey key) {
            editor.remove(key.key);
            return this;
        }

        public boolean commit() {
            // Applies all collected changes together and blocks until they are written; returns
            // false if the write failed.
            return editor.commit();
        }
    }
}
