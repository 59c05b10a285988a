// Stands in for gson-rmi's com.google.code.gsonrmi.serializer.ParameterSerializer (gson-rmi is not on Maven Central);
// own code, written from its callers (GSONEntity, ProductBarcodeLogic).
package com.google.code.gsonrmi.serializer;

import java.lang.reflect.Type;

import com.google.code.gsonrmi.Parameter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/** A Parameter is written as its value; read back, it keeps the JSON until its type is known. */
public class ParameterSerializer implements JsonSerializer<Parameter>, JsonDeserializer<Parameter> {
	@Override
	public JsonElement serialize(Parameter src, Type typeOfSrc, JsonSerializationContext context) {
		if (src.getJson() != null) {
			return src.getJson();
		}
		return src.getValue() == null ? JsonNull.INSTANCE : context.serialize(src.getValue(), src.getType());
	}

	@Override
	public Parameter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return new Parameter(json);
	}
}
