package lisa.space.main;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Encodes the stored trial and settings values with the device id, as lowercase hex followed by
 * an eight-digit check. A value that was never encoded, such as a raw default, decodes to itself,
 * and so does data encoded under another id. A null id is a valid id.
 */
public class SnakeRingCodePar {

	public String getEncodeValue(String srIMEI, int value) {
		return getEncodeValue(srIMEI, String.valueOf(value));
	}

	public String getEncodeValue(String srIMEI, String value) {
		byte[] data = value.getBytes(StandardCharsets.UTF_8);
		maskValue(srIMEI, data);
		StringBuilder code = new StringBuilder();
		for (byte b : data) {
			code.append(String.format("%02x", b & 0xff));
		}
		return code.append(checkValue(srIMEI, value)).toString();
	}

	public String getDecodeValue(String srIMEI, String value) {
		int length = value.length() - 8;
		if (length < 0 || length % 2 != 0 || !value.matches("[0-9a-f]*")) {
			return value;
		}
		byte[] data = new byte[length / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
		}
		maskValue(srIMEI, data);
		String decoded = new String(data, StandardCharsets.UTF_8);
		if (value.substring(length).equals(checkValue(srIMEI, decoded))) {
			return decoded;
		}
		return value;
	}

	// The mask is a byte stream seeded from the id, so encoding and decoding are the same step.
	private void maskValue(String srIMEI, byte[] data) {
		Random key = new Random(String.valueOf(srIMEI).hashCode());
		for (int i = 0; i < data.length; i++) {
			data[i] ^= key.nextInt(256);
		}
	}

	private String checkValue(String srIMEI, String value) {
		return String.format("%08x", (srIMEI + ":" + value).hashCode());
	}
}
