/*
 * Runs heartbeat work on an executor for a HeartbeatController. Kind 0 drains every stored record
 * and returns them as a gzip-compressed, Base64-encoded JSON string; any other kind records the
 * current user agent with the current time and returns null. Both paths hold the controller's
 * lock, the same one getHeartbeatStatus uses.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.versions.UserAgentSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final HeartbeatController controller;
    public final int kind;

    public HeartbeatTask(HeartbeatController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    private String serializeHeartbeats() throws IOException, JSONException {
        // Reading and clearing under one lock keeps a record added by a recording task from
        // landing between the read and the clear and being lost.
        synchronized (this.controller) {
            HeartbeatStore store = (HeartbeatStore) this.controller.heartbeatStore.get();
            ArrayList records = store.readAll();
            store.clearAll();
            JSONArray heartbeats = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                HeartbeatRecord notesGenerator = (HeartbeatRecord) records.get(i);
                JSONObject entry = new JSONObject();
                entry.put("agent", notesGenerator.agent);
                // Each record becomes an object holding its agent and its dates as a JSON array;
                // the payload wraps them under heartbeats with version 2.
                entry.put("dates", new JSONArray(notesGenerator.dates));
                heartbeats.put(entry);
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartbeats);
            payload.put("version", "2");

            // The payload is gzipped and then Base64-encoded.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
            try {
                // The gzip stream writes into the Base64 stream, so compressed bytes are encoded
                // as they are produced; gzip must close first to flush its trailer before Base64
                // closes.
                OutputStream gzipStream = new GZIPOutputStream(base64OutputStream);
                try {
                    gzipStream.write(payload.toString().getBytes("UTF-8"));
                } catch (Throwable writeError) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gzipStream.close();
            } catch (Throwable error) {
                try {
                    base64OutputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            base64OutputStream.close();
            // Base64 output is ASCII, so reading the buffer as UTF-8 returns the encoded text
            // unchanged.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

    @Override
    public Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                return serializeHeartbeats();
            default:
                synchronized (this.controller) {
                    HeartbeatStore store = (HeartbeatStore) this.controller.heartbeatStore.get();

                    long now = System.currentTimeMillis();
                    // The user agent comes from the controller's provider at call time and is
                    // stored with the current millisecond timestamp.
                    String agent = ((UserAgentSource) this.controller.agentProvider.get()).getUserAgent();
                    store.record(agent, now);

                    return null;
                }
        }
    }
}
