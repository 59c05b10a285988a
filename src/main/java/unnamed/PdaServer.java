/*
 * Exposes two lists, sections and locations, to remote callers. The constructor stores both
 * Vectors and passes GSONEntity a localhost address on the given port. buildGson supplies a Gson
 * with Exception and Parameter serializers, and the getters marked @RMI return the stored lists.
 */
package unnamed;

import com.google.code.gsonrmi.Parameter;
import com.google.code.gsonrmi.annotations.RMI;
import com.google.code.gsonrmi.serializer.ExceptionSerializer;
import com.google.code.gsonrmi.serializer.ParameterSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.util.Vector;

import ro.prinezo.android.foodtablet.gsonserver.GSONEntity;

/** Tells the PDAs the sections and locations they work with (getSectii, getLocatii). */
public final class PdaServer extends GSONEntity {
	private Vector sectii;
	private Vector locatii;

	public PdaServer(Vector sectii, Vector locatii, int port) throws InvocationTargetException, URISyntaxException {
		super("tcp://localhost:" + port, "pda_client", "pda_server", Integer.valueOf(port));
		this.sectii = sectii;
		this.locatii = locatii;
	}

	@Override
	public final Gson buildGson() {
		return new GsonBuilder()
				.registerTypeAdapter(Exception.class, new ExceptionSerializer())
				.registerTypeAdapter(Parameter.class, new ParameterSerializer())
				.create();
	}

	@RMI
	public final Vector getSectii() {
		// Returns the Vector given to the constructor, not a copy.
		return sectii;
	}

	@RMI
	public final Vector getLocatii() {
		return locatii;
	}
}
