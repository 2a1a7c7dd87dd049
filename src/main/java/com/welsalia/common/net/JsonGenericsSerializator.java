package com.welsalia.common.net;

import com.google.gson.Gson;

/**
 * Turns an answer's JSON into the callback's type.
 */
public class JsonGenericsSerializator {
    private final Gson gson = new Gson();

    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
