/*
 * Holds one product found by its barcode. ProductBarcodeDao fills it from a database row, and the
 * barcode server sends it over its GSON link. toJson and fromJson stream the fields by hand. Each
 * field is tagged with a fixed numeric id from FieldIdWriter/FieldIdReader instead of its name, so
 * both methods must use the same id for each field, or a value lands in the wrong field or is
 * skipped. The two Double fields and stockTime go through Gson adapters, and all other fields are
 * plain text.
 */
package ro.ixsanix.restaurant.modules.productbarcodeserver;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

public class ProductBarcodeBean implements Serializable, ProguardKeepMethods,ProguardKeepNames {
	private String barcode;
	private String numeProdus;
	private String language;
	private String categorie;
	private String sectie;
	private String numeSectie;
	private String numeCasa;
	private String unitateMasura;
	/**
	 * Sale price. ProductBarcodeDao leaves it null when the server runs with productReferenceOnly,
	 * and sets -1 when the product has no matching stock row.
	 */
	private Double pret;
	private Double cantitateInMagazie;
	private String magazie;
	/**
	 * Stock id as text. The DAO writes it as an int in decimal, so a product with no stock row
	 * gets "-1". In reference-only mode it stays null.
	 */
	private String idStock;
	private java.sql.Timestamp stockTime;

	/**
	 *
	 * @return
	 *     The stockTime
	 */
	public java.sql.Timestamp getStockTime() {
		return stockTime;
	}

	/**
	 *
	 * @param stockTime
	 *     The stockTime
	 */
	public void setStockTime(java.sql.Timestamp stockTime) {
		this.stockTime = stockTime;
	}

	/**
	 * 
	 * @return
	 *     The barcode
	 */
	public String getBarcode() {
		return barcode;
	}

	/**
	 * 
	 * @param barcode
	 *     The barcode
	 */
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	/**
	 * 
	 * @return
	 *     The language
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * 
	 * @param language
	 *     The language
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * 
	 * @return
	 *     The numeProdus
	 */
	public String getNumeProdus() {
		return numeProdus;
	}

	/**
	 * 
	 * @param numeProdus
	 *     The nume_produs
	 */
	public void setNumeProdus(String numeProdus) {
		this.numeProdus = numeProdus;
	}

	/**
	 * 
	 * @return
	 *     The categorie
	 */
	public String getCategorie() {
		return categorie;
	}

	/**
	 * 
	 * @param categorie
	 *     The categorie
	 */
	public void setCategorie(String categorie) {
		this.categorie = categorie;
	}

	/**
	 * 
	 * @return
	 *     The sectie
	 */
	public String getSectie() {
		return sectie;
	}

	/**
	 * 
	 * @param sectie
	 *     The sectie
	 */
	public void setSectie(String sectie) {
		this.sectie = sectie;
	}

	/**
	 *
	 * @return
	 *     The numeCasa
	 */
	public String getNumeCasa() {
		return numeCasa;
	}

	/**
	 *
	 * @param numeCasa
	 *     The numeCasa
	 */
	public void setNumeCasa(String numeCasa) {
		this.numeCasa = numeCasa;
	}


	/**
	 *
	 * @return
	 *     The numeSectie
	 */
	public String getNumeSectie() {
		return numeSectie;
	}

	/**
	 *
	 * @param numeSectie
	 *     The numeSectie
	 */
	public void setNumeSectie(String numeSectie) {
		this.numeSectie = numeSectie;
	}


	/**
	 * 
	 * @return
	 *     The unitateMasura
	 */
	public String getUnitateMasura() {
		return unitateMasura;
	}

	/**
	 * 
	 * @param unitateMasura
	 *     The unitate_masura
	 */
	public void setUnitateMasura(String unitateMasura) {
		this.unitateMasura = unitateMasura;
	}

	/**
	 * 
	 * @return
	 *     The pret
	 */
	public Double getPret() {
		return pret;
	}

	/**
	 * 
	 * @param pret
	 *     The pret
	 */
	public void setPret(Double pret) {
		this.pret = pret;
	}

	/**
	 * 
	 * @return
	 *     The cantitateInMagazie
	 */
	public Double getCantitateInMagazie() {
		return cantitateInMagazie;
	}

	/**
	 * 
	 * @param cantitateInMagazie
	 *     The cantitate_in_magazie
	 */
	public void setCantitateInMagazie(Double cantitateInMagazie) {
		this.cantitateInMagazie = cantitateInMagazie;
	}

	/**
	 * 
	 * @return
	 *     The magazie
	 */
	public String getMagazie() {
		return magazie;
	}

	/**
	 * 
	 * @param magazie
	 *     The magazie
	 */
	public void setMagazie(String magazie) {
		this.magazie = magazie;
	}

	/**
	 *
	 * @return
	 *     The idStock
	 */
	public String getIdStock() {
		return idStock;
	}

	/**
	 *
	 * @param idStock
	 *     The idStock
	 */
	public void setIdStock(String idStock) {
		this.idStock = idStock;
	}



	/**
	 * Writes the bean as one JSON object. Each field is written as its numeric id through
	 * fieldWriter, followed by its value. The ids written here are the case labels that fromJson
	 * switches on.
	 */
	public void toJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		if ((Object) this != barcode) {
			fieldWriter.writeId(writer, 91);
			writer.value(barcode);
		}

		if ((Object) this != numeProdus) {
			fieldWriter.writeId(writer, 172);
			writer.value(numeProdus);
		}
		if ((Object) this != language) {
			fieldWriter.writeId(writer, 73);
			writer.value(language);
		}
		if ((Object) this != categorie) {
			fieldWriter.writeId(writer, 47);
			writer.value(categorie);
		}
		if ((Object) this != sectie) {
			fieldWriter.writeId(writer, 468);
			writer.value(sectie);
		}
		if ((Object) this != numeSectie) {
			fieldWriter.writeId(writer, 404);
			writer.value(numeSectie);
		}
		if ((Object) this != numeCasa) {
			fieldWriter.writeId(writer, 377);
			writer.value(numeCasa);
		}
		if ((Object) this != unitateMasura) {
			fieldWriter.writeId(writer, 120);
			writer.value(unitateMasura);
		}
		if ((Object) this != pret) {
			fieldWriter.writeId(writer, 274);
			// The numeric fields are not written with writer.value. They go through the adapter
			// that AdapterHelper picks from gson for the value, and fromJson reads them back with
			// gson's Double adapter.
			AdapterHelper.forValue(gson, Double.class, pret).write(writer, pret);
		}
		if ((Object) this != cantitateInMagazie) {
			fieldWriter.writeId(writer, 266);
			AdapterHelper.forValue(gson, Double.class, cantitateInMagazie).write(writer, cantitateInMagazie);
		}
		if ((Object) this != magazie) {
			fieldWriter.writeId(writer, 494);
			writer.value(magazie);
		}
		if ((Object) this != idStock) {
			fieldWriter.writeId(writer, 467);
			writer.value(idStock);
		}
		if ((Object) this != stockTime) {
			fieldWriter.writeId(writer, 84);
			// stockTime is written with the Timestamp adapter chosen from the given Gson, so its
			// text form depends on how that Gson was configured.
			AdapterHelper.forValue(gson, java.sql.Timestamp.class, stockTime).write(writer, stockTime);
		}
		writer.endObject();
	}

	/**
	 * Reads one JSON object into this bean, assigning fields in whatever order their ids arrive. A
	 * field whose id never appears keeps its current value, so reusing a bean can keep stale data.
	 */
	public void fromJson(Gson gson, JsonReader _reader,FieldIdReader fieldReader) throws IOException {
		_reader.beginObject();
		while (_reader.hasNext()) {
			// The id has to be read before peeking, because peek then looks at that field's value
			// and not at its key.
			int fieldIndex = fieldReader.readId(_reader);
			final JsonReader reader = _reader;
			final Gson _gson  =  gson;
			final ProductBarcodeBean _this  = this;
			// A JSON null is turned into a null field. nextNull must still be called in each null
			// branch to step past the token before the next id is read.
			boolean isNotNull = reader.peek() != JsonToken.NULL;
			switch (fieldIndex) {
				case 91: {
					if (isNotNull) {
						// Text fields also accept a JSON boolean and store its text. For example,
						// id 91 with the value true sets barcode to "true" instead of failing in
						// nextString.
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.barcode = reader.nextString();
						}else{
							_this.barcode = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.barcode = null;
						reader.nextNull();
					}
					break;
				}
				case 172: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.numeProdus = reader.nextString();
						}else{
							_this.numeProdus = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.numeProdus = null;
						reader.nextNull();
					}
					break;
				}
				case 84: {
					if (isNotNull) {
						// A non-null stockTime is parsed by gson's own Timestamp adapter, so the
						// format must match whatever the sending side wrote.
						_this.stockTime = _gson.getAdapter(java.sql.Timestamp.class).read(reader);
					} else {
						_this.stockTime = null;
						reader.nextNull();
					}
					break;
				}
				case 73: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.language = reader.nextString();
						}else{
							_this.language = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.language = null;
						reader.nextNull();
					}
					break;
				}
				case 47: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.categorie = reader.nextString();
						}else{
							_this.categorie = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.categorie = null;
						reader.nextNull();
					}
					break;
				}
				case 468: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.sectie = reader.nextString();
						}else{
							_this.sectie = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.sectie = null;
						reader.nextNull();
					}
					break;
				}
				case 404: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.numeSectie = reader.nextString();
						}else{
							_this.numeSectie = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.numeSectie = null;
						reader.nextNull();
					}
					break;
				}
				case 377: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.numeCasa = reader.nextString();
						}else{
							_this.numeCasa = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.numeCasa = null;
						reader.nextNull();
					}
					break;
				}
				case 120: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN){
							_this.unitateMasura = reader.nextString();
						}else{
							_this.unitateMasura = Boolean.toString(reader.nextBoolean());
						};
					} else {
						_this.unitateMasura = null;
						reader.nextNull();
					}
					break;
				}
				case 274: {
					if (isNotNull) {
						_this.pret = _gson.getAdapter(Double.class).read(reader);
					} else {
						_this.pret = null;
						reader.nextNull();
					}
					break;
				}
				case 266: {
					if (isNotNull) {
						_this.cantitateInMagazie = _gson.getAdapter(Double.class).read(reader);
					} else {
						_this.cantitateInMagazie = null;
						reader.nextNull();
					}
					break;
				}
				case 494: {
					// Although this case has no braces, the inner else pairs with the BOOLEAN test
					// and the outer else with the null test, so it behaves like the other text
					// cases.
					if (isNotNull)
							if (reader.peek() != JsonToken.BOOLEAN)
								_this.magazie = reader.nextString();
							else
								_this.magazie = Boolean.toString(reader.nextBoolean());
					else {
						_this.magazie = null;
						reader.nextNull();
					}
					break;
				}
				case 467: {
					if (isNotNull) {
						if (reader.peek() != JsonToken.BOOLEAN) {
							_this.idStock = reader.nextString();
						} else {
							_this.idStock = Boolean.toString(reader.nextBoolean());
						}
					} else {
						_this.idStock = null;
						reader.nextNull();
					}
					break;
				}
				default: {
					// An unknown id has its value skipped, so a sender with extra fields does not
					// break the read.
					reader.skipValue();
					break;
				}
			}
		}
		_reader.endObject();
	}



}
