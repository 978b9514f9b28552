/*
 * AES-128 cipher in CBC mode with PKCS5 padding, built from a freshly generated key or from raw
 * key bytes. All instances share one static IV and one key generator. The constructor sets up
 * separate encrypt and decrypt Ciphers, and each call locks only its own Cipher, so an encrypt and
 * a decrypt may overlap but two encrypts cannot.
 */
package com.velbevex.pandaria.common.cipher;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher implements Codec {

	private static final IvParameterSpec iv;

	private static final KeyGenerator keyGenerator;

	static {
		try {
			iv = new IvParameterSpec("9876543210fedcba".getBytes());
			keyGenerator = KeyGenerator.getInstance("AES");
			keyGenerator.init(128);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	final private SecretKey key;

	final private byte[] encodedKey;

	final private Cipher decryptCipher;

	final private Cipher encryptCipher;

	/**
	 * Any key the provider rejects, for example a 10-byte array passed to fromKey, surfaces as
	 * IllegalArgumentException; 16 bytes gives a working AES-128 cipher.
	 */
	private AesCipher(SecretKey key) {
		try {
			this.key = key;
			this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			this.initEncrypt();
			this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			this.initDecrypt();
			this.encodedKey = key.getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * @return An <code>AesCipher</code> instance with a newly generated secret key.
	 */
	public static AesCipher createRandom() {
		return new AesCipher(keyGenerator.generateKey());
	}

	/**
	 * @throws IllegalArgumentException
	 *             the <code>data</code> is invalid AES key
	 */
	public static AesCipher fromKey(byte[] data) {
		return new AesCipher(new SecretKeySpec(data, "AES"));
	}

	private void initEncrypt() throws InvalidAlgorithmParameterException, InvalidKeyException {
		this.encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
	}

	private void initDecrypt() throws InvalidAlgorithmParameterException, InvalidKeyException {
		this.decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
	}

	/**
	 * @return the encoded form of the cipher's secret key
	 */
	final public byte[] getEncodedKey() {
		// Returns the same cached array on every call, so a caller that changes it changes what
		// later callers get.
		return this.encodedKey;
	}

	/**
	 * @return the decrypted data
	 * @throws IllegalArgumentException
	 *             if the <code>data</code> cannot be decrypted
	 */
	@Override
	public final byte[] decrypt(byte[] data) {
		synchronized (this.decryptCipher) {
			try {
				return this.decryptCipher.doFinal(data);
			} catch (GeneralSecurityException e) {
				// Reinitialise before reporting the bad input, such as ciphertext whose length is
				// not a multiple of 16, so the shared Cipher is usable for the next caller.
				try {
					this.initDecrypt();
				} catch (GeneralSecurityException e1) {
					throw new IllegalStateException(e1);
				}
				throw new IllegalArgumentException(e);
			}
		}
	}

	/**
	 * @return the encrypted data
	 * @throws IllegalArgumentException
	 *             if the <code>data</code> cannot be encrypted
	 */
	@Override
	public final byte[] encrypt(byte[] data) {
		synchronized (this.encryptCipher) {
			try {
				// PKCS5 pads up to the next 16-byte block, so 20 bytes of input give 32 bytes of
				// output and exactly 16 bytes also give 32.
				return this.encryptCipher.doFinal(data);
			} catch (GeneralSecurityException e) {
				try {
					this.initEncrypt();
				} catch (GeneralSecurityException e1) {
					throw new IllegalStateException(e1);
				}
				throw new IllegalArgumentException(e);
			}
		}
	}
}
