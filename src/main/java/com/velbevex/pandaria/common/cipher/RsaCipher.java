/*
 * Wraps an RSA public key, read from a Base64 X.509 string, for PKCS#1-padded encryption through
 * the Codec interface. fromEncodedKey is the only way to build one. It decodes the string, builds
 * the key and sets up the encrypt Cipher, turning any failure into IllegalArgumentException.
 * encrypt locks its Cipher and re-initialises it after a failure.
 */
package com.velbevex.pandaria.common.cipher;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import com.velbevex.pandaria.common.util.Base64Codec;

public final class RsaCipher implements Codec {

	private PrivateKey privateKey;

	private PublicKey publicKey;

	private Cipher decryptCipher;

	private Cipher encryptCipher;

	private RsaCipher(PublicKey key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		this.publicKey = key;
		this.encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		this.initEncrypt();
	}

	/**
	 * Any exception along the way, from decoding, key parsing or Cipher setup, becomes
	 * IllegalArgumentException with the cause attached.
	 */
	public static RsaCipher fromEncodedKey(String enKey) {
		try {
			byte[] bytes = Base64Codec.decodeToBytes(enKey);
			X509EncodedKeySpec keySpec = (new X509EncodedKeySpec(bytes));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey key = keyFactory.generatePublic(keySpec);
			return new RsaCipher(key);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	private void initEncrypt() throws InvalidKeyException {
		this.encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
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
				try {
					this.decryptCipher.init(Cipher.DECRYPT_MODE, this.privateKey);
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
				// With PKCS1 padding, one call accepts at most the key size in bytes minus 11,
				// e.g. 245 bytes for a 2048-bit key. Longer input throws, and it is reported as
				// IllegalArgumentException after the Cipher is re-initialised.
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
