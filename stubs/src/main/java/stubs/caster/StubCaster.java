/*
 * Stand-in for an NTRIP caster (an NTRIP 1.0 server on the internet that hands out RTCM 3 correction
 * streams), which cannot be had on this machine. A small working server: it listens on 127.0.0.1 at a
 * given port; "GET /" gets the source table built from its mount point list; "GET /<mount>" gets
 * "ICY 200 OK" and then, once a second, an RTCM 3 message 1005 (station position) built from the
 * configured station position, with its CRC-24Q; a request with wrong Basic credentials gets
 * "401 Unauthorized". It prints each request and each GGA line a client sends.
 *
 * Run: java stubs/src/main/java/stubs/caster/StubCaster.java [port] [MP1,MP2] [user:password] [lat lon height]
 * (defaults 2101, STUB1,STUB2, no credentials, 52.5 13.4 100). In the app's NTRIP settings type host
 * 127.0.0.1, that port, and the user name and password if given; leave the mount point empty to pick
 * one from the source table.
 */
package stubs.caster;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class StubCaster implements Closeable {

    private final ServerSocket server;
    private final List<String> mountPoints;
    /** "user:password", or null when any client may connect. */
    private final String credentials;
    private final double latitude, longitude, height;
    /** What clients asked for ("GET /MP1") and the GGA lines they sent, in arrival order. */
    public final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    public final BlockingQueue<String> ggaLines = new LinkedBlockingQueue<>();

    public StubCaster(int port, List<String> mountPoints, String credentials,
                      double latitude, double longitude, double height) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.mountPoints = mountPoints;
        this.credentials = credentials;
        this.latitude = latitude;
        this.longitude = longitude;
        this.height = height;
        Thread accept = new Thread(this::acceptLoop, "StubCaster");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread t = new Thread(() -> serve(client), "StubCaster client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = s.getOutputStream();
            String requestLine = in.readLine();
            if (requestLine == null) return;
            String authorization = null;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.regionMatches(true, 0, "Authorization: Basic ", 0, 21)) authorization = line.substring(21).trim();
            }
            String[] parts = requestLine.split(" ");
            String mount = parts.length > 1 && parts[1].startsWith("/") ? parts[1].substring(1) : "";
            System.out.println("StubCaster: " + requestLine);
            requests.add(parts[0] + " /" + mount);
            if (!mountPoints.contains(mount)) {
                out.write(sourceTable().getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            if (credentials != null && (authorization == null
                    || !credentials.equals(new String(Base64.getDecoder().decode(authorization), StandardCharsets.UTF_8)))) {
                out.write("HTTP/1.0 401 Unauthorized\r\nWWW-Authenticate: Basic realm=\"/".concat(mount)
                        .concat("\"\r\nContent-Type: text/html\r\nConnection: close\r\n\r\n<html>401 Unauthorized</html>\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            // Every request for a listed mount gets this NTRIP 1.0 reply, even one sent with
            // Ntrip-Version: Ntrip/2.0, where a version 2 caster answers HTTP/1.1 200 OK.
            out.write("ICY 200 OK\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Thread frames = new Thread(() -> {
                byte[] frame = message1005();
                try {
                    while (true) {
                        Thread.sleep(1000);
                        // The same frame goes out every second with the position fixed at start,
                        // whereas a real caster streams the station's current corrections.
                        out.write(frame);
                        out.flush();
                    }
                } catch (IOException | InterruptedException e) {
                    // the client has gone
                }
            }, "StubCaster frames");
            frames.setDaemon(true);
            frames.start();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith("$")) {
                    System.out.println("StubCaster GGA: " + line);
                    ggaLines.add(line);
                }
            }
            frames.interrupt();
        } catch (IOException e) {
            System.out.println("StubCaster: " + e);
        }
    }

    private String sourceTable() {
        StringBuilder table = new StringBuilder();
        for (String mount : mountPoints) {
            table.append(String.format(Locale.ROOT,
                    "STR;%s;%s;RTCM 3.2;1005(1);0;GPS;STUB;XXX;%.2f;%.2f;1;0;StubCaster;none;%s;N;0;\r\n",
                    mount, mount, latitude, longitude, credentials == null ? "N" : "B"));
        }
        table.append("ENDSOURCETABLE\r\n");
        return "SOURCETABLE 200 OK\r\nServer: StubCaster/1.0\r\nContent-Type: text/plain\r\nContent-Length: "
                + table.length() + "\r\n\r\n" + table;
    }

    /** RTCM 3 message 1005: reference station 1, GPS, ECEF position in units of 0.1 mm. */
    public byte[] message1005() {
        double a = 6378137.0, e2 = 6.69437999014e-3;
        double lat = Math.toRadians(latitude), lon = Math.toRadians(longitude);
        double n = a / Math.sqrt(1 - e2 * Math.sin(lat) * Math.sin(lat));
        long x = Math.round((n + height) * Math.cos(lat) * Math.cos(lon) * 10000);
        long y = Math.round((n + height) * Math.cos(lat) * Math.sin(lon) * 10000);
        long z = Math.round((n * (1 - e2) + height) * Math.sin(lat) * 10000);
        byte[] frame = new byte[3 + 19 + 3];
        frame[0] = (byte) 0xD3;
        frame[2] = 19;
        int[] bit = {24};
        put(frame, bit, 1005, 12);
        put(frame, bit, 1, 12);   // reference station id
        put(frame, bit, 0, 6);    // ITRF realization year
        put(frame, bit, 1, 1);    // GPS
        put(frame, bit, 0, 3);    // GLONASS, Galileo, reference-station indicator
        put(frame, bit, x, 38);
        put(frame, bit, 0, 2);    // single receiver oscillator, reserved
        put(frame, bit, y, 38);
        put(frame, bit, 0, 2);    // quarter cycle indicator
        put(frame, bit, z, 38);
        int crc = crc24q(frame, 22);
        frame[22] = (byte) (crc >> 16);
        frame[23] = (byte) (crc >> 8);
        frame[24] = (byte) crc;
        return frame;
    }

    private static void put(byte[] buffer, int[] bit, long value, int width) {
        for (int i = width - 1; i >= 0; i--, bit[0]++) {
            if (((value >> i) & 1) != 0) buffer[bit[0] / 8] |= (byte) (0x80 >> (bit[0] % 8));
        }
    }

    /** CRC-24Q (polynomial 0x1864CFB, initial value 0) of the first length bytes. */
    public static int crc24q(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 16;
            for (int j = 0; j < 8; j++) {
                crc <<= 1;
                if ((crc & 0x1000000) != 0) crc ^= 0x1864CFB;
            }
        }
        return crc & 0xFFFFFF;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2101;
        List<String> mounts = Arrays.asList((args.length > 1 ? args[1] : "STUB1,STUB2").split(","));
        String credentials = args.length > 2 && !args[2].isEmpty() ? args[2] : null;
        double lat = args.length > 5 ? Double.parseDouble(args[3]) : 52.5;
        double lon = args.length > 5 ? Double.parseDouble(args[4]) : 13.4;
        double h = args.length > 5 ? Double.parseDouble(args[5]) : 100;
        StubCaster caster = new StubCaster(port, mounts, credentials, lat, lon, h);
        System.out.println("StubCaster listening on 127.0.0.1:" + caster.getPort() + " mount points " + mounts);
        Thread.currentThread().join();
    }
}
