/*
 * Contract shared by AesCipher and RsaCipher: encrypt and decrypt byte arrays.
 */
package com.velbevex.pandaria.common.cipher;

public interface Codec {

	public byte[] encrypt(byte[] data);

	public byte[] decrypt(byte[] data);
}
