/*
 * Configures the shared connection pool and a Jetty server from the arguments, then loads each
 * listed module class by reflection. A server module's dependencies are loaded before the module
 * itself is started. Modules get the shared members table, contribute panel descriptions, or both.
 * The web server starts only after every module has been tried. If any panels were collected, main
 * builds one tabbed window on the Swing event thread, creating each panel class by name.
 */
package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.mortbay.jetty.Server;

import ro.prinezo.utils.noarch.Logger;

/**
 * Start of the program.
 * -modules a.Module,b.Module (required), -httpport 8080, -dburl, -dbuser, -dbpassword;
 * every argument is passed on to every module.
 */
public final class ModuleHost {
	/**
	 * Key under which the Jetty server is put into members, so server modules can reach it from
	 * the table they are started with.
	 */
	public static final String JETTY_KEY = "Runtime_Jetty_Key";

	private String[] args;
	public Server jetty;
	/**
	 * The one table passed to every ServerModule.start; it already holds the Jetty server when the
	 * first module starts.
	 */
	public Hashtable members = new Hashtable();
	public Vector<ModulePanel> panels = new Vector<ModulePanel>();
	/**
	 * Class names already attempted. A name is recorded before its dependencies are loaded, so a
	 * repeated name, or a dependency cycle leading back to it, returns at once instead of loading
	 * twice or recursing forever.
	 */
	private Vector<String> loaded = new Vector<String>();

	public ModuleHost(String[] args) {
		this.args = args;
	}

	public static void main(String[] args) throws Exception {
		final ModuleHost host = new ModuleHost(args);
		host.start();
		// With no panels collected, no window is built.
		if (!host.panels.isEmpty()) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					host.showWindow();
				}
			});
		}
	}

	/** Loads every module, then starts the web server. */
	public final void start() throws Exception {
		ConnectionPool.getInstance().configure(CommandLineArgs.getArgumentOrDefault("-dburl", args, "jdbc:postgresql://localhost:5432/test"),
				CommandLineArgs.getArgumentOrDefault("-dbuser", args, System.getProperty("user.name")), CommandLineArgs.getArgumentOrDefault("-dbpassword", args, ""));
		jetty = new Server();
		// The port must parse as an integer; a non-numeric -httpport value throws
		// NumberFormatException out of start before any module loads.
		jetty.addListener(":" + Integer.parseInt(CommandLineArgs.getArgumentOrDefault("-httpport", args, "8080")));
		members.put(JETTY_KEY, jetty);
		for (String name : TextPadder.split(CommandLineArgs.getArgumentOrDefault("-modules", args, ""), ',')) {
			load(name);
		}
		// a context added to a started Jetty 5 server is not served
		jetty.start();
	}

	private void load(String className) {
		if (loaded.contains(className)) {
			return;
		}
		loaded.add(className);
		try {
			// The class needs an accessible no-argument constructor. Any failure here or further
			// down is caught and logged, so one bad module does not stop the others from loading.
			Object module = Class.forName(className).getDeclaredConstructor().newInstance();
			if (module instanceof ServerModule) {
				ServerModule server = (ServerModule) module;
				Collection dependencies = server.getDependencies();
				// Each dependency is turned into a class name with String.valueOf and loaded
				// depth-first, so it is started before the module that needs it.
				if (dependencies != null) {
					for (Object dependency : dependencies) {
						load(String.valueOf(dependency));
					}
				}
				server.start(args, members);
			}
			// A module may implement several of the three interfaces, and each one it matches is
			// handled in turn.
			if (module instanceof RestaurantModule) {
				RestaurantModule restaurant = (RestaurantModule) module;
				// Restaurant modules get a fresh empty table, not the shared members table.
				restaurant.init(args, new Hashtable());
				addPanels(restaurant.getPanels());
			}
			if (module instanceof PluginModule) {
				PluginModule plugin = (PluginModule) module;
				// Plugin modules receive the database settings as a table keyed dburl, dbuser and
				// dbpassword, with the same defaults start uses for the pool.
				Hashtable connection = new Hashtable();
				connection.put("dburl", CommandLineArgs.getArgumentOrDefault("-dburl", args, "jdbc:postgresql://localhost:5432/test"));
				connection.put("dbuser", CommandLineArgs.getArgumentOrDefault("-dbuser", args, System.getProperty("user.name")));
				connection.put("dbpassword", CommandLineArgs.getArgumentOrDefault("-dbpassword", args, ""));
				plugin.configure(args, connection);
				addPanels(plugin.getTabs());
			}
			Logger.logDebug(this, "Modul incarcat: " + className);
		} catch (Throwable e) {
			Logger.logWarning(this, "Modulul " + className + " nu a putut fi incarcat");
			Logger.logException(this, e);
		}
	}

	private void addPanels(Collection list) {
		if (list != null) {
			for (Iterator i = list.iterator(); i.hasNext();) {
				// Every element must be a ModulePanel. Anything else throws ClassCastException,
				// which load's handler catches and logs as a failed module.
				panels.add((ModulePanel) i.next());
			}
		}
	}

	/** One window, one tab per panel; runs on the event thread. */
	public final JFrame showWindow() {
		JFrame frame = new JFrame("Restaurant");
		// Set before any panel is created, so panel constructors can already reach the frame
		// through this field.
		ColorUtils.parentWindow = frame;
		final JTabbedPane tabs = new JTabbedPane();
		for (ModulePanel panel : panels) {
			try {
				// Panels are created here on the event thread, not during load. A panel that fails
				// to build is logged and left out of the tabs.
				Component component = (Component) Class.forName(panel.className).getDeclaredConstructor().newInstance();
				if (component instanceof BasePanel) {
					((BasePanel) component).doStuff();
				}
				tabs.addTab(panel.title, component);
			} catch (Throwable e) {
				Logger.logWarning(this, "Panoul " + panel.className + " nu a putut fi creat");
				Logger.logException(this, e);
			}
		}
		// Each tab change refreshes the newly selected panel if it is Startable. The listener is
		// added after all tabs, so the first tab, which was selected when it was added, gets no
		// refresh from it.
		tabs.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				Component selected = tabs.getSelectedComponent();
				if (selected instanceof Startable) {
					((Startable) selected).refresh();
				}
			}
		});
		frame.getContentPane().add(tabs);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1024, 768);
		// Passing null centers the window on the screen.
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		return frame;
	}
}
