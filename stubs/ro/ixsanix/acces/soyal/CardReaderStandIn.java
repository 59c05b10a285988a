package ro.ixsanix.acces.soyal;

// Stands in for the Soyal card-reader device driver (hardware, not available): reads the gate config, feeds
// the card numbers typed on stdin ("IN 00558:17412", "OUT 00558:17412") to InReader / OutReader as the reader's
// bytes and prints the decision and the relay code the driver would pulse.
// usage: CardReaderStandIn <config file> [-dburl url] [-dbuser user] [-dbpassword password]

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;
import ro.ixsanix.acces.soyal.rules.InReader;
import ro.ixsanix.acces.soyal.rules.OutReader;
import ro.prinezo.utils.noarch.Formatters;

import unnamed.CommandLineArgs;
import unnamed.ConnectionPool;

public final class CardReaderStandIn {

	private CardReaderStandIn() {
	}

	// "00558:17412" -> the four bytes 02 2E 44 04 the reader sends
	static short[] toBytes(String cardNo) {
		String[] halves = cardNo.split(":");
		int high = Integer.parseInt(halves[0]);
		int low = Integer.parseInt(halves[1]);
		return new short[] { (short) (high >> 8), (short) (high & 0xFF), (short) (low >> 8), (short) (low & 0xFF) };
	}

	public static void main(String[] args) throws Exception {
		AccessLogicV1Configs config = AccessLogicV1Configs.readFromFile(args[0]);
		ConnectionPool.getInstance().configure(CommandLineArgs.getArgumentOrDefault("-dburl", args, "jdbc:postgresql://localhost:5432/test"),
				CommandLineArgs.getArgumentOrDefault("-dbuser", args, System.getProperty("user.name")), CommandLineArgs.getArgumentOrDefault("-dbpassword", args, ""));

		InReader inReader = new InReader(config.getInReaderDevice(), config.isScadeValoareContInwards());
		inReader.setTipAbonamente(config.getLocations() == null ? null : new Vector<String>(config.getLocations()));
		inReader.setAlertInterface((who, readerName, time) -> System.out
				.println(Formatters.TIME_FORMAT_SECS.format(time) + " " + readerName + ": intrare " + who));
		OutReader outReader = new OutReader();

		BufferedReader lines = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = lines.readLine()) != null) {
			String[] parts = line.trim().split("\\s+");
			if (parts.length != 2 || !(parts[0].equalsIgnoreCase("IN") || parts[0].equalsIgnoreCase("OUT"))) {
				continue;
			}
			boolean inwards = parts[0].equalsIgnoreCase("IN");
			AccesInterface reader = inwards ? inReader : outReader;
			String device = inwards ? config.getInReaderDevice() : config.getOutReaderDevice();
			List<Integer> codes = inwards ? config.getOpenRelayInwardsCodes() : config.getOpenRelayOutwardsCodes();
			boolean open = reader.getResponse(toBytes(parts[1]));
			System.out.println(Formatters.TIME_FORMAT_SECS.format(new Date()) + " " + device + " " + parts[1] + ": "
					+ (open ? "PERMIS, releu " + config.getRelayDevice() + " cod " + codes : "REFUZAT"));
		}
	}
}
