/*
 * The constructor builds the Gson and parses the address, and in server mode starts a listener
 * thread that serves each connection on its own thread. Each request line goes through answer,
 * which finds the @RMI method by name and argument count, converts the JSON parameters to the
 * method's generic types with Parameter, and invokes it on this object. In client mode call reuses
 * one lazily opened socket kept in fields; any failure closes it so the next call reconnects.
 */
package ro.prinezo.android.foodtablet.gsonserver;

import com.google.code.gsonrmi.Parameter;
import com.google.code.gsonrmi.annotations.RMI;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;

import ro.prinezo.utils.noarch.Logger;

/**
 * JSON-RPC 2.0 over TCP, one object per line.
 * With a broadcast port the entity serves its public @RMI methods on that port;
 * without one it is a client of the tcp://host:port address given as the queue name.
 * The topic names are kept for the callers only: they route nothing.
 * buildGson() must register the ParameterSerializer and the ExceptionSerializer.
 */
public abstract class GSONEntity {
	private static final int CONNECT_TIMEOUT = 5000;
	/**
	 * Milliseconds a client readLine may block for one reply; after that it throws
	 * SocketTimeoutException, an IOException, and call drops the connection.
	 */
	private static final int READ_TIMEOUT = 30000;

	private Gson gson;
	private URI address;
	/**
	 * Client connection state; socket, in and out are changed only inside the synchronized call,
	 * directly or through disconnect.
	 */
	private Socket socket;
	private BufferedReader in;
	private Writer out;
	private int lastId;

	protected GSONEntity(String localQueueName, String clientBroadcastTopic, String serverBroadcastTopic, Integer broadcastPort) throws InvocationTargetException, URISyntaxException {
		// buildGson runs during this constructor, before the subclass's own field initializers, so
		// it must not depend on them.
		this.gson = buildGson();
		this.address = new URI(localQueueName);
		if (broadcastPort != null) {
			final ServerSocket server;
			try {
				server = new ServerSocket(broadcastPort.intValue());
			} catch (IOException e) {
				throw new InvocationTargetException(e, "Portul " + broadcastPort + " nu poate fi deschis");
			}
			Thread listener = new Thread(getClass().getSimpleName() + ":" + broadcastPort) {
				@Override
				public void run() {
					listen(server);
				}
			};
			listener.start();
		}
	}

	public abstract Gson buildGson();

	private void listen(ServerSocket server) {
		// The loop stops only when the server socket is closed; a failed accept is logged and the
		// next accept follows at once.
		while (!server.isClosed()) {
			try {
				final Socket client = server.accept();
				new Thread(getClass().getSimpleName() + " " + client.getRemoteSocketAddress()) {
					@Override
					public void run() {
						serve(client);
					}
				}.start();
			} catch (IOException e) {
				Logger.logException(this, e);
			}
		}
	}

	private void serve(Socket client) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
			Writer writer = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8);
			String line;
			// One request per line until the client closes or an I/O error occurs; replies keep
			// request order, and each is flushed so the client's readLine returns.
			while ((line = reader.readLine()) != null) {
				String reply = answer(line);
				if (reply != null) {
					writer.write(reply + "\n");
					writer.flush();
				}
			}
		} catch (IOException e) {
			Logger.logException(this, e);
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				Logger.logException(this, e);
			}
		}
	}

	/** The reply line to one request line, null for a notification (no id). */
	private String answer(String line) {
		JsonObject reply = new JsonObject();
		reply.addProperty("jsonrpc", "2.0");
		// Stays Java null when the request has no id member, which marks a notification; an
		// explicit "id": null yields JsonNull and still gets a reply.
		JsonElement id = null;
		try {
			JsonObject request;
			try {
				// Text that is not JSON, or JSON that is not an object, gets a -32700 reply with a
				// null id.
				request = JsonParser.parseString(line).getAsJsonObject();
			} catch (RuntimeException e) {
				reply.add("error", error(-32700, "Parse error", null));
				reply.add("id", JsonNull.INSTANCE);
				return reply.toString();
			}
			id = request.get("id");
			// Without params only zero-argument methods match; params that are not an array throw
			// here and end as -32602.
			JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
			String name = request.has("method") ? request.get("method").getAsString() : null;
			Method method = findMethod(name, params.size());
			if (method == null) {
				reply.add("error", error(-32601, "Method not found: " + name, null));
			} else {
				Type[] types = method.getGenericParameterTypes();
				Object[] values = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					values[i] = new Parameter(params.get(i)).getValue(types[i], gson);
				}
				Object result = method.invoke(this, values);
				reply.add("result", gson.toJsonTree(new Parameter(result, method.getGenericReturnType()), Parameter.class));
			}
		} catch (InvocationTargetException e) {
			Logger.logException(this, e.getTargetException());
			reply.add("error", error(-32000, String.valueOf(e.getTargetException()), e.getTargetException()));
		} catch (Exception e) {
			// Every other failure, such as a parameter Gson cannot convert, is reported as -32602.
			reply.add("error", error(-32602, "Invalid params: " + e, null));
		}
		// A notification gets no line back, even when it failed.
		if (id == null) {
			return null;
		}
		reply.add("id", id);
		// toString keeps null members ("result": null)
		return reply.toString();
	}

	private Method findMethod(String name, int arity) {
		for (Method m : getClass().getMethods()) {
			// getMethods lists only public methods, inherited ones included; a null name never
			// matches, and among overloads only the argument count decides.
			if (m.isAnnotationPresent(RMI.class) && m.getName().equals(name) && m.getParameterCount() == arity) {
				return m;
			}
		}
		return null;
	}

	private JsonObject error(int code, String message, Throwable cause) {
		JsonObject res = new JsonObject();
		res.addProperty("code", code);
		res.addProperty("message", message);
		if (cause instanceof Exception) {
			res.add("data", gson.toJsonTree(cause, Exception.class));
		}
		return res;
	}

	/** Calls a method of the server; one call at a time on one connection, opened again after a failure. */
	protected synchronized Object call(Type resultType, String method, Object... args) throws IOException {
		// The lock keeps each request write paired with exactly one reply read on the shared
		// stream, and keeps lastId increments distinct.
		try {
			if (socket == null) {
				socket = new Socket();
				// A URI without a port gives -1, which InetSocketAddress rejects with
				// IllegalArgumentException; the catch below rethrows it as IOException.
				socket.connect(new InetSocketAddress(address.getHost(), address.getPort()), CONNECT_TIMEOUT);
				socket.setSoTimeout(READ_TIMEOUT);
				in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			}
			JsonObject request = new JsonObject();
			request.addProperty("jsonrpc", "2.0");
			request.addProperty("id", ++lastId);
			request.addProperty("method", method);
			JsonArray params = new JsonArray();
			for (Object arg : args) {
				// Arguments are serialized by their runtime class, a null one as Object, and the
				// server converts them to its declared types.
				params.add(gson.toJsonTree(new Parameter(arg, arg == null ? Object.class : arg.getClass()), Parameter.class));
			}
			request.add("params", params);
			out.write(request + "\n");
			out.flush();
			String line = in.readLine();
			if (line == null) {
				throw new IOException("Conexiune inchisa de " + address);
			}
			JsonObject reply = JsonParser.parseString(line).getAsJsonObject();
			if (reply.has("error")) {
				JsonObject error = reply.getAsJsonObject("error");
				IOException e = new IOException(error.get("message").getAsString());
				if (error.has("data")) {
					e.initCause(gson.fromJson(error.get("data"), Exception.class));
				}
				throw e;
			}
			return new Parameter(reply.get("result")).getValue(resultType, gson);
		} catch (IOException e) {
			// Any failure, a server error reply included, closes the connection so the next call
			// opens a new one.
			disconnect();
			throw e;
		} catch (RuntimeException e) {
			disconnect();
			throw new IOException(e);
		}
	}

	private void disconnect() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				Logger.logException(this, e);
			}
			socket = null;
		}
	}
}
