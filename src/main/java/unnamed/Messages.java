/*
 * Romanian interface texts in static fields that are not final, so code can reassign them at run
 * time; codBareExista ends with a space, ready for the text appended after it.
 */
package unnamed;

public final class Messages {
	public static String start = "Start";
	public static String salveaza = "Salveaza";
	public static String adauga = "Adauga";
	public static String sterge = "Sterge";
	public static String inapoi = "Inapoi";
	public static String actiuni = "Actiuni";
	public static String eroare = "Eroare";
	public static String confirmare = "Confirmare";
	public static String nuPotContinua = "Nu pot continua";
	public static String coduriDeBare = "Coduri de bare";
	public static String codBareExista = "Codul de bare exista deja la produsul ";
	public static String celPutinUnCod = "Produsul trebuie sa aiba cel putin un cod de bare";
}
