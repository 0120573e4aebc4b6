/*
 * Timer loop for the connector that ticks every 500 ms. While a refresh is requested it counts
 * time, then clears the request and re-arms. While online and armed it calls onNetworkAvailable,
 * and going offline re-arms it. An interrupt ends the loop.
 */
package com.calrolin.bdarenaconnector.adv;

class RefreshTimerThread extends Thread {

	final ArenaConnector connector;
	private boolean stopped = false;

	RefreshTimerThread(ArenaConnector connector) {
		this.connector = connector;
	}

	@Override
	public void run() {
		this.connector.refreshArmed = true;
		while (true) {
			if (!stopped) {
				try {
					Thread.sleep(500);
					if (this.connector.refreshRequested) {
						this.connector.elapsedMillis += 500;
						// Each tick adds 500, so the fifth tick, at 2500 ms, is the first to
						// exceed 2000.
						if (this.connector.elapsedMillis > 2000) {
							this.connector.elapsedMillis = 0;
							this.connector.refreshRequested = false;
							this.connector.refreshArmed = true;
						}
					}
					if (SessionManager.isOnline(this.connector.context)) {
						if (this.connector.refreshArmed) {
							this.connector.onNetworkAvailable();
						}
					} else {
						if (!this.connector.refreshArmed) {
							this.connector.refreshArmed = true;
						}
					}
				} catch (InterruptedException e) {
					this.stopped = true;
				}
			} else {
				break;
			}
		}
	}
}
