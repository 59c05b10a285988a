/*
 * Enum types for order status, order kind, promotion discount kind and promotion period kind.
 */
package ro.prinezo.android.foodtablet;

public class Enums {
	public enum status_comanda {
		DESCHISA, INCHISA, ANULATA
	}

	public enum TIP_ORDER {
		VANZARE, FACTURA, AVIZ, APROVIZIONARE
	}

	public enum tipDiscountPromo {
		PROCENT, VALOARE
	}

	public enum tipPerioadaPromo {
		ZILNIC, SAPTAMANAL, INTERVAL
	}
}
