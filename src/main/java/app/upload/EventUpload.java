/*
 * Sends one batch of events as a JSON body over an already opened HttpURLConnection and turns the
 * reply into a Result. A caller sets events and optionally sdkMetadata, then calls close(), which
 * fills apiKey, a UTC timestamp and minIdLength from config.configuration, writes the body through
 * write(), reads the status code and body, and stores the outcome in result. Pending diagnostics
 * in sdkMetadata are serialized by toJson and then cleared. The connection is disconnected in a
 * finally block, and checked exceptions escape unwrapped through sneakyThrow.
 */
package app.upload;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import client.ClientHolder;
import events.EventOptions;
import route.ClientConfig;
import util.JsonMaps;
import util.ResponseFactory;

public final class EventUpload implements Closeable {
    public final ClientHolder config;

    /**
     * The constructor gives connection and urlConnection the same object; close() reads the status
     * from one and the body from the other.
     */
    public final HttpURLConnection connection;
    public final HttpURLConnection urlConnection;
    public final OutputStream output;
    public String apiKey;
    public String clientUploadTime;

    /**
     * Inserted into the body without quotes, so it must already be JSON text, such as an array
     * like [].
     */
    public String events;
    /**
     * When null, the options object is left out of the body.
     */
    public Integer minIdLength;
    public SdkMetadata sdkMetadata;

    /**
     * Stays null until close() has read a reply or fallen back to the 408 result.
     */
    public  Result result;


    public EventUpload(HttpURLConnection connection,
                       OutputStream output, ClientHolder config) {
        this.connection = connection;
        this.config = config;
        this.urlConnection = connection;
        this.output = output;
    }

    public final void disconnect()
    {
        urlConnection.disconnect();
    }


    /**
     * Does nothing when output is null; with apiKey "k", clientUploadTime "t", events "[]" and
     * minIdLength 5 it writes
     * {"api_key":"k","client_upload_time":"t","events":[],"options":{"min_id_length":5}} as UTF-8
     * bytes.
     */
    public final void write  (){
        try {
            if (output != null) {
                StringBuilder sb = new StringBuilder().append("{")
                    .append("\"api_key\":\"").append(apiKey).append("\"")
                    .append(",\"client_upload_time\":\"").append(clientUploadTime).append("\"")
                    .append(",\"events\":").append(events);
                if (minIdLength != null) {
                    sb.append(",\"options\":{\"min_id_length\":" + minIdLength + "}");
                }
                // request_metadata is added only when diagnostics are present, and building it
                // clears them through toJson even if the write below then fails.
                if (sdkMetadata != null && sdkMetadata.isPresent()) {
                    sb.append(",\"request_metadata\":{")
                        .append("\"sdk\":")
                        .append(toJson(sdkMetadata))
                        .append('}');
                }
                String json = sb.append("}").toString();

                byte[] b = json.getBytes(UTF_8);
                output.write(b, 0, b.length);
            }
        } catch (Throwable t) {
            // Any failure, including an IOException from the stream, is rethrown as it is, without
            // wrapping.
            throw sneakyThrow(t);
        }
    }

    // Serializes the pending diagnostics and clears them afterwards.
    private String toJson(SdkMetadata s) {
        // Returns an empty string when nothing is pending; write() calls this only after its own
        // isPresent check.
        if(!s.isPresent()) {
            return "";
        }

        // LinkedHashMap keeps malformed_events ahead of error_logs in the output.
        var map = new LinkedHashMap<>();
        var malformedEvents =s.malformedEvents;
        if (malformedEvents != null && !malformedEvents.isEmpty()) {
            map.put("malformed_events", s.malformedEvents);
        }
        var errorLogs = s.errorLogs;
        // errorLogs is read without a null check, so it must be non-null here and again at the
        // clear below.
        if (!errorLogs.isEmpty()) {
            map.put("error_logs", new ArrayList<>(errorLogs));
        }

        // The JSON text is built before the lists are cleared, so clearing cannot empty what is
        // returned.
        var result =  String.valueOf(JsonMaps.mapToJson(map));
        var m = s.malformedEvents;
        if(m != null) {
            m.clear();
        }
        s.errorLogs.clear();
        return result;
    }

    @Override
    public final void close() {
        try {
            try {
                // config.configuration is cast both to ClientConfig here and to EventOptions
                // below, so the one object must be both types or a ClassCastException is thrown.
                apiKey = ((ClientConfig) config.configuration).apiKey;

                // The literal 'Z' is correct only because the zone is set to UTC next; time zero
                // formats as 1970-01-01T00:00:00.000Z.
                var sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                clientUploadTime = sdf.format(new Date(System.currentTimeMillis()));

                EventOptions eventOptions = (EventOptions) config.configuration;
                minIdLength = eventOptions.minIdLength;

                // The body must be fully written and the stream closed before getResponseCode,
                // which waits for the server's reply.
                write();
                if (output != null) {
                    output.close();
                }
                // This call sits outside the inner try, so an IOException here is rethrown rather
                // than mapped to the 408 result.
                int responseCode = connection.getResponseCode();
                InputStream input = null;
                try {
                    input = ClientHolder.openInputStream(urlConnection);
                    // The reader goes to tl.v9_2.o, whose return value is passed with the status
                    // code to ResponseFactory; try-with-resources closes the reader afterwards.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, UTF_8), 8192)) {
                        result = ResponseFactory.createResponse(responseCode, tl.v9_2.o(reader));
                    }
                } catch (IOException e) {
                    // 408: request timeout
                    result = ResponseFactory.createResponse(408, null);
                } finally {
                    if (input != null)
                        input.close();
                }
            } finally {
                // Runs on success and on failure alike, so the connection is released in both
                // cases.
                disconnect();   if (output != null)
                    output.close();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t), and the
        // method never returns.
        throw (T) thrown;
    }
}
