package com.welsalia.common.net;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;

/**
 * The answer of an HttpBuiler request, parsed into the subclass's type argument (e.g.
 * {@code new GenericsCallback<TextData>(...) {}}). Both methods run on the main thread.
 */
public abstract class GenericsCallback<T> {
    private final JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);

    @SuppressWarnings("unchecked")
    T parse(String body) {
        Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return serializator.transform(body, type);
    }
}
