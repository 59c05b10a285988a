package ro.ixsanix.acces.soyal;

// card number as the Soyal reader reports it: the card id split in two 5-digit halves, e.g. 00558:17412
public final class SoyalCardNumber {

	private SoyalCardNumber() {
	}

	public static final String getCardNumberOnline(short[] bytes) {
		long id = 0;
		for (int i = 0; i < bytes.length; i++) {
			// Only the last four bytes reach the output, because both halves are masked to 16
			// bits.
			id = (id << 8) | (bytes[i] & 0xFF);
		}
		// Bytes 02 2E 44 04 give id 0x022E4404, so 558 and 17412 print as 00558:17412.
		return String.format("%05d:%05d", (id >> 16) & 0xFFFF, id & 0xFFFF);
	}
}
