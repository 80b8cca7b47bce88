package localservers.eventscollector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the events collector, the server of the Eden SDK's event gateway: a plain HTTP server
 * on 127.0.0.1 that accepts POST /events/bulk and keeps each body, in the order it arrived. Any other
 * request gets 404. Point the app at it through the event collector config's mainUrl ({@link #url()}).
 */
public final class LocalEventsCollector {

    private final HttpServer server;
    private final List<String> bodies = new ArrayList<>();

    /** Starts listening on the given port, 0 for any free one. */
    public LocalEventsCollector(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", exchange -> {
            final boolean bulk = "POST".equals(exchange.getRequestMethod())
                    && "/events/bulk".equals(exchange.getRequestURI().getPath());
            if (bulk) {
                try (InputStream in = exchange.getRequestBody()) {
                    final String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    synchronized (bodies) {
                        bodies.add(body);
                        bodies.notifyAll();
                    }
                    System.out.println("events collector received: " + body);
                }
            }
            exchange.sendResponseHeaders(bulk ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The bodies received so far. */
    public List<String> bodies() {
        synchronized (bodies) {
            return new ArrayList<>(bodies);
        }
    }

    /** Waits until at least count bodies have arrived, or the time is up; returns the bodies then. */
    public List<String> awaitBodies(int count, long timeoutMillis) throws InterruptedException {
        final long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (bodies) {
            long left;
            while (bodies.size() < count && (left = end - System.currentTimeMillis()) > 0) {
                bodies.wait(left);
            }
            return new ArrayList<>(bodies);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
