// Stands in for gson-rmi's com.google.code.gsonrmi.serializer.ExceptionSerializer (gson-rmi is not on Maven Central);
// own code, written from its callers (GSONEntity, ProductBarcodeLogic).
package com.google.code.gsonrmi.serializer;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/** An exception travels as its class name and message; it is rebuilt as that class when it can be. */
public class ExceptionSerializer implements JsonSerializer<Exception>, JsonDeserializer<Exception> {
	@Override
	public JsonElement serialize(Exception src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject res = new JsonObject();
		res.addProperty("class", src.getClass().getName());
		res.addProperty("message", src.getMessage());
		return res;
	}

	@Override
	public Exception deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		JsonObject obj = json.getAsJsonObject();
		String className = obj.get("class").getAsString();
		String message = obj.has("message") && !obj.get("message").isJsonNull() ? obj.get("message").getAsString() : null;
		try {
			return (Exception) Class.forName(className).getConstructor(String.class).newInstance(message);
		} catch (Exception e) {
			return new Exception(className + ": " + message);
		}
	}
}
