/*
 * Decodes stored strings: dec turns Base64 text into UTF-8 after XOR with the master key given to
 * the constructor.
 */
package com.mk.tour;

import android.util.Base64;

class SecDec {
	final MehediHomeActivity homeActivity;
	private final byte[] masterKey;
	
	SecDec(MehediHomeActivity homeActivity, byte[] masterKey) {
		this.homeActivity = homeActivity;
		this.masterKey = masterKey;
	}
	
	// Base64-decodes the input and XORs it with the repeating master key
	String dec(String enc) {
		// Null, empty or undecodable input gives an empty string.
		if (enc == null || enc.isEmpty()) return "";
		try {
			byte[] dec = Base64.decode(enc, Base64.NO_WRAP);
			for (int i = 0; i < dec.length; i++) {
				// The key bytes repeat: with a 4-byte key, byte 5 uses key byte 1.
				dec[i] = (byte) (dec[i] ^ masterKey[i % masterKey.length]);
			}
			return new String(dec, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
