/*
 * Shows the current date above the current time. Both are refreshed about once a second from a
 * background thread that the constructor starts and that loops without end.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ro.prinezo.utils.noarch.Formatters;

public final class ClockPanel extends JPanel implements Runnable {
	private JLabel date = new JLabel("");
	private JLabel time = new JLabel("");

	public ClockPanel() {
		setLayout(new GridBagLayout());
		GridBagConstraints constraints;
		(constraints = new GridBagConstraints()).fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(2, 5, 0, 5);
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;
		constraints.gridheight = 1;

		constraints.gridx = 0;
		constraints.gridy = 0;

		add(this.date, constraints);

		constraints.gridy = 1;
		add(this.time, constraints);

		Thread clockThread;
		(clockThread = new Thread(this)).setName("DatePanel");
		clockThread.start();
	}

	@Override
	public final void run() {
		for (;;) {
			try {
				Date now = new Date();

				// The thread only reads the clock; the label changes are posted to the Swing event
				// thread, where components are meant to be updated.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						date.setText(Formatters.DATE_FORMAT_RO
								.format(now));
						time.setText(Formatters.TIME_FORMAT_SECS
								.format(now));
					}
				});

				// An interrupted sleep is caught and the loop simply goes on to the next tick.
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
			}
		}
	}
}
