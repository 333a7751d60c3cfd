/*
 * Converts between byte arrays and standard Base64 text using the A–Z, a–z, 0–9, '+' and '/'
 * alphabet with '=' padding. A static initializer fills a 64-entry encode table and a 128-entry
 * decode table, and both encode and decode only read these shared tables after class loading.
 * encode packs each 3 bytes into 4 characters and pads a 1- or 2-byte tail. decode first strips
 * spaces, tabs, CR and LF, then checks the characters group by group, and returns null for
 * malformed input instead of throwing.
 */
package com.tortetec.youyoujourney.uitls.crypto;

public final class Base64 {

	// 用于填充的字符
	private static char padChar = '=';

	// 解码表
	private static byte[] decodeTable = new byte[128];

	// 编码表
	private static char[] encodeTable = new char[64];

	static {
		int i, j;
		// 不是编码表中的字符都属于非法字符，用-1标记
		for (i = 0; i < 128; ++i) {
			// Every slot is set to -1 first, so only the letters, digits, '+' and '/' set below
			// count as valid; '=' stays -1, which makes isBase64Char reject padding so decode
			// handles it separately.
			decodeTable[i] = -1;
		}

		// 解码表中A-Z对应0-25
		for (i = 'Z'; i >= 'A'; --i) {
			decodeTable[i] = (byte) (i - 'A');
		}

		// 解码表中a-z对应26-51
		for (i = 'z'; i >= 'a'; --i) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}

		// 解码表中0-9对应52-61
		for (i = '9'; i >= '0'; --i) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}

		// 解码表中标记+对应62
		decodeTable['+'] = 62;

		// 解码表中标记/对应63
		decodeTable['/'] = 63;

		// 编码表中0-25用A-Z表示
		for (i = 0; i <= 25; ++i) {
			encodeTable[i] = (char) ('A' + i);
		}

		// 编码表中26-51用a-z表示
		for (i = 26, j = 0; i <= 51; ++i, ++j) {
			encodeTable[i] = (char) ('a' + j);
		}

		// 编码表中52-61用0-9表示
		for (i = 52, j = 0; i <= 61; ++i, ++j) {
			encodeTable[i] = (char) ('0' + j);
		}

		// 编码表中标记+对应62
		encodeTable[62] = '+';

		// 编码表中标记/对应63
		encodeTable[63] = '/';
	}

	// 去除空白符
	private static int stripWhitespace(final char data[]) {
		// Compacts the array in place by shifting each non-whitespace character left over any
		// whitespace; the returned count is the new logical length, and characters past it are
		// leftovers the caller must ignore. A null array yields 0.
		if (null != data) {
			int smax = data.length;
			int spos = 0;
			int dpos = 0;
			for (; spos < smax; ++spos) {
				char tc = data[spos];
				if (!isWhitespace(tc)) {
					data[dpos++] = data[spos];
				}
			}
			return dpos;
		}
		return 0;
	}

	/**
	 * 将数据进行Base64编码
	 * 
	 * @param data 待编码的数据
	 * @return String null表示data为null
	 */
	public static String encode(byte[] data) {

		// Null input gives null; an empty array produces a zero-length char array and so an empty
		// string.
		if (null == data) {
			return null;
		}

		int i = 0, j = 0;

		// 源数据的比特数
		int srcBitLen = 8 * data.length;

		int groupLen = srcBitLen / 24;

		// 计算编码后数据的总长度
		int destGroupNum = 0;
		// The output has one 4-character group per started 3-byte block, i.e. ceil(length/3)
		// groups; for 5 bytes, 40 bits give groupLen 1 with 16 bits left over, so 2 groups and 8
		// characters.
		if(srcBitLen % 24 != 0) {
			destGroupNum = groupLen + 1;
		}
		else {
			destGroupNum = groupLen;
		}
		char[] dst = new char[destGroupNum * 4];

		// 三个字节一组，编码为四个字节
		for (i = 0, j = 0; i < groupLen; ++i) {
			byte byte0 = data[j++];
			byte byte1 = data[j++];
			byte byte2 = data[j++];

			// Each 24-bit group splits into four 6-bit indices: the top 6 bits of byte0, its low 2
			// bits joined with byte1's top 4, byte1's low 4 joined with byte2's top 2, and byte2's
			// low 6.
			byte byte1_low4 = (byte) (byte1 & 0x0f);
			byte byte0_low2 = (byte) (byte0 & 0x03);

			// 取出前六个高位
			byte byte0_high6 = (byte) (byte0 & 0x80);
			// Java bytes are signed and >> copies the sign bit, so for a negative byte the XOR
			// clears the sign-filled bits; for 0xF0 (-16), -16 >> 2 is 0xFFFFFFFC and XOR 0xC0
			// leaves 0x3C, which is 60, the same as an unsigned shift.
			if (byte0_high6 == 0x00) {
				byte0_high6 = (byte) (byte0 >> 2);
			} else {
				byte0_high6 = (byte) ((byte0 >> 2) ^ 0xc0);
			}

			// 取出接下来四个高位
			byte byte1_high4 = (byte) ((byte1 & 0x80));
			// Same sign correction for the top 4 bits: 0x9A becomes -7 after >> 4, and XOR 0xF0
			// leaves 9.
			if (byte1_high4 == 0x00) {
				byte1_high4 = (byte) (byte1 >> 4);
			} else {
				byte1_high4 = (byte) ((byte1 >> 4) ^ 0xf0);
			}

			// 取出接下来两个高位
			byte byte2_high2 = (byte) (byte2 & 0x80);
			// Same correction for the top 2 bits, where XOR 0xFC clears the six sign-filled bits
			// above them, so 0xC0 yields 3.
			if (byte2_high2 == 0x00) {
				byte2_high2 = (byte) (byte2 >> 6);
			} else {
				byte2_high2 = (byte) ((byte2 >> 6) ^ 0xfc);
			}

			// 用前六高位查询编码表
			dst[i * 4 + 0] = encodeTable[byte0_high6];

			// 用接下来四个高位查询编码表
			dst[i * 4 + 1] = encodeTable[byte1_high4 | (byte0_low2 << 4)];

			// 用接下来两个高位查询编码表
			dst[i * 4 + 2] = encodeTable[byte2_high2 | (byte1_low4 << 2)];

			// 用最后六个低位查询编码表
			dst[i * 4 + 3] = encodeTable[byte2 & 0x3F];
		}

		// 处理末尾不足三个字节的数据，编码后用'='填充
		if (srcBitLen - 24 * groupLen == 8) {
			// 剩余一个字节，填充'=='
			byte byte0 = data[j];

			// One leftover byte yields two characters: its top 6 bits, then its low 2 bits shifted
			// to the high end of a 6-bit index with zeros below, followed by "==".
			byte byte0_low2 = (byte) (byte0 & 0x03);

			// 取出前六个高位
			byte byte0_high6 = (byte) (byte0 & 0x80);
			if (byte0_high6 == 0x00) {
				byte0_high6 = (byte) (byte0 >> 2);
			} else {
				byte0_high6 = (byte) ((byte0 >> 2) ^ 0xc0);
			}

			dst[i * 4 + 0] = encodeTable[byte0_high6];
			dst[i * 4 + 1] = encodeTable[byte0_low2 << 4];
			dst[i * 4 + 2] = padChar;
			dst[i * 4 + 3] = padChar;
		} else if (srcBitLen - 24 * groupLen == 16) {
			// 剩余两个字节，填充一个'='

			byte byte0 = data[j++];
			byte byte1 = data[j++];

			// Two leftover bytes yield three characters; the third takes byte1's low 4 bits
			// shifted left by 2, so its bottom two bits are zero, and one '=' follows.
			byte byte1_low4 = (byte) (byte1 & 0x0f);
			byte byte0_low2 = (byte) (byte0 & 0x03);

			// 取出前六个高位
			byte byte0_high6 = (byte) (byte0 & 0x80);
			if (byte0_high6 == 0x00) {
				byte0_high6 = (byte) (byte0 >> 2);
			} else {
				byte0_high6 = (byte) ((byte0 >> 2) ^ 0xc0);
			}

			// 取出接下来四个高位
			byte byte1_high4 = (byte) ((byte1 & 0x80));
			if (byte1_high4 == 0x00) {
				byte1_high4 = (byte) (byte1 >> 4);
			} else {
				byte1_high4 = (byte) ((byte1 >> 4) ^ 0xf0);
			}

			dst[i * 4 + 0] = encodeTable[byte0_high6];
			dst[i * 4 + 1] = encodeTable[byte1_high4 | (byte0_low2 << 4)];
			dst[i * 4 + 2] = encodeTable[byte1_low4 << 2];
			dst[i * 4 + 3] = padChar;
		}

		return new String(dst);
	}

	private static boolean isWhitespace(char ch) {
		// Only space, CR, LF and tab count as whitespace here; any other character goes on to the
		// validity checks in decode.
		return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
	}

	/**
	 * 将Base64编码的数据进行解码
	 * 
	 * @param encodedDatastr
	 * @return byte[] null表示encodedDatastr为null，或者非法字符(不是64个字符)， 0长度的byte[]表示
	 *         encodedDatastr为""
	 */
	public static byte[] decode(String encodedDatastr) {
		// out stays null until a padded final group succeeds, so each early return of out signals
		// invalid input.
		byte[] out = null;

		if (null == encodedDatastr) {
			return null;
		}

		char[] encodedData = encodedDatastr.toCharArray();

		// Whitespace is removed before the length check, so line-wrapped Base64 is accepted; after
		// this, len rather than encodedData.length marks the valid extent.
		int len = stripWhitespace(encodedData);

		// The stripped length must be a whole number of 4-character groups, otherwise the result
		// is null.
		if (len % 4 != 0) {
			// 数据长度不是4的倍数
			return out;
		}

		int numberQuadruple = (len / 4);

		// An empty or whitespace-only string decodes to an empty array, not to null.
		if (numberQuadruple == 0) {
			return new byte[0];
		}

		// 一组输出三个字节，解码后的字节流的长度为3*numberQuadruple，有可能会减少一个或两个byte
		byte dest[] = new byte[3 * numberQuadruple];

		int i = 0, j = 0;
		byte byte0_high6 = 0;
		byte byte0_low2 = 0;
		byte byte1_high4 = 0;
		byte byte1_low4 = 0;
		byte byte2_high2 = 0;
		byte byte2 = 0;
		char ch = 0;

		// 前numberQuadruple-1组内的字符不包含padChar
		for (i = 0, j = 0; i < numberQuadruple - 1; ++i) {
			// Every group except the last must hold four alphabet characters; a '=' here, or any
			// character outside the 128-entry table, returns null.
			ch = encodedData[j++];
			if (isBase64Char(ch)) {
				byte0_high6 = decodeTable[ch];
			} else {
				return out;
			}
			ch = encodedData[j++];
			if (isBase64Char(ch)) {
				byte1_high4 = decodeTable[ch];
			} else {
				return out;
			}
			ch = encodedData[j++];
			if (isBase64Char(ch)) {
				byte2_high2 = decodeTable[ch];
			} else {
				return out;
			}
			ch = encodedData[j++];
			if (isBase64Char(ch)) {
				byte2 = decodeTable[ch];
			} else {
				return out;
			}

			// The four 6-bit values are put back together as three bytes, and the byte casts drop
			// any bits above 8; for "TWFu" the values 19, 22, 5 and 46 give 77, 97 and 110 (0x16E
			// truncated), the bytes of "Man".
			dest[i * 3 + 0] = (byte) ((byte0_high6 << 2) | (byte1_high4 >> 4));
			dest[i * 3 + 1] = (byte) (((byte1_high4 & 0x0f) << 4) | ((byte2_high2 >> 2) & 0x0f));
			dest[i * 3 + 2] = (byte) ((byte2_high2 << 6) | byte2);
		}

		// 最后一组的四个字符可能包含padChar
		ch = encodedData[j++];
		// The last group is read separately: its first two characters must be alphabet characters,
		// while the third and fourth may be padding.
		if (isBase64Char(ch)) {
			byte0_high6 = decodeTable[ch];
		} else {
			return out;
		}
		ch = encodedData[j++];
		if (isBase64Char(ch)) {
			byte1_high4 = decodeTable[ch];
		} else {
			return out;
		}
		ch = encodedData[j++];
		char ch1 = encodedData[j++];

		// With no padding the last group fills all three reserved bytes, and dest is returned at
		// full length.
		if (isBase64Char(ch) && isBase64Char(ch1)) {
			byte2_high2 = decodeTable[ch];
			byte2 = decodeTable[ch1];

			dest[i * 3 + 0] = (byte) ((byte0_high6 << 2) | (byte1_high4 >> 4));
			dest[i * 3 + 1] = (byte) (((byte1_high4 & 0x0f) << 4) | ((byte2_high2 >> 2) & 0x0f));
			dest[i * 3 + 2] = (byte) ((byte2_high2 << 6) | byte2);

			return dest;
		}

		// ch和ch1其中有一个是padChar或者都是padChar
		// ch和ch1都是padChar，byte1_high4的低四位必须为0
		if (isPad(ch) && isPad(ch1)) {

			// For "==" only the top 2 bits of the second value belong to the output byte, so its
			// low 4 bits must be zero or the input is rejected.
			if ((byte1_high4 & 0x0f) != 0) {
				return out;
			}

			// 请注意处理边界，比如new byte[0]
			out = new byte[3 * (numberQuadruple - 1) + 1];
			// The full groups are copied into an array sized for exactly one extra byte; with a
			// single group the copy length is 0.
			System.arraycopy(dest, 0, out, 0, 3 * (numberQuadruple - 1));

			out[3 * (numberQuadruple - 1) + 0] = (byte) ((byte0_high6 << 2) | (byte1_high4 >> 4));

			return out;
		}

		// ch非padChar和ch1为padChar
		else if (isBase64Char(ch) && isPad(ch1)) {
			byte2_high2 = decodeTable[ch];

			// For "X=" the third value adds only its top 4 bits to the second output byte, so its
			// low 2 bits must be zero.
			if ((byte2_high2 & 0x03) != 0) {
				return out;
			}

			out = new byte[3 * (numberQuadruple - 1) + 2];
			System.arraycopy(dest, 0, out, 0, 3 * (numberQuadruple - 1));

			out[3 * (numberQuadruple - 1) + 0] = (byte) ((byte0_high6 << 2) | (byte1_high4 >> 4));
			out[3 * (numberQuadruple - 1) + 1] = (byte) (((byte1_high4 & 0x0f) << 4) | ((byte2_high2 >> 2) & 0x0f));

			return out;
		}

		// 数据非法
		else {
			// Any other pattern, such as '=' followed by an alphabet character, is rejected.
			return out;
		}

	}

	private static boolean isPad(char ch) {
		return ch == padChar;
	}

	private static boolean isBase64Char(char c) {
		// Characters at or above 128 would index past the decode table, so they are rejected
		// before the lookup.
		if (c < 128) {
			return decodeTable[c] != -1;
		}

		return false;
	}
}
