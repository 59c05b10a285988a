/*
 * Shows and edits the barcode list of one product. setProduct loads the list from BarcodeLogic
 * into modifiedBarcodes, and the add, generate and delete listeners change that list in place and
 * call fireTableDataChanged. getBarcodes hands a copy of the result back to the caller.
 * BarcodeTableModel reads modifiedBarcodes through the panel on every call, so the table sees the
 * new list when setProduct replaces it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.nomenclatura.Product;

public final class BarcodePanel extends JPanel {
	/**
	 * -1 means no product is loaded.
	 */
	private int idProduct = -1;
	public JButton addButton;
	public JButton generateButton;
	public JTable table;
	private BarcodeLogic barcodeLogic = BarcodeLogic.getInstance();
	/**
	 * Snapshot of the loaded barcodes, kept apart from the edited copy in modifiedBarcodes.
	 */
	private ArrayList<String> originalBarcodes = new ArrayList<String>();
	ArrayList<String> modifiedBarcodes = new ArrayList<String>();
	DefaultTableModel model;
	public BarcodeSource barcodeSource;

	public BarcodePanel() {
		setLayout(new MigLayout("insets 2", "grow"));
		setBorder(new TitledBorder(Messages.coduriDeBare));

		this.addButton = new JButton("Adauga cod");
		this.generateButton = new JButton("Genereaza cod");
		add(this.addButton, "growx");
		add(this.generateButton, "growx, wrap");

		this.model = new BarcodeTableModel(this);
		this.table = new JTable(this.model);
		add(new JScrollPane(this.table), "span 2, grow");

		this.addButton.addActionListener(new AddBarcodeListener(this, this));
		this.generateButton.addActionListener(new GenerateBarcodeListener(this));

		this.table.addMouseListener(new BarcodeTableMouseListener(this, this));
	}

	public final void setProduct(Product product) {
		if (product == null) {
			this.idProduct = -1;
			this.originalBarcodes.clear();
			this.modifiedBarcodes.clear();
		} else {
			this.idProduct = product.getId();
			Vector<String> allProductBarcodes = this.barcodeLogic.getProductBarcodes(idProduct);
			// Two separate copies are made, so edits to modifiedBarcodes leave the loaded snapshot
			// unchanged.
			this.originalBarcodes = new ArrayList<String>(allProductBarcodes);
			this.modifiedBarcodes = new ArrayList<String>(allProductBarcodes);
		}

		this.model.fireTableDataChanged();
	}

	/**
	 * Appends without the duplicate and existing-product checks that the add button makes.
	 */
	public final void addBarcode(String barcode) {
		this.modifiedBarcodes.add(barcode);

		this.model.fireTableDataChanged();
	}

	public final Vector<String> getBarcodes() {
		return new Vector<String>(this.modifiedBarcodes);
	}
}
