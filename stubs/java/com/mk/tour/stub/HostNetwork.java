/*
 * Stand-in for the Android host's network: the app only knows its own internet addresses, and
 * nothing outside this machine is reachable here. Installed once after Robolectric has started,
 * it sends every http and https request of the process (RequestNetwork's, Glide's) to the same
 * path on the stand-in server on loopback. setOnline(false) plays a device with no connection.
 */
package com.mk.tour.stub;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class HostNetwork {
	public static final StandInServer SERVER = new StandInServer();
	private static volatile boolean online = true;
	private static URL loopback;

	private HostNetwork() {
	}

	public static synchronized void install() throws Exception {
		SERVER.reset();
		online = true;
		if (loopback != null) return;
		// created before the factory, so URLs made relative to it keep the JDK's own handler
		loopback = new URL("http://127.0.0.1:" + SERVER.start() + "/");
		final URLStreamHandler toStandIn = new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				if (!online) throw new ConnectException("Network is unreachable");
				String file = url.getFile().isEmpty() ? "/" : url.getFile();
				return new URL(loopback, file).openConnection();
			}
		};
		URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") || protocol.equals("https") ? toStandIn : null);
	}

	public static void setOnline(boolean isOnline) {
		online = isOnline;
	}
}
