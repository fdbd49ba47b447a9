/*
 * Plugs fastjson into Retrofit as both the reply and the request converter. Each reply body is
 * read whole into a string and parsed into the Type that Retrofit asks for. The body is closed in
 * finally, even when parsing throws. Each request value is serialized to bytes and sent with a
 * JSON UTF-8 media type.
 */
package com.norlabex.rabbit.network.convert;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit converter: request bodies are written and replies read as JSON by fastjson. */
public class FastJsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return JSON.parseObject(body.string(), type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared type and all annotations are ignored, and any value goes through
        // JSON.toJSONBytes.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON_TYPE, JSON.toJSONBytes(value));
    }
}
