/*
 * Encrypts UTF-8 text and decrypts hex-encoded ciphertext with AES in CBC mode and PKCS5 padding.
 * Every call uses the same fixed key and IV, so equal plaintexts always give equal ciphertexts.
 * bytesToHex and hexToBytes convert between raw bytes and lowercase hex for the encrypt and
 * decrypt sides.
 */
package com.valnelin.sister1jp.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the key and IV that the game's servers share: what goes to them is encrypted,
 * and what comes back as hex is decrypted.
 */
public class MCrypt {
	private static final String IV = "s1jp-vector-0001";
	private static final String SECRET_KEY = "s1jp-secret-0001";

	/**
	 * The IV must be 16 bytes, the AES block size, or cipher.init throws.
	 */
	private final IvParameterSpec ivspec = new IvParameterSpec(IV.getBytes());
	private final SecretKeySpec keyspec = new SecretKeySpec(SECRET_KEY.getBytes(), "AES");

	public byte[] encrypt(String text) throws Exception {
		// The cipher is fetched and initialised on every call, so no cipher state carries over
		// from one call to the next.
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
		return cipher.doFinal(text.getBytes("UTF-8"));
	}

	public byte[] decrypt(String hex) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
		return cipher.doFinal(hexToBytes(hex));
	}

	public static String bytesToHex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for(byte b : data) {
			// Masking with 0xff turns a negative byte into 0 to 255, so a byte of -1 prints as
			// "ff" rather than a sign-extended value.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	public static byte[] hexToBytes(String hex) {
		// Each pair of digits gives one byte, and an odd trailing digit is ignored; for example,
		// "abc" yields the single byte 0xab. A pair that is not hex throws NumberFormatException.
		byte[] data = new byte[hex.length() / 2];
		for(int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return data;
	}
}
