// Stands in for gson-rmi's com.google.code.gsonrmi.Parameter (gson-rmi is not on Maven Central);
// own code, written from its callers (GSONEntity, ProductBarcodeLogic).
package com.google.code.gsonrmi;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** A value with its type, or the raw JSON of a value whose type is known only when it is read. */
public class Parameter {
	private Object value;
	private Type type;
	private JsonElement json;

	public Parameter(Object value, Type type) {
		this.value = value;
		this.type = type;
	}

	public Parameter(JsonElement json) {
		this.json = json;
	}

	public Object getValue(Type type, Gson gson) {
		return json == null ? value : gson.fromJson(json, type);
	}

	public JsonElement getJson() {
		return json;
	}

	public Object getValue() {
		return value;
	}

	public Type getType() {
		return type == null && value != null ? value.getClass() : type;
	}
}
