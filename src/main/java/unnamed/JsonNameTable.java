/*
 * Two static hash tables map numeric field ids to JSON field names and back. Both are filled once
 * in the static initializer through put, so each id and its name stay paired in both directions.
 * writeId looks up the name for an id and emits it with JsonWriter.name; readId consumes the next
 * property name from a JsonReader and returns its id. Because the tables are static, every
 * instance shares them and an instance holds no state of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

// The name table of the generated toJson/fromJson code: field ids and JSON field names.
// Ids of class constants are kept too, their readers skip the value.
public final class JsonNameTable implements FieldIdWriter, FieldIdReader {
	/**
	 * Id to name, used for writing; the other table is name to id, used for reading. The only
	 * writer of either is put, which only the static initializer calls.
	 */
	private static final Hashtable<Integer, String> names = new Hashtable<Integer, String>();
	private static final Hashtable<String, Integer> ids = new Hashtable<String, Integer>();

	/**
	 * Keeps the two maps inverse to each other. A repeated id or name would overwrite the earlier
	 * entry in one map only, so a name could then read back as a different id than the one that
	 * wrote it.
	 */
	private static void put(int id, String name) {
		names.put(id, name);
		ids.put(name, id);
	}

	static {
		// Ids are sparse, not consecutive, and all positive. An id missing here cannot be written,
		// and a name missing here reads as -1. Lookups are case-sensitive, so id and ID, or key
		// and KEY, are separate entries.
		put(2, "dateFormat"); put(7, "aviz_numar"); put(14, "id_tva"); put(15, "cod_unic");
		put(24, "pret_redus"); put(26, "chitanta_serie"); put(40, "factura_serie"); put(42, "BON_PRINTED");
		put(43, "id_file"); put(44, "NOTA_PRINTED"); put(47, "categorie"); put(52, "j");
		put(54, "PRODUS_FIELD_NAME"); put(57, "tip_perioada"); put(58, "numar"); put(62, "tip_discount");
		put(65, "COD_FIELD_NAME"); put(66, "close_date"); put(67, "id_menu"); put(70, "NUMARATOR");
		put(72, "retur"); put(73, "language"); put(83, "nrZileScadenta"); put(84, "stockTime");
		put(87, "INDEX"); put(91, "barcode"); put(96, "nr_order"); put(97, "chitanta_platit");
		put(100, "MAIN_UNIT"); put(102, "activ"); put(103, "factura_scadenta"); put(106, "publicKeyByteArrayBase64");
		put(107, "NUME_FIELD_NAME"); put(110, "id_produs"); put(114, "SECTIE_FIELD_NAME"); put(118, "factura_furnizor");
		put(120, "unitateMasura"); put(122, "TELEFON_FIELD_NAME"); put(123, "cod_dep"); put(124, "licenseRequest");
		put(130, "localFilename"); put(132, "PRODUCT_TYPE"); put(137, "RATA"); put(141, "happy_hour");
		put(142, "requestProperties"); put(143, "nume_sectie"); put(145, "discount"); put(148, "errorsFromServer");
		put(151, "id"); put(153, "ID"); put(155, "order"); put(160, "index");
		put(164, "aviz_serie"); put(165, "id_sectie"); put(166, "systemInfo"); put(171, "orders");
		put(172, "numeProdus"); put(173, "chitanta_numar"); put(175, "status"); put(178, "city");
		put(180, "lastOrder"); put(181, "plati"); put(183, "parola"); put(187, "NUME_PRENUME_FIELD_NAME");
		put(188, "platitorTVA"); put(192, "adresa"); put(196, "PRICES"); put(197, "STATUS_COMANDA");
		put(199, "mod_preparare"); put(201, "START_DATE"); put(207, "to_push"); put(208, "suma_max_nota_zi");
		put(221, "installIdDetailsURL"); put(225, "pret_original"); put(232, "UNIT"); put(235, "nume");
		put(238, "installId"); put(240, "to_print"); put(241, "fiscal"); put(245, "facturaHeader");
		put(252, "PARENT_FIELD_NAME"); put(257, "ORDINE_FIELD_NAME"); put(258, "ORDER_FIELD_NAME"); put(259, "allowedMessagesTypes");
		put(266, "cantitateInMagazie"); put(267, "UNITATE_RATA"); put(274, "pret"); put(279, "licenseRequestType");
		put(281, "dataScadenta"); put(284, "telefon"); put(287, "FISCAL"); put(292, "MENU_FIELD_NAME");
		put(294, "CURS"); put(297, "cui"); put(301, "platouNr"); put(302, "nota_printed");
		put(306, "KEY"); put(307, "chitantaHeader"); put(318, "societate"); put(320, "codLocatie");
		put(321, "id_table"); put(324, "uniqueOrderIdentifier"); put(325, "key"); put(330, "cod_casa");
		put(333, "sessionId"); put(336, "CLOSE_DATE"); put(337, "status_comanda"); put(338, "suma_min_nota");
		put(339, "login_name"); put(341, "uploadURL"); put(346, "ordine"); put(349, "COTA_TVA");
		put(353, "id_order"); put(356, "nume_prenume"); put(357, "uz_intern"); put(358, "cere_parola");
		put(374, "PRET_FIELD_NAME"); put(375, "ID_FIELD"); put(377, "numeCasa"); put(378, "PUSH_ORDER");
		put(379, "color"); put(380, "MONEDA_PRET"); put(381, "id_servire"); put(386, "nume_casa");
		put(388, "id_categorie"); put(389, "zile_saptamana"); put(392, "cod_extern"); put(396, "id_user");
		put(404, "numeSectie"); put(407, "ADRESA_FIELD_NAME"); put(414, "PRODUCT_CODE"); put(416, "UM_RATA");
		put(418, "MONEDA_RATA"); put(421, "TIPORDER"); put(422, "CATEGORY_CODE"); put(423, "NUMITOR");
		put(427, "resellerId"); put(428, "codFiscalClient"); put(429, "cod_autentificare2"); put(431, "cod_autentificare1");
		put(432, "iban"); put(435, "cod_autentificare3"); put(437, "card"); put(438, "EAN13");
		put(440, "suma"); put(452, "STATUS_FIELD_NAME"); put(458, "id_menu_choice"); put(462, "TABLE_FIELD");
		put(463, "start_date"); put(464, "avizHeader"); put(467, "idStock"); put(468, "sectie");
		put(470, "parent_client"); put(471, "perioada"); put(473, "id_location"); put(484, "allowedRecommendedActionTypes");
		put(485, "VALOARE_PRET"); put(488, "encryptedLicense"); put(494, "magazie"); put(495, "sales");
		put(498, "dataExport"); put(499, "protocol"); put(504, "societateaNoastra"); put(507, "data_creare");
		put(512, "zilele_saptamanii"); put(515, "PRODUCT_NAME"); put(519, "aprovizionareDetalii"); put(522, "blob");
		put(525, "lastModified"); put(531, "saleDate"); put(534, "id_promoO"); put(535, "UNIT_NAME");
		put(536, "factura_numar"); put(538, "id_promoS"); put(540, "alias"); put(544, "quantity");
		put(548, "id_client"); put(550, "separare_nota_nr"); put(552, "denumire"); put(554, "cota");
		put(555, "serie"); put(556, "firstOrder"); put(559, "aprovizionareZiua"); put(562, "symmetricalKeyEncrypted");
		put(565, "LOCATION_FIELD");
	}

	/**
	 * An unknown id fails the whole write with an IOException that names the id, instead of
	 * emitting a value with no property name.
	 */
	public final void writeId(JsonWriter out, int id) throws IOException {
		String name = names.get(id);
		if (name == null) {
			throw new IOException("Camp JSON necunoscut: " + id);
		}
		out.name(name);
	}

	/**
	 * nextName consumes only the property name, so the caller must still read or skip its value.
	 * An unlisted name gives -1, which no listed id can equal because every id put above is
	 * positive.
	 */
	public final int readId(JsonReader in) throws IOException {
		Integer id = ids.get(in.nextName());
		return id == null ? -1 : id;
	}
}
