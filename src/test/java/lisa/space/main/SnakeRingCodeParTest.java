/*
 * Runs plain unit tests of the encoder. A value encoded under a real id or a null id round-trips.
 * Raw stored defaults decode to themselves. A code made under one id does not decode under another
 * id or null.
 */
package lisa.space.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SnakeRingCodeParTest {
	private final SnakeRingCodePar codePar = new SnakeRingCodePar();

	@Test
	public void valuesComeBackUnderTheSameIdEvenWithoutOne() {
		for (String id : new String[] { "356938035643809", null }) {
			String code = codePar.getEncodeValue(id, "2026-12-20");
			assertNotEquals("2026-12-20", code);
			// The code is made of hex digits plus the check, so it stays ASCII.
			assertTrue(code, code.matches("\\p{ASCII}+"));
			assertEquals("2026-12-20", codePar.getDecodeValue(id, code));
			assertEquals("2", codePar.getDecodeValue(id, codePar.getEncodeValue(id, 2)));
		}
	}

	@Test
	public void rawDefaultsDecodeToThemselves() {
		for (String raw : new String[] { "9", "0", "1", "4" }) {
			assertEquals(raw, codePar.getDecodeValue("356938035643809", raw));
		}
	}

	@Test
	public void dataEncodedUnderAnotherIdDoesNotDecode() {
		String code = codePar.getEncodeValue("356938035643809", "0");
		// Another id gives another mask and check, so the check fails and decode returns the code
		// itself rather than "0".
		assertNotEquals("0", codePar.getDecodeValue("490154203237518", code));
		assertNotEquals("0", codePar.getDecodeValue(null, code));
	}
}
