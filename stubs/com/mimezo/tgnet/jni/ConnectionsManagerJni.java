// Stands in for the messenger's native network engine, which can't be had: one plain TCP connection per account to
// the messenger's server (stubs/messengerserver) at the host tgnet.ServerInfo gives (the setting mimezo.server.host)
// and the port of the setting mimezo.server.port, else the ServerInfo's. Frames both ways are a 4-byte big-endian
// length, then the payload (little-endian TL, no transport encryption). A connection opens with the hello (the
// account's device key, kept in the account's prefs, and the device's names), which the server answers with its
// clock; then a request is its token and its TL bytes, a reply the token, the server's clock and the TL reply, and a
// push token 0, the clock and a boxed Updates. Requests wait for the connection; one that drops is made again, and
// the requests it had not answered go again. A paused network holds no connection until it is resumed.
package com.mimezo.tgnet.jni;

import android.content.SharedPreferences;
import android.os.Build;

import com.mimezo.messenger.AppConstants;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.ServerInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectionsManagerJni {

    /** What the engine tells the program, on the account's connection thread. */
    public interface Listener {
        /** The server answered the hello: the connection is up. */
        void onConnected();

        /** The connection dropped (or could not be made); it is made again. */
        void onDisconnected();

        /** The TL reply (a result or an rpc_error) to the request sent under the token. */
        void onReply(int token, byte[] reply);

        /** A boxed Updates the server pushed. */
        void onPush(byte[] updates);
    }

    private static final long RECONNECT_DELAY_MS = 1000;
    private static final Connection[] connections = new Connection[UserConfig.MAX_ACCOUNT_COUNT];

    private ConnectionsManagerJni() {
    }

    private static Connection connection(int account) {
        synchronized (connections) {
            Connection connection = connections[account];
            if (connection == null) {
                connections[account] = connection = new Connection(account);
            }
            return connection;
        }
    }

    /** Starts the account's connection to the server at host:port (the port setting wins when set). */
    public static void init(int account, String host, int port, Listener listener) {
        Connection connection = connection(account);
        connection.listener = listener;
        nativeUpdateBackend(account, host, port);
    }

    /** Sends the request's TL bytes under its token once the connection is up. */
    public static void sendRequest(int account, int token, byte[] request) {
        connection(account).send(token, request);
    }

    /** The server's clock in seconds (the device's until a server has told its own). */
    public static int nativeGetCurrentTime(int account) {
        return (int) (nativeGetCurrentTimeMillis(account) / 1000);
    }

    public static long nativeGetCurrentTimeMillis(int account) {
        return System.currentTimeMillis() + connection(account).clockOffsetMs;
    }

    /** Whether the account's connection points at another server than the production one. */
    public static boolean nativeIsTestBackend(int account) {
        Connection connection = connection(account);
        ServerInfo prod = ServerInfo.Companion.getProd();
        synchronized (connection) {
            return !prod.getAddress().getHostAddress().equals(connection.host) || prod.getPort() != connection.port;
        }
    }

    /**
     * The engine would take other addresses for its datacenters from a DNS answer; this one connection goes where
     * the settings point, so the answer changes nothing.
     */
    public static void nativeApplyDnsConfig(int account, long address, String phone, int date) {
    }

    /** Drops the requests not answered yet; with resetKeys the device key too, so the next hello has a new one. */
    public static void nativeCleanUp(int account, boolean resetKeys) {
        Connection connection = connection(account);
        synchronized (connection) {
            connection.unanswered.clear();
            connection.written.clear();
        }
        if (resetKeys) {
            preferences(account).edit().remove("authKeyId").commit();
            connection.close();
        }
    }

    /** The server knows the user from the device key (the hello), so there is nothing to tell it. */
    public static void nativeSetUserId(int account, long userId) {
    }

    /** The engine would ask for the server's datacenter list; there is one server, no list to ask for. */
    public static void nativeUpdateDcSettings(int account) {
    }

    /** Points the account's connection at host:port; an open connection to another server is made again. */
    public static void nativeUpdateBackend(int account, String host, int port) {
        Connection connection = connection(account);
        boolean moved;
        synchronized (connection) {
            moved = connection.host != null && (!connection.host.equals(host) || connection.port != port);
            connection.host = host;
            connection.port = port;
            if (connection.listener != null) {
                connection.start();
            }
        }
        if (moved) {
            connection.close();
        }
    }

    /** Drops the request if it still waits for the connection: it is never sent. */
    public static void nativeFailNotRunningRequest(int account, int token) {
        Connection connection = connection(account);
        synchronized (connection) {
            if (!connection.written.contains(token)) {
                connection.unanswered.remove(token);
            }
        }
    }

    /** Closes the account's connection; it is made again. */
    public static void nativeDiscardConnection(int account, int datacenterId, int connectionType) {
        connection(account).close();
    }

    /** Closes the account's connection and makes none until nativeResumeNetwork; requests wait meanwhile. */
    public static void nativePauseNetwork(int account) {
        Connection connection = connection(account);
        synchronized (connection) {
            connection.paused = true;
        }
        connection.close();
    }

    /** Lets the account's connection be made again. */
    public static void nativeResumeNetwork(int account) {
        Connection connection = connection(account);
        synchronized (connection) {
            connection.paused = false;
            connection.notifyAll();
        }
    }

    private static SharedPreferences preferences(int account) {
        return AppContext.applicationContext.getSharedPreferences("connection" + account, android.content.Context.MODE_PRIVATE);
    }

    /** The device's key for the account: made at random on first use and kept until a cleanup resets it. */
    public static long authKeyId(int account) {
        SharedPreferences preferences = preferences(account);
        long key = preferences.getLong("authKeyId", 0);
        while (key == 0) {
            key = new SecureRandom().nextLong();
            preferences.edit().putLong("authKeyId", key).commit();
        }
        return key;
    }

    private static final class Connection implements Runnable {
        final int account;
        volatile Listener listener;
        volatile long clockOffsetMs;
        String host;
        int port;
        boolean paused;
        /** Requests not answered yet, in the order sent, and those of them written on the open connection. */
        final LinkedHashMap<Integer, byte[]> unanswered = new LinkedHashMap<>();
        final HashSet<Integer> written = new HashSet<>();
        private Thread thread;
        private Socket socket;
        private DataOutputStream out;

        Connection(int account) {
            this.account = account;
        }

        /** Starts the connection thread once; called with the lock held. */
        void start() {
            if (thread == null) {
                thread = new Thread(this, "connection" + account);
                thread.setDaemon(true);
                thread.start();
            }
        }

        synchronized void send(int token, byte[] request) {
            unanswered.put(token, request);
            if (out != null) {
                try {
                    write(token, request);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        private void write(int token, byte[] request) throws IOException {
            NativeByteBuffer frame = new NativeByteBuffer(4 + request.length);
            frame.writeInt32(token);
            frame.writeBytes(request);
            writeFrame(out, frame.toByteArray());
            written.add(token);
        }

        void close() {
            Socket current;
            synchronized (this) {
                current = socket;
            }
            if (current != null) {
                try {
                    current.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void run() {
            while (true) {
                String targetHost;
                int targetPort;
                synchronized (this) {
                    while (paused) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    targetHost = host;
                    targetPort = Integer.getInteger(AppConstants.Server.PORT_PROPERTY, port);
                }
                boolean connected = false;
                try (Socket s = new Socket()) {
                    s.connect(new InetSocketAddress(targetHost, targetPort), 5000);
                    DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                    DataOutputStream output = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                    writeFrame(output, hello());
                    output.flush();
                    NativeByteBuffer answer = new NativeByteBuffer(readFrame(in));
                    answer.readInt32(true);
                    setClock(answer.readInt32(true));
                    synchronized (this) {
                        socket = s;
                        out = output;
                        written.clear();
                        for (Map.Entry<Integer, byte[]> request : unanswered.entrySet()) {
                            write(request.getKey(), request.getValue());
                        }
                        out.flush();
                    }
                    connected = true;
                    listener.onConnected();
                    while (true) {
                        byte[] frame = readFrame(in);
                        NativeByteBuffer head = new NativeByteBuffer(frame);
                        int token = head.readInt32(true);
                        setClock(head.readInt32(true));
                        byte[] body = Arrays.copyOfRange(frame, 8, frame.length);
                        if (token == 0) {
                            listener.onPush(body);
                            continue;
                        }
                        boolean waited;
                        synchronized (this) {
                            waited = unanswered.remove(token) != null;
                            written.remove(token);
                        }
                        if (waited) {
                            listener.onReply(token, body);
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    synchronized (this) {
                        socket = null;
                        out = null;
                    }
                    if (connected) {
                        listener.onDisconnected();
                    }
                }
                try {
                    Thread.sleep(RECONNECT_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private void setClock(int serverTime) {
            clockOffsetMs = serverTime * 1000L - System.currentTimeMillis();
        }

        /** int64 authKeyId, then the device model, system version and app version as strings. */
        private byte[] hello() {
            String[] names = {Build.MODEL, "SDK " + Build.VERSION.SDK_INT, BuildVars.BUILD_VERSION_STRING};
            int size = 8;
            for (String name : names) {
                size += AbstractSerializedData.byteArraySize(name.getBytes(StandardCharsets.UTF_8).length);
            }
            NativeByteBuffer hello = new NativeByteBuffer(size);
            hello.writeInt64(authKeyId(account));
            for (String name : names) {
                hello.writeString(name);
            }
            return hello.toByteArray();
        }

        private static void writeFrame(DataOutputStream output, byte[] payload) throws IOException {
            output.writeInt(payload.length);
            output.write(payload);
        }

        private static byte[] readFrame(DataInputStream in) throws IOException {
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            return payload;
        }
    }
}
