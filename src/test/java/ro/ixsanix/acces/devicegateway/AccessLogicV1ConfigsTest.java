/*
 * Captures the sample configuration that main prints to standard output, writes it to a temporary
 * file and checks that readFromFile gives back each value of that sample. It then checks that
 * reading the deleted file throws FileNotFoundException.
 */
package ro.ixsanix.acces.devicegateway;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.*;

// the sample config printed by main is read back by readFromFile
class AccessLogicV1ConfigsTest {

	@Test
	void printedConfigIsReadBack() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush pushes each printed line into the buffer before the buffer is written to the
		// file.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			AccessLogicV1Configs.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		Path file = Files.createTempFile("gate", ".json");
		Files.write(file, printed.toByteArray());
		AccessLogicV1Configs c = AccessLogicV1Configs.readFromFile(file.toString());
		assertEquals("turnichet1.reader_IN_dummy", c.getInReaderDevice());
		assertEquals("turnichet1.reader_OUT_dummy", c.getOutReaderDevice());
		assertEquals("turnichet1.relay_dummy", c.getRelayDevice());
		assertEquals(Arrays.asList(1), c.getOpenRelayInwardsCodes());
		assertEquals(Arrays.asList(2), c.getOpenRelayOutwardsCodes());
		assertEquals(Arrays.asList("Piscina"), c.getLocations());
		assertTrue(c.isScadeValoareContInwards());
		assertEquals(1, c.getIdUser());
		assertEquals(3, c.getProductIdsForPromotions().get("BEBE"));
		assertEquals(10, c.getSecondsForUniquePay());
		// After the delete the same path no longer exists.
		Files.delete(file);
		assertThrows(FileNotFoundException.class, () -> AccessLogicV1Configs.readFromFile(file.toString()));
	}
}
