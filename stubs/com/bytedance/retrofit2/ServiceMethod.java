// Stand-in for the closed TTNet retrofit library: reads one API method's annotations and builds its requests.
package com.bytedance.retrofit2;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HEAD;
import com.bytedance.retrofit2.http.HTTP;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.Headers;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.OPTIONS;
import com.bytedance.retrofit2.http.PATCH;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.ttnet.okhttp.OkHttpSsClient;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

final class ServiceMethod {
    private static final Gson DEFAULT_GSON = new Gson();

    final Retrofit retrofit;
    final Method method;
    private String httpMethod;
    private String relativeUrl = "";
    private boolean formEncoded;
    private boolean multipart;
    final boolean streaming;
    private final List<Header> fixedHeaders = new ArrayList<>();
    private final Annotation[][] paramAnnotations;
    private final Type[] paramTypes;
    private final CallAdapter<Object, Object> adapter;
    final Type responseType;

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        boolean stream = false;
        for (Annotation a : method.getAnnotations()) {
            if (a instanceof GET) http("GET", ((GET) a).value());
            else if (a instanceof POST) http("POST", ((POST) a).value());
            else if (a instanceof PUT) http("PUT", ((PUT) a).value());
            else if (a instanceof DELETE) http("DELETE", ((DELETE) a).value());
            else if (a instanceof PATCH) http("PATCH", ((PATCH) a).value());
            else if (a instanceof HEAD) http("HEAD", ((HEAD) a).value());
            else if (a instanceof OPTIONS) http("OPTIONS", ((OPTIONS) a).value());
            else if (a instanceof HTTP) http(((HTTP) a).method(), ((HTTP) a).path());
            else if (a instanceof Headers) {
                for (String line : ((Headers) a).value()) {
                    int colon = line.indexOf(':');
                    if (colon <= 0) throw error("@Headers value must be \"Name: Value\": " + line);
                    fixedHeaders.add(new Header(line.substring(0, colon).trim(), line.substring(colon + 1).trim()));
                }
            } else if (a instanceof FormUrlEncoded) formEncoded = true;
            else if (a instanceof Multipart) multipart = true;
            else if (a instanceof Streaming) stream = true;
        }
        if (httpMethod == null) throw error("HTTP method annotation is required (@GET, @POST, ...)");
        streaming = stream;
        paramAnnotations = method.getParameterAnnotations();
        paramTypes = method.getGenericParameterTypes();
        CallAdapter<?, ?> found = null;
        if (retrofit.callAdapterFactory() != null) {
            found = retrofit.callAdapterFactory().get(method.getGenericReturnType(), method.getAnnotations(), retrofit);
        }
        if (found == null) found = DefaultCallAdapter.get(method.getGenericReturnType());
        adapter = (CallAdapter<Object, Object>) found;
        responseType = adapter.responseType();
    }

    private void http(String name, String path) {
        if (httpMethod != null) throw error("Only one HTTP method is allowed: " + httpMethod + " and " + name);
        httpMethod = name;
        relativeUrl = path == null ? "" : path;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " (" + method.getDeclaringClass().getSimpleName() + "." + method.getName() + ")");
    }

    Object invoke(Object[] args) {
        return adapter.adapt(new SsHttpCall<Object>(this, args));
    }

    Request toRequest(Object[] args) throws IOException {
        String rel = relativeUrl;
        String urlArg = null;
        List<String[]> query = new ArrayList<>();
        List<String[]> fields = new ArrayList<>();
        Map<String, Object> parts = new LinkedHashMap<>();
        List<Header> headers = new ArrayList<>(fixedHeaders);
        TypedOutput body = null;
        int maxLength = -1;
        Object extraInfo = null;
        boolean addCommonParams = true;
        for (int i = 0; i < paramAnnotations.length; i++) {
            Object arg = args[i];
            for (Annotation a : paramAnnotations[i]) {
                if (a instanceof Url) {
                    urlArg = arg == null ? null : arg.toString();
                } else if (a instanceof Path) {
                    String name = ((Path) a).value();
                    if (arg == null) throw error("@Path \"" + name + "\" is null");
                    String v = ((Path) a).encode() ? encode(arg.toString()).replace("+", "%20") : arg.toString();
                    rel = rel.replace("{" + name + "}", v);
                } else if (a instanceof Query) {
                    addAll(query, ((Query) a).value(), arg, ((Query) a).encode());
                } else if (a instanceof QueryMap) {
                    addMap(query, arg, ((QueryMap) a).encode());
                } else if (a instanceof Field) {
                    addAll(fields, ((Field) a).value(), arg, ((Field) a).encode());
                } else if (a instanceof FieldMap) {
                    addMap(fields, arg, ((FieldMap) a).encode());
                } else if (a instanceof Part) {
                    if (arg != null) parts.put(((Part) a).value(), arg);
                } else if (a instanceof PartMap) {
                    if (arg != null) for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                        if (e.getValue() != null) parts.put(String.valueOf(e.getKey()), e.getValue());
                    }
                } else if (a instanceof Body) {
                    if (arg == null) throw error("@Body is null");
                    body = toTypedOutput(arg, paramTypes[i], method.getParameterAnnotations()[i]);
                } else if (a instanceof com.bytedance.retrofit2.http.Header) {
                    if (arg != null) headers.add(new Header(((com.bytedance.retrofit2.http.Header) a).value(), arg.toString()));
                } else if (a instanceof HeaderList) {
                    if (arg != null) for (Object h : (List<?>) arg) if (h != null) headers.add((Header) h);
                } else if (a instanceof MaxLength) {
                    maxLength = arg == null ? -1 : ((Number) arg).intValue();
                } else if (a instanceof ExtraInfo) {
                    extraInfo = arg;
                } else if (a instanceof AddCommonParam) {
                    addCommonParams = arg == null || (Boolean) arg;
                }
            }
        }
        String target = urlArg != null ? urlArg : rel;
        String full = resolve(retrofit.baseUrl(), target);
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) throw error("Malformed URL: " + full);
        if (!query.isEmpty()) {
            HttpUrl.Builder b = parsed.newBuilder();
            for (String[] q : query) {
                if ("1".equals(q[2])) b.addQueryParameter(q[0], q[1]);
                else b.addEncodedQueryParameter(q[0], q[1]);
            }
            parsed = b.build();
        }
        String url = parsed.toString();
        if (addCommonParams) url = NetworkParams.addCommonParams(url, true);
        if (formEncoded) {
            StringBuilder sb = new StringBuilder();
            for (String[] f : fields) {
                if (sb.length() > 0) sb.append('&');
                sb.append("1".equals(f[2]) ? encode(f[0]) : f[0]).append('=').append("1".equals(f[2]) ? encode(f[1]) : f[1]);
            }
            body = new TypedByteArray("application/x-www-form-urlencoded; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
        } else if (multipart) {
            body = multipartBody(parts);
        }
        return new Request(httpMethod, url, headers, body, 3, streaming, maxLength, addCommonParams, extraInfo);
    }

    /** Joins a relative path to the base URL; an absolute target is used as it is. */
    static String resolve(String baseUrl, String target) {
        if (target.startsWith("http://") || target.startsWith("https://")) return target;
        if (baseUrl == null) throw new IllegalArgumentException("no base URL for relative path " + target);
        if (target.isEmpty()) return baseUrl;
        boolean baseSlash = baseUrl.endsWith("/");
        boolean relSlash = target.startsWith("/");
        if (baseSlash && relSlash) return baseUrl + target.substring(1);
        if (!baseSlash && !relSlash) return baseUrl + "/" + target;
        return baseUrl + target;
    }

    private static void addAll(List<String[]> out, String name, Object arg, boolean encode) {
        if (arg == null) return;
        String enc = encode ? "1" : "0";
        if (arg instanceof Iterable) {
            for (Object o : (Iterable<?>) arg) if (o != null) out.add(new String[]{name, o.toString(), enc});
        } else if (arg.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(arg); i++) {
                Object o = Array.get(arg, i);
                if (o != null) out.add(new String[]{name, o.toString(), enc});
            }
        } else {
            out.add(new String[]{name, arg.toString(), enc});
        }
    }

    private static void addMap(List<String[]> out, Object arg, boolean encode) {
        if (arg == null) return;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
            if (e.getKey() != null && e.getValue() != null) addAll(out, e.getKey().toString(), e.getValue(), encode);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private TypedOutput toTypedOutput(Object arg, Type type, Annotation[] annotations) throws IOException {
        if (arg instanceof TypedOutput) return (TypedOutput) arg;
        if (arg instanceof RequestBody) return new RequestBodyOutput((RequestBody) arg);
        for (Converter.Factory f : retrofit.converterFactories()) {
            Converter<Object, TypedOutput> c = (Converter<Object, TypedOutput>) f.requestBodyConverter(type, annotations, retrofit);
            if (c != null) return c.convert(arg);
        }
        if (arg instanceof String) return new TypedString((String) arg);
        return new TypedByteArray("application/json; charset=UTF-8", DEFAULT_GSON.toJson(arg, type).getBytes(StandardCharsets.UTF_8));
    }

    private TypedOutput multipartBody(Map<String, Object> parts) throws IOException {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : parts.entrySet()) {
            TypedOutput out = toTypedOutput(e.getValue(), e.getValue().getClass(), new Annotation[0]);
            b.addFormDataPart(e.getKey(), out.fileName(), new OkHttpSsClient.TypedOutputBody(out));
        }
        MultipartBody mb = b.build();
        Buffer buffer = new Buffer();
        mb.writeTo(buffer);
        return new TypedByteArray(mb.contentType().toString(), buffer.readByteArray());
    }

    @SuppressWarnings("unchecked")
    Object convertBody(TypedInput in) throws IOException {
        Type t = responseType;
        if (t == TypedInput.class || t == Object.class) return in;
        if (in == null || t == Void.class || "kotlin.Unit".equals(typeName(t))) return null;
        if (t == String.class) return readString(in);
        if (t == byte[].class) return readBytes(in.in());
        for (Converter.Factory f : retrofit.converterFactories()) {
            Converter<TypedInput, ?> c = f.responseBodyConverter(t, method.getAnnotations(), retrofit);
            if (c != null) return c.convert(in);
        }
        try (Reader r = new InputStreamReader(in.in(), charset(in.mimeType()))) {
            return DEFAULT_GSON.fromJson(r, t);
        }
    }

    private static String typeName(Type t) { return t instanceof Class ? ((Class<?>) t).getName() : t.getTypeName(); }

    static Charset charset(String mimeType) {
        if (mimeType != null) {
            MediaType mt = MediaType.parse(mimeType);
            if (mt != null && mt.charset() != null) return mt.charset();
        }
        return StandardCharsets.UTF_8;
    }

    static String readString(TypedInput in) throws IOException {
        return new String(readBytes(in.in()), charset(in.mimeType()));
    }

    static byte[] readBytes(InputStream is) throws IOException {
        try (InputStream s = is) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = s.read(buf)) != -1) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }

    /** An okhttp RequestBody seen as a TypedOutput, so interceptors can read it. */
    static final class RequestBodyOutput implements TypedOutput {
        private final RequestBody body;

        RequestBodyOutput(RequestBody body) { this.body = body; }

        @Override public String fileName() { return null; }

        @Override public String mimeType() { return body.contentType() == null ? null : body.contentType().toString(); }

        @Override public long length() {
            try {
                return body.contentLength();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override public String md5Stub() { return null; }

        @Override public void writeTo(OutputStream out) throws IOException {
            BufferedSink sink = Okio.buffer(Okio.sink(out));
            body.writeTo(sink);
            sink.flush();
        }
    }
}
