package unnamed;

import java.util.Date;

// one line of a kiosk customer's account: a closed order, a top-up or a manual correction
public class AccountEntry {
	public Integer idOrder;
	public Double valoare;
	public String detalii;
	public Date localDateTime2;
	public String numetipplata;
}
